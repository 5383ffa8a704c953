/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

	public abstract void onNoAD(AdError error);

	public abstract void onADReceiv();
}
