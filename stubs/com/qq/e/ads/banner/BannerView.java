/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Every request is filled with a plain placeholder ad; the listener is called on the main looper. */
public class BannerView extends FrameLayout {

	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	/**
	 * Always shows a local placeholder and reports success, while the real SDK fetches ads and can
	 * call onNoAD.
	 */
	public void loadAD() {
		removeAllViews();
		TextView ad = new TextView(getContext());
		ad.setText("AD");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(0, 90, 180));
		addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
		new Handler(Looper.getMainLooper()).post(() -> listener.onADReceiv());
	}

	public void destroy() {
		removeAllViews();
	}
}
