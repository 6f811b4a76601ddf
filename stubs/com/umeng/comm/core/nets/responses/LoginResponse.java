/*
 * Stand-in for Umeng's community SDK: the user a login gave (the device's local user).
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.nets.Response;

public class LoginResponse extends Response {
	public CommUser result;
}
