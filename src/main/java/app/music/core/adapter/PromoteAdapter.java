/*
 * Binds each PromoteInfo in the list it is given to a row whose inflated root is itself a TextView
 * showing the name. The list is held by reference, not copied, so rows added to it by the feed
 * listener show up once notifyDataSetChanged is called. A tap turns the row's packageName into a
 * store link.
 */
package app.music.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.core.model.PromoteInfo;

import com.ixvibex.btssolo.R;

import java.util.List;

/** Promoted apps; a tap opens the app's store page. */
public class PromoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PromoteInfo> promotes;

    public PromoteAdapter(Context context, List<PromoteInfo> promotes) {
        this.context = context;
        this.promotes = promotes;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row;
        // attachToRoot is false because RecyclerView adds the view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_promote, parent, false)) {};
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoteInfo promote = promotes.get(position);
        ((TextView) holder.itemView).setText(promote.name);
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + promote.packageName))));
    }

    public int getItemCount() {
        return promotes.size();
    }
}
