/*
 * Sends a comment in two steps: send builds the Comment, stores it as pending and asks ReplyPoster
 * to ensure login, then onReady posts the pending comment with the result listener.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;

/**
 * 在feed下发表评论或回复（先登录），结果交给listener。
 * 回复时customString是被回复的评论内容，存在评论的customField里。
 */
class CommentSender implements ReplyPoster.Callback {
	final CommunitySDK sdk;
	final Context context;
	final CommentPostListener listener;
	Comment pending = null;

	CommentSender(CommunitySDK sdk, Context context, FeedItem feed, CommentPostListener listener) {
		this.sdk = sdk;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * replyFeedId是评论所在feed的id
	 */
	public void send(String customString, String content, CommUser replyUser, String replyFeedId) {
		Comment comment = new Comment();
		comment.feedId = replyFeedId;
		comment.text = content;
		comment.customField = customString;
		comment.replyUser = replyUser;
		// Only the latest comment is kept, so a second send before onReady replaces the first.
		pending = comment;
		ReplyPoster.prepare(context, sdk, false, this);
	}

	@Override
	public void onReady() {
		sdk.postComment(pending, listener);
	}
}
