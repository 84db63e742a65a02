package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.view.View
import android.widget.SeekBar
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging2.Logger

/*
 * This file holds one section of a larger activity class. The section covers the
 * review overlay wiring, the bottom enrol and play flow, the playback timer loop,
 * picture-in-picture actions and a few simple accessors. These members, declared
 * in other sections, are used here:
 *
 * private fun callSlotStamp(callSuccess: () -> Unit)
 * private fun getPref(): ConfigStore
 * private fun navToLauncherTask()
 * private fun setLayoutBottom()
 * private fun setScheduleNavigation()
 * private fun setScoreColor(score: Int)
 * private fun setViewEnrolled()
 * private fun setViewUnEnroll()
 * val presenter: LearningMaterialDetailPresenter
 * override fun hideLoading()
 * override fun playMaterial()
 */
class LearningMaterialDetailActivity : BaseActivity<ActivityLearningMaterialDetailBinding>(), LearningMaterialDetailView
        , LearningMaterialHeaderViewHolder.ClickListener, ListenerUtils.MultiContentListener
        , TagUtils.TagClickListener, DialogConfirmCustom.ClickListener
        , DialogReviewNewCustom.ClickListener, LearningMaterialEnrollFragment.ReviewListener, TagMaterialViewHolder.ClickListener
        , LearningMaterialListFragment.FragmentBackListener, SeekBar.OnSeekBarChangeListener, ScheduleClickListener, ListenerUtils.Enroll, ListenerUtils.MaterialPlayer, BaseExoPlayer.VDOSpeedListener, LearningPlaylistUtils.AddContentToPlaylist, LearnerReviewListener, CompetencyListener, OnChallengeDetailDashboardListener {

    private fun showToast(bitRate: Int, width: Int, height: Int) {
        toast("Bitrate: $bitRate\n Width: $width, Height: $height")
    }

    private var challengeDetail: ChallengeDetailSummaryModel? = null

    lateinit var adapterUnEnroll: LearningMaterialDetailAdapter
    var duration = 0

    var materialContentTypeCode: String = ""
    var mLearningMaterial: LearningMaterial? = null
    lateinit var exoPlayer: BaseExoPlayer
    var durationDiff = 0f
    var durationUse = 0f
    var durationMax = 0
    var filterData: HashMap<String, Any>? = null
    var learningMaterialId = 0
    private var scheduleClickListener: ScheduleClickListener? = null
    private var isPipLaunched = false

    private var isFromSchedule: Boolean = false
    private var learningPathId: Int = 0
    private var tagBackClickListener: LearningMaterialListFragment.FragmentBackListener? = null

    override var playlistId = 0
    private var mPictureInPicture: PictureInPictureParams.Builder? = null
    private var job: Job? = null
    val autoplayContentType: List<String>

    lateinit var mDataManager: DataManager

    override fun bindUI() {
        // language
        binding.tvReviewClose.text = mDataManager.getDict("close")
        binding.tvReviewApply.text = mDataManager.getDict("review")
        binding.tvContentEnd.text = mDataManager.getDict("review_this_content")
        binding.tvMainReview.text = mDataManager.getDict("this_content_has_ended")
        binding.tvStar.text = mDataManager.getDict("rating_this_content_of_learning")
        binding.tvReviewEnd.text = mDataManager.getDict("thank_you_for_your_rating")

        binding.tvReviewClosePlayer.text = mDataManager.getDict("close")
        binding.tvReviewApplyPlayer.text = mDataManager.getDict("review")
        binding.tvContentEndPlayer.text = mDataManager.getDict("review_this_content")
        binding.tvMainReviewPlayer.text = mDataManager.getDict("this_content_has_ended")
        binding.tvStarPlayer.text = mDataManager.getDict("rating_this_content_of_learning")
        binding.tvReviewEndPlayer.text = mDataManager.getDict("thank_you_for_your_rating")

        binding.btnDone.text = mDataManager.getDict("done")
        //end
        scheduleClickListener = this@LearningMaterialDetailActivity

        // The download button is hidden unless the material explicitly allows download, including
        // when the material is null.
        binding.btnDownloadPdf.visibility = if (mLearningMaterial?.is_allow_download == true) View.VISIBLE else View.GONE
        binding.tvTitle.text = mLearningMaterial?.name_content ?: ""
        binding.btnDownloadPdf.setOnClickListener {
            bindUiClick(it)
        }

        tagBackClickListener = this@LearningMaterialDetailActivity
        val isGamificationEnable = getPref().getGamificationIsEnable
        // Challenge autoplay applies only with gamification enabled, outside a learning path, and
        // when the challenge exists.
        val canAutoPlay = (isGamificationEnable && (learningPathId == 0) && (challengeDetail?.hasChallenge == true))
        // Content that needs no enrolment and has no progress yet is enrolled straight away
        // instead of showing the unenrolled view.
        if (mLearningMaterial?.transaction?.progress == null && mLearningMaterial != null && mLearningMaterial?.enrollment_required == false) {
            presenter.callContentEnroll(materialContentTypeCode, learningMaterialId)
        } else {
            if(mLearningMaterial?.transaction?.progress == null) {
                setViewUnEnroll()
            }else {
                // In an enrolled challenge, playback starts only when progress is non-null and
                // above zero percent, and the material has no dependency condition.
                if (canAutoPlay && challengeDetail?.isEnrolled == true) {
                    setViewEnrolled()
                    if (mLearningMaterial?.transaction?.progress?.percent != 0.0f && mLearningMaterial?.transaction?.progress?.percent != null) {
                        if(mLearningMaterial?.enroll_condition?.is_dependency != true) {
                            playMaterial()
                        }
                    }
                } else {
                    setViewEnrolled()
                    // Config-driven autoplay is limited to the content types in
                    // autoplayContentType.
                    if (mDataManager.getConfigLearningMaterialAutoPlayIsEnabled() && autoplayContentType.contains(
                            materialContentTypeCode
                        )
                    ) {
                        // a progress status of 0 skips autoplay
                        if (mLearningMaterial?.transaction?.progress?.status == null || mLearningMaterial?.transaction?.progress?.status != 0) {
                            if(mLearningMaterial?.enroll_condition?.is_dependency != true) {
                                playMaterial()
                            }
                        }
                    }
                }
            }

        }
        // A schedule origin takes priority over playlist handling. Inside a playlist, the bottom
        // bar is shown with its enrol section hidden.
        if (isFromSchedule) {
            setScheduleNavigation()
        } else if (playlistId == 0) {
            setLayoutBottom()
        } else {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutEnroll.visibility = View.GONE
        }
        hideLoading()
    }

    private fun bindUiClick(view: View) {
        when (view.id) {
            R.id.btnDownloadPdf -> {
                runDownloadPermission()
            }
        }
    }

    private fun onReviewShowScoreClick() {
        binding.layoutReviewBackGroundPlayer.visibility = View.GONE
        binding.layoutScorePlayer.visibility = View.VISIBLE
    }

    private fun onReviewHideBackgroundClick() {
        binding.layoutReviewBackGroundPlayer.visibility = View.GONE
    }
    private fun onReviewScore1Click() {
        setScoreColor(1)
    }
    private fun onReviewScore3Click() {
        setScoreColor(3)
    }
    private fun onReviewScore4Click() {
        setScoreColor(4)
    }
    private fun onReviewScore5Click() {
        setScoreColor(5)
    }

    // Counts whole seconds and stamps the slot every 60 s and again when the count reaches the
    // material's total duration, then stops. For example, a total of 150 gives stamps at 60, 120
    // and 150. The first tick runs before any delay, so the count is already 1 on the first pass.
    private fun startTimeDiffCoroutine(){
        job = CoroutineScope(Dispatchers.Main).launch {
            while (this.isActive) {
                try {
                    duration += 1
                    Logger.d(" duration = $duration ")

                    // A missing or non-numeric duration becomes 0. The end check then fires on the
                    // first tick, stamping once and ending the loop.
                    val totalDuration = (mLearningMaterial?.duration as? Number)?.toInt() ?: 0
                    // The end check comes before the minute check, so a total of 120 stamps once
                    // at 120, not twice.
                    if (duration > 0 && duration >= totalDuration ) {
                        Logger.d("Auto Stamp at duration end: $duration")
                        callSlotStamp { }
                        // Cancelling here makes the following delay throw, which ends the loop.
                        // That delay sits outside the try, so the catch never swallows the
                        // cancellation.
                        job?.cancel()
                    } else if (duration > 0 && duration % 60 == 0) {
                        callSlotStamp { }
                        Logger.d("Auto Stamp at duration: $duration")
                    }
                } catch (e: Exception) {
                    Logger.e(e, "Error inside coroutine loop")
                }

                // Each iteration runs on the main thread, so the counter and the stamp call need
                // no extra synchronisation.
                delay(1000L) // run every 1000 ms (1 second)
            }
        }
    }

    // Replaces the whole picture-in-picture action list with this single action. Nothing is
    // applied while the params builder is unset.
    private fun updatePictureInPictureActions(iconId: Int, title: String, controlType: Int, requestCode: Int) {
        val actions = ArrayList<RemoteAction>()
        // FLAG_UPDATE_CURRENT keeps one pending intent per request code and refreshes its
        // control_type extra. FLAG_IMMUTABLE is required for pending intents on Android 12 and
        // later.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent("media_control").putExtra("control_type", controlType),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val icon = Icon.createWithResource(this, iconId)
        actions.add(RemoteAction(icon, title, title, pendingIntent))
        mPictureInPicture?.let {
            it.setActions(actions)
            setPictureInPictureParams(it.build())
        }
    }

    // When picture-in-picture was launched, the launcher task is brought forward before this
    // activity closes.
    override fun finish() {
        if (isPipLaunched) {
            navToLauncherTask()
        }
        super.finish()
    }


}
