/*
 * Shows a paged history of a user's competencies with a total count, a keyword search and a detail
 * dialog. The profile comes from the fragment arguments; when it or its id is null, requests use
 * the stored user id instead. Search input makes the view model load a list, which comes back as
 * PagingData through observer into the adapter. The adapter's refresh load state then chooses
 * between the list and one of two empty states. Tapping a tag asks the view model for detail,
 * which returns the same way and opens a dialog; searchFlag and searchKey are shared by the search
 * and empty-state code.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.FragmentCompetencyHistoryBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.adapter.CompetencyHistoryAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel.CompetencyHistoryViewModel
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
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

class CompetencyHistoryFragment : BaseBindingFragment<FragmentCompetencyHistoryBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: CompetencyHistoryViewModel by viewModel()

    /**
     * Read from the arguments in initView; null when newInstance was called without a profile.
     */
    private var profile: Profile? = null
    private var competencyDetailId: Int? = null
    /**
     * Checked in onResume: when true, that resume only clears the flag and skips the reset of the
     * search field.
     */
    private var isFirstResume = false
    /**
     * True while the last request carried a non-empty keyword; setHistoryListNoContent uses it to
     * pick the no-search-result layout over the empty-history layout.
     */
    private var searchFlag = false
    /**
     * Last trimmed keyword sent to the view model; a non-empty keyword equal to it is not sent
     * again.
     */
    private var searchKey: String = ""

    override fun getViewModels(): List<BaseViewModel> = listOf(viewModel)

    companion object {
        // The profile is stored as a parcelable argument so it is restored with the fragment and
        // read back in initView.
        fun newInstance(profile: Profile? = null): CompetencyHistoryFragment {
            return CompetencyHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_USER_PROFILE, profile)
                }
            }
        }

        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"
    }

    override fun getViewBinding(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?,
     ) = FragmentCompetencyHistoryBinding.inflate(
         inflater, container, false
     )

    private fun bindUI() {
        binding.apply {
            // Shows a count of zero until handleTotal receives the real total.
            tvTotalCompetency.text = "${dict.getDict("total")} ${
                MessageFormatHelper.messageChoice(
                    dict.getDict("content_unit"),
                    0
                )
            }"
            etSearch.hint = dict.getDict("search")
            // Update the list or the empty state when the refresh load state changes
            lifecycleScope.launch {
                // Only distinct NotLoading refresh states pass, and collectLatest drops
                // a pending reaction when a newer state arrives.
                competencyHistoryAdapter.loadStateFlow
                    .map { it.refresh }
                    .distinctUntilChanged()
                    .filter { it is LoadState.NotLoading }
                    .collectLatest {
                        if (competencyHistoryAdapter.itemCount > 0) {
                            // The pages of this refresh are applied by now (they give the count).
                            onItemRefreshAction()
                        } else {
                            setHistoryListNoContent()
                            loadingView.showContent()
                        }
                    }
            }
            rvItemHistory.adapter = competencyHistoryAdapter
        }
    }

    /**
     * Created on first access, which happens in bindUI. The callbacks read profile when a tag is
     * tapped, not when the adapter is built. The tag-click callback sends the adapter's title as
     * the request id, together with the item's competency id; the answer arrives through
     * historyCompetencyDetail.
     */
    private val competencyHistoryAdapter: CompetencyHistoryAdapter by lazy {
        CompetencyHistoryAdapter(
            pref,
            dict,
            onTagSeeMoreClicked = { competencyListId, title ->
                SelectTagActivity.startShowCompetency(
                    requireActivity(),
                    competencyListId,
                    profile?.id,
                    title
                )
            },
            onTagCompetencyClicked = { item, title ->
                viewModel.input.callUserHistoryCompetencyDetail(
                    CompetencyDetailRequest(
                        userId = profile?.id ?: pref.getUserId(),
                        id = title,
                        competencyId = item.competencyIdList.id
                    )
                )
            }
        )
    }

    /**
     * Held as a property so that the same function instance is passed to
     * removeOnPagesUpdatedListener in removeOnItemRefreshAction. It removes itself first, then
     * scrolls to the top so a new result starts at its first item. It also restores the list and
     * search bar, which the empty state may have hidden.
     */
    private val onItemRefreshAction: () -> Unit = {
        binding.apply {
            removeOnItemRefreshAction()
            rvItemHistory.scrollToPosition(0)
            rvItemHistory.visible()
            layoutNoContent.gone()
            layoutEtSearch.visible()
            loadingView.showContent()
        }
    }

    private fun removeOnItemRefreshAction() {
        competencyHistoryAdapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    private fun handleHistoryCompetencyDialog(competency: NewCompetency?) {
        // A null detail opens nothing.
        if (competency == null) return
        val dialog = DialogCompetency(pref, dict, competency)
        dialog.show(parentFragmentManager, DialogCompetency::class.java.name)
    }

    private fun handleHistoryCompetencyUser(data: PagingData<HistoryCompetencyList>?) {
        // Each non-null emission is submitted in its own coroutine on lifecycleScope; a null
        // emission submits nothing.
        lifecycleScope.launch {
            data?.let {
                competencyHistoryAdapter.submitData(data)
            }
        }
    }

    private fun handleTotal(total: Int?) {
        // total is passed to messageChoice unchanged, null included.
        binding.tvTotalCompetency.text = "${dict.getDict("total")} ${
            MessageFormatHelper.messageChoice(
                dict.getDict("content_unit"),
                total
            )
        }"
    }

    private fun onDataFragmentUpdate() {
        binding.apply {
            // Shows loading and empties the search field. A resulting text change goes through the
            // debounced search flow, where an empty keyword requests the unfiltered first page.
            loadingView.showLoading()
            etSearch.setText(null)
            etSearch.clearFocus()
        }
    }

    private fun setHistoryListNoContent() {
        binding.apply {
            val total = MessageFormatHelper.messageChoice(
                dict.getDict("content_unit"),
                0
            )
            tvTotalCompetency.text = "${dict.getDict("total")} $total"
            layoutNoContent.visibility = View.VISIBLE
            rvItemHistory.visibility = View.GONE
            // searchFlag separates a search with no matches from an empty history. A search with
            // no matches keeps the search bar and repeats the typed text. An empty history hides
            // the search bar.
            if (searchFlag) {
                icIconNoResult.setImageResource(R.drawable.img_no_search)
                tvNoContent.text = dict.getDict("no_results_suggest")
                tvKeyword.visibility = View.VISIBLE
                tvKeyword.text =
                    "${dict.getDict("_for")} “${layoutEtSearch.editText?.text}”"
            } else {
                layoutEtSearch.visibility = View.GONE
                icIconNoResult.setImageResource(R.drawable.img_no_result_competency)
                tvNoContent.text =
                    String.format(
                        dict.getDict("no_xx"),
                        MessageFormatHelper.messageChoiceNoShowNumber(
                            dict.getDict("contents"),
                            0
                        ).replaceFirstChar {
                            // Locale.ROOT keeps the uppercasing the same whatever the device
                            // locale is.
                            it.uppercase(Locale.ROOT)
                        }
                    )
                tvKeyword.visibility = View.GONE
            }
        }
    }

    private fun setupSearch() = with(binding) {
        // Every request asks for page 1. Example: typing "java" and pressing search sends one
        // request at once; the debounced "java" a second later equals searchKey and is dropped. An
        // empty keyword is not compared with searchKey, so each arrival resets the flags and
        // reloads.
        val search: (String) -> Unit = { keyword: String ->
            val page = 1
            if (keyword.isNotEmpty()) {
                if (searchKey != keyword) {
                    searchFlag = true
                    searchKey = keyword
                    loadingView.showLoading()
                    viewModel.input.callUserHistoryCompetencyList(
                        CompetencyUserRequest(
                            userId = profile?.id ?: pref.getUserId(),
                            page = page,
                            searchKey = searchKey,
                        )
                    )
                }
            } else {
                searchKey = ""
                searchFlag = false
                loadingView.showLoading()
                viewModel.input.callUserHistoryCompetencyList(
                    CompetencyUserRequest(
                        userId = profile?.id ?: pref.getUserId(),
                        page = page
                    )
                )
            }
        }
        // The clear icon empties the field, which through textChanges becomes an empty keyword and
        // reloads the full list.
        layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        layoutEtSearch.setEndIconDrawable(R.drawable.ic_baseline_close_24)
        // Waits until the text has stayed unchanged for 1000 ms, then searches with the trimmed
        // text; launchIn ties the collection to lifecycleScope.
        etSearch.textChanges()
            .debounce(1000L)
            .onEach {
                search(it.toString().trim())
            }.launchIn(lifecycleScope)

        layoutEtSearch.editText?.setOnEditorActionListener { view, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // The keyboard search action skips the debounce and searches at once with the same
                // trimmed text.
                EditorInfo.IME_ACTION_SEARCH -> {
                    this@CompetencyHistoryFragment.hideKeyboard()
                    search(view.text.toString().trim())
                    true
                }
                else -> false
            }
        }
    }

    override fun initView() {
        super.initView()
        // Requests fall back to pref.getUserId only when profile or its id is null, so this must
        // run before any search.
        profile = arguments?.getParcelable(EXTRA_USER_PROFILE)
        bindUI()
        setupSearch()
    }

    override fun observer() {
        super.observer()
        viewModel.apply {
            // Each view-model output goes to one handler: the paged list to the adapter, the total
            // to the header text and the detail to the dialog.
            observe(historyCompetencyUserList, ::handleHistoryCompetencyUser)
            observe(totalContent, ::handleTotal)
            observe(historyCompetencyDetail, ::handleHistoryCompetencyDialog)
        }
    }

    override fun onResume() {
        super.onResume()
        // The else branch shows loading and clears the search field on each resume that does not
        // find the flag set.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            onDataFragmentUpdate()
        }
    }
}
