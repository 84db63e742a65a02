/*
 * Shows a paged, searchable list of the user's learning requests, with a button to start a new
 * request. Paged items from the ViewModel go into the list adapter, and a separate count flow goes
 * into a header adapter. Both are joined in one ConcatAdapter together with a loading footer.
 * Search text waits 500 ms without typing before it updates the ViewModel's keyword, and the empty
 * state picks its message from that keyword. The new-form screen and the detail screen are both
 * launched through one result launcher, and an OK result refreshes the list.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import analytics.AnalyticEvent
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import androidx.activity.result.contract.ActivityResultContracts
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.recyclerview.itemcount.PagingItemCountAdapter
import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingAdapter
import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingListener
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.databinding.FragmentLearningRequestListBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setDrawableTint
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog.LearningRequestTypeDialogFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog.LearningRequestTypeDialogViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningRequestListFragment : BaseBindingFragment<FragmentLearningRequestListBinding>(),
    PagingLoadingListener {
    // ViewModel
    private val viewModel: LearningRequestListViewModel by viewModel()
    private val requestTypeDialogViewModel: LearningRequestTypeDialogViewModel by viewModel()

    // Adapter
    private val adapterList: LearningRequestListAdapter by lazy {
        LearningRequestListAdapter(pref, dict) {
            startActivityApproval(it.id)
        }
    }
    private val adapterLoading: PagingLoadingAdapter by lazy {
        PagingLoadingAdapter()
    }
    private val adapterCount: PagingItemCountAdapter by lazy {
        PagingItemCountAdapter(dict.getDict("forms"))
    }
    /**
     * Order sets the layout: the count header comes first, then the list items, then the footer
     * that follows adapterList's load state.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(adapterCount, adapterList.withLoadStateFooter(adapterLoading))
    }

    // Etc
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    // Activity Result Contract
    private val submitFormResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                adapterList.refresh()
            }
        }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLearningRequestListBinding =
        FragmentLearningRequestListBinding.inflate(inflater, container, false)

    override fun initView() {
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_requestlist"))
        binding.apply {
            recyclerView.adapter = adapter

            swipeRefresh.setColorSchemeColors(color(R.color.indigo_500))
            swipeRefresh.setOnRefreshListener {
                // The swipe spinner is cleared at once, and only the paging refresh runs.
                swipeRefresh.isRefreshing = false
                adapterList.refresh()
            }

            tvRequestForm.text = dict.getDict("request_form")
            tvRequestForm.setTextColorExt(pref.getGlobalColorPrimary())
            tvRequestForm.setDrawableTint(
                colorStateList(pref.getGlobalColorPrimary())
            )
            // The border is 3 wide in the primary color. The background is the primary color faded
            // by 10 through ColorsUtils.
            clRequestForm.setColorStrokeGradientDrawableExt(
                width = 3,
                color = pref.getGlobalColorPrimary(),
                colorBGString = ColorsUtils.getFadeColor(pref.getGlobalColorPrimary(), 10)
            )

            // Each new list of types replaces the click listener, so a click always sees the
            // latest types. The button is hidden when the list is empty, which keeps types.first()
            // from being reached on an empty list.
            requestTypeDialogViewModel.views.observe(viewLifecycleOwner) { types ->
                clRequestForm.isVisible = types.isNotEmpty()

                clRequestForm.setOnClickWithDebounce {
                    analyticsHelper.logEvent(
                        AnalyticEvent.SelectItemEvent("create_request")
                    )

                    // With two or more types, the user picks one in the dialog. With exactly one,
                    // that type opens directly without the dialog.
                    if (types.size > 1) {
                        LearningRequestTypeDialogFragment {
                            openLearningRequestForm(it)
                        }.show(childFragmentManager, null)
                    } else {
                        types.first().let(::openLearningRequestForm)
                    }
                }
            }

            etSearch.hint = dict.getDict("search")
            // Typing "math" quickly sends a single update 500 ms after the last key. The flow is
            // tied to the view's lifecycle scope, so it stops when the view is destroyed.
            etSearch.textChanges().debounce(500L).onEach {
                viewModel.updateKeyword(it.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            pagingLoadingView.observeEmptyState {
                // A blank keyword means nothing is being searched, so the screen shows the general
                // "no requests" prompt instead of a no-results message.
                if (viewModel.keyword.value.isEmpty()) {

                    // The "no_xx" entry is used as a format pattern, and the "request" entry fills
                    // its placeholder.
                    val title = String.format(
                        dict.getDict("no_xx"), dict.getDict(
                            "request"
                        )
                    )
                    val description = dict.getDict("lets_start_creating")
                    val lottieAnimation = R.raw.lottie_data_not_found

                    pagingLoadingView.showEmptyState(
                        emptyTitle = title,
                        emptyDescription = description,
                        emptyImage = lottieAnimation
                    )
                } else {

                    // The span colors the whole keyword, from 0 to its length, in shade 500 of the
                    // configured semantic black.
                    val keyword = viewModel.keyword.value
                    val keywordSpannable = SpannableString(keyword)
                    keywordSpannable.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                ColorsUtils.getColorConfigHexString(
                                    pref.getSemanticColor(SemanticColor.BLACK),
                                    ColorShade.SHADE_500
                                )
                            )
                        ),
                        0,
                        keyword.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val title = dict.getDict(
                        "no_results_found_for"
                    )
                    val description = "\"$keywordSpannable\""
                    val lottieAnimation = R.raw.il_magnifier

                    pagingLoadingView.showEmptyState(
                        emptyTitle = title,
                        emptyDescription = description,
                        emptyImage = lottieAnimation
                    )
                }
            }
        }
    }

    /**
     * Passes the chosen type's id, section id and isRelated flag to the form. The form's result
     * comes back through submitFormResult.
     */
    private fun openLearningRequestForm(learningRequestTypeResponse: LearningRequestTypeResponse) {
        LearningRequestFormActivity.startActivity(
            activity = requireActivity(),
            activityResultLauncher = submitFormResult,
            requestFormTypeId = learningRequestTypeResponse.id,
            requestFormTypeSectionId = learningRequestTypeResponse.sectionId,
            isRelated = learningRequestTypeResponse.isRelated
        )
    }

    /**
     * Opens the detail screen with canCloseRequest set to true. An OK result returned from it
     * refreshes the list the same way a submitted form does.
     */
    private fun startActivityApproval(
        idPublicRequestSummary: Int
    ) {
        submitFormResult.launch(
            NewApprovalResultActivity.startActivityIntent(
                context = requireActivity(),
                id = idPublicRequestSummary,
                canCloseRequest = true
            )
        )
    }

    /**
     * Called by the paging loading view when its retry action is used; it reloads the list from
     * the start.
     */
    override fun onPagingAdapterRefreshClicked() {
        adapterList.refresh()
    }

    override fun observer() {
        super.observer()

        // Each collection runs in its own coroutine so that they do not block one another. All of
        // them are tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.pagingLoadingView.bind(
                listingAdapter = adapterList,
                listener = this@LearningRequestListFragment,
                recyclerView = binding.recyclerView
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a new PagingData arrives, for
            // example after the keyword changes.
            viewModel.items.collectLatest(adapterList::submitData)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsCount.collectLatest { adapterCount.submitList(it) }
        }
    }

    /**
     * Only the list ViewModel is handed to the base class; the request-type ViewModel is not
     * included.
     */
    override fun getViewModels() = listOf(viewModel)
}
