/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.ads.cfg;

public class VideoOption {

	public enum AutoPlayPolicy {
		WIFI, ALWAYS, NEVER
	}

	private final AutoPlayPolicy autoPlayPolicy;
	private final boolean autoPlayMuted;

	private VideoOption(Builder builder) {
		autoPlayPolicy = builder.autoPlayPolicy;
		autoPlayMuted = builder.autoPlayMuted;
	}

	public static class Builder {

		private AutoPlayPolicy autoPlayPolicy = AutoPlayPolicy.ALWAYS;
		private boolean autoPlayMuted;

		public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
			autoPlayPolicy = policy;
			return this;
		}

		public Builder setAutoPlayMuted(boolean muted) {
			autoPlayMuted = muted;
			return this;
		}

		public VideoOption build() {
			return new VideoOption(this);
		}
	}
}
