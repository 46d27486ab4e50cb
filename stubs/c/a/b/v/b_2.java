package c.a.b.v;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.BaseHttpStack;

/** Stand-in for Volley's BasicNetwork. */
public class b_2 extends BasicNetwork {
    public b_2(BaseHttpStack stack) {
        super(stack);
    }
}
