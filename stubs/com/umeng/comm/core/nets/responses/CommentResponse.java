/*
 * Stand-in for Umeng's community SDK: one page of a feed's comments, newest first, from the local community store.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.nets.Response;

import java.util.ArrayList;
import java.util.List;

public class CommentResponse extends Response {
	public List<Comment> result = new ArrayList<Comment>();
}
