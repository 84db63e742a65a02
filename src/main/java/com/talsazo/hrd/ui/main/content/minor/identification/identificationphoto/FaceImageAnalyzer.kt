/*
 * Checks each camera frame for a face that is in frame, sized to match the on-screen mask,
 * centred, and, when enabled, blinking. CameraX hands each frame to analyze, which runs ML Kit
 * object detection and face detection on it in parallel and reports each check to the Listener.
 * The width check uses a moving average of recent face widths kept in widthOfMasks, which is
 * cleared when a frame has no face. The frame is closed only after both detection tasks finish.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import app.content.DisplayHelper
import app.config.ConfigStore
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import android.annotation.SuppressLint
import android.content.Context

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions

/**
 * widthOfMask is the target face width that the averaged, scaled face width is compared against;
 * faceListener receives every result, on the callbacks of the detection tasks.
 */
class FaceImageAnalyzer(
    private val context: Context,
    private val widthOfMask: Int,
    private var faceListener: Listener
) : ImageAnalysis.Analyzer, KoinComponent {


    /**
     * Resolved lazily through Koin; it decides whether blink validation runs and whether a centred
     * nose directly asks for a photo.
     */
    private val pref by inject<ConfigStore>()

    /**
     * Callbacks made from analyze for each detected face; with several faces in one frame, each
     * callback fires once per face.
     */
    interface Listener {
        fun onChangeFaceInBound(isFaceInBound: Boolean, error: FaceImageAnalyzerError?)
        fun onUpdateFaceCount(isFaceMoreThanOne: Boolean)
        fun onCenterDetectionTakePhoto()
        fun onNoseCenterDetection(isNoseCenter: Boolean)
        fun onObjectDetected(isObjectDetected: Boolean)
    }

    enum class FaceImageAnalyzerError {
        FACE_OUT_OF_BOUND;

        /**
         * Returns a string key for the error rather than display text.
         */
        fun getTextError(): String {
            return when (this) {
                FACE_OUT_OF_BOUND -> {
                    "warning_put_your_face_frame"
                }
            }
        }
    }

    /**
     * Replaced with a new list on each update rather than changed in place; it holds at most
     * MAXIMUM_AVG_MASKS entries.
     */
    private var widthOfMasks = listOf<Float>()

    companion object {
        // Scaled widths outside MINIMUM_WIDTH_MASK..MAXIMUM_WIDTH_MASK are left out of the
        // average; DISTANCE_GAP_OF_BOUND is the allowed difference either way from the target
        // width.
        const val MINIMUM_WIDTH_MASK = 100.0
        const val MAXIMUM_WIDTH_MASK = 500.0
        const val MAXIMUM_AVG_MASKS = 5
        const val DISTANCE_GAP_OF_BOUND = 25
        // Factor applied to the face bounding-box width before it enters the average.
        const val APPROXIMATELY_RATIO_GAP = 1.3f
    }

    /**
     * Returns 0.0 with no history, so a face whose widths all fell outside the accepted range
     * counts as out of bound unless the target width is at most 25.
     */
    private fun averageWidth(): Double {
        return if (widthOfMasks.isNotEmpty()) {
            widthOfMasks.average()
        } else {
            0.0
        }
    }

    /**
     * Example: history [200,210,220,230,240] and a box width of 200 give 260; the list is full, so
     * 200 is dropped, giving [210,220,230,240,260] and an average of 232.
     */
    private fun updateWidthOfMasks(newValue: Float): Double {
        if (newValue in MINIMUM_WIDTH_MASK..MAXIMUM_WIDTH_MASK) {
            if (widthOfMasks.size >= MAXIMUM_AVG_MASKS) {
                // Drop the oldest width to keep a moving average
                if (widthOfMasks.isNotEmpty()) widthOfMasks = widthOfMasks.drop(1)
                widthOfMasks = widthOfMasks.plus(newValue)
            } else {
                widthOfMasks = widthOfMasks.plus(newValue)
            }
        }
        // The average is returned even when newValue was rejected, so the result can come from
        // earlier frames only.
        return averageWidth()
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        val mediaImageCenterWidth = imageProxy.image?.let { it.width / 2 }
        val mediaImageCenterHeight = imageProxy.image?.let { it.height / 2 }

        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            val options: FaceDetectorOptions = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build()
            val detector: FaceDetector = FaceDetection.getClient(options)

            // Verify Identifications
            // ----- Setup Identifications AI
            // Object detection in static images



            val optionsObj = ObjectDetectorOptions.Builder()
                .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
                .enableClassification()  // Optional
                .build()
            // Both detectors are built for every frame and closed when their own task completes.
            val objectDetector = ObjectDetection.getClient(optionsObj)

            // The frame is closed once both detection tasks complete, so the analyzer can receive
            // the next frame.
            val objectTask = objectDetector.process(image)
                .addOnCompleteListener {
                    // After done, release the detector
                    objectDetector.close()
                }
                .addOnSuccessListener { objects ->
                    if (objects.isEmpty()) {
                        faceListener.onObjectDetected(false)
                    } else {
                        faceListener.onObjectDetected(true)
                    }
                }

            // Face detection runs on the same InputImage as object detection, at the same time.
            val result = detector.process(image)
                .addOnCompleteListener {
                    // After done, release the detector
                    detector.close()
                }
            result.addOnSuccessListener { faces ->
                if (faces.isEmpty()) {
                    // A frame with no face restarts the blink count and the width history, so a
                    // new face is not averaged with an old one.
                    EyeDetectorHelper.resetBlinkCount()
                    widthOfMasks = listOf()
                }

                // Verify Distance Of Face
                faces.forEach { face ->

                    if (faces.size > 1) {
                        faceListener.onUpdateFaceCount(true)
                    } else {
                        faceListener.onUpdateFaceCount(false)
                    }

                    // Every face in the frame feeds the same history, so with several faces the
                    // average mixes their widths.
                    val widthOfMask = updateWidthOfMasks(
                        face.boundingBox.width() * APPROXIMATELY_RATIO_GAP
                    )
                    val widthOfMaskInPx = DisplayHelper(context).dpToPx(60)

                    run {
                        // Example: with a target of 240, an average from 215 to 265 inclusive
                        // passes.
                        val distanceMinimum = widthOfMask >= this.widthOfMask - DISTANCE_GAP_OF_BOUND
                        val distanceMaximum = widthOfMask <= this.widthOfMask + DISTANCE_GAP_OF_BOUND
                        if (distanceMinimum && distanceMaximum) {
                            Logger.d("-- Face In Bound(Pass) : $widthOfMask")
                            faceListener.onChangeFaceInBound(true, null)
                            return@run
                        }

                        Logger.d("-- Face In Bound(Fail) : $widthOfMask")
                        faceListener.onChangeFaceInBound(false, FaceImageAnalyzerError.FACE_OUT_OF_BOUND)
                    }

                    // Verify Face is in center
                    val nose = face.getLandmark(FaceLandmark.NOSE_BASE)
                    if (nose != null) {
                        val noseCenterMinimumDistance = 80
                        val noseCenterMaximumDistance = 80
                        // The nose y coordinate is tested against half the buffer width ±80, and x
                        // against half the buffer height ±45.
                        val isNoseYCenter = nose.position.y in
                                mediaImageCenterWidth?.minus(noseCenterMinimumDistance.toFloat())!!..mediaImageCenterWidth.plus(
                            noseCenterMaximumDistance.toFloat()
                        )

                        val noseCenterMinimumDistanceX = 45
                        val noseCenterMaximumDistanceX = 45

                        val isNoseXCenter = nose.position.x in
                                mediaImageCenterHeight?.minus(noseCenterMinimumDistanceX.toFloat())!!..mediaImageCenterHeight.plus(
                            noseCenterMaximumDistanceX.toFloat()
                        )

                        if (isNoseYCenter && isNoseXCenter) {
                            // Only when blink validation is off does a centred nose request the
                            // photo here.
                            if (!pref.isValidateBlinkIsEnable()) {
                                faceListener.onCenterDetectionTakePhoto()
                            }
                            faceListener.onNoseCenterDetection(true)
                        } else {
                            faceListener.onNoseCenterDetection(false)
                        }
                    }

                    // Verify Blink detection
                    if (pref.isValidateBlinkIsEnable()) {
                        val rightEyeOpenProbability = face.rightEyeOpenProbability ?: 0.0f
                        val leftEyeOpenProbability = face.leftEyeOpenProbability ?: 0.0f

                        // The averaged open probability is sent only when both eye probabilities
                        // exist.
                        if (face.leftEyeOpenProbability != null && face.rightEyeOpenProbability != null) {
                            val eyeOpenProbability =
                                (leftEyeOpenProbability + rightEyeOpenProbability) / 2

                            Logger.d("eye open :$eyeOpenProbability")

                            EyeDetectorHelper.sendBlinkValue(
                                eyeOpenProbability
                            )
                        }

                    }

                }
            }
            // On failure, only a log line is written; the frame is still closed by the combined
            // completion below.
            result.addOnFailureListener {
                // Task failed with an exception
                Logger.d("-- Face detection failed")
            }
            // whenAllComplete finishes whether the tasks succeed or fail, so every frame is closed
            // and CameraX can deliver the next one.
            Tasks.whenAllComplete(objectTask, result).addOnCompleteListener {
                // After both are done, release the ImageProxy object
                mediaImage.close()
                imageProxy.close()
            }
        } else imageProxy.close()
    }
}
