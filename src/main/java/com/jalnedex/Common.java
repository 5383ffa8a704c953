/*
 * Holds the app's static configuration: game and platform ids, ad and module switches, ad unit
 * ids, and server endpoints. getAdFlag and getModuleFlag resolve the runtime flags, falling back
 * to defaults while a flag is negative; AdManager checks getAdFlag before its banner, interstitial
 * and close requests. Each endpoint getter indexes a two-entry test/release array with
 * DDZ_CODE_MODE, so every address follows that one switch. The fields are public, static and
 * mostly non-final, so any caller can change them at runtime.
 */
package com.jalnedex;

public class Common {

    /**
     * 游戏appid
     */
    public static  int APP_ID=24;
    /**
     * 游戏平台id
     */
    public static int PLAFORM_ID=10;
    /**
     * 商店类型
     */
    public static int STORE_TYPE=2;
    
    /**
     * 退出提示类型
     */
    public static int EXIT_TYPE=1;
    
    
    /**
     * 广告默认启动参数 1表示开启广告
     */
    public static int DEFAULT_AD_FLAG=1;
    
    /**
     * 功能默认启动参数
     */
    public static int DEFAULT_MODULE_FLAG=1;
    
     
    /**
     * -1 means unset. getAdFlag and getModuleFlag treat any negative value as unset and return
     * the defaults.
     */
    public static int AD_FLAG=-1;
    public static int MODULE_FLAG=-1;
    public static String textException = "";
    
    /** 广告配置平台信息*/
    
    public static final String PLATFORM_AD_ID="YOUR_AD_APP_ID";

    /**
     * Ad unit ids that AdManager passes, together with PLATFORM_AD_ID, to its banner, interstitial
     * and native constructors.
     */
    public static final String BANNER_ID="YOUR_BANNER_POS_ID";
    public static final String INTERSTITIAL_ID="YOUR_INTERSTITIAL_POS_ID";
    public static final String SPLASH_ID="YOUR_SPLASH_POS_ID";
    public static final String NATIVE_ID="YOUR_NATIVE_POS_ID";
    public static final String SPLASH_AD_DESC="休闲游戏首选";
    
    /***************登陆接口配置*******************/
    /**
     * 地址选择：0测试服，1正式服
     */
    public static int DDZ_CODE_MODE=1;
    /**
     * Returned by getDebugMode.
     */
    public static int DEBUG_MODE=0;
    /**
     * Its value is the index into each address pair below, so it must be 0 or 1. Any other value
     * makes the address getters throw ArrayIndexOutOfBoundsException.
     */
    public static int getCodeMode(){
    	return DDZ_CODE_MODE;
    }
    
    public static int getDebugMode(){
    	return DEBUG_MODE;
    }
    /**
     * 测试服登陆验证接口
     */
    private static final String LOGIN_ADDRESS_TEST = "http://test.studio.example/yf/get_tp_user_info";
    /**
     * 正式服登陆验证接口
     */
    private static final String LOGIN_ADDRESS_RELEASE = "http://game.studio.example/yf/get_tp_user_info";
    /**
     * 公告配置
     */
    private static final String NOTICE_ADDRESS_TEST = "http://test.studio.example/yf/get_notice";
    private static final String NOTICE_ADDRESS_RELEASE = "http://game.studio.example/yf/get_notice";
    /**
     * 异常处理接口
     */
    private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.studio.example/yf/event";
    private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "http://game.studio.example/yf/event";
    /**
     * 充值回调地址接口
     */
    private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.studio.example/yf/pay_tp_cb";
    private static final String PAY_CALLBACK_ADDRESS_RELEASE = "http://game.studio.example/yf/pay_tp_cb";

    /**
     * Each array holds the test address at index 0 and the release address at index 1, matching
     * the DDZ_CODE_MODE values.
     */
    private static final String[] LOGIN_ADDR = { LOGIN_ADDRESS_TEST,LOGIN_ADDRESS_RELEASE};
    private static final String[] NOTICE_ADDR= {NOTICE_ADDRESS_TEST,NOTICE_ADDRESS_RELEASE};
    private static final String[] EXCEPTION_ADDR= {EXCEPTION_HANDLE_ADDRESS_TEST,EXCEPTION_HANDLE_ADDRESS_RELEASE};
    private static final String[] CALLBACK_ADDR = { PAY_CALLBACK_ADDRESS_TEST,PAY_CALLBACK_ADDRESS_RELEASE};
    
    /**
     * The mode is read on every call, so changing DDZ_CODE_MODE at runtime switches the server for
     * all later calls.
     */
    public static String getLoginAddr(){
    	return LOGIN_ADDR[getCodeMode()];
    }
    
    public static String getNoticeAddr(){
    	return NOTICE_ADDR[getCodeMode()];
    }
    
    public static String getExceptionAddr(){
    	return EXCEPTION_ADDR[getCodeMode()];
    }
    
    /**
     * A plain static holder shared by every caller, with no synchronisation.
     */
    public static void setTextException(String text){
    	textException = text;
    }
    
    public static String getTextException(){
    	return textException;
    }

    public static String getCallBackUrl() {
        return CALLBACK_ADDR[getCodeMode()];
    }
    
    /**
     * Example: AD_FLAG of -1 returns DEFAULT_AD_FLAG (1), so ads are on until set. 0 or a positive
     * AD_FLAG such as 2 is returned as is, and the AdManager callers then skip showing because they
     * check for exactly 1.
     */
    public static int getAdFlag(){
    	if (AD_FLAG>=0) {
			return AD_FLAG;
		}
    	return DEFAULT_AD_FLAG;
    }
    
    /**
     * Follows the same rule as getAdFlag: a MODULE_FLAG of -1 gives DEFAULT_MODULE_FLAG (1), while
     * 0 returns 0.
     */
    public static int getModuleFlag(){
    	if (MODULE_FLAG>=0) {
			return MODULE_FLAG;
		}
		return DEFAULT_MODULE_FLAG;
    }
}
