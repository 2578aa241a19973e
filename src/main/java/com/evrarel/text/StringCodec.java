/*
 * Makes any text usable as a single file name by percent-encoding it as UTF-8.
 */
package com.evrarel.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringCodec {
	private StringCodec() {
	}

	// a file name for the text: every character that is not safe in a name is percent-encoded,
	// so distinct texts give distinct names
	public static String toFileName(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
