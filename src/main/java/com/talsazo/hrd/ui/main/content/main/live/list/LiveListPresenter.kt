/*
 * Presenter that loads live-stream lists for a LiveListView from five DataManager endpoints
 * (category, content program, content provider, instructor, and the general list) and relays
 * toolbar and colour setup to the view. Every loader follows the same sequence: show loading, run
 * the request on the io scheduler, deliver on the Android main thread, hide loading, then route
 * the response by its HTTP code. Each subscription is registered through addDisposable from
 * BaseContract. The view is reached only through the nullable mvpView, so a callback made while no
 * view is attached is skipped rather than failing.
 */
package com.talsazo.hrd.ui.main.content.main.live.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LiveListPresenter(val mDataManager: DataManager) : BaseContract<LiveListView>() {

    override fun attachView(mvpView: LiveListView) {
        super.attachView(mvpView)
    }

    /*
        callCategoryLiveList()
            Servise yapmış olduğumuz servis isteğinde gerekli parametreleri göndererek
            kategoriye ait yayın listesi çekilebilir.
     */
    fun callCategoryLiveList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String, Any>){
        // Loading is requested before checkViewAttached runs, through a safe call, so with no view
        // the indicator call is simply skipped.
        mvpView?.showLoading()
        checkViewAttached()
        // All four arguments go to callCategoryContentType unchanged, including the filter map as
        // given.
        addDisposable(mDataManager.callCategoryContentType(contentId, contentTypeId, page_index, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Loading is hidden before the code is examined, so the indicator clears for every
                // response, including codes the when below does not match.
                mvpView?.hideLoading()

                // The when has no else branch: a code in neither ServiceResult.success nor
                // ServiceResult.error reaches no view callback beyond hideLoading.
                when(it.code()){
                    in ServiceResult.success ->{
                        // On success the response body is unwrapped with !! and handed to the view
                        // as a BaseResponseList.
                        mvpView?.setLiveList(it.body()!!)
                    }
                    in ServiceResult.error ->{
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // Errors raised by the stream, rather than non-success HTTP codes, arrive here;
                // loading is hidden first, as on the success path.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        )
    }

    /**
     * Same flow as callCategoryLiveList but against callContentProgramContentTypeDetail; both
     * loaders feed the same setLiveList, so the view cannot tell which one produced a list.
     */
    fun callContentProgramLiveList(contentId: Int, contentTypeId: Int, page_index: Int, filter: HashMap<String, Any>) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentProgramContentTypeDetail(contentId, contentTypeId, page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mvpView?.hideLoading()

                    when (it.code()){
                        in ServiceResult.success -> {
                            mvpView?.setLiveList(it.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
            )
    }

    /**
     * Unlike the filtered loaders, the provider and instructor loaders take the content type as a
     * String and send no filter map.
     */
    fun callContentProviderLiveList(contentId: Int, contentType: String, page_index: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentProviderContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mvpView?.hideLoading()
                    when(it.code()){
                        in ServiceResult.success -> {
                            mvpView?.setLiveList(it.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    fun callInstructorLiveList(contentId: Int, contentType: String, page_index: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callInstructorContentType(contentId, contentType, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mvpView?.hideLoading()
                    when (it.code()){
                        in ServiceResult.success -> {
                            mvpView?.setLiveList(it.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    /**
     * The general live list needs only the page index and filter, with no content id or type.
     */
    fun callLiveList(page_index: Int, filter: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLiveList(page_index, filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                mvpView?.hideLoading()

                when(it.code()){
                    in ServiceResult.success ->{
                        mvpView?.setLiveList(it.body()!!)
                    }
                    in ServiceResult.error ->{
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        )
    }

    private var mFilterList = ArrayList<Filter>()

    /*
        setToolBar()
            View üzerindeki Toolbar ayarlamasını tetikler.
     */
    fun setToolBar(){
        mvpView?.setToolBar()
    }

    /*
        setViewColor()
            View renklerinin atamalarını DataManager ile tetikler.
     */
    fun setViewColor(){
        mvpView?.setViewColor(mDataManager)
    }

}
