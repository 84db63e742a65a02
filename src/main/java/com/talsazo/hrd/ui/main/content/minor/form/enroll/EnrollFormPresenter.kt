/*
 * Runs an enrollment form screen. For each kind of content it loads the form's questions, submits
 * the user's answers and then polls a status endpoint until the server finishes, before it moves
 * on. Most kinds follow the same chain: a ...List call fills the view through setFormList, then a
 * ...Submit call opens a progress dialog, posts the answers and on success starts the matching
 * ...Status poll. The poll repeats every 2500 ms while the server answers 202 and acts once, after
 * a short delay, when it answers 200. Requests run on the io scheduler and their results arrive on
 * the Android main thread, except tasks given to scheduleOnce, which run on a Timer thread. The
 * only state shared between calls is the attached view, mDataManager and the disposables handed to
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import android.widget.Button

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The presenter is built around one DataManager, which supplies every request, the CSRF token for
 * submits and the argument to setViewColor.
 */
@ConfigPersistent
class EnrollFormPresenter(val mDataManager: DataManager)  : BaseContract<EnrollFormView>(){

    /**
     * Adds nothing to the base attach. Every call method below reads mvpView and calls
     * checkViewAttached, so the view is attached before any of them is used.
     */
    override fun attachView(mvpView: EnrollFormView) {
        super.attachView(mvpView)
    }

    /**
     * Runs task once, delay milliseconds from now, on a new java.util.Timer. The task runs on that
     * timer's own background thread, not on the Android main thread. Each call creates its own
     * Timer and thread. For example, scheduleOnce(t, 1000) starts one thread, runs t about a
     * second later, and then that thread is released.
     */
    private fun scheduleOnce(task: TimerTask, delay: Long) {
        val timer = Timer()
        // The anonymous wrapper is what the timer runs. It delegates to task and then shuts the
        // timer down, so callers never have to hold the Timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    task.run()
                } finally {
                    // Cancelling in finally stops the timer after this single run, even when
                    // task.run() throws. Without it, the timer thread would keep waiting for
                    // further tasks that never come.
                    timer.cancel()
                }
            }
        }, delay)
    }

    /**
     * Enrolls the user in activityId and opens the activity detail screen. It is called directly
     * or from callFormActivityStatus once the form has been processed. It uses the loading
     * indicator, not the progress dialog, and both callbacks hide that indicator first, whatever
     * the outcome.
     */
    fun callActivityEnroll(activityId: Int) {
        // The safe call skips showLoading when no view is attached. This happens before
        // checkViewAttached runs.
        mvpView?.showLoading()
        checkViewAttached()
        // Subscribing on io keeps the request off the main thread, and observing on the main
        // thread lets the callbacks touch the view. The Disposable goes to addDisposable, so the
        // base contract holds it together with the others.
        addDisposable(mDataManager.callActivityEnroll(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    // The branches are checked in order: success codes, then 423, then the error
                    // set. A 423 response that is not a success code takes the second branch and
                    // opens the detail screen just as success does. A code in none of the three
                    // hides the loading indicator and does nothing else.
                    if(response.code() in ServiceResult.success) {
                        mvpView?.startActivityDetailActivity()
                    } else if (response.code() == 423) {
                        mvpView?.startActivityDetailActivity()
                    } else if (response.code() in ServiceResult.error) {
                        // The raw HTTP code is passed on, so the view decides what message fits
                        // it.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    // Throwables from the stream arrive here instead of at the code checks. The
                    // loading indicator was already hidden in the line above, so the screen is not
                    // left spinning.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Polls whether the submitted activity form has been processed. It never opens a dialog
     * itself; it relies on the one callFormActivitySubmit left open. Trace: answers of 202, 202,
     * then 200 give requests at about 0 s, 2.5 s and 5 s. The dialog closes and enrollment starts
     * about one second after the third answer, plus network time.
     */
    fun callFormActivityStatus(formId: Int, activityId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormActivityStatus(formId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        // The when checks 202 and 200 before the error set, and the first matching
                        // branch wins. A code matched by no branch causes no view call at all.
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            // A retry is a fresh call of this method, so it makes a new request
                            // and registers a new disposable. formId and activityId pass through
                            // unchanged. The map runs the call as a side effect after observeOn
                            // has moved to the main thread. The empty subscribe() is what starts
                            // the timer.
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        callFormActivityStatus(formId, activityId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // On 200 it waits one second. It then closes the submit dialog before
                            // callActivityEnroll, so the enroll call's own loading indicator takes
                            // over instead of both showing at once.
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        mvpView?.hideDialogProgress()
                                        callActivityEnroll(activityId)
                                    }
                                    .subscribe()
                        }
                        in ServiceResult.error -> {
                            // A terminal error code closes the dialog that the submit opened, then
                            // shows the code.
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A stream failure ends the polling chain. No further retry is scheduled, and
                    // the dialog is closed.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Opens the progress dialog, posts formAnswer for this activity form, and on a success code
     * hands over to callFormActivityStatus with the same ids. The dialog is left open on that
     * path, so it stays up across every poll until the status chain closes it.
     */
    fun callFormActivitySubmit(formId: Int, activityId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // getCSRFToken() is read once, when this method runs, and goes out with the request as its
        // first argument.
        addDisposable(mDataManager.callFormActivitySubmit(mDataManager.getCSRFToken(), formId, activityId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                   if(response.code() in ServiceResult.success) {
                       callFormActivityStatus(formId, activityId)
                   } else if (response.code() in ServiceResult.error) {
                       // Only an error-set code closes the dialog here. A code outside both sets
                       // leaves the dialog open and starts no poll.
                       mvpView?.hideDialogProgress()
                       mvpView?.showRequestNotSuccess(response.code())
                   }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // Failures before any response close the dialog and report the throwable.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the article form's questions for contentId and gives the response body to the view
     * through setFormList. Like the other list calls, it uses the loading indicator rather than
     * the progress dialog.
     */
    fun callFormArticleList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormArticleList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                   mvpView?.hideLoading()
                   if(response.code() in ServiceResult.success) {
                       // body()!! throws when the body is null. The RxJava 2 lambda subscriber
                       // sends a throw inside the success callback to the error callback, so the
                       // view gets showError instead of a list.
                       mvpView?.setFormList(response.body()!!)
                   } else if (response.code() in ServiceResult.error) {
                       mvpView?.showRequestNotSuccess(response.code())
                   }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Polls the article form status after a submit. It retries every 2500 ms on 202, as the
     * activity poll does. On 200, though, it neither closes the dialog nor uses Observable.timer;
     * the follow-up is left entirely to FormArticleStatusTask.
     */
    fun callFormArticleStatus(formId: Int, contentId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormArticleStatus(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // The retry keeps the same formId and contentId and
                                        // registers another disposable through the new call.
                                        callFormArticleStatus(formId, contentId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The task is given this presenter and runs through scheduleOnce, so
                            // it executes one second later on that Timer's thread, not on the main
                            // thread.
                            scheduleOnce(FormArticleStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            // Errors end polling here. The dialog opened by callFormArticleSubmit
                            // is closed before the code is shown.
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A failed status request is not retried. It closes the dialog and reports the
                    // error.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Submits the article form answers with the CSRF token, then starts callFormArticleStatus with
     * the same ids. The dialog opened here is closed later by the status chain or by an error
     * below.
     */
    fun callFormArticleSubmit(formId: Int, contentId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormArticleSubmit(mDataManager.getCSRFToken(), formId, contentId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // Success does not close the dialog, because polling continues under it.
                        callFormArticleStatus(formId, contentId)
                    } else if (response.code() in ServiceResult.error) {
                        // An error code on submit closes the dialog immediately, and no poll is
                        // started.
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the audio form's questions for contentId and passes the body to setFormList. The
     * loading indicator is hidden in both callbacks.
     */
    fun callFormAudioList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormAudioList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body makes !! throw, and the error callback then reports it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Audio status poll. It retries on 202 every 2500 ms with unchanged ids, and on 200 schedules
     * FormAudioStatusTask to run once after one second. Error codes and failures close the submit
     * dialog.
     */
    fun callFormAudioStatus(formId: Int, contentId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormAudioStatus(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // Each retry is a new request with its own disposable.
                                        // Nothing stops the loop except a 200, an error code, a
                                        // failure or an unmatched code.
                                        callFormAudioStatus(formId, contentId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The follow-up runs on the Timer's thread one second later, with this
                            // presenter as its argument.
                            scheduleOnce(FormAudioStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // The terminal error path closes the dialog first, so the screen is
                            // usable again when the code is shown.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A failure of the poll request itself closes the dialog and stops polling.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Opens the dialog, posts the audio form answers with the CSRF token, and on success hands
     * over to callFormAudioStatus with the same formId and contentId.
     */
    fun callFormAudioSubmit(formId: Int, contentId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormAudioSubmit(mDataManager.getCSRFToken(), formId, contentId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The dialog stays open, and the audio status poll is responsible for it
                        // from here.
                        callFormAudioStatus(formId, contentId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // An error code from the submit is shown after the dialog closes.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the classes form's questions, keyed by classesId rather than a content id, and hands
     * the body to setFormList.
     */
    fun callFormClassesList(formId: Int, classesId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormClassesList(formId, classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // With a null body, !! throws and the error callback reports it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Classes status poll. It repeats on 202 after 2500 ms and on 200 hands off to
     * FormClassesStatusTask after one second. The dialog is closed only on the error paths in this
     * method.
     */
    fun callFormClassesStatus(formId: Int, classesId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormClassesStatus(formId, classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // Re-polls with the same formId and classesId through a
                                        // fresh call and a fresh disposable.
                                        callFormClassesStatus(formId, classesId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The task is built with this presenter and runs once on
                            // scheduleOnce's Timer thread.
                            scheduleOnce(FormClassesStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // Shows the terminal error code after closing the submit dialog.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A stream failure ends the classes poll and closes the dialog.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Posts the classes form answers with the CSRF token under an open dialog, and on success
     * continues with callFormClassesStatus.
     */
    fun callFormClassesSubmit(formId: Int, classesId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormClassesSubmit(mDataManager.getCSRFToken(), formId, classesId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The same ids flow into the poll, and the dialog is left open for it.
                        callFormClassesStatus(formId, classesId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // A submit rejected with an error code closes the dialog and starts no
                        // poll.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the course form's questions for courseId and passes the body to setFormList. The
     * loading indicator is shown first and hidden in either callback.
     */
    fun callFormCourseList(formId: Int, courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormCourseList(formId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body triggers the !! throw, which reaches the error callback.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Course status poll. 202 leads to another check 2500 ms later, and 200 leads to
     * FormCourseStatusTask one second later. Error codes and failures close the dialog opened by
     * callFormCourseSubmit.
     */
    fun callFormCourseStatus(formId: Int, courseId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormCourseStatus(formId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // The retry calls this method again with the same formId
                                        // and courseId.
                                        callFormCourseStatus(formId, courseId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The answers are in: the course opens again, enrolled.
                            scheduleOnce(FormCourseStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // Reports the error code once the dialog is gone.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A poll failure is final; the dialog is closed and the throwable is shown.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Submits the course form answers with the CSRF token and, on a success code, starts
     * callFormCourseStatus with formId and courseId unchanged.
     */
    fun callFormCourseSubmit(formId: Int, courseId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormCourseSubmit(mDataManager.getCSRFToken(), formId, courseId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The dialog opened above stays visible during course status polling.
                        callFormCourseStatus(formId, courseId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // An error code on submit closes the dialog and shows the code.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the document form's questions for contentId and hands the body to setFormList, with
     * the loading indicator around the request.
     */
    fun callFormDocumentList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormDocumentList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body makes !! throw, and the error callback shows it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Document status poll. It re-checks every 2500 ms while the server answers 202, and on 200
     * schedules FormDocumentStatusTask once after one second. Error codes and failures close the
     * dialog.
     */
    fun callFormDocumentStatus(formId: Int, contentId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormDocumentStatus(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // A repeat request with unchanged ids, registered as its
                                        // own disposable.
                                        callFormDocumentStatus(formId, contentId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // Runs one second later on a Timer thread, with this presenter as the
                            // task's argument.
                            scheduleOnce(FormDocumentStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // Closes the document submit dialog before showing the code.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A request failure stops document polling and closes the dialog.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Opens the dialog, posts the document form answers with the CSRF token, and on success starts
     * callFormDocumentStatus.
     */
    fun callFormDocumentSubmit(formId: Int, contentId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormDocumentSubmit(mDataManager.getCSRFToken(), formId, contentId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // Leaves the dialog open for the document poll that follows.
                        callFormDocumentStatus(formId, contentId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // An error code closes the dialog here, because no poll will run.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the external training form's questions for contentId and passes the body to
     * setFormList.
     */
    fun callFormExternalTrainingList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormExternalTrainingList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body throws at !!, and the error callback reports it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * External training status poll, keyed by externalId. Like the activity poll, its 200 branch
     * uses Observable.timer instead of a scheduled task: after one second it closes the dialog and
     * calls startExternalTraining on the main thread.
     */
    fun callFormExternalTrainingStatus(formId: Int, externalId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormExternalTrainingStatus(formId, externalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // Re-polls with the same formId and externalId every 2500
                                        // ms while the answer stays 202.
                                        callFormExternalTrainingStatus(formId, externalId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // The dialog is closed before the view moves on, so it
                                        // does not stay over the next screen.
                                        mvpView?.hideDialogProgress()
                                        mvpView?.startExternalTraining()
                                    }
                                    .subscribe()
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // A terminal error code closes the dialog and is shown as is.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A failure of the status request ends polling and closes the dialog.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Unlike the other submits, the request is built from formId, externalId and formAnswer only,
     * with no getCSRFToken() argument. On success it starts callFormExternalTrainingStatus.
     */
    fun callFormExternalTrainingSubmit(formId: Int, externalId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormExternalTrainingSubmit(formId, externalId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The dialog stays open, and the training status poll closes it on 200 or
                        // on error.
                        callFormExternalTrainingStatus(formId, externalId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // Error codes close the dialog, and no poll is started.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the external video form's questions for contentId and hands the body to setFormList.
     */
    fun callFormExternalVideoList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormExternalVideoList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // If the body is null, !! throws and the error callback shows it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * External video status poll. 202 schedules another check after 2500 ms, and 200 hands off to
     * FormExternalVideoStatusTask after one second on a Timer thread.
     */
    fun callFormExternalVideoStatus(formId: Int, contentId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormExternalVideoStatus(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // Retries with unchanged ids through a new call of this
                                        // method.
                                        callFormExternalVideoStatus(formId, contentId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // This presenter is passed to the task, which runs once through
                            // scheduleOnce.
                            scheduleOnce(FormExternalVideoStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // Closes the dialog from the submit, then shows the error code.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A failed status request is final and closes the dialog.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Posts the external video form answers with the CSRF token under an open dialog, and on
     * success polls callFormExternalVideoStatus.
     */
    fun callFormExternalVideoSubmit(formId: Int, contentId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormExternalVideoSubmit(mDataManager.getCSRFToken(), formId, contentId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The dialog remains up while the external video status is polled.
                        callFormExternalVideoStatus(formId, contentId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // An error code from the submit closes the dialog immediately.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the flash card form's questions for contentId and passes the body to setFormList.
     */
    fun callFormFlashCardList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormFlashCardList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body makes !! throw, and the throw is routed to showError.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Flash card status poll. It checks again every 2500 ms on 202, and on 200 schedules
     * FormFlashCardStatusTask to run once a second later.
     */
    fun callFormFlashCardStatus(formId: Int, contentId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormFlashCardStatus(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // A repeat check with the same formId and contentId and
                                        // its own disposable.
                                        callFormFlashCardStatus(formId, contentId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The task runs on the Timer's thread, not on the main thread.
                            scheduleOnce(FormFlashCardStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // The error path closes the submit dialog before showing the code.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A stream failure ends flash card polling and closes the dialog.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Submits the flash card form answers with the CSRF token, and on success starts
     * callFormFlashCardStatus with the same ids.
     */
    fun callFormFlashCardSubmit(formId: Int, contentId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormFlashCardSubmit(mDataManager.getCSRFToken(), formId, contentId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The dialog is kept open during the poll.
                        callFormFlashCardStatus(formId, contentId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // Error codes close the dialog without starting a poll.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the activity form's questions through mDataManager.callFormActivityList and passes the
     * body to setFormList. The answers are later posted through callFormActivitySubmit.
     */
    fun callFormLActivityList(formId: Int, activityId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormActivityList(formId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body makes !! throw, and the error callback reports it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the learning path form's questions for learningPathId and hands the body to
     * setFormList.
     */
    fun callFormLearningPathList(formId: Int, learningPathId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormLearningPathList(formId, learningPathId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body fails at !!, and the error reaches showError.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Posts the learning path form answers through callPathwayFormSubmit with the CSRF token, then
     * polls with callFormPathway. learningPathType is not part of the submit request; it is only
     * handed on to the poll.
     */
    fun callFormLearningPathSubmit(formId: Int, learningPathId: Int, learningPathType: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callPathwayFormSubmit(mDataManager.getCSRFToken(), formId, learningPathId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // On a success code polling begins, and the dialog opened above stays up.
                        callFormPathway(formId, learningPathId, learningPathType)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // An error code closes the dialog, and no poll is started.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Learning path status poll using callLearningPathFormStatus. The request takes only formId
     * and learningPathId, and learningPathType rides along unchanged through every retry. On 200
     * it schedules FormPathwayStatusTask after one second.
     */
    fun callFormPathway(formId: Int, learningPathId: Int, learningPathType: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathFormStatus(formId, learningPathId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // Each retry passes all three arguments again, so
                                        // learningPathType survives any number of 202 answers.
                                        callFormPathway(formId, learningPathId, learningPathType)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The task is built with this presenter and runs once on
                            // scheduleOnce's Timer thread.
                            scheduleOnce(FormPathwayStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // Closes the dialog from the learning path submit, then shows the
                            // code.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A request failure ends polling and closes the dialog.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Loads the video form's questions for contentId and passes the body to setFormList, with the
     * loading indicator shown during the request.
     */
    fun callFormVideoList(formId: Int, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callFormVideoList(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    mvpView?.hideLoading()
                    if(response.code() in ServiceResult.success) {
                        // A null body throws at !!, and the error callback shows it.
                        mvpView?.setFormList(response.body()!!)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Video status poll. It re-checks every 2500 ms on 202, and on 200 schedules
     * FormVideoStatusTask to run once a second later.
     */
    fun callFormVideoStatus(formId: Int, contentId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callFormVideoStatus(formId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    when (response.code()) {
                        HttpURLConnection.HTTP_ACCEPTED -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // The retry reuses formId and contentId and adds a new
                                        // disposable.
                                        callFormVideoStatus(formId, contentId)
                                    }
                                    .subscribe()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            // The follow-up task runs on a Timer thread with this presenter as its
                            // argument.
                            scheduleOnce(FormVideoStatusTask(this@EnrollFormPresenter), 1000)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            // The terminal error path closes the dialog and shows the code.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    // A failed poll request closes the dialog and is not retried.
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * Opens the dialog, posts the video form answers with the CSRF token, and on success starts
     * callFormVideoStatus with the same ids.
     */
    fun callFormVideoSubmit(formId: Int, contentId: Int, formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callFormVideoSubmit(mDataManager.getCSRFToken(), formId, contentId, formAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.code() in ServiceResult.success) {
                        // The dialog stays open for the video status poll that follows.
                        callFormVideoStatus(formId, contentId)
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideDialogProgress()
                        // An error code closes the dialog, and no poll is started.
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                {e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        )
    }

    /**
     * The remaining methods only forward to the view. With no view attached the safe call makes
     * them no-ops, and unlike the network calls they never call checkViewAttached.
     */
    fun onBackButtonClicked() {
        mvpView?.showPreviousPage()
    }

    fun onNextButtonClicked(){
        mvpView?.showNextPage()
    }

    /**
     * Forwarded unchanged; all of the bottom layout work happens in the view.
     */
    fun setBottomLayout(){
        mvpView?.setBottomLayout()
    }

    fun setDict(){
        mvpView?.setDict()
    }

    /**
     * The button is passed straight through, and the presenter keeps no reference to it.
     */
    fun setDisableButton(button:Button) {
        mvpView?.setDisableButton(button)
    }

    fun setEnableButton(button: Button) {
        mvpView?.setEnableButton(button)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * Hands the presenter's DataManager to the view, so the view reads what it needs for coloring
     * itself.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
