// Stand-in for com.google.mlkit:face-detection (not served): what a face detector is asked to find.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int landmarkMode;
    /**
     * Classification and performance modes are stored but this stub's detector never reads them,
     * so eye-open probabilities stay null, unlike ML Kit.
     */
    final int classificationMode;
    final int performanceMode;

    private FaceDetectorOptions(Builder b) {
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
        performanceMode = b.performanceMode;
    }

    public static class Builder {
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public Builder setLandmarkMode(int mode) { landmarkMode = mode; return this; }
        public Builder setClassificationMode(int mode) { classificationMode = mode; return this; }
        public Builder setPerformanceMode(int mode) { performanceMode = mode; return this; }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
