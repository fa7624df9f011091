// Stand-in for the AdMob SDK's AdSize: names the banner size; with no ad server nothing is drawn.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
