/*
 * Checks that ReYun register, login and custom events each leave one "Tracking" log entry in call
 * order, and that tracking stops once the activity is destroyed. The device id from
 * Tracking.getDeviceId is used both as the account and as the device in register and login.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.reyun.tracking.sdk.Tracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReYunTest {
    @Test
    public void registerLoginAndEventsAreTrackedUntilExit() {
        ActivityController<?> game = Game.launch();
        NativeAPI.ReYunRegister();
        NativeAPI.ReYunLogin();
        ReYunMgr.setEvent("buy_gun");
        List<ShadowLog.LogItem> entries = ShadowLog.getLogsForTag("Tracking");
        // Exactly three entries also shows that launching the game logs nothing under this tag.
        assertEquals(3, entries.size());
        String device = Tracking.getDeviceId();
        assertTrue(entries.get(0).msg.startsWith("register " + device + " device=" + device));
        assertTrue(entries.get(1).msg.startsWith("login " + device + " device=" + device));
        assertTrue(entries.get(2).msg.startsWith("event buy_gun"));

        // Drives AppActivity.onDestroy, which calls NativeAPI.onExit.
        game.pause().stop().destroy();
        ReYunMgr.setEvent("after_exit");
        // The event after exit adds no entry, so the count stays at 3.
        assertEquals(3, ShadowLog.getLogsForTag("Tracking").size());
    }
}
