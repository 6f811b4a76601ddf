package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng feedback's conversation (obfuscated names kept): the feedback messages, kept
 * in the application's SharedPreferences "umeng_feedback" (key "replies", a JSON array) instead of
 * on Umeng's server. a() is the local list, oldest first, ready at once. addUserReply adds a
 * message that is not yet sent; a(SyncListener) sends the unsent ones: they are "sending" at once
 * and "sent" once the main looper runs, when the listener is answered. No developer answers a
 * local store, so no dev reply ever arrives. The other members than a() and a(SyncListener) are
 * this stand-in's own names.
 */
public class b {
	static final String PREFS = "umeng_feedback";
	static final String KEY = "replies";

	private final Context context;
	private final ArrayList<i> replies = new ArrayList<i>();

	/** The conversation as stored; made by com.umeng.fb.a_2.b(). */
	public b(Context context) {
		this.context = context.getApplicationContext();
		load();
	}

	/** The messages, oldest first: always the same list, updated in place. */
	public List<i> a() {
		return replies;
	}

	/** Adds a message from the user, not yet sent (STATUS_NOT_SENT); a(SyncListener) sends it. */
	public void addUserReply(String content) {
		i reply = new i();
		reply.g = content;
		reply.j = i.TYPE_USER;
		reply.k = System.currentTimeMillis();
		reply.l = i.STATUS_NOT_SENT;
		replies.add(reply);
		save();
	}

	/** Sends the unsent messages and answers the listener (on the main thread) when they are sent. */
	public void a(final SyncListener listener) {
		final ArrayList<i> sending = new ArrayList<i>();
		for (i reply : replies) {
			if (i.TYPE_USER.equals(reply.j) && !i.STATUS_SENT.equals(reply.l)) {
				reply.l = i.STATUS_SENDING;
				sending.add(reply);
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (i reply : sending) {
					reply.l = i.STATUS_SENT;
				}
				save();
				if (listener != null) {
					listener.onSynced(new ArrayList<i>(), sending);
				}
			}
		});
	}

	private void load() {
		String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "[]");
		try {
			JSONArray array = new JSONArray(json);
			for (int n = 0; n < array.length(); n++) {
				JSONObject o = array.getJSONObject(n);
				i reply = new i();
				reply.g = o.getString("content");
				reply.j = o.getString("type");
				reply.k = o.getLong("created_at");
				reply.l = o.getString("status");
				if (i.STATUS_SENDING.equals(reply.l)) {
					// Cut off while sending: not sent.
					reply.l = i.STATUS_NOT_SENT;
				}
				replies.add(reply);
			}
		} catch (JSONException e) {
			replies.clear();
		}
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (i reply : replies) {
				JSONObject o = new JSONObject();
				o.put("content", reply.g);
				o.put("type", reply.j);
				o.put("created_at", reply.k);
				o.put("status", reply.l);
				array.put(o);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		prefs.edit().putString(KEY, array.toString()).commit();
	}

	/** The answer to a sync: the developer replies received (none here) and the messages sent. */
	public interface SyncListener {
		void onSynced(List<i> devReplies, List<i> sentReplies);
	}
}
