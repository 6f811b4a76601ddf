/*
 * Stand-in for Umeng's community SDK: the community service. Got from CommunityFactory.getCommSDK, it keeps
 * topics, feeds, comments, likes, favourites and users in a local SQLite database (umeng_comm.db) instead of
 * Umeng's server. Every request answers once, on the main thread, through its FetchListener; lists come in
 * pages whose nextPageUrl is fetched with fetchNextPageData.
 */
package com.umeng.comm.core;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.nets.responses.PostCommentResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;

public interface CommunitySDK {

	/** Logs the device's local user in (made on the first login) and sets CommConfig's loginedUser. */
	void login(FetchListener<LoginResponse> listener);

	/** Clears CommConfig's loginedUser; the next login gives the same local user again. */
	void logout();

	/** The topic of that name; the local store makes it on the first look-up. */
	void fetchTopic(String name, FetchListener<TopicResponse> listener);

	/** First page of the topic's feeds, newest first. */
	void fetchTopicFeed(String topicId, FetchListener<FeedsResponse> listener);

	/** First page of the feeds whose title or text holds the keyword. */
	void searchFeed(String keyword, FetchListener<FeedsResponse> listener);

	/** First page of the feeds the user posted. */
	void fetchUserFeeds(String userId, FetchListener<FeedsResponse> listener);

	/** Posts the feed into its topics as the logged-in user; answers the stored feed. */
	void postFeed(FeedItem feed, FetchListener<FeedItemResponse> listener);

	/** First page of the feed's comments, newest first. */
	void fetchFeedComments(String feedId, FetchListener<CommentResponse> listener);

	/** The page a response's nextPageUrl names, as a response of the given class. */
	<T extends Response> void fetchNextPageData(String url, Class<T> responseClass, FetchListener<T> listener);

	/** Posts a comment (feedId, text, customField, replyUser) as the logged-in user. */
	void postComment(Comment comment, FetchListener<PostCommentResponse> listener);

	void deleteComment(String commentId, FetchListener<Response> listener);

	/** Likes (true) or un-likes (false) the feed for the logged-in user; answers the feed with its new count. */
	void postLike(String feedId, boolean liked, FetchListener<FeedItemResponse> listener);

	/** Adds the feed to (true) or takes it from (false) the logged-in user's favourites. */
	void postFavorite(String feedId, boolean favorite, FetchListener<FeedItemResponse> listener);
}
