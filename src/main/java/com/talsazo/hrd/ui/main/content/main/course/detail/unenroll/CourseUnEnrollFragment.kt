/*
 * Shows the detail screen of a course the user has not enrolled in, as a RecyclerView list with a
 * bottom enroll bar. The fragment reads its ids from the arguments bundle, then loads the course
 * by one of three routes: the view model's curriculum fetch, or the presenter's onboard or
 * learning-path call. The view model's course result is passed to presenter.callCourseInfo.
 * setCourseUnEnroll stores the loaded data, builds the adapter and list, and asks the presenter to
 * fill the bottom bar. The host activity must implement the enroll, schedule, multi-content and
 * playlist listeners, and clicks from the adapter come back through the listener interfaces this
 * class implements.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll

import analytics.AnalyticEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogReviewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewClassBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModel
import com.talsazo.hrd.ui.main.content.main.course.detail.type.review.ReviewViewListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary
import javax.inject.Inject

/**
 * Acts as the MVP view for CourseUnEnrollPresenter and as the click target for review, file, tag,
 * competency and challenge-dashboard rows in the adapter.
 */
class CourseUnEnrollFragment : BaseFragment<ViewRecyclerviewClassBinding>(), CourseUnEnrollView,
    DialogReviewCustom.ClickListener, ReviewViewListener,
    MeterialFileClicked, TagUtils.TagContentClick, CompetencyListener, OnChallengeDetailDashboardListener {

    /**
     * Each id defaults to 0, and loadData and setAdapter read 0 as "not given" when choosing the
     * loading route and the stand-alone mode.
     */
    private var courseId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var isFromSchedule: Boolean = false
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    private var learningPathType: Int = 0
    private var slotId: Int = 0
    /**
     * Assigned only in setViewColor; loadData, setAdapter, setBottomLayout and the error handlers
     * read it, so it must be set first or a lateinit exception is thrown.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mCourse: Course

    private var mCourseCriteria: Criteria? = null
    private var mReviewScore: ReviewScore? = null
    private var mReviewMessageList: ArrayList<ReviewMessage>? = null
    private var mRelatedItemList: ArrayList<Any>? = null
    private var challengeDetailResponse: ChallengeDetailSummaryModel? = null
    private var filterData: HashMap<String, Any?> = HashMap()
    private var competencyList: ArrayList<NewCompetency>? = null
    /**
     * Becomes true in setAdapter only when all four onboard and learning-path ids are 0, and
     * nothing here sets it back to false.
     */
    private var isStandAlone: Boolean = false
    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var tvNameBottomSchedule: TextViewCustom
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView

    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom

    private lateinit var enrollListener: ListenerUtils.Enroll
    private lateinit var scheduleClickListener: ScheduleClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private var challengeDetailListener: OnChallengeDetailDashboardListener? = null
    private val viewModel by viewModel<CourseDetailViewModel>()

    /**
     * Hands the Koin-provided view model to the base fragment, which can then manage it together
     * with its own observers.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)


    @Inject
    lateinit var presenterFile: MaterialFileListener

    @Inject
    lateinit var adapter: CourseUnEnrollAdapter

    @Inject
    lateinit var presenter: CourseUnEnrollPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast throws ClassCastException if the host activity does not implement that
        // interface, so the fragment can only be attached to such an activity.
        enrollListener = context as ListenerUtils.Enroll
        scheduleClickListener = context as ScheduleClickListener
        multiContentListener = context as ListenerUtils.MultiContentListener
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    companion object {
        const val ARGS_COURSE_ID = "ARGS_COURSE_ID"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_CRITERIA = "ARGS_CRITERIA"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"
        /**
         * Callers must pass mCriteria and competencyList explicitly, even as null; every other
         * argument has a default of 0, false or an empty list.
         */
        fun newInstance(
            courseId: Int,
            onboardId: Int = 0,
            onboardSectionId: Int = 0,
            slotId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            isFromSchedule: Boolean = false,
            schedulePathList: ArrayList<SchedulePath> = ArrayList(),
            mCriteria: Criteria?,
            competencyList: ArrayList<NewCompetency>?
        ): CourseUnEnrollFragment {
            val args = Bundle()
            val fragment = CourseUnEnrollFragment()
            args.putInt(ARGS_COURSE_ID, courseId)
            args.putInt(ARGS_ONBOARD_ID, onboardId)
            args.putInt(ARGS_ONBOARD_SECTION_ID, onboardSectionId)
            args.putInt(ARGS_SLOT_ID, slotId)
            args.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            args.putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            args.putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
            // The lists go into the bundle as Gson JSON strings rather than parcelables, and
            // getArgs decodes them with matching TypeTokens.
            args.putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            args.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            args.putParcelable(ARGS_CRITERIA, mCriteria)
            // Gson writes a null list as the JSON text null, which Gson reads back as null, so
            // competencyList can stay null after getArgs.
            args.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the presenter and presenterFile below are lateinit
        // fields filled by the component.
        fragmentComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(context2, lifecycle, this, parentFragmentManager)
        getArgs()
    }

    /**
     * Runs from onCreate, so all ids are set before onViewCreated calls loadData. Keys missing
     * from the bundle read as 0 or false.
     */
    fun getArgs() {
        arguments?.let { bundle ->
            bundle.apply {
                courseId = getInt(ARGS_COURSE_ID)
                onboardId = getInt(ARGS_ONBOARD_ID)
                onboardSectionId = getInt(ARGS_ONBOARD_SECTION_ID)
                learningPathId = getInt(ARGS_LEARNINGPATH_ID)
                learningPathSectionId = getInt(ARGS_LEARNINGPATH_SECTION_ID)
                isFromSchedule = getBoolean(ARGS_IS_FROM_SCHEDULE)

                // The TypeToken keeps the generic element type that Gson would otherwise lose to
                // erasure. An empty or missing string, or a parse that yields null, leaves an
                // empty list.
                val type = object : TypeToken<ArrayList<SchedulePath?>?>() {}.type
                val toJson = getString(ARGS_SCHEDULE_PATH_LIST)
                schedulePathList =
                    (if (toJson.isNullOrEmpty()) null else Gson().fromJson(
                        toJson,
                        type
                    )) ?: arrayListOf()
                learningPathType = getInt(ARGS_LEARNINGPATH_TYPE)
                slotId = getInt(ARGS_SLOT_ID)
                mCourseCriteria = getParcelable(ARGS_CRITERIA)
                val competencyType = object : TypeToken<ArrayList<NewCompetency?>?>() {}.type
                val toJsonCompetency = getString(ARGS_COMPETENCY)
                // Unlike the schedule list, there is no empty-list fallback here, so the adapter
                // can receive null.
                competencyList = (if (toJsonCompetency.isNullOrEmpty()) null else
                    Gson().fromJson(toJsonCompetency, competencyType))
            }
        }
    }

    /**
     * Binds the view model's loading and course streams after the base class has set up its own
     * observers.
     */
    override fun observer() {
        super.observer()
        with(viewModel) {
            observe(loading, ::handleLoading)
            observe(course, ::handleCourseDetail)
        }
    }

    /**
     * A null course is ignored. A non-null one goes to the presenter, which builds the rest of the
     * screen data.
     */
    private fun handleCourseDetail(data: Course?) {
        data?.let {
            presenter.callCourseInfo(it)
        }
    }


    /**
     * Routes through presenter.mvpView, so the spinner does nothing once the presenter is
     * detached; a null value changes nothing.
     */
    private fun handleLoading(loading: Boolean?) {
        if (loading != null) {
            when (loading) {
                true -> presenter.mvpView?.showLoading()
                false -> presenter.mvpView?.hideLoading()
            }
        }
    }

    /**
     * Looks up the bottom-bar views in the host activity (context2), not in this fragment's
     * binding, so the activity layout must contain these ids.
     */
    override fun bindUI() {
        layoutBottom = context2.findViewById(R.id.layout_bottom)
        tvNameBottom = context2.findViewById(R.id.tv_name_bottom)
        btnBottom = context2.findViewById(R.id.btn_bottom)
        layoutBottomSchedule = context2.findViewById(R.id.layout_bottom_schedule)
        tvNameBottomSchedule = context2.findViewById(R.id.tv_name_bottom_schedule)
        iconNextSchedule = context2.findViewById(R.id.icon_next_schedule)
        iconBackSchedule = context2.findViewById(R.id.icon_back_schedule)
        // This is the only point before loadData where the presenter is told to set view colours,
        // and mDataManager is assigned through the setViewColor callback.
        presenter.setViewColor()
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewClassBinding {
        return ViewRecyclerviewClassBinding.inflate(inflater, container, false)
    }

    /**
     * Nothing is requested when the network check fails. For example, onboardId 0 with
     * learningPathId 0 uses the curriculum fetch, onboardId 5 with learningPathId 3 uses the
     * onboard call, and onboardId 0 with learningPathId 7 uses the learning-path call.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            when {
                onboardId == 0 && learningPathId == 0 -> viewModel.input.fetchDataCurriculum(
                    courseId
                )
                // Onboard takes priority: any non-zero onboardId chooses this branch, whatever
                // learningPathId holds.
                onboardId != 0 -> presenter.callCourseOnboard(
                    onboardId,
                    onboardSectionId,
                    courseId
                )
                else -> presenter.callCourseLearningPath(
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId
                )
            }
        }
    }


    /**
     * A view callback that receives the loaded course with its reviews, related items and
     * challenge summary; it is the only place that sets the lateinit mCourse.
     */
    override fun setCourseUnEnroll(
        course: Course, reviewScore: ReviewScore?,
        reviewMessageList: ArrayList<ReviewMessage>?,
        relatedItemList: ArrayList<Any>?,
        challengeDetailResponse: ChallengeDetailSummaryModel?
    ) {
        mCourse = course
        mReviewScore = reviewScore
        mReviewMessageList = reviewMessageList
        mRelatedItemList = relatedItemList
        this.challengeDetailResponse = challengeDetailResponse
        // The order matters: the adapter must be configured before setRecyclerView attaches it,
        // and setBottomLayout reads mCourse, which is set just above.
        setAdapter()
        setRecyclerView()
        presenter.setBottomLayout()
    }

    fun setAdapter() {
        // Only a course opened with no onboard or learning-path context counts as stand-alone; any
        // non-zero id keeps the previous value.
        if (onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0) {
            isStandAlone = true
        }

        adapter.setAdapter(
            context2, mDataManager, mCourse, mReviewScore, mReviewMessageList,
            mRelatedItemList, onboardId, onboardSectionId, learningPathId,
            learningPathSectionId, learningPathType, isFromSchedule, mCourseCriteria, competencyList,
            isStandAlone, challengeDetailResponse, analyticsHelper
        )
        // This fragment is passed for several listener slots because it implements
        // ReviewViewListener, MeterialFileClicked, TagUtils.TagContentClick, CompetencyListener
        // and OnChallengeDetailDashboardListener.
        adapter.setClickListener(
            enrollListener, this, this, multiContentListener, addToPlaylistListener,
            this, this, this
        )
    }

    fun setRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context2)
        binding.rvItem.layoutManager = mLayoutManager
        // Each call adds another SpacesItemDecoration(16) to the same RecyclerView.
        binding.rvItem.addItemDecoration(SpacesItemDecoration(16))
        binding.rvItem.adapter = adapter


        layoutBottomSchedule.visibility = View.GONE

        // The `?.let { } == true` form maps a missing enroll_condition to false, so scrolling
        // reveals the bottom bar only when a condition exists and EnrollUtils approves it.
        binding.rvItem.setScrollListenerBottomLayout(
            mLayoutManager, layoutBottom,
            mCourse.enroll_condition?.let { EnrollUtils.isShowEnrollBottomLayout(it) } == true
        )
    }

    /**
     * Called by the presenter after setCourseUnEnroll, so mCourse and mDataManager are already
     * set.
     */
    override fun setBottomLayout() {
        tvNameBottom.text = mCourse.name
        // The button label is the dictionary entry for the enroll condition code, looked up
        // through DataManager.
        btnBottom.text = mDataManager.getDict(mCourse.enroll_condition?.code ?: "")

        // In explore mode the button stays active only for enroll condition case 24
        if (mDataManager.configExploreisEnable && (mCourse.enroll_condition == null || mCourse.enroll_condition!!.case != 24)) {
            btnBottom.isEnabled = false
            btnBottom.setBackgroundTintListExt(mDataManager.buttonDisableColor)
        } else {
            // This branch runs when explore mode is off, or when case is 24. Without an enroll
            // condition the button takes the disabled colour.
            btnBottom.setBackgroundTintListExt(mCourse.enroll_condition?.color ?: mDataManager.buttonDisableColor)
            btnBottom.isEnabled = mCourse.enroll_condition?.is_clickable ?: false
        }

        // A disabled button does not fire this listener, so the enroll callback only reaches the
        // activity when the branch above enabled it.
        btnBottom.setOnClickListener {
            // The analytics event is logged only outside a learning path, but the enroll callback
            // runs in both cases.
            if (learningPathId == 0) {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("curriculum_enroll_btn"))
            }
            enrollListener.onEnrollButtonClicked()
        }
    }

    /**
     * The dialog is shown on the child fragment manager, tagged with its class name, and reports
     * back to this fragment as its ClickListener.
     */
    override fun openReviewCustomDialog() {
        val dialog = DialogReviewCustom("", 0, this)
        dialog.show(childFragmentManager, DialogReviewCustom::class.java.name)
    }

    /**
     * Opens the challenge detail screen for the tapped item, using only its type code and id.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

    override fun onDialogReviewConfirmButtonClicked(message: String, score: Int) {
    }

    /**
     * Called back through the view interface, it stores the DataManager that the rest of the
     * fragment reads.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Logs the message first, then lets ServiceResult show the error to the user in the host
     * activity.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    /**
     * Receives a tap on a downloaded file row from the adapter and hands it to the file presenter.
     */
    override fun fileDownloadedItemClicked(
        onboardId: Int, onboardSectionId: Int, learningPathId: Int,
        learningPathSectionId: Int, contentId: Int, materialId: Int,
        slotId: Int, courseSectionId: Int, courseSection: ArrayList<Material>?
    ) {
        // The section list comes from the loaded mCourse rather than the courseSection argument,
        // and the fragment's own isFromSchedule is passed along, so this needs setCourseUnEnroll
        // to have run.
        presenterFile.setFile(
            1, onboardId, onboardSectionId, learningPathId,
            learningPathSectionId, contentId, materialId,
            slotId, courseSectionId, isFromSchedule,
            mCourse.section_list
        )
    }

    /**
     * Logs the tag click, then opens the related-material list filtered by this tag and course; a
     * tag without an id is sent as 0.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_tag_btn"))
        RelatedMaterialActivity.startActivity(
            activity = context2,
            title = tagItem.name,
            type = "tag",
            contentId = mCourse.id,
            isShowTotal = false,
            filterData = filterData,
            tagId = tagItem.id ?: 0
        )
    }

    /**
     * bindUI must run before loadData: it obtains mDataManager and the bottom views that the
     * loading path and later callbacks use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
    }

    /**
     * Detaches the presenter so its callbacks no longer reach this fragment after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Shows the competency details in a dialog built from the injected config store and
     * dictionary, then logs the click.
     */
    override fun onClickCompetency(newCompetency: NewCompetency) {
        val dialog = DialogCompetency(pref, dict, newCompetency)
        dialog.show(childFragmentManager, DialogCompetency::class.java.name)
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_competency_btn"))
    }

    /**
     * The toolbar home button triggers the activity's back handling, and the event is still passed
     * on to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Permission results are forwarded to the file presenter, which was registered with this
     * fragment in onCreate.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
