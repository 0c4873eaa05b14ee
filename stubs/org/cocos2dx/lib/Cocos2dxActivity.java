// Stand-in for the Cocos engine's activity (the engine is not served). It shows a plain view where
// the game's GL view would be, and runs GL-thread work at once, as there is no GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.DKGRAY);
        setContentView(gameView);
    }

    /**
     * Runs at once; Cocos2d-x queues it on its GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
