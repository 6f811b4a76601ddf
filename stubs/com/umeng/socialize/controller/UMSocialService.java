package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.LIKESTATUS;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ar;

import java.util.List;

/**
 * Stand-in for Umeng social's service for one descriptor (a string key): likes and comments, kept
 * on local storage by SocialStore (SQLite "umeng_social.db") instead of Umeng's server. Each call
 * answers its listener on the main thread once the main looper runs, as a reply from the server
 * would. Members named by letters (a, f) are the ones the app calls under the SDK's obfuscated
 * names; the others are this stand-in's own names for what the app's comment glue needs.
 */
public class UMSocialService {
	private final String descriptor;
	private final ar entity = new ar();

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	/** The entity as last read; the same object for the life of the service, never null. */
	public ar f() {
		return entity;
	}

	/** Reads the entity (like status and count, comment count) into f(), then answers. */
	public void load(Context context, final EntityListener listener) {
		final SocialStore store = new SocialStore(context);
		post(new Runnable() {
			@Override
			public void run() {
				try {
					read(store);
				} finally {
					store.close();
				}
				listener.onComplete(true, entity);
			}
		});
	}

	/** Turns this user's like of the descriptor over (like / unlike), reads f() again, answers. */
	public void a(Context context, final EntityListener listener) {
		final SocialStore store = new SocialStore(context);
		post(new Runnable() {
			@Override
			public void run() {
				try {
					store.toggleLike(descriptor);
					read(store);
				} finally {
					store.close();
				}
				listener.onComplete(true, entity);
			}
		});
	}

	/**
	 * A page of comments on the descriptor, newest first (SocialStore.PAGE_SIZE of them): the
	 * newest for sinceTime -1, else those posted before sinceTime (the h of the last one shown).
	 * The total is the descriptor's comment count.
	 */
	public void getComments(Context context, final long sinceTime, final CommentsListener listener) {
		final SocialStore store = new SocialStore(context);
		post(new Runnable() {
			@Override
			public void run() {
				List<UMComment> list;
				try {
					list = store.comments(descriptor, sinceTime);
					read(store);
				} finally {
					store.close();
				}
				listener.onComplete(true, list, entity.getCommentCount());
			}
		});
	}

	/**
	 * Posts a comment from this device's user on the descriptor: the text comes from comment.a,
	 * and the user id, name, icon and time are filled into the comment (see UMComment). A comment
	 * without text is refused (ok false).
	 */
	public void postComment(Context context, final UMComment comment, final PostListener listener) {
		final SocialStore store = new SocialStore(context);
		post(new Runnable() {
			@Override
			public void run() {
				boolean ok = comment.a != null && comment.a.trim().length() > 0;
				try {
					if (ok) {
						store.addComment(descriptor, comment);
					}
					read(store);
				} finally {
					store.close();
				}
				listener.onComplete(ok);
			}
		});
	}

	private void read(SocialStore store) {
		int[] like = store.likes(descriptor);
		entity.update(like[0] != 0 ? LIKESTATUS.LIKE : LIKESTATUS.UNLIKE, like[1],
				store.commentCount(descriptor));
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** The answer to load and a(..): ok and the service's entity (the same object as f()). */
	public interface EntityListener {
		void onComplete(boolean ok, ar entity);
	}

	/** The answer to getComments: ok, the page of comments, and the descriptor's comment count. */
	public interface CommentsListener {
		void onComplete(boolean ok, List<UMComment> comments, int total);
	}

	/** The answer to postComment: ok false when the comment was refused. */
	public interface PostListener {
		void onComplete(boolean ok);
	}
}
