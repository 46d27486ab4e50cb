package c.e.b.b.a;

import android.content.Context;

import c.e.b.b.h.a.a22;

/** Stand-in for the Google Mobile Ads native ad loader: no fill; the last one asking is kept for a test to deliver an ad. */
public class c_2 {
    public static c_2 last;
    public final a22 builder;

    public c_2(Context context, a22 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        last = this;
    }
}
