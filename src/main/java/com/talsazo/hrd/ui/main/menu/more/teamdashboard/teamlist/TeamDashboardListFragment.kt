/*
 * Shows a searchable, filterable, paged list of team members. The presenter fetches each page and
 * calls back into this view through setTeamList, showError or showRequestNotSuccess. onCreate
 * injects the presenter and gets the data manager. onViewCreated attaches the presenter and loads
 * page one, and the first successful response builds the adapter and RecyclerView over teamList.
 * Scrolling to the end appends a null placeholder row and requests the next page; the next
 * response removes it, while errors or no network remove it through cancelLoadMore. Searching,
 * returning a filter result or recreating the view clears the list and starts again from page one.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.TeamDashboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.LayoutTeamDashboardListBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class TeamDashboardListFragment : BaseFragment<LayoutTeamDashboardListBinding>(),
    TeamDashboardView, TeamDashboardListAdapter.Listener {
    lateinit var adapter: TeamDashboardListAdapter
    /**
     * Holds the loaded members plus at most one null entry, the load-more placeholder row; the
     * same list is handed to the adapter.
     */
    private val teamList = arrayListOf<TeamDashboard?>()
    /**
     * The next page number from the last response; null means there are no more pages, which stops
     * the scroll listener from loading more.
     */
    private var baseResponseNext: Int? = null
    /**
     * The page number sent with the next request; every reset sets it back to 1.
     */
    private var page_next = 1
    private lateinit var dataManager: DataManager
    private var dialogProgressCustom: DialogProgressCustom?= null
    private var keyword: String? = null
    private var filterSelectedData: HashMap<String, Any?> = hashMapOf()
    private var total: Int = 0
    private var isLoadMore: Boolean = false
    /**
     * -1 when no placeholder is present; otherwise the list size just after the placeholder was
     * appended, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading = -1
    private var isCallApi = false

    @Inject
    lateinit var presenter: TeamDashboardListPresenter

    companion object {
        fun newInstance() : TeamDashboardListFragment{
            val fragment = TeamDashboardListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutTeamDashboardListBinding {
        return LayoutTeamDashboardListBinding.inflate(inflater, container, false)
    }

    override fun bindUI() {
        // Set text no content
        binding.tvNoContent.text = dataManager.getDict("no_content_added")

        // Set StrokeGradientDrawable
        binding.layoutEditTextSearch.setColorStrokeGradientDrawableExt(2, R.color.center_line, R.color.colorGray)
        binding.btnFilter.setColorStrokeGradientDrawableExt(2, R.color.center_line, R.color.colorGray)

        // Set Dict
        binding.tvFilter.text = dataManager.getDict("filter")
        binding.editTextSearch.hint = dataManager.getDict("search")
        binding.editTextSearch.requestFocus()

        // Hide keyboard
        isShowKeyboard(false)

        // Set listener
        setListener()
    }

    fun setAdapter() {
        adapter.setAdapter(context2, dataManager, teamList)
        adapter.setClickListener(this)
    }

    private fun hideLoadingDialog() {
        dialogProgressCustom?.dismissDialog()
    }

    override fun hideLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showContent()
        }
    }

    private fun isShowKeyboard(isShow: Boolean) {
        with(binding) {
            editTextSearch.setSelection(editTextSearch.text?.length ?: 0)

            if (isShow)
                InputMethodUtils.showSoftKeyboard(context2)
            else
                InputMethodUtils.hideSoftKeyboard(context2, editTextSearch)
        }
    }

    private fun showLoadingDialog() {
        dialogProgressCustom?.showDialog()
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            // The unchecked cast passes the map to the presenter as non-null values; filters with
            // null values still travel in the same map.
            presenter.callTeamDashBoardAccountList(page_next, keyword, filterSelectedData as HashMap<String, Any>)
        } else {
            // With no network nothing is requested, so a pending placeholder row is removed here.
            cancelLoadMore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. The "filter_data" extra replaces the
        // current selections, and the list restarts at page one so the new filter applies from the
        // first row.
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK) {
            setCallApiSuccess(false)
            page_next = 1
            teamList.clear()
            filterSelectedData = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses the presenter; dataManager is also
        // set here because bindUI reads dictionary texts from it.
        fragmentComponent().inject(this)
        dialogProgressCustom = DialogProgressCustom(context2)
        dataManager = dataManagerUtils.dataManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attachView in onViewCreated, so a recreated view attaches again.
        presenter.detachView()
    }

    override fun onItemClicked(teamDashboard: TeamDashboard) {
        TeamDashboardLibraryActivity.startActivity(context2, teamDashboard.account.id)
    }

    fun onLoadMore() {
        // Only called from the scroll listener, which checks that baseResponseNext is not null
        // first.
        page_next = baseResponseNext!!
        teamList.add(null)
        // The insert notice is posted to the RecyclerView, which runs it after the current scroll
        // callback returns.
        binding.rvItemTeamDashboard.post {
            adapter.notifyItemInserted(teamList.size - 1)
        }
        indexLoading = teamList.size
        loadData()
    }

    fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            // setTeamList has already appended the new rows after the placeholder, so its index is
            // unchanged. Example: 20 rows, placeholder at 20, indexLoading 21; 20 more rows give
            // 41 entries, and removeAt(20) drops the null.
            teamList.removeAt(indexLoading - 1)
            adapter.addAll(teamList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        if (indexLoading == -1) return
        val index = indexLoading - 1
        indexLoading = -1
        binding.rvItemTeamDashboard.post {
            // The posted removal runs later, so it checks again that the index is still in range
            // and still holds the placeholder.
            if (index < teamList.size && teamList[index] == null) {
                teamList.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            isLoadMore = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // onViewCreated runs again when the view is recreated, but this field keeps its value. A
        // recreated view discards the earlier results and loads the first page again.
        if (isCallApi) {
            setCallApiSuccess(false)
            page_next = 1
            teamList.clear()
            isLoadMore = false
            indexLoading = -1
        }
        // Set after the check, so the first creation loads without clearing anything.
        isCallApi = true
        loadData()
        bindUI()
    }

    override fun setFilterList(filterList: ArrayList<Filter>, departmentList: ArrayList<Department>) {
        // Closes the dialog shown by the filter button, then opens the filter screen with the
        // current selections and the department list.
        hideLoadingDialog()
        NewFilterActivity.startActivity(NewFilterActivity.TYPE_TEAM_DASHBOARD,
            context2,
            this,
            filterList,
            filterSelectedData,
            null,
            departmentList = departmentList)
    }

    fun setListener() {
        with(binding) {
            editTextSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editTextSearch.text.toString().trim()
                    // A blank search is sent as a null keyword, not an empty one.
                    if (keyword == "") keyword = null
                    setCallApiSuccess(false)
                    page_next = 1
                    teamList.clear()
                    // The adapter exists only after the first non-empty response, so this guard
                    // avoids touching an uninitialized property.
                    if (::adapter.isInitialized) adapter.notifyDataSetChanged()
                    presenter.callTeamDashBoardAccountList(page_next, keyword, filterSelectedData as HashMap<String, Any>)
                    isShowKeyboard(false)
                }
                // Returning false leaves the editor action unconsumed.
                false
            }

            btnFilter.setOnClickListener {
                showLoadingDialog()
                // The presenter answers through setFilterList, which closes this dialog.
                presenter.callFilterPosition()
            }
        }
    }

    fun setRecyclerView() {
        val manager = LinearLayoutManager(context2)
        binding.rvItemTeamDashboard.layoutManager = manager
        binding.rvItemTeamDashboard.adapter = adapter
        binding.rvItemTeamDashboard.setScrollListenerLoadmore(manager) { totalItemCount, lastVisibleItem ->
            if (!isLoadMore
                && totalItemCount <= (lastVisibleItem + 1)
                && totalItemCount != 0 && lastVisibleItem != -1
                && baseResponseNext != null
            ) {
                onLoadMore()
                // Set after onLoadMore, so further scroll events are ignored until the load
                // succeeds or is cancelled.
                isLoadMore = true
            }
        }
    }

    override fun setTeamList(baseResponseList: BaseResponseList) {
        // results is rebuilt as a JSON array string and parsed by Gson into TeamDashboard objects.
        val data: ArrayList<TeamDashboard> = Gson().fromJson(
            JSONArray(baseResponseList.results).toString(),
            object : TypeToken<ArrayList<TeamDashboard>>() {}.type
        )
        teamList.addAll(data)
        baseResponseNext = baseResponseList.next
        // A missing count shows as zero in the total label.
        total = baseResponseList.count ?: 0

        with(binding) {
            tvTotal.visibility = View.VISIBLE
            tvTotal.text = String.format(
                "%s %s",
                dataManager.getDict("total"),
                MessageFormatHelper.messageChoice(dataManager.getDict("users"), total)
            )

            // The success flag separates the first page after a reset from load-more pages. The
            // first page builds the adapter and RecyclerView, and an empty result shows the
            // no-content layout instead.
            if (!isCallApiSuccess()) {
                setCallApiSuccess(true)
                if (teamList.isNotEmpty()) {
                    layoutSearch.visibility = View.VISIBLE
                    layoutNoContent.visibility = View.GONE

                    setAdapter()
                    setRecyclerView()
                } else {
                    layoutNoContent.visibility = View.VISIBLE
                }
            } else {
                // Any later page only needs its placeholder removed and the adapter refreshed.
                onLoadMoreSuccess()
            }
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // A failed page request removes its placeholder and re-enables load-more before the error
        // is reported.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        // The full-screen loading view is used only until the first page succeeds; load-more pages
        // show the placeholder row instead.
        if (!isCallApiSuccess()) {
            binding.loadingView.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Same cleanup as showError, for responses that arrive with an unsuccessful code.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, dataManager)
    }
}
