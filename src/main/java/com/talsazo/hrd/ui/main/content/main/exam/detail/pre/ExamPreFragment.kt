/*
 * Shows an exam's pre-start screen. It reads its launch arguments into fields and asks
 * ExamPrePresenter for exam detail, picking the call from the content type and which parent ids
 * are nonzero. The result is rendered through ExamPreAdapter plus a bottom bar that lives in the
 * host activity. The presenter answers through the ExamPreView callbacks: setExamPre draws the
 * screen, setPasscodeStatus and startTest drive the start flow, and showRequestNotSuccess can swap
 * in ExamPostFragment. Gamification challenge lists from GamificationViewModel are collected while
 * the view is started and shown as modals.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre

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
import app.config.ConfigStore
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogPasscodeCustom
import com.talsazo.hrd.custom.dialog.custom.DialogWarningCustom
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewMatchBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.viewholder.ExamHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject
import dictionary.Dictionary

class ExamPreFragment : BaseFragment<ViewRecyclerviewMatchBinding>(),
    ExamPreView,
    ExamHeaderViewHolder.ClickListener, DialogPasscodeCustom.ClickListener,
    CompetencyListener, OnChallengeDetailDashboardListener {

    /**
     * Filled by fragmentComponent().inject in onCreate, attached to this view right after and
     * detached in onDestroy.
     */
    lateinit var presenter: ExamPrePresenter
    /**
     * Not assigned in this class, so it must be set before setAdapter runs from setExamPre.
     */
    lateinit var adapter: ExamPreAdapter
    /**
     * Assigned only in setExamPre when the exam is non-null; setBottomLayout, setRecyclerView,
     * openPopUpChallenge, onStartTestClickListener and startTest all read it, so none may run
     * before the first non-null exam arrives.
     */
    lateinit var myExam: Exam
    /**
     * These ids default to 0 when an argument is absent; loadData and onClickSubmitPasscode
     * compare onboardId and learningPathId with 0 to choose a request.
     */
    private var examId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var courseId = 0
    private var courseSectionId = 0
    private var classesId = 0
    private var slotId = 0
    /**
     * Set to true in setAdapter for "exam.exam" content and never set back to false.
     */
    private var isStandAlone = false
    private var isFromSchedule = false
    /**
     * Routing key for loadData and onClickSubmitPasscode; a value outside their when branches,
     * including the empty default, makes both do nothing.
     */
    private var contentType: String = ""
    /**
     * When non-empty, the learning path rather than the exam is the content whose challenge
     * summary is fetched.
     */
    private var learningPathExternalCode = ""
    /**
     * These bottom-bar views are looked up in bindUI through context2, not through this fragment's
     * binding.
     */
    private lateinit var layoutBottom : LinearLayout
    private lateinit var imgIconBottom : ImageView
    private lateinit var tvNameBottom : TextViewCustom
    private lateinit var btnBottom : ButtonCustom
    private lateinit var layoutBottomSchedule : LinearLayout
    private lateinit var tvNameBottomSchedule : TextViewCustom
    private lateinit var iconNextSchedule : ImageView
    private lateinit var iconBackSchedule : ImageView
    private var isCallStart = false
    private var scheduleClickListener: ScheduleClickListener? = null
    private val pref by inject<ConfigStore>()
    internal val dict by inject<Dictionary>()
    internal val gamificationViewModel by inject<GamificationViewModel>()

    /**
     * The host context, cast in onAttach and handed to the adapter as its playlist listener.
     */
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    /**
     * Assigned only in setViewColor; loadData, setBottomLayout and showRequestNotSuccess read it.
     */
    private lateinit var dataManager: DataManager

    /**
     * Null when the argument is missing or empty; passed to the adapter and forwarded unchanged to
     * ExamPostFragment on a 405 response.
     */
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Carried as JSON text in the arguments; it is used for the prerequisite screen and
     * ExamPostFragment.
     */
    private var schedulePathList = ArrayList<SchedulePath>()

    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Lets loadObserveData skip starting a second collector. Without the check, a reload from
     * showDialogTransactionExpired would add another collector, and each emission would then show
     * one dialog per collector.
     */
    private var observeJob: Job? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewMatchBinding {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return ViewRecyclerviewMatchBinding.inflate(inflater, container, false)
    }

    fun setAdapter(){
        // Stand-alone exams are marked before the adapter is configured so the flag reaches it in
        // this same call.
        if(contentType == "exam.exam"){
            isStandAlone = true
        }

        adapter.setAdapter(context2, dataManager, myExam, classesId, challengeDetail, competencyList, isStandAlone)
        // The fragment itself fills three of the four listener slots, so adapter clicks come back
        // to onStartTestClickListener, onClickCompetency and the other interface methods here.
        adapter.setClickListener(this, addToPlaylistListener, this, this)
    }

    /**
     * Argument keys shared by newInstance and getArgs; renaming one on only one side leaves the
     * field at its default.
     */
    companion object {
        const val ARGS_EXAM_ID = "ARGS_EXAM_ID"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_LEARNINGPATH_EXTERNAL_CODE = "ARGS_LEARNINGPATH_EXTERNAL_CODE"
        const val ARGS_COURSE_ID = "ARGS_COURSE_ID"
        const val ARGS_COURSE_SECTION_ID = "ARGS_COURSE_SECTION_ID"
        const val ARGS_CLASSES_ID = "ARGS_CLASSES_ID"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"

        /**
         * Builds the fragment with all routing ids in its arguments. A null
         * learningPathExternalCode is stored as a null string, and getArgs reads it back as "".
         */
        fun newInstance(examId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathExternalCode: String? = "", courseId: Int, courseSectionId: Int, classesId: Int, slotId: Int, contentType: String, isFromSchedule: Boolean, schedulePathList: ArrayList<SchedulePath> = ArrayList(), challengeDetail : ChallengeDetailSummaryModel?, competencyList: ArrayList<NewCompetency>?): ExamPreFragment {
            val fragment = ExamPreFragment()
            val args = Bundle()
            args.putInt(ARGS_EXAM_ID, examId)
            args.putInt(ARGS_COURSE_ID, courseId)
            args.putInt(ARGS_COURSE_SECTION_ID, courseSectionId)
            args.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            args.putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            args.putInt(ARGS_ONBOARD_ID, onboardId)
            args.putInt(ARGS_ONBOARD_SECTION_ID, onboardSectionId)
            args.putInt(ARGS_CLASSES_ID, classesId)
            args.putInt(ARGS_SLOT_ID, slotId)
            args.putString(ARGS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
            args.putString(ARGS_CONTENT_TYPE, contentType)
            args.putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
            // The schedule list is stored as Gson JSON, not as a parcelable list. An empty list
            // becomes [] and is read back as an empty ArrayList.
            val listJson = Gson().toJson(schedulePathList)
            args.putString(ARGS_SCHEDULE_PATH_LIST, listJson)
            args.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            args.putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
            // A null competencyList serialises to the JSON text null, which Gson parses back to
            // null in getArgs, so the null state survives the round trip.
            args.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Does nothing when gamification is off. Otherwise it fetches the challenge summary for the
     * learning path if an external code was given, or else for the exam using its own content type
     * code. setExamPre uses the same selection.
     */
    private fun openPopUpChallenge() {
        if (pref.getGamificationIsEnable) {
            val input = if (learningPathExternalCode != "") {
                PathwayContentModel(
                    learningPathId,
                    learningPathExternalCode
                )
            } else {
                PathwayContentModel(
                    myExam.id,
                    myExam.content_type?.external_code ?: ""
                )
            }

            // PathwayContentModel takes (id, code), while fetchChallengeSummary takes (code, id),
            // so the two arguments are passed in swapped order here.
            gamificationViewModel.input.fetchChallengeSummary(input.contentCode, input.contentId)
        }
    }

    /**
     * Only the TEST_FAILED_WITH_RETEST page restarts the test from its confirm button; every page
     * can open the challenge summary. After the dialog is shown, the stamp display is reported
     * with the group id, or 0 when that id is null.
     */
    private fun showPopupModal(page: CongratsDialog.PAGE, progressExamGroupId: Int?) {
        val congratulationsDialog = CongratsDialog(
            page,
            confirmButtonClicked = {
                if (page == CongratsDialog.PAGE.TEST_FAILED_WITH_RETEST) {
                    onStartTestClickListener()
                }
            },
            eventToChallengeClicked = {
                openPopUpChallenge()
            }
        )

        congratulationsDialog.show(parentFragmentManager, CongratsDialog::class.java.name)
        presenter.callStampDisplay(progressExamGroupId ?: 0)
    }

    /**
     * The views come from context2 rather than this fragment's layout, so its layout must contain
     * these ids. presenter.setViewColor runs last because it tints imgIconBottom and btnBottom,
     * which must already be bound.
     */
    override fun bindUI() {
        layoutBottom = context2.findViewById(R.id.layout_bottom)
        imgIconBottom = context2.findViewById(R.id.img_icon_bottom)
        tvNameBottom = context2.findViewById(R.id.tv_name_bottom)
        btnBottom = context2.findViewById(R.id.btn_bottom)
        layoutBottomSchedule = context2.findViewById(R.id.layout_bottom_schedule)
        tvNameBottomSchedule = context2.findViewById(R.id.tv_name_bottom_schedule)
        iconNextSchedule = context2.findViewById(R.id.icon_next_schedule)
        iconBackSchedule = context2.findViewById(R.id.icon_back_schedule)
        presenter.setViewColor()
    }

    /**
     * The branch order decides overlapping cases. For example, status 30 with progress_exam status
     * -5 hits TEST_FAILED before the TEST_COMPLETE test is reached. Status 21 with progress_exam
     * status 30 falls through to TEST_COMPLETE, because the last test also checks the inner
     * status. Any other combination shows no result dialog and fetches the challenge summary
     * instead.
     */
    override fun checkPopupModal(progress: Exam.Progress) {
        if (progress.status == -5) {
            showPopupModal(CongratsDialog.PAGE.TEST_FAILED, progress.progressExamGroupId)
        } else if (progress.status == 22) {
            showPopupModal(CongratsDialog.PAGE.TEST_SUBMITTED, progress.progressExamGroupId)
        } else if (progress.status == 21 && progress.progress_exam?.status == -5) {
            showPopupModal(CongratsDialog.PAGE.TEST_FAILED_WITH_RETEST, progress.progressExamGroupId)
        } else if (progress.status == 30 && progress.progress_exam?.status == -5) {
            showPopupModal(CongratsDialog.PAGE.TEST_FAILED, progress.progressExamGroupId)
        } else if ((progress.status == 30) || (progress.progress_exam?.status == 30)) {
            showPopupModal(CongratsDialog.PAGE.TEST_COMPLETE, progress.progressExamGroupId)
        } else{
            openPopUpChallenge()
        }
    }

    /**
     * With no arguments bundle, every field keeps its default. Missing int and boolean keys read
     * as 0 and false, and a missing or empty JSON string gives an empty schedule list and a null
     * competency list.
     */
    fun getArgs() {
        arguments?.let { bundle ->
            examId = bundle.getInt(ARGS_EXAM_ID)
            onboardId = bundle.getInt(ARGS_ONBOARD_ID)
            onboardSectionId = bundle.getInt(ARGS_ONBOARD_SECTION_ID)
            learningPathId = bundle.getInt(ARGS_LEARNINGPATH_ID)
            learningPathSectionId = bundle.getInt(ARGS_LEARNINGPATH_SECTION_ID)
            learningPathExternalCode = bundle.getString(ARGS_LEARNINGPATH_EXTERNAL_CODE)?:""
            courseId = bundle.getInt(ARGS_COURSE_ID)
            courseSectionId = bundle.getInt(ARGS_COURSE_SECTION_ID)
            classesId = bundle.getInt(ARGS_CLASSES_ID)
            slotId = bundle.getInt(ARGS_SLOT_ID)
            contentType = bundle.getString(ARGS_CONTENT_TYPE).orEmpty()
            isFromSchedule = bundle.getBoolean(ARGS_IS_FROM_SCHEDULE)
            val listJson = bundle.getString(ARGS_SCHEDULE_PATH_LIST)
            val parsedList: ArrayList<SchedulePath>? = if (!listJson.isNullOrEmpty()){
                Gson().fromJson(listJson, object : TypeToken<ArrayList<SchedulePath>>(){}.type)
            } else null
            schedulePathList = parsedList ?: ArrayList()

            learningPathType = bundle.getInt(ARGS_LEARNINGPATH_TYPE)
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, which yields null on a type mismatch.
            challengeDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                bundle.getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }

            val competencyString = bundle.getString(ARGS_COMPETENCY)
            competencyList =  if (!competencyString.isNullOrEmpty()){
                Gson().fromJson(competencyString, object: TypeToken<ArrayList<NewCompetency>>(){}.type)
            } else null
        }
    }

    override fun hideLoading() {
        this.binding.loadingView.showContent()
    }

    /**
     * Sends no request when NetWorkUtils reports no network. For "course.course", a nonzero
     * onboardId takes precedence over learningPathId. For example, onboardId 5 with learningPathId
     * 7 calls callOnboardCourseExamDetail, and the plain course call is used only when both are 0.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            when (contentType){
               "learning_path.learningpath" ->{
                    presenter.callLearningPathExamDetail(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
                }

                "course.course" ->{
                    if(onboardId == 0 && learningPathId == 0){
                        presenter.callCourseExamDetail(courseId, courseSectionId, slotId, examId)
                    }else{
                        if(onboardId != 0){
                            presenter.callOnboardCourseExamDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
                        }else {
                            presenter.callLearningPathCourseExamDetail(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId)
                        }

                    }

                }

                "event.event" ->{
                    presenter.callClassesExamDetail(classesId, slotId, examId, isFromSchedule, learningPathId, learningPathSectionId)
                }

                "onboard.onboard" -> {
                    presenter.callOnboardExamDetail(onboardId, onboardSectionId, slotId, examId)
                }

                "exam.exam" -> {
                    presenter.callExamDetail(examId)
                }
            }
           

        }
    }

    /**
     * repeatOnLifecycle stops collecting below STARTED and resumes on the next start. Every
     * emitted list becomes a new ChallengeModalDialog on childFragmentManager.
     */
    override fun loadObserveData() {
        if (observeJob?.isActive == true) return
        observeJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect { challengeList ->
                    val dialogChallengeModal = ChallengeModalDialog(
                        ChallengeDetailDialogStyle.Achieve,
                        title = dict.getDict("challenge_complete_msg"),
                        detail = dict.getDict("challenge_complete_desc"),
                        titleDetailBtn = dict.getDict("see_detail"),
                        titleConfirmBtn = dict.getDict("yeah_got_it"),
                        achieveList = challengeList,
                        object : OnChallengeClickListener {
                            override fun onGotItClicked() {

                            }

                            override fun onSeeDetail() {

                                // This uses myExam's id and type code even when the summary was
                                // fetched for a learning path.
                                ChallengeDetailActivity.navigate(
                                    requireActivity(),
                                    myExam.content_type?.external_code ?: "",
                                    myExam.id
                                )
                            }

                        })

                    dialogChallengeModal.show(childFragmentManager, ChallengeModalDialog::class.java.simpleName)
                }
            }
        }
    }

    /**
     * The host must implement both ScheduleClickListener and
     * LearningPlaylistUtils.AddContentToPlaylist; otherwise these casts throw ClassCastException
     * at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        scheduleClickListener = context as ScheduleClickListener

        //playlist
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {

        ChallengeDetailActivity.navigate(
            requireActivity(),
            contentTypeCode,
            contentId
        )

    }

    override fun onClickCompetency(newCompetency: NewCompetency) {
        val competencyModal = DialogCompetency(pref, dict, newCompetency)
        competencyModal.show(childFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * Uses the same routing as loadData, with two differences: learningPathType is not sent, and
     * "event.event" splits on learningPathId, using the classes call only when it is 0. For
     * "course.course", onboardId again wins over learningPathId.
     */
    override fun onClickSubmitPasscode(passcode: String) {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            when (contentType){
                "learning_path.learningpath" ->{
                    presenter.callPasscodeLearningPathExam(learningPathId, learningPathSectionId, slotId, examId, passcode)
                }

                "course.course" ->{
                    if(onboardId == 0 && learningPathId == 0){
                        presenter.callPasscodeCourseSectionSlot(courseId, courseSectionId, slotId, examId, passcode)
                    }else{
                        if(onboardId != 0){
                            presenter.callPasscodeLearningPathOnboardExam(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, passcode)
                        }else {
                            presenter.callLearningPathCourseSectionExam(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, passcode)
                        }

                    }

                }

                "event.event" ->{
                    if(learningPathId == 0){
                        presenter.callPasscodeClasses(classesId, slotId, examId, passcode)
                    }else {
                        presenter.callLearningPathClassExam(learningPathId, learningPathSectionId, classesId, slotId, examId, passcode)
                    }

                }

                "exam.exam" -> {
                    presenter.callPasscode(examId, passcode)
                }

                "onboard.onboard" -> {
                    presenter.callPasscodeOnboardExam(onboardId, onboardSectionId, slotId, examId, passcode)
                }
            }


        }
    }

    /**
     * Injection must come before attachView, because presenter is lateinit until inject fills it.
     * Arguments are read here so the ids are set before onViewCreated calls loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }

    /**
     * Inside a learning path, the prerequisite screen gets the path, section, exam id, type, slot
     * and schedule list. Everywhere else it gets only the exam id and the "exam.exam" code.
     */
    override fun onDependencyClicked() {
        if (contentType == "learning_path.learningpath"){
            PrerequisiteActivity.startActivity(context2,
                learningPathId,
                learningPathSectionId,
                examId,
                0,
                learningPathType, "exam.exam", slotId, schedulePathList)
        }else{
            PrerequisiteActivity.startActivity(context2,
                examId,
                "exam.exam")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onShowPassCodeDialog() {
        // The false flag marks the first prompt; setPasscodeStatus reopens the dialog with true
        // after a rejected passcode.
        val passcodeDialog = DialogPasscodeCustom(false, this)
        passcodeDialog.show(childFragmentManager, DialogPasscodeCustom::class.java.name)
    }

    /**
     * isCallStart stops a second start request while one is in flight. It is cleared only in
     * startTest, showError, showRequestNotSuccess and showDialogTransactionExpired.
     */
    override fun onStartTestClickListener() {
        if (!isCallStart){
            isCallStart = true
            presenter.callStart(myExam.id, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, classesId, contentType, slotId ,isFromSchedule, true)
        }
    }

    /**
     * bindUI must come first. It binds the bottom views that later callbacks write to and calls
     * presenter.setViewColor, and the setViewColor callback is the only place dataManager, read by
     * loadData, is assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
        loadObserveData()

    }

    override fun setBottomLayout() {
        //bottom
        imgIconBottom.visibility = View.VISIBLE
        imgIconBottom.setImageResource(R.drawable.ic_measurement)
        // A test_time type of 0 shows the "unlimited" dictionary text; any other type shows the
        // duration formatted by DateTimeUtils.
        tvNameBottom.text = if(myExam.condition?.test_time?.type == 0){
            dataManager.getDict("unlimited")
        }else{
            DateTimeUtils.getDuration(dataManager, myExam.condition!!.test_time!!.duration.toInt())
        }

        // status_label is used as a dictionary key, and a missing label looks up the key "".
        btnBottom.text = dataManager.getDict(myExam.progress?.status_label?:"")

        btnBottom.setOnClickListener {
            // A null is_dependency is handled like true. In both branches the passcode dialog wins
            // when the exam has a passcode and either there is no progress_exam yet or testing is
            // allowed with result_status 0. Otherwise a dependent exam opens the prerequisite
            // screen, and a non-dependent one starts the test.
            if (myExam.is_dependency != false){
                if (myExam.progress?.progress_exam == null && myExam.is_passcode){
                    onShowPassCodeDialog()
                } else if (myExam.progress?.is_allow_test == true && myExam.progress?.result_status == 0 && myExam.is_passcode){
                    onShowPassCodeDialog()
                } else{
                    onDependencyClicked()
                }
            }else {
                if (myExam.progress?.progress_exam == null && myExam.is_passcode) {
                    onShowPassCodeDialog()
                }else if (myExam.progress?.is_allow_test == true && myExam.progress?.result_status == 0 && myExam.is_passcode){
                    onShowPassCodeDialog()
                } else {
                    onStartTestClickListener()
                }
            }
        }

    }

    /**
     * A null exam leaves the previous myExam in place. The result modal is checked only when
     * isDisplayModal is false and progress_exam's status is not 0; a null progress_exam also
     * passes that test.
     */
    override fun setExamPre(exam: Exam?, challengeDetail: ChallengeDetailSummaryModel?) {
        exam?.let { myExam = it }
        exam?.progress?.let {
            if (it.isDisplayModal == false && it.progress_exam?.status !=0){
                checkPopupModal(it)
            }
        }
        // The bottom layout, adapter and list are refreshed on every delivery, so this method may
        // run more than once.
        presenter.setBottomLayout()
        setAdapter()
        setRecyclerView()
        if (pref.getGamificationIsEnable) {
            val input = if (learningPathExternalCode != "") {
                PathwayContentModel(
                    learningPathId,
                    learningPathExternalCode
                )
            } else {
                // Unlike openPopUpChallenge, this reads the new exam argument, falling back to id
                // 0 and code "" when it is null.
                PathwayContentModel(
                    exam?.id ?: 0,
                    exam?.content_type?.external_code ?: ""
                )
            }

            gamificationViewModel.input.fetchChallengeSummary(input.contentCode, input.contentId)
        }
    }

    override fun setPassScoreStatus(passScoreStatus: PassScoreStatus?) {

    }

    /**
     * An accepted passcode goes straight to the start request, while a rejected one reopens the
     * dialog in its retry form.
     */
    override fun setPasscodeStatus(passcodeStatus: Boolean) {
        if (passcodeStatus) {
            onStartTestClickListener()
        } else {
            val passcodeDialog = DialogPasscodeCustom(true, this)
            passcodeDialog.show(childFragmentManager, DialogPasscodeCustom::class.java.name)
        }
    }

    fun setRecyclerView() {
        this.binding.apply {
            val linearLayoutManager = LinearLayoutManager(context2)
            rvItem.layoutManager = linearLayoutManager
            // The count check keeps the 16-unit spacing from stacking when setExamPre runs again
            // after a reload.
            if (rvItem.itemDecorationCount == 0) {
                rvItem.addItemDecoration(SpacesItemDecoration(16))
            }
            rvItem.adapter = adapter
            layoutBottomSchedule.visibility = View.GONE

            // The bottom bar is tied to scrolling only when testing is allowed and the enroll case
            // is neither 10 nor 17.
            rvItem.setScrollListenerBottomLayout(linearLayoutManager, layoutBottom, (myExam.progress!!.is_allow_test && EnrollUtils.getEnrollExamCase(myExam) != 10 && EnrollUtils.getEnrollExamCase(myExam) != 17))
        }
    }

    override fun setViewColor(dataManager: DataManager) {
        // Stores the DataManager for later reads by loadData, setBottomLayout and
        // showRequestNotSuccess, then tints the bottom icon and button with its primary colour.
        this.dataManager = dataManager
        imgIconBottom.setColorFilter(Color.parseColor(dataManager.getPrimaryColor()), PorterDuff.Mode.SRC_IN)
        btnBottom.setBackgroundTintListExt(dataManager.getPrimaryColor())
    }

    override fun showDialogTransactionExpired() {
        // Clearing the flag lets the user start again. The dialog's callback reloads the detail
        // and calls loadObserveData, which observeJob keeps from adding a second collector.
        isCallStart = false
        val dialog = DialogWarningCustom(1, dict.getDict("warning_start_test_expire")) {
            loadData()
            loadObserveData()
        }
        dialog.show(childFragmentManager, DialogWarningCustom::class.java.name)
    }

    override fun showError(error: Throwable) {
        // The flag is cleared first so a failed start request does not block further start
        // attempts.
        isCallStart = false
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        this.binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        isCallStart= false
        // A 405 response replaces this fragment in R.id.fragmentContainer with ExamPostFragment
        // carrying the same routing arguments. Any other code shows a generic alert.
        // commitAllowingStateLoss avoids an exception if state has already been saved.
        if (responseCode == 405){
            parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, ExamPostFragment.newInstance(examId, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, courseId = courseId, courseSectionId = courseSectionId, classesId = classesId, slotId = slotId, contentType = contentType, isFromSchedule = isFromSchedule, schedulePathList = schedulePathList, challengeDetail = challengeDetail, competencyList = competencyList)).commitAllowingStateLoss()
        }else {
            ServiceResult.onAlertError(context2, responseCode, dataManager)
        }
    }

    /**
     * Launches TestingActivity with the current exam and routing ids. isTypeTesting true is passed
     * as 0 and false as 1.
     */
    override fun startTest(examStart: ExamStart, isTypeTesting: Boolean) {
        isCallStart= false
        TestingActivity.startActivity(
            context2,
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
            (if (isTypeTesting) 0 else 1),
            slotId,
            isFromSchedule,
            examStart
        )
    }
}
