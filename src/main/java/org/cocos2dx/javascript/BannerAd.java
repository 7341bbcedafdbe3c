/*
 * One banner view is made on the first show, added at the bottom of the content, and then reused:
 * later shows only set the placement, make it visible and load again, and hide only sets it GONE.
 * All view work is posted to the UI thread through Global.App, so any thread may call; load
 * failures are logged and not retried.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;

/** The banner, at the bottom of the activity's content. */
class BannerAd implements ATBannerListener {
    private ATBannerView view;

    void show(String pId) {
        Global.App.runOnUiThread(() -> {
            if (view == null) {
                view = new ATBannerView(Global.App);
                view.setBannerAdListener(this);
                Global.App.addContentView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            view.setPlacementId(pId);
            view.setVisibility(View.VISIBLE);
            view.loadAd();
        });
    }

    void hide() {
        Global.App.runOnUiThread(() -> {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBannerFailed(AdError error) {
        GameLog.log("TopOn", "banner failed: " + error.getFullErrorInfo());
    }
}
