package app.music.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixvibex.btssolo.KPopMainActivity;

/** Dismisses the loading dialog when the promote feed cannot be fetched. */
public class PromoteErrorListener implements Response.ErrorListener {
    public KPopMainActivity activity;

    public PromoteErrorListener(KPopMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Without this a failed fetch would leave the loading dialog showing.
     */
    public void onErrorResponse(VolleyError error) {
        KPopMainActivity.dismissLoading(this.activity);
    }
}
