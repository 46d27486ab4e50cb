package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.b.a.b_2;
import c.e.b.b.a.d_2;

/** Stand-in for the Google Mobile Ads banner: no fill; it keeps its listener. */
public class AdView extends FrameLayout {
    public b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }
}
