/*
 * Checks the splash ad as the stub plays it. On launch, the splash container is child 0 of
 * NativeAPI.activityLayout. A tap on the splash view or the end of its 5 s removes the container
 * from the layout. A feed ad loaded meanwhile is put under the splash rather than over it.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private RelativeLayout layout;
    private FrameLayout splash;

    @Before
    public void launch() {
        Game.launch();
        layout = NativeAPI.activityLayout;
        // Taken right after launch, before any other ad view is added.
        splash = (FrameLayout) layout.getChildAt(0);
    }

    @Test
    public void tappingSkipRemovesTheSplash() {
        // Child 0 is the stub's splash view. The tap reports a skip, and the game then detaches
        // the whole container.
        splash.getChildAt(0).performClick();
        assertNull(splash.getParent());
    }

    @Test
    public void splashGoesWhenItsTimeIsOver() {
        // The timer started when launch's idle(0) ran the show task, so at 4900 ms the splash is
        // still there.
        Game.idle(4900);
        assertSame(layout, splash.getParent());
        Game.idle(200);
        // At 5100 ms the 5000 ms timer has fired and the container is gone.
        assertNull(splash.getParent());
    }

    @Test
    public void feedAdRenderedUnderTheSplashDoesNotCoverIt() {
        NativeAPI.ShowFeedAd();
        Game.idle(0);
        // The feed container is inserted at index 0. The splash stays the last child, so it is
        // drawn over the feed.
        assertEquals(2, layout.getChildCount());
        assertSame(splash, layout.getChildAt(1));
        View feed = ((RelativeLayout) layout.getChildAt(0)).getChildAt(0);
        // The feed is visible in its own right; only the splash above it hides it.
        assertEquals(View.VISIBLE, feed.getVisibility());
    }
}
