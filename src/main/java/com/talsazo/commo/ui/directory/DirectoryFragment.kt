/*
 * Shows a two-tab list of people and teams in one RecyclerView, with a search box and a shared
 * paging footer. Selecting a tab clears the search, asks the view model for that tab's data and
 * attaches the matching paged adapter. Search text, once typed or submitted, goes to the current
 * tab's fetch as an AccountRequest. The view model's PagingData streams reach handleDirectory and
 * handleTeams, which submit the data and scroll to the top. isUpdate marks that a team screen was
 * opened, so onStart refetches teams once on return.
 */
package com.talsazo.commo.ui.directory

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentDirectoryBinding
import com.talsazo.commo.ui.create.team.TeamActivity
import com.talsazo.commo.ui.directory.adapter.DirectoryAdapter
import com.talsazo.commo.ui.directory.adapter.TeamsAdapter
import com.talsazo.commo.ui.directory.viewmodel.DirectoryViewModel
import com.talsazo.commo.ui.organization.OrganizationActivity
import com.talsazo.commo.ui.team.TeamDetailActivity
import loadstate.LoadMoreStateAdapter
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import dictionary.Dictionary
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.core.model.ui.TeamsModel
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DirectoryFragment : BaseBindingFragment<FragmentDirectoryBinding>() {
    /**
     * Set just before opening team detail or team creation, and read and cleared in onStart, so
     * teams reload once when this screen becomes visible again.
     */
    private var isUpdate = false
    /**
     * True only while a non-empty search is applied; the load-state listeners use it to choose
     * between the "not found" panel and the plain empty state.
     */
    internal var searchFlag = false
    internal val pref: ConfigStore by inject()
    internal val directoryViewModel: DirectoryViewModel by viewModel()
    /**
     * Last non-empty term sent to the view model; the search lambda compares against it to skip a
     * refetch when the same text arrives twice.
     */
    private var searchWord = ""
    private val dict: Dictionary by inject()

    /**
     * Opens the organization screen with the clicked row's id as a string.
     */
    internal val directoryAdapter: DirectoryAdapter by lazy {
        DirectoryAdapter {
            OrganizationActivity.startActivity(
                requireActivity(),
                it.id.toString()
            )
        }
    }

    internal val teamsAdapter: TeamsAdapter by lazy {
        // Flags isUpdate before opening team detail, so any change made there shows up after
        // returning.
        TeamsAdapter(dict) {
            isUpdate = true
            val id = it.id.toString()
            TeamDetailActivity.startActivity(requireActivity(), id)
        }
    }

    /**
     * One footer instance is shared by both concat adapters; only one concat adapter is attached
     * at a time, because setupAdapter swaps rvDirectory's adapter.
     */
    private val loadMoreStateAdapter: LoadMoreStateAdapter by lazy {
        LoadMoreStateAdapter()
    }

    /**
     * withLoadStateFooter wraps the paged adapter and the footer, so the footer follows the
     * adapter's append load state.
     */
    private val directoryConcatAdapter by lazy {
        directoryAdapter.withLoadStateFooter(loadMoreStateAdapter)
    }

    private val teamsConcatAdapter by lazy {
        teamsAdapter.withLoadStateFooter(loadMoreStateAdapter)
    }

    /**
     * Kept so setupAdapter can remove the previous listener before adding a new one; otherwise
     * each tab switch would stack another listener on the same adapter.
     */
    private var directoryLoadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var teamsLoadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDirectoryBinding {
        return FragmentDirectoryBinding.inflate(inflater, container, false)
    }

    private fun initBar() {
        binding.layoutBar.apply {
            ivBack.visibility = View.VISIBLE
            ivBack.setImageResource(R.drawable.ic_chevron_left)
            ivBack.setImageTintListExt(pref.getHeaderTextColor)
            ivBack.setOnDelayClickable {
                requireActivity().finish()
            }
            tvTitle.text = dict.getDict("directory_title")
            tvTitle.setTextColorExt(pref.getHeaderTextColor)
            setToolBar(layoutToolbar)
        }
    }

    private fun initTabBar() {
        // Tab order fixes the positions used everywhere else: 0 is people, 1 is teams.
        val tabTitle = listOf(
            dict.getDict("directory_tab_people"),
            dict.getDict("directory_tab_team")
        )
        tabTitle.forEach { title ->
            binding.tlDirectory.apply {
                addTab(
                    this.newTab().apply {
                        text = title
                    }
                )
            }
        }

        binding.tlDirectory.apply {
            setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.text_30),
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            setSelectedTabIndicatorColor(Color.parseColor(pref.globalColorPrimary))
            // The listener is added after the tabs, so selecting the first tab automatically
            // during addTab does not run this callback.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.searchBox.layoutEtSearch.editText?.setText("")
                    // Detaching first keeps the old tab's rows off screen while the new fetch
                    // starts; setupAdapter then attaches the adapter for the new tab.
                    binding.rvDirectory.adapter = null
                    searchFlag = false
                    hideKeyboard()
                    if (tab.position == 0) {
                        binding.layoutCreate.visibility = View.GONE
                        directoryViewModel.input.fetchDirectory(AccountRequest())
                        setupAdapter()
                    } else {
                        // The create-team layout is visible only on the teams tab.
                        binding.layoutCreate.visibility = View.VISIBLE
                        binding.imgBtnCreate.setBackgroundTintListExt(pref.globalColorPrimary)
                        directoryViewModel.input.fetchTeams(AccountRequest())
                        setupAdapter()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun setupAdapter() {
        // Chooses the branch from the tab selected now, so it must run after the tab change has
        // taken effect.
        if (binding.tlDirectory.selectedTabPosition == 0) {
            val directoryAdapter = directoryAdapter

            directoryLoadStateListener?.let { directoryAdapter.removeLoadStateListener(it) }
            // An empty result is detected when the source refresh is idle, appending has reached
            // the end and the adapter holds no items. On this tab the panel appears only while
            // searching; with no search, an empty list shows nothing extra.
            val directoryListener: (CombinedLoadStates) -> Unit = { loadState ->
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    directoryAdapter.itemCount < 1
                ) {
                    if (searchFlag) {
                        binding.layoutSearchNotFound.apply {
                            root.visibility = View.VISIBLE
                            ivIcon.setImageResource(R.drawable.ic_search_not_found)
                            tvTitle.text = dict.getDict("chat_search_not_found_title")
                            // The message is filled from the edit field's current text rather than
                            // searchWord, so it reflects what the user sees in the box.
                            tvDescription.text = java.lang.String.format(
                                dict.getDict("chat_search_not_found_desc"),
                                binding.searchBox.layoutEtSearch.editText?.text.toString()
                            )
                        }
                    }
                } else {
                    binding.layoutSearchNotFound.root.visibility = View.GONE
                }
            }
            directoryLoadStateListener = directoryListener
            directoryAdapter.addLoadStateListener(directoryListener)

            binding.rvDirectory.adapter = directoryConcatAdapter
        } else {
            val teamsAdapter = teamsAdapter

            teamsLoadStateListener?.let { teamsAdapter.removeLoadStateListener(it) }
            // Same empty check as the people tab, but with no search active it shows the "no team"
            // panel with an empty description.
            val teamsListener: (CombinedLoadStates) -> Unit = { loadState ->
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    teamsAdapter.itemCount < 1
                ) {
                    if (searchFlag) {
                        binding.layoutSearchNotFound.apply {
                            root.visibility = View.VISIBLE
                            ivIcon.setImageResource(R.drawable.ic_search_not_found)
                            ivIcon.setImageTintListExt(R.color.text_30)
                            tvTitle.text = dict.getDict("chat_search_not_found_title")
                            tvDescription.text = java.lang.String.format(
                                dict.getDict("chat_search_not_found_desc"),
                                binding.searchBox.layoutEtSearch.editText?.text.toString()
                            )
                        }
                    } else {
                        binding.layoutSearchNotFound.apply {
                            root.visibility = View.VISIBLE
                            ivIcon.setImageResource(R.drawable.ic_team)
                            ivIcon.setImageTintListExt(R.color.text_30)
                            tvTitle.text = dict.getDict("directory_no_team")
                            tvDescription.text = ""
                        }
                    }
                } else {
                    binding.layoutSearchNotFound.root.visibility = View.GONE
                }
            }
            teamsLoadStateListener = teamsListener
            teamsAdapter.addLoadStateListener(teamsListener)

            // Attaches the concat adapter, so the shared footer follows the teams adapter's
            // paging.
            binding.rvDirectory.adapter = teamsConcatAdapter
        }
    }

    private fun setupButton() {
        binding.apply {
            btnCreate.text = dict.getDict("directory_button_create_team")
            btnCreate.setBackgroundTintListExt(pref.globalColorPrimary)
            btnCreate.setOnClickListener {
                isUpdate = true
                // Sets isUpdate so that onStart refetches teams when the user comes back from team
                // creation.
                TeamActivity.startActivity(requireActivity(), "", "", "")
            }
        }
    }

    private fun setupSearch() {
        // Blank input always refetches unfiltered data for the current tab. Non-blank input
        // fetches only when it differs from searchWord. For example, "ann" followed by "ann"
        // causes one fetch, while "ann" followed by "anna" causes two.
        val search: ((String?) -> Unit) = { s ->
            if (s.isNullOrEmpty()) {
                searchWord = ""
                searchFlag = false
                if (binding.tlDirectory.selectedTabPosition == 0) {
                    directoryViewModel.input.fetchDirectory(AccountRequest())
                } else {
                    directoryViewModel.input.fetchTeams(AccountRequest())
                }
            } else {
                if (searchWord != s) {
                    searchFlag = true
                    searchWord = s
                    if (binding.tlDirectory.selectedTabPosition == 0) {
                        directoryViewModel.input.fetchDirectory(AccountRequest(search = searchWord))
                    } else {
                        directoryViewModel.input.fetchTeams(AccountRequest(search = searchWord))
                    }
                }
            }
        }

        binding.searchBox.apply {
            layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            layoutEtSearch.setEndIconDrawable(R.drawable.ic_clear_text)
            etSearch.hint = dict.getDict("chat_search_title")
            // debounce(1000) passes text on only after one second with no further change, so
            // quickly typing "team" produces a single search. Trimming makes input of only spaces
            // count as blank.
            etSearch.textChanges()
                .debounce(1000)
                .onEach {
                    search(it.toString().trim())
                }
                .launchIn(lifecycleScope)
        }

        binding.searchBox.layoutEtSearch.editText?.apply {
            // The keyboard search action runs the search at once without waiting for the debounce.
            // Returning true consumes the action. When the debounced value later arrives with the
            // same text, the searchWord check turns it into a no-op.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    search(v.text.toString().trim())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

    }

    private fun handleDirectory(item: PagingData<ResultModel>?) {
        // A null emission is ignored. submitData with a lifecycle returns without waiting for the
        // list to update, so the 200 ms delay comes before the scroll back to the first row.
        lifecycleScope.launch {
            item?.let {
                directoryAdapter.submitData(lifecycle, it)
                delay(200)
                binding.rvDirectory.scrollToPosition(0)
            }
        }
    }

    private fun handleTeams(item: PagingData<TeamsModel>?) {
        lifecycleScope.launch {
            item?.let {
                teamsAdapter.submitData(lifecycle, it)
                delay(200)
                binding.rvDirectory.scrollToPosition(0)
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(directoryViewModel)

    override fun initView() {
        super.initView()
        initBar()
        initTabBar()
        setupSearch()
        setupAdapter()
        setupButton()
    }

    override fun observer() {
        super.observer()

        // Sends each emission of the two paged streams to the handler for its adapter.
        observe(directoryViewModel.directory, ::handleDirectory)
        observe(directoryViewModel.teams, ::handleTeams)
    }

    override fun onStart() {
        super.onStart()
        // Refetches teams with the current search term whenever isUpdate is set, no matter which
        // tab is selected. Clearing the flag afterwards limits this to one refetch per return from
        // a team screen.
        if (isUpdate) {
            directoryViewModel.input.fetchTeams(
                if (searchWord.isNotEmpty()) AccountRequest(search = searchWord) else AccountRequest()
            )
            isUpdate = false
        }
    }
}
