package c.e.b.b.a;

/** Stand-in for the Google Mobile Ads ad request and its builder a_2. */
public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
