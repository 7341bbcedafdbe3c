// Stand-in for the TopOn ad SDK's rewarded video listener (not served).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * The SDK's listener also has loaded, play start, end, failed and clicked callbacks.
 */
public interface ATRewardVideoListener {
    void onRewardedVideoAdFailed(AdError error);
    void onReward(ATAdInfo info);
    void onRewardedVideoAdClosed(ATAdInfo info);
}
