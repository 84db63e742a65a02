/*
 * Loads everything a course-enrollment screen shows by chaining network requests and then handing
 * the combined results to the view in a single setCourseEnroll call. Each entry flow fetches the
 * survey list, then the e-certificate when the course is certificated, then the content request
 * detail when the enroll condition names one, then related content, and finally a challenge
 * summary when gamification is enabled. The learning-path and onboard flows first load the course
 * detail themselves, while callCourseInfo relies on setCourseData having been called beforehand.
 * Intermediate results build up in the presenter's fields, so each step can read what earlier
 * steps stored. Every request runs on the io scheduler, is observed on the main thread and is
 * registered with addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class CourseEnrollPresenter(val mDataManager: DataManager) :
    BaseContract<CourseEnrollView>() {

    /**
     * Read by every flow to choose the next step. Accessing it before setCourseData or a
     * successful course-detail response throws UninitializedPropertyAccessException.
     */
    private lateinit var courseResponse: Course

    /**
     * These results stay null when their step is skipped, and the view then receives null for
     * them. None of the fields is reset when a new load starts, so a value from an earlier load
     * remains if a later load skips that step.
     */
    private var publicRequestResponse : PublicRequest?= null
    private var ecertificateResponse : Ecertificate?= null
    /**
     * Must be set by a survey-list step before callRelatedContent or getChallengeDetail passes it
     * to setCourseEnroll, or the lateinit access throws.
     */
    private lateinit var surveyListResponse : SurveyList
    private var relatedItemListResponse : ArrayList<Any>? = null
    private var challengeDetailResponse : ChallengeDetailSummaryModel? = null

    /**
     * Only delegates to the base attach; it adds no setup of its own.
     */
    override fun attachView(mvpView: CourseEnrollView) {
        super.attachView(mvpView)
    }

    /**
     * Sends the CSRF token with the cancel request. A success code invokes callSuccess.
     */
    fun callCourseCancelContent(courseId : Int, cancelContentRequest: CancelContentRequest, callSuccess : () -> Unit){
        mvpView?.showLoading()
        checkViewAttached()

        // The disposable is added to the shared set, so a clearDisposable called by another flow
        // also cancels this request.
        val disposable = mDataManager.callCourseCancelContent(
            mDataManager.csrfToken,
            courseId,
            cancelContentRequest
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                mvpView?.hideLoading()
                // The loading indicator is already hidden above, so a code matched by neither
                // range ends the call silently without invoking callSuccess.
                when(response.code()){
                    in ServiceResult.success -> {
                        callSuccess()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{ e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            })
        addDisposable(disposable)
    }

    fun callCourseEcertificate(courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callCourseEcertificate(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        // Assumes that a success response always carries a body; the !! throws on
                        // an empty one.
                        ecertificateResponse = response.body()!!

                        // No hideLoading here, because callPublicRequestDetail shows and hides its
                        // own indicator. For example, content_request_id 12 leads to the detail
                        // request for 12, then related content for courseResponse.id.
                        if (courseResponse.enroll_condition?.content_request_id != null) {
                            callPublicRequestDetail(
                                courseResponse.enroll_condition?.content_request_id!!
                            )
                        } else {
                            mvpView?.hideLoading()
                            // Related content is requested with the courseId argument, whereas the
                            // content-request path uses courseResponse.id.
                            callRelatedContent(courseId)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Entry point for a plain course; courseResponse must already be set through setCourseData
     * because this flow never loads course detail.
     */
    fun callCourseInfo(courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callCourseSurveyList(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({response ->
                when(response.code()){
                    in ServiceResult.success ->{
                        surveyListResponse = response.body()!!
                        // is_certificate must be non-null. true takes the e-certificate step;
                        // false skips directly to the content-request or related-content step.
                        if(courseResponse.is_certificate!!){
                            callCourseEcertificate(courseId)
                        }else{
                            if(courseResponse.enroll_condition?.content_request_id != null){
                                callPublicRequestDetail(courseResponse.enroll_condition?.content_request_id!!)
                            }else{
                                mvpView?.hideLoading()
                                callRelatedContent(courseId)
                            }
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    fun callLearningPathCourse(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        // learningPathType 0 selects the section endpoints, and any other value, for example 1,
        // selects the schedule-section endpoints. The same rule is applied to the survey list and
        // the e-certificate.
        val courseObservable = if (learningPathType == 0) mDataManager.callLearningPathSectionCourseDetail(
            learningPathId,
            learningPathSectionId,
            courseId
        ) else mDataManager.callLearningPathScheduleSectionCourseDetail(
            learningPathId,
            learningPathSectionId,
            courseId
        )

        // Both observables are built here, but the survey request starts only when flatMap
        // subscribes to it after the course detail arrives.
        val surveyeListObservable = if (learningPathType == 0) mDataManager.callLearningPathSectionCourseSurveyList(
            learningPathId,
            learningPathSectionId,
            courseId
        ) else mDataManager.callLearningPathScheduleSectionCourseSurveyList(
            learningPathId,
            learningPathSectionId,
            courseId
        )

        // Load the course detail first, then chain the survey list request
        val disposable = courseObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                when(response.code()){
                    in ServiceResult.success ->{
                        // Stored before the survey request is returned, so the subscriber below
                        // can read is_certificate and enroll_condition.
                        courseResponse = response.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                        // On an error code the indicator is hidden, the code is reported and
                        // clearDisposable is called; the lambda still returns the survey
                        // observable below.
                        clearDisposable()
                    }
                }
                // The flatMap lambda runs on the main thread because of the observeOn above, so
                // subscribeOn moves the survey request back to io.
                return@flatMap surveyeListObservable
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response->
                when(response.code()){
                    in ServiceResult.success -> {
                        surveyListResponse = response.body()!!
                        if(courseResponse.is_certificate!!){
                            // learningPathType is passed along so that the certificate comes from
                            // the same endpoint family as the course detail.
                            callLearningPathCourseEcertificate(learningPathId, learningPathSectionId, learningPathType, courseId)
                        }else{
                            if(courseResponse.enroll_condition?.content_request_id != null){
                                callPublicRequestDetail(courseResponse.enroll_condition?.content_request_id!!)
                            }else{
                                mvpView?.hideLoading()
                                callRelatedContent(courseId)
                            }
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{ e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Reached only from the certificate branch of callLearningPathCourse; it continues the chain
     * exactly as callCourseEcertificate does, but on learning-path endpoints.
     */
    private fun callLearningPathCourseEcertificate(learningPathId : Int, learningPathSectionId : Int, learningPathType : Int, courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = (if(learningPathType == 0) mDataManager.callLearningPathSectionCourseEcertificate(
            learningPathId,
            learningPathSectionId,
            courseId
        ) else mDataManager.callLearningPathScheduleSectionCourseEcertificate(
            learningPathId,
            learningPathSectionId,
            courseId
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                when(response.code()){
                    in ServiceResult.success -> {
                        ecertificateResponse = response.body()!!
                        if(courseResponse.enroll_condition?.content_request_id != null){
                            callPublicRequestDetail(courseResponse.enroll_condition?.content_request_id!!)
                        }else{
                            mvpView?.hideLoading()
                            callRelatedContent(courseId)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{ e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Unlike the learning-path flow, the onboard flow has no content-request step: after the
     * survey list it goes to the e-certificate or straight to related content.
     */
    fun callOnboardCourse(onboardId : Int, sectionId : Int, courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        // Load the course detail first, then chain the survey list request
        val disposable = mDataManager.callOnboardSectionCourseDetail(
            onboardId,
            sectionId,
            courseId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                when(response.code()){
                    in ServiceResult.success ->{
                        courseResponse = response.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }
                }
                // Same threading as the learning-path flow: the survey request is subscribed on io
                // from inside a main-thread flatMap.
                return@flatMap mDataManager.callOnboardSectionCourseSurveyList(
                    onboardId,
                    sectionId,
                    courseId
                )
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                when(response.code()){
                    in ServiceResult.success -> {
                        surveyListResponse = response.body()!!
                        if(courseResponse.is_certificate!!){
                            callOnboardCourseEcertificate(onboardId, sectionId, courseId)
                        }else{
                            mvpView?.hideLoading()
                            callRelatedContent(courseId)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{ e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Reached only from callOnboardCourse. On success it always continues to related content,
     * without checking enroll_condition.
     */
    private fun callOnboardCourseEcertificate(onboardId : Int, sectionId : Int, courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseEcertificate(
            onboardId,
            sectionId,
            courseId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                when(response.code()){
                    in ServiceResult.success -> {
                        ecertificateResponse = response.body()!!
                        mvpView?.hideLoading()
                        callRelatedContent(courseId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{ e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Public, but inside this class it is reached from the plain and learning-path flows when
     * enroll_condition carries a content_request_id. courseResponse must be set, since its id
     * selects the related content.
     */
    fun callPublicRequestDetail(contentRequestId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callContentRequestDetail(contentRequestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                when(response.code()){
                    in ServiceResult.success ->{
                        publicRequestResponse = response.body()!!
                        mvpView?.hideLoading()
                        callRelatedContent(courseResponse.id)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{ e->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Second-to-last step of every flow. It either completes the screen itself or hands off to
     * getChallengeDetail when gamification is enabled.
     */
    private fun callRelatedContent(courseId : Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCourseRelatedContent(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when(response.code()){
                    in ServiceResult.success ->{
                        // The success body is cast to ArrayList<Any>; a null or differently typed
                        // body fails this cast.
                        relatedItemListResponse = response.body() as ArrayList<Any>
                        if(mDataManager.gamificationIsEnable){
                            // A missing content_type or external_code is sent as an empty string
                            // rather than skipping the challenge request.
                            getChallengeDetail(courseResponse.content_type?.external_code ?: "", courseId)
                        }else{
                            mvpView?.setCourseEnroll(
                                courseResponse,
                                ecertificateResponse,
                                surveyListResponse,
                                publicRequestResponse,
                                relatedItemListResponse,
                                null
                            )
                            // After delivering the data, all disposables registered by this
                            // presenter are cleared; the error branch below does not clear them.
                            clearDisposable()
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            },{e ->
                mvpView?.hideLoading()
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Last step when gamification is enabled. Every result gathered earlier is read from the
     * fields, so this must run only after the preceding steps have stored theirs.
     */
    private fun getChallengeDetail(contentTypeCode: String, contentId : Int){
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.getSummaryChallenge(
            mDataManager.csrfToken,
            contentTypeCode,
            contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {response ->
                    mvpView?.hideLoading()
                    when(response.code()){
                        in ServiceResult.success ->{
                            // A null body leaves challengeDetailResponse null, and the view then
                            // receives null in the challenge position.
                            challengeDetailResponse = response.body()?.asDTOModel()
                            mvpView?.setCourseEnroll(
                                courseResponse,
                                ecertificateResponse,
                                surveyListResponse,
                                publicRequestResponse,
                                relatedItemListResponse,
                                challengeDetailResponse
                            )
                        }
                        in ServiceResult.error -> {
                            // A failed challenge request does not block the screen: the view still
                            // receives all course data, with null for the challenge, and the
                            // disposables are cleared.
                            mvpView?.setCourseEnroll(
                                courseResponse,
                                ecertificateResponse,
                                surveyListResponse,
                                publicRequestResponse,
                                relatedItemListResponse,
                                null
                            )
                            clearDisposable()
                        }
                    }
                },{e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Shows no loading indicator, and a success response is accepted without reading its body;
     * only failures reach the view.
     */
    fun callStampDisplay(transactionId : Int){
        checkViewAttached()

        val disposable = mDataManager.fetchStampDisplay(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                when(response.code()){
                    in ServiceResult.success -> {

                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }

                }
            },{e ->
                mvpView?.showError(e)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Must be called before callCourseInfo, callCourseEcertificate or callPublicRequestDetail,
     * which read courseResponse without loading it.
     */
    fun setCourseData(course : Course){
        this.courseResponse = course
    }

    fun setViewColor(){
        // The view receives the DataManager itself and resolves its colors from it.
        mvpView?.setViewColor(mDataManager)
    }

    fun setBottomLayout(){
        // Pure delegation to the view; no data is loaded.
        mvpView?.setBottomLayout()
    }
}
