/*
 * Lets the user pick one person from a paged, searchable list and open a one-to-one chat with
 * them. The adapter's click callback keeps at most one row selected by toggling isSelect and
 * isEnabled across the adapter snapshot, then hands the selected items to the view model. The view
 * model's selected list decides how the confirm button looks and what it does. The debounced
 * search text, the keyboard search action and the role list built from the account all go to
 * viewModel.filter.update. The paged results come back through peopleLiveData into the adapter.
 */
package com.talsazo.hrd.ui.commo.create.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundColorRes
import com.talsazo.core.utils.extension.setBackgroundColorValue
import com.talsazo.core.utils.extension.setOnClick
import com.talsazo.core.utils.extension.setTextColorRes
import com.talsazo.core.utils.extension.setupToolbar
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.data.model.response.success.account.Roles
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.ui.commo.chat.ChatActivity
import com.talsazo.hrd.ui.commo.create.chat.viewmodel.CreateSingleChatViewModel
import com.talsazo.socket.model.message.MessageGroupType
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import dictionary.Dictionary as StringResources
import databinding.FragmentCreateSingleChatBinding
import app.config.ConfigStore as AppConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.PeopleAdapter

class CreateSingleChatFragment :
    BaseFragment<FragmentCreateSingleChatBinding>() {
    private val translator: StringResources by inject()
    private val session: AppConfig by inject()
    /**
     * The last query sent to the filter, so the same query is not sent twice, for example when the
     * keyboard search action has already sent the text that the debounce later sends again.
     */
    private var searchQuery = ""
    /**
     * True only while a non-empty query is in effect; an empty result shows the not-found layout
     * only when this is set.
     */
    private var searchActive = false
    /**
     * An empty list means no role restriction, so every filter update passes null in that case
     * through takeIf.
     */
    private val roles = mutableListOf<Roles>()
    private val viewModel: CreateSingleChatViewModel by viewModel()
    /**
     * The callback refers to adapter itself; by the time a row is clicked, the lazy value has
     * already been created.
     */
    private val adapter: PeopleAdapter by lazy {
        PeopleAdapter(session, clickCheck = { people ->
            val selectIndex = adapter.indexOfPerson(people)
            // Only one person can be selected; the others are disabled while a selection exists
            if (!people.isSelect && people.isEnabled) {
                adapter.setSelectable(false)
                adapter.snapshot().items.forEachIndexed { index, item ->
                    if (!item.isHeader) {
                        if (item.isSelect) item.isSelect = false
                        if (index != selectIndex) {
                            item.isEnabled = false
                        } else {
                            item.isEnabled = true
                            item.isSelect = true
                        }
                        adapter.notifyItemChanged(index)
                    }
                }

                // The list passed here comes from the snapshot just updated, so it holds only the
                // tapped row.
                viewModel.setSelected(adapter.snapshot().items.filter { it.isSelect }.toMutableList())
            } else if (people.isSelect) {
                // Tapping the selected row again enables every non-header row and clears the
                // tapped person's flag, returning the list to its open state.
                adapter.setSelectable(true)
                adapter.snapshot().items.forEachIndexed { index, item ->
                    if (!item.isHeader) {
                        item.isEnabled = true
                        if (index == selectIndex) people.isSelect = false
                        adapter.notifyItemChanged(index)
                    }
                }

                // The filter runs after the flag is cleared, so the view model receives the rows
                // still marked selected; setupConfirmButton then runs after either branch.
                viewModel.setSelected(adapter.snapshot().items.filter { it.isSelect }.toMutableList())
            }
            setupConfirmButton()
        })
    }

    override fun getViewModels(): List<ViewModelHolder> {
        return listOf(viewModel)
    }

    override fun initView() {
        super.initView()
        setupToolBar()
        setupRecyclerView()
        setupConfirmButton()
    }

    /**
     * Rebuilt from viewModel.selected after each tap and on initView. With nothing selected, the
     * button is disabled and grey and its click does nothing; otherwise it takes the theme colour
     * and opens the chat.
     */
    private fun setupConfirmButton(): MaterialButton {
        val btn = binding.btnConfirm
        btn.text = translator["chat_create_room_btn_new_chat"]
        if (viewModel.selected.isEmpty()) {
            btn.isEnabled = false
            btn.setBackgroundColorRes(R.color.global_color_neutral_grey_200)
            btn.setTextColorRes(R.color.global_color_neutral_grey_600)
            btn.setOnClick { }
        } else {
            btn.isEnabled = true
            btn.setBackgroundColorValue(session.themeColor())
            btn.setTextColorRes(R.color.white)
            btn.setOnClick {
                // Only the first entry is used, since the click callback leaves at most one row
                // selected.
                val model = viewModel.selected.first()
                // The position passed on is the names of the roles that pass isAdmin, joined with
                // ", ". If none pass, the person's own position is used. If roles is null, or the
                // fallback is null, the result is an empty string. For example, two passing roles
                // named A and B give "A, B".
                ChatActivity.startWithPerson(
                    requireActivity(),
                    MessageGroupType.Person.value,
                    true,
                    PersonModel(
                        model.id,
                        model.name,
                        model.image,
                        model.key,
                        position = model.roles?.filter { Roles.Admin.isAdmin(it) }
                            ?.joinToString { it.name }
                            ?.ifEmpty { model.position } ?: "",
                        model.email,
                        model.phone,
                        model.department
                    )
                )
                // Finishes the host activity once the chat has been started.
                requireActivity().finish()
            }
        }
        return btn
    }

    private fun setupRecyclerView() {
        val rv = binding.recyclerView
        adapter.addLoadStateListener { state ->
            if (state.source.refresh is LoadState.NotLoading && adapter.itemCount < 1) {
                // A refresh that ends with no items shows the not-found text only during a search.
                // The message is filled from the live field text, not from searchQuery.
                if (searchActive) {
                    val notFoundLayout = binding.layoutSearchNotFound
                    notFoundLayout.root.visibility = View.VISIBLE
                    notFoundLayout.tvTitle.text = translator["chat_search_not_found_title"]
                    notFoundLayout.tvDesc.text = String.format(
                        translator["chat_search_not_found_desc"],
                        binding.searchBox.tilSearch.editText?.text.toString()
                    )
                }
            } else if (state.source.refresh is LoadState.NotLoading) {
                // A refresh that ends with items re-applies the view model's selection to the
                // reloaded rows and hides the not-found layout.
                adapter.restoreSelection(viewModel.selected)
                binding.layoutSearchNotFound.root.visibility = View.GONE
            }
        }

        rv.adapter = adapter
    }

    private fun setupToolBar() {
        (requireActivity() as? AppCompatActivity)?.setupToolbar(
            toolbarLayout = binding.layoutToolbar,
            options = listOf(binding.btnBack),
            session = session,
            showTitle = false
        )
        binding.btnBack.setOnClick { requireActivity().onBackPressed() }

        // A new, non-empty query sets search mode and sends the query with the roles. A null or
        // empty query leaves search mode and sends only the roles. For example, "ann" followed by
        // "ann" sends one update.
        val searchHandle = { query: String? ->
            if (query?.isEmpty() == false) {
                if (searchQuery != query) {
                    searchActive = true
                    searchQuery = query
                    viewModel.filter.update(query, roles.takeIf { it.isNotEmpty() })
                }
            } else {
                searchQuery = ""
                searchActive = false
                viewModel.filter.update(roles = roles.takeIf { it.isNotEmpty() })
            }
        }

        binding.searchBox.tilSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        binding.searchBox.tilSearch.setEndIconDrawable(R.drawable.ic_clear_text)
        binding.searchBox.etSearch.hint = translator["chat_search_title"]
        // The filter is updated only after typing pauses for 1000 ms, and the text is trimmed
        // first.
        binding.searchBox.etSearch.textChanges()
            .debounce(1000L)
            .onEach {
                searchHandle(it.toString().trim())
            }.launchIn(lifecycleScope)

        // The keyboard search action runs the search at once and hides the keyboard; returning
        // true consumes the action, and any other action is left to the default handling.
        binding.searchBox.tilSearch.editText?.setOnEditorActionListener { textView, i, _ ->
            return@setOnEditorActionListener when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    view?.hideKeyboard()
                    searchHandle(textView.text.toString().trim())
                    true
                }

                else -> false
            }
        }
    }

    override fun observeData() {
        super.observeData()
        observe(viewModel.accountLiveData(), ::handleAccount)
        observe(viewModel.peopleLiveData(), ::handlePeopleList)
        // Observers are attached first, then the filter is started with the session's search
        // scope.
        viewModel.filter.start(session.searchScope())
    }

    /**
     * A null account leaves the current roles and filter untouched.
     */
    private fun handleAccount(account: AccountModel?) {
        if (account != null) {
            roles.clear()
            // Restrict the search to staff roles unless the account is an admin or role filtering is off
            roles.addAll(
                if (!session.isRoleFilterDisabled()) {
                    // Admin accounts get an empty list, so they search without role restriction;
                    // other accounts are limited to the four staff roles.
                    if (account.roles?.any { Roles.Admin.isAdmin(it) } == true) {
                        emptyList()
                    } else {
                        listOf(
                            Roles.SuperAdmin,
                            Roles.Admin,
                            Roles.Hr,
                            Roles.Support
                        )
                    }
                } else {
                    emptyList()
                }
            )
            // The roles are sent at once, so the list reloads as soon as the account is known.
            viewModel.filter.update(roles = roles.takeIf { it.isNotEmpty() })
        }
    }

    private fun handlePeopleList(data: PagingData<PeopleModel>?) {
        // Null data skips submission, but the list still scrolls to the top after the 200 ms
        // delay.
        lifecycleScope.launch {
            if (data != null) {
                adapter.submitData(data)
            }
            delay(200)
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCreateSingleChatBinding {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return FragmentCreateSingleChatBinding.inflate(inflater, container, false)
    }
}
