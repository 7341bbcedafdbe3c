/*
 * Static readers of the device facts that CocosMap.getSystemInfo collects: Android id, VPN state,
 * model, maker, SDK level, OS release, locale and a root check. Each call reads fresh values, and
 * only AndtioID writes shared state, by storing its result in Global.myAID.
 */
package org.cocos2dx.javascript;

import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

public class SystemInfo {
    public static String AndtioID()
    {
        // Reads the ANDROID_ID key through Settings.System rather than Settings.Secure, and keeps
        // the result in Global.myAID.
        Global.myAID = Settings.System.getString(Global.App.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Global.myAID;
    }
    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if(niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Down interfaces and those with no addresses are skipped. The first up
                    // interface named tun0 or ppp0 returns true, and any error falls through to
                    // false.
                    if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())){
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }


    public static String SystemModel()
    {
        return Build.MODEL;
    }
    public static String SystemFrom()
    {
        return Build.MANUFACTURER;
    }
    public static int SystemSDK()
    {
        return Build.VERSION.SDK_INT;
    }
    public static String SystemVersion()
    {
        return Build.VERSION.RELEASE;
    }
    public static String SystemLanguge()
    {
        Locale locale;

        // From Android N the first entry of the locale list is used, while older releases read the
        // single locale field. toString gives forms such as en_US.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Global.App.getResources().getConfiguration().getLocales().get(0);
        } else{
            locale = Global.App.getResources().getConfiguration().locale;
        }
        return locale.toString();
    }
    public static boolean isRoot()
    {
        boolean root = false;
        try {
            // An su binary in a system path means the device is rooted
            if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) {
                root = true;
            }
        } catch (Exception e) {
        }
        return root;
    }
}
