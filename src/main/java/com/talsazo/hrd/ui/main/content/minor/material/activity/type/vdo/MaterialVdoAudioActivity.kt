/*
 * The screen sends a class, a plain course, an onboarding course or a learning path course down a
 * different presenter route, chosen only by which intent ids are nonzero. The presenter answers
 * with setPlayerView and then a section list, whose showMaterial either starts playback, through
 * the identification helper for a plain course, or shows a cover that opens another screen. During
 * playback countTimerDiff gathers watched seconds into durationDiff, and callSlotStamp sends them
 * with durationMax. At an end, onMaterialEnded stamps with isFromFinished. showMaterial reads
 * mContent, so setPlayerView has to run before the section list arrives.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMaterialVdoAudioBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.PlayerService
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.identification.MaterialIdentificationHelper
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModel
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import dictionary.Dictionary
import java.net.SocketTimeoutException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging2.Logger

/**
 * Player screen of a class or course slot: a video (ExoPlayer for files, the YouTube view for
 * YouTube content) or an audio file, with the section list of the class or course below it. It
 * sends the watch progress of the slot through the presenter's stamp calls, runs the slot's
 * identification checkpoints during playback and moves on to the next slot when one ends.
 */
class MaterialVdoAudioActivity : BaseActivity<ActivityMaterialVdoAudioBinding>(), MaterialVdoAudioView,
    MaterialIdentificationHelper.Listener, SlotItemAdapter.ClickListener, MeterialFileClicked {

    /**
     * Keys shared by both starters and getIntentExtras; a key left out reads back as 0, false or
     * null, which loadData treats as not set.
     */
    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_SECTION_ID = "EXTRAS_SECTION_ID"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"

        // Put by PlayerService on the intent of its notification.
        const val EXTRAS_FORM_PLAY_BACK = "EXTRAS_FORM_PLAY_BACK"

        /**
         * Class starter: the Classes object goes in as a Parcelable, so mClasses is set, every
         * later call takes the class route and callSlotStamp sends nothing.
         */
        fun startActivity(
            activity: Activity,
            mClasses: Classes,
            sectionId: Int,
            slotId: Int,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int
        ) {
            val intent = Intent(activity, MaterialVdoAudioActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES, mClasses)
            intent.putExtra(EXTRAS_SECTION_ID, sectionId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            // The caller sees request code 999; backing out of this screen always answers
            // RESULT_OK.
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Course starter: there is no Classes extra, so the route comes from onboardId and
         * learningPathId, with onboarding first when both are nonzero.
         */
        fun startActivity(
            activity: Activity,
            courseId: Int,
            sectionId: Int,
            slotId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseSection: ArrayList<Material>?
        ) {
            val intent = Intent(activity, MaterialVdoAudioActivity::class.java)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_SECTION_ID, sectionId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            // The section list travels as JSON, as for the other material screens.
            intent.putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection ?: arrayListOf<Material>()))
            activity.startActivityForResult(intent, 999)
        }
    }

    @Inject
    lateinit var presenter: MaterialVdoAudioPresenter

    @Inject
    lateinit var presenterFile: MaterialFileListener

    @Inject
    lateinit var slotListAdapter: SlotListAdapter

    @Inject
    lateinit var exoPlayer: BaseExoPlayer

    /**
     * Source of the button texts for the identification dialogs.
     */
    private val dict: Dictionary by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DictionaryProvider(this, null, null))

    private val viewModel: MaterialVdoAudioViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MaterialVdoAudioViewModelProvider(this, null, ViewModelOwnerProvider(this), null).invoke() as MaterialVdoAudioViewModel
    }

    /**
     * Runs the identification checkpoints and calls back into this screen, which is its Listener.
     */
    val materialIdentificationHelper = MaterialIdentificationHelper(this)

    /**
     * Set only in setViewColor; loadData, the player setups and setAdapter read it, so that call
     * has to come before them.
     */
    private lateinit var mDataManager: DataManager

    private var mClasses: Classes? = null
    private var mCourse: Course? = null
    private var courseId = 0
    /**
     * sectionId and slotId start from the intent and then follow the selected slot, because
     * selectSlot, setSectionList and onChildItemClicked rewrite them; every presenter call and
     * stamp uses their current values.
     */
    private var sectionId = 0
    private var slotId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var isFromSchedule = false

    /**
     * Starts from the intent JSON for a plain course and is replaced by each section list that
     * arrives; selectSlot and nextSectionId search it.
     */
    private var mMaterialList = ArrayList<Material>()
    private var mMaterial: Material? = null
    private var mSlot: Slot? = null
    private var mContent: Content? = null

    // Longest position reached in seconds, and the seconds watched since the last stamp.
    var durationMax = 0
    /**
     * Seconds watched but not yet sent, kept as a float. callSlotStamp sends only the whole part
     * and keeps the rest, so 7.6 sends 7 and leaves 0.6 for the next stamp.
     */
    private var durationDiff = 0.0f
    /**
     * Epoch milliseconds when the watch timer started; null while it is stopped, which
     * startCheckpointTimer also reads as not playing.
     */
    private var timeStartPlay: Long? = null

    // Read and set by YoutubeSeekListener and seekMaterial: a seek plays on only while it is true.
    var isAutoPlay = true

    var mYoutubePlayer: YouTubePlayer? = null
    private var youTubePlayerTracker: YouTubePlayerTracker? = null
    private var youtubeVideoId: String? = null
    /**
     * The YouTube view is initialised once per screen; later YouTube contents reuse its player and
     * only attach a new tracker.
     */
    private var isYoutubeInitialized = false

    /**
     * Keeps onMaterialEnded from running twice for one content; setPlayerView and continueMaterial
     * clear it.
     */
    private var isPlayerEnded = false
    // The slot that last played to its end. When the presenter shows it again, as after the last
    // slot of a course, it is not played again by itself.
    private var endedSlotId = 0
    /**
     * Reported to the identification helper through isActivityOnPause.
     */
    private var isOnPause = false
    /**
     * Broadcasts to PlayerService are dropped while this is false, and the service is started at
     * most once until stopPlayerService.
     */
    private var isServiceStarted = false
    private var serviceIntent: Intent? = null
    /**
     * The one checkpoint polling loop; releaseMaterial cancels it.
     */
    private var checkpointJob: Job? = null

    /**
     * PlayerService reports play and pause of the background audio here, and the screen's muted
     * player follows it.
     */
    private val broadcastReceiverBG: BroadcastReceiver = object : BroadcastReceiver() {
        // A broadcast without isPause counts as play.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("isPause", false)) {
                exoPlayer.pausePlayer()
            } else {
                exoPlayer.startPlayer()
            }
        }
    }

    /**
     * Whole seconds, truncated: an ExoPlayer position of 12,900 ms reads as 12. With no player or
     * tracker it is 0.
     */
    val currentDuration: Int
        get() {
            if (isYoutubeContent()) {
                return youTubePlayerTracker?.currentSecond?.toInt() ?: 0
            }
            return ((exoPlayer.player?.currentPosition ?: 0L) / 1000).toInt()
        }

    override fun getViewBinding() = ActivityMaterialVdoAudioBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    /**
     * Injection has to come before attachView and the file presenter setup; the notification case
     * finishes after those, before any extras are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager)
        // Opened from the audio notification: the screen that plays is already below this one.
        if (intent.getBooleanExtra(EXTRAS_FORM_PLAY_BACK, false)) {
            setResult(RESULT_OK)
            finish()
            return
        }
        getIntentExtras()
        bindUI()
        loadData()
    }

    /**
     * Ints missing from the bundle become 0. A course section JSON that parses to null leaves an
     * empty list.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            mClasses = it.getParcelable(EXTRAS_CLASSES)
            courseId = it.getInt(EXTRAS_COURSE_ID)
            sectionId = it.getInt(EXTRAS_SECTION_ID)
            slotId = it.getInt(EXTRAS_SLOT_ID)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            val json = it.getString(EXTRAS_COURSE_SECTION)
            if (!json.isNullOrEmpty()) {
                mMaterialList = Gson().fromJson(json, MaterialSectionListType().type) ?: arrayListOf()
            }
        }
    }

    /**
     * All three cover buttons open the same slot screen; showMaterial decides which cover is
     * visible.
     */
    override fun bindUI() {
        presenter.setViewColor()
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.imgClose.setOnClickListener { onBackPressed() }
        binding.btnArticle.setOnClickListener { openSlotScreen() }
        binding.btnFlashcard.setOnClickListener { openSlotScreen() }
        binding.btnDocument.setOnClickListener { openSlotScreen() }
    }

    /**
     * Without a network nothing is loaded. A class goes straight to loadSlot, a plain course to
     * callProfileAndCourseDetail, and an onboarding or learning path course makes both
     * callCourseDetail and loadSlot.
     */
    override fun loadData() {
        if (!NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) return
        // Runs alongside the else branch below, so onboarding and learning path courses ask for
        // the course detail and the slot at the same time.
        if (mClasses == null && (onboardId != 0 || learningPathId != 0)) {
            presenter.callCourseDetail(courseId, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType)
        }
        if (mClasses == null && onboardId == 0 && learningPathId == 0) {
            presenter.callProfileAndCourseDetail(courseId, slotId)
        } else {
            loadSlot()
        }
    }

    /**
     * Asks for the detail of slotId; the presenter answers with setPlayerView and the section list.
     */
    private fun loadSlot() {
        val classes = mClasses
        // The checks run in order: a class comes first, and onboarding wins over learning path
        // when both ids are set.
        when {
            classes != null -> presenter.callClassesDetail(classes.id, slotId, isFromSchedule, learningPathId, learningPathSectionId)
            // A plain course hands the presenter a copy of the list from the intent instead of
            // fetching it.
            onboardId == 0 && learningPathId == 0 -> presenter.setMaterialList(ArrayList(mMaterialList), courseId, slotId)
            onboardId != 0 -> presenter.callOnboardCourseDetail(onboardId, onboardSectionId, courseId, slotId)
            else -> presenter.callLearningPathCourseDetail(learningPathId, learningPathSectionId, learningPathType, courseId, slotId)
        }
    }

    override fun observer() {
        super.observer()
        observe(viewModel.courseData, CourseDetailHandler(this))
        observe(viewModel.sectionCourse, SectionCourseHandler(this))
        observe(viewModel.sectionUnLock, SectionUnlockHandler(this))
    }

    /**
     * Stores the course, then asks the view model for the detail of the current section of it.
     */
    fun handleCourseDetail(course: Course) {
        mCourse = course
        viewModel.input.fetchSectionCourseDetail(courseId = course.id, sectionId = sectionId)
    }

    /**
     * The Boolean of the pair is passed on as the last argument of setMaterialList.
     */
    fun handleSectionCourse(pair: Pair<Boolean, ArrayList<Material>>) {
        presenter.setMaterialList(pair.second, courseId, slotId, pair.first)
    }

    /**
     * Passes true as isFromUpdateList, so the list and selection refresh without showMaterial
     * restarting the player.
     */
    fun handleSectionUnlock(pair: Pair<Boolean, ArrayList<Material>>) {
        setSectionList(pair.second, true)
    }

    /**
     * After a finished slot, dependencies are unlocked with the id of the section that holds the
     * next slot; otherwise the course detail is fetched again.
     */
    override fun callCourseSectionListAndSlot(courseId: Int, slotId: Int, isFromFinished: Boolean) {
        if (isFromFinished) {
            viewModel.input.fetchDependencyUnlock(courseId, slotId, mMaterial, nextSectionId(), true, mMaterialList)
        } else {
            viewModel.input.fetchCourseDetail(courseId)
        }
    }

    /**
     * The section that holds the slot after the current one: the next section once the current
     * slot is the last of its own.
     */
    private fun nextSectionId(): Int {
        // Example: sections 5 (slots 11, 12) and 6. With sectionId 5 and slotId 12 this returns 6;
        // with slotId 11 it returns 5. An unknown sectionId gives index -1 and an empty slot list,
        // and the last section has no next one, so both return sectionId.
        val index = mMaterialList.indexOfFirst { it.id == sectionId }
        val slotList = mMaterialList.getOrNull(index)?.slot_list ?: arrayListOf()
        if (slotList.isNotEmpty() && slotList.last().id == slotId) {
            mMaterialList.getOrNull(index + 1)?.let { return it.id }
        }
        return sectionId
    }

    /**
     * The adapter is rebuilt only once the list and slot are known; otherwise the next setAdapter
     * picks the course up.
     */
    override fun setCourseDetail(mCourse: Course) {
        this.mCourse = mCourse
        if (mMaterialList.isNotEmpty() && mSlot != null) setAdapter()
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun setLoadingPlayerView(isShow: Boolean) {
        if (isShow) binding.layoutVdoLoading.visible() else binding.layoutVdoLoading.gone()
    }

    /**
     * Frees the old player first, because releaseMaterial reads the old mContent to tell YouTube
     * from ExoPlayer. Then it resets the watch counters, taking durationMax from the server
     * progress, and hides every player and cover.
     */
    override fun setPlayerView(mContent: Content?) {
        releaseMaterial()
        this.mContent = mContent
        durationMax = mContent?.progress?.duration_max ?: 0
        durationDiff = 0.0f
        timeStartPlay = null
        isPlayerEnded = false
        binding.layoutArticle.gone()
        binding.layoutDocument.gone()
        binding.layoutFlashcard.gone()
        binding.playerView.gone()
        binding.youtubePlayerView.gone()
        binding.youtubePlayerSeekbar.gone()
        // A null content leaves every player and cover hidden; onChildItemClicked uses this before
        // loading another slot.
        if (mContent == null) return
        when {
            // Audio is checked first, then YouTube; every other content type goes to ExoPlayer.
            mContent.content_type?.code == "audio.audio" -> setAudioPlayer(mContent)
            isYoutubeContent() -> setYoutubePlayer()
            else -> setVideoPlayer(mContent)
        }
    }

    /**
     * Video content with type 2 plays in the YouTube view.
     */
    private fun isYoutubeContent() = mContent?.content_type?.code == "video.video" && mContent?.type == 2

    private fun setVideoPlayer(content: Content) {
        binding.playerView.visible()
        // An audio slot shown before leaves the player as a strip with the video frame hidden.
        binding.playerView.findViewById<View>(R.id.exo_content_frame)?.visible()
        binding.playerView.controllerHideOnTouch = true
        binding.playerView.controllerShowTimeoutMs = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS
        // Non-skippable content passes 2 as isSpeedAdjustment, any other content 1. Playback
        // resumes from duration_resume.
        exoPlayer.initPlayer(
            this, mDataManager.primaryColor, binding.playerView, true, true, content.image,
            isSpeedAdjustment = if (content.is_non_skippable == true) 2 else 1
        )
        exoPlayer.onLoadStateFullScreen(::setFullScreenLayout)
        // The full screen callback is registered first, so closing here also puts the layout back
        // to normal size.
        exoPlayer.closeFullScreen()
        exoPlayer.setPlaySource(
            content.url, false,
            content.progress?.duration_resume ?: 0, content.duration?.toInt() ?: 0
        )
        setExoPlayerListener()
    }

    private fun setAudioPlayer(content: Content) {
        binding.playerView.visible()
        // The screen's player is muted: PlayerService plays the sound, so it goes on in the
        // background. A play or pause here is passed on to the service.
        exoPlayer.initPlayer(
            this, mDataManager.primaryColor, binding.playerView, false, false, content.image,
            isAudio = true, isSpeedAdjustment = 1
        ) { isStatePlay ->
            sendPlayerServiceBroadcast(Intent().putExtra("type", "playpause").putExtra("isPause", isStatePlay))
        }
        // Audio has no video frame, so the full screen button is hidden.
        binding.playerView.findViewById<View>(R.id.exo_vdo_full_screen)?.gone()
        exoPlayer.setPlaySource(
            content.url, false,
            content.progress?.duration_resume ?: 0, content.duration?.toInt() ?: 0
        )
        setExoPlayerListener()
    }

    /**
     * A fresh tracker per content means currentDuration starts over. youtubeVideoId is cleared so
     * continueMaterial loads the new video instead of resuming the old one.
     */
    private fun setYoutubePlayer() {
        binding.youtubePlayerView.visible()
        binding.youtubePlayerSeekbar.visible()
        youTubePlayerTracker = YouTubePlayerTracker()
        youtubeVideoId = null
        // With the view already initialised, only the new tracker is attached to the existing
        // player.
        if (isYoutubeInitialized) {
            youTubePlayerTracker?.let { mYoutubePlayer?.addListener(it) }
            return
        }
        isYoutubeInitialized = true
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                mYoutubePlayer = youTubePlayer
                youTubePlayerTracker?.let { youTubePlayer.addListener(it) }
                youTubePlayer.addListener(binding.youtubePlayerSeekbar)
                binding.youtubePlayerSeekbar.youtubePlayerSeekBarListener = YoutubeSeekListener(this@MaterialVdoAudioActivity)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                when (state) {
                    // Playing starts the watch timer; a pause stops it and stamps at once.
                    PlayerState.PLAYING -> countTimerDiff(2)
                    PlayerState.PAUSED -> {
                        countTimerDiff(0)
                        callSlotStamp()
                    }
                    PlayerState.ENDED -> onMaterialEnded()
                    else -> {}
                }
            }
        }
        binding.youtubePlayerView.addFullScreenListener(OrientationFullScreenListener(this))
        binding.youtubePlayerView.initialize(listener, IFramePlayerOptions.Builder().controls(1).build())
    }

    private fun setExoPlayerListener() {
        exoPlayer.player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The loading overlay follows buffering, and the end state goes to
                // onMaterialEnded.
                setLoadingPlayerView(playbackState == Player.STATE_BUFFERING)
                if (playbackState == Player.STATE_ENDED) onMaterialEnded()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    countTimerDiff(2)
                } else if (exoPlayer.player?.playbackState != Player.STATE_ENDED) {
                    countTimerDiff(0)
                    callSlotStamp()
                }
            }

            override fun onEvents(player: Player, events: Player.Events) {
                // A seek can move past durationMax, so the maximum is raised. The audio service is
                // told the new position, and the next checkpoint is recomputed for it.
                if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
                    if (durationMax < currentDuration) durationMax = currentDuration
                    if (mContent?.content_type?.code == "audio.audio") {
                        sendPlayerServiceBroadcast(
                            Intent().putExtra("type", "seek").putExtra("isSeek", true)
                                .putExtra("isPause", !player.playWhenReady).putExtra("duration", currentDuration)
                        )
                    }
                    materialIdentificationHelper.setNextSlotCheckpoint {}
                }
            }
        })
    }

    /**
     * In full screen the player fills the screen and the section list is hidden.
     */
    private fun setFullScreenLayout(isFullScreen: Boolean) {
        // The player and its frame switch between full height and content height together.
        val height = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.layoutPlayer.layoutParams = binding.layoutPlayer.layoutParams.apply { this.height = height }
        binding.playerFrame.layoutParams = binding.playerFrame.layoutParams.apply { this.height = height }
        binding.loadingView.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        binding.imgClose.visibility = if (isFullScreen) View.GONE else View.VISIBLE
    }

    private fun sendPlayerServiceBroadcast(intent: Intent) {
        // Until startPlayerService runs, play, pause and seek messages have nowhere to go and are
        // dropped.
        if (!isServiceStarted) return
        intent.action = "player-service-receiver"
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Starts PlayerService for audio once per content, so the sound plays on in the background
     * and its notification brings the user back here.
     */
    private fun startPlayerService(content: Content) {
        // The service gets the content, its total length and the current position as its resume
        // point.
        if (isServiceStarted) return
        val intent = Intent(this, PlayerService::class.java).apply {
            putExtra("titleName", content.name)
            putExtra("url", content.url)
            putExtra("image", content.image)
            putExtra("activity", 2)
            putExtra("resumePosition", currentDuration)
            putExtra("contentId", content.id)
            putExtra("materialContentType", content.content_type)
            putExtra("description", mSlot?.name ?: "")
            putExtra("totalDuration", content.duration?.toInt() ?: 0)
        }
        serviceIntent = intent
        startForegroundService(intent)
        // Play and pause messages from the service arrive on this action until stopPlayerService
        // unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiverBG, IntentFilter("material-vdo-receiver"))
        isServiceStarted = true
    }

    private fun stopPlayerService() {
        if (!isServiceStarted) return
        serviceIntent?.let { stopService(it) }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverBG)
        isServiceStarted = false
    }

    /**
     * The presenter chose the section and slot itself, so the ids are taken from them before the
     * list is shown and the material started.
     */
    override fun setSectionList(mMaterialList: ArrayList<Material>, mMaterial: Material, mSlot: Slot) {
        this.mMaterialList = mMaterialList
        this.mMaterial = mMaterial
        this.mSlot = mSlot
        sectionId = mMaterial.id
        slotId = mSlot.id
        setAdapter()
        showMaterial()
    }

    /**
     * The slot is looked up by the current slotId. With isFromUpdateList only the list refreshes,
     * and the playing content is left alone.
     */
    override fun setSectionList(mMaterialList: ArrayList<Material>, isFromUpdateList: Boolean) {
        this.mMaterialList = mMaterialList
        selectSlot(mMaterialList)
        setAdapter()
        if (!isFromUpdateList) showMaterial()
    }

    override fun setSlotList(mSlotList: SlotList) {
        val sessionList = mSlotList.material_data2.session_list.filter { it.slot_list.isNotEmpty() }
        // Only sessions with slots are kept. When session_list has none, session_all is used, so
        // an empty session list still shows every slot.
        mMaterialList = ArrayList(sessionList.ifEmpty { mSlotList.material_data2.session_all.filter { it.slot_list.isNotEmpty() } })
        selectSlot(mMaterialList)
        setAdapter()
        showMaterial()
    }

    /**
     * If no section holds slotId, the previous selection stays; if several do, the last match
     * wins, because forEach runs through all of them.
     */
    private fun selectSlot(materialList: ArrayList<Material>) {
        materialList.forEach { material ->
            material.slot_list.firstOrNull { it.id == slotId }?.let {
                mMaterial = material
                mSlot = it
                sectionId = material.id
            }
        }
    }

    /**
     * The adapter is set up again from scratch on each call, with the current class or course,
     * list and selection.
     */
    private fun setAdapter() {
        slotListAdapter.setAdapter(
            this, mDataManager, mClasses, mCourse, null, null, mMaterialList,
            isFromSchedule = isFromSchedule, learningPathType = learningPathType
        )
        slotListAdapter.setClickListener(this)
        mMaterial?.let { slotListAdapter.setSelectedMaterial(it) }
        mSlot?.let { slotListAdapter.setSelectedSlot(it) }
        binding.rvItem.adapter = slotListAdapter
        slotListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the selected slot: its player, through the identification check for a course, or the
     * cover that opens a slot this screen does not play.
     */
    private fun showMaterial() {
        // A slot that just played to its end is not started again when the presenter shows it
        // after the end; the mark is cleared, so the next showing plays normally.
        if (mContent != null) {
            if (mSlot?.id != endedSlotId) setupAndStartIdentification(true)
            endedSlotId = 0
            return
        }
        val content = mSlot?.content ?: return
        // Content this screen does not play gets a cover: article, flashcard, or the document
        // cover for any other type.
        when (content.content_type?.code) {
            "material.article" -> binding.layoutArticle.visible()
            "flashcard.flashcard" -> {
                binding.layoutFlashcard.visible()
                binding.imgCoverFlashcard.setImageCenterCrop(content.image)
            }
            else -> {
                binding.layoutDocument.visible()
                binding.imgCoverDoc.setImageCenterCrop(content.image)
            }
        }
    }

    private fun openSlotScreen() {
        val material = mMaterial ?: return
        val slot = mSlot ?: return
        val classes = mClasses
        val course = mCourse
        // A class wins over a course; with neither, nothing opens. A course slot opens only once
        // mCourse has arrived.
        if (classes != null) {
            MaterialUtils.startClassMaterial(
                this, mDataManager, classes, material, slot, this, isFromSchedule,
                learningPathId, learningPathSectionId, allowArticle = true
            )
        } else if (course != null) {
            MaterialUtils.startCourseMaterial(
                this, mDataManager, course, material, slot, onboardId, onboardSectionId,
                learningPathId, learningPathSectionId, learningPathType, "course.course", this, allowArticle = true
            )
        }
    }

    /**
     * The same routing as loadData, with true passed to the presenter; a class reloads its slot.
     */
    override fun setCallSectionList() {
        when {
            mClasses != null -> loadSlot()
            onboardId == 0 && learningPathId == 0 -> presenter.callProfileAndCourseDetail(courseId, slotId, true)
            onboardId != 0 -> presenter.callOnboardCourseDetail(onboardId, onboardSectionId, courseId, slotId, true)
            else -> presenter.callLearningPathCourseDetail(learningPathId, learningPathSectionId, learningPathType, courseId, slotId, true)
        }
    }

    /**
     * Stops the timer, records the final position and pauses the audio service. A plain course
     * then runs the end-of-video identification check; any other route stamps at once with
     * isFromFinished.
     */
    private fun onMaterialEnded() {
        if (isPlayerEnded) return
        isPlayerEnded = true
        endedSlotId = slotId
        countTimerDiff(0)
        if (durationMax < currentDuration) durationMax = currentDuration
        sendPlayerServiceBroadcast(Intent().putExtra("type", "playpause").putExtra("isPause", true))
        if (identificationEnabled()) {
            materialIdentificationHelper.checkIdentifyStatusOnVdoEnded(exoPlayer.isFullScreen || binding.youtubePlayerView.isFullScreen())
        } else {
            onFinishCheckStatusIdentifyBeforeLeave()
        }
    }

    /**
     * Sends the progress of the current slot. With isFromFinished the presenter then asks for the
     * section list again, which moves on to the next slot.
     */
    private fun callSlotStamp(isFromFinished: Boolean = false) {
        // Classes and empty content send no stamp. The timer is stopped only to fold in the
        // seconds so far, then restarted if it was running, so watching goes on being counted.
        if (mContent == null || mClasses != null) return
        val isRunning = timeStartPlay != null
        countTimerDiff(0)
        if (durationMax < currentDuration) durationMax = currentDuration
        // Example: with durationDiff at 7.6 this sends 7 and keeps 0.6.
        val diff = durationDiff.toInt()
        durationDiff -= diff
        when {
            onboardId == 0 && learningPathId == 0 ->
                presenter.callCourseSlotStamp(courseId, slotId, currentDuration, diff, durationMax, isFromFinished) {}
            onboardId != 0 ->
                presenter.callOnboardCourseSlotStamp(onboardId, onboardSectionId, courseId, slotId, currentDuration, diff, durationMax, isFromFinished)
            else ->
                presenter.callLearningPathCourseSlotStamp(learningPathId, learningPathSectionId, learningPathType, courseId, slotId, currentDuration, diff, durationMax, isFromFinished)
        }
        if (isRunning) countTimerDiff(2)
    }

    /**
     * 0 and 1 stop the watch timer and add the seconds since it started; 2 starts it.
     */
    fun countTimerDiff(type: Int) {
        // Example: a timer started 3,500 ms ago adds 3.5 seconds when stopped. Starting while
        // already running keeps the original start time.
        when (type) {
            0, 1 -> timeStartPlay?.let {
                durationDiff += (Date().time - it) / 1000f
                timeStartPlay = null
            }
            2 -> if (timeStartPlay == null) timeStartPlay = Date().time
        }
    }

    /**
     * Identification runs only for a plain course: no class, no onboarding and no learning path.
     */
    private fun identificationEnabled() = mClasses == null && courseId != 0 && onboardId == 0 && learningPathId == 0

    override fun setupAndStartIdentification(isSetPlayer: Boolean) {
        val slot = mSlot
        // The helper is reset and restarted for each slot. The slot's identification setting wins
        // over the content's.
        if (identificationEnabled() && slot != null) {
            materialIdentificationHelper.reset()
            materialIdentificationHelper.startIdentification(
                courseId, sectionId, slotId, slot.name ?: "", mContent?.progress?.duration_resume ?: 0,
                isSetPlayer, mDataManager, this, mMaterial?.identification,
                slot.identification ?: mContent?.identification, supportFragmentManager
            )
        } else {
            continueMaterial()
        }
    }

    /**
     * Audio starts the service once, starts the muted player and tells the service to play.
     * YouTube content loads its video the first time, from its resume position, and only resumes
     * it after that.
     */
    override fun continueMaterial() {
        val content = mContent ?: return
        when {
            content.content_type?.code == "audio.audio" -> {
                startPlayerService(content)
                exoPlayer.startPlayer()
                sendPlayerServiceBroadcast(Intent().putExtra("type", "playpause").putExtra("isPause", false))
            }
            isYoutubeContent() -> {
                // YouTube content without a uuid returns here, before the flags and checkpoint
                // timer below are set.
                val uuid = content.uuid ?: return
                if (youtubeVideoId != uuid) {
                    youtubeVideoId = uuid
                    binding.youtubePlayerView.getYouTubePlayerWhenReady(
                        LoadVideoListener(uuid, (content.progress?.duration_resume ?: 0).toFloat())
                    )
                } else {
                    mYoutubePlayer?.play()
                }
            }
            else -> exoPlayer.startPlayer()
        }
        // Playback is running again: the end guard is cleared and the helper looks for its next
        // checkpoint from here.
        isPlayerEnded = false
        materialIdentificationHelper.isSetPlayer = true
        materialIdentificationHelper.setNextSlotCheckpoint {}
        startCheckpointTimer()
    }

    /**
     * Each second of playback, stops at the slot's next identification checkpoint once its
     * position is reached.
     */
    private fun startCheckpointTimer() {
        // Only a plain course polls, and only one loop runs at a time.
        if (!identificationEnabled() || checkpointJob?.isActive == true) return
        checkpointJob = lifecycleScope.launch {
            while (isActive) {
                delay(1000)
                val helper = materialIdentificationHelper
                val durationPopup = helper.mCheckpoint?.duration_popup ?: continue
                // Checks only while the watch timer runs, that is while playing, and no dialog or
                // checkpoint setup is under way. Example: checkpoint 120 and position 121 stops
                // the material.
                if (!helper.isShowingIdenDialog && !helper.isSettingNewCheckingNewCheckpoint &&
                    timeStartPlay != null && currentDuration >= durationPopup
                ) {
                    helper.stopMaterialAndCallCheckpoint()
                }
            }
        }
    }

    override fun stopMaterial(isStamp: Boolean, durationPopup: Int?) {
        if (isYoutubeContent()) {
            mYoutubePlayer?.pause()
        } else {
            exoPlayer.pausePlayer()
        }
        countTimerDiff(0)
        // A position past the checkpoint is pulled back to it: position 123 with checkpoint 120
        // seeks to 120.
        if (durationPopup != null && currentDuration > durationPopup) {
            seekTo(durationPopup)
        }
        if (isStamp) callSlotStamp()
    }

    /**
     * The helper gives the position in seconds.
     */
    override fun seekMaterial(isAutoPlay: Boolean, milliDuration: Int) {
        // Stored for YoutubeSeekListener; with autoplay the material resumes at once through
        // continueMaterial.
        this.isAutoPlay = isAutoPlay
        seekTo(milliDuration)
        if (isAutoPlay) continueMaterial()
    }

    /**
     * YouTube seeks in float seconds and ExoPlayer in milliseconds, so 120 becomes 120,000 ms.
     */
    private fun seekTo(second: Int) {
        if (isYoutubeContent()) {
            mYoutubePlayer?.seekTo(second.toFloat())
        } else {
            exoPlayer.player?.seekTo(second * 1000L)
        }
    }

    /**
     * Passes isPlayerEnded on as isFromFinished, so only a stamp after an end leads to the next
     * slot.
     */
    override fun onFinishCheckStatusIdentifyBeforeLeave() {
        callSlotStamp(isPlayerEnded)
    }

    override fun onRequestTimeout() {
        ServiceResult.onThrowableException(this, SocketTimeoutException())
    }

    /**
     * Position in whole seconds, as currentDuration.
     */
    override fun getMaterialDuration(): Int = currentDuration

    /**
     * Leaves full screen so the identification dialogs show over the whole screen.
     */
    override fun setMediaFullScreen(type: Int) {
        if (exoPlayer.isFullScreen) {
            exoPlayer.screenOrientationPortrait()
            exoPlayer.closeFullScreen()
        }
        if (binding.youtubePlayerView.isFullScreen()) {
            binding.youtubePlayerView.exitFullScreen()
        }
    }

    override fun isActivityOnPause(): Boolean = isOnPause

    /**
     * Only the button text goes through the dictionary. The dialog cannot be cancelled, so the
     * helper hears of its close only through the button.
     */
    override fun openMaterialDialog(header: String, description: String, btnText: String, isShowIcon: Boolean) {
        val dialog = DialogNewAlertCustom(header, description, dict.getDict(btnText), isShowIcon, materialIdentificationHelper)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, DialogNewAlertCustom::class.java.name)
    }

    /**
     * Stops and frees the player of the current content before another one is set.
     */
    private fun releaseMaterial() {
        // The checkpoint loop is cancelled first, so it cannot stop a player that is being freed.
        // The timer is then stopped and its seconds folded into durationDiff.
        checkpointJob?.cancel()
        countTimerDiff(1)
        if (isYoutubeContent()) {
            mYoutubePlayer?.pause()
            youTubePlayerTracker?.let { mYoutubePlayer?.removeListener(it) }
        } else {
            exoPlayer.pausePlayer()
            exoPlayer.releasePlayer()
        }
        stopPlayerService()
    }

    /**
     * Only courses load a section's slots; for a class the callback is never called.
     */
    override fun loadDataSection(id: Int, dataSection: (ArrayList<Slot>) -> Unit) {
        if (courseId != 0) {
            viewModel.input.fetchSlotListSection(courseId, id, dataSection)
        }
    }

    override fun removeDataSection(id: Int) {
    }

    override fun onHeaderItemClicked(isExpand: Boolean) {
    }

    override fun onChildItemClicked(
        mClasses: Classes?,
        mCourse: Course?,
        mOnboard: Onboard?,
        mMaterial: Material,
        mSlot: Slot,
        isFromFinish: Boolean?
    ) {
        // Picking the slot already shown does nothing.
        if (mSlot.id == slotId) return
        if (mCourse != null) {
            // A course slot with unmet prerequisites shows their list and stays put.
            val prerequisite = MaterialUtils.getPrerequisiteList(mSlot, "course.course")
            if (prerequisite != "") {
                DialogAlertCustom(this).alertMessage(mDataManager.getDict("prerequisite"), prerequisite, false)
                return
            }
        }
        val code = mSlot.content?.content_type?.code
        // Video and audio with a source other than 1 play in this screen; every other slot opens
        // its own screen through openSlotScreen.
        if ((code == "video.video" || code == "audio.audio") && mSlot.content?.source != 1) {
            // Another video or audio slot plays here: the current one is stamped and left.
            stopMaterial()
            setPlayerView(null)
            sectionId = mMaterial.id
            slotId = mSlot.id
            loadSlot()
        } else {
            this.mMaterial = mMaterial
            this.mSlot = mSlot
            openSlotScreen()
        }
    }

    override fun fileDownloadedItemClicked(
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        materialId: Int,
        slotId: Int,
        courseSectionId: Int,
        courseSection: ArrayList<Material>?
    ) {
        // The first argument tells the file presenter the route: 0 for a class, 1 for a course.
        presenterFile.setFile(
            if (mClasses != null) 0 else 1, onboardId, onboardSectionId, learningPathId, learningPathSectionId,
            contentId, materialId, slotId, courseSectionId, isFromSchedule, courseSection
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A slot screen opened from here may have changed the progress: the list is asked again.
        if (requestCode == 999 && resultCode == RESULT_OK && data?.getIntExtra("requestCode", 999) == 101) {
            // Passes code 101 up to the caller and closes this screen.
            setResult(RESULT_OK, Intent().putExtra("requestCode", 101))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
    }

    override fun onPause() {
        isOnPause = true
        // Audio plays on in PlayerService; a video stops.
        if (mContent?.content_type?.code != "audio.audio") {
            // A video is paused so it does not play unseen; audio goes on in PlayerService.
            if (isYoutubeContent()) mYoutubePlayer?.pause() else exoPlayer.pausePlayer()
        }
        // Each pause stamps the progress, audio included.
        callSlotStamp()
        super.onPause()
    }

    override fun onBackPressed() {
        // While full screen, back only leaves full screen.
        if (exoPlayer.isFullScreen || binding.youtubePlayerView.isFullScreen()) {
            setMediaFullScreen(1)
            return
        }
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The helper is shut down first, then the player and service freed; the YouTube view is
        // released only if it was ever initialised.
        materialIdentificationHelper.onDestroy()
        releaseMaterial()
        if (isYoutubeInitialized) binding.youtubePlayerView.release()
        presenter.detachView()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * The error is logged and handed to ServiceResult for the user.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
