package com.jalletia.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Checks whether external storage is mounted and reports free space in KB on the path given by
 * DataPathUtil.getInnerSdcard.
 */
public class StorageUtil {
	public static boolean isExternalStorageMounted() {
		final String sdStatus = Environment.getExternalStorageState();
		return sdStatus.equals(Environment.MEDIA_MOUNTED);
	}

	public static long getAvailableSize() {
		long blockSize = 0;
		long availableBlocks = 0;

		// Unmounted storage reports 0, so hasEnoughSpace is false for any size of 0 or more.
		if (!isExternalStorageMounted()) {
			return 0;
		}

		final StatFs stat = new StatFs(DataPathUtil.getInnerSdcard());
		blockSize = stat.getBlockSize();
		availableBlocks = stat.getAvailableBlocks();

		// 返回可用空间，单位 KB
		availableBlocks = availableBlocks * blockSize / 1024;
		return availableBlocks;
	}

	public static boolean hasEnoughSpace(final long sizeToSave) {
		// sizeToSave must be in KB, and the free space has to be strictly greater than it.
		return getAvailableSize() > sizeToSave;
	}
}
