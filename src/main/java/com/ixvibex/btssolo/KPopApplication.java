/*
 * Keeps one shared h instance for the whole process. At startup it runs an h1 builder chain and
 * passes h1.b a JSON object holding the package name. Both accessors are synchronized on the
 * application object, so calls through them do not interleave.
 */
package com.ixvibex.btssolo;

import android.app.Application;

import c.e.b.b.a.d_2;
import c.e.b.b.a.h;
import c.i.h1;

import org.json.JSONException;
import org.json.JSONObject;

public class KPopApplication
        extends Application {
    public h interstitialAd;

    public synchronized h getInterstitialAd() {
        if (interstitialAd == null)
            initInterstitialAd();
        return interstitialAd;
    }

    public synchronized void initInterstitialAd() {
        // A new instance replaces the old one only when there is none or its a() returns false;
        // otherwise the existing one is kept.
        if (interstitialAd == null || !interstitialAd.a()) {
            interstitialAd = new h(this);
            interstitialAd.a(getString(R.string.admob_interstitial));
            d_2.a_2 builder = new d_2.a_2();
            d_2 adRequest = builder.a();
            interstitialAd.a(adRequest);
        }
    }

    public void onCreate() {
        super.onCreate();
        h1.f builder = h1.d(this);
        builder.a(h1.n.Notification);
        builder.a(true);
        builder.a();
        JSONObject playerTags = new JSONObject();
        try {
            playerTags.put("packageName", getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        h1.b(playerTags);
    }
}
