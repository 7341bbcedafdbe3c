/*
 * TOPON_APP_ID and TOPON_APP_KEY go to the TopOn init, and GAME comes back to the game as the key
 * field of the system info.
 */
package org.cocos2dx.javascript;

/** The game's keys: placeholders that say what belongs there. */
class Keys {
    static final String GAME = "PLACEHOLDER: game key";
    static final String TOPON_APP_ID = "PLACEHOLDER: TopOn app id";
    static final String TOPON_APP_KEY = "PLACEHOLDER: TopOn app key";
    static final String UMENG_APP_KEY = "PLACEHOLDER: Umeng app key";
}
