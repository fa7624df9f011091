// Stand-in for the AdMob SDK's InterstitialAd. There is no ad server: loadAd makes the ad ready at
// once and tells the listener onAdLoaded; show() on a ready ad tells onAdOpened, then onAdClosed,
// as if the user had closed it, and leaves it not ready.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Real ads wait for the user; this closes at once.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
