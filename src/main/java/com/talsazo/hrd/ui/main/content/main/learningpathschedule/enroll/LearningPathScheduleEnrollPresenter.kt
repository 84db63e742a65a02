/*
 * Loads one learning path's detail for the enrollment screen. The request runs on the io scheduler
 * and its result is handled on the Android main thread. The view then receives the parsed path,
 * the failing status code, or the thrown error. The loading indicator is hidden in each of these
 * outcomes.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LearningPathScheduleEnrollPresenter(val mDataManager: DataManager) : BaseContract<LearningPathScheduleEnrollView>() {
    /**
     * Lateinit and assigned only in the success branch of callLearningPath, so reading it before a
     * successful response throws UninitializedPropertyAccessException.
     */
    private lateinit var mLearningPath: LearningPath
    private var schedulePathList:ArrayList<SchedulePath> = ArrayList()


    override fun attachView(mvpView: LearningPathScheduleEnrollView) {
        super.attachView(mvpView)
    }

    /**
     * The view is notified of loading before checkViewAttached runs.
     */
    fun callLearningPath(learningPathId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        // The subscription is registered through addDisposable from BaseContract.
        addDisposable(mDataManager.callLearningPathDetail(learningPathId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()

                    // A code that is in neither ServiceResult.success nor ServiceResult.error only
                    // hides the loading indicator and triggers no other view callback.
                    if (response.code() in ServiceResult.success) {
                        // Error responses carry no body, so it is read only on success
                        mLearningPath = (response.body()!!)
                        mvpView?.setLearningPathEnroll(mLearningPath)
                    } else if (response.code() in ServiceResult.error){
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },{ t: Throwable ->
                    mvpView?.hideLoading()
                    // Transport or parsing failures end here, after the loading indicator has been
                    // hidden.
                    mvpView?.showError(t)
                }))
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        // The view gets the whole DataManager and reads the colour data it needs itself.
        mvpView?.setViewColor(mDataManager)
    }

}
