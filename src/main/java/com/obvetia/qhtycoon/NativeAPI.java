/*
 * Static bridge between the game activity and the native SDKs. Init stores the activity and its
 * layout, registers the WeChat API and points WXEntryActivity at the activity. It then starts the
 * ad holder, shows the splash ad, and starts ReYun and UM analytics. Every other method reads the
 * stored activity or WeChat API, so Init must run first. Ad calls are posted to the UI thread,
 * while WeChat login, the device id lookup and the analytics calls run on the caller's thread.
 */
package com.obvetia.qhtycoon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvetia.qhtycoon.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import org.cocos2dx.javascript.AppActivity;

public class NativeAPI
{
    /**
     * Init sets it; later methods use it for the UI thread, shared preferences and the content
     * resolver.
     */
    public static Activity instance;
    public static RelativeLayout activityLayout;
    public static IWXAPI wxAPI;
    public static void Init( Activity instance, RelativeLayout activityLayout )
    {
        NativeAPI.instance = instance;
        NativeAPI.activityLayout = activityLayout;
        // 注册微信API
        NativeAPI.wxAPI = WXAPIFactory.createWXAPI(instance, Constants.WX_APP_ID, true);
        wxAPI.registerApp(Constants.WX_APP_ID);

        // Throws ClassCastException unless the activity passed to Init is an AppActivity.
        WXEntryActivity.appActivity = (AppActivity)instance;

        // The ad holder must be set up before showSplashAd, which reads the context and layout
        // stored here.
        TTAdManagerHolder.init(instance, activityLayout);
        TTAdManagerHolder.showSplashAd();
        ReYunMgr.init(instance.getApplication());
        UMMgr.init(instance);
    }

    public static void WXLogin(){
        // Without WeChat installed only a toast is shown and no login request is sent;
        // runOnUiThread keeps the toast on the UI thread whatever thread calls this.
        if ( !NativeAPI.wxAPI.isWXAppInstalled()) {
            NativeAPI.instance.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    Toast.makeText(NativeAPI.instance,"请先安装微信",Toast.LENGTH_LONG).show();
                }
            });
        }else {
            //微信登录
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string is sent with the request and comes back unchanged in the WeChat
            // response.
            req.state = "qhfh_login";
            NativeAPI.wxAPI.sendReq(req);
        }
    }

    public static void ShowRewardAd()
    {
        NativeAPI.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdManagerHolder.showRewardAd();
            }
        });
    }

    public static void ShowFeedAd()
    {
        NativeAPI.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdManagerHolder.showFeedAd(NativeAPI.instance, NativeAPI.activityLayout);
            }
        });

    }

    public static void HideFeedAd()
    {
        NativeAPI.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdManagerHolder.hideFeedAd();
            }
        });
    }

    /**
     * Returns ANDROID_ID, or a new random UUID when it is null, empty or equal to the fixed value
     * checked below. The UUID is stored on first use, so each later call returns the same value.
     */
    public static String getGameUUID(){
        Log.e("getGameUUID","getGameUUID");
        // 获取AndroidId
        String androidId = getAndroidId();
        // 如果androidId为空或者androidId为固定值9774d56d682e549c
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            // A random UUID is built on every call but only used as the default when no uuid key
            // is stored yet, so on later calls the write back stores the same saved value again.
            SharedPreferences sp = NativeAPI.instance.getSharedPreferences("game_uuid", Context.MODE_PRIVATE);
            androidId = sp.getString("uuid", UUID.randomUUID().toString());
            sp.edit().putString("uuid", androidId).apply();
        }
        Log.e("uuid",androidId);
        return androidId;
    }

    private static String getAndroidId() {
        // Can return null, which getGameUUID checks for.
        return Settings.Secure.getString(NativeAPI.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static void  ReYunRegister(){
        ReYunMgr.registerUser();
    }

    public static void ReYunLogin(){
        ReYunMgr.setLogin();
    }
    public static void UMEvent(String eventId,String label){
        UMMgr.onEvent(eventId,label);
    }
    public static void onExit(){
        ReYunMgr.setExit();
    }
    public static void onResume(){
        UMMgr.onResume(NativeAPI.instance);
    }
    public static void onPause(){
        UMMgr.onPause(NativeAPI.instance);
    }
}
