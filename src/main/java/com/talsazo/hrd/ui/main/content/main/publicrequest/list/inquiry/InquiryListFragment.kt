/*
 * Shows a paged list of public requests and lets the user filter them, refresh them, open details,
 * and approve or reject them through note dialogs. loadData sends page_next and filterSelectedData
 * to the presenter. The presenter's results come back through setKMSList or setInquiryList, which
 * parse them into mRequestList. A first page rebuilds the adapter and scroll listener; a later
 * page goes through onLoadMoreSuccess. page_next, isLoadMore and indexLoading are shared by
 * refresh, load-more and reload paths, and each path resets them before reloading. The presenter
 * is attached in onViewCreated before bindUI and loadData, since both call it.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.model.filter.Filter.Option
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogNoteCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewMatchSwipeBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * indexLoading holds the list size right after a null loading placeholder is appended, and is -1
 * when no page load is pending.
 */
@Deprecated("Use WaitingForApprovalFragment in 5.0")
class InquiryListFragment : BaseFragment<ViewRecyclerviewMatchSwipeBinding>(), InquiryListView,
    BaseOnLoadMoreListener, InquiryListAdapter.ClickListener, DialogNoteCustom.ClickListener {

    companion object {
        const val ARGS_TYPE = "ARGS_TYPE"

        fun newInstance(): InquiryListFragment {
            return InquiryListFragment()
        }
    }

    @Inject
    lateinit var presenter: InquiryListPresenter

    @Inject
    lateinit var adapter: InquiryListAdapter

    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Holds the filter choices returned by NewFilterActivity under "filter_data" and sent with
     * every list request; refreshes keep it, and only onActivityResult replaces it.
     */
    private var filterSelectedData = hashMapOf<String, Any?>()

    /**
     * Holds every loaded page in order; a null entry is the loading-row placeholder that
     * onLoadMore appends and onLoadMoreSuccess removes.
     */
    private var mRequestList: ArrayList<PublicRequest?> = arrayListOf()

    /**
     * A value of 1 means first page: results replace the list, the full-screen loading view is
     * used, and the adapter and RecyclerView are set up again.
     */
    private var page_next = 1
    private var isLoadMore = false
    /**
     * Set only by onDetailItemClicked, so the list reloads from page 1 when the user returns from
     * the detail screen.
     */
    private var isUpdate = false

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Latest response, whose next field supplies the page number for the scroll listener; that
     * listener is attached only after a response has set this lateinit field.
     */
    private lateinit var mBaseResponseList: BaseResponseList

    private var filterApproveType: Filter = Filter()
    private var indexLoading = -1

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ViewRecyclerviewMatchSwipeBinding {
        return ViewRecyclerviewMatchSwipeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter or adapter is touched, and mDataManager is
        // needed later for dictionary strings in getArgs and setContentVisible.
        fragmentComponent().inject(this)
        mDataManager = dataManagerUtils.getDataManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()

        loadData()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // The presenter loads content types; setFilterList receives them and opens the
                // filter screen.
                presenter.callContentRequestContentTypeList()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK carries the chosen filters, and the list restarts from
        // page 1 with them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setCallApiSuccess(false)
            page_next = 1
            mRequestList.clear()
            filterSelectedData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Resets the same paging state as swipe refresh and shows the progress dialog, which
        // setKMSList or the offline branch of loadData closes.
        if (isUpdate) {

            showDialogProgress()

            page_next = 1
            mRequestList.clear()
            isLoadMore = false
            indexLoading = -1

            binding.layoutNoContent.visibility = View.GONE
            loadData()
            isUpdate = false
        }
    }


    override fun onApproveButtonClicked(inquiryId: Int, contentCode: String) {
        // Dialog type 0 = approve
        val dialog = DialogNoteCustom(0, inquiryId, contentCode, this)
        dialog.show(childFragmentManager, DialogNoteCustom::class.java.name)
    }

    override fun onRejectButtonClicked(inquiryId: Int, contentCode: String) {
        // Dialog type 1 = reject
        val dialog = DialogNoteCustom(1, inquiryId, contentCode, this)
        dialog.show(childFragmentManager, DialogNoteCustom::class.java.name)
    }

    override fun onSeeRequestFormClicked(
            inquiryId: Int,
            requestFormId: Int,
            requestSectionId: Int
    ) {
        presenter.callLocation(inquiryId, requestFormId, requestSectionId)
    }

    override fun onSeeProfileClicked(instructorId: Int) {
        InstructorProfileActivity.startActivity(
                context2,
                instructorId
        )
    }

    override fun onDetailItemClicked(inquiryId: Int) {
        isUpdate = true
        context2.startActivity(
                NewApprovalResultActivity.startActivityIntent
                    (
                        context2,
                        inquiryId, false, isFromInquiry = true
                )
        )
    }

    /**
     * The type matches the dialog built by onApproveButtonClicked or onRejectButtonClicked; any
     * other type is ignored.
     */
    override fun onDialogNoteConfirmButtonClicked(type: Int, requestId: Int, message: String) {
        // Step action 30 approves, -3 rejects
        when (type) {
            0 -> {
                presenter.callStepAction(requestId, 30, message)
            }
            1 -> {
                presenter.callStepAction(requestId, -3, message)
            }
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Drops any pending loading placeholder so a failed page does not leave a spinner row
        // behind.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        // Only the first page uses the full-screen loading view; later pages show the placeholder
        // row instead.
        if (page_next == 1) {
            binding.loadingView.showLoading()
        }
    }

    override fun hideLoading() {
        if (page_next == 1) {
            binding.loadingView.showContent()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(
            context2,
            responseCode,
            mDataManager
        )
    }

    override fun setDict() {

    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context2)
    }

    override fun setSwipeRefresh() {
        // Same reset as the onStart reload, but without the progress dialog.
        binding.swipeRefresh.setOnRefreshListener {
            page_next = 1
            mRequestList.clear()
            isLoadMore = false
            indexLoading = -1

            binding.layoutNoContent.visibility = View.GONE
            loadData()
        }
    }

    override fun bindUI() {
        presenter.setProgressDialog()
        presenter.setDict()
        presenter.setSwipeRefresh()
    }

    /**
     * The parameter shadows the field. The placeholder row is announced via post, so the adapter
     * is notified outside the current scroll callback. indexLoading is set to the new size, so the
     * placeholder sits at indexLoading - 1; for example, with 20 items the placeholder lands at
     * index 20 and indexLoading becomes 21.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mRequestList.add(null)
        binding.rvItem.post(Runnable {
            adapter.notifyItemInserted(mRequestList.size - 1)
        }
        )
        indexLoading = mRequestList.size
        loadData()
    }

    /**
     * New items are appended after the placeholder, so it is still at indexLoading - 1. For
     * example, with 20 items, the placeholder at 20 and 10 new rows at 21 to 30, removeAt(20)
     * leaves 30 items, and the whole list is then handed to adapter.addAll.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mRequestList.removeAt(indexLoading - 1)
        adapter.addAll(mRequestList)
        isLoadMore = false
        indexLoading = -1
    }

    private fun cancelLoadMore() {
        // Runs through the RecyclerView's message queue rather than immediately, so list changes
        // are not made inside the current call.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun setFilterList(filterContentList: ArrayList<BaseContentType>) {

        val newFillterList: ArrayList<BaseContentType> = arrayListOf()
        // Passes on only content types whose learning_content_list has entries.
        filterContentList.forEach { content ->
            if (!content.learning_content_list.isNullOrEmpty()) {
                newFillterList.add(content)
            }
        }

        NewFilterActivity.startActivity(
                NewFilterActivity.TYPE_REQUEST_MATERIAL,
                context2,
                fragment = this,
                mFilterList = arrayListOf(),
                filterData = filterSelectedData,
                mFilterContentTypeList = newFillterList,
        )
    }

    /**
     * After an approve or reject step, the list reloads from the first page.
     */
    override fun setApproveRejectSuccess() {
        page_next = 1
        isLoadMore = false
        mRequestList.clear()

        loadData()
    }

    /**
     * Differs from setKMSList only in not closing the progress dialog.
     */
    override fun setInquiryList(mBaseResponseList: BaseResponseList, mStatus: Status) {

        this.mBaseResponseList = mBaseResponseList

        if (page_next == 1) {
            mRequestList.clear()
        }

        // The raw results are turned into a JSON array string and parsed by Gson into nullable
        // PublicRequest items, which are appended to the list.
        mRequestList.addAll(
                Gson().fromJson<List<PublicRequest?>>(
                        JSONArray(mBaseResponseList.results).toString(),
                        object : TypeToken<List<PublicRequest?>>() {}.type
                )
        )

        setContentVisible()

        // A first page binds the adapter and scroll listener again; a later page removes the
        // placeholder and pushes the list to the adapter.
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else onLoadMoreSuccess()
    }

    override fun setKMSList(mBaseResponseList: BaseResponseList) {

        this.mBaseResponseList = mBaseResponseList

        hideDialogProgress()

        if (page_next == 1) {
            mRequestList.clear()
        }


        mRequestList.addAll(
        Gson().fromJson<List<PublicRequest?>>(
                JSONArray(mBaseResponseList.results).toString(),
                object : TypeToken<List<PublicRequest?>>() {}.type
        )
        )

        setContentVisible()

        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else onLoadMoreSuccess()
    }

    override fun setDataForm(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        mLocationDomestic: ArrayList<Location>,
        mLocationOverseas: ArrayList<Location>
    ) {
        RequestFormActivity.startActivity(
            context2,
            contentRequestId,
            requestFormId,
            requestSectionId,
            mLocationDomestic,
            mLocationOverseas
        )
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        // Fires when the last visible position is the final item of a non-empty list and no load
        // is running. For example, with totalItemCount 20 and lastVisibleItem 19, 20 <= 20
        // triggers it. A null next means no more pages, so the listener returns without setting
        // isLoadMore; onLoadMoreSuccess clears isLoadMore again.
        binding.rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
            if (!isLoadMore
                    && totalItemCount <= lastVisibleItem + 1
                    && totalItemCount != 0
                    && lastVisibleItem != RecyclerView.NO_POSITION
            ) {

                val page_next = mBaseResponseList.next ?: return@setScrollListenerLoadmore
                onLoadMore(page_next.toInt())

                isLoadMore = true
            }
        }
    }

    fun setAdapter() {
        adapter.setAdapter(context2, mDataManager, mRequestList)
        adapter.setClickListener(this)
    }

    private fun setContentVisible() {
        // An empty list shows the no-result view, whose text is the "no_xx" dictionary template
        // formatted with the lowercased "form" entry.
        if (mRequestList.isNotEmpty()) {
            binding.layoutNoContent.visibility = View.GONE
        } else {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
            val form = mDataManager.getDict("form").lowercase(Locale.getDefault())
            val request =
                mDataManager.getDict("no_xx").format(form)
            binding.viewNoResult.tvNoContent.text = request
        }
    }

    override fun loadData() {
        // Stops the swipe spinner at once; the request then uses the current page_next and
        // filters.
        binding.swipeRefresh.isRefreshing = false

        // When offline, no request is sent and the list is left as it is; the reload dialog is
        // closed.
        if (!NetWorkUtils.isNetworkAvailable(
                context2,
                showDialog = true,
                mDataManager
            )
        ) {
            // When called from onStart, isUpdate is still true here, because onStart clears it
            // only after loadData returns, so the reload dialog is closed only on that path.
            if (isUpdate) hideDialogProgress()
            return cancelLoadMore()
        }

        presenter.callPublicRequestKMS(
                page_next,
                filterSelectedData
        )
    }

    fun getArgs() {
        // Runs only when arguments exist; it builds a two-option approve-type filter, with values
        // 0 and 1, labelled from dictionary strings.
        arguments?.also {
            val approveType = mDataManager.getDict("approve_type")
            val request = mDataManager.getDict("request_for_learning_content")
            val approveOptionHr = Option(0, value = 0, request = request)
            val createMaterialRequest = mDataManager.getDict("request_for_create_material")
            val approveOptionKms = Option(1, value = 1, request = createMaterialRequest)
            val approveOptionList = listOf(approveOptionHr, approveOptionKms)
            filterApproveType =
                Filter(name = approveType, keyword = "approve_type", options = approveOptionList)

        }

    }
}
