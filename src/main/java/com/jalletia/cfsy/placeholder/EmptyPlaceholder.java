/*
 * Declares an empty class with no fields or methods.
 */
package com.jalletia.cfsy.placeholder;

public class EmptyPlaceholder {

}
