package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.helper.PlayerService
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
import timber.log.Timber
import java.util.ArrayList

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

    private var duration = 0
    private var score: Int = 0
    var materialContentTypeCode: String? = null
    var mLearningMaterial: LearningMaterial? = null
    private var isFromSchedule: Boolean = false
    lateinit var mDataManager: DataManager
    private var isSetServiceNotification = false
    private var schedulePathList = ArrayList<SchedulePath>()

    private val broadcastReceiverBG: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    private var scheduleClickListener: ScheduleClickListener? = null
    private lateinit var serviceIntent: Intent

    private fun sendPlayPauseBroadcast(isPause: Boolean) {
        val intentPlayerBroadcast = Intent().apply {
            putExtra("type", "playpause")
            putExtra("isPause", isPause)
            action = "player-service-receiver"
        }
        // A LocalBroadcastManager broadcast reaches only receivers registered in this process for
        // "player-service-receiver".
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentPlayerBroadcast)
    }

    private fun toggleFromPictureInPicture(activity: LearningMaterialDetailActivity, view: View) {
        //  Check if current device support PIP.
        if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            activity.minimize()
        }
    }

    private fun hideScheduleWhilePlaying(activity: LearningMaterialDetailActivity, binding: ActivityLearningMaterialDetailBinding, isFullscreen: Boolean) {
        // The schedule toolbar exists only for schedule entry, and fullscreen playback hides it.
        if (activity.isFromSchedule)
            binding.viewSchedule.layoutTopSchedule.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
    }

    private fun setScheduleNavigation() {
        binding.run {
            layoutEnroll.visibility = View.GONE
            layoutBottom.visibility = View.VISIBLE
            layoutTopBtnNavigationBack.visibility = View.GONE
            viewSchedule.layoutTopSchedule.visibility = View.VISIBLE
            // If no slot holds this material's code, index falls back to 0 and the previous-button
            // check is skipped.
            val index = schedulePathList.firstOrNull {
                it.slot?.content?.code == mLearningMaterial?.code
            }?.indexSlot ?: 0

            viewSchedule.layoutTopSchedule.setToolBarSchedule(
                    mLearningMaterial?.content_type?.external_code ?: "",
                    mDataManager,
                    viewSchedule.tvTitleSchedule,
                    viewSchedule.btnBackSchedule,
                    viewSchedule.btnPrevious,
                    viewSchedule.btnNext,
                    viewSchedule.tvPage,
                    index,
                    schedulePathList.size,
                    false
            )

            // The checks treat indexSlot as one-based. For indexSlot 3, the next item is
            // schedulePathList[3] and the previous one is schedulePathList[1]. This guard skips
            // the next-item check on the last slot.
            if (index < schedulePathList.size) {
                if (schedulePathList[index].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    // check disable button next
                    if (schedulePathList[index].slot?.content?.has_permission == false) {
                        viewSchedule.btnNext.setBackgroundColorExt(mDataManager.buttonDisableColor)
                        viewSchedule.btnNext.isClickable = false
                    }
                }
            }

            // Requires index of at least 2 so that index - 2 is a valid list position.
            if (index > 1) {
                if (schedulePathList[index - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[index - 2].slot?.content?.has_permission == false) {
                        viewSchedule.btnPrevious.setBackgroundColorExt(mDataManager.buttonDisableColor)
                        viewSchedule.btnPrevious.isClickable = false
                    }
                }
            }

            // setOnClickListener makes the view clickable again, undoing the isClickable = false
            // set above, so each handler repeats the permission check before moving on.
            viewSchedule.btnNext.setOnClickListener {
                if (schedulePathList[index].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[index].slot?.content?.has_permission == false) {
                        Timber.d("-")
                        return@setOnClickListener
                    }
                }
                scheduleClickListener?.onScheduleClickedNextButton(index)
            }
            viewSchedule.btnPrevious.setOnClickListener {
                if (schedulePathList[index - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[index - 2].slot?.content?.has_permission == false) {
                        Timber.d("-")
                        return@setOnClickListener
                    }
                }
                scheduleClickListener?.onScheduleClickedBackButton(index)
            }
        }
    }

    /**
     * The score is stored before the stars are drawn. A score of 0 only repaints the stars and
     * sends no review.
     */
    private fun setScoreColor(score: Int) {
        binding.run {
            this@LearningMaterialDetailActivity.score = score
            // PDF material uses the page's own star row; every other type uses the row inside the
            // player layout.
            when (mLearningMaterial?.content_type?.code) {
                "material.pdf" -> setStarScore(score, arrayListOf(iconStar1, iconStar2, iconStar3, iconStar4, iconStar5))
                else -> setStarScore(score, arrayListOf(iconStar1Player, iconStar2Player, iconStar3Player, iconStar4Player, iconStar5Player))
            }
            if (score != 0)
                callReviewScore()
        }
    }

    private fun setServiceNotification() {
        // Runs at most once per activity and only for audio. The flag also keeps
        // broadcastReceiverBG from being registered twice.
        if (materialContentTypeCode == "audio.audio" && !isSetServiceNotification) {
            serviceIntent = Intent(this@LearningMaterialDetailActivity, PlayerService::class.java).apply {
                putExtra("titleName", mLearningMaterial?.name_content)
                putExtra("url", mLearningMaterial?.url)
                putExtra("image", mLearningMaterial?.image)
                putExtra("activity", 1)
                putExtra("resumePosition", mLearningMaterial?.transaction?.progress?.duration_resume ?: 0)
                putExtra("contentId", mLearningMaterial?.id)
                putExtra("materialContentType", mLearningMaterial?.content_type)
                putExtra("description", mLearningMaterial?.desc)
                val durationLearningMaterial = mLearningMaterial?.duration
                // A duration that is not a Number, or is null, is sent as 0.
                putExtra("totalDuration", (durationLearningMaterial as? Number)?.toInt() ?: 0)
            }
            setStartStopService("start")
            LocalBroadcastManager.getInstance(this@LearningMaterialDetailActivity).registerReceiver(broadcastReceiverBG, IntentFilter("material-vdo-receiver"))
            isSetServiceNotification = true
        }
    }

    /**
     * Tints the first [score] stars yellow and the rest grey.
     */
    private fun setStarScore(score: Int, iconList: ArrayList<ImageView>) {
        // For example, a score of 3 tints stars 0 to 2 yellow and 3 to 4 grey. A score at or above
        // the list size tints every star, and 0 or less tints none.
        for (i in 0 until iconList.size) {
            if (i < score) iconList[i].setImageTintListExt("#FFC700")
            else iconList[i].setImageTintListExt("#ECECED")
        }
    }

    private fun setStartStopService(typeService: String) {
        // serviceIntent is assigned only in setServiceNotification, so for non-audio material this
        // does nothing.
        if (this::serviceIntent.isInitialized) {
            // Any value other than "start" stops the service.
            val isStart = typeService == "start"
            if (isStart) startForegroundService(serviceIntent)
            else stopService(serviceIntent)
        }
    }
}
