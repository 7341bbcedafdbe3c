/*
 * Each load builds a new interstitial for the placement on the UI thread and loads it; a close
 * reloads that same ad, so a later show can find one ready. Load failures are only logged.
 */
package org.cocos2dx.javascript;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

/** The interstitial: a close loads the next. */
class InterstitialAd implements ATInterstitialListener {
    private ATInterstitial ad;

    void load(String pId) {
        Global.App.runOnUiThread(() -> {
            ad = new ATInterstitial(Global.App, pId);
            ad.setAdListener(this);
            ad.load();
        });
    }

    void show() {
        Global.App.runOnUiThread(() -> {
            // Without a loaded ad the call does nothing, and the game is not told.
            if (ad != null && ad.isAdReady()) {
                ad.show(Global.App);
            }
        });
    }

    @Override
    public void onInterstitialAdLoadFail(AdError error) {
        GameLog.log("TopOn", "interstitial failed: " + error.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo info) {
        ad.load();
    }
}
