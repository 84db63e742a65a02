/*
 * Shows the detail screen for one learning activity, opened on its own or inside a course,
 * onboarding, learning path, schedule or playlist. The companion launchers put ids and
 * Gson-encoded lists into the intent. onCreate reads them back, colors the views, builds the
 * toolbar and then runs identification for plain course slots, after which loadData picks one of
 * six presenter calls based on which ids are non-zero. The view callbacks
 * startActivityEnrollFragment and startActivityUnEnrollFragment store the loaded activity,
 * challenge and competency data in fields and swap the matching fragment into layContainer.
 * Enrolling goes through a confirm dialog or a child result with inner request code 101.
 * Gamification challenge results are collected from a view model flow and shown as a modal dialog.
 */
package com.talsazo.hrd.ui.main.content.main.activity

import analytics.AnalyticEvent
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.ConfigStore
import app.content.DisplayHelper
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewFramelayoutToolbarBottomClickBinding
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dictionary.Dictionary
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Acts as the presenter's view and as the listener for enroll taps, confirm dialogs, schedule
 * navigation, identification and add-to-playlist; each listener method either forwards to the
 * presenter or starts another screen.
 */
class ActivityDetailActivity : BaseActivity<ViewFramelayoutToolbarBottomClickBinding>(), ActivityDetailView,
    ListenerUtils.Enroll, DialogConfirmCustom.ClickListener, ScheduleClickListener, IdentificationHelper.Listener,
    LearningPlaylistUtils.AddContentToPlaylist {

    /**
     * Ids default to 0, and 0 means the screen is not in that context: loadData,
     * setAndStartIdentification and the fragment builders branch on which of these ids are
     * non-zero.
     */
    var activityId: Int = 0
    /**
     * Set only by startActivityEnrollFragment or startActivityUnEnrollFragment; enrolling, the
     * enroll dialog and the challenge detail link read it, and as a lateinit it throws
     * UninitializedPropertyAccessException if read before one of those ran.
     */
    private lateinit var mActivity: Activity
    var courseId: Int = 0
    var courseSectionId: Int = 0
    var onboardId: Int = 0
    var onboardSectionId: Int = 0
    var learningPathId: Int = 0
    var learningPathSectionId: Int = 0
    var isShowInbox: Boolean = false
    /**
     * Assigned only in setViewColor; setToolBar, network checks and error alerts read it, so
     * setViewColor must have been called before them.
     */
    private lateinit var mDataManager: DataManager
    lateinit var presenter: ActivityDetailPresenter
    private var isFromSchedule: Boolean = false
    private var playlistId: Int = 0
    private var playlistContentId: Int = 0
    private var slotId: Int = 0
    private var mMaterial: Material? = null
    var learningPathExternalCode: String = ""

    var learningPathType: Int = 0
    private var isDialogShow: Boolean = false
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Ordered slots of the schedule, decoded from JSON in getIntentExtras; setToolBar and the
     * schedule buttons reach items through indexSlot, which they treat as one-based.
     */
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()

    override fun getViewBinding(): ViewFramelayoutToolbarBottomClickBinding {
        return ViewFramelayoutToolbarBottomClickBinding.inflate(layoutInflater)
    }

    /**
     * Color comes before toolbar because setToolBar reads mDataManager, which only setViewColor
     * assigns.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    private val gamificationViewModel: GamificationViewModel by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Every launcher uses request code 999, the code onActivityResult checks; extras a launcher
     * leaves out read back as 0, false or an empty value in getIntentExtras.
     */
    companion object {
        const val EXTRAS_ACTIVITY_ID: String = "EXTRAS_ACTIVITY_ID"
        const val EXTRAS_COURSE_ID: String = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID: String = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_ONBOARD_ID: String = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID: String = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID: String = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID: String = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_EXTERNAL_CODE: String = "EXTRAS_LEARNINGPATH_EXTERNAL_CODE"
        const val EXTRAS_IS_FROM_SCHEDULE: String = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST: String = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_LEARNINGPATH_TYPE: String = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_PLAYLIST_ID: String = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID: String = "EXTRAS_PLAYLIST_CONTENT_ID"
        const val EXTRAS_COURSE_SECTION: String = "EXTRAS_COURSE_SECTION"
        const val EXTRAS_SLOT_ID: String = "EXTRAS_SLOT_ID"

        /*
        * Start Activity with only an activity id
        * */
        fun startActivity(activity: android.app.Activity, activityId: Int, fragment: Fragment? = null) {
            val intent = Intent(activity, ActivityDetailActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_ID, activityId)

            // When a fragment is given, the result is delivered to that fragment's
            // onActivityResult instead of the activity's.
            fragment?.startActivityForResult(intent, 999)
                ?: activity.startActivityForResult(intent, 999)
        }

        /*
        * Start Activity from course onboard or learning path
        * */

        fun startActivity(
            activity: android.app.Activity,
            activityId: Int,
            courseId: Int = 0,
            courseSectionId: Int = 0,
            onboardId: Int = 0,
            onboardSectionId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int,
            isFromSchedule: Boolean = false,
            slotId: Int = 0,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            learningPathExternalCode: String = "",
        ) {
            val intent = Intent(activity, ActivityDetailActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            // The schedule list travels as a Gson JSON string and is decoded with a TypeToken in
            // getIntentExtras; the default empty list is written as "[]".
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)

            activity.startActivityForResult(intent, 999)
        }

        //StartFrom Playlist
        fun startActivityInPlaylist(
            activity: android.app.Activity,
            activityId: Int,
            playlistId: Int,
            playlistContentId: Int,
        ) {
            val intent = Intent(activity, ActivityDetailActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            activity.startActivityForResult(intent, 999)
            // The caller's own result is set to RESULT_OK right after the launch, so whatever
            // started the caller sees OK when the caller closes.
            activity.setResult(android.app.Activity.RESULT_OK)
        }

        //StartFrom Identify
        fun startActivityWithIdentify(
            activity: android.app.Activity,
            activityId: Int,
            slotId: Int,
            courseId: Int = 0,
            courseSectionId: Int = 0,
            onboardId: Int = 0,
            onboardSectionId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int,
            isFromSchedule: Boolean = false,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            courseSection: ArrayList<Material>,
        ) {
            val intent = Intent(activity, ActivityDetailActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            // Only this launcher also passes the course section materials as JSON; it sets no
            // external code, so learningPathExternalCode reads back as empty.
            intent.putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            activity.startActivityForResult(intent, 999)
        }
    }

    private val NEXT_MATERIAL = 1
    private val COMEPLETE = 2
    private var popupType: Int = NEXT_MATERIAL

    private var courseSection: ArrayList<Material> = arrayListOf()

    /**
     * Set only by startActivityUnEnrollFragment and handed to the enroll dialog.
     */
    private var equivalent: EquivalentResponse? = null

    /**
     * Created at construction with this activity as its listener; startIdentification is only
     * called from setAndStartIdentification.
     */
    private val identification = IdentificationHelper(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, dataResult: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataResult)
        // Any screen launched with 999 returns here; the inner "requestCode" extra, defaulting to
        // 999 when absent, then tells which flow finished.
        if (requestCode == 999) {
            val isReflesh = dataResult?.getBooleanExtra("onIdenPhotoFinish", false)
            val updatedStatus = dataResult?.getParcelableExtra<IdentifyStatus>("newIdenStatus")
            dataResult?.getIntExtra("belongIn", 0)
            // A missing verify flag counts as true, so results without it take the validate path
            // below.
            val isVerify = dataResult?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true) ?: true

            if (resultCode == RESULT_OK) {
                val requestCode = dataResult?.getIntExtra("requestCode", 999)
                // Code 101 requests an enroll: the bottom bar is hidden when online and the enroll
                // call uses the stored activity, challenge and competency data, which must already
                // be set.
                if (requestCode == 101) {
                    if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                        binding.viewBottomClick.layoutBottom.visibility = View.GONE
                    }
                    presenter.callActivityEnroll(mActivity, challengeDetail, competencyList)
                    return
                } else {
                    if (isReflesh == true) {

                        if (isVerify) {
                            Logger.instance.d("-------------------------- onActivityResult Activity REQUEST_REFLESH onIdenPhotoFinish")
                            // updatedStatus must be present here, since !! throws on null whenever
                            // onIdenPhotoFinish is true and verification applies.
                            identification.setValidateComplete(updatedStatus!!)
                        } else {
                            // Without verification the screen closes and the main screen is opened
                            // in its place.
                            finish()
                            MainActivity.startActivity(this, true)
                        }

                    } else {
                        // Any other OK result restarts identification and hides the bottom bar.
                        setAndStartIdentification()
                        binding.viewBottomClick.layoutBottom.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Marks the result OK so the launching screen's onActivityResult sees a completed return; the
     * toolbar home button also comes through here.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added to the window, so this
        // precedes super.onCreate.
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)

        super.onCreate(savedInstanceState)
        // Injection fills presenter, so it has to run before attachView.
        activityComponent().inject(this@ActivityDetailActivity)

        presenter.attachView(this)

        with(LogUtil) { this@ActivityDetailActivity.logCurrentDisplayingFragment() }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("activity_detail"))

        // Extras are read first because bindUI and identification branch on the ids, schedule list
        // and playlist ids they set.
        getIntentExtras()
        bindUI()
        setAndStartIdentification()
        loadObserveData()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.content_menu, menu)

        // isShowInbox starts false, so the items stay hidden until a fragment callback sets it
        // from is_messenger and invalidates the menu, which runs this method again.
        if (!isShowInbox) {
            for (i in 0 until menu.size()) {
                menu.getItem(i).isVisible = false
            }
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {}

    /**
     * Only button type 1 is acted on; it enrolls after a network check, using the same stored data
     * as the 101 result path.
     */
    override fun onDialogOkButtonClicked(buttonType: Int) {
        when (buttonType) {
            1 -> {
                if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                    presenter.callActivityEnroll(mActivity, challengeDetail, competencyList)
                }
            }
        }
    }

    override fun onEnrollButtonClicked() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("activity_enroll_btn"))

        val title = mActivity.name
        val ref_id = mActivity.id
        val ref_model = "activity.activity"
        val enrollCondition = mActivity.enroll_condition

        // This activity is passed as the confirm listener, so its onDialogOkButtonClicked handles
        // the confirm answer; the content type is the same fixed value the enroll form receives.
        DialogEnrollHelper(
            context = this,
            mDataManager = mDataManager,
            name = title,
            contentId = ref_id,
            contentType = ref_model,
            enroll_condition = enrollCondition,
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            learningPathType = learningPathType,
            slotId = slotId,
            schedulePathList = schedulePathList,
            equivalent = equivalent,
            dialogConfirmClickListener = this
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * itemIndex is the current one-based indexSlot, so the previous slot sits at list index
     * itemIndex - 2: for indexSlot 3 the current item is index 2 and the previous is index 1. The
     * slot must be non-null or !! throws.
     */
    override fun onScheduleClickedBackButton(itemIndex: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(
            activity = this,
            mSlot = schedulePathList[itemIndex - 2].slot!!,
            materialId = schedulePathList[itemIndex - 2].materialId,
            learningPathId = learningPathId,
            learningPathType = learningPathType,
            schedulePathList = schedulePathList,
            anim = "BACK_ANIM"
        )
    }

    /**
     * With a one-based itemIndex the next slot is at list index itemIndex itself: indexSlot 3
     * opens index 3, the fourth item.
     */
    override fun onScheduleClickedNextButton(itemIndex: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(
            activity = this,
            mSlot = schedulePathList[itemIndex].slot!!,
            materialId = schedulePathList[itemIndex].materialId,
            learningPathId = learningPathId,
            learningPathType = learningPathType,
            schedulePathList = schedulePathList,
            anim = "NEXT_ANIM"
        )
    }

    override fun setAndStartIdentification() {
        // The loading view stays up until hideLoading switches it to content.
        showLoading()
        // Identification runs only for a plain course slot: course, section and slot all set and
        // no onboarding or learning path. Example: courseId 4, courseSectionId 9, slotId 2 with
        // the rest 0 starts it; any non-zero onboardId goes straight to finishIdentification.
        if (courseId != 0 && courseSectionId != 0 && slotId != 0 && onboardId == 0 && learningPathId == 0) {
            identification.startIdentification(
                courseId,
                courseSectionId,
                slotId,
                mDataManager,
                lifecycle,
                this,
                supportFragmentManager,
            )
        } else {
            finishIdentification()
        }
    }

    override fun finishIdentification() {

        val binding = this.binding

        // The playlist tab bar is built only for playlist launches outside a learning path;
        // loadData follows in every case.
        if (playlistId != 0 && learningPathId == 0) {
            val layoutBottomTabBar = binding.viewBottomClickPlaylist.layoutBottomPlaylist
            val tabBarPlaylist =
                PlaylistTabBar(layoutBottomTabBar, mDataManager, this, lifecycle)
            tabBarPlaylist.setPlaylistBottomTabBar(playlistId, playlistContentId)
        }
        loadData()
    }

    override fun setToolBar() {
        val binding = this.binding

        // Outside a schedule the normal toolbar gets the dictionary title for activity; inside one
        // it is hidden and the schedule bar with previous and next buttons is shown.
        if (!isFromSchedule) {
            val toolBar = binding.toolBar
            val tvTitle = binding.tvTitle
            setToolBarHome(toolBar, tvTitle, dict.getDict("activity"), mDataManager)
        } else {

            binding.viewToolbarClickSchedule.layoutTopSchedule.visibility = View.VISIBLE
            binding.toolBar.visibility = View.GONE

            // indexSlot of the slot whose id matches slotId, or 0 when none matches.
            val slotCurrent = schedulePathList.firstOrNull { it.id == slotId }?.indexSlot ?: 0

            with(binding.viewToolbarClickSchedule) {
                val layoutTopSchedule = layoutTopSchedule
                // The title is the current item's content_type at index slotCurrent - 1, or empty
                // when the list is empty or no slot matched.
                val contentType =
                    if (schedulePathList.isNotEmpty() && slotCurrent > 0) schedulePathList[slotCurrent - 1].content_type else ""
                val tvTitleSchedule = tvTitleSchedule
                val btnBackSchedule = btnBackSchedule
                val btnPrevious = btnPrevious
                val btnNext = btnNext
                val tvPage = tvPage
                setToolBarSchedule(
                    toolBar = layoutTopSchedule,
                    titleName = contentType,
                    dataManager = mDataManager,
                    tvTitleSchedule = tvTitleSchedule,
                    btnBackSchedule = btnBackSchedule,
                    btnPrevious = btnPrevious,
                    btnNext = btnNext,
                    tvPage = tvPage,
                    index = slotCurrent,
                    size = schedulePathList.size,
                    isTitleNameFromDict = false,
                )
            }

            // The next item at index slotCurrent exists only while slotCurrent is below the list
            // size; when its content subtype code is this value and has_permission is false, the
            // next button is greyed and made unclickable.
            if (slotCurrent < schedulePathList.size) {
                val vSlot = schedulePathList[slotCurrent].slot
                if (vSlot?.content?.content_type?.code_sub == "course.coniclex" && vSlot?.content?.has_permission == false) {
                    binding.viewToolbarClickSchedule.btnNext.setImageTintListExt(
                        mDataManager.buttonDisableColor
                    )
                    binding.viewToolbarClickSchedule.btnNext.isClickable = false
                }
            }

            // Requiring slotCurrent > 1 keeps index slotCurrent - 2 at 0 or above, since the first
            // slot has no previous item.
            if (slotCurrent > 1) {
                val vSlot = schedulePathList[slotCurrent - 2].slot
                if (vSlot?.content?.content_type?.code_sub == "course.coniclex" && vSlot?.content?.has_permission == false) {
                    binding.viewToolbarClickSchedule.btnPrevious.setImageTintListExt(
                        mDataManager.buttonDisableColor
                    )
                    binding.viewToolbarClickSchedule.btnPrevious.isClickable = false
                }
            }

            // setOnClickListener makes a view clickable again, undoing isClickable = false above,
            // so each listener repeats the permission test and only logs for a blocked slot.
            binding.viewToolbarClickSchedule.btnNext.setOnClickListener {
                val vSlot = schedulePathList[slotCurrent].slot
                if (vSlot?.content?.content_type?.code_sub == "course.coniclex" && vSlot?.content?.has_permission == false) {
                    Logger.instance.d("-")
                } else {
                    onScheduleClickedNextButton(slotCurrent)
                }
            }
            binding.viewToolbarClickSchedule.btnPrevious.setOnClickListener {
                val vSlot = schedulePathList[slotCurrent - 2].slot
                if (vSlot?.content?.content_type?.code_sub == "course.coniclex" && vSlot?.content?.has_permission == false) {
                    Logger.instance.d("-")
                } else {
                    onScheduleClickedBackButton(slotCurrent)
                }
            }
        }
    }

    /**
     * Stores the data manager for the rest of the class and paints the toolbar with the header
     * color.
     */
    override fun setViewColor(mDataManager: DataManager) {
        val binding = this.binding
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setProgressDialog() {}

    override fun showDialogProgress() {

    }

    override fun hideDialogProgress() {

    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Both error paths leave presentation to ServiceResult; showRequestNotSuccess also needs
     * mDataManager to be set.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(
            this,
            error
        )
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(
            this,
            responseCode,
            mDataManager
        )
    }

    override fun startActivityUnEnrollFragment(
        mActivity: Activity,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?,
    ) {
        // The stored values are reused later by the enroll paths, and equivalent by the enroll
        // dialog.
        this.mActivity = mActivity
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        this.equivalent = equivalent

        val transaction = supportFragmentManager.beginTransaction()

        if (courseId == 0 && onboardId == 0 && learningPathId == 0) {
            transaction.replace(
                R.id.layContainer, ActivityUnEnrollFragment.newInstance(
                    activityId = mActivity.id,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    learningPathType = learningPathType,
                    slotId = slotId,
                    isFromSchedule = isFromSchedule,
                    schedulePathList = schedulePathList,
                    challengeDetail = challengeDetail,
                    competencyList = competencyList
                )
            )
        } else {
            transaction.replace(
                R.id.layContainer, ActivityUnEnrollFragment.newInstance(
                    activityId = mActivity.id,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    learningPathType = learningPathType,
                    slotId = slotId,
                    isFromSchedule = isFromSchedule,
                    schedulePathList = schedulePathList,
                    challengeDetail = challengeDetail,
                    competencyList = competencyList,
                )
            )
        }
        // commitAllowingStateLoss does not throw if state was already saved, at the cost that the
        // swap may be lost when the activity is restored.
        transaction.commitAllowingStateLoss()
        // The inbox flag follows the loaded activity, and invalidateOptionsMenu reruns
        // onCreateOptionsMenu to show or hide the items.
        isShowInbox = mActivity.is_messenger
        invalidateOptionsMenu()
    }

    override fun startActivityEnrollFragment(
        mActivity: Activity,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
    ) {
        // Unlike the unenrolled path, equivalent keeps whatever value it already had.
        this.mActivity = mActivity
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList

        val transaction = supportFragmentManager.beginTransaction()
        if (courseId == 0 && onboardId == 0 && learningPathId == 0) {
            transaction.replace(
                R.id.layContainer, ActivityEnrollFragment.newInstance(
                    activityId = mActivity.id,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    learningPathType = learningPathType,
                    learningPathExternalCode = learningPathExternalCode,
                    slotId = slotId,
                    isFromSchedule = isFromSchedule,
                    challengeDetail = challengeDetail,
                    competencyList = competencyList,
                    schedulePathList = schedulePathList,
                    courseSection = courseSection
                )
            )

        } else {
            transaction.replace(
                R.id.layContainer, ActivityEnrollFragment.newInstance(
                    activityId = mActivity.id,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    learningPathType = learningPathType,
                    learningPathExternalCode = learningPathExternalCode,
                    slotId = slotId,
                    isFromSchedule = isFromSchedule,
                    challengeDetail = challengeDetail,
                    competencyList = competencyList,
                    schedulePathList = schedulePathList,
                    courseSection = courseSection
                )
            )
        }
        transaction.commitAllowingStateLoss()
        isShowInbox = mActivity.is_messenger
        invalidateOptionsMenu()
    }

    override fun startEnrolled(activities: Activity) {

        // Challenge progress is requested only when gamification is on and the activity has a
        // content type with an external code; the answer comes back through the challengeList flow
        // observed in loadObserveData.
        if (pref.getGamificationIsEnable) {
            activities.content_type?.let { ct ->
                ct.external_code?.let { code ->
                    gamificationViewModel.input.fetchChallengeSummary(code, activities.id)
                }
            }
        }

    }

    override fun loadObserveData() {
        // Show the challenge dialog for every challenge list the view model emits
        lifecycleScope.launch {
            // repeatOnLifecycle collects only while the screen is at least STARTED, cancelling on
            // stop and subscribing again on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect { data ->
                    val dialog = ChallengeModalDialog(
                        style = ChallengeDetailDialogStyle.Achieve,
                        title = dict.getDict("challenge_complete_msg"),
                        detail = dict.getDict("challenge_complete_desc"),
                        titleDetailBtn = dict.getDict("see_detail"),
                        titleConfirmBtn = dict.getDict("yeah_got_it"),
                        achieveList = data,
                        onChallengeClickListener = object : OnChallengeClickListener {
                            override fun onGotItClicked() {
                                // Do nothing
                            }

                            // The challenge detail link uses the activity's external code, or
                            // empty when it has none, plus its id.
                            override fun onSeeDetail() {
                                ChallengeDetailActivity.navigate(
                                    this@ActivityDetailActivity,
                                    mActivity.content_type?.external_code ?: "",
                                    mActivity.id
                                )
                            }
                        },
                    )

                    dialog.show(
                        supportFragmentManager, ChallengeModalDialog::class.java.simpleName
                    )
                }
            }
        }
    }

    fun getIntentExtras() {
        // With no extras every field keeps its default; getInt returns 0 for absent keys.
        intent?.extras?.let {
            activityId = it.getInt(EXTRAS_ACTIVITY_ID)
            courseId = it.getInt(EXTRAS_COURSE_ID)
            courseSectionId = it.getInt(EXTRAS_COURSE_SECTION_ID)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            if (activityId == 0) {
                // When no activity id came in, a string content_id extra is parsed instead; a
                // missing value gives 0 and toInt throws NumberFormatException for non-numeric
                // text.
                activityId = it.getString("content_id")?.toInt() ?: 0
            }
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)

            val typeChalle = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            // Empty or missing JSON yields an empty list rather than null, so later indexing and
            // size checks always work on a real list.
            schedulePathList = it.getString(EXTRAS_SCHEDULE_PATH_LIST)?.let { json ->
                if (json.isNotEmpty()) Gson().fromJson(json, typeChalle)
                else null
            } ?: arrayListOf()

            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            learningPathExternalCode = it.getString(EXTRAS_LEARNINGPATH_EXTERNAL_CODE) ?: ""
            slotId = it.getInt(EXTRAS_SLOT_ID)
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID, 0)
            playlistContentId = it.getInt(EXTRAS_PLAYLIST_CONTENT_ID, 0)

            val typeSection = object : TypeToken<ArrayList<Material>>() {}.type
            courseSection =
                it.getString(EXTRAS_COURSE_SECTION)?.let { courseSectionString ->
                    if (courseSectionString.isNotEmpty()) Gson().fromJson(
                        courseSectionString, typeSection,
                    )
                    else null
                } ?: arrayListOf()

        }
    }

    override fun loadData() {

        // Without a network nothing loads and no presenter call is made.
        if (!NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) return

        // Branches are tested in order and the first match wins: onboardId 5 with courseId 7 takes
        // the onboarding course call, onboardId 5 alone the onboarding call, learningPathId 3 with
        // courseId 7 the learning path course call. The last else is reached only when onboarding
        // and learning path ids are 0 but courseId is not.
        if (courseId == 0 && onboardId == 0 && learningPathId == 0) {
            presenter.callActivity(activityId)
        } else if (onboardId != 0 && courseId != 0) {
            presenter.callOnboardCourseActivity(
                onboardId,
                onboardSectionId,
                courseId,
                courseSectionId,
                slotId,
                activityId
            )
        } else if (onboardId != 0) {
            presenter.callOnboardActivity(onboardId, onboardSectionId, slotId, activityId)
        } else if (learningPathId != 0 && courseId != 0) {
            presenter.callLearningPathCourseActivity(
                learningPathId, learningPathSectionId, learningPathType, courseId,
                courseSectionId,
                slotId,
                activityId
            )
        } else if (learningPathId != 0) {
            presenter.callLearningPathActivity(
                learningPathId,
                learningPathSectionId,
                learningPathType,
                slotId,
                activityId
            )
        } else {
            presenter.callCourseActivity(courseId, courseSectionId, activityId, slotId)
        }
    }

    override fun startEnrollFormActivityRequire(
        contentID: Int,
        formId: Int,
    ) {
        // The picture-in-picture task is cleared and this screen closed before the enroll form
        // opens with this activity's learning path type and the fixed content type.
        DisplayHelper(this).clearTaskPip()
        finish()
        EnrollFormActivity.startActivity(
            activity = this,
            contentId = contentID,
            formId = formId,
            learningPathType = learningPathType,
            contentType = "activity.activity",
        )
    }
}
