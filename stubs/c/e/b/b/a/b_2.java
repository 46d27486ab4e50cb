package c.e.b.b.a;

/** Stand-in for the Google Mobile Ads ad listener: a() when an ad closes, e() when one loads. */
public class b_2 {
    public void a() {
    }

    public void e() {
    }
}
