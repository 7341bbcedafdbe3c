// Stand-in for the TopOn ad SDK's rewarded video (not served): it rewards, then closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.b.FullScreenAd;

public class ATRewardVideoAd extends FullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super("rewarded video", placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(error -> listener.onRewardedVideoAdFailed(error));
    }

    /**
     * The SDK plays the video in this activity before rewarding; here the activity is ignored.
     */
    public void show(Activity activity) {
        show(info -> listener.onReward(info), info -> listener.onRewardedVideoAdClosed(info));
    }
}
