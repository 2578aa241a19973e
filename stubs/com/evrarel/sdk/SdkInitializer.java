package com.evrarel.sdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK, an outside service that is not rebuilt here: it lets the home screen
 * that initialises it run, and shows no ads.
 */
public final class SdkInitializer {
	private SdkInitializer() {
	}

	public static void init(Activity activity, String appId) {
	}
}
