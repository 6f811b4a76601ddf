/*
 * Stand-in for Umeng's community SDK: the callback of every CommunitySDK request, called once on the main
 * thread with the local community store's answer.
 */
package com.umeng.comm.core.listeners;

import com.umeng.comm.core.nets.Response;

public interface FetchListener<T extends Response> {
	void onComplete(T response);
}
