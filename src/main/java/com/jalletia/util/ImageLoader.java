/*
 * Shows a network image in an ImageView. The placeholder is set first; then a bitmap comes from
 * MyCacheManager or an HTTP download on a pool of three threads that all instances share, and it
 * is posted back to the main thread. The view's tag holds the URL asked for last, so a reused view
 * never shows an image that arrives late for an earlier URL.
 */
package com.jalletia.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把网络图片显示到ImageView：先显示占位图，在后台线程经MyCacheManager取缓存或下载，
 * 取到后回到主线程显示。ImageView在列表里会被复用，所以只在它仍对应这个URL时才换图。
 */
public class ImageLoader {

	static final int TIMEOUT = 15000;
	static final ExecutorService executor = Executors.newFixedThreadPool(3);
	static final Handler mainHandler = new Handler(Looper.getMainLooper());

	int placeholderRes;

	public ImageLoader(int placeholderRes) {
		this.placeholderRes = placeholderRes;
	}

	/**
	 * url为空或取图失败时保留占位图。
	 */
	public void display(final ImageView imageView, final String url) {
		imageView.setImageResource(placeholderRes);
		// Set before loading starts, so a later display call on the same view replaces the URL
		// that the result is checked against.
		imageView.setTag(url);
		if (url == null || url.length() == 0) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadBitmap(url);
				if (bitmap == null) {
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// The tag may have changed while loading, so only the image for the latest
						// URL is shown.
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	static Bitmap loadBitmap(String url) {
		Bitmap bitmap = MyCacheManager.getBitmap(url);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				in.close();
				// putBitmap decodes the bytes and stores them, returning null when they are not an
				// image.
				return MyCacheManager.putBitmap(url, out.toByteArray());
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			AppUtils.logError("image " + url, e);
			return null;
		}
	}
}
