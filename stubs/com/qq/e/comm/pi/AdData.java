/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.comm.pi;

public interface AdData {

	interface VideoPlayer {

		int getVideoState();

		int getDuration();

		int getCurrentPosition();
	}

	String getTitle();

	String getDesc();

	int getAdPatternType();

	<T> T getProperty(Class<T> type);
}
