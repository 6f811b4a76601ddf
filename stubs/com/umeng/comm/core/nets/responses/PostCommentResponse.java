/*
 * Stand-in for Umeng's community SDK: the answer to posting a comment to the local community store
 * (errCode 0 when it was kept).
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class PostCommentResponse extends Response {
}
