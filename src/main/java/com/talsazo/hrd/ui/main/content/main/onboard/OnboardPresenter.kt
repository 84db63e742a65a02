/*
 * Loads an onboard item for OnboardView and opens its messenger room. Each request runs on the io
 * scheduler and delivers its result on the main thread. callOnboardDetail fetches the item, then
 * callOnboardInfo fetches up to three optional extras in parallel and passes them, possibly null,
 * to setOnboardDetail. Each subscription is registered with addDisposable, and view calls go
 * through mvpView?, so they are skipped while it is null.
 */
package com.talsazo.hrd.ui.main.content.main.onboard

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

@ConfigPersistent
class OnboardPresenter(val mDataManager: DataManager) : BaseContract<OnboardView>() {

    override fun attachView(mvpView: OnboardView) {
        super.attachView(mvpView)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    private fun callOnboardInfo(onboard: Onboard) {
        // The zip function fills these, and the subscriber reads them afterwards. Each stays null
        // unless its request ran and returned a body of the expected type.
        var mEcertificate: Ecertificate? = null
        var mCriteria: Criteria? = null
        var competencyList: ArrayList<NewCompetency>? = null

        checkViewAttached()

        // is_certificate must be non-null, or !! throws. A disabled request becomes
        // Single.just(""), so zip still has three sources; the empty string is not a Response, so
        // the is checks below skip it.
        val eCertificate = if (onboard.is_certificate!!) {
            this.mDataManager.callOnboardEcertification(onboard.id)
        } else {
            Single.just("")
        }

        val criteria = if (this.mDataManager.gamificationIsEnable) {
            // A missing content type sends an empty external code.
            this.mDataManager.callChallengePoint(onboard.content_type?.external_code ?: "", onboard.id)
        } else {
            Single.just("")
        }

        val competency = if (this.mDataManager.enableCompetencyValue) {
            this.mDataManager.callContentCompetencyList(onboard.id, onboard.content_type?.external_code ?: "")
        } else {
            Single.just("")
        }

        // zip emits only after all three sources succeed. Its inputs are typed Any because real
        // responses and String placeholders are mixed, and as? leaves a value null if the body has
        // a different type.
        val single = Single.zip(eCertificate, criteria, competency, Function3<Any, Any, Any, Unit> { _eCertificate: Any, _criteria: Any, _competencyList: Any ->
            if (_eCertificate is Response<*>) {
                mEcertificate = (_eCertificate.body() as? Ecertificate)
            }

            if (_criteria is Response<*>) {
                mCriteria = (_criteria.body() as? Criteria)
            }

            if (_competencyList is Response<*>) {
                competencyList = (_competencyList.body() as? NewCompetencyResponse)?.competencyList
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Both paths show the onboard. On error the extras stay null, and a response without a
        // body leaves its value null.
        addDisposable(single.subscribe({
            mvpView?.hideLoading()
            mvpView?.setOnboardDetail(onboard, mEcertificate, mCriteria, competencyList)
        }, {
            mvpView?.hideLoading()
            mvpView?.setOnboardDetail(onboard, mEcertificate, mCriteria, competencyList)
        }))

    }

    /**
     * The loading shown here is hidden by callOnboardInfo's subscriber once the item loads, or
     * here on an error code or a failure. A code in neither ServiceResult range makes no view
     * call.
     */
    fun callOnboardDetail(onboardId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val single = this.mDataManager.callOnboardDetail(onboardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success -> {
                    // A success response must carry a body, or !! throws.
                    val mOnboard = response.body()!! as Onboard
                    callOnboardInfo(mOnboard)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    /**
     * Uses the dialog progress instead of the loading view, and hides it on every response before
     * the code is checked.
     */
    fun callOnboardMessenger(onboardId: Int) {
        mvpView?.showDialogProgress()

        checkViewAttached()

        val single = this.mDataManager.callOnboardMessenger(onboardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({ response ->
            mvpView?.hideDialogProgress()

            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.setMessengerRoom(response.body()!! as Messenger)
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, {
            mvpView?.hideDialogProgress()
            mvpView?.showError(it)
        }))
    }

}
