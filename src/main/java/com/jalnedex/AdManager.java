/*
 * Drives banner, interstitial and native express ads through the ad SDK for one Activity.
 * initBannerAndInterstitial stores the context, builds the banner and interstitial, and then
 * creates the static handler. The static show and close methods post message codes to that
 * handler, and AdHandler turns each code into an instance call that uses the stored ctx. The
 * banner is attached once to the activity's content and is then only shown or hidden. The
 * interstitial shows itself when its load succeeds. Each native request builds a new loader and
 * shows the loaded view in a full-screen popup. onDestroy releases whatever has been created.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdManager {
	
	public static final String TAG = "ADManager";
	
	/**
	 * Message codes read by AdHandler. They only need to differ from one another within this
	 * handler.
	 */
	private static final int SHOW_BANNER=1009;
	private static final int SHOW_INTERSTITIAL=1010;
	private static final int CLOSE_BANNER=1011;
	private static final int SHOW_SPLASH=1012;
	private static final int SHOW_NATIVEAD=1013;
	private static final int SHOW_NATIVEAD_TWO=1014;

	/**
	 * Created once in initBannar and reused; showBannar only reloads it.
	 */
	private BannerView banner;
	private InterstitialAD interstitial;
	/**
	 * Replaced by a new NativeExpressAD on every showNativeAd call.
	 */
	private NativeExpressAD nativeExpressAD;
	
	/**
	 * The native view currently shown. onADLoaded destroys the previous one before storing the new
	 * one, and onDestroy destroys whatever is left.
	 */
	private NativeExpressADView nativeExpressADView;
	private YfPopupWindow popupWindow;
	/**
	 * Set by initBannerAndInterstitial and passed by AdHandler to every show call. The init and
	 * show paths cast it to Activity, so it must be one.
	 */
	private Context ctx;
	private FrameLayout bannerContainer;
	private ViewGroup nativeContainer;
	/**
	 * Lazily created instance returned by getInstance.
	 */
	private static AdManager adsManager = null;
	/**
	 * Static so that the static show and close methods can post to it. It stays null until
	 * initBannerAndInterstitial runs, so those methods must not be called before then.
	 */
	private static Handler handler = null;
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static AdManager getInstance(){
		if(adsManager==null){
			adsManager = new AdManager();
		}
		return adsManager;
	}

	/**
	 * The no-argument Handler constructor binds to the Looper of the creating thread. Every
	 * request therefore runs on the thread that called initBannerAndInterstitial, whichever thread
	 * posted the message.
	 */
	private class AdHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {			
			switch(msg.what){
				case SHOW_BANNER:
					showBannar(ctx);
					break;
				case SHOW_SPLASH:
					showSplash();
					break;	
				case SHOW_INTERSTITIAL:
					showInsert(ctx);
					break;	
				case CLOSE_BANNER:
					closeBanner();
					break;
				case SHOW_NATIVEAD:
					showNativeAd(ctx);
					break;
				// Takes the same path as SHOW_NATIVEAD.
				case SHOW_NATIVEAD_TWO:
					showNativeAd(ctx);
					break;
			}
		}
	}
	
	
	/**
	 * Posts only when Common.getAdFlag() returns exactly 1, which is the case while AD_FLAG is
	 * still unset.
	 */
	public static void showBannerStatic(){
		if (Common.getAdFlag() == 1) {
			Message msg=new Message();  
			msg.what=SHOW_BANNER;  
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Unlike the banner, interstitial and close requests, the splash and both native requests are
	 * posted without checking the ad flag.
	 */
	public static void showSplashStatic(){
		Message msg=new Message();  
		msg.what=SHOW_SPLASH;  
		handler.sendMessage(msg);
	}
	
	public static void showInsertStatic(){
		if (Common.getAdFlag() == 1) {
			Message msg=new Message();  
			msg.what=SHOW_INTERSTITIAL;  
			handler.sendMessage(msg);	
		}
	}

	public static void showNativeStatic(){
		Message msg=new Message();
		msg.what=SHOW_NATIVEAD;
		handler.sendMessage(msg);
	}
	
	public static void showNativeStaticTwo(){
		Message msg=new Message();
		msg.what=SHOW_NATIVEAD_TWO;
		handler.sendMessage(msg);
	}
	
	public static void closeBannerStatic(){
		if (Common.getAdFlag() == 1) {
			Message msg=new Message();
			msg.what=CLOSE_BANNER;
			handler.sendMessage(msg);
		}
	}
	/**
	 * Both ads are built before the handler exists. Since no message can be posted until handler
	 * is set, no queued request can reach an uninitialised banner or interstitial.
	 */
	public void initBannerAndInterstitial(Context context) {
		ctx=context;
		initBannar(context);
		initInsert(context);
		initNative(ctx);
		handler=new AdHandler();
	}
	

    private void initNative(Context context){
    	
    }

	/**
	 * The banner is overlaid on the activity's content: the container is 820 px wide, wraps its
	 * content in height and is pinned to the bottom centre.
	 */
	public void initBannar(Context context){
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(820, ViewGroup.LayoutParams.WRAP_CONTENT);
	    bannerContainer = new FrameLayout(context);
	    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	    ((Activity)context).addContentView(bannerContainer, params);
	    
	    // The banner view is placed in bannerContainer right away but requests no ad until
	    // showBannar calls loadAD.
	    banner = new BannerView((Activity)context, ADSize.BANNER, 
					Common.PLATFORM_AD_ID, Common.BANNER_ID);
		banner.setRefresh(30);
		// Load results are only logged; nothing here changes the container's visibility.
		banner.setADListener(new AbstractBannerADListener() {
				@Override
				public void onNoAD(AdError error) {
					Log.i("AD_DEMO", "BannerNoADCode=" + error.getErrorCode());
				}
				@Override
				public void onADReceiv() {
					Log.i("AD_DEMO", "ONBannerReceive");
				}
			});
	    bannerContainer.addView(banner);
	}
	
	
	
	
	/**
	 * Only constructs the ad. Its listener is set and the request is made in showInsert.
	 */
	public void initInsert(Context context){
		interstitial = new InterstitialAD((Activity)context, 
				Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID);

	}
	
	public void showSplash(){
		  Log.d(TAG, "on show splash");
	}
	
	
	/**
	 * Hides the banner without removing or destroying it, so a later showBannar reveals the same
	 * view. INVISIBLE keeps its space in the overlay layout.
	 */
	public void closeBanner(){
		  Log.d(TAG, "on close banner");
		if (bannerContainer!=null) {
		  bannerContainer.setVisibility(View.INVISIBLE);		  
		}

	}
	
	public void showBannar(Context context){
		  Log.d(TAG, "on show banner");
		  // bannerContainer is null only before initBannar has run.
		  if(bannerContainer==null){
			  Log.d(TAG, "on show banner bannerContainer is null"); 
			  return ;
		  }	  
		  
		  bannerContainer.setVisibility(View.VISIBLE);
	  
		  // Each call requests a fresh ad for the banner view that is already attached.
		  banner.loadAD();
		  
		  Log.d(TAG, "on show banner end");

	}
	
	/**
	 * Every call installs a new listener, replacing the previous one, and then loads. The ad is
	 * shown only from onADReceive, so nothing appears until a load succeeds, and a failure is only
	 * logged.
	 */
	public void showInsert(Context context) {
		interstitial.setADListener(new AbstractInterstitialADListener() {

			@Override
			public void onNoAD(AdError error) {
				Log.i(
						"AD_DEMO",
						String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
								error.getErrorCode(), error.getErrorMsg()));
			}

			@Override
			public void onADReceive() {
				interstitial.show();
			}
		});
		interstitial.loadAD();
		Log.d(TAG, "on show insert");
	}
	
	/**
	 * Shared by every native ad whose pattern type is NATIVE_VIDEO. Most callbacks log the
	 * player's state through getVideoInfo.
	 */
	private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

		@Override
		public void onVideoInit(NativeExpressADView nativeExpressADView) {
			// getVideoInfo returns null when the bound data has no VideoPlayer, and string
			// concatenation then logs "null".
			Log.i(TAG, "onVideoInit: "
					+ getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoLoading(NativeExpressADView nativeExpressADView) {
			Log.i(TAG, "onVideoLoading");
		}

		@Override
		public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
			Log.i(TAG, "onVideoReady");
		}

		@Override
		public void onVideoStart(NativeExpressADView nativeExpressADView) {
			Log.i(TAG, "onVideoStart: "
					+ getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoPause(NativeExpressADView nativeExpressADView) {
			Log.i(TAG, "onVideoPause: "
					+ getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoComplete(NativeExpressADView nativeExpressADView) {
			Log.i(TAG, "onVideoComplete: "
					+ getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
		}

		@Override
		public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
			Log.i(TAG, "onVideoError");
		}
		
		@Override
		public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
			Log.i(TAG, "onVideoPageOpen");
		}

		@Override
		public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
			Log.i(TAG, "onVideoPageClose");
		}
	};
	
    /**
     * Builds a new loader on each call, sized full width with automatic height, and asks for one
     * ad. Everything visible happens later, in onADLoaded.
     */
    public void showNativeAd(Context context){
    	Log.d(TAG, "showNativeAd");

    	nativeExpressAD = new NativeExpressAD((Activity) context, new com.qq.e.ads.nativ.ADSize(com.qq.e.ads.nativ.ADSize.FULL_WIDTH,com.qq.e.ads.nativ.ADSize.AUTO_HEIGHT), Common.PLATFORM_AD_ID, Common.NATIVE_ID, new NativeExpressAD.NativeExpressADListener() {
			@Override
			public void onADLoaded(List<NativeExpressADView> adList) {
				Log.i(TAG, "onNativeADLoaded: " + adList.size());
				// The previous ad view is destroyed and its popup dismissed before they are replaced,
				// so only one native view and popup stay alive.
				if (nativeExpressADView != null){
					nativeExpressADView.destroy();
				}
				if (popupWindow != null){
					popupWindow.dismiss();
				}
				// Each loaded ad gets a newly inflated layout and a popup that matches the parent
				// in both directions.
				View view= LayoutInflater.from(ctx).inflate(R.layout.native_layout,null);
				popupWindow = new YfPopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
				popupWindow.setContext(ctx);
				popupWindow.setTouchable(true);
				// The container comes from the fresh layout, so the visibility and removeAllViews
				// checks below only take effect if the layout itself starts hidden or with
				// children.
				nativeContainer = view.findViewById(R.id.container);
				if(nativeContainer.getVisibility()!=View.VISIBLE){
					nativeContainer.setVisibility(View.VISIBLE);
				}

				if (nativeContainer.getChildCount() > 0) {
					nativeContainer.removeAllViews();
				}
				// Only the first view is used, matching the single ad requested by loadAD(1).
				nativeExpressADView = adList.get(0);
				Log.i(TAG, "onNativeADLoaded, video info: " + getAdInfo(nativeExpressADView)+",visiable:"+nativeContainer.getVisibility());
				// The media listener is attached only to video ads.
				if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
					nativeExpressADView.setMediaListener(mediaListener);
				}
				Log.i(TAG, "nativeExpressADView11 width:" + nativeExpressADView.getWidth()+",higth:"+nativeExpressADView.getHeight()+",visiable:"+nativeExpressADView.getVisibility());
				nativeContainer.addView(nativeExpressADView);
				nativeContainer.setVisibility(View.VISIBLE);
				Log.i(TAG, "nativeExpressADView width:" + nativeExpressADView.getWidth()+",higth:"+nativeExpressADView.getHeight()+",visiable:"+nativeExpressADView.getVisibility());
				Log.i(TAG, "visiable width:" + nativeContainer.getWidth()+",higth:"+nativeContainer.getHeight()+",visiable:"+nativeContainer.getVisibility());
				// The popup is anchored to bannerContainer's window at the top-left corner, so
				// initBannar must already have run. render is called only after the view is
				// attached and the popup is showing.
				popupWindow.showAtLocation(bannerContainer, Gravity.NO_GRAVITY,0,0);
				nativeExpressADView.render();
			}

			@Override
			public void onRenderFail(NativeExpressADView view) {
				Log.i(TAG, "onNativeRenderFail");
			}

			@Override
			public void onRenderSuccess(NativeExpressADView view) {
				Log.i(TAG, "onNativeRenderSuccess");
			}

			@Override
			public void onADExposure(NativeExpressADView view) {
				Log.i(TAG, "onNativeADExposure");
			}

			@Override
			public void onADClicked(NativeExpressADView view) {
				Log.i(TAG, "onNativeADClicked");
			}

			@Override
			public void onADClosed(NativeExpressADView view) {
				Log.i(TAG, "onNativeADClosed");
				// Clears and hides the container but leaves the popup open. The popup is dismissed
				// only when the next ad loads or when onDestroy runs.
				if (nativeContainer != null && nativeContainer.getChildCount() > 0) {
					nativeContainer.removeAllViews();
					nativeContainer.setVisibility(View.GONE);
				}
			}

			@Override
			public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
				Log.i(TAG, "onNativeADLeftApplication");
			}

			@Override
			public void onADOpenOverlay(NativeExpressADView view) {
				Log.i(TAG, "onNativeADOpenOverlay");
			}

			@Override
			public void onADCloseOverlay(NativeExpressADView view) {
				Log.i(TAG, "onNativeADCloseOverlay");
			}

			@Override
			public void onNoAD(AdError adError) {
						Log.i(
								TAG,
								String.format("onNoNativeAD, error code: %d, error msg: %s",
										adError.getErrorCode(), adError.getErrorMsg()));
			}
		});
		// Video ads autoplay only on Wi-Fi and start muted.
		nativeExpressAD.setVideoOption(new VideoOption.Builder()
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI,ALWAYS,NEVER
				.setAutoPlayMuted(true)
				.build());
		nativeExpressAD.loadAD(1);
		Log.d(TAG, "on showNativeAd");
	}
	
	
	
	/**
	 * Destroys the banner, the interstitial and the native ad view, and dismisses the native ad's
	 * popup.
	 */
	public void onDestroy(){
		// Each item is null-checked because the native view and popup exist only after an ad has
		// loaded, and the banner and interstitial only after init.
		if(banner!=null){
			banner.destroy();
		}				    
		if(interstitial!=null){
			interstitial.destroy();
		}
		if(nativeExpressADView!=null){
			nativeExpressADView.destroy();
		}
		if(popupWindow!=null){
			popupWindow.dismiss();
		}
	}

	private int changeDensity(Context context, int px) {
		float density=context.getResources().getDisplayMetrics().density;
		return (int)((px*density)/2+0.5f);
	}
	
	/**
	 * Returns null when there is no player; otherwise it returns a single brace-wrapped string of
	 * state, duration and position.
	 */
	private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
		if (videoPlayer != null) {
			StringBuilder videoBuilder = new StringBuilder();
			videoBuilder.append("{")
					.append("state:")
					.append(videoPlayer.getVideoState())
					.append(",")
					.append("duration:")
					.append(videoPlayer.getDuration())
					.append(",")
					.append("position:")
					.append(videoPlayer.getCurrentPosition())
					.append("}");
			return videoBuilder.toString();
		}
		return null;
	}

	/**
	 * Returns null when no data is bound. Video info is appended only for NATIVE_VIDEO ads, and
	 * that part can itself read null.
	 */
	private String getAdInfo(NativeExpressADView nativeExpressADView) {
		AdData adData = nativeExpressADView.getBoundData();
		if (adData != null) {
			StringBuilder infoBuilder = new StringBuilder();
			infoBuilder.append("title:")
					.append(adData.getTitle())
					.append(",")
					.append("desc:")
					.append(adData.getDesc())
					.append(",")
					.append("patternType:")
					.append(adData.getAdPatternType());

			if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO){
				infoBuilder
						.append(", video info: ")
						.append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
			}
			return infoBuilder.toString();
		}
		return null;
	}
}
