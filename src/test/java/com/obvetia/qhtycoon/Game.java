/*
 * Test helpers that drive the real app under Robolectric. launch starts whatever activity the
 * manifest marks as launcher and takes it through create, start and resume. It then runs the main
 * looper once, so stub ad loads posted during startup land before a test continues. idle moves the
 * paused main looper's clock forward, running every task due by then. js returns the scripts the
 * game sent to JavaScript, read from the log under the bridge's tag.
 */
package com.obvetia.qhtycoon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android does and reads what it gives the game's JavaScript. */
final class Game {
    static ActivityController<AppActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives create, start, resume and visible, so AppActivity.onCreate and
        // NativeAPI.Init have run when this returns.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        idle(0);
        return controller;
    }

    static void idle(long millis) {
        // Tasks posted with a delay up to and including millis run. A 0 runs only what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The scripts handed to Cocos2dxJavascriptJavaBridge.evalString, in order. */
    static List<String> js() {
        List<String> scripts = new ArrayList<>();
        // This relies on evalString logging each script under this tag. ShadowLog keeps every
        // entry of the test, so indices count from the test's start.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
