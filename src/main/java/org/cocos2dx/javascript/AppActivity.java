/*
 * Hosts the Cocos2d-x game and hands its screen and lifecycle to NativeAPI. onCreate lays a
 * full-size RelativeLayout over the engine's view and passes it to NativeAPI.Init. The tests read
 * it back there as NativeAPI.activityLayout, with the splash and feed ads as its children. Resume,
 * pause and destroy are each forwarded after the engine's own handling.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvetia.qhtycoon.NativeAPI;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: the engine's game view with a RelativeLayout over it for the ads.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        // Added after super.onCreate has set the engine's content, so this layout lies on top and
        // ads drawn in it cover the game.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        NativeAPI.Init(this, layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NativeAPI.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NativeAPI.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ReYunTest shows that after this, events are no longer tracked.
        NativeAPI.onExit();
    }
}
