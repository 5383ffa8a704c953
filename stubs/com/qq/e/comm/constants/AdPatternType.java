/* Stand-in for the ad SDK com.qq.e (not served by any registry here): see README. */
package com.qq.e.comm.constants;

public class AdPatternType {

	public static final int NATIVE_PICTURE = 1;
	public static final int NATIVE_VIDEO = 2;
}
