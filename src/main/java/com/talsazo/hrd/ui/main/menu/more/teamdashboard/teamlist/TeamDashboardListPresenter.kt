/*
 * Loads the team dashboard's filter options and its list of team accounts, and passes the results
 * to a TeamDashboardView. callFilterPosition fetches position options one page at a time into
 * listPosition. After the last page it builds a single "position" Filter and then starts
 * callTeamDashboardFilter. That method pages through departments the same way and finally hands
 * both lists to the view. callTeamDashBoardAccountList runs on its own. It takes the selected
 * departments out of the filter map before the request and puts them back when the request answers
 * or fails. Each chain runs on the io scheduler, delivers on the main thread and is registered
 * with addDisposable.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeamDashboardListPresenter(val mDataManager: DataManager) :
    BaseContract<TeamDashboardView>() {

    /**
     * Both lists are rebuilt by each full filter load and passed to setFilterList as these same
     * instances.
     */
    private val filterList = ArrayList<Filter>()
    private val filterDepartment = ArrayList<Department>()

    override fun attachView(mvpView: TeamDashboardView) {
        super.attachView(mvpView)
    }

    /**
     * Collects position options across pages during one load.
     */
    private val listPosition = ArrayList<Filter.Option>()
    /**
     * The page argument defaults to 1, and each successful page requests the next one. For
     * example, with totalPage 3, pages 1, 2 and 3 are fetched and then the filter is built from
     * all three.
     */
    fun callFilterPosition(page: Int = 1) {
        checkViewAttached()
        val disposable = mDataManager.callFilterTeamDashBoardPosition(page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        val pagination = response.body() as BasePagination<Filter.Option>?
                        val totalPages = pagination?.totalPage ?: 0
                        // Only page 1 clears the list, so later pages append to it and each fresh
                        // load starts empty.
                        if (page <= 1) listPosition.clear()
                        val positions =
                            pagination?.results ?: ArrayList<Filter.Option>()
                        listPosition.addAll(positions)
                        // If the body is null, totalPages is 0, so loading stops after page 1 with
                        // no options.
                        if (page < totalPages) callFilterPosition(page + 1)
                        else {
                            // Clearing first keeps exactly one position filter in the list,
                            // however many times the load runs.
                            filterList.clear()
                            val filter = "position"
                            val heading = mDataManager.getDict(filter)
                            // ArrayList(..) gives the filter its own copy, so a later clear of
                            // listPosition leaves it intact.
                            filterList.add(
                                Filter(
                                    name = heading,
                                    param = filter,
                                    option_list = ArrayList(listPosition)
                                )
                            )
                            // Departments are only fetched once every position page is in, so
                            // setFilterList always gets the finished position filter.
                            callTeamDashboardFilter()
                        }
                    }
                    in ServiceResult.error -> {
                        // On an error code the chain ends here, and neither the department load
                        // nor setFilterList runs.
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    /**
     * A null keyword is sent as an empty string.
     */
    fun callTeamDashBoardAccountList(
        page_index: Int,
        keyword: String?,
        filter: HashMap<String, Any>,
    ) {
        // The selected departments are not sent with the request; they are put back once it answers
        var listDepartment: ArrayList<*> = ArrayList<Any>()
        // If the key is absent, listDepartment stays an empty list, and that empty list is what
        // gets put back.
        val selectedDepartments = filter.get("department-selected-list")
        if (selectedDepartments != null) {
            listDepartment = selectedDepartments as ArrayList<*>
            // This changes the caller's own map, so the removal is visible to them until the
            // response arrives.
            filter.remove("department-selected-list")
        }
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callTeamDashBoardAccountList(
            page_index = page_index,
            keyword = keyword ?: "",
            filter = filter
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // The list is restored in both the success and the error callbacks, so the key is
                // back in the map after either outcome.
                filter.put("department-selected-list", listDepartment)
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setTeamList(response.body()!! as BaseResponseList)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                filter.put("department-selected-list", listDepartment)
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }


    /**
     * Pages work the same way as in callFilterPosition: page 1 clears filterDepartment, and each
     * later page appends until totalPage is reached.
     */
    fun callTeamDashboardFilter(page: Int = 1) {
        checkViewAttached()
        val disposable = mDataManager.callFilterTeamDashBoardDepartment(page = page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val pagination = response.body() as BasePagination<Department>?
                            val totalPages = pagination?.totalPage ?: 0
                            if (page <= 1) filterDepartment.clear()
                            val department =
                                pagination?.results ?: ArrayList<Department>()
                            filterDepartment.addAll(department)
                            if (page < totalPages) callTeamDashboardFilter(page + 1)
                            else {
                                // Runs only after the last department page has been added.
                                mvpView?.setFilterList(filterList, filterDepartment)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }
            )
        addDisposable(disposable)
    }
}
