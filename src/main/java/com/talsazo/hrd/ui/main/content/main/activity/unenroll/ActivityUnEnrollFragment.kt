/*
 * Shows one activity's details to a user who has not yet enrolled. newInstance packs the ids and
 * extra data into arguments, getArgs reads them back in onCreate, and loadData picks one presenter
 * request from which container ids are non-zero. The presenter answers through view callbacks:
 * setViewColor supplies the DataManager, and setActivityEnroll supplies the activity, checklist
 * and information. setActivityEnroll then fills the bottom enroll bar and hands everything to the
 * adapter. Clicks on checklist items, tags and challenge dashboard items open other screens, and
 * the enroll button is forwarded to the host.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewMatchBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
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
import javax.inject.Inject
import logging2.Logger

class ActivityUnEnrollFragment : BaseFragment<ViewRecyclerviewMatchBinding>(),
    ActivityUnEnrollView,
    CheckListViewHolder.ClickListener,
    TagUtils.TagContentClick,
    OnChallengeDetailDashboardListener {

    /**
     * Set in onAttach by casting the host context, so the host must implement
     * ListenerUtils.Enroll. The enroll button and the adapter both report enroll taps through it.
     */
    private lateinit var enrollClickListener: ListenerUtils.Enroll
    private lateinit var scheduleClickListener: ScheduleClickListener
    /**
     * Also taken from the host in onAttach and passed on to the adapter for its add-to-playlist
     * actions.
     */
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    @Inject
    lateinit var presenter: ActivityUnEnrollPresenter

    @Inject
    lateinit var adapter: ActivityUnEnrollAdapter

    /**
     * Parsed from the JSON argument in getArgs; a missing or empty string gives an empty list.
     */
    private var schedulePathList = arrayListOf<SchedulePath>()
    private var filterData = hashMapOf<String, Any?>()

    /**
     * These three are assigned only in setActivityEnroll. setBottomLayout, setAdapter,
     * setRecyclerView and the click handlers read them, so they must not run before the
     * presenter's result arrives or the lateinit access throws.
     */
    private lateinit var mActivity: Activity
    private lateinit var mBaseCheckList: BaseCheckList
    private lateinit var mInformation: Information
    /**
     * Assigned only through the setViewColor callback. loadData, showRequestNotSuccess and
     * setAdapter read it, so that callback has to arrive before any of them run.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Bottom bar views are looked up through context rather than binding, so they are searched for
     * in that object's view tree, not in the fragment's inflated layout.
     */
    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom


    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var tvNameBottomSchedule: TextViewCustom
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView
    /**
     * For every id below, 0 means the activity is not reached through that container, and a
     * missing argument key also reads as 0.
     */
    private var activityId = 0
    private var courseId = 0
    private var slotId = 0
    private var courseSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var isFromSchedule = false
    /**
     * Becomes true in setAdapter only when all six course, onboard and learning path ids are 0,
     * and nothing resets it to false.
     */
    private var isStandAlone : Boolean = false
    private var learningPathType = 0

    /**
     * Seeded from the arguments but replaced by whatever setActivityEnroll receives, which may be
     * null.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewRecyclerviewMatchBinding {
        return ViewRecyclerviewMatchBinding.inflate(inflater, container, false)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * A throwable without a message is logged as the text "null".
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    /**
     * A missing int key reads as 0 and a missing boolean as false. Both JSON fields reverse what
     * newInstance writes with Gson.
     */
    fun getArgs() {
        if (arguments != null) {
            activityId = requireArguments().getInt(ARGS_ACTIVITY_ID)
            courseId = requireArguments().getInt(ARGS_COURSE_ID)
            courseSectionId = requireArguments().getInt(ARGS_COURSE_SECTION_ID)
            onboardId = requireArguments().getInt(ARGS_ONBOARD_ID)
            onboardSectionId = requireArguments().getInt(ARGS_ONBOARD_SECTION_ID)
            learningPathId = requireArguments().getInt(ARGS_LEARNINGPATH_ID)
            learningPathSectionId = requireArguments().getInt(ARGS_LEARNINGPATH_SECTION_ID)
            isFromSchedule = requireArguments().getBoolean(ARGS_IS_FROM_SCHEDULE)
            val lsType = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            val schedulePathJson = requireArguments().getString(ARGS_SCHEDULE_PATH_LIST)
            // The elvis covers Gson returning null, for example when the stored text is "null", so
            // the list is never null.
            schedulePathList =
                if ((schedulePathJson.isNullOrEmpty())) arrayListOf() else Gson().fromJson<ArrayList<SchedulePath>>(
                    schedulePathJson,
                    lsType
                ) ?: arrayListOf()
            learningPathType = requireArguments().getInt(ARGS_LEARNINGPATH_TYPE)
            slotId = requireArguments().getInt(ARGS_SLOT_ID)
            // From API 33 the typed getParcelable is used; older versions read an untyped
            // Parcelable, and the safe cast gives null if it is another type.
            challengeDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }

            val competencyType = object : TypeToken<ArrayList<NewCompetency>>() {}.type
            val competencyString = requireArguments().getString(ARGS_COMPETENCY)
            // newInstance stores a null competencyList as Gson's "null" text, and Gson reads that
            // back as null, so null survives the round trip.
            competencyList =
                if ((competencyString.isNullOrEmpty())) null else Gson().fromJson(
                    competencyString,
                    competencyType
                )
        }
    }


    /**
     * Order matters: injection must happen before presenter is touched. getArgs runs here so the
     * ids are ready before onViewCreated calls loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }


    /**
     * bindUI comes first because it asks the presenter for the DataManager that loadData reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
    }

    override fun bindUI() {
        layoutBottom = context.findViewById(R.id.layout_bottom)
        tvNameBottom = context.findViewById(R.id.tv_name_bottom)
        btnBottom = context.findViewById(R.id.btn_bottom)

        layoutBottomSchedule = context.findViewById(R.id.layout_bottom_schedule)
        tvNameBottomSchedule = context.findViewById(R.id.tv_name_bottom_schedule)
        iconNextSchedule = context.findViewById(R.id.icon_next_schedule)
        iconBackSchedule = context.findViewById(R.id.icon_back_schedule)
        // The DataManager is expected back through setViewColor below.
        presenter.setViewColor()


    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * Nothing is requested when the network check fails. When several ids are set, the first
     * matching branch wins.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            // Example: courseId 0, onboardId 0, learningPathId 0 loads the activity on its own; a
            // non-zero section or slot id alone does not change this choice.
            if (courseId == 0 && onboardId == 0 && learningPathId == 0) {
                presenter.callActivity(activityId)
            } else {
                // Onboard takes priority. With onboardId 5 and learningPathId 3, only the onboard
                // request is sent.
                if (onboardId != 0) {
                    presenter.callOnboardActivity(onboardId, onboardSectionId, slotId, activityId)
                } else if (learningPathId != 0 && courseId != 0) {
                    presenter.callLearningPathCourseActivity(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        courseId,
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
                    presenter.callCourseActivity(courseId, courseSectionId, slotId, activityId)
                }
            }
        }
    }

    /**
     * Presenter callback with the loaded data. The fields are stored first because the bottom bar,
     * the adapter and the recycler view setup all read them.
     */
    override fun setActivityEnroll(
        mActivity: Activity,
        mBaseCheckList: BaseCheckList,
        mInformation: Information,
        challengeDetail: ChallengeDetailSummaryModel?
    ) {
        this.mActivity = mActivity
        this.mBaseCheckList = mBaseCheckList
        this.mInformation = mInformation
        this.challengeDetail = challengeDetail
        presenter.setBottomLayout()

        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        // Checks the section ids too, unlike loadData. For example, onboardSectionId 4 with every
        // other id 0 is loaded as a standalone activity but is not marked standalone here.
        if (courseId == 0 && courseSectionId == 0 && onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0) {
            isStandAlone = true
        }
        adapter.setAdapter(

            context = context,
            mDataManager = mDataManager,
            mActivity = mActivity,
            mBaseCheckList = mBaseCheckList,
            mInformation = mInformation,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            learningPathType = learningPathType,
            challengeDetail = challengeDetail,
            competencyList = competencyList,
            isFromSchedule = isFromSchedule,
            isStandAlone = isStandAlone

        )

        // The fragment itself fills the two positional this slots and the dashboard listener,
        // since it implements those callback interfaces.
        adapter.setClickListener(
            enrollClickListener,
            this,
            this,
            addToPlaylistListener,
            challengeDetailDashboardListener = this
        )
    }

    /**
     * Fills the enroll bar from mActivity, so it must run after setActivityEnroll has stored it.
     */
    override fun setBottomLayout() {
        tvNameBottom.text = mActivity.name
        // The button text is the dictionary's word for the code, but the next line still requires
        // enroll_condition to be non-null or it throws.
        btnBottom.text = mDataManager.getDict(mActivity.enroll_condition?.code ?: "")
        btnBottom.setBackgroundTintListExt(mActivity.enroll_condition!!.color)
        // The fragment does not enroll by itself; the tap is delegated to the host's Enroll
        // listener.
        btnBottom.setOnClickListener { enrollClickListener.onEnrollButtonClicked() }
    }

    /**
     * The adapter must already be configured by setAdapter, because it is attached to the list
     * here.
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = adapter
        // The schedule navigation bar is always hidden on this screen.
        layoutBottomSchedule.visibility = View.GONE
        // The enroll bar's scroll behaviour depends on EnrollUtils.isShowEnrollBottomLayout for
        // the activity's enroll_condition, which has to be non-null here as well.
        binding.rvItem.setScrollListenerBottomLayout(
            binding.rvItem.layoutManager as LinearLayoutManager, layoutBottom,
            EnrollUtils.isShowEnrollBottomLayout(mActivity.enroll_condition!!)
        )
    }

    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        // Opens related material in "tag" mode for this activity. A tag without an id is sent as
        // tagId 0, and the total is hidden.
        RelatedMaterialActivity.startActivity(
            context,
            tagItem.name,
            "tag",
            mActivity.id,
            isShowTotal = false,
            filterData = filterData,
            tagId = tagItem.id ?: 0
        )
    }

    override fun onSeeDetailItemClicked(checklistId: Int) {
        // Passes every container id along, so the detail screen sees the same course, onboard or
        // learning path as this one.
        CheckListDetailActivity.startActivity(
            context,
            mActivity,
            checklistId,
            activityId,
            courseId,
            slotId,
            courseSectionId,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType
        )
    }

    override fun onQrcodeItemClicked(mChecklist: CheckList) {

    }

    override fun onInspectorItemClicked(mChecklist: CheckList) {
        // Only the activity, checklist and slot ids are passed; the container ids are not.
        InspectorListActivity.startActivity(context, activityId, mChecklist.id, slotId)
    }

    /**
     * Each cast throws ClassCastException if the host does not implement that interface, so any
     * host of this fragment must implement all three.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        enrollClickListener = context as ListenerUtils.Enroll
        scheduleClickListener = context as ScheduleClickListener
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    /**
     * Pairs with attachView in onCreate, so the presenter stops calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back. The event is still passed to super, which decides
        // the return value.
        if (item.itemId == android.R.id.home) context.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        // isEnrolled is received but not passed on; only the content type code and id are used to
        // open the challenge detail.
        ChallengeDetailActivity.navigate(
            activity = requireActivity(),
            contentTypeCode = contentTypeCode,
            contentId = contentId
        )
    }

    companion object {
        const val ARGS_ACTIVITY_ID = "ARGS_ACTIVITY_ID"
        const val ARGS_COURSE_ID = "ARGS_COURSE_ID"
        const val ARGS_COURSE_SECTION_ID = "ARGS_COURSE_SECTION_ID"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"

        /**
         * Ids left at their default 0 mark containers the activity does not belong to, which
         * drives loadData's choice of request. isFromSchedule, challengeDetail and competencyList
         * have no default and must be given, though the last two may be null.
         */
        fun newInstance(
            activityId: Int,
            courseId: Int = 0,
            courseSectionId: Int = 0,
            onboardId: Int = 0,
            onboardSectionId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            slotId: Int = 0,
            isFromSchedule: Boolean,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?
        ): ActivityUnEnrollFragment = ActivityUnEnrollFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_ACTIVITY_ID, activityId)
                putInt(ARGS_COURSE_ID, courseId)
                putInt(ARGS_COURSE_SECTION_ID, courseSectionId)
                putInt(ARGS_ONBOARD_ID, onboardId)
                putInt(ARGS_ONBOARD_SECTION_ID, onboardSectionId)
                putInt(ARGS_LEARNINGPATH_ID, learningPathId)
                putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
                putInt(ARGS_SLOT_ID, slotId)
                putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
                // Lists are stored as JSON text instead of Parcelables; getArgs decodes them with
                // matching TypeTokens.
                putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
                putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            }
        }
    }

}
