/*
 * Reacts to seeks on the YouTube player's seek bar. It picks a timer-counting mode on the detail
 * activity and raises the highest position reached.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener

import timber.log.Timber

class YoutubeSeekListener(
    private val activity: LearningMaterialDetailActivity
) : YouTubePlayerSeekBarListener {

    override fun seekTo(time: Float) {
        // While currentDuration is still 0, a seek is counted with mode 2 and nothing else
        // happens.
        if (activity.currentDuration == 0) {
            Timber.e("YOUTUBE START")
            activity.countTimerDiff(2)
            return
        }

        // A null resume point also counts as nonzero here. Clearing isFirstContinue means only the
        // first such seek takes this path.
        if (activity.mLearningMaterial?.transaction?.progress?.duration_resume != 0 && activity.isFirstContinue) {
            activity.isFirstContinue = false
            activity.countTimerDiff(2)
            Timber.e("YOUTUBE CONTINUE")
            return
        }

        activity.countTimerDiff(0)

        // durationMax only grows. For example, if the max is 120 and the current position is 90,
        // the max stays 120.
        if (activity.durationMax < activity.currentDuration) {
            activity.durationMax = activity.currentDuration
        }

        Timber.e("YOUTUBE SEEK")
    }
}
