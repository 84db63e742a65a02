// Stand-in for com.github.PhilJay:MPAndroidChart (not served): easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {}

    public interface EasingFunction extends TimeInterpolator {}

    /** Speeds up over the first half and slows down over the second. */
    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
}
