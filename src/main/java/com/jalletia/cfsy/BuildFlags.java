/*
 * Compile-time constant set to false, so checks on DEBUG are folded when the code is compiled.
 */
package com.jalletia.cfsy;

public final class BuildFlags {
	public final static boolean DEBUG = false;
}
