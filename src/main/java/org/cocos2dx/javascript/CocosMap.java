/*
 * Static entry points that pass device data and user actions from the game to Android.
 * getSystemInfo builds one JSON string from SystemInfo; the other methods forward to Global's
 * clipboard, share, store and analytics helpers, or to the ad objects Global holds. Every path
 * reaches Global.App, so it must be set before any call. The ad methods also need
 * Global.initTopOnSdk to have run first.
 */
package org.cocos2dx.javascript;

import android.os.Vibrator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CocosMap {
    public static String getSystemInfo() {
        // HashMap gives no fixed key order in the JSON, vpn and root go out as booleans, and the
        // aid lookup also stores the id in Global.myAID.
        Map<String, Object> data = new HashMap<>();
        data.put("aid", SystemInfo.AndtioID());
        data.put("ver", "1.0.6");
        data.put("ver_code", 106);
        data.put("vpn", SystemInfo.isVpnUsed());
        data.put("model", SystemInfo.SystemModel());
        data.put("os_ver", SystemInfo.SystemVersion());
        data.put("sdk_ver", SystemInfo.SystemSDK());
        data.put("root", SystemInfo.isRoot());
        data.put("from", SystemInfo.SystemFrom());
        data.put("language", SystemInfo.SystemLanguge());
        data.put("key", Keys.GAME);
        return new JSONObject(data).toString();
    }
    /**
     * The int length is widened and passed to vibrate as milliseconds.
     */
    public static void shake(int length) {
        ((Vibrator) Global.App.getSystemService(Global.App.VIBRATOR_SERVICE)).vibrate(length);
    }

    public static void copy(String text) {
        Global.copy(text);
    }

    public static void openShare(String text) {
        Global.openShare(text);
    }

    public static void openVideo(String pId) {
        Global.video_top.show(pId);
    }

    public static void openBanner(String pId) {
        Global.banner_top.show(pId);
    }

    public static void closeBanner() {
        Global.banner_top.hide();
    }

    public static void openInters() {
       Global.inters_top.show();
    }

    public static void preloadVideo(String pId) {
        Global.video_top.preload(pId);
    }

    public static void preloadInters(String pId) {
        Global.inters_top.load(pId);
    }

    /**
     * Runs the given text as script code in the engine's JavaScript context.
     */
    public static void send(String code) {
        org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString(code);
    }

    public static void UmengOnEvent(String eventId,String label) {
        Global.UmengOnEvent(eventId, label);
    }

    public static void toShop(String link) {
        Global.toShop(link);
    }

    public static void openApp(String link) {
        Global.openApp(link);
    }
}
