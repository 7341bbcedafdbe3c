// Stand-in for the TopOn ad SDK's rewarded video (not served): plays a loaded video at once.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.b.f;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        f.load("rewarded video", placementId, () -> ready = true, error -> listener.onRewardedVideoAdFailed(error));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (ready) {
            ready = false;
            ATAdInfo info = new ATAdInfo();
            Log.i(f.TAG, "show rewarded video " + placementId);
            listener.onReward(info);
            Log.i(f.TAG, "close rewarded video " + placementId);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
