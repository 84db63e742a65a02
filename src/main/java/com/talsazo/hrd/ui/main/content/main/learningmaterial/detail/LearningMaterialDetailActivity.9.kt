package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.Player
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.TagUtils
import youtubeplayer.YoutubeEmbedPlayer
import youtubeplayer.YoutubeEmbedPlayerState
import youtubeplayertracking.YoutubeEmbedPlayerTracker

class LearningMaterialDetailActivity : BaseActivity<ActivityLearningMaterialDetailBinding>(),
    LearningMaterialDetailView,
    LearningMaterialHeaderViewHolder.ClickListener,
    ListenerUtils.MultiContentListener,
    TagUtils.TagClickListener,
    DialogConfirmCustom.ClickListener,
    DialogReviewNewCustom.ClickListener,
    LearningMaterialEnrollFragment.ReviewListener,
    TagMaterialViewHolder.ClickListener,
    LearningMaterialListFragment.FragmentBackListener,
    SeekBar.OnSeekBarChangeListener,
    ScheduleClickListener,
    ListenerUtils.Enroll,
    ListenerUtils.MaterialPlayer,
    BaseExoPlayer.VDOSpeedListener,
    LearningPlaylistUtils.AddContentToPlaylist,
    LearnerReviewListener,
    CompetencyListener,
    OnChallengeDetailDashboardListener {
    lateinit var mDataManager: DataManager

    private var learningMaterialId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var tagClick: Boolean = false
    var mLearningMaterial: LearningMaterial? = null
    var materialContentTypeCode: String? = null
    private var mYoutubePlayer: YoutubeEmbedPlayer? = null
    private var youTubePlayerTracker: YoutubeEmbedPlayerTracker? = null
    private var learningPathExternalCode: String? = null
    private var schedulePathList = arrayListOf<SchedulePath>()
    private var currentSpeed: Float = 1f
    private var filterData: HashMap<String, Any?>? = null
    private var isPipLaunched = false
    private var isUpdate = false

    // Receives the media control actions sent from the picture-in-picture window
    private val broadcastReceiverPip = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The broadcast carries no action detail and simply toggles play and pause. With no
            // player attached it does nothing.
            val player = exoPlayer.player ?: return
            if (player.isPlaying) exoPlayer.pausePlayer() else player.play()
        }
    }

    override fun onEnrollButtonClicked() {
        mLearningMaterial?.enroll_condition?.let {
            // A material with a dependency opens the prerequisite screen instead. The return skips
            // the enroll dialog.
            if (it.is_dependency == true) {
                PrerequisiteActivity.startActivity(
                    this,
                    learningPathId,
                    learningPathSectionId,
                    mLearningMaterial?.id ?: 0,
                    learningpathType = learningPathType,
                    contentTypeCode = mLearningMaterial?.content_type?.code ?: "",
                    slotId = 0,
                    schedulePathList = schedulePathList
                )
                return
            }
        }

        DialogEnrollHelper(
            context = this,
            dataManager = mDataManager,
            nameContent = mLearningMaterial?.name_content ?: "",
            materialId = learningMaterialId,
            contentTypeCode = if (isVDOExternal()) "video.external" else mLearningMaterial?.content_type?.code
                ?: "",
            enrollCondition = mLearningMaterial?.enroll_condition,
            learningpathId = learningPathId,
            learningpathSectionId = learningPathSectionId,
            learningpathType = learningPathType,
            slotId = 0,
            schedulePathList = schedulePathList,
            listener = this
        )
    }

    override fun onFilterClick() {
    }

    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        // Flags a reload for when this activity starts again after the opened content closes.
        isUpdate = true
        ContentUtils.startStandAloneActivity(
            activity = this@LearningMaterialDetailActivity,
            newInstance = false,
            contentTypeCode = contentType.code,
            contentId = contentId,
            isSchedule = isSchedule,
            vdoType = vdoType
        )
    }

    override fun onPause() {
        // A tag click pushed a fragment, so it is popped on pause and the screen returns to the
        // detail view.
        if (tagClick) {
            tagClick = false
            supportFragmentManager.popBackStack()
        }
        if (isVDOExternal()) {
            mYoutubePlayer?.pause()
        } else if (materialContentTypeCode == "video.video" && binding.playerView.player != null && !isInPictureInPictureMode) {
            exoPlayer.pausePlayer()
        }
        // The slot stamp is sent only when source is not 1. For a PDF it is sent only if the
        // document layout is showing.
        if (mLearningMaterial?.source != 1) {
            if (materialContentTypeCode == "material.pdf") {
                binding.layoutDocument.also {
                    if (it.visibility == View.VISIBLE) {
                        callSlotStamp {
                        }
                    }
                }
            } else {
                callSlotStamp {
                }
            }
        }
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            isPipLaunched = true
            viewExoControlLiveChat.btnPip.visibility = View.GONE
            hideControls(true)
            // Registered each time picture-in-picture is entered, so the "media_control"
            // broadcasts from the small window reach broadcastReceiverPip.
            registerReceiver(broadcastReceiverPip, IntentFilter("media_control"))
        } else {
            viewExoControlLiveChat.btnPip.visibility = View.VISIBLE
            hideControls(false)
            // After leaving picture-in-picture, the loading indicator shows once the stamp
            // completes, if the player is still buffering.
            callSlotStamp {
                exoPlayer.player?.let {
                    if (it.playbackState == Player.STATE_BUFFERING) {
                        setLoading(true)
                    }
                }
            }
        }
    }

    override fun onPlayButtonClicked() {
        presenter.callContentEnroll(materialContentTypeCode, learningMaterialId)
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only drags by the user move the PDF. Progress set from code leaves the page where it is.
        if (fromUser) {
            seekBar?.apply {
                binding.pdfView.jumpTo(this.progress)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are what a restored instance reads back. learningPathType, the onboard ids
        // and the schedule list are the only fields stored. The rest of the state is not saved
        // here.
        outState.putString("STATE_CONTENT_TYPE", materialContentTypeCode)
        outState.putParcelable("STATE_CONTENT", mLearningMaterial)
        outState.putInt("STATE_MATERIAL_ID", learningMaterialId)
        outState.putInt("STATE_ONBOARD_ID", onboardId)
        outState.putInt("STATE_ONBOARD_SECTION_ID", onboardSectionId)
        outState.putInt("STATE_LEARNINGPATH_ID", learningPathId)
        outState.putInt("STATE_LEARNINGPATH_SECTION_ID", learningPathSectionId)
    }

    override fun onScheduleClickedBackButton(index: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(
            activity = this,
            slotId = schedulePathList[index - 2].slot!!,
            materialId = schedulePathList[index - 2].materialId,
            learningpathId = learningPathId,
            learningpathType = learningPathType,
            schedulePathList = schedulePathList,
            animationFlag = "BACK_ANIM",
            externalCode = learningPathExternalCode
        )
    }

    override fun onScheduleClickedNextButton(index: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(
            activity = this,
            slotId = schedulePathList[index].slot!!,
            materialId = schedulePathList[index].materialId,
            learningpathId = learningPathId,
            learningpathType = learningPathType,
            schedulePathList = schedulePathList,
            animationFlag = "NEXT_ANIM",
            externalCode = learningPathExternalCode
        )
    }

    override fun onSpeedChange(currentSpeed: Float) {
        // The call with 1 runs while currentSpeed still holds the old rate. The call with 2 runs
        // after the new rate is stored, and only if either player is playing.
        countTimerDiff(1)
        this.currentSpeed = currentSpeed
        if (youTubePlayerTracker?.state == YoutubeEmbedPlayerState.PLAYING || exoPlayer.player?.isPlaying == true) {
            countTimerDiff(2)
        }
    }

    override fun onStart() {
        super.onStart()
        // isUpdate is set when another content item is opened from here, so the data reloads once
        // on return and the flag is cleared.
        if (isUpdate) {
            loadData()
            isUpdate = false
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStop() {
        super.onStop()
        // A native video is paused and its timer is counted on stop. A YouTube video leaves
        // fullscreen first, then pauses.
        if (materialContentTypeCode == "video.video") {
            exoPlayer.pausePlayer()
            countTimerDiff(1)
        } else if (materialContentTypeCode == "internal.learning_material.external_video" || materialContentTypeCode == "external.learning_material.external_video") {
            binding.youtubePlayerView.exitFullScreen()
            mYoutubePlayer?.pause()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onTagClicked(tagItem: LearningMaterial.TagContent) {
        RelatedMaterialActivity.startActivity(
            context = this,
            toolbar = tagItem.name,
            relatedType = "tag",
            materialId = mLearningMaterial?.id ?: 0,
            fromLP = false,
            mFilterData = filterData,
            materialTagId = tagItem.id ?: 0
        )
    }

    override fun openLearnerReviewDialog(reviewMessage: ReviewMessage) {
        DialogReviewNewCustom(reviewMessage, this)
            .show(supportFragmentManager, DialogReviewNewCustom::class.java.name)
    }
}
