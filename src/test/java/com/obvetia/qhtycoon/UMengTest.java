/*
 * Checks that NativeAPI.UMEvent passes events on to Umeng. After launch, Umeng's logging is turned
 * on and the log is cleared, so only what the test itself triggers is counted. Any "MobclickAgent"
 * entry is taken as an error from Umeng's check of the event.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UMengTest {
    @Before
    public void launch() {
        Game.launch();
        // Without this, Umeng's check writes nothing to the log and the tests could not see a
        // refusal.
        UMConfigure.setLogEnabled(true);
        // Clears the startup entries so they are not read as errors of the event under test.
        ShadowLog.clear();
    }

    /** What Umeng's event check logged as errors. */
    private static List<String> umengErrors() {
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            errors.add(item.msg);
        }
        return errors;
    }

    @Test
    public void eventReachesUmeng() {
        NativeAPI.UMEvent("level_up", "3");
        // No entry means Umeng accepted the id "level_up" with the value "3".
        assertEquals(new ArrayList<String>(), umengErrors());
    }

    @Test
    public void emptyEventIdIsRefusedByUmeng() {
        NativeAPI.UMEvent("", "3");
        // An empty event id gets an error whose text contains "illegal".
        assertTrue(umengErrors().get(0).contains("illegal"));
    }
}
