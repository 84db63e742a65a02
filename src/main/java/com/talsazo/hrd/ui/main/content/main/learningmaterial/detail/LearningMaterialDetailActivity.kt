/*
 * Shows one learning material and lets the learner enroll in it, play it and rate it. Documents
 * are downloaded and then shown in a page viewer. Audio and type 1 video play through the
 * BaseExoPlayer wrapper, type 2 video plays in an embedded YouTube view, and flashcards open
 * another screen. loadData asks the presenter for the detail, and setContentDetail stores the
 * answer and calls bindUI, which builds either the enrolled pager or the unenrolled list and then
 * sets up the player through setPlayerView. countTimerDiff collects watch time into durationUse,
 * durationDiff and durationMax, and callSlotStamp sends and resets those totals when playback
 * pauses or ends, when the screen pauses or closes, and when PiP is left. onCreate must attach the
 * presenter and set mDataManager before loadData or bindUI runs.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import analytics.AnalyticEvent
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import app.content.DisplayHelper
import app.content.PermissionHelper
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogErrorMessageCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.databinding.ViewExoControlLiveChatBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setLiveScrollListenerBottomLayout
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.helper.PlayerService
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.talsazo.storage.utils.FileDownloader
import dictionary.Dictionary
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

/**
 * The screen implements the callback interfaces of its adapters, fragments, dialogs, player and
 * seek bar itself, so every child view reports clicks, enroll requests, reviews and schedule moves
 * straight back into this class instead of through separate listener objects.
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
    /**
     * Assigned in onCreate from dataManagerUtils before loadData or bindUI can run. It supplies
     * the dictionary texts for buttons, the primary and disabled colors, and the feature switches
     * for gamification, playlists and autoplay.
     */
    lateinit var mDataManager: DataManager

    /**
     * Null until setContentDetail stores the detail response or a saved state restores it. Most
     * branches read it through safe calls, so while it is null they fall into their else paths
     * instead of throwing.
     */
    @JvmField var mLearningMaterial: LearningMaterial? = null

    @Inject
    lateinit var presenter: LearningMaterialDetailPresenter

    /**
     * Created only in setViewEnrolled. In the unenrolled layout it stays null, and every adapter
     * update made through it with ?. is then skipped.
     */
    private var mLearningMaterialEnrollFragment: LearningMaterialEnrollFragment? = null

    /**
     * Comes from the EXTRAS_MATEIAL_ID extra. When that extra is 0, the string extra "content_id"
     * is parsed instead, and 0 remains if neither is present.
     */
    var learningMaterialId = 0

    /**
     * Review data from the detail response or from a review post. showReview reads user_review and
     * review.is_review from it to decide whether to prompt for a rating.
     */
    private var mReview: BaseResponseList? = null

    /**
     * Replaced only when a detail response carries a non-empty list, so an empty or null list in a
     * later response keeps the previous related items.
     */
    private var mRelatedMaterial = arrayListOf<LearningMaterial>()

    /**
     * The content type code that nearly every switch in this class branches on, such as
     * "material.pdf", "audio.audio", "video.video" and the internal or external learning_material
     * codes.
     */
    var materialContentTypeCode = ""

    /**
     * A per-kind video flag read from EXTRAS_MATEIAL_TYPE_VIDEO. It is passed unchanged to the
     * detail requests, the enroll form and the reopened screen.
     */
    private var materialContentTypeCodeVideo = 0

    /**
     * When set, loadData does not fetch anything: it returns RESULT_OK and closes the screen.
     */
    private var isFormNotification = false // มาจาก notification

    /**
     * Guards setServiceNotification, so the player service is started and the background receiver
     * is registered at most once for each screen instance.
     */
    private var isSetServiceNotification = false // SetService Notification

    /**
     * Built only for audio in setServiceNotification. setStartStopService and
     * stopAndReleaseMaterial check isInitialized before they use it.
     */
    private lateinit var serviceIntent: Intent

    /**
     * Selects the learning-path variants of the detail, progress and slot-stamp calls, shows the
     * schedule toolbar, and changes which cover clicks are allowed to start playback.
     */
    var isFromSchedule = false

    /**
     * Gamification summary from the detail response. Its hasChallenge and isEnrolled flags take
     * part in the autoplay decisions in bindUI and setPlayerView.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Set when a screen launched with request 999, or through the launcher, returns RESULT_OK. The
     * next setContentDetail clears it and calls showReview once.
     */
    private var isReview = false

    private var tagBackClickListener: LearningMaterialListFragment.FragmentBackListener? = null

    // playlist
    private var playlistContentId: Int = 0

    /**
     * Non-zero when the screen was opened from a playlist. bindUI then shows the bottom layout
     * without the enroll area, onCreate builds the playlist tab bar, and a refresh reopens the
     * screen through startActivityInPlaylist.
     */
    var playlistId: Int = 0

    /**
     * Holds the loop started by startTimeDiffCoroutine, so the loop can cancel itself once the
     * material's full duration has been counted.
     */
    private var job: Job? = null

    // schedule path
    private var learningPathId = 0

    private var learningPathSectionId = 0

    /**
     * Read from saved state but never set from the intent extras, so on a fresh start it stays 0.
     */
    private var onboardId = 0

    private var onboardSectionId = 0

    /**
     * Seconds counted by the startTimeDiffCoroutine loop, one per tick.
     */
    var duration = 0

    /**
     * Whole wall-clock seconds of playback collected by countTimerDiff since the last stamp.
     * callSlotStamp rounds it up, sends it and sets it back to 0.
     */
    var durationUse = 0.0f

    /**
     * The furthest playback position, in seconds, seen when a stamp is made. It only grows, so
     * seeking backwards never lowers it.
     */
    var durationMax = 0

    /**
     * Playback seconds weighted by currentSpeed. For example, 10 seconds at 1.5x adds 15. It is
     * sent rounded up and reset together with durationUse.
     */
    var durationDiff = 0.0f

    /**
     * Epoch milliseconds when the watch timer last started. Null means the timer is not running,
     * so a pause then adds nothing and a second continue keeps the first start time.
     */
    private var timeStartPlayVDO: Long? = null

    /**
     * Set to this in bindUI. The schedule next and previous buttons go through it.
     */
    private var scheduleClickListener: ScheduleClickListener? = null

    private var learningPathType = 0

    /**
     * Read from EXTRAS_MATEIAL_PLAY_WHEN_READY and cleared whenever the document view is closed.
     */
    private var isPlayWhenReady = false

    /**
     * Built only for type 1 video in setPlayerView. minimize and updatePictureInPictureActions do
     * nothing while it is null.
     */
    private var mPictureInPicture: PictureInPictureParams.Builder? = null

    /**
     * Set on the first entry into PiP and never cleared. From then on, finish() first rearranges
     * the app tasks through navToLauncherTask.
     */
    private var isPipLaunched = false

    /**
     * Created in onCreate. showDialogProgress and hideDialogProgress throw if either one runs
     * before that.
     */
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    /**
     * Read without a null check by the broadcast receivers, currentDuration, onBackPressed,
     * onSpeedChange and several player paths, so it must be assigned before any of them runs.
     */
    lateinit var exoPlayer: BaseExoPlayer

    val gamificationViewModel: GamificationViewModel by viewModel()

    val dict: Dictionary by inject()

    private val pref: ConfigStore by inject()

    private var isBack = false

    private var learningPathExternalCode = ""

    private var schedulePathList = arrayListOf<SchedulePath>()

    private var tagClick = false

    /**
     * Passed to RelatedMaterialActivity when a tag is clicked.
     */
    var filterData = hashMapOf<String, Any?>()

    private var youtubeKey = ""

    /**
     * True until the first resume jump has been handled. YouTube uses it to seek to
     * duration_resume once, and ExoPlayer uses it to treat the first position jump as the resume
     * rather than as a user seek.
     */
    var isFirstContinue = true

    /**
     * Inflated at the end of onCreate without being attached to the root. It holds the PiP button
     * and the control layout that hideControls toggles.
     */
    lateinit var viewExoControlLiveChat: ViewExoControlLiveChatBinding

    @Inject
    lateinit var presenterFile: DownloadFileListener

    /**
     * Player position, in seconds, at the moment the watch timer last started.
     */
    private var positionStartPlay = 0

    private var isSavedInstanceState = false

    /**
     * Created only for type 2 video that is not source 1. Its state decides in callSlotStamp and
     * onSpeedChange whether the timer restarts, and it feeds currentDuration.
     */
    private var youTubePlayerTracker: YouTubePlayerTracker? = null

    /**
     * Set in the YouTube onReady callback and cleared when the YouTube view is released.
     */
    private var mYoutubePlayer: YouTubePlayer? = null

    private lateinit var adapterEnroll: BaseFragmentStatePagerAdapter

    /**
     * Filled by setViewUnEnroll through setAdapter and set as the adapter of the unenrolled list.
     */
    lateinit var adapterUnEnroll: LearningMaterialDetailAdapter

    /**
     * Set before another screen is opened from here. onStart then reloads the detail once and
     * clears the flag.
     */
    private var isUpdate = false

    /**
     * Progress taken from the detail transaction, then replaced by each setCallProgressSuccess.
     * showReview checks its status_label.
     */
    private var mLearningProgress: BaseProgress? = null

    /**
     * 1-based page numbers added on every page change. callSlotStamp removes duplicates before it
     * joins them, so repeated visits are sent once.
     */
    private val visitedPages = mutableListOf<Int>()

    /**
     * 1-based page that is shown. preparePdfView seeds it from the saved current_page, and
     * setPdfView opens the viewer at this page minus 1.
     */
    private var currentPage = 0

    /**
     * Total page count reported by the PDF viewer. setCallProgressSuccess compares it with
     * currentPage before it shows the review prompt for documents.
     */
    private var pageCount = 0

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onLauncherResult)

    /**
     * Star score chosen in the rating overlay. callReviewScore posts it.
     */
    private var score = 0

    /**
     * Playback rate stored by onSpeedChange. countTimerDiff multiplies elapsed time by it to get
     * durationDiff.
     */
    private var currentSpeed: Float = 1.0f

    // Content types that start playing automatically
    val autoplayContentType = listOf(
        "video.video",
        "internal.learning_material.external_video",
        "external.learning_material.external_video",
        "internal.learning_material.video",
        "external.learning_material.video",
        "audio.audio",
        "internal.learning_material.audio",
        "external.learning_material.audio"
    )

    /**
     * Registered for "media_control" when the screen enters PiP. It receives the broadcasts from
     * the pending intents that updatePictureInPictureActions puts on the PiP window.
     */
    private val broadcastReceiverPip = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Intents with another action return here. A missing extra gives 0, which matches
            // neither control, so nothing happens.
            val controlType = intent?.takeIf { it.action == ACTION_MEDIA_CONTROL }
                ?.run { getIntExtra(EXTRA_CONTROL_TYPE, 0) } ?: return
            when (controlType) {
                CONTROL_TYPE_PLAY -> {
                    exoPlayer.startPlayer()
                }
                CONTROL_TYPE_PAUSE -> {
                    exoPlayer.pausePlayer()
                }
            }
        }
    }

    /**
     * Registered with LocalBroadcastManager for "material-vdo-receiver" in setServiceNotification.
     * It applies play and pause from the audio service to the player, and a missing "isPause"
     * extra means play.
     */
    private val broadcastReceiverBG: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isPause = intent.getBooleanExtra("isPause", false)
            if (isPause) {
                exoPlayer.pausePlayer()
            } else {
                exoPlayer.startPlayer()
            }
        }
    }

    /**
     * Playback position in whole seconds. Type 2 takes the YouTube tracker's second, and any other
     * type takes the ExoPlayer position divided by 1000, so 65900 ms gives 65. A missing player or
     * tracker gives 0.
     */
    val currentDuration: Int
        get() {
            if (mLearningMaterial?.type == 2) {
                return youTubePlayerTracker?.currentSecond?.toInt() ?: 0
            }
            return ((exoPlayer.player?.currentPosition ?: 0L) / 1000).toInt()
        }

    override fun getViewBinding(): ActivityLearningMaterialDetailBinding {
        return ActivityLearningMaterialDetailBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing unless the material allows download. The file name falls back to "download.pdf"
     * when the material has no name.
     */
    private fun onDownloadClick() {
        if (mLearningMaterial?.is_allow_download == true) {
            val name = mLearningMaterial?.name ?: "download.pdf"
            // Formatting with a single "%s" returns the name unchanged, and that name is passed to
            // the downloader as its third argument.
            val contentType = String.format(
                "%s",
                name
            )
            val view = this
            // The first lambda runs once the storage write permissions are granted, and the second
            // runs when they are denied.
            requestPermissions(
                PermissionHelper.storageWritePermissions().toList(),
                {
                    // Any error while parsing the URL or starting the download is caught, shown as
                    // a short snackbar and logged, so the screen stays open.
                    try {
                        mLearningMaterial?.url?.let {
                            val uri = Uri.parse(it)
                            uri?.let {
                                // Download File ได้เลย
                                FileDownloader.downloadFile(
                                    view,
                                    uri,
                                    contentType
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        showSnackBar("Download failed.", Snackbar.LENGTH_SHORT)
                        Timber.e(e)
                    }
                },
                {
                    // A denied permission shows a snackbar whose action opens the app settings,
                    // where the learner can grant it by hand.
                    var actionMsg = dict.getDict("android_setting_msg")
                    showSnackBar(dict.getDict("android_deny_permission_storage_msg"), actionText = actionMsg) {
                        openSetting()
                    }
                },
            )
        }
    }

    /**
     * Picks the progress request from the content type, with the learning-path variants when
     * isFromSchedule is set. "video.video" uses the internal request for type 1 and the external
     * one for any other type. Codes outside the three cases, such as flashcards or the
     * learning_material codes, send no request.
     */
    fun callProgress() {
        if (!isFromSchedule) {
            when (materialContentTypeCode) {
                "material.pdf" -> presenter.callDocumentProgress(learningMaterialId)
                "audio.audio" -> presenter.callAudioProgress(learningMaterialId)
                "video.video" -> if (mLearningMaterial?.type == 1) {
                    presenter.callVideoProgress(learningMaterialId)
                } else {
                    presenter.callExternalVideoProgress(learningMaterialId)
                }
            }
        } else {
            when (materialContentTypeCode) {
                "material.pdf" -> {
                    presenter.callLearningPathDocumentProgress(
                        learningPathId, learningPathSectionId, learningPathType, learningMaterialId
                    )
                }
                "audio.audio" -> presenter.callLearningPathAudioProgress(
                    learningPathId, learningPathSectionId, learningPathType, learningMaterialId
                )
                "video.video" -> if (mLearningMaterial?.type == 1) {
                    presenter.callLearningPathVideoProgress(
                        learningPathId, learningPathSectionId, learningPathType, learningMaterialId
                    )
                } else {
                    presenter.callLearningPathExternalVideoProgress(
                        learningPathId, learningPathSectionId, learningPathType, learningMaterialId
                    )
                }
            }
        }
    }

    /**
     * Posts the chosen star score with an empty message. On the callback it swaps the score panel
     * for the thank-you panel, on the document overlay for "material.pdf" and on the player
     * overlay for any other type. Its close button then runs closePdf, which stamps and reloads.
     */
    private fun callReviewScore() {
        presenter.callReviewPost(
            learningMaterialId,
            "",
            score,
            false
        ) { review ->
            mReview = review
            if (mLearningMaterial?.content_type?.code == "material.pdf") {
                binding.layoutScore.visibility = View.GONE
                binding.layoutEnd.visibility = View.VISIBLE
                binding.layoutClose.setOnClickListener {
                    binding.layoutEnd.visibility = View.GONE
                    closePdf()
                }
            } else {
                binding.layoutScorePlayer.visibility = View.GONE
                binding.layoutEndPlayer.visibility = View.VISIBLE
                binding.layoutClosePlayer.setOnClickListener {
                    binding.layoutEndPlayer.visibility = View.GONE
                    binding.layoutEnd.visibility = View.GONE
                    closePdf()
                }
            }
        }
    }

    // Sends the watch time collected so far, then restarts the timer when playback is still running.
    private fun callSlotStamp(callSuccess: () -> Unit) {
        // The running timer is folded into the totals first, so the elapsed time is part of this
        // stamp.
        countTimerDiff(TIMER_PAUSE)
        // Example: durationMax 40 and a current position of 55 give durationMax 55. A position of
        // 30 leaves it at 40.
        if (durationMax < currentDuration) {
            durationMax = currentDuration
        }
        // For media types with nothing collected and no position reached, no request is made but
        // callSuccess still runs. "material.pdf" is not in this list, so documents never take this
        // early exit.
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
        // The constant 10 and the "app" label go with every stamp. Standalone documents send the
        // visited pages, for example [1, 2, 2, 3] becomes "1,2,3", and other types send "1". Time
        // totals are rounded up, so 2.4 becomes 3.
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
                // Inside a learning path, a document whose transaction is already completed sends
                // no stamp at all, but its totals are still reset below.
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
        // Clearing the totals after sending means the next stamp carries only time played after
        // this one.
        durationUse = 0.0f
        durationDiff = 0.0f
        // The timer restarts when YouTube is playing, or when YouTube is not playing and ExoPlayer
        // is. This keeps time counting across periodic stamps during continuous playback.
        if (youTubePlayerTracker?.state != PlayerState.PLAYING) {
            if (exoPlayer.player?.isPlaying == true) {
                countTimerDiff(TIMER_CONTINUE)
            }
        } else {
            countTimerDiff(TIMER_CONTINUE)
        }
        // callSuccess runs here, right after the stamp request has been issued, not in a presenter
        // callback.
        callSuccess()
    }

    /**
     * Stamps and then requests progress, reloads the detail, brings back the schedule bar inside a
     * learning path, and swaps the document view for the player and cover.
     */
    private fun closePdf() = with(binding) {
        callSlotStamp {
            callProgress()
        }
        isPlayWhenReady = false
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
        // Example: a timer started 12999 ms ago at speed 2.0 adds 12 to durationUse, because the
        // Long division drops the fraction, and about 26.0 to durationDiff.
        Logger.d("-----------------------------------countTimerDiff $type")
        when (type) {
            TIMER_PAUSE, TIMER_STOP -> {
                // A pause or stop without a running timer adds nothing. After adding, the start is
                // cleared, so a second pause in a row is harmless.
                val start = timeStartPlayVDO
                if (start != null) {
                    durationUse += ((Date().time - start) / 1000).toFloat()
                    durationDiff += (Date().time - start) * currentSpeed / 1000
                    timeStartPlayVDO = null
                }
            }

            // A continue while the timer is already running keeps the original start, so repeated
            // play events do not drop time. TIMER_START and any other value have no branch and do
            // nothing.
            TIMER_CONTINUE -> if (timeStartPlayVDO == null) {
                timeStartPlayVDO = Date().time
                positionStartPlay = currentDuration
            }
        }
    }

    fun fetchGamification() {
        // Runs only when the material is enrolled and gamification is switched on. The challenge
        // summary is keyed by the learning path when an external code came with the intent, and by
        // the material otherwise.
        if (EnrollUtils.isEnrolled(mLearningMaterial?.transaction) && pref.getGamificationIsEnable) {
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

    private fun getSavedInstanceState(savedInstanceState: Bundle) {
        // The material comes back from the "STATE_CONTENT" parcel and keeps the current field when
        // the parcel is absent. The ids read as 0 and the flags as false when their keys are
        // missing.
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

    /**
     * Sets up the YouTube view. Once the player is ready, it installs the default UI controller,
     * the fullscreen listener, the tracker and the custom seek bar.
     */
    private fun initializeYoutube() = with(binding){
        val listener: AbstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                mYoutubePlayer = youTubePlayer
                val playerUi =
                    DefaultPlayerUiController(
                        youtubePlayerView,
                        youTubePlayer,
                    )
                youtubePlayerView?.setCustomPlayerUi(playerUi.rootView)
                youtubePlayerView.addFullScreenListener(YoutubeFullscreenListener(this@LearningMaterialDetailActivity))
                // Adding the tracker is what gives currentDuration and the PLAYING checks a
                // YouTube position and state.
                youTubePlayerTracker?.let { youTubePlayer.addListener(it) }

                // The seek bar listens to the player for progress and reports drags through
                // YoutubeSeekListener.
                youTubePlayer.addListener(youtubePlayerSeekbar)

                youtubePlayerSeekbar.youtubePlayerSeekBarListener = YoutubeSeekListener(this@LearningMaterialDetailActivity)
            }

            override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerState,
            ) {
                super.onStateChange(youTubePlayer, state)
                when (state) {
                    // On ENDED the totals are stamped. Progress is requested 500 ms later and the
                    // detail is reloaded 2000 ms later, so the server sees the stamp before the
                    // progress and the reload.
                    PlayerState.ENDED -> {
                        countTimerDiff(TIMER_PAUSE)
                        Logger.e("VDO FINISH")
                        callSlotStamp {
                            countTimerDiff(TIMER_PAUSE)
                            // Timer tasks run on a background thread, so both delayed steps go
                            // back to the UI thread through runOnUiThread.
                            Timer("", false).schedule(500) {
                                runOnUiThread { callProgress() }
                            }
                        }
                        Timer().schedule(2000) {
                            runOnUiThread { loadData() }
                        }
                    }

                    // Each pause sends a stamp, so time played before leaving the screen is not
                    // lost.
                    PlayerState.PAUSED -> {
                        countTimerDiff(TIMER_PAUSE)
                        callSlotStamp {}
                    }

                    // The first PLAYING seeks to the saved resume point only if it lies more than
                    // 5 seconds before the end. With a 300 s material, a resume of 290 seeks, and
                    // a resume of 297 leaves playback where it is.
                    PlayerState.PLAYING -> {
                        countTimerDiff(TIMER_CONTINUE)
                        val durationResume = mLearningMaterial?.transaction?.progress?.duration_resume
                        if (durationResume != null && isFirstContinue) {
                            isFirstContinue = false
                            if (durationResume < ((mLearningMaterial?.duration as? Number)?.toInt() ?: 0) - 5) {
                                mYoutubePlayer?.seekTo(mLearningMaterial?.transaction?.progress?.duration_resume?.toFloat() ?: 0f)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // The player options set an origin for the embedded player. initialize then loads the
        // player and calls the listener above.
        val options = IFramePlayerOptions.Builder()
            .origin("https://www.example.com")
            .build()

        youtubePlayerView.initialize(listener, options)
    }

    /**
     * True only for "video.video" with type 2. The learning_material external_video codes return
     * false here even though setPlayerView also routes them to YouTube.
     */
    private fun isVDOExternal(): Boolean {
        var isVDOExternal = false
        if (mLearningMaterial?.content_type?.code == "video.video") {
            if (mLearningMaterial?.type == 2) {
                isVDOExternal = true
            }
        }
        return isVDOExternal
    }

    /**
     * Enters PiP with the parameters built so far. Nothing happens when they were never built,
     * which is the case for anything other than type 1 video.
     */
    private fun minimize() {
        mPictureInPicture?.let {
            enterPictureInPictureMode(it
                .build())
        }
    }

    /**
     * Walks every task of this app. The task whose base intent has the launcher category is moved
     * to the front, and every other task is finished and removed.
     */
    private fun navToLauncherTask() {
        val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks

        for (task in tasks) {
            Logger.d("appTasks is " + tasks.size)

            // A base intent without categories counts as not being the launcher, so its task is
            // removed.
            val launcherCategoryExists =
                    task.taskInfo.baseIntent.categories != null && task.taskInfo.baseIntent.categories!!
                            .contains(Intent.CATEGORY_LAUNCHER)

            // keep the task holding the launcher activity, close every other task of this app
            if (launcherCategoryExists) {
                task.moveToFront()
            } else {
                task.finishAndRemoveTask()
            }
        }
    }

  /**
   * Stores the posted reviews, rebinds and reloads the screen, and refreshes gamification. YouTube
   * video also updates the review row at position 6 of the enroll adapter. Other types request the
   * criteria when gamification is enabled.
   */
  fun onDialogReviewConfirmButtonClicked(dialog: Dialog, it: BaseResponseList) {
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
      mLearningMaterialEnrollFragment?.adapter?.setReview(it)
      mLearningMaterialEnrollFragment?.adapter?.notifyItemChanged(6)
    }
  }

  /**
   * Besides the listener below, a NetworkMonitor is created with this activity.
   */
  private fun setExoPlayerListener() {
    NetworkMonitor(this)
    exoPlayer.player?.addListener(
      object : Player.Listener {
        override fun onPlayerStateChanged(
          playWhenReady: Boolean,
          playbackState: Int
        ) {
          // Playback state 4 is the player's ended state. Any other state while playWhenReady is
          // true counts as playing, and playWhenReady false counts as paused.
          if (playWhenReady == true) {
            when (playbackState) {
              4 -> {
                //ENDED
                Timber.d("----------------------------------- VDO FINISH")

                  // Tells the player service to pause, so a finished item does not keep playing
                  // there.
                  val intent = Intent()
                  intent.putExtra("type", "playpause")
                  intent.putExtra("isPause", true)
                  intent.action = "player-service-receiver"
                  LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(intent)
                  // The detail is reloaded 500 ms after the stamp, on the UI thread.
                  callSlotStamp {
                    countTimerDiff(TIMER_PAUSE)
                      Timer("", false).schedule(500L) {
                        runOnUiThread { loadData() }
                      }
                  }
              }
              else -> {
                // Starts the watch timer, starts the audio service notification when it is not
                // running yet, and switches the PiP action to a pause control.
                Timber.d("-------------------------------- VDO RESUME")
                countTimerDiff(TIMER_CONTINUE)
                setServiceNotification()
                updatePictureInPictureActions(2131231630, "pause", CONTROL_TYPE_PAUSE, REQUEST_PAUSE)
              }
            }
          } else {
            // Stops the timer, sends a stamp and switches the PiP action back to a play control.
            Timber.d("----------------------------------- VDO PAUSE")
            countTimerDiff(TIMER_PAUSE)
            callSlotStamp {
            }
            updatePictureInPictureActions(R.drawable.ic_play_small, "Play", CONTROL_TYPE_PLAY, REQUEST_PLAY)
          }
        }

        override fun onEvents(player: Player, events: Player.Events) {
          // A position jump from the resume seek is skipped once: when a resume point exists and
          // isFirstContinue is still true, the flag is cleared and the timer continues. Any later
          // jump is a seek: it pauses the timer and sends the new position to the player service.
          if(events.contains(Player.EVENT_POSITION_DISCONTINUITY)){
            if(mLearningMaterial?.transaction?.progress?.duration_resume == 0 || !isFirstContinue
            ) {
              Timber.d("-----------------------------------countTimerDiff VDO onSeekProcessed TIMER PAUSE")
              countTimerDiff(TIMER_PAUSE)
              val intent = Intent()
              intent.putExtra("type", "seek")
              intent.putExtra("isSeek", true)
              intent.putExtra("duration", currentDuration)
              intent.action = "player-service-receiver"
              LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

            }else{
              isFirstContinue = false
              Timber.d("-----------------------------------countTimerDiff VDO onSeekProcessed CONTINUE")
              countTimerDiff(TIMER_CONTINUE)
            }
          }
        }
      }
    )
    exoPlayer.player?.addAnalyticsListener(object : AnalyticsListener {
    })
  }

  /**
   * Click target of the document Done button. It closes the document view through closePdf.
   */
  private fun onPdfCloseClick(activity: LearningMaterialDetailActivity, view: View) {
    activity.closePdf()
  }

  /**
   * Unregisters the PiP control receiver. Unregistering a receiver that is not registered makes
   * the platform throw IllegalArgumentException.
   */
  private fun unregisterPipReceiver(activity: LearningMaterialDetailActivity) {
    activity.unregisterReceiver(activity.broadcastReceiverPip)
  }

  /**
   * Acts on the tracker state. ENDED loads the video again through PlayYoutubeCallback, PAUSED
   * resumes, and PLAYING does nothing. Any other state, including a null tracker, loads the video
   * at the given time.
   */
  private fun playYoutube(uuid: String,time : Float) = with(binding) {
    when {
      youTubePlayerTracker?.state == PlayerState.ENDED -> {
        youtubePlayerView.getYouTubePlayerWhenReady(PlayYoutubeCallback(uuid))
      }
      youTubePlayerTracker?.state == PlayerState.PAUSED -> {
        mYoutubePlayer?.play()
      }
      youTubePlayerTracker?.state != PlayerState.PLAYING -> {
        youtubePlayerView.getYouTubePlayerWhenReady(PlayYoutubeAtTimeCallback(uuid, time))
      }
      else -> Unit
    }
  }

  /**
   * Fills the bottom enroll button. Its text is the dictionary entry for the enroll condition
   * code, and its tint is the condition color. The enrollment period line is added when
   * EnrollUtils allows it, and "expired_on" replaces the text with the expiry date.
   */
  private fun setLayoutBottom() {
    binding.layoutBottom.visibility = View.VISIBLE
    val btnBottom = binding.btnBottom
    btnBottom.text = mDataManager.getDict(mLearningMaterial?.enroll_condition?.code?:"")
    val date = mLearningMaterial?.content_period_enroll
    if(EnrollUtils.isSetOpenEnrollmentText(date,mLearningMaterial?.enroll_condition)) {
      binding.tvDescriptionEnroll.visibility = View.VISIBLE
      val openToEnroll = StringBuilder()
      openToEnroll.append(mDataManager.getDict("open_to_enroll") + ": ")
      val dateStart = mLearningMaterial?.content_period_enroll?.datetime_start
      val dateEnd = mLearningMaterial?.content_period_enroll?.datetime_end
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
    // The click handler is attached only for clickable conditions; it goes through the bottom
    // layout's enroll handler.
    if(mLearningMaterial?.enroll_condition?.is_clickable == true){
      btnBottom.setTextColorExt(R.color.white)
      btnBottom.setOnClickListener {
        onLayoutBottomEnrollClick(this, it)
      }

    }
    // The add-to-playlist button appears only for standalone materials that are not flashcards,
    // and only while learning playlists are enabled.
    if(onboardId == 0 && onboardSectionId == 0 && learningPathId ==0 && learningPathSectionId == 0){
      if(materialContentTypeCode == "flashcard.flashcard"){
        binding.btnAddToPlaylist.visibility = View.GONE
      }else {
        if (mDataManager.learningPlaylistIsEnable) {
          binding.btnAddToPlaylist.visibility = View.VISIBLE
          binding.btnAddToPlaylist.setOnClickListener {
            // Nothing opens without network. A material without an id also ends the click early.
            if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) onAddToPlaylistClicked(
              mLearningMaterial?.content_type?.id ?: 0,
              mLearningMaterial?.id?:return@setOnClickListener,
              0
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

    private fun onLayoutBottomPlaylistClick(activity: LearningMaterialDetailActivity, view: View) {
        activity.onAddToPlaylistClicked(
            activity.mLearningMaterial?.content_type?.id ?: 0,
            activity.mLearningMaterial?.id ?: 0
        )
    }

    /**
     * Logs the button analytics first. A dependency with existing progress goes to
     * onEnrollButtonClicked. Case 2 plays when enrollment is required or a transaction exists, and
     * enrolls otherwise. Cases 10 and 12 enroll directly unless enrollment is required, in which
     * case onEnrollButtonClicked runs. Every other case goes to onEnrollButtonClicked.
     */
    private fun onLayoutBottomEnrollClick(activity: LearningMaterialDetailActivity, view: View) {
        activity.analyticsHelper.logEvent(
            AnalyticEvent.SelectItemEvent(
                activity.analyticsHelper.materialBtn(
                    activity.materialContentTypeCode,
                    activity.mLearningMaterial?.enroll_condition?.code
                )
            )
        )
        // enroll_condition is forced non-null here, which holds because setLayoutBottom attaches
        // this handler only when is_clickable is true.
        if (activity.mLearningMaterial?.enroll_condition!!.is_dependency && activity.mLearningMaterial?.transaction?.progress != null) {
            activity.onEnrollButtonClicked()
        } else {
            when (activity.mLearningMaterial?.enroll_condition?.`case`) {
                2 -> {
                    if (activity.mLearningMaterial?.enrollment_required == true || activity.mLearningMaterial?.transaction != null) activity.playMaterial()
                    else activity.presenter.callContentEnroll(
                        activity.materialContentTypeCode,
                        activity.learningMaterialId
                    )
                }
                10, 12 -> {
                    if (activity.mLearningMaterial?.enrollment_required != true) activity.presenter.callContentEnroll(
                        activity.materialContentTypeCode,
                        activity.learningMaterialId
                    )
                    else activity.onEnrollButtonClicked()
                }
                else -> {
                    activity.onEnrollButtonClicked()
                }
            }
        }
    }

    /**
     * Attaches the cover click handler. setViewEnrolled calls this after it has set the cover
     * icon.
     */
    private fun setLayoutCoverClickListener() {
        binding.layoutCover.setOnClickListener {
            onLayoutCoverClick(this, it)
        }
    }

    /**
     * Inside a learning path: a dependency with a transaction opens the enroll flow, and a
     * clickable condition within the section period, or a transaction that allows starting, hides
     * the cover and plays. Otherwise the click does nothing. Outside a path, only a dependency
     * stops play.
     */
    private fun onLayoutCoverClick(activity: LearningMaterialDetailActivity, view: View) {
        if (activity.isFromSchedule) {
            if (activity.mLearningMaterial?.enroll_condition?.is_dependency == true && activity.mLearningMaterial?.transaction != null) {
                activity.onEnrollButtonClicked()
            } else if (activity.mLearningMaterial?.enroll_condition?.is_clickable == true && activity.mLearningMaterial?.enroll_condition?.section_period == true) {
                view.visibility = View.GONE
                activity.playMaterial()
            } else if (activity.mLearningMaterial?.transaction?.is_allow_start == true) {
                view.visibility = View.GONE
                activity.playMaterial()
            }
        } else {
            if (activity.mLearningMaterial?.enroll_condition?.is_dependency == true) activity.onEnrollButtonClicked()
            else {
                view.visibility = View.GONE
                activity.playMaterial()
            }
        }
    }

    /**
     * The seek bar is 0-based, so 10 pages give a maximum of 9.
     */
    private fun updatePdfMax(binding: ActivityLearningMaterialDetailBinding, totalPage: Int) {
        binding.seekBar.max = (totalPage - 1)
    }

    /**
     * The viewer reports a 0-based page. Example: page 2 of 10 shows "3/10", sets currentPage to 3
     * and adds 3 to visitedPages, the list that document stamps report.
     */
    private fun updatePdfPage(
        binding: ActivityLearningMaterialDetailBinding,
        activity: LearningMaterialDetailActivity,
        selectPage: Int,
        totalPage: Int,
    ) {
        binding.seekBar.progress = selectPage
        binding.tvPage.text = String.format("%s/%s", selectPage + 1, totalPage)
        binding.tvCurrentPage.text = "${selectPage + 1}"
        binding.maxPage.text = "$totalPage"
        activity.currentPage = selectPage + 1
        activity.pageCount = totalPage
        activity.visitedPages.add(selectPage + 1)
    }

    /**
     * Autoplay needs every one of these: the config switch on, an enrolled challenge summary, no
     * challenge being shown, an autoplay content type, no dependency, and a progress status other
     * than 0. A null status still passes, because null differs from 0.
     */
    private fun setPlayerView() {
        val isShowChallenge = (pref.getGamificationIsEnable && learningPathId == 0 && challengeDetail?.hasChallenge == true)
        val isAutoPlay =
            mDataManager.configLearningMaterialAutoPlayIsEnabled &&
                    challengeDetail?.isEnrolled == true &&
                    !isShowChallenge &&
                    autoplayContentType.contains(materialContentTypeCode) &&
                    mLearningMaterial?.enroll_condition?.is_dependency != true &&
                    mLearningMaterial?.transaction?.progress?.status != 0
        // Inside a learning path, a dependency shows the disabled icon, and a closed or
        // out-of-period condition hides the center and both players. The type switch below can
        // still make a player visible again.
        if (isFromSchedule) {
            when {
                mLearningMaterial?.enroll_condition?.is_dependency == true -> binding.imgCenterLayoutCenter.setImageDrawableExt(
                    R.drawable.ic_progress_disable
                )
                mLearningMaterial?.enroll_condition?.is_clickable == false || mLearningMaterial?.enroll_condition?.section_period == false -> {
                    binding.layoutCover.visibility = View.VISIBLE
                    binding.layoutCenter.visibility = View.GONE
                    binding.playerView.visibility = View.INVISIBLE
                    binding.youtubePlayerView.visibility = View.GONE
                }
            }
        }
        // Documents show only the cover. The player is built later, when the document is opened in
        // playMaterial and preparePdfView.
        when (materialContentTypeCode) {
            "material.pdf" -> {
                binding.playerView.visibility = View.GONE
                binding.youtubePlayerView.visibility = View.GONE

                binding.layoutCover.visibility = View.VISIBLE
            }
            "audio.audio" -> {
                binding.playerView.visibility = View.VISIBLE
                binding.youtubePlayerView.visibility = View.GONE

                val primaryColor = mDataManager.primaryColor
                // Audio playback taps are forwarded to the background player service through
                // sendPlayPauseBroadcast.
                exoPlayer.initPlayer(
                    context = this,
                    primaryColor = primaryColor,
                    binding.playerView,
                    true,
                    true,
                    imageCover = mLearningMaterial?.image,
                    isAudio = true,
                    isSpeedAdjustment = 1,
                    click = {
                        sendPlayPauseBroadcast(it)
                    }
                )
                exoPlayer.setLearningMaterialPlayer(true)
                mLearningMaterial?.let {
                    // The source starts at the saved resume point. It plays on its own only when
                    // isAutoPlay is true.
                    exoPlayer.setPlaySource(
                        url = it.url,
                        isPlayWhenReady = isAutoPlay,
                        resumePosition = it.transaction?.progress?.duration_resume ?: 0,
                        totalDuration = (it.duration as? Number)?.toInt() ?: 0
                    )
                }
            }
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                // Type 1 plays in ExoPlayer and gets the speed listener and PiP. Type 2 uses the
                // YouTube view unless source is 1, in which case neither player is prepared and
                // playMaterial opens startVimeo.
                when (mLearningMaterial?.type) {
                    1 -> {
                        binding.playerView.visibility = View.VISIBLE
                        binding.youtubePlayerView.visibility = View.GONE

                        val primaryColor = mDataManager.primaryColor
                        exoPlayer.initPlayer(
                            context = this,
                            primaryColor = primaryColor,
                            binding.playerView,
                            true,
                            true,
                            imageCover = mLearningMaterial?.image,
                            isSpeedAdjustment = 1
                        )
                        exoPlayer.setVDOSpeedListener(this)
                        exoPlayer.setLearningMaterialPlayer(true)
                        exoPlayer.closeFullScreen()
                        mLearningMaterial?.let {
                            exoPlayer.setPlaySource(
                                url = it.url,
                                isPlayWhenReady = isAutoPlay,
                                resumePosition = it.transaction?.progress?.duration_resume
                                    ?: 0,
                                totalDuration = (it.duration as? Number)?.toInt() ?: 0
                            )
                        }

                        // setup pip
                        mPictureInPicture = PictureInPictureParams.Builder()
                        // The PiP button sits in the detached control layout, and its listener
                        // goes through toggleFromPictureInPicture.
                        viewExoControlLiveChat.btnPip.setOnClickListener {
                            toggleFromPictureInPicture(this, it)
                        }
                    }

                    2 -> {
                        val additionalTypes =
                            mLearningMaterial?.source == 1

                        if (!additionalTypes) {
                            binding.playerView.visibility = View.GONE
                            binding.youtubePlayerView.visibility = View.VISIBLE

                            youTubePlayerTracker = YouTubePlayerTracker()
                            initializeYoutube()
                        }

                        binding.layoutTopBtnNavigationBack.visibility = View.VISIBLE
                    }
                }

                // In fullscreen, the schedule toolbar is hidden, and it is shown again on return
                // when the screen is inside a learning path.
                exoPlayer.onLoadStateFullScreen {
                    hideScheduleWhilePlaying(this, binding, it)
                }
            }
        }

        // The ExoPlayer listener is attached unless the material is YouTube video. When no
        // ExoPlayer instance exists, the safe call skips it.
        if (!isVDOExternal()) {
            setExoPlayerListener()
        }
        // Flashcards and source 1 materials are never started here, even when autoplay applies.
        if ((isAutoPlay == true) && (mLearningMaterial?.content_type?.code != "flashcard.flashcard") && (mLearningMaterial?.source != 1)) {
            playMaterial()
        }

        // The PiP button is shown only for ExoPlayer video with "video.video".
        if (mLearningMaterial?.content_type?.code == "video.video" && !isVDOExternal()) {
            viewExoControlLiveChat.btnPip.visibility = View.VISIBLE
        } else {
            viewExoControlLiveChat.btnPip.visibility = View.GONE
        }
    }

    /**
     * Sends the pause flag to the player service through "player-service-receiver", the same
     * channel the ended and seek handlers use.
     */
    private fun sendPlayPauseBroadcast(isPause: Boolean) {
        val intentPlayerBroadcast = Intent().apply {
            putExtra("type", "playpause")
            putExtra("isPause", isPause)
            action = "player-service-receiver"
        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intentPlayerBroadcast)
    }

    /**
     * Enters PiP only on devices that report the picture-in-picture feature. Elsewhere the button
     * does nothing.
     */
    private fun toggleFromPictureInPicture(activity: LearningMaterialDetailActivity, view: View) {
        //  Check if current device support PIP.
        if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            activity.minimize()
        }
    }

    /**
     * Only acts inside a learning path, where the schedule toolbar exists. It hides the toolbar in
     * fullscreen and shows it otherwise.
     */
    private fun hideScheduleWhilePlaying(activity: LearningMaterialDetailActivity, binding: ActivityLearningMaterialDetailBinding, isFullscreen: Boolean) {
        if (activity.isFromSchedule)
            binding.viewSchedule.layoutTopSchedule.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
    }

    /**
     * Shows the schedule toolbar in place of the normal bottom area. The slot whose content code
     * matches this material gives indexSlot, and 0 when none matches.
     */
    private fun setScheduleNavigation() {
        binding.run {
            layoutEnroll.visibility = View.GONE
            layoutBottom.visibility = View.VISIBLE
            layoutTopBtnNavigationBack.visibility = View.GONE
            viewSchedule.layoutTopSchedule.visibility = View.VISIBLE
            val index = schedulePathList.firstOrNull {
                it.slot?.content?.code == mLearningMaterial?.code
            }?.indexSlot ?: 0

            // index is used as a 1-based position. With indexSlot 3, the next slot is list element
            // 3, the fourth, and the previous one is element 1, the second.
            setToolBarSchedule(
                    viewSchedule.layoutTopSchedule,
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

            // The next button is greyed out when the next slot is a "course.coniclex" item without
            // permission. The index < size check keeps the lookup inside the list.
            if (index < schedulePathList.size) {
                if (schedulePathList[index].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    // check disable button next
                    if (schedulePathList[index].slot?.content?.has_permission == false) {
                        viewSchedule.btnNext.setBackgroundColorExt(mDataManager.buttonDisableColor)
                        viewSchedule.btnNext.isClickable = false
                    }
                }
            }

            // The previous button is greyed out the same way for the slot two elements back, which
            // exists only when index > 1.
            if (index > 1) {
                if (schedulePathList[index - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[index - 2].slot?.content?.has_permission == false) {
                        viewSchedule.btnPrevious.setBackgroundColorExt(mDataManager.buttonDisableColor)
                        viewSchedule.btnPrevious.isClickable = false
                    }
                }
            }

            // setOnClickListener makes a view clickable again, which undoes the isClickable =
            // false set above. The permission check repeated in each handler is what actually
            // blocks the move.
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
     * Stores the score and tints the five stars of the document overlay or the player overlay. A
     * non-zero score is posted at once, while 0 only resets the stars.
     */
    private fun setScoreColor(score: Int) {
        binding.run {
            this@LearningMaterialDetailActivity.score = score
            when (mLearningMaterial?.content_type?.code) {
                "material.pdf" -> setStarScore(score, arrayListOf(iconStar1, iconStar2, iconStar3, iconStar4, iconStar5))
                else -> setStarScore(score, arrayListOf(iconStar1Player, iconStar2Player, iconStar3Player, iconStar4Player, iconStar5Player))
            }
            if (score != 0)
                callReviewScore()
        }
    }

    /**
     * Only for audio, and only once. It builds the service intent with title, URL, cover, resume
     * point and total duration, starts the foreground service, and registers broadcastReceiverBG.
     */
    private fun setServiceNotification() {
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
        // Example: a score of 3 tints indexes 0 to 2 yellow and 3 to 4 grey. A score of 0 greys
        // all five.
        for (i in 0 until iconList.size) {
            if (i < score) iconList[i].setImageTintListExt("#FFC700")
            else iconList[i].setImageTintListExt("#ECECED")
        }
    }

    /**
     * "start" starts the foreground service and any other string stops it. Nothing happens when
     * the intent was never built.
     */
    private fun setStartStopService(typeService: String) {
        if (this::serviceIntent.isInitialized) {
            val isStart = typeService == "start"
            if (isStart) startForegroundService(serviceIntent)
            else stopService(serviceIntent)
        }
    }

    /**
     * Shows the enrolled layout: cover, pager with an information tab and, when discussion is
     * enabled, a discussion tab. It then builds the player through setPlayerView.
     */
    private fun setViewEnrolled() {
        binding.apply {
            layoutVpItem.visibility = View.VISIBLE
            rvItem.visibility = View.GONE
            layoutTop.visibility = View.VISIBLE

            imgCover.setImageCenterCrop(mLearningMaterial?.image)
            layoutCover.run {
                // && binds tighter than ||, so a transaction that allows starting enables the
                // cover even when the condition itself is not clickable.
                if (mLearningMaterial?.enroll_condition?.is_dependency == true) {
                    imgCenterLayoutCenter.setImageDrawableExt(R.drawable.iv_learningmaterial_fail)
                } else if (mLearningMaterial?.enroll_condition?.is_clickable == true
                    && mLearningMaterial?.enroll_condition?.is_dependency == false
                    && mLearningMaterial?.enroll_condition?.section_period != false
                    || mLearningMaterial?.transaction?.is_allow_start == true
                ) {
                    if (mLearningMaterial?.content_type?.code == "material.pdf") {
                        imgCenterLayoutCenter.setImageDrawableExt(R.drawable.iv_outline_download)
                    } else {
                        // Documents show a download icon, and other types only shift the center
                        // icon's margins by 6.
                        val buttonInterLayout = imgCenterLayoutCenter.layoutParams as ConstraintLayout.LayoutParams
                        MarginUtils.setViewMargins(context, buttonInterLayout, 6, 0, 0, 0, imgCenterLayoutCenter)
                    }
                } else {
                    // Without a way to start, the center icon is hidden and the cover stops taking
                    // clicks.
                    layoutCenter.visibility = View.GONE
                    isClickable = false
                }
            }
            layoutCover.visibility = View.VISIBLE
            setLayoutCoverClickListener()
            layoutTopBtnNavigationBack.setOnClickListener {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
            tabLayout.setTabTextColors(
                ContextCompat.getColor(this@LearningMaterialDetailActivity, R.color.color_grey_text),
                Color.parseColor(mDataManager.primaryColor)
            )
            binding.tabLayout.setBackgroundResource(R.drawable.bg_tab_enrolled)
            adapterEnroll = BaseFragmentStatePagerAdapter(supportFragmentManager)

            mLearningMaterialEnrollFragment = mLearningMaterial?.let {
                LearningMaterialEnrollFragment.newInstance(
                    it, mReview, isFromSchedule, isFromSchedule || (playlistId != 0),
                    onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0,
                    competencyList,mRelatedMaterial,challengeDetail
                )
            }
            // The fragment is forced non-null. That holds because bindUI reaches this only when
            // the material has progress, so the material itself is set.
            adapterEnroll.addFrag(mLearningMaterialEnrollFragment!!, mDataManager.getDict("information"))
            if (mLearningMaterial?.is_discussion == true) {
                adapterEnroll.addFrag(
                    DiscussionFragment.newInstance(mLearningMaterial!!), mDataManager.getDict("discussion")
                )
            }
            binding.vpItem.adapter = adapterEnroll
            binding.tabLayout.setupWithViewPager(binding.vpItem)
            // A single tab gets no ripple, so the one tab does not react to taps.
            if (adapterEnroll.count == 1) {
                binding.tabLayout.setTabRippleColor(null)
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Switching tabs hides the rating overlay.
                    layoutReviewBackGround.visibility = View.GONE
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            setPlayerView()
        }
    }

    /**
     * Shows the unenrolled list with its header, related items, reviews, competencies and
     * challenge summary. The adapter reports clicks back to this class through every listener
     * role.
     */
    private fun setViewUnEnroll() {
        binding.apply {
            rvItem.visibility = View.VISIBLE
            layoutVpItem.visibility = View.GONE
            layoutTop.visibility = View.GONE
            imgCover.setImageCenterCrop(mLearningMaterial?.image)
            layoutTopBtnNavigationBack.setOnClickListener {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
            mLearningMaterial?.let {
                adapterUnEnroll.setAdapter(
                    context = this@LearningMaterialDetailActivity,
                    mDataManager = mDataManager,
                    mLearningMaterial = it,
                    mLearningProgress = null,
                    mRelatedMaterial = mRelatedMaterial,
                    mBaseResponseList = mReview,
                    isFromSchedule = isFromSchedule,
                    isShowBtnEnrollInHeader = isFromSchedule || playlistId != 0,
                    isStandalone = onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0,
                    competencyList = competencyList,
                    challengeDetail = challengeDetail
                )
            }
            adapterUnEnroll.setUnEnrollClickListener(
                playListener = this@LearningMaterialDetailActivity,
                multiContentListener = this@LearningMaterialDetailActivity,
                tagClickListener = this@LearningMaterialDetailActivity,
                dialogReviewClickListener = this@LearningMaterialDetailActivity,
                filterClickListener = this@LearningMaterialDetailActivity,
                enrollClickedListener = this@LearningMaterialDetailActivity,
                addToPlaylistListener = this@LearningMaterialDetailActivity,
                materialListener = this@LearningMaterialDetailActivity,
                competencyListener = this@LearningMaterialDetailActivity,
                challengeDetailDashboardListener = this@LearningMaterialDetailActivity
            )
            rvItem.layoutManager = LinearLayoutManager(this@LearningMaterialDetailActivity)
            rvItem.adapter = adapterUnEnroll
            // The bottom layout follows the list scroll, so it hides and shows as the learner
            // scrolls.
            rvItem.setLiveScrollListenerBottomLayout(layoutBottom, true)
        }
    }

    /**
     * The rating prompt appears only when the learner has not reviewed yet and the progress is
     * completed. For non-documents, review.is_review must also be true. The stars preview a score,
     * and picking one posts it at once.
     */
    private fun showReview() {
        binding.apply {
            when (mLearningMaterial?.content_type?.code) {
                "material.pdf" -> {
                    if (mReview?.user_review != null
                        || mLearningProgress?.status_label != "completed"
                    ) {
                        layoutReviewBackGround.visibility = View.GONE
                    } else {
                        setScoreColor(0)
                        layoutReviewBackGround.visibility = View.VISIBLE
                        tvReviewApply.setOnClickListener {
                            layoutReviewBackGround.visibility = View.GONE
                            layoutScore.visibility = View.VISIBLE
                        }
                        tvReviewClose.setOnClickListener {
                            layoutReviewBackGround.visibility = View.GONE
                        }
                        iconStar1.setOnClickListener {
                            setScoreColor(1)
                        }
                        iconStar2.setOnClickListener {
                            setScoreColor(2)
                        }
                        iconStar3.setOnClickListener {
                            setScoreColor(3)
                        }
                        iconStar4.setOnClickListener {
                            setScoreColor(4)
                        }
                        iconStar5.setOnClickListener {
                            setScoreColor(5)
                        }
                    }
                }

                else -> {
                    if (mReview?.user_review != null
                        || mLearningProgress?.status_label != "completed"
                        || mReview?.review?.is_review != true
                    ) {
                        layoutReviewBackGroundPlayer.visibility = View.GONE
                    } else {
                        setScoreColor(0)
                        layoutReviewBackGroundPlayer.visibility = View.VISIBLE
                        tvReviewApplyPlayer.setOnClickListener {
                            layoutReviewBackGroundPlayer.visibility = View.GONE
                            layoutScore.visibility = View.VISIBLE
                        }
                        tvReviewClosePlayer.setOnClickListener {
                            layoutReviewBackGroundPlayer.visibility = View.GONE
                        }
                        iconStar1Player.setOnClickListener {
                            setScoreColor(1)
                        }
                        iconStar2Player.setOnClickListener {
                            setScoreColor(2)
                        }
                        iconStar3Player.setOnClickListener {
                            setScoreColor(3)
                        }
                        iconStar4Player.setOnClickListener {
                            setScoreColor(4)
                        }
                        iconStar5Player.setOnClickListener {
                            setScoreColor(5)
                        }
                    }
                }
            }
        }
    }

    private fun showToast(bitRate: Int, width: Int, height: Int) {
        toast("Bitrate: $bitRate\n Width: $width, Height: $height")
    }

    /**
     * Sets the dictionary texts for both rating overlays and the download button.
     */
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

        binding.btnDownloadPdf.visibility = if (mLearningMaterial?.is_allow_download == true) View.VISIBLE else View.GONE
        binding.tvTitle.text = mLearningMaterial?.name_content ?: ""
        binding.btnDownloadPdf.setOnClickListener {
            bindUiClick(it)
        }

        tagBackClickListener = this@LearningMaterialDetailActivity
        val isGamificationEnable = pref.getGamificationIsEnable
        // True when gamification is enabled outside a learning path and the summary has a
        // challenge. It then limits autoplay to materials that already have some progress.
        val canAutoPlay = (isGamificationEnable && (learningPathId == 0) && (challengeDetail?.hasChallenge == true))
        // A detail without progress whose enrollment is not required is enrolled at once, and no
        // layout is built here. Without progress and with enrollment required, the unenrolled
        // layout is shown.
        if (mLearningMaterial?.transaction?.progress == null && mLearningMaterial != null && mLearningMaterial?.enrollment_required == false) {
            presenter.callContentEnroll(materialContentTypeCode, learningMaterialId)
        } else {
            if(mLearningMaterial?.transaction?.progress == null) {
                setViewUnEnroll()
            }else {
                // With a challenge shown and the learner enrolled in it, play starts only when the
                // progress percent is set and non-zero. Otherwise the config switch and the
                // content type decide.
                if (canAutoPlay && challengeDetail?.isEnrolled == true) {
                    setViewEnrolled()
                    if (mLearningMaterial?.transaction?.progress?.percent != 0.0f && mLearningMaterial?.transaction?.progress?.percent != null) {
                        if(mLearningMaterial?.enroll_condition?.is_dependency != true) {
                            playMaterial()
                        }
                    }
                } else {
                    setViewEnrolled()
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
        // The bottom area is the schedule toolbar inside a learning path, the enroll bar for
        // standalone and non-playlist items, and an empty bottom layout inside a playlist.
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

    /**
     * Routes clicks by view id. Only the download button is handled.
     */
    private fun bindUiClick(view: View) {
        when (view.id) {
            R.id.btnDownloadPdf -> {
                onDownloadClick()
            }
        }
    }

    /**
     * Swaps the player rating prompt for the player score panel.
     */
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

    /**
     * Counts seconds on the main thread. It stamps every 60th second and once more when the count
     * reaches the material duration, then cancels. A total of 150 stamps at 60, 120 and 150, and a
     * total of 0 stamps and stops on the first tick.
     */
    private fun startTimeDiffCoroutine(){
        job = CoroutineScope(Dispatchers.Main).launch {
            while (this.isActive) {
                try {
                    duration += 1
                    Logger.d(" duration = $duration ")

                    val totalDuration = (mLearningMaterial?.duration as? Number)?.toInt() ?: 0
                    if (duration > 0 && duration >= totalDuration ) {
                        Logger.d("Auto Stamp at duration end: $duration")
                        callSlotStamp { }
                        job?.cancel()
                    } else if (duration > 0 && duration % 60 == 0) {
                        callSlotStamp { }
                        Logger.d("Auto Stamp at duration: $duration")
                    }
                } catch (e: Exception) {
                    Logger.e(e, "Error inside coroutine loop")
                }

                delay(1000L) // run every 1000 ms (1 second)
            }
        }
    }

    /**
     * Replaces the PiP actions with one control. Play and pause use different request codes, so
     * each keeps its own pending intent, and FLAG_UPDATE_CURRENT refreshes its extras. Without PiP
     * parameters nothing is applied.
     */
    private fun updatePictureInPictureActions(iconId: Int, title: String, controlType: Int, requestCode: Int) {
        val actions = ArrayList<RemoteAction>()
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

    /**
     * After PiP, the app tasks are rearranged before the activity finishes.
     */
    override fun finish() {
        if (isPipLaunched) {
            navToLauncherTask()
        }
        super.finish()
    }

    /**
     * Reads every launch extra. The schedule list arrives as JSON, and a missing or empty string
     * gives an empty list.
     */
    fun getIntentExtras(){
        val extras = intent.extras
        if (extras!=null){
            isFormNotification = extras.getBoolean(EXTRAS_FORM_PLAY_BACK,false)

            //for start play video auto
            isPlayWhenReady = extras.getBoolean(EXTRAS_MATEIAL_PLAY_WHEN_READY,false)

            learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathType = extras.getInt(EXTRAS_LEARNINGPATH_TYPE)

            val scheduleType = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            val scheduleJson = extras.getString(EXTRAS_SCHEDULE_PATH_LIST)
            val scheduleList: ArrayList<SchedulePath>? = if (!scheduleJson.isNullOrEmpty()) {
                Gson().fromJson(scheduleJson, scheduleType)
            } else {
                null
            }
            schedulePathList = scheduleList ?: ArrayList()

            learningPathExternalCode = extras.getString(EXTRAS_LEARNINGPATH_EXTERNAL_CODE) ?: ""
            learningMaterialId = extras.getInt(EXTRAS_MATEIAL_ID)
            materialContentTypeCode = extras.getString(EXTRAS_MATEIAL_TYPE) ?: ""

            materialContentTypeCodeVideo = extras.getInt(EXTRAS_MATEIAL_TYPE_VIDEO)
            isFromSchedule = extras.getBoolean(EXTRAS_IS_FROM_SCHEDULE)

            // The "content_id" fallback uses toInt, which throws NumberFormatException on a
            // non-numeric string.
            if (learningMaterialId == 0) {
                learningMaterialId = extras.getString("content_id")?.toInt() ?: 0
            }

            playlistId = extras.getInt(EXTRAS_PLAYLIST_ID, 0)
            playlistContentId = extras.getInt(EXTRAS_PLAYLIST_CONTENT_ID, 0)
        }
    }

    /**
     * INVISIBLE keeps the controls' space in the layout while PiP hides them.
     */
    fun hideControls(isHideControl:Boolean){
        if (isHideControl) {
            viewExoControlLiveChat.layoutExoControl.visibility = View.INVISIBLE
            binding.layoutTopBtnNavigationBack.visibility = View.INVISIBLE
        }
        else {
            viewExoControlLiveChat.layoutExoControl.visibility = View.VISIBLE
            binding. layoutTopBtnNavigationBack.visibility = View.VISIBLE
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * Resets the download bar and text to 0 so the next download starts from an empty bar.
     */
    override fun hideDownloadPdfProgress() {
        binding.loadingPdfView.visibility = View.GONE
        binding.loadingProgressCircle.visibility = View.VISIBLE
        binding.loadingProgress.progress = 0
        updateDownloadPdfProgress(0)
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * When opened from a notification, the screen closes instead of loading. Without network
     * nothing is requested. Otherwise the schedule or standalone detail request is made, and its
     * result comes back through setContentDetail.
     */
    override fun loadData() {
        if (isFormNotification){
            setResult(RESULT_OK)
            onBackPressed()
            return
        }
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            if (!isFromSchedule) {
                presenter.callContentDetail(
                    materialContentTypeCode,
                    learningMaterialId,
                    materialContentTypeCodeVideo
                )
            }
            else {
                presenter.callScheduleContentDetail(
                    materialContentTypeCode,
                    learningMaterialId,
                    materialContentTypeCodeVideo,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType
                )
            }
        }
    }

    /**
     * Observes the challenge list only while the screen is at least STARTED. Collection stops on
     * stop and starts again on start.
     */
    override fun loadObserveData() {

        lifecycleScope.launch {

            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeChallengeList()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code every companion starter uses. A successful return reloads the
        // detail and sets isReview, so the next detail shows the rating prompt.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            loadData()
            isReview = true
        }
    }

    // A result through the launcher is handled like request code 999 in onActivityResult.
    private fun onLauncherResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            loadData()
            isReview = true
        }
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Back is handled in order: leave ExoPlayer fullscreen, close the document view and reload,
     * leave YouTube fullscreen, pop the tag fragment. Only the last case stamps, releases the
     * player, returns RESULT_OK and leaves.
     */
    override fun onBackPressed() {
        if (exoPlayer.isFullScreen) {
            exoPlayer.screenOrientationPortrait()
            exoPlayer.closeFullScreen()
        } else if (binding.layoutDocument.visibility == View.VISIBLE) {
            isPlayWhenReady = false
            loadData()
            binding.layoutDocument.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            binding.layoutCover.visibility = View.VISIBLE
            binding.layoutTopBtnNavigationBack.visibility = View.VISIBLE
        } else if (binding.youtubePlayerView.isFullScreen()) {
            binding.youtubePlayerView.exitFullScreen()
        } else {
            if (tagClick){
                tagClick = false
                supportFragmentManager.popBackStack()
            }
            else {
                callSlotStamp {
                }
                exoPlayer.releasePlayer()

                setResult(RESULT_OK)
                super.onBackPressed()
            }
        }
    }

    /**
     * Pops the top fragment for LearningMaterialListFragment's back callback.
     */
    override fun onBackPresssed() {
        supportFragmentManager.popBackStack()
    }

    override fun onChallengeDetailDashboardItemClick(contentId: Int, contentTypeCode: String, isEnrolled: Boolean) {
        ChallengeDetailActivity.navigate(this, contentTypeCode, contentId)
    }

    override fun onClickCompetency(newCompetency: NewCompetency) {
        DialogCompetency(pref, dict, newCompetency).show(supportFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * Landscape hides the bottom layout and sets the window to fullscreen. Portrait reverses both.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.layoutBottom.visibility = View.GONE

            // Request to full screen mode
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            binding.layoutBottom.visibility = View.VISIBLE

            // Request to nonfull screen mode
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Injection and attachView must come before any presenter call, and mDataManager must be set
     * before loadData or bindUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager, type = 2)

        with(LogUtil) { logCurrentDisplayingFragment() }

        this.window.setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG)

        mDialogProgressCustom = DialogProgressCustom(this@LearningMaterialDetailActivity)
        mDataManager = dataManagerUtils.getDataManager()
        youtubeKey = "YOUR_YOUTUBE_API_KEY"

        loadObserveData()
        if (savedInstanceState!=null){
            isSavedInstanceState = true
            // A restored state is bound at once from the parcelled material, without a network
            // request.
            getSavedInstanceState(savedInstanceState)
            bindUI()
        }
        else {
            // A fresh start clears any leftover PiP task, reads the extras, builds the playlist
            // tab bar when the screen sits in a playlist outside a learning path, and loads the
            // detail.
            DisplayHelper(this).clearTaskPip()
            getIntentExtras()
            if (playlistId != 0 && learningPathId == 0) {
                val playlistTabBar = PlaylistTabBar(this.binding.viewBottomPlaylistNavigation.root, mDataManager, this, lifecycle)
                playlistTabBar.setPlaylistBottomTabBar(playlistId, playlistContentId)
            }
            loadData()
        }

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent(analyticsHelper.materialContentType(materialContentTypeCode)))

        supportFragmentManager.addOnBackStackChangedListener {
        }

        viewExoControlLiveChat = ViewExoControlLiveChatBinding.inflate(layoutInflater,binding.root,false)
    }

    /**
     * The timer is stopped and the presenter detached before the players and the audio service are
     * released.
     */
    override fun onDestroy() {
        countTimerDiff(TIMER_STOP)
        presenter.detachView()
        stopAndReleaseMaterial()
        super.onDestroy()
    }

    override fun onDialogCancelButtonClicked() {
    }

    /**
     * Only dialog type 1 is handled: it enrolls, provided network is available.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when (type) {
            1 -> if (NetWorkUtils.isNetworkAvailable(
                    this,
                    true,
                    mDataManager
                )
            ) presenter.callContentEnroll(materialContentTypeCode, learningMaterialId)
        }
    }

    override fun onDialogReviewConfirmButtonClicked(
        dialog: Dialog,
        message: String,
        score: Int,
        isEditPost: Boolean
    ) {
        // The presenter reports a failed post itself and answers with the reloaded reviews. The back
        // stack is then popped twice, once here and once in onBackPresssed, before the content is
        // reloaded.
        presenter.callReviewPost(learningMaterialId, message, score, isEditPost) {
            dialog.dismiss()
            supportFragmentManager.popBackStack()
            onBackPresssed()
            loadData()
        }
    }

    /**
     * A prerequisite dependency opens PrerequisiteActivity and returns early. Otherwise the enroll
     * dialog opens, with "video.external" as the content type for YouTube video.
     */
    override fun onEnrollButtonClicked() {
        mLearningMaterial?.enroll_condition?.let {
            if (it.is_dependency == true) {
                PrerequisiteActivity.startActivity(
                    this,
                    learningPathId,
                    learningPathSectionId,
                    mLearningMaterial?.id ?: 0,
                    learningPathType = learningPathType,
                    contentType = mLearningMaterial?.content_type?.code ?: "",
                    slotId = 0,
                    schedulePathList = schedulePathList
                )
                return
            }
        }

        DialogEnrollHelper(
            context = this,
            mDataManager = mDataManager,
            name = mLearningMaterial?.name_content ?: "",
            contentId = learningMaterialId,
            contentType = if (isVDOExternal()) "video.external" else mLearningMaterial?.content_type?.code
                ?: "",
            enroll_condition = mLearningMaterial?.enroll_condition,
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            learningPathType = learningPathType,
            slotId = 0,
            schedulePathList = schedulePathList,
            dialogConfirmClickListener = this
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
        // isUpdate makes onStart reload this material when the learner comes back from the opened
        // item.
        isUpdate = true
        ContentUtils.startStandAloneActivity(
            activity = this@LearningMaterialDetailActivity,
            isFinishActivity = false,
            contentType = contentType.code,
            contentId = contentId,
            isSchedule = isSchedule,
            vdoType = vdoType
        )
    }

    /**
     * A tag fragment is popped first. YouTube video is paused, and ExoPlayer video is paused
     * unless the screen is in PiP, so PiP keeps playing. Every type except source 1 is stamped,
     * and documents only while the document view is open.
     */
    override fun onPause() {
        if (tagClick) {
            tagClick = false
            supportFragmentManager.popBackStack()
        }
        if (isVDOExternal()) {
            mYoutubePlayer?.pause()
        } else if (materialContentTypeCode == "video.video" && binding.playerView.player != null && !isInPictureInPictureMode) {
            exoPlayer.pausePlayer()
        }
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
        // Entering PiP hides the controls and registers the control receiver. Leaving it restores
        // the controls, stamps, and shows the loading view if the player is still buffering.
        if (isInPictureInPictureMode) {
            isPipLaunched = true
            viewExoControlLiveChat.btnPip.visibility = View.GONE
            hideControls(true)
            registerReceiver(broadcastReceiverPip, IntentFilter("media_control"))
        } else {
            viewExoControlLiveChat.btnPip.visibility = View.VISIBLE
            hideControls(false)
            callSlotStamp {
                exoPlayer.player?.let {
                    if (it.playbackState == Player.STATE_BUFFERING) {
                        showLoading()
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
        // Only drags by the user move the document. Changes made in code, such as those from
        // updatePdfPage, are ignored, which avoids a jump-and-update loop.
        if (fromUser) {
            seekBar?.apply {
                binding.pdfView.jumpTo(this.progress)
            }
        }
    }

    /**
     * Saves the type, the material and the ids that getSavedInstanceState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("STATE_CONTENT_TYPE", materialContentTypeCode)
        outState.putParcelable("STATE_CONTENT", mLearningMaterial)
        outState.putInt("STATE_MATERIAL_ID", learningMaterialId)
        outState.putInt("STATE_ONBOARD_ID", onboardId)
        outState.putInt("STATE_ONBOARD_SECTION_ID", onboardSectionId)
        outState.putInt("STATE_LEARNINGPATH_ID", learningPathId)
        outState.putInt("STATE_LEARNINGPATH_SECTION_ID", learningPathSectionId)
    }

    /**
     * Opens the slot two elements before the 1-based index, the one just before this material. The
     * slot is forced non-null.
     */
    override fun onScheduleClickedBackButton(index: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(
            activity = this,
            mSlot = schedulePathList[index - 2].slot!!,
            materialId = schedulePathList[index - 2].materialId,
            learningPathId = learningPathId,
            learningPathType = learningPathType,
            schedulePathList = schedulePathList,
            anim = "BACK_ANIM",
            learningPathExternalCode = learningPathExternalCode
        )
    }

    /**
     * Opens the slot at the 1-based index, the one just after this material.
     */
    override fun onScheduleClickedNextButton(index: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(
            activity = this,
            mSlot = schedulePathList[index].slot!!,
            materialId = schedulePathList[index].materialId,
            learningPathId = learningPathId,
            learningPathType = learningPathType,
            schedulePathList = schedulePathList,
            anim = "NEXT_ANIM",
            learningPathExternalCode = learningPathExternalCode
        )
    }

    /**
     * Example: 10 seconds at 1x adds 10 to durationDiff before the rate changes to 2x, and from
     * then on each second adds 2.
     */
    override fun onSpeedChange(currentSpeed: Float) {
        // The TIMER_STOP call runs while currentSpeed still holds the old rate. The TIMER_CONTINUE
        // call runs after the new rate is stored, and only if either player is playing.
        countTimerDiff(TIMER_STOP)
        this.currentSpeed = currentSpeed
        if (youTubePlayerTracker?.state == PlayerState.PLAYING || exoPlayer.player?.isPlaying == true) {
            countTimerDiff(TIMER_CONTINUE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads once after a screen that set isUpdate returns.
        if (isUpdate) {
            loadData()
            isUpdate = false
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStop() {
        super.onStop()
        // "video.video" pauses the ExoPlayer and stops the timer. The two external_video codes
        // leave fullscreen and pause YouTube.
        if (materialContentTypeCode == "video.video") {
            exoPlayer.pausePlayer()
            countTimerDiff(TIMER_STOP)
        } else if (materialContentTypeCode == "internal.learning_material.external_video" || materialContentTypeCode == "external.learning_material.external_video") {
            binding.youtubePlayerView.exitFullScreen()
            mYoutubePlayer?.pause()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Lists related materials for the tag, filtered by filterData and tied to this material.
     */
    override fun onTagClicked(tagItem: LearningMaterial.TagContent) {
        RelatedMaterialActivity.startActivity(
            activity = this,
            title = tagItem.name,
            type = "tag",
            contentId = mLearningMaterial?.id ?: 0,
            filterData = filterData,
            tagId = tagItem.id ?: 0
        )
    }

    /**
     * Opens the review dialog, and its confirm button reports back through
     * onDialogReviewConfirmButtonClicked.
     */
    override fun openLearnerReviewDialog(reviewMessage: ReviewMessage) {
        DialogReviewNewCustom(reviewMessage, this)
            .show(supportFragmentManager, DialogReviewNewCustom::class.java.name)
    }

    override fun playMaterial() {
        // With "start_learning", the header row at position 0 switches to its playing state before
        // anything starts.
        if (mLearningMaterial?.enroll_condition?.code == "start_learning" && mLearningMaterialEnrollFragment != null && mLearningMaterialEnrollFragment!!.checkAdapter()) {
            mLearningMaterialEnrollFragment?.adapter?.updateBtnPlay(true)
            mLearningMaterialEnrollFragment?.adapter?.notifyItemChanged(0)
        }

        when (materialContentTypeCode) {
            "material.pdf", "external.learning_material.document",
            "internal.learning_material.document" -> {
                binding.playerView.visibility = View.GONE
                binding.youtubePlayerView.visibility = View.GONE
                binding.pdfView.visibility = View.VISIBLE

                // The cache file name changes whenever the material is updated
                val keyName: String =
                    "pdf_" + (mLearningMaterial?.id ?: 0) + "_" + (mLearningMaterial?.datetime_update?.toDate()?.time
                        ?: Date()) + ".pdf"

                val pdfCacheFile = File(
                    cacheDir,
                    keyName
                )

                // The URL is forced non-null. The presenter downloads into the cache file and then
                // calls setPdfView.
                val url: String = mLearningMaterial?.url!!
                presenter.callDownloadPdf(pdfCacheFile, url)
            }
            "flashcard.flashcard", "external.learning_material.flash_card",
            "internal.learning_material.flash_card"->{

                LearningMaterialFlashCardPreviewActivity.startActivityWithIdentify(
                    this, mLearningMaterial?.id ?: 0, 0, 0, 0,
                    onboardId,
                    onboardSectionId,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType)
            }
            "audio.audio", "external.learning_material.audio", "internal.learning_material.audio" -> {

                // Hides the cover, starts the service notification, starts the player, and tells
                // the service to play.
                binding.layoutCover.visibility = View.GONE

                setServiceNotification()
                exoPlayer.startPlayer()

                val broadcastIntent = Intent()
                broadcastIntent.putExtra(
                    "type",
                    "playpause"
                )
                broadcastIntent.putExtra("isPause", false)
                broadcastIntent.action = "player-service-receiver"
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadcastIntent)
            }
            "video.video",
            "external.learning_material.video",
            "external.learning_material.external_video",
            "internal.learning_material.external_video",
            "internal.learning_material.video" -> {

                // Source 1 video opens startVimeo instead of a player on this screen.
                if (mLearningMaterial?.source == 1) {

                    MaterialUtils.startVimeo(
                        this,
                        mDataManager,
                        learningPathId,
                        mLearningMaterial?.id ?: 0,
                        learningPathSectionId,
                        null,
                        null,
                        null
                    )

                } else {

                    binding.layoutCover.visibility = View.GONE

                    if (mLearningMaterial?.type == 1) {

                        exoPlayer.startPlayer()

                    } else {

                        // YouTube starts at the saved resume point, or at 0 when there is none.
                        // The transaction is forced non-null here.
                        mLearningMaterial?.uuid?.let { uuid ->
                            binding.youtubePlayerView.visibility = View.VISIBLE
                            playYoutube(
                                uuid,
                                mLearningMaterial?.transaction!!.progress?.duration_resume
                                    ?.toFloat()
                                    ?: 0f
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the players and the navigation and shows the document view. Done goes through
     * closePdf, and the seek bar reports to this class.
     */
    override fun preparePdfView() {
        val binding = binding
        binding.layoutTopBtnNavigationBack.visibility = View.GONE
        binding.viewSchedule.layoutTopSchedule.visibility = View.GONE
        binding.youtubePlayerView.visibility = View.GONE
        binding.playerView.visibility = View.GONE
        binding.layoutDocument.visibility = View.VISIBLE

        val activity: LearningMaterialDetailActivity = this
        binding.btnDone.setOnClickListener{ view ->
            onPdfCloseClick(activity, view)
        }

        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.seekBar.visibility = View.VISIBLE

        // The page opened is the saved current_page, and 0 or null means page 1. The transaction
        // is forced non-null.
        currentPage = if (mLearningMaterial?.transaction!!.progress?.current_page == 0 || mLearningMaterial?.transaction!!.progress?.current_page == null) {
            1
        } else {
            mLearningMaterial?.transaction?.progress?.current_page ?: 1
        }
    }

    /**
     * Stores the new progress and, for an update, refreshes the adapter row at position 3.
     * Gamification is fetched either way.
     */
    override fun setCallProgressSuccess(baseProgress: BaseProgress?, criteria : Criteria?, isUpdateProgress: Boolean) {
        Logger.d("---> setCallProgressSuccess")
        this.mLearningProgress = baseProgress
        if(isUpdateProgress){
            if (baseProgress != null) {
                mLearningMaterialEnrollFragment?.adapter?.setProgress(baseProgress)
                mLearningMaterialEnrollFragment?.adapter?.notifyItemChanged(3)
            }

            // The prompt opens only when this progress is completed while the loaded material was
            // not yet completed, so it shows on the call that completes the material. Documents
            // also need the last page: page 10 of 10 shows it, page 9 does not.
            if(!mLearningProgress?.status_label.isNullOrEmpty() && mLearningMaterial?.transaction?.progress?.status_label != "completed"){
                if(mLearningProgress?.status_label == "completed"){

                    if(mReview?.review?.is_review == true){

                        if(materialContentTypeCode == "material.pdf") {
                            if(currentPage == pageCount){
                                binding.layoutCover.visibility = View.VISIBLE
                                showReview()
                            }
                        }else{
                            showReview()
                        }

                    }

                }
            }
        }
        fetchGamification()
    }

    /**
     * Stores the response, replacing related items only when the new list is not empty, and
     * requests progress.
     */
    override fun setContentDetail(
        mLearningMaterial: LearningMaterial,
        mRelatedMaterial: ArrayList<LearningMaterial>?,
        challengeDetail : ChallengeDetailSummaryModel?,
        mReview: BaseResponseList?,
        competencyList : ArrayList<NewCompetency>?
    ) {

        this.mLearningMaterial = mLearningMaterial
        this.mReview = mReview
        this.competencyList = competencyList
        this.challengeDetail = challengeDetail
        mLearningProgress = mLearningMaterial.transaction?.progress
        callProgress()
        if (!mRelatedMaterial.isNullOrEmpty()) {
            this.mRelatedMaterial = mRelatedMaterial
        }

        // Transaction status 3 means a form is required: the screen closes and opens the enroll
        // form. The form id is forced non-null.
        if (mLearningMaterial.transaction?.status == 3) {
            DisplayHelper(this).clearTaskPip()
            finish()
            startEnrollFormActivityRequire(mLearningMaterial.id,mLearningMaterial.transaction?.form?.id!!)
        } else {
            bindUI()
        }

        // The rating prompt shows once after a successful return from another screen.
        if (isReview) {
            isReview = false
            showReview()
        }

        fetchGamification()
    }

    /**
     * defaultPage is set twice, and the second call, currentPage minus 1, is the page that opens:
     * currentPage 4 opens index 3. onRender sets the seek bar range and onPageChange keeps the
     * page texts in step.
     */
    override fun setPdfView(file: File) {

        val binding = binding
        val activity: LearningMaterialDetailActivity = this
        binding.pdfView.fromFile(file)
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(true)
            .defaultPage(0)
            .onRender { nbPages: Int ->
                updatePdfMax(binding, nbPages)
            }
            .pageSnap(true)
            .autoSpacing(true)
            .pageFling(true)
            .defaultPage(this.currentPage - 1)
            .onPageChange { page: Int, pageCount: Int ->
                updatePdfPage(binding, activity, page, pageCount)
            }
            .load()
        invalidateOptionsMenu()
    }

    /**
     * Reopens this material with playback on, in the same context: the playlist, the learning path
     * or standalone. This screen then finishes. The content type is forced non-null.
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
        finish()

    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Shows the download overlay with the dictionary "loading" text.
     */
    override fun showDownloadPdfProgress() {
        binding.run {
            loadingPdfView.visibility = View.VISIBLE
            loadingProgressCircle.visibility = View.VISIBLE
            tvLoading.text = dict.getDict("loading")
        }
    }

    /**
     * Logs the message and leaves the error handling to ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * A null detail is shown as an empty message.
     */
    override fun showErrorDialog(detail: String?) {
        val errorCustom = DialogErrorMessageCustom(1, detail.orEmpty())
        errorCustom.show(supportFragmentManager, DialogErrorMessageCustom::class.java.name)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * Clears any PiP task and sets isUpdate, so returning from the form reloads the detail. The
     * content type is forced non-null.
     */
    override fun startEnrollFormActivityRequire(contentId: Int, formId: Int) {
        DisplayHelper(this).clearTaskPip()
        isUpdate = true
        EnrollFormActivity.startActivity(
            this,
            contentId = contentId,
            formId = formId,
            learningPathType = learningPathType,
            contentType = mLearningMaterial?.content_type?.code!!,
            materialContentTypeCode = materialContentTypeCodeVideo
        )
    }

    /**
     * Type 1 video runs on ExoPlayer, and any other video type on the YouTube view. Audio also
     * stops its service and drops the receiver, but only when a service was started.
     * countTimerDiff(TIMER_STOP) runs for every content type, including ones with no player.
     */
    override fun stopAndReleaseMaterial() {
        when (materialContentTypeCode) {
            "video.video" -> {
                if (mLearningMaterial?.type == 1) {
                    exoPlayer?.pausePlayer()
                    exoPlayer?.releasePlayer()
                } else {
                    binding.youtubePlayerView?.let {
                        binding.youtubePlayerView.release()
                        mYoutubePlayer = null
                    }
                }
            }

            "audio.audio" -> {
                exoPlayer?.pausePlayer()
                exoPlayer?.releasePlayer()
                if (this::serviceIntent.isInitialized) {
                    setStartStopService("stop")
                    LocalBroadcastManager.getInstance(this)
                        .unregisterReceiver(broadcastReceiverBG)

                }
            }

        }


        countTimerDiff(TIMER_STOP)

    }

    /**
     * Shows the download percentage, for example "45%", in place of the spinner.
     */
    override fun updateDownloadPdfProgress(progress: Int) {
        binding.run {
            Logger.instance.d("updateDownloadPdfProgress $progress")
            loadingProgressCircle.visibility = View.GONE
            loadingProgress.progress = progress
            tvLoadingProgress.text = "$progress%"
        }
    }

    companion object {
        /**
         * countTimerDiff handles 0, 1 and 2. 3 has no branch there.
         */
        const val TIMER_PAUSE = 0

        const val TIMER_STOP = 1

        const val TIMER_CONTINUE = 2

        const val TIMER_START = 3

        const val EXTRAS_MATEIAL_ID: String = "EXTRAS_MATEIAL_ID"

        const val STATE_MATERIAL_ID: String = "STATE_MATERIAL_ID"

        const val EXTRAS_MATEIAL_PLAY_WHEN_READY = "EXTRAS_MATEIAL_PLAY_WHEN_READY"

        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"

        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"

        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"

        const val STATE_SLOT_ID: String = "STATE_SLOT_ID"

        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"

        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"

        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"

        /**
         * These values match the literal cases 2, 10 and 12 that onLayoutBottomEnrollClick
         * switches on.
         */
        const val ENROLLED_START_LEARNING_2 = 2

        const val UNENROLLED_OPEN_10 = 10

        const val UNENROLLED_SCHEDULE_OPEN_12 = 12

        /**
         * Different request codes keep the play and pause pending intents apart.
         */
        private const val REQUEST_PLAY = 1

        private const val REQUEST_PAUSE = 2

        /**
         * These match the "media_control" action and "control_type" extra that
         * updatePictureInPictureActions sends and broadcastReceiverPip reads.
         */
        private const val ACTION_MEDIA_CONTROL = "media_control"

        private const val EXTRA_CONTROL_TYPE = "control_type"

        private const val CONTROL_TYPE_PLAY = 1

        private const val CONTROL_TYPE_PAUSE = 2

        const val EXTRAS_LEARNINGPATH_EXTERNAL_CODE = "EXTRAS_LEARNINGPATH_EXTERNAL_CODE"

        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"

        const val EXTRAS_FORM_PLAY_BACK = "EXTRAS_FORM_PLAY_BACK"

        const val STATE_LEARNINGPATH_ID = "STATE_LEARNINGPATH_ID"

        const val STATE_LEARNINGPATH_SECTION_ID = "STATE_LEARNINGPATH_SECTION_ID"

        const val STATE_ONBOARD_ID = "STATE_ONBOARD_ID"

        const val STATE_ONBOARD_SECTION_ID = "STATE_ONBOARD_SECTION_ID"

        const val EXTRAS_MATEIAL_TYPE = "EXTRAS_MATEIAL_TYPE"

        const val EXTRAS_MATEIAL_TYPE_VIDEO = "EXTRAS_MATEIAL_TYPE_VIDEO"

        const val STATE_CONTENT_TYPE = "STATE_CONTENT_TYPE"

        const val STATE_CONTENT = "STATE_CONTENT"

        const val STATE_PLAYER_FULLSCREEN = "STATE_PLAYER_FULLSCREEN"

        /**
         * Starts for result with 999. When a fragment is given, the result goes to that fragment
         * instead of the activity.
         */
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
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)

            }

        }

        /**
         * The schedule list travels as JSON, which getIntentExtras parses back into SchedulePath
         * items.
         */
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
            intent.putExtra("EXTRAS_SCHEDULE_PATH_LIST", Gson().toJson(schedulePathList))
            intent.putExtra("EXTRAS_LEARNINGPATH_TYPE", learningPathType)
            intent.putExtra("EXTRAS_MATEIAL_PLAY_WHEN_READY", isPlayWhenReady)
            activity.startActivityForResult(intent, 999)

        }

        /**
         * Maps any content code onto this screen's own codes by substring. "external_video" is
         * tested before "video" because it also contains "video".
         * "internal.learning_material.external_video" gives "video.video" with 2, and
         * "external.learning_material.video" gives "video.video" with 1. A code that matches
         * nothing sets no type, which getIntentExtras reads as empty.
         */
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

        /**
         * Besides starting the playlist item for result, it marks the calling activity's result as
         * RESULT_OK.
         */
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
            activity.setResult(Activity.RESULT_OK)
        }
    }
}
