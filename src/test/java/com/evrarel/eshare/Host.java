/*
 * Sets the networks that the shadow ConnectivityManager reports, so the app sees wifi either
 * connected or not. Tests call it before building a screen, and again before a connectivity
 * broadcast to change what that screen sees.
 */
package com.evrarel.eshare;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part that Robolectric leaves to the caller: the networks it reports.
 */
final class Host {
	private Host() {
	}

	// a wifi network, connected or not, beside a connected mobile one, named as a device names them
	static void wifi(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
		NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		// The active network is wifi when it is connected and mobile otherwise, so some connected
		// network is always reported.
		shadowOf(cm).setActiveNetworkInfo(connected ? wifi : mobile);
	}

	private static NetworkInfo network(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
		// Sets the type name directly, so getTypeName reports WIFI or MOBILE.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
}
