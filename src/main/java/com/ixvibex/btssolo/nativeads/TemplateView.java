/*
 * Inflates template_view into this FrameLayout and keeps its headline TextView. setStyles only
 * applies the background colour and setNativeAd only copies the ad's headline, so the two calls do
 * not depend on each other's order.
 */
package com.ixvibex.btssolo.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.music.core.ads.NativeAdStyles;

import c.e.b.b.a.n.j;

import com.ixvibex.btssolo.R;

/** Shows a native ad's headline in its own small layout, drawn with the given styles. */
public class TemplateView extends FrameLayout {
    public TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout, so findViewById below can reach the
        // headline.
        LayoutInflater.from(context).inflate(R.layout.template_view, this);
        this.headlineView = (TextView) findViewById(R.id.headline);
    }

    public void setStyles(NativeAdStyles styles) {
        // A null backgroundColor clears the background.
        setBackground(styles.backgroundColor);
    }

    public void setNativeAd(j nativeAd) {
        this.headlineView.setText(nativeAd.headline);
    }
}
