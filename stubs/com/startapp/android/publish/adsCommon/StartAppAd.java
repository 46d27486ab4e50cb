package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for StartApp ads: no ad server, so nothing shows; it counts the ads asked for. */
public class StartAppAd {
    public static int requests;

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        // Unlike StartApp, which shows an ad here, this only counts the call.
        requests++;
    }
}
