/*
 * Robolectric tests of the application object: its start leaves push settings and a package tag in
 * h1's static fields, its interstitial is replaced only when the held one is not loaded, and a
 * badge insert reaches the content resolver. assertShowsDeliveredAd is shared with the screen
 * tests that host a TemplateView.
 */
package com.ixvibex.btssolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import c.e.b.b.a.c_2;
import c.e.b.b.a.h;
import c.e.b.b.a.n.j;
import c.i.h1;
import c.i.l3.d.b_2;

import com.ixvibex.btssolo.nativeads.TemplateView;
import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KPopApplicationTest {
    @Test
    public void startInitialisesPushAndSendsThePackageTag() throws Exception {
        // Nothing is set up here: Robolectric creates the application before each test, so these
        // static fields already hold what its start wrote.
        assertTrue(h1.initialized);
        assertEquals(h1.n.Notification, h1.inFocusDisplaying);
        assertTrue(h1.unsubscribeWhenDisabled);
        // Compares the JSON text, so a second tag or a different package name fails.
        assertEquals("{\"packageName\":\"com.ixvibex.btssolo\"}", h1.tags.toString());
    }

    @Test
    public void interstitialIsKeptOnlyWhileLoaded() {
        KPopApplication app = (KPopApplication) RuntimeEnvironment.getApplication();
        h first = app.getInterstitialAd();
        assertEquals(app.getString(R.string.admob_interstitial), first.adUnitId);
        assertNotNull(first.request);
        // loaded is a plain public field of h that nothing else sets, so the test flips it by
        // hand.
        first.loaded = true;
        app.initInterstitialAd();
        assertSame(first, app.getInterstitialAd());
        first.loaded = false;
        app.initInterstitialAd();
        // With loaded false, initInterstitialAd must build a new h rather than keep the old one.
        assertNotSame(first, app.getInterstitialAd());
    }

    /** The native ad listener of the screen that last asked for one hands the ad to its TemplateView. */
    static void assertShowsDeliveredAd(TemplateView template) {
        // c_2.last is the loader that most recently called a(request), so this must run after the
        // screen under test asked for its native ad; the chain reaches the j.b_2 listener kept by
        // m3.
        c_2.last.builder.listener.a.a(new j("Sing along"));
        assertEquals("Sing along", template.headlineView.getText().toString());
        // Checks that the screen handed the template a white background colour.
        assertEquals(Color.WHITE, ((ColorDrawable) template.getBackground()).getColor());
    }

    @Test
    public void badgeQueryHandlerInsertsThroughTheResolver() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("badge_count", 3);
        new b_2(new SonyHomeBadger(), resolver).startInsert(0, null, Uri.parse("content://badge/count"), values);
        // Polls up to 50 times at 100 ms, about 5 s, until the resolver records an insert; if none
        // arrives, get(0) below fails.
        for (int i = 0; i < 50 && shadowOf(resolver).getInsertStatements().isEmpty(); i++)
            Thread.sleep(100);
        assertEquals(3, shadowOf(resolver).getInsertStatements().get(0).getContentValues().get("badge_count"));
    }
}
