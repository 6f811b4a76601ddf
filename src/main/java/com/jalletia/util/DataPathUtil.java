/*
 * Resolves app directories once and caches them in static fields: the files dir of the current
 * activity, a data dir derived from it, and a storage dir that prefers the inner_sdcard path when
 * it exists.
 */
package com.jalletia.util;

import com.jalletia.base.AppHelper;

public class DataPathUtil {
	static String filesDirPath;
	static String dataDir;
	static String storageDir;
	static final String innerSdcard=AppUtils.getString(R.string.inner_sdcard);
	
	public static String getFilesPath(){
		if(filesDirPath==null){
			filesDirPath=AppHelper.getCurrentActivity().getFilesDir().getAbsolutePath();
		}
		return filesDirPath;
	}
	public static String getDataDir() {
		if(dataDir==null){
			// replace drops every "files" in the path, not just the last segment:
			// "/data/data/pkg/files" becomes "/data/data/pkg/".
			dataDir=getFilesPath().replace("files", "");
		}
		return dataDir;
	}
	public static String getStorageDir() {
		if(storageDir==null){
			if(FileUtil.exists(innerSdcard)){
				storageDir=innerSdcard;
			}
			else{
				storageDir=getDataDir();
			}
		}
		return storageDir;
	}
	public static String getInnerSdcard() {
		return innerSdcard;
	}
}
