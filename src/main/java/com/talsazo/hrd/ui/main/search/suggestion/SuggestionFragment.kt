/*
 * Shows search suggestions from the shared SearchViewModel's searchResponse in one list, with a
 * header adapter placed ahead of an item adapter. When results arrive, the header gets a
 * dictionary label and the items get the current search word as their keyword. With no results,
 * the typed word itself becomes the only suggestion. Tapping an item, or receiving a word through
 * setWordListener, stores the word on the view model, opens the content screen and hides the
 * keyboard.
 */
package com.talsazo.hrd.ui.main.search.suggestion

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion
import com.talsazo.hrd.databinding.FragmentSearchSuggestionBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.search.suggestion.adapter.SuggestionHeaderAdapter
import com.talsazo.hrd.ui.main.search.suggestion.adapter.SuggestionItemAdapter
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuggestionFragment : BaseBindingFragment<FragmentSearchSuggestionBinding>() {

    private val searchViewModel: SearchViewModel by sharedViewModel()
    private val dict by inject<Dictionary>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSearchSuggestionBinding.inflate(inflater, container, false)

    /**
     * ConcatAdapter shows the header rows before the item rows, in argument order; lazy means it
     * is built on first use in setupRecyclerview.
     */
    private val adapter by lazy {
        ConcatAdapter(suggestionHeaderAdapter, suggestionItemAdapter)
    }
    private val suggestionHeaderAdapter by lazy {
        SuggestionHeaderAdapter()
    }
    private val suggestionItemAdapter by lazy {
        // The word is stored before navigating so the content screen can read it. Then the loading
        // flag is raised and the same text is pushed to the view model input.
        SuggestionItemAdapter { item ->
            searchViewModel.searchWord = item.phrase.toString()
            navigateWithAction(R.id.action_suggestionFragment_to_contentFragment)
            activity?.hideKeyboard()
            searchViewModel.isLoadingSearchResult = true
            searchViewModel.input.setTextSearch(item.phrase.toString())
        }
    }

    override fun getViewModels() = listOf<BaseViewModel2>()

    /**
     * A null emission is ignored and the list stays as it was.
     */
    private fun handleSearchSuggestion(data: BaseSearch?) {
        data?.let {
            if (!it.results.isNullOrEmpty()) {
                suggestionHeaderAdapter.clear()
                // Clearing first keeps the header at one label however often results arrive.
                suggestionHeaderAdapter.addAll(listOf(dict.getDict("suggestion")))
                suggestionItemAdapter.keyword = searchViewModel.searchWord
                // Example: searchWord "cat" with three results gives one header and three rows,
                // each using "cat" as keyword.
                suggestionItemAdapter.submitList(data.results as List<SearchSuggestion>)
            } else {
                suggestionHeaderAdapter.clear()
                // Example: empty results with searchWord "cat" give no header and one row,
                // SearchSuggestion("cat", null, null); a blank word empties the list.
                if (searchViewModel.searchWord.isNotEmpty()) {
                    suggestionItemAdapter.submitList(
                        arrayListOf(
                            SearchSuggestion(
                                searchViewModel.searchWord,
                                null, null
                            )
                        )
                    )
                } else {
                    suggestionItemAdapter.submitList(null)
                }
            }
        }
    }

    private fun searchWordNavigateWithAction(data: String?) {
        data?.let {
            searchViewModel.searchWord = it
            navigateWithAction(R.id.action_suggestionFragment_to_contentFragment)
            activity?.hideKeyboard()
            // Unlike the tap path, this sets isLoadingSearchResult to false.
            searchViewModel.isLoadingSearchResult = false
        }
    }

    private fun setupRecyclerview() {
        binding.rvSuggestion.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvSuggestion.adapter = adapter
    }

    override fun initView() {
        super.initView()
        setupRecyclerview()
    }

    override fun observer() {
        super.observer()
        observe(searchViewModel.searchResponse, ::handleSearchSuggestion)
        // Each call replaces any listener set earlier.
        searchViewModel.setWordListener = { searchWordNavigateWithAction(it) }
    }

}
