/*
 * Behaves exactly like ProgressTask: each timer run calls the activity's callProgress, off the
 * main thread.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import java.util.TimerTask

class ProgressTimerTask(
    private val activity: LearningMaterialDetailActivity
) : TimerTask() {

    override fun run() {
        activity.callProgress()
    }
}
