/*
 * Static helpers for device paths: the external storage root, creating a directory tree, and an
 * existence check.
 */
package com.jalletia.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件和目录的小工具。
 */
public class FileUtil {

	/**
	 * 外部存储的根目录。
	 */
	public static String getRootDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 目录不存在时连同上级目录一起创建。
	 */
	public static void ensureDir(String dir) {
		File f = new File(dir);
		if (!f.exists()) {
			f.mkdirs();
		}
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}
}
