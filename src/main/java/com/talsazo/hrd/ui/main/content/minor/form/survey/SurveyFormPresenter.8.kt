package com.talsazo.hrd.ui.main.content.minor.form.survey

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.Constants
import com.talsazo.hrd.util.CustomDataWidget
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

// Loads survey sections and status through the data manager, submits survey answers and
// forwards view actions to the survey form view.
@ConfigPersistent
class SurveyFormPresenter @Inject constructor(val mDataManager: DataManager) : BaseContract<SurveyFormView>() {
    /**
     * Fetches the survey sections for a course section inside an onboard section. On 200 it hands
     * the raw JSON to the view, and otherwise it reports expiry or a failure message.
     */
    fun callOnboardCourseSectionSurveySection(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int)
    {
        // The spinner is shown before the request starts and is dismissed in both callbacks, but
        // only while the view is still attached.
        mvpView?.showLoading()
        checkViewAttached()

        // The request runs on the I/O scheduler and results come back on the main thread, because
        // the view callbacks touch UI.
        val disposable = mDataManager.callOnboardSectionCourseSectionSurveySection(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        // A result that arrives after the view detached is dropped, and then
                        // neither success, fail nor dismissLoading is called.
                        val status = response.code()

                        try {
                            // A body that is not a JSON object, for example a bare array or plain
                            // text, throws JSONException and ends in the generic message below
                            // rather than reaching the view.
                            val jsonObject = JSONObject(response.body()!!.string())
                            // Success means exactly 200, not any 2xx. Other codes fall through to
                            // the error branch below.
                            if (status == 200) {
                                mvpView?.successOnboardSectionCourseSectionSurveySection(jsonObject)
                            }
                            else {
                                // An expiry code in the body wins over the HTTP status, so a
                                // session or signature expiry is reported the same way whatever
                                // the status. A missing "detail_code" key matches neither case and
                                // falls to the status-based message.
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        // The server's "details" text is shown when present.
                                        // Otherwise the shared default message is used.
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        // Only 4xx and 5xx produce a message. Any other non-200
                                        // status, such as 201, 204 or 302, matches no branch, so
                                        // the view gets neither success nor fail and only the
                                        // spinner is dismissed.
                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // A parse failure is reported with the same status code as a 4xx, so
                            // the view cannot tell the two apart.
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        // Reached after success, after every error branch and after a parse
                        // failure, so the spinner always closes while the view is attached.
                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // tested first. If the order were swapped, a timeout would show the
                        // server-error text instead of the timeout text.
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    // The canned timeout payload is parsed as JSON so that its
                                    // "details" text goes through the same lookup as a server
                                    // reply. If it does not parse, the default message is used
                                    // instead.
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    // The canned server-error payload covers every other I/O
                                    // failure, such as a refused connection or a dropped stream.
                                    // It is parsed the same way as the timeout payload.
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        // The error path closes the spinner too, so a failed request does not
                        // leave it showing.
                        mvpView?.dismissLoading()
                    }
                })

        // Keeping the disposable with the presenter's others lets the in-flight request be
        // disposed with them.
        addDisposable(disposable)
    }

    /**
     * Status check for a course-section survey. It shows no spinner, so it can run quietly
     * alongside a visible load. On 200 it echoes every id back so the view can tell which survey
     * the status belongs to.
     */
    fun callOnboardCourseSectionSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        // Status lookups go through the same success, expiry and failure handling
                        // as the section loads, only without loading calls.
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                mvpView?.successOnboardSectionCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, jsonObject)
                            }
                            else {
                                // Here "details" is read before the expiry check. The result is
                                // unused when an expiry code matches.
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // No dismissLoading follows, because this request never showed the
                            // spinner.
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Submits answers for a course-section survey. The answer map is passed as given, and its keys
     * and value types are whatever the data manager's request expects.
     */
    fun callOnboardCourseSectionSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        // The CSRF token is read when the request is built, so a token refreshed after this point
        // is not used by this request.
        val disposable = mDataManager.callOnboardSectionCourseSectionSurveySubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // The ids are passed back with the response so the view can match
                                // the result to the survey that was submitted.
                                mvpView?.successOnboardSectionCourseSectionSurveySubmit(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        // Closes the spinner opened at the start of this submit, whether it
                        // succeeded or failed.
                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Loads the section list for a survey attached directly to an onboard slot, with no section or
     * course level. It shares successSurveySection with the plain and public-request section
     * loads.
     */
    fun callOnboardSurveySection(onboardId: Int, slotId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSurveySectionList(onboardId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // The same view callback serves three different section endpoints,
                                // so the view must not assume which one produced the JSON.
                                mvpView?.successSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Section list for a survey attached to a course inside an onboard section, with no
     * course-section level. It has its own success callback, unlike the slot-level load.
     */
    fun callOnboardCourseSurveySection(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSurveySection(onboardId, onboardSectionId, courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                mvpView?.successOnboardSectionCourseSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Status check at course level. As with the other status calls there is no spinner, and the
     * ids are echoed back on success.
     */
    fun callOnboardCourseSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // Five ids are returned because this level has no courseSectionId.
                                mvpView?.successOnboardSectionCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Status check for an onboard slot survey. Its success callback is also reused by the
     * public-request status check with a slot of -1.
     */
    fun callOnboardSurveyStatus(onboardId: Int, slotId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callOnboardSurveyStatus(onboardId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                mvpView?.successOnboardSurveyStatus(onboardId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Submits answers for an onboard slot survey, carrying the CSRF token like every other submit
     * in this class.
     */
    fun callOnboardSurveySubmit(onboardId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSurveySubmit(mDataManager.getCSRFToken(), onboardId, slotId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // On 200 the view receives the same three ids it was called with.
                                mvpView?.successOnboardSurveySubmit(onboardId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Submits answers for a course-level survey inside an onboard section, the middle level
     * between slot and course section.
     */
    fun callOnboardCourseSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSurveySubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, slotId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                mvpView?.successOnboardSectionCourseSurveySubmit(onboardId, onboardSectionId, courseId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Submits a learning path survey. Both endpoints take the same arguments and share one result
     * handler, so only the endpoint choice depends on the type.
     */
    fun callLearningPathSurveySubmit(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        // Type 0 submits to the learning path itself, any other type to its schedule
        val observable = if (learningPathType == 0)
            // The CSRF token is fetched inside each branch, so only the chosen endpoint reads it.
            mDataManager.callSurveyLearningPathSubmit(mDataManager.getCSRFToken(), learningPathId, slotId, surveyId, surveyAnswer)
        else
            mDataManager.callSurveyLearningPathScheduleSubmit(mDataManager.getCSRFToken(), learningPathId, slotId, surveyId, surveyAnswer)

        // A single subscription covers both endpoints, so success and error handling are identical
        // for either type.
        val disposable = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (isViewAttached) {
                            val status = response.code()

                            try {
                                val jsonObject = JSONObject(response.body()!!.string())
                                if (status == 200) {
                                    // The type is passed back so the view knows which of the two
                                    // endpoints answered.
                                    mvpView?.successLearningPathSurveySubmit(learningPathId, learningPathType, slotId, surveyId, jsonObject)
                                }
                                else {
                                    val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                    when (jsonObject.optString("detail_code")) {
                                        "session_expired" -> mvpView?.expiredSession()
                                        "signature_expired" -> mvpView?.expiredSignature()
                                        else -> {
                                            if (status == 401)
                                                mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                            when (status) {
                                                in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                                in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                            }

                            mvpView?.dismissLoading()
                        }
                    }, { throwable ->
                        if (isViewAttached) {
                            when (throwable) {
                                is SocketTimeoutException -> {
                                    try {
                                        val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                        mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                    }
                                    catch (e: JSONException) {
                                        mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                    }
                                }
                                is IOException -> {
                                    try {
                                        val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                        mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                    }
                                    catch (e: JSONException) {
                                        mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                    }
                                }
                                else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                            }

                            mvpView?.dismissLoading()
                        }
                    })

        addDisposable(disposable)
    }

    /**
     * Loads sections for a survey reached through a public request. Only the request id and survey
     * id are needed at this level.
     */
    fun callPublicRequestSurveySection(publicRequestId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callPublicRequestSurveySectionList(publicRequestId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // This shares the section callback with the onboard and plain
                                // section loads.
                                mvpView?.successSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Status of a public-request survey. There is no spinner, and the result goes to the onboard
     * status callback.
     */
    fun callPublicRequestSurveyStatus(publicRequestId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callSurveyPublicRequestStatus(publicRequestId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // This request carries no slot, so -1 fills the slot argument,
                                // letting the onboard status callback be reused for public
                                // requests.
                                mvpView?.successOnboardSurveyStatus(publicRequestId, -1, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Submits answers for a public-request survey. Unlike the other submits, no ids are echoed
     * back on success.
     */
    fun callPublicRequestSurveySubmit(publicRequestId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callPublicRequestSurveySubmit(mDataManager.getCSRFToken(), publicRequestId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // Only the JSON is handed on, so the view must take any ids it
                                // needs from its own state or from the reply.
                                mvpView?.successPublicRequestSurveySubmit(jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Loads sections for a standalone survey identified only by its id.
     */
    fun callSurveySection(surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callSurveySection(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                mvpView?.successSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Status of a standalone survey. No spinner is shown, and the survey id is echoed back with
     * the JSON.
     */
    fun callSurveyStatus(surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callSurveyStatus(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                mvpView?.successSurveyStatus(surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Submits answers for a standalone survey with the CSRF token. The spinner spans the whole
     * round trip.
     */
    fun callSurveySubmit(surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callSurveySubmit(mDataManager.getCSRFToken(), surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (status == 200) {
                                // The survey id comes back with the reply so the view can tie the
                                // result to this survey.
                                mvpView?.successSurveySubmit(surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        // Dismissed only while attached; if the view has gone there is nothing to
                        // dismiss.
                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        // Held with the other subscriptions like every request in this presenter.
        addDisposable(disposable)
    }

    /**
     * Paging is left entirely to the view. The presenter keeps no page index, so it cannot check
     * bounds.
     */
    fun onBackButtonClicked() {
        mvpView?.showPreviousPage()
    }

    /**
     * Whether a next page exists is decided by the view, not here.
     */
    fun onNextButtonClicked() {
        mvpView?.showNextPage()
    }

    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    /**
     * The button is passed straight through, and the view decides how a disabled state looks.
     */
    fun setDisableButton(button: Button) {
        mvpView?.setDisableButton(button)
    }

    fun setEnableButton(button: Button) {
        mvpView?.setEnableButton(button)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * The view reads the colours it needs from the data manager itself, so this presenter never
     * looks at them.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
