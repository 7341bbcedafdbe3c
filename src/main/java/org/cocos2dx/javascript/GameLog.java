/*
 * Logs at debug level, so lines appear in Logcat under the tag given.
 */
package org.cocos2dx.javascript;

import android.util.Log;

/** Writes the game's own log lines to Android's log. */
class GameLog {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
