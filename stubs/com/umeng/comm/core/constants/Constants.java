/*
 * Stand-in for Umeng's community SDK: its constants, here the request code the image picker page answers with.
 */
package com.umeng.comm.core.constants;

public class Constants {
	public static final int PICK_IMAGE_REQ_CODE = 1001;
}
