/*
 * Holds the app-wide static settings and helpers for the FTP sharing service. The settings are
 * credentials, save path, storage, auth and running flags; saveSettings and loadSettings keep them
 * in default SharedPreferences, and settingsNotLoaded stays true until loadSettings runs.
 * appendLog builds a newest-first log and broadcasts updateIntent through the service instance.
 * The other helpers pick a local IP, check connectivity and show or dismiss dialogs.
 */
package com.evrarel.eshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evrarel.eframe.BaseConfig;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class AppConfig extends BaseConfig {
	/**
	 * Newest entry first; saveSettings empties it when the server is flagged as stopped.
	 */
	public static StringBuffer logBuffer = new StringBuffer();
	/**
	 * Broadcast after every appendLog so any registered screen can redraw the log.
	 */
	public static final Intent updateIntent = new Intent().setAction("eshare_update");
	
	// the username/password to login ftp server
	public static String username = "";
	public static String password = "";
	public static String savePath = defaultPath;
	public static boolean useCardStorage = true;
	public static boolean authEnabled = false;
	// server is running
	public static boolean serverRunning = false;
	
	/**
	 * Only loadSettings sets this to false.
	 */
	public static boolean settingsNotLoaded = true;
	
	public static ProgressDialog showProgress(Activity activity, String title, String message)
	{
		// A null or empty message falls back to the loading_text resource.
		if (TextUtils.isEmpty(message))
			message = activity.getString(R.string.loading_text);
			
		return ProgressDialog.show(activity, title, message);
	}
	
	// prefers a private LAN address (192.168.x.x or 172.16-31.x.x), else the last non-loopback one
	public static final String getLocalIp()
	{
		String localIp = null;
	    try {
	        Enumeration<NetworkInterface> nis =
	            NetworkInterface.getNetworkInterfaces();
	        while (nis.hasMoreElements()) {
	            NetworkInterface ni = nis.nextElement();
	            Enumeration<InetAddress> ias = ni.getInetAddresses();
	            while (ias.hasMoreElements()) {
	                InetAddress ia = ias.nextElement();
	                if (!ia.isLoopbackAddress()) {
	                    localIp = ia.getHostAddress();
	                    log(localIp);
	                    if(localIp.startsWith("192.168")) {
	                    	return localIp;
	                    }else if (localIp.startsWith("172.")) {
							// Builds each prefix from 172.16. through 172.31. The trailing dot
							// stops 172.160.x.x from matching as 172.16.
							for(int i = 16; i < 32 ; i++) {
								if(localIp.startsWith(concat("172.", i, "."))) {
									return localIp;
								}
							}
						}
	                }
	            }
	        }
	    } catch (SocketException e) {
	    	log(e);
	    }
	    return localIp;
	}
	
	/**
	 * Swallows any failure from dismiss, for example when the dialog's window is already gone.
	 */
	public static void dismissDialog(Dialog dialog) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void appendLog(String str) {
		try {
			// Inserting at index 0 keeps the newest line at the top.
			logBuffer.insert(0, str + "\n");
			// Any exception from this call is swallowed, so logging never fails the caller.
			ServerService.getInstance().sendBroadcast(updateIntent);
		} catch (Exception ignored) {
		}
	}
	
	public static boolean checkNetwork(Activity activity, boolean alert) {
		ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		
		// Without alert, or when connected, returns the plain connected state. Only a disconnected
		// check with alert set reaches the dialog.
		if (!alert || (info != null && info.isConnected()))
			return info != null && info.isConnected();

		AlertDialog.Builder netAlertDialog = new AlertDialog.Builder(activity);
		// The cancel-labelled button only closes the dialog; the setting button opens the wireless
		// settings.
		netAlertDialog.setTitle(R.string.network_disconnect_title)
			.setMessage(R.string.network_disconnect_msg)
			.setPositiveButton(android.R.string.cancel, null)
			.setNegativeButton(R.string.setting, new WirelessSettingsListener(activity));
		netAlertDialog.show();

		return false;
	}
	
	public static void saveSettings(Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		
		editor.putString("username", AppConfig.username);
		editor.putString("password", AppConfig.password);
		editor.putString("path", AppConfig.savePath);
		
		editor.putBoolean("card", AppConfig.useCardStorage);
		editor.putBoolean("auth", AppConfig.authEnabled);
		editor.putBoolean("run", AppConfig.serverRunning);
		
		log("save RUN_FLAG:" + AppConfig.serverRunning);
		// commit writes synchronously before returning.
		editor.commit();
		// The log survives only while the server is flagged as running.
		if(!AppConfig.serverRunning) logBuffer.setLength(0);
	}
	
	public static void loadSettings(Context context) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		
		// These defaults match the field initializers, so a first run keeps the built-in values.
		username = pref.getString("username", "");
		password = pref.getString("password", "");
        savePath = pref.getString("path", defaultPath);
        
        useCardStorage = pref.getBoolean("card", true);
        authEnabled = pref.getBoolean("auth", false);
        serverRunning = pref.getBoolean("run", false);
        
        log("load RUN_FLAG:" + AppConfig.serverRunning);
        settingsNotLoaded = false;
	}
	
	public static final boolean isWifiConnected(Context context)
	{
		NetworkInfo[] networkInfos;
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (connectivityManager != null)
	    {
	      networkInfos = connectivityManager.getAllNetworkInfo();
	      if (networkInfos != null)
	      {
			for (int i = 0; i < networkInfos.length; i++)
			{
				// Matches by the type name WIFI and returns on the first connected one. A null
				// manager or null array gives false.
				if ((networkInfos[i].getTypeName().equals("WIFI")) && (networkInfos[i].isConnected()))
					return true;
			}
	      }
	    }
	    
	    return false;
	}
}
