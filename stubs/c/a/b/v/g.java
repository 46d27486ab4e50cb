package c.a.b.v;

import com.android.volley.toolbox.HurlStack;

/** Stand-in for Volley's HurlStack. */
public class g extends HurlStack {
}
