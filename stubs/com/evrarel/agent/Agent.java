package com.evrarel.agent;

import android.content.Context;

/**
 * Stand-in for the analytics agent, an outside service that is not rebuilt here: it lets the
 * screens that start it run, and sends nothing.
 */
public final class Agent {
	private Agent() {
	}

	public static void start(Context context, String appId) {
	}
}
