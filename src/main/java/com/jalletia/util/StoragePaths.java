/*
 * Holds static storage paths. filesDir, dataRoot, externalRoot, originalDir, appDir and
 * originalZipName stay null until init(context) runs. sdcardRoot and the kongDir-based paths are
 * fixed strings that work without init.
 */
package com.jalletia.util;

import android.content.Context;

import java.io.File;

public class StoragePaths {
	static String filesDir;
	static String dataRoot;
	static String originalDir;
	static String externalRoot;
	static String sdcardRoot = "/mnt/sdcard/";
	
	static String kongDir = sdcardRoot + "lscsKong/";
	static String appDir;
	
	static String originalZipName;
	public static String getFilesDir(){
		return filesDir;
	}
	public static String getDataRoot() {
		return dataRoot;
	}
	public static String getOriginalDir() {
		return originalDir;
	}
	
	public static String getAppDir() {
		return appDir;
	}

	public static String getOriginalZipName() {
		return originalZipName;
	}

	/**
	 * Before init both parts are null, and string concatenation yields "nullnull".
	 */
	public static String getOriginalZipPath() {
		return appDir+originalZipName;
	}
	
	public static String getExternalRoot() {
		return externalRoot;
	}

	public static void init(Context context){
		filesDir=context.getFilesDir().getAbsolutePath();
		// Drops every "files" in the path: "/data/data/pkg/files" becomes "/data/data/pkg/".
		dataRoot=filesDir.replace("files", "");
		
		// Falls back to dataRoot when /mnt/sdcard/ does not exist.
		if(FileUtil.exists("/mnt/sdcard/")){
			externalRoot="/mnt/sdcard/";
		}
		else{
			externalRoot=dataRoot;
		}
		// dataRoot already ends in a separator, so this gives for example
		// "/data/data/pkg//original/".
		originalDir=dataRoot+File.separator+"original"+File.separator;
		originalZipName="original.zip";
		appDir=externalRoot+"/lscs12345678/";
	}
	
	public static String getSdcardRoot() {
		return sdcardRoot;
	}
	
	/**
	 * Built from kongDir under the fixed sdcardRoot, whatever init chose for externalRoot.
	 */
	public static String getCardDiyDir() {
		return kongDir + "card_diy/";
	}
	
	public static String getJjcRecordDir() {
		return kongDir + "jjc_record/";
	}
}
