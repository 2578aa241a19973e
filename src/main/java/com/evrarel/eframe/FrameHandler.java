/*
 * Binds to the main looper whatever thread creates it. Each message's code and the message itself
 * therefore reach the controller's handleMessage on the main thread.
 */
package com.evrarel.eframe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Passes each message on the main thread to the controller's handleMessage.
 */
class FrameHandler extends Handler {
	final FrameController controller;

	FrameHandler(FrameController controller) {
		super(Looper.getMainLooper());
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		controller.handleMessage(msg.what, msg);
	}
}
