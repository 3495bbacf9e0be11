// Google Analytics v3 stand-in: the app's one tracker logs each hit instead of sending it.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
	private static EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void send(Map<String, String> params) {
		Log.i("GAv3", "hit " + params);
	}
}
