// Stand-in for the TopOn ad SDK's banner view (not served): loadAd loads and shows it.
package com.anythink.banner.api;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.b.f;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK's view requests an ad and renders it inside itself; this one draws nothing and only
     * logs.
     */
    public void loadAd() {
        f.load("banner", placementId, () -> Log.i(f.TAG, "show banner " + placementId),
                error -> listener.onBannerFailed(error));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE) {
            Log.i(f.TAG, "close banner " + placementId);
        }
    }
}
