package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import java.util.LinkedList
import logging2.Logger

/**
 * Singleton: state and samples are shared by every caller.
 */
object EyeDetectorHelper {
    private val openEyesValueArray: LinkedList<Float> = LinkedList()
    private const val OPEN_THRESHOLD = 0.8146 // Giá trị lớn hơn ngưỡng này được coi là mở mắt
    private const val CLOSE_THRESHOLD = 0.04 // Giá trị nhỏ hơn ngưỡng này được coi là nhắm mắt
    private var state = 0 // Trạng thái ban đầu
    private var blinkCount = 0 // Số lần chớp mắt
    var listener: Listener? = null

    fun clearOpenEyesValue() {
        openEyesValueArray.clear()
    }

    fun getOpenEyesValuesString(): String {
        return openEyesValueArray.joinToString(",")
    }

    /**
     * Only notifies the listener; state and blinkCount here are left unchanged.
     */
    fun resetBlinkCount() {
        listener?.resetBlinkCount()
    }

    /**
     * A blink counts only after open (above OPEN_THRESHOLD), closed (below CLOSE_THRESHOLD), then
     * open again. Values between the thresholds keep the state. E.g. 0.9, 0.5, 0.02, 0.85 counts
     * one blink.
     */
    fun sendBlinkValue(value: Float) {
        Logger.d("/api/-" + "state" + state)
        // Samples pile up from the last completed blink; getOpenEyesValuesString joins them with
        // commas.
        openEyesValueArray.add(value)
        when (state) {
            0 -> {
                // Nếu mắt mở, chuyển sang trạng thái mở mắt
                if (value > OPEN_THRESHOLD) {
                    state = 1 // Mở mắt
                }
            }

            1 -> {
                // Nếu mắt đang ở trạng thái mở, kiểm tra nếu mắt nhắm
                if (value < CLOSE_THRESHOLD) {
                    state = 2 // Nhắm mắt
                }
            }

            2 -> {
                // Nếu mắt đang ở trạng thái nhắm, kiểm tra nếu mắt mở trở lại
                if (value > OPEN_THRESHOLD) {
                    state = 0 // Mở mắt
                    blinkCount++ // Đếm số lần chớp mắt
                    clearOpenEyesValue()
                    listener?.onBlinkFinish()
                }
            }
        }
    }

    interface Listener {
        fun resetBlinkCount()
        fun isObjectDetected(isDetected: Boolean)
        fun updateFaceCount(isFaceMoreThanOne: Boolean)
        fun noseCenterDetection(isCenter: Boolean)
        fun onBlinkFinish()
    }
}
