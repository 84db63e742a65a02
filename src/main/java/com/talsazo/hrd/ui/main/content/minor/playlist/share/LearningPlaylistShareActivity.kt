/*
 * Lets the user choose which accounts a learning playlist is shared with, give each one a role,
 * and submit the result. onCreate reads the playlist id, builds the screen, asks the presenter for
 * the current collaborators and wires the listeners. The presenter answers through the
 * LearningPlaylistShareView callbacks. Accounts move through three view-model lists: suggestions
 * from a paged, debounced search; a "selecting" list picked from those suggestions; and a
 * "selected" list whose entries get a role when Add is pressed. Confirm sends the selected list
 * and the collected delete ids, and the screen closes with RESULT_OK once the presenter reports
 * success.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.data.model.response.success.learningplaylist.DeleteCollaborateAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostCollaborateList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearningPlaylistShareBinding
import com.talsazo.hrd.databinding.VhItemListMinimalBinding
import com.talsazo.hrd.databinding.ViewDailogBottomSheetItemListBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.extension.toGone
import com.talsazo.hrd.extension.toVisible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter.SelectedAccountAdapter
import com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter.SelectingAccountAdapter
import com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter.SuggestionAccountAdapter
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging2.Logger
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Acts as the presenter's view. Some callbacks, such as the suggestion loading ones, wrap their UI
 * work in runOnUiThread before touching views.
 */
class LearningPlaylistShareActivity : BaseActivity<ActivityLearningPlaylistShareBinding>(), LearningPlaylistShareView {

    /**
     * Injected in onCreate through activityComponent().inject, which runs before attachView and
     * before any presenter call.
     */
    @Inject
    lateinit var presenter: LearningPlaylistSharePresenter

    /**
     * Created on first access with no thread synchronisation, so it is only used from the main
     * thread. initValue is the first code in onCreate that reads it.
     */
    private val viewModel: LearningPlaylistShareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LearningPlaylistShareViewModel>()
    }

    /**
     * Assigned in onCreate before any init step. Dictionary text, colours and network checks all
     * read it, so none of the lazy bottom sheets below may be built before onCreate.
     */
    private lateinit var dataManager: DataManager
    private lateinit var dialogProgressCustom: DialogProgressCustom
    /**
     * Holds the pending search task. Each keystroke replaces it, and onDestroy cancels it.
     */
    private var timer: Timer? = null

    /**
     * Shows viewModel.accountSuggestionList, including a null entry that acts as the load-more
     * row.
     */
    private val accountSuggestionAdapter: SuggestionAccountAdapter by lazy {
        SuggestionAccountAdapter()
    }

    /**
     * Shows viewModel.accountSelectingList as chips in the flexbox RecyclerView.
     */
    private val selectingAccountAdapter: SelectingAccountAdapter by lazy {
        SelectingAccountAdapter()
    }

    /**
     * Shows viewModel.accountSelectedList. Its onItemClick and onRemoveClick are set in
     * initListener.
     */
    private val selectedAccountAdapter: SelectedAccountAdapter by lazy {
        SelectedAccountAdapter()
    }

    /**
     * Role picker for accounts about to be added, with one row per key in roleGroupListDict. A tap
     * stores the translated role text in viewModel.namePosition, and the Add button later turns
     * that text into a group string. The sheet is built once, on first show, so its rows use the
     * dictionary text from that moment.
     */
    private val addPositionBottomSheet: BottomSheetDialog by lazy {
        val bottomSheetDialog =
            BottomSheetDialog(this, com.talsazo.hrd.R.style.CurvedDialogBottomSheetStyle)
        val viewBinding =
            ViewDailogBottomSheetItemListBinding.inflate(bottomSheetDialog.layoutInflater)
        bottomSheetDialog.setContentView(viewBinding.root)
        BottomSheetBehavior.from(viewBinding.root.parent as View)

        roleGroupListDict.forEachIndexed { index, _ ->
            val itemBinding: VhItemListMinimalBinding = VhItemListMinimalBinding.inflate(
                bottomSheetDialog.layoutInflater
            )
            itemBinding.imgItemList.visibility = View.GONE
            // The row shows the translated text, and the same text is stored on tap, so
            // namePosition holds display text rather than the key.
            itemBinding.tvItemListName.text = dataManager.getDict(roleGroupListDict[index])

            itemBinding.root.setOnClickListener {
                viewModel.namePosition = dataManager.getDict(roleGroupListDict[index])
                bottomSheetDialog.dismiss()
            }

            viewBinding.layoutItemList.addView(itemBinding.root)
        }
        bottomSheetDialog
    }

    /**
     * Role picker for a non-owner account already in the selected list. It writes namePositionEdit
     * and the derived groupString into viewModel.editCollaborate, which
     * selectedAccountAdapter.onItemClick sets before showing this sheet.
     */
    private val addPositionBottomSheetEdit: BottomSheetDialog by lazy {
        val bottomSheetDialog =
            BottomSheetDialog(this, com.talsazo.hrd.R.style.CurvedDialogBottomSheetStyle)
        val viewBinding =
            ViewDailogBottomSheetItemListBinding.inflate(bottomSheetDialog.layoutInflater)
        bottomSheetDialog.setContentView(viewBinding.root)
        BottomSheetBehavior.from(viewBinding.root.parent as View)

        roleGroupListDict.forEachIndexed { index, _ ->
            val itemBinding: VhItemListMinimalBinding = VhItemListMinimalBinding.inflate(
                bottomSheetDialog.layoutInflater
            )
            itemBinding.imgItemList.visibility = View.GONE
            itemBinding.tvItemListName.text = dataManager.getDict(roleGroupListDict[index])

            itemBinding.root.setOnClickListener {
                viewModel.namePositionEdit = dataManager.getDict(roleGroupListDict[index])

                viewModel.editCollaborate?.groupString =
                    LearningPlaylistUtils.getGroupListFormDict(
                        viewModel.namePositionEdit,
                        dataManager
                    )

                // Copies the new groupString into the selected-list entry with the same account id
                // and redraws that list.
                onRefreshList()

                bottomSheetDialog.dismiss()
            }

            viewBinding.layoutItemList.addView(itemBinding.root)
        }
        bottomSheetDialog
    }

    /**
     * Same as the edit sheet, but built from roleGroupListForOwner. The playlist owner is
     * therefore never offered the recommender role here.
     */
    private val addPositionBottomSheetEditOwner: BottomSheetDialog by lazy {
        val bottomSheetDialog =
            BottomSheetDialog(this, com.talsazo.hrd.R.style.CurvedDialogBottomSheetStyle)
        val viewBinding =
            ViewDailogBottomSheetItemListBinding.inflate(bottomSheetDialog.layoutInflater)
        bottomSheetDialog.setContentView(viewBinding.root)
        BottomSheetBehavior.from(viewBinding.root.parent as View)

        roleGroupListForOwner.forEachIndexed { index, _ ->
            val itemBinding: VhItemListMinimalBinding = VhItemListMinimalBinding.inflate(
                bottomSheetDialog.layoutInflater
            )
            itemBinding.imgItemList.visibility = View.GONE
            itemBinding.tvItemListName.text = dataManager.getDict(roleGroupListForOwner[index])

            itemBinding.root.setOnClickListener {
                viewModel.namePositionEdit = dataManager.getDict(roleGroupListForOwner[index])
                viewModel.editCollaborate?.groupString =
                    LearningPlaylistUtils.getGroupListFormDict(
                        viewModel.namePositionEdit,
                        dataManager
                    )

                onRefreshList()
                bottomSheetDialog.dismiss()
            }

            viewBinding.layoutItemList.addView(itemBinding.root)
        }
        bottomSheetDialog
    }

    /**
     * Next page number from the last suggestion response. Null means there are no more pages,
     * which stops the load-more trigger in initView.
     */
    private var accountSuggestionBaseResponseNext: Int? = null
    /**
     * True while a load-more request is pending, which blocks a second request. It is set after
     * onAccountSuggestionLoadMore and cleared in onAccountSuggestionLoadMoreSuccess.
     */
    private var isAccountSuggestionLoadMore: Boolean = false
    /**
     * Search filter sent with each suggestion request. Null means no filter. It is set by the
     * debounce, cleared when a suggestion is picked, and refilled from the search field when a
     * chip is removed.
     */
    private var accountSuggestionSearchKeyword: String? = null
    /**
     * Page being requested. Page 1 drives the full-panel loading state and a full adapter refresh;
     * higher pages use the placeholder row instead.
     */
    private var accountSuggestionPageNext: Int = 1
    /**
     * List size recorded right after the null placeholder is appended, so the placeholder sits at
     * this value minus 1. -1 means no placeholder is pending.
     */
    private var accountSuggestionIndexLoading: Int = -1

    override fun getViewBinding(): ActivityLearningPlaylistShareBinding {
        return ActivityLearningPlaylistShareBinding.inflate(layoutInflater)
    }

    /**
     * Sends the playlist id, both the selected and selecting lists, the page and the keyword to
     * the presenter. When offline, it posts onAccountSuggestionLoadMoreSuccess so that a
     * placeholder added for this page is removed and load-more is unblocked.
     */
    private fun callAccountSuggestionList() {
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            presenter.callAccountSuggestionList(
                viewModel.playlistId,
                viewModel.accountSelectedList,
                viewModel.accountSelectingList,
                accountSuggestionPageNext,
                accountSuggestionSearchKeyword
            )
        } else {
            binding.rvAccountSuggestionList.post { onAccountSuggestionLoadMoreSuccess() }
        }
    }

    /**
     * Goes back to page 1 with an empty list before reloading. The order matters:
     * setAccountSuggestionList appends results and checks for page 1 to resubmit the whole list.
     * The placeholder index is reset instead of removed because clear() has already dropped the
     * placeholder.
     */
    private fun clearAccountSuggestionListAndReload() {
        accountSuggestionPageNext = 1
        isAccountSuggestionLoadMore = false
        accountSuggestionIndexLoading = -1
        viewModel.accountSuggestionList.clear()
        callAccountSuggestionList()
    }

    /**
     * Inflates a fresh binding, stores it in binding, attaches the view model for data binding and
     * sets the content view. initView and initListener read binding, so this must run before them.
     */
    private fun initBinding() {
        val viewBinding = ActivityLearningPlaylistShareBinding.inflate(layoutInflater)
        binding = viewBinding
        viewBinding.viewModel = viewModel
        setContentView(viewBinding.root)
    }

    override fun bindUI() {

    }

    /**
     * Requests the current collaborators only when the network is available; the result arrives in
     * setDataAccountCollaborate. When offline, nothing is retried.
     */
    private fun initData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            presenter.callCollaborateList(viewModel.playlistId)
        }
    }

    override fun loadData() {
    }

    private fun initListener() {
        binding.apply {
            // The role picker opens only when the suggestion list holds entries.
            namePositionTextView.setOnClickWithDebounce {
                if (viewModel?.accountSuggestionList?.isNotEmpty() == true) {
                    addPositionBottomSheet.show()
                }
            }
            viewBottomClick.btnBottomCancel.setOnClickWithDebounce {
                finish()
            }

            // Focusing the search field reveals the suggestion panel. dispatchTouchEvent hides it
            // again after a tap elsewhere.
            edtSearchSuggestionAccount.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    emptyViewAccountSuggestion.visibility = View.VISIBLE
                }
            }

            // Debounce: every text change cancels the previous timer and schedules a new task 500
            // ms later. TimerTask runs on the timer's own thread, so the task hops back to the UI
            // thread before changing state. Example: if "a" and then "ab" are typed 300 ms apart,
            // the "a" task is cancelled and only "ab" is searched, 500 ms after the last key.
            edtSearchSuggestionAccount?.let { editText ->
                editText.setTextWatcherAfterTextChanged { editable ->
                    this@LearningPlaylistShareActivity.runOnUiThread {
                        timer?.cancel()
                        timer = Timer()
                        // Search again once typing has paused
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                this@LearningPlaylistShareActivity.runOnUiThread {
                                    accountSuggestionSearchKeyword = editable.toString()
                                    clearAccountSuggestionListAndReload()
                                }
                            }
                        }, 500L)
                    }
                }
            }

            // Converts each selected entry into a PostCollaborateList of collaborateId, account id
            // and groupString. Accounts added on this screen carry a null collaborateId unless
            // their suggestion had one.
            viewBottomClick.btnBottom.setOnClickListener {
                val accountList = ArrayList<PostCollaborateList>()
                viewModel?.accountSelectedList?.forEach {
                    accountList.add(
                        PostCollaborateList(
                            it.collaborateId,
                            it.account.id,
                            it.groupString
                        )
                    )
                }
                // Submission needs at least one entry whose groupList equals "admin"; otherwise a
                // toast is shown and nothing is sent. return@forEach only ends the current lambda
                // call, so the loop continues, but the flag stays true.
                var isAdmin = false
                accountList.forEach {
                    if (it.groupList == "admin") {
                        isAdmin = true
                        return@forEach
                    }
                }
                if (isAdmin) {
                    // Additions and deletions go out in a single call. playlistId falls back to 0
                    // only when the binding's viewModel is null.
                    presenter.callPostAccount(
                        playlistId = viewModel?.playlistId ?: 0,
                        request = PostAccount(accountList = accountList),
                        deleteCollaborateAccount = DeleteCollaborateAccount(
                            accountDeleteIdList = viewModel?.accountDeleteIdList
                        )
                    )
                } else {
                    toast(dataManager.getDict("must_have_at_least_one_playlist_admin"))
                }
            }

            // Add first checks whether any chip is the playlist owner while the chosen role equals
            // the translated "recommender". If so, it shows a red warning that names the owner and
            // adds nothing.
            addPositionButton.setOnClickListener {
                var isAccountSelectingArePlaylistOwner = false
                viewModel?.accountSelectingList?.let { accountSelectingList ->
                    if (accountSelectingList.isNotEmpty()) {
                        accountSelectingList.forEach {
                            if (viewModel?.playlistOwnerDetail != null &&
                                it.account.id == viewModel!!.playlistOwnerDetail!!.id &&
                                viewModel?.namePosition == dataManager.getDict("recommender")
                            ) {
                                tvWaring.text =
                                    "%s (%s)".format(
                                        dataManager.getDict("cannot_add_recommender_to_playlist_owner"),
                                        "%s %s".format(
                                            binding.viewModel?.playlistOwnerDetail?.firstName,
                                            binding.viewModel?.playlistOwnerDetail?.lastName
                                        )
                                    )
                                tvWaring.setTextColorExt(R.color.color_red)
                                tvWaring.visibility = View.VISIBLE
                                isAccountSelectingArePlaylistOwner = true
                                return@forEach
                            }
                        }
                    }
                }

                // Otherwise each chip becomes a new Collaborate with a copied account and a group
                // string derived from the current namePosition. The chips are then cleared.
                if (!isAccountSelectingArePlaylistOwner) {
                    tvWaring.visibility = View.GONE
                    viewModel?.accountSelectingList?.forEach {
                        viewModel?.accountSelectedList?.add(
                            Collaborate(
                                collaborateId = it.collaborateId,
                                account = PlaylistAccount(
                                    id = it.account.id,
                                    firstName = it.account.firstName,
                                    middleName = it.account.middleName,
                                    lastName = it.account.lastName,
                                    image = it.account.image
                                ),
                                groupString = LearningPlaylistUtils.getGroupListFormDict(
                                    viewModel?.namePosition ?: "",
                                    dataManager
                                )
                            )
                        )
                    }

                    selectedAccountAdapter.submitList(viewModel?.accountSelectedList)
                    selectedAccountAdapter.notifyDataSetChanged()

                    viewModel?.accountSelectingList?.clear()
                    selectingAccountAdapter.notifyDataSetChanged()

                }

                // The hint is reset whether or not the accounts were added.
                edtSearchSuggestionAccount.hint =
                    "%s %s".format(
                        dataManager.getDict("please_select"),
                        MessageFormatHelper.messageChoiceNoShowNumber(
                            dataManager.getDict("collaborator").lowercase(), 1
                        )
                    )

                // Add is dimmed and made unclickable when the chip adapter has no items. A
                // suggestion click enables it again.
                if (selectingAccountAdapter.currentList.isEmpty()) {
                    addPositionButton.alpha = 0.5F
                    addPositionButton.isClickable = false
                }
            }

            // Moves a tapped suggestion into the chip list, empties the search field and keyword,
            // hides the panel and keyboard, and enables Add.
            accountSuggestionAdapter.onItemClick = {
                edtSearchSuggestionAccount.text?.clear()
                edtSearchSuggestionAccount.clearFocus()
                accountSuggestionSearchKeyword = null
                viewModel?.accountSuggestionList?.remove(it)
                accountSuggestionAdapter.submitList(viewModel?.accountSuggestionList)
                accountSuggestionAdapter.notifyDataSetChanged()

                viewModel?.accountSelectingList?.add(it)
                selectingAccountAdapter.submitList(viewModel?.accountSelectingList)
                selectingAccountAdapter.notifyDataSetChanged()

                if (viewModel?.accountSelectingList?.isEmpty() == true) {
                    edtSearchSuggestionAccount.hint =
                        "%s %s".format(
                            dataManager.getDict("please_select"),
                            MessageFormatHelper.messageChoiceNoShowNumber(
                                dataManager.getDict("collaborator").lowercase(), 1
                            )
                        )
                } else {
                    edtSearchSuggestionAccount.hint = null
                }
                emptyViewAccountSuggestion.toGone()
                InputMethodUtils.hideSoftKeyboard(this@LearningPlaylistShareActivity, edtSearchSuggestionAccount)
                addPositionButton.alpha = 1F
                addPositionButton.isClickable = true
            }

            // Remembers the tapped entry as editCollaborate. The owner gets the sheet without the
            // recommender role, and everyone else gets the full sheet.
            selectedAccountAdapter.onItemClick = {
                viewModel?.editCollaborate = it

                if (viewModel?.editCollaborate?.account?.id == viewModel?.playlistOwnerDetail?.id) {
                    addPositionBottomSheetEditOwner.show()
                } else {
                    addPositionBottomSheetEdit.show()
                }
            }

            // An entry without a collaborateId is pushed back into the suggestions; an existing
            // one has its id queued in accountDeleteIdList, which Confirm sends. The reload that
            // follows clears the suggestion list and fetches page 1 again.
            selectedAccountAdapter.onRemoveClick = {
                if (it.collaborateId == null) {
                    viewModel?.accountSuggestionList?.add(it)
                } else {
                    viewModel?.accountDeleteIdList?.add(it.collaborateId!!)
                }
                viewModel?.accountSelectedList?.remove(it)
                selectedAccountAdapter.submitList(viewModel?.accountSelectedList)
                selectedAccountAdapter.notifyDataSetChanged()

                clearAccountSuggestionListAndReload()
            }

            // Removing a chip returns the account to the suggestions and reloads page 1, using the
            // current search text as the keyword. When no chips remain, the default hint returns
            // and Add is disabled.
            selectingAccountAdapter.onRemoveSelectingAccountClick = {
                viewModel?.accountSelectingList?.remove(it)
                viewModel?.accountSuggestionList?.add(it)
                selectingAccountAdapter.submitList(viewModel?.accountSelectingList)
                selectingAccountAdapter.notifyDataSetChanged()

                accountSuggestionSearchKeyword = "${edtSearchSuggestionAccount.text}"
                clearAccountSuggestionListAndReload()

                if (viewModel?.accountSelectingList?.isEmpty() == true) {
                    edtSearchSuggestionAccount.hint =
                        "%s %s".format(
                            dataManager.getDict("please_select"),
                            MessageFormatHelper.messageChoiceNoShowNumber(
                                dataManager.getDict("collaborator").lowercase(), 1
                            )
                        )
                    addPositionButton.alpha = 0.5F
                    addPositionButton.isClickable = false
                } else {
                    edtSearchSuggestionAccount.hint = null
                }
            }
        }
    }

    /**
     * On finger up, if the suggestion panel is showing and the touch lands outside both the panel
     * and the search field, this clears focus, hides the keyboard and hides the panel. rawX and
     * rawY are screen coordinates, which match the global rectangles. The event is always passed
     * on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.apply {
            if (ev.action == MotionEvent.ACTION_UP) {
                if (emptyViewAccountSuggestion.visibility == View.VISIBLE) {
                    val myViewRect = Rect()
                    val editTextRect = Rect()
                    emptyViewAccountSuggestion.getGlobalVisibleRect(myViewRect)
                    edtSearchSuggestionAccount.getGlobalVisibleRect(editTextRect)

                    if (!myViewRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && !editTextRect.contains(
                            ev.rawX.toInt(),
                            ev.rawY.toInt()
                        )
                    ) {
                        edtSearchSuggestionAccount.clearFocus()
                        InputMethodUtils.hideSoftKeyboard(
                            this@LearningPlaylistShareActivity,
                            edtSearchSuggestionAccount
                        )
                        emptyViewAccountSuggestion.visibility = View.GONE
                    }
                }
            }

            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Reads the playlist id from EXTRAS_ID. Bundle.getInt returns 0 when the key is missing.
     */
    private fun initValue() {
        if (intent != null) {
            intent.extras?.let {
                viewModel.playlistId = it.getInt(EXTRAS_ID)
            }
        }
    }

    /**
     * Sets up the chip row as a wrapping flexbox, the selected list, the paged suggestion list,
     * the bottom buttons, the toolbar and the default hint.
     */
    private fun initView() {
        binding.apply {
            val flexboxLayoutManager = FlexboxLayoutManager(this@LearningPlaylistShareActivity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START

            accountRecyclerView.layoutManager = flexboxLayoutManager
            accountRecyclerView.adapter = selectingAccountAdapter

            collaborateRecyclerView.adapter = selectedAccountAdapter

            val layoutManagerAccountSuggestion = LinearLayoutManager(this@LearningPlaylistShareActivity)
            rvAccountSuggestionList.layoutManager = layoutManagerAccountSuggestion
            // Load-more fires when the last visible index plus 1 reaches the item count, the list
            // is not empty, a next page exists and no request is pending. Example: 20 items with
            // item 19 visible gives 20 <= 20, so the next page is fetched. The flag is set right
            // after, which blocks repeat triggers while scrolling.
            rvAccountSuggestionList.setScrollListenerLoadmore(layoutManagerAccountSuggestion) { totalItemCount, lastVisibleItem ->
                if (!isAccountSuggestionLoadMore) {
                    if (totalItemCount <= lastVisibleItem + 1) {
                        if (totalItemCount != 0 &&
                            lastVisibleItem != -1 &&
                            accountSuggestionBaseResponseNext != null
                        ) {
                            onAccountSuggestionLoadMore()
                            isAccountSuggestionLoadMore = true
                        }
                    }
                }
            }
            rvAccountSuggestionList.adapter = accountSuggestionAdapter

            viewBottomClick.layoutBottom.visibility = View.VISIBLE
            viewBottomClick.btnBottom.apply {
                text = dataManager.getDict("confirm")
            }

            viewBottomClick.btnBottomCancel.apply {
                visibility = View.VISIBLE
                background = null
                text = dataManager.getDict("cancel")
            }

            viewBottomClick.btnBottom.apply {
                setBackgroundResource(R.drawable.rounded_del)
                setBackgroundTintListExt(dataManager.getPrimaryColor())
                setTextColorExt(R.color.white)
            }

            // The default role is the translated first key, playlist_admin.
            viewModel?.namePosition = dataManager.getDict(roleGroupListDict[0])
            addPositionButton.text = dataManager.getDict("add")

            setToolBarHome(toolBarShareToCollab, tvTitle, dataManager.getDict("share_to_collaborate"), dataManager)
            toolBarShareToCollab.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
            addPositionButton.setBackgroundTintListExt(dataManager.getPrimaryColor())

            edtSearchSuggestionAccount.hint =
                "%s %s".format(
                    dataManager.getDict("please_select"),
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dataManager.getDict("collaborator").lowercase(), 1
                    )
                )

            selectPositionLayout.setColorStrokeGradientDrawableExt(2, R.color.color_gray_line_3, R.color.white)
        }
    }

    /**
     * The full-panel spinner is used only for page 1. Later pages show the null placeholder row
     * instead.
     */
    override fun playlistAccountSuggestionShowLoading() {
        runOnUiThread {
            if (accountSuggestionPageNext == 1) {
                binding.emptyViewAccountSuggestion?.showLoading()
            }
        }
    }

    override fun playlistAccountSuggestionHideLoading() {
        runOnUiThread {
            if (accountSuggestionPageNext == 1) {
                binding.emptyViewAccountSuggestion?.showContent()
            }
        }
    }

    /**
     * Stores the next page number and appends the results. Page 1 resubmits the whole list; later
     * pages go through onAccountSuggestionLoadMoreSuccess, which removes the placeholder and
     * resubmits.
     */
    override fun setAccountSuggestionList(accountSuggestionList: List<Collaborate>, baseResponseNext: Int?) {
        accountSuggestionBaseResponseNext = baseResponseNext

        viewModel.accountSuggestionList.addAll(accountSuggestionList)
        if (accountSuggestionPageNext == 1) {
            accountSuggestionAdapter.submitList(viewModel.accountSuggestionList)
            accountSuggestionAdapter.notifyDataSetChanged()
        } else {
            onAccountSuggestionLoadMoreSuccess()
        }
    }

    /**
     * Advances to the next page, appends a null placeholder and records the list size. Example: 20
     * items puts the placeholder at index 20 and sets the recorded size to 21, so removeAt(20)
     * later removes exactly the placeholder, even after new items follow it. The insert
     * notification is posted so it runs outside the scroll callback.
     */
    private fun onAccountSuggestionLoadMore() {
        accountSuggestionPageNext = accountSuggestionBaseResponseNext!!

        viewModel.accountSuggestionList.add(null)
        binding.rvAccountSuggestionList.post {
            accountSuggestionAdapter.notifyItemInserted(viewModel.accountSuggestionList.size - 1)
        }

        accountSuggestionIndexLoading = viewModel.accountSuggestionList.size
        callAccountSuggestionList()
    }

    /**
     * Does nothing when no placeholder is pending, so error and offline paths can call it every
     * time.
     */
    private fun onAccountSuggestionLoadMoreSuccess() {
        if (accountSuggestionIndexLoading != -1) {
            viewModel.accountSuggestionList.removeAt(accountSuggestionIndexLoading - 1)

            accountSuggestionAdapter.submitList(viewModel.accountSuggestionList)
            accountSuggestionAdapter.notifyDataSetChanged()

            binding.emptyViewAccountSuggestion.toVisible()
            isAccountSuggestionLoadMore = false
            accountSuggestionIndexLoading = -1
        }
    }

    /**
     * Stores the owner and replaces the selected list with the server's collaborators only when
     * that list is non-null. The adapter receives the owner id, or 0 when there is no owner.
     */
    override fun setDataAccountCollaborate(playlistDetail: Playlist) {
        viewModel.playlistOwnerDetail = playlistDetail.owner
        playlistDetail.collaborateList?.let {
            viewModel.accountSelectedList = it.toMutableList()
        }
        selectedAccountAdapter.dataManager = dataManager
        selectedAccountAdapter.ownerId = viewModel.playlistOwnerDetail?.id ?: 0
        selectedAccountAdapter.submitList(viewModel.accountSelectedList)
    }

    /**
     * Both success callbacks finish with RESULT_OK so the caller that used navigate can react to
     * the result.
     */
    override fun showAfterPostAccount() {
        setResult(RESULT_OK)
        finish()
    }

    override fun afterDeleteAllAccount() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Finds the first selected entry with the same account id as editCollaborate, copies its
     * groupString, redraws and stops. A redraw is still needed when editCollaborate is that same
     * object.
     */
    private fun onRefreshList() {
        repeat(viewModel.accountSelectedList.size) {
            if (viewModel.accountSelectedList[it].account.id == viewModel.editCollaborate?.account?.id) {
                viewModel.accountSelectedList[it].groupString = viewModel.editCollaborate?.groupString
                selectedAccountAdapter.submitList(viewModel.accountSelectedList)
                selectedAccountAdapter.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * The toolbar home button goes through onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //respond to menu item selection
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Role keys for the role pickers. Their order sets the row order, and index 0 supplies the
     * default role.
     */
    private val roleGroupListDict = arrayListOf(
        "playlist_admin",
        "content_manager",
        "recommender"
    )

    /**
     * Owner roles leave out recommender, which matches the owner check in the Add button.
     */
    private val roleGroupListForOwner = arrayListOf(
        "playlist_admin",
        "content_manager"
    )

    /**
     * Blocking progress dialog used by presenter calls.
     */
    override fun showLoading() {
        dialogProgressCustom.showDialog()
    }

    override fun hideLoading() {
        dialogProgressCustom.dismissDialog()
    }

    /**
     * Logs the error, removes any pending placeholder, then lets ServiceResult report the error.
     */
    override fun showError(error: Throwable) {
        Logger.e("${error.message}")
        onAccountSuggestionLoadMoreSuccess()
        ServiceResult.onThrowableException(this@LearningPlaylistShareActivity, error)
    }

    /**
     * Removes any pending placeholder before showing the error for the response code.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        onAccountSuggestionLoadMoreSuccess()
        ServiceResult.onAlertError(this@LearningPlaylistShareActivity, responseCode, dataManager)
    }

    /**
     * Order matters: injection and attachView come first, dataManager is needed by every init
     * step, initValue supplies the playlistId that initData uses, and initBinding creates the
     * views that initView and initListener use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@LearningPlaylistShareActivity.activityComponent().inject(this@LearningPlaylistShareActivity)
        presenter.attachView(this@LearningPlaylistShareActivity)
        dataManager = dataManagerUtils.getDataManager()
        dialogProgressCustom = DialogProgressCustom(this@LearningPlaylistShareActivity)

        initValue()
        initBinding()
        initView()
        initData()
        initListener()
    }

    /**
     * Cancels any pending search so it cannot run after the activity is gone, then detaches the
     * presenter.
     */
    override fun onDestroy() {
        timer?.cancel()
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val EXTRAS_ID = "EXTRAS_ID"

        /**
         * Starts the screen for a result with request code 999 and passes the playlist id under
         * EXTRAS_ID.
         */
        fun navigate(activity: Activity, playlistId: Int) {
            val intent = Intent(activity, LearningPlaylistShareActivity::class.java)
            intent.putExtra(EXTRAS_ID, playlistId)
            activity.startActivityForResult(intent, 999)
        }
    }
}
