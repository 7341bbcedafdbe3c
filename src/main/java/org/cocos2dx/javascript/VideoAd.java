/*
 * Keeps one rewarded video and reports its events to the game's JS as window.onVideo... calls,
 * sent through CocosMap.send on the GL thread. Preload, and a show that finds no ready ad, both
 * build and load a new ad on the UI thread; a close reloads the same ad for the next show.
 */
package org.cocos2dx.javascript;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.json.JSONObject;

/** The rewarded video: the game is told of the reward, the close and each failure. */
class VideoAd implements ATRewardVideoListener {
    private ATRewardVideoAd ad;

    void preload(String pId) {
        Global.App.runOnUiThread(() -> load(pId));
    }

    void show(String pId) {
        Global.App.runOnUiThread(() -> {
            if (ad != null && ad.isAdReady()) {
                ad.show(Global.App);
            } else {
                // 'not ready' is sent first; if the new load then fails, the game also gets that
                // failure.
                toGame("window.onVideoFail('not ready')");
                load(pId);
            }
        });
    }

    private void load(String pId) {
        ad = new ATRewardVideoAd(Global.App, pId);
        ad.setAdListener(this);
        ad.load();
    }

    private void toGame(String js) {
        Global.App.runOnGLThread(() -> CocosMap.send(js));
    }

    @Override
    public void onRewardedVideoAdFailed(AdError error) {
        GameLog.log("TopOn", "video failed: " + error.getFullErrorInfo());
        // JSONObject.quote escapes the message into a double-quoted JS string, so any text stays a
        // valid argument.
        toGame("window.onVideoFail(" + JSONObject.quote(error.getFullErrorInfo()) + ")");
    }

    @Override
    public void onReward(ATAdInfo info) {
        // The network id becomes a short tag: for example, id 2 gives window.onVideoReward('adm').
        toGame("window.onVideoReward('" + Global.getADFrom(info.getNetworkFirmId()) + "')");
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo info) {
        toGame("window.onVideoClose()");
        ad.load();
    }
}
