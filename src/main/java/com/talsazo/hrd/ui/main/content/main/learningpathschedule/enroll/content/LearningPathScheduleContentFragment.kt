/*
 * Shows one of five views of a learning path in one RecyclerView: curriculum, survey list, info,
 * e-certificate or approval result. The view is picked by the type argument, which newInstance
 * stores and getArgs reads back. The fragment is the view of LearningPathScheduleContentPresenter.
 * bindUI gets the data manager and progress dialog ready, loadData issues the one request for the
 * chosen type, and set* callbacks store the reply and rebuild the adapter and layout. Every
 * adapter and dialog click comes back here and becomes a presenter call, a dialog or an activity
 * launch. An isUpdate flag makes onResume reload once after each load.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import app.content.PermissionHelper

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogApproversCustom
import com.talsazo.hrd.custom.dialog.custom.DialogCancelContentCustom
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogContentDetailCustom
import com.talsazo.hrd.custom.dialog.custom.DialogNoteCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogSectionDescriptionCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.data.model.response.success.survey.mapToComplete
import com.talsazo.hrd.data.model.ui.learningrequest.mapToApprovalResultOverallStatus
import com.talsazo.hrd.data.model.ui.learningrequest.mapToProgressStep
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setImageCenterCropLoginBackground
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.image.EcertificateImageViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.LearningPathScheduleHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultOverAllAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter.ApprovalResultStatusItemAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogCommentActionLearningRequest
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModel
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleHeaderCardAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleTabAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathCenterTopViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.SurveyListItemViewHolder
import com.talsazo.hrd.ui.main.dialog.CompleteDialog
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.dialog.ExpiredDialog
import com.talsazo.hrd.ui.main.dialog.SectionAndDescDialog
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.talsazo.hrd.util.livedataevent.Event
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class implements every listener interface itself, so setAdapter can pass this one instance
 * for each click role, and each dialog reports back to it. State lives in fields: the learning
 * path, sections, slots, surveys, certificate, public request and approver pages. Presenter
 * callbacks fill these fields before setAdapter reads them.
 */
class LearningPathScheduleContentFragment : BaseFragment<ViewRecyclerviewBinding>(),
    LearningPathScheduleContentView, MaterialScheduleTabAdapter.ClickListener,
    EcertificateImageViewHolder.ClickListener, SurveyListItemViewHolder.ClickListener,
    ApprovalResultAdapter.ClickListener, ApprovalResultHeaderViewHolder.ClickListener,
    ApprovalResultViewHolder.ClickListener, DialogConfirmCustom.ClickListener,
    DialogApproversCustom.ApprovalListener, DialogNoteCustom.ClickListener,
    TagUtils.TagContentClick, LearningPathScheduleHeaderViewHolder.ClickListener,
    DialogCancelContentCustom.ClickListener,
    MaterialScheduleHeaderCardAdapter.ClickListener, SchedulePathCenterTopViewHolder.ClickListener,
    OnChallengeDetailDashboardListener, CompetencyListener {

    /**
     * These are the argument keys and content types. The TYPE_ values are compared with the type
     * argument in loadData, setAdapter, setRecyclerView, onResume and setRefreshView, so each
     * value routes to one presenter request and one adapter setup.
     */
    companion object {
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_LEARNINGPATH_EXTERNAL_CODE = "ARGS_LEARNINGPATH_EXTERNAL_CODE"
        const val ARGS_CONTENT_REQUEST_ID = "ARGS_CONTENT_REQUEST_ID"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_CHALLANGE_DETAIL = "ARGS_CHALLANGE_DETAIL"
        const val TYPE_CURRICULUM = 0
        const val TYPE_SURVEY = 1
        const val TYPE_INFO = 2
        const val TYPE_E_CERTIFICATION = 3
        const val TYPE_APPROVAL_RESULT = 4
        const val IS_TRANSACTION = "IS_TRANSACTION"
        const val ARGS_CRITERIA = "ARGS_CRITERIA"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"
        const val ARGS_IS_DISABLE_POPUP = "ARGS_IS_DISABLE_POPUP"
        /**
         * Packs every argument into a Bundle so the system can recreate the fragment and getArgs
         * can read the values back. The two nullable flags are stored only when non-null; a null
         * leaves the key out, and getArgs then falls back to false. The competency list travels as
         * Gson JSON text, not as a Parcelable. Gson writes a null list as the text null.
         */
        fun newInstance(
            learningPathId: Int = 0,
            learningPathType: Int,
            learningPathExternalCode: String,
            contentRequestId: Int = 0,
            type: Int,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
            isTransaction: Boolean? = false,
            isDisablePopUp : Boolean? = false

            ): LearningPathScheduleContentFragment {
            val cls = LearningPathScheduleContentFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            bundle.putInt(ARGS_CONTENT_REQUEST_ID, contentRequestId)
            bundle.putInt(ARGS_TYPE, type)
            bundle.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            bundle.putString(ARGS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
            isTransaction?.let { bundle.putBoolean(IS_TRANSACTION, it) }
            isDisablePopUp?.let { bundle.putBoolean(ARGS_IS_DISABLE_POPUP, it) }
            bundle.putParcelable(ARGS_CHALLANGE_DETAIL, challengeDetail)
            bundle.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))


            cls.arguments = bundle
            return cls
        }
    }

    /**
     * Notified of tab changes in onTabScheduleOverviewClicked; the ?. call skips it while it is
     * null.
     */
    private var changeTabListener: ListenerUtils.LearningPathChangeTabView? = null
    /**
     * Taken from the host activity in onAttach and handed to the adapter on every setAdapter call.
     */
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    lateinit var presenter: LearningPathScheduleContentPresenter
    private var learningPathId: Int = 0
    private var learningPathType: Int = 0
    private var contentRequestId: Int = 0
    private var type = 0
    /**
     * Layout mode of the curriculum list. Tabs 1 and 2 set it to 0 and 1, and
     * setLearningPathEnroll overwrites it with the value it receives.
     */
    private var pathViewType: Int = 0

    lateinit var adapter: LearningPathScheduleContentAdapter
    lateinit var mLearningPath: LearningPath
    private lateinit var mSection: ArrayList<Material>
    /**
     * Holds only the schedule entries whose type is slot, rebuilt from schedulePathList on every
     * setLearningPathEnroll. It is the list handed to material playback and to the section
     * dialogs.
     */
    private val mSlotList = ArrayList<SchedulePath>()
    private lateinit var schedulePathList: ArrayList<SchedulePath>
    private lateinit var mSurveyList: ArrayList<SurveySlot>
    private var mEcertificate: Ecertificate? = null
    private var mPublicRequest: PublicRequest? = null
    /**
     * Assigned only in setViewColor. loadData, setAdapter, the error alerts and most dialogs read
     * it, so that callback has to run before any of them.
     */
    private lateinit var mDataManager: DataManager
    private var floatBtnChangePathStyle: ImageView? = null

    /**
     * Certificate image kept for the save and share actions. While it is null, those actions do
     * nothing.
     */
    private var imageBitmap: Bitmap? = null
    /**
     * Current curriculum tab. Tab 0 uses the overview background and reloads the path; tabs 1 and
     * 2 pick a layout mode. The background choice, the adapter and the reload in onResume all read
     * this value.
     */
    private var selectedTab = 0

    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var mDialogApproversCustom: DialogApproversCustom
    private val mApproversList = ArrayList<Profile?>()
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Set when survey, certificate or curriculum data arrives, and cleared by onResume after it
     * sends the request again. The result is one refresh per load each time the screen resumes.
     */
    private var isUpdate = false
    private var mCriteriaPoint = 0
    private var isTransaction = false
    private var isDisablePopup = false
    private var learningPathExternalCode = ""
    private var competencyList: ArrayList<NewCompetency>? = null
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    private val filterData = hashMapOf<String, Any?>()
    /**
     * Koin sharedViewModel scopes this to the host activity. This fragment posts updateEvent to it
     * and observes updateStatusSuccess from it, so other fragments of the same activity see the
     * same instance.
     */
    private val viewModel: PathwayDetailViewModel by sharedViewModel()
    /**
     * Scoped to this fragment through Koin viewModel. It is internal, as dict is, so other classes
     * in the same module can reach it.
     */
    internal val gamificationViewModel: GamificationViewModel by viewModel()
    private val pref: ConfigStore by inject()
    internal val dict: Dictionary by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    /**
     * Reads back what newInstance stored; missing ints default to 0 and missing flags to false. It
     * must run before loadData, because the type field set here decides which request is made.
     */
    fun getArgs() {
        arguments?.let {
            isTransaction = it.getBoolean(IS_TRANSACTION, false)
            isDisablePopup = it.getBoolean(ARGS_IS_DISABLE_POPUP, false)
            learningPathId = it.getInt(ARGS_LEARNINGPATH_ID)
            learningPathType = it.getInt(ARGS_LEARNINGPATH_TYPE)
            learningPathExternalCode = it.getString(ARGS_LEARNINGPATH_EXTERNAL_CODE).orEmpty()
            contentRequestId = it.getInt(ARGS_CONTENT_REQUEST_ID)
            type = it.getInt(ARGS_TYPE)
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with as?, so a value of another class becomes null instead of throwing.
            challengeDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGS_CHALLANGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                it.getParcelable<Parcelable>(ARGS_CHALLANGE_DETAIL) as? ChallengeDetailSummaryModel
            }

            // This local type shadows the type field only inside this block; it is the Gson target
            // for the competency JSON.
            val type = object : TypeToken<ArrayList<NewCompetency>>() {}.type
            val criteriaString = it.getString(ARGS_COMPETENCY)
            // An absent or empty string gives null. Otherwise Gson rebuilds the list, and the
            // stored text null also comes back as null.
            competencyList = if (!criteriaString.isNullOrEmpty()) {
                Gson().fromJson(criteriaString, type)
            } else {
                null
            }
        }
    }

    /**
     * Injection comes first because presenter is a lateinit field used on the next line. Arguments
     * are read here, before the view exists, so bindUI already knows the type. Observers are
     * registered once per fragment instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
        observer()
        loadObserveData()
    }

    /**
     * Loading starts only here, once binding exists, because the set* callbacks write into binding
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The presenter calls come before loadData. loadData checks the network with mDataManager, and
     * the set* callbacks use the progress dialog and the data manager.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()

        // context is used as an Activity throughout this class. The floating button is looked up
        // in that activity's layout and stays null if the layout lacks it.
        floatBtnChangePathStyle = context.findViewById(R.id.floatBtnChangePathStyle)

        loadData()
    }

    /*
    * Observer livedata
    * */
    override fun observer() {
        // A status change posted to the shared view model reloads through setRefreshView; for
        // approval results, that restarts the host activity.
        observe(viewModel.updateStatusSuccess) {
            setRefreshView()
        }
    }

    override fun loadObserveData() {
        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // the collection when it drops below. Every completed-challenge list opens the challenge
        // modal, whose buttons call updateData, which reads mLearningPath and mDataManager.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LearningPathScheduleContentChallengeObserver(this@LearningPathScheduleContentFragment).observeChallenges()
            }
        }
    }

    // Reloads the challenge detail of this learning path
    internal fun updateData() {
        // A learning path without a content type sends an empty external code.
        viewModel.input.fetchChallengeDetail(
            mDataManager.getCSRFToken(),
            mLearningPath.content_type?.external_code.orEmpty(),
            mLearningPath.id
        )
    }

    /**
     * Nothing is requested when the network check fails. Each known type issues exactly one
     * presenter request, and a type outside 0 to 4 issues none.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when (type) {
                TYPE_INFO -> {
                    presenter.callLearningPathDetail(learningPathId, learningPathType)
                }
                TYPE_APPROVAL_RESULT -> {
                    presenter.callPublicRequestDetail(contentRequestId)
                }
                TYPE_E_CERTIFICATION -> {
                    presenter.callLearningPathEcertificate(learningPathId)
                }
                TYPE_SURVEY -> {
                    presenter.callLearningPathScheduleSurveyList(learningPathId)
                }
                TYPE_CURRICULUM -> {
                    presenter.callLearningPath(learningPathId, false)
                }
            }
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * The message is logged, then ServiceResult handles the throwable for display. A null message
     * is logged as the text null.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    /**
     * ServiceResult turns the response code into an alert using mDataManager, so setViewColor must
     * have run before this.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    /**
     * The whole method is skipped when the disable-popup argument is true, including the stamp
     * request. The dialog's challenge action runs callGamification, which reads mLearningPath, so
     * a learning path must already be loaded.
     */
    override fun showPopupCongrats(transactionID: Int) {
        if (!isDisablePopup) {
            CongratsDialog(
                page = CongratsDialog.PAGE.PATHWAY_COMPLETE,
                eventToChallengeClicked = {
                    callGamification()
                }
            ).show(
                parentFragmentManager,
                CongratsDialog::class.java.name
            )
            presenter.callStampDisplay(transactionID)
        }

    }


    /**
     * Stores the given data manager; this is the only assignment of mDataManager.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * Must run before showDialogProgress or hideDialogProgress, which both use this lateinit
     * dialog.
     */
    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * Opens the request form with the given ids and the domestic and overseas location lists.
     * These are the same three ids that onFormButtonClicked passes to callLocation.
     */
    override fun setDataForm(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        mLocationDomestic: ArrayList<Location>,
        mLocationOverseas: ArrayList<Location>
    ) {
        RequestFormActivity.startActivity(
            context,
            contentRequestId,
            requestFormId,
            requestSectionId,
            mLocationDomestic,
            mLocationOverseas
        )
    }

    /**
     * Handles one page of approvers for a progress step, and page_next picks the mode. On page 1
     * the list is cleared, then the dialog is filled and shown. On later pages the new approvers
     * are appended and the dialog gets the whole list. Example: 10 approvers on page 1 show 10;
     * onLoadMore for page 2 with 10 more passes all 20.
     */
    override fun setDataProgressStepAccountDetail(
        mBaseResponseList: BaseResponseList,
        progressStepId: Int
    ) {
        this.mBaseResponseList = mBaseResponseList
        if (page_next == 1) {
            mApproversList.clear()
        }
        // results is wrapped in a JSONArray and serialised again, so Gson can map it to Profile
        // objects.
        val type = object : TypeToken<ArrayList<Profile>>() {}.type
        val approvers: ArrayList<Profile> =
            Gson().fromJson(JSONArray(mBaseResponseList.results).toString(), type)
        mApproversList.addAll(approvers)
        if (page_next == 1) {
            // The dialog is the lateinit instance created in onApproversDetailClicked, which also
            // resets page_next to 1.
            mDialogApproversCustom.setAdapter(mApproversList, mBaseResponseList)
            mDialogApproversCustom.setRecyclerView()
            mDialogApproversCustom.show(
                parentFragmentManager,
                DialogApproversCustom::class.java.name
            )
        } else {
            mDialogApproversCustom.onLoadMoreSuccess(mApproversList, mBaseResponseList)

        }
    }

    /**
     * Only request codes 103 and 999 with RESULT_OK refresh, and only once mDataManager is set. A
     * result that arrives before setViewColor is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 || requestCode == 999) {
            if (resultCode == Activity.RESULT_OK && this::mDataManager.isInitialized) {
                setRefreshView()
            }
        }
    }

    /**
     * The home button goes back through the activity, and the item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            context.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the curriculum data, rebuilds mSlotList, sets the background for the current tab,
     * then rebuilds the list. Reloads from onResume and from tab 0 also end up here, so isUpdate
     * is set again after every load.
     */
    override fun setLearningPathEnroll(
        mLearningPath: LearningPath,
        mSection: ArrayList<Material>,
        schedulePathList: ArrayList<SchedulePath>,
        pathViewType: Int
    ) {
        if (!isUpdate) {
            isUpdate = true
        }
        this.mLearningPath = mLearningPath
        this.mSection = mSection
        this.schedulePathList = schedulePathList
        this.pathViewType = pathViewType

        // Clearing first keeps repeated loads from doubling the slots; entries of any other type
        // are left out.
        mSlotList.clear()
        for (slot in schedulePathList.filter { it.type == "slot" }) {
            mSlotList.add(slot)
        }

        // Tab 0 uses the overview colour. Tabs 1 and 2 use the background image when one is set,
        // otherwise the plain background colour. Example: tab 2 with an empty background_image
        // falls back to background_color.
        if (selectedTab == 0) {
            binding.viewRecyclerviewRootView.setBackgroundColorExt(
                mLearningPath.theme_config?.config?.overview_background_color ?: ""
            )
        } else {
            if (mLearningPath.theme_config?.config?.background_image.isNullOrEmpty()) {
                binding.viewRecyclerviewRootView.setBackgroundColorExt(
                    mLearningPath.theme_config?.config?.background_color ?: ""
                )
            } else {
                binding.viewRecyclerviewRootView.setImageCenterCropLoginBackground(
                    mLearningPath.theme_config?.config?.background_image ?: ""
                )
            }
        }

        setAdapter()
        setRecyclerView()
    }

    override fun setLearningPathInfo(mLearningPath: LearningPath) {
        this.mLearningPath = mLearningPath
        setAdapter()
        setRecyclerView()
    }

    override fun setSurveyList(mSurveyList: SurveyList) {
        if (!isUpdate) {
            isUpdate = true
        }

        // Open surveys come first, then history entries converted with mapToComplete; a null
        // history list adds nothing. Example: 2 open and 3 past surveys give 5 rows, and the last
        // 3 come from history.
        val newSlotList = ArrayList<SurveySlot>().apply {
            addAll(mSurveyList.survey_list)
            addAll(mSurveyList.survey_history_list?.map { it.mapToComplete() }.orEmpty())
        }

        this.mSurveyList = newSlotList

        setAdapter()
        setRecyclerView()
    }

    override fun setEcertificate(mEcertificate: Ecertificate, imageBitmap: Bitmap?) {
        // setAdapter reads the certificate with !!, so it is stored here before that call. The
        // bitmap is what onShareButtonClicked saves and setShareImageIntent shares.
        this.mEcertificate = mEcertificate
        this.imageBitmap = imageBitmap
        setAdapter()
        setRecyclerView()
        if (!isUpdate) {
            isUpdate = true
        }
    }

    override fun setApprovalResult(mPublicRequest: PublicRequest) {
        // setAdapter reads mPublicRequest with !!, so it is stored here before that call.
        this.mPublicRequest = mPublicRequest
        setAdapter()
        setRecyclerView()
    }

    /**
     * Built on first use, which is setAdapter for approval results. Cancel opens a comment dialog,
     * then sends contentRequestId and the entered message to the shared view model. Tapping the
     * request itself does nothing.
     */
    private val approvalResultOverAllAdapter by lazy {
        ApprovalResultOverAllAdapter(
            pref,
            dict,
            isRequester = true,
            onCancelRequestClicked = {
                DialogCommentActionLearningRequest(
                    DialogCommentActionLearningRequest.Action.USER_CANCEL
                ) { message ->
                    viewModel.input.cancelContentRequest(contentRequestId, -1, message)
                }.show(parentFragmentManager, DialogCommentActionLearningRequest::class.java.name)
            },
            onLearningRequestClicked = {}
        )
    }
    /**
     * Its constructor values are read only once, on first access in setAdapter, after
     * setApprovalResult has stored mPublicRequest. The index argument is the last step index: 2
     * for three steps, -1 for an empty list and 0 for a null list. Only the info icon does
     * anything; it opens the approvers of that step.
     */
    private val approvalResultStatusItemAdapter by lazy {
        ApprovalResultStatusItemAdapter(
            mPublicRequest?.status_label.orEmpty(),
            pref,
            dict,
            mPublicRequest?.progress?.progress_step_list?.lastIndex ?: 0,
            onApproveClicked = {},
            onRejectClicked = {},
            onIconInfoClicked = {
                onApproversDetailClicked(it)
            }
        )
    }

    /**
     * Page of the approver list being loaded. It starts at 1, and setDataProgressStepAccountDetail
     * reads it to choose between showing the dialog and appending to it.
     */
    private var page_next = 1
    /**
     * Each tap on a step's info icon creates a fresh dialog and resets paging to page 1.
     */
    override fun onApproversDetailClicked(progressStep: Int) {
        page_next = 1
        mDialogApproversCustom = DialogApproversCustom(progressStep, this)
        presenter.callApproverDetail(
            publicRequestId = contentRequestId,
            progressStepId = progressStep,
            page_next = page_next
        )
    }

    /**
     * The approver dialog calls this for later pages. Storing the page first makes the response
     * append instead of rebuilding the dialog.
     */
    override fun onLoadMore(page_next: Int, progressStepId: Int) {
        this.page_next = page_next
        presenter.callApproverDetail(
            publicRequestId = contentRequestId,
            progressStepId = progressStepId,
            page_next = page_next
        )
    }

    /**
     * Approval results show the overall status row first, then one row per progress step.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            approvalResultOverAllAdapter,
            approvalResultStatusItemAdapter
        )
    }

    /**
     * A new layout manager is set on each call. Approval results use the concat adapter; every
     * other type uses the adapter field filled in setAdapter.
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        if (type == TYPE_APPROVAL_RESULT) {
            binding.rvItem.adapter = concatAdapter
        } else {
            binding.rvItem.adapter = adapter
        }
    }

    /**
     * Feeds the data stored by the matching set* callback into the adapter, then registers this
     * fragment for every click role. Each branch reads fields that must already be set: the survey
     * list, the learning path, the certificate (with !!) or the public request (with !!). A type
     * outside 0 to 4 only registers listeners.
     */
    fun setAdapter() {
        when (type) {
            TYPE_SURVEY -> {
                adapter.setAdapterSurvey(context, mDataManager, mSurveyList)
            }
            TYPE_INFO -> {
                adapter.setAdapterInfo(context, mDataManager, mLearningPath,
                    competencyList, challengeDetail
                )
            }
            TYPE_E_CERTIFICATION -> {
                adapter.setAdapterEcertificate(context, mDataManager, mEcertificate!!, imageBitmap)
            }
            TYPE_APPROVAL_RESULT -> {
                // The overall status is a one-item list. Step rows are mapped from
                // progress_step_list, and a null list submits null.
                approvalResultOverAllAdapter.submitList(listOf(mPublicRequest?.mapToApprovalResultOverallStatus()))
                adapter.setAdapterApprovalResult(context, mDataManager, mPublicRequest!!)
                approvalResultStatusItemAdapter.submitList(mPublicRequest?.progress?.progress_step_list?.map { it.mapToProgressStep() })
            }
            TYPE_CURRICULUM -> {
                // The lock layer is shown only when the isTransaction argument is true.
                binding.layoutLock.isVisible = isTransaction
                binding.btnInformation.apply {
                    setBackgroundTintListExt(mDataManager.primaryColor)
                    text = mDataManager.getDict("go_to_information")
                    // The information button signals through the view model shared with the
                    // activity; it does not act here.
                    setOnDelayClickable({
                        viewModel.updateEvent.postValue(Event(true))
                    })
                }

                // The current tab and layout mode are passed in. onTabScheduleOverviewClicked and
                // setLearningPathEnroll update them before the list is rebuilt.
                adapter.setAdapterCurriculum(
                    context,
                    mDataManager,
                    mLearningPath,
                    mSection,
                    mSlotList, schedulePathList, selectedTab, mCriteriaPoint, pathViewType,
                    this@LearningPathScheduleContentFragment,
                    this@LearningPathScheduleContentFragment
                )
            }
        }

        adapter.setClickListener(
            materialScheduleTabClickListener = this,
            ecertificateClickListener = this,
            surveyClickListener = this,
            clickAdapterListener = this,
            headerClickListener = this,
            approvalResultClickListener = this,
            tagContentClickListener = this,
            addToPlaylistListener = addToPlaylistListener,
            headerViewHolderClickListener = this@LearningPathScheduleContentFragment,
            competencyListener = this,
            challengeDetailDashboardListener = this,
            )
    }

    /**
     * Does nothing without a certificate bitmap. Otherwise ImageUtils turns the bitmap into a Uri,
     * which is offered as an image through the system share chooser.
     */
    fun setShareImageIntent() {
        imageBitmap?.let {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_STREAM, ImageUtils.getImageUri(context, it))
            share.type = "image/*"
            startActivity(Intent.createChooser(share, "Share image..."))

        }
    }

    /**
     * Only surveys whose section content type code is learning_path.learningpath open the form;
     * any other code is ignored, and a null type throws at !!. learningPathId is passed as both
     * content id and learning path id. A null slot or section id becomes 0.
     */
    override fun onSurveyIconClicked(mSurveySlot: SurveySlot) {
        val codeType = mSurveySlot.section_content_type!!.code
        when (codeType){
            "learning_path.learningpath" ->{
                context!!.run {
                    SurveyFormActivity.startActivity(
                        this as Activity,
                        surveyId = mSurveySlot.content.id,
                        contentId = learningPathId,
                        learningPathId = learningPathId,
                        contentType = "learning_path.learningpath",
                        slotId = mSurveySlot.id ?: 0,
                        learningPathType = learningPathType,
                        contentSectionId = mSurveySlot.section_content_id ?: 0
                    )
                }
            }
        }
    }

    /**
     * Picks the slot to start from among those that share the section's sort value. When
     * slot_resume_id is set and found, that slot is used; otherwise the first one is. Example:
     * sort 2 with slots 7 and 8 starts 8 when the resume id is 8, and 7 when it is 9. At least one
     * slot must share the sort, because first() throws on an empty list.
     */
    override fun onSectionDescription(data: SchedulePath, mLearningPath: LearningPath) {
        val filterSlotList =  mSlotList.filter { it.sort == data.sort }
        val slot = if (data.slot_resume_id != null){
            filterSlotList.firstOrNull {it.id == data.slot_resume_id} ?: filterSlotList.first()
        }else {
            mSlotList.filter { it.sort == data.sort }.first()
        }

        SectionAndDescDialog(
            data,
            mLearningPath
        ) {
            MaterialUtils.startLearningPathScheduleMaterial(
                requireActivity(),
                slot.slot!!,
                slot.materialId,
                mLearningPath.id,
                mLearningPath.type_learning_path ?: 0,
                mSlotList,
                null,
                learningPathExternalCode = mLearningPath.content_type?.external_code ?: ""
            )

        }.show(parentFragmentManager, ConfirmDialog::class.java.name)
    }

    /**
     * Uses the same code filter as onSurveyIconClicked, but opens the survey detail instead of the
     * form.
     */
    override fun onSurveyItemClicked(mSurveySlot: SurveySlot) {
        if (mSurveySlot.section_content_type!!.code == "learning_path.learningpath") {
            context!!.run {
                SurveyDetailActivity.startActivity(
                    activity = this as Activity,
                    surveyId = mSurveySlot.content.id,
                    contentId = learningPathId,
                    learningPathId = learningPathId,
                    learningPathType = learningPathType,
                    contentSectionId = mSurveySlot.section_content_id ?: 0,
                    contentType = "learning_path.learningpath",
                    slotId = mSurveySlot.id ?: 0,
                )
            }
        }
    }

    /**
     * Approve and reject use the same note dialog. The type passed here, 0 for approve and 1 for
     * reject, comes back in onDialogNoteConfirmButtonClicked and selects the step action.
     */
    override fun onApproveButtonClicked(requestId: Int, contentCode: String) {
        val fragment = DialogNoteCustom(
            type = 0,
            requestId = requestId,
            contentCode = contentCode,
            clickListener = this,
        )
        fragment.show(childFragmentManager, DialogNoteCustom::class.java.name)
    }

    /**
     * Types 0 and 1 match the approve and reject dialogs; any other type sends nothing.
     */
    override fun onDialogNoteConfirmButtonClicked(type: Int, requestId: Int, message: String) {
        when (type) {
            0 -> {
                presenter.callStepAction(requestId, 30, message)
            }
            1 -> {
                presenter.callStepAction(requestId, -3, message)
            }
        }
    }

    override fun onRejectButtonClicked(requestId: Int, contentCode: String) {
        val fragment = DialogNoteCustom(
            type = 1,
            requestId = requestId,
            contentCode = contentCode,
            clickListener = this,

            )
        fragment.show(childFragmentManager, DialogNoteCustom::class.java.name)
    }

    /**
     * Confirm dialog type 5 is matched in onDialogOkButtonClicked, which sends the cancel request.
     */
    override fun onCancelRequestButtonClicked() {
        DialogConfirmCustom(
            type = 5,
            clickListener = this,
        ).show(parentFragmentManager, DialogConfirmCustom::class.java.name)
    }

    /**
     * Skipped when the fragment has no context. Otherwise the dialog shows the learning path name
     * and reports back through this fragment's cancel callbacks.
     */
    override fun onCancelContentClicked() {
        if (context != null) {
            val fragment = DialogCancelContentCustom(
                mLearningPath.name.orEmpty(),
                this
            )
            fragment.show(parentFragmentManager, DialogCancelContentCustom::class.java.name)
        }
    }

    /**
     * Dismissing the cancel dialog needs no action here.
     */
    override fun onDialogCancelButtonClicked() {

    }

    /**
     * Sends the cancellation with the entered message, the content type id and the transaction id;
     * either id becomes 0 when missing. It then closes the current activity and opens the pathway
     * detail for learningPathId.
     */
    override fun onDialogCancelOkButtonClicked(message: String) {
        presenter.callLearningPathCancelContent(
            learningPathId = mLearningPath.id,
            learningPathType = learningPathType,
            contentCancelRequest = CancelContentRequest(
                content = message,
                userId = mLearningPath.id,
                contentTypeId = mLearningPath.content_type?.id ?: 0,
                id = mLearningPath.transaction?.id ?: 0
            )
        )
        context.finish()
        PathwayDetailActivity.startActivity(context, learningPathId)
    }

    /**
     * Only type 5, the dialog from onCancelRequestButtonClicked, has an action.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when (type) {
            5 -> {
                presenter.callCancelRequest(contentRequestId)
            }
        }
    }

    override fun onFormButtonClicked(contentRequestId: Int, requestFormId: Int, requestSectionId: Int) {
        presenter.callLocation(contentRequestId, requestFormId, requestSectionId)
    }

    /**
     * These events have no action on this screen.
     */
    override fun onMyMaterialClick(type: Int, contentType: String) {
    }

    override fun onPreviewClicked() {
    }

    /**
     * Opens related material for this tag, relative to the current learning path. A null tag id
     * becomes 0, and filterData is passed as it stands.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        RelatedMaterialActivity.startActivity(
            context,
            tagItem.name,
            "tag",
            mLearningPath.id,
            false,
            filterData,
            tagItem.id ?: 0
        )
    }

    override fun openDialogSectionDescription(
        mLearningPath: LearningPath,
        mSchedulePath: SchedulePath,
        isGird: Boolean?
    ) {
        // The isGird flag is passed through unchanged to the description dialog.
        DialogSectionDescriptionCustom(
            mSchedulePath,
            mLearningPath,
            isGird = isGird,
        ).show(childFragmentManager, DialogSectionDescriptionCustom::class.java.name)
    }

    override fun openDialogSectionDescriptionWithSlotList(
        mLearningPath: LearningPath,
        mSchedulePath: SchedulePath,
        mSlotList: ArrayList<SchedulePath>
    ) {
        // This variant also receives the slot list and shows DialogContentDetailCustom instead.
        DialogContentDetailCustom(
            mSchedulePath = mSchedulePath,
            mLearningPath = mLearningPath,
            mSlotList = mSlotList
        ).show(childFragmentManager, DialogContentDetailCustom::class.java.name)
    }


    /**
     * There are three outcomes. A completed path shows the completion dialog and starts nothing.
     * An enrol condition of expired_on shows the expiry dialog and starts nothing. Otherwise
     * playback starts from the resume slot, or from the first slot when no resume id is set. A
     * resume id with no matching slot gives null, so nothing starts.
     */
    override fun onStartLearningPath() {
        val slot = if (mLearningPath.transaction?.progress?.status_label == "completed") {
            CompleteDialog(
                textDesc = mDataManager.getDict("pathway_complete_congrats"),
                textButton = mDataManager.getDict("ok")
            ) {
                // On confirm, acceptance is sent only when is_accept_complete is false; a null
                // value sends nothing. Gamification runs either way.
                if (mLearningPath.transaction != null) {
                    val pathwayId = mLearningPath.transaction!!.progress?.is_accept_complete
                    if (pathwayId != null && !pathwayId) {
                        presenter.callLearningPathAcceptComplete(mLearningPath.id)
                    }
                }
                callGamification()


            }.show(parentFragmentManager, CompleteDialog::class.java.name)
            null
        } else if (mLearningPath.enroll_condition?.code == "expired_on") {
            // The end date is normalised with isoDateTimeFormat, converted for display and then
            // filled into the translated expiry text with String.format.
            val datetimeEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.transaction?.datetime_end)
            val title = mDataManager.getDict("pathway_expire")
            val message = String.format(
                mDataManager.getDict("pathway_expire_xx"),
                DateTimeUtils.convertDateFormatToDate(datetimeEnd)
            )
            ExpiredDialog(
                title = title,
                desc = message
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
            null
        } else {

            if (mLearningPath.transaction?.progress?.slot_resume_id != null){
                mSlotList.firstOrNull {
                    it.id == mLearningPath.transaction?.progress?.slot_resume_id
                }
            }else {
                // first() throws when mSlotList is empty, so a path without slots must not reach
                // this branch.
                mSlotList.first()
            }

        }

        // Only the resume slot or the first slot gets here, because the completed and expired
        // branches yield null.
        slot?.let {
            MaterialUtils.startLearningPathScheduleMaterial(
                requireActivity(),
                it.slot!!,
                it.materialId,
                mLearningPath.id,
                mLearningPath.type_learning_path ?: 0,
                mSlotList,
                null,
                learningPathExternalCode = mLearningPath.content_type?.external_code ?: ""
            )
        }
    }

    /**
     * Saves the certificate image to the gallery. API 33 and up saves at once without a runtime
     * request. Older versions first request storage write permission, then use MediaStore on API
     * 29 to 32 and a direct file below 29. A refusal shows a snackbar whose action opens the app
     * settings. Without a bitmap nothing is saved.
     */
    override fun onShareButtonClicked() {
        val timeStamp = System.currentTimeMillis()
        if (Build.VERSION.SDK_INT >= 33) {
            // for Android 13
            imageBitmap?.let {
                saveImage(timeStamp, it)
            }
        } else {
            // for Android 12 and lower
            val activity = requireActivity()
            activity.requestPermissions(
                PermissionHelper.instance.storageWritePermissions().toList(),
                allow = {
                    imageBitmap?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            saveImage(timeStamp, it)
                        } else {
                            saveImageLegacy(timeStamp, it)
                        }
                    }
                },
                deny = {
                    activity.showSnackBar(
                        mDataManager.getDict("android_deny_permission_storage_msg"),
                        actionText = mDataManager.getDict("android_setting_msg"),
                        action = {
                            activity.openSetting()
                        })
                }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // With request code 5 and the first permission granted, the certificate image is shared.
        if (5 == requestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Share the image once the permission is granted
            setShareImageIntent()
        }
    }

    /**
     * Callers reach this only on API 29 or later, so the Q branches hold. The row is inserted with
     * IS_PENDING 1, so it stays hidden while the JPEG is written at quality 100. The values are
     * then cleared and IS_PENDING set to 0, so the update publishes only that flag. If insert
     * returns null, the write and the update are skipped.
     */
    private fun saveImage(timeStamp: Long, bitmap: Bitmap) {
        // The name is IMG_ plus the millisecond time stamp from onShareButtonClicked, so each save
        // gets its own file.
        val fileName = "IMG_$timeStamp.jpg"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        val resolver = requireActivity().contentResolver
        val imageUri: Uri? =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        imageUri?.let { uri ->
            resolver.openOutputStream(uri)?.use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            contentValues.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            resolver.update(uri, contentValues, null, null)
        }
        requireActivity().showSnackBar("Download complete", Snackbar.LENGTH_SHORT)
    }

    @Suppress("DEPRECATION")
    private fun saveImageLegacy(timeStamp: Long, bitmap: Bitmap) {
        val fileName = "IMG_$timeStamp.jpg"
        val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val imageFile = File(imagesDir, fileName)

        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        requireActivity().showSnackBar("Download complete", Snackbar.LENGTH_SHORT)
    }

    /**
     * The tab is recorded and reported before the network check, so later loads use the new tab
     * even when this one is skipped offline. Tab 0 reloads the path. Tabs 1 and 2 save layout mode
     * 0 or 1 through the presenter and set pathViewType to match; tab 2, for example, gives mode
     * 1.
     */
    override fun onTabScheduleOverviewClicked(type: Int) {
        selectedTab = type
        changeTabListener?.onChangeSelectTab(type)
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            when (type) {
                0 -> {
                    presenter.callLearningPath(learningPathId, true)
                }
                1 -> {
                    presenter.callUpdateLearningPathViewType(0)
                    pathViewType = 0

                }
                2 -> {
                    presenter.callUpdateLearningPathViewType(1)
                    pathViewType = 1
                }
            }
        }

    }

    /**
     * Reloads once after data has arrived. Surveys and certificates fetch again, and the
     * curriculum repeats the action of the current tab. On the first resume the flag is still
     * false, so this does not repeat loadData. Info and approval screens never set the flag.
     * Clearing it blocks another reload until the next response sets it again.
     */
    override fun onResume() {
        super.onResume()
        if (isUpdate) {
            if (type == TYPE_SURVEY) {
                presenter.callLearningPathScheduleSurveyList(learningPathId)
                isUpdate = false
            } else if (type == TYPE_E_CERTIFICATION) {
                presenter.callLearningPathEcertificate(learningPathId)
                isUpdate = false
            } else if (type == TYPE_CURRICULUM){
                when (selectedTab) {
                    0 -> {
                        presenter.callLearningPath(learningPathId, true)

                    }
                    1 -> {
                        presenter.callUpdateLearningPathViewType(0)
                        pathViewType = 0
                    }
                    2 -> {
                        presenter.callUpdateLearningPathViewType(1)
                        pathViewType = 1
                    }
                }
                isUpdate = false
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AddContentToPlaylist; otherwise the as cast throws
        // ClassCastException.
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    /**
     * Approval results reload by restarting the host activity with its own intent. Every other
     * type calls callLearningPath for this path, whichever type is showing.
     */
    override fun setRefreshView() {
        if (type == TYPE_APPROVAL_RESULT) {
            startActivity(requireActivity().intent)
            requireActivity().finish()
        } else {
            presenter.callLearningPath(learningPathId, true)
        }
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        // Opens the challenge detail; isEnrolled plays no part in the navigation.
        ChallengeDetailActivity.navigate(
            requireActivity(),
            contentTypeCode = contentTypeCode,
            contentId = contentId
        )
    }

    private fun callGamification() {
        // Runs only when gamification is enabled. The completed challenges that follow the summary
        // are emitted on challengeList, which the collector in loadObserveData shows as a modal.
        // Closing it refetches the challenge detail.
        if (pref.getGetGamificationIsEnable()) {
            gamificationViewModel.input.fetchChallengeSummary(
                contentType = mLearningPath.content_type?.external_code.orEmpty(),
                contentId = mLearningPath.id
            )
        }
    }


    override fun onClickCompetency(newCompetency: NewCompetency) {
        // Shows the competency details in a dialog owned by this fragment's child manager.
        DialogCompetency(pref, dict, newCompetency)
            .show(childFragmentManager, DialogCompetency::class.java.name)
    }

}
