/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Every request is filled; ads loaded after setVideoOption are video ads. */
public class NativeExpressAD {

	public interface NativeExpressADListener {

		void onADLoaded(List<NativeExpressADView> adList);

		void onRenderFail(NativeExpressADView view);

		void onRenderSuccess(NativeExpressADView view);

		void onADExposure(NativeExpressADView view);

		void onADClicked(NativeExpressADView view);

		void onADClosed(NativeExpressADView view);

		void onADLeftApplication(NativeExpressADView view);

		void onADOpenOverlay(NativeExpressADView view);

		void onADCloseOverlay(NativeExpressADView view);

		void onNoAD(AdError error);
	}

	private final Activity activity;
	private final NativeExpressADListener listener;
	private VideoOption videoOption;

	public NativeExpressAD(Activity activity, ADSize size, String appId, String posId,
			NativeExpressADListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void setVideoOption(VideoOption videoOption) {
		this.videoOption = videoOption;
	}

	/**
	 * Builds count placeholder views locally and always reports them loaded, while the real SDK
	 * requests ads from its server and may call onNoAD.
	 */
	public void loadAD(int count) {
		List<NativeExpressADView> ads = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			ads.add(new NativeExpressADView(activity, listener, videoOption != null));
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded(ads));
	}
}
