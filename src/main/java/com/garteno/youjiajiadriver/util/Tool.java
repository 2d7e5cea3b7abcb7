/*
 * Static helpers that name files by the current time and resolve a media content URI to a file
 * path.
 */
package com.garteno.youjiajiadriver.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class Tool {
	public static final String TAG = "--Tool";

	/**
	 * 根据当前的时间创建新的文件的名称
	 * 
	 * @return
	 */
	public static String getTimeFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Produces a 14-digit string from year down to second, so two calls within the same second
		// return the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date);
	}

	/**
	 * 此方法用来获取一个Uri的文本路径
	 * 
	 * @param activity
	 * @param uri
	 * @return 文本路径
	 */
	public static String getUriFilePath(Activity activity, Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };

		// Reads the DATA column of the first row. managedQuery ties the cursor to the activity,
		// and an empty result leaves no row to read.
		Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(column_index);
	}

}
