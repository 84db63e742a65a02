package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import v6.d_2
import v6.f_2
import y6.e_2

class LearningMaterialDetailActivity :
    BaseActivity<ActivityLearningMaterialDetailBinding>(),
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

  private var onboardId:Int = 0

  private var onboardSectionId:Int = 0
  private var learningPathId:Int = 0
  private var learningPathSectionId:Int = 0
  @Inject
  lateinit var mDataManager : DataManager

  var mLearningMaterial: LearningMaterial? = null
  private var mLearningMaterialEnrollFragment: LearningMaterialEnrollFragment? = null
  private var mReview  :  BaseResponseList? = null
  private var mYoutubePlayer: f_2? = null
  var isFirstContinue: Boolean = false
  var materialContentTypeCode :String? =null
  private var youTubePlayerTracker : e_2?=null

  /**
   * Saves the review the dialog returns, then rebuilds the screen and reloads before gamification
   * and criteria are refreshed.
   */
  override fun onDialogReviewConfirmButtonClicked(dialog: Dialog, it: BaseResponseList?) {
    dialog.dismiss()
    mReview = it
    bindUI()
    loadData()

    fetchGamification()

    if(!isVDOExternal()) {
      if(mDataManager.gamificationIsEnable) {
        presenter.callCriteria()
      }
    } else {
      // For external video only the review row is updated in place; position 6 has to stay the row
      // that shows the review.
      mLearningMaterialEnrollFragment?.adapter?.setReview(it)
      mLearningMaterialEnrollFragment?.adapter?.notifyItemChanged(6)
    }
  }

  private fun setExoPlayerListener() {
    NetworkMonitor(this)
    exoPlayer.player?.addListener(
      object : Player.Listener {
        override fun onPlayerStateChanged(
          playWhenReady: Boolean,
          playbackState: Int
        ) {
          // Only a transition while playWhenReady is true counts as ending or resuming; any state
          // with it false is treated as a pause.
          if (playWhenReady == true) {
            when (playbackState) {
              4 -> {
                //ENDED
                i8.a_2.a.d("----------------------------------- VDO FINISH")

                  // The action string and the "type"/"isPause" extras are what a receiver
                  // registered for "player-service-receiver" matches on, so keep them unchanged.
                  val intent = Intent()
                  intent.putExtra("type", "playpause")
                  intent.putExtra("isPause", true)
                  intent.action = "player-service-receiver"
                  K0.a_2.getInstance(applicationContext)
                    .sendBroadcast(intent)
                  // The slot stamp runs first; the timer is stopped and the reload scheduled only
                  // from its callback.
                  callSlotStamp {
                    countTimerDiff(0)
                      // Timer runs its task on a background thread, so loadData is posted back
                      // with runOnUiThread. Each video end starts a new Timer thread.
                      Timer("", false).schedule(500L) {
                        runOnUiThread { loadData() }
                      }
                  }
              }
              else -> {
                i8.a_2.a.d("-------------------------------- VDO RESUME")
                countTimerDiff(2)
                setServiceNotification()
                updatePictureInPictureActions(2131231630, "pause", 2, 2)
              }
            }
          } else {
            i8.a_2.a.d("----------------------------------- VDO PAUSE")
            countTimerDiff(0)
            callSlotStamp {
            }
            // Once paused, the picture-in-picture action offers Play.
            updatePictureInPictureActions(R.drawable.ic_play_small, "Play", 1, 1)
          }
        }

        override fun onEvents(player: Player, events: Player.Events) {
          if(events.contains(Player.EVENT_POSITION_DISCONTINUITY)){
            // The first position jump after opening with a resume point is the resume seek itself.
            // It only clears isFirstContinue and keeps the timer running. Any other jump stops the
            // timer and broadcasts the new position.
            if(mLearningMaterial?.transaction?.progress?.duration_resume == 0 || !isFirstContinue
            ) {
              i8.a_2.a.d("-----------------------------------countTimerDiff VDO onSeekProcessed TIMER PAUSE")
              countTimerDiff(0)
              val intent = Intent()
              intent.putExtra("type", "seek")
              intent.putExtra("isSeek", true)
              intent.putExtra("duration", currentDuration)
              intent.action = "player-service-receiver"
              K0.a_2.getInstance(applicationContext).sendBroadcast(intent)

            }else{
              isFirstContinue = false
              i8.a_2.a.d("-----------------------------------countTimerDiff VDO onSeekProcessed CONTINUE")
              countTimerDiff(2)
            }
          }
        }
      }
    )
    exoPlayer.player?.addAnalyticsListener(object : AnalyticsListener {
    })
  }

  private fun onPdfCloseClick(activity: LearningMaterialDetailActivity, view: View) {
    activity.closePdf()
  }

  private val broadcastReceiverPip = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
  }

  private fun unregisterPipReceiver(activity: LearningMaterialDetailActivity) {
    activity.unregisterReceiver(activity.broadcastReceiverPip)
  }

  private fun playYoutube(uuid: String,time : Float) = with(binding) {
    when {
      // An ended video restarts from 0. A paused one resumes without reloading. Any other state
      // except PLAYING, including no tracker yet, loads at the given time. While playing, nothing
      // happens, so repeated calls never restart it.
      youTubePlayerTracker?.state == d_2.ENDED -> {
        youtubePlayerView.getYouTubePlayerWhenReady { youTubePlayer ->
          youTubePlayer.loadVideo(uuid, 0f)
        }
      }
      youTubePlayerTracker?.state == d_2.PAUSED -> {
        mYoutubePlayer?.play()
      }
      youTubePlayerTracker?.state != d_2.PLAYING -> {
        youtubePlayerView.getYouTubePlayerWhenReady { youTubePlayer ->
          youTubePlayer.loadVideo(uuid, time)
        }
      }
      else -> Unit
    }
  }

  private fun setLayoutBottom() {
    binding.layoutBottom.visibility = View.VISIBLE
    val btnBottom = binding.btnBottom
    // This label is replaced further down when the condition code is "expired_on".
    btnBottom.text = mDataManager.getDict(mLearningMaterial?.enroll_condition?.code?:"")
    val date = mLearningMaterial?.content_period_enroll
    if(EnrollUtils.isSetOpenEnrollmentText(date,mLearningMaterial?.enroll_condition)) {
      binding.tvDescriptionEnroll.visibility = View.VISIBLE
      val openToEnroll = StringBuilder()
      openToEnroll.append(mDataManager.getDict("open_to_enroll") + ": ")
      val dateStart = mLearningMaterial?.content_period_enroll?.datetime_start
      val dateEnd = mLearningMaterial?.content_period_enroll?.datetime_end
      // The date range is appended only when both ends exist; otherwise the text ends after the
      // label and colon.
      if (dateStart != null && dateEnd != null) {
        openToEnroll.append(DateTimeUtils.setDateCard(dateStart,dateEnd))
      }
      binding.tvDescriptionEnroll.text = openToEnroll.toString()
    }
    btnBottom.setBackgroundTintListExt(mLearningMaterial?.enroll_condition?.color ?: "")
    if(mLearningMaterial?.enroll_condition?.code == "expired_on"){
      val end = mLearningMaterial?.transaction?.datetime_end
      val expired_on = DateTimeUtils.isoDateTimeFormat(end)
      btnBottom.text = String.format("%s %s",mDataManager.getDict("expired_on"),DateTimeUtils.convertDateFormatToDate(expired_on))
    }
    // The click handler is attached only for clickable conditions. Users on step 3 go through the
    // WFC enroll. Others go through the fragment for external video, or btnEnroll otherwise.
    if(mLearningMaterial?.enroll_condition?.is_clickable == true){
      btnBottom.setTextColorExt(R.color.white)
      btnBottom.setOnClickListener {
        if(mDataManager.getCurrentUser().step == 3) {
          mLearningMaterialEnrollFragment?.callWFCEnroll()
        }else{
          if(isVDOExternal()){
            mLearningMaterialEnrollFragment?.callEnroll()
          }else {
            btnEnroll()
          }
        }
      }

    }
    // The playlist button is shown only when the material is opened outside any onboarding or
    // learning path, meaning all four ids are 0. It also needs a non-flashcard material and the
    // playlist feature turned on.
    if(onboardId == 0 && onboardSectionId == 0 && learningPathId ==0 && learningPathSectionId == 0){
      if(materialContentTypeCode == "flashcard.flashcard"){
        binding.btnAddToPlaylist.visibility = View.GONE
      }else {
        if (mDataManager.learningPlaylistIsEnable) {
          binding.btnAddToPlaylist.visibility = View.VISIBLE
          binding.btnAddToPlaylist.setOnClickListener {
            // A tap does nothing while offline or when the material has no id.
            if (isNetworkConnected()) addMaterialToPlaylist(
              cardId = mLearningMaterial?.id?:return@setOnClickListener,
              name = mLearningMaterial?.name?:""
            )
          }

        } else {
          binding.btnAddToPlaylist.visibility = View.GONE
        }
      }
    }else{
      binding.btnAddToPlaylist.visibility = View.GONE
    }

  }

}
