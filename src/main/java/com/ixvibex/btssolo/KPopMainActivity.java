/*
 * Lists the song assets of every category in one recycler, shows promotions fetched over the
 * network and a banner ad, and asks the user to rate the app before leaving. onCreate builds songs
 * from the category and lyric asset folders. It then shows a loading dialog and sends one Volley
 * GET to the promote URL. dismissLoading closes that dialog if it exists. Back always opens the
 * rating dialog, and only its LATER button finishes the activity.
 */
package com.ixvibex.btssolo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.core.PromoteClickListener;
import app.music.core.PromoteErrorListener;
import app.music.core.adapter.PromoteAdapter;
import app.music.core.adapter.SongListAdapter;
import app.music.core.ads.NativeAdStyles;
import app.music.core.model.PromoteInfo;
import app.music.core.model.SongInfo;

import c.e.b.b.a.b_2;
import c.e.b.b.a.c_2;
import c.e.b.b.a.d_2;
import c.e.b.b.d.o.p;
import c.e.b.b.h.a.a22;
import c.e.b.b.h.a.i9;
import c.e.b.b.h.a.m3;
import c.e.b.b.h.a.t12;
import c.e.b.b.h.a.z32;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.ixvibex.btssolo.nativeads.TemplateView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KPopMainActivity
        extends AppCompatActivity {
    public AdView adView;
    public KPopApplication app;
    public ProgressDialog loadingDialog;
    public List<PromoteInfo> promotes;
    public PromoteAdapter promoteAdapter;
    public RecyclerView promoteList;
    public RequestQueue requestQueue;
    public List<SongInfo> songs;
    public SongListAdapter songAdapter;
    public RecyclerView songList;

    /**
     * The null check covers calls made before onCreate has created the dialog.
     */
    public static void dismissLoading(KPopMainActivity activity) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }


    /**
     * Back never leaves directly; the rating dialog's buttons decide what happens.
     */
    public void onBackPressed() {
        showRatingDialog();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, getString(R.string.startapp_id), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_main);
        z32.a().a(this, null, null);
        this.app = ((KPopApplication) getApplication());
        this.app.initInterstitialAd();
        this.songs = new ArrayList();
        this.promotes = new ArrayList();
        // Each adapter holds the same list object, so adding to songs and calling
        // notifyDataSetChanged updates the visible list.
        this.songAdapter = new SongListAdapter(this.songs, this);
        this.promoteAdapter = new PromoteAdapter(this, this.promotes);
        this.songList = ((RecyclerView) findViewById(R.id.rvSongList));
        this.promoteList = ((RecyclerView) findViewById(R.id.rvPromote));
        LinearLayoutManager songLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.songList.setLayoutManager(songLayoutManager);
        this.songList.setAdapter(this.songAdapter);
        LinearLayoutManager promoteLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.promoteList.setLayoutManager(promoteLayoutManager);
        this.promoteList.setAdapter(this.promoteAdapter);
        try {
            AssetManager assets = getAssets();
            String[] categories = assets.list("category");
            for (int i = 0; i < categories.length; i++) {
                String[] songFiles = assets.list("category" + "/" + categories[i]);
                String[] lyricFiles = assets.list("lyric" + "/" + categories[i]);
                for (int songIndex = 0; songIndex < songFiles.length; songIndex++) {
                    String rawPath = "category" + "/" + categories[i] + "/" + songFiles[songIndex];
                    // Lyric files are paired with song files by the same index, so each lyric
                    // folder needs at least as many entries as its song folder, or the index
                    // throws.
                    String lyricPath = "lyric" + "/" + categories[i] + "/" + lyricFiles[songIndex];
                    // The shuffle runs before each add, so every song added earlier is reordered
                    // and the newest stays last. Adding A, B and C always ends with C last, with A
                    // and B in random order.
                    Collections.shuffle(this.songs);
                    SongInfo song = new SongInfo(songFiles[songIndex].replace(".mp3", ""), categories[i], rawPath, lyricPath);
                    this.songs.add(song);
                    this.songAdapter.notifyDataSetChanged();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Touching outside the dialog does not close it; it stays up until dismissLoading runs.
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage("Loading . . .");
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.show();
        // The response goes to PromoteClickListener and failures go to PromoteErrorListener, each
        // built with this activity.
        StringRequest promoteRequest = new StringRequest(Request.Method.GET, getString(R.string.promote), new PromoteClickListener(this), new PromoteErrorListener(this));
        // The queue is built by hand with a disk cache in the app cache's "volley" folder and
        // HurlStack networking; start() must run before the request can be processed.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        requestQueue.add(promoteRequest);
        this.adView = ((AdView) findViewById(R.id.adView));
        // The banner stays hidden until the listener's e() callback makes it
        // visible.
        this.adView.setVisibility(View.GONE);
        this.adView.a(new d_2.a_2().a());
        this.adView.setAdListener(new b_2() {
            public void e() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        // stops the dispatcher threads that onCreate started
        this.requestQueue.stop();
    }

    /**
     * Each call builds a new native ad loader and a new dialog, so the ad may fill the template
     * after the dialog is already showing.
     */
    public void showRatingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_nativeads, null);
        c_2 adLoader = null;
        String adUnitId = getString(R.string.admob_native);
        p.a(this, "context cannot be null");
        a22 adLoaderBuilder = t12.j.b.a(this, adUnitId, new i9());
        c.e.b.b.a.n.j.b_2 adLoadedListener = new c.e.b.b.a.n.j.b_2() {
            public void a(c.e.b.b.a.n.j nativeAd) {
                NativeAdStyles styles = new NativeAdStyles();
                styles.backgroundColor = new ColorDrawable(getResources().getColor(R.color.gnt_white));
                // dialogView is captured from the enclosing method, so the ad goes into this
                // dialog's layout and not the activity's.
                TemplateView templateView = (TemplateView) dialogView.findViewById(R.id.myTemplate);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            }
        };
        try {
            adLoaderBuilder.a(new m3(adLoadedListener));
        } catch (RemoteException e) {
            p.d("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new c_2(this, adLoaderBuilder.p0());
        } catch (RemoteException e) {
            p.c("Failed to build AdLoader.", e);
        }
        adLoader.a(new d_2.a_2().a());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        // setCancelable(false) makes the dialog non-cancelable, so the user must pick one of the
        // buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Please rate us before you exit");
        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens this package's store page and limits it to the Play Store app with
                // setPackage. startActivity throws ActivityNotFoundException if no such app is
                // installed. The activity stays open after YES.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString()));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        };
        dialogBuilder.setPositiveButton("YES", rateListener);
        DialogInterface.OnClickListener laterListener = new DialogInterface.OnClickListener() {
            // LATER closes the dialog, finishes the activity and then shows a StartApp ad.
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                StartAppAd.showAd(KPopMainActivity.this);
            }
        };
        dialogBuilder.setNegativeButton("LATER", laterListener);
        dialogBuilder.create().show();
    }
}
