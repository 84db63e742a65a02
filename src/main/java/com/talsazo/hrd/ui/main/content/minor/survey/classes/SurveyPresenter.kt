/*
 * Loads survey lists for several contexts (classes, courses, learning paths, onboarding, public
 * requests and class sessions) through the injected DataManager, and hands each result to the
 * attached SurveyView. Every fetch method follows the same path: it asks the view to show loading,
 * calls checkViewAttached, picks a DataManager request, subscribes on the io scheduler and
 * observes on the Android main thread. On each response it hides loading, then routes by HTTP
 * status code: codes in ServiceResult.success pass the body to setSurveyList, and codes in
 * ServiceResult.error go to showRequestNotSuccess. A thrown error also hides loading and goes to
 * showError. Each subscription is registered with addDisposable, and the last few methods only
 * forward layout and styling calls to the view.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.classes

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Presenter for the survey screen; the injected DataManager is the single source of every request
 * here, and setViewColor also hands it to the view.
 */
@ConfigPersistent
class SurveyPresenter
@Inject constructor(val mDataManager: DataManager) : BaseContract<SurveyView>() {

    // Adds nothing beyond the base attachment, so attaching behaves exactly as in BaseContract.
    override fun attachView(mvpView: SurveyView) {
        super.attachView(mvpView)
    }

    // Uses the learning-path schedule section endpoint only when isFromSchedule is true and both
    // path ids are nonzero, so zero means "not given". For example, isFromSchedule = true,
    // learningPathId = 5 and learningPathSectionId = 0 falls back to the plain classes request for
    // classesId.
    fun callClassesSurveyList(classesId: Int, learningPathId: Int, learningPathSectionId: Int, isFromSchedule: Boolean){
        // showLoading is a safe call, so it does nothing when no view is set; the attachment check
        // comes after it.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (isFromSchedule) {
            if (learningPathId != 0 && learningPathSectionId != 0) {
                mDataManager.callLearningPathScheduleSectionClassesSurveyList(learningPathId, learningPathSectionId, classesId)
            } else {
                mDataManager.callClassesSurveyList(classesId)
            }
        } else {
            mDataManager.callClassesSurveyList(classesId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // A status code found in neither ServiceResult.success nor
                            // ServiceResult.error has no branch, so loading is hidden and the view
                            // gets no other callback.
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    // The non-null assertion means a successful response must
                                    // carry a body for the list to reach the view.
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            // Network or stream failures arrive here rather than as status codes,
                            // so the view receives the Throwable itself.
                            mvpView?.showError(e)
                        }
                )

        // Registering the subscription lets the base contract dispose of it along with the
        // presenter's other requests.
        addDisposable(disposable)
    }

    // Course surveys use a single endpoint keyed only by courseId, with no schedule or
    // learning-path branching.
    fun callCourseSurveyList(courseId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCourseSurveyList(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            mvpView?.showError(e)
                        }
                )

        addDisposable(disposable)
    }

    // learningPathType 0 selects the learning-path section course endpoint; any other value, such
    // as 1, selects the schedule section course endpoint with the same three ids.
    fun callLearningPathCourseSurveyList(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable =
                if (learningPathType == 0) {
                    mDataManager.callLearningPathSectionCourseSurveyList(learningPathId, learningPathSectionId, courseId)
                } else {
                    mDataManager.callLearningPathScheduleSectionCourseSurveyList(learningPathId, learningPathSectionId, courseId)
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    mvpView?.hideLoading()
                                    when(response.code()) {
                                        in ServiceResult.success -> {
                                            mvpView?.setSurveyList(response.body()!!)
                                        }
                                        in ServiceResult.error -> {
                                            mvpView?.showRequestNotSuccess(response.code())
                                        }
                                    }
                                },
                                { e ->
                                    mvpView?.hideLoading()
                                    mvpView?.showError(e)
                                }
                        )

        addDisposable(disposable)
    }

    // classesId is passed as the third argument of the section event survey request, after the
    // path and section ids, unlike callClassesSurveyList where it comes first.
    fun callLearningPathSectionClassesSurveyList(classesId: Int, learningPathId: Int, learningPathSectionId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callLearningPathSectionEventSurveyList(learningPathId, learningPathSectionId, classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            mvpView?.showError(e)
                        }
                )

        addDisposable(disposable)
    }

    // Same type switch as callLearningPathCourseSurveyList: 0 requests the learning path's
    // surveys, and any other value requests the schedule surveys for the same learningPathId.
    fun callLearningPathSurveyList(learningPathId: Int, learningPathType: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable =
                if (learningPathType == 0) {
                    mDataManager.callLearningPathSurveyList(learningPathId)
                } else {
                    mDataManager.callLearningPathScheduleSurveyList(learningPathId)
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    mvpView?.hideLoading()
                                    when(response.code()) {
                                        in ServiceResult.success -> {
                                            mvpView?.setSurveyList(response.body()!!)
                                        }
                                        in ServiceResult.error -> {
                                            mvpView?.showRequestNotSuccess(response.code())
                                        }
                                    }
                                },
                                { e ->
                                    mvpView?.hideLoading()
                                    mvpView?.showError(e)
                                }
                        )

        addDisposable(disposable)
    }

    // Onboarding course surveys are addressed by the onboard id, its section id and the course id,
    // in that order.
    fun callOnboardCourseSurveyList(onboardId: Int, sectionId: Int, courseId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSectionCourseSurveyList(onboardId, sectionId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            mvpView?.showError(e)
                        }
                )

        addDisposable(disposable)
    }

    // Requests surveys for the whole onboarding, keyed only by onboardId.
    fun callOnboardSurveyList(onboardId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSurveyList(onboardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            mvpView?.showError(e)
                        }
                )

        addDisposable(disposable)
    }

    // publicRequestId is nullable and is passed through unchanged, so this presenter does not
    // handle a null id.
    fun callPublicRequestSurveyList(publicRequestId: Int?){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callPublicRequestSurveyList(publicRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            mvpView?.showError(e)
                        }
                )

        addDisposable(disposable)
    }

    // The path ids default to 0, which the branch below reads as "not given", so callers outside a
    // learning path can omit them; because they come before classesId and sessionId, those later
    // arguments must then be passed by name.
    fun callSessionSurveyList(isFromSchedule: Boolean, learningPathId: Int = 0, learningPathSectionId: Int = 0, classesId: Int, sessionId: Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = if (isFromSchedule) {

            // Both path ids must be nonzero to use the schedule section session endpoint; with the
            // defaults, isFromSchedule = true still sends the plain classes session request for
            // classesId and sessionId.
            if (learningPathId != 0 && learningPathSectionId != 0) {
                mDataManager.callLearningPathScheduleSectionClassesSessionSurvey(learningPathId, learningPathSectionId, classesId, sessionId)
            } else {
                mDataManager.callClassesSessionSurvey(classesId, sessionId)
            }

        } else {
            mDataManager.callClassesSessionSurvey(classesId, sessionId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when(response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setSurveyList(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { e ->
                            mvpView?.hideLoading()
                            mvpView?.showError(e)
                        }
                )

        addDisposable(disposable)
    }

    // Pure forwarding: the view decides what the check-in bottom layout contains, and the call is
    // skipped when no view is attached.
    fun setCheckInBottomLayout(){
        mvpView?.setCheckInBottomLayout()
    }

    // Forwards to the view in the same way as the check-in variant, with no data loaded.
    fun setEnrollBottomLayout(){
        mvpView?.setEnrollBottomLayout()
    }

    // Toolbar setup is left entirely to the view.
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    // Passes the DataManager to the view so the view can read what it needs to choose its colors.
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
