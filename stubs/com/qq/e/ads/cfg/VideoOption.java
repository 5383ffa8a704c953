/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.cfg;

public class VideoOption {

	public enum AutoPlayPolicy {
		WIFI, ALWAYS, NEVER
	}

	/**
	 * Setters here store nothing, unlike the real builder.
	 */
	public static class Builder {

		public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
			return this;
		}

		public Builder setAutoPlayMuted(boolean muted) {
			return this;
		}

		public VideoOption build() {
			return new VideoOption();
		}
	}
}
