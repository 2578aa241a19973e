/*
 * Static helpers for the frame's screens: two storage path strings, debug logging under one tag,
 * joining values into text, and short toasts. None of them keep any other state.
 */
package com.evrarel.eframe;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

/**
 * Settings and helpers shared by the frame's apps.
 */
public class BaseConfig {
	// the external storage folder (the "SD card")
	public static String defaultPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	// the file system root
	public static String rootPath = "/";

	/**
	 * String.valueOf lets any object be logged, and a null is logged as "null".
	 */
	public static void log(Object msg) {
		Log.d("eframe", String.valueOf(msg));
	}

	// joins the parts as text
	public static String concat(Object... parts) {
		// append(Object) adds no separator and writes "null" for a null part, so concat("a", 1,
		// null) gives "a1null".
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}

	public static void showMessage(Activity activity, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
