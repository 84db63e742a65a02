/*
 * Shows a paged list of learning requests waiting for the user's approval, with search, filtering,
 * approve and reject actions and a detail screen. Search text and results from the filter or
 * detail screens all call WaitingForApprovalViewModel.callWaitingApprovalInquiryList with page 1,
 * the current searchKey and the filter map. The view model then pushes paging data, the total
 * count, errors and reload events back through the handlers registered in observer(). The
 * adapter's refresh load state decides whether the list or an empty-state layout is shown.
 * searchKey, searchFlag and filter are shared state, read by every reload path and by the
 * empty-state text.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import analytics.AnalyticEvent
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import com.talsazo.hrd.databinding.FragmentWaitingForApprovalBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog.DialogCommentActionLearningRequest
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel.WaitingForApprovalViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class WaitingForApprovalFragment : BaseBindingFragment<FragmentWaitingForApprovalBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * True while a non-empty search key is active; set by the search lambda and read by
     * setViewNoRequestContent to choose the empty-state text.
     */
    private var searchFlag = false
    /**
     * Lazy, so its callbacks can use viewModel and startForResult no matter where those are
     * declared. A null model id becomes 0. Either of the two content-type codes marks the item as
     * external training for the detail screen. Approve passes 30 and reject passes -3 to
     * callStepAction, together with the comment typed in the dialog.
     */
    private val adapter by lazy {
        WaitingForApprovalAdapter(pref, dict, onItemSelected = { model ->
            val idContentRequest = model.id ?: 0
            val isExternal = model.content?.contentType?.code == "external_training.externaltraining" || model.content?.contentType?.code == "internal.externaltraining"
            startForResult.launch(
                NewApprovalResultActivity.startActivityIntent(
                    requireActivity(),
                    id = idContentRequest,
                    false,
                    isExternalTraining = isExternal
                )
            )
        }, onApproveClick = {
            val dialog = DialogCommentActionLearningRequest(DialogCommentActionLearningRequest.Action.APPROVE) { value ->
                viewModel.callStepAction(it.id ?: 0, 30, value)
            }
            dialog.show(requireActivity().supportFragmentManager, DialogCommentActionLearningRequest::class.java.name)
        }, onRejectClick = {
            val dialog = DialogCommentActionLearningRequest(DialogCommentActionLearningRequest.Action.REJECT) { value ->
                viewModel.callStepAction(it.id ?: 0, -3, value)
            }
            dialog.show(requireActivity().supportFragmentManager, DialogCommentActionLearningRequest::class.java.name)
        })
    }

    /**
     * Shared by the detail screen and the filter screen, so both results go through
     * onActivityResult.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(result)
    }

    private val viewModel: WaitingForApprovalViewModel by viewModel()

    /**
     * Empty means no search; reload paths send null instead of a blank key.
     */
    private var searchKey = ""
    /**
     * Filter selections from NewFilterActivity; empty means no filter is applied.
     */
    private var filter: HashMap<String, Any> = HashMap()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentWaitingForApprovalBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_waitforapprove"))
        bindUI()
        setupSearch()
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(
            viewModel
        )
    }

    override fun observer() {
        super.observer()

        with(viewModel) {
            // The observers are registered before the content-type list is requested, so its
            // result reaches observers that are already in place.
            observe(waitingApprovalInquiryList, ::handleInquiryList)
            observe(totalContent, ::handleTotal)
            observe(detailError, ::handleDetailError)
            observeEvent(reloadList, ::handleReloadList)
            callContentRequestContentTypeList()
        }
    }

    private fun bindUI() {
        with(binding) {
            tvTotalRequestContent.text =
                String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(dict.getDict("forms"), 0))
            etSearch.hint = dict.getDict("search")
            tvFilter.text = dict.getDict("filter")
            tvFilter.setOnClickWithDebounce {
                // Sends a copy of the current filter map, so changes made on the filter screen
                // only come back through the activity result.
                startForResult.launch(
                    NewFilterActivity.startActivityIntent(
                        8,
                        requireActivity(), arrayListOf(
                            Filter(
                                options = listOf(
                                    Filter.Option(
                                        id = 0,
                                        value = 0,
                                        name = dict.getDict("request_for_learning_content")
                                    ),
                                    Filter.Option(
                                        id = 1,
                                        value = 1,
                                        name = dict.getDict("request_for_create_material")
                                    ),
                                ),
                                keyword = "approve_type",
                                name = dict.getDict("approve_type")
                            )
                        ),
                        HashMap(filter), viewModel.contentList.value
                    )
                )
            }
            // Reacts once per finished refresh: distinctUntilChanged drops repeated NotLoading
            // states, and the filter skips Loading and Error states.
            lifecycleScope.launch {
                adapter.loadStateFlow
                    .map { it.refresh }
                    .distinctUntilChanged()
                    .filter { it is LoadState.NotLoading }
                    .collectLatest {
                        if (adapter.itemCount > 0) {
                            // Defers showing the list until the adapter's pages have actually
                            // updated, instead of acting on the load state alone.
                            adapter.addOnPagesUpdatedListener(onItemRefreshAction)
                        } else {
                            // With zero items, the empty-state layout replaces the list and the
                            // loading view is dismissed.
                            setViewNoRequestContent()
                            binding.loadingView.showContent()
                        }
                    }
            }
            rvItemRequestContent.adapter = adapter
        }
    }

    private fun removeOnItemRefreshAction() {
        adapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    /**
     * One-shot listener: it unregisters itself first, so it runs once per refresh that produced
     * items, then scrolls back to the top for the new result set.
     */
    private val onItemRefreshAction: () -> Unit = {
        removeOnItemRefreshAction()
        with(binding) {
            rvItemRequestContent.scrollToPosition(0)
            rvItemRequestContent.visible()
            layoutNoContent.gone()
            loadingView.showContent()
        }
    }

    private fun handleDetailError(message: String?) {
        // Only the confirm button is shown; a null message gives an empty detail text.
        val dialog = ConfirmDialog(
            titleText = dict.getDict("waiting"),
            detail = message ?: "",
            confirmText = dict.getDict("ok"),
            closeVisibility = View.GONE,
            cancelVisibility = View.GONE,
            rightIconVisibility = View.GONE,
            leftIconVisibility = View.VISIBLE,
            gravity = Gravity.CENTER,
            iconTint = pref.globalColorPrimary,
            buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
            iconRes = R.drawable.dialog_cancel
        )
        dialog.show(requireActivity().supportFragmentManager, ConfirmDialog::class.java.name)
    }

    @SuppressLint("SetTextI18n")
    private fun handleInquiryList(data: PagingData<WaitingApprovalContentModel>?) {
        // submitData suspends while this data is active, so each emission gets its own coroutine
        // on the fragment's lifecycle scope.
        lifecycleScope.launch {
            data?.let { adapter.submitData(it) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleTotal(total: Int?) {
        // A null total is shown as 0.
        binding.tvTotalRequestContent.text = String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(dict.getDict("forms"), total ?: 0))
    }

    private fun handleReloadList(data: Unit?) {
        data?.let {
            // Clears the current pages before the reload so stale rows aren't shown while page 1
            // loads again.
            adapter.submitData(lifecycle, PagingData.empty())
            // Keeps the current search and filter for the reload.
            viewModel.callWaitingApprovalInquiryList(
                1, if (searchKey.isBlank()) null else searchKey, filter
            )
            (requireActivity() as LearningRequestTabListActivity).getContentRequestStatus()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViewNoRequestContent() {
        binding.tvTotalRequestContent.text =
            String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(dict.getDict("forms"), 0))
        binding.layoutNoContent.visibility = View.VISIBLE
        binding.rvItemRequestContent.visibility = View.GONE
        // The "suggest" text is used when a search is active or no filter is set; the other branch
        // covers a filter with no search.
        if (searchFlag || filter.isEmpty()) {
            binding.tvNoContent.text = dict.getDict("no_results_suggest")
            binding.icIconNoResult.setImageResource(R.drawable.icon_no_result)
            binding.tvKeyword.visibility = View.VISIBLE
            // Shows the quoted keyword only when the search box holds text; otherwise tvKeyword
            // stays visible but empty.
            binding.tvKeyword.text = "${if (binding.layoutEtSearch.editText?.text.toString().isNotEmpty()) "${dict.getDict("_for")} “${binding.layoutEtSearch.editText?.text}”" else ""}"
        } else {
            // ไม่ค้นหา, มีfilter,
            binding.tvNoContent.text = dict.getDict("no_results")
            binding.icIconNoResult.setImageResource(R.drawable.ic_datanotavailable)
            binding.tvKeyword.visibility = View.GONE
        }
    }

    private fun setupSearch() {
        val search: (String) -> Unit = { text ->
            if (text.isNotEmpty()) {
                // Repeating the same key is skipped. For example, pressing search on "java" sets
                // searchKey to "java", and the debounced emission of "java" that follows a second
                // later makes no second call.
                if (searchKey != text) {
                    searchFlag = true
                    searchKey = text
                    binding.loadingView.showLoading()
                    viewModel.callWaitingApprovalInquiryList(1, searchKey, filter)
                }
            } else {
                // Empty text always reloads without a key, even when the key was already empty.
                searchKey = ""
                searchFlag = false
                binding.loadingView.showLoading()
                viewModel.callWaitingApprovalInquiryList(1, null, filter)
            }
        }
        with(binding) {
            layoutEtSearch.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT)
            layoutEtSearch.setEndIconDrawable(R.drawable.ic_close)
            // Waits for 1000 ms without typing before searching, and trims whitespace so " java "
            // and "java" count as the same key.
            etSearch.textChanges().debounce(1000).onEach {
                search.invoke(it.toString().trim())
            }.launchIn(lifecycleScope)
            // The keyboard search action bypasses the debounce and searches at once.
            layoutEtSearch.editText?.setOnEditorActionListener { textView, id, _ ->
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    search.invoke(textView.text.toString().trim())
                    true
                } else false
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without this extra, such as one from the detail screen, leaves the filter
            // as an empty map.
            val data = result.data?.getSerializableExtra("filter_data") as? HashMap<String, Any>
            filter = data ?: hashMapOf()
            binding.loadingView.showLoading()
            // Any OK result reloads page 1, keeping the current search key.
            viewModel.callWaitingApprovalInquiryList(
                1, if (searchKey.isBlank()) null else searchKey, filter
            )
        }
    }

}
