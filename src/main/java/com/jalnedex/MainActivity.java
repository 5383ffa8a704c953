/*
 * Ties the AdManager singleton to the activity lifecycle: banner and interstitial set up on
 * create, and its cleanup runs before destroy.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.getInstance().initBannerAndInterstitial(this);
	}

	@Override
	protected void onDestroy() {
		AdManager.getInstance().onDestroy();
		super.onDestroy();
	}
}
