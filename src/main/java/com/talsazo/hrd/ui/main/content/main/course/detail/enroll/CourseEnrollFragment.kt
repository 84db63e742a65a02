/*
 * Shows one course's detail and enrolment screen as a RecyclerView, using the course id and the
 * onboarding, learning-path, schedule and competency context passed in its arguments. After
 * binding, loadData asks either the presenter (inside an onboarding or learning-path context) or
 * the view model (standalone) for the course; the view model's course reaches handleCourseDetail,
 * which stores it and hands it to the presenter. setCourseEnroll stores the certificate, survey,
 * public request and related items, then runs identification; finishIdentification builds the
 * adapter, the list and the bottom bar in that order. Gamification challenge results are collected
 * while started and shown as a modal, and cancelling the course restarts the detail activity.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll

import dictionary.Dictionary
import analytics.AnalyticEvent
import app.config.ConfigStore
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogCancelContentCustom
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewClassBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.viewholder.header.HeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModel
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils.AddContentToPlaylist
import com.talsazo.hrd.util.ListenerUtils.MultiContentListener
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.NullUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements several listener interfaces so that adapter rows, the identification helper, the
 * cancel dialog and the challenge dashboard all call back into this one fragment; it also
 * implements CourseEnrollView.
 */
class CourseEnrollFragment : BaseFragment<ViewRecyclerviewClassBinding>(), CourseEnrollView, HeaderViewHolder.ClickListener,
    MeterialFileClicked, TagUtils.TagContentClick, IdentificationHelper.Listener, DialogCancelContentCustom.ClickListener,
    OnChallengeDetailDashboardListener {

    /**
     * The gamification view model, dictionary and config store come from Koin and are resolved
     * lazily on first use.
     */
    private val gamificationViewModel: GamificationViewModel by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Each argument is read once, on first access; missing arguments give 0 or false. A zero id
     * means that context is absent, and setAdapter treats all four onboarding and learning-path
     * ids being zero as a standalone course.
     */
    private val courseId by lazy { arguments?.getInt(ARGS_COURSE_ID) ?: 0 }
    private val onboardId by lazy { arguments?.getInt(ARGS_ONBOARD_ID) ?: 0 }
    private val onboardSectionId by lazy { arguments?.getInt(ARGS_ONBOARD_SECTION_ID) ?: 0 }
    private val learningPathId by lazy { arguments?.getInt(ARGS_LEARNINGPATH_ID) ?: 0 }
    private val learningPathSectionId by lazy { arguments?.getInt(ARGS_LEARNINGPATH_SECTION_ID) ?: 0 }
    private val isFromSchedule by lazy { arguments?.getBoolean(ARGS_IS_FROM_SCHEDULE) ?: false }
    /**
     * newInstance stores this list as a JSON string; an absent or empty string gives an empty list
     * here, never null.
     */
    private val schedulePathList by lazy {
        arguments?.let { arg ->
            val type: Type = object : TypeToken<ArrayList<SchedulePath?>?>() {}.type
            val pathListJson = arg.getString(ARGS_SCHEDULE_PATH_LIST)
            if (!pathListJson.isNullOrEmpty()) Gson().fromJson<ArrayList<SchedulePath>>(pathListJson, type) else null
        } ?: ArrayList()
    }
    private val learningPathType by lazy { arguments?.getInt(ARGS_LEARNINGPATH_TYPE) ?: 0 }
    /**
     * A null code written by newInstance reads back as an empty string, which fetchGamification
     * treats as no learning-path code.
     */
    private val learningPathExternalCode by lazy { arguments?.getString(ARGS_LEARNINGPATH_EXTERNAL_CODE) ?: "" }
    private val slotId by lazy { arguments?.getInt(ARGS_SLOT_ID) ?: 0 }
    /**
     * Decoded like schedulePathList; a null list passed to newInstance is written as the JSON text
     * null, Gson decodes that to null, and the elvis turns it into an empty list.
     */
    private val competencyList by lazy {
        arguments?.let { arg ->
            val type = object : TypeToken<ArrayList<NewCompetency?>?>() {}.type
            val competency = arg.getString(ARGS_COMPETENCY)
            if (!competency.isNullOrEmpty()) Gson().fromJson<ArrayList<NewCompetency>>(competency, type) else null
        } ?: ArrayList()
    }

    companion object {
        const val ARGS_COURSE_ID = "ARGS_COURSE_ID"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_LEARNINGPATH_EXTERNAL_CODE = "ARGS_LEARNINGPATH_EXTERNAL_CODE"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"

        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"


        /**
         * Packs every value into the fragment's argument Bundle; the two lists go in as JSON
         * strings and the criteria as a Parcelable under ARGS_CHALLENGE_DETAIL.
         */
        fun newInstance(
            courseId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            slotId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            learningPathExternalCode: String? = "",
            isFromSchedule: Boolean = false,
            schedulePathList: ArrayList<SchedulePath> = ArrayList(),
            mCriteria: Criteria?,
            competencyList: ArrayList<NewCompetency>?,
        ): CourseEnrollFragment {
            val fragment = CourseEnrollFragment()

            val bundle = Bundle().apply {
                putInt(ARGS_COURSE_ID, courseId)
                putInt(ARGS_ONBOARD_ID, onboardId)
                putInt(ARGS_ONBOARD_SECTION_ID, onboardSectionId)
                putInt(ARGS_LEARNINGPATH_ID, learningPathId)
                putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putString(ARGS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
                putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
                putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
                putInt(ARGS_SLOT_ID, slotId)
                putParcelable(ARGS_CHALLENGE_DETAIL, mCriteria)
                putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * onCreate fills presenter and presenterFile through fragmentComponent().inject(this) before
     * using them, so neither may be touched before onCreate.
     */
    lateinit var presenter: CourseEnrollPresenter
    /**
     * Set by handleCourseDetail and by setCourseEnroll; most handlers read it, and reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var mCourse: Course
    /**
     * Assigned only in setViewColor; loadData, setAdapter, startCourseMaterial and the error
     * alerts all need it to be set first.
     */
    private lateinit var mDataManager: DataManager
    lateinit var adapter: CourseEnrollAdapter
    lateinit var presenterFile: MaterialFileListener

    private lateinit var scheduleClickListener: ScheduleClickListener

    private lateinit var multiContentListener: MultiContentListener

    private lateinit var addToPlaylistListener: AddContentToPlaylist

    /**
     * Assigned only in setCourseEnroll, so setAdapter must not run before that callback.
     */
    private lateinit var mSurveyList: SurveyList
    private var mEcertificate: Ecertificate? = null
    private var mPublicRequest: PublicRequest? = null
    private var mRelatedItemList: ArrayList<Any>? = null
    /**
     * These bottom-bar views belong to the host activity's layout, not to this fragment's binding;
     * bindUI looks them up.
     */
    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom
    /**
     * Passed to RelatedMaterialActivity on a tag click; nothing in this class adds entries to it.
     */
    private var filterData = HashMap<String, Any?>()
    /**
     * Only ever switched to true, in setAdapter, when no onboarding or learning-path id was given.
     */
    private var isStandAlone: Boolean = false

    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var iconBackSchedule: ImageView
    /**
     * Filled from the arguments by getArgs and replaced by setCourseEnroll, whichever runs last
     * wins; passed to the adapter.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Koin provides the course view model; its loading and course streams are observed in
     * observer().
     */
    private val viewModel by viewModel<CourseDetailViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstance: Bundle?
    ) = ViewRecyclerviewClassBinding.inflate(inflater, parent, false)

    /**
     * The host activity must implement all three listener interfaces; otherwise a cast here throws
     * ClassCastException as soon as the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        scheduleClickListener = context as ScheduleClickListener
        multiContentListener = context as MultiContentListener
        addToPlaylistListener = context as AddContentToPlaylist
    }

    /**
     * Forwards permission results to the file presenter so that a download waiting on storage
     * permission can carry on.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Resumes learning at the section and slot named by the course's enroll condition. If the slot
     * is already in that section's cached slot list, the material starts at once; otherwise the
     * slot list is fetched first. For example, section 5 without slot 12 cached leads to a fetch,
     * and the material starts once slot 12 is found in the result. The analytics event is logged
     * on both paths, right after the fetch is requested, without waiting for it.
     */
    override fun onStartLearningButtonClicked() {
        NullUtils.ifAllNotNull(
            mCourse.enroll_condition?.section_id,
            mCourse.enroll_condition?.slot_id
        ) { sectionId, slotId ->
            val mMaterial = mCourse.section_list?.firstOrNull { it.id == sectionId }
            val mSlot = mMaterial?.slot_list?.firstOrNull { it.id == slotId }

            if (mSlot == null) {
                viewModel.input.fetchSlotListSection(
                    mCourse.id,
                    sectionId
                ) {
                    // Caches the fetched slots on the section so that the next click finds the
                    // slot without another request.
                    mMaterial?.slot_list = it
                    val mSlotInner = it.firstOrNull { it.id == slotId }
                    startCourseMaterial(mMaterial, mSlotInner)
                }
            } else {
                startCourseMaterial(mMaterial, mSlot)
            }
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_continue_btn"))
        }
    }

    /**
     * Starts a material only when both the section and the slot were found; the course and the
     * fragment's onboarding and learning-path ids go along with the source tag course.course.
     */
    private fun startCourseMaterial(mMaterial: Material?, mSlot: Slot?) {
        NullUtils.ifAllNotNull(
            mMaterial,
            mSlot,
        ) { mMaterial, mSlot ->
            MaterialUtils.startCourseMaterial(
                context2,
                mDataManager,
                mCourse,
                mMaterial,
                mSlot,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                "course.course",
                this@CourseEnrollFragment,
            )
        }
    }

    /**
     * Handles a click on a downloaded file by passing it to the file presenter with view type 1
     * and this fragment's isFromSchedule flag.
     */
    override fun fileDownloadedItemClicked(
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        materialId: Int,
        slotId: Int,
        courseSectionId: Int,
        courseSection: ArrayList<Material>?,
    ) {
        val viewType = 1
        presenterFile.setFile(
            viewType,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            contentId,
            materialId,
            slotId,
            courseSectionId,
            isFromSchedule,
            courseSection,
        )
    }

    /**
     * Called with each course emitted by the view model; null is ignored. A transaction with
     * progress status 30 and is_congrats false shows the congratulations dialog, which fetches
     * gamification only when its challenge action is used; any other course fetches it right away.
     * Course info is then requested with the argument courseId, not data.id.
     */
    internal fun handleCourseDetail(data: Course?) {
        data?.let {
            mCourse = it
            val transaction = it.transaction
            val progressStatus = transaction?.progress?.status

            if (transaction != null && progressStatus == 30 && transaction.is_congrats == false) {
                showPopupCongrats(transaction.id)
            } else fetchGamification()

            presenter.setCourseData(
                it
            )
            presenter.callCourseInfo(courseId)
        }
    }

    /**
     * Shows or hides loading through the presenter's attached view, so after detachView has run
     * nothing happens; a null value is ignored.
     */
    internal fun handleLoadingView(loading: Boolean?) {
        loading?.let {
            if (it) {
                presenter.mvpView?.showLoading()
            } else presenter.mvpView?.hideLoading()
        }
    }

    /**
     * Injection must come before attachView and presenterFile.onCreate, because both use the
     * injected presenters; the file presenter gets this fragment's lifecycle and parent fragment
     * manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(
            context2,
            lifecycle,
            this,
            parentFragmentManager,
        )
    }

    /**
     * bindUI runs first because it looks up the bottom views and calls presenter.setViewColor, and
     * setViewColor is the only place mDataManager is stored, which loadData then reads. getArgs
     * runs last, so the challenge detail from the arguments replaces any value set earlier in this
     * sequence.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
        loadObserveData()
        getArgs()
    }

    /**
     * Does nothing when gamification is disabled in the config. With a learning-path external
     * code, the learning path's id and code are used; otherwise the course's own id and
     * content-type code, so a standalone course with id 42 asks for the summary of content 42.
     */
    private fun fetchGamification() {
        if (pref.getGetGamificationIsEnable()) {
            val course = if (learningPathExternalCode != "") PathwayContentModel(
                learningPathId,
                learningPathExternalCode
            )
            else PathwayContentModel(
                contentId = mCourse.id,
                mCourse.content_type?.external_code ?: ""
            )

            gamificationViewModel.input.fetchChallengeSummary(
                course.contentCode,
                course.contentId
            )
        }
    }

    /**
     * API 33 and above use the typed getParcelable; older versions use the untyped call with a
     * safe cast. Both give null when the key is absent or there are no arguments.
     */
    private fun getArgs() {
        challengeDetail = arguments?.let { arg ->
            if (Build.VERSION.SDK_INT >= 33) {
                arg.getParcelable(
                    ARGS_CHALLENGE_DETAIL,
                    ChallengeDetailSummaryModel::class.java
                )
            } else {
                arg.getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }
        }
    }

    /**
     * Hands the curriculum view model to the base fragment.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    /**
     * Reached directly when the course needs no identification, or through
     * IdentificationHelper.Listener once identification ends. The adapter must be built before
     * setRecyclerView attaches it, and the bottom layout comes last because setBottomLayout hides
     * the loading view.
     */
    override fun finishIdentification() {
        setAdapter()
        setRecyclerView()
        presenter.setBottomLayout()
    }

    /**
     * Shows the course-complete dialog and requests the stamp display for the transaction right
     * away, without waiting for the user to act on the dialog.
     */
    override fun showPopupCongrats(transactionID: Int) {
        CongratsDialog(
            CongratsDialog.PAGE.COURSE_COMPLETE,
            eventToChallengeClicked = {
                fetchGamification()
            }
        ).show(
            parentFragmentManager, CongratsDialog::class.java.name
        )
        presenter.callStampDisplay(transactionID)
    }

    /**
     * Passes the stored course, certificate, survey, public request, related items, context ids,
     * competencies and challenge detail to the adapter; mSurveyList must already be set by
     * setCourseEnroll.
     */
    fun setAdapter() {
        if (onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0) {
            isStandAlone = true
        }
        adapter.setAdapter(
            context2,
            mDataManager,
            mCourse,
            mPublicRequest,
            mEcertificate,
            mSurveyList,
            mRelatedItemList,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType,
            isFromSchedule,
            competencyList,
            isStandAlone,
            challengeDetail,
        )
        adapter.setClickListener(
            this,
            this,
            this,
            multiContentListener,
            addToPlaylistListener, this
        )
    }

    /**
     * Attaches the list and ties the bottom bar to scrolling through the result of
     * EnrollUtils.isShowEnrollBottomLayout. The course must have an enroll condition here, or the
     * non-null assertion throws.
     */
    fun setRecyclerView() {
        binding?.run {
            val layoutManager = LinearLayoutManager(context2)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            rvItem.addItemDecoration(SpacesItemDecoration(16))
            layoutBottomSchedule.visibility = View.GONE
            rvItem.setScrollListenerBottomLayout(
                layoutManager,
                layoutBottom, EnrollUtils.isShowEnrollBottomLayout(
                    mCourse.enroll_condition!!
                )
            )
        }
    }

    /**
     * CourseEnrollView callback that stores the data manager used throughout the fragment.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * Replaces all stored course data in one step and then restarts identification, which rebuilds
     * the adapter and bottom bar from these values.
     */
    override fun setCourseEnroll(
        course: Course,
        eCertificate: Ecertificate?,
        surveyList: SurveyList,
        publicRequest: PublicRequest?,
        relatedItemList: ArrayList<Any>?,
        challengeDetail: ChallengeDetailSummaryModel?,
    ) {
        mCourse = course
        mEcertificate = eCertificate
        mSurveyList = surveyList
        mPublicRequest = publicRequest
        mRelatedItemList = relatedItemList
        this.challengeDetail = challengeDetail
        setAndStartIdentification()
    }

    /**
     * Shows loading for the whole identification chain; setBottomLayout hides it again once
     * finishIdentification has run.
     */
    override fun setAndStartIdentification() {
        showLoading()
        if (mCourse.identification != null) {
            IdentificationHelper(
                this
            ).startEnrollIdentification(
                mCourse.id,
                mCourse.identification!!,
                mDataManager,
                lifecycle,
                context2,
                parentFragmentManager,
            )
        } else {
            finishIdentification()
        }
    }

    /**
     * Fills the host activity's bottom bar for the course and context; its button resumes learning
     * through onStartLearningButtonClicked.
     */
    override fun setBottomLayout() {
        setCourseStartLearningBottomLayout(
            tvNameBottom,
            btnBottom,
            mCourse,
            mDataManager,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType,
            this,
        ) {
            onStartLearningButtonClicked()
        }
        hideLoading()
    }

    /**
     * The host activity's layout must contain all five ids, because the lateinit fields are filled
     * from context2 and not from the fragment's binding.
     */
    override fun bindUI() {
        layoutBottom = context2.findViewById(R.id.layout_bottom)
        tvNameBottom = context2.findViewById(R.id.tv_name_bottom)
        btnBottom = context2.findViewById(R.id.btn_bottom)
        layoutBottomSchedule = context2.findViewById(R.id.layout_bottom_schedule)
        iconBackSchedule = context2.findViewById(R.id.icon_back_schedule)
        presenter.setViewColor()
    }

    /**
     * Requests data only when NetWorkUtils reports a network. Inside an onboarding or
     * learning-path context, the presenter loads the course with the learning-path ids; otherwise
     * the view model fetches the curriculum, whose course comes back through handleCourseDetail.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            if (onboardId != 0 || learningPathId != 0) {
                presenter.callLearningPathCourse(
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId
                )
            } else {
                viewModel.input.fetchDataCurriculum(courseId)
            }
        }
    }

    /**
     * The toolbar home item acts as back on the host activity; the base class still receives the
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view is detached before the base teardown, so presenter callbacks that arrive later find
     * no view.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Opens related materials in tag mode for this course, using 0 when the tag has no id.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        RelatedMaterialActivity.startActivity(
            context2,
            tagItem.name,
            "tag",
            mCourse.id,
            false,
            filterData,
            tagItem.id ?: 0
        )
    }

    /**
     * Collects challenge results only while the fragment is at least STARTED; collection stops
     * when it leaves that state and starts again on the next start. Each emitted list opens a
     * modal with dictionary texts, and its detail button opens the challenge detail for the
     * current course.
     */
    override fun loadObserveData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect {
                    ChallengeModalDialog(
                        style = ChallengeDetailDialogStyle.Achieve,
                        title = dict.getDict("challenge_complete_msg"),
                        detail = dict.getDict("challenge_complete_desc"),
                        titleDetailBtn = dict.getDict("see_detail"),
                        titleConfirmBtn = dict.getDict("yeah_got_it"),
                        achieveList = it,
                        onChallengeClickListener = object : OnChallengeClickListener {
                            override fun onSeeDetail() {
                                mCourse.let { learning ->
                                    ChallengeDetailActivity.navigate(
                                        requireActivity(),
                                        learning.content_type?.external_code ?: "",
                                        learning.id
                                    )
                                }
                            }

                            override fun onGotItClicked() = Unit
                        },
                    ).show(
                        childFragmentManager,
                        ChallengeModalDialog::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * Course emissions go to handleCourseDetail and loading flags to handleLoadingView.
     */
    override fun observer() {
        super.observer()
        viewModel.run {
            observe(loading, ::handleLoadingView)
            observe(course, ::handleCourseDetail)
        }
    }

    override fun showLoading() {
        // The same loading view switches between its loading and content states.
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Logs the message and leaves the user-facing handling to ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    /**
     * Within a learning path, the prerequisite screen gets the learning-path ids, type and
     * schedule paths; otherwise, including onboarding-only contexts, it opens with just the course
     * id.
     */
    override fun onDependencyClicked() {
        if (learningPathId != 0) {
            PrerequisiteActivity.startActivity(
                context2, learningPathId,
                learningPathSectionId,
                courseId,
                0,
                learningPathType,
                "course.course",
                0,
                schedulePathList
            )
        } else {
            PrerequisiteActivity.startActivity(
                context2,
                courseId,
                "course.course"
            )
        }
    }

    /**
     * Shows the alert for a failed response code through ServiceResult.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    /**
     * Shows the cancel dialog only while the fragment is attached to a context; a missing course
     * name shows as an empty string.
     */
    override fun onCancleContentClicked() {
        if (context != null) {
            val courseName = mCourse.name ?: ""
            val dialog = DialogCancelContentCustom(courseName, clickListener = this@CourseEnrollFragment)
            dialog.show(parentFragmentManager, DialogCancelContentCustom::class.java.name)
        }
    }

    override fun onDialogCancelButtonClicked() = Logger.d("Cancel")

    /**
     * A missing transaction or content type is sent as id 0. The cancel request is fired with an
     * empty callback and the activity finishes without waiting for it; the detail activity then
     * reopens in the same context, with onboarding taking precedence. For example, onboardId 0 and
     * learningPathId 7 reopen with the learning-path ids and zero onboarding ids.
     */
    override fun onDialogCancelOkButtonClicked(message: String) {
        val transactionId = mCourse.transaction?.id ?: 0
        val contentId = mCourse.id
        val contentTypeId = mCourse.content_type?.id ?: 0
        val request = CancelContentRequest(message, contentId, contentTypeId, transactionId)

        presenter.callCourseCancelContent(mCourse.id, request) {}

        context2.finish()

        if (onboardId != 0 || learningPathId != 0) {
            if (onboardId != 0) {
                CourseDetailActivity.startActivity(
                    context2,
                    courseId,
                    onboardId, onboardSectionId
                )
            } else {
                CourseDetailActivity.startActivity(
                    context2,
                    courseId,
                    onboardId,
                    onboardSectionId,
                    learningPathId,
                    learningPathSectionId
                )
            }
        } else CourseDetailActivity.startActivity(context2, courseId)
    }

    /**
     * Opens the challenge detail for the tapped dashboard item; isEnrolled does not affect where
     * it goes.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean,
    ) {
        ChallengeDetailActivity.navigate(
            requireActivity(),
            contentTypeCode,
            contentId,
        )
    }
}
