// Stand-in for com.google.mlkit:face-detection (not served): a point on a found face.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {

    /** The point below the tip of the nose, where it meets the upper lip. */
    public static final int NOSE_BASE = 6;

    private final int type;
    private final PointF position;

    FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    public int getLandmarkType() {
        return type;
    }

    /** In the pixels of the upright image. */
    public PointF getPosition() {
        return position;
    }
}
