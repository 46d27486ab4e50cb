package app.music.core;

import app.music.core.model.PromoteInfo;

import com.android.volley.Response;
import com.ixvibex.btssolo.KPopMainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the promote feed, a JSON array of {"name", "package"} objects, into rows of the promote
 * list, then dismisses the loading dialog; a body that is not such an array adds no row.
 */
public class PromoteClickListener implements Response.Listener<String> {
    public KPopMainActivity activity;

    public PromoteClickListener(KPopMainActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        try {
            // A body that is not a JSON array, such as an HTML error page, throws here and adds
            // nothing.
            JSONArray apps = new JSONArray(response);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // A row lacking "name" or "package" throws; rows added before it stay, but the
                // adapter is not notified.
                this.activity.promotes.add(new PromoteInfo(app.getString("name"), app.getString("package")));
            }
            this.activity.promoteAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the dialog closes on a bad body too.
        KPopMainActivity.dismissLoading(this.activity);
    }
}
