/*
 * Drives HomeActivity through Robolectric as a user would, then checks the screen, the default
 * shared preferences and the shadow application's records of started services and activities. Each
 * test writes any saved settings first and then calls open. open sets the reported networks with
 * Host.wifi, builds and resumes the activity and runs the main looper's due tasks. Later steps
 * click views, send broadcasts or move the paused looper's clock with idle, because screen changes
 * posted to the looper appear only once it runs them.
 */
package com.evrarel.eshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The home screen as a user drives it: HomeActivity with ShareController on the frame.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	Application app;
	SharedPreferences prefs;
	HomeActivity home;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// AppConfig holds this flag in a static field that outlives a test in the same run.
		// Setting it back to true, as a new process would have it, makes the next screen read the
		// preferences this test wrote.
		AppConfig.settingsNotLoaded = true;
	}

	void open(boolean wifi) {
		Host.wifi(wifi);
		// setup takes the activity through create, start and resume, so the screen is laid out
		// before idle(0) runs the tasks it posted.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idle(0);
	}

	void idle(long millis) {
		// Moves the paused main looper's clock forward by millis and runs every task due by then;
		// idle(0) runs only the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	View view(int id) {
		return home.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	@Test
	public void opensFilledFromTheSavedSettings() {
		// With card false, the saved path is the share folder, so the folder radio is expected to
		// be checked and the path shown beside it.
		prefs.edit().putString("username", "bob").putString("password", "secret1x").putString("path", "/data/x")
				.putBoolean("card", false).putBoolean("auth", true).commit();
		open(true);
		assertEquals(app.getString(R.string.app_name), text(R.id.header_title_bar));
		assertEquals(app.getString(R.string.howtostart), text(R.id.eshare_tip));
		assertEquals(app.getString(R.string.share_start), text(R.id.main_share_button_menu));
		assertEquals("bob", text(R.id.eshare_username_edittext));
		assertEquals("secret1x", text(R.id.eshare_password_edittext));
		assertEquals(app.getString(R.string.on), text(R.id.share_auth_switcher));
		assertEquals(View.VISIBLE, view(R.id.share_auth_form).getVisibility());
		assertTrue(((RadioButton) view(R.id.radio_folder)).isChecked());
		assertEquals("/data/x", text(R.id.folder_address));
		assertEquals(View.VISIBLE, view(R.id.home_scrollview).getVisibility());
		assertEquals(View.GONE, view(R.id.eshare_area_log).getVisibility());
	}

	@Test
	public void wifiButtonTogglesWifiAndTheStatusFollowsTheBroadcast() {
		open(true);
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// The starting wifi state is read rather than assumed, so the click is only checked for
		// flipping it.
		boolean before = wifi.isWifiEnabled();
		view(R.id.main_wifi_button_menu).performClick();
		assertEquals(!before, wifi.isWifiEnabled());

		// The status follows the broadcast's EXTRA_WIFI_STATE: enabled shows on in green,
		// disabling shows the in-between text in white, and disabled shows off.
		wifi.setWifiEnabled(true);
		sendWifiState(WifiManager.WIFI_STATE_ENABLED);
		assertEquals(app.getString(R.string.on), text(R.id.main_wifi_status));
		assertEquals(Color.GREEN, ((TextView) view(R.id.main_wifi_status)).getCurrentTextColor());
		sendWifiState(WifiManager.WIFI_STATE_DISABLING);
		assertEquals(app.getString(R.string.ing), text(R.id.main_wifi_status));
		assertEquals(Color.WHITE, ((TextView) view(R.id.main_wifi_status)).getCurrentTextColor());
		wifi.setWifiEnabled(false);
		sendWifiState(WifiManager.WIFI_STATE_DISABLED);
		assertEquals(app.getString(R.string.off), text(R.id.main_wifi_status));
	}

	void sendWifiState(int state) {
		// The broadcast is delivered through the main looper, so idle(0) runs the receiver before
		// the caller checks the screen.
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
		idle(0);
	}

	@Test
	public void tipFollowsTheNetwork() {
		open(true);
		assertEquals(app.getString(R.string.howtostart), text(R.id.eshare_tip));
		Host.wifi(false);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		assertEquals(app.getString(R.string.nowifi), text(R.id.eshare_tip));
	}

	@Test
	public void startIsRefusedWithoutWifi() {
		open(false);
		view(R.id.main_share_button_menu).performClick();
		// The refusal shows only as an animation on the tip. The run check passes only if run is
		// stored as false, because the default given is true, and the button must still take
		// clicks.
		assertNotNull(view(R.id.eshare_tip).getAnimation());
		assertNull(shadowOf(app).getNextStartedService());
		assertFalse(prefs.getBoolean("run", true));
		assertTrue(view(R.id.main_share_button_menu).isClickable());
	}

	@Test
	public void shareStartsAndStopsTheServiceAndSwapsTheAreas() {
		// Auth is on with no username or password saved, so starting must fill both at random.
		prefs.edit().putBoolean("auth", true).commit();
		open(true);
		view(R.id.main_share_button_menu).performClick();

		// Robolectric only records the start intent and does not create the service;
		// getNextStartedService takes the intent off that record.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ServerService.class.getName(), started.getComponent().getClassName());
		assertTrue(prefs.getBoolean("run", false));
		// empty credentials are filled at random when auth is on
		assertTrue(prefs.getString("username", "").matches("[0-9a-z]{3}"));
		assertTrue(prefs.getString("password", "").matches("[0-9a-z]{8}"));
		idle(2000);
		assertEquals(View.VISIBLE, view(R.id.eshare_area_log).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.eshare_area_status).getVisibility());
		assertEquals(View.GONE, view(R.id.eshare_area_folder).getVisibility());
		assertEquals(app.getString(R.string.share_stop), text(R.id.main_share_button_menu));
		// The tip gives the FTP address on port 6262 of the local IP, with the credentials
		// AppConfig now holds, which here are the random ones saved above.
		assertEquals(app.getString(R.string.howtoopen, "ftp://" + AppConfig.getLocalIp() + ":6262",
				AppConfig.username, AppConfig.password), text(R.id.eshare_tip));

		view(R.id.main_share_button_menu).performClick();
		assertEquals(ServerService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs.getBoolean("run", true));
		idle(2000);
		assertEquals(View.VISIBLE, view(R.id.eshare_area_folder).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.eshare_area_auth).getVisibility());
		assertEquals(View.GONE, view(R.id.eshare_area_log).getVisibility());
		assertEquals(app.getString(R.string.howtostart), text(R.id.eshare_tip));
	}

	@Test
	public void theWakeLockFollowsTheShareAcrossARecreatedScreen() {
		Host.wifi(true);
		// The controller is kept so that the same activity can be recreated later, which open does
		// not allow.
		ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
		home = screen.get();
		idle(0);
		view(R.id.main_share_button_menu).performClick();
		idle(2000);
		// getLatestWakeLock gives the last wake lock created through the shadow PowerManager, here
		// the one taken when sharing started.
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		assertTrue(first.isHeld());
		// rotation destroys the screen and makes a new one while sharing runs
		home = screen.recreate().get();
		idle(0);
		// The latest lock must still be held after recreation. Stopping from the new screen must
		// then release both it and the first lock, so the destroyed screen leaves no lock held.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		view(R.id.main_share_button_menu).performClick();
		assertFalse(first.isHeld());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void authSwitchIsSavedAtOnceAndRandomFillsTheForm() {
		open(true);
		assertEquals(View.GONE, view(R.id.share_auth_form).getVisibility());
		// The switch writes auth to the preferences at once, with no start or save call in
		// between.
		view(R.id.share_auth_switcher).performClick();
		assertEquals(View.VISIBLE, view(R.id.share_auth_form).getVisibility());
		assertTrue(prefs.getBoolean("auth", false));
		view(R.id.eshare_random_button).performClick();
		assertTrue(text(R.id.eshare_username_edittext).matches("[0-9a-z]{3}"));
		assertTrue(text(R.id.eshare_password_edittext).matches("[0-9a-z]{8}"));
		view(R.id.share_auth_switcher).performClick();
		assertEquals(View.GONE, view(R.id.share_auth_form).getVisibility());
		assertFalse(prefs.getBoolean("auth", true));
	}

	@Test
	public void typedCredentialsAreKeptWhenSharingStarts() {
		prefs.edit().putBoolean("auth", true).commit();
		open(true);
		((EditText) view(R.id.eshare_username_edittext)).setText(" ann ");
		((EditText) view(R.id.eshare_password_edittext)).setText("pw");
		// Typed values are saved on start: the spaces around the username are trimmed, and the
		// short password is kept instead of being replaced at random.
		view(R.id.main_share_button_menu).performClick();
		assertEquals("ann", prefs.getString("username", ""));
		assertEquals("pw", prefs.getString("password", ""));
	}

	@Test
	public void aRestartKeepsTheSettingsAndTheRunningShare() {
		open(true);
		view(R.id.share_auth_switcher).performClick();
		view(R.id.eshare_random_button).performClick();
		String user = text(R.id.eshare_username_edittext);
		view(R.id.main_share_button_menu).performClick();
		// a new process starts with the fields' initial values
		AppConfig.username = "";
		AppConfig.authEnabled = false;
		AppConfig.serverRunning = false;
		AppConfig.settingsNotLoaded = true;
		// Clearing the recorded starts makes the final check see only a start made by the new
		// screen.
		shadowOf(app).clearStartedServices();

		// The new screen reads the saved run flag, shows the log area in place of the settings and
		// starts the service again.
		open(true);
		assertEquals(user, text(R.id.eshare_username_edittext));
		assertEquals(View.VISIBLE, view(R.id.share_auth_form).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.eshare_area_log).getVisibility());
		assertEquals(View.GONE, view(R.id.home_scrollview).getVisibility());
		assertNotNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void folderRadioChoosesTheSharedPath() {
		prefs.edit().putString("path", "/data/mine").commit();
		open(true);
		view(R.id.radio_folder).performClick();
		// ShareController.sharePath is static, so the choice is read from it directly.
		assertEquals("/data/mine", ShareController.sharePath);
		assertEquals("/data/mine", text(R.id.folder_address));
		assertEquals(View.VISIBLE, view(R.id.share_folder_change).getVisibility());
		view(R.id.radio_sdcard).performClick();
		assertEquals(AppConfig.defaultPath, ShareController.sharePath);
		assertEquals(AppConfig.defaultPath, text(R.id.folder_address));
		// INVISIBLE hides the change button but keeps its space in the layout, unlike GONE.
		assertEquals(View.INVISIBLE, view(R.id.share_folder_change).getVisibility());
		// saveSettings writes the choice, and card true stands for the sdcard radio.
		AppConfig.saveSettings(app);
		assertTrue(prefs.getBoolean("card", false));
	}

	@Test
	public void menuKeyOpensTheMenuBarWithHelp() {
		open(true);
		View panel = view(R.id.main_bottom_menu);
		// onKeyDown is called directly rather than dispatching the key, and idle(0) lets the menu
		// bar appear.
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle(0);
		assertEquals(View.GONE, panel.getVisibility());
		ArrayList<View> found = new ArrayList<View>();
		home.findViewById(android.R.id.content).findViewsWithText(found, app.getString(R.string.domo_help),
				View.FIND_VIEWS_WITH_TEXT);
		// The last view found with the help text is taken, which the test expects to be the menu
		// bar's item rather than another view with the same text.
		View menuHelp = found.get(found.size() - 1);
		assertEquals(View.VISIBLE, menuHelp.getVisibility());
		menuHelp.performClick();
		idle(0);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.GONE, menuHelp.getVisibility());
		Intent help = shadowOf(home).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		// getIntExtra falls back to 0, so this check fails if help_id is missing.
		assertEquals(R.array.help_content, help.getIntExtra("help_id", 0));
	}

	@Test
	public void helpButtonOpensHelp() {
		open(true);
		view(R.id.eshare_help_button).performClick();
		assertEquals(HelpActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
