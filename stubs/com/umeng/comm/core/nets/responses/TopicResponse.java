/*
 * Stand-in for Umeng's community SDK: a topic found by name in the local community store.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.Response;

public class TopicResponse extends Response {
	public Topic result;
}
