/*
 * Checks the reward video with the stub that counts a video as complete 15 s after it is shown.
 * watchFor shows the ad, expects one new view in the activity's content, lets time pass, taps the
 * view and expects it gone. The tests then compare the scripts sent to the game. Watching to the
 * end gives onShow then a true result; stopping early gives a false result and never a true one.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private ViewGroup content;

    @Before
    public void launch() {
        AppActivity activity = Game.launch().get();
        // android.R.id.content is the parent that addContentView adds to, which is where the stub
        // puts the video.
        content = activity.findViewById(android.R.id.content);
    }

    /** Shows the reward video, lets it play for millis, then taps it. */
    private void watchFor(long millis) {
        // The count before showing is also the index the new video view will take.
        int views = content.getChildCount();
        NativeAPI.ShowRewardAd();
        Game.idle(0);
        assertEquals(views + 1, content.getChildCount());
        View video = content.getChildAt(views);
        Game.idle(millis);
        // Any tap closes the video. Before the 15 s mark it also skips it.
        video.performClick();
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void watchedToTheEndGivesTheReward() {
        // At exactly 15000 ms the stub's completion task is due, so the video is complete before
        // the tap.
        watchFor(15000);
        // Exact equality also rules out any false result or extra script.
        assertEquals(Arrays.asList("cc.module.native._receiveRewardAdOnShow();",
                "cc.module.native._receiveRewardAdRes(true);"), Game.js());
    }

    @Test
    public void skippedGivesNoReward() {
        // At 3000 ms the video is not complete, so the tap counts as a skip.
        watchFor(3000);
        assertEquals("cc.module.native._receiveRewardAdOnShow();", Game.js().get(0));
        assertTrue(Game.js().contains("cc.module.native._receiveRewardAdRes(false);"));
        assertFalse(Game.js().contains("cc.module.native._receiveRewardAdRes(true);"));
    }
}
