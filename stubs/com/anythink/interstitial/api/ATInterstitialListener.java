// Stand-in for the TopOn ad SDK's interstitial listener (not served).
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * The SDK's listener also has loaded, clicked, show and video start, end and error callbacks.
 */
public interface ATInterstitialListener {
    void onInterstitialAdLoadFail(AdError error);
    void onInterstitialAdClose(ATAdInfo info);
}
