package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import kotlin.Unit
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Repository over LearningPathService. Each typed call builds a Gson Type and passes the service
 * response to asSingleResponse with it. Calls declared as ResponseBody are forwarded unchanged, so
 * the caller reads the raw body itself.
 */
class LearningPathRepositoryImpl(private val mServices: LearningPathService) : LearningPathRepository {

    override fun callLearningPathSectionCourseSlotDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int): Single<Response<Content>>{
        // An anonymous TypeToken subclass keeps the type argument at runtime despite erasure. The
        // Type is a plain runtime value that the compiler never checks against the declared
        // Single<Response<Content>>, so the token and the return type must be changed together in
        // every method here.
        val type: Type = object : TypeToken<Content>() {}.type
        // If the service Single fails, RxJava skips the flatMap lambda and the error reaches the
        // subscriber unchanged. Only a successful emission is passed to asSingleResponse.
        return mServices.callLearningPathSectionCourseSlotDetail(learningPathId, learningPathSectionId, courseId, slotId).flatMap{ response -> response.asSingleResponse(type) }
    }

    /**
     * Takes the same four ids as the slot detail call above, but reads the result as
     * LearningMaterial instead of Content. The two remain separate service calls.
     */
    override fun callLearningPathSectionCourseSlotDetail2(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int): Single<Response<LearningMaterial>>{
        val type: Type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionCourseSlotDetail2(learningPathId, learningPathSectionId, courseId, slotId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionCourseSlotList(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<ArrayList<Material>>>{
        // The token carries Material as the list's element type. A raw ArrayList Type would drop
        // that information.
        val type: Type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathSectionCourseSlotList(learningPathId, learningPathSectionId, courseId).flatMap{ response -> response.asSingleResponse(type) }
    }

    /**
     * The stamp result stays a raw ResponseBody. queryMap is handed to the service as given, with
     * no copy or check at this layer.
     */
    override fun callLearningPathSectionCourseSlotStamp(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, queryMap: HashMap<String, Any>): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionCourseSlotStamp(learningPathId, learningPathSectionId, courseId, slotId, queryMap)
    }

    override fun callLearningPathSectionCourseSurveyDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>>{
        val type: Type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSectionCourseSurveyDetail(learningPathId, learningPathSectionId, courseId, slotId, surveyId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionCourseSurveyList(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<SurveyList>>{
        val type: Type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathSectionCourseSurveyList(learningPathId, learningPathSectionId, courseId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionCourseSurveySection(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>>{
        // Declared as List, not ArrayList, so the token uses List as well. Keep the token's
        // collection type identical to the declared return type.
        val type: Type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSectionCourseSurveySection(learningPathId, learningPathSectionId, courseId, slotId, surveyId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionCourseSurveyStatus(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionCourseSurveyStatus(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
    }

    /**
     * csrftoken and surveyAnswer are forwarded untouched; nothing here adds, validates or copies
     * them.
     */
    override fun callLearningPathSectionCourseSurveySubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionCourseSurveySubmit(csrftoken, learningPathId, learningPathSectionId, courseId, slotId, surveyId, surveyAnswer)
    }

    override fun callLearningPathSectionCourseSyncProgress(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<SyncProgress>>{
        val type: Type = object : TypeToken<SyncProgress>() {}.type
        return mServices.callLearningPathSectionCourseSyncProgress(learningPathId, learningPathSectionId, courseId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionDocumentDependency(learningPathId: Int, learningPathSectionId: Int, documentId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionDocumentDependency(learningPathId, learningPathSectionId, documentId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionDocumentDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>>{
        val type: Type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionDocumentDetail(learningPathId, learningPathSectionId, contentId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventDependency(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionEventDependency(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Classes>>{
        val type: Type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathSectionEventDetail(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventEcertificate(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Ecertificate>>{
        val type: Type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathSectionEventEcertificate(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    /**
     * Enroll here is read as a Transaction, unlike the program-event enroll below, which is typed
     * as Unit.
     */
    override fun callLearningPathSectionEventEnroll(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Transaction>>{
        val type: Type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathSectionEventEnroll(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventProgramEventDependency(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int, classesId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionEventProgramEventDependency(learningPathId, learningPathSectionId, classesProgramId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventProgramEventDetail(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int, classesId: Int): Single<Response<Classes>>{
        val type: Type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathSectionEventProgramEventDetail(learningPathId, learningPathSectionId, classesProgramId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventProgramEventEnroll(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int, classesId: Int): Single<Response<Unit>>{
        // kotlin.Unit is imported explicitly so that this token and the declared
        // Single<Response<Unit>> refer to the same type.
        val type: Type = object : TypeToken<Unit>() {}.type
        return mServices.callLearningPathSectionEventProgramEventEnroll(learningPathId, learningPathSectionId, classesProgramId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventSurveyDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, surveyId: Int): Single<Response<Survey>>{
        val type: Type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSectionEventSurveyDetail(learningPathId, learningPathSectionId, classesId, surveyId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventSurveyList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<SurveyList>>{
        val type: Type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathSectionEventSurveyList(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionEventSurveySectionList(learningPathId: Int, learningPathSectionId: Int, classesId: Int, surveyId: Int): Single<Response<List<SurveySection>>>{
        val type: Type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSectionEventSurveySectionList(learningPathId, learningPathSectionId, classesId, surveyId).flatMap{ response -> response.asSingleResponse(type) }
    }

    /**
     * Unlike event survey detail and list, the status call also takes a slotId alongside
     * classesId, in that argument order.
     */
    override fun callLearningPathSectionEventSurveyStatus(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionEventSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
    }

    override fun callLearningPathSectionEventSurveySubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionEventSurveySubmit(csrftoken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)
    }

    /**
     * Exam calls are keyed by slotId and examId within the section, with no courseId.
     */
    override fun callLearningPathSectionExamCheck(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<Check>>{
        val type: Type = object : TypeToken<Check>() {}.type
        return mServices.callLearningPathSectionExamCheck(learningPathId, learningPathSectionId, slotId, examId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionExamDependency(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionExamDependency(learningPathId, learningPathSectionId, slotId, examId).flatMap{ response -> response.asSingleResponse(type) }
    }

    override fun callLearningPathSectionExamDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<Exam>>{
        val type: Type = object : TypeToken<Exam>() {}.type
        return mServices.callLearningPathSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId).flatMap{ response -> response.asSingleResponse(type) }
    }

    /**
     * The finish result is left as a raw ResponseBody, as with the stamp and survey status calls.
     */
    override fun callLearningPathSectionExamFinish(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionExamFinish(learningPathId, learningPathSectionId, slotId, examId)
    }

}
