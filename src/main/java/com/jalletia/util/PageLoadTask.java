/*
 * Reads one page through UrlPageLoadder.readPage in the background. Any exception becomes a null
 * result with failed set, and onPostExecute passes both, with this task, to finishPage on the main
 * thread.
 */
package com.jalletia.util;

import android.os.AsyncTask;

/**
 * 后台读取一页数据的任务
 */
class PageLoadTask extends AsyncTask<Void, Void, Object> {
	final UrlPageLoadder loader;
	final String url;
	final int page;
	boolean failed = false;

	PageLoadTask(UrlPageLoadder loader, String url, int page) {
		this.loader = loader;
		this.url = url;
		this.page = page;
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return loader.readPage(url, page);
		} catch (Exception e) {
			failed = true;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		loader.finishPage(this, result, failed);
	}
}
