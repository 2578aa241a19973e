/*
 * Base for a screen's logic, driven by FrameActivity's forwards and by its own handler.
 * postMessage queues an empty message with the given code to a FrameHandler bound to this
 * controller, so work from any thread reaches handleMessage on the main thread. FrameActivity
 * reads menuEnabled, and MenuBar reads menuIconRes.
 */
package com.evrarel.eframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The logic of a frame screen: it gets the activity's life cycle, its clicks and the messages
 * posted to its handler on the main thread.
 */
public abstract class FrameController implements View.OnClickListener {
	public final Activity activity;
	/**
	 * The handler is created together with the controller, so posting works from the constructor
	 * on.
	 */
	protected final Handler handler = new FrameHandler(this);

	// frame options, set by the controller before its layout and menu are built
	protected boolean useFolderCheckbox;
	protected boolean alwaysLargeIcons;
	protected boolean allowNewFolder;
	protected int menuIconRes;
	protected int titleRes;
	protected boolean menuEnabled;

	protected MenuBar menuBar;
	// the view that the menu bar covers while it shows
	protected View menuPanel;

	public FrameController(Activity activity) {
		this.activity = activity;
	}

	public void postMessage(int what) {
		// Returns at once; handleMessage runs later on the main thread, in posting order.
		handler.sendEmptyMessage(what);
	}

	protected void attachMenuEvents() {
		// findViewById finds the panel only once the activity's layout is set, so call this after
		// setContentView.
		menuPanel = activity.findViewById(R.id.main_bottom_menu);
	}

	@Override
	public void onClick(View view) {
		handleClick(view);
	}

	public abstract void init();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void showHelp();

	public abstract void onAction(String id);

	public abstract void onStart();

	public abstract void onStop();

	public abstract void handleClick(View view);

	public abstract void handleMessage(int what, Message msg);

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
