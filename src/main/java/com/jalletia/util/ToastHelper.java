/*
 * Adds nothing of its own; calls such as ToastHelper.show resolve to BaseHelper members.
 */
package com.jalletia.util;

import com.jalletia.base.BaseHelper;

public class ToastHelper extends BaseHelper {
}
