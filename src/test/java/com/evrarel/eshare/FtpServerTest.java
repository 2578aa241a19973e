/*
 * Runs ServerService under Robolectric and uses it through the commons-net FTPClient on port 6262.
 * The tests check the files on disk, the reply codes, the log, and the service's notification,
 * alarm and saved settings. setUp points the share at a fresh temporary folder, start saves the
 * settings and creates the service, and tearDown disconnects and destroys whatever is left. The
 * server threads run for real, so the tests poll for the listening socket and for log lines
 * instead of assuming timing.
 */
package com.evrarel.eshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The FTP server as the app runs it: ServerService, FtpAcceptThread and one FtpClientSession per
 * client, used by a standard client over 127.0.0.1 (wifi off, so the server binds loopback).
 */
@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	Application app;
	File share;
	ServiceController<ServerService> service;
	FTPClient ftp = new FTPClient();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		share = tmp.newFolder("share");
		ShareController.sharePath = share.getPath();
		AppConfig.settingsNotLoaded = true;
	}

	@After
	public void tearDown() throws Exception {
		// A test that destroys the service itself sets service to null, so tearDown does not
		// destroy it twice.
		if (ftp.isConnected()) ftp.disconnect();
		if (service != null) service.destroy();
	}

	// saves the settings the service loads, then creates it as Android would
	ServerService start(boolean wifi, boolean auth) throws Exception {
		Host.wifi(wifi);
		AppConfig.authEnabled = auth;
		AppConfig.username = "abc";
		AppConfig.password = "12345678";
		AppConfig.serverRunning = true;
		AppConfig.saveSettings(app);
		// create runs onCreate, which starts listening on another thread.
		service = Robolectric.buildService(ServerService.class).create();
		// Polls up to 100 times at 50 ms, so it waits 5 seconds at most.
		for (int i = 0; i < 100 && service.get().serverSocket == null; i++) Thread.sleep(50);
		assertNotNull("server listening", service.get().serverSocket);
		return service.get();
	}

	boolean connect(String user, String password) throws Exception {
		ftp.connect("127.0.0.1", 6262);
		boolean in = ftp.login(user, password);
		// Local passive mode makes every transfer send PASV first, which is the only data mode the
		// server offers.
		ftp.enterLocalPassiveMode();
		// Binary mode keeps the bytes unchanged.
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		return in;
	}

	static boolean awaitLog(String text) throws InterruptedException {
		// Session threads write the log; this waits up to 100 times 20 ms, 2 seconds in all.
		for (int i = 0; i < 100 && !AppConfig.logBuffer.toString().contains(text); i++) Thread.sleep(20);
		return AppConfig.logBuffer.toString().contains(text);
	}

	@Test
	public void clientUsesTheShareAndTheHomeLogShowsIt() throws Exception {
		Files.write(new File(share, "a.txt").toPath(), "hello".getBytes("UTF-8"));
		start(false, true);
		// The home screen is built first, so it shows the log written during the session.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(connect("abc", "12345678"));
		assertTrue(ftp.makeDirectory("docs"));
		assertTrue(ftp.changeWorkingDirectory("docs"));
		assertEquals("/docs", ftp.printWorkingDirectory());
		// 13 and 10 are CR and LF and 255 is the top byte value, so any line-ending rewriting or
		// charset change would alter the stored file.
		byte[] data = { 0, 1, 2, (byte) 255, 13, 10 };
		assertTrue(ftp.storeFile("b.bin", new ByteArrayInputStream(data)));
		assertArrayEquals(data, Files.readAllBytes(new File(share, "docs/b.bin").toPath()));
		assertTrue(ftp.changeToParentDirectory());
		FTPFile[] files = ftp.listFiles();
		// The share holds a.txt and docs.
		assertEquals(2, files.length);
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		// A path starting with "/" resolves from the share root, whatever the current directory
		// is.
		assertTrue(ftp.retrieveFile("/a.txt", got));
		assertEquals("hello", got.toString("UTF-8"));
		// A relative target moves the file into docs.
		assertTrue(ftp.rename("a.txt", "docs/c.txt"));
		assertTrue(new File(share, "docs/c.txt").isFile());
		assertTrue(ftp.deleteFile("docs/c.txt"));
		assertTrue(ftp.deleteFile("docs/b.bin"));
		assertTrue(ftp.removeDirectory("docs"));
		assertEquals(0, share.list().length);
		assertTrue(ftp.logout());
		ftp.disconnect();

		// The count 0 is logged in run's finally block, after the session has left the client
		// list.
		assertTrue(awaitLog("Clients connected: 0"));
		// Runs pending main-thread work so the home log view catches up.
		shadowOf(Looper.getMainLooper()).idle();
		String log = ((TextView) home.findViewById(R.id.eshare_log_edittext)).getText().toString();
		for (int id : new int[] { R.string.log_new, R.string.log_login_ok, R.string.log_open,
				R.string.log_create, R.string.log_upload, R.string.log_download, R.string.log_rename,
				R.string.log_delete, R.string.log_quit }) {
			// Formats each message with "@" as its arguments and keeps the text before the first
			// "@", which is the message's fixed lead-in; the log must contain it.
			String word = app.getString(id, "@", "@").split("@")[0];
			assertTrue(word + " in " + log, log.contains(word));
		}
		// One client was connected during the session.
		assertTrue(log, log.contains("Clients connected: 1"));
		assertTrue(log, log.contains(app.getString(R.string.share_start)));
	}

	@Test
	public void refusesWrongCredentialsAndCommandsBeforeLogin() throws Exception {
		start(false, true);
		ftp.connect("127.0.0.1", 6262);
		// sendCommand returns the reply code; before login every file command gets 530.
		assertEquals(530, ftp.sendCommand("LIST"));
		assertEquals(530, ftp.sendCommand("RETR a.txt"));
		assertFalse(ftp.login("abc", "wrong"));
		// The right password with another user also fails.
		assertFalse(ftp.login("other", "12345678"));
		assertTrue(awaitLog(app.getString(R.string.log_login_fail, "other")));
		// After failures, a new USER and PASS on the same connection still succeed.
		assertTrue(ftp.login("abc", "12345678"));
	}

	@Test
	public void withoutAuthAnyUserLogsIn() throws Exception {
		start(false, false);
		// With auth off, neither the name nor the password is checked.
		assertTrue(connect("anyone", "anything"));
	}

	@Test
	public void pathsStayInsideTheShare() throws Exception {
		// This file sits next to the share folder, one level above its root.
		File outside = tmp.newFile("secret.txt");
		start(false, false);
		connect("u", "p");
		// Both ".." and "/../" go above the root, so resolve refuses them and the directory stays
		// "/".
		assertFalse(ftp.changeWorkingDirectory(".."));
		assertFalse(ftp.changeWorkingDirectory("/../"));
		assertEquals("/", ftp.printWorkingDirectory());
		assertFalse(ftp.retrieveFile("../" + outside.getName(), new ByteArrayOutputStream()));
		assertEquals(550, ftp.getReplyCode());
		// STOR outside the share is refused before any file is created.
		assertFalse(ftp.storeFile("../evil.txt", new ByteArrayInputStream(new byte[1])));
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
		assertFalse(ftp.deleteFile("../" + outside.getName()));
		assertTrue(outside.exists());
		// RMD on the root is refused even though the root is empty.
		assertFalse(ftp.removeDirectory("/"));
		assertTrue(share.isDirectory());
	}

	@Test
	public void missingFilesAndUnknownCommandsAreRefused() throws Exception {
		start(false, false);
		connect("u", "p");
		// No PASV was sent, so there is no data socket and the reply is 425.
		assertEquals(425, ftp.sendCommand("LIST"));
		assertFalse(ftp.retrieveFile("nothing.txt", new ByteArrayOutputStream()));
		assertEquals(550, ftp.getReplyCode());
		assertFalse(ftp.changeWorkingDirectory("nowhere"));
		assertFalse(ftp.rename("nothing.txt", "b.txt"));
		// EPSV is not among the handled commands.
		assertEquals(502, ftp.sendCommand("EPSV"));
	}

	@Test
	public void serviceShowsTheAddressAndStopsCleanly() throws Exception {
		// Wifi is on, so the notification shows the device's address.
		ServerService s = start(true, true);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(s.notifyId);
		FrameLayout parent = new FrameLayout(app);
		TextView title = (TextView) n.contentView.apply(app, parent).findViewById(R.id.title);
		// The title is a line break followed by the ftp address and the port.
		assertEquals("\nftp://" + AppConfig.getLocalIp() + ":6262", title.getText().toString());
		assertTrue(s.serverSocket.isBound());
		java.net.ServerSocket socket = s.serverSocket;

		// Destroying the service closes the listening socket, removes the notification and saves
		// "run" as false.
		service.destroy();
		service = null;
		assertTrue(socket.isClosed());
		assertNull(shadowOf(nm).getNotification(s.notifyId));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("run", true));
	}

	@Test
	public void stopTapBringsHomeAndNetworkChangeRewritesTheNotification() throws Exception {
		ServerService s = start(false, false);
		app.sendBroadcast(new Intent("stopFTPShare"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The home screen is brought to the front, not started again.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Host.wifi(true);
		// A connectivity change rebuilds the notification; with auth off, its text is the no-auth
		// message.
		app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = (TextView) shadowOf(nm).getNotification(s.notifyId).contentView
				.apply(app, new FrameLayout(app)).findViewById(R.id.text);
		assertEquals(app.getString(R.string.noauth), text.getText().toString());

		// A shutdown broadcast makes the service stop itself.
		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(s).isStoppedBySelf());
	}

	@Test
	public void serviceStartedWhileSharingIsOffStopsItselfAndCancelsTheAlarm() throws Exception {
		start(false, false);
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// A running service keeps one alarm scheduled.
		assertEquals(1, shadowOf(am).getScheduledAlarms().size());
		AppConfig.serverRunning = false;
		AppConfig.saveSettings(app);
		// the alarm starts a new instance: onCreate, then onStart
		ServiceController<ServerService> next = Robolectric.buildService(ServerService.class).create()
				.startCommand(0, 1);
		// With sharing saved as off, the new instance stops itself, never listens and cancels the
		// alarm.
		assertTrue(shadowOf(next.get()).isStoppedBySelf());
		assertNull(next.get().serverSocket);
		assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
	}
}
