/*
 * Loads an exam's detail for the pre-enrollment screen from DataManager, runs the request on the
 * io scheduler and delivers the result to the attached view on the Android main thread. Both load
 * methods show loading first, then hide it and pass the view either the exam, the failing status
 * code or the thrown error. Each subscription is registered with addDisposable so the base
 * contract can dispose of it. The remaining methods only forward calls to the view.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ExamUnEnrollPresenter(private val mDataManager: DataManager) : BaseContract<ExamUnEnrollView>() {

    override fun attachView(mvpView: ExamUnEnrollView) {
        super.attachView(mvpView)
    }

    fun callExamDetail(examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // Status codes in ServiceResult.success deliver the body, which is assumed to be non-null.
        // Codes in ServiceResult.error are reported to the view with their code.
        val disposable = mDataManager.callExamDetail(examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    mvpView?.hideLoading()
                    mvpView?.setExamUnEnroll(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, { t ->
                mvpView?.hideLoading()
                mvpView?.showError(t)
            })

        addDisposable(disposable)
    }

    fun callLearningPathExamDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        // A learningPathType of 0 picks the section endpoint, and any other value, such as 1,
        // picks the schedule section endpoint; both take the same four ids.
        val disposable = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionExamDetail(
                learningPathId, learningPathSectionId, slotId, examId
            )
            else -> mDataManager.callLearningPathScheduleSectionExamDetail(
                learningPathId, learningPathSectionId, slotId, examId
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    mvpView?.hideLoading()
                    mvpView?.setExamUnEnroll(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, { t ->
                mvpView?.hideLoading()
                mvpView?.showError(t)
            })

        addDisposable(disposable)
    }

    fun getMDataManager(): DataManager {
        return mDataManager
    }

    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setViewColor() {
        // The view receives the DataManager in order to apply its view colour.
        mvpView?.setViewColor(mDataManager)
    }
}
