/*
 * Shows the enrollment screen of one activity in a RecyclerView and handles user actions from its
 * checklist, QR code, cancel, tag and challenge views. getArgs reads back the launch arguments
 * that newInstance builds. Which course, onboard and learning path ids are non-zero then picks the
 * presenter call in loadData and in onQrcodeItemClicked. The presenter answers through the
 * ActivityEnrollView callbacks. setActivityEnroll stores the loaded activity, checklist and
 * information, then builds the adapter, the list and the bottom bar, so handlers that read
 * mActivity rely on that callback having run. Gamification challenge results arrive through a flow
 * collected while the fragment is started and appear as a modal dialog.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll

import dictionary.Dictionary
import app.config.ConfigStore
import app.content.PermissionHelper
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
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
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogCancelContentCustom
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogQRCodeCustom
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeDetailDialogStyle
import com.talsazo.hrd.custom.dialog.custom.challengedetail.ChallengeModalDialog
import com.talsazo.hrd.custom.dialog.custom.challengedetail.OnChallengeClickListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.transaction.TransactionStatus
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewMatchBinding
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.enroll.viewholder.ActivityHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Implements the view contract and the click interfaces of its view holders and dialogs, so this
 * one instance receives all those callbacks and is passed as the listener in setAdapter and in the
 * dialog constructors.
 */
class ActivityEnrollFragment : BaseFragment<ViewRecyclerviewMatchBinding>(), ActivityEnrollView,
    ActivityHeaderViewHolder.ClickListener, CheckListViewHolder.ClickListener,
    DialogQRCodeCustom.ClickListener, TagUtils.TagContentClick,
    DialogCancelContentCustom.ClickListener, DialogNewAlertCustom2.ClickListener,
    OnChallengeDetailDashboardListener {


    var mMaterial: Material? = null

    /**
     * Not assigned in this class; it is first used in setAdapter, long after onCreate has run
     * fragmentComponent().inject(this).
     */
    lateinit var adapter: ActivityEnrollAdapter
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView
    private lateinit var layoutBottom: LinearLayout
    private lateinit var layoutBottomSchedule: LinearLayout
    /**
     * Stays empty unless passed in. A non-empty value makes setActivityEnroll fetch the challenge
     * summary for the learning path instead of for the activity.
     */
    private var learningPathExternalCode = ""


    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom
    private lateinit var tvNameBottomSchedule: TextViewCustom

    /**
     * Used in onCreate right after fragmentComponent().inject(this), so that injection has to
     * supply it before attachView is called.
     */
    lateinit var presenter: ActivityEnrollPresenter
    private lateinit var scheduleClickListener: ScheduleClickListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    /**
     * Only assigned in setViewColor. loadData, the error alerts, the popup dialog and the bottom
     * bar all read it, so that callback must have run before them.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Set only by setActivityEnroll. Click handlers, the bottom bar and the challenge dialog read
     * it and throw while it is still unset.
     */
    private lateinit var mActivity: Activity
    private lateinit var mBaseCheckList: BaseCheckList
    private lateinit var mInformation: Information
    private var mPublicRequest: PublicRequest? = null
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * saveQrcodeToGallery needs both of these: mQrcode comes from setQrcode and the bitmap from
     * the dialog's save callback.
     */
    private lateinit var mQrCodeBitmap: Bitmap
    private lateinit var mQrcode: BaseQrCode
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    private val gamificationViewModel: GamificationViewModel by inject()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Zero means that context is absent. loadData, onQrcodeItemClicked, setAdapter and the cancel
     * flow branch on which of these ids are non-zero.
     */
    private var activityId: Int = 0
    private var courseId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var courseSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    private var slotId: Int = 0
    private var isStandAlone: Boolean = false
    /**
     * Set true the first time the finish dialog is shown and never reset in this class, so
     * showPopupDialog shows it at most once per instance.
     */
    var isDialogShow: Boolean = false
    private var isFromSchedule: Boolean = false
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    private var competencyList: ArrayList<NewCompetency>? = null
    private var courseSection: ArrayList<Material>? = null
    private var filterData: HashMap<String, Any?> = HashMap()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ViewRecyclerviewMatchBinding.inflate(inflater, container, false)

    companion object {
        const val ARGS_ACTIVITY_ID = "ARGS_ACTIVITY_ID"
        const val ARGS_COURSE_ID = "ARGS_COURSE_ID"
        const val ARGS_COURSE_SECTION_ID = "ARGS_COURSE_SECTION_ID"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_LEARNINGPATH_EXTERNAL_CODE = "ARGS_LEARNINGPATH_EXTERNAL_CODE"
        const val ARGS_SLOT_ID = "ARGS_SLOT_ID"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"

        // Lists are stored as Gson JSON strings and the challenge summary as a Parcelable. getArgs
        // reverses each under the same key, so a key or encoding change must be made on both
        // sides.
        fun newInstance(
            activityId: Int,
            courseId: Int = 0,
            courseSectionId: Int = 0,
            onboardId: Int = 0,
            onboardSectionId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            learningPathExternalCode: String? = "",
            slotId: Int = 0,
            isFromSchedule: Boolean,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            courseSection: ArrayList<Material>?,
        ): ActivityEnrollFragment {
            val fragment = ActivityEnrollFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_ACTIVITY_ID, activityId)
            bundle.putInt(ARGS_COURSE_ID, courseId)
            bundle.putInt(ARGS_COURSE_SECTION_ID, courseSectionId)
            bundle.putInt(ARGS_ONBOARD_ID, onboardId)
            bundle.putInt(ARGS_ONBOARD_SECTION_ID, onboardSectionId)
            bundle.putInt(ARGS_SLOT_ID, slotId)
            bundle.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            bundle.putInt(ARGS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            bundle.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            bundle.putString(ARGS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
            bundle.putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
            bundle.putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            // A null courseSection or competencyList is written as the JSON text null, which Gson
            // reads back as null in getArgs.
            bundle.putString(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            bundle.putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
            bundle.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Order matters here. Injection must fill presenter before attachView, and getArgs must fill
     * the ids before onViewCreated triggers loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }

    /**
     * Pairs with attachView in onCreate, so the presenter holds this view for the whole fragment
     * lifetime, not just while its view exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The host activity must implement both ScheduleClickListener and AddContentToPlaylist;
     * otherwise the casts throw ClassCastException during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.scheduleClickListener = context as ScheduleClickListener
        this.addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    /**
     * bindUI runs first because it looks up the host's bottom views and prompts the presenter to
     * set up the data manager and progress dialog, which loadData and later callbacks use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
        loadObserveData()
    }

    /**
     * Called from setActivityEnroll after setAdapter, so the adapter already holds the loaded data
     * when it is attached. The schedule bar is always hidden here. The scroll listener shows or
     * hides layoutBottom according to the activity's enroll condition, which must be non-null here
     * or the !! throws.
     */
    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(context2)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter

        layoutBottomSchedule.visibility = View.GONE

        binding.rvItem.setScrollListenerBottomLayout(
            layoutManager,
            layoutBottom,
            isShowBottomLayout = EnrollUtils.isShowEnrollBottomLayout(mActivity.enroll_condition!!)
        )
    }

    /**
     * The QR code's qr_code text is parsed as a Uri and passed to ImageUtils together with the
     * bitmap. Both lateinit fields throw if this runs before setQrcode and the dialog's save
     * callback.
     */
    private fun saveQrcodeToGallery() {
        ImageUtils.saveImageToGallery(
            context2, mQrCodeBitmap, Uri.parse(mQrcode.qr_code)
        )
    }

    /**
     * Missing Int and Boolean keys read back as 0 and false, so an absent argument is treated the
     * same as having no course, onboard or path context.
     */
    fun getArgs() {
        arguments?.let {
            activityId = it.getInt(ARGS_ACTIVITY_ID)
            courseId = it.getInt(ARGS_COURSE_ID)
            courseSectionId = it.getInt(ARGS_COURSE_SECTION_ID)
            onboardId = it.getInt(ARGS_ONBOARD_ID)
            onboardSectionId = it.getInt(ARGS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(ARGS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(ARGS_LEARNINGPATH_SECTION_ID)
            isFromSchedule = it.getBoolean(ARGS_IS_FROM_SCHEDULE)

            var type = object : TypeToken<ArrayList<SchedulePath?>?>() {}.type
            val jsonSchedule = it.getString(ARGS_SCHEDULE_PATH_LIST)
            // An empty or missing string, or JSON that Gson parses to null, both end as an empty
            // list, so schedulePathList is never null.
            schedulePathList = (if (!jsonSchedule.isNullOrEmpty()) Gson().fromJson(
                jsonSchedule, type
            ) else null) ?: arrayListOf()

            learningPathType = it.getInt(ARGS_LEARNINGPATH_TYPE)
            learningPathExternalCode = it.getString(ARGS_LEARNINGPATH_EXTERNAL_CODE) ?: ""
            slotId = it.getInt(ARGS_SLOT_ID)
            // API 33 and later use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a value of another type gives null rather than a crash.
            challengeDetail = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getParcelable(
                    ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java
                )

                else -> it.getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }

            type = object : TypeToken<ArrayList<NewCompetency?>?>() {}.type
            val competencyJson = it.getString(ARGS_COMPETENCY)
            // Unlike the schedule list, competencyList and courseSection stay null when absent and
            // are passed on as null.
            competencyList =
                if (!competencyJson.isNullOrEmpty()) Gson().fromJson(competencyJson, type) else null

            type = object : TypeToken<ArrayList<Material>?>() {}.type
            val courseSectionJson = it.getString(EXTRAS_COURSE_SECTION)
            courseSection =
                if (!courseSectionJson.isNullOrEmpty()) Gson().fromJson(courseSectionJson, type)
                else null
        }
    }

    /**
     * Home triggers back on the host, but the method still returns the superclass result rather
     * than reporting the item as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * isStandAlone becomes true only when all six course, onboard and learning path ids are zero,
     * and nothing here sets it back to false. For example, courseId 0 with learningPathId 4 leaves
     * it false.
     */
    fun setAdapter() {
        if (courseId == 0 && courseSectionId == 0 && onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0) {
            isStandAlone = true
        }

        adapter.apply {
            setAdapter(
                context2,
                mDataManager,
                mActivity,
                mBaseCheckList,
                mInformation,
                mPublicRequest,
                courseId,
                courseSectionId,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                challengeDetail,
                competencyList,
                isFromSchedule,
                isStandAlone
            )
            // The fragment fills four of the five listener slots; the playlist listener is the
            // host activity captured in onAttach.
            setClickListener(
                this@ActivityEnrollFragment,
                this@ActivityEnrollFragment,
                this@ActivityEnrollFragment,
                addToPlaylistListener,
                this@ActivityEnrollFragment
            )
        }
    }

    // Shows the congratulation dialog once, when the last slot of the last section is reached
    private fun showPopupDialog() {
        // Any missing piece returns without a dialog: no section list, a section or slot id not
        // found, or no slot list. Example: section ids [10, 11, 12] with courseSectionId 12 give
        // index 2, the last; slot ids [4, 5] with slotId 5 give index 1, the last, so the dialog
        // shows.
        if (courseSectionId != 0 && slotId != 0) {
            val courseSection = courseSection ?: return

            val currentSection = courseSection.find { it.id == courseSectionId } ?: return
            val currentSectionIndex = courseSection.indexOf(currentSection)

            val section = courseSection.getOrNull(currentSectionIndex) ?: return
            val slotList = section.slot_list ?: return

            val currentSlot = slotList.find { it.id == slotId } ?: return
            val currentSlotIndex = slotList.indexOf(currentSlot)

            if (currentSlotIndex == slotList.lastIndex && currentSectionIndex == courseSection.lastIndex) {
                if (!isDialogShow) {
                    isDialogShow = true
                    // The fragment is this dialog's listener, so its confirm button lands in
                    // onDialogAlertNewConfirmButtonClicked.
                    DialogNewAlertCustom2(mDataManager.getDict("congratulations"),
                        mDataManager.getDict("you_have_finished_last_material"),
                        mDataManager.getDict("back_to_curriculum"),
                        mDataManager.getDict("cancel"),
                        this,
                        null,
                        false
                    ).show(parentFragmentManager, DialogNewAlertCustom2::class.java.name)
                }
            }
        }
    }

    /**
     * The bottom bar views are looked up in the host activity's layout, not in this fragment's
     * binding. If an id is missing, findViewById returns null and the cast throws.
     * setViewColor(DataManager) and setProgressDialog below are the view callbacks that assign the
     * data manager and the progress dialog.
     */
    override fun bindUI() {
        layoutBottom = context2.findViewById<View>(R.id.layout_bottom) as LinearLayout
        tvNameBottom = context2.findViewById<View>(R.id.tv_name_bottom) as TextViewCustom
        btnBottom = context2.findViewById<View>(R.id.btn_bottom) as ButtonCustom

        layoutBottomSchedule =
            context2.findViewById<View>(R.id.layout_bottom_schedule) as LinearLayout
        tvNameBottomSchedule =
            context2.findViewById<View>(R.id.tv_name_bottom_schedule) as TextViewCustom
        iconNextSchedule = context2.findViewById<View>(R.id.icon_next_schedule) as ImageView
        iconBackSchedule = context2.findViewById<View>(R.id.icon_back_schedule) as ImageView

        presenter.setViewColor()
        presenter.setProgressDialog()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        // Switches the same loading view to its content state rather than hiding a separate view.
        binding.loadingView.showContent()
    }

    /**
     * Does nothing when the network check fails. Branches are tried in order, so an onboard id
     * wins over a learning path id when both are set. Example: onboardId 3 with courseId 0 calls
     * callOnboardActivity; learningPathId 5 with courseId 8 calls callLearningPathCourseActivity;
     * courseId 8 alone falls through to callCourseActivity.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            when {
                // In the standalone case the section and slot ids are ignored and only activityId
                // is sent.
                courseId == 0 && onboardId == 0 && learningPathId == 0 -> {
                    presenter.callActivity(activityId)
                }

                onboardId != 0 && courseId != 0 -> {
                    presenter.callOnboardCourseActivity(
                        onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId
                    )
                }

                onboardId != 0 && courseId == 0 -> {
                    presenter.callOnboardActivity(onboardId, onboardSectionId, slotId, activityId)
                }

                learningPathId != 0 && courseId != 0 -> {
                    presenter.callLearningPathCourseActivity(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId
                    )
                }

                learningPathId != 0 && courseId == 0 -> {
                    presenter.callLearningPathActivity(
                        learningPathId, learningPathSectionId, learningPathType, slotId, activityId
                    )
                }

                else -> presenter.callCourseActivity(
                    courseId, courseSectionId, slotId, activityId
                )
            }
        }
    }

    /**
     * Collection runs only while the fragment is at least STARTED; it stops below that state and
     * starts again on return. Each emitted achievement list shows one ChallengeModalDialog on the
     * child fragment manager.
     */
    override fun loadObserveData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                gamificationViewModel.challengeList.collect {
                    ChallengeModalDialog(ChallengeDetailDialogStyle.Achieve,
                        dict.getDict("challenge_complete_msg"),
                        dict.getDict("challenge_complete_desc"),
                        dict.getDict("see_detail"),
                        dict.getDict("yeah_got_it"),
                        achieveList = it,
                        onChallengeClickListener = object : OnChallengeClickListener {
                            // Reads mActivity, so it relies on setActivityEnroll having stored it.
                            // A missing content type code is sent as an empty string.
                            override fun onSeeDetail() {
                                ChallengeDetailActivity.navigate(
                                    requireActivity(), mActivity.content_type?.external_code ?: "",
                                    mActivity.id
                                )
                            }

                            override fun onGotItClicked() {}
                        }).show(childFragmentManager, ChallengeModalDialog::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Only stores the data manager that later calls depend on; nothing else happens here.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun setProgressDialog() {
        this.mDialogProgressCustom = DialogProgressCustom(context2)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * Logs the message, which becomes the text null when the throwable has none, then lets
     * ServiceResult handle the response shown to the user.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    /**
     * Entry point for loaded data. It stores the results, then builds the adapter, the list and
     * the bottom bar in that order: setRecyclerView attaches the adapter that setAdapter has
     * filled, and setBottomLayout reads mActivity.
     */
    override fun setActivityEnroll(
        mActivity: Activity,
        mBaseCheckList: BaseCheckList,
        mInformation: Information,
        mPublicRequest: PublicRequest?,
        challengeDetail: ChallengeDetailSummaryModel?
    ) {
        this.mActivity = mActivity
        this.mBaseCheckList = mBaseCheckList
        this.mInformation = mInformation
        this.challengeDetail = challengeDetail
        this.mPublicRequest = mPublicRequest
        // The completion check runs only when the onboard, learning path and course ids are all
        // non-zero. The popup itself also needs courseSectionId and slotId.
        if (onboardId != 0 && learningPathId != 0 && courseId != 0) {
            val status = mActivity.transaction?.progress?.status

            if (status != null && status == TransactionStatus.COMPLETED.code) {
                showPopupDialog()
            }
        }
        setAdapter()
        setRecyclerView()
        presenter.setBottomLayout()
        // When gamification is on, the challenge summary is fetched for the learning path if an
        // external code was passed, otherwise for the activity. For example, with no code,
        // activity 42 is queried with its own content type code, or an empty string if it has
        // none. Results come back through the flow collected in loadObserveData.
        if (pref.getGamificationIsEnable) {
            PathwayContentModel(
                if (learningPathExternalCode != "") learningPathId else mActivity.id,
                if (learningPathExternalCode != "") learningPathExternalCode else mActivity.content_type?.external_code
                    ?: ""
            ).run {
                gamificationViewModel.input.fetchChallengeSummary(contentCode, contentId)
            }
        }
    }

    /**
     * Fills the bottom bar's name and button from mActivity and mDataManager, with this fragment
     * passed as the click listener.
     */
    override fun setBottomLayout() {
        setActivityStartLearningBottomLayout(
            tvNameBottom, btnBottom, mActivity, mDataManager, this
        )
    }

    /**
     * Keeps the QR code so a later save can use its qr_code value. Saving starts from the dialog
     * through onDialogSaveQRcodeButtonClicked.
     */
    override fun setQrcode(mQrcode: BaseQrCode) {
        this.mQrcode = mQrcode
        val dialogQRCodeCustom = DialogQRCodeCustom(mQrcode, this)
        dialogQRCodeCustom.show(
            childFragmentManager, DialogQRCodeCustom::class.java.name
        )
    }

    /**
     * Inside a learning path, the prerequisite screen gets the path, section, slot, type and
     * schedule list. Otherwise it gets only the activity id and the fixed content type string.
     */
    override fun onDependencyClicked() {
        if (learningPathId != 0) {
            PrerequisiteActivity.startActivity(
                context2,
                learningPathId = learningPathId,
                contentId = activityId,
                learningPathSectionId = learningPathSectionId,
                slotId = slotId,
                learningPathType = learningPathType, contentType = "activity.activity",
                schedulePathList = schedulePathList
            )
        } else {
            PrerequisiteActivity.startActivity(
                context2, contentId = activityId, contentType = "activity.activity"
            )
        }
    }

    /**
     * Returns without action when the enroll condition has no checklist id. Otherwise it opens
     * that checklist's detail, as if its see-detail item had been clicked.
     */
    override fun onStartLearningButtonClicked() {
        onSeeDetailItemClicked(mActivity.enroll_condition?.checklist_id?.toInt() ?: return)
    }

    /**
     * Uses the same branch order as loadData to pick the presenter call, adding the checklist id,
     * and does nothing offline. setQrcode is the view callback that takes a QR code.
     */
    override fun onQrcodeItemClicked(mChecklist: CheckList) {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            when {
                courseId == 0 && onboardId == 0 && learningPathId == 0 -> {
                    presenter.callChecklistQrcode(activityId, mChecklist.id)
                }

                onboardId != 0 && courseId != 0 -> {
                    presenter.callOnboardCourseChecklistQrcode(
                        onboardId,
                        onboardSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId,
                        mChecklist.id
                    )
                }

                onboardId != 0 && courseId == 0 -> {
                    presenter.callOnboardChecklistQrcode(
                        onboardId, onboardSectionId, slotId, activityId, mChecklist.id
                    )
                }

                learningPathId != 0 && courseId != 0 -> {
                    presenter.callLearningPathCourseChecklistQrcode(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId,
                        mChecklist.id
                    )
                }

                learningPathId != 0 && courseId == 0 -> {
                    presenter.callLearningPathChecklistQrcode(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        slotId,
                        activityId,
                        mChecklist.id
                    )
                }

                else -> presenter.callCourseChecklistQrcode(
                    courseId, courseSectionId, activityId, slotId, mChecklist.id
                )
            }
        }
    }

    /**
     * Passes every context id so the detail screen stays within the same course, onboard or
     * learning path; zeros stand for absent contexts.
     */
    override fun onSeeDetailItemClicked(checklistId: Int) {
        CheckListDetailActivity.startActivity(
            context2,
            mActivity,
            checklistId,
            activityId,
            courseId,
            courseSectionId,
            slotId,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType
        )
    }

    override fun onInspectorItemClicked(mChecklist: CheckList) {
        // Opens the inspector list scoped to this activity, the tapped checklist and the current
        // slot.
        InspectorListActivity.startActivity(context2, activityId, mChecklist.id, slotId)
    }


    override fun onDialogCancelButtonClicked() {
        Logger.instance.d("Cancel")

    }

    /**
     * Missing content type or transaction ids are sent as 0. The host activity is finished right
     * after the cancel call starts, and the detail screen is then reopened. It gets only the
     * activity id when neither onboard nor learning path is set, even if courseId is non-zero.
     */
    override fun onDialogCancelOkButtonClicked(message: String) {
        val cancelRequest = CancelContentRequest(
            reason = message,
            contentId = mActivity.id,
            contentTypeId = mActivity.content_type?.id ?: 0,
            transactionId = mActivity.transaction?.id ?: 0
        )

        presenter.callActivityCancelContent(
            activityId = mActivity.id, cancelContentRequest = cancelRequest
        )

        context2.finish()
        if (onboardId == 0 && learningPathId == 0) {
            ActivityDetailActivity.startActivity(context2, activityId)
        } else {
            ActivityDetailActivity.startActivity(
                context2,
                activityId,
                courseId,
                courseSectionId,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                isFromSchedule
            )
        }
    }


    override fun onCancelContentClicked() {
        // Checks context first so the dialog is not shown once the fragment has detached. A null
        // activity name becomes empty.
        if (context != null) {
            val dialog = DialogCancelContentCustom(mActivity.name.orEmpty(), this)

            dialog.show(parentFragmentManager, DialogCancelContentCustom::class.java.name)
        }
    }

    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        RelatedMaterialActivity.startActivity(
            context2,
            tagItem.name,
            "tag",
            mActivity.id,
            false,
            filterData,
            tagItem.id ?: 0
        )
    }

    /**
     * Closes the host only when a course is in play. The dialog that leads here comes from
     * showPopupDialog, which already needs courseSectionId.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        if (courseId != 0) {
            context2.finish()
        }
    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }

    /**
     * Stores the bitmap first, since the save may happen later in onRequestPermissionsResult.
     * Below API 33, a missing storage permission is requested with request code 5. From API 33 the
     * save goes ahead without a request.
     */
    override fun onDialogSaveQRcodeButtonClicked(bitmap: Bitmap) {
        mQrCodeBitmap = bitmap

        if (!PermissionHelper.instance.isHaveExternalStoragePermission(context2)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    PermissionHelper.instance.storagePermissions(),
                    5
                )
            } else {
                saveQrcodeToGallery()
            }
        } else {
            saveQrcodeToGallery()
        }
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        // Opens challenge detail for the tapped item's own id and type code, not for this
        // activity's.
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Saves only for request code 5, the code used in onDialogSaveQRcodeButtonClicked, and
        // only when the first result is granted. A denial leaves the bitmap stored but unsaved.
        if (requestCode == 5) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrcodeToGallery()
            }
        }
    }

}
