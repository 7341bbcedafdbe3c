// Stand-in for the TopOn ad SDK's banner listener (not served).
package com.anythink.banner.api;

import com.anythink.core.api.AdError;

/**
 * The SDK's listener also declares loaded, clicked, show, close and auto-refresh callbacks.
 */
public interface ATBannerListener {
    void onBannerFailed(AdError error);
}
