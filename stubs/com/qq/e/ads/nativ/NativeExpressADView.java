/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;

/** A plain placeholder ad with a close button; its close click calls onADClosed. */
public class NativeExpressADView extends FrameLayout {

	private final NativeExpressAD.NativeExpressADListener listener;
	private final boolean video;
	private NativeExpressMediaListener mediaListener;
	private boolean playing;

	private final AdData.VideoPlayer videoPlayer = new AdData.VideoPlayer() {
		public int getVideoState() {
			return playing ? 1 : 0;
		}

		public int getDuration() {
			return 0;
		}

		public int getCurrentPosition() {
			return 0;
		}
	};

	private final AdData data = new AdData() {
		public String getTitle() {
			return "AD";
		}

		public String getDesc() {
			return video ? "video" : "picture";
		}

		public int getAdPatternType() {
			return video ? AdPatternType.NATIVE_VIDEO : AdPatternType.NATIVE_PICTURE;
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(Class<T> type) {
			return video && type == AdData.VideoPlayer.class ? (T) videoPlayer : null;
		}
	};

	NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, boolean video) {
		super(context);
		this.listener = listener;
		this.video = video;
		TextView ad = new TextView(context);
		ad.setText("AD");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(video ? Color.rgb(150, 0, 120) : Color.rgb(0, 130, 60));
		addView(ad);
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(v -> listener.onADClosed(this));
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
	}

	public AdData getBoundData() {
		return data;
	}

	public void setMediaListener(NativeExpressMediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	/**
	 * Always reports render success and, whenever a media listener is set, even for a picture ad,
	 * fires onVideoInit and onVideoStart at once, while the real SDK reports actual rendering and
	 * playback.
	 */
	public void render() {
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onRenderSuccess(this);
			if (mediaListener != null) {
				mediaListener.onVideoInit(this);
				playing = true;
				mediaListener.onVideoStart(this);
			}
		});
	}

	public void destroy() {
		removeAllViews();
	}
}
