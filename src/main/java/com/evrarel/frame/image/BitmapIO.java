/*
 * Static bitmap input and output: decoding from a file, fetching over HTTP and saving as PNG. Each
 * stream or connection is closed in finally.
 */
package com.evrarel.frame.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads, downloads and writes bitmaps.
 */
final class BitmapIO {
	private BitmapIO() {
	}

	static Bitmap readBitmap(File file) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		// BitmapFactory returns null when it cannot decode, and that null becomes an IOException
		// here.
		if (bitmap == null) throw new IOException("cannot decode " + file);
		return bitmap;
	}

	static Bitmap downloadBitmap(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Any status other than 200 fails, with the code in the message.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			InputStream in = conn.getInputStream();
			try {
				// Unlike readBitmap, this returns null when the body cannot be decoded.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	static void writeBitmap(File file, Bitmap bitmap) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
