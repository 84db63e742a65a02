/*
 * Shows a paged list of public content requests that the user can search by keyword, filter, open
 * for detail, and act on through a note dialog. Paging data from the view model's publicRequest
 * stream is submitted to ContentRequestAdapter, and a load-state listener switches between the
 * list and an empty layout, while totalContent drives the counter text. Search input, filter
 * results, detail results and updateRequest emissions all end in fetchContentRequestKMS(filter,
 * searchKey). The fields filter, searchKey and searchFlag are shared between these paths and also
 * choose the empty-state message. Dialog confirmations come back through
 * onDialogNoteConfirmButtonClicked and go to callStepAction.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list

import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingAdapter
import dictionary.Dictionary
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogNoteCustom
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.FragmentRequestMaterialBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.adapter.ContentRequestAdapter
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel.RequestMaterialViewModel
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements DialogNoteCustom.ClickListener because every note dialog is created with this
 * fragment as its listener, so confirmations return here.
 */
class RequestMaterialFragment :
    BaseBindingFragment<FragmentRequestMaterialBinding>() ,
    DialogNoteCustom.ClickListener {

    /**
     * A dialog is built with one of these type codes and hands it back as the type argument on
     * confirm, where it selects the step action.
     */
    companion object {
        private const val CANCEL_REQUEST = 0
        private const val DELETE_REQUEST = 1

        fun newInstance(): RequestMaterialFragment {
            return RequestMaterialFragment()
        }
    }

    /**
     * True only after a non-empty keyword has been searched, and reset when the search is cleared;
     * setViewNoRequestContent reads it to pick the message.
     */
    private var searchFlag = false

    private val loadMoreStateAdapter by lazy { PagingLoadingAdapter() }

    private val viewModel: RequestMaterialViewModel by viewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Replaced as a whole by the filter screen's result and sent with every fetch; an empty map
     * means no filter is applied.
     */
    private var filter: HashMap<String, Any> = HashMap()

    /**
     * Last keyword sent to the view model; keywordSearch compares against it to skip fetching the
     * same non-empty keyword twice.
     */
    private var searchKey: String = ""

    /**
     * A tap opens the detail screen through launcher so a RESULT_OK return refetches; the two
     * dialog callbacks pass the request id and the content type code, or "" when the content type
     * or its code is null.
     */
    private val contentRequestAdapter: ContentRequestAdapter by lazy {
        ContentRequestAdapter(
            onItemSelected = {
                val intent = NewApprovalResultActivity.startActivityIntent(requireActivity(), it.id, isPersonalLearning = false, isPublicRequest = true)
                launcher.launch(intent)
            },
            onApprove = { request ->
                DialogNoteCustom(CANCEL_REQUEST, request.id, request.content_type?.code ?: "", this)
                    .show(childFragmentManager, DialogNoteCustom::class.java.name)
            },
            onReject = { request ->
                DialogNoteCustom(DELETE_REQUEST, request.id, request.content_type?.code ?: "", this)
                    .show(childFragmentManager, DialogNoteCustom::class.java.name)
            },
            onSeeRequestForm = {},
        )
    }

    /**
     * On RESULT_OK, a missing or non-HashMap "filter_data" extra resets filter to an empty map.
     * Loading is shown before the refetch, and any other result code leaves the state untouched.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data?.getSerializableExtra("filter_data")
            filter = (data as? HashMap<String, Any>) ?: hashMapOf()
            binding.loadingView.showLoading()
            viewModel.input.fetchContentRequestKMS(filter, searchKey)
        }
    }

    /**
     * Refetches with the current filter and keyword when the detail screen returns RESULT_OK,
     * without showing the loading view.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.input.fetchContentRequestKMS(filter, searchKey)
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRequestMaterialBinding {
        return FragmentRequestMaterialBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun initView() {
        super.initView()

        setupAdapter()
        setupSearch()
        // The counter starts at zero forms until handleTotal receives a count.
        binding.tvTotalRequestContent.text = String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(dict.getDict("forms"), 0))
        binding.etSearch.hint = dict.getDict("search")
        binding.tvFilter.text = dict.getDict("filter")

        binding.tvFilter.setOnClickWithDebounce {
            // Passes a new HashMap copied from filter, so edits made by the filter screen reach
            // this fragment only through filterLauncher.
            val intent = NewFilterActivity.startActivityIntent(
                7,
                requireActivity(),
                arrayListOf(),
                HashMap(filter),
                viewModel.contentList.value as ArrayList
            )
            filterLauncher.launch(intent)
        }
    }


    @OptIn(FlowPreview::class)
    private fun setupSearch() {
        // Example: typing "abc" sets searchKey to "abc" and fetches; a later "abc" from the
        // debounce or the IME action matches searchKey and does nothing. A blank key fetches every
        // time, even when searchKey is already "".
        val keywordSearch = fun(key: String?) {
            if(key.isNullOrEmpty()) {
                searchKey = ""
                searchFlag = false
                binding.loadingView.showLoading()
                viewModel.input.fetchContentRequestKMS(filter, searchKey)
            }else{
                if(searchKey != key) {
                    searchFlag = true
                    searchKey = key
                    binding.loadingView.showLoading()
                    viewModel.input.fetchContentRequestKMS(filter, searchKey)
                }
            }
        }

        binding.layoutEtSearch.setEndIconMode(END_ICON_CLEAR_TEXT)
        binding.layoutEtSearch.setEndIconDrawable(R.drawable.ic_search)

        // A value is emitted only after the text has been unchanged for 1000 ms. Trimming makes "
        // abc " equal to "abc", so whitespace-only edits cause no extra fetch.
        binding.etSearch
            .textChanges()
            .debounce(1_000)
            .onEach {
                val text = it.toString().trim()
                keywordSearch(text)
            }.launchIn(lifecycleScope)

        // The IME search action searches at once instead of waiting for the debounce. Other
        // actions return false, so the default handling still runs.
        binding.layoutEtSearch.editText?.setOnEditorActionListener { ev, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    val text = ev.text.toString().trim()
                    keywordSearch(text)
                    true
                }
                else -> false
            }
        }
    }

    private fun setupAdapter() {
        with(binding.rvItemRequestContent) {
            contentRequestAdapter.withLoadStateFooter(loadMoreStateAdapter)
            contentRequestAdapter.addLoadStateListener {
                // The empty-state view is shown only when the source refresh is Loading, append
                // has reached the end of pagination and the adapter holds no items. Every other
                // state shows the content and the list and hides the empty layout.
                if(it.source.refresh is LoadState.Loading && it.append.endOfPaginationReached) {
                    // itemCount below 1 means the adapter holds no rows, so the empty layout is
                    // shown.
                    if(contentRequestAdapter.itemCount < 1) {
                        setViewNoRequestContent()
                    }else{
                        binding.loadingView.showContent()
                        binding.layoutNoContent.visibility = View.GONE
                        binding.rvItemRequestContent.visibility = View.VISIBLE
                    }
                }else{
                    binding.loadingView.showContent()
                    binding.layoutNoContent.visibility = View.GONE
                    binding.rvItemRequestContent.visibility = View.VISIBLE
                }
            }
            adapter = contentRequestAdapter
        }
    }

    /**
     * Resets the counter to zero and swaps the list for the empty layout before choosing the
     * message.
     */
    private fun setViewNoRequestContent(){
        binding.tvTotalRequestContent.text = String.format("%s %s", dict.getDict("total"),
            MessageFormatHelper.messageChoice(dict.getDict("forms"), 0)
        )
        binding.layoutNoContent.visibility = View.VISIBLE
        binding.rvItemRequestContent.visibility = View.GONE

        // Example: no keyword and an empty filter still take this branch, so tvKeyword is made
        // visible with empty text. Only a non-empty filter with no active search gets the plain
        // "no_results" text.
        if(searchFlag || filter.isEmpty()){
            binding.tvNoContent.text = dict.getDict("no_results_suggest")
            binding.icIconNoResult.setImageResource(R.drawable.ic_no_search_result)
            binding.tvKeyword.visibility = View.VISIBLE
            // The current field text is wrapped in curly quotes after the "_for" text, or left
            // blank when the field is empty.
            binding.tvKeyword.text = if(binding.layoutEtSearch.editText?.text.toString().isNotEmpty())  "${dict.getDict("_for")} \u201c${binding.layoutEtSearch.editText?.text}\u201d" else ""
        }else{
            binding.tvNoContent.text = dict.getDict("no_results")
            binding.icIconNoResult.setImageResource(R.drawable.ic_no_result)
            binding.tvKeyword.visibility = View.GONE
        }
    }

    override fun observer() {
        super.observer()
        with(viewModel) {
            observe(publicRequest, ::handlePublicRequest)
            observe(updateRequest, ::handleUpdateRequest)
            observe(totalContent, ::handleTotal)

            // Runs right after the observers are registered, so the content type list is requested
            // on each observer() call.
            this.input.callContentRequestContentTypeList()
        }
    }

    /**
     * submitData suspends until the next submission, so it runs in lifecycleScope; a null
     * PagingData is ignored.
     */
    private fun handlePublicRequest(file: PagingData<PublicRequest>?) {
        lifecycleScope.launch {
            file?.let { contentRequestAdapter.submitData(it) }
        }
    }

    /**
     * A null total is shown as zero forms.
     */
    private fun handleTotal(total : Int?) {
        binding.tvTotalRequestContent.text = String.format("%s %s", dict.getDict("total"),
            MessageFormatHelper.messageChoice(dict.getDict("forms"), total ?: 0)
        )
    }

    /**
     * Each updateRequest emission refetches with the current filter and keyword, so the list
     * reflects the step action.
     */
    private fun handleUpdateRequest(result: Unit) {
        viewModel.input.fetchContentRequestKMS(filter, searchKey)
    }

    private var onItemRefreshAction = {
        removeOnItemRefreshAction()
        binding.rvItemRequestContent.scrollToPosition(0)
        binding.rvItemRequestContent.visible()
        binding.layoutNoContent.gone()
        binding.loadingView.showContent()
    }

    private fun removeOnItemRefreshAction() {
        this.contentRequestAdapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    /**
     * The type selects the step code and the note text is passed as the message. A type other than
     * the two dialog codes is ignored.
     */
    override fun onDialogNoteConfirmButtonClicked(
        type: Int,
        requestId: Int,
        message: String
    ) {
        // Step action codes passed to the view model for each dialog type
        when(type) {
            CANCEL_REQUEST -> viewModel.input.callStepAction(requestId, 30, message)
            DELETE_REQUEST -> viewModel.input.callStepAction(requestId, -3, message)
        }
    }


}
