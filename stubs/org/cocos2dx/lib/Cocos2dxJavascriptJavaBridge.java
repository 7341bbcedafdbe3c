// Stand-in for the Cocos2d-x engine's JS bridge (not served): logs the JS that it would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * In Cocos2d-x this is a native call that runs the code; here it always returns 0.
     */
    public static int evalString(String code) {
        Log.i("JsBridge", code);
        return 0;
    }
}
