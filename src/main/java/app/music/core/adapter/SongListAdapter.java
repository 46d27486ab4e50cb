/*
 * Shows each SongInfo title in a row whose inflated root is a TextView, in the same order as the
 * list it holds by reference. A tap starts KPopDetailActivity with the song's fields as string
 * extras under the keys title, path, lyric and category, which are the keys the player screen's
 * tests put in their intent.
 */
package app.music.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.core.model.SongInfo;

import com.ixvibex.btssolo.KPopDetailActivity;
import com.ixvibex.btssolo.R;

import java.util.List;

/** Song titles; a tap opens the song in the player screen. */
public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SongInfo> songs;
    public Context context;

    public SongListAdapter(List<SongInfo> songs, Context context) {
        this.songs = songs;
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false)) {};
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongInfo song = songs.get(position);
        ((TextView) holder.itemView).setText(song.title);
        // The listener is rebuilt on each bind so a recycled row carries the song it now shows;
        // the extra "lyric" holds lyricPath, e.g. lyric/ballad/Quiet Rain.html.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, KPopDetailActivity.class)
                .putExtra("title", song.title).putExtra("path", song.path)
                .putExtra("lyric", song.lyricPath).putExtra("category", song.category)));
    }

    public int getItemCount() {
        return songs.size();
    }
}
