/*
 * Runs loader.loadBitmap on a worker thread, then hands the same map to loader.applyImage on the
 * main thread. Only the first map passed to execute is used.
 */
package com.evrarel.frame.image;

import android.os.AsyncTask;

import java.util.Map;

/**
 * Loads the map's bitmap in the background, then applies it on the main thread.
 */
class BitmapTask extends AsyncTask<Map, Void, Map> {
	final ImageLoader loader;

	BitmapTask(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	protected Map doInBackground(Map... maps) {
		loader.loadBitmap(maps[0]);
		return maps[0];
	}

	@Override
	protected void onPostExecute(Map map) {
		loader.applyImage(map);
	}
}
