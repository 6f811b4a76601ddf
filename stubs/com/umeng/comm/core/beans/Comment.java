/*
 * Stand-in for Umeng's community SDK: a comment on a feed, kept by the local community store.
 * createTime is "yyyy-MM-dd HH:mm:ss".
 */
package com.umeng.comm.core.beans;

public class Comment {
	public String id;
	public String feedId;
	public String createTime;
	public CommUser creator;
	/** The user answered, or null for a plain comment. */
	public CommUser replyUser;
	public String text;
	public String customField;
}
