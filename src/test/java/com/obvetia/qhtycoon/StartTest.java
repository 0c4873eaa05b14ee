/*
 * Checks the startup path end to end. The manifest's launcher activity must be AppActivity. After
 * launch, NativeAPI holds that activity, the layout's first child is a splash container holding
 * one shown view, WXEntryActivity can reach the game, Umeng reports it is initialised, and ReYun
 * has a device id.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.obvetia.qhtycoon.wxapi.WXEntryActivity;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsTheGameWithSplashWeChatTrackingAndAnalytics() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(AppActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        AppActivity activity = Game.launch().get();

        assertSame(activity, NativeAPI.instance);
        FrameLayout splash = (FrameLayout) NativeAPI.activityLayout.getChildAt(0);
        // Exactly one child: only the splash view, with no second ad added during startup.
        assertEquals(1, splash.getChildCount());
        assertTrue(splash.getChildAt(0).isShown());
        // WeChat replies can only reach the game if this field was set during launch.
        assertSame(activity, WXEntryActivity.appActivity);
        assertTrue(UMConfigure.getInitStatus());
        assertNotNull(Tracking.getDeviceId());
    }
}
