/*
 * Path joining, the location of the image disk cache, and a fade-in drawable.
 */
package com.evrarel.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;

public final class CommonUtils {
	// the disk cache of downloaded images
	public static final String imageCacheDir = joinPath(
			Environment.getExternalStorageDirectory().getAbsolutePath(), ".imagecache");

	private CommonUtils() {
	}

	public static String joinPath(String folder, String name) {
		// Adds a slash only when one is missing: ("/a/", "b") and ("/a", "b") both give "/a/b".
		return folder.endsWith("/") ? folder + name : folder + "/" + name;
	}

	// fades the drawable in from transparent
	public static TransitionDrawable createTransition(Drawable drawable) {
		// The transparent first layer shows until the caller calls startTransition. Cross-fade
		// makes that layer fade out while the drawable fades in.
		TransitionDrawable transition = new TransitionDrawable(
				new Drawable[] { new ColorDrawable(Color.TRANSPARENT), drawable });
		transition.setCrossFadeEnabled(true);
		return transition;
	}
}
