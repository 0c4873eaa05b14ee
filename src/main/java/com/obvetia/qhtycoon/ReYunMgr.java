/*
 * Wraps the ReYun Tracking SDK: init starts it in debug mode with the app key and a default
 * channel, register and login both report the SDK's own device id as the account id, and setExit
 * stops it.
 */
package com.obvetia.qhtycoon;

import android.app.Application;
import android.util.Log;

import com.reyun.tracking.sdk.Tracking;

public class ReYunMgr {
    //热云
    public static void init(Application application)
    {
        Log.e("err","初始化热云");
        Tracking.setDebugMode(true);
        Tracking.initWithKeyAndChannelId(application, Constants.RE_YUN_APP_KEY, "_default_");

    }
    public static void registerUser(){
        //以设备ID补偿注册
        Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
    }
    public static void setLogin(){
        //以设备ID补偿登录
        Tracking.setLoginSuccessBusiness(Tracking.getDeviceId());
    }
    public static void setExit(){
        //终止热云监测
        Tracking.exitSdk();
    }
    public static void setEvent(String event){
        //热云数据收集
        Tracking.setEvent(event);
    }
}
