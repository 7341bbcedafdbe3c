package org.cocos2dx.javascript;

import android.util.Log;

/** Writes the game's own log lines to Android's log. */
class b {
    static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
