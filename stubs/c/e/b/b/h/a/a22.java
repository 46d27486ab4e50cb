package c.e.b.b.h.a;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads native loader builder. */
public class a22 {
    public final String adUnitId;
    public m3 listener;

    public a22(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(m3 listener) throws RemoteException {
        this.listener = listener;
    }

    public a22 p0() throws RemoteException {
        return this;
    }
}
