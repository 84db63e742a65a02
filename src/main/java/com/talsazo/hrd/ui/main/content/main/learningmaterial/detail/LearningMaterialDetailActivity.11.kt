package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.content.DisplayHelper
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogErrorMessageCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.databinding.ViewExoControlLiveChatBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import logging2.Logger
import youtube.YoutubePlayer

/**
 * Detail screen for one learning material. It can be opened standalone, inside a learning path or
 * inside a playlist, and it acts as the view and click target for its headers, tags, reviews,
 * dialogs and player controls.
 */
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
    private lateinit var mDialogProgressCustom: DialogProgressCustom


    private var mYoutubePlayer: YoutubePlayer? = null

    private var isPlayWhenReady = false

    var mLearningMaterial: LearningMaterial? = null

    private var learningMaterialId: Int = 0

    private var isUpdate: Boolean = false

    var materialContentTypeCode: String = ""
    private var materialContentTypeCodeVideo = 0 // 1 = Video master, 2 = youtube
    private var learningPathId: Int = 0
    private var learningPathType: Int = 0
    private var learningPathSectionId: Int = 0
    private var playlistId: Int = 0
    private var playlistContentId: Int = 0
    private var isFromSchedule = false
    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()
    private var learningPathExternalCode: String = ""

    private var serviceIntent: Intent? = null

    /**
     * Resumes ExoPlayer playback when the local broadcast arrives. It is unregistered from
     * LocalBroadcastManager in stopAndReleaseMaterial for audio.
     */
    private val broadcastReceiverBG = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            exoPlayer.playContent()
        }
    }

    /**
     * Relaunches this screen for the same material with play-when-ready set to true, then finishes
     * the current instance. Playlist context wins over learning path context, and a standalone
     * launch is the fallback. mLearningMaterial and its content_type code must already be loaded,
     * because the code is forced non-null in the playlist and standalone branches.
     */
    override fun setRefreshActivityAndPlayContent() {

        if (playlistId != 0) {
            startActivityInPlaylist(
                this,
                mLearningMaterial?.id ?: 0,
                mLearningMaterial?.content_type?.code!!,
                mLearningMaterial?.type ?: 1,
                playlistId,
                playlistContentId,
                true
            )
        } else {
            // The learning path branch reuses the fields read at launch, so schedule and
            // external-code context carry over to the new instance.
            if (learningPathId != 0) {
                startActivity(
                    this,
                    learningMaterialId,
                    materialContentTypeCode,
                    materialContentTypeCodeVideo,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    isFromSchedule,
                    schedulePathList,
                    true,
                    learningPathExternalCode
                )
            } else {
                startActivity(
                    this,
                    mLearningMaterial?.id ?: 0,
                    mLearningMaterial?.content_type?.code!!,
                    mLearningMaterial?.type ?: 1,
                    true
                )
            }
        }
        // Runs after the new instance is started, so the back stack holds only the replacement.
        finish()

    }

    companion object {

        fun startActivity(
            activity: Activity,
            learningMaterialId: Int,
            materialContentTypeCode: String,
            materialContentTypeCodeVideo: Int, // 1 = Video master, 2 = youtube
            isPlayWhenReady: Boolean = false,
            fragment: Fragment? = null,
        ) {
            val intent = Intent(activity, LearningMaterialDetailActivity::class.java)

            intent.putExtra("EXTRAS_MATEIAL_ID", learningMaterialId)
            intent.putExtra("EXTRAS_MATEIAL_TYPE", materialContentTypeCode)
            intent.putExtra("EXTRAS_MATEIAL_TYPE_VIDEO", materialContentTypeCodeVideo)
            intent.putExtra("EXTRAS_MATEIAL_PLAY_WHEN_READY", isPlayWhenReady)

            if (fragment != null) {
                // The request is started from the fragment so that its onActivityResult receives
                // request code 999 instead of the host activity.
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)

            }

        }

        fun startActivity(
            activity: Activity,
            learningMaterialId: Int,
            materialContentTypeCode: String,
            materialContentTypeCodeVideo: Int, // 1 = Video master, 2 = youtube
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            isFromSchedule: Boolean,
            schedulePathList: ArrayList<SchedulePath> = ArrayList(),
            isPlayWhenReady: Boolean = false,
            learningPathExternalCode: String = "",
        ) {
            val intent = Intent(activity, LearningMaterialDetailActivity::class.java)

            intent.putExtra("EXTRAS_MATEIAL_ID", learningMaterialId)
            intent.putExtra("EXTRAS_MATEIAL_TYPE", materialContentTypeCode)
            intent.putExtra("EXTRAS_MATEIAL_TYPE_VIDEO", materialContentTypeCodeVideo)
            intent.putExtra("EXTRAS_LEARNINGPATH_ID", learningPathId)
            intent.putExtra("EXTRAS_LEARNINGPATH_EXTERNAL_CODE", learningPathExternalCode)
            intent.putExtra("EXTRAS_LEARNINGPATH_SECTION_ID", learningPathSectionId)
            intent.putExtra("EXTRAS_IS_FROM_SCHEDULE", isFromSchedule)
            // The list is sent as a Gson JSON string rather than as a parcelable, so the reading
            // side must parse it back with Gson.
            intent.putExtra("EXTRAS_SCHEDULE_PATH_LIST", Gson().toJson(schedulePathList))
            intent.putExtra("EXTRAS_LEARNINGPATH_TYPE", learningPathType)
            intent.putExtra("EXTRAS_MATEIAL_PLAY_WHEN_READY", isPlayWhenReady)
            activity.startActivityForResult(intent, 999)

        }

        fun startActivityFromContentTypeExternalCode(
            activity: Activity,
            learningMaterialId: Int,
            materialContentTypeCode: String,
            isPlayWhenReady: Boolean = false,
            fragment: Fragment? = null,
        ) {
            val intent = Intent(activity, LearningMaterialDetailActivity::class.java)

            intent.putExtra("EXTRAS_MATEIAL_ID", learningMaterialId)
            intent.putExtra("EXTRAS_MATEIAL_PLAY_WHEN_READY", isPlayWhenReady)
            // The order of checks matters. "external_video" also contains "video", so it must be
            // tested first. For example, "x.external_video" gives type "video.video" with video
            // kind 2, while "x.video" gives kind 1. If no substring matches, no type extras are
            // written at all.
            if (materialContentTypeCode.contains("external_video")) {
                intent.putExtra("EXTRAS_MATEIAL_TYPE", "video.video")
                intent.putExtra(
                    "EXTRAS_MATEIAL_TYPE_VIDEO",
                    2
                )
            } else if (materialContentTypeCode.contains("video")) {
                intent.putExtra("EXTRAS_MATEIAL_TYPE", "video.video")
                intent.putExtra(
                    "EXTRAS_MATEIAL_TYPE_VIDEO",
                    1
                )
            } else if (materialContentTypeCode.contains("audio")) {
                intent.putExtra("EXTRAS_MATEIAL_TYPE", "audio.audio")
                intent.putExtra(
                    "EXTRAS_MATEIAL_TYPE_VIDEO",
                    1
                )
            } else if (materialContentTypeCode.contains("document")) {
                intent.putExtra("EXTRAS_MATEIAL_TYPE", "material.pdf")
                intent.putExtra(
                    "EXTRAS_MATEIAL_TYPE_VIDEO",
                    1
                )
            } else if (materialContentTypeCode.contains("flash_card")) {
                intent.putExtra("EXTRAS_MATEIAL_TYPE", "flashcard.flashcard")
                intent.putExtra(
                    "EXTRAS_MATEIAL_TYPE_VIDEO",
                    1
                )
            }

            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        fun startActivityInPlaylist(
            activity: Activity,
            learningMaterialId: Int,
            materialContentTypeCode: String,
            materialContentTypeCodeVideo: Int, // 1 = Video master, 2 = youtube
            playlistId: Int,
            playlistContentId: Int,
            isPlayWhenReady: Boolean = false,
        ) {
            val intent = Intent(activity, LearningMaterialDetailActivity::class.java)

            intent.putExtra("EXTRAS_MATEIAL_ID", learningMaterialId)
            intent.putExtra("EXTRAS_MATEIAL_TYPE", materialContentTypeCode)
            intent.putExtra("EXTRAS_MATEIAL_TYPE_VIDEO", materialContentTypeCodeVideo)
            intent.putExtra("EXTRAS_PLAYLIST_ID", playlistId)
            intent.putExtra("EXTRAS_PLAYLIST_CONTENT_ID", playlistContentId)
            intent.putExtra("EXTRAS_MATEIAL_PLAY_WHEN_READY", isPlayWhenReady)
            activity.startActivityForResult(intent, 999)
            // Sets the result on the calling activity, not on the new one. The playlist relaunch
            // in setRefreshActivityAndPlayContent relies on this, so its caller gets RESULT_OK
            // when it finishes right after.
            activity.setResult(Activity.RESULT_OK)
        }
    }
    lateinit var viewExoControlLiveChat: ViewExoControlLiveChatBinding
    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showDownloadPdfProgress() {
        binding.run {
            // The circle stays visible until updateDownloadPdfProgress reports the first
            // percentage.
            loadingPdfView.visibility = View.VISIBLE
            loadingProgressCircle.visibility = View.VISIBLE
            tvLoading.text = dict.getDict("loading")
        }
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showErrorDialog(detail: String) {
        val errorCustom = DialogErrorMessageCustom(1, detail)
        errorCustom.show(supportFragmentManager, DialogErrorMessageCustom::class.java.name)
    }


    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }





    override fun startEnrollFormActivityRequire(contentId: Int, formId: Int) {
        // The picture-in-picture task is cleared before the form opens. isUpdate is already true
        // by the time this activity comes back to the foreground.
        DisplayHelper(this).clearTaskPip()
        isUpdate = true
        EnrollFormActivity.startActivity(
            this,
            contentId = contentId,
            formId = formId,
            learningPathType = learningPathType,
            materialContentTypeCode = mLearningMaterial?.content_type?.code!!,
            materialContentTypeCodeVideo = materialContentTypeCodeVideo
        )
    }

    /**
     * Type 1 video runs on ExoPlayer, and any other video type on the YouTube view. Audio also
     * stops its service and drops the receiver, but only when a service was started.
     * countTimerDiff(1) runs for every content type, including ones with no player.
     */
    override fun stopAndReleaseMaterial() {
        when (materialContentTypeCode) {
            "video.video" -> {
                if (mLearningMaterial?.type == 1) {
                    exoPlayer?.pausePlayer()
                    exoPlayer?.releasePlayer()
                } else {
                    binding.youtubePlayerView?.let {
                        // mYoutubePlayer is cleared along with the view release, so a later call
                        // cannot use the released player.
                        binding.youtubePlayerView.release()
                        mYoutubePlayer = null
                    }
                }
            }

            "audio.audio" -> {
                exoPlayer?.pausePlayer()
                exoPlayer?.releasePlayer()
                if (serviceIntent != null) {
                    setStartStopService("stop")
                    LocalBroadcastManager.getInstance(this)
                        .unregisterReceiver(broadcastReceiverBG)

                }
            }

        }


        countTimerDiff(1)

    }




    override fun updateDownloadPdfProgress(progress: Int) {
        binding.run {
            Logger.instance.d("updateDownloadPdfProgress $progress")
            // The indeterminate circle is hidden once numeric progress arrives. For example, 42
            // sets the bar to 42 and the label to "42%".
            loadingProgressCircle.visibility = View.GONE
            loadingProgress.progress = progress
            tvLoadingProgress.text = "$progress%"
        }
    }

}
