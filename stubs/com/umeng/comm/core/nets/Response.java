/*
 * Stand-in for Umeng's community SDK: the answer of the (local) community server to one request.
 * errCode 0 means success; the local store answers 1 when no user is logged in and 2 when the feed or
 * comment named is not there. nextPageUrl leads to the next page of a paged list (fetchNextPageData),
 * null on the last page and for answers that are not lists.
 */
package com.umeng.comm.core.nets;

public class Response {
	public int errCode;
	public String nextPageUrl;
}
