/*
 * A single Help button laid over the bottom of the activity's content, built once by resume and
 * shown or hidden by toggle. Each toggle posts MSG_SHOW or MSG_HIDE, so the controller learns the
 * new state on the main thread after the change. pause closes an open bar so that it never stays
 * open across a pause.
 */
package com.evrarel.eframe;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The frame's menu bar, opened and closed with the Menu key. Its one item, Help, shows the
 * controller's help. The controller gets message 1 when the bar opens and 0 when it closes.
 */
public class MenuBar implements View.OnClickListener {
	static final int MSG_HIDE = 0;
	static final int MSG_SHOW = 1;

	final Activity activity;
	final FrameController controller;
	Button helpItem;
	boolean showing = false;

	public MenuBar(Activity activity) {
		this.activity = activity;
		// The activity must be a FrameActivity whose controller is already set, because the
		// controller is read only here.
		this.controller = ((FrameActivity) activity).controller;
	}

	// builds the bar over the bottom of the screen the first time the screen resumes
	public void resume() {
		// helpItem doubles as the "built" flag, so later resumes add no second button.
		if (helpItem == null) {
			helpItem = new Button(activity);
			helpItem.setText(R.string.domo_help);
			helpItem.setCompoundDrawablesWithIntrinsicBounds(0, controller.menuIconRes, 0, 0);
			helpItem.setOnClickListener(this);
			helpItem.setVisibility(View.GONE);
			((ViewGroup) activity.findViewById(android.R.id.content)).addView(helpItem,
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	public void pause() {
		if (showing) toggle();
	}

	public void toggle() {
		// Before the first resume there is no button, and toggling changes nothing.
		if (helpItem == null) return;
		showing = !showing;
		helpItem.setVisibility(showing ? View.VISIBLE : View.GONE);
		controller.postMessage(showing ? MSG_SHOW : MSG_HIDE);
	}

	@Override
	public void onClick(View v) {
		// The bar closes before the help shows.
		toggle();
		controller.showHelp();
	}
}
