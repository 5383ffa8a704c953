/*
 * Starts MainActivity under Robolectric and makes AdManager's static calls as the game does, then
 * checks the banner container, dialogs, popup and log lines that the fake ad classes produce.
 * Those classes deliver their callbacks by posting to the main looper, so each call is followed by
 * idle() before anything is asserted.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.qq.e.ads.banner.BannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity and makes the calls that the game makes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own created activity with
	 * the banner container already attached.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

	@After
	public void resetFlag() {
		Common.AD_FLAG = -1;
	}

	/**
	 * Runs every task queued on the main looper, where the ad callbacks wait.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private FrameLayout bannerContainer() {
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The banner container is expected to be the last child of the content frame, so any view
		// added after it would break this lookup.
		return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
	}

	private static boolean logged(String message) {
		// A prefix match is used because messages such as the video init line carry state text
		// after the given start.
		return ShadowLog.getLogsForTag(AdManager.TAG).stream().anyMatch(l -> l.msg.startsWith(message));
	}

	@Test
	public void gameCallsShowAndCloseAdsThenDestroyDropsBanner() {
		FrameLayout container = bannerContainer();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		assertEquals(820, params.width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		BannerView banner = (BannerView) container.getChildAt(0);

		AdManager.showBannerStatic();
		idle();
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(1, banner.getChildCount());

		AdManager.closeBannerStatic();
		idle();
		assertEquals(View.INVISIBLE, container.getVisibility());

		AdManager.showInsertStatic();
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The count is checked again after the native and splash calls, to show that they open no
		// dialog and that splash is logged.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		AdManager.showNativeStatic();
		AdManager.showNativeStaticTwo();
		AdManager.showSplashStatic();
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(logged("on show splash"));

		controller.destroy();
		// An emptied banner shows that destroying the activity reached BannerView.destroy through
		// AdManager.onDestroy.
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void adFlagZeroShowsNoAds() {
		Common.AD_FLAG = 0;
		AdManager.showBannerStatic();
		AdManager.showInsertStatic();
		idle();
		assertEquals(0, ((ViewGroup) bannerContainer().getChildAt(0)).getChildCount());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void nativeAdShowsInPopupAndCloseEmptiesIt() {
		AdManager.showNativeStatic();
		idle();
		PopupWindow popup = shadowOf(controller.get().getApplication()).getLatestPopupWindow();
		assertTrue(popup instanceof YfPopupWindow && popup.isShowing());
		ViewGroup nativeContainer = popup.getContentView().findViewById(R.id.container);
		assertEquals(1, nativeContainer.getChildCount());
		assertTrue(logged("onVideoInit: {state:"));

		ViewGroup ad = (ViewGroup) nativeContainer.getChildAt(0);
		// Child 1 is the close button that NativeExpressADView adds after its text; clicking it
		// calls onADClosed, which must empty and hide the container.
		assertTrue(ad.getChildAt(1).performClick());
		assertEquals(0, nativeContainer.getChildCount());
		assertEquals(View.GONE, nativeContainer.getVisibility());
	}
}
