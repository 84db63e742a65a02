/*
 * Loads and submits reviews for one piece of content, choosing among the document, article, hosted
 * video, external video, flashcard and audio endpoints of DataManager from the content type
 * string. Both calls follow the same path: pick the request, run it on the IO scheduler, deliver
 * it on the main thread, and hide the progress UI. On a success code the result goes to the
 * caller's callback. On an error code or a throwable, the problem is reported to the view. Every
 * view call goes through the nullable mvpView, so a missing view turns those calls into no-ops.
 */
package com.talsazo.hrd.ui.main.content.minor.review

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class NewReviewPresenter @Inject constructor(val mDataManager: DataManager) :
    BaseContract<NewReviewView>() {

    /**
     * Fetches the review list for contentId. Any contentType other than the four literal keys, an
     * empty string included, falls through to the audio endpoint. On a success code the body goes
     * to callSuccess, so the caller rather than the view decides what to render.
     */
    fun callReview(contentId: Int, contentType: String, contentTypeVideo: Int, callSuccess: (BaseResponseList) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        // The when only yields the request for the chosen endpoint, so the scheduling and response
        // handling below are written once for all content types.
        val subscription = when (contentType) {
            "material.pdf" -> mDataManager.callDocumentReview(contentId)
            "material.article" -> mDataManager.callArticleReview(contentId)
            "video.video" ->
                // 1 selects the hosted video review endpoint, anything else the external one
                if (contentTypeVideo == 1) {
                    mDataManager.callVideoReview(contentId)
                } else {
                    mDataManager.callExternalVideoReview(contentId)
                }
            "flashcard.flashcard" -> mDataManager.callFlashCardReview(contentId)
            else -> mDataManager.callAudioReview(contentId)
        }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        mvpView?.hideLoading()
                        // A code in neither the ServiceResult success range nor the error range is
                        // ignored, leaving only the hidden loading indicator.
                        when (response.code()) {
                            in ServiceResult.success -> {
                                callSuccess.invoke(response.body()!!)
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    }, { error ->
                        mvpView?.hideLoading()
                        // Transport or parsing failures arrive here as a throwable instead of a
                        // code, and the loading indicator is hidden first in this branch as well.
                        mvpView?.showError(error)
                    })
        // The subscription is handed to BaseContract's addDisposable, the only reference this
        // method keeps to the running request.
        addDisposable(subscription)
    }

    /**
     * Creates or edits the caller's review using the same contentType routing as callReview, with
     * isEditPost choosing between the edit and post variant of each endpoint. Each request carries
     * the CSRF token read from DataManager at call time and a ReviewMessageRequest built from
     * score and message. For example, "video.video" with contentTypeVideo 2 and isEditPost true
     * goes to callExternalVideoReviewEditPost.
     */
    fun callReviewPost(
        contentId: Int,
        contentType: String,
        contentTypeVideo: Int,
        message: String,
        score: Int,
        isEditPost: Boolean,
        callSuccess: () -> Unit
    ) {
        // Uses the dialog progress instead of callReview's loading indicator, and both callbacks
        // below hide it again.
        mvpView?.showDialogProgress()
        checkViewAttached()
        val subscription = when (contentType) {
            "material.pdf" ->
                if (isEditPost) {
                    mDataManager.callDocumentReviewEditPost(
                        mDataManager.getCSRFToken(),
                        contentId,
                        ReviewMessageRequest(score, message)
                    )
                } else {
                    mDataManager.callDocumentReviewPost(
                        mDataManager.getCSRFToken(),
                        contentId, ReviewMessageRequest(score, message)
                    )
                }
            "material.article" ->
                if (isEditPost) {
                    mDataManager.callArticleReviewEditPost(
                        mDataManager.getCSRFToken(),
                        contentId,
                        ReviewMessageRequest(score, message)
                    )
                } else {
                    mDataManager.callArticleReviewPost(
                        mDataManager.getCSRFToken(),
                        contentId, ReviewMessageRequest(score, message)
                    )
                }
            "video.video" ->
                if (contentTypeVideo == 1) {
                    if (isEditPost) {
                        mDataManager.callVideoReviewEditPost(
                            mDataManager.getCSRFToken(),
                            contentId,
                            ReviewMessageRequest(score, message)
                        )
                    } else {
                        mDataManager.callVideoReviewPost(
                            mDataManager.getCSRFToken(),
                            contentId, ReviewMessageRequest(score, message)
                        )
                    }
                } else {
                    // Any contentTypeVideo other than 1 lands in the external video branch.
                    if (isEditPost) {
                        mDataManager.callExternalVideoReviewEditPost(
                            mDataManager.getCSRFToken(),
                            contentId,
                            ReviewMessageRequest(score, message)
                        )
                    } else {
                        mDataManager.callExternalVideoReviewPost(
                            mDataManager.getCSRFToken(),
                            contentId, ReviewMessageRequest(score, message)
                        )
                    }
                }
            "flashcard.flashcard" ->
                if (isEditPost) {
                    mDataManager.callFlashCardReviewEditPost(
                        mDataManager.getCSRFToken(),
                        contentId,
                        ReviewMessageRequest(score, message)
                    )
                } else {
                    mDataManager.callFlashCardReviewPost(
                        mDataManager.getCSRFToken(),
                        contentId, ReviewMessageRequest(score, message)
                    )
                }
            else ->
                if (isEditPost) {
                    // Unmatched content types, including an empty string, use the audio endpoints.
                    mDataManager.callAudioReviewEditPost(
                        mDataManager.getCSRFToken(),
                        contentId,
                        ReviewMessageRequest(score, message)
                    )
                } else {
                    mDataManager.callAudioReviewPost(
                        mDataManager.getCSRFToken(),
                        contentId,
                        ReviewMessageRequest(score, message)
                    )
                }
        }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        mvpView?.hideDialogProgress()
                        // Success passes nothing to callSuccess, and the response body is never
                        // read here.
                        when (response.code()) {
                            in ServiceResult.success -> {
                                callSuccess.invoke()
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    }, { error ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(error)
                    })
        addDisposable(subscription)
    }

    /**
     * Only forwards to BaseContract and adds no behaviour.
     */
    override fun attachView(mvpView: NewReviewView) {
        super.attachView(mvpView)
    }

    fun setViewColor() {
        // Hands the presenter's DataManager instance to the view's setViewColor.
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * This and setProgressDialog only forward to the view, and they do nothing while mvpView is
     * null.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

}
