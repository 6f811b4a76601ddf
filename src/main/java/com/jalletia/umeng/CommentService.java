/*
 * Wraps the per-key UMSocialService obtained from a.a into two operations that report through the
 * app's own callback types. loadComments calls onStart before sending the request;
 * CommentsLoadedListener then passes the success flag, the page and the key's total straight
 * through to onLoaded. postComment reports only success, through CommentPostedListener. Each call
 * creates its own adapter object, so one request's callback is never shared with another.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

/**
 * 一个键（物品、文章、留言板、卡片）上的评论，存在友盟社会化组件的评论服务上：
 * 按发表时间分页读取（游标-1读最新的一页，否则读游标之前的一页），发表评论。
 * 读取时带回这个键的评论总数。
 */
public class CommentService {

	public interface ListCallback {
		void onStart();

		void onLoaded(boolean succeed, List<UMComment> comments, int totalCount);
	}

	public interface PostCallback {
		void onPosted(boolean succeed);
	}

	private final Context context;
	private final UMSocialService service;

	public CommentService(Context context, String key) {
		this.context = context;
		this.service = com.umeng.socialize.controller.a.a(key);
	}

	/**
	 * sinceTime是已显示的最后一条评论的时间，-1表示从最新的开始。
	 */
	public void loadComments(long sinceTime, ListCallback callback) {
		// Runs on the calling thread before the request is sent.
		callback.onStart();
		service.getComments(context, sinceTime, new CommentsLoadedListener(callback));
	}

	/**
	 * comment.a是评论内容，发表人和时间由服务填上。
	 */
	public void postComment(UMComment comment, PostCallback callback) {
		service.postComment(context, comment, new CommentPostedListener(callback));
	}

	static class CommentsLoadedListener implements UMSocialService.CommentsListener {
		final ListCallback callback;

		CommentsLoadedListener(ListCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onComplete(boolean ok, List<UMComment> comments, int total) {
			// comments may be null; the callers in this package check for that before reading it.
			callback.onLoaded(ok, comments, total);
		}
	}

	static class CommentPostedListener implements UMSocialService.PostListener {
		final PostCallback callback;

		CommentPostedListener(PostCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onComplete(boolean ok) {
			callback.onPosted(ok);
		}
	}
}
