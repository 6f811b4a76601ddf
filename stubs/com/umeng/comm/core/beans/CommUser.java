/*
 * Stand-in for Umeng's community SDK: a community user (the local user that login gives, or the author of a
 * feed or comment kept by the local community store).
 */
package com.umeng.comm.core.beans;

public class CommUser {
	public String id;
	public String name;
	/** Avatar URL; empty when the user has none. */
	public String iconUrl;
	public Permisson permisson;
	/** null when the user has not told it. */
	public Gender gender;

	public enum Permisson {
		COMMON, ADMIN
	}

	public enum Gender {
		MALE, FEMALE
	}
}
