/*
 * Shows the result and retake screen for one exam, which can stand alone or sit inside an onboard,
 * learning path, course or class context. onCreate injects the presenter and reads every context
 * id from the arguments. onViewCreated binds bottom-bar views that live in the host activity and
 * then asks the presenter for the exam detail through the endpoint that matches the context. The
 * presenter answers through the view callbacks: setExamPost fills the list and may show a result
 * popup, setBottomLayout wires the start button, and startTest opens the testing screen. Passcode
 * entry, prerequisite navigation and gamification challenge fetching branch off the same start
 * flow.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogPassScoreCustom
import com.talsazo.hrd.custom.dialog.custom.DialogPasscodeCustom
import com.talsazo.hrd.custom.dialog.custom.DialogResultCustom
import com.talsazo.hrd.custom.dialog.custom.DialogWarningCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.SessionMaterial
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewMatchBinding
import com.talsazo.hrd.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.summary.SummaryAdapter
import com.talsazo.hrd.ui.main.content.main.exam.detail.viewholder.ExamHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Acts as the presenter's view and as the click target for the exam header, the summary rows, the
 * passcode dialog, the alert dialog, competency chips and challenge rows, so most user actions
 * come back into this one class.
 */
class ExamPostFragment : BaseFragment<ViewRecyclerviewMatchBinding>(), ExamPostView, ExamHeaderViewHolder.ClickListener,
    SummaryAdapter.ClickListener, DialogPasscodeCustom.ClickListener, DialogNewAlertCustom2.ClickListener,
    MeterialFileClicked, CompetencyListener, OnChallengeDetailDashboardListener {

    //<editor-fold defaultstate="collapsed" desc="Static Value">
    companion object {
        /**
         * Bundle keys are written by newInstance and read back by getArgs, so a value only
         * survives the round trip when both sides use the same constant.
         */
        const val ARGS_EXAM_ID = "ARGS_EXAM_ID"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_LEARNINGPATH_EXTERNAL_CODE = "ARGS_LEARNINGPATH_EXTERNAL_CODE"

        const val ARGS_COURSE_ID = "ARGS_COURSE_ID"
        const val ARGS_COURSE_SECTION_ID = "ARGS_COURSE_SECTION_ID"
        const val ARGS_CLASSES_ID = "ARGS_CLASSES_ID"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        /**
         * The schedule path list is stored as a Gson JSON string, not as a Parcelable, and getArgs
         * turns it back into a list with a TypeToken.
         */
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        /**
         * The course section list is passed as a Gson JSON string in the same way as the schedule
         * path list.
         */
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"

        /**
         * The class session data is the only section structure passed as a Parcelable, and it may
         * be absent (null).
         */
        const val EXTRAS_CLASS_SECTION = "EXTRAS_CLASS_SECTION"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        /**
         * The competency list is passed as JSON; getArgs leaves it null when the stored string is
         * null or empty.
         */
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"

        /**
         * These values are stored in popupType by showPopupAlert and read back by
         * onDialogAlertNewConfirmButtonClicked to decide what the confirm button does.
         */
        private const val POPUP_TYPE_NEXT_MATERIAL = 1
        private const val POPUP_TYPE_COMEPLETE = 2

        /**
         * Packs every context id into the arguments Bundle. An id of 0 marks a context the exam
         * does not belong to: loadData and onClickSubmitPasscode test onboardId and learningPathId
         * against 0 to choose the endpoint. Callers outside a given context should therefore pass
         * 0 for its ids.
         */
        fun newInstance(
            examId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            learningPathExternalCode: String? = "",
            courseId: Int,
            courseSectionId: Int,
            classesId: Int,
            slotId: Int,
            contentType: String,
            isFromSchedule: Boolean,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
            courseSection: ArrayList<Material>? = arrayListOf(),
            mSectionList: SessionMaterial? = null
        ): ExamPostFragment {
            val fragment = ExamPostFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_EXAM_ID, examId)
            bundle.putInt(ARGS_COURSE_ID, courseId)
            bundle.putInt(ARGS_COURSE_SECTION_ID, courseSectionId)
            bundle.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            bundle.putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            bundle.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            bundle.putInt(ARGS_ONBOARD_ID, onboardId)
            bundle.putInt(ARGS_ONBOARD_SECTION_ID, onboardSectionId)
            bundle.putInt(ARGS_CLASSES_ID, classesId)
            bundle.putInt(ARGS_SLOT_ID, slotId)
            bundle.putString(ARGS_CONTENT_TYPE, contentType)
            // A null external code is stored as null, and getArgs turns it into an empty string,
            // which openPopUpChallenge treats as having no learning path code.
            bundle.putString(ARGS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
            bundle.putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
            // Each list gets its own Gson instance. The default empty lists serialise to "[]",
            // which getArgs parses back into an empty list.
            bundle.putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            bundle.putString(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            bundle.putParcelable(EXTRAS_CLASS_SECTION, mSectionList)
            bundle.putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
            // A null competency list is serialised by Gson as the text "null", which is not empty,
            // so getArgs hands it to Gson again and gets null back.
            bundle.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            fragment.arguments = bundle
            return fragment
        }
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Variable">
    lateinit var presenter: ExamPostPresenter
    /**
     * Set only by setExamPost. setAdapter, setBottomLayout, setRecyclerView,
     * onStartTestClickListener and the pass score callbacks all read it, so they must not run
     * before the first detail response; otherwise the lateinit property throws.
     */
    internal lateinit var myExam: Exam

    //Data
    private var examSectionId: Int = 0
    /**
     * examSectionId and examAnswerId are copied from a tapped summary row just before
     * TestingActivity is opened to review that submission.
     */
    private var examAnswerId: Int = 0

    /**
     * All context ids default to 0. They stay 0 when the arguments lack the key, and 0 is read as
     * "not in this context" by the dispatching methods.
     */
    private var examId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    private var courseId: Int = 0
    private var courseSectionId: Int = 0
    private var classesId: Int = 0
    private var slotId: Int = 0
    /**
     * Becomes true only in setAdapter when contentType is "exam.exam". contentType never changes
     * after getArgs, so the flag stays constant once setAdapter has run.
     */
    private var isStandAlone: Boolean = false
    private var isFromSchedule: Boolean = false
    /**
     * setAdapter and setRecyclerView read this adapter, so it must be initialised before the first
     * setExamPost call.
     */
    lateinit var adapter: ExamPostAdapter

    /**
     * Forwarded unchanged to PrerequisiteActivity when a learning path exam has a dependency.
     */
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    /**
     * getArgs sets this to a list (possibly empty), not null; the null default only applies before
     * getArgs runs.
     */
    private var courseSection: ArrayList<Material>? = null
    private var classSection: SessionMaterial? = null

    /**
     * Assigned only in setViewColor. loadData, setBottomLayout and setRecyclerView read it, so
     * setViewColor has to be called first.
     */
    private lateinit var dataManager: DataManager

    /**
     * Both listeners are taken from the host context in onAttach; the playlist one is handed to
     * the adapter in setAdapter.
     */
    private var scheduleClickListener: ScheduleClickListener? = null
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    //View
    private lateinit var layoutBottom: LinearLayout
    /**
     * The bottom-bar views belong to the host activity's layout, not to this fragment's binding,
     * and are looked up in bindUI.
     */
    private lateinit var imgIconBottom: ImageView
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom
    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var tvNameBottomSchedule: TextViewCustom
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView

    /**
     * Koin resolves these lazily on first access, so they are only fetched when a method first
     * uses them.
     */
    private val pref: ConfigStore by inject()
    internal val dict: Dictionary by inject()
    internal val gamificationViewModel: GamificationViewModel by inject()

    private var challengeDetail: ChallengeDetailSummaryModel? = null
    /**
     * mMaterial and mSlot hold the next material and slot to open.
     * onDialogAlertNewConfirmButtonClicked force-unwraps them for the next-material popup, so both
     * must be set before that popup is confirmed.
     */
    var mMaterial: Material? = null
    var mSlot: Slot? = null
    /**
     * Selects the endpoint family in loadData and onClickSubmitPasscode. The expected values are
     * "exam.exam", "onboard.onboard", "learning_path.learningpath", "course.course" and
     * "event.event"; any other value makes those methods do nothing.
     */
    private var contentType: String = ""

    private var learningPathExternalCode: String = ""
    private var competencyList: ArrayList<NewCompetency>? = null
    /**
     * Records which alert dialog is open, because both dialog types report back through the same
     * confirm callback.
     */
    var popupType = POPUP_TYPE_NEXT_MATERIAL
    /**
     * Guards against sending a second start request while one is in flight, for example after a
     * double tap. It is cleared in startTest, showError, showRequestNotSuccess and
     * showDialogTransactionExpired.
     */
    private var isCallStart = false

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Override Fun">
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before any view exists, so the ids are ready by the time onViewCreated calls
        // loadData.
        super.onCreate(savedInstanceState)
        // The presenter field is used on the next line, so dependency injection must have filled
        // it by this point.
        fragmentComponent().inject(this)
        // Attached here and detached in onDestroy, so presenter callbacks can arrive for the whole
        // fragment lifetime, including while the view is being recreated.
        presenter.attachView(this)
        getArgs()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewMatchBinding {
        // Inflates without attaching to the container, because the fragment framework adds the
        // root view itself.
        return ViewRecyclerviewMatchBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUI must come before loadData, because it finds the bottom-bar views and asks the
        // presenter for colours, which sets dataManager for the network check in loadData.
        bindUI()
        loadData()
        loadObserveData()
    }

    /**
     * Picks the exam detail endpoint from contentType and the ids, but only when the network check
     * passes; otherwise nothing is requested. For "course.course" the onboard context wins. For
     * example, courseId 5 with onboardId 0 and learningPathId 12 takes the learning path course
     * call. With onboardId 3 and learningPathId 12 it takes the onboard course call. With both at
     * 0 it takes the plain course call.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(requireActivity(), true, dataManager))
            when (contentType) {
                "exam.exam" -> presenter.callExamDetail(examId)
                "onboard.onboard" -> presenter.callOnboardExamDetail(onboardId, onboardSectionId, slotId, examId)
                "learning_path.learningpath" -> presenter.callLearningPathExamDetail(
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId
                )

                "course.course" -> {
                    if (onboardId == 0 && learningPathId == 0)
                        presenter.callCourseExamDetail(courseId, courseSectionId, slotId, examId)
                    else if (onboardId != 0)
                        presenter.callOnboardCourseExamDetail(
                            onboardId,
                            onboardSectionId,
                            courseId,
                            courseSectionId,
                            slotId,
                            examId
                        )
                    else
                        presenter.callLearningPathCourseExamDetail(
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            courseId,
                            courseSectionId,
                            slotId,
                            examId
                        )
                }

                "event.event" ->
                    presenter.callClassesExamDetail(
                        classesId,
                        slotId,
                        examId,
                        isFromSchedule,
                        learningPathId,
                        learningPathSectionId
                    )
            }
    }

    override fun loadObserveData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Both casts assume the host activity implements ScheduleClickListener and
     * LearningPlaylistUtils.AddContentToPlaylist; any other host fails here with a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        scheduleClickListener = context as ScheduleClickListener
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Every failure path clears isCallStart, so the start button works again after a failed start
     * request.
     */
    override fun showError(error: Throwable) {
        isCallStart = false
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(requireActivity(), error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        isCallStart = false
        ServiceResult.onAlertError(requireActivity(), responseCode, dataManager)
    }

    override fun showDialogTransactionExpired() {
        isCallStart = false
        // Shown when starting the test is rejected as expired. The lambda given to the dialog
        // reloads the exam detail, which refreshes the progress the start button depends on.
        val dialogTransactionExpiredCustom =
            DialogWarningCustom(1, dict.getDict("warning_start_test_expire")) {
                loadData()
                loadObserveData()
            }
        dialogTransactionExpiredCustom.show(
            childFragmentManager,
            DialogWarningCustom::class.java.name
        )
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

    }

    /**
     * For learning path exams the full learning path context and the schedule path list go to the
     * prerequisite screen. Every other context passes only the exam id with the "exam.exam" type.
     */
    override fun onDependencyClicked() {
        if (contentType == "learning_path.learningpath") {
            PrerequisiteActivity.startActivity(
                requireActivity(),
                learningPathId,
                learningPathSectionId,
                examId,
                learningPathType = learningPathType,
                contentType = "exam.exam",
                slotId = slotId,
                schedulePathList = schedulePathList
            )
        } else
            PrerequisiteActivity.startActivity(requireActivity(), examId, "exam.exam")
    }

    /**
     * Cancelling leaves popupType unchanged, and the next showPopupAlert call overwrites it
     * anyway.
     */
    override fun onDialogAlertNewCancelButtonClicked() {}
    /**
     * Dispatches on the popupType recorded by showPopupAlert. For the next-material type only
     * course and class contexts do anything: each first loads its parent detail and then opens the
     * chosen material. The complete type simply closes the host activity.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        when (popupType) {
            POPUP_TYPE_NEXT_MATERIAL -> {
                if (contentType == "course.course")
                    presenter.callCourseDetail(
                        courseId,
                        onboardId,
                        onboardSectionId,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType
                    ) {
                        // finish() only schedules the activity to close, so requireActivity()
                        // still returns it for the start call that follows.
                        requireActivity().finish()
                        MaterialUtils.startCourseMaterial(
                            requireActivity(),
                            dataManager,
                            it,
                            mMaterial!!,
                            mSlot!!,
                            onboardId,
                            onboardSectionId,
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            contentType,
                            this,
                            false
                        )
                    }
                else if (contentType == "event.event")
                    // The class detail comes back as the lambda argument and is passed on together
                    // with classSection, so the next class material opens with the same session
                    // data.
                    presenter.callClasses(classesId) {
                        requireActivity().finish()
                        MaterialUtils.startClassMaterial(
                            requireActivity(),
                            dataManager,
                            it,
                            mMaterial!!,
                            mSlot!!,
                            this,
                            isFromSchedule, learningPathId, learningPathSectionId, mSectionList = classSection
                        )
                    }

            }

            POPUP_TYPE_COMEPLETE -> {
                requireActivity().finish()
            }
            else -> {

            }
        }
    }

    /**
     * Called by the presenter with each exam detail response. It stores the exam, may show a
     * result popup, rebuilds the list, and builds the bottom bar only when progress allows a test.
     */
    override fun setExamPost(exam: Exam) {
        myExam = exam

        // The popup only appears when the server says no modal has been shown yet. A null
        // progress_exam counts as status "not 0", so an exam with no attempt record still goes
        // through checkPopupModal.
        if (exam.progress.isDisplayModal == false) {
            if (exam.progress.progress_exam?.status != 0)
                checkPopupModal(exam.progress)
        }

        setAdapter()
        setRecyclerView()
        // When testing is not allowed the bottom bar keeps whatever content it had before;
        // setRecyclerView still attaches the scroll behaviour.
        if (myExam.progress.is_allow_test)
            presenter.setBottomLayout()
    }

    /**
     * Passes the exam and its surrounding context to the adapter, then registers this fragment as
     * the header, summary, playlist, competency and challenge listener.
     */
    fun setAdapter() {
        if (contentType == "exam.exam")
            isStandAlone = true
        adapter.setAdapter(
            requireActivity(),
            dataManager,
            myExam,
            classesId,
            challengeDetail,
            competencyList,
            isStandAlone
        )
        adapter.setClickListener(this, this, addToPlaylistListener, this, this)
    }

    /**
     * Reopens a past submission. The section and answer ids of the tapped row go to
     * TestingActivity together with mode 1, the same value startTest passes when isTypeTesting is
     * false.
     */
    override fun onClickedSummaryItem(examProgressSubmit: Exam.Progress.Submit) {
        examSectionId = examProgressSubmit.section_id
        examAnswerId = examProgressSubmit.id

        TestingActivity.startActivity(
            requireActivity(),
            myExam,
            examSectionId,
            examAnswerId,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType,
            courseId,
            courseSectionId,
            classesId,
            contentType,
            1,
            slotId,
            isFromSchedule
        )
    }


    /**
     * Sends at most one start request at a time. isCallStart stays true until startTest or one of
     * the error callbacks clears it, so taps made while waiting are ignored.
     */
    override fun onStartTestClickListener() {
        if (!isCallStart) {
            isCallStart = true
            presenter.callStart(
                myExam.id,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                courseId,
                courseSectionId,
                classesId,
                contentType,
                slotId,
                isFromSchedule,
                true
            )
        }
    }

    /**
     * The presenter's success callback. It clears the in-flight guard and opens TestingActivity
     * with the server's ExamStart data, passing 0 when isTypeTesting is true and 1 otherwise.
     */
    override fun startTest(examStart: ExamStart, isTypeTesting: Boolean) {
        isCallStart = false
        TestingActivity.startActivity(
            requireActivity(),
            myExam,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType,
            courseId,
            courseSectionId,
            classesId,
            contentType,
            if (isTypeTesting) 0 else 1,
            slotId,
            isFromSchedule,
            examStart
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate, so the presenter stops calling back once the fragment
        // is gone.
        presenter.detachView()
    }

    override fun onClickResult() {
        val dialogResult = DialogResultCustom()
        dialogResult.show(childFragmentManager, DialogResultCustom::class.java.name)
    }

    /**
     * The first dialog argument is false on the first prompt; setPasscodeStatus shows the same
     * dialog with true after a rejected code.
     */
    override fun onShowPassCodeDialog() {
        val dialogPasscodeCustom = DialogPasscodeCustom(false, this)
        dialogPasscodeCustom.show(childFragmentManager, DialogPasscodeCustom::class.java.name)
    }

    /**
     * Sends the entered passcode to the endpoint that matches the context, following the same
     * onboard-first rule as loadData for courses. Unlike loadData, the learning path variants here
     * do not send learningPathType. Event exams switch to the learning path call whenever
     * learningPathId is non-zero.
     */
    override fun onClickSubmitPasscode(passcode: String) {
        if (NetWorkUtils.isNetworkAvailable(requireActivity(), true, dataManager))
            when (contentType) {
                "exam.exam" -> presenter.callPasscode(examId, passcode)
                "onboard.onboard" -> presenter.callPasscodeOnboardExam(
                    onboardId,
                    onboardSectionId,
                    slotId,
                    examId,
                    passcode
                )

                "learning_path.learningpath" -> presenter.callPasscodeLearningPathExam(
                    learningPathId,
                    learningPathSectionId,
                    slotId,
                    examId,
                    passcode
                )

                "course.course" -> {
                    if (onboardId == 0 && learningPathId == 0)
                        presenter.callPasscodeCourseSectionSlot(
                            courseId,
                            courseSectionId,
                            slotId,
                            examId,
                            passcode
                        )
                    else if (onboardId != 0)
                        presenter.callPasscodeLearningPathOnboardExam(
                            onboardId,
                            onboardSectionId,
                            courseId,
                            courseSectionId,
                            slotId,
                            examId,
                            passcode
                        )
                    else
                        presenter.callLearningPathCourseSectionExam(
                            learningPathId,
                            learningPathSectionId,
                            courseId,
                            courseSectionId,
                            slotId,
                            examId,
                            passcode
                        )
                }

                "event.event" -> {
                    if (learningPathId == 0)
                        presenter.callPasscodeClasses(classesId, slotId, examId, passcode)
                    else
                        presenter.callLearningPathClassExam(
                            learningPathId,
                            learningPathSectionId,
                            classesId,
                            slotId,
                            examId,
                            passcode
                        )
                }
            }
    }

    /**
     * A valid code goes straight into the guarded start flow, so a double submission still sends
     * only one start request. A rejected code reopens the dialog in its retry form.
     */
    override fun setPasscodeStatus(passcodeStatus: Boolean) {
        if (passcodeStatus)
            onStartTestClickListener()
        else {
            val dialogPasscodeCustom = DialogPasscodeCustom(true, this)
            dialogPasscodeCustom.show(childFragmentManager, DialogPasscodeCustom::class.java.name)
        }
    }

    /**
     * Chooses the result page from the two status fields, and the first match returns. For
     * example: status -5 gives TEST_FAILED and status 22 gives TEST_SUBMITTED, whatever
     * progress_exam says. Status 21 with progress_exam -5 gives TEST_FAILED_WITH_RETEST. Status 30
     * with progress_exam -5 gives TEST_FAILED. Status 30 otherwise, or any other status with
     * progress_exam 30, gives TEST_COMPLETE. Anything else skips the result popup and only
     * requests the gamification challenge summary.
     */
    override fun checkPopupModal(progress: Exam.Progress) {
        when (progress.status) {
            //fail
            -5 -> {
                showPopupModal(CongratsDialog.PAGE.TEST_FAILED, progress.progressExamGroupId)
                return
            }
            //pending
            22 -> {
                showPopupModal(CongratsDialog.PAGE.TEST_SUBMITTED, progress.progressExamGroupId)
                return
            }
        }
        //   ========== Retest failed ==========
        if (
            progress.status == 21 &&
            progress.progress_exam?.status == -5
        ) {
            showPopupModal(CongratsDialog.PAGE.TEST_FAILED_WITH_RETEST, progress.progressExamGroupId)
            return
        }
        if (
            progress.status == 30 &&
            progress.progress_exam?.status == -5
        ) {
            showPopupModal(CongratsDialog.PAGE.TEST_FAILED, progress.progressExamGroupId)
            return
        }
        //   ========== Test passed ==========
        if (
            (progress.status == 30 ||
                    progress.progress_exam?.status == 30)
        ) {
            showPopupModal(CongratsDialog.PAGE.TEST_COMPLETE, progress.progressExamGroupId)
            return
        }
        openPopUpChallenge()
    }

    private fun checkNextSectionPopup() {
        val status = myExam.progress.status
        if (status == 30 || status == 22 || status == -5 || status == 21) {
            if (contentType == "course.course") {
                if (courseSectionId != 0 && slotId != 0) {
                    val mIndexSection = courseSection?.indices?.firstOrNull { i ->
                        courseSection?.getOrNull(i)?.id == courseSectionId
                    } ?: Int.MAX_VALUE
                    val mIndexSlot = courseSection?.getOrNull(mIndexSection)?.slot_list?.indices?.firstOrNull { i ->
                        courseSection?.getOrNull(mIndexSection)?.slot_list?.getOrNull(i)?.id == slotId
                    }
                    if (mIndexSlot != null) {
                        val slotSize = courseSection?.getOrNull(mIndexSection)?.slot_list?.size ?: 0
                        //next slot
                        if (mIndexSlot + 1 < slotSize) {
                            mMaterial = courseSection?.getOrNull(mIndexSection)
                            mSlot = courseSection?.getOrNull(mIndexSection)?.slot_list?.getOrNull(mIndexSlot + 1)
                            showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                        }
                        //next section
                        else if (mIndexSlot + 1 == slotSize) {
                            val nextSection = mIndexSection + 1
                            if (nextSection < courseSection!!.size &&
                                courseSection!![nextSection].slot_list.isNullOrEmpty()
                            ) {
                                mMaterial = courseSection?.getOrNull(nextSection)
                                mSlot = courseSection?.getOrNull(nextSection)?.slot_list?.firstOrNull()
                                showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                            } else if (nextSection == courseSection!!.size) {
                                showPopupAlert(POPUP_TYPE_COMEPLETE)
                            }
                        }
                    }
                }

            } else if (contentType == "event.event") {
                var mIndexSection = 0
                var mIndexSlot = 0
                var sessionKey = ""
                classSection?.let { it ->
                    it.session_all?.size?.let { size ->
                        for (i in 0 until size) {
                            it.session_all?.forEachIndexed { index, material ->
                                material.slot_list?.forEachIndexed { indexSub, slot ->
                                    if (slot.id == slotId) {
                                        mSlot = slot
                                        sessionKey = "session_all"
                                        mIndexSection = index
                                        mIndexSlot = indexSub
                                    }
                                }
                            }
                        }
                    }
                    it.session_list?.size?.let { size ->
                        for (i in 0 until size) {
                            it.session_list?.forEachIndexed { index, material ->
                                material.slot_list?.forEachIndexed { indexSub, slot ->
                                    if (slot.id == slotId) {
                                        mSlot = slot
                                        sessionKey = "session_list"
                                        mIndexSection = index
                                        mIndexSlot = indexSub
                                    }
                                }
                            }
                        }
                    }

                    if (sessionKey == "session_all") {
                        //slot
                        if (mIndexSlot + 1 < it.session_all?.get(mIndexSection)?.slot_list?.size!!) {
                            mMaterial = it.session_all?.get(mIndexSection)
                            mSlot = it.session_all?.getOrNull(mIndexSection)?.slot_list?.getOrNull(mIndexSlot + 1)
                            showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                        }
                        //section
                        else if (mIndexSlot + 1 == it.session_all?.get(mIndexSection)?.slot_list?.size) {
                            //next section
                            if (mIndexSection + 1 < it.session_all?.size!!) {
                                mMaterial = it.session_all?.getOrNull(mIndexSection + 1)
                                mSlot = it.session_all?.getOrNull(mIndexSection)?.slot_list?.getOrNull(0)
                                showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                            }
                            //go to session_list
                            else if (mIndexSection + 1 == it.session_all?.size) {
                                if (it.session_list?.isNotEmpty()!!) {
                                    mMaterial = it.session_all?.getOrNull(0)
                                    mSlot = it.session_all?.getOrNull(0)?.slot_list?.getOrNull(0)
                                    showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                                } else
                                    showPopupAlert(POPUP_TYPE_COMEPLETE)
                            }
                        }

                    } else if (sessionKey == "session_list") {
                        //next slot
                        if (mIndexSlot + 1 < it.session_list?.get(mIndexSection)?.slot_list?.size!!) {
                            mMaterial = it.session_list?.get(mIndexSection)
                            mSlot = it.session_all?.getOrNull(mIndexSection)?.slot_list?.getOrNull(mIndexSlot + 1)
                            showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                        }
                        //next section
                        else if (mIndexSlot + 1 == it.session_list?.get(mIndexSection)?.slot_list?.size) {
                            //check if last session
                            if (mIndexSection + 1 < it.session_list?.size!!) {
                                mMaterial = it.session_list?.get(mIndexSection + 1)
                                mSlot = it.session_all?.getOrNull(mIndexSection + 1)?.slot_list?.getOrNull(0)
                                showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                            }
                            else if (mIndexSection + 1 == it.session_list?.size) {
                                showPopupAlert(POPUP_TYPE_COMEPLETE)
                            }
                        }
                    }
                }
            }
        }

        setAdapter()
        setRecyclerView()
        if (myExam.progress.is_allow_test)
            presenter.setBottomLayout()
        if (pref.getGetGamificationIsEnable()) {
            val model = if (learningPathExternalCode != "") {
                PathwayContentModel(learningPathId, learningPathExternalCode)
            } else {
                PathwayContentModel(myExam.id, myExam.content_type?.external_code ?: "")
            }

            gamificationViewModel.input.fetchChallengeSummary(
                model.contentCode,
                model.contentId
            )
        }
    }

    /**
     * Does nothing unless gamification is enabled in ConfigStore. A non-empty learning path
     * external code makes the learning path the content the summary is requested for; otherwise
     * the exam's own id and external code are used, falling back to an empty code.
     */
    private fun openPopUpChallenge() {
        if (pref.getGetGamificationIsEnable()) {
            val model = if (learningPathExternalCode != "") {
                PathwayContentModel(learningPathId, learningPathExternalCode)
            } else {
                PathwayContentModel(myExam.id, myExam.content_type?.external_code ?: "")
            }

            gamificationViewModel.input.fetchChallengeSummary(
                model.contentCode,
                model.contentId
            )
        }
    }

    /**
     * The type is saved before the dialog opens, because the confirm callback only receives the
     * header text and relies on popupType to know which dialog answered.
     */
    private fun showPopupAlert(type: Int) {
        popupType = type
        when (type) {
            POPUP_TYPE_NEXT_MATERIAL -> {
                val dialog = DialogNewAlertCustom2(
                    dict.getDict("continue"),
                    dict.getDict("you_have_finished_this_material"),
                    dict.getDict("next"),
                    dict.getDict("cancel"),
                    this, null, false, false, true
                )
                dialog.show(childFragmentManager, DialogNewAlertCustom2::class.java.name)
            }

            POPUP_TYPE_COMEPLETE -> {
                val dialog = DialogNewAlertCustom2(
                    dict.getDict("congratulations"),
                    dict.getDict("you_have_finished_last_material"),
                    dict.getDict("back_to_curriculum"),
                    dict.getDict("cancel"),
                    this, null, false, false, false
                )
                dialog.show(childFragmentManager, DialogNewAlertCustom2::class.java.name)
            }
        }
    }

    /**
     * The congrats dialog is shown in the parent fragment manager, while the other dialogs here
     * use the child manager. Its confirm button only acts on the retest page, where it re-enters
     * the guarded start flow. The challenge link requests the gamification summary.
     */
    private fun showPopupModal(page: CongratsDialog.PAGE, progressExamGroupId: Int?) {
        CongratsDialog(
            page = page,
            confirmButtonClicked = {
                if (page == CongratsDialog.PAGE.TEST_FAILED_WITH_RETEST) {
                    onStartTestClickListener()
                }
            },
            eventToChallengeClicked = {
                // check gamification & open popup
                openPopUpChallenge()
            }
        ).also {
            it.show(parentFragmentManager, CongratsDialog::class.java.name)
        }
        // The display stamp is sent as soon as the dialog is shown, without waiting for the user
        // to respond; a missing group id is sent as 0.
        presenter.callStampDisplay(progressExamGroupId ?: 0)
    }

    override fun onChallengeDetailDashboardItemClick(contentId: Int, contentTypeCode: String, isEnrolled: Boolean) {
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

    /**
     * Each tap opens a new competency dialog built from the shared config and dictionary.
     */
    override fun onClickCompetency(newCompetency: NewCompetency) {
        val competencyDialog = DialogCompetency(pref, dict, newCompetency)
        competencyDialog.show(childFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * Delegates to the presenter, which replies through setPassScoreStatus with the same
     * numberSubmit and isActive values.
     */
    override fun onClickPassScoreStatus(examSubmitId: Int, numberSubmit: Int, isActive: Boolean) =
        presenter.callPassScoreStatus(
            myExam.id,
            examSubmitId,
            numberSubmit,
            isActive
        )

    /**
     * Shows nothing when the status or its section list is null. The dialog receives a mutable
     * copy of the section list together with the exam's max_submit, so it can show this attempt
     * against the limit.
     */
    override fun setPassScoreStatus(
        passScoreStatus: PassScoreStatus?,
        numberSubmit: Int,
        isActive: Boolean
    ) {
        passScoreStatus?.progressSectionList?.let { progressSectionList ->
            val maxSubmit = myExam.progress.max_submit
            DialogPassScoreCustom(
                numberSubmit = numberSubmit,
                maxSubmit = maxSubmit,
                passScoreStatus = passScoreStatus,
                isActive = isActive,
                progressSectionList = progressSectionList.toMutableList()
            ).also {
                it.show(childFragmentManager, DialogPassScoreCustom::class.java.name)
            }
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Logic Fun">
    fun getArgs() {
        // With no arguments Bundle every field keeps its default of 0, false or empty.
        val bundle = arguments
        if (bundle != null) {
            examId = bundle.getInt(ARGS_EXAM_ID)
            onboardId = bundle.getInt(ARGS_ONBOARD_ID)
            onboardSectionId = bundle.getInt(ARGS_ONBOARD_SECTION_ID)
            learningPathId = bundle.getInt(ARGS_LEARNINGPATH_ID)
            learningPathSectionId = bundle.getInt(ARGS_LEARNINGPATH_SECTION_ID)
            learningPathType = bundle.getInt(ARGS_LEARNINGPATH_TYPE)
            // Null strings become empty strings, so later comparisons such as
            // learningPathExternalCode != "" never have to handle null.
            learningPathExternalCode = bundle.getString(ARGS_LEARNINGPATH_EXTERNAL_CODE) ?: ""
            courseId = bundle.getInt(ARGS_COURSE_ID)
            courseSectionId = bundle.getInt(ARGS_COURSE_SECTION_ID)
            classesId = bundle.getInt(ARGS_CLASSES_ID)
            slotId = bundle.getInt(ARGS_SLOT_ID)
            contentType = bundle.getString(ARGS_CONTENT_TYPE) ?: ""
            isFromSchedule = bundle.getBoolean(ARGS_IS_FROM_SCHEDULE)
            val type = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            val schedulePathListString = bundle.getString(ARGS_SCHEDULE_PATH_LIST)
            // A missing or empty JSON string becomes an empty list rather than null, so
            // schedulePathList and courseSection are never null after this method.
            val schedulePaths: ArrayList<SchedulePath>? =
                if (!schedulePathListString.isNullOrEmpty()) Gson().fromJson(schedulePathListString, type) else null
            schedulePathList = schedulePaths ?: arrayListOf()
            val sectionListType = object : TypeToken<ArrayList<Material>>() {}.type
            val sectionString = bundle.getString(EXTRAS_COURSE_SECTION)
            val sections: ArrayList<Material>? =
                if (!sectionString.isNullOrEmpty()) Gson().fromJson(sectionString, sectionListType) else null
            courseSection = sections ?: arrayListOf()
            classSection = bundle.getParcelable(EXTRAS_CLASS_SECTION)
            // API 33 and later use the typed lookup. Older versions use the untyped one and a safe
            // cast, so a value of another type yields null instead of throwing.
            challengeDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }
            val typeCompetency = object : TypeToken<ArrayList<NewCompetency>>() {}.type
            val competencyListString = bundle.getString(ARGS_COMPETENCY)
            // Unlike the lists above, the competency list stays null when absent, and it is passed
            // to the adapter that way.
            competencyList =
                if (!competencyListString.isNullOrEmpty()) Gson().fromJson(competencyListString, typeCompetency) else null
        }
    }

    /**
     * The only place dataManager is assigned. primaryColor must be a colour string
     * Color.parseColor accepts, or the call throws IllegalArgumentException.
     */
    override fun setViewColor(dataManager: DataManager) {
        this.dataManager = dataManager
        imgIconBottom.setColorFilter(
            Color.parseColor(dataManager.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        btnBottom.setBackgroundColorExt(dataManager.primaryColor)
    }

    /**
     * Fills the host activity's bottom bar from the current exam. The label shows the test time:
     * "unlimited" when the time type is 0, otherwise the duration in the format
     * DateTimeUtils.getDuration produces. The button text is the dictionary entry keyed by the
     * progress status label.
     */
    override fun setBottomLayout() {

        imgIconBottom.visibility = View.VISIBLE
        imgIconBottom.setImageResource(R.drawable.ic_time_exam)

        tvNameBottom.text =
            if (myExam.condition.test_time.type == 0) {
                dataManager.getDict("unlimited")
            } else {
                DateTimeUtils.getDuration(
                    dataManager,
                    myExam.condition.test_time.duration.toInt()
                )
            }

        btnBottom.text = dataManager.getDict(myExam.progress.status_label)

        // Decided on each tap from the exam as it is then, so a refreshed exam changes the
        // behaviour without rebinding. A passcode is required before anything else when the exam
        // uses one and either no attempt exists yet, or testing is allowed with result_status 0.
        // For example, is_passcode true, is_allow_test true and result_status 0 open the passcode
        // dialog even for a repeat attempt.
        btnBottom.setOnClickListener {
            // Only an explicit false takes the start-test branch; any other value sends the user
            // to the prerequisite screen once the passcode condition is not met.
            if (myExam.is_dependency == false) {

                if ((myExam.progress.progress_exam == null && myExam.is_passcode) ||
                    (myExam.progress.is_allow_test && myExam.progress.result_status == 0 && myExam.is_passcode)
                ) {
                    //show passcode
                    onShowPassCodeDialog()

                } else
                //open material
                    onStartTestClickListener()

            } else {
                if ((myExam.progress.progress_exam == null && myExam.is_passcode) ||
                    (myExam.progress.is_allow_test && myExam.progress.result_status == 0 && myExam.is_passcode)
                ) {
                    //show passcode
                    onShowPassCodeDialog()
                } else
                //open dependency
                    onDependencyClicked()
            }

        }
    }

    /**
     * Builds a new layout manager on every call, because setExamPost can run again after a reload.
     */
    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvItem.apply {
            layoutManager = linearLayoutManager
            // The spacing decoration is added only once to the same RecyclerView.
            if (itemDecorationCount == 0)
                addItemDecoration(SpacesItemDecoration(16))
            adapter = this@ExamPostFragment.adapter
        }


        //bottom layout
        val examUtils = ExamUtils(requireActivity(), dataManager)
        // The label's isEnable flag decides how the bottom bar reacts to scrolling; it is computed
        // from the submit count, the status and whether testing is allowed.
        val labelBottom = examUtils.getLabel(
            myExam.progress.count_submit,
            myExam.progress.status,
            myExam.progress.is_allow_test
        )

        // The schedule navigation bar is always hidden on this screen, and only the plain bottom
        // bar is used.
        layoutBottomSchedule.visibility = View.GONE
        binding.rvItem.setScrollListenerBottomLayout(
            linearLayoutManager,
            layoutBottom,
            labelBottom.isEnable
        )
    }

    //</editor-fold>

    override fun bindUI() {
        // These ids must exist in the host activity's layout, since they are looked up there and
        // not in this fragment's binding.
        layoutBottom = requireActivity().findViewById(R.id.layout_bottom)
        imgIconBottom =
            requireActivity().findViewById(R.id.img_icon_bottom)
        tvNameBottom = requireActivity().findViewById(R.id.tv_name_bottom)
        btnBottom = requireActivity().findViewById(R.id.btn_bottom)

        layoutBottomSchedule =
            requireActivity().findViewById(R.id.layout_bottom_schedule)
        tvNameBottomSchedule =
            requireActivity().findViewById(R.id.tv_name_bottom_schedule)
        iconNextSchedule =
            requireActivity().findViewById(R.id.icon_next_schedule)
        iconBackSchedule =
            requireActivity().findViewById(R.id.icon_back_schedule)

        // Must come before loadData in onViewCreated, because setViewColor(dataManager) is the
        // only place dataManager is assigned, and loadData uses it for its network check.
        presenter.setViewColor()
    }

}
