/*
 * Puts the activity's title into the bar, which must be a TextView; call init after the title is
 * set.
 */
package com.evrarel.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * The title bar at the top of a screen: it shows the activity's label.
 */
public class HeaderBar {
	final Activity activity;
	final View bar;

	public HeaderBar(Activity activity, View bar) {
		this.activity = activity;
		this.bar = bar;
	}

	public void init() {
		((TextView) bar).setText(activity.getTitle());
	}
}
