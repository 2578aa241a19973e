/*
 * Forwards the activity's life cycle, results and Menu key to the FrameController in the
 * controller field. The subclass creates that controller after super.onCreate, so every forward
 * checks it for null. Start and resume reach the controller after the platform's own work. Pause,
 * stop and destroy reach it before, so the controller still sees a fully set up activity.
 */
package com.evrarel.eframe;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Base of the frame's screens: passes the life cycle, results and the Menu key to the controller,
 * which the subclass creates after super.onCreate.
 */
public class FrameActivity extends Activity {
	protected FrameController controller;

	@Override
	protected void onStart() {
		super.onStart();
		if (controller != null) controller.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (controller != null) controller.onResume();
	}

	@Override
	protected void onPause() {
		if (controller != null) controller.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (controller != null) controller.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (controller != null) controller.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (controller != null) controller.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Menu key is consumed only when the controller enables the menu and has a menu bar;
		// otherwise it gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU && controller != null && controller.menuEnabled
				&& controller.menuBar != null) {
			controller.menuBar.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
