/*
 * Each timer run calls the activity's callProgress on the timer thread, not the main thread.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import java.util.TimerTask

class ProgressTask(private val activity: LearningMaterialDetailActivity) : TimerTask() {

    override fun run() {
        activity.callProgress()
    }
}
