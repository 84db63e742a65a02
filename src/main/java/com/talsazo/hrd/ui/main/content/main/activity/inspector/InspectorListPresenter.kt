/*
 * Presenter that loads the inspectors for an activity checklist and passes them to the attached
 * InspectorListView. There are six call methods, one for each nesting of the activity: standalone,
 * course section, learning path section, learning path course section, onboard section and onboard
 * course section. Each one shows loading, checks the view, runs its DataManager request on the IO
 * scheduler and delivers the result on the main thread. There it hides loading and branches on the
 * HTTP status. A success body is cast to BaseResponseList and its results are parsed by Gson into
 * a list of Instructor for setInspector. Each subscription goes through addDisposable from
 * BaseContract.
 */
package com.talsazo.hrd.ui.main.content.main.activity.inspector

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray

@ConfigPersistent
class InspectorListPresenter(
        val mDataManager: DataManager) : BaseContract<InspectorListView>() {

    /**
     * Shared by all six call methods and overwritten by each successful response, so it holds the
     * latest one. It is lateinit and assigned only in the success branches, so reading it before
     * any success throws UninitializedPropertyAccessException.
     */
    private lateinit var mBaseResponseList: BaseResponseList

    /**
     * Only delegates to the base attach. No extra setup is done when a view attaches.
     */
    override fun attachView(mvpView: InspectorListView) {
        super.attachView(mvpView)

    }

    /**
     * Requests inspectors for a checklist on an activity that is not nested in a course, learning
     * path or onboard section.
     */
    fun callActivityInspector(activityId: Int, checklistId: Int) {
        mvpView?.showLoading()
        // Runs after showLoading, which uses a safe call and does nothing when no view is
        // attached. The attachment check therefore only guards the request that follows.
        checkViewAttached()
        addDisposable(mDataManager.callActivityChecklistInspector(activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // Status codes in neither ServiceResult.success nor ServiceResult.error fall
                    // through both branches silently. The view then only sees hideLoading, with no
                    // data and no error.
                    if(response.code() in ServiceResult.success) {
                        // The non-null assertion throws if the response has no body, and the cast
                        // throws if the body is another type.
                        mBaseResponseList = response.body()!! as BaseResponseList
                        // Results are wrapped in a JSONArray and turned back into a JSON string,
                        // which Gson parses. The anonymous TypeToken keeps the generic
                        // List<Instructor> type at runtime. For example, results holding two
                        // objects give a string like [{…},{…}] and a two-element list.
                        mvpView?.setInspector (Gson().fromJson(JSONArray(mBaseResponseList.results).toString(),
                                object : TypeToken<List<Instructor>>(){}.type))
                    } else if (response.code() in ServiceResult.error) {
                        // Passes the raw status code so the view can choose how to report it.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                        { throwable ->
                            mvpView?.hideLoading()
                            // Network or stream errors reach the view here after loading is
                            // hidden.
                            mvpView?.showError(throwable) } ))
    }

    /**
     * Same flow as callActivityInspector, with the course and course section ids plus slotId
     * passed before the activity and checklist ids.
     */
    fun callCourseActivityInspector(courseId: Int, courseSectionId: Int, slotId: Int,
                                    activityId: Int, checklistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callCourseSectionActivityChecklistInspector(courseId, courseSectionId, slotId,
                activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        mBaseResponseList = response.body()!! as BaseResponseList
                        mvpView?.setInspector (Gson().fromJson(JSONArray(mBaseResponseList.results).toString(),
                                object : TypeToken<List<Instructor>>(){}.type))
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                        { throwable ->
                            mvpView?.hideLoading()
                            mvpView?.showError(throwable) } ))
    }

    /**
     * Same flow for an activity slot inside a learning path section.
     */
    fun callLearningPathActivityInspector(learningPathId: Int, learningPathSectionId: Int, slotId: Int,
                                          activityId: Int, checklistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionActivityChecklistInspector(learningPathId, learningPathSectionId,
                slotId, activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        mBaseResponseList = response.body()!! as BaseResponseList
                        mvpView?.setInspector (Gson().fromJson(JSONArray(mBaseResponseList.results).toString(),
                                object : TypeToken<List<Instructor>>(){}.type))
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                        { throwable ->
                            mvpView?.hideLoading()
                            mvpView?.showError(throwable) } ))
    }

    /**
     * Same flow for an activity nested in a course section that is itself inside a learning path
     * section. All seven ids are passed in that outer-to-inner order.
     */
    fun callLearningPathCourseActivityInspector(learningPathId: Int, learningPathSectionId: Int,
                                                courseId: Int, courseSectionId: Int,
                                                slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathSectionCourseSectionActivityChecklistInspector
                (learningPathId, learningPathSectionId, courseId, courseSectionId, slotId,
                        activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        mBaseResponseList = response.body()!! as BaseResponseList
                        mvpView?.setInspector (Gson().fromJson(JSONArray(mBaseResponseList.results).toString(),
                                object : TypeToken<List<Instructor>>(){}.type))
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                        { throwable ->
                            mvpView?.hideLoading()
                            mvpView?.showError(throwable) } ))
    }

    /**
     * Same flow for an activity slot inside an onboard section.
     */
    fun callOnboardActivityInspector(onboardId: Int, onboardSectionId: Int, slotId: Int,
                                     activityId: Int, checklistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionActivityChecklistInspector
                (onboardId, onboardSectionId, slotId, activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        mBaseResponseList = response.body()!! as BaseResponseList
                        mvpView?.setInspector (Gson().fromJson(JSONArray(mBaseResponseList.results).toString(),
                                object : TypeToken<List<Instructor>>(){}.type))
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                        { throwable ->
                            mvpView?.hideLoading()
                            mvpView?.showError(throwable) } ))
    }

    /**
     * Same flow for an activity nested in a course section inside an onboard section. The ids are
     * passed from the outermost context inward.
     */
    fun callOnboardCourseActivityInspector(onboardId: Int, onboardSectionId: Int,
                                           courseId: Int, courseSectionId: Int,
                                           slotId: Int, activityId: Int, checklistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionActivityChecklistInspector
                (onboardId, onboardSectionId, courseId, courseSectionId, slotId,
                        activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        mBaseResponseList = response.body()!! as BaseResponseList
                        mvpView?.setInspector (Gson().fromJson(JSONArray(mBaseResponseList.results).toString(),
                                object : TypeToken<List<Instructor>>(){}.type))
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                        { throwable ->
                            mvpView?.hideLoading()
                            mvpView?.showError(throwable) } ))
    }

    /**
     * Forwards to the view and does nothing when no view is attached.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Hands the DataManager itself to the view, so the view decides which colour data to read from
     * it.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
