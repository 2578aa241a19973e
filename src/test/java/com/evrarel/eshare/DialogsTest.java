/*
 * Checks AppConfig's network check and progress dialogs on a real HelpActivity run by Robolectric.
 * JUnit builds a new instance for each test, so each test gets a fresh activity.
 */
package com.evrarel.eshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * AppConfig's dialogs, shown over a screen of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	Activity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();

	@Test
	public void noNetworkAsksToOpenTheWirelessSettings() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network means the device is offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(AppConfig.checkNetwork(activity, false));
		// With the flag false the check only reports the result and shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertFalse(AppConfig.checkNetwork(activity, true));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click's work is posted, so the main looper must run before the started activity can
		// be read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

		// Once wifi is up, the same check returns true.
		Host.wifi(true);
		assertTrue(AppConfig.checkNetwork(activity, true));
	}

	@Test
	public void progressFallsBackToTheLoadingTextAndDismisses() {
		// A null message falls back to the loading text; a message that is given is shown as it
		// is.
		ProgressDialog progress = AppConfig.showProgress(activity, "t", null);
		assertTrue(progress.isShowing());
		assertEquals(activity.getString(R.string.loading_text), shadowOf(progress).getMessage().toString());
		assertEquals("m", shadowOf(AppConfig.showProgress(activity, "t", "m")).getMessage().toString());
		AppConfig.dismissDialog(progress);
		assertFalse(progress.isShowing());
		// a failing dismiss is swallowed
		AppConfig.dismissDialog(null);
	}
}
