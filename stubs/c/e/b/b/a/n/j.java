package c.e.b.b.a.n;

/** Stand-in for the Google Mobile Ads native ad and its listener b_2. */
public class j {
    public final String headline;

    public j(String headline) {
        this.headline = headline;
    }

    public interface b_2 {
        void a(j nativeAd);
    }
}
