// Part of the TopOn ad SDK stand-in (not served): a full-screen ad, played at once when shown.
package com.anythink.core.b;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private final String kind;
    private final String placementId;
    private boolean ready;

    protected FullScreenAd(String kind, String placementId) {
        this.kind = kind;
        this.placementId = placementId;
    }

    protected void load(Consumer<AdError> failed) {
        f.load(kind, placementId, () -> ready = true, failed);
    }

    public boolean isAdReady() {
        return ready;
    }

    protected void show(Consumer<ATAdInfo> shown, Consumer<ATAdInfo> closed) {
        if (ready) {
            ready = false;
            ATAdInfo info = new ATAdInfo();
            Log.i(f.TAG, "show " + kind + " " + placementId);
            shown.accept(info);
            Log.i(f.TAG, "close " + kind + " " + placementId);
            closed.accept(info);
        }
    }
}
