/*
 * Checks the feed ad against the placeholder ad stub: its place at the bottom centre, hiding and
 * showing again, dislike and preload. Each test first launches the game and idles past the
 * splash's show time. After that, child 0 of NativeAPI.activityLayout is the feed container.
 * feed() requires that container to hold exactly one ad view, so repeated shows must not stack
 * views.
 */
package com.obvetia.qhtycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {
    private RelativeLayout layout;

    @Before
    public void launchAndSkipSplash() {
        Game.launch();
        layout = NativeAPI.activityLayout;
        // The stub splash's time runs out 5000 ms after it is shown, and launch already ran the
        // show. Idling exactly 5000 ms therefore removes the splash and leaves the feed container
        // first.
        Game.idle(5000);
    }

    /** The rendered feed ad view, the only one in its container. */
    private View feed() {
        RelativeLayout feedLayout = (RelativeLayout) layout.getChildAt(0);
        assertEquals(1, feedLayout.getChildCount());
        return feedLayout.getChildAt(0);
    }

    @Test
    public void shownAtTheBottomCentreThenHidden() {
        NativeAPI.ShowFeedAd();
        Game.idle(0);
        View ad = feed();
        assertTrue(ad.isShown());
        // Bottom equal to the layout height means the ad sits on the bottom edge.
        assertEquals(layout.getHeight(), ad.getBottom());
        // Centred horizontally means equal margins. With a width of 320, an ad from 10 to 310
        // gives 10 + 310 = 320.
        assertEquals(layout.getWidth(), ad.getLeft() + ad.getRight());

        NativeAPI.HideFeedAd();
        // Hiding takes effect at once, with no idle.
        assertFalse(ad.isShown());
        NativeAPI.ShowFeedAd();
        Game.idle(0);
        // The second show must reuse or replace the first view; feed() still asserts exactly one
        // child.
        assertTrue(feed().isShown());
    }

    @Test
    public void renderLandingAfterHideStaysHidden() {
        NativeAPI.ShowFeedAd();
        NativeAPI.HideFeedAd();
        // The stub answers the load only when the looper runs, so the render arrives after the
        // hide. It must not make the ad visible again.
        Game.idle(0);
        assertFalse(feed().isShown());
    }

    @Test
    public void dislikeHidesIt() {
        NativeAPI.ShowFeedAd();
        Game.idle(0);
        // In the stub, a tap on the feed view picks the first dislike reason.
        feed().performClick();
        assertFalse(feed().isShown());
    }

    @Test
    public void preloadLeavesOneLoadedAndHidden() {
        TTAdManagerHolder.preloadFeedAd();
        Game.idle(0);
        // The ad is loaded and added to the container, but it is not shown until ShowFeedAd.
        assertFalse(feed().isShown());
    }
}
