/*
 * Shows a paged, searchable list of people for the id read from the activity intent, lets the user
 * toggle people on and off, and sends the chosen ids as a team member request. initView reads the
 * id and wires the toolbar, list, back handling, search and buttons, and observeData subscribes to
 * the view model's paging and member-updated streams and starts the first load. The selection
 * lives in viewModel.selectedPeople, which the click handler, back handler and buttons all read.
 * Each toggle therefore reruns setupButtons so the confirm action is rebuilt with the current ids,
 * and a non-null member update finishes the activity.
 */
package com.talsazo.hrd.ui.commo.create.members

import adapter.PeopleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundRes
import com.talsazo.core.utils.extension.setOnClick
import com.talsazo.core.utils.extension.setTextColorRes
import com.talsazo.core.utils.extension.setTextViewColor
import com.talsazo.core.utils.extension.tintBackground
import com.talsazo.core.utils.extension.tintIcon
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.ui.commo.create.members.viewmodel.TeamMemberViewModel
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore as AppConfig
import databinding.TeamMemberBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import dictionary.Dictionary as StringResources
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamMemberFragment : BaseFragment<TeamMemberBinding>() {

    private val colors: AppConfig by inject()
    private val viewModel: TeamMemberViewModel by viewModel()
    private val strings: StringResources by inject()
    /**
     * Assigned in initView from the "ID" extra; toString turns a missing extra into the text
     * "null", which every load and the request then use.
     */
    private lateinit var userId: String
    /**
     * Last non-empty query sent to the view model, kept so the same search is not loaded twice.
     */
    private var searchQuery = ""
    /**
     * True only while a non-empty query is active; the load state listener shows the not-found
     * view only then.
     */
    private var isSearching = false
    override fun getViewModels(): List<ViewModelHolder> = listOf(viewModel)


    override fun onBindViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): TeamMemberBinding {
        return TeamMemberBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // Assigned before the setup calls because the lateinit property must be set before any
        // load or request reads it.
        userId = requireActivity().intent.getStringExtra("ID").toString()
        setupToolbar()
        setupRecycler()
        setupBackHandler()
        setupSearch()
        setupButtons()
    }

    // Toggles the person in the list and keeps the selected members in sync
    private val onPeopleClick: (PeopleModel) -> Unit = { people ->
        val select = !people.isSelect
        val idx = peopleAdapter.indexOfPeople(people)
        if (idx >= 0) {
            // Flips the flag on the item the adapter holds and redraws that row; an index of -1
            // means the person is not in the loaded pages, so only the selection list changes.
            peopleAdapter.snapshot().items[idx].isSelect = select
            peopleAdapter.notifyItemChanged(idx)
        }
        val temp = viewModel.selectedPeople
        val indexSelect = temp.indexOf(viewModel.selectedPeople.firstOrNull { it.id == people.id })
        if (select) {
            people.isSelect = select
            temp.add(people)
        } else {
            // The person is found by id, not by reference. For example, with selected [A id 3, B
            // id 7], clicking B gives select false and indexSelect 1, leaving [A].
            temp.removeAt(indexSelect)
        }
        setupButtons()
    }
    /**
     * Lazy, so the adapter is built when setupRecycler first reads it, after onPeopleClick has
     * been initialized.
     */
    private val peopleAdapter by lazy { PeopleAdapter(true, onPeopleClick) }

    override fun observeData() {
        super.observeData()
        observe(viewModel.pagingData, ::handlePeopleList)
        observe(viewModel.memberUpdated, ::updateMember)
        // First load has no query and lists everyone for userId.
        viewModel.actions.loadPeople(userId)
    }

    private fun setupBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.selectedPeople.isEmpty()) {
                    // With nothing selected the callback disables itself and dispatches back
                    // again, so the default back handling runs once.
                    isEnabled = false
                    activity?.onBackPressed()
                } else {
                    // With a selection pending, back asks for confirmation, and confirming
                    // finishes the activity without sending anything.
                    val dialog = ConfirmDialog(
                        strings.getDict("chat_warning"),
                        strings.getDict("directory_team_dialog_cancel_title"),
                        null,
                        strings.getDict("chat_cancel"),
                        strings.getDict("chat_confirm"), onConfirm = { requireActivity().finish() })
                    dialog.show(parentFragmentManager, ConfirmDialog::class.java.name)
                }
            }
        })
    }

    private fun setupToolbar() {
        binding.layoutBar.ivBack.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_arrow_left_text)
            tintIcon(colors.primary)
            // Goes through the activity's back dispatcher, so the toolbar arrow gets the same
            // confirmation as the system back.
            setOnClick { requireActivity().onBackPressed() }
        }
        binding.layoutBar.tvTitle.run {
            text = strings.getDict("directory_team_add_title")
            setTextViewColor(colors.primary)
        }
        binding.layoutBar.layoutToolbar.apply { setupStatusBarPadding(this) }
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            adapter = peopleAdapter.apply {
                addLoadStateListener { loadState ->
                    if (loadState.source.refresh is LoadState.NotLoading) {
                        // After a finished refresh with no items, the not-found view appears only
                        // during a search, with the typed text put into its description.
                        if (itemCount < 1) {
                            if (isSearching) {
                                binding.layoutSearchNotFound.root.visibility = View.VISIBLE
                                binding.layoutSearchNotFound.tvNotFoundTitle.text = strings.getDict("chat_search_not_found_title")
                                binding.layoutSearchNotFound.tvNotFoundDesc.text = String.format(
                                    strings.getDict("chat_search_not_found_desc"),
                                    binding.searchBox.tilSearch.editText?.text.toString()
                                )
                            }
                        } else {
                            // Each finished refresh that has items hands the current selection to
                            // the adapter and hides the not-found view.
                            submitList(viewModel.selectedPeople)
                            binding.layoutSearchNotFound.root.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun setupSearch() {
        binding.searchBox.run {
            tilSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            tilSearch.setEndIconDrawable(R.drawable.ic_clear_text)
            etSearch.hint = strings.getDict("chat_search_title")

            // An empty query reloads the full list, a new one searches
            val search: (query: String?) -> Unit = { query ->
                if (!query.isNullOrEmpty()) {
                    // A repeated query is ignored; typing "ann" and then pressing search on "ann"
                    // loads only once.
                    if (searchQuery != query) {
                        isSearching = true
                        searchQuery = query
                        viewModel.actions.loadPeople(userId, query)
                    }
                } else {
                    // An empty query clears the search state and reloads the full list, even when
                    // it was already showing.
                    searchQuery = ""
                    isSearching = false
                    viewModel.actions.loadPeople(userId)
                }

            }

            // Typing searches only after one second without changes, and mapLatest drops a pending
            // search when newer text arrives.
            etSearch.textChanges()
                .debounce(1000L)
                .mapLatest { query -> search(query.toString().trim()) }
                .launchIn(lifecycleScope)
            // The keyboard search action runs the search at once, skipping the debounce, and hides
            // the keyboard.
            tilSearch.editText?.setOnEditorActionListener { view, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    this@TeamMemberFragment.view?.hideKeyboard()
                    search(view.text.toString().trim())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * The run receiver is btnCancel, so the bare setOnClick at the end binds the cancel button.
     */
    private fun setupButtons() = binding.btnCancel.run {
        binding.btnConfirm.text = strings.getDict("chat_confirm")
        if (viewModel.selectedPeople.isNotEmpty()) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.tintBackground(colors.accent)
            binding.btnConfirm.setTextColorRes(R.color.white)
            val requestID = ArrayList<Int>()
            for (member in viewModel.selectedPeople) {
                // Every selected person must carry a non-null id, or building the request throws.
                requestID.add(member.id!!)
            }
            // The group id is userId converted to Int, and the account list is the ids in
            // selection order.
            binding.btnConfirm.setOnClick { viewModel.actions.addMembers(TeamMemberRequest(groupId = userId.toInt(), account = TeamMemberRequest.Account(requestID))) }
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setBackgroundRes(R.color.global_color_neutral_grey_200)
            binding.btnConfirm.setTextColorRes(R.color.global_color_neutral_grey_600)
            // The empty listener replaces any earlier confirm action, so a stale request cannot be
            // sent.
            binding.btnConfirm.setOnClick { }
        }

        binding.btnCancel.text = strings.getDict("cancel")
        setOnClick { requireActivity().onBackPressed() }
    }

    private fun handlePeopleList(data: PagingData<PeopleModel>?) {
        lifecycleScope.launch {
            data?.let {
                // submitData suspends while the data is collected, so it runs in a child coroutine
                // and the scroll below is not blocked.
                launch { peopleAdapter.submitData(it) }
                // Give the list time to apply the new page before scrolling to the top
                delay(100L)
                // Posting runs the scroll after the pending layout pass.
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
            }
        }
    }

    private fun updateMember(nothing: Unit?) {
        // Only a non-null Unit counts as a successful update and closes the screen; null is
        // ignored.
        nothing?.let {
            requireActivity().finish()
        }
    }
}
