package com.elrinix.stats;

import android.content.Context;

// facade implementation
public class StatsFacade {

	// singleton implementation
	private static final SessionManager instance = new SessionManager();

	public static int startSession(Context context) {
		return instance.startSession(context);
	}

	public static int endSession(Context context) {
		return instance.endSession(context);
	}
}
