/*
 * Shows the detail screen for one exam and swaps in a pre, post or un-enrolled fragment according
 * to what the presenter reports. Launch extras describe where the exam was opened from, such as a
 * standalone exam, class, onboard, course, learning path or playlist. getIntentExtras stores them
 * in fields, and loadData uses contentType and those ids to pick a presenter call. The
 * start*Fragment callbacks then store the exam, challenge summary and competencies, which the
 * enroll dialogs and the challenge modal read later. onCreate must run in order: inject, attach,
 * read the extras, bind the UI (which supplies mDataManager), run identification, then observe
 * gamification challenges.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogEnroll
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.SessionMaterial
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewFramelayoutToolbarBottomClickImageBinding
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore
import dictionary.Dictionary
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject
import java.util.ArrayList

/**
 * Serves as the presenter's view and as the listener for enrollment, confirm dialogs,
 * identification, schedule navigation and add-to-playlist callbacks, so most public methods here
 * are entered from outside rather than from this class.
 */
class ExamDetailActivity : BaseActivity<ViewFramelayoutToolbarBottomClickImageBinding>(), ExamDetailView,
        ExamUnEnrollFragment.EnrollListener, DialogConfirmCustom.ClickListener, IdentificationHelper.Listener,
        ScheduleClickListener, LearningPlaylistUtils.AddContentToPlaylist {

    /**
     * Intent extra keys shared by every starter below and by getIntentExtras. Every starter
     * launches with request code 999, and onActivityResult reacts to any RESULT_OK without
     * checking that code.
     */
    companion object {
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_EXAM_ID = "EXTRAS_EXAM_ID"
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_CLASS_SECTION = "EXTRAS_CLASS_SECTION"
        const val EXTRAS_LEARNINGPATH_EXTERNAL_CODE = "EXTRAS_LEARNINGPATH_EXTERNAL_CODE"

        /**
         * Minimal starter with only the exam id and content type. When a fragment is passed, the
         * result is delivered to that fragment's onActivityResult instead of the activity's.
         */
        fun startActivity(activity: Activity,
                          examId: Int,
                          contentType: String,
                          fragment: Fragment? = null
        ) {
            val intent = Intent(activity, ExamDetailActivity::class.java)
            intent.putExtra(EXTRAS_EXAM_ID, examId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)

            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        /**
         * Full starter for onboard, course and learning-path contexts. Ids left at 0 mean "not in
         * that context" to loadData. The schedule list travels as a Gson JSON string and is
         * decoded again with a TypeToken, and a null external code is read back as an empty
         * string.
         */
        fun startActivity(activity: Activity,
                          onboardId: Int = 0,
                          onboardSectionId: Int = 0,
                          learningPathId: Int = 0,
                          learningPathSectionId: Int = 0,
                          learningPathType: Int = 0,
                          courseId: Int = 0,
                          courseSectionId: Int = 0,
                          examId: Int = 0,
                          slotId: Int = 0,
                          contentType: String,
                          isFromSchedule: Boolean = false,
                          schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
                          learningPathExternalCode: String? = ""
        ) {
            val intent = Intent(activity, ExamDetailActivity::class.java)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_EXAM_ID, examId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Class (event) starter. The SessionMaterial is read back with getParcelable, and no
         * schedule JSON is written, so getIntentExtras falls back to an empty schedule list.
         */
        fun startActivity(activity: Activity,
                          classesId: Int,
                          examId: Int,
                          slotId: Int,
                          contentType: String,
                          isFromSchedule: Boolean = false,
                          learningPathId: Int = 0,
                          learningPathSectionId: Int = 0,
                          mSectionList: SessionMaterial? = null
        ) {
            val intent = Intent(activity, ExamDetailActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_EXAM_ID, examId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_CLASS_SECTION, mSectionList)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Playlist starter. A nonzero playlistId later makes finishIdentification build the
         * playlist bottom bar.
         */
        fun startActivityInPlaylist(
                activity: Activity,
                examId: Int,
                contentType: String,
                playlistId: Int,
                playlistContentId: Int
        ) {
            val intent = Intent(activity, ExamDetailActivity::class.java)
            intent.putExtra(EXTRAS_EXAM_ID, examId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            activity.startActivityForResult(intent, 999)
            // Marks the calling activity's own result as OK right after launching this screen.
            activity.setResult(Activity.RESULT_OK)
        }

        /**
         * Same as the full starter but also carries courseSection as JSON. A null list serialises
         * to the JSON text null, which decodes back to null and becomes an empty list on read.
         */
        fun startActivityWithIdentify(activity: Activity,
                                      onboardId: Int = 0,
                                      onboardSectionId: Int = 0,
                                      learningPathId: Int = 0,
                                      learningPathSectionId: Int = 0,
                                      learningPathType: Int = 0,
                                      courseId: Int = 0,
                                      courseSectionId: Int = 0,
                                      examId: Int,
                                      slotId: Int = 0,
                                      contentType: String,
                                      isFromSchedule: Boolean = false,
                                      schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
                                      courseSection: ArrayList<Material>?
        ) {
            val intent = Intent(activity, ExamDetailActivity::class.java)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_EXAM_ID, examId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * Must be set before presenter.attachView in onCreate; the injection call just before it is
     * the only place in this class that can set it.
     */
    lateinit var presenter: ExamDetailPresenter

    /**
     * Assigned only in setViewColor(DataManager); loadData, setToolBar, dialogs and identification
     * all read it, so that callback has to have run first.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Set only by the three start*Fragment callbacks. onSeeDetail, onDialogOkButtonClicked and
     * onExamEnrolled read it, and a lateinit read before any of those callbacks throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mExam: Exam

    /**
     * The context ids below default to 0, which loadData and setAndStartIdentification treat as
     * "absent".
     */
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var courseId = 0
    private var courseSectionId = 0
    private var classesId = 0
    private var examId = 0
    /**
     * Challenge summary captured with the exam so that a later enroll call sends the same data the
     * fragment was built with.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    private var slotId = 0
    private var isFromSchedule = false
    private var playlistId: Int = 0
    private var playlistContentId: Int = 0
    private var learningPathType = 0
    private var classSection: SessionMaterial? = null
    private var equivalent: EquivalentResponse? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Koin-injected lazily; its challengeList flow drives the achievement modal in
     * loadObserveData.
     */
    private val gamificationViewModel: GamificationViewModel by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private var learningPathExternalCode = ""
    private var contentType = ""
    private var schedulePathList = arrayListOf<SchedulePath>()
    /**
     * Created with this activity as listener when the object is constructed.
     */
    private val identification = IdentificationHelper(this)
    private var courseSection: ArrayList<Material>? = null

    override fun getViewBinding(): ViewFramelayoutToolbarBottomClickImageBinding =
            ViewFramelayoutToolbarBottomClickImageBinding.inflate(layoutInflater)

    /**
     * setViewColor comes first because the progress dialog and the toolbar setup both read the
     * DataManager it provides.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    /**
     * The playlist bottom bar is shown only for playlist launches outside a learning path, for
     * example playlistId 4 with learningPathId 0. The exam is then loaded whether or not
     * identification ran.
     */
    override fun finishIdentification() {
        if (playlistId != 0 && learningPathId == 0){
            val layoutBottomPlaylist = binding.viewBottomClickPlaylist.layoutBottomPlaylist
            PlaylistTabBar(layoutBottomPlaylist,mDataManager,this, lifecycle)
                .setPlaylistBottomTabBar(playlistId, playlistContentId)
        }
        loadData()
    }

    /**
     * Missing int extras read as 0 and missing booleans as false, so any starter's partial set of
     * extras is safe to read in full.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            examId = it.getInt(EXTRAS_EXAM_ID)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            courseId = it.getInt(EXTRAS_COURSE_ID)
            courseSectionId = it.getInt(EXTRAS_COURSE_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            classesId = it.getInt(EXTRAS_CLASSES_ID)
            contentType = it.getString(EXTRAS_CONTENT_TYPE) ?: ""
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)

            val pathType = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            // Gson returns null for a null JSON string, for example when the class or playlist
            // starter omitted this extra, and the elvis turns that into an empty list.
            schedulePathList = Gson().fromJson(it.getString(EXTRAS_SCHEDULE_PATH_LIST), pathType) ?: arrayListOf()
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            learningPathExternalCode = it.getString(EXTRAS_LEARNINGPATH_EXTERNAL_CODE) ?: ""

            // Opened from a deep link, the exam id comes as a string
            if (examId == 0) {
                // Only consulted when EXTRAS_EXAM_ID was absent or 0, so an explicit id always
                // takes precedence.
                examId = it.getString("content_id")?.toInt() ?: 0
            }

            slotId = it.getInt(EXTRAS_SLOT_ID)
            // 0 means the screen was not opened from a playlist.
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID,0)
            playlistContentId = it.getInt(EXTRAS_PLAYLIST_CONTENT_ID,0)

            val type = object : TypeToken<ArrayList<Material>>() {}.type
            // Filled only by startActivityWithIdentify; other launches decode to an empty list,
            // which ExamPostFragment receives.
            courseSection = (Gson().fromJson(it.getString(EXTRAS_COURSE_SECTION), type) ?: arrayListOf())

            // Non-null only when launched through the class starter.
            classSection = it.getParcelable(EXTRAS_CLASS_SECTION)
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Chooses the presenter request from contentType. An unrecognised type, or no network, issues
     * no call, and the loading view shown by setAndStartIdentification stays up.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (contentType) {
                "exam.exam" -> {
                    presenter.callExamDetail(examId)
                }
                "event.event" -> {
                    presenter.callClassesExamDetail(classesId, slotId, examId, isFromSchedule, learningPathId,
                            learningPathSectionId)
                }
                "onboard.onboard" -> {
                    presenter.callOnboardExamDetail(onboardId, onboardSectionId, slotId, examId)
                }
                "course.course" -> {
                    // Onboard is checked before learning path. For example, courseId 7 with
                    // onboardId 2 and learningPathId 3 takes the onboard branch, and only
                    // onboardId 0 with learningPathId 3 reaches the learning-path branch.
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseExamDetail(courseId, courseSectionId, slotId, examId)
                    } else if (onboardId != 0) {
                        presenter.callOnboardCourseExamDetail(onboardId, onboardSectionId, courseId, courseSectionId,
                                slotId, examId)
                    } else {
                        presenter.callLearningPathCourseExamDetail(learningPathId, learningPathSectionId,
                                learningPathType, courseId, courseSectionId, slotId, examId)
                    }
                }
                "learning_path.learningpath" -> {
                    presenter.callLearningPathExamDetail(learningPathId, learningPathSectionId, learningPathType,
                            slotId, examId)
                }
            }
        }
    }

    override fun loadObserveData() {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so a modal
        // is only shown while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList
                    .collect {
                        // Each emitted challenge list opens a new modal dialog.
                        ChallengeModalDialog(
                            style = ChallengeDetailDialogStyle.Achieve,
                            title = dict.getDict("challenge_complete_msg"),
                            detail = dict.getDict("challenge_complete_desc"),
                            titleDetailBtn = dict.getDict("see_detail"),
                            titleConfirmBtn = dict.getDict("yeah_got_it"),
                            achieveList = it,
                            onChallengeClickListener = object : OnChallengeClickListener {
                                override fun onGotItClicked() {}
                                override fun onSeeDetail() {
                                    // Relies on mExam having been set by a start*Fragment callback
                                    // before the user taps "see detail".
                                    val id = mExam.id
                                    val type = mExam.content_type?.external_code ?: ""
                                    ChallengeDetailActivity.navigate(this@ExamDetailActivity, type, id)
                                }
                            }
                        ).show(supportFragmentManager, ChallengeModalDialog::class.java.simpleName)
                    }
            }
        }
    }

    /**
     * Any RESULT_OK from a child screen re-runs identification and reloads the exam. This includes
     * another ExamDetailActivity, whose onBackPressed always reports OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setAndStartIdentification()
        }
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Reports OK so that the caller reloads through its onActivityResult.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Window features must be requested before content is added, so this call comes before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        // Injection and attachView must precede bindUI, which calls into the presenter.
        activityComponent().inject(this)
        presenter.attachView(this)

        LogUtil.logCurrentDisplayingFragment(this)
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("test_detail"))

        getIntentExtras()
        bindUI()
        // Loading and the first data request start here; onActivityResult repeats this same path.
        setAndStartIdentification()

        loadObserveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {}

    /**
     * Type 1 is the enroll confirmation; DialogEnroll's callback reuses it by calling this method
     * with 1.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        if (type == 1) {
            if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                // Uses the exam, challenge summary and competencies stored by the last
                // start*Fragment callback.
                presenter.callExamEnroll(mExam, challengeDetail, competencyList)
            }
        }
    }

    /**
     * The dialog gets the equivalent response stored by startExamUnEnrollFragment, which is null
     * if the exam was never shown in the un-enrolled state. Confirming calls
     * onDialogOkButtonClicked(1) and so enrolls again through the presenter.
     */
    override fun onExamEnrolled(examId: Int) {
        DialogEnroll(
                mExam.name,
                mExam.content_type?.external_code.orEmpty(),
                equivalent
        ) {
            onDialogOkButtonClicked(1)
        }.show(supportFragmentManager, DialogEnroll::class.java.name)
    }

    /**
     * The toolbar home arrow behaves like back, so it also sets RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * index is the 1-based position shown in the toolbar, so the previous entry is at index - 2.
     * For example, index 3 opens the entry at list position 1.
     */
    override fun onScheduleClickedBackButton(index: Int) {
        val slot = schedulePathList[index - 2].slot!!
        val materialId = schedulePathList[index - 2].materialId
        MaterialUtils.startLearningPathScheduleMaterial(this, slot, materialId, learningPathId, learningPathType,
                schedulePathList, "BACK_ANIM")
    }

    /**
     * With a 1-based index, the next entry is at list position index. For example, index 3 of 5
     * opens the entry at position 3, the fourth item.
     */
    override fun onScheduleClickedNextButton(index: Int) {
        val slot = schedulePathList[index].slot!!
        val materialId = schedulePathList[index].materialId
        MaterialUtils.startLearningPathScheduleMaterial(this, slot, materialId, learningPathId, learningPathType,
                schedulePathList, "NEXT_ANIM")
    }

    /**
     * Identification runs only for a standalone course exam with both a section and a slot. For
     * example, course.course with courseSectionId 5, slotId 9, onboardId 0 and learningPathId 0
     * qualifies; every other launch goes straight to finishIdentification.
     */
    override fun setAndStartIdentification() {
        showLoading()
        if (contentType == "course.course" && courseSectionId != 0 && slotId != 0 &&
                onboardId == 0 && learningPathId == 0) {
            identification.startIdentification(
                    courseId,
                    courseSectionId,
                    slotId,
                    mDataManager,
                    lifecycle,
                    context = this,
                    fragmentManager = supportFragmentManager
            )
        } else {
            finishIdentification()
        }
    }

    /**
     * Must run before showDialogProgress or hideDialogProgress, which use the lateinit dialog.
     */
    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * A normal launch shows the home toolbar; a schedule launch hides it and shows the
     * previous/next schedule bar instead.
     */
    override fun setToolBar() {
        binding.apply {
            if (!isFromSchedule) {
                setToolBarHome(
                        toolBar,
                        tvTitle,
                        mDataManager.getDict("exam"),
                        dataManager = mDataManager
                )
            } else {
                viewToolbarClickSchedule.apply {
                    layoutTopSchedule.visibility = View.VISIBLE
                    toolBar.visibility = View.GONE
                    btnPrevious.setImageTintListExt(mDataManager.headerTextColor)
                    btnNext.setImageTintListExt(mDataManager.headerTextColor)
                    tvPage.setTextColorExt(mDataManager.headerTextColor)
                    // index is the indexSlot of the schedule entry whose id equals slotId, or 0
                    // when none matches. The title is taken from entry index - 1, the current
                    // item, and is left empty when index is 0.
                    val index = schedulePathList.find { it.id == slotId }?.indexSlot ?: 0
                    setToolBarSchedule(
                            toolBar = layoutTopSchedule,
                            titleName = if (index > 0) schedulePathList[index - 1].content_type else "",
                            dataManager = mDataManager,
                            tvTitleSchedule = tvTitleSchedule,
                            btnBackSchedule = btnBackSchedule,
                            btnPrevious = btnPrevious,
                            btnNext = btnNext,
                            tvPage = tvPage,
                            index = index,
                            size = schedulePathList.size,
                            false
                    )
                    // The toolbar_label_schedule string resource is filled with the current
                    // position and the list size.
                    tvPage.text = String.format(getString(R.string.toolbar_label_schedule), index, schedulePathList.size)

                    // At the first position there is nothing before, so previous is hidden; at the
                    // last position next is hidden.
                    if (index == 1) {
                        btnPrevious.visibility = View.INVISIBLE
                    } else if (index == schedulePathList.size) {
                        btnNext.visibility = View.INVISIBLE
                    }

                    // Neighbouring CONICLEx courses without permission can't be navigated to
                    if (index < schedulePathList.size) {
                        val isCheckedContentCourseX = schedulePathList[index].slot?.content?.content_type?.code_sub
                        val hasPermission = schedulePathList[index].slot?.content?.has_permission
                        if (isCheckedContentCourseX == "course.coniclex" && hasPermission == false) {
                            btnNext.setImageTintListExt(mDataManager.buttonDisableColor)
                            btnNext.isClickable = false
                        }
                    }

                    // index > 1 guarantees that index - 2 is a valid position for the previous
                    // item.
                    if (index > 1) {
                        val isCheckedContentCourseX = schedulePathList[index - 2].slot?.content?.content_type?.code_sub
                        val hasPermission = schedulePathList[index - 2].slot?.content?.has_permission
                        if (isCheckedContentCourseX == "course.coniclex" && hasPermission == false) {
                            btnPrevious.setImageTintListExt(mDataManager.buttonDisableColor)
                            btnPrevious.isClickable = false
                        }
                    }

                    // setOnClickListener makes the view clickable again, so this re-check is what
                    // actually stops a move to a next course without permission; in that case the
                    // click only logs.
                    btnNext.setOnClickListener {
                        val isCheckedContentCourseX = schedulePathList[index].slot?.content?.content_type?.code_sub
                        val hasPermission = schedulePathList[index].slot?.content?.has_permission
                        if (isCheckedContentCourseX == "course.coniclex" && hasPermission == false) {
                            Logger.d("-")
                        } else {
                            onScheduleClickedNextButton(index)
                        }
                    }

                    // Mirrors the next-button check for the previous entry at index - 2.
                    btnPrevious.setOnClickListener {
                        val isCheckedContentCourseX = schedulePathList[index - 2].slot?.content?.content_type?.code_sub
                        val hasPermission = schedulePathList[index - 2].slot?.content?.has_permission
                        if (isCheckedContentCourseX == "course.coniclex" && hasPermission == false) {
                            Logger.d("-")
                        } else {
                            onScheduleClickedBackButton(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * The only assignment of mDataManager; it also applies the header colour to the toolbar.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * Shows the not-successful dialog with code 997; the detail text is not used.
     */
    override fun showErrorUnPublish(detail: String) {
        val dialog = DialogRequestNotSuccessCustom(this, mDataManager)
        dialog.showDialog(
                997
        )
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * Challenge progress is fetched only for an enrolled exam with gamification enabled. Its
     * result arrives through challengeList and is shown by the collector in loadObserveData.
     */
    override fun startEnrolled(exam: Exam) {
        if (EnrollUtils.isEnrolled(exam.transaction) && pref.getGamificationIsEnable) {
            gamificationViewModel.input.fetchChallengeSummary(exam.content_type?.external_code ?: "", exam.id)
        }
    }

    /**
     * Stores the shared state before replacing the content, so the dialogs and the challenge modal
     * see this exam. The post fragment is the only one given courseSection and classSection.
     * commitAllowingStateLoss lets a presenter callback that arrives after state saving still swap
     * the fragment, at the cost of that change being lost if the activity is restored.
     */
    override fun startExamPostFragment(
            mExam: Exam,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
    ) {
        this.mExam = mExam
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        binding.appBarLayout.setExpanded(true, true)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_content_item,
                ExamPostFragment.newInstance(
                        mExam.id,
                        onboardId,
                        onboardSectionId,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        learningPathExternalCode,
                        courseId,
                        courseSectionId,
                        classesId,
                        slotId,
                        contentType,
                        isFromSchedule,
                        schedulePathList,
                        challengeDetail,
                        competencyList,
                        courseSection,
                        classSection
                ))
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Same storage and replacement as the post variant, but without the course and class sections.
     */
    override fun startExamPreFragment(
            mExam: Exam,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
    ) {
        this.mExam = mExam
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        binding.appBarLayout.setExpanded(true, true)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_content_item,
                ExamPreFragment.newInstance(
                        mExam.id,
                        onboardId,
                        onboardSectionId,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        learningPathExternalCode,
                        courseId,
                        courseSectionId,
                        classesId,
                        slotId,
                        contentType,
                        isFromSchedule,
                        schedulePathList,
                        challengeDetail,
                        competencyList
                ))
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun startExamUnEnrollFragment(
            mExam: Exam,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
            equivalent: EquivalentResponse?,
    ) {
        // challengeDetail is stored here as well, so the enroll call uses this exam's summary.
        this.mExam = mExam
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        // Only set here; onExamEnrolled passes it to DialogEnroll.
        this.equivalent = equivalent
        binding.appBarLayout.setExpanded(true, true)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The un-enrolled fragment gets a reduced set of ids and no onboard, course or class ids.
        fragmentTransaction.replace(R.id.main_content_item,
                ExamUnEnrollFragment.newInstance(
                        mExam.id,
                        slotId,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        contentType,
                        isFromSchedule,
                        schedulePathList,
                        challengeDetail,
                        competencyList
                ))
        fragmentTransaction.commitAllowingStateLoss()
    }
}
