package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

/**
 * How the camera screen takes the photo: the learner presses the shutter, or the photo is taken
 * when a blink is detected.
 */
enum class CameraModeType {
    UserTakePhoto,
    BlinkToTakePhoto,
}
