/*
 * Loads explore data through two chained requests: first the content request status count, then
 * the explore sections. Both are delivered to the attached ExploreView on the main thread, and
 * countStatus carries the count between the two calls.
 */
package com.talsazo.hrd.ui.main.menu.explore

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ConfigPersistent
class ExplorePresenter @Inject constructor(val mDataManager: DataManager): BaseContract<ExploreView>() {

	private var countStatus = 0

	override fun attachView(mvpView: ExploreView) {
		super.attachView(mvpView)
	}

	fun callExplore() {
		mvpView?.showLoading()
		checkViewAttached()

        // callNewExplore follows the status response whatever its code. On an error code, the view
        // is alerted and existing disposables are cleared first, and countStatus keeps its earlier
        // value.
        val disposable = mDataManager.callContentRequestStatus()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.flatMap{ response ->
                when (response.code()) {
                    in ServiceResult.success-> {
                        // A missing body, a body that is not a Status, or a null count_inquiry all
                        // give 0.
                        val statusResponse = response.body() as? Status
                        countStatus = statusResponse?.count_inquiry ?: 0
                    }
                    in ServiceResult.error-> {
						mvpView?.hideLoading()
						mvpView?.showRequestNotSuccess(response.code())
						clearDisposable()
					}
                }

                mDataManager.callNewExplore()
                    .subscribeOn(Schedulers.io())
            }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe( { response ->
				mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success-> {
                        mvpView?.setExplore(response.body()!!, countStatus)
                    }
                    in ServiceResult.error-> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			})

		// Registered so that clearDisposable can dispose it.
		addDisposable(disposable)
	}

	fun setToolBar() {
		mvpView?.setToolBar()
	}

	fun setViewColor() {
		mvpView?.setViewColor(mDataManager)
	}
}
