// Replacement for ReYun's tracking SDK (not served, and no server to send to). It keeps one device
// ID for the install and records each entry to the log under the tag "Tracking" while debug mode is
// on; before init and after exitSdk nothing is recorded.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class Tracking {
    private static boolean debugMode;
    private static String appKey;
    private static String channelId;
    private static String deviceId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initWithKeyAndChannelId(Context context, String key, String channel) {
        SharedPreferences prefs = context.getSharedPreferences("reyun_tracking", Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).apply();
        }
        appKey = key;
        channelId = channel;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("register", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("login", accountId);
    }

    public static void setEvent(String eventName) {
        record("event", eventName);
    }

    public static void exitSdk() {
        appKey = null;
    }

    private static void record(String what, String value) {
        if (appKey != null && debugMode) {
            Log.i("Tracking", what + " " + value + " device=" + deviceId + " channel=" + channelId);
        }
    }
}
