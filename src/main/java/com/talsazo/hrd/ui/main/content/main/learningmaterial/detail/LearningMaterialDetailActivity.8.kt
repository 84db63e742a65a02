package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import analytics.AnalyticEvent
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.content.DisplayHelper
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.databinding.ViewExoControlLiveChatBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen that shows one learning material, such as a video, document or YouTube item, with enroll,
 * review, playlist and schedule actions.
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

    @Inject
    lateinit var presenter: LearningMaterialDetailPresenter

    @Inject
    lateinit var presenterFile: DownloadFileListener

    private var playlistId = 0
    private var playlistContentId = 0

    private var isPlayWhenReady = false

    private var tagClick = false
    private var materialContentTypeCodeVideo = 0
    private lateinit var schedulePathList: ArrayList<SchedulePath>
    private lateinit var learningPathExternalCode: String
    private var isFormNotification = false

    private var isReview:Boolean = false
    var isFromSchedule: Boolean = false
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var learningPathId = 0
    private var learningMaterialId:Int = 0
    var materialContentTypeCode:String = ""
    private var isSavedInstanceState:Boolean = false

    private lateinit var mDialogProgressCustom: DialogProgressCustom
    lateinit var viewExoControlLiveChat:ViewExoControlLiveChatBinding

    lateinit var mDataManager: DataManager

    private lateinit var youtubeKey:String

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
            // A missing or empty JSON string gives an empty list rather than null, so
            // schedulePathList is set whenever extras exist.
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

            // When EXTRAS_MATEIAL_ID is absent, getInt gives 0, so the id is read from the string
            // extra "content_id" instead; if that is missing too, the id stays 0.
            if (learningMaterialId == 0) {
                learningMaterialId = extras.getString("content_id")?.toInt() ?: 0
            }

            playlistId = extras.getInt(EXTRAS_PLAYLIST_ID, 0)
            playlistContentId = extras.getInt(EXTRAS_PLAYLIST_CONTENT_ID, 0)
        }
    }

    /**
     * INVISIBLE keeps the controls' space in the layout, so the player area does not shift when
     * they are hidden.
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
     * The progress is reset to 0 so the next PDF download starts from an empty bar.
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

    override fun loadData() {
        // When opened with EXTRAS_FORM_PLAY_BACK, this screen fetches nothing and closes at once
        // with RESULT_OK.
        if (isFormNotification){
            setResult(RESULT_OK)
            onBackPressed()
            return
        }
        // No request is made while offline; the screen keeps whatever it already shows.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            // The schedule variant also sends the learning path id, section and type, which are
            // only read from extras.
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

    override fun loadObserveData() {

        lifecycleScope.launch {

            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 999 with RESULT_OK reloads the content and sets isReview.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            loadData()
            isReview = true
        }
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Back is handled in this order: leave ExoPlayer full screen, close the document view, leave
     * YouTube full screen, pop the tag fragment, and only then leave the screen.
     */
    override fun onBackPressed() {
        if (exoPlayer.isFullScreen()) {
            exoPlayer.screenOrientationPortrait()
            exoPlayer.closeFullScreen()
        } else if (binding.layoutDocument.visibility == View.VISIBLE) {
            // Clearing isPlayWhenReady before the reload keeps the video from starting on its own
            // after the document closes.
            isPlayWhenReady = false
            loadData()
            binding.layoutDocument.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            binding.layoutCover.visibility = View.VISIBLE
            binding.layoutTopBtnNavigationBack.visibility = View.VISIBLE
        } else if (binding.youtubePlayerView.isFullScreen()) {
            binding.youtubePlayerView.exitFullScreen()
        } else {
            // When a tag fragment is showing, back closes only that fragment and the screen stays
            // open.
            if (tagClick){
                tagClick = false
                supportFragmentManager.popBackStack()
            }
            else {
                // The slot stamp callback is empty, so the player is released and the screen
                // finishes without waiting for it.
                callSlotStamp {
                }
                exoPlayer.releasePlayer()

                setResult(RESULT_OK)
                super.onBackPressed()
            }
        }
    }

    /**
     * FragmentBackListener callback: it pops one fragment and never finishes the activity.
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
     * Landscape hides the bottom layout and sets the window to full screen; portrait undoes both.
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
        // After a restore, state comes from the saved bundle and the UI is rebuilt without a
        // network call. A fresh start clears the PiP task, reads the intent extras and loads from
        // the server.
        if (savedInstanceState!=null){
            isSavedInstanceState = true
            getSavedInstanceState(savedInstanceState)
            bindUI()
        }
        else {
            DisplayHelper(this).clearTaskPip()
            getIntentExtras()
            // The playlist tab bar is shown only for content opened from a playlist and not from a
            // learning path.
            if (playlistId != 0 && learningPathId == 0) {
                val playlistTabBar = PlaylistTabBar(this.binding.viewBottomPlaylistNavigation.root, mDataManager, this, lifecycle)
                playlistTabBar.setPlaylistBottomTabBar(playlistId, playlistContentId)
            }
            loadData()
        }

        // This runs after either branch, so materialContentTypeCode is already set from the extras
        // or the saved state.
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent(analyticsHelper.materialContentType(materialContentTypeCode)))

        supportFragmentManager.addOnBackStackChangedListener {
        }

        // It is inflated without attaching to the root. hideControls needs it, so it must not be
        // called before this line.
        viewExoControlLiveChat = ViewExoControlLiveChatBinding.inflate(layoutInflater,binding.root,false)
    }

    /**
     * countTimerDiff runs while the presenter is still attached, before the player is released.
     */
    override fun onDestroy() {
        countTimerDiff(1)
        presenter.detachView()
        stopAndReleaseMaterial()
        super.onDestroy()
    }

    override fun onDialogCancelButtonClicked() {
    }

    /**
     * Only dialog type 1 does anything: it enrolls in this material when the network is available.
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
        // The dialog stays open when the post fails. On success the back stack is popped twice,
        // once here and once in onBackPresssed, before the content is reloaded.
        presenter.callReviewPost(learningMaterialId, message, score, isEditPost) {
            if (it.isStatusOK()) {
                dialog.dismiss()
                supportFragmentManager.popBackStack()
                onBackPresssed()
                loadData()
            }
        }
    }

    /**
     * Intent extra keys. The keys are the literal strings, misspellings included, so callers must
     * use these constants.
     */
    companion object {
        const val EXTRAS_SCHEDULE_PATH_LIST: String = "EXTRAS_SCHEDULE_PATH_LIST"

        const val EXTRAS_MATEIAL_PLAY_WHEN_READY: String = "EXTRAS_MATEIAL_PLAY_WHEN_READY"

        const val EXTRAS_MATEIAL_ID: String = "EXTRAS_MATEIAL_ID"
        const val EXTRAS_MATEIAL_TYPE: String = "EXTRAS_MATEIAL_TYPE"
        const val EXTRAS_MATEIAL_TYPE_VIDEO: String = "EXTRAS_MATEIAL_TYPE_VIDEO"

        const val EXTRAS_LEARNINGPATH_ID: String = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_EXTERNAL_CODE: String = "EXTRAS_LEARNINGPATH_EXTERNAL_CODE"
        const val EXTRAS_LEARNINGPATH_SECTION_ID: String = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE: String = "EXTRAS_LEARNINGPATH_TYPE"

        const val EXTRAS_PLAYLIST_ID: String = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID: String = "EXTRAS_PLAYLIST_CONTENT_ID"

        const val EXTRAS_FORM_PLAY_BACK: String = "EXTRAS_FORM_PLAY_BACK"
        const val EXTRAS_IS_FROM_SCHEDULE: String = "EXTRAS_IS_FROM_SCHEDULE"


    }

}
