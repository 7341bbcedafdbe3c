// Stand-in for the TopOn ad SDK's interstitial (not served): shows a loaded ad, then closes it.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.b.f;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        f.load("interstitial", placementId, () -> ready = true, error -> listener.onInterstitialAdLoadFail(error));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (ready) {
            ready = false;
            ATAdInfo info = new ATAdInfo();
            Log.i(f.TAG, "show interstitial " + placementId);
            Log.i(f.TAG, "close interstitial " + placementId);
            listener.onInterstitialAdClose(info);
        }
    }
}
