/*
 * Wraps UM analytics. init configures the SDK with the app key and channel, sets the session gap
 * and logs this device's id and MAC. onEvent uses the context stored by init, so init must come
 * first.
 */
package com.obvetia.qhtycoon;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class UMMgr{
    private  static Context context;

    public static void init(Context context){
        UMMgr.context = context;
        UMConfigure.init(context, Constants.UM_APP_KEY, Constants.CHANNEL_NAME,UMConfigure.DEVICE_TYPE_PHONE, null);
        //40秒钟内返回应用不计算为新的session
        MobclickAgent.setSessionContinueMillis(40 * 1000);
        String[] deviceInfo = getTestDeviceInfo(UMMgr.context);
        Log.e("youmeng", deviceInfo[0] + ":" + deviceInfo[1]);
    }

    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        // With a null context or a thrown exception the entries stay null, so init logs null in
        // their place.
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    public static void onResume( Context context){
        MobclickAgent.onResume(context);
    }

    public static void onPause( Context context){
        MobclickAgent.onPause(context);
    }

    public static void onEvent(String eventId,String label){
        //友盟数据收集
        MobclickAgent.onEvent(UMMgr.context, eventId, label);
    }
}
