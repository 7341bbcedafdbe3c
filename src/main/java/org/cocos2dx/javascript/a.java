package org.cocos2dx.javascript;

/** The game's keys: placeholders that say what belongs there. */
class a {
    static final String b = "PLACEHOLDER: key sent to the game as the device info's \"key\"";
    static final String c = "PLACEHOLDER: TopOn app id";
    static final String d = "PLACEHOLDER: TopOn app key";
    static final String e = "PLACEHOLDER: Umeng app key";
}
