/*
 * Declares the remote calls behind onboarding: detail, certificates and messenger for an onboard,
 * then checklists, exams, surveys, course slots and progress beneath it. Most operations come in
 * parallel forms. One is addressed by onboardId and onboardSectionId, and the other also takes
 * courseId and courseSectionId, so a change to one form usually has a twin to keep in step. Every
 * call returns a Retrofit Response inside an RxJava Single, giving the caller the HTTP status
 * along with the body. Calls that return ResponseBody leave parsing to the caller; the rest name
 * their model type.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface OnBoardRepository {

    /**
     * Unlike callOnboardSectionCourseSlotStamp, which takes a free-form queryMap and returns a raw
     * body, this stamp takes each value as a typed parameter and returns a parsed BaseProgress.
     * Its four duration values are all Int, so passing them out of order still compiles; keep the
     * declared order duration, durationUse, durationDiff, durationMax.
     */
    fun callOnboardArticleSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>

    fun callOnboardDetail(
        onboardId: Int
    ): Single<Response<Onboard>>

    /**
     * The image comes back as a raw OkHttp ResponseBody, not a model; the caller streams it and
     * must close it, since an unclosed body holds its connection.
     */
    fun callOnboardEcertificateImage(
        onboardId: Int,
        imageName: String
    ): Single<Response<ResponseBody>>

    fun callOnboardEcertification(
        onboardId: Int
    ): Single<Response<Ecertificate>>

    fun callOnboardMessenger(
        onboardId: Int
    ): Single<Response<Messenger>>

    /**
     * The checklist calls from here through the section-level upload submit share the id chain
     * onboardId, onboardSectionId, slotId, activityId, with checklistId added where one checklist
     * is targeted; the course-section twins insert courseId and courseSectionId after
     * onboardSectionId.
     */
    fun callOnboardSectionActivityChecklistDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>>

    /**
     * Adds uploadId after checklistId and returns a DownloadResponse model, whereas the
     * e-certificate image call returns raw bytes.
     */
    fun callOnboardSectionActivityChecklistDownloadUploadDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>>

    fun callOnboardSectionActivityChecklistInspector(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>>

    fun callOnboardSectionActivityChecklistList(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>>

    fun callOnboardSectionActivityChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>

    /**
     * The upload, clear-all, delete, resumable upload, save-file and submit calls take csrftoken
     * as their first parameter. Read calls, the resumable check, exam start and finish, and both
     * stamp calls do not.
     */
    fun callOnboardSectionActivityChecklistUpload(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>>

    fun callOnboardSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionActivityChecklistUploadDelete(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Beside the usual ids, takes a MultipartBody.Part body plus fileUpload, a map from name to
     * OkHttp RequestBody. The paired ResumableCheck call takes the same ids without csrftoken or
     * either body argument.
     */
    fun callOnboardSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionActivityChecklistUploadDetailResumableCheck(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Returns a BaseAttachment like the plain upload call, but adds keyPath and idUpload after
     * fileName. The id is named idUpload here and uploadId in the delete and resumable calls.
     */
    fun callOnboardSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload:Int
    ): Single<Response<BaseAttachment>>

    fun callOnboardSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>>

    /**
     * This call and the Information call below take identical ids but return different models,
     * Activity and Information.
     */
    fun callOnboardSectionActivityDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>>

    fun callOnboardSectionActivityInformation(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>>

    /**
     * Course-level calls take onboardId, the section id, then courseId. Methods whose names add
     * CourseSection also take courseSectionId right after courseId.
     */
    fun callOnboardSectionCourseDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<Course>>

    /**
     * The second parameter is named sectionId here, where neighbouring course calls use
     * onboardSectionId. Positional callers are unaffected, but named arguments must use sectionId.
     */
    fun callOnboardSectionCourseEcertificate(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<Ecertificate>>

    fun callOnboardSectionCourseSectionActivityChecklistDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>>

    fun callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>>

    fun callOnboardSectionCourseSectionActivityChecklistInspector(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
    ): Single<Response<BaseResponseList>>

    fun callOnboardSectionCourseSectionActivityChecklistList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>>

    fun callOnboardSectionCourseSectionActivityChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>

    fun callOnboardSectionCourseSectionActivityChecklistUpload(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>>

    fun callOnboardSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionCourseSectionActivityChecklistUploadDelete(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Same contract as the section-level resumable upload, with courseId and courseSectionId
     * inserted before slotId. It has eleven arguments, most of them Int, so mistakes in their
     * order still compile.
     */
    fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload:Int
    ): Single<Response<BaseAttachment>>

    fun callOnboardSectionCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionCourseSectionActivityDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>>

    fun callOnboardSectionCourseSectionActivityInformation(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>>

    /**
     * Exam calls at this level share the chain onboardId, onboardSectionId, courseId,
     * courseSectionId, slotId, examId. Check returns a parsed Check, while the similar Status call
     * returns a raw body for the caller to parse.
     */
    fun callOnboardSectionCourseSectionExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>

    fun callOnboardSectionCourseSectionExamDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    /**
     * Takes no csrftoken, unlike the exam section submit, and returns only a raw ResponseBody.
     */
    fun callOnboardSectionCourseSectionExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Both answer detail and section detail return a Section; the answer form adds examAnswerId
     * after examSectionId.
     */
    fun callOnboardSectionCourseSectionExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>>

    fun callOnboardSectionCourseSectionExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>>

    /**
     * The answers go as an ExamSubmitRequest object, not a map, unlike the survey submit calls,
     * which take a HashMap<String, Any>.
     */
    fun callOnboardSectionCourseSectionExamSectionSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * slotId2 comes after examId and is separate from slotId. Both are Int, so swapping them
     * compiles. The section-level twin names this last parameter id.
     */
    fun callOnboardSectionCourseSectionExamSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        slotId2: Int
    ): Single<Response<ExamSlot>>

    /**
     * Returns an ExamStart model; like finish, it takes no csrftoken.
     */
    fun callOnboardSectionCourseSectionExamStart(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    fun callOnboardSectionCourseSectionExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Returns the same ArrayList<Material> type as callOnboardSectionCourseSlotList, with the same
     * three ids; this one names its second parameter sectionId.
     */
    fun callOnboardSectionCourseSectionList(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>>

    /**
     * Course-section survey calls name the section parameter sectionId and carry courseSectionId
     * and slotId before surveyId; their course-level twins below drop courseSectionId.
     */
    fun callOnboardSectionCourseSectionSurveyDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Returns a List<SurveySection> directly rather than a wrapper model.
     */
    fun callOnboardSectionCourseSectionSurveySection(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    fun callOnboardSectionCourseSectionSurveyStatus(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Answers travel as a HashMap<String, Any>, so the compiler checks neither keys nor value
     * types.
     */
    fun callOnboardSectionCourseSectionSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Takes contentId as its last id, where the slot detail calls take slotId, and unlike them it
     * also takes courseSectionId.
     */
    fun callOnboardSectionCourseSlotArticleDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    fun callOnboardSectionCourseSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>>

    /**
     * Takes exactly the same parameters as callOnboardSectionCourseSlotDetail but returns
     * LearningMaterial instead of Content, so the caller picks the one matching the model it
     * needs.
     */
    fun callOnboardSectionCourseSlotDetail2(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>>

    fun callOnboardSectionCourseSlotList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>>

    /**
     * Values go in queryMap, a HashMap<String, Any>, so the compiler checks neither keys nor
     * types. The reply is a raw ResponseBody, not the BaseProgress that the article stamp returns.
     */
    fun callOnboardSectionCourseSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionCourseSurveyDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Returns one SurveyList for the course; the onboard-level list below takes only onboardId.
     */
    fun callOnboardSectionCourseSurveyList(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>>

    fun callOnboardSectionCourseSurveySection(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    fun callOnboardSectionCourseSurveyStatus(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionCourseSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Keyed by course only, with no slot or content id, and parsed into SyncProgress.
     */
    fun callOnboardSectionCourseSyncProgress(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>>

    /**
     * Section-level exam calls drop courseId and courseSectionId, leaving onboardId,
     * onboardSectionId, slotId, examId.
     */
    fun callOnboardSectionExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>

    fun callOnboardSectionExamDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    fun callOnboardSectionExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    fun callOnboardSectionExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>>

    /**
     * Here the exam section id is named sectionId, while the submit call below and the
     * course-level twin call it examSectionId, in the same place after examId.
     */
    fun callOnboardSectionExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>>

    fun callOnboardSectionExamSectionSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Its last parameter is named id and sits after examId, where the course-level twin has
     * slotId2.
     */
    fun callOnboardSectionExamSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>>

    fun callOnboardSectionExamStart(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    fun callOnboardSectionExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Onboard-level survey calls are keyed only by onboardId, slotId and surveyId.
     */
    fun callOnboardSurveyList(
        onboardId: Int
    ): Single<Response<SurveyList>>

    fun callOnboardSurveySectionList(
        onboardId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    fun callOnboardSurveyStatus(
        onboardId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    fun callOnboardSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Both passcode calls send the passcode as a String and get back a PassScoreStatus. This one
     * takes the course-level id chain; the next takes the section-level one.
     */
    fun callPasscodeLearningPathOnboardExam(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>>

    fun callPasscodeOnboardExam(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>>

    /**
     * Parameters run surveyId, slotId, onboardId, the reverse of the other onboard survey calls.
     * All are Int, so passing them in the usual order compiles but sends the wrong ids.
     */
    fun callSurveyOnboardDetail(
        surveyId: Int,
        slotId: Int,
        onboardId: Int
    ): Single<Response<Survey>>

}
