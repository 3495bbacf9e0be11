// AdBuddiz SDK stand-in: there is no ad service, so showing an ad only logs it.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz {
	public static void showAd(Activity activity) {
		Log.i("AdBuddiz", "showAd");
	}
}
