package c.e.b.b.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads interstitial: with no ad server it stays unloaded until a test sets loaded. */
public class h {
    /** The SDK's inner ad object; here the interstitial itself. */
    public final h a = this;
    public String adUnitId;
    public d_2 request;
    public b_2 listener;
    public boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 request) {
        this.request = request;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return this.loaded;
    }

    public boolean b() {
        return this.loaded;
    }

    public void c() {
    }
}
