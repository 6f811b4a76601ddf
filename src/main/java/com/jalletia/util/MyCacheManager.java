/*
 * A two-level image cache keyed by URL. Decoded bitmaps go in a size-capped in-memory LRU, and raw
 * bytes go in files under the app cache dir, named by the URL's MD5 key. getBitmap reads memory,
 * then disk; putBitmap decodes the bytes and writes both levels. Each call first makes sure init
 * has run, using the app context if nothing else has called it.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ImageLoader的图片缓存：内存里按URL存解码后的图片（LruCache，最多占可用内存的1/8），
 * 磁盘上在应用缓存目录的images下按URL存原始图片数据（文件名为KeyEncoder编码的URL）。
 */
public class MyCacheManager {

	private static LruCache<String, Bitmap> memoryCache;
	private static File diskDir;

	public static synchronized void init(Context context) {
		if (memoryCache == null) {
			// The cap is in KB: with a 64 MB heap limit, 65536 / 8 = 8192 KB.
			int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
			memoryCache = new LruCache<String, Bitmap>(maxKb) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					// Counts each bitmap in KB to match the cap; 100x100 pixels at 4 bytes each is
					// 40000 bytes, or 39 KB.
					return value.getByteCount() / 1024;
				}
			};
		}
		// Set again on every init, while the memory cache is made only once.
		diskDir = new File(context.getApplicationContext().getCacheDir(), "images");
		FileUtil.ensureDir(diskDir.getAbsolutePath());
	}

	// 还没init时用应用的Context建缓存
	private static synchronized void ensureInit() {
		if (diskDir == null) {
			init(AppContext.get());
		}
	}

	/**
	 * 缓存中的图片：先查内存，再查磁盘（读到后放回内存）；都没有时为null。
	 */
	public static Bitmap getBitmap(String url) {
		ensureInit();
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap == null) {
			File f = new File(diskDir, KeyEncoder.encode(url));
			if (f.exists()) {
				bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
				}
			}
		}
		return bitmap;
	}

	/**
	 * 下载到的图片数据：写入磁盘，解码后放入内存并返回；不是图片时返回null、什么也不存。
	 */
	public static Bitmap putBitmap(String url, byte[] data) {
		ensureInit();
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			return null;
		}
		memoryCache.put(url, bitmap);
		try {
			FileOutputStream out = new FileOutputStream(new File(diskDir, KeyEncoder.encode(url)));
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			AppUtils.logError("cache " + url, e);
		}
		return bitmap;
	}
}
