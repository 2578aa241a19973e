/*
 * Dialog button listener that opens the system wireless settings from the given activity.
 * checkNetwork attaches it to the settings button of its no-network dialog so the user can turn
 * networking on.
 */
package com.evrarel.eshare;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	
	WirelessSettingsListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
