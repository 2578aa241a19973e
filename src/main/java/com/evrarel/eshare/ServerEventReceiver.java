/*
 * Routes broadcasts to the service. The service's own stop action brings HomeActivity to the
 * front. Wi-Fi network-state and connectivity changes refresh the service notification. Device
 * shutdown stops the service.
 */
package com.evrarel.eshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

class ServerEventReceiver extends BroadcastReceiver {
	final ServerService service;

	ServerEventReceiver(ServerService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		if (action.equals(service.stopAction)) {
			// NEW_TASK is needed because the activity is started from a Service context rather
			// than an activity.
			service.startActivity(new Intent(service, HomeActivity.class).addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
			
		} else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			AppConfig.log("network changed");
			service.updateNotification();
			
		} else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			AppConfig.log("connectivity changed");
			service.updateNotification();
			
		} else if (action.equals(Intent.ACTION_SHUTDOWN)) {
			service.stopSelf();
		}
	}

}
