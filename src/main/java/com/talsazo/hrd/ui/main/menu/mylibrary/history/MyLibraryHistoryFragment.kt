/*
 * Shows a paged learning-history list. On view creation the presenter supplies the DataManager and
 * progress dialog, then the first page is requested, and when it arrives the adapter and
 * RecyclerView are set up. Scrolling to the last row appends a null placeholder, records its
 * position in indexLoading and requests the page number from the previous response's next field.
 * Each response's results are appended to mLearningHistoryList, then the placeholder is removed
 * and the adapter is refreshed. With no network, an error or a failed response, cancelLoadMore
 * removes the placeholder without adding rows, and isLoadMore blocks further requests until that
 * cleanup runs.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history

import analytics.AnalyticEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogLearningHistoryDescriptionCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.VhMyLibraryLearningHistoryBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class MyLibraryHistoryFragment : BaseFragment<VhMyLibraryLearningHistoryBinding>(),
    MyLibraryHistoryView,
    BaseOnLoadMoreListener,
    MyLibraryHistoryAdapter.ClickListener {
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var presenter: MyLibraryHistoryPresenter

    @Inject
    lateinit var adapter: MyLibraryHistoryAdapter

    /**
     * Page number passed to the presenter. It starts at 1 and is replaced by onLoadMore, and a
     * value of 1 is what tells setLearningHistoryList to build the adapter instead of finishing a
     * load-more.
     */
    private var page_next: Int = 1
    private lateinit var mDataManager: DataManager
    /**
     * One past the placeholder's index while a page load is pending, otherwise -1. Results are
     * appended after the placeholder, so it stays at indexLoading - 1.
     */
    private var indexLoading: Int = -1
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    /**
     * True from the scroll trigger until onLoadMoreSuccess, so only one extra page is requested at
     * a time.
     */
    private var isLoadMore = false
    private lateinit var mBaseResponseList: BaseResponseList
    private var mLearningHistoryList = ArrayList<LearningHistory?>()

    companion object {
        const val ARGS_PROFILE = "ARGS_PROFILE"

        fun newInstance(): MyLibraryHistoryFragment {
            return MyLibraryHistoryFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): VhMyLibraryLearningHistoryBinding {
        return VhMyLibraryLearningHistoryBinding.inflate(inflater, container, false)
    }

    fun setAdapter() {
        adapter.setAdapter(context2, mDataManager, mLearningHistoryList as ArrayList<LearningHistory>)
        adapter.setClickListener(this)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // Without network no request is made, so any pending placeholder is cleared here instead
        // of by a response.
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            presenter.callLearningHistoryList(page_next)
        } else {
            cancelLoadMore()
        }
    }

    override fun onButtonDescriptionClicked(mLearningHistory: LearningHistory) {
        DialogLearningHistoryDescriptionCustom(mLearningHistory).let {
            it.show(
                childFragmentManager,
                DialogLearningHistoryDescriptionCustom::class.java.name
            )
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("mylearning_card"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentComponent().inject(this)
    }

    override fun onLoadMore(nextPage: Int) {
        page_next = nextPage
        // Placeholder row while the next page is loading
        mLearningHistoryList.add(null)
        // The notification is posted so it runs after the current scroll callback, where
        // RecyclerView warns against adapter changes.
        binding.rvItem.post {
            adapter.notifyItemInserted(mLearningHistoryList.size - 1)
        }
        // Example: with 10 rows the placeholder lands at index 10 and indexLoading becomes 11. The
        // next 10 results fill indexes 11 to 20, and index 10 is removed afterwards.
        indexLoading = mLearningHistoryList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        // No load is pending, so only the flags are reset.
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mLearningHistoryList.removeAt(indexLoading - 1)

        // The whole list, now without the placeholder, is handed to the adapter rather than just
        // the new rows.
        adapter.addAll(mLearningHistoryList as ArrayList<LearningHistory>)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Posting defers the reset until after the scroll listener has set isLoadMore to true
        // following onLoadMore, so a failure that happens straight away still leaves isLoadMore
        // false.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        bindUI()
        loadData()
    }

    override fun setLearningHistoryList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList

        setResultsList(mBaseResponseList)

        // Page 1 builds the adapter and list once. Later pages only finish the pending load-more.
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context2)
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)
        binding.rvItem.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // The listener is installed only after the first response, so mBaseResponseList is
            // initialised whenever it reads next.
            it.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
                if (!isLoadMore && totalItemCount <= lastVisibleItem + 1 && totalItemCount != 0) {
                    if (lastVisibleItem != -1) {
                        // A null next means there is no further page, so reaching the end then
                        // requests nothing.
                        mBaseResponseList.next?.let { next ->
                            onLoadMore(next.toInt())
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList

        // The results are re-serialised through JSONArray and parsed by Gson into LearningHistory
        // items. They are appended after any existing rows and after a pending placeholder.
        mLearningHistoryList.addAll(
            Gson().fromJson<Collection<LearningHistory>>(
                JSONArray(mBaseResponseList.results).toString(),
                object : TypeToken<Collection<LearningHistory>>() {}.type
            )
        )
        // For example, with count 25 the title becomes the my_history dictionary text followed by
        // (25).
        binding.tvTitle.text =
            String.format(
                "%s (%d)",
                mDataManager.getDict("my_history"),
                mBaseResponseList.count
            )
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        // Sets the title without a count until the first page arrives. mDataManager must be set
        // here before loadData, which reads it.
        binding.tvTitle.text = mDataManager.getDict("my_history")
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Errors also clear any pending placeholder, so scrolling to the end can request the same page
     * again.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }
}
