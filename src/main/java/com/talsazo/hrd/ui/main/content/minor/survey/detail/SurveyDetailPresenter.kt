/*
 * Loads the detail of one survey from whichever endpoint fits where the survey is reached: plain,
 * external training, course, course section, onboard, classes slot, public request or learning
 * path. Every load shows loading, runs the request on the IO scheduler and handles the Response on
 * the main thread, storing a success body in mSurveyDetail. When gamification is enabled,
 * getChallengeDetail is chained as a second request, and the view gets the survey only once that
 * second request answers; otherwise the view gets the survey with a null challenge.
 * callCourseDetail and callClasses differ: they pass the body to a caller's callback rather than
 * to the view.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Keeps the last survey and challenge summary between requests. Every successful survey load
 * overwrites mSurveyDetail, so if two loads overlap, the later response wins, and any pending
 * challenge response shows whichever survey was stored last.
 */
@ConfigPersistent
class SurveyDetailPresenter
/**
 * mDataManager supplies every request Single, plus the gamificationIsEnable flag and CSRFToken.
 * The flag is read when a survey response arrives and the token when the challenge request is
 * built, so neither value is cached here.
 */
constructor(val mDataManager: DataManager) : BaseContract<SurveyDetailView>() {

    // Null until a challenge request succeeds. It is kept afterwards and reused when a later
    // challenge request returns an error code. A success with a null body resets it to null.
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    // Assigned only in the success branches of the survey loads. getChallengeDetail reads it, so
    // it must always be called after an assignment, as every caller here does. Reading it before
    // any assignment throws UninitializedPropertyAccessException.
    private lateinit var mSurveyDetail: Survey

    // Together with callSurveyDetail, this is one of the only two loads that treat 404 separately,
    // so that an unpublished item gets its own screen.
    fun callExternalTrainingSurveyDetail(contentId: Int, externalTrainingId: Int, surveyId: Int) {
        // showLoading runs before checkViewAttached. With no view, the safe call makes it do
        // nothing.
        mvpView?.showLoading()
        checkViewAttached()
        // The disposable is handed to addDisposable. subscribeOn moves the request to the IO
        // scheduler and observeOn brings the result to the main thread, so every mvpView call in
        // the consumers runs on the main thread.
        addDisposable(
            mDataManager.callExternalTrainingSurveyDetail(contentId, externalTrainingId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // A success response is expected to carry a body; the !! throws
                            // otherwise. The assignment must stay before getChallengeDetail, which
                            // reads mSurveyDetail to build its request.
                            mSurveyDetail = response.body()!!
                            // With gamification on, loading stays visible here and is hidden by
                            // getChallengeDetail when its own response arrives.
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        // This branch sits before the ServiceResult.error branch, and when takes
                        // the first match. So a 404 is handled here even if that error set also
                        // contains 404.
                        404 -> {
                            val errorParse = ErrorUtils.parseErrorBase(response)
                            // Only this exact parsed error value leads to the unpublished screen.
                            // Any other 404 body is reported like an ordinary failed request, with
                            // its code.
                            if (errorParse == "content_not_available") {
                                mvpView?.hideLoading()
                                mvpView?.showErrorUnPublish(errorParse)
                            } else {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }) {
                    // This consumer receives errors signalled by the Single itself, not HTTP error
                    // codes, which arrive as Responses above.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
        )
    }


    // Loads a survey placed in a slot of a course section. There is no 404 case here: a 404 is
    // reported through showRequestNotSuccess only if ServiceResult.error contains it. A code in
    // neither set matches no branch, and the view gets no call from that response.
    fun callCourseSectionDetail(courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callCourseSectionSurveyDetail(courseId, courseSectionId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = response.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }) {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
        )
    }


    /** Shows the challenges the survey completes as they arrive, while the caller's scope lives. */
    suspend fun observeSurveyState(activity: SurveyDetailActivity) {
        // Delegates entirely to the activity. Nothing here uses mvpView, and this work is not
        // registered through addDisposable.
        activity.collectChallengeList()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    override fun attachView(mvpView: SurveyDetailView) {
        super.attachView(mvpView)
    }

    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setViewColor() {
        // The view gets the whole DataManager and reads its colors from it itself.
        mvpView?.setViewColor(mDataManager)
    }

    // The parameter order differs from the DataManager call: surveyId comes first here but last
    // there, as (onboardId, slotId, surveyId).
    fun callSurveyOnboardDetail(surveyId: Int, onboardId: Int, slotId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callSurveyOnboardDetail(onboardId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Here `it` is the Retrofit Response, so it.code() is the HTTP status.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = it.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // Loads a survey by its id alone. Success and 404 are handled the same way as in
    // callExternalTrainingSurveyDetail.
    fun callSurveyDetail(surveyId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callSurveyDetail(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = response.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        404 -> {
                            val errorParse = ErrorUtils.parseErrorBase(response)
                            if (errorParse == "content_not_available") {
                                mvpView?.hideLoading()
                                mvpView?.showErrorUnPublish(errorParse)
                            } else {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // The second step of a survey load. It fetches the challenge summary for the survey already
    // stored in mSurveyDetail, then hands the view both the survey and the summary. If
    // content_type or its external_code is null, an empty string is sent in its place.
    private fun getChallengeDetail(surveyId: Int) {
        checkViewAttached()
        addDisposable(
            mDataManager.getSummaryChallenge(
                mDataManager.CSRFToken,
                mSurveyDetail.content_type?.external_code ?: "",
                surveyId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // hideLoading has already run for every outcome. An error code shows the
                    // survey with the previous challengeDetail: for example, if an earlier call
                    // succeeded and this one returns an error code, the earlier summary is shown
                    // again. Before any success, null is shown.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // asDTOModel turns the response body into the UI model. The safe call
                            // leaves null when the body is missing.
                            challengeDetail = response.body()?.asDTOModel()
                            mvpView?.setSurveyDetail(mSurveyDetail, challengeDetail)
                        }
                        in ServiceResult.error -> mvpView?.setSurveyDetail(mSurveyDetail, challengeDetail)
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    // On a thrown error, setSurveyDetail is not called at all, so the survey
                    // fetched in the first step never reaches the view.
                    mvpView?.showError(error)
                })
        )

    }


    // Picks the course endpoint by which ids are nonzero, checking onboard first. For example,
    // onboardId 3 with onboardSectionId 5 uses the onboard section endpoint, even if the learning
    // path ids are also set. With onboardSectionId 0, learningPathId 2, learningPathSectionId 4
    // and learningPathType 1, it uses the schedule section endpoint. With all of them 0, it uses
    // the plain course detail.
    fun callCourseDetail(
        courseId: Int,
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        callSuccess: (Course) -> Unit
    ) {
        // Loading is shown before the attachment check below, so with no view the safe call does
        // nothing.
        mvpView?.showLoading()
        val call: Single<Response<Course>> = when {
            onboardId != 0 && onboardSectionId != 0 -> mDataManager.callOnboardSectionCourseDetail(
                onboardId,
                onboardSectionId,
                courseId
            )
            learningPathId != 0 && learningPathSectionId != 0 -> {
                // Type 0 selects the plain learning path section endpoint. Every other value
                // selects the schedule section endpoint.
                if (learningPathType == 0)
                    mDataManager.callLearningPathSectionCourseDetail(
                        learningPathId,
                        learningPathSectionId,
                        courseId
                    ) else mDataManager.callLearningPathScheduleSectionCourseDetail(
                    learningPathId,
                    learningPathSectionId,
                    courseId
                )
            }
            else -> mDataManager.callCourseDetail(courseId)
        }

        // When no view is attached, the chosen Single is built but never subscribed, and
        // callSuccess is not called.
        if (isViewAttached()) {
            addDisposable(
                call
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                mvpView?.hideLoading()
                                // The Course is not stored in this presenter; it goes to the
                                // caller's callback on the main thread.
                                callSuccess(response.body()!!)
                            }
                            in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    }) {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
            )
        }
    }

    // Unlike the survey loads, this one neither calls checkViewAttached nor stores the result.
    // Loading is hidden before the code is examined, so it ends for any response code.
    fun callClasses(classesId: Int, callSuccess: (Classes) -> Unit) {
        mvpView?.showLoading()
        addDisposable(
            mDataManager.callClassesDetail(classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // A success body goes only to callSuccess. Error codes are shown through the
                    // view, and codes in neither set get no further call.
                    when (response.code()) {
                        in ServiceResult.success -> callSuccess(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Loads a survey placed in a slot of a course. Handling matches callCourseSectionDetail,
    // including the lack of a separate 404 case.
    fun callSurveyCourseDetail(courseId: Int, slotId: Int, surveyId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callCourseSurveyDetail(courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = response.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // The schedule endpoint is used only when isFromSchedule is true and both learning path ids
    // are nonzero. For example, isFromSchedule true with learningPathSectionId 0 falls back to the
    // plain classes slot endpoint.
    fun callSurveyClassesDetail(
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        isFromSchedule: Boolean,
        learningPathId: Int,
        learningPathSectionId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // The if expression only chooses the Single; one shared pipeline of schedulers and
        // consumers follows it.
        addDisposable(if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesSlotSurveyDetail(
                learningPathId,
                learningPathSectionId,
                classesId,
                slotId, surveyId
            )
        } else {
            mDataManager.callClassesSlotSurveyDetail(classesId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mSurveyDetail = response.body()!!
                        if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                            mvpView?.hideLoading()
                            mvpView?.setSurveyDetail(mSurveyDetail, null)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }))
    }


    /**
     * Public Request
     */

    fun callSurveyPublicRequestDetail(surveyId: Int, publicRequestId: Int) {
        // Loads a survey reached through a public request. The DataManager takes publicRequestId
        // before surveyId, the reverse of this method's parameters.
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callPublicRequestSurveyDetail(
            publicRequestId,
            surveyId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mSurveyDetail = response.body()!!
                        if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                            mvpView?.hideLoading()
                            mvpView?.setSurveyDetail(mSurveyDetail, null)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }) {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
    }

    /**
     * Learning Path
     */

    fun callSurveyLearningPathDetail(
        surveyId: Int,
        learningPathId: Int,
        learningPathType: Int,
        slotId: Int
    ) {
        // learningPathType 0 selects the plain learning path survey endpoint. Any other value,
        // such as 1, selects the schedule endpoint. The rest of the handling matches the other
        // survey loads.
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            if (learningPathType == 0) {
                mDataManager.callLearningPathSurveyDetail(
                    learningPathId,
                    slotId, surveyId
                )
            } else {
                mDataManager.callLearningPathScheduleSurveyDetail(
                    learningPathId,
                    slotId, surveyId
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = response.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Loads a survey in a slot of a learning path section. The type check works as in
    // callSurveyLearningPathDetail and picks between the section and schedule section endpoints.
    fun callSurveyLearningPathSectionDetail(
        surveyId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // Both branches yield a Single of the same Response type, so the chain that follows
        // applies to either one.
        addDisposable(
            if (learningPathType == 0) {
                mDataManager.callLearningPathSectionSurveyDetail(
                    learningPathId,
                    learningPathSectionId,
                    slotId, surveyId
                )
            } else {
                mDataManager.callLearningPathScheduleSectionSurveyDetail(
                    learningPathId,
                    learningPathSectionId,
                    slotId, surveyId
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = response.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    // Loads a survey in a course section that sits inside a learning path section. All six ids are
    // passed through in the same order to whichever endpoint learningPathType selects.
    fun callSurveyLearningPathCourseSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            if (learningPathType == 0) {
                mDataManager.callLearningPathSectionCourseSectionSurveyDetail(
                    learningPathId,
                    learningPathSectionId,
                    courseId, courseSectionId, slotId, surveyId
                )
            } else {
                mDataManager.callLearningPathScheduleSectionCourseSectionSurveyDetail(
                    learningPathId,
                    learningPathSectionId,
                    courseId, courseSectionId, slotId, surveyId
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // Stored before getChallengeDetail can run, as in every other success
                            // branch.
                            mSurveyDetail = it.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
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
        )
    }

    // Loads a survey placed directly in a course that sits inside a learning path section, without
    // a course section id. Type 0 and any other type split the endpoints as in the other learning
    // path loads.
    fun callSurveyLearningPathCourseDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(

            if (learningPathType == 0) {
                mDataManager.callLearningPathSectionCourseSurveyDetail(
                    learningPathId,
                    learningPathSectionId,
                    courseId, slotId, surveyId
                )
            } else {
                mDataManager.callLearningPathScheduleSectionCourseSurveyDetail(
                    learningPathId,
                    learningPathSectionId,
                    courseId,
                    slotId,
                    surveyId
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = it.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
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
        )
    }

    /**
     * Onboard
     */

    fun callSurveyOnboardCourseSectionDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ) {
        // Loads a survey in a course section inside an onboard section. There is no learning path
        // type or schedule choice here: one endpoint is always used.
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callOnboardSectionCourseSectionSurveyDetail(
                onboardId,
                sectionId,
                courseId,
                courseSectionId,
                slotId,
                surveyId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = it.body()!!
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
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
        )
    }

    // Loads a survey in a slot of a course inside an onboard section. Like the onboard course
    // section load, it always uses one endpoint and has no separate 404 case.
    fun callSurveyOnboardCourseDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
            mDataManager.callOnboardSectionCourseSurveyDetail(
                onboardId,
                sectionId,
                courseId,
                slotId,
                surveyId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mSurveyDetail = it.body()!!
                            // The gamification flag is read when this response arrives, so a
                            // change made while the request was in flight takes effect here.
                            if (mDataManager.gamificationIsEnable) getChallengeDetail(surveyId) else {
                                mvpView?.hideLoading()
                                mvpView?.setSurveyDetail(mSurveyDetail, null)
                            }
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
        )
    }
}
