package app.music.core.ads;

import android.graphics.drawable.ColorDrawable;

/** How a TemplateView draws its native ad. */
public class NativeAdStyles {
    /**
     * Passed to setBackground as is; null leaves the view without a background.
     */
    public ColorDrawable backgroundColor;
}
