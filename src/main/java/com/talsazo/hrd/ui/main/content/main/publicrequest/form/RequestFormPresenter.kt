/*
 * Drives a sectioned request form screen in two variants, plain request forms and forms tied to a
 * content request. The UI setup and navigation methods forward straight to the attached view. Each
 * network method calls the DataManager on the io scheduler, handles the result on the main thread,
 * and registers the subscription through addDisposable. A successful submit either loads the next
 * section through the matching load method of the same variant or asks the view for the form
 * summary. Submit and load therefore alternate, one section at a time, until nextSectionId is
 * null.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class RequestFormPresenter(
    val mDataManager: DataManager
) : BaseContract<RequestFormView>() {

    private var mFormList: FormList? = null

    override fun attachView(mvpView: RequestFormView) {
        super.attachView(mvpView)
    }

    /**
     * Like the other setters below, this does no work of its own: it calls the view when one is
     * attached and does nothing when mvpView is null.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setDialog() {
        mvpView?.setDialog()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * The button is passed through untouched, so the view decides how a disabled button looks.
     */
    fun setDisableButton(button: Button) {
        mvpView?.setDisableButton(button)
    }

    fun setEnableButton(button: Button) {
        mvpView?.setEnableButton(button)
    }

    /**
     * The view is handed the whole DataManager rather than values read from it.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Navigation only moves between pages in the view; nothing is loaded or submitted here.
     */
    fun onNextButtonClicked() {
        mvpView?.showNextPage()
    }

    fun onBackButtonClicked() {
        mvpView?.showPreviousPage()
    }

    /**
     * The type argument is never sent to the server; it is only handed back with the result to
     * setFormList.
     */
    fun callRequestFormSectionInformation(
            requestFormId: Int,
            sectionId: Int,
            type: Int
    ) {
        // The loader is shown before the attachment check; with no view the ?. call skips it.
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
                mDataManager.callRequestFormSectionInformation(
                        requestFormId,
                        sectionId
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // A code that falls in neither range matches no branch, so the loader
                            // is hidden and the view gets no other callback.
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    // The cast assumes that a successful body from this
                                    // DataManager call is a FormList.
                                    mvpView?.setFormList(response.body()!! as FormList, type)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            // This path gets a Throwable from the stream, while HTTP error codes
                            // arrive through showRequestNotSuccess above.
                            mvpView?.showError(error)
                        }
                )
        )
    }

    /**
     * The CSRF token is read from the DataManager when the call is built and is sent with the
     * answers for currentSectionId. A null nextSectionId marks the last section, and sectionType
     * is used only by the follow-up load.
     */
    fun callRequestFormSectionSubmit(
            requestFormId: Int,
            currentSectionId: Int,
            nextSectionId: Int?,
            requestFormAnswer: HashMap<String, Any>,
            sectionType: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(
                mDataManager.callRequestFormSectionSubmit(
                        mDataManager.getCSRFToken(),
                        requestFormId,
                        currentSectionId,
                        requestFormAnswer
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    if (nextSectionId != null) {
                                        // For example, submitting section 3 with nextSectionId 4
                                        // loads section 4 with the same type, and that load shows
                                        // the regular loader rather than the dialog progress.
                                        callRequestFormSectionInformation(requestFormId, nextSectionId, sectionType)
                                    } else {
                                        // Reached only when there is no further section, so the
                                        // summary is shown only after the final section's answers
                                        // are accepted.
                                        mvpView?.setFormSummary()
                                    }
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideDialogProgress()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideDialogProgress()
                            mvpView?.showError(error)
                        }
                )
        )
    }

    /**
     * Works like the plain section load, but every request is scoped by contentRequestId as well
     * as the form and section ids.
     */
    fun callContentRequestRequestFormSectionInformation(
            contentRequestId: Int,
            requestFormId: Int,
            sectionId: Int,
            type: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
                mDataManager.callContentRequestRequestFormSectionInformation(
                        contentRequestId,
                        requestFormId,
                        sectionId
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.setFormList(response.body()!! as FormList, type)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                )
        )
    }

    /**
     * The follow-up load keeps contentRequestId, so a content request flow never switches to the
     * plain form calls.
     */
    fun callContentRequestRequestFormSectionSubmit(
            contentRequestId: Int,
            requestFormId: Int,
            currentSectionId: Int,
            nextSectionId: Int?,
            requestFormAnswer: HashMap<String, Any>,
            sectionType: Int
    ){
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(
                mDataManager.callContentRequestRequestFormSectionSubmit(
                        mDataManager.getCSRFToken(),
                        contentRequestId,
                        requestFormId,
                        currentSectionId,
                        requestFormAnswer
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    if (nextSectionId != null) {
                                        // The same chaining as the plain submit: the next section
                                        // is loaded with the same contentRequestId and
                                        // requestFormId.
                                        callContentRequestRequestFormSectionInformation(contentRequestId, requestFormId, nextSectionId, sectionType)
                                    } else {
                                        mvpView?.setFormSummary()
                                    }
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideDialogProgress()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideDialogProgress()
                            mvpView?.showError(error)
                        }
                ))

    }

    /**
     * Unlike the two submit calls, this call passes no CSRF token, only the content request and
     * form ids.
     */
    fun callContentRequestRequestFormSectionFinish(
            contentRequestId: Int,
            requestFormId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(
                mDataManager.callContentRequestRequestFormFinish(
                        contentRequestId,
                        requestFormId
                ).subscribeOn(
                        Schedulers.io()
                ).observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            // A success code produces no view callback beyond hiding the dialog
                            // progress, so any follow-up after finishing has to come from the
                            // view.
                            when (response.code()) {
                                in ServiceResult.success -> {
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideDialogProgress()
                            mvpView?.showError(error)
                        }
                )
        )
    }


}
