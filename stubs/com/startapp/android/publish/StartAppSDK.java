// Stand-in for the StartApp ad network's SDK: an ad service is not rebuilt here, so init does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	/**
	 * Every argument is ignored, unlike the StartApp SDK, which sets itself up with the given ids.
	 */
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
