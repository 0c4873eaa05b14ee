/*
 * Holds the fixed keys, ad slot ids, channel name and app name that the WeChat, ad and analytics
 * setup code reads; every value is a public static final string.
 */
package com.obvetia.qhtycoon;

public class Constants {
    public static final String CHANNEL_NAME = "qtt";
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String AD_APP_ID = "YOUR_AD_APP_ID";
    public static final String REWARD_AD_ID = "YOUR_REWARD_AD_ID";
    public static final String FEED_AD_ID = "YOUR_FEED_AD_ID";
    public static final String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";
    public static final String APP_NAME = "枪火富豪";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String RE_YUN_APP_KEY = "YOUR_RE_YUN_APP_KEY";
}
