package c.e.b.b.h.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads initialiser: no ad server to set up. */
public class z32 {
    public static z32 a() {
        return new z32();
    }

    public void a(Context context, String applicationId, Object settings) {
    }
}
