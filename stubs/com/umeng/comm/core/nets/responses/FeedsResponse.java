/*
 * Stand-in for Umeng's community SDK: one page of feeds (a topic's, a search's or a user's), newest first,
 * from the local community store.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.Response;

import java.util.ArrayList;
import java.util.List;

public class FeedsResponse extends Response {
	public List<FeedItem> result = new ArrayList<FeedItem>();
}
