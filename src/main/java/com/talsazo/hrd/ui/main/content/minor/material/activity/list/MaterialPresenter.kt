/*
 * Loads section and slot lists for a material screen and hands the results to the attached
 * MaterialView. Each fetch method calls showLoading and then checkViewAttached. It runs the
 * DataManager request on the io scheduler and delivers the result on the Android main thread. The
 * subscription is registered through addDisposable. The response then goes to the view as data, an
 * error code or a Throwable. The remaining methods only forward UI setup calls to the view.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class MaterialPresenter(val mDataManager: DataManager) : BaseContract<MaterialView>() {
    override fun attachView(mvpView: MaterialView) {
        super.attachView(mvpView)
    }

    //set toolbar
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    //onboard
    fun callOnboardCourseSectionList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ) {
        // Because of the safe call, showLoading is skipped when no view is attached, and it runs
        // before checkViewAttached.
        mvpView?.showLoading()
        checkViewAttached()
        var observable = mDataManager.callOnboardSectionCourseSectionList(
            onboardId,
            onboardSectionId,
            courseId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Both callbacks start with hideLoading, so the indicator is cleared after a response and
        // after a thrown error.
        addDisposable(observable.subscribe({ response ->
            mvpView?.hideLoading()
            // A code in ServiceResult.success delivers the body with a non-null assertion, and a
            // code in ServiceResult.error passes only the code. A code in neither range hides
            // loading and shows nothing else.
            if (response.code() in ServiceResult.success) {
                mvpView?.setSectionList(response.body()!!)
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    //callsectionslotlist
    fun callLearningPathScheduleSectionClassesSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // This has the same flow as the onboard call, but the result goes to setSlotList instead
        // of setSectionList.
        var observable = mDataManager.callLearningPathScheduleSectionClassesSlotList(
            learningPathId,
            learningPathSectionId,
            classesId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ response ->
            mvpView?.hideLoading()
            if (response.code() in ServiceResult.success) {
                mvpView?.setSlotList(response.body()!!)
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    //코스 슬롯
    fun callSlotList(classId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // This takes only a class id and feeds the same setSlotList view method as the
        // learning-path slot request.
        var observable =
            mDataManager.callClassesSlotList(classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ response ->
            mvpView?.hideLoading()
            if (response.code() in ServiceResult.success) {
                mvpView?.setSlotList(response.body()!!)
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    //course
    fun callSectionList(courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // This is the course-only section request; its result reaches setSectionList like the
        // onboard and learning-path variants.
        var observable =
            mDataManager.callCourseSectionList(courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ response ->
            mvpView?.hideLoading()
            if (response.code() in ServiceResult.success) {
                mvpView?.setSectionList(response.body()!!)
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    //lPath
    fun callLearningPathCourseSectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        // A learningPathType of 0 picks the learning-path section request, and any other value,
        // such as 1, picks the schedule-section request. Both branches use the same schedulers and
        // end in setSectionList.
        var observable =
            if (learningPathType == 0)
                mDataManager.callLearningPathSectionCourseSectionList(
                    learningPathId,
                    learningPathSectionId,
                    courseId
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            else mDataManager.callLearningPathScheduleSectionCourseSectionList(
                learningPathId,
                learningPathSectionId,
                courseId
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ response ->
            mvpView?.hideLoading()
            if (response.code() in ServiceResult.success) {
                mvpView?.setSectionList(response.body()!!)
            } else if (response.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    //setCheckInBottomLayout
    fun setCheckInBottomLayout() {
        // Like the other layout methods, this only forwards to the view and does nothing when no
        // view is attached.
        mvpView?.setCheckInBottomLayout()
    }

    //setCourseStartLeraningBottomLayout
    fun setCourseStartLeraningBottomLayout() {
        mvpView?.setCourseStartLearningBottomLayout()
    }

    //setCourseEnrollBottomLayout
    fun setCourseEnrollBottomLayout() {
        mvpView?.setCourseEnrollBottomLayout()
    }

    //setViewColor
    fun setViewColor() {
        // The view receives the same DataManager instance the presenter uses for its requests.
        mvpView?.setViewColor(mDataManager)
    }
}
