// Stand-in for the TopOn ad SDK's ad info (not served): every ad comes from network 2.
package com.anythink.core.api;

public class ATAdInfo {
    /**
     * In the SDK this gives the id of the network that filled the ad.
     */
    public int getNetworkFirmId() {
        return 2;
    }
}
