/*
 * Presenter for an inquiry list screen that sends its network calls through DataManager and
 * reports the results to an attached InquiryListView. Each call subscribes on the io scheduler and
 * switches to the main thread before it touches the view. It then sorts the HTTP code into
 * ServiceResult.success or ServiceResult.error and registers the subscription with addDisposable.
 * Location loading chains two requests and keeps their results in fields until both are available.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class InquiryListPresenter constructor(val mDataManager: DataManager) : BaseContract<InquiryListView>() {

    /**
     * These forward unchanged to the view, letting it run its own setup through the presenter.
     */
    fun setDict(){
        mvpView?.setDict()
    }

    fun setProgressDialog(){
        mvpView?.setProgressDialog()
    }
    fun setSwipeRefresh(){
        mvpView?.setSwipeRefresh()
    }

    private var mStatus: Status? = null
    /**
     * Holds the first location response until the second one finishes, so both lists reach
     * setDataForm together.
     */
    private var mLocationDomestic = ArrayList<Location>()
    private var mLocationOverseas = ArrayList<Location>()

    override fun attachView(mvpView: InquiryListView) {
        super.attachView(mvpView)
    }

    fun callContentRequestContentTypeList() {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callContentRequestContentTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    // A code in neither group matches no branch, so the view only sees the
                    // progress dialog being hidden.
                    if (response.code() in ServiceResult.success) {
                        // The body is asserted non-null and cast to ArrayList<BaseContentType>
                        // before it is handed to the view.
                        mvpView?.setFilterList(response.body()!! as java.util.ArrayList<BaseContentType>)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }) { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
        addDisposable(disposable)
    }

    // Loads the domestic locations (type 1) first, then the overseas ones (type 2).
    fun callLocation(contentRequestId: Int, requestFormId: Int, requestSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callFilterRequestFormLocation(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    if (response.code() in ServiceResult.success) {
                        mLocationDomestic.clear()
                        // The field is replaced by the response list, not filled in place.
                        mLocationDomestic = response.body()!! as java.util.ArrayList<Location>
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                    // This request is returned for every first response, so the overseas request
                    // still runs after a domestic failure. setDataForm then receives whatever
                    // mLocationDomestic already held, which starts out empty.
                    mDataManager.callFilterRequestFormLocation(2).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) {
                        mLocationOverseas.clear()
                        mLocationOverseas = response.body()!! as java.util.ArrayList<Location>
                        // Only the overseas success path passes location data to the view.
                        mvpView?.setDataForm(contentRequestId, requestFormId, requestSectionId, mLocationDomestic, mLocationOverseas)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                })
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
        addDisposable(disposable)
    }

    fun callPublicRequestKMS(page_index:Int, filter: HashMap<String, Any?>) {
        val map = HashMap<String,Any>()
        // Only the "content-type" entry of the filter is forwarded and other keys are ignored. A
        // missing or null entry sends an empty map.
        filter["content-type"]?.let {
            // The list is joined with the default ", " separator, so ["a", "b"] is sent as "a, b"
            // under the key content_type.
            map["content_type"] = (it as ArrayList<String>).joinToString()
        }
        checkViewAttached()
        val disposable = mDataManager.callContentRequestKMS(page_index,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code() in ServiceResult.success) {
                        // No dialog progress is used here, and the success branch calls no hide
                        // method.
                        mvpView?.setKMSList(response.body()!! as BaseResponseList)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }) { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }
        addDisposable(disposable)
    }

    fun callStepAction(publicRequestId: Int, status: Int, message: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // status and message are wrapped in PublicRequestStepRequestRequest and sent together with
        // publicRequestId.
        val disposable = mDataManager.callContentRequestStepAction(publicRequestId, PublicRequestStepRequestRequest(status,message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    if (response.code() in ServiceResult.success) {
                        // Success carries no payload to the view; only the outcome is signalled.
                        mvpView?.setApproveRejectSuccess()
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }) { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
        addDisposable(disposable)
    }
}
