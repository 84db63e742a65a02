/*
 * Drives an article detail screen: it loads one article, fetches the extras shown beside it, and
 * reports reading progress, reviews and enrollment back to the server. Each detail loader (plain,
 * class, course, learning path, scheduled or onboarding) calls a different DataManager endpoint.
 * On success it stores the article in mLearningMaterialDetail and hands it to callArticleInfo,
 * which runs four follow-up requests in parallel and passes their combined result to the view.
 * Every request runs on the io scheduler, delivers on the Android main thread, and registers its
 * subscription with addDisposable. Stamp, review and enroll methods are independent calls that
 * send their results to the view or to a caller-supplied callback.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONArray
import retrofit2.Response

/**
 * Presenter for LearningMaterialArticleView, built by injection with the DataManager that performs
 * every network call and holds the feature flags and csrf token used below.
 */
@ConfigPersistent
class LearningMaterialArticleDetailPresenter @Inject constructor(val mDataManager: DataManager) :
    BaseContract<LearningMaterialArticleView>() {

    /**
     * Assigned only when a detail loader gets a success code. Reading it before then throws
     * UninitializedPropertyAccessException, so nothing may read it before a detail call has
     * completed. callArticleProgress uses a local of the same name and leaves this field
     * unchanged.
     */
    lateinit var mLearningMaterialDetail: LearningMaterial

    /**
     * Plain forwarder to the attached view; does nothing when no view is attached.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * The view receives the DataManager itself, so it can read whatever settings it needs to
     * colour the screen.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field, so both refer to
     * the same article. The locals below are filled inside the zip function and read in both
     * subscribe handlers. A failed request therefore still shows the article, with whatever extras
     * were set before the failure.
     */
    private fun callArticleInfo(mLearningMaterialDetail: LearningMaterial) {
        var review: BaseResponseList? = null
        // Starts as an empty list, not null, so the view always gets a list even when the
        // related-material request fails.
        val relatedMaterialList: ArrayList<LearningMaterial> = arrayListOf()
        var summaryChallenge: ChallengeDetailSummaryModel? = null
        var competencyList: ArrayList<NewCompetency>? = null
        checkViewAttached()
        val mCallArticleReview = mDataManager.callArticleReview(mLearningMaterialDetail.id)
        // A missing content_type sends 0 as the type id instead of failing.
        val mCallContentRelatedMaterial =
            mDataManager.callContentRelatedMaterial(
                mLearningMaterialDetail.content_type?.id ?: 0,
                mLearningMaterialDetail.id
            )
        // When gamification is off, a Single of an empty string stands in for the request. This
        // keeps zip at four sources, and the Response type check below skips it.
        val mCallSummaryChallenge = if (mDataManager.gamificationIsEnable) {
            // The external code falls back to an empty string when content_type or its
            // external_code is null.
            mDataManager.getSummaryChallenge(
                mDataManager.csrfToken, mLearningMaterialDetail.content_type?.external_code
                    ?: "", mLearningMaterialDetail.id
            )
        } else {
            Single.just("")
        }
        // Same placeholder pattern as the challenge summary, controlled by the competency flag.
        val mCallCompetencyList = if(mDataManager.enableCompetencyValue){
            mDataManager.callContentCompetencyList(mLearningMaterialDetail.id, mLearningMaterialDetail.content_type?.external_code?: "")
        } else {
            Single.just("")
        }
        // zip waits for all four sources and calls the function once with their values. If any
        // source errors, the function never runs and every local keeps its initial value. The
        // function only assigns the captured locals, so the Single emits Unit.
        val mCallArticleDetail = Single.zip(mCallArticleReview, mCallContentRelatedMaterial, mCallSummaryChallenge, mCallCompetencyList,
            { _reviewMessage, _relatedMaterialList, _summaryChallenge, _competencyList ->
                review = _reviewMessage.body()
                // Results are re-serialized as a JSON array and parsed into learning materials
                relatedMaterialList.addAll(
                    Gson().fromJson<Collection<LearningMaterial>>(
                        JSONArray(_relatedMaterialList.body()!!.results).toString(),
                        object : TypeToken<Collection<LearningMaterial>>() {}.type
                    )
                )
                // The safe cast yields null for a body of any other type or a null body, leaving
                // summaryChallenge null.
                if(_summaryChallenge is Response<*>)
                    summaryChallenge = (_summaryChallenge.body() as? ChallengeDetailSummaryResponse)?.asDTOModel()

                // This cast is unchecked, unlike the summary above, so any other body type throws.
                // The chain then goes to the error handler, with review and related materials
                // possibly already set.
                if(_competencyList is Response<*>)
                    competencyList = (_competencyList.body() as NewCompetencyResponse).competencyList
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Success and error handlers are identical: loading is hidden and the view receives the
        // article with whatever extras were gathered.
        val mSubscriptionArticleInfo = mCallArticleDetail.subscribe({
            mvpView?.hideLoading()
            mvpView?.setArticleDetail(mLearningMaterialDetail, relatedMaterialList, summaryChallenge, review, competencyList)
        }, {
            mvpView?.hideLoading()
            mvpView?.setArticleDetail(mLearningMaterialDetail, relatedMaterialList, summaryChallenge, review, competencyList)
        })
        addDisposable(mSubscriptionArticleInfo)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * Posts a reading-progress stamp for the content and gives the returned progress body to the
     * view. contentCode and current_page are not included in the request.
     */
    fun callContentSlotStamp(
        contentCode: String,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        current_page: Int
    ) {
        checkViewAttached()

        val mCallArticleSlotStamp = mDataManager.callArticleSlotStamp(
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val mArticleProgress = mCallArticleSlotStamp.subscribe(
            {
                // Codes in the success range update the view and codes in the error range only
                // hide loading. A code in neither range is ignored.
                if (it.code() in ServiceResult.success) {
                    mvpView?.onStampSuccess(it.body()!!)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                }
            },
            {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
        )
        addDisposable(mArticleProgress)
    }

    /**
     * Shows loading and keeps it up through callArticleInfo. On success, the loading indicator is
     * hidden only when the extras request finishes; on an error code or exception, it is hidden at
     * once.
     */
    fun callArticleDetail(contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val mCallArticleDetail = mDataManager.callArticleDetail(contentId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())

        val mArticleDetail = mCallArticleDetail.subscribe({
            if (it.code() in ServiceResult.success) {
                // The body is force-unwrapped; a success code with an empty body throws inside the
                // handler instead of reaching the view.
                mLearningMaterialDetail = it.body()!!
                // Starts the second phase, so the extras requests are always made after the
                // article is known.
                callArticleInfo(mLearningMaterialDetail)
            } else if (it.code() in ServiceResult.error) {
                mvpView?.hideLoading()
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(mArticleDetail)
    }

    /**
     * Same two-phase flow as callArticleDetail, but the article is fetched in the context of a
     * class slot.
     */
    fun callClassArticleDetail(classId: Int, slotId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val mCallArticleDetail = mDataManager.callClassArticleDetail(classId, slotId, contentId)
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())

        val mArticleDetail = mCallArticleDetail.subscribe({
            if (it.code() in ServiceResult.success) {
                mLearningMaterialDetail = it.body()!!
                callArticleInfo(mLearningMaterialDetail)
            } else if (it.code() in ServiceResult.error) {
                mvpView?.hideLoading()
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(mArticleDetail)
    }

    /**
     * Loads the article within a learning path section; learningPathType is not sent with this
     * request.
     */
    fun callArticleLearningPath(
        contentId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        val mCallLearningPathSectionArticleDetail = mDataManager.callLearningPathSectionArticleDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        )

        val mLearningPathSectionArticleDetail =
            mCallLearningPathSectionArticleDetail
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.code() in ServiceResult.success) {
                        mLearningMaterialDetail = it.body()!!
                        callArticleInfo(mLearningMaterialDetail)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(mLearningPathSectionArticleDetail)
    }

    /**
     * Loads the article for a scheduled class inside a learning path section, then runs the same
     * extras phase.
     */
    fun callArticleClassLearningPath(
        learningPathId: Int,
        learningPathSectionId: Int,
        classId: Int,
        slotId: Int,
        contentId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val mLearningPathScheduleClassSectionArticleDetail =
            mDataManager.callLearningPathScheduleClassSectionArticleDetail(
                learningPathId,
                learningPathSectionId,
                classId,
                slotId,
                contentId
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The when form behaves like the if/else chains elsewhere: a code matching
                    // neither range does nothing and leaves loading visible.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mLearningMaterialDetail = it.body()!!
                            callArticleInfo(mLearningMaterialDetail)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(mLearningPathScheduleClassSectionArticleDetail)
    }

    /**
     * Loads an article that belongs to a course inside a learning path, choosing the endpoint by
     * learningPathType.
     */
    fun callArticleCourseLearningPath(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        // Only type 0 uses the plain learning-path endpoint; any other value, such as 1 or 2, goes
        // to the schedule variant.
        val resposne = if (learningPathType == 0) {
            mDataManager.callLearningPathCourseSectionArticleDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                sectionId,
                contentId
            )
        } else {
            mDataManager.callLearningPathScheduleCourseSectionArticleDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                sectionId,
                contentId
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val mCourseContentDetail = resposne.subscribe({
            if (it.code() in ServiceResult.success) {
                mLearningMaterialDetail = it.body()!!
                callArticleInfo(mLearningMaterialDetail)
            } else if (it.code() in ServiceResult.error) {
                mvpView?.hideLoading()
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(mCourseContentDetail)
    }

    /**
     * Loads the article from a course section outside any learning path and continues with
     * callArticleInfo.
     */
    fun callCourseArticleDetail(
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        val resposne = mDataManager.callCourseSectionArticleDetail(
            courseId,
            sectionId,
            contentId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val mCourseContentDetail = resposne.subscribe({
            if (it.code() in ServiceResult.success) {
                mLearningMaterialDetail = it.body()!!
                callArticleInfo(mLearningMaterialDetail)
            } else if (it.code() in ServiceResult.error) {
                mvpView?.hideLoading()
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(mCourseContentDetail)
    }

    /**
     * Creates or edits the user's review, then reloads the review list. callSuccess receives the
     * fresh list, not the post response.
     */
    fun callReviewPost(
        contentId: Int,
        message: String,
        score: Int,
        isEditPost: Boolean,
        callSuccess: (BaseResponseList) -> Unit
    ) {
        // Uses the dialog progress instead of the screen loading indicator, so it can run while
        // the article is already shown.
        mvpView?.showDialogProgress()
        checkViewAttached()
        // isEditPost selects the edit endpoint; both endpoints take the same csrf token and a
        // request built as score then message.
        val responseReview = if (isEditPost) {
            mDataManager.callArticleReviewEditPost(
                mDataManager.csrfToken,
                contentId,
                ReviewMessageRequest(score, message)
            )
        } else {
            mDataManager.callArticleReviewPost(
                mDataManager.csrfToken,
                contentId,
                ReviewMessageRequest(score, message)
            )
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Whatever the post result, the review list is fetched again. A failed post shows its
        // error code and may be followed by a second error from the reload. Because of the earlier
        // observeOn, this function runs on the main thread, so it may touch the view.
        val mArticleReviewPost = responseReview.flatMap {
            if (it.code() in ServiceResult.success) {
            } else if (it.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(it.code())
            }
            // The inner request is moved back to io, and the observeOn below returns its result to
            // the main thread.
            mDataManager.callArticleReview(contentId).subscribeOn(
                Schedulers.io()
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideDialogProgress()
                if (it.code() in ServiceResult.success) {
                    callSuccess(it.body()!!)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideDialogProgress()
                mvpView?.showError(it)
            })
        addDisposable(mArticleReviewPost)
    }

    /**
     * Learning-path version of callContentSlotStamp; contentCode and current_page are not sent.
     */
    fun callScheduleContentSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        contentCode: String,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        current_page: Int
    ) {
        checkViewAttached()

        // Type 0 goes to the learning-path stamp endpoint and every other type to the schedule
        // endpoint, the same split as callArticleCourseLearningPath.
        val responseProgress = if (learningPathType == 0) {
            mDataManager.callLearningPathArticleSlotStamp(
                learningPathId,
                learningPathSectionId,
                contentId,
                action,
                duration,
                durationUse,
                durationDiff,
                durationMax,
                device
            )
        } else {
            mDataManager.callLearningPathScheduleArticleSlotStamp(
                learningPathId,
                learningPathSectionId,
                contentId,
                action,
                duration,
                durationUse,
                durationDiff,
                durationMax,
                device
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Result handling matches callContentSlotStamp: success passes the progress body to the
        // view, and the error range only hides loading.
        val mArticleProgress = responseProgress.subscribe({
            if (it.code() in ServiceResult.success) {
                mvpView?.onStampSuccess(it.body()!!)
            } else if (it.code() in ServiceResult.error) {
                mvpView?.hideLoading()
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(mArticleProgress)
    }

    /**
     * Re-fetches the article only to read its current progress. Unlike the other loaders, it
     * neither shows loading nor calls checkViewAttached, but it still hides loading on every
     * result.
     */
    fun callArticleProgress(contentId: Int) {
        val mCallArticleDetail = mDataManager.callArticleDetail(contentId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())

        val mArticleDetail = mCallArticleDetail.subscribe({
            mvpView?.hideLoading()
            if (it.code() in ServiceResult.success) {
                val mLearningMaterialDetail = it.body()!!
                // Both transaction and progress are force-unwrapped, so an article without a
                // transaction throws inside the success handler.
                mvpView?.onStampSuccess(mLearningMaterialDetail.transaction!!.progress!!)
            } else if (it.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(mArticleDetail)
    }

    /**
     * Enrolls the user in the content. callSuccess runs only when the enrollment needs no further
     * form.
     */
    fun callContentEnroll(contentId: Int, callSuccess: () -> Unit) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val mCallArticleEnroll = mDataManager.callArticleEnroll(contentId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val mArticleEnroll = mCallArticleEnroll.subscribe({
            mvpView?.hideDialogProgress()
            if (it.code() in ServiceResult.success) {
                val mTransaction = it.body()!!
                // Status 3 means a form must be filled first: the view opens the enroll form with
                // the form id, which must be present.
                if (mTransaction.status == 3) {
                    mvpView?.startEnrollFormActivityRequire(
                        contentId,
                        mTransaction.form!!.id
                    )
                } else {
                    callSuccess()
                }
            } else if (it.code() == 400) {
                mvpView?.showDialogEnrollClosed()
            } else if (it.code() in ServiceResult.error) {
                mvpView?.showRequestNotSuccess(it.code())
            }
        }, {
            mvpView?.hideDialogProgress()
            mvpView?.showError(it)
        })
        addDisposable(mArticleEnroll)
    }

    /**
     * Skipped entirely when no view is attached. Failures, error codes and exceptions are all
     * dropped silently; only a success code reaches callSuccess, with the force-unwrapped progress
     * body.
     */
    fun callCourseSlotStamp(
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>,
        callSuccess: (BaseProgress) -> Unit
    ) {
        if (isViewAttached()) {
            addDisposable(
                mDataManager.callCourseSlotStamp(
                    courseId,
                    slotId,
                    queryMap
                ).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({
                    if (it.code() in ServiceResult.success) {
                        callSuccess(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                    }
                }, {
                })
            )
        }
    }

    /**
     * Sends a course slot stamp inside a learning path. Only exceptions reach the view; response
     * codes of any kind produce no visible effect.
     */
    fun callLearningPathCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ) {
        if (isViewAttached()) {
            val response = if (learningPathType == 0) {
                mDataManager.callLearningPathSectionCourseSlotStamp(
                    learningPathId,
                    learningPathSectionId,
                    courseId,
                    slotId,
                    queryMap as HashMap<String, Any?>
                )
            } else {
                mDataManager.callLearningPathScheduleSectionCourseSlotStamp(
                    learningPathId,
                    learningPathSectionId,
                    courseId,
                    slotId,
                    queryMap
                )
            }.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )

            // Nothing is done with the response body or code here; only thrown errors are handled.
            val mCallLearningPathCourseSlotStamp = response.subscribe({
                if (it.code() in ServiceResult.success) {
                } else if (it.code() in ServiceResult.error) {
                }
            }, {
                mvpView?.showError(it)
            })
            addDisposable(mCallLearningPathCourseSlotStamp)
        }
    }

    /**
     * Loads the article inside an onboarding course section, then runs the same callArticleInfo
     * phase as the other loaders.
     */
    fun callOnboardArticleDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        val mContentDetail = mDataManager.callOnboardSectionCourseSlotArticleDetail(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            contentId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        mLearningMaterialDetail = it.body()!!
                        callArticleInfo(mLearningMaterialDetail)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(mContentDetail)
    }

    /**
     * Onboarding counterpart of callLearningPathCourseSlotStamp: it runs only with a view attached
     * and reports nothing but thrown errors.
     */
    fun callOnboardCourseSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ) {
        if (isViewAttached()) {
            addDisposable(
                mDataManager.callOnboardSectionCourseSlotStamp(
                    onboardId,
                    onboardSectionId,
                    courseId,
                    slotId,
                    queryMap
                ).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({
                    if (it.code() in ServiceResult.success) {
                    } else if (it.code() in ServiceResult.error) {
                    }
                }, {
                    mvpView?.showError(it)
                })
            )
        }
    }


    /**
     * Onboarding counterpart of callContentSlotStamp. It passes the onboarding and course ids
     * through to the stamp endpoint and leaves contentCode and current_page unsent.
     */
    fun callOnboardSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        current_page: Int
    ) {
        checkViewAttached()
        addDisposable(
            mDataManager.callOnboardArticleSlotStamp(
                onboardId,
                onboardSectionId,
                courseId,
                courseSectionId,
                contentId,
                action,
                duration,
                durationUse,
                durationDiff,
                durationMax,
                device
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // On success the progress body goes to the view; the error range only hides
                // loading, and any other code is ignored.
                if (it.code() in ServiceResult.success) {
                    mvpView?.onStampSuccess(it.body()!!)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.hideLoading()
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        )
    }

    companion object
}
