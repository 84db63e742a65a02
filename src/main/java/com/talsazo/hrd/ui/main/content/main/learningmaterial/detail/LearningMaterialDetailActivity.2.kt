package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import logging2.Logger
import app.config.ConfigStore
import dictionary.Dictionary
import player.PlayerState
import player.YouTubePlayer
import listener.AbstractYouTubeListener
import options.IFramePlayerOptions
import tracker.YouTubePlayerTracker
import playerui.CustomPlayerUi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.math.ceil

class LearningMaterialDetailActivity : BaseActivity<ActivityLearningMaterialDetailBinding>(),
        LearningMaterialDetailView, LearningMaterialHeaderViewHolder.ClickListener,
        ListenerUtils.MultiContentListener, TagUtils.TagClickListener,
        DialogConfirmCustom.ClickListener, DialogReviewNewCustom.ClickListener,
        LearningMaterialEnrollFragment.ReviewListener, TagMaterialViewHolder.ClickListener,
        LearningMaterialListFragment.FragmentBackListener,
        SeekBar.OnSeekBarChangeListener, ScheduleClickListener, ListenerUtils.Enroll,
        ListenerUtils.MaterialPlayer, BaseExoPlayer.VDOSpeedListener,
        LearningPlaylistUtils.AddContentToPlaylist, LearnerReviewListener, CompetencyListener,
        OnChallengeDetailDashboardListener {

    private var learningMaterialId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var tagClick = false
    private var isFromSchedule = false
    private var mLearningMaterial: LearningMaterial? = null
    private var positionStartPlay = 0
    private var isPlayWhenReady = false
    private var timeStartPlayVDO: Long? = null
    private var durationUse = 0.0f
    private var durationDiff = 0.0f
    private var durationMax: Int = 0
    private var currentPage = -1
    private val visitedPages = ArrayList<Int>()
    private var learningPathExternalCode = ""
    private var mPictureInPicture: PictureInPictureParams.Builder? = null
    var materialContentTypeCode = ""
    private var isFirstContinue: Boolean = false
    private var youTubePlayerTracker: YouTubePlayerTracker? = null
    var duration = 0
    private var currentSpeed = 0.0f
    private var mYoutubePlayer: YouTubePlayer? = null
    val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    val gamificationViewModel: GamificationViewModel by viewModel()

    // Sends the watch time collected so far, then restarts the timer when playback is still running.
    private fun callSlotStamp(callSuccess: () -> Unit) {
        // Stops the running timer first so the time played up to now is counted in this stamp.
        countTimerDiff(0)
        // durationMax holds the furthest position reached, never a lower one.
        if (durationMax < currentDuration) {
            durationMax = currentDuration
        }
        // A media item with nothing gathered since the last stamp sends no request, but
        // callSuccess still runs.
        if (listOf(
                "video.video",
                "audio.audio",
                "internal.learning_material.video",
                "external.learning_material.video",
                "internal.learning_material.external_video",
                "external.learning_material.external_video",
                "internal.learning_material.audio",
                "external.learning_material.audio",
            ).contains(materialContentTypeCode) && durationUse == 0.0f && durationDiff == 0.0f && durationMax == 0
        ) {
            callSuccess()
            return
        }
        if (!isFromSchedule) {
            if (mLearningMaterial?.content_type?.code == "material.pdf") {
                presenter.callContentSlotStamp(
                    materialContentTypeCode, learningMaterialId, 10, currentDuration,
                    ceil(durationUse).toInt(), ceil(durationDiff).toInt(), durationMax, "app",
                    visitedPages.distinct().joinToString(",")
                )
            } else {
                presenter.callContentSlotStamp(
                    materialContentTypeCode, learningMaterialId, 10, currentDuration,
                    ceil(durationUse).toInt(), ceil(durationDiff).toInt(), durationMax, "app",
                    "1"
                )
            }
        } else {
            if (mLearningMaterial?.content_type?.code == "material.pdf") {
                // In a schedule, a PDF whose progress is already "completed" sends no stamp, yet
                // the totals are still reset below.
                if (mLearningMaterial?.transaction?.progress?.status_label != "completed") {
                    presenter.callScheduleContentSlotStamp(
                        learningPathId, learningPathSectionId, learningPathType,
                        materialContentTypeCode, learningMaterialId, 10, currentDuration,
                        ceil(durationUse).toInt(), ceil(durationDiff).toInt(), durationMax,
                        "app", currentPage
                    )
                }
            } else {
                presenter.callScheduleContentSlotStamp(
                    learningPathId, learningPathSectionId, learningPathType,
                    materialContentTypeCode, learningMaterialId, 10, currentDuration,
                    ceil(durationUse).toInt(), ceil(durationDiff).toInt(), durationMax, "app",
                    1
                )
            }
        }
        // Totals were just sent, so they start again from zero for the next stamp.
        durationUse = 0.0f
        durationDiff = 0.0f
        // Restarts timing only while the YouTube or ExoPlayer player is still playing, so paused
        // time between stamps is never counted.
        if (youTubePlayerTracker?.state != PlayerState.PLAYING) {
            if (exoPlayer.player?.isPlaying == true) {
                countTimerDiff(2)
            }
        } else {
            countTimerDiff(2)
        }
        callSuccess()
    }

    private fun closePdf() = with(binding) {
        // The stamp is sent before progress, which runs in its callback.
        callSlotStamp {
            callProgress()
        }
        isPlayWhenReady = false
        // Reloads the material after leaving the document view so its progress is shown again.
        loadData()
        if (isFromSchedule) {
            viewSchedule.layoutTopSchedule.visibility = View.VISIBLE
            layoutTopBtnNavigationBack.visibility = View.VISIBLE
        }
        layoutDocument.visibility = View.GONE
        playerView.visibility = View.VISIBLE
        layoutCover.visibility = View.VISIBLE
    }

    // Type 0 and 1 stop the running timer and add the elapsed time, type 2 starts it.
    fun countTimerDiff(type: Int) {
        Logger.d("-----------------------------------countTimerDiff $type")
        when (type) {
            0, 1 -> {
                val start = timeStartPlayVDO
                if (start != null) {
                    durationUse += ((Date().time - start) / 1000).toFloat()
                    // Elapsed time scaled by playback speed: 10 999 ms at speed 1.5 adds 16.4985
                    // here but only 10 to durationUse, whose Long division drops the remainder.
                    // While currentSpeed is 0, nothing is added.
                    durationDiff += (Date().time - start) * currentSpeed / 1000
                    timeStartPlayVDO = null
                }
            }

            // Starts only when no timer is running, so repeated PLAYING events keep the first
            // start time.
            2 -> if (timeStartPlayVDO == null) {
                timeStartPlayVDO = Date().time
                positionStartPlay = currentDuration
            }
        }
    }

    fun fetchGamification() {
        // Runs only for an enrolled learner with gamification switched on.
        if (EnrollUtils.isEnrolled(mLearningMaterial?.transaction) && pref.getGamificationIsEnable) {
            // A pathway code, when set, takes priority over the material's own id and code.
            val model = if (learningPathExternalCode != "") {
                PathwayContentModel(learningPathId, learningPathExternalCode)
            } else {
                PathwayContentModel(
                    mLearningMaterial?.id ?: 0,
                    mLearningMaterial?.content_type?.external_code ?: ""
                )
            }
            gamificationViewModel.input.fetchChallengeSummary(model.contentCode, model.contentId)
        }
    }

    val currentDuration: Int
        get() {
            // Type 2 reads the YouTube tracker, other types read ExoPlayer in whole seconds, e.g.
            // 12 345 ms gives 12.
            if (mLearningMaterial?.type == 2) {
                return youTubePlayerTracker?.currentSecond?.toInt() ?: 0
            }
            return ((exoPlayer.player?.currentPosition ?: 0L) / 1000).toInt()
        }

    private fun getSavedInstanceState(savedInstanceState: Bundle) {
        // Keeps the current material when the bundle holds none; missing ids read as 0 and a
        // missing flag as false.
        mLearningMaterial = savedInstanceState.getParcelable<LearningMaterial>("STATE_CONTENT") ?: mLearningMaterial
        materialContentTypeCode = savedInstanceState.getString("STATE_CONTENT_TYPE") ?: ""
        learningMaterialId = savedInstanceState.getInt("STATE_MATERIAL_ID")
        onboardId = savedInstanceState.getInt("STATE_ONBOARD_ID")
        onboardSectionId = savedInstanceState.getInt("STATE_ONBOARD_SECTION_ID")
        learningPathId = savedInstanceState.getInt("STATE_LEARNINGPATH_ID")
        learningPathSectionId = savedInstanceState.getInt("STATE_LEARNINGPATH_SECTION_ID")
        learningPathType = savedInstanceState.getInt("EXTRAS_LEARNINGPATH_TYPE")
        isFromSchedule = savedInstanceState.getBoolean("EXTRAS_IS_FROM_SCHEDULE")
    }

    private fun initializeYoutube() = with(binding){
        val listener: AbstractYouTubeListener = object : AbstractYouTubeListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Stored so the PLAYING handler can seek to the resume point.
                mYoutubePlayer = youTubePlayer
                val playerUi =
                    CustomPlayerUi(
                        youtubePlayerView,
                        youTubePlayer,
                    )
                youtubePlayerView?.setCustomPlayerUi(playerUi.rootView)
                youtubePlayerView.addFullScreenListener(FullScreenToggleListener(this@LearningMaterialDetailActivity))
                // Attached on ready so the tracker reports the position and state that
                // currentDuration and callSlotStamp read.
                youTubePlayerTracker?.let { youTubePlayer.addListener(it) }

                youTubePlayer.addListener(youtubePlayerSeekbar)

                youtubePlayerSeekbar.setYoutubePlayerSeekBarListener(YoutubeSeekBarListener(this@LearningMaterialDetailActivity))
            }

            override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerState,
            ) {
                super.onStateChange(youTubePlayer, state)
                when (state) {
                    PlayerState.ENDED -> {
                        countTimerDiff(0)
                        Logger.e("VDO FINISH")
                        callSlotStamp {
                            // callSlotStamp may have restarted the timer, so it is stopped again
                            // before progress is sent.
                            countTimerDiff(0)
                            // Timer tasks run off the main thread, so progress and reload are
                            // posted back to it; progress goes after 500 ms and the reload after
                            // 2000 ms.
                            Timer("", false).schedule(500) {
                                runOnUiThread { callProgress() }
                            }
                        }
                        Timer().schedule(2000) {
                            runOnUiThread { loadData() }
                        }
                    }

                    PlayerState.PAUSED -> {
                        countTimerDiff(0)
                        callSlotStamp {}
                    }

                    PlayerState.PLAYING -> {
                        countTimerDiff(2)
                        val durationResume = mLearningMaterial?.transaction?.progress?.duration_resume
                        // The resume seek happens once per isFirstContinue being set, not on every
                        // PLAYING event.
                        if (durationResume != null && isFirstContinue) {
                            isFirstContinue = false
                            // No seek when the saved point is within 5 seconds of the end: with
                            // duration 300, 296 plays from the start while 294 seeks.
                            if (durationResume < ((mLearningMaterial?.duration as? Number)?.toInt() ?: 0) - 5) {
                                mYoutubePlayer?.seekTo(mLearningMaterial?.transaction?.progress?.duration_resume?.toFloat() ?: 0f)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        val options = IFramePlayerOptions.Builder()
            .origin("https://www.example.com")
            .build()

        youtubePlayerView.initialize(listener, options)
    }

    private fun isVDOExternal(): Boolean {
        var isVDOExternal = false
        if (mLearningMaterial?.content_type?.code == "video.video") {
            // Only a "video.video" item of type 2 counts as external.
            if (mLearningMaterial?.type == 2) {
                isVDOExternal = true
            }
        }
        return isVDOExternal
    }

    private fun minimize() {
        // Does nothing when no picture-in-picture builder has been set.
        mPictureInPicture?.let {
            enterPictureInPictureMode(it
                .build())
        }
    }

    private fun navToLauncherTask() {
        val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks

        for (task in tasks) {
            Logger.d("appTasks is " + tasks.size)

            // A base intent without categories counts as not a launcher task.
            val launcherCategoryExists =
                    task.taskInfo.baseIntent.categories != null && task.taskInfo.baseIntent.categories!!
                            .contains(Intent.CATEGORY_LAUNCHER)

            // keep the task holding the launcher activity, close every other task of this app
            if (launcherCategoryExists) {
                // Each app task is checked; only launcher tasks are kept and brought forward.
                task.moveToFront()
            } else {
                task.finishAndRemoveTask()
            }
        }
    }
}
