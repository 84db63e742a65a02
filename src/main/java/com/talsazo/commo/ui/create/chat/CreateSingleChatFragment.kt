/*
 * Lets the user pick one person from a paged, searchable people list and open a one-to-one chat
 * with them. The flow starts in observer(), which asks for the current account. handleAccount()
 * then chooses a role filter and requests people, and handlePeopleList() feeds each paging result
 * into the adapter. The search box requests people again with the typed word. The adapter's click
 * callback keeps at most one row selected and stores the selection in createChatViewModel.users.
 * setupBottomBar() reads that list to enable the create button, which opens ChatActivity for the
 * chosen person.
 */
package com.talsazo.commo.ui.create.chat

import app.config.ConfigStore
import dictionary.Dictionary
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentNewSingleChatBinding
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.create.adapter.PeopleAdapter
import com.talsazo.commo.ui.create.chat.viewmodel.CreateChatViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.Roles
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.socket.model.message.MessageGroupType
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

class CreateSingleChatFragment : BaseBindingFragment<FragmentNewSingleChatBinding>() {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    private val createChatViewModel by viewModel<CreateChatViewModel>()

    /**
     * Holds the last non-empty query sent to fetchPeople. The debounced text flow and the keyboard
     * search action can both deliver the same word, and this check stops the second one from
     * fetching again.
     */
    private var searchWord = ""
    /**
     * Is true only while a non-empty query is active. The load-state listener reads it so the
     * not-found panel appears for empty search results but not for an empty unfiltered list.
     */
    private var searchFlag = false

    /**
     * Holds the role filter for every fetchPeople call. An empty list is passed as null through
     * ifEmpty.
     */
    private val roles = arrayListOf<Roles>()

    private val adapter: PeopleAdapter by lazy {
        PeopleAdapter(pref) { people ->

            val findPosition = adapter.findPosition(people)
            // Selecting an unselected, enabled row clears every non-header selection, disables all
            // other rows and selects only the clicked one. For example, with a header at 0 and
            // people at 1 to 5, clicking index 3 leaves 3 selected and enabled, and disables 1, 2,
            // 4 and 5.
            if (!people.isSelect && people.isEnabled) {
                adapter.isEnabled = false

                adapter.snapshot().items.forEachIndexed { index, item ->

                    if (!item.isHeader) {

                        if (item.isSelect) item.isSelect = false

                        if (index != findPosition) {
                            item.isEnabled = false
                        } else {
                            item.isEnabled = true
                            item.isSelect = true
                        }

                        adapter.notifyItemChanged(index)

                    }
                }

                // Rebuilds the shared selection from the adapter snapshot, so users holds only the
                // rows still marked selected.
                createChatViewModel.users =
                    adapter.snapshot().items.filter { it.isSelect }.toMutableList()

            } else if (people.isSelect) {
                // Tapping the selected row undoes the single-selection lock. Every non-header row
                // is enabled again and the clicked person's selection is cleared.
                adapter.isEnabled = true
                adapter.snapshot().items.forEachIndexed { index, item ->
                    if (!item.isHeader) {
                        item.isEnabled = true
                        if (index == findPosition) people.isSelect = false
                        adapter.notifyItemChanged(index)
                    }
                }

                createChatViewModel.users =
                    adapter.snapshot().items.filter { it.isSelect }.toMutableList()

            }

            // Runs after every click so the create button's state and click action match the new
            // contents of users.
            setupBottomBar()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNewSingleChatBinding =
        FragmentNewSingleChatBinding.inflate(inflater, container, false)

    override fun getViewModels(): List<BaseViewModel> = listOf(createChatViewModel)


    /**
     * The toolbar wires up search and the recycler attaches the adapter and its load listener
     * before any data arrives. The bottom bar starts disabled because users is still empty.
     */
    override fun initView() {
        super.initView()
        setupToolBar()
        setupRecyclerView()
        setupBottomBar()
    }

    /**
     * The account result is observed before fetchAccount is called, so the result is delivered.
     * People are only requested once the account arrives.
     */
    override fun observer() {
        super.observer()
        observe(createChatViewModel.account, ::handleAccount)
        observe(createChatViewModel.people, ::handlePeopleList)

        createChatViewModel.input.fetchAccount(pref.userId)
    }


    private fun handleAccount(accountModel: AccountModel?) {
        if (accountModel != null) {

            roles.clear()

            // The list is limited to SuperAdmin, Admin, Hr and Support only when the package flag
            // is off and the account has no role passing isAdmin. In every other case the list is
            // empty, which means no role filter (null).
            val role = if (!pref.isCommoPackageCreateNewRoom) {
                // This is true when at least one role passes isAdmin in the Roles.Admin scope.
                // Null roles give false.
                val account = accountModel.roles?.any { with(Roles.Admin) { it.isAdmin() } } ?: false
                if (account) {
                    emptyList()
                } else {
                    listOf(
                        Roles.SuperAdmin, Roles.Admin, Roles.Hr, Roles.Support
                    )
                }
            } else {
                emptyList()
            }

            roles.addAll(role)

            createChatViewModel.input.fetchPeople(roles = roles.ifEmpty { null })
        }
    }

    private fun handlePeopleList(data: PagingData<PeopleModel>?) {

        // Hands the paging data to the adapter, then waits 200 ms before scrolling to the top. The
        // wait lets new results show from the first row. If the data is null, only the scroll
        // happens.
        lifecycleScope.launch {
            data?.let { adapter.submitData(lifecycle, it) }
            // Delay a few millisecond before an invoke scroll command.
            delay(200)
            binding.rvPeople.smoothScrollToPosition(0)
        }
    }

    private fun setupToolBar() {
        binding.apply {

            (requireActivity() as? AppCompatActivity)?.setupToolBarColorView(
                toolBarView = layoutToolbar,
                viewToTint = listOf(btnBack),
                configStore = pref,
            )

            btnBack.setOnDelayClickable {
                requireActivity().onBackPressed()
            }

            // A non-empty word that differs from searchWord triggers a filtered fetch, and a
            // repeated word does nothing. An empty word resets the search state and fetches the
            // unfiltered list, still using the role filter.
            val search: (String?) -> Unit = {
                if (!it.isNullOrEmpty()) {

                    if (searchWord != it) {
                        searchFlag = true
                        searchWord = it
                        createChatViewModel.input.fetchPeople(it, roles.ifEmpty { null })
                    }

                } else {
                    searchWord = ""
                    searchFlag = false
                    createChatViewModel.input.fetchPeople(roles = roles.ifEmpty { null })
                }
            }

            //clear text icon
            searchBox.layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            searchBox.layoutEtSearch.setEndIconDrawable(R.drawable.ic_clear_text)


            // search logic
            searchBox.etSearch.hint = dict.getDict("chat_search_title")
            // Fetches only after typing pauses for one second, and trims the text before
            // searching.
            searchBox.etSearch.textChanges()
                .debounce(1000)
                .onEach { search(it.toString().trim()) }
                .launchIn(lifecycleScope)

            // The keyboard search action hides the keyboard and searches at once. The searchWord
            // check in search() keeps the later debounced emission of the same text from fetching
            // again.
            searchBox.layoutEtSearch.editText?.setOnEditorActionListener { v, actionId, _ ->

                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        hideKeyboard()
                        search(v.text.toString().trim())
                        true
                    }
                    else -> false
                }
            }
        }
    }


    private fun setupRecyclerView() {
        binding.apply {

            adapter.addLoadStateListener {

                // Checks the state only after a refresh has finished. If the result is empty
                // during a search, it shows the not-found panel. If the result has rows, it
                // reapplies the stored selection and hides the panel.
                if (it.source.refresh is LoadState.NotLoading && adapter.itemCount < 1) {
                    if (searchFlag) {
                        layoutSearchNotFound.apply {
                            root.isVisible = true

                            tvNoSearchTitle.text = dict.getDict(
                                "chat_search_not_found_title"
                            )

                            // Fills the description's format placeholder with the field's current
                            // untrimmed text.
                            tvNoDescription.text = String.format(
                                dict.getDict("chat_search_not_found_desc"),
                                binding.searchBox.layoutEtSearch.editText?.text.toString()
                            )
                        }
                    }

                } else if (it.source.refresh is LoadState.NotLoading) {

                    adapter.compareSelected(createChatViewModel.users)
                    layoutSearchNotFound.root.isVisible = false
                }
            }

            rvPeople.adapter = adapter
        }
    }

    /**
     * With no selection, the button is disabled and grey, and an empty click handler replaces any
     * earlier one. Otherwise it uses the primary color and its click action opens the chat.
     */
    private fun setupBottomBar() = binding.btnCreate.apply {

        this.text = dict.getDict("chat_create_room_btn_new_chat")

        if (createChatViewModel.users.isEmpty()) {

            isEnabled = false

            setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
            setTextColorExt(R.color.global_color_neutral_grey_600)

            this.setOnDelayClickable { }
        } else {

            isEnabled = true

            setBackgroundTintListExt(pref.globalColorPrimary)
            setTextColorExt(R.color.white)
            this.setOnDelayClickable {

                // This listener is only installed when users is non-empty, and it is replaced
                // every time the selection changes.
                val user = createChatViewModel.users.first()

                ChatActivity.startActivity(
                    requireActivity(),
                    MessageGroupType.Person.value,
                    true,
                    PersonModel(
                        id = user.id,
                        name = user.name,
                        imageUrl = user.image,
                        imageKey = user.key,
                        position = user.roles?.filter {
                            with(Roles.Admin) { it.isAdmin() }
                        }?.joinToString {
                            it.name
                        }?.ifEmpty {
                            user.position ?: ""
                        } ?: "",
                        email = user.email,
                        phone = user.phone,
                        department = user.department
                    )
                )

                // Closes this screen so going back from the chat does not return to the picker.
                requireActivity().finish()
            }
        }
    }
}
