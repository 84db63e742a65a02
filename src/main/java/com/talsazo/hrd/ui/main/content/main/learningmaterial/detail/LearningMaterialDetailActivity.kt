package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import app.content.PermissionHelper
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.databinding.ViewExoControlLiveChatBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import com.talsazo.storage.utils.FileDownloader
import g.i_2
import i8.a_2
import kotlinx.coroutines.Job
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import v6.f_2
import y6.e_2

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
     * Exposed as plain fields without accessors, so other code can read and assign them directly.
     */
    @JvmField var mDataManager: DataManager? = null
    @JvmField var mLearningMaterial: LearningMaterial? = null

    lateinit var presenter: LearningMaterialDetailPresenter

    private var mLearningMaterialEnrollFragment: LearningMaterialEnrollFragment? = null
    private var learningMaterialId = 0
    private var mReview: BaseResponseList? = null
    private var mRelatedMaterial = arrayListOf<LearningMaterial>()

    private var materialContentTypeCode = ""
    private var materialContentTypeCodeVideo = 0

    private var isFormNotification = false // มาจาก notification
    private var isSetServiceNotification = false // SetService Notification
    private var serviceIntent: Intent? = null

    private var isFromSchedule = false
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    private var isReview = false

    private var tagBackClickListener: LearningMaterialListFragment.FragmentBackListener? = null

    // playlist
    private var playlistContentId: Int = 0
    private var playlistId: Int = 0
    private var job: Job? = null

    // schedule path
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0

    private var duration = 0
    private var durationUse = 0.0f
    private var durationMax = 0
    private var durationDiff = 0.0f
    private var timeStartPlayVDO: Long? = null

    private var scheduleClickListener: ScheduleClickListener? = null

    private var learningPathType = 0

    private var isPlayWhenReady = false

    private var mPictureInPicture: PictureInPictureParams.Builder? = null
    private var isPipLaunched = false

    private var mDialogProgressCustom: DialogProgressCustom? = null

    lateinit var exoPlayer: BaseExoPlayer
    private val gamificationViewModel: GamificationViewModel by viewModel()
    val dict: Dictionary by inject()
    private val pref: Pref by inject()
    private var isBack = false
    private var learningPathExternalCode = ""
    private var schedulePathList = arrayListOf<SchedulePath>()

    private var tagClick = false

    private var filterData = hashMapOf<String, Any>()

    private var youtubeKey = ""

    var isFirstContinue = true

    lateinit var viewExoControlLiveChat: ViewExoControlLiveChatBinding

    lateinit var presenterFile: DownloadFileListener

    private var positionStartPlay = 0

    private var isSavedInstanceState = false

    private var youTubePlayerTracker: e_2? = null

    private var mYoutubePlayer: f_2? = null

    private var adapterEnroll: BaseFragmentStatePagerAdapter? = null
    lateinit var adapterUnEnroll: LearningMaterialDetailAdapter

    private var isUpdate = false

    private var mLearningProgress: BaseProgress? = null

    private val visitedPages = mutableListOf<Int>()
    private var currentPage = 0
    private var pageCount = 0

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Moving it into a later callback throws at runtime.
     */
    private val launcher =
        registerForActivityResult(i_2(), ::onLauncherResult)

    private var score = 0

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
     * This receiver and the background one call exoPlayer directly, so they must be registered
     * only after exoPlayer is assigned. Otherwise the lateinit access throws.
     */
    private val broadcastReceiverPip = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent, a different action or a missing extra all end here with no effect. A
            // missing extra reads as 0, which matches neither control type, so the player is left
            // as it is.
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
    private val broadcastReceiverBG: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "isPause" extra reads as false, so a bare broadcast resumes playback
            // rather than pausing it.
            val isPause = intent.getBooleanExtra("isPause", false)
            if (isPause) {
                exoPlayer.pausePlayer()
            } else {
                exoPlayer.startPlayer()
            }
        }
    }

    override fun getViewBinding(): ActivityLearningMaterialDetailBinding {
        return ActivityLearningMaterialDetailBinding.inflate(layoutInflater)
    }

    private fun onDownloadClick() {
        // Nothing happens when downloading is not allowed or the material is null.
        if (mLearningMaterial?.is_allow_download == true) {
            // A null name falls back to "download.pdf". Formatting with "%s" leaves the string
            // unchanged, so "Intro.pdf" stays "Intro.pdf".
            val name = mLearningMaterial?.name ?: "download.pdf"
            val contentType = String.format(
                "%s",
                name
            )
            val view = this
            // The first lambda runs once the storage permissions are granted. The second runs on
            // denial and offers a shortcut to the app settings.
            requestPermissions(
                PermissionHelper.storageWritePermissions().toList(),
                {
                    // Any Throwable from parsing the URL or starting the download is shown to the
                    // user and logged, so a bad URL does not crash the screen.
                    try {
                        mLearningMaterial?.url?.let {
                            val d = Uri.parse(it)
                            d?.let {
                                // Download File ได้เลย
                                FileDownloader.downloadFile(
                                    view,
                                    d,
                                    contentType
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        showSnackBar("Download failed.", -1)
                        a_2.a.e(e)
                    }
                },
                {
                    var actionMsg = dict.getDict("android_setting_msg")
                    showSnackBar(dict.getDict("android_deny_permission_storage_msg"), actionText = actionMsg) {
                        openSetting()
                    }
                },
            )
        }
    }

    /**
     * Chooses the standalone or the learning-path progress call from isFromSchedule. For video,
     * type 1 uses the internal endpoint, and any other type uses the external one, including a
     * null material. Content codes other than the three listed send nothing.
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
     * Posts only the star score, with empty text and false. The callback then swaps the rating
     * panel for the end panel.
     */
    private fun callReviewScore() {
        presenter.callReviewPost(
            learningMaterialId,
            "",
            score,
            false
        ) { review ->
            mReview = review
            // A null content type falls to the player branch, so only an exact "material.pdf" uses
            // the document layouts.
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
                // The player close button hides both end layouts, since layoutEnd may also be
                // showing.
                binding.layoutClosePlayer.setOnClickListener {
                    binding.layoutEndPlayer.visibility = View.GONE
                    binding.layoutEnd.visibility = View.GONE
                    closePdf()
                }
            }
        }
    }

    /**
     * These extra and state keys must match the strings that callers put into intents and saved
     * state. Change both sides together.
     */
    companion object {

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
        const val ENROLLED_START_LEARNING_2 = 2
        const val UNENROLLED_OPEN_10 = 10
        const val UNENROLLED_SCHEDULE_OPEN_12 = 12
        private const val REQUEST_PLAY = 1
        private const val REQUEST_PAUSE = 2
        /**
         * The action and extra names must match those used by the broadcasts this screen receives,
         * or those broadcasts are ignored.
         */
        private const val ACTION_MEDIA_CONTROL = "media_control"
        private const val EXTRA_CONTROL_TYPE = "control_type"
        /**
         * Both control types are non-zero so that the 0 default from getIntExtra never counts as a
         * command.
         */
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
    }
}
