/*
 * Stand-in for Umeng's community SDK: the comment as the local community store keeps it after posting
 * (with its id, creator and time); null result on failure.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.nets.Response;

public class PostCommentResponse extends Response {
	public Comment result;
}
