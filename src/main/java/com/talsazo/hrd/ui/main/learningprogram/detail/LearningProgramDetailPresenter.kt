/*
 * Loads one learning program's detail and then its content-type list as a single chained request,
 * and delivers both to the view together. The detail response is kept in a field inside the chain
 * and read later by the subscriber. The subscriber reacts only to the second response. Callers
 * attach a view first, because the loading call checks for an attached view. The subscription is
 * registered with the base contract so it can be disposed with the presenter.
 */
package com.talsazo.hrd.ui.main.learningprogram.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class LearningProgramDetailPresenter
@Inject constructor(
    private val mDataManager: DataManager
) : BaseContract<LearningProgramDetailView>() {

    // Assigned only when the detail response code is in the success range, then read when the
    // content-type list succeeds.
    private lateinit var mLearningProgram: LearningProgram
    override fun attachView(mvpView: LearningProgramDetailView) {
        super.attachView(mvpView)
    }

    fun getMDataManager(): DataManager {
        return mDataManager
    }

    // Loading is shown before the attached-view check, so the two calls keep this order.
    fun callLearningProgramContentTypeList(learningProgramId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
            .callContentProgramDetail(
                learningProgramId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { detailResponse ->
                when (detailResponse.code()) {
                    in ServiceResult.success -> {
                        // The body is asserted non-null, so a success code with an empty body
                        // throws and reaches the error callback.
                        mLearningProgram = detailResponse.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(detailResponse.code())
                        clearDisposable()
                    }
                }
                // flatMap swaps the detail response for this second request, so the subscriber
                // below only ever sees the content-type response.
                mDataManager
                    .callContentProgramContentTypeList(learningProgramId)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { contentTypeResponse ->
                    mvpView?.hideLoading()
                    // Codes in neither range leave loading hidden and report nothing.
                    when (contentTypeResponse.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setLearningProgramDetail(mLearningProgram)
                            mvpView?.setLearningProgramContentTypeList(contentTypeResponse.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(contentTypeResponse.code())
                        }
                    }
                }, {
                    // Failures from either request, and exceptions thrown inside flatMap, end
                    // here.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
        // Registers the chain so the base contract can dispose it.
        addDisposable(disposable)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(
            mDataManager
        )
    }

}
