package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

// Calls that return a model hand the raw response and the model's type to a
// per-call parser before emitting the result.
class LearningPathScheduleRepositoryImpl @Inject constructor(
    private val mServices: LearningPathSchedule
) : LearningPathScheduleRepository {

    /**
     * Every id is an Int and is passed on by position in the service's declared order. Swapping
     * two of them, such as courseSectionId and slotId, still compiles and only shows up as a
     * request for the wrong resource. The csrftoken is passed through unchanged; this layer does
     * not read or replace it.
     */
    override fun callLearningPathScheduleSectionCourseSectionSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSectionSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )

    override fun callLearningPathScheduleSectionCourseSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        val type = object : TypeToken<Content>() {}.type
        // Retrofit emits a Response for any HTTP status, so the parser also receives non-2xx
        // responses. Network or adapter failures end the Single with an error instead, and then
        // flatMap never runs the parser.
        return mServices.callLearningPathScheduleSectionCourseSlotDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId
        ).flatMap { callLearningPathScheduleSectionCourseSlotDetailLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionCourseSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        // The anonymous TypeToken subclass keeps the full generic type, ArrayList of Material, at
        // runtime. A plain class literal would carry only the raw ArrayList, because the element
        // type is erased, and the parser would have no element type to work from.
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSlotList(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { callLearningPathScheduleSectionCourseSlotListLambda0(type, it) }
    }

    /**
     * No type is built here. The raw ResponseBody is returned unparsed, so reading its content is
     * left to the caller. queryMap is handed to the service without being inspected.
     */
    override fun callLearningPathScheduleSectionCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSlotStamp(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            queryMap
        )

    override fun callLearningPathScheduleSectionCourseSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSurveyDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        ).flatMap { callLearningPathScheduleSectionCourseSurveyDetailLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionCourseSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSurveyList(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { callLearningPathScheduleSectionCourseSurveyListLambda0(type, it) }
    }

    /**
     * The course survey section call takes slotId and surveyId but not courseSectionId. It targets
     * the same survey as the detail call, which has the same parameters.
     */
    override fun callLearningPathScheduleSectionCourseSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        // This token names List of SurveySection, not ArrayList. It has to match the element and
        // collection type declared in this method's return type, or the parsed value will not fit
        // the emitted Response.
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSurveySection(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        ).flatMap { callLearningPathScheduleSectionCourseSurveySectionLambda0(type, it) }
    }

    /**
     * The status check returns the raw body unparsed, like the stamp and submit calls. Any status
     * value has to be read from the ResponseBody by the caller.
     */
    override fun callLearningPathScheduleSectionCourseSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSurveyStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )

    /**
     * This course-level submit has no courseSectionId. The section-level variant adds that id
     * between courseId and slotId, so the two cannot share a call site.
     */
    override fun callLearningPathScheduleSectionCourseSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId,
            surveyAnswer
        )

    override fun callLearningPathScheduleSectionCourseSyncProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>> {
        val type = object : TypeToken<SyncProgress>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSyncProgress(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { callLearningPathScheduleSectionCourseSyncProgressLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionDocumentDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        documentId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        // The document, event and program-event dependency calls each build the same ArrayList of
        // Dependency token. Changing the dependency model type means changing all three methods
        // and their return types together.
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionDocumentDependency(
            learningPathId,
            learningPathSectionId,
            documentId
        ).flatMap { callLearningPathScheduleSectionDocumentDependencyLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionDocumentDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleSectionDocumentDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { callLearningPathScheduleSectionDocumentDetailLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionEventDependency(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventDependencyLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathScheduleSectionEventDetail(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventDetailLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathScheduleSectionEventEcertificate(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventEcertificateLambda0(type, it) }
    }

    /**
     * Enrolling in an event yields a parsed Transaction. Enrolling in a program event yields Unit,
     * so callers of the two handle different result types.
     */
    override fun callLearningPathScheduleSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathScheduleSectionEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventEnrollLambda0(type, it) }
    }

    /**
     * classesProgramId comes before classesId here and in the program-event detail and enroll
     * calls. Keep that order when adding program-event calls.
     */
    override fun callLearningPathScheduleSectionEventProgramEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventDependency(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventProgramEventDependencyLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventProgramEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventDetail(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventProgramEventDetailLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventProgramEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Unit>> {
        // Even a Unit result goes through the type-plus-parser path. It is not returned raw like
        // the ResponseBody calls.
        val type = object : TypeToken<Unit>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventProgramEventEnrollLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveyDetail(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        ).flatMap { callLearningPathScheduleSectionEventSurveyDetailLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveyList(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { callLearningPathScheduleSectionEventSurveyListLambda0(type, it) }
    }

    override fun callLearningPathScheduleSectionEventSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveySectionList(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        ).flatMap { callLearningPathScheduleSectionEventSurveySectionListLambda0(type, it) }
    }

    /**
     * Unlike the event survey detail and section calls, status also takes slotId. It sits between
     * classesId and surveyId in both this signature and the service call.
     */
    override fun callLearningPathScheduleSectionEventSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionEventSurveyStatus(
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId
        )

    /**
     * The event survey submit uses the same argument order as status, with csrftoken first and
     * surveyAnswer last. The answer map is forwarded as given.
     */
    override fun callLearningPathScheduleSectionEventSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionEventSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId,
            surveyAnswer
        )

    /**
     * slotId comes before examId. Both are Int, so reversing them still compiles.
     */
    override fun callLearningPathScheduleSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        val type = object : TypeToken<Check>() {}.type
        return mServices.callLearningPathScheduleSectionExamCheck(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        ).flatMap { callLearningPathScheduleSectionExamCheckLambda0(type, it) }
    }
}
