/*
 * Shows the detail screen for one course. It reads the target course and the context it was opened
 * from (onboard, learning path, schedule slot or playlist) out of the intent extras. A plain
 * course is fetched through the view model, whose result goes through handleCourseDetail to the
 * presenter; onboard and learning-path courses are fetched by the presenter directly. The
 * presenter answers through the view methods here, mainly startCourseEnrollFragment or
 * startCourseUnEnrollFragment, which store the course, criteria and competencies in fields and
 * swap the matching fragment in. Later enroll requests from the dialog or from a child result
 * reuse those fields, so a course must have loaded first. In schedule mode the toolbar steps
 * through the schedule path list.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogErrorMessageCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.custom.dialog.custom.DialogWarning2ButtonCustom
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewFramelayoutToolbarBottomClickBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModel
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity.FromPage
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentifyStatusType
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import app.content.DisplayHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the presenter's view and also as the listener for confirm dialogs, schedule buttons,
 * playlist adds and related-content clicks, so those callbacks all land on the methods below.
 */
class CourseDetailActivity : BaseActivity<ViewFramelayoutToolbarBottomClickBinding>(), CourseDetailView, ListenerUtils.Enroll, DialogConfirmCustom.ClickListener, ScheduleClickListener, LearningPlaylistUtils.AddContentToPlaylist, ListenerUtils.MultiContentListener, DialogWarning2ButtonCustom.ClickListener {

    companion object {

        /**
         * Keys written by the launchers below and read back in getIntentExtras; the two playlist
         * keys are only written by startActivityInPlaylist.
         */
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNING_PATH_ID = "EXTRAS_LEARNING_PATH_ID"
        const val EXTRAS_LEARNING_PATH_TYPE = "EXTRAS_LEARNING_PATH_TYPE"
        const val EXTRAS_LEARNING_PATH_SECTION_ID = "EXTRAS_LEARNING_PATH_SECTION_ID"
        const val EXTRAS_IS_SHOW_SYNC_PROGRESS = "EXTRAS_IS_SHOW_SYNC_PROGRESS"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_LEARNING_PATH_EXTERNAL_CODE = "EXTRAS_LEARNING_PATH_EXTERNAL_CODE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"

        /**
         * Writes only the course id, so every context id reads back as 0 and callDetail uses the
         * plain view-model fetch. With isClear the intent also gets NEW_TASK and CLEAR_TOP. When a
         * fragment is given, the fragment starts the screen and receives the result instead of the
         * activity.
         */
        fun startActivity(activity: Activity, courseId: Int, fragment: Fragment? = null, isClear: Boolean = false) {
            val intent = Intent(activity, CourseDetailActivity::class.java)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            if (isClear) { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)}

            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        /**
         * Writes every extra, using 0, "" or false for anything not passed. If both onboardId and
         * learningPathId are non-zero, callDetail checks onboard first, so onboardId=5 with
         * learningPathId=7 loads through callCourseOnboard.
         */
        fun startActivity(activity: Activity,
                          courseId: Int = 0,
                          onboardId: Int = 0, onboardSectionId: Int = 0,
                          learningPathId: Int = 0, learningPathSectionId: Int = 0, slotId: Int = 0, learningPathType: Int = 0,
                          learningPathExternalCode: String = "",
                          isShowSyncProgress: Boolean = false,
                          isFromSchedule: Boolean = false, schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
        ) {

            val intent = Intent(activity, CourseDetailActivity::class.java)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNING_PATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNING_PATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_IS_SHOW_SYNC_PROGRESS, isShowSyncProgress)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            // The list goes through as a JSON string, with an empty list written as "[]", and
            // getIntentExtras parses it back with a TypeToken.
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNING_PATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNING_PATH_EXTERNAL_CODE, learningPathExternalCode)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * After launching, it sets RESULT_OK on the calling activity, so that caller reports OK to
         * its own caller when it finishes.
         */
        fun startActivityInPlaylist(activity: Activity, courseId: Int, playlistId: Int, playlistContentId: Int) {
            val intent = Intent(activity, CourseDetailActivity::class.java)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            activity.startActivityForResult(intent, 999)
            activity.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Assigned only in startCourseEnrollFragment and startCourseUnEnrollFragment. The enroll
     * button, the dialog OK path, the 101 result path and the challenge "see detail" action all
     * read it, so one of those two methods must have run first.
     */
    private lateinit var mCourse: Course
    private var criteria: Criteria? = null
    /**
     * Read by onCreateOptionsMenu. It stays false until a course arrives, so the first menu
     * inflation hides every item.
     */
    private var isShowInbox: Boolean = false
    private var competencyList: ArrayList<NewCompetency>? = null
    /**
     * Assigned only in setViewColor. setToolBar, loadData, the menu tint and the dialogs all read
     * it, which is why bindUI asks for the color before the toolbar.
     */
    private lateinit var mDataManager: DataManager
    lateinit var presenter : CourseDetailPresenter
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var isShowSyncProgress: Boolean = false

    /**
     * Zero means no id was passed in; getIntentExtras then tries the "content_id" string extra.
     */
    var courseId: Int = 0
    var onboardId : Int = 0
    var onboardSectionId : Int = 0
    private var isFromSchedule: Boolean = false
    private var learningPathId : Int = 0
    var learningPathSectionId : Int = 0
    var slotId : Int = 0
    private var playlistId: Int = 0
    private var playlistContentId: Int = 0
    private var learningPathType : Int = 0
    private var learningPathExternalCode : String = ""
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    /**
     * Set only on the unenroll path and passed on to the enroll dialog; it stays null when the
     * enroll fragment was shown.
     */
    private var equivalent: EquivalentResponse? = null
    var isTalsazoX: Boolean = false
    private val gamificationViewModel: GamificationViewModel by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val viewModel: CourseDetailViewModel by viewModel()

    /**
     * Exposes the course view model to the base activity as the only entry in the list.
     */
    override fun getViewModels(): List<BaseViewModel2> {
            return listOf(viewModel)
        }

    /**
     * Picks one of three loaders. A plain course (both ids 0) goes to the view model. A non-zero
     * onboardId goes to the onboard call. Otherwise the learning-path call is used with its
     * section and type.
     */
    private fun callDetail() {
        if (onboardId == 0 && learningPathId == 0) {
            viewModel.input.fetchCourseDetail(courseId)
        } else {
            if (onboardId != 0) {
                presenter.callCourseOnboard(onboardId, onboardSectionId, courseId)
            } else {
                presenter.callCourseLearningPath(learningPathId, learningPathSectionId, learningPathType,courseId)
            }
        }
    }

    /**
     * A null course is ignored. When identification_is_verify is exactly false, the identification
     * screen is opened and the course is still handed to the presenter; a null flag opens nothing.
     */
    private fun handleCourseDetail(data: Course?) {
        data?.let { detail ->
            if (detail.identification_is_verify == false) {
                registerIdentification()
            }
            presenter.callCourseInfo(detail)
        }
    }

    /**
     * Asks the presenter, in order, for the colors, the progress dialog and the toolbar.
     * setToolBar reads mDataManager and the schedule fields, so this order and getIntentExtras
     * running before it both matter.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    override fun getViewBinding(): ViewFramelayoutToolbarBottomClickBinding {
        return ViewFramelayoutToolbarBottomClickBinding.inflate(layoutInflater)
    }

    /**
     * If the intent has no extras, every field keeps its default and callDetail fetches course 0.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            courseId = it.getInt(EXTRAS_COURSE_ID)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNING_PATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNING_PATH_SECTION_ID)

            if (courseId == 0) {
                // Falls back to a "content_id" string extra when no integer id was given; a
                // non-numeric value makes toInt throw.
                courseId = if (it.getString("content_id") == null) 0 else it.getString("content_id")!!.toInt()
            }

            isShowSyncProgress = it.getBoolean(EXTRAS_IS_SHOW_SYNC_PROGRESS)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // The plain and playlist launchers leave this extra absent, and Gson returns null for
            // a null string, so the list falls back to empty.
            schedulePathList = Gson().fromJson(it.getString(EXTRAS_SCHEDULE_PATH_LIST), object: TypeToken<ArrayList<SchedulePath>>() {}.type) ?: arrayListOf()
            // The current field value (0) is the default when the key is missing; slotId below
            // works the same way.
            learningPathType = it.getInt(EXTRAS_LEARNING_PATH_TYPE, learningPathType)
            learningPathExternalCode = it.getString(EXTRAS_LEARNING_PATH_EXTERNAL_CODE) ?: ""
            slotId = it.getInt(EXTRAS_SLOT_ID, slotId)
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID, 0)
            playlistContentId = it.getInt(EXTRAS_PLAYLIST_CONTENT_ID, 0)
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        // Switches the loading view back to showing its content.
        binding.loadingView.showContent()
    }

    /**
     * Fetches only when the network check passes; otherwise nothing is requested.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            callDetail()
        }
    }

    /**
     * Collection runs only while the screen is at least STARTED and restarts when it returns
     * there. Every emitted challenge list builds and shows a new modal.
     */
    override fun loadObserveData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect { result ->
                    val dialogFragment = ChallengeModalDialog(
                        style = ChallengeDetailDialogStyle.Achieve,
                        title = dict.getDict("challenge_complete_msg"),
                        detail = dict.getDict("challenge_complete_desc"),
                        titleDetailBtn = dict.getDict("see_detail"),
                        titleConfirmBtn = dict.getDict("yeah_got_it"),
                        achieveList = result,
                        onChallengeClickListener = object : OnChallengeClickListener {
                            override fun onGotItClicked() {}
                            // Opens the challenge detail for this course, using its id and its
                            // content type's external code, or "" when that is missing.
                            override fun onSeeDetail() {
                                val conditionId = mCourse.id
                                val typeSub =  mCourse.content_type?.external_code ?: ""
                                ChallengeDetailActivity.navigate(this@CourseDetailActivity, typeSub, conditionId)
                            }
                        })
                    // The fragment manager tag is the dialog's simple class name.
                    dialogFragment.show(supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Sends each course value from the view model into handleCourseDetail.
     */
    override fun observer() {
        super.observer()
        observe(viewModel.course, ::handleCourseDetail)
    }

    /**
     * Acts only on request code 999. RESULT_OK carrying the extra "requestCode" 101 starts
     * enrollment again with the stored course, criteria and competencies. Any other OK value,
     * including a missing intent or extra, reloads the course. Every non-OK result also reloads.
     * Each branch hides the bottom layout first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 999) {

            when(resultCode) {
                Activity.RESULT_OK -> {
                    // A null intent gives null here, which falls through to the reload branch.
                    val returnedRequestCode = data?.getIntExtra("requestCode", 999)
                    when(returnedRequestCode) {
                        101 -> {
                            if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                                binding.viewBottomClick.layoutBottom.visibility = View.GONE
                                presenter.callCourseEnroll(mCourse, criteria, competencyList, isShowSyncProgress)
                            }
                        }
                        else -> {
                            binding.viewBottomClick.layoutBottom.visibility = View.GONE
                            loadData()
                        }
                    }
                }
                else -> {
                    binding.viewBottomClick.layoutBottom.visibility = View.GONE
                    loadData()
                }
            }
        }
    }

    /**
     * Opens playlist selection for the content; the position is not used.
     */
    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Always reports RESULT_OK. When the caller is another course detail, OK with no data takes
     * its reload branch.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * requestFeature has to run before super.onCreate, since Android rejects window features
     * requested after content is set. Injection must come before attachView because it assigns the
     * lateinit presenter. Extras are read before bindUI and loadData, which rely on the ids and
     * the schedule data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("course_detail"))
        activityComponent().inject(this)
        presenter.attachView(this)

        with(LogUtil) { logCurrentDisplayingFragment() }

        getIntentExtras()
        bindUI()
        loadData()
        loadObserveData()
    }

    /**
     * Rebuilt on every invalidateOptionsMenu call. Items are visible only when isShowInbox is
     * true. Each icon is mutated before tinting so the header color filter applies only to this
     * menu's drawable and not to shared copies.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_content, menu)

        if (!isShowInbox) {
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.isVisible = false
            }
        }

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val drawable = item.icon
            if (drawable != null) {
                drawable.mutate()
                drawable.setColorFilter(Color.parseColor(mDataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
            }
        }


        return true
    }

    /**
     * The presenter is detached only after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {

    }

    /**
     * Only confirm type 1 acts, enrolling with the stored course data when the network is
     * available; other types are ignored.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when(type) {
            1 -> {
                if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                    binding.viewBottomClick.layoutBottom.visibility = View.GONE
                    presenter.callCourseEnroll(mCourse, criteria, competencyList, isShowSyncProgress)
                }
            }
        }
    }

    /**
     * Logs the tap, then builds the enroll dialog helper with the course identity, its enroll
     * condition, the learning-path and schedule context and any equivalent. It passes this
     * activity as the confirm listener.
     */
    override fun onEnrollButtonClicked() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_enroll_btn"))

        DialogEnrollHelper(this, mDataManager, mCourse.name ?: "", mCourse.id, "course.course", mCourse.enroll_condition, learningPathId, learningPathSectionId, learningPathType, slotId, schedulePathList, equivalent, dialogConfirmClickListener = this)
    }

    /**
     * Opens the related content in its own screen, passing the content type code, the schedule
     * flag and the video type.
     */
    override fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_relatecontent_btn"))
        ContentUtils.startStandAloneActivity(this, true, contentType.code, contentId, isSchedule, vdoType)
    }

    /**
     * Home behaves like back, and the chat item requests the course's messenger room. Every item
     * still falls through to the base handler's return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_chat -> {
                presenter.callCourseMessenger(courseId)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The index is the 1-based position of the current slot, so the previous slot sits at index -
     * 2. With index 3 the current slot is entry 2 and the back button opens entry 1. The slot must
     * be non-null.
     */
    override fun onScheduleClickedBackButton(index: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(this,
            mSlot = schedulePathList[index - 2].slot!!,
            materialId = schedulePathList[index - 2].materialId,
            learningPathId = learningPathId,
            learningPathType = learningPathType,
            schedulePathList = schedulePathList,
            anim = "BACK_ANIM", learningPathExternalCode)
    }

    /**
     * With the same 1-based index, entry index is the slot after the current one; index 3 opens
     * entry 3.
     */
    override fun onScheduleClickedNextButton(index: Int) {
        MaterialUtils.startLearningPathScheduleMaterial(this,
            mSlot = schedulePathList[index].slot!!,
            materialId = schedulePathList[index].materialId,
            learningPathId = learningPathId,
            learningPathType = learningPathType,
            schedulePathList = schedulePathList,
            anim = "NEXT_ANIM", learningPathExternalCode)
    }

    /**
     * Ignores the dialog and type and shows the alert for a fixed code of 401.
     */
    override fun onSubmitButtonClicked(dialog: Dialog, type: Int?) {
        ServiceResult.onAlertError(this, 401, mDataManager)
    }

    override fun registerIdentification() {
        IdentificationPhotoActivity.startActivity(this, true, FromPage.CourseDetail)
    }

    /**
     * The "must_take_all_photo" detail starts the identification check through the presenter; any
     * other detail is shown in an error dialog.
     */
    override fun setErrorEnrollSkillLane(detail: String) {
        if (detail == "must_take_all_photo") presenter.callIdentificationLoginManagement()
        else DialogErrorMessageCustom(1, detail).show(supportFragmentManager, DialogErrorMessageCustom::class.java.name)
    }

    /**
     * If consent was not submitted, the photo screen opens with false. If consent was accepted,
     * the overall status is neither Complete nor Verify and a status is present, it opens with
     * true. In every other case, including null flags, nothing happens.
     */
    override fun setIdentificationPhoto(identificationManagementProgress: Checkpoint) {
        if (identificationManagementProgress.is_submit_consent == false) IdentificationPhotoActivity.startActivity(this, false, FromPage.CourseDetail)
        else if (identificationManagementProgress.is_accepted_consent == true && identificationManagementProgress.statusAllType != IdentifyStatusType.Complete && identificationManagementProgress.statusAllType != IdentifyStatusType.Verify) {
            if (identificationManagementProgress.status != null) IdentificationPhotoActivity.startActivity(this, true, FromPage.CourseDetail)
        }

    }

    /**
     * The room and its id and name must be non-null when the chat opens.
     */
    override fun setMessengerRoom(mMessenger: Messenger) {
        MessageChatActivity.startActivity(this, mMessenger.room?.id!!, mMessenger.room!!.name!!, true)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * Outside schedule mode, only the plain toolbar is shown. In schedule mode the plain toolbar
     * is hidden, and the schedule bar shows a page position and previous/next buttons built from
     * the schedule list.
     */
    override fun setToolBar() {
        if (!isFromSchedule) {
            binding.viewToolbarClickSchedule.layoutTopSchedule.visibility = View.GONE
            // The title is picked only when setToolBar runs. isTalsazoX is normally set after the
            // course loads, so a later change does not retitle the toolbar by itself.
            if (isTalsazoX) setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("course_coniclex"), mDataManager)
            else setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("course"), mDataManager)
        } else {
            binding.viewToolbarClickSchedule.layoutTopSchedule.visibility = View.VISIBLE
            binding.toolBar.visibility = View.GONE

            // indexSlot is 1-based; it becomes 0 when no entry matches slotId, for example when
            // slotId is 0.
            val indexSlot = schedulePathList.firstOrNull { it.id == slotId }?.indexSlot ?: 0
            // With indexSlot 2 the name comes from entry 1. An empty list or an index of 0 gives
            // "".
            val contentTypeName = if (schedulePathList.isNotEmpty() && indexSlot > 0) schedulePathList[indexSlot-1].content_type else ""
            binding.viewToolbarClickSchedule.run {
                setToolBarSchedule(
                    layoutTopSchedule,
                    contentTypeName,
                    mDataManager,
                    tvTitleSchedule,
                    btnBackSchedule,
                    btnPrevious,
                    btnNext,
                    tvPage,
                    indexSlot,
                    schedulePathList.size,
                    false
                )
                // Greys the next button when the next entry is a "course.coniclex" course whose
                // has_permission is false; a null permission counts as allowed.
                if(indexSlot < schedulePathList.size) {
                    if(schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex") {
                        val hasPermission = schedulePathList[indexSlot].slot?.content?.has_permission ?: true
                        if(!hasPermission) {
                            btnNext.setImageTintListExt(mDataManager.buttonDisableColor)
                            btnNext.isClickable = false
                        }
                    }
                }
                // The previous entry exists only from the second slot on, so this check needs
                // indexSlot > 1.
                if(indexSlot > 1) {
                    if(schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                        val hasPermission = schedulePathList[indexSlot - 2].slot?.content?.has_permission ?: true
                        if(!hasPermission) {
                            btnPrevious.setImageTintListExt(mDataManager.buttonDisableColor)
                            btnPrevious.isClickable = false
                        }
                    }
                }
                // The permission check is repeated on click, so a tap on a slot whose
                // has_permission is false only logs and never navigates.
                btnNext.setOnClickListener { _ ->
                    if(schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex") {
                        val hasPermission = schedulePathList[indexSlot].slot?.content?.has_permission ?: true
                        if (!hasPermission) {
                            Logger.d("-")
                            return@setOnClickListener
                        }
                    }
                    onScheduleClickedNextButton(indexSlot)
                }
                btnPrevious.setOnClickListener { _ ->
                    if(schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                        val hasPermission = schedulePathList[indexSlot - 2].slot?.content?.has_permission ?: true
                        if (!hasPermission) {
                            Logger.d("-")
                            return@setOnClickListener
                        }
                    }
                    onScheduleClickedBackButton(indexSlot)
                }
            }
        }
    }

    /**
     * Stores the data manager that the toolbar, menu and dialogs use, and paints the toolbar
     * background.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Logs the message, then passes the throwable to the shared error handler.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * The detail text is not used; the dialog is shown with the fixed value 997.
     */
    override fun showErrorUnPublish(detail: String) {

        DialogRequestNotSuccessCustom(this, mDataManager).showDialog(997)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * Saves the course data that later enroll requests reuse, expands the app bar and swaps in the
     * enroll fragment. commitAllowingStateLoss lets the swap go ahead even after state was saved,
     * at the cost of that commit possibly being lost. The inbox flag needs an enrolled transaction
     * and messenger turned on, and invalidateOptionsMenu rebuilds the menu to match.
     */
    override fun startCourseEnrollFragment(mCourse: Course, criteria: Criteria?, competencyList: ArrayList<NewCompetency>?) {
        this.mCourse = mCourse
        this.criteria = criteria
        this.competencyList = competencyList

        binding.appBarLayout.setExpanded(true, true)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, CourseEnrollFragment.newInstance(mCourse.id, onboardId, onboardSectionId, slotId, learningPathId, learningPathSectionId, learningPathType, learningPathExternalCode, isFromSchedule, schedulePathList, criteria, competencyList)).commitAllowingStateLoss()

        isShowInbox = EnrollUtils.isEnrolled(mCourse.transaction) && mCourse.is_messenger

        invalidateOptionsMenu()

        // isTalsazoX is only ever switched on here, never back to false.
        if (this.mCourse.content_type?.code_sub != null && this.mCourse.content_type?.code_sub == "course.coniclex") {
            isTalsazoX = true
        }
    }

    /**
     * Follows the same steps as the enroll variant, and also keeps equivalent for the enroll
     * dialog. This fragment is not given the learning-path external code.
     */
    override fun startCourseUnEnrollFragment(mCourse: Course, criteria: Criteria?, competencyList: ArrayList<NewCompetency>?, equivalent: EquivalentResponse?) {
        this.mCourse = mCourse
        this.criteria = criteria
        this.competencyList = competencyList
        this.equivalent = equivalent

        binding.appBarLayout.setExpanded(true, true)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, CourseUnEnrollFragment.newInstance(mCourse.id, onboardId, onboardSectionId, slotId, learningPathId, learningPathSectionId, learningPathType, isFromSchedule, schedulePathList, criteria, competencyList)).commitAllowingStateLoss()

        isShowInbox = EnrollUtils.isEnrolled(mCourse.transaction) && mCourse.is_messenger

        invalidateOptionsMenu()

        if (this.mCourse.content_type?.code_sub != null && this.mCourse.content_type?.code_sub == "course.coniclex") {
            isTalsazoX = true
        }
    }

    override fun startEnrollFormActivityNotRequire(courseId: Int, formId: Int) {
    }

    /**
     * Clears the picture-in-picture task and finishes this screen, then opens the form with the
     * "course.course" type.
     */
    override fun startEnrollFormActivityRequire(courseId: Int, formId: Int) {
        DisplayHelper(this).clearTaskPip()
        finish()
        EnrollFormActivity.startActivity(this, courseId, formId, learningPathType, "course.course")
    }

    /**
     * Requests challenge results only for an enrolled transaction when gamification is enabled.
     * The results come back through challengeList, which loadObserveData collects.
     */
    override fun startEnrolled(course: Course) {
        if(EnrollUtils.isEnrolled(course.transaction) && pref.getGamificationIsEnable) {
            gamificationViewModel.input.fetchChallengeSummary(course.content_type?.external_code ?: "", course.id)
        }
    }
}
