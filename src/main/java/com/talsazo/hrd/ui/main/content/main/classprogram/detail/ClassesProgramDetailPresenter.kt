/*
 * Fetches a class program's detail, either directly or through a learning path, and hands it to
 * the attached view. Both fetch methods follow the same flow: show loading, then run the
 * DataManager call on the io scheduler. On the main thread, a success code passes the body to
 * setClassesProgramDetail, and an error code passes the code to showRequestNotSuccess. A failure
 * of the stream itself hides the loading indicator and goes to showError.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ClassesProgramDetailPresenter(val mDataManager: DataManager)
    : BaseContract<ClassesProgramDetailView>()
{
    override fun attachView(mvpView: ClassesProgramDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Unlike the learning-path variant, this fetches the program by its id alone.
     */
    fun callClassesProgramDetail(classesProgramId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callClassesProgramDetail(classesProgramId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        // The !! requires a non-null body whenever the code is a success code.
                        mvpView?.setClassesProgramDetail(response.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(response.code()) }
                }
            }, {
                    e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }))
    }

    /**
     * A learningPathType of 0 selects the plain learning-path endpoint; any other value, such as 1
     * or -1, selects the schedule endpoint. Both endpoints receive the ids in the order path,
     * section, program, not in the order of this method's parameters.
     */
    fun callLearningPathClassesProgramDetail(classesProgramId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            (if(learningPathType == 0)
                mDataManager.callLearningPathClassesProgramDetail(learningPathId, learningPathSectionId, classesProgramId)
            else
                mDataManager.callLearningPathScheduleClassesProgramDetail(learningPathId, learningPathSectionId, classesProgramId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()
                            mvpView?.setClassesProgramDetail(response.body()!!)
                        }
                        in ServiceResult.error -> { mvpView?.showRequestNotSuccess(response.code()) }
                    }
                }, {
                        e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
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
}
