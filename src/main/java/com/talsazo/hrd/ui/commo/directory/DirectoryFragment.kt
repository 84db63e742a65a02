/*
 * Shows a two-tab directory of people and teams that share one RecyclerView, one search box and
 * one empty-state layout. Requests go through directoryViewModel.requester. The resulting paging
 * data comes back through observeData into handleDirectory or handleTeams, each of which feeds its
 * own adapter. refreshList attaches the adapter for the selected tab position and installs a
 * load-state callback that shows or hides the not-found or no-team message. searchQuery,
 * searchActive and needsRefresh are shared by the tab listener, the search handler and onStart,
 * which reloads teams after a team screen was opened.
 */
package com.talsazo.hrd.ui.commo.directory

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.hideSoftKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.onClick
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.core.utils.extension.tintBackground
import com.talsazo.core.utils.extension.tintImage
import com.talsazo.core.utils.extension.tintImageRes
import com.talsazo.core.utils.extension.tintText
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.ui.ResultModel
import com.talsazo.hrd.data.model.ui.TeamsModel
import com.talsazo.hrd.ui.commo.create.team.TeamActivity
import com.talsazo.hrd.ui.commo.directory.viewmodel.DirectoryViewModel
import com.talsazo.hrd.ui.commo.organization.OrganizationActivity
import com.talsazo.hrd.ui.commo.team.TeamDetailActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import h5.DirectoryPagingConfig
import dictionary.Dictionary as StringResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import com.talsazo.commo.databinding.FragmentDirectoryBinding
import app.config.ConfigStore as AppConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import t6.PeopleAdapter
import t6.TeamsAdapter

class DirectoryFragment : BaseFragment<FragmentDirectoryBinding>() {

    private val themeConfig: AppConfig by inject()
    private val directoryViewModel by viewModel<DirectoryViewModel>()
    /**
     * True only while a non-empty query is applied; the load-state callbacks use it to pick the
     * not-found message over the plain empty state, and the tab listener resets it.
     */
    private var searchActive = false
    /**
     * Last query sent to the view model; setupSearch compares against it so the same trimmed text
     * is not requested twice, and onStart reuses it to keep the filter when teams are reloaded.
     */
    private var searchQuery = ""
    /**
     * Set before opening a team detail or the team creation screen; onStart then requests teams
     * once and clears it.
     */
    private var needsRefresh = false
    private val localizer: StringResources by inject()

    /**
     * Clicking a person opens OrganizationActivity with that row's id converted to a string.
     */
    private val peopleAdapter by lazy {
        PeopleAdapter { result ->
            OrganizationActivity.start(requireActivity(), result.id.toString())
        }
    }

    private val teamsAdapter by lazy {
        TeamsAdapter(localizer) { model ->
            needsRefresh = true
            TeamDetailActivity.launch(requireActivity(), model.id.toString())
        }
    }

    private val pagingConfig by lazy {
        DirectoryPagingConfig()
    }

    /**
     * Runs in lifecycleScope: the data goes to X on peopleAdapter, then after a 200 ms delay u1(0)
     * is called on the shared list. A null emission does nothing.
     */
    private fun handleDirectory(data: PagingData<ResultModel>?) {
        lifecycleScope.launch {
            data?.let {
                peopleAdapter.X(it)
                delay(200L)
                binding.recyclerView.u1(0)
            }
        }
    }

    /**
     * Same sequence as handleDirectory, but for teamsAdapter; both write to the one shared list
     * view.
     */
    private fun handleTeams(data: PagingData<TeamsModel>?) {
        lifecycleScope.launch {
            data?.let {
                teamsAdapter.X(it)
                delay(200L)
                binding.recyclerView.u1(0)
            }
        }
    }

    /**
     * The back icon and title take the theme text color from the config, and the back icon
     * finishes the hosting activity.
     */
    private fun setupToolbar() = with(binding) {
        layoutBar.imgBack.apply {
            isVisible = true
            setImageResource(R.drawable.ic_back)
            tintImage(themeConfig.getThemeTextColor())
            onClick {
                requireActivity().finish()
            }
        }
        layoutBar.tvTitle.apply {
            text = localizer.getDict("directory_title")
            tintText(themeConfig.getThemeTextColor())
        }

        bindToolbar(layoutBar.layoutToolbar)
    }

    private fun setupTabs() {
        val tabLayout = binding.tabLayout

        // Tab order matters: refreshList and setupSearch treat selectedTabPosition 0 as people and
        // any other position as teams.
        listOf(
            localizer.getDict("directory_tab_people"),
            localizer.getDict("directory_tab_team")
        ).forEach { title ->
            tabLayout.e(tabLayout.A().apply {
                s(title)
            })
        }

        tabLayout.N(
            ContextCompat.getColor(requireContext(), R.color.text_30),
            ContextCompat.getColor(requireContext(), R.color.white)
        )

        // Color.parseColor throws IllegalArgumentException if the configured theme color string is
        // not a valid color.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(themeConfig.getThemeColor()))
        tabLayout.d(object : TabLayout.OnTabSelectedListener {
            // Clears the search box and detaches the adapter before requesting, so the previous
            // tab's rows are not left in the list; the new request uses an empty AccountRequest,
            // dropping any query.
            override fun a(tab: TabLayout.Tab) {
                binding.searchBox.tilSearch.editText?.setText("")
                binding.recyclerView.adapter = null
                searchActive = false
                view?.hideSoftKeyboard()
                // When h() returns 0 the people branch runs and the create-team layout is hidden;
                // any other value shows it and tints its button.
                if (tab.h() == 0) {
                    binding.layoutCreate.isVisible = false
                    directoryViewModel.requester.requestPeople(AccountRequest())
                    refreshList()
                } else {
                    binding.layoutCreate.isVisible = true
                    binding.imgBtnCreate.tintBackground(themeConfig.getThemeColor())
                    directoryViewModel.requester.requestTeams(AccountRequest())
                    refreshList()
                }
            }

            override fun b(tab: TabLayout.Tab) {}

            override fun c(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Picks the adapter from selectedTabPosition, passes pagingConfig to Z, registers a load-state
     * callback through P, then attaches the adapter to the list.
     */
    private fun refreshList() {
        if (binding.tabLayout.selectedTabPosition == 0) {
            binding.recyclerView.apply {
                val adapter = peopleAdapter
                adapter.Z(pagingConfig)
                adapter.P { loadState: CombinedLoadStates ->
                    if (loadState.c().g() is LoadState.c_2 && loadState.a().a() && adapter.k() < 1) {
                        if (searchActive) {
                            binding.layoutSearchNotFound.apply {
                                root.isVisible = true
                                imgIcon.setImageResource(R.drawable.ic_search_not_found)
                                tvTitle.text = localizer.getDict("chat_search_not_found_title")
                                // The description formats the localized template with the raw text
                                // of the search field, not the trimmed searchQuery.
                                tvDesc.text = String.format(localizer.getDict("chat_search_not_found_desc"), this@DirectoryFragment.binding.searchBox.tilSearch.editText?.text.toString())
                            }
                        }
                    } else {
                        binding.layoutSearchNotFound.root.isVisible = false
                    }
                }
                this.adapter = adapter
            }
        } else {
            binding.recyclerView.apply {
                val adapter = teamsAdapter
                adapter.Z(pagingConfig)
                adapter.P { loadState: CombinedLoadStates ->
                    if (loadState.c().g() is LoadState.c_2 && loadState.a().a() && adapter.k() < 1) {
                        if (searchActive) {
                            binding.layoutSearchNotFound.apply {
                                root.isVisible = true
                                imgIcon.apply {
                                    setImageResource(R.drawable.ic_search_not_found)
                                    tintImageRes(R.color.text_30)
                                }
                                tvTitle.text = localizer.getDict("chat_search_not_found_title")
                                tvDesc.text = String.format(localizer.getDict("chat_search_not_found_desc"), this@DirectoryFragment.binding.searchBox.tilSearch.editText?.text.toString())
                            }
                        } else {
                            binding.layoutSearchNotFound.apply {
                                root.isVisible = true
                                imgIcon.apply {
                                    setImageResource(R.drawable.ic_team)
                                    tintImageRes(R.color.text_30)
                                }
                                tvTitle.text = localizer.getDict("directory_no_team")
                                tvDesc.text = ""
                            }
                        }
                    } else {
                        binding.layoutSearchNotFound.root.isVisible = false
                    }
                }
                this.adapter = adapter
            }
        }
    }

    private fun setupCreateButton() = with(binding) {
        btnCreate.text = localizer.getDict("directory_button_create_team")
        btnCreate.tintBackground(themeConfig.getThemeColor())
        btnCreate.setOnClickListener { onCreateClick(it) }
    }

    /**
     * Empty strings are passed for all three TeamActivity arguments; needsRefresh makes onStart
     * reload teams once this fragment starts again.
     */
    private fun onCreateClick(view: View) {
        needsRefresh = true
        TeamActivity.startTeam(requireActivity(), "", "", "")
    }

    private fun setupSearch() = with(binding) {
        // Shared by the debounced text watcher and the keyboard search action. Empty input always
        // resets the search state and reloads the current tab unfiltered. Non-empty input is sent
        // only when it differs from searchQuery, so typing "ann" sends one request and then
        // pressing search with "ann" still in the box sends none.
        val onSearch = { query: String? ->
            if (query.isNullOrEmpty()) {
                searchQuery = ""
                searchActive = false
                if (tabLayout.selectedTabPosition == 0) {
                    directoryViewModel.requester.requestPeople(AccountRequest())
                } else {
                    directoryViewModel.requester.requestTeams(AccountRequest())
                }
            } else {
                if (searchQuery != query) {
                    searchActive = true
                    searchQuery = query
                    if (tabLayout.selectedTabPosition == 0) {
                        directoryViewModel.requester.requestPeople(AccountRequest(query = query))
                    } else {
                        directoryViewModel.requester.requestTeams(AccountRequest(query = query))
                    }
                }
            }
        }

        searchBox.tilSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        searchBox.tilSearch.setEndIconDrawable(R.drawable.ic_clear_text)
        searchBox.etSearch.hint = localizer.getDict("chat_search_title")

        searchBox.etSearch
            .textChanges()
            .debounce(1000L)
            .mapLatest {
                onSearch(it.toString().trim())
            }
            .launchIn(lifecycleScope)

        searchBox.tilSearch.editText?.setOnEditorActionListener { view, action, _ ->
            when (action) {
                // Only the search action is consumed: it hides the keyboard and searches at once
                // without waiting for the debounce. Other actions return false so their default
                // handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    getView()?.hideSoftKeyboard()
                    onSearch(view.text.toString().trim())
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    override fun getViewModels(): List<ViewModelHolder> {
        return listOf(directoryViewModel)
    }

    /**
     * Tabs are added before refreshList reads selectedTabPosition to choose which adapter to
     * attach.
     */
    override fun onInitViews() {
        super.onInitViews()
        setupToolbar()
        setupTabs()
        setupSearch()
        refreshList()
        setupCreateButton()
    }

    override fun observeData() {
        super.observeData()
        // Both streams are observed together; each handler feeds only its own adapter, while
        // refreshList decides which adapter the list shows.
        observe(directoryViewModel.peopleData, ::handleDirectory)
        observe(directoryViewModel.teamsData, ::handleTeams)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDirectoryBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentDirectoryBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Only teams are reloaded, since needsRefresh is set only by a team click or team
        // creation; the current query is kept, so searchQuery "dev" requests AccountRequest(query
        // = "dev").
        if (needsRefresh) {
            val request = if (searchQuery.isNotEmpty()) AccountRequest(query = searchQuery) else AccountRequest()
            directoryViewModel.requester.requestTeams(request)
            needsRefresh = false
        }
    }
}
