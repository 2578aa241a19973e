/*
 * Reacts to the auth switch by storing its state in AppConfig.authEnabled, showing or hiding the
 * owner's credentials form to match, and saving settings at once.
 */
package com.evrarel.eshare;

import android.view.View;

import com.evrarel.eframe.DoMoSwitcher;
import com.evrarel.eframe.OnSwitcherChangeListener;

class AuthSwitchListener implements OnSwitcherChangeListener{
	final ShareController owner;
	AuthSwitchListener(ShareController owner){
		this.owner = owner;
	}
	@Override
	public void onSwitcherChanged(DoMoSwitcher switcher, boolean checked, boolean manual) {
		AppConfig.authEnabled = checked;
		owner.authForm.setVisibility(AppConfig.authEnabled?View.VISIBLE:View.GONE);
		AppConfig.saveSettings(owner.activity);
	}
}
