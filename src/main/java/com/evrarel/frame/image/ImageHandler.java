/*
 * Runs on the main looper. Each message's obj must be a Map, which is passed to the loader's
 * applyImage there.
 */
package com.evrarel.frame.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

/**
 * Hands each message's map to the loader on the main thread.
 */
class ImageHandler extends Handler {
	final ImageLoader loader;

	ImageHandler(ImageLoader loader) {
		super(Looper.getMainLooper());
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		loader.applyImage((Map) msg.obj);
	}
}
