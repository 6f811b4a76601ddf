/*
 * Stand-in for Umeng's community SDK: one feed as the local community store holds it after a post, a like
 * or a favourite (with its current counts); null result on failure.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.Response;

public class FeedItemResponse extends Response {
	public FeedItem result;
}
