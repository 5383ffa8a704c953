/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Every request is filled; show() opens a dialog that holds a plain placeholder ad. */
public class InterstitialAD {

	private final Activity activity;
	private AbstractInterstitialADListener listener;
	private Dialog dialog;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports success without fetching anything, while the real SDK requests an ad and may
	 * call onNoAD.
	 */
	public void loadAD() {
		AbstractInterstitialADListener current = listener;
		new Handler(Looper.getMainLooper()).post(() -> current.onADReceive());
	}

	public void show() {
		TextView ad = new TextView(activity);
		ad.setText("AD");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.BLACK);
		ad.setBackgroundColor(Color.rgb(255, 200, 0));
		dialog = new Dialog(activity);
		dialog.setContentView(ad);
		dialog.show();
	}

	public void destroy() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
