package c.e.b.b.h.a;

import c.e.b.b.a.n.j;

/** Stand-in for the Google Mobile Ads native ad listener wrapper. */
public class m3 {
    public final j.b_2 a;

    public m3(j.b_2 listener) {
        this.a = listener;
    }
}
