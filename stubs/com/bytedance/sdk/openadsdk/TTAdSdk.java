// Stand-in for the TT ad SDK (com.bytedance.sdk.openadsdk, not served): no network; every load
// answers on the main looper with a placeholder ad, a solid view with a word on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    /**
     * Ignores both arguments, unlike the real SDK.
     */
    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
