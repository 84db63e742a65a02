/*
 * Shows the information tab of a learning pathway detail screen and runs its enroll button. Data
 * arrives as LiveData from the activity-scoped PathwayDetailViewModel, and each handler fills one
 * section adapter; all sections are stacked in one ConcatAdapter on rvDetail. Tapping enroll
 * starts a chain: validation in PathwayInformationViewModel, then handlePreViewEnroll, then an
 * optional schedule-conflict check, then continueEnroll. Depending on the enroll condition, that
 * chain ends in a popup, another screen, or an enroll request. Transaction, cancel and approval
 * results mostly restart the host activity with its own intent so the whole screen reloads. Click
 * handlers read title, pathwayId, contentType, enrollCondition and equivalent, which handleDetail
 * fills, so they assume detail data has already been observed.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.detail

import analytics.AnalyticEvent
import android.app.Activity
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import app.content.DisplayHelper
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogEnroll
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.transaction.TransactionStatus
import com.talsazo.hrd.data.model.ui.GamificationModel
import com.talsazo.hrd.data.model.ui.InformationModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.FragmentPathwayInformationBinding
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayChallengedDetailAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayContentAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayGamificationAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayHeaderAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayInformationAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayOverviewAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayPeriodAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayProviderAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModel
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayInformationViewModel
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.dialog.WaitingApprovalDialog
import com.talsazo.hrd.ui.main.dialog.adapter.CancelContentDialog
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.livedataevent.Event
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

/**
 * Registers itself as the challenge-item listener for challengeDetailAdapter and as the
 * competency-click listener for overviewAdapter, by passing this to both adapters.
 */
class PathwayInformationFragment : BaseBindingFragment<FragmentPathwayInformationBinding>(),
    OnChallengeDetailDashboardListener,CompetencyListener {

    /**
     * Bundle keys, used both for the creation arguments and for the saved-instance-state bundle.
     */
    companion object {
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"
        const val PATHWAY_ID_STATE = "pathway_id_state"
        const val TITLE_STATE = "title_state"
        const val CONTENT_TYPE = "content_type_state"
        const val LEARNING_PATH = "learning_path_state"
        const val LEARNING_PATH_TYPE = "learning_path_type_state"
        const val ENROLL_CONDITION = "enroll_condition_state"
        const val EQUIVALENT_TYPE = "equivalent_type_state"
        const val TRANSACTION_PROGRESS_STATE = "transaction_progress_state"

        /**
         * Puts the list under ARGS_COMPETENCY even when it is null; initView turns a missing or
         * null list into an empty one.
         */
        fun newInstance(
            competencyList: ArrayList<NewCompetency>? = null,
        ): PathwayInformationFragment {
            val fragment = PathwayInformationFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARGS_COMPETENCY, competencyList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so it sees the same learningPath,
     * transaction and conflict data as the enclosing detail screen.
     */
    private val sharedViewModel: PathwayDetailViewModel by sharedViewModel()
    /**
     * Fragment-scoped view model for enroll validation (previewEnroll), public-request lookups and
     * content cancellation.
     */
    private val viewModel: PathwayInformationViewModel by viewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    /**
     * Assigned in initView; overviewAdapter's lazy initializer reads it, so that adapter must not
     * be touched before initView runs.
     */
    private lateinit var competencyList: ArrayList<NewCompetency>

    private var title: String = ""
    /**
     * Stays 0 until handleDetail sets it from LearningPath.id, and every enroll, conflict and
     * navigation call sends this id.
     */
    private var pathwayId: Int = 0
    private var learningPathType: Int = 0
    private var contentType: String = ""
    /**
     * Source of the button state and the enroll branching; it is replaced on each handleDetail and
     * restored from saved state in onCreate.
     */
    private var enrollCondition: BaseEnrollCondition? = null
    /**
     * Filled by handleEquivalent and read only when DialogEnroll is built in continueEnroll.
     */
    private var equivalent: EquivalentResponse? = null
    private var progress: BaseProgress? = null
    /**
     * Passed as is to RelatedMaterialActivity from contentAdapter; nothing in this class adds
     * entries to it.
     */
    private var filterData: HashMap<String, Any?> = hashMapOf()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentPathwayInformationBinding =
        FragmentPathwayInformationBinding.inflate(inflater, container, false)

    /**
     * Reads back the values stored by onSaveInstanceState. On API 33 and later it uses the typed
     * getParcelable, and on older APIs a safe cast, so a wrong type gives null. Missing keys leave
     * 0, null, or an empty string through orEmpty.
     */
    private fun restoreExistedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            learningPathType = savedInstanceState.getInt(LEARNING_PATH_TYPE)
            val enrollConditionParcel: BaseEnrollCondition? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(ENROLL_CONDITION, BaseEnrollCondition::class.java)
            } else {
                savedInstanceState.getParcelable(ENROLL_CONDITION) as? BaseEnrollCondition
            }
            enrollCondition = enrollConditionParcel
            title = savedInstanceState.getString(TITLE_STATE).orEmpty()
            contentType = savedInstanceState.getString(CONTENT_TYPE).orEmpty()
            equivalent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(EQUIVALENT_TYPE, EquivalentResponse::class.java)
            } else {
                savedInstanceState.getParcelable(EQUIVALENT_TYPE) as? EquivalentResponse
            }
            progress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    TRANSACTION_PROGRESS_STATE,
                    BaseProgress::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(
                    TRANSACTION_PROGRESS_STATE
                ) as? BaseProgress
            }
        }
    }

    /**
     * Reads the competency list before setupAdapter, because attaching the ConcatAdapter creates
     * overviewAdapter, which captures competencyList at that moment.
     */
    override fun initView() {
        super.initView()
        competencyList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARGS_COMPETENCY, NewCompetency::class.java) ?: ArrayList()
        } else {
            arguments?.getParcelableArrayList(ARGS_COMPETENCY) ?: ArrayList()
        }
        setupAdapter()
    }

    /**
     * Restores state before the view and observers exist, so handlers that run before the next
     * handleDetail see the saved values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreExistedInstanceState(savedInstanceState)
    }

    /**
     * Subscribes every handler. The transaction stream goes through observeEvent with the Event
     * wrapper, while the others use plain observe.
     */
    override fun observer() {
        super.observer()
        sharedViewModel.run {
            observe(this@PathwayInformationFragment, learningPath, ::handleDetail)
            observe(this@PathwayInformationFragment, challengeDetail, ::handleChallengeDetail)
            observe(this@PathwayInformationFragment, gamification, ::handleGamification)
            this@PathwayInformationFragment.observeEvent(transaction, ::handleTransaction)
            observe(this@PathwayInformationFragment, equivalent, ::handleEquivalent)
            observe(
                this@PathwayInformationFragment,
                contentConflictResponse,
                ::handleLearningPathCheck
            )
            observe(
                this@PathwayInformationFragment,
                competencyList,
                ::handleContentCompetencyList
            )
        }

        viewModel.run {
            observe(this@PathwayInformationFragment, publicRequest, ::handlePublicRequest)
            observe(this@PathwayInformationFragment, cancelRequest, ::handleCancelRequest)
            observe(this@PathwayInformationFragment, previewEnroll, ::handlePreViewEnroll)
        }
    }

    /**
     * Sets up the bottom bar from enrollCondition. The button is enabled only when is_clickable is
     * true and either the explore config is off or case is 24. For example, with explore on and
     * case 2, the button is disabled and gets the config's disable color even if is_clickable is
     * true. The waiting label appears only for case 3, e.g. "<waiting text> • 2". The click
     * listener is set on every call, even when enrollCondition is null.
     */
    private fun setLayoutBottom() {
        with(binding) {
            enrollCondition?.run {
                layoutBottom.visibility = if (is_show_button) View.VISIBLE else View.GONE
                if (!pref.getConfigExploreisEnable || case == 24) {
                    if (is_clickable) {
                        btnEnroll.setBackgroundTintListExt(color.orEmpty())
                        btnEnroll.isEnabled = this.is_clickable
                    } else {
                        btnEnroll.isEnabled = false
                        btnEnroll.setBackgroundTintListExt(pref.getButtonDisableColor)
                    }
                } else {
                    btnEnroll.isEnabled = false
                    btnEnroll.setBackgroundTintListExt(pref.getButtonDisableColor)
                }
                if (is_dependency) {
                    btnEnroll.setIconResource(R.drawable.baseline_do_disturb_alt_white_24)
                }
                tvWaiting.visibility =
                    if (case == 3) View.VISIBLE else View.GONE
                tvWaiting.text = "${dict.getDict("waiting_for_approval")} • $count_waiting_approve_transaction"
            }
            // A tap logs the analytics event and asks for validation; the answer comes back
            // through previewEnroll into handlePreViewEnroll.
            btnEnroll.setOnDelayClickable {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("pathway_enroll_btn"))
                viewModel.input.fetchLearningPathValidateCox(pathwayId)
            }
        }
    }

    /**
     * Does nothing when enrollCondition is null. A dependency wins over every case and opens the
     * prerequisite screen for this pathway; otherwise the case number picks the branch.
     */
    private fun continueEnroll() {
        enrollCondition?.run {
            if (is_dependency) {
                PrerequisiteActivity.startActivity(
                    requireActivity(),
                    pathwayId,
                    "learning_path.learningpath"
                )
            } else {
                when (case) {
                    2 -> {
                        // Posts Event(false) to the shared updateEvent, so whoever observes that
                        // LiveData handles this case.
                        sharedViewModel.updateEvent.postValue(Event(false))
                    }
                    3 -> {//waiting
                        // Without a request id it can only show a plain waiting popup. With one,
                        // it opens the approval result through launcher, which reloads this screen
                        // when that activity returns RESULT_OK.
                        if (content_request_id == null) {
                            val btnOK = dict.getDict("ok")
                            showPopup(
                                dict.getDict("waiting"),
                                dict.getDict("dialog_waiting_approve"),
                                rightButtonText = btnOK,
                                showLeftButton = false,
                                icon = R.drawable.ic_waiting
                            )
                        } else {
                            launcher.launch(
                                NewApprovalResultActivity.startActivityIntent(
                                    requireActivity(),
                                    content_request_id!!,
                                    isFromDetail = false,
                                    isFromPathway = true
                                )
                            )
                        }
                    }
                    4 -> {//waiting list
                        // A waiting_no of -1 selects the text without a position. Otherwise the
                        // number is formatted into dialog_waiting_list_xx, e.g. 5 becomes "5" in
                        // the message.
                        val textWaitingList = if (waiting_no != -1) {
                            String.format(
                                dict.getDict("dialog_waiting_list_xx"),
                                waiting_no.toString()
                            )
                        } else dict.getDict("dialog_waiting_list")
                        val btnOK = dict.getDict("ok")
                        showPopup(
                            dict.getDict("waiting"),
                            textWaitingList,
                            rightButtonText = btnOK,
                            showLeftButton = false,
                            icon = R.drawable.ic_waiting
                        )
                    }
                    6 -> {//rejected by admin
                        showPopup(
                            dict.getDict("pathway"),
                            dict.getDict("dialog_reject_by_admin"),
                            rightButtonText = dict.getDict("ok"),
                            showLeftButton = false,
                            icon = R.drawable.ic_xmark_white_custom
                        )
                    }
                    19 -> {//request rejected
                        showPopup(
                            dict.getDict("pathway"),
                            dict.getDict("dialog_request_reject"),
                            rightButtonText = dict.getDict("ok"),
                            showLeftButton = false,
                            icon = R.drawable.ic_xmark_white_custom
                        )
                    }
                    20 -> {//request expired
                        showPopup(
                            dict.getDict("pathway"),
                            dict.getDict("dialog_request_expire"),
                            rightButtonText = dict.getDict("ok"),
                            showLeftButton = false,
                            icon = R.drawable.ic_expire_white
                        )
                    }
                    else -> {
                        // Any other case asks for confirmation. Confirming sends
                        // fetchLearningPathEnroll, whose transaction result arrives in
                        // handleTransaction.
                        DialogEnroll(
                            title,
                            dict.getDict("pathway"),
                            equivalent
                        ) {
                            sharedViewModel.input.fetchLearningPathEnroll(pathwayId)
                        }.show(childFragmentManager, DialogEnroll::class.java.name)
                    }
                }
            }
        }
    }

    /**
     * Handles an enroll transaction; the name overlaps the enrollCondition field, but calls with a
     * Transaction argument resolve to this function. It saves the progress and refreshes the
     * bottom bar. Status 3 clears the picture-in-picture task, opens the enroll form with the form
     * id (0 if there is no form) and closes this activity. Any other status relaunches the current
     * activity intent and finishes the old one, so everything reloads.
     */
    private fun enrollCondition(transaction: Transaction) {
        progress = transaction.progress
        setLayoutBottom()
        if (transaction.status == 3) {
            DisplayHelper(requireActivity()).clearTaskPip()
            EnrollFormActivity.startActivity(
                requireActivity(),
                pathwayId,
                transaction.form?.id ?: 0,
                learningPathType,
                "learning_path.learningpath"
            )
            requireActivity().finish()
        } else {
            startActivity(requireActivity().intent)
            requireActivity().finish()
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started. A RESULT_OK from the approval screen reloads the activity.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startActivity(requireActivity().intent)
            requireActivity().finish()
        }
    }

    /**
     * When the schedule-conflict screen returns RESULT_OK, the fragment enrolls directly and skips
     * continueEnroll and its dialogs.
     */
    private val launcherScheduleConflict = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            sharedViewModel.input.fetchLearningPathEnroll(pathwayId)
        }
    }

    /**
     * The nullable Boolean flags are compared with == true, so null acts like false: null for
     * showIconTitle hides the title icon. Confirm sends an enroll request only when isEnroll is
     * true; callers here leave it false, so their popups send nothing.
     */
    private fun showPopup(
        title: String,
        desc: String,
        showIconTitle: Boolean? = true,
        showLeftButton: Boolean? = true,
        rightButtonText: String = dict.getDict("confirm"),
        leftButtonText: String = dict.getDict("cancel"),
        @DrawableRes icon: Int? = null,
        isEnroll: Boolean? = false
    ) {
        // Shown on parentFragmentManager, unlike DialogEnroll and DialogCompetency, which use
        // childFragmentManager.
        ConfirmDialog(
            titleText = title,
            detail = desc,
            iconRes = icon,
            cancelText = leftButtonText,
            confirmText = rightButtonText,
            closeVisibility = View.GONE,
            cancelVisibility = if (showLeftButton == true) View.VISIBLE else View.GONE,
            rightIconVisibility = if (showIconTitle == true) View.VISIBLE else View.GONE,
            iconTint = pref.globalColorPrimary,
            buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
            onConfirmClick = {
                if (isEnroll == true) sharedViewModel.input.fetchLearningPathEnroll(pathwayId)
            }
        ).show(parentFragmentManager, ConfirmDialog::class.java.name)
    }

    /**
     * Shows the pathway-complete congratulation dialog, then asks the shared view model for stamp
     * display data for that transaction.
     */
    private fun showPopupCongrats(transactionID: Int) {
        CongratsDialog(CongratsDialog.PAGE.PATHWAY_COMPLETE).show(
            parentFragmentManager,
            CongratsDialog::class.java.name
        )
        sharedViewModel.input.fetchStampDisplay(transactionID)
    }

    //Adapter
    private val headerAdapter: PathwayHeaderAdapter by lazy { PathwayHeaderAdapter() }
    /**
     * The first callback opens related material filtered by the clicked tag's name and id, with 0
     * when the id is null. The second opens a category detail after converting the given id with
     * toInt.
     */
    private val contentAdapter: PathwayContentAdapter by lazy {
        PathwayContentAdapter({
            RelatedMaterialActivity.startActivity(
                requireActivity(),
                it.name,
                "tag",
                pathwayId,
                false,
                filterData,
                it.id ?: 0
            )
        }, {
            NewCategoryDetailActivity.startActivity(requireActivity(),it.toInt())
        })
    }
    private val periodAdapter: PathwayPeriodAdapter by lazy { PathwayPeriodAdapter() }
    /**
     * The competency list is captured once when the adapter is created; later lists reach it
     * through setupCompetency in handleContentCompetencyList.
     */
    private val overviewAdapter: PathwayOverviewAdapter by lazy { PathwayOverviewAdapter(competencyList,this) }
    private val descAndCondition: PathwayInformationAdapter by lazy { PathwayInformationAdapter() }
    /**
     * Item clicks come back to onChallengeDetailDashboardItemClick, because this fragment is the
     * listener.
     */
    private val challengeDetailAdapter: PathwayChallengedDetailAdapter by lazy {
        PathwayChallengedDetailAdapter(
            pref,
            dataManager,
            this
        )
    }
    /**
     * The same adapter class as descAndCondition, but a separate instance, so the contact appears
     * as its own section lower in the list.
     */
    private val contactAdapter: PathwayInformationAdapter by lazy { PathwayInformationAdapter() }
    /**
     * A provider without an id does nothing on click; otherwise its id is converted with toInt for
     * the provider detail screen.
     */
    private val providerAdapter: PathwayProviderAdapter by lazy { PathwayProviderAdapter({
        it.id?.let { providerId -> ContentProviderDetailActivity.startActivity(requireActivity(),providerId.toInt()) }
    }) }
    /**
     * The run block returns Unit whenever criteria is non-null, so the elvis branch runs only when
     * criteria is null. For example, criteria with total_point 0 opens nothing, total_point 10
     * opens the criteria screen, and null criteria opens it with null.
     */
    private val gamificationAdapter: PathwayGamificationAdapter by lazy {
        PathwayGamificationAdapter ({ reward ->
            reward.criteria?.run {
                if (total_point != 0)
                    CriteriaDetailActivity.startActivity(
                        requireActivity(),
                        reward.criteria,
                        contentType,
                        pathwayId
                    )
            } ?: CriteriaDetailActivity.startActivity(
                requireActivity(),
                reward.criteria,
                contentType,
                pathwayId
            )
        })
    }
    /**
     * The order of the adapters here is the top-to-bottom order of the sections on screen.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(
            headerAdapter,
            contentAdapter,
            periodAdapter,
            gamificationAdapter,
            challengeDetailAdapter,
            overviewAdapter,
            descAndCondition,
            providerAdapter,
            contactAdapter
        )
    }

    /**
     * Reading adapter here triggers every lazy section adapter, so this must run after
     * competencyList is set.
     */
    private fun setupAdapter() {
        with(binding) {
            rvDetail.adapter = adapter
        }
    }

    //Set data
    private fun handleDetail(data: LearningPath?) {
        // Entry point for the pathway detail. It first copies title, contentType, pathwayId and
        // enrollCondition into fields and then calls setLayoutBottom, because the button state and
        // click handlers read them. Each section adapter gets a one-item list with the same
        // LearningPath.
        binding.apply {
            data?.run {
                with(binding) {
                    challengeDetailAdapter.update(this@run)
                    title = this@run.name.orEmpty()
                    contentType = this@run.content_type?.external_code ?: ""
                    pathwayId = this@run.id
                    enrollCondition = this@run.enroll_condition
                    setLayoutBottom()

                    // Add Adapter
                    headerAdapter.submitList(arrayListOf(this@run))
                    contentAdapter.submitList(arrayListOf(this@run))
                    periodAdapter.submitList(arrayListOf(this@run))
                    overviewAdapter.submitList(arrayListOf(this@run))
                    // Only a non-null provider is submitted, so a detail without a provider leaves
                    // the previous provider list in place.
                    provider?.run { providerAdapter.submitList(arrayListOf(this@run)) }
                    // Description and condition share one section, each added only when non-empty;
                    // an empty list clears the section.
                    val listDescription = arrayListOf<InformationModel>()
                    if (!desc.isNullOrEmpty())
                        listDescription.add(
                            InformationModel(
                                "${this@run.desc}\n",
                                "DESCRIPTION"
                            )
                        )
                    if (!condition.isNullOrEmpty())
                        listDescription.add(
                            InformationModel(
                                "${this@run.condition}\n",
                                "CONDITION"
                            )
                        )
                    descAndCondition.submitList(listDescription)


                    // The open-enrollment line is shown only when EnrollUtils approves the period
                    // and condition. It joins the localized label with the start and end dates
                    // formatted by setDateCard.
                    if (EnrollUtils.isSetOpenEnrollmentText(
                            content_period_enroll,
                            enroll_condition
                        )
                    ) {
                        tvDescriptionEnroll.text = dict.getDict("open_to_enroll") + ": " + DateTimeUtils.setDateCard(
                            content_period_enroll?.datetime_start!!,
                            content_period_enroll?.datetime_end!!
                        )
                        tvDescriptionEnroll.isVisible = true
                    }
                    // For the code "expired_on", the label is the localized expired_on text plus
                    // the transaction's end date, converted from ISO and uppercased. Any other
                    // code is looked up in the dictionary and uppercased; a null code looks up an
                    // empty key.
                    btnEnroll.text = if (enroll_condition?.code == "expired_on") {
                        DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(this@run.transaction?.datetime_end)).run {
                            String.format(
                                "%s %s",
                                dict.getDict("expired_on"),
                                this
                            ).uppercase()
                        }
                    } else {
                        dict.getDict(this@run.enroll_condition?.code.orEmpty())
                            .uppercase()
                    }
                    // A transaction already in FORM_SUBMIT status runs the transaction handler
                    // right away, which opens the form or relaunches the activity.
                    transaction?.run {
                        if (status == TransactionStatus.FORM_SUBMIT.code) {
                            enrollCondition(this)
                        }
                    }
                    // A null is_allow_cancel hides the cancel link.
                    btnCancel.isVisible = is_allow_cancel ?: false
                    btnCancel.text = dict.getDict("cancel_content")
                    btnCancel.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    btnCancel.setOnClickListener {
                        // The reason typed in the dialog is sent with the pathway, content type
                        // and transaction ids, each falling back to 0. The result comes back
                        // through cancelRequest into handleCancelRequest.
                        CancelContentDialog(
                            name.orEmpty(),
                            rightButtonClicked = { reason ->
                                viewModel.input.learningPathCancelContent(
                                    pathwayId,
                                    CancelContentRequest(
                                        reason = reason,
                                        learningPathId = this@run.id,
                                        contentTypeId = this@run.content_type?.id ?: 0,
                                        transactionId = transaction?.id ?: 0
                                    )
                                )
                            }
                        ).show(
                            parentFragmentManager,
                            ConfirmDialog::class.java.name
                        )
                    }

                    // A contact is submitted only when non-empty; otherwise any earlier contact
                    // list stays.
                    if (!contact.isNullOrEmpty()) {
                        contactAdapter.submitList(
                            arrayListOf(
                                InformationModel(
                                    "${this@run.contact.orEmpty()}\n",
                                    "CONTACT"
                                )
                            )
                        )
                    }
                    // The congratulation popup needs progress status 30 and is_congrats exactly
                    // false; a null is_congrats shows nothing.
                    this@run.transaction?.run {
                        if (this.progress?.status == 30 && this.is_congrats == false)
                            showPopupCongrats(id)
                    }
                }
            }
        }
    }

    /**
     * Uses the adapter's update overload for the summary model and ignores null.
     */
    private fun handleChallengeDetail(challengeDetail: ChallengeDetailSummaryModel?) {
        challengeDetail?.let { challengeDetailAdapter.update(it) }
    }

    /**
     * Stores the value, null included, for the next DialogEnroll.
     */
    private fun handleEquivalent(equivalent: EquivalentResponse?) {
        this@PathwayInformationFragment.equivalent = equivalent
    }

    /**
     * A null response is ignored. Non-empty results open the conflict screen, and a RESULT_OK
     * there enrolls through launcherScheduleConflict. A null or empty list goes straight to
     * continueEnroll.
     */
    private fun handleLearningPathCheck(
        contentConflictResponse: ContentConflictResponse?,
    ) {
        contentConflictResponse?.run {
            if (!results.isNullOrEmpty()) launcherScheduleConflict.launch(
                ScheduleConflictActivity.startActivityForResult(
                    activity = requireActivity(),
                    contentConflictResponse = this@run,
                    learningPathId = pathwayId
                )
            )
            else continueEnroll()
        }
    }

    /**
     * Null transactions are ignored; others go to the transaction overload of enrollCondition.
     */
    private fun handleTransaction(data: Transaction?) {
        data?.let { enrollCondition(it) }
    }

    /**
     * A total_point of 0 clears the gamification section. A null criteria makes the comparison
     * false, so the item is still shown.
     */
    private fun handleGamification(data: GamificationModel?) {
        data?.run {
            if (criteria?.total_point == 0)
                gamificationAdapter.submitList(null)
            else
                gamificationAdapter.submitList(arrayListOf(this))
        }
    }

    /**
     * A successful cancel relaunches the current activity intent and finishes the old one, so
     * every section reloads.
     */
    private fun handleCancelRequest(data: Unit) {
        startActivity(requireActivity().intent)
        requireActivity().finish()
    }

    /**
     * Shows the pending request; the dialog's right button sends a cancel for that request id.
     */
    private fun handlePublicRequest(publicRequest: PublicRequest?) {
        publicRequest?.let { waitingRequest ->
            WaitingApprovalDialog(
                publicRequest = waitingRequest,
                rightButtonClicked = {
                    viewModel.input.fetchContentRequestCancel(waitingRequest.id)
                }
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        }
    }

    /**
     * Replaces the competencies the overview section shows, with data coming from the shared view
     * model.
     */
    private fun handleContentCompetencyList(data: ArrayList<NewCompetency>?) {
        overviewAdapter.setupCompetency(data)
    }

    /**
     * Handles the validation result code. For 1, a dependency or case 2, 3 or 4 goes directly to
     * continueEnroll; any other condition runs the schedule-conflict check first. For example,
     * case 3 shows the waiting popup or the approval screen without a conflict check. Codes 2 to 4
     * show a warning with only an OK button. Null or other codes do nothing.
     */
    private fun handlePreViewEnroll(integer: Int?) {
        when (integer) {
            1 -> {
                if (enrollCondition?.is_dependency == true
                    || (enrollCondition?.case == 4 || enrollCondition?.case == 3 || enrollCondition?.case == 2)
                ) {
                    continueEnroll()
                } else {
                    sharedViewModel.input.callLearningPathCheckScheduleConflict(pathwayId)
                }
            }
            2 -> {
                showPopup(
                    dict.getDict("warning"),
                    dict.getDict("run_out_of_ticket"),
                    true,
                    false,
                    dict.getDict("ok")
                )
            }
            3 -> {
                showPopup(
                    dict.getDict("warning"),
                    dict.getDict("user_cant_enroll_this_package_content"),
                    true,
                    false,
                    dict.getDict("ok")
                )
            }
            4 -> {
                showPopup(
                    dict.getDict("warning"),
                    dict.getDict("package_does_not_cover_to_enroll"),
                    true,
                    false,
                    dict.getDict("ok")
                )
            }
        }
    }

    /**
     * Called by challengeDetailAdapter; it opens the challenge by its content type code and id.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        // Start challenged detailed Activity
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

    /**
     * Hands both view models to the base fragment.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(sharedViewModel, viewModel)

    /**
     * Counterpart of restoreExistedInstanceState; the restore reads its values back through the
     * same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            putInt(PATHWAY_ID_STATE, pathwayId)
            putInt(LEARNING_PATH, learningPathType)
            putInt(LEARNING_PATH_TYPE, learningPathType)
            putParcelable(ENROLL_CONDITION, enrollCondition)
            putString(TITLE_STATE, title)
            putString(CONTENT_TYPE, contentType)
            putParcelable(EQUIVALENT_TYPE, equivalent)
            putParcelable(TRANSACTION_PROGRESS_STATE, progress)
        }
    }

    /**
     * Called by overviewAdapter when a competency is tapped; the dialog is shown on
     * childFragmentManager.
     */
    override fun onClickCompetency(newCompetency: NewCompetency) {
        DialogCompetency(pref,dict,newCompetency).show(childFragmentManager,DialogCompetency::class.java.name)
    }
}
