// Stand-in for the TopOn ad SDK's interstitial (not served).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.b.FullScreenAd;

public class ATInterstitial extends FullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super("interstitial", placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(error -> listener.onInterstitialAdLoadFail(error));
    }

    /**
     * The SDK plays the ad in this activity; here the activity is ignored.
     */
    public void show(Activity activity) {
        show(info -> { }, info -> listener.onInterstitialAdClose(info));
    }
}
