// Stand-in for the TopOn ad SDK's init class (not served): records the init, loads every ad.
package com.anythink.core.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.AdError;

import java.util.function.Consumer;

public class f {
    public static final String TAG = "AdSdk";
    public static String appId;
    public static String appKey;

    public static void b(Context ctx) {
    }

    public static void a(boolean enabled) {
    }

    public static void a(Context ctx, String id, String key) {
        appId = id;
        appKey = key;
        Log.i(TAG, "init " + id);
    }

    /** Loads on the main looper: it fails before init or for an empty placement id. */
    public static void load(String kind, String placementId, Runnable loaded, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null) {
                failed.accept(new AdError("SDK not initialised"));
            } else if (TextUtils.isEmpty(placementId)) {
                failed.accept(new AdError("empty placement id"));
            } else {
                Log.i(TAG, "load " + kind + " " + placementId);
                loaded.run();
            }
        });
    }
}
