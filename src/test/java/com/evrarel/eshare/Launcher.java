/*
 * Plays the host's part for ServerService, since Robolectric only records its starts and stops.
 * Each round, serve polls those records. The first start intent builds and creates the service,
 * and a stop record destroys it. Then the main looper's clock moves 100 ms, the tip and the log
 * are printed if they changed, and the thread sleeps 100 ms so the server's own threads get
 * wall-clock time.
 */
package com.evrarel.eshare;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app with Robolectric as its host: opens HomeActivity on a device whose wifi is
 * connected, taps Share as a user would, serves for -Dseconds (default 60) while printing the tip
 * and the log as they change, then taps Share again. -Dfolder names a saved share folder. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	HomeActivity home;
	ShadowApplication shadow;
	ServiceController<ServerService> service;
	/**
	 * It starts empty, so the first round always prints.
	 */
	String shown = "";

	@Test
	public void run() throws Exception {
		Host.wifi(true);
		String folder = System.getProperty("folder");
		if (folder != null) {
			// the folder a user chose earlier, as the settings keep it
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putBoolean("card", false).putString("path", folder).commit();
		}
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadow = shadowOf(RuntimeEnvironment.getApplication());
		// The two seconds before the first click let the screen's posted tasks run.
		serve(Duration.ofSeconds(2));
		home.findViewById(R.id.main_share_button_menu).performClick();
		serve(Duration.ofSeconds(Long.getLong("seconds", 60)));
		home.findViewById(R.id.main_share_button_menu).performClick();
		serve(Duration.ofSeconds(2));
	}

	// runs the main looper and plays the host's part for the services the app starts and stops
	void serve(Duration time) throws InterruptedException {
		for (long end = System.currentTimeMillis() + time.toMillis(); System.currentTimeMillis() < end;) {
			Intent started = shadow.getNextStartedService();
			// Only one service runs at a time: a start intent seen while one runs is taken off the
			// record and dropped. create runs onCreate only, not onStartCommand.
			if (started != null && service == null) {
				service = Robolectric.buildService(ServerService.class, started).create();
			}
			// A stop record is taken even when no service runs, so it never applies to a later
			// one.
			if (shadow.getNextStoppedService() != null && service != null) {
				service.destroy();
				service = null;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			String now = text(R.id.eshare_tip) + "\n--- log ---\n" + text(R.id.eshare_log_edittext);
			if (!now.equals(shown)) {
				System.out.println("=== eShare ===\n" + now);
				shown = now;
			}
			Thread.sleep(100);
		}
	}

	String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
