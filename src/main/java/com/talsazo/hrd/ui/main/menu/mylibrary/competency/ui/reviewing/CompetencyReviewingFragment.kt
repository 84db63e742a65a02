/*
 * Shows a paged list of the competencies a user is reviewing, either for the signed-in user or,
 * when a profile is passed in, for that profile as a team-dashboard view. Every list request goes
 * through the view model with page 1 and the same parameters: the user id, the search key and the
 * fields of the current filter. Results arrive through observers; the adapter's refresh load state
 * then decides between showing the list and an empty state. Search text, filter choice and the
 * evaluation and filter screens all feed back into new requests. On most resumes the search box
 * and filter are reset, but a return from a launched screen skips that once.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing

import analytics.AnalyticEvent
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogBottomList
import com.talsazo.hrd.databinding.FragmentCompentecyReviewingBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateRequireRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.CompetencyDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.AssessFormActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.adapter.CompetencyReviewingAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel.CompetencyReviewingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.SelectBoxActivity
import com.talsazo.hrd.util.FilterType
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Owns the search and filter state (searchKey, searchFlag, filterCompetencySelected). Those fields
 * are read both when building requests and when choosing the empty-state message.
 */
class CompetencyReviewingFragment : BaseBindingFragment<FragmentCompentecyReviewingBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: CompetencyReviewingViewModel by viewModel()

    /**
     * Set by the activity-result callback so that the next onResume skips the reset in
     * onDataFragmentUpdate. It starts false, so the very first resume does run the reset.
     */
    private var isFirstResume = false
    /**
     * True only while a non-empty search key is active; setListNoContent uses it to tell "no
     * results for this search" from "nothing added".
     */
    private var searchFlag = false
    private var searchKey = ""
    private var profile: Profile? = null

    private var filterCompetencySelected: CompetencyFilterSelected? = null

    /**
     * Shared by the filter screen and the evaluation form, so both end by setting isFirstResume.
     * On RESULT_OK the returned filter replaces the current one, which becomes null if the extra
     * is absent; a reload is requested only when it is non-null.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The key must match the extra name the filter screen puts in its result intent.
            filterCompetencySelected = result.data?.getParcelableExtra("filterCompetencySelected")
            filterCompetencySelected?.let {
                binding.loadingView.showLoading()
                // The current search key is kept alongside the new filter; a blank key is sent as
                // null rather than as an empty string.
                viewModel.input.callUserCompetencyReviewingList(
                    isTeamDashboard = profile != null,
                    request = CompetencyUserRequest(
                        userId = profile?.id ?: pref.userId,
                        page = 1,
                        searchKey = searchKey.ifBlank { null },
                        competencyGroupIdList = filterCompetencySelected?.competencyGroupIdList,
                        competencyTypeId = filterCompetencySelected?.competencyType?.id,
                        startDate = filterCompetencySelected?.dateStart,
                        endDate = filterCompetencySelected?.dateEnd
                    )
                )
            }
        }
        // Runs for every result code, including a cancelled filter screen, so returning from
        // either launched screen never clears the search box or filter.
        isFirstResume = true
    }

    /**
     * Built lazily on first access, which happens in bindUI after initView has read the profile.
     * That order is what makes the profile != null flag passed here reflect the real mode;
     * accessing the adapter earlier would fix it as false.
     */
    private val competencyReviewingAdapter: CompetencyReviewingAdapter by lazy {
        CompetencyReviewingAdapter(
            pref,
            dict,
            profile != null,
            onShowDashboardMenuList = { competencyDetail, _, callBacksetToReview ->
                val itemsList = arrayListOf(
                    DialogBottomList.Item("detail", R.drawable.ic_document),
                    DialogBottomList.Item("remove_from_reviewing", R.drawable.ic_bookmark_solid)
                )
                if (competencyDetail.isViewEvaluateIsEnable) {
                    // Inserting at index 1 gives the order detail, evaluate, remove; without the
                    // flag the menu has only detail and remove.
                    itemsList.add(1, DialogBottomList.Item("evaluate", R.drawable.ic_clipboard))
                }
                DialogBottomList(itemsList) { selectedItemTag ->
                    when (selectedItemTag) {
                        "detail" -> CompetencyDetailActivity.startActivity(requireActivity(), competencyDetail, profile)
                        "evaluate" -> startForResult.launch(
                            AssessFormActivity.startActivity(
                                requireActivity(),
                                profile = profile,
                                competency = competencyDetail,
                                isViewResult = false
                            )
                        )

                        "remove_from_reviewing" -> {
                            // Removing sends UpdateReviewingRequest(false) for the shown user's
                            // id. On success the view model's onUpdateReviewSuccess triggers
                            // handleCompetencyUpdateReview.
                            val dialog = ConfirmDialog(
                                titleText = dict.getDict("remove_from_reviewing"),
                                detail = dict.getDict("confirm_remove_from_reviewing"),
                                cancelText = dict.getDict("cancel"),
                                confirmText = dict.getDict("confirm"),
                                rightIconVisibility = View.GONE,
                                iconTint = pref.globalColorPrimary,
                                onConfirmClick = {
                                    binding.loadingView.showLoading()
                                    viewModel.input.updateCompetencyReview(
                                        profile?.id ?: pref.userId,
                                        competencyDetail.id,
                                        UpdateReviewingRequest(false)
                                    )
                                }
                            )
                            // The confirm dialogs are shown on requireFragmentManager(), while the
                            // bottom menu uses parentFragmentManager.
                            dialog.show(requireFragmentManager(), "confirmRemoveReviewDialog")
                        }
                    }
                }.show(
                    parentFragmentManager,
                    DialogBottomList::class.java.name
                )
            },
            onShowItemInfo = {
                val dialogCompetencyInfo = DialogCompetency(
                    pref, dict, NewCompetency(
                        detail = it.competency,
                    )
                )
                dialogCompetencyInfo.show(childFragmentManager, DialogCompetency::class.java.name)
            },
            onShowItemDetail = {
                CompetencyDetailActivity.startActivity(requireActivity(), it, profile)
            },
            onToggleRequireBtn = { switchRequire, competencyDetail, callBackSwitchToBackStage ->
                val dialog = ConfirmDialog(
                    titleText = if (switchRequire) dict.getDict("change_to_require") else dict.getDict("change_to_optional"),
                    detail = if (switchRequire) dict.getDict("confirm_change_competency_required") else dict.getDict("confirm_change_competency_optional"),
                    cancelText = dict.getDict("cancel"),
                    confirmText = dict.getDict("confirm"),
                    rightIconVisibility = View.GONE,
                    iconTint = pref.globalColorPrimary,
                    onCancelClick = { callBackSwitchToBackStage(false) },
                    onConfirmClick = {
                        callBackSwitchToBackStage(true)
                        viewModel.input.updateCompetencyRequire(
                            profile?.id ?: pref.userId,
                            competencyDetail.id,
                            UpdateRequireRequest(switchRequire)
                        )
                    }
                )
                dialog.show(requireFragmentManager(), "confirmRequireDialog")
            }
        )
    }

    /**
     * The profile is optional; newInstance() with no argument stores null, and initView then reads
     * null, giving the personal (non-team) mode.
     */
    companion object {
        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"
        fun newInstance(
            profile: Profile? = null
        ) = CompetencyReviewingFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_USER_PROFILE, profile)
            }
        }
    }

    /**
     * The binding is inflated without attaching it to the container; the base class is expected to
     * attach the returned root.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentCompentecyReviewingBinding.inflate(inflater, container, false)

    /**
     * Sets the total label to zero and texts the search and filter controls. It then wires the
     * filter button and starts watching the adapter's refresh state before attaching the adapter.
     */
    private fun bindUI() {

        // Shows "0" units until the view model's totalContent observer delivers the real count.
        handleTotalContent(0)

        binding.apply {

            etSearchReviewing.hint = dict.getDict("search")
            tvFilterReviewing.text = dict.getDict("filter")

            // Opens the filter screen with the current filter, so its previous choices are shown,
            // for the group, type and date-range filter kinds. The result comes back through
            // startForResult.
            tvFilterReviewing.setOnClickWithDebounce {
                startForResult.launch(
                    SelectBoxActivity.startActivityIntent(
                        requireActivity(),
                        title = "filter",
                        confirmText = "apply",
                        isShowReset = true,
                        userId = profile?.id ?: pref.userId,
                        arrayListOf(
                            FilterType.COMPETENCY_GROUP,
                            FilterType.COMPETENCY_TYPE,
                            FilterType.START_DATE_END_DATE
                        ),
                        filterCompetencySelected = filterCompetencySelected
                    )
                )
            }

            rvItemCompetency.apply {
                // Only the refresh state is watched and only its transitions into NotLoading, so
                // append loads and repeated identical states do not re-run this block.
                // collectLatest drops an unfinished handler if a newer state arrives.
                viewLifecycleOwner.lifecycleScope.launch {
                    competencyReviewingAdapter.loadStateFlow
                        .map { it.refresh }
                        .distinctUntilChanged()
                        .filter { it is LoadState.NotLoading }
                        .collectLatest {
                            // An empty refresh result goes to the empty-state layout instead;
                            // loadingView.showContent runs in both branches.
                            if (competencyReviewingAdapter.itemCount > 0) {
                                // The pages of this refresh are applied by now (they give the count).
                                onItemRefreshAction()
                            } else {
                                setListNoContent()
                                loadingView.showContent()
                            }
                        }
                }
                adapter = competencyReviewingAdapter
            }
        }
    }

    /**
     * Kept as a property so the same function instance can be passed to
     * removeOnPagesUpdatedListener. It scrolls to the top so a fresh result starts at its first
     * item, and swaps the empty state for the list and search bar.
     */
    private var onItemRefreshAction: () -> Unit = {
        binding.apply {
            removeOnItemRefreshAction()
            rvItemCompetency.scrollToPosition(0)
            rvItemCompetency.visible()
            layoutSearchReviewing.visible()
            layoutNoContent.gone()
            loadingView.showContent()
        }
    }

    override fun getViewModels(): List<BaseViewModel2>? {
        return listOf(viewModel)
    }

    /**
     * submitData suspends while this PagingData stays current, so it runs in a coroutine; a null
     * value is ignored and leaves the list unchanged.
     */
    private fun handleCompetencyReviewingList(pagingData: PagingData<UserCompetencyDetail>?) {
        lifecycleScope.launch {
            pagingData?.let { competencyReviewingAdapter.submitData(it) }
        }
    }

    /**
     * The Unit payload only signals success; the handler resets state via onDataFragmentUpdate.
     */
    private fun handleCompetencyUpdateReview(status: Unit) {
        onDataFragmentUpdate()
    }

    /**
     * A null total is shown as 0; the unit text is chosen by MessageFormatHelper.messageChoice
     * from the count.
     */
    private fun handleTotalContent(total: Int?) {
        binding.tvTotalCompetency.text = String.format(
            "%s %s",
            dict.getDict("total"),
            MessageFormatHelper.messageChoice(
                dict.getDict("competency_unit"),
                total ?: 0
            )
        )
    }

    /**
     * Returns true when any of the six filter fields is non-null, and false when the filter itself
     * is null or all six are null. For example, a filter with only dateEnd set counts as active.
     */
    private fun isSelectingFilter(): Boolean {
        if (filterCompetencySelected?.proficiencyType == null) {
            if (filterCompetencySelected?.competencyGroup == null) {
                if (filterCompetencySelected?.competencyGroupIdList == null) {
                    if (filterCompetencySelected?.competencyType == null) {
                        if (filterCompetencySelected?.dateStart == null) {
                            if (filterCompetencySelected?.dateEnd == null) {
                                return false
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Shows loading, empties and unfocuses the search box and replaces the filter with a new
     * CompetencyFilterSelected. It sends no request itself. It is called on most resumes and after
     * a successful remove-from-reviewing.
     */
    private fun onDataFragmentUpdate() {
        binding.loadingView.showLoading()
        binding.etSearchReviewing.text = null
        binding.etSearchReviewing.clearFocus()
        filterCompetencySelected = CompetencyFilterSelected()
    }

    private fun removeOnItemRefreshAction() {
        competencyReviewingAdapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    /**
     * Forces the total label to 0 and hides the list. It then picks one of two empty states from
     * searchFlag and isSelectingFilter.
     */
    private fun setListNoContent() {
        val binding = binding
        binding.tvTotalCompetency.text = String.format(
            "%s %s",
            dict.getDict("total"),
            MessageFormatHelper.messageChoice(dict.getDict("competency_unit"), 0)
        )
        binding.layoutNoContent.visibility = View.VISIBLE
        binding.rvItemCompetency.visibility = View.GONE
        // With no search and no filter the list really is empty, so the search bar is hidden. In
        // team mode the message gets a second line suggesting picking from all competencies.
        if (!searchFlag && !isSelectingFilter()) {
            binding.layoutSearchReviewing.visibility = View.GONE
            binding.icIconNoResult.setImageResource(R.drawable.ic_document)
            if (profile != null) {
                binding.tvNoContent.setText(dict.getDict("no_competency_added") + "\n" + dict.getDict("please_select_from_all_competency"))
            } else {
                binding.tvNoContent.setText(dict.getDict("no_competency_added"))
            }
            binding.tvKeyword.visibility = View.GONE
        } else {
            binding.layoutSearchReviewing.visibility = View.VISIBLE
            binding.icIconNoResult.setImageResource(R.drawable.ic_search_night)
            binding.tvNoContent.setText(dict.getDict("no_results_suggest"))
            binding.tvKeyword.visibility = View.VISIBLE
            binding.tvKeyword.setText(
                if (binding.layoutEtSearchReviewing.editText?.text.toString().length > 0) dict.getDict(
                    "_for"
                ) + " “" + binding.layoutEtSearchReviewing.editText?.text + "”"
                else ""
            )
        }
    }


    /**
     * Defines one search routine shared by the debounced text stream and the keyboard's search
     * key. It also sets up the box's clear icon.
     */
    private fun setupSearch() {
        val viewBiding = binding
        val search: (String?) -> Unit = {
            when (it) {
                // An empty key always triggers a reload without searchKey, even if no search was
                // active. The current filter fields are still sent.
                null,
                "" -> {
                    searchKey = ""
                    searchFlag = false
                    viewBiding.loadingView.showLoading()
                    viewModel.input.callUserCompetencyReviewingList(
                        isTeamDashboard = profile != null,
                        request = CompetencyUserRequest(
                            userId = profile?.id ?: pref.userId,
                            page = 1,
                            competencyGroupIdList = filterCompetencySelected?.competencyGroupIdList,
                            competencyTypeId = filterCompetencySelected?.competencyType?.id,
                            startDate = filterCompetencySelected?.dateStart,
                            endDate = filterCompetencySelected?.dateEnd
                        )
                    )
                }
                else -> {
                    // Repeated keys are skipped. For example, typing "java" then "java " trims to
                    // the same "java", so no second request is made.
                    if (searchKey != it) {
                        searchFlag = true
                        searchKey = it
                        viewBiding.loadingView.showLoading()
                        viewModel.input.callUserCompetencyReviewingList(
                            isTeamDashboard = profile != null,
                            request = CompetencyUserRequest(
                                userId = profile?.id ?: pref.userId,
                                searchKey = searchKey,
                                page = 1,
                                competencyGroupIdList = filterCompetencySelected?.competencyGroupIdList,
                                competencyTypeId = filterCompetencySelected?.competencyType?.id,
                                startDate = filterCompetencySelected?.dateStart,
                                endDate = filterCompetencySelected?.dateEnd
                            )
                        )
                    }
                }
            }
        }

        // END_ICON_CLEAR_TEXT shows an icon that empties the box, drawn here with ic_close.
        viewBiding.layoutEtSearchReviewing.endIconMode =
            TextInputLayout.END_ICON_CLEAR_TEXT
        viewBiding.layoutEtSearchReviewing.setEndIconDrawable(R.drawable.ic_close)

        // Waits for 1000 ms without a new change before searching, and trims the text first, so a
        // box holding only spaces counts as empty. The flow is tied to the view lifecycle.
        viewBiding.etSearchReviewing.textChanges()
            .debounce(1000)
            .onEach { search(it.toString().trim()) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The search key on the keyboard searches at once without waiting for the debounce, and it
        // hides the keyboard. Returning true marks the action as handled; other actions return
        // false and keep default handling.
        viewBiding.layoutEtSearchReviewing.editText?.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    search(textView.text.toString().trim())
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Logs the screen view and reads the profile argument. The profile must be set before bindUI,
     * because the lazily created adapter captures profile != null.
     */
    override fun initView() {
        super.initView()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_grow_review"))
        profile = arguments?.getParcelable<Profile>(EXTRA_USER_PROFILE)

        bindUI()

        setupSearch()
    }

    /**
     * Connects the three view-model outputs: paged list data, the remove-from-reviewing success
     * signal and the total count.
     */
    override fun observer() {
        super.observer()
        observe(viewModel.competencyReviewingList, ::handleCompetencyReviewingList)
        observe(viewModel.onUpdateReviewSuccess, ::handleCompetencyUpdateReview)
        observe(viewModel.totalContent, ::handleTotalContent)
    }

    /**
     * Each resume resets the search box and filter, except the first resume after an activity
     * result, which only clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume)
            isFirstResume = false
        else
            onDataFragmentUpdate()
    }
}
