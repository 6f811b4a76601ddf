package com.youku.service.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Stand-in for the Youku SDK's download service. Nothing is fetched: a download is a task
 * recorded in the application's SharedPreferences "youku_downloads" (key = task id, value = the
 * DownloadInfo as JSON). A new task is in the downloading list; FINISH_DELAY ms later, on the main
 * thread, it is marked finished and moves to the downloaded list, and the OnChangeListener is told
 * (onChanged, then onFinish). A task still downloading when the process ended is finished after
 * the downloading list is next read. Tasks are removed with deleteDownloading / deleteDownloaded.
 */
public class DownloadManager {
	static final String PREFS = "youku_downloads";
	/** How long a recorded download takes to finish, in ms. */
	static final long FINISH_DELAY = 3000;

	private static final DownloadManager instance = new DownloadManager();

	private OnChangeListener changeListener;

	public static DownloadManager getInstance() {
		return instance;
	}

	/** Whether downloads may run over mobile data; the stand-in downloads nothing either way. */
	public void setCanUse3GDownload(boolean canUse3GDownload) {
	}

	public void setOnChangeListener(OnChangeListener listener) {
		changeListener = listener;
	}

	/**
	 * Records a download of the video with this Youku id. A video with no id, or one already in
	 * either list, gives no new task and onfinish(false).
	 */
	public void createDownload(String videoId, String title, OnCreateDownloadListener listener) {
		boolean created = false;
		if (!TextUtils.isEmpty(videoId) && find(videoId) == null) {
			DownloadInfo info = new DownloadInfo();
			info.taskId = videoId;
			info.videoid = videoId;
			info.title = title;
			info.createTime = System.currentTimeMillis();
			info.state = DownloadInfo.STATE_DOWNLOADING;
			save(info);
			scheduleFinish(info.taskId);
			created = true;
		}
		if (listener != null) {
			listener.onfinish(created);
		}
	}

	public boolean isDownloadFinished(String videoId) {
		DownloadInfo info = find(videoId);
		return info != null && info.state == DownloadInfo.STATE_FINISH;
	}

	/** The downloads in progress, by task id. */
	public HashMap<String, DownloadInfo> getDownloadingData() {
		HashMap<String, DownloadInfo> map = load(DownloadInfo.STATE_DOWNLOADING);
		for (String taskId : map.keySet()) {
			// Finishes a task left over from an earlier run; one already due finishes once.
			scheduleFinish(taskId);
		}
		return map;
	}

	/** The finished downloads, by task id. */
	public HashMap<String, DownloadInfo> getDownloadedData() {
		return load(DownloadInfo.STATE_FINISH);
	}

	/** Cancels a download in progress; false when no such task is downloading. */
	public boolean deleteDownloading(String taskId) {
		DownloadInfo info = find(taskId);
		if (info == null || info.state != DownloadInfo.STATE_DOWNLOADING) {
			return false;
		}
		prefs().edit().remove(taskId).commit();
		return true;
	}

	/** Deletes a finished download; false when it is not in the downloaded list. */
	public boolean deleteDownloaded(DownloadInfo info) {
		DownloadInfo stored = find(info.taskId);
		if (stored == null || stored.state != DownloadInfo.STATE_FINISH) {
			return false;
		}
		prefs().edit().remove(info.taskId).commit();
		return true;
	}

	private void scheduleFinish(final String taskId) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				finish(taskId);
			}
		}, FINISH_DELAY);
	}

	void finish(String taskId) {
		DownloadInfo info = find(taskId);
		if (info == null || info.state != DownloadInfo.STATE_DOWNLOADING) {
			// Deleted meanwhile, or already finished.
			return;
		}
		info.state = DownloadInfo.STATE_FINISH;
		save(info);
		OnChangeListener listener = changeListener;
		if (listener != null) {
			listener.onChanged(info);
			listener.onFinish();
		}
	}

	private DownloadInfo find(String taskId) {
		String json = prefs().getString(taskId, null);
		if (json == null) {
			return null;
		}
		try {
			return DownloadInfo.fromJson(json);
		} catch (JSONException e) {
			return null;
		}
	}

	private HashMap<String, DownloadInfo> load(int state) {
		HashMap<String, DownloadInfo> map = new HashMap<String, DownloadInfo>();
		for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
			try {
				DownloadInfo info = DownloadInfo.fromJson(String.valueOf(e.getValue()));
				if (info.state == state) {
					map.put(info.taskId, info);
				}
			} catch (JSONException ex) {
				// Not a task record: skipped.
			}
		}
		return map;
	}

	private void save(DownloadInfo info) {
		try {
			prefs().edit().putString(info.taskId, info.toJson().toString()).commit();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static SharedPreferences prefs() {
		return application().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * The SDK's own app context. The real one is set up by the YoukuPlayerBaseConfiguration the
	 * application builds; the stand-in takes the running application instead, so it also works
	 * before (or without) that configuration.
	 */
	private static Context application() {
		try {
			return (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException("no application", e);
		}
	}
}
