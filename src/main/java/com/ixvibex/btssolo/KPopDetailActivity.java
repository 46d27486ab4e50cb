/*
 * Plays the songs of one asset category with a MediaPlayer, shows each song's lyric page in a
 * WebView and keeps a seek bar and two time labels in step. onCreate first plays the song named by
 * the intent extras. It then lists the category's song and lyric assets into songs and sets
 * currentSongIndex to that song's position. Next, previous and completion step through that list
 * and wrap around at both ends. A Runnable reposts itself on the Handler every 100 ms to refresh
 * progress; it is removed while the seek bar is dragged, on back and in onDestroy.
 */
package com.ixvibex.btssolo;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.music.core.ads.NativeAdStyles;
import app.music.core.model.SongInfo;
import app.music.core.util.DurationFormatter;

import c.e.b.b.a.b_2;
import c.e.b.b.a.c_2;
import c.e.b.b.a.d_2;
import c.e.b.b.a.h;
import c.e.b.b.a.n.j;
import c.e.b.b.d.o.p;
import c.e.b.b.h.a.a22;
import c.e.b.b.h.a.i9;
import c.e.b.b.h.a.m3;
import c.e.b.b.h.a.t12;

import com.ixvibex.btssolo.nativeads.TemplateView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KPopDetailActivity extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Step sizes are in milliseconds, the unit MediaPlayer positions and seekTo use, so 5000 skips
     * five seconds.
     */
    public int backwardTime = 5000;
    public int currentSongIndex = 0;
    public TextView currentDurationLabel;
    public KPopApplication app;
    public int forwardTime = 5000;
    public DurationFormatter durationFormatter;
    public Handler handler = new Handler();
    public WebView lyricView;
    public MediaPlayer mediaPlayer;
    /**
     * Each tick reads duration and position and fills both labels and the bar, then reposts itself
     * after 100 ms, so it keeps running until removeCallbacks takes it off the Handler.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentPosition = mediaPlayer.getCurrentPosition();
            totalDurationLabel.setText(durationFormatter.formatTime(totalDuration));
            currentDurationLabel.setText(durationFormatter.formatTime(currentPosition));
            // The result is used as a bar value, and playSong sets the bar's max to 100.
            int progress = durationFormatter.getProgressPercent(currentPosition, totalDuration);
            songProgressBar.setProgress(progress);
            handler.postDelayed(this, 100L);
        }
    };
    public ImageButton playButton;
    public ProgressBar progressBar;
    public List<SongInfo> songs;
    public SeekBar songProgressBar;
    public TextView songTitleLabel;
    public Toolbar toolbar;
    public TextView totalDurationLabel;

    public static void closeAd(KPopDetailActivity activity) {
        // the activity's default back handling
        activity.getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * The toolbar and label show the title of songs.get(index); index must be within songs or get()
     * throws, which is not caught here.
     */
    public void playSong(int index) {
        try {
            String title = songs.get(index).title;
            toolbar.setTitle(title);
            // reset returns the player to idle, which setDataSource needs after a previous song
            // has been loaded.
            mediaPlayer.reset();
            // openFd gives a descriptor into the packaged assets, so the start offset and length
            // select just this file's bytes.
            AssetFileDescriptor descriptor = getAssets().openFd(songs.get(index).path);
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The player no longer needs the descriptor once setDataSource returns, so it is
            // closed before prepare.
            descriptor.close();
            // prepare is synchronous, so it blocks the calling thread until the asset is ready to
            // play.
            mediaPlayer.prepare();
            mediaPlayer.start();
            songTitleLabel.setText(title);
            this.lyricView.loadUrl("file:///android_asset/" + songs.get(index).lyricPath);
            playButton.setImageResource(R.drawable.btn_pause);
            songProgressBar.setProgress(0);
            songProgressBar.setMax(100);
            startProgressUpdates();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return;
    }

    /**
     * Clamps at the start: at 3000 ms, 3000 - 5000 is negative, so it seeks to 0.
     */
    public void backwardClick(View view) {
        int currentPosition = mediaPlayer.getCurrentPosition();
        if (currentPosition - backwardTime >= 0) {
            mediaPlayer.seekTo(currentPosition - backwardTime);
            return;
        }
        mediaPlayer.seekTo(0);
    }

    /**
     * Clamps at the end: with 2000 ms left, adding 5000 passes the duration, so it seeks to
     * getDuration().
     */
    public void forwardClick(View view) {
        int currentPosition = mediaPlayer.getCurrentPosition();
        if (currentPosition + forwardTime <= mediaPlayer.getDuration()) {
            mediaPlayer.seekTo(currentPosition + forwardTime);
            return;
        }
        mediaPlayer.seekTo(mediaPlayer.getDuration());
    }

    /**
     * Wraps to the first song after the last: with 4 songs, index 3 fails 3 < 3, so song 0 plays.
     * With an empty list, playSong(0) throws IndexOutOfBoundsException.
     */
    public void nextClick(View view) {
        if (this.currentSongIndex < -1 + this.songs.size()) {
            playSong(1 + this.currentSongIndex);
            this.currentSongIndex = (1 + this.currentSongIndex);
            return;
        }
        playSong(0);
        this.currentSongIndex = 0;
    }

    /**
     * If the shared h reports a.b() true, a.c() runs and leaving is deferred to the listener's a()
     * callback, which closes the screen and stops the ticker. Otherwise back is handled at once,
     * the ticker stops and a StartApp ad is shown.
     */
    public void onBackPressed() {
        h ad = this.app.getInterstitialAd();
        if (ad.a.b()) {
            ad.a.c();
            ad.a(new b_2() {
                public void a() {
                    KPopDetailActivity.closeAd(KPopDetailActivity.this);
                    KPopDetailActivity.this.handler.removeCallbacks(KPopDetailActivity.this.progressUpdater);
                }
            });
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
        this.handler.removeCallbacks(this.progressUpdater);
        StartAppAd.showAd(this);
    }

    /**
     * Registered in onCreate, so playback continues down the list when a song ends and loops back
     * to the first song.
     */
    public void onCompletion(MediaPlayer player) {
        if (this.currentSongIndex < -1 + this.songs.size()) {
            playSong(1 + this.currentSongIndex);
            this.currentSongIndex = (1 + this.currentSongIndex);
            return;
        }
        playSong(0);
        this.currentSongIndex = 0;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Throws ClassCastException unless the process's application object is a KPopApplication.
        this.app = ((KPopApplication) getApplication());
        this.app.initInterstitialAd();
        this.lyricView = ((WebView) findViewById(R.id.wvLyric));
        this.progressBar = ((ProgressBar) findViewById(R.id.progressBar));
        this.playButton = ((ImageButton) findViewById(R.id.btnPlay));
        this.songProgressBar = ((SeekBar) findViewById(R.id.songProgressBar));
        this.songTitleLabel = ((TextView) findViewById(R.id.songTitleLabel));
        this.currentDurationLabel = ((TextView) findViewById(R.id.songCurrentDurationLabel));
        this.totalDurationLabel = ((TextView) findViewById(R.id.songTotalDurationLabel));
        this.toolbar = ((Toolbar) findViewById(R.id.toolbar));
        // The toolbar's navigation icon goes through the same back path as the system back button,
        // including its ad handling.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KPopDetailActivity.this.onBackPressed();
            }
        });
        String adUnitId = getString(R.string.admob_native);
        p.a(this, "context cannot be null");
        a22 adLoaderBuilder = t12.j.b.a(this, adUnitId, new i9());
        // When a native ad arrives, it is given a white background and shown in this layout's
        // myTemplate view.
        j.b_2 adLoadedListener = new j.b_2() {
            public void a(j nativeAd) {
                NativeAdStyles styles = new NativeAdStyles();
                styles.backgroundColor = new ColorDrawable(getResources().getColor(R.color.gnt_white));
                TemplateView templateView = (TemplateView) findViewById(R.id.myTemplate);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            }
        };
        try {
            adLoaderBuilder.a(new m3(adLoadedListener));
        } catch (RemoteException e) {
            p.d("Failed to add google native ad listener", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(this, adLoaderBuilder.p0());
        } catch (RemoteException e) {
            p.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.a(new d_2.a_2().a());
        // LyricWebViewClient shows the progress bar while a lyric page loads.
        this.lyricView.setWebViewClient(new LyricWebViewClient());
        this.lyricView.getSettings().setJavaScriptEnabled(true);
        this.lyricView.getSettings().setBuiltInZoomControls(true);
        this.songs = new ArrayList();
        this.mediaPlayer = new MediaPlayer();
        this.durationFormatter = new DurationFormatter();
        // Plays the song from the intent extras before the songs list is filled; currentSongIndex
        // becomes its position in that list, so next and previous step from it.
        loadSongFromIntent();
        try {
            AssetManager assets = getAssets();
            // Song and lyric folders are both named by the category extra, and a lyric file is
            // paired with a song file by the same index. lyricFiles needs at least as many entries
            // as songFiles, or lyricFiles[i] throws ArrayIndexOutOfBoundsException, which this
            // catch does not handle.
            String[] songFiles = assets.list("category/" + getIntent().getStringExtra("category"));
            String[] lyricFiles = assets.list("lyric/" + getIntent().getStringExtra("category"));
            for (int i = 0; ; i++) {
                if (i >= songFiles.length) {
                    break;
                }
                String songPath = "category/" + getIntent().getStringExtra("category") + "/" + songFiles[i];
                String lyricPath = "lyric/" + getIntent().getStringExtra("category") + "/" + lyricFiles[i];
                // The title is the file name with ".mp3" removed, so "Intro.mp3" becomes "Intro".
                SongInfo song = new SongInfo(songFiles[i].replace(".mp3", ""), getIntent().getStringExtra("category"), songPath, lyricPath);
                this.songs.add(song);
                // If no built path equals the path extra, currentSongIndex stays 0.
                if (songPath.equals(getIntent().getStringExtra("path")))
                    this.currentSongIndex = i;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.songProgressBar.setOnSeekBarChangeListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * The ticker is removed before release, because a tick after release would call getDuration on
     * a released player.
     */
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.progressUpdater);
        this.mediaPlayer.release();
    }

    /**
     * Dragging is handled only when the touch ends.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Pauses the ticker so it does not move the thumb while the user is dragging it.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressUpdater);
    }

    /**
     * Removing the ticker before restarting it leaves a single chain. The bar's 0 to 100 value is
     * turned into a position from the song's duration, and the player seeks there.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressUpdater);
        int duration = mediaPlayer.getDuration();
        int seekTo = durationFormatter.progressToPosition(seekBar.getProgress(), duration);
        mediaPlayer.seekTo(seekTo);
        startProgressUpdates();
    }

    /**
     * Toggles on isPlaying: it either pauses and shows the play icon, or resumes and shows the
     * pause icon.
     */
    public void playClick(View view) {
        if (this.mediaPlayer.isPlaying()) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
                this.playButton.setImageResource(R.drawable.btn_play);
            }
            return;
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
            this.playButton.setImageResource(R.drawable.btn_pause);
        }
    }

    /**
     * From index 0 it wraps to the last song; with 4 songs it plays index 3.
     */
    public void previousClick(View view) {
        if (this.currentSongIndex > 0) {
            playSong(-1 + this.currentSongIndex);
            this.currentSongIndex = (-1 + this.currentSongIndex);
            return;
        }
        playSong(-1 + this.songs.size());
        this.currentSongIndex = (-1 + this.songs.size());
    }

    /**
     * Repeats playSong's steps using the path, title and lyric extras, so it can run before songs
     * is built. An IOException, such as an unknown path, is only printed, and nothing plays.
     */
    public void loadSongFromIntent() {
        try {
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            toolbar.setTitle(title);
            mediaPlayer.reset();
            AssetFileDescriptor descriptor = getAssets().openFd(getIntent().getStringExtra("path"));
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            songTitleLabel.setText(title);
            lyricView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("lyric"));
            playButton.setImageResource(R.drawable.btn_pause);
            songProgressBar.setProgress(0);
            songProgressBar.setMax(100);
            startProgressUpdates();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return;
    }

    /**
     * The first tick comes after 100 ms, and the runnable then reposts itself.
     */
    public void startProgressUpdates() {
        this.handler.postDelayed(this.progressUpdater, 100L);
    }

    public class LyricWebViewClient
            extends WebViewClient {

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Loads every followed link inside the same WebView and returns true, so no other app is
         * asked to open it.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
