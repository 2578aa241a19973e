/*
 * Shows images in ImageViews by URL, backed by an in-memory soft-reference cache and a file cache
 * under cacheDir. displayWithDefault builds a request map holding url, did and v, plus bitmap when
 * one is ready. On a memory hit it only posts the map to the handler. Otherwise it posts once for
 * the default or placeholder image and starts a BitmapTask. loadBitmap reads the cache file or
 * downloads and saves it, then stores a SoftReference in both the cache and the request.
 * applyImage draws the bitmap only if the view's tag still equals the url.
 */
package com.evrarel.frame.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.evrarel.text.StringCodec;
import com.evrarel.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
	
	/** 用来缓存下载好的位图 */
	public static final String cacheDir = CommonUtils.imageCacheDir;
	
	/**
	 * URL to SoftReference of Bitmap, so bitmaps can be reclaimed under memory pressure; a plain
	 * unsynchronized HashMap.
	 */
	public Map bitmapCache;
	/**
	 * Stays null, so the fallback in applyImage clears the view's image.
	 */
	private Drawable placeholder;
	private Handler handler = new ImageHandler(this);
	
	private ImageLoader() {
		placeholder = null;
		bitmapCache = new HashMap();
		File file = new File(cacheDir);
		// Created up front so the writes in loadBitmap have a directory.
		if(!file.exists()) file.mkdirs();
	}
	
	public static ImageLoader create() {
		return new ImageLoader();
	}
	
	final void applyImage(Map request) {
		ImageView iv = (ImageView)request.get("v");
		String url = (String)request.get("url");
		int did = (Integer)request.get("did");
		
		// A view whose tag now holds another url ignores this result, so a stale image never
		// replaces a newer one.
		if(iv.getTag() != null &&  iv.getTag().equals(url)) {
			// A did of 0 means no background resource.
			if (did!=0)
				iv.setBackgroundResource(did);
			
			if (request.containsKey("bitmap")) {
				SoftReference softRefBitmap = (SoftReference)request.get("bitmap");
				// If the bitmap was already collected, the image is requested again, and the
				// placeholder below is shown meanwhile.
				if (softRefBitmap != null) {
					if (softRefBitmap.get() != null) {
						// Fades the bitmap in over 300 ms.
						TransitionDrawable bitmapDrawable = CommonUtils.createTransition(new BitmapDrawable((Bitmap)softRefBitmap.get()));
						iv.setImageDrawable(bitmapDrawable);
						bitmapDrawable.startTransition(300);
						return;
					}
					// the cached bitmap was collected, request it again
					displayWithDefault(iv, url, null, did);
				}
			}
			
			// Reached when the request has no bitmap or its bitmap was collected.
			iv.setImageDrawable(placeholder);
		}
	}
	
	final void loadBitmap(Map map) {
		Bitmap bitmap = null;
		String url = (String)map.get("url");
		// The cache file name is derived from the url, so each url maps to one cache file.
		String cachePath = CommonUtils.joinPath(cacheDir, StringCodec.toFileName(url));
		File file = new File(cachePath);
		// A cached file skips the download. A read error leaves bitmap null and caches nothing.
		if (file.exists()) {
			try {
				bitmap = BitmapIO.readBitmap(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				bitmap = BitmapIO.downloadBitmap(url);
				if (bitmap != null) {
					// Only successful downloads are written to the file cache.
					BitmapIO.writeBitmap(file, bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// On failure the map gets no bitmap key, so applyImage shows the placeholder.
		if (bitmap != null) {
			SoftReference softBitmap = new SoftReference(bitmap);
			bitmapCache.put(url, softBitmap);
			map.put("bitmap", softBitmap);
		}
	}
	
	public void display(ImageView view, String url, String cacheUrl) {
		// No default url and no background resource.
		displayWithDefault(view, url, cacheUrl, 0);
	}
	
	public void displayWithDefault(ImageView view, String url, String defaultUrl, int did) {
		Map request = new HashMap();
		request.put("url", url);
		request.put("did", Integer.valueOf(did));
		request.put("v", view);
		
		// Memory hit: post the cached bitmap and skip the background task.
		if (bitmapCache.containsKey(url)) {
			SoftReference softRefBitmap = (SoftReference)(bitmapCache.get(url));
			if ((softRefBitmap != null) && (softRefBitmap.get() != null)) {
				Message message = handler.obtainMessage();
				request.put("bitmap", softRefBitmap);
				message.obj = request;
				handler.sendMessage(message);
				return;
			}
		}
		
		// A cached default bitmap is shown while the real one loads.
		if ((defaultUrl != null) && (bitmapCache.containsKey(defaultUrl))) {
			SoftReference softRefBitmap = (SoftReference)(bitmapCache.get(defaultUrl));
			if (softRefBitmap.get() != null)
				request.put("bitmap", softRefBitmap);
		}
		
		// This first message shows the default bitmap or the placeholder at once, before the task
		// fetches the real image.
		Message message = new Message();
		message.obj = request;
		handler.sendMessage(message);
		(new BitmapTask(this)).execute(request);
	}
}
