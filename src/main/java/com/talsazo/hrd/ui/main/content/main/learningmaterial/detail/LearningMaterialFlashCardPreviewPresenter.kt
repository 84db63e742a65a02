/*
 * Loads flash card content, card lists and single card components from DataManager, posts and
 * reads quiz answers, and sends progress stamps, passing each parsed body to a callback the caller
 * supplies. Each request is built by DataManager, subscribed on the io scheduler and observed on
 * the Android main thread, so the callbacks and view calls run on the UI thread. The presenter's
 * shared state is the attached view, reached through mvpView, and the subscriptions passed to
 * addDisposable, so attachView must run before these calls for results to reach a view. Fetch
 * methods wrap the request in showLoading and hideLoading, while stamp methods never call
 * showLoading and report only throwables to the user.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging2.Logger

/**
 * Presenter for the flash card preview screen; mDataManager supplies every request, the CSRF token
 * and the object passed to setViewColor.
 */
class LearningMaterialFlashCardPreviewPresenter(val mDataManager: DataManager) :
    BaseContract<LearningMaterialFlashCardPreviewView>() {

    /**
     * Only delegates to BaseContract, which holds the view that every mvpView?. call below
     * reaches.
     */
    override fun attachView(mvpView: LearningMaterialFlashCardPreviewView) {
        super.attachView(mvpView)
    }

    /**
     * setToolBar, setAdapter and setViewColor forward straight to the view and do nothing when no
     * view is attached, since mvpView is read with ?.
     */
    fun setToolBar() {

        mvpView?.setToolBar()

    }


    fun setAdapter() {

        mvpView?.setAdapter()

    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Fetches one flash card by id. Status 201 is matched before ServiceResult.success, so it
     * reaches callSuccess whether or not that range includes it. Codes in ServiceResult.error go
     * to showRequestNotSuccess, and a code in neither range runs no branch, so only the loading
     * indicator is hidden. Network or parsing failures arrive in the second lambda, which logs the
     * error, hides loading and calls showError.
     */
    fun callFlashCard(flashCardId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        // showLoading runs before checkViewAttached and uses ?., so it is skipped silently when no
        // view is attached.
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callFlashCard(flashCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.hideLoading()
                // The when has no else, so a status code outside all three cases is ignored.
                when (response.code()) {

                    201 -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.success -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                Logger.d("response.oode" + e)
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Uses the same status handling as callFlashCard but requests the UGC variant of the flash
     * card for the same id.
     */
    fun callFlashCardUGC(flashCardId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callFlashCardUGC(flashCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.hideLoading()
                when (response.code()) {

                    201 -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.success -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                Logger.d("response.oode" + e)
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Fetches the list of cards inside a flash card. Unlike the two calls above, it passes
     * mDataManager.CSRFToken, read at call time, as the first argument.
     */
    fun callCardList(flashCardId: Int, callSuccess: (UgcMainResponse.FlashCardList) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callCardList(mDataManager.CSRFToken, flashCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.hideLoading()
                when (response.code()) {

                    201 -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.success -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                Logger.d("response.oode" + e)
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Loads one card (cardId) of a flash card. Status 201 has no branch of its own here, so it
     * reaches callSuccess only if ServiceResult.success contains it. The body is logged before it
     * is passed on.
     */
    fun callFlashCardComponent(
        flashCardId: Int,
        cardId: Int,
        callSuccess: (UgcMainResponse.FlashCardComponentResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mvpView?.showLoading()
        mDataManager.callFlashCardComponent(flashCardId, cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {

                    in ServiceResult.success -> {
                        // hideLoading was already called when the lambda started; this hides the
                        // same indicator again.
                        mvpView?.hideLoading()
                        Logger.d("--------------------color" + response.body()!!)
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
                Logger.d("--------------------color" + e)
            }).let { addDisposable(it) }
    }

    /**
     * Posts answerBody for one card with the current CSRF token and passes the returned component
     * response to callSuccess, with the same status handling as callFlashCardComponent.
     */
    fun callPostAnswer(
        flashCardId: Int,
        cardId: Int,
        answerBody: UgcMainResponse.QuizAnswerBody,
        callSuccess: (UgcMainResponse.FlashCardComponentResponse) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mvpView?.showLoading()
        mDataManager.callAnswerQuiz(mDataManager.CSRFToken, flashCardId, cardId, answerBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {

                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        Logger.d("--------------------color" + response.body()!!)
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
                Logger.d("--------------------color" + e)
            }).let { addDisposable(it) }
    }

    /**
     * Reads the stored answers for one card of a flash card and passes them to callSuccess as a
     * BaseResponseList.
     */
    fun callGetAnswer(
        flashCardId: Int,
        cardId: Int,
        callSuccess: (BaseResponseList) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        mvpView?.showLoading()
        mDataManager.callGetAnswerQuiz(flashCardId, cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {

                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        Logger.d("--------------------color" + response.body()!!)
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
                Logger.d("--------------------color" + e)
            }).let { addDisposable(it) }
    }

    /**
     * Sends a progress stamp for a course slot. No loading indicator is shown, and an error status
     * only hides one, so a stamp rejected by status stays silent; only a throwable reaches
     * showError.
     */
    fun callCourseFlashCardStamp(
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        current_page: Int,
        callSuccess: (BaseProgress) -> Unit
    ) {
        checkViewAttached()
        // The five arguments are passed to DataManager unchanged and in the same order.
        mDataManager.callCourseFlashCardStamp(courseId, slotId, action, device, current_page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {

                    in ServiceResult.success -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Sends a progress stamp for a course inside a learning path, choosing the endpoint by
     * learningPathType. For example, type 0 calls callLearningPathOnlineCourseFlashCardStamp,
     * while 1 or any other nonzero value calls callLearningPathCourseFlashCardStamp; both get the
     * same seven arguments.
     */
    fun callLearningPathCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        slotId: Int,
        learningMaterialId: Int,
        action: Int,
        device: String,
        current_page: Int,
        callSuccess: (BaseProgress) -> Unit
    ) {
        checkViewAttached()
        (if (learningPathType == 0) {
            // Both branches return the same observable type, so the parenthesised if expression
            // chains straight into subscribeOn.
            mDataManager.callLearningPathOnlineCourseFlashCardStamp(
                learningPathId,
                learningPathSectionId,
                courseId,
                slotId,
                action,
                device,
                current_page
            )
        } else {
            mDataManager.callLearningPathCourseFlashCardStamp(
                learningPathId,
                learningPathSectionId,
                courseId,
                slotId,
                action,
                device,
                current_page
            )
        }
                )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                when (response.code()) {

                    in ServiceResult.success -> {
                        // Only a success status delivers the BaseProgress body; the caller gets no
                        // callback for an error status or a throwable.
                        callSuccess(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Stamps progress for a learning material directly inside a learning path. Type 0 goes to the
     * online endpoint and any other value goes to the schedule endpoint, each with the same six
     * arguments. The outcome is handled the same way as in the other stamp methods.
     */
    fun callLearningPathFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        learningMaterialId: Int,
        action: Int,
        device: String,
        current_page: Int,
        callSuccess: (BaseProgress) -> Unit
    ) {
        checkViewAttached()
        (if (learningPathType == 0) {
            mDataManager.callLearningPathOnlineFlashCardStamp(
                learningPathId,
                learningPathSectionId,
                learningMaterialId,
                action,
                device,
                current_page
            )
        } else {
            mDataManager.callLearningPathScheduleFlashCardStamp(
                learningPathId,
                learningPathSectionId,
                learningMaterialId,
                action,
                device,
                current_page
            )
        })
                .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                when (response.code()) {

                    in ServiceResult.success -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }

    /**
     * Sends a progress stamp for standalone flash card content identified by contentId. The
     * outcome is reported like the other stamps: BaseProgress to callSuccess on success,
     * hideLoading on an error status, and hideLoading plus showError on a throwable.
     */
    fun callFlashCardStamp(
        contentCode: String,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        current_page: Int,
        callSuccess: (BaseProgress) -> Unit
    ) {

        // Runs before the request is created, so whatever checkViewAttached does about a missing
        // view happens before any network work starts.
        checkViewAttached()
        mDataManager.callFlashCardStamp(contentId, action, device, current_page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {

                    in ServiceResult.success -> {
                        callSuccess(response.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }).let { addDisposable(it) }
    }
}
