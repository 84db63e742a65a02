// Stand-in for com.github.PhilJay:MPAndroidChart (not served): how far a chart's data is drawn while it animates in (the phase, 0 to 1).
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final Runnable onUpdate;
    private float phaseY = 1f;

    public ChartAnimator(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            phaseY = (Float) v.getAnimatedValue();
            onUpdate.run();
        });
        phaseY = 0f;
        a.start();
    }
}
