/*
 * Fetches prerequisite (dependency) lists for many kinds of learning content from the DataManager
 * and hands the results to an attached PrerequisiteView. Every fetch method follows the same path:
 * show loading, call checkViewAttached, build a request, run it on the IO scheduler, observe it on
 * the Android main thread, hide loading, then route the response by status code. A code in
 * ServiceResult.success shows the list. A code in ServiceResult.error reports that code. A thrown
 * error goes to showError. Learning-path methods choose between a section endpoint and a
 * schedule-section endpoint from learningPathType. The last few methods only forward toolbar,
 * dictionary and color setup to the view.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the prerequisite screen. mDataManager is the source of every request made here,
 * and setViewColor also passes it to the view. Each subscription is registered through
 * BaseContract's addDisposable, and every view call goes through the nullable mvpView, so each
 * call is skipped when no view is attached.
 */
@ConfigPersistent
class PrerequisitePresenter(val mDataManager: DataManager) : BaseContract<PrerequisiteView>() {

    /**
     * Loads the dependencies of a standalone activity by its id. Its flow is the template the
     * other fetch methods repeat: show loading, check the view, subscribe off the main thread,
     * then route the response code to setDependencyList, showRequestNotSuccess or showError.
     */
    fun callDependencyActivity(activityId: Int) {
        // Loading is shown before checkViewAttached runs. Because of the safe call, this line does
        // nothing when no view is attached.
        mvpView?.showLoading()
        checkViewAttached()
        // subscribeOn(io) runs the request on a background thread. observeOn(mainThread) delivers
        // both callbacks on the UI thread, which the view calls below need.
        val request = mDataManager.callActivityDependency(activityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The subscription is passed to addDisposable instead of being dropped, so it joins the
        // presenter's other subscriptions.
        addDisposable(request.subscribe({
            // Loading is hidden before the code is examined. The indicator is therefore cleared
            // even when the code matches neither range.
            mvpView?.hideLoading()
            // A code in ServiceResult.success passes the body to the view, and a null body becomes
            // an empty list, so the view never receives null. A code in ServiceResult.error is
            // passed to showRequestNotSuccess unchanged. A code found in neither collection only
            // hides the loading indicator.
            when (it.code()) {
                in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            // Reached when the request itself throws instead of returning a status code. Loading
            // is hidden first, and the Throwable goes to the view as is.
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    /**
     * Same flow as callDependencyActivity, but for a class id through callClassesDependency.
     */
    fun callDependencyClass(classesId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = mDataManager.callClassesDependency(classesId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(request.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    /**
     * Same flow, for a course id through callCourseDependency.
     */
    fun callDependencyCourse(courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = mDataManager.callCourseDependency(courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(request.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    /**
     * Same flow, for a whole learning path id. There is no section or type here, so there is only
     * one endpoint.
     */
    fun callDependencyLearningPath(learningPathId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val request = mDataManager.callLearningPathDependency(learningPathId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(request.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))
    }

    /**
     * Loads dependencies of an activity inside a learning-path section. slotId and activityId are
     * both forwarded in that order after the path and section ids. learningPathType picks the
     * endpoint, and the type itself is not sent.
     */
    fun callDependencyLearningPathActivity(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, slotId: Int, activityId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // Only the value 0 selects the section endpoint. Every other value, for example 1 or -1,
        // falls to the schedule-section endpoint, so an unexpected type is treated as a schedule.
        val request = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityDependency(
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId
            )
            else -> mDataManager.callLearningPathScheduleSectionActivityDependency(
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId
            )
        }

        // The scheduler chain is applied after the when expression, so both endpoint branches get
        // the same threading and the same response routing.
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                }
            },
            {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
        ))
    }

    /**
     * Article variant: three ids plus the type. The same 0-or-other rule chooses between the
     * section and schedule-section article endpoints.
     */
    fun callDependencyLearningPathArticle(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, articleId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 uses the plain section article endpoint.
            0 -> mDataManager.callLearningPathSectionArticleDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
            else -> mDataManager.callLearningPathScheduleSectionArticleDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
        }
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                }
            },
            {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
        ))
    }

    /**
     * Audio variant. The parameter named articleId is passed as the third argument of the audio
     * dependency endpoints.
     */
    fun callDependencyLearningPathAudio(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, articleId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // Type 0 selects callLearningPathSectionAudioDependency. Any other value selects the
        // schedule-section audio call.
        val request = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionAudioDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
            else -> mDataManager.callLearningPathScheduleSectionAudioDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Same routing as the other methods: hide loading, then list, error code, or
                    // nothing for a code outside both ranges.
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
        )
    }

    /**
     * Class variant. classesId is sent to the Event dependency endpoints, so a class in a learning
     * path is requested through the event calls.
     */
    fun callDependencyLearningPathClass(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, classesId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 goes to the section event endpoint, and other values go to the
            // schedule-section event endpoint.
            0 -> mDataManager.callLearningPathSectionEventDependency(
                learningPathId,
                learningPathSectionId,
                classesId
            )
            else -> mDataManager.callLearningPathScheduleSectionEventDependency(
                learningPathId,
                learningPathSectionId,
                classesId
            )
        }
        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Course variant. courseId is the third argument to either course dependency endpoint.
     */
    fun callDependencyLearningPathCourse(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, courseId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // The 0 versus other split is the same as in the other learning-path methods.
            0 -> mDataManager.callLearningPathSectionCourseDependency(
                learningPathId,
                learningPathSectionId,
                courseId
            )
            else -> mDataManager.callLearningPathScheduleSectionCourseDependency(
                learningPathId,
                learningPathSectionId,
                courseId
            )
        }
        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Document variant. The parameter named articleId is forwarded as the document's id to the
     * document dependency endpoints.
     */
    fun callDependencyLearningPathDocument(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, articleId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 selects the section document endpoint, and any other type selects the
            // schedule-section one.
            0 -> mDataManager.callLearningPathSectionDocumentDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
            else -> mDataManager.callLearningPathScheduleSectionDocumentDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Class-inside-event-program variant, which takes four ids. eventProgramId comes before
     * classesId in both endpoint calls, and that order must match the DataManager signatures.
     */
    fun callDependencyLearningPathEventProgramClass(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, eventProgramId: Int, classesId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 selects the section event-program endpoint, and other values select the
            // schedule-section one.
            0 -> mDataManager.callLearningPathSectionEventProgramEventDependency(
                learningPathId,
                learningPathSectionId,
                eventProgramId,
                classesId
            )
            else -> mDataManager.callLearningPathScheduleSectionEventProgramEventDependency(
                learningPathId,
                learningPathSectionId,
                eventProgramId,
                classesId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Exam variant. Like the activity and survey variants, it also carries slotId, which is
     * forwarded before examId.
     */
    fun callDependencyLearningPathExam(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, slotId: Int, examId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 selects the section exam endpoint, and other values select the
            // schedule-section exam endpoint.
            0 -> mDataManager.callLearningPathSectionExamDependency(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
            else -> mDataManager.callLearningPathScheduleSectionExamDependency(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * External video variant. The parameter named articleId is passed as the third id to the
     * external video endpoints.
     */
    fun callDependencyLearningPathExternalVideo(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, articleId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // The same 0-or-other switch selects the section or schedule-section external video
            // call.
            0 -> mDataManager.callLearningPathSectionExternalVideoDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
            else -> mDataManager.callLearningPathScheduleSectionExternalVideoDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Flash card variant. flashCardId is forwarded as the third id after the path and section ids.
     */
    fun callDependencyLearningPathFlashCard(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, flashCardId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 selects the section flash card endpoint, and any other value selects the
            // schedule-section one.
            0 -> mDataManager.callLearningPathSectionFlashCardDependency(
                learningPathId,
                learningPathSectionId,
                flashCardId
            )
            else -> mDataManager.callLearningPathScheduleSectionFlashCardDependency(
                learningPathId,
                learningPathSectionId,
                flashCardId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Survey variant, which carries slotId before surveyId, the same shape as the activity and
     * exam variants.
     */
    fun callDependencyLearningPathSurvey(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, slotId: Int, surveyId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 selects the section survey endpoint, and other values select the
            // schedule-section survey endpoint.
            0 -> mDataManager.callLearningPathSectionSurveyDependency(
                learningPathId,
                learningPathSectionId,
                slotId,
                surveyId
            )
            else -> mDataManager.callLearningPathScheduleSectionSurveyDependency(
                learningPathId,
                learningPathSectionId,
                slotId,
                surveyId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Video variant. The parameter named articleId is forwarded as the third id to the video
     * endpoints.
     */
    fun callDependencyLearningPathVideo(
        learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, articleId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = when (learningPathType) {
            // Type 0 selects the section video endpoint, and any other value selects the
            // schedule-section video endpoint.
            0 -> mDataManager.callLearningPathSectionVideoDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
            else -> mDataManager.callLearningPathScheduleSectionVideoDependency(
                learningPathId,
                learningPathSectionId,
                articleId
            )
        }

        addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setDependencyList(
                            it.body() ?: arrayListOf()
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            ))
    }

    /**
     * Live rerun variant. It takes no learningPathType, so it always uses the section endpoint and
     * never a schedule-section one.
     */
    fun callDependencyLiveRerun(learningPathId: Int, learningPathSectionId: Int, liveID: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = mDataManager.callLearningPathSectionLiveRerunDependency(
            learningPathId,
            learningPathSectionId,
            liveID
        )

        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                }
            },
            {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
        ))
    }

    /**
     * Loads dependencies of a standalone exam by id, outside any learning path, with the same
     * loading and response routing.
     */
    fun callExamDependency(examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = mDataManager.callExamDependency(examId)

        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                }
            },
            {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
        ))
    }

    /**
     * Loads dependencies of an external training item by id, with the same loading and response
     * routing as the other fetches.
     */
    fun callExternalTrainingDependency(externalTrainingId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val request = mDataManager.callExternalTrainingDependency(externalTrainingId)

        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> mvpView?.setDependencyList(it.body() ?: arrayListOf())
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                }
            },
            {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
        ))
    }

    /**
     * Forwards directly to the view. Nothing is fetched, and the call is skipped if no view is
     * attached.
     */
    fun setDict() {
        mvpView?.setDict()
    }

    /**
     * Toolbar setup is delegated to the view. This presenter holds no toolbar state.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Gives the view this presenter's DataManager so the view can read its color settings itself.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Overrides attachView only to call the base implementation. Attaching adds no work beyond
     * what BaseContract does.
     */
    override fun attachView(mvpView: PrerequisiteView) {
        super.attachView(mvpView)
    }
}
