/*
 * Robolectric tests that open the player screen on Quiet Rain in category ballad and let the
 * paused main looper's clock stand for playback time. ShadowMediaPlayer gives every source a 120 s
 * length, so each song in the category reads 2:00. The tests cover the progress labels and bar,
 * play and pause, 5 s steps, next and previous wrapping within the category, seeking on release of
 * the bar, the lyric WebView client, the two back paths with their ads, stopping updates on
 * destroy, and the DurationFormatter arithmetic.
 */
package com.ixvibex.btssolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import app.music.core.util.DurationFormatter;

import c.e.b.b.a.h;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KPopDetailActivityTest {
    /**
     * Kept so a test can drive the lifecycle itself, as the destroy test does.
     */
    ActivityController<KPopDetailActivity> controller;
    KPopDetailActivity activity;

    @Before
    public void openQuietRain() {
        // MediaInfo(120000, 0): every source lasts 120000 ms and prepares with no delay, so
        // playback starts during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        Intent intent = new Intent().putExtra("title", "Quiet Rain").putExtra("path", "category/ballad/Quiet Rain.mp3")
                .putExtra("lyric", "lyric/ballad/Quiet Rain.html").putExtra("category", "ballad");
        // setup() runs create, start, resume and makes the window visible, so the song is already
        // playing when each test begins.
        controller = Robolectric.buildActivity(KPopDetailActivity.class, intent).setup();
        activity = controller.get();
    }

    void play(long millis) {
        // Advances the fake clock and runs the callbacks due within that span, which moves the
        // player's position and lets the screen's progress updates run; play(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void assertPlaying(String title, int icon) {
        assertEquals(title, activity.toolbar.getTitle());
        assertEquals(title, activity.songTitleLabel.getText());
        // getCreatedFromResId tells which drawable the button got: btn_pause while playing,
        // btn_play while paused.
        assertEquals(icon, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startPlaysTheSongAndShowsItsProgress() {
        assertTrue(activity.mediaPlayer.isPlaying());
        assertPlaying("Quiet Rain", R.drawable.btn_pause);
        assertEquals("file:///android_asset/lyric/ballad/Quiet Rain.html", shadowOf(activity.lyricView).getLastLoadedUrl());
        assertEquals(0, activity.songProgressBar.getProgress());
        // The bar is a percentage, 0 to 100, not milliseconds.
        assertEquals(100, activity.songProgressBar.getMax());
        // After 30 s of a 120 s song the labels read 0:30 and 2:00, and 100.0 * 30000 / 120000
        // gives 25.
        play(30000);
        assertEquals("0:30", activity.currentDurationLabel.getText().toString());
        assertEquals("2:00", activity.totalDurationLabel.getText().toString());
        assertEquals(25, activity.songProgressBar.getProgress());
    }

    @Test
    public void playPauseToggles() {
        activity.playClick(null);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertPlaying("Quiet Rain", R.drawable.btn_play);
        activity.playClick(null);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertPlaying("Quiet Rain", R.drawable.btn_pause);
    }

    @Test
    public void stepsFiveSecondsWithinTheSong() {
        // Paused first so the clock cannot move the position between the seeks and the reads.
        activity.playClick(null);
        activity.mediaPlayer.seekTo(3000);
        play(0);
        // From 3000 ms a 5 s step back stops at 0 rather than -2000; the step forward then gives
        // 5000.
        activity.backwardClick(null);
        play(0);
        assertEquals(0, activity.mediaPlayer.getCurrentPosition());
        activity.forwardClick(null);
        play(0);
        assertEquals(5000, activity.mediaPlayer.getCurrentPosition());
        activity.mediaPlayer.seekTo(118000);
        play(0);
        // From 118000 ms a 5 s step forward stops at the 120000 end rather than 123000.
        activity.forwardClick(null);
        play(0);
        assertEquals(120000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousWrapAroundTheCategory() {
        // Ballad holds two songs here, so next and previous both alternate between Quiet Rain and
        // Morning Light.
        activity.nextClick(null);
        assertPlaying("Morning Light", R.drawable.btn_pause);
        activity.nextClick(null);
        activity.previousClick(null);
        assertPlaying("Morning Light", R.drawable.btn_pause);
        activity.previousClick(null);
        assertPlaying("Quiet Rain", R.drawable.btn_pause);
        // Going back to Quiet Rain reloads its lyric page too.
        assertEquals("file:///android_asset/lyric/ballad/Quiet Rain.html", shadowOf(activity.lyricView).getLastLoadedUrl());
        // 121000 ms runs past the 120000 ms end, so completion moves on to the next song in the
        // category.
        play(121000);
        assertPlaying("Morning Light", R.drawable.btn_pause);
    }

    @Test
    public void draggingTheBarSeeksOnRelease() {
        // While the touch is held, progress updates leave the bar alone: after 1 s it still reads
        // 50.
        activity.onStartTrackingTouch(activity.songProgressBar);
        activity.songProgressBar.setProgress(50);
        play(1000);
        assertEquals(50, activity.songProgressBar.getProgress());
        // On release 50 percent of 120000 ms, (long) 50 * 120000 / 100, gives the 60000 seek.
        activity.onStopTrackingTouch(activity.songProgressBar);
        play(0);
        assertEquals(60000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void lyricPageShowsTheSpinnerWhileLoadingAndKeepsLinks() {
        // The client is the one the activity set on its lyric WebView.
        WebViewClient client = shadowOf(activity.lyricView).getWebViewClient();
        client.onPageStarted(activity.lyricView, "file:///android_asset/a.html", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client.onPageFinished(activity.lyricView, "file:///android_asset/a.html");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Returning true after loading the link itself keeps links inside the lyric view instead
        // of leaving the app.
        assertTrue(client.shouldOverrideUrlLoading(activity.lyricView, "https://example.com/"));
        assertEquals("https://example.com/", shadowOf(activity.lyricView).getLastLoadedUrl());
    }

    @Test
    public void backKeyLeavesAtOnceWithoutAnInterstitial() {
        // StartAppAd.requests is static and never reset between tests, so the count is compared
        // with its value before the key.
        int adsAsked = StartAppAd.requests;
        // A full key press is sent, down and then up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(adsAsked + 1, StartAppAd.requests);
        play(1000);
        // The label stays empty after 1 s, so no progress update ran once the back key was
        // handled.
        assertEquals("", activity.currentDurationLabel.getText().toString());
    }

    @Test
    public void toolbarBackWaitsForALoadedInterstitialToClose() {
        // The interstitial is the one the application holds; marking it loaded makes the toolbar's
        // back wait for it.
        h interstitial = activity.app.getInterstitialAd();
        interstitial.loaded = true;
        activity.toolbar.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
        // Calling a() on the listener the activity set on h plays the ad closing; only then does
        // the screen finish.
        interstitial.listener.a();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdShows() {
        // The generic findViewById returns the TemplateView directly.
        KPopApplicationTest.assertShowsDeliveredAd(activity.findViewById(R.id.myTemplate));
    }

    @Test
    public void destroyingWhilePlayingStopsUpdates() {
        // ASSERT makes any call on the player in an invalid state fail, so idling 1 s after
        // destroy fails the test if a progress update still touches the released player; there is
        // no other assert.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        controller.pause().stop().destroy();
        play(1000);
    }

    @Test
    public void formatterRules() {
        DurationFormatter formatter = new DurationFormatter();
        // 125999 ms truncates to 125 s, which is 2:05; 3725000 ms is 3725 s, which is 1 h 2 min 5
        // s.
        assertEquals("2:05", formatter.formatTime(125999));
        assertEquals("1:02:05", formatter.formatTime(3725000));
        assertEquals(25, formatter.getProgressPercent(30000, 120000));
        // (long) 50 * 200000 / 100 gives 100000; the long cast keeps the product from overflowing
        // an int.
        assertEquals(100000, formatter.progressToPosition(50, 200000));
    }
}
