/*
 * Runs the detail screen's gamification fetch each time a java.util.Timer fires, on the timer's
 * thread.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import java.util.TimerTask

class FetchGamificationTask(private val activity: LearningMaterialDetailActivity) : TimerTask() {

    override fun run() {
        activity.fetchGamification()
    }
}
