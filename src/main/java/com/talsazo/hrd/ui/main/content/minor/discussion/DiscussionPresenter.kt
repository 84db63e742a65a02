/*
 * Runs the discussion threads for a course and for video or audio learning material: it lists
 * pages of comments and posts, edits, deletes, likes and loads replies. Every request method
 * follows the same path. It shows a progress indicator on the view, builds a Single from
 * DataManager (writes also pass the CSRF token), runs it on the io scheduler and delivers the
 * result on the Android main thread. It then branches on the HTTP status: a success code hands the
 * body to the caller's callback, and an error code shows that code on the view. A thrown failure
 * hides the indicator and shows the throwable, and each subscription is registered through
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging2.Logger
import org.json.JSONArray
import retrofit2.Response

/**
 * The view is reached only through the nullable mvpView, so every view call is skipped while no
 * view is attached; mDataManager supplies both the requests and the CSRF token.
 */
@ConfigPersistent
class DiscussionPresenter(val mDataManager: DataManager) : BaseContract<DiscussionView>() {

    /**
     * These three methods only forward to the attached view and do nothing when it is absent.
     */
    fun setToolBar(){
        mvpView?.setToolBar()
    }

    fun setProgressDialog(){
        mvpView?.setProgressDialog()
    }

    fun setBottomSheetDialog(){
        mvpView?.setBottomSheetDialog()
    }

    /**
     * Adds nothing beyond the base attach; it only delegates.
     */
    override fun attachView(mvpView: DiscussionView) {
        super.attachView(mvpView)

    }

    /**
     * Posts a comment on a course; the callback gets the created Discussion parsed from the
     * response body.
     */
    fun callCoursePost(courseId : Int, discussionRequest: DiscussionRequest, callSuccess : (Discussion) -> Unit){
        // The show runs before checkViewAttached, so with no view it is silently skipped by the
        // safe call and only then does the check run.
        mvpView?.showDialogProgress()
        checkViewAttached()
        // Subscribing on io keeps the network call off the UI thread, and observing on the main
        // thread lets the lambdas below touch the view directly.
        val single = mDataManager.callCourseDiscussionPost(mDataManager.getCSRFToken(), courseId, discussionRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({response ->
            when (response.code()) {
                in ServiceResult.success -> {
                    // The dialog is hidden here only for comment_type 2; for any other type it is
                    // still showing when callSuccess runs.
                    if(discussionRequest.comment_type == 2){
                        mvpView?.hideDialogProgress()
                    }
                    // The !! throws if a success response has an empty body, so the callback never
                    // receives null.
                    callSuccess(response.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideDialogProgress()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, {e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        // Registers the subscription with the base contract so it is tracked alongside the
        // presenter's other requests.
        addDisposable(disposable)
    }

    /***************************************************************************************************
     *****************************Section for Course Discussion Service*******************************
     ***************************************************************************************************/
    fun callCourseDiscussionList(courseId: Int, page_next: Int, ordering: String,isShowProgressLoading : Boolean,idScroll : Int,callSuccess: (BaseResponseList) -> Unit){
        // The same flag picks the indicator to show here and the one to hide later: true uses the
        // dialog, false uses the inline loading view.
        if (isShowProgressLoading){
            mvpView?.showDialogProgress()
        }else{
            mvpView?.showLoading()
        }
        checkViewAttached()
        // A read request, so unlike the write calls no CSRF token is passed.
        val single = mDataManager.callCourseDiscussion(courseId,page_next,ordering).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({response ->
            when (response.code()){
                in ServiceResult.success -> {
                    // On success the indicator is hidden only when idScroll is 0. For example,
                    // idScroll 3 leaves it visible when callSuccess runs, while the error and
                    // failure paths always hide it.
                    if(idScroll == 0){
                        if (isShowProgressLoading) mvpView?.hideDialogProgress()else mvpView?.hideLoading()
                    }
                    callSuccess(response.body()!!)
                }
                in ServiceResult.error -> {
                    if (isShowProgressLoading) mvpView?.hideDialogProgress()else mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        },{ e ->
            if (isShowProgressLoading) mvpView?.hideDialogProgress()else mvpView?.hideLoading()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Edits a course comment with the given key/value body and returns the updated Discussion.
     */
    fun callCourseEditPost(courseId: Int, discussionId: Int, body: HashMap<String, String>,callSuccess: (Discussion) -> Unit){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val single = mDataManager.callCourseDiscussionEditPost(mDataManager.getCSRFToken(),courseId,discussionId,body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({response ->
            mvpView?.hideDialogProgress()
            // The dialog is already hidden before the status is checked, so the hide in the error
            // branch is a repeat call.
            when (response.code()) {
                in ServiceResult.success -> {
                    // Logs at error level with a fixed message.
                    Logger.e("edited!")
                    callSuccess(response.body()!!)
                }
                in ServiceResult.error ->{
                    mvpView?.hideDialogProgress()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Deletes a course comment. On success this method does not hide the dialog and gives the
     * callback no data.
     */
    fun callCourseDeletePost(courseId: Int,discussionId: Int,callSuccess: () -> Unit){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val single = mDataManager.callCourseDiscussionDeletePost(mDataManager.getCSRFToken(),courseId,discussionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({response ->
           when (response.code()) {
               in ServiceResult.success -> {
                   Logger.e("deleted!")
                   callSuccess()
               }
               in ServiceResult.error ->{
                   mvpView?.hideDialogProgress()
                   mvpView?.showRequestNotSuccess(response.code())
               }
           }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Toggles or records a reaction on a course comment; the callback gets only count_likes from
     * the response body.
     */
    fun callCourseReaction(courseId: Int,discussionId: Int,callSuccess: (Int) -> Unit){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val single = mDataManager.callCourseDiscussionReaction(mDataManager.getCSRFToken(),courseId,discussionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({response ->
           when (response.code()) {
               in ServiceResult.success -> {
                   mvpView?.hideDialogProgress()
                   callSuccess(response.body()!!.count_likes)
               }
               in ServiceResult.error -> {
                   mvpView?.hideDialogProgress()
                   mvpView?.showRequestNotSuccess(response.code())
               }
           }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Loads all replies to one course comment as a list of Discussion objects.
     */
    fun callCourseReplyList(courseId: Int,discussionId: Int,callSuccess: (ArrayList<Discussion>) -> Unit){
        mvpView?.showDialogProgress()
        checkViewAttached()
        val single = mDataManager.callCourseDiscussionReplyList(courseId,discussionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({response ->
            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideDialogProgress()
                    // A fresh list is built per response, so the callback owns it and earlier
                    // results are not mixed in.
                    val list = ArrayList<Discussion>()
                    // Re-serialize the raw result list and parse it as discussions
                    val results = response.body()!!.results
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise drop, so Gson builds Discussion objects rather than maps.
                    val type = object : TypeToken<Collection<Discussion>>() {}.type
                    // The results are encoded back to a JSON array string; two entries become
                    // "[{...},{...}]" and no entries become "[]".
                    val json = JSONArray(results).toString()
                    // Parsing "[]" gives an empty collection, so an empty reply list reaches the
                    // callback as an empty ArrayList.
                    val items: Collection<Discussion> = Gson().fromJson(json, type)
                    list.addAll(items)
                    callSuccess(list)
                }
                in ServiceResult.error -> {
                    mvpView?.hideDialogProgress()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        },{ e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /***************************************************************************************************
     *********************************Section for Discussion Learning Material***************************
     ***************************************************************************************************/
    fun callLearningMaterialDiscussionList(contentType :String,contentId: Int,page_next: Int,ordering: String,isShowProgressLoading : Boolean, callSuccess: (BaseResponseList) -> Unit){
        // Unlike the course list, this method has no idScroll, and the indicator is hidden on
        // every outcome.
        if(isShowProgressLoading) mvpView?.showDialogProgress()else mvpView?.showLoading()
        // Only the exact string "video.video" selects the video endpoint; any other contentType,
        // whatever its value, goes to the audio endpoint.
        val single = if(contentType == "video.video"){
            mDataManager.callVideoDiscussion(contentId,page_next,ordering)
        }else{
            mDataManager.callAudioDiscussion(contentId,page_next,ordering)
        }
        // The Single is only built here and runs at subscribe below, so this check still comes
        // before any network work starts.
        checkViewAttached()
        val disposable = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
            when (isShowProgressLoading){
                true ->{
                    mvpView?.hideDialogProgress()
                }
                false ->{
                    mvpView?.hideLoading()
                }
            }
            when (response.code()) {
                in ServiceResult.success -> {
                    callSuccess(response.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        },{e ->
            when (isShowProgressLoading){
                true -> {
                    mvpView?.hideDialogProgress()
                }
                false ->{
                    mvpView?.hideLoading()
                }
            }
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Posts on video or audio material; the contentType choice matches the list method above.
     */
    fun callLearningMaterialPost(contentType: String, contentId : Int, discussionRequest: DiscussionRequest, callSuccess: (Discussion) -> Unit){
        mvpView?.showDialogProgress()
        val single = when(contentType == "video.video"){
            true ->{
                mDataManager.callVideoDiscussionPost(mDataManager.getCSRFToken(), contentId, discussionRequest)
            }
            false ->{
                mDataManager.callAudioDiscussionPost(mDataManager.getCSRFToken(), contentId, discussionRequest)
            }
        }
        checkViewAttached()
        val disposable = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
            when (response.code()) {
                in ServiceResult.success -> {
                    // As with course posts, the dialog is hidden on success only for comment_type
                    // 2.
                    if(discussionRequest.comment_type == 2){
                        mvpView?.hideDialogProgress()
                    }
                    callSuccess(response.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideDialogProgress()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Edits a comment on video or audio material, choosing the endpoint by the same exact
     * "video.video" match.
     */
    fun callLearningMaterialEditPost(contentType: String, contentId: Int, discussionId: Int, body: HashMap<String,String>,callSuccess: (Discussion) -> Unit){
        mvpView?.showDialogProgress()
        val single = when (contentType == "video.video"){
            true->{
                mDataManager.callVideoDiscussionEditPost(mDataManager.getCSRFToken(),contentId,discussionId,body)
            }
            false->{
                mDataManager.callAudioDiscussionEditPost(mDataManager.getCSRFToken(), contentId, discussionId, body)
            }
        }
        checkViewAttached()
        val disposable = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
            mvpView?.hideDialogProgress()
            when (response.code()) {
                in ServiceResult.success -> {
                    Logger.e("edited!")
                    callSuccess(response.body()!!)
                }
                in ServiceResult.error ->{
                    mvpView?.hideDialogProgress()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Deletes a comment on video or audio material; on success the dialog is left for the caller
     * and the callback takes no arguments.
     */
    fun callLearningMaterialDeletePost(contentType: String, contentId: Int, discussionId: Int, callSuccess: () -> Unit){
        mvpView?.showDialogProgress()
        val single = when (contentType == "video.video"){
            true ->{
                mDataManager.callVideoDiscussionDeletePost(mDataManager.getCSRFToken(),contentId ,discussionId)
            }
            false ->{
               mDataManager.callAudioDiscussionDeletePost(mDataManager.getCSRFToken(),contentId,discussionId)
            }
        }
        checkViewAttached()
        val disposable = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
           when (response.code()) {
               in ServiceResult.success -> {
                   // Logs at error level with a fixed message, even though this is the success
                   // path.
                   Logger.e("deleted!")
                   callSuccess()
               }
               in ServiceResult.error -> {
                   mvpView?.hideDialogProgress()
                   mvpView?.showRequestNotSuccess(response.code())
               }
           }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Reacts to a comment on video or audio material and passes only count_likes from the body to
     * the callback.
     */
    fun callLearningMaterialReaction(contentType : String,contentId : Int, discussionId: Int, callSuccess: (Int) -> Unit){
        mvpView?.showDialogProgress()
        val single = when (contentType == "video.video"){
            true ->{
                mDataManager.callVideoDiscussionReaction(mDataManager.getCSRFToken(),contentId,discussionId)
            }
            false ->{
                mDataManager.callAudioDiscussionReaction(mDataManager.getCSRFToken(),contentId,discussionId)
            }
        }
        checkViewAttached()
        val disposable = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
           when (response.code()) {
               in ServiceResult.success -> {
                   mvpView?.hideDialogProgress()
                   callSuccess(response.body()!!.count_likes)
               }
               in ServiceResult.error -> {
                   mvpView?.hideDialogProgress()
                   mvpView?.showRequestNotSuccess(response.code())
               }
           }
        },{e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Loads replies for a comment on video or audio material and converts them the same way as
     * callCourseReplyList.
     */
    fun callLearningMaterialReplyList(contentType: String,contentId: Int, discussionId: Int, callSuccess: (ArrayList<Discussion>) -> Unit){
        mvpView?.showDialogProgress()
        val single = when (contentType == "video.video"){
            true ->{
                mDataManager.callVideoDiscussionReplyList(contentId,discussionId)
            }
            false ->{
                mDataManager.callAudioDiscussionReplyList(contentId,discussionId)
            }
        }
        checkViewAttached()
        val disposable = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({response ->
           when (response.code()) {
               in ServiceResult.success -> {
                   mvpView?.hideDialogProgress()
                   val list= ArrayList<Discussion>()
                   // Re-serialize the raw result list and parse it as discussions
                   val results = response.body()!!.results
                   // The TypeToken keeps the Discussion element type through erasure so Gson can
                   // build typed objects from the re-encoded array.
                   val type = object : TypeToken<Collection<Discussion>>() {}.type
                   // The results are encoded to a JSON array string so Gson can parse them; an
                   // empty list becomes "[]" and then an empty ArrayList.
                   val json = JSONArray(results).toString()
                   val items: Collection<Discussion> = Gson().fromJson(json, type)
                   list.addAll(items)
                   callSuccess(list)
               }
               in ServiceResult.error -> {
                   mvpView?.hideDialogProgress()
                   mvpView?.showRequestNotSuccess(response.code())
               }
           }
        },{ e ->
            mvpView?.hideDialogProgress()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }
}
