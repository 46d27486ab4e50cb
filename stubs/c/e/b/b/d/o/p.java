package c.e.b.b.d.o;

import android.util.Log;

/** Stand-in for the Google Mobile Ads preconditions and logging helpers. */
public class p {
    public static void a(Object reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
