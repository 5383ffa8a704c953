/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
