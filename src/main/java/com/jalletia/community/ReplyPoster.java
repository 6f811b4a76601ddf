/*
 * Static helpers for community actions. prepare runs a callback at once when logged in. Otherwise
 * it stores the callback in pending and starts an SDK login, and LoginListener calls it only if it
 * is still the pending one. reset drops the pending callback. Other helpers check responses, read
 * next-page URLs, check feed ids, give the poster's gender and build reply text.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Context;

import com.jalletia.util.ToastHelper;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;

/**
 * 发言前的准备：发言（评论、聊天、找战友、分享）要用社区账号。已登录时直接回调，
 * 未登录时先用社区SDK登录，登录成功后再回调；登录失败提示一下，不回调。
 */
public class ReplyPoster {

	public interface Callback {
		void onReady();
	}

	/**
	 * 正在等登录结果的回调，reset() 放弃它。
	 */
	static Callback pending = null;

	/**
	 * 每个页面创建时调用：取一次社区SDK，恢复上次的登录状态。
	 */
	public static void init(Activity activity) {
		CommunityFactory.getCommSDK(activity);
	}

	/**
	 * 放弃还在等登录的发言。
	 */
	public static void reset() {
		pending = null;
	}

	/**
	 * 登录后回调callback。showTip为true时，这次新登录会提示用的是哪个账号（聊天里别人看到的名字）。
	 */
	public static void prepare(Context context, CommunitySDK sdk, boolean showTip, Callback callback) {
		// The check reads the shared community config, so any earlier login counts.
		if (CommConfig.getConfig().loginedUser != null) {
			callback.onReady();
			return;
		}
		// Stored before login starts so the listener can compare its own callback against it.
		pending = callback;
		sdk.login(new LoginListener(context, showTip, callback));
	}

	/**
	 * 发言人（当前登录用户）的性别，不知道时算男。
	 */
	public static CommUser.Gender getPoster(Context context) {
		CommUser user = CommConfig.getConfig().loginedUser;
		if (user != null && user.gender != null) {
			return user.gender;
		}
		return CommUser.Gender.MALE;
	}

	/**
	 * 按标签（如“#cfsyzs#”）取社区话题，交给listener。
	 */
	public static void loadTopic(Activity activity, CommunitySDK sdk, String tag,
			FetchListener<TopicResponse> listener) {
		sdk.fetchTopic(tag, listener);
	}

	/**
	 * 没有id的feed（已删除或没拿到）不能打开。
	 */
	public static boolean isDeleted(FeedItem feed) {
		// Null and empty ids both count as deleted.
		return feed.id == null || feed.id.length() == 0;
	}

	/**
	 * 请求失败（没有回应或有错误码）时提示msg并返回true。
	 */
	public static boolean checkFailed(Context context, String msg, Response response) {
		// A null response or any nonzero errCode counts as failure. Shown callers return early
		// when this is true.
		if (response == null || response.errCode != 0) {
			ToastHelper.show(context, msg);
			return true;
		}
		return false;
	}

	/**
	 * 下一页的地址，没有下一页时为null。
	 */
	public static String getNextPageUrl(Response response) {
		// The response must not be null; onFeedsLoaded calls this only after checkFailed has
		// passed.
		return response.nextPageUrl;
	}

	/**
	 * 回复的文字：评论自己的内容，和被回复的那条评论的内容（发表时放在评论的customField里）。
	 */
	public static class ReplyText {
		public String content;
		public String replyContent;

		public static ReplyText parse(String text, String customField) {
			ReplyText r = new ReplyText();
			r.content = text;
			// A null customField becomes an empty string, so callers need no null check.
			r.replyContent = customField == null ? "" : customField;
			return r;
		}
	}

	static class LoginListener implements FetchListener<LoginResponse> {
		final Context context;
		final boolean showTip;
		final Callback callback;

		LoginListener(Context context, boolean showTip, Callback callback) {
			this.context = context;
			this.showTip = showTip;
			this.callback = callback;
		}

		@Override
		public void onComplete(LoginResponse response) {
			// reset() 之后或者又有新的发言在等时，这次的结果不再回调
			if (pending != callback) {
				return;
			}
			// Cleared before the result is checked, so a failed login leaves no stale callback.
			pending = null;
			// A reply without a user result also counts as a failed login.
			if (response == null || response.errCode != 0 || response.result == null) {
				ToastHelper.show(context, "登录失败");
				return;
			}
			if (showTip) {
				ToastHelper.show(context, "已登录：" + response.result.name);
			}
			callback.onReady();
		}
	}
}
