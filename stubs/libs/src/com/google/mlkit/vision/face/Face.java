// Stand-in for com.google.mlkit:face-detection (not served): one face found in an image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import java.util.List;

public class Face {

    private final Rect boundingBox;
    private final List<FaceLandmark> landmarks;

    Face(Rect boundingBox, List<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.landmarks = landmarks;
    }

    /** In the pixels of the upright image. */
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Null when that landmark wasn't asked for or not found. */
    public FaceLandmark getLandmark(int type) {
        for (FaceLandmark l : landmarks) if (l.getLandmarkType() == type) return l;
        return null;
    }

    /** Null: this detector doesn't classify whether eyes are open. */
    public Float getLeftEyeOpenProbability() {
        return null;
    }

    public Float getRightEyeOpenProbability() {
        return null;
    }
}
