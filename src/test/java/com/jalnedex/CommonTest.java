/*
 * Checks Common's static getters: a flag left at -1 reads as 1 and a set value comes back
 * unchanged, and DDZ_CODE_MODE 0 or 1 selects the test or release host for the login and payment
 * callback addresses.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest {

	/**
	 * Statics outlive each test, so these start values are restored for the tests that follow.
	 */
	@After
	public void reset() {
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
		Common.DDZ_CODE_MODE = 1;
	}

	@Test
	public void unsetFlagsGiveDefaultsAndSetFlagsAreKept() {
		assertEquals(1, Common.getAdFlag());
		assertEquals(1, Common.getModuleFlag());
		Common.AD_FLAG = 0;
		Common.MODULE_FLAG = 0;
		assertEquals(0, Common.getAdFlag());
		assertEquals(0, Common.getModuleFlag());
	}

	@Test
	public void codeModePicksTestOrReleaseServer() {
		Common.DDZ_CODE_MODE = 0;
		assertEquals("http://test.studio.example/yf/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://test.studio.example/yf/pay_tp_cb", Common.getCallBackUrl());
		Common.DDZ_CODE_MODE = 1;
		assertEquals("http://game.studio.example/yf/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://game.studio.example/yf/pay_tp_cb", Common.getCallBackUrl());
	}
}
