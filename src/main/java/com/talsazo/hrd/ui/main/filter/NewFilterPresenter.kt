/*
 * Loads the filter screen's option groups by chaining DataManager network calls and hands the
 * result to NewFilterView. Each fetch method runs its requests one after another. For each
 * response it checks the status code against the ServiceResult success and error ranges, then
 * appends to the shared mFilterList a Filter built from the response body and a dictionary label.
 * It finally passes that list and the last response's body to setFilterList. Every subscription is
 * registered through addDisposable, and the remaining methods only forward calls to the attached
 * view.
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

/**
 * 필터 Presenter
 */
@ConfigPersistent
class NewFilterPresenter : BaseContract<NewFilterView> {
    // 데이터 매니저
    private val mDataManager: DataManager

    // 공급자, 강사, 분야 리스트
    private var mFilterList: ArrayList<Filter> = ArrayList<Filter>()

    constructor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun attachView(mvpView: NewFilterView) {
        super.attachView(mvpView)
    }

    // 필터 리스트 조회(공급자, 강사, 카테고리)
    fun fetchFilters() {
        mvpView?.showLoading()
        checkViewAttached()

        // The provider, instructor and subcategory requests run in strict sequence, and each later
        // request is only built once the earlier response reaches its flatMap.
        mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap{
                // Because of the observeOn(mainThread) above, this block runs on the main thread,
                // including the writes to mFilterList and the view calls; a code in neither range
                // adds nothing and moves on to the next request.
                when(it.code()){
                    in ServiceResult.success->{
                        // Clearing on the first response only resets whatever an earlier fetch
                        // left behind, so a successful run holds exactly the provider entry then
                        // the instructor entry, for example two entries rather than four after a
                        // second call.
                        mFilterList.clear()
                        mFilterList.add(
                            Filter(
                                name = mDataManager.getDict("provider"),
                                param = "provider",
                                option_list = it.body()
                            )
                        )
                    }
                    in ServiceResult.error->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
                // The inner subscribeOn puts the instructor request on the io scheduler, while the
                // following observeOn brings its response back to the main thread.
                return@flatMap mDataManager.callFilterInstructor()
                    .subscribeOn(Schedulers.io()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap{
                when(it.code()){
                    in ServiceResult.success->{
                        mFilterList.add(
                            Filter(
                                name = mDataManager.getDict("instructor"),
                                param = "instructor",
                                option_list = it.body()
                            )
                        )
                    }
                    in ServiceResult.error->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
                return@flatMap mDataManager.callFilterSubcategory()
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only at this point does the view receive the list; the subcategory body goes as
                // a separate second argument rather than being added to mFilterList.
                when(it.code()){
                    in ServiceResult.success->{
                        mvpView?.setFilterList(mFilterList, it.body() as ArrayList<SubCategory>)
                        mvpView?.hideLoading()
                    }
                    in ServiceResult.error->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            },{
                // An exception thrown by any of the three requests or by the handlers above ends
                // the whole chain here, after which no setFilterList call is made.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).let { addDisposable(it) }
    }

    // 필터 리스트 조회(공급자, 분야)
    fun fetchNoInstructorFilter() {
        // Follows the same sequence as fetchFilters without the instructor step, so a successful
        // run yields a provider entry followed by a category entry.
        mvpView?.showLoading()
        checkViewAttached()

        mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap{
                when(it.code()){
                    in ServiceResult.success->{
                        mFilterList.clear()
                        mFilterList.add(
                            Filter(
                                name = mDataManager.getDict("provider"),
                                param = "provider",
                                option_list = it.body()
                            )
                        )
                    }
                    in ServiceResult.error->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
                return@flatMap mDataManager.callFilterSubcategory()
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when(it.code()){
                    in ServiceResult.success->{
                        // The category Filter carries only a label and a param and no option_list;
                        // the actual categories reach the view through the second setFilterList
                        // argument.
                        mFilterList.add(
                            Filter(param = "category",
                                name = mDataManager.getDict("category")
                            )
                        )
                        mvpView?.hideLoading()
                        mvpView?.setFilterList(mFilterList, it.body() as ArrayList<SubCategory>)
                    }
                    in ServiceResult.error->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).let { addDisposable(it) }
    }

    // 필터 리스트 조회(공급자 한개)
    fun fetchOnlyProviderFilter(){
        mvpView?.showLoading()
        checkViewAttached()

        // This method makes a single request, so the response is handled directly in subscribe
        // with no flatMap step.
        mDataManager.callFilterProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when(it.code()){
                    in ServiceResult.success->{
                        mFilterList.clear()
                        mFilterList.add(
                            Filter(
                                name = mDataManager.getDict("provider"),
                                param = "provider",
                                option_list = it.body()
                            )
                        )
                        mvpView?.hideLoading()
                        // The provider response body is passed as the second argument as well, so
                        // the same body appears both in the provider Filter and in the category
                        // slot.
                        mvpView?.setFilterList(mFilterList, it.body() as ArrayList<SubCategory>)
                    }
                    in ServiceResult.error->{
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).let { addDisposable(it) }
    }

    /**
     * These methods hold no presenter logic and only forward to the attached view; each does
     * nothing if no view is attached, because mvpView is accessed with a safe call.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    /**
     * Exposes the injected DataManager, the same instance used for the requests and getDict labels
     * above.
     */
    fun getMDataManager(): DataManager {
        return mDataManager
    }

    /**
     * Hands the view this presenter's DataManager instead of a ready-made value.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setOnClickResetBtn() {
        mvpView?.onResetBtnClicked()
    }

    fun setOnClickApplyBtn() {
        mvpView?.onApplyBtnClicked()
    }
}
