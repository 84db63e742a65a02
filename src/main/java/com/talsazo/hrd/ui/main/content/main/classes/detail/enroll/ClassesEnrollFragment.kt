/*
 * Shows the detail screen for one class, reached either as a standalone event ("event.event") or
 * as a class inside a learning path ("learning_path.learningpath"), as a RecyclerView filled by an
 * injected adapter. onCreate injects the presenter and adapter, attaches the presenter and unpacks
 * the arguments. onViewCreated binds the bottom-bar views, asks the presenter for colours, loads
 * the class and starts watching gamification challenges. The presenter answers through the
 * ClassesEnrollView callbacks. setClassesEnroll stores the fetched data, then fills the adapter
 * and the list, so every action that reads mClasses depends on that callback having run. The host
 * activity has to implement five listener interfaces, because onAttach casts its context to each
 * one.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewClassBinding
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.viewholder.header.ClassesHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.talsazo.socket.model.message.MessageGroupType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import logging2.Logger
import app.config.ConfigStore
import analytics.AnalyticEvent
import dictionary.Dictionary

/**
 * Acts as the presenter's view, and also as the click listener for the header row, tag chips and
 * challenge dashboard items that the adapter renders.
 */
class ClassesEnrollFragment : BaseFragment<ViewRecyclerviewClassBinding>(), ClassesEnrollView,
    ClassesHeaderViewHolder.ClickListener,
    TagUtils.TagContentClick,
    OnChallengeDetailDashboardListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and getArgs, which reads them back.
     */
    companion object {
        const val ARGS_CLASSES_ID = "ARGS_CLASSES_ID"
        const val ARGS_CONTENT_SECTION_ID = "ARGS_CONTENT_SECTION_ID"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_EVENT_PROGRAM_ID = "ARGS_EVENT_PROGRAM_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"
        const val ARGS_IS_SELECT_FORM_CLASS_PROGRAM = "ARGS_IS_SELECT_FORM_CLASS_PROGRAM"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"
        const val ARGS_SHOW_CHAT = "ARGS_SHOW_CHAT"
        const val ARGS_LEARNINGPATH_EXTERNAL_CODE = "ARGS_LEARNINGPATH_EXTERNAL_CODE"

        /**
         * Packs every parameter into the fragment's arguments. Lists are stored as Gson JSON
         * strings and the challenge summary as a Parcelable, and getArgs decodes them the same
         * way. learningPathId goes under ARGS_CONTENT_ID and learningPathSectionId under
         * ARGS_CONTENT_SECTION_ID, so the key names do not match the parameter names.
         */
        fun newInstance(
            classesId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            eventProgramId: Int,
            learningPathType: Int,
            contentType: String,
            isFromSchedule: Boolean,
            slotId: Int,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            isSelectedFromClassProgramInPlaylist: Boolean = false,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
            isShowChat: Boolean = false,
            learningPathExternalCode: String? = ""
        ): ClassesEnrollFragment {

            val fragment = ClassesEnrollFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt(ARGS_CLASSES_ID, classesId)
                putInt(ARGS_CONTENT_ID, learningPathId)
                putInt(ARGS_CONTENT_SECTION_ID, learningPathSectionId)
                putString(ARGS_CONTENT_TYPE, contentType)
                putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
                // An empty list is written as the JSON text "[]", which getArgs parses back to an
                // empty list.
                putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                putInt(ARGS_EVENT_PROGRAM_ID, eventProgramId)
                putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
                putInt(ARGS_SLOT_ID, slotId)
                putString(ARGS_LEARNINGPATH_EXTERNAL_CODE,learningPathExternalCode)
                putBoolean(
                    ARGS_IS_SELECT_FORM_CLASS_PROGRAM,
                    isSelectedFromClassProgramInPlaylist
                )
                putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
                // A null competencyList is written by Gson as the text "null", which parses back
                // to null in getArgs.
                putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
                putBoolean(ARGS_SHOW_CHAT, isShowChat)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by fragmentComponent().inject in onCreate, so it must not be touched before onCreate
     * runs.
     */
    @Inject
    lateinit var adapter: ClassesEnrollAdapter

    @Inject
    lateinit var presenter: ClassesEnrollPresenter

    /**
     * The four lateinit listeners below are assigned in onAttach from the host activity and passed
     * to the adapter in setAdapter.
     */
    private lateinit var baseQrcodeListener: BaseQrcodeListener.Classes
    private lateinit var classesCancelListener: ListenerUtils.ClassesCancel
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    private var scheduleClickListener: ScheduleClickListener? = null
    private var mPublicRequest: PublicRequest? = null
    private var isShowMyQrcode: Boolean = false
    private var mRelatedItemList: ArrayList<Any>? = null
    /**
     * Becomes true in setAdapter for "event.event" content and is never set back to false.
     */
    private var isStandAlone = false
    /**
     * Assigned only in setClassesEnroll. onOpenChat, onOpenCheckInQr, onTagContentClicked,
     * setBottomLayout, setRecyclerView and the challenge dialog's onSeeDetail read it directly and
     * throw if the data has not arrived. showPopupCongrats checks isInitialized first.
     */
    lateinit var mClasses: Classes
    private lateinit var mSessionList: List<Curriculum.DateList>
    private var mEcertificate: Ecertificate? = null
    private var mScheduleList: ScheduleList? = null
    private lateinit var mSurveyList: SurveyList
    /**
     * Assigned only in setViewColor. loadData, setAdapter, setBottomLayout and
     * showRequestNotSuccess all read it.
     */
    private lateinit var mDataManager: DataManager
    /**
     * The bottom-bar views are looked up through `context` in bindUI rather than through this
     * fragment's binding.
     */
    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom
    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var tvNameBottomSchedule: TextViewCustom
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView

    /**
     * Filled by getArgs. A value of 0 means "not supplied" for the id fields.
     */
    private var classesId: Int = 0
    private var slotId: Int = 0
    private var isFromSchedule: Boolean = false
    private var isShowChat: Boolean = false


    /**
     * Resolved lazily through Koin, while the adapter and presenter come from the Dagger-style
     * fragmentComponent injection.
     */
    private val gamificationViewModel by inject<GamificationViewModel>()
    private val dict by inject<Dictionary>()
    /**
     * Starts empty and is passed to RelatedMaterialActivity as the filter when a tag is opened.
     */
    private var filterData: HashMap<String, Any?> = HashMap()

    var learningPathId = 0
    var learningPathSectionId = 0
    private var eventProgramId = 0
    private var learningPathType = 0
    var contentType: String = ""
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    /**
     * When this is non-empty, showPopupCongrats fetches the challenge summary for the learning
     * path instead of for the class.
     */
    private var learningPathExternalCode: String = ""
    private var isSelectedFromClassProgramInPlaylist: Boolean = false
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    private val pref by inject<ConfigStore>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewClassBinding {
        return ViewRecyclerviewClassBinding.inflate(inflater, container, false)
    }

    // Reloads the class once the QR check-in screen returns.
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and data are ignored, so the class reloads on every return from the
        // scanner, including a cancelled scan.
        loadData()
    }

    /**
     * Passes all fetched data and argument flags to the adapter in one call. It relies on the
     * lateinit fields mClasses, mSessionList, mSurveyList and mDataManager, so it may only run
     * after setClassesEnroll has assigned them.
     */
    fun setAdapter() {
        if (contentType == "event.event") {
            isStandAlone = true
        }

        adapter.setAdapter(
            context,
            mDataManager,
            mClasses,
            mSessionList,
            mScheduleList,
            mEcertificate,
            mSurveyList,
            mRelatedItemList,
            mPublicRequest,
            isShowMyQrcode,
            learningPathId,
            learningPathSectionId,
            learningPathType,
            isFromSchedule,
            isStandAlone,
            isSelectedFromClassProgramInPlaylist,
            competencyList,
            isShowChat,
            challengeDetail
        )
        // The fragment itself fills three of the listener slots, one for each of its
        // click-listener interfaces. The remaining slots come from the host activity through
        // onAttach.
        adapter.setClickListener(
            this,
            this,
            baseQrcodeListener,
            addToPlaylistListener,
            multiContentListener,
            this
        )
    }

    override fun bindUI() {
        layoutBottom = context.findViewById(R.id.layout_bottom)
        tvNameBottom = context.findViewById(R.id.tv_name_btn)
        btnBottom = context.findViewById(R.id.btn_bottom)
        layoutBottomSchedule = context.findViewById(R.id.layout_bottom_schedule)
        tvNameBottomSchedule = context.findViewById(R.id.tv_name_schedule)
        iconNextSchedule = context.findViewById(R.id.iconNextSchedule)
        iconBackSchedule = context.findViewById(R.id.iconBackSchedule)
        // loadData, which runs right after bindUI in onViewCreated, reads mDataManager. Only
        // setViewColor assigns it, so this colour step has to deliver the DataManager before the
        // load starts.
        presenter.setViewColor()
    }

    /**
     * Called from onCreate. It reverses the encoding done in newInstance.
     */
    fun getArgs() {
        arguments?.apply {
            classesId = getInt(ARGS_CLASSES_ID)
            learningPathId = getInt(ARGS_CONTENT_ID)
            learningPathSectionId = getInt(ARGS_CONTENT_SECTION_ID)
            contentType = getString(ARGS_CONTENT_TYPE) ?: ""
            isFromSchedule = getBoolean(ARGS_IS_FROM_SCHEDULE)
            val scheduledPathsParam = getString(ARGS_SCHEDULE_PATH_LIST)
            // A missing or empty string, or JSON that Gson parses to null, gives an empty list, so
            // schedulePathList is never null.
            schedulePathList =
                if (scheduledPathsParam == null || scheduledPathsParam.isEmpty())
                    arrayListOf()
                else {
                    val scheduledPathsParamType =
                        object : TypeToken<ArrayList<SchedulePath?>?>() {}.type
                    Gson().fromJson<ArrayList<SchedulePath>?>(scheduledPathsParam, scheduledPathsParamType)
                        ?: arrayListOf()
                }

            eventProgramId = getInt(ARGS_EVENT_PROGRAM_ID)
            learningPathType = getInt(ARGS_LEARNINGPATH_TYPE)
            // The Bundle returns the "" default both when the key is absent and when newInstance
            // stored a null code.
            learningPathExternalCode = getString(ARGS_LEARNINGPATH_EXTERNAL_CODE,"")
            slotId = getInt(ARGS_SLOT_ID)
            isSelectedFromClassProgramInPlaylist =
                getBoolean(ARGS_IS_SELECT_FORM_CLASS_PROGRAM)

            // API 33 and later use the type-safe getParcelable overload. Older versions use the
            // untyped call with a safe cast, so a value of any other type becomes null instead of
            // throwing.
            challengeDetail =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(
                        ARGS_CHALLENGE_DETAIL,
                        ChallengeDetailSummaryModel::class.java
                    )
                } else {
                    getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
                }
            val competencyParam = getString(ARGS_COMPETENCY)

            // Unlike schedulePathList, a missing or empty value leaves competencyList null rather
            // than an empty list.
            competencyList =
                if (competencyParam.isNullOrEmpty()) null
                else {
                    val singleItemType =
                        object : TypeToken<ArrayList<NewCompetency?>?>() {}.type
                    Gson().fromJson(competencyParam, singleItemType)
                }


            // Chat is shown only when the caller asked for it and the app configuration has chat
            // enabled. If either is false it stays hidden.
            isShowChat =
                getBoolean(ARGS_SHOW_CHAT, false) && pref.isEnabledCommoChat

        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Nothing is requested when NetWorkUtils reports no network, or when contentType matches
     * neither branch. For example, contentType "learning_path.learningpath" with eventProgramId 5
     * calls the event-program variant and returns, while the same type with eventProgramId 0 falls
     * through to callLearningPathSectionClasses.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when (contentType) {
                "event.event" -> {
                    presenter.callClasses(classesId, isFromSchedule, learningPathId, learningPathSectionId)
                    return
                }
                "learning_path.learningpath" -> {
                    if (eventProgramId != 0) {
                        presenter.callLearningPathSectionEventProgramClasses(
                            classesId,
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            eventProgramId,
                            isFromSchedule
                        )
                        return
                    }
                    presenter.callLearningPathSectionClasses(
                        classesId,
                        isFromSchedule,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType
                    )
                }
            }
        }
    }

    /**
     * Collection runs only while the view lifecycle is at least STARTED and restarts on each
     * return to STARTED. Every emitted challenge list opens a new ChallengeModalDialog.
     */
    override fun loadObserveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect { listChallenge ->
                    ChallengeModalDialog(
                        ChallengeDetailDialogStyle.Achieve,
                        dict.getDict("challenge_complete_msg"),
                        dict.getDict("challenge_complete_desc"),
                        dict.getDict("see_detail"),
                        dict.getDict("yeah_got_it"),
                        listChallenge,
                        object : OnChallengeClickListener {
                            override fun onGotItClicked() {
                            }

                            override fun onSeeDetail() {
                                // Reads mClasses, so this only works once the class has loaded.
                                ChallengeDetailActivity.navigate(
                                    requireActivity(),
                                    mClasses.content_type?.external_code ?: "",
                                    mClasses.id
                                )
                            }
                        }
                    ).show(childFragmentManager, ChallengeModalDialog::class.java.simpleName)
                }

            }
        }
    }

    /**
     * Each cast throws ClassCastException if the host does not implement that interface, so any
     * activity hosting this fragment must implement all five.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        classesCancelListener = context as ListenerUtils.ClassesCancel
        baseQrcodeListener = context as BaseQrcodeListener.Classes
        scheduleClickListener = context as ScheduleClickListener
        multiContentListener = context as ListenerUtils.MultiContentListener
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    override fun onCancelClicked() {
        classesCancelListener.onClassCancelClicked()
    }

    /**
     * isEnrolled is not used, so the detail screen opens the same way whether or not the user is
     * enrolled.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, since presenter is a lateinit field filled by
        // inject. getArgs runs last, and pref.isEnabledCommoChat is only read there.
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }

    /**
     * A non-zero section id means the class sits inside a learning path, so the full path context
     * is forwarded. Otherwise only the class id is sent. Both branches send the content type
     * "event.event".
     */
    override fun onDependencyClicked() {
        if (learningPathSectionId != 0) {
            PrerequisiteActivity.startActivity(
                context,
                learningPathId,
                learningPathSectionId,
                classesId,
                eventProgramId,
                learningPathType,
                "event.event",
                slotId,
                schedulePathList
            )
            return
        }
        PrerequisiteActivity.startActivity(
            context,
            classesId,
            "event.event"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches in onDestroy rather than onDestroyView, matching the attach in onCreate.
        presenter.detachView()
    }

    /**
     * Builds the enrollment chat context from the loaded class. Missing content type or provider
     * values are passed on as null.
     */
    override fun onOpenChat() {
        ChatActivity.startActivity(
            requireActivity(),
            MessageGroupType.Enrollment.value,
            false,
            enrollment = EnrollmentModel(
                contentId = mClasses.id,
                contentType = mClasses.content_type?.external_code,
                contentName = mClasses.name,
                contentImage = mClasses.image,
                contentProvider = mClasses.provider?.name
            )
        )
    }

    /**
     * Starts the scanner through launcher in scan-only mode, so the class is reloaded when the
     * scanner returns.
     */
    override fun onOpenCheckInQr() {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("class_checkin_btn"))
        launcher.launch(
            QrCodeActivity.startActivityForResult(
                context,
                tab = QrCodeActivity.TAB_SCAN,
                mode = QrCodeActivity.SCAN_ONLY,
                classesId = mClasses.id,
                isFromSchedule = isFromSchedule,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is routed to the host's back handling, and the item is still passed on to
        // the superclass.
        if (item.itemId == android.R.id.home) context.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens related material filtered by the clicked tag. A tag with no id is sent as 0.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        RelatedMaterialActivity.startActivity(
            context,
            tagItem.name,
            "tag",
            mClasses.id,
            isShowTotal = false,
            filterData = filterData,
            tagId = tagItem.id ?: 0
        )
    }

    /**
     * Order matters here: bindUI must assign the bottom views and trigger the colour step before
     * loadData can start a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
        loadObserveData()
    }

    /**
     * Hides the schedule navigation bar and leaves the check-in bar to
     * setClassesCheckInBottomLayout, using the loaded class and the from-schedule context.
     */
    override fun setBottomLayout() {
        layoutBottomSchedule.visibility = View.GONE
        setClassesCheckInBottomLayout(
            layoutBottom,
            tvNameBottom,
            btnBottom,
            mClasses,
            pref,
            mDataManager,
            isFromSchedule,
            learningPathId,
            learningPathSectionId
        )
    }

    /**
     * Entry point for loaded data. All fields are stored first, because setAdapter and
     * setRecyclerView read them. The adapter is configured before the RecyclerView is attached to
     * it.
     */
    override fun setClassesEnroll(
        mClasses: Classes,
        mSessionList: List<Curriculum.DateList>,
        mScheduleList: ScheduleList?,
        mEcertificate: Ecertificate?,
        mSurveyList: SurveyList,
        mPublicRequest: PublicRequest?,
        isShowMyQrcode: Boolean,
        mRelatedItemList: ArrayList<Any>?
    ) {
        this.mClasses = mClasses
        this.mSessionList = mSessionList
        this.mScheduleList = mScheduleList
        this.mEcertificate = mEcertificate
        this.mSurveyList = mSurveyList
        this.mPublicRequest = mPublicRequest
        this.isShowMyQrcode = isShowMyQrcode
        this.mRelatedItemList = mRelatedItemList
        setAdapter()
        setRecyclerView()
        presenter.setBottomLayout()
    }

    /**
     * Creates a new LinearLayoutManager on each call, so a reload replaces the previous one. The
     * scroll listener receives the layout manager and the bottom bar, with a null
     * is_display_check_in_button treated as false.
     */
    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvItem.apply {
            layoutManager = linearLayoutManager
            adapter = this@ClassesEnrollFragment.adapter
        }
        binding.rvItem.setScrollListenerBottomLayout(
            linearLayoutManager,
            layoutBottom,
            mClasses.is_display_check_in_button ?: false
        )
    }

    /**
     * Stores the DataManager that the other screens' calls depend on, then tints the bottom button
     * with its check-in colour.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        btnBottom.setBackgroundTintListExt(mDataManager.buttonCheckInColor)
    }

    /**
     * Logs the message and hands the throwable to ServiceResult for user-facing handling.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Shows the class-complete dialog and asks the presenter for stamp display straight away,
     * without waiting for the dialog to close.
     */
    override fun showPopupCongrats(transactionID: Int) {
        val dialog =
            CongratsDialog(
                page = CongratsDialog.PAGE.CLASS_COMPLETE,
                eventToChallengeClicked = {
                    if (pref.getGamificationIsEnable) {
                        // Picks which content the challenge summary is fetched for. With external
                        // code "LP01" and learningPathId 12 it uses (12, "LP01"). With an empty
                        // code and a loaded class it uses the class id and type code. With
                        // neither, no fetch is made.
                        val pathwayContent = if (learningPathExternalCode != ""){
                            PathwayContentModel(learningPathId, learningPathExternalCode)
                        } else if (::mClasses.isInitialized) {
                            PathwayContentModel(
                                mClasses.id, mClasses.content_type?.external_code ?: ""
                            )
                        } else {
                            null
                        }
                        if (pathwayContent != null) {
                            gamificationViewModel.input.fetchChallengeSummary(
                                pathwayContent.contentCode,
                                pathwayContent.contentId
                            )
                        }

                    }
                }
            )
        dialog.show(parentFragmentManager, CongratsDialog::class.java.name)
        presenter.callStampDisplay(transactionID)
    }

    /**
     * Shows the server's error response code through ServiceResult using the stored DataManager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }
}
