package com.youku.service.download;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Youku download service's task record (see DownloadManager): one per video,
 * stored as JSON.
 */
public class DownloadInfo {
	public static final int STATE_DOWNLOADING = 0;
	public static final int STATE_FINISH = 1;

	/** The task's id; the stand-in keeps one task per video, so it is the video id. */
	public String taskId;
	/** The Youku video id, as given to createDownload and played with playLocalVideo. */
	public String videoid;
	public String title;
	/** When the task was created, in ms since the epoch. */
	public long createTime;
	/** STATE_DOWNLOADING or STATE_FINISH. */
	public int state;

	JSONObject toJson() throws JSONException {
		JSONObject o = new JSONObject();
		o.put("taskId", taskId);
		o.put("videoid", videoid);
		o.put("title", title);
		o.put("createTime", createTime);
		o.put("state", state);
		return o;
	}

	static DownloadInfo fromJson(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		DownloadInfo info = new DownloadInfo();
		info.taskId = o.getString("taskId");
		info.videoid = o.getString("videoid");
		info.title = o.optString("title", "");
		info.createTime = o.getLong("createTime");
		info.state = o.getInt("state");
		return info;
	}
}
