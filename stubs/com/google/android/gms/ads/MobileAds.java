// Stand-in for the AdMob SDK's MobileAds: there is no ad server here, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
