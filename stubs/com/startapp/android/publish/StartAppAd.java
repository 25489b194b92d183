// Stand-in for the StartApp ad network's SDK: an ad service is not rebuilt here, so this shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	/**
	 * Fetches nothing, unlike the StartApp SDK's loadAd, which requests an ad from the network.
	 */
	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
