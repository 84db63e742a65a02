/*
 * Shows an exam the user has not enrolled in yet, as a recycler list with a bottom bar that holds
 * the test duration and an enroll button. newInstance packs the arguments: the lists go in as Gson
 * JSON strings and the challenge detail as a Parcelable. onCreate injects, attaches the presenter
 * and unpacks the arguments. onViewCreated finds the bottom views, asks the presenter for colours,
 * then loads by content type. When the presenter delivers the exam through setExamUnEnroll, the
 * bottom bar, adapter and list are built, and enroll clicks go to the host activity.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll

import analytics.AnalyticEvent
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.viewholder.ExamUnEnrollHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Acts as the presenter's view and as the click target for the adapter. It passes itself for three
 * of the four listener slots in setClickListener; the playlist slot is the host activity.
 */
class ExamUnEnrollFragment : BaseFragment<ViewRecyclerviewBinding>(), ExamUnEnrollView,
    ExamUnEnrollHeaderViewHolder.ClickListener,
    CompetencyListener, OnChallengeDetailDashboardListener {

    /**
     * The host activity must implement this. onAttach casts the context to it, so a host without
     * it fails with ClassCastException on attach.
     */
    interface EnrollListener {
        fun onExamEnrolled(examId: Int)
    }

    /**
     * presenter.attachView runs right after fragmentComponent().inject in onCreate, so that
     * injection has to fill these before use.
     */
    lateinit var adapter: ExamUnEnrollAdapter

    lateinit var presenter: ExamUnEnrollPresenter

    /**
     * Resolved lazily through Koin and only needed to build the competency dialog.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    /**
     * Assigned only in setViewColor. loadData, setAdapter and setBottomLayout all read it, so they
     * rely on the presenter having called setViewColor after bindUI first.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Assigned in setExamUnEnroll. The enroll handlers read mExam.id, so they must not fire before
     * the exam has arrived.
     */
    private lateinit var mExam: Exam
    private var mExamCriteria: Criteria? = null

    private var examId = 0
    private var slotId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private lateinit var enrollListener: EnrollListener

    /**
     * Chooses the loading path in loadData: "exam.exam" is a standalone exam and
     * "learning_path.learningpath" is an exam inside a learning path.
     */
    private var contentType = ""
    /**
     * Set to true in setAdapter only for "exam.exam"; nothing here sets it back to false.
     */
    private var isStandAlone = false
    private var isFromSchedule = false
    private var learningPathType = 0
    private lateinit var layoutBottom: LinearLayout
    private lateinit var imgIconBottom: ImageView
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom

    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var tvNameBottomSchedule: TextViewCustom
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()
    private lateinit var scheduleClickListener: ScheduleClickListener

    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist


    companion object {
        const val ARGS_EXAM_ID = "ARGS_EXAM_ID"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        /**
         * Every value travels through the Bundle, so the fragment can be recreated from its
         * arguments alone. A null competencyList is written by Gson as JSON null, and getArgs
         * turns that back into null.
         */
        fun newInstance(
            examId: Int,
            slotId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            contentType: String,
            isFromSchedule: Boolean,
            schedulePathList: ArrayList<SchedulePath> = ArrayList(),
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?
        ) : ExamUnEnrollFragment {
            return ExamUnEnrollFragment().apply {
                arguments = Bundle().apply {
                    this.putInt(ARGS_EXAM_ID, examId)
                    this.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
                    this.putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                    this.putString(ARGS_CONTENT_TYPE, contentType)
                    this.putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
                    this.putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                    this.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
                    this.putInt(ARGS_SLOT_ID, slotId)
                    putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
                    putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
                }
            }
        }
    }

    /**
     * Binds the three host callbacks by casting the same context, so the activity has to implement
     * all three interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        enrollListener = context as EnrollListener
        scheduleClickListener = context as ScheduleClickListener
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    /**
     * Injection must come before attachView. getArgs runs here so the ids and contentType are set
     * before onViewCreated calls loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    /**
     * bindUI has to run before loadData. It assigns the bottom views that setViewColor and
     * setBottomLayout later write into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
        loadObserveData()
    }

    /**
     * Undoes the attachView from onCreate, so the presenter holds no reference to a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }


    /**
     * Looks up the bottom bar through context2 rather than through binding, so these views have to
     * exist in that context's layout. presenter.setViewColor is what eventually provides
     * mDataManager.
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
     * Missing keys come back as 0 or false. A missing content type becomes "" and then matches
     * neither branch in loadData.
     */
    fun getArgs() {
        arguments?.apply {
            examId = getInt(ARGS_EXAM_ID)
            slotId = getInt(ARGS_SLOT_ID)
            learningPathId = getInt(ARGS_LEARNINGPATH_ID)
            learningPathSectionId = getInt(ARGS_LEARNINGPATH_SECTION_ID)
            contentType = getString(ARGS_CONTENT_TYPE) ?: ""
            isFromSchedule = getBoolean(ARGS_IS_FROM_SCHEDULE)

            val typeToken = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            val schedulePathJson = getString(ARGS_SCHEDULE_PATH_LIST)
            // A missing or empty JSON string, or one that parses to null, leaves an empty list.
            // For example, "[]" gives an empty list and null gives arrayListOf().
            schedulePathList =
                (if (!schedulePathJson.isNullOrEmpty()) {
                    Gson().fromJson<ArrayList<SchedulePath>>(schedulePathJson, typeToken)
                } else {
                    null
                }) ?: arrayListOf()

            learningPathType = getInt(ARGS_LEARNINGPATH_TYPE)

            // From API 33 the typed getParcelable is used. On older versions the safe cast turns a
            // stored object of another type into null.
            challengeDetail =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
                } else {
                    getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
                }

            val competencyListType = object : TypeToken<ArrayList<NewCompetency>>() {}.type
            val competencyJson = getString(ARGS_COMPETENCY)
            // Unlike the schedule list, this stays null when the key is missing or empty, and the
            // adapter receives that null as is.
            competencyList =
                if (!competencyJson.isNullOrEmpty()) {
                    Gson().fromJson<ArrayList<NewCompetency>>(competencyJson, competencyListType)
                } else {
                    null
                }
        }
    }

    /**
     * Nothing is requested when the network check fails or the content type is unknown. In those
     * cases setExamUnEnroll is never called and the list stays empty.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            if (contentType == "exam.exam") {
                presenter.callExamDetail(examId)
            } else {
                if (contentType == "learning_path.learningpath") {
                    presenter.callLearningPathExamDetail(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        slotId,
                        examId
                    )
                }
            }
        }
    }

    /**
     * The loading view swaps between its spinner and the list content.
     */
    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Maps a non-success HTTP code to an alert using the dictionary in mDataManager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    /**
     * Logs the message first; a null message is logged as the text "null".
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    /**
     * Stores the DataManager for the rest of the fragment, then tints the icon and button.
     * Color.parseColor throws IllegalArgumentException if primaryColor is not a colour string such
     * as "#RRGGBB".
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        imgIconBottom.setColorFilter(
            Color.parseColor(mDataManager.primaryColor),
            PorterDuff.Mode.SRC_IN
        )

        btnBottom.setBackgroundTintListExt(mDataManager.primaryColor)
    }

    /**
     * The order matters: the bottom bar text needs mExam, and the adapter and list need both mExam
     * and mDataManager.
     */
    override fun setExamUnEnroll(mExam: Exam) {
        this.mExam = mExam
        presenter.setBottomLayout()
        setAdapter()
        setRecyclerView()

    }

    fun setAdapter() {
        if (contentType == "exam.exam") isStandAlone = true

        // mExamCriteria is passed as it stands at this point.
        adapter.setAdapter(
            context2,
            mDataManager,
            mExam,
            mExamCriteria,
            competencyList,
            isStandAlone,
            challengeDetail
        )

        adapter.setClickListener(
            this,
            addToPlaylistListener,
            this,
            this
        )

    }

    /**
     * Each call adds another SpacesItemDecoration(16) to the same RecyclerView.
     */
    fun setRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context2)

        binding.rvItem.apply {
            layoutManager = mLayoutManager
            addItemDecoration(SpacesItemDecoration(16))
            adapter = this@ExamUnEnrollFragment.adapter
        }

        // The schedule navigation bar stays hidden on this screen.
        layoutBottomSchedule.visibility = View.GONE

        // Passes is_allow_enroll so the scroll helper can decide whether to show layoutBottom
        // while the list scrolls.
        binding.rvItem.setScrollListenerBottomLayout(
            mLayoutManager, layoutBottom, mExam.is_allow_enroll
        )
    }

    /**
     * A test_time.type of 0 shows the dictionary word for unlimited. Any other type formats the
     * duration truncated to Int; for example, a duration of 90.7 is passed as 90.
     */
    override fun setBottomLayout() {
        imgIconBottom.visibility = View.VISIBLE
        imgIconBottom.setImageResource(R.drawable.ic_clock)

        val duration =
            if (mExam.condition.test_time.type == 0)
                mDataManager.getDict("unlimited")
            else
                DateTimeUtils.getDuration(mDataManager, mExam.condition.test_time.duration.toInt())

        tvNameBottom.text = duration
        btnBottom.text = mDataManager.getDict("enroll")

        // The bar button and the header button both lead to the same onExamEnrolled call with the
        // exam id.
        btnBottom.setOnClickListener {
            enrollListener.onExamEnrolled(mExam.id)
        }

    }

    /**
     * Logs the header button click to analytics before handing the enrollment to the host.
     */
    override fun onEnrollTestClickListener() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("test_enroll_btn"))
        enrollListener.onExamEnrolled(mExam.id)
    }

    /**
     * Opens prerequisites for the exam id from the arguments, always with the content type
     * "exam.exam", whatever contentType is.
     */
    override fun onShowDialogDependency() {
        PrerequisiteActivity.startActivity(context2, examId, "exam.exam")
    }

    /**
     * The dialog is tagged with the class name in the child fragment manager.
     */
    override fun onClickCompetency(newCompetency: NewCompetency) {
        val dialog = DialogCompetency(pref, dict, newCompetency)
        dialog.show(childFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * isEnrolled is not used; navigation depends only on the content type code and id.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

}
