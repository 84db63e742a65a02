/*
 * Presents a paged progress log for one item of content, with one entry point for each content
 * kind: activity, article, audio, class, course, document, learning path, live, onboard and video.
 * Each entry point shows the view's loading state and asks DataManager for the page given by
 * contentId and page_next. It runs that request on the RxJava IO scheduler and delivers the result
 * on the Android main thread. In both callbacks hideLoading runs before the outcome is routed, and
 * every success ends in setProgressLog, so the view gets one result type for all ten kinds. Each
 * subscription is passed to addDisposable from BaseContract, which also holds the mvpView
 * reference this class reads.
 */
package com.talsazo.hrd.ui.main.progresslog

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The DataManager is the only data source here; it supplies the ten request methods and is also
 * handed to the view by setViewColor.
 */
class ProgressLogDetailPresenter(val mDataManager: DataManager) : BaseContract<ProgressLogDetailView>() {
    /**
     * Only delegates to BaseContract; the view set there becomes the mvpView that every callback
     * below reads through a safe call, so with no view attached those calls do nothing.
     */
    override fun attachView(mvpView: ProgressLogDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Requests one page of an activity's log; contentId and page_next go to DataManager unchanged,
     * so any paging arithmetic happens in the caller.
     */
    fun callActivityProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        // Runs after showLoading; because showLoading uses a safe call, it is skipped silently
        // when no view is attached, whatever checkViewAttached then does.
        checkViewAttached()
        // subscribeOn moves the request onto the IO scheduler, and observeOn brings both callbacks
        // back to the main thread, where the view can be touched.
        val disposable = mDataManager
                .callActivityProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // The status code is matched against two Int groups from ServiceResult. A code
                    // in the success group sends the body to setProgressLog, and a code in the
                    // error group is passed itself to showRequestNotSuccess. A code in neither
                    // group reaches no branch, so the view gets only hideLoading.
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    // Failures that produce no status code arrive here instead, so showError
                    // receives the Throwable rather than a code.
                    mvpView?.showError(throwable)
                })
        // Without this call the Disposable would go out of scope here, and the presenter would
        // hold no handle to the running request.
        addDisposable(disposable)
    }

    /**
     * Same flow as the activity request, but it reads the article log instead.
     */
    fun callArticleProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callArticleProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // The branch is chosen by code alone; hideLoading has already run above, so
                    // the loading state closes before either branch.
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Audio variant; it fills the same setProgressLog, so the view cannot tell which of the ten
     * requests produced the page.
     */
    fun callAudioProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callAudioProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Class variant; nothing here stops two of these calls from overlapping, and each call shows
     * loading and adds its own disposable.
     */
    fun callClassProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callClassProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Course variant; the flow is the same, and only the DataManager method called differs.
     */
    fun callCourseProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callCourseProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Document variant; page_next is passed through as given, with no check for zero or negative
     * values.
     */
    fun callDocumentProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callDocumentProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Learning path variant; like the others it keeps no page state, so the caller must supply the
     * page number each time.
     */
    fun callLearningPathProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callLearningPathProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Live variant; the response is handled on the main thread, so setProgressLog runs there too.
     */
    fun callLiveProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callLiveProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Onboard variant, with the same loading, routing and disposal steps.
     */
    fun callOnboardProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callOnboardProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Video variant, the last of the ten request methods.
     */
    fun callVideoProgressLog(contentId: Int, page_next: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callVideoProgressLog(contentId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setProgressLog(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Forwards to the view without touching DataManager, and does nothing when no view is
     * attached.
     */
    fun setToolBar(){
        mvpView?.setToolBar()
    }

    /**
     * Passes the whole DataManager to the view, which decides what to read from it; nothing is
     * computed in the presenter.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
