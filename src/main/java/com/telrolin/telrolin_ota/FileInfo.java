/*
 * Describes one selectable file by its path, name and checked flag. It also builds storage paths:
 * getOTAFilePath returns the Download folder under getSDPath and creates that folder if it is
 * absent.
 */
package com.telrolin.telrolin_ota;

import android.os.Environment;

import java.io.File;

public class FileInfo {
	private String mFileName;
	private String mPath;
	private boolean isCheck;
	private final static String TAG = "FileInfo";
	public FileInfo(String path, String fileName){
		this.mPath = path;
		this.mFileName = fileName;
	}

	public String getFileName() {
		return mFileName;
	}

	public String getPath() {
		return mPath;
	}

	public void setChecked(boolean check) {
		isCheck = check;
	}

	public boolean getIsCheck(){
		return this.isCheck;
	}

	//获取OTA文件路径
	public static String getOTAFilePath(){
		File path = new File(getSDPath() + "/" + "Download");
		if(!path.exists()){
			// mkdir creates only the last directory and its result is ignored, so the path string
			// is returned even if creation fails.
			path.mkdir();
		}
		return getSDPath() + "/" + "Download";
	}

	//获取SD卡路径
	public static String getSDPath(){

		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) { // 判断sd卡是否存在
			return	Environment.getExternalStorageDirectory().toString();

		}
		// Falls back to the download cache directory when external storage is not mounted.
		return Environment.getDownloadCacheDirectory().toString();
	}

}
