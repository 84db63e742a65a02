/*
 * Runs the search screen: a text field drives searches through SearchViewModel, and a nav host
 * switches to the search destination as the user types. Typed text is debounced and fetched only
 * when it differs from the last searched word, while the keyboard search action forces a fetch.
 * The view model's isLoadingSearchResult flag is shared state: it is raised before a forced fetch
 * and lowered only after searchWordData is written back into the field, so that write-back neither
 * navigates nor searches again.
 */
package com.talsazo.hrd.ui.main.search

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.request.SearchRequest
import com.talsazo.hrd.databinding.ActivitySearchBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import com.google.android.material.textfield.TextInputLayout

import dictionary.Dictionary

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * Set true whenever a fetch is issued and false when the text is cleared.
     */
    private var searchFlag = false
    private val dict: Dictionary by inject()

    companion object {
        // Needs a running Activity to start this screen.
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, SearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(searchViewModel)
    }

    override fun initView() {
        super.initView()
        setupButton()
        setupSearch()
    }

    override fun observer() {
        super.observer()
        observe(searchViewModel.searchWordData){
            setSearchWord(it)
        }
    }

    /**
     * The text is set while isLoadingSearchResult may still be true, so the onTextChanged call it
     * triggers skips navigation; lowering the flag afterwards re-enables handling of user typing.
     */
    private fun setSearchWord(searchWordData: String){
        binding.etSearch.setText(searchWordData)
        searchViewModel.isLoadingSearchResult = false
    }

    private fun setupButton() {
        binding.btnBack.setOnDelayClickable {
            finish()
        }
    }

    private fun setupSearch(): EditText? {
        // A forced search always fetches; otherwise it only fetches when the word has changed.
        val searchAction: (String?, Boolean) -> Unit = { text, isForce ->
            if (!text.isNullOrEmpty()) {
                // A forced search updates searchWord first, so the check below then fails and only
                // one fetch runs. For example, forcing "cat" when searchWord is "dog" fetches
                // once, and forcing "cat" again also fetches once.
                if (isForce) {
                    searchViewModel.isLoadingSearchResult = true
                    searchFlag = true
                    searchViewModel.searchWord = text
                    searchViewModel.input.fetchSearch(SearchRequest(keyword = text), isForce)
                }
                // A non-forced call with the same word as the last search does nothing.
                if(searchViewModel.searchWord != text){
                    searchFlag = true
                    searchViewModel.searchWord = text
                    searchViewModel.input.fetchSearch(SearchRequest(keyword = text), isForce)
                }
            } else {
                // Text that is empty after trimming clears the results instead of fetching.
                searchFlag = false
                searchViewModel.input.clearSearch()
            }
        }

        // Tapping the clear icon empties the field, which reaches clearSearch through the
        // debounced flow below.
        binding.layoutEtSearch.apply {
            endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            setEndIconDrawable(R.drawable.ic_clear_search)
        }

        val mTvSearch = binding.etSearch.apply {
                isFocusable = true
                hint = dict.getDict("search")
            }

        // Only the last text after a one-second pause is emitted, and collection ends with the
        // activity's lifecycle.
        mTvSearch.textChanges()
            .debounce(1000)
            .onEach {
                // Emissions are dropped while a forced result is pending, so the write-back does
                // not start a second search.
                if (!searchViewModel.isLoadingSearchResult) {
                    searchAction(it.toString().trim(), false)
                }
            }
            .launchIn(lifecycleScope)

        // Returns the layout's inner field, or null if it has none.
        return binding.layoutEtSearch.editText?.apply {
            addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Each user edit navigates to the search destination and pops
                    // searchResultFragment inclusively, which removes the result screen from the
                    // back stack.
                    if (!searchViewModel.isLoadingSearchResult) {
                        binding.navHost.findNavController()
                            .navigate(
                                resId = R.id.action_to_search,
                                args = bundleOf(),
                                navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.searchResultFragment, true).build()
                            )
                    }
                }

                override fun afterTextChanged(s: android.text.Editable?) {}
            })
            // Only the search action is consumed and forces a fetch; any other action returns
            // false, so default handling still runs.
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> searchAction(v.text.toString().trim(), true)
                    else -> return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener true
            }
        }
    }
}
