package c.i;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the OneSignal push SDK: keeps the settings of its init builder f and the tags sent. */
public class h1 {
    public static n inFocusDisplaying;
    public static boolean unsubscribeWhenDisabled;
    public static boolean initialized;
    public static JSONObject tags;

    public enum n {
        Notification
    }

    public static f d(Context context) {
        return new f();
    }

    public static void b(JSONObject playerTags) {
        tags = playerTags;
    }

    public static class f {
        public void a(n display) {
            inFocusDisplaying = display;
        }

        public void a(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
        }

        public void a() {
            initialized = true;
        }
    }
}
