/*
 * Lets the user pick people from a paged, searchable list and submit them as members of the team
 * whose id arrives in the activity's "ID" extra. initView reads that id and builds the toolbar,
 * list, back handling, search box and confirm bar, and observer wires the view model's streams and
 * starts the first load. Paged results flow through handlePeopleList into the adapter. Taps go
 * through onSelectPeople, which keeps teamMemberViewModel.users as the shared selection. That list
 * drives the confirm button, the back-press behaviour and the re-marking of rows after each
 * reload, and a non-null memberId emission closes the activity.
 */
package com.talsazo.commo.ui.create.members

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
import com.talsazo.commo.databinding.FragmentTeamMemberBinding
import com.talsazo.commo.ui.create.members.adapter.MemberTeamAdapter
import com.talsazo.commo.ui.create.members.viewmodel.TeamMemberViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TeamMemberFragment :
    BaseBindingFragment<FragmentTeamMemberBinding>() {
    /**
     * Assigned in initView; being lateinit, any read before that throws.
     */
    private lateinit var userId: String
    private val pref: ConfigStore by inject()

    private val teamMemberViewModel by viewModel<TeamMemberViewModel>()
    private val dict: Dictionary by inject()

    /**
     * Last query actually sent, so a repeated query from the debounced text stream or the IME
     * action does not refetch.
     */
    private var searchWord = ""
    /**
     * True while results come from a query, so an empty result shows the not-found panel only for
     * searches and not for the plain list.
     */
    private var searchFlag = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeamMemberBinding {
        return FragmentTeamMemberBinding.inflate(inflater, container, false)
    }

    /**
     * Flips the tapped person's state, e.g. isSelect false gives isSelected true, marks the
     * matching adapter row and redraws it, then adds the person to or removes them from users and
     * rebuilds the confirm bar so its id list matches.
     */
    private val onSelectPeople: (PeopleModel) -> Unit = { people ->
        val isSelected = !people.isSelect
        var index = adapter.findPosition(people)
        if (index >= 0) {
            // Mutates the loaded item in place, so the row shows the new state without reloading
            // the page.
            adapter.snapshot().items[index].isSelect = isSelected
            adapter.notifyItemChanged(index)
        }

        index = teamMemberViewModel.users.run {
            val find = firstOrNull { it.id == people.id }
            indexOf(find)
        }
        if (isSelected) {
            // The tapped object itself is stored with isSelect set, so users always holds selected
            // copies.
            teamMemberViewModel.users.add(people.apply {
                isSelect = isSelected
            })
        } else {
            teamMemberViewModel.users.removeAt(index)
        }
        setupBottomBar()
    }
    internal val adapter: MemberTeamAdapter by lazy {
        MemberTeamAdapter(true, onSelectPeople)
    }

    /**
     * A null emission is ignored; otherwise the new page data replaces the list and the view
     * returns to the first row.
     */
    internal fun handlePeopleList(data: PagingData<PeopleModel>?) {
        lifecycleScope.launch {
            if (data == null) return@launch
            adapter.submitData(lifecycle, data)
            // Give the list time to apply the new data before scrolling back to the top
            delay(100)
            binding.rvPeople.post {
                binding.rvPeople.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The back arrow goes through onBackPressed, so the callback from setupOnBackPressed decides
     * whether to confirm first.
     */
    private fun initBar() = with(binding.layoutBar) {
        ivBack.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_chevron_left)
            setImageTintListExt(pref.getHeaderTextColor)
            setOnDelayClickable {
                requireActivity().onBackPressed()
            }
        }
        tvTitle.apply {
            text = dict.getDict("directory_team_add_title")
            setTextColorExt(pref.getHeaderTextColor)
        }
        setToolBar(layoutToolbar)
    }

    /**
     * Runs at start and after every toggle. memberIdList is built at call time and captured by the
     * click lambda, so rebuilding keeps the request current: users with ids 5 and 9 sends accounts
     * [5, 9] for teamId userId.toInt().
     */
    private fun setupBottomBar(): MaterialButton = with(binding) {
        btnConfirm.apply {
            text = dict.getDict("chat_confirm")
            if (teamMemberViewModel.users.isNotEmpty()) {
                isEnabled = true
                setBackgroundTintListExt(pref.globalColorPrimary)
                setTextColorExt(R.color.white)
                val memberIdList = arrayListOf<Int>()
                teamMemberViewModel.users.forEach { memberIdList.add(it.id!!) }
                setOnDelayClickable {
                    teamMemberViewModel.input.addMemberTeamMember(
                        TeamMemberRequest(
                            teamId = userId.toInt(),
                            accounts = TeamMemberRequest.Account(memberIdList)
                        )
                    )
                }
            } else {
                isEnabled = false
                setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
                setTextColorExt(R.color.global_color_neutral_grey_600)
                // Replacing the listener with a no-op drops the previous lambda and the stale id
                // list it captured.
                setOnDelayClickable(action = {})
            }
        }
        btnCancel.apply {
            text = dict.getDict("cancel")
            setOnDelayClickable {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * With nothing selected, the callback disables itself and re-dispatches so the default back
     * action runs. Otherwise a dialog asks first, and confirming finishes the activity without
     * saving.
     */
    private fun setupOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(), object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (teamMemberViewModel.users.isEmpty()) {
                        isEnabled = false
                        activity?.onBackPressed()
                    } else {
                        val detail = dict.getDict("chat_warning")
                        val subtitle = dict.getDict("directory_team_dialog_cancel_title")
                        val cancelText = dict.getDict("chat_cancel")
                        val confirmText = dict.getDict("chat_confirm")
                        ConfirmDialog(
                            titleText = detail,
                            detail = subtitle,
                            confirmText = confirmText,
                            cancelText = cancelText,
                            onConfirmClick = {
                                requireActivity().finish()
                            }
                        ).show(
                            parentFragmentManager,
                            ConfirmDialog::class.java.name
                        )
                    }
                }
            })
    }

    /**
     * Acts once a refresh has finished. An empty result shows the not-found panel only when
     * searching, and a non-empty one re-marks rows found in users, since fresh pages arrive
     * unmarked, then hides the panel.
     */
    private fun setupRecyclerView(): Unit = with(binding) {
        rvPeople.apply {
            adapter = this@TeamMemberFragment.adapter.apply {
                addLoadStateListener {
                    if (it.source.refresh is LoadState.NotLoading && itemCount < 1) {
                        if (searchFlag) {
                            layoutSearchNotFound.apply {
                                root.visibility = View.VISIBLE
                                e.text =
                                    dict.getDict("chat_search_not_found_title")
                                // The description template is filled with the text currently in
                                // the search field.
                                d.text = String.format(
                                    dict.getDict("chat_search_not_found_desc"),
                                    searchBox.layoutEtSearch.editText?.text.toString()
                                )
                            }
                        }
                    } else if (it.source.refresh is LoadState.NotLoading) {
                        compareSelected(teamMemberViewModel.users)
                        layoutSearchNotFound.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Two triggers feed the local search function: text changes after a one-second pause, and the
     * keyboard's search action. Typing "ann" and pausing fetches with "ann", and pressing search
     * afterwards is skipped because searchWord already equals it.
     */
    private fun setupSearch() = with(binding.searchBox) {
        fun search(word: String?) {
            // Clearing the field resets the search state and reloads the unfiltered list.
            if (word.isNullOrEmpty()) {
                searchWord = ""
                searchFlag = false
                teamMemberViewModel.input.fetchTeamMember(userId)
            } else if (searchWord != word) {
                searchFlag = true
                searchWord = word
                teamMemberViewModel.input.fetchTeamMember(userId, word)
            }
        }

        layoutEtSearch.apply {
            endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            setEndIconDrawable(R.drawable.ic_clear_text)
        }

        etSearch.apply {
            setHint(dict.getDict("chat_search_title"))
        }.textChanges()
            .debounce(1000L)
            .onEach {
                search(it.toString().trim())
            }.launchIn(lifecycleScope)


        // Returning true only for IME_ACTION_SEARCH consumes that action and leaves other editor
        // actions to default handling.
        layoutEtSearch.editText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                val word = v.text.toString().trim()
                search(word)
                true
            } else {
                false
            }
        }
    }

    /**
     * memberId emits after members are added; a null value is ignored and any other value closes
     * the screen.
     */
    internal fun updateMember(item: Unit?) {
        if (item == null) return
        requireActivity().finish()
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(teamMemberViewModel)
    }

    override fun initView() {
        super.initView()
        // With no extra, toString on null gives the text "null".
        userId = requireActivity().intent.getStringExtra("ID").toString()
        initBar()
        setupRecyclerView()
        setupOnBackPressed()
        setupSearch()
        setupBottomBar()
    }

    override fun observer() {
        super.observer()
        // Observers are attached before the fetch below, so its first result is delivered to
        // handlePeopleList.
        observe(teamMemberViewModel.peopleTeam, ::handlePeopleList)
        observe(teamMemberViewModel.memberId, ::updateMember)

        // Initial load without a search word.
        teamMemberViewModel.input.fetchTeamMember(userId)
    }
}
