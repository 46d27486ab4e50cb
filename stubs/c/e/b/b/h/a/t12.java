package c.e.b.b.h.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads client factory t12.j.b. */
public class t12 {
    public static final t12 j = new t12();
    public final t12 b = this;

    public a22 a(Context context, String adUnitId, i9 adapterCreator) {
        return new a22(adUnitId);
    }
}
