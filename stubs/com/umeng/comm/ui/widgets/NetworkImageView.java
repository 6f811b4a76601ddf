/*
 * Stand-in for Umeng's community UI kit: an ImageView that shows a picture by its URL. A file path or file
 * URI is decoded at once; an http(s) URL is fetched on a background thread and shown on the main thread
 * (unless the view has been given another URL meanwhile). ImgDisplayOption gives the pictures shown while
 * loading and when loading fails.
 */
package com.umeng.comm.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.umeng.comm.core.imageloader.ImgDisplayOption;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkImageView extends ImageView {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String url;

	public NetworkImageView(Context context) {
		super(context);
	}

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(String url) {
		a(url, new ImgDisplayOption());
	}

	public void a(final String url, final ImgDisplayOption option) {
		this.url = url;
		if (option.getLoadingResId() > 0) {
			setImageResource(option.getLoadingResId());
		} else {
			setImageDrawable(null);
		}
		if (url == null || url.length() == 0) {
			show(null, option);
			return;
		}
		// 缩小到边长不超过这个值
		final int bound = option.requestOrigin ? 1280 : 480;
		if (url.startsWith("http://") || url.startsWith("https://")) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = download(url, bound);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(NetworkImageView.this.url)) {
								show(bitmap, option);
							}
						}
					});
				}
			}).start();
		} else {
			show(decode(Uri.parse(url).getPath(), null, bound), option);
		}
	}

	private void show(Bitmap bitmap, ImgDisplayOption option) {
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else if (option.getLoadFailedResId() > 0) {
			setImageResource(option.getLoadFailedResId());
		}
	}

	private static Bitmap download(String url, int bound) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				return decode(null, out.toByteArray(), bound);
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** Decodes the file at path, or else the bytes, reduced by powers of two to the bound. */
	private static Bitmap decode(String path, byte[] bytes, int bound) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		decode(path, bytes, opts);
		int sample = 1;
		while (opts.outWidth / sample > bound || opts.outHeight / sample > bound) {
			sample *= 2;
		}
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		return decode(path, bytes, opts);
	}

	private static Bitmap decode(String path, byte[] bytes, BitmapFactory.Options opts) {
		return path != null ? BitmapFactory.decodeFile(path, opts)
				: BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
	}
}
