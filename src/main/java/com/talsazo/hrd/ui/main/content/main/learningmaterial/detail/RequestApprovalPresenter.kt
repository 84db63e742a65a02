/*
 * Runs the approval-screen network calls for UGC items of several kinds: audio, flashcard, video,
 * external video and document. Every method follows the same path: show loading, call
 * checkViewAttached, build an RxJava stream from mDataManager, run the request on the IO
 * scheduler, deliver the result on the Android main thread, hide loading, then branch on the
 * response's status code. Fetch and patch methods pass the response body to a caller-supplied
 * callSuccess lambda, while submit and cancel methods do nothing on success. Error codes go to
 * showRequestNotSuccess and stream failures go to showError. Each subscription is handed to
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * mvpView comes from BaseContract and is read null-safely everywhere, so each UI call is skipped
 * when it is null. Only checkViewAttached, whose behaviour lives in the base class, guards the
 * view explicitly.
 */
class RequestApprovalPresenter(val mDataManager: DataManager): BaseContract<RequestApprovalView>()  {


    /**
     * Loads one audio item by id and hands its UgcMainResponse to callSuccess on the main thread.
     * Unlike the submit, cancel and patch calls, this one sends no CSRF token.
     */
    fun callAudioId(audioId: Int, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        // showLoading runs before checkViewAttached. Because of the safe call, it has no effect if
        // the view is already null.
        mvpView?.showLoading()
        checkViewAttached()
        // subscribeOn keeps the request off the main thread, and observeOn moves both lambdas back
        // onto it so they can touch the view.
        val disposable = mDataManager.callAudioUGC(audioId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Hiding the loader comes first in both lambdas, so the spinner is cleared
                // whatever the status code turns out to be.
                mvpView?.hideLoading()
                // An HTTP failure status still arrives in this success lambda, so it is sorted by
                // code here rather than in the error lambda. A code found in neither
                // ServiceResult.success nor ServiceResult.error matches no branch. For such a code
                // the loader is hidden and nothing else happens.
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The body is force-unwrapped, so callSuccess only ever receives a
                        // non-null UgcMainResponse.
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        // Registering the subscription with the base class keeps it tracked alongside every other
        // call this presenter starts.
        addDisposable(disposable)
    }
    /**
     * Sends the edited audio fields in request for audioId. It reports the server's updated
     * UgcMainResponse through callSuccess.
     */
    fun callPatchAudioId(audioId: Int, request: UploadUgcPatchRequest, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        // The CSRF token is read from mDataManager at call time and passed as the first argument.
        // Every mutating request in this class does the same.
        val disposable = mDataManager.callPatchAudioUGC(mDataManager.getCSRFToken(), audioId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Submits the audio item for approval. Nothing is returned to the caller, so on success the
     * only visible change is the hidden loader.
     */
    fun callAudioContentRequest(audioId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callAudioContentRequest(mDataManager.getCSRFToken(), audioId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // The success branch is empty, so any follow-up such as refreshing the item has to
                // be started by the view itself.
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Withdraws the approval request for the audio item. Its code handling is the same as the
     * submit call.
     */
    fun callAudioCancelContentRequest(audioId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callAudioCancelContentRequest(mDataManager.getCSRFToken(), audioId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Fetches the card list of a flashcard set and hands the UgcMainResponse.FlashCardList body to
     * callSuccess. It is the only method here that checks a literal status code.
     */
    fun callCardList(flashCardId: Int, callSuccess: (callSuccess:UgcMainResponse.FlashCardList) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCardList(mDataManager.getCSRFToken(), flashCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    // when takes the first matching branch, so a 201 response lands here whether
                    // or not ServiceResult.success also contains 201. Both branches invoke
                    // callSuccess with the body, so the caller sees the same result either way.
                    201 -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Loads one flashcard item by id without a CSRF token, the same as callAudioId.
     */
    fun callFlashCardId(flashcardId: Int, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callFlashCardUGC(flashcardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Patches a flashcard with an UploadFlashcardImageRequest instead of the UploadUgcPatchRequest
     * used by the audio, video and document edits.
     */
    fun callPatchFlashCardId(flashcardId: Int, request: UploadFlashcardImageRequest, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callPatchFlashCardUGC(mDataManager.getCSRFToken(), flashcardId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Submits the flashcard for approval. Success is silent, as in the audio version.
     */
    fun callContentRequest(flashcardId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentRequest(mDataManager.getCSRFToken(), flashcardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Cancels a pending flashcard approval request using the CSRF token.
     */
    fun callCancelContentRequest(flashcardId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCancelContentRequest(mDataManager.getCSRFToken(), flashcardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Loads one video item by id without a CSRF token and passes the body to callSuccess.
     */
    fun callVideoId(videoId: Int, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callVideoUGC(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Sends an UploadUgcPatchRequest for the video and returns the updated UgcMainResponse.
     */
    fun callPatchVideoId(videoId: Int, request: UploadUgcPatchRequest, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callPatchVideoUGC(mDataManager.getCSRFToken(), videoId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Submits the video for approval. Only error codes and failures produce UI feedback.
     */
    fun callVideoContentRequest(videoId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callVideoContentRequest(mDataManager.getCSRFToken(), videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Withdraws the video's approval request. Its branches are the same as the submit call.
     */
    fun callVideoCancelContentRequest(videoId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callVideoCancelContentRequest(mDataManager.getCSRFToken(), videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Unlike the other fetches, this lookup takes a flashCardId and sends the CSRF token. Its body
     * goes to callSuccess.
     */
    fun callExternalVideo(flashCardId: Int, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callGetExternalVideoInfo(mDataManager.getCSRFToken(), flashCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Patches an external video by id with the same request type as audio and video.
     */
    fun callPatchExternalVideoId(videoId: Int, request: UploadUgcPatchRequest, callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callPatchExternalVideoUGC(mDataManager.getCSRFToken(), videoId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Submits the external video for approval. Its success branch is empty.
     */
    fun callExternalVideoSubmitContentRequest(videoId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callExternalVideoSubmitContentRequest(mDataManager.getCSRFToken(), videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Cancels the external video's approval request.
     */
    fun callExternalVideoCancelContentRequest(videoId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callExternalVideoCancelContentRequest(mDataManager.getCSRFToken(), videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * The parameter named audioId is passed as the id to requestMaterialDocumentPost. The returned
     * UgcMainResponse goes to callSuccess.
     */
    fun callPatchDocument(audioId: Int, request: UploadUgcPatchRequest , callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.requestMaterialDocumentPost(mDataManager.getCSRFToken(), audioId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Loads one document by documentId without a CSRF token, the same as the other plain fetches.
     */
    fun callDocumentUGC(documentId: Int , callSuccess: (callSuccess:UgcMainResponse) -> Unit){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callDocumentUGC(documentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        callSuccess.invoke(it.body()!!)
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Submits the document for approval. Success produces no callback.
     */
    fun callDocumentContentRequest(documentId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callDocumentContentRequest(mDataManager.getCSRFToken(), documentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * Withdraws the document's approval request. As with every method here, a null view turns all
     * UI updates into no-ops.
     */
    fun callDocumentCancelContentRequest(documentId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callDocumentCancelContentRequest(mDataManager.getCSRFToken(), documentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> { mvpView?.showRequestNotSuccess(it.code()) }
                }
            },{
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    fun callPatchArticle(){

    }

}
