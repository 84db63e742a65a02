/*
 * Shows a searchable, filterable list of messenger rooms and pages it by asking again for a larger
 * count rather than by offset. The presenter calls back into this view: its setup callbacks supply
 * the data manager, dialogs and dictionary text, setMessenger delivers rows, and the show, hide
 * and error methods report request state. The first response after a reset builds the adapter and
 * RecyclerView around the returned list, and later responses replace or refill that same list in
 * place. Paging appends a placeholder row, raises limit and reloads; success or failure then
 * removes the placeholder and clears isLoadMore.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogMessageFilterCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentMessageBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

class MessageFragment : BaseFragment<FragmentMessageBinding>(), MessageView,
    BaseOnLoadMoreListener, MessageAdapter.ClickListener, MessageFilterAdapter.ClickListener {

    /**
     * Kept so clearDisposable can remove it; setRecyclerView adds a new divider on every
     * first-load pass, and without the removal dividers would stack.
     */
    private var dividerItemDecoration: DividerItemDecoration? = null
    /**
     * Index of the chosen filter, handed back to the filter dialog so it can show the current
     * choice.
     */
    private var currentPositionFilter: Int = 0
    @Inject
    lateinit var presenter: MessagePresenter
    private lateinit var layoutManager: LinearLayoutManager
    private var isPause: Boolean = false
    /**
     * Assigned only in setViewColor, so every read relies on the presenter having called that back
     * first.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mFilterList: ArrayList<Filter>
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var isLoadMore: Boolean = false
    private lateinit var mMessengerList: ArrayList<Messenger>
    @Inject
    lateinit var adapter: MessageAdapter
    private lateinit var dialogMessageFilterCustom: DialogMessageFilterCustom
    /**
     * -1 means no placeholder row is present; otherwise it holds the list size right after the
     * placeholder was appended, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading: Int = -1
    private var search = ""
    /**
     * Number of rows requested. It starts at 30 and grows by 15 per page, e.g. 30, 45, 60.
     */
    private var limit = 30
    /**
     * Query parameters from the last filter pick; they persist across reloads and searches until
     * another filter is chosen.
     */
    private val filterData = HashMap<String, String>()

    companion object {
        // The arguments bundle is empty; no state is passed in.
        fun newInstance(): MessageFragment {
            val args = Bundle()

            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    /**
     * The adapter gets the same list object the fragment later mutates, which is why notify calls
     * alone refresh the rows.
     */
    fun setAdapter() {
        adapter.setAdapter(
            context2, mDataManager, mMessengerList
        )
        adapter.setClickListener(this)
    }

    override fun bindUI() {
        val viewMessageSearch = binding.viewMessageSearch

        presenter.setViewColor()
        presenter.setDict()
        presenter.setProgressDialog()
        presenter.setDialogFilter()
        // mDataManager is only set by setViewColor, so this line needs presenter.setViewColor to
        // have called back synchronously, or the lateinit read throws.
        viewMessageSearch.edtSearch.hint = mDataManager.getDict("search")
        viewMessageSearch.edtSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.setOnClickSearch(viewMessageSearch.edtSearch.text.toString())
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }

        viewMessageSearch!!.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (viewMessageSearch.edtSearch.text.toString().isNotEmpty()) {
                    viewMessageSearch.btnClear.visibility = View.VISIBLE
                } else {
                    viewMessageSearch.btnClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })

        viewMessageSearch.btnClear.setOnClickListener {
            viewMessageSearch.edtSearch.setText("")
        }

    }

    /**
     * Cancels pending requests and marks the data as not loaded, so the next setMessenger takes
     * its first-load branch and rebuilds the adapter and RecyclerView.
     */
    fun clearDisposable() {
        presenter.clearDisposable()
        setCallApiSuccess(false)
        // A dropped load-more ends here; the next response replaces the list with its loading row.
        isLoadMore = false
        indexLoading = -1
        if (dividerItemDecoration != null)
            binding.rvItem.removeItemDecoration(dividerItemDecoration!!)
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        // The full-screen loading view is only used before the first successful response; later
        // reloads keep the list visible.
        if (!isCallApiSuccess()) {
            binding.loadingView.showContent()
        }
    }

    override fun loadData() {
        // The text is read at call time, so resume and paging reloads use whatever is typed, even
        // if search was never submitted.
        search = binding.viewMessageSearch.edtSearch.text.toString()
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager))
            presenter.callMessenger(limit, filterData, search, false)
        else cancelLoadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, since presenter is a lateinit field filled here.
        fragmentComponent().inject(this)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Only non-empty filter fields become parameters. For example, a filter with only type set
     * sends just type.
     */
    override fun onFilterItemClicked(filter: Filter.Params, currentPosition: Int) {
        search = binding.viewMessageSearch.edtSearch.text.toString()
        filterData.clear()
        if (filter.type.isNotEmpty())
            filterData["type"] = filter.type
        if (filter.content_type_id.isNotEmpty())
            filterData["content_type_id"] = filter.content_type_id
        if (filter.content_id.isNotEmpty())
            filterData["content_id"] = filter.content_id
        if (filter.content_type_code.isNotEmpty())
            filterData["content_type_code"] = filter.content_type_code

        currentPositionFilter = currentPosition
        dialogMessageFilterCustom.dismissDialog()
        clearDisposable()
        // A new filter starts paging over from the first 30 rows.
        limit = 30
        presenter.callMessenger(limit, filterData, search, true)
    }

    /**
     * Example: with 30 rows and limit 30, limit becomes 45, the placeholder makes 31 rows and
     * indexLoading becomes 31.
     */
    override fun onLoadMore(page_next: Int) {
        limit += 15
        // Empty item appended as the loading row
        mMessengerList.add(Messenger(0))
        binding.rvItem.post {
            adapter.notifyItemInserted(mMessengerList.size - 1)
        }
        indexLoading = mMessengerList.size

        // A pending request is dropped so its answer cannot land after the placeholder was added.
        presenter.clearDisposable()
        loadData()
        
    }

    /**
     * Called from setMessenger before the response is added. The list is emptied because the
     * response already holds every row up to limit, not only the new page.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mMessengerList.removeAt(indexLoading - 1)
        mMessengerList.clear()
        adapter.addAll(mMessengerList)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Nothing to undo when no placeholder was added.
        if (indexLoading == -1) return
        val index = indexLoading - 1
        indexLoading = -1
        // Posted so it runs after onLoadMore's queued insert and after the scroll listener sets
        // isLoadMore to true; setting the flag directly would be overwritten by that call.
        binding.rvItem.post {
            // Removes the row only if it is still at that index and has a null room, so a real row
            // is not removed after the list was replaced.
            if (index < mMessengerList.size && mMessengerList[index].room == null) {
                mMessengerList.removeAt(index)
                adapter.notifyItemRemoved(index)
                // onLoadMore already raised limit; the scroll listener loads again only when
                // limit equals the list size.
                limit = mMessengerList.size
            }
            isLoadMore = false
        }
    }

    override fun onMessageItemClicked(roomId: Int, groupName: String) {
        MessageChatActivity.startActivity(context2, roomId, groupName)
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        presenter.clearDisposable()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a real pause, so the first resume does not repeat the load made in
        // onViewCreated.
        if (isPause) {
            isPause = false
            presenter.clearDisposable()
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        binding.viewMessageSearch.edtSearch.requestFocus()
        // After a pause the view can be recreated before onResume; skipping here leaves the reload
        // to onResume so it runs once.
        if (!isPause) {
            loadData()
        }

    }

    fun refreshFragment() {
        // Can be called before onCreate has injected presenter; the check avoids a lateinit
        // failure.
        if (this::presenter.isInitialized) {
            clearDisposable()
            loadData()
        }
    }

    override fun setDialogFilter() {
        dialogMessageFilterCustom = DialogMessageFilterCustom()
    }

    override fun setDict() {
        binding.viewNoResult.tvNoContent.text =
            mDataManager.getDict("no_results_suggest")
    }

    override fun setFilter(mFilterList: ArrayList<Filter>) {
        this.mFilterList = mFilterList
        dialogMessageFilterCustom.setData(this.mFilterList, this, currentPositionFilter)
    }

    override fun setMessenger(mMessengerList: ArrayList<Messenger>) {
        // First response after a reset: the returned list itself becomes the backing list for the
        // adapter, and the filter button is wired only now.
        if (!isCallApiSuccess()) {
            setCallApiSuccess(true)
            this.mMessengerList = mMessengerList
            setAdapter()
            setRecyclerView()
            binding.viewMessageSearch.btnFilter.setOnClickListener {
                presenter.callMessengerFilter()
            }
        } else {
            if (isLoadMore) {
                onLoadMoreSuccess()
                // The request has no offset: the response holds the whole list up to limit.
                this.mMessengerList.addAll(mMessengerList)
            } else {
                this.mMessengerList.clear()
                this.mMessengerList.addAll(mMessengerList)
            }
            adapter.notifyDataSetChanged()
        }
        // The no-results layout follows the list size after every response, including load-more.
        if (this.mMessengerList.size == 0)
            binding.layoutNoResults.visibility = View.VISIBLE
        else
            binding.layoutNoResults.visibility = View.GONE
    }

    override fun setOnClickSearch(search: String) {
        this.search = search
        clearDisposable()
        // A new search starts paging over from the first 30 rows.
        limit = 30
        presenter.callMessenger(limit, filterData, search, true)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context2)
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)
        binding.rvItem.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            context2,
            DividerItemDecoration.VERTICAL
        )
        this.dividerItemDecoration = dividerItemDecoration
        binding.rvItem.addItemDecoration(
            dividerItemDecoration
        )
        binding.rvItem.adapter = adapter
        // Pages only when no load is running and the last response filled limit exactly. For
        // example, 30 rows with limit 30 loads more, while 22 rows with limit 30 means nothing is
        // left.
        binding.rvItem.setScrollListenerLoadmore(layoutManager!!) { firstVisibleItem, visibleItemCount ->
            if ((!isLoadMore) && firstVisibleItem <= visibleItemCount + 1) {
                if (limit == mMessengerList.size) {
                    onLoadMore(limit)
                    isLoadMore = true
                }
            }
        }
    }

    /**
     * This callback can arrive before onCreate has injected presenter, hence the isInitialized
     * check before cancelling requests when hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            if (this::presenter.isInitialized)
                presenter.clearDisposable()
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        // Removes the placeholder and lowers limit to the row count so scrolling can try the page
        // again.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Same rollback as showError before the alert, so a failed page can be retried by
        // scrolling.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }


}
