/*
 * Robolectric tests of the main screen: the song list built at start, opening a song in the
 * player, and the promote feed fetched over HTTP from a PromoteServer on loopback. They also check
 * that the loading dialog closes after a good feed, a missing one or a body that is not JSON, that
 * the banner appears after its listener's load call, and that back brings up the rating dialog
 * with its rate and exit buttons.
 */
package com.ixvibex.btssolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.music.core.PromoteClickListener;
import app.music.core.model.SongInfo;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import promote.PromoteServer;

@RunWith(RobolectricTestRunner.class)
public class KPopMainActivityTest {
    /**
     * Shared by the tests that need the feed to settle before they read the promote list.
     */
    static KPopMainActivity startAndLoad() throws InterruptedException {
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        // The loading dialog is already up once setup has run.
        assertEquals("Loading . . .", shadowOf(activity.loadingDialog).getMessage());
        // Up to 100 rounds of a 100 ms sleep followed by an idle of the main looper, so the
        // network reply can be delivered on the main thread; fails if the dialog never closes.
        for (int i = 0; i < 100 && activity.loadingDialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.loadingDialog.isShowing());
        return activity;
    }

    @Test
    public void listsEachSongOnceWithItsLyric() {
        // No waiting is needed here: the song list is filled during setup, unlike the promote
        // feed.
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        Set<String> titles = new HashSet<>();
        for (SongInfo song : activity.songs) {
            // Set.add returns false on a repeat, so each title must appear once across all
            // categories.
            assertTrue(titles.add(song.title));
            // The lyric path is derived from the song: category ballad and title Quiet Rain give
            // lyric/ballad/Quiet Rain.html.
            assertEquals("lyric/" + song.category + "/" + song.title + ".html", song.lyricPath);
        }
        assertEquals(Set.of("Morning Light", "Quiet Rain", "Neon Steps", "Starlight Run"), titles);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rvSongList)).getAdapter().getItemCount());
    }

    @Test
    public void tappingASongOpensThePlayer() {
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        // Idling lets RecyclerView lay out its rows so getChildAt(1) exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The second row must map to songs.get(1), since the adapter keeps the list's order.
        activity.songList.getChildAt(1).performClick();
        SongInfo song = activity.songs.get(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KPopDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(song.title, intent.getStringExtra("title"));
        assertEquals(song.path, intent.getStringExtra("path"));
        assertEquals(song.lyricPath, intent.getStringExtra("lyric"));
        assertEquals(song.category, intent.getStringExtra("category"));
    }

    @Test
    public void promotedAppsArriveAndOpenTheirStorePage() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.promote);
        HttpServer server = PromoteServer.start(url, Files.readString(Paths.get("stubs/promote/promote.json")));
        KPopMainActivity activity;
        try {
            activity = startAndLoad();
        } finally {
            // Stopped in finally so a failed load does not leave the port bound for later tests.
            server.stop(0);
        }
        // promote.json yields three apps, the first being Lyrics Quiz with package
        // com.example.lyricsquiz, as the store link below shows.
        assertEquals(3, activity.promoteList.getAdapter().getItemCount());
        assertEquals("Lyrics Quiz", activity.promotes.get(0).name);
        shadowOf(Looper.getMainLooper()).idle();
        activity.promoteList.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.lyricsquiz", intent.getDataString());
    }

    @Test
    public void aFailedOrBadFeedStillDismissesTheDialog() throws Exception {
        // This test starts no server, yet the dialog must still close and the promote list stay
        // empty.
        KPopMainActivity activity = startAndLoad();
        assertEquals(0, activity.promoteList.getAdapter().getItemCount());
        activity.loadingDialog.show();
        // A body that is not JSON goes straight to the listener: the JSONException is caught, no
        // row is added, and the dialog still closes.
        new PromoteClickListener(activity).onResponse("<html>not found</html>");
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(0, activity.promotes.size());
    }

    @Test
    public void bannerShowsOnceLoaded() {
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        // The banner stays hidden until its listener's e(), the load callback, is called.
        assertEquals(View.GONE, activity.adView.getVisibility());
        activity.adView.listener.e();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void backAsksForARatingUntilLater() {
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please rate us before you exit", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        // The rating dialog hosts its own TemplateView, which gets the next delivered native ad.
        KPopApplicationTest.assertShowsDeliveredAd(dialog.findViewById(R.id.myTemplate));
        dialog.onBackPressed();
        // Back does not cancel the dialog; only its buttons close it.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the app's own store page, pinned to the com.android.vending
        // package.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvibex.btssolo", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
        activity.onBackPressed();
        // Rating does not end the asking: a second back shows the dialog again.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int adsAsked = StartAppAd.requests;
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // The negative button closes the dialog, finishes the screen and asks for one ad.
        assertEquals(adsAsked + 1, StartAppAd.requests);
    }
}
