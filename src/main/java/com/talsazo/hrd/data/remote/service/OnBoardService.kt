/*
 * Declares the Retrofit contract this app uses for onboarding programs, covering program detail,
 * certificates, messenger, activity checklists with file uploads, surveys, exams, courses and
 * articles. Each method maps its Int ids into URL path segments and returns an RxJava Single of a
 * Retrofit Response, wrapping either a typed BaseResponse model or a raw ResponseBody. Endpoints
 * come in two parallel families: a short form, onboard/section/slot/..., and a long form that adds
 * course and course-section segments before the slot. Every call that changes server state (the
 * POST and DELETE methods) takes an X-CSRFToken header. The checklist upload group splits its
 * calls by id: resumable, savefile, download and single delete need an upload id, while the plain
 * upload, clear-all and submit calls address the whole checklist. Two pairs share a URL and differ
 * only in result type or an extra query: slot detail versus slot detail 2, and exam start versus
 * passcode start.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, usually via
 * Retrofit.create, so the interface has no body of its own. Each Single sends its request on
 * subscription and emits one value. Because results are wrapped in Response, HTTP error statuses
 * such as 404 arrive as a normal value whose isSuccessful is false; only transport or conversion
 * failures reach onError. So callers must check the status code themselves. The format = "json"
 * defaults are Kotlin default arguments. Kotlin callers get them filled in at the call site, but
 * Java callers must pass the value explicitly.
 */
interface OnBoardService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the configured base URL and
     * keeps any path the base URL carries. For example, onboardId 12 yields GET
     * <base>/onboard/12/mobile/?format=json. The returned Onboard model comes inside BaseResponse.
     * A missing or failed program shows up as a non-successful Response, not as an error signal.
     */
    @GET("onboard/{onboard_id}/mobile/")
    fun callOnboardDetail(
        @Path("onboard_id") onboardId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Onboard>>>

    /**
     * This fetches the certificate data for a whole onboard program, not for a single course; the
     * course-level variant further down adds section and course ids to the path. For example,
     * onboardId 5 gives GET onboard/5/certificate/?format=json, and the body is parsed into
     * BaseResponse<Ecertificate>.
     */
    @GET("onboard/{onboard_id}/certificate/")
    fun callOnboardEcertification(
        @Path(value = "onboard_id") onboardId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * The Int passed as courseId fills the onboard_id segment, so callers must pass the program id
     * here. Retrofit percent-encodes imageName, so a name such as "a b.png" with onboard id 7
     * becomes onboard/7/certificate/image/a%20b.png?format=json. A slash inside the name is
     * encoded too, so it cannot add extra path segments. The result is a raw ResponseBody left
     * unparsed. Its bytes stream from the connection, so the caller must read them once and close
     * the body.
     */
    @GET("onboard/{onboard_id}/certificate/image/{image_name}")
    fun callOnboardEcertificateImage(
        @Path(value = "onboard_id") courseId: Int,
        @Path(value = "image_name") imageName: String,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>

    // <editor-fold desc="Messenger">
    @GET("onboard/{onboard_id}/messenger/")
    fun callOnboardMessenger(
        @Path(value = "onboard_id") onboardId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Messenger>>>
    // </editor-fold>

    // <editor-fold desc="Activity">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callOnboardSectionActivityDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Activity>>>
    // </editor-fold>

    // <editor-fold desc="Activity Information">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callOnboardSectionActivityInformation(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Information>>>
    // </editor-fold>

    // <editor-fold desc="Activity Upload">
    // <editor-fold desc="Activity Checklist List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callOnboardSectionActivityChecklistList(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<BaseCheckList>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callOnboardSectionActivityChecklistDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<CheckList>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Inspector">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callOnboardSectionActivityChecklistInspector(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist QR Code">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callOnboardSectionActivityChecklistQrcode(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Download">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callOnboardSectionActivityChecklistDownloadUploadDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<DownloadResponse>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload">
    @FormUrlEncoded
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    fun callOnboardSectionActivityChecklistUpload(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Field(value = "name") fileName: String?
    ): Single<Response<BaseResponse<BaseAttachment>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Clear">
    @DELETE("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callOnboardSectionActivityChecklistUploadClearAll(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Resumable Check">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callOnboardSectionActivityChecklistUploadDetailResumableCheck(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Resumable">
    @Multipart
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callOnboardSectionActivityChecklistUploadDetailResumable(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int,
        @Part body: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Save File">
    @FormUrlEncoded
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/")
    fun callOnboardSectionActivityChecklistUploadSaveFile(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Field(value = "input_filename") fileName: String,
        @Field(value = "input_file") keyPath: String,
        @Path(value = "idUpload") idUpload: Int
    ): Single<Response<BaseResponse<BaseAttachment>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Submit">
    @FormUrlEncoded
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    fun callOnboardSectionActivityChecklistUploadSubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Field(value = "note") note: String
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    @DELETE("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callOnboardSectionActivityChecklistUploadDelete(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>
    // </editor-fold> End Activity Upload

    // <editor-fold desc="Article">
    // <editor-fold desc="Slot List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/")
    fun callOnboardSectionCourseSlotList(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Material>>>>
    // </editor-fold>

    // <editor-fold desc="Slot Stamp">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/stamp/")
    fun callOnboardSectionCourseSlotStamp(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @QueryMap queryMap: HashMap<String, Any>,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/")
    fun callOnboardSectionCourseSlotDetail2(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    // <editor-fold desc="Slot Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/")
    fun callOnboardSectionCourseSlotDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Content>>>
    // </editor-fold>
    // </editor-fold>


    // <editor-fold desc="Activity-Survey">
    // <editor-fold desc="Activity-Survey Data">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callOnboardSectionCourseSurveyDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    // <editor-fold desc="Questioner">
    // <editor-fold desc="Questioner List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/survey/v2/")
    fun callOnboardSectionCourseSurveyList(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>
    // </editor-fold>

    // <editor-fold desc="Survey Status">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callOnboardSectionCourseSurveyStatus(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Survey Section List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callOnboardSectionCourseSurveySection(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>
    // </editor-fold>

    // <editor-fold desc="Survey Section Question Submit">
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callOnboardSectionCourseSurveySubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Body surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
    // </editor-fold>
    // </editor-fold>

    // <editor-fold desc="Survey by onboard id">
    // <editor-fold desc="Questioner List">
    @GET("onboard/{onboard_id}/survey/v2/")
    fun callOnboardSurveyList(
        @Path(value = "onboard_id") onboardId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>
    // </editor-fold>

    // <editor-fold desc="Survey Detail">
    @GET("onboard/{onboard_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callOnboardSurveyDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>
    // </editor-fold>

    // <editor-fold desc="Survey Status">
    @GET("onboard/{onboard_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callOnboardSurveyStatus(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Survey Section List">
    @GET("onboard/{onboard_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callOnboardSurveySectionList(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>
    // </editor-fold>

    // <editor-fold desc="Survey Section Question Submit">
    @POST("onboard/{onboard_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callOnboardSurveySubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Body surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
    // </editor-fold>
    // </editor-fold>
    // </editor-fold> End Activity-Survey

    // <editor-fold desc="Exam">
    // <editor-fold desc="Exam Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callOnboardSectionExamDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>

    // </editor-fold>

    // <editor-fold desc="Exam Start">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callOnboardSectionExamStart(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>
    // </editor-fold>

    // <editor-fold desc="Exam Start Passcode">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callPasscodeOnboardExam(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "passcode") passcode: String,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<PassScoreStatus>>>
    // </editor-fold>

    // <editor-fold desc="Exam Check">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callOnboardSectionExamCheck(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>
    // </editor-fold>

    // <editor-fold desc="Exam Finish">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callOnboardSectionExamFinish(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Exam Status">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callOnboardSectionExamStatus(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Exam Slot Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callOnboardSectionExamSlotDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "id") slotExamId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    // <editor-fold desc="Exam Section Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callOnboardSectionExamSectionDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "section_id") examSectionId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>
    // </editor-fold>

    // <editor-fold desc="Exam Section Answer Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callOnboardSectionExamSectionAnswerDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "section_id") examSectionId: Int,
        @Path(value = "answer_id") examAnswerId: Int
    ): Single<Response<BaseResponse<Section>>>
    // </editor-fold>

    // <editor-fold desc="Exam Section Submit">
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callOnboardSectionExamSectionSubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "section_id") examSectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>
    // </editor-fold>
    // </editor-fold>
    // </editor-fold> End Exam Section Onboard

    // <editor-fold desc="Course">
    // <editor-fold desc="Course Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/")
    fun callOnboardSectionCourseDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Course>>>
    // </editor-fold>

    // <editor-fold desc="Course Sync Progress">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/sync-progress/")
    fun callOnboardSectionCourseSyncProgress(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int
    ): Single<Response<BaseResponse<SyncProgress>>>
    // </editor-fold> End Course Sync Progress

    // <editor-fold desc="Certificate">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/certificate/")
    fun callOnboardSectionCourseEcertificate(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Ecertificate>>>
    // </editor-fold> End Certificate

    // <editor-fold desc="Section">
    // <editor-fold desc="Section List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/")
    fun callOnboardSectionCourseSectionList(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Material>>>>
    // </editor-fold>



    // </editor-fold>

    // <editor-fold desc="Slot">
    // <editor-fold desc="Article">
    // <editor-fold desc="Article Detail">
    @GET("onboard/{onboard_id}/section/{sectionId}/article/{content_id}")
    fun callOnboardCourseSectionArticleDetail(
        @Path(value = "onboard_id") courseId: Int,
        @Path(value = "sectionId") slotId: Int,
        @Path(value = "content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>
    // </editor-fold>
    // </editor-fold>

    // <editor-fold desc="Slot Article Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/article/{content_id}/")
    fun callOnboardSectionCourseSlotArticleDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "content_id") contentId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>
    // </editor-fold>

    // <editor-fold desc="Article Stamp">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/article/{article_id}/stamp/")
    fun callOnboardArticleStamp(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "article_id") articleId: Int,
        @Query(value = "action") action: Int,
        @Query(value = "duration") duration: Int,
        @Query(value = "duration_use") durationUse: Int,
        @Query(value = "duration_diff") durationDiff: Int,
        @Query(value = "duration_max") durationMax: Int,
        @Query(value = "percent") percent: Int,
        @Query(value = "device") device: String,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>
    // </editor-fold>

    // <editor-fold desc="Activity">
    // <editor-fold desc="Activity Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callOnboardSectionCourseSectionActivityDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int
    ): Single<Response<BaseResponse<Activity>>>
    // </editor-fold>

    // <editor-fold desc="Activity Information">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callOnboardSectionCourseSectionActivityInformation(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int
    ): Single<Response<BaseResponse<Information>>>
    // </editor-fold>

    // <editor-fold desc="Activity Upload">
    // <editor-fold desc="Activity Checklist List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callOnboardSectionCourseSectionActivityChecklistList(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int
    ): Single<Response<BaseResponse<BaseCheckList>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callOnboardSectionCourseSectionActivityChecklistDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int
    ): Single<Response<BaseResponse<CheckList>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Inspector">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callOnboardSectionCourseSectionActivityChecklistInspector(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist QR Code">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callOnboardSectionCourseSectionActivityChecklistQrcode(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int
    ): Single<Response<BaseResponse<BaseQrCode>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Download">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int
    ): Single<Response<BaseResponse<DownloadResponse>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload">
    @FormUrlEncoded
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    fun callOnboardSectionCourseSectionActivityChecklistUpload(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Field(value = "name") fileName: String?
    ): Single<Response<BaseResponse<BaseAttachment>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Clear">
    @DELETE("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callOnboardSectionCourseSectionActivityChecklistUploadClearAll(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Resumable Check">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Resumable">
    @Multipart
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int,
        @Part body: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Save File">
    @FormUrlEncoded
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/")
    fun callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Field(value = "input_filename") fileName: String,
        @Field(value = "input_file") keyPath: String,
        @Path(value = "idUpload") idUpload: Int
    ): Single<Response<BaseResponse<BaseAttachment>>>
    // </editor-fold>

    // <editor-fold desc="Activity Checklist Upload Submit">
    @FormUrlEncoded
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    fun callOnboardSectionCourseSectionActivityChecklistUploadSubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Field(value = "note") note: String
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    @DELETE("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callOnboardSectionCourseSectionActivityChecklistUploadDelete(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "activity_id") activityId: Int,
        @Path(value = "checklist_id") checkListId: Int,
        @Path(value = "upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>
    // </editor-fold> End Activity Upload

    // <editor-fold desc="Survey-Activity">
    // <editor-fold desc="Survey Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callOnboardSectionCourseSectionSurveyDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>
    // </editor-fold>

    // <editor-fold desc="Survey Status">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callOnboardSectionCourseSectionSurveyStatus(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Survey Section List">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callOnboardSectionCourseSectionSurveySection(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>
    // </editor-fold>

    // <editor-fold desc="Survey Section Question Submit">
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callOnboardSectionCourseSectionSurveySubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "survey_id") surveyId: Int,
        @Body surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // </editor-fold>

    // <editor-fold desc="Exam-activity">
    // <editor-fold desc="Exam Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callOnboardSectionCourseSectionExamDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>
    // </editor-fold>

    // <editor-fold desc="Exam Start">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callOnboardSectionCourseSectionExamStart(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>
    // </editor-fold>

    // <editor-fold desc="Exam Slot Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callOnboardSectionCourseSectionExamSlotDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "id") slotExamId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    // <editor-fold desc="Exam Section Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callOnboardSectionCourseSectionExamSectionDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "section_id") examSectionId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>
    // </editor-fold>

    // <editor-fold desc="Exam Section Answer Detail">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callOnboardSectionCourseSectionExamSectionAnswerDetail(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "section_id") examSectionId: Int,
        @Path(value = "answer_id") examAnswerId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>
    // </editor-fold>

    // <editor-fold desc="Exam Section Submit">
    @POST("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callOnboardSectionCourseSectionExamSectionSubmit(
        @Header(value = "X-CSRFToken") csrftoken: String,
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Path(value = "section_id") examSectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Exam Check">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callOnboardSectionCourseSectionExamCheck(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>
    // </editor-fold>

    // <editor-fold desc="Exam Finish">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callOnboardSectionCourseSectionExamFinish(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>

    // <editor-fold desc="Exam Status">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callOnboardSectionCourseSectionExamStatus(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "format") format: String = "json"
    ): Single<Response<ResponseBody>>
    // </editor-fold>
    // </editor-fold>

    // <editor-fold desc="Exam Start Passcode">
    @GET("onboard/{onboard_id}/section/{onboard_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callPasscodeLearningPathOnboardExam(
        @Path(value = "onboard_id") onboardId: Int,
        @Path(value = "onboard_section_id") onboardSectionId: Int,
        @Path(value = "course_id") courseId: Int,
        @Path(value = "course_section_id") courseSectionId: Int,
        @Path(value = "slot_id") slotId: Int,
        @Path(value = "exam_id") examId: Int,
        @Query(value = "passcode") passcode: String,
        @Query(value = "format") format: String = "json"
    ): Single<Response<BaseResponse<PassScoreStatus>>>
    // </editor-fold>

    // </editor-fold>

    // </editor-fold>
}
