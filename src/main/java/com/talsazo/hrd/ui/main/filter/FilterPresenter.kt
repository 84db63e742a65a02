/*
 * Loads the filter groups for the filter screen by chaining provider, instructor and subcategory
 * requests with RxJava flatMap. Each step appends one Filter to the shared mFilterList. The last
 * step hands that list and the subcategory response to the view. The three load methods differ
 * only in which requests they chain, and the remaining methods just forward calls to the view.
 */
package com.talsazo.hrd.ui.main.filter

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

@ConfigPersistent
class FilterPresenter(
    val mDataManager: DataManager
) : BaseContract<FilterView>() {

    /**
     * Filled in the order provider, instructor, category. It is cleared only when a provider
     * response succeeds, so repeated loads replace the groups instead of appending. The same list
     * instance is handed to the view.
     */
    private var mFilterList = arrayListOf<Filter>()

    override fun attachView(mvpView: FilterView) {
        super.attachView(mvpView)
    }

    /**
     * Loads the provider, instructor and category filters one after another.
     * */
    fun callFullFilter() {
        mvpView?.showLoading()
        checkViewAttached()

        // Requests run on the io scheduler and each flatMap and subscriber runs on the main
        // thread, so they can reach the view. Each flatMap returns the next request, and the
        // following step reads its response.
        val disposable = mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                val responseCode = response.code()

                // A code in neither success nor error leaves the list and view untouched, and the
                // chain still moves on to the instructor request.
                if (responseCode in ServiceResult.success) {

                    // Clearing on the first successful response keeps a repeated call from
                    // duplicating groups.
                    mFilterList.clear()

                    mFilterList.add(
                        Filter(
                            name = mDataManager.getDict("provider"),
                            param = "provider",
                            option_list = response.body()
                        )
                    )


                } else if (responseCode in ServiceResult.error) {
                    // The error branch hides loading, reports the status code and clears the
                    // presenter's disposables before the flatMap returns the next request.
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }

                return@flatMap mDataManager.callFilterInstructor()
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                val responseCode = response.code()

                if (responseCode in ServiceResult.success) {
                    // Appended after provider, so instructor is always the second group in this
                    // chain.
                    mFilterList.add(
                        Filter(
                            name = mDataManager.getDict("instructor"),
                            param = "instructor",
                            option_list = response.body()
                        )
                    )

                } else if (responseCode in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }

                return@flatMap mDataManager.callFilterSubcategory()
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val responseCode = response.code()

                if (responseCode in ServiceResult.success) {
                    // The category group has no option_list. Its options reach the view separately
                    // as the SubCategory list in setFilterList.
                    mFilterList.add(
                        Filter(
                            name = mDataManager.getDict("category"),
                            param = "category"
                        )
                    )

                    mvpView?.hideLoading()
                    // After a full success the list holds three groups: provider, instructor and
                    // category.
                    mvpView?.setFilterList(
                        mFilterList,
                        response.body() as ArrayList<SubCategory>
                    )
                } else if (responseCode in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }

            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        // Registered so the subscription is cleared with the presenter's other disposables.
        addDisposable(disposable)
    }

    /**
     * Same chain as callFullFilter without the instructor request, so a full success yields two
     * groups: provider and category.
     */
    fun callNoInstructorFilter() {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                val responseCode = response.code()

                if (responseCode in ServiceResult.success) {
                    mFilterList.clear()

                    mFilterList.add(
                        Filter(
                            name = mDataManager.getDict("provider"),
                            param = "provider",
                            option_list = response.body()
                        )
                    )

                } else if (responseCode in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }

                // The subcategory response feeds the category options passed to setFilterList.
                return@flatMap mDataManager.callFilterSubcategory()
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val responseCode = response.code()

                if (responseCode in ServiceResult.success) {
                    mFilterList.add(
                        Filter(
                            name = mDataManager.getDict("category"),
                            param = "category"
                        )
                    )

                    mvpView?.hideLoading()
                    mvpView?.setFilterList(
                        mFilterList,
                        response.body() as ArrayList<SubCategory>
                    )
                } else if (responseCode in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }

            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Makes a single provider request. On success the list holds only the provider group.
     */
    fun callOnlyProviderFilter() {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val responseCode = response.code()
                if (responseCode in ServiceResult.success) {
                    mFilterList.clear()

                    mFilterList.add(
                        Filter(
                            name = mDataManager.getDict("provider"),
                            param = "provider",
                            option_list = response.body()
                        )
                    )

                    mvpView?.hideLoading()
                    // The provider response body is used both as the provider group's options and
                    // as the second setFilterList argument.
                    mvpView?.setFilterList(
                        mFilterList,
                        response.body() as ArrayList<SubCategory>
                    )

                } else if (responseCode in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                    clearDisposable()
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Hands the data manager to the view, which does its own colouring.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setOnClickApplyBtn() {
        mvpView?.onApplyBtnClicked()
    }

    fun setOnClickResetBtn() {
        mvpView?.onResetBtnClicked()
    }

}
