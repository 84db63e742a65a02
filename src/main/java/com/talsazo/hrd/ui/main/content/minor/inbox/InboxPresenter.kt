/*
 * Fetches one page of a class inbox in the background and routes the outcome to InboxView on the
 * main thread. Success with results goes to setInboxList, success with none to setNoMessage,
 * listed error codes to showRequestNotSuccess, and thrown failures to showError. The other methods
 * only forward view setup calls, and setViewColor also passes the DataManager to the view.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class InboxPresenter @Inject constructor(val mDataManager: DataManager) : BaseContract<InboxView>() {
    override fun attachView(mvpView: InboxView) {
        super.attachView(mvpView)
    }

    fun callClassesInbox(classesId: Int, page_index: Int){
        // showLoading runs before checkViewAttached, and the request runs on the io scheduler with
        // results observed on the main thread.
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callClassesInbox(classesId, page_index )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ({ response ->
                            mvpView?.hideLoading()
                            when{
                                response.code() in ServiceResult.success ->{
                                    // A code in the success range with an empty results value
                                    // shows the no-message view instead of the list.
                                    if(response.body()!!.results.isNotEmpty()){
                                        mvpView?.setInboxList(response.body()!!)
                                    }else{
                                        mvpView?.setNoMessage()
                                    }

                                }
                                // A code outside both ranges only hides loading and triggers no
                                // other view call.
                                response.code() in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        }), {
                    // Network or parsing failures hide loading and then pass the throwable to the
                    // view.
                    e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                        })
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
