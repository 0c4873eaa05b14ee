// Stand-in for the Cocos engine's JavaScript bridge. There is no JavaScript engine here, so the
// script the game would run is written to the log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Logs instead; Cocos2d-x evaluates the script.
     */
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
