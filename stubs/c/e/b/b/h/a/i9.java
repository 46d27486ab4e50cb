package c.e.b.b.h.a;

/** Stand-in for the Google Mobile Ads mediation adapter creator. */
public class i9 {
}
