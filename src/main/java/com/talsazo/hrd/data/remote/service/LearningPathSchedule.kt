/*
 * Declares, as a Retrofit service interface, the HTTP calls for learning paths and for the
 * sections, courses, events, slots, exams, surveys, checklists and progress stamps nested under
 * them. Each method maps its arguments onto a relative URL template: @Path values fill the braces,
 * and @Query, @QueryMap, @Field, @Part and @Body values supply the query string or the request
 * body. Every call returns a cold RxJava Single wrapping a Retrofit Response, so nothing is sent
 * until the caller subscribes. Most reads are GETs whose JSON is parsed into BaseResponse of a
 * model; others return the raw ResponseBody or no body at all. The POST and DELETE calls take the
 * X-CSRFToken header value from the caller on each request.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import kotlin.Unit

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
 * Retrofit generates the implementation at runtime, so the only behaviour is in the annotations.
 * Because every result is wrapped in Response, a 4xx or 5xx reply still arrives through onSuccess
 * with isSuccessful false, and callers must check it. onError fires only for I/O or
 * body-conversion failures. The Rx call adapter clones the call on each subscription, so
 * re-subscribing to the same Single sends the request again. Relative paths with no leading slash
 * are resolved against the base URL the Retrofit builder was given.
 */
interface LearningPathSchedule {

    @GET("learning-path/")
    fun callLearningPathScheduleList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, @JvmSuppressWildcards Any>,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Loads one learning path from its mobile/ sub-route, so id 12 becomes
     * learning-path/12/mobile/. This call sends no format query. The payload is parsed into
     * LearningPath inside BaseResponse.
     */
    @GET("learning-path/{learning_path_id}/mobile/")
    fun callLearningPathScheduleDetail(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<LearningPath>>>

    /**
     * Asks the server whether enrolling in this learning path collides with existing schedules.
     * The matching POST below reports the outcome to the same path plus log/. The event-level
     * check, callClassesSLPScheduleConflictValidation, returns the same ContentConflictResponse
     * type.
     */
    @GET("learning-path/{learning_path_id}/enroll-schedule-conflict/")
    fun callLearningPathScheduleConflictValidation(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<ContentConflictResponse>>>

    /**
     * Sends the ContentConflictLogRequest as the request body through the configured converter.
     * The reply is left as a raw ResponseBody, which the caller must read or close to release the
     * connection.
     */
    @POST("learning-path/{learning_path_id}/enroll-schedule-conflict/log/")
    fun callLearningPathScheduleConflictValidationLog(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Body contentConflictLogRequest: ContentConflictLogRequest,
    ): Single<Response<ResponseBody>>

    /**
     * The URL placeholder here is spelled learningpath_id and is bound by that exact name. Because
     * the body type is Void, a successful Response carries a null body, so only the status code
     * tells success from failure.
     */
    @POST("learning-path/{learningpath_id}/web/add-cancel-reason/")
    fun callLearningPathScheduleCancelContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learningpath_id") learningPathId: Int,
        @Body cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>>

    /**
     * Enrolment is requested with a GET, and the result is parsed into a Transaction. Retrying the
     * subscription sends the enrol request again.
     */
    @GET("learning-path/{learning_path_id}/enroll/")
    fun callLearningPathScheduleEnroll(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Lists the forms attached to one learning path. The result is a FormList model.
     */
    @GET("learning-path/{learning_path_id}/form/")
    fun callLearningPathScheduleFormList(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<FormList>>>

    @GET("learning-path/{learning_path_id}/form/{form_id}/status/")
    fun callLearningPathScheduleFormStatus(
        @Path("form_id") formId: Int,
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * The answer map is serialized as the JSON body by the converter. The CSRF token goes in a
     * header. The reply stays unparsed.
     */
    @POST("learning-path/{learning_path_id}/form/{form_id}/submit/")
    fun  callLearningPathScheduleFormSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("form_id") formId: Int,
        @Path("learning_path_id") learningPathId: Int,
        @Body body: HashMap<String, Any>,
    ): Single<Response<ResponseBody>>

    /**
     * Fetches an article placed directly in a learning-path section. The audio, document,
     * external-video, flash-card and video variants below share this URL shape and the
     * LearningMaterial result, differing only in the path segment before the content id.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/article/{content_id}")
    fun callLearningPathScheduleSectionArticleDetail(
      @Path("learning_path_id") learningPathId: Int,
      @Path("learning_path_section_id") learningPathSectionId: Int,
      @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Same article lookup, but for an article inside a course section of a course that sits in the
     * learning path. It needs five ids to build the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/article/{content_id}")
    fun callLearningPathScheduleCourseSectionArticleDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") sectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Article lookup for an event slot: {event_id} is filled from classId and {article_id} from
     * contentId, and the payload is the same LearningMaterial model used for section articles.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/article/{article_id}")
    fun callLearningPathScheduleClassSectionArticleDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classId: Int,
        @Path("slot_id") slotId: Int,
        @Path("article_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Audio variant of the section content lookup. Only the audio/ segment differs from the
     * article call.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/audio/{content_id}")
    fun callLearningPathScheduleSectionAudioDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Document variant of the section content lookup. It is parsed into LearningMaterial.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/document/{content_id}")
    fun callLearningPathScheduleSectionDocumentDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * External-video variant of the section content lookup. Path values are Ints, rendered as
     * decimal text.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/external-video/{content_id}")
    fun callLearningPathScheduleSectionExternalVideoDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Flash-card variant of the section content lookup. Its progress is posted through the
     * flash-card stamp call below.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/flash-card/{content_id}")
    fun callLearningPathScheduleSectionFlashCardDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Video variant of the section content lookup. Its progress is reported by
     * callLearningPathScheduleVideoSlotStamp.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/video/{content_id}")
    fun callLearningPathScheduleSectionVideoDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>


    /**
     * Lists the surveys of a course through the v2 survey route. The result is the same SurveyList
     * type that the event survey lists return.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/survey/v2/")
    fun callLearningPathScheduleSectionCourseSurveyList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<SurveyList>>>


    /**
     * Dependency lookups for section content all return an ArrayList of Dependency. With path ids
     * 3, 8 and 21 this one requests learning-path/3/section/8/article/21/dependency/.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/article/{article_id}/dependency/")
    fun callLearningPathScheduleSectionArticleDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("article_id") articleId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Audio counterpart of the dependency lookup. The id is bound through {audio_id}.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/audio/{audio_id}/dependency/")
    fun callLearningPathScheduleSectionAudioDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("audio_id") audioId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Document counterpart of the dependency lookup. The id is bound through {document_id}.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/document/{document_id}/dependency/")
    fun callLearningPathScheduleSectionDocumentDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("document_id") documentId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * External-video counterpart of the dependency lookup. The id comes from the parameter named
     * externalvideoId.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/external-video/{external_video_id}/dependency/")
    fun callLearningPathScheduleSectionExternalVideoDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("external_video_id") externalvideoId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Flash-card counterpart of the dependency lookup. The id comes from the parameter named
     * flashcardId.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/flash-card/{flash_card_id}/dependency/")
    fun callLearningPathScheduleSectionFlashCardDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("flash_card_id") flashcardId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Video counterpart of the dependency lookup. The id is bound through {video_id}.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/video/{video_id}/dependency/")
    fun callLearningPathScheduleSectionVideoDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("video_id") videoId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Fetches the e-certificate data for the whole learning path. The image itself is fetched
     * separately by callLearningPathScheduleEcertificateImage.
     */
    @GET("learning-path/{learning_path_id}/certificate/")
    fun callLearningPathScheduleEcertification(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * Loads a course that sits in a learning-path section. The result is a Course model.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/")
    fun callLearningPathScheduleSectionCourseDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<Course>>>

    /**
     * Certificate for a single course inside a section. It returns the same Ecertificate model as
     * the path-level call.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/certificate/")
    fun callLearningPathScheduleSectionCourseEcertificate(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * Dependencies that gate a course inside a section. The result has the same list shape as the
     * content dependency calls.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/dependency/")
    fun callLearningPathScheduleSectionCourseDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Progress stamp for a course slot, with every stamp value supplied through queryMap.
     * {slot_id} is filled from the parameter named courseSectionId.
     * callLearningPathCourseFlashCardStamp hits the same URL shape with fixed query names and
     * returns parsed progress instead of a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/stamp/")
    fun callLearningPathScheduleSectionCourseSlotStamp(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") courseSectionId: Int,
        @QueryMap queryMap: HashMap<String, Any>,
    ): Single<Response<ResponseBody>>


    /**
     * Slot detail inside a course, parsed into the Content model. The event slot detail call uses
     * the same model.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/")
    fun callLearningPathScheduleSectionCourseSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int
    ): Single<Response<BaseResponse<Content>>>


    /**
     * Lists the slots of a course as an ArrayList of Material, the same element type that the
     * section list and the course section list return.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/")
    fun callLearningPathScheduleSectionCourseSlotList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<ArrayList<Material>>>>

    /**
     * Survey placed on a course slot with no course-section segment. Compare the course-section
     * variant further down, which adds {course_section_id}.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathScheduleSectionCourseSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Returns the survey's sections as a plain List. The other survey section calls use the same
     * List type.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathScheduleSectionCourseSurveySection(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Survey completion status for a course slot, left as a raw body for the caller to parse.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathScheduleSectionCourseSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Submits survey answers for a course slot. The map becomes the JSON body and the token goes
     * in the X-CSRFToken header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathScheduleSectionCourseSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Reads the synced progress of a course inside a learning-path section. The result is a
     * SyncProgress model.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/sync-progress/")
    fun callLearningPathScheduleSectionCourseSyncProgress(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<SyncProgress>>>

    /**
     * Loads one exam section in a course-section slot. It needs seven path ids, and {section_id}
     * is filled from examSectionId.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callLearningPathScheduleSectionCourseExamSectionDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") examSectionId: Int
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Downloads an uploaded checklist file as raw bytes. The caller must stream and close the
     * ResponseBody, or the connection stays held.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * GET on the resumable upload route, paired with the multipart POST to the same path. The raw
     * reply is returned for the caller to inspect.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * QR code for a checklist in a course-section slot, parsed into BaseQrCode. The event QR calls
     * use the same type.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<BaseQrCode>>>


    /**
     * Lists the checklists of a course-section activity through the mobile/ route. The result is a
     * BaseCheckList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
    ): Single<Response<BaseResponse<BaseCheckList>>>

    /**
     * One checklist of a course-section activity, parsed into CheckList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<CheckList>>>

    /**
     * Form-encoded POST, so the body is sent as name=<fileName> with URL escaping. The result is
     * parsed into BaseAttachment. The resumable, delete and download calls address an upload under
     * the same checklist path by {upload_id}.
     */
    @FormUrlEncoded
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("name") fileName: String,
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Removes all uploads of one checklist through a DELETE on upload/clear_all/. The raw reply is
     * returned.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * DELETE for a single upload, identified by {upload_id}, under the same checklist path.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Form-encoded POST that sends the checklist uploads with a single note=<note> field.
     */
    @FormUrlEncoded
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("note") note: String,
    ): Single<Response<ResponseBody>>

    /**
     * Multipart request: the file part carries its own name and headers, and each fileUpload entry
     * becomes one extra part named by its key. Retrofit sets the multipart Content-Type and
     * boundary.
     */
    @Multipart
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Part file: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, @JvmSuppressWildcards RequestBody>
    ): Single<Response<ResponseBody>>

    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callLearningPathScheduleSectionCourseSectionActivityInformation(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("activity_id") activityId: Int
    ): Single<Response<BaseResponse<Information>>>

    /**
     * Loads an activity inside a course-section slot, parsed into Activity.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callLearningPathScheduleSectionCourseSectionActivityDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
    ): Single<Response<BaseResponse<Activity>>>

    /**
     * Exam metadata for a course-section slot. The start, check, finish, status, answer, submit
     * and slot calls below extend this same path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callLearningPathScheduleSectionCourseSectionExamDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Exam check under a course-section slot, parsed into the Check model.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callLearningPathScheduleSectionCourseSectionExamCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<BaseResponse<Check>>>

    /**
     * Finishing the exam is requested with a GET. Only the raw reply comes back.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callLearningPathScheduleSectionCourseSectionExamFinish(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Starts the exam and parses ExamStart. callLearningPathCourseSectionExam hits this same URL
     * with an added passcode query and a PassScoreStatus result.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathScheduleSectionCourseSectionExamStart(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Reads a submitted answer for one exam section, identified by {answer_id}. The result uses
     * the same Section model as the section detail call.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int,
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Posts the answers of one exam section. The ExamSubmitRequest is serialized as the JSON body
     * and {section_id} is filled from examSectionId.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callLearningPathScheduleSectionCourseExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") examSectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * The exam's own slot is addressed by {id} after {exam_id}. It is distinct from the outer
     * {slot_id} that places the exam in the course section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callLearningPathScheduleSectionCourseSectionExamSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("id") id: Int
    ): Single<Response<BaseResponse<ExamSlot>>>

    /**
     * Exam status under a course section, returned as an unparsed body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callLearningPathScheduleSectionCourseSectionExamStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Survey in a course-section slot. It differs from
     * callLearningPathScheduleSectionCourseSurveyDetail only by the {course_section_id} segment.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathScheduleSectionCourseSectionSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Survey sections for a course-section slot, parsed as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathScheduleSectionCourseSectionSurveySection(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Survey completion status for a course-section slot, returned raw.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathScheduleSectionCourseSectionSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Submits survey answers for a course-section slot as a JSON map, together with the CSRF
     * header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathScheduleSectionCourseSectionSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Lists the sections of a course as Material items, the same type that the course slot list
     * returns.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/")
    fun callLearningPathScheduleSectionCourseSectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
    ): Single<Response<BaseResponse<ArrayList<Material>>>>

    /**
     * Fetches event check-in progress from the check-in-path-new route. The result is CheckInPath,
     * whose nested Progress.Detail type is what the check-in call returns.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/check-in-path-new/")
    fun callLearningPathScheduleSectionClassesCheckInProgress(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<CheckInPath>>>

    /**
     * Dependencies of an event placed directly in a learning-path section. It returns the same
     * list shape as the content dependency calls.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/dependency/")
    fun callLearningPathScheduleSectionEventDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Checks in to an event with a text code taken from the path. Retrofit percent-encodes path
     * values, so a slash or percent sign in the code is escaped rather than adding a path segment.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/check-in/android/{check_in_code}/")
    fun callLearningPathScheduleSectionClassesCheckIn(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("check_in_code") code: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<CheckInPath.Progress.Detail>>>

    /**
     * QR code for one event session. The schedule-level and event-level QR calls below also return
     * BaseQrCode.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/qrcode/session/{session_id}/")
    fun callLearningPathScheduleSectionClassesQrcodeSession(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * QR code chosen by {schedule_id} rather than by session.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/qrcode/{schedule_id}/")
    fun callLearningPathScheduleSectionClassesQrcodeSchedule(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("schedule_id") scheduleId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * Live-session detail under an event session, parsed into Live.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/session/{session_id}/live/{live_id}/")
    fun callLearningPathScheduleSectionClassesSessionLiveDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Path("live_id") liveId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Live>>>

    /**
     * Live watch-progress stamp, with every value sent as a query parameter. For example, action
     * 1, duration 30, durationUse 25, durationDiff 5, durationMax 60 and device "android" produce
     * ?action=1&duration=30&duration_use=25&duration_diff=5&duration_max=60&device=android&format=json.
     * The reply is raw.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/session/{session_id}/live/{live_id}/stamp/")
    fun callLearningPathScheduleSectionClassesSessionLiveSlotStamp(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Path("live_id") liveId: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json",
    ): Single<Response<ResponseBody>>

    /**
     * Session detail under an event, parsed into Session.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/session/{session_id}/")
    fun callLearningPathScheduleSectionClassesSessionDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Session>>>

    /**
     * Event curriculum, parsed into Curriculum. The reserve list call returns the same type.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/curriculum/")
    fun callLearningPathScheduleSectionClassesCurriculumList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Curriculum>>>

    /**
     * Event-level QR code, with no session or schedule id in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/qrcode/")
    fun callLearningPathScheduleSectionClassesQrcode(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * Surveys of one event session through the v2 route. The result is a SurveyList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/session/{session_id}/survey/v2/")
    fun callLearningPathScheduleSectionClassesSessionSurvey(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Surveys of the whole event through the v3 route. It returns the same SurveyList type as the
     * v2 calls.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/v3/")
    fun callLearningPathScheduleSectionClassesSurveyList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Reads the reserve route with GET. The matching POST,
     * callLearningPathScheduleSectionClassesReserve, writes to the same path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/reserve/")
    fun callLearningPathScheduleSectionClassesReserveList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Curriculum>>>


    /**
     * Dependencies of an event that belongs to an event program. The program id is placed between
     * the section and the event in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/event/{event_id}/dependency/")
    fun callLearningPathScheduleSectionEventProgramEventDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * POST to the reserve route carrying an EnrollSessionRequest as JSON, plus the CSRF header.
     * The reply is raw.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/reserve/")
    fun callLearningPathScheduleSectionClassesReserve(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Body enrollSessionRequest: EnrollSessionRequest
    ): Single<Response<ResponseBody>>


    /**
     * Detail of an event within an event program, parsed into Classes. The direct event detail
     * call and the program detail call use the same model.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/event/{event_id}/")
    fun callLearningPathScheduleSectionEventProgramEventDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Joins a live session. The {id} placeholder is filled from liveId, and the reply is raw.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/session/{session_id}/live/{id}/join-live/")
    fun callLearningPathScheduleSectionClassesSessionJoinLive(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Path("id") liveId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Enrols in an event inside a program with a GET. The payload type is Unit, so no model is
     * built from the body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/event/{event_id}/enroll/")
    fun callLearningPathScheduleSectionEventProgramEventEnroll(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<Unit>>>

    /**
     * Certificate for an event inside a section, parsed into Ecertificate.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/certificate/")
    fun callLearningPathScheduleSectionEventEcertificate(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<Ecertificate>>>


    /**
     * Detail of an event placed directly in a section, with no program segment in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/")
    fun callLearningPathScheduleSectionEventDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Event slot detail parsed into Content. The next method sends the identical request but
     * parses the reply into LearningMaterial instead.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/")
    fun callLearningPathScheduleSectionClassesSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Content>>>

    /**
     * Same URL and query as callLearningPathScheduleSectionClassesSlotDetail. Only the target
     * model of the JSON payload differs.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/")
    fun callLearningPathScheduleSectionClassesSlotDetail2(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Survey attached to an event slot, parsed into Survey.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathScheduleSectionClassesSlotSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Sections of a survey attached to an event slot, parsed as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathScheduleSectionClassesSlotSurveySection(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Status of an event slot survey, returned raw.
     * callLearningPathScheduleSectionEventSurveyStatus uses the same path without the format
     * query.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathScheduleSectionClassesSlotSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<ResponseBody>>

    /**
     * Submits event slot survey answers as a JSON map.
     * callLearningPathScheduleSectionEventSurveySubmit posts to the same URL.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathScheduleSectionClassesSlotSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Lists the slots of an event, parsed into SlotList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/")
    fun callLearningPathScheduleSectionClassesSlotList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<SlotList>>>

    /**
     * Starts an exam in an event slot and parses ExamStart. callLearningPathClassExam uses the
     * same URL with a passcode query.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathScheduleSectionClassesExamStart(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<ExamStart>>>


    /**
     * Exam metadata for an event slot, parsed into Exam.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callLearningPathScheduleSectionClassesExamDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Exam check for an event slot, parsed into Check.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callLearningPathScheduleSectionClassesExamCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Check>>>

    /**
     * Exam status for an event slot, returned as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callLearningPathScheduleSectionClassesExamStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<ResponseBody>>

    /**
     * Finishes an event slot exam with a GET. The reply is raw.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callLearningPathScheduleSectionClassesExamFinish(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<ResponseBody>>

    /**
     * Loads one section of an event slot exam, parsed into Section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callLearningPathScheduleSectionClassesExamSectionDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Posts an ExamSubmitRequest for one exam section in an event slot, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callLearningPathScheduleSectionClassesExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Event-level schedule conflict check. session_id defaults to an empty map, which adds no
     * query parameters. A map such as {"session_id": 4} adds session_id=4 before format=json.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/enroll-schedule-conflict/")
    fun callClassesSLPScheduleConflictValidation(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @QueryMap session_id: HashMap<String, Any> = HashMap(),
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<ContentConflictResponse>>>

    /**
     * Logs the event conflict result. It takes the same ContentConflictLogRequest body as the
     * learning-path log call.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/enroll-schedule-conflict/log/")
    fun callClassesSLPScheduleConflictValidationLog(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Body contentConflictLogRequest: ContentConflictLogRequest,
    ): Single<Response<ResponseBody>>

    /**
     * This route starts at external-training/ instead of learning-path/. It still returns the
     * shared Dependency list.
     */
    @GET("external-training/{externalTrainingId}/dependency/")
    fun callExternalTrainingDependency(
        @Path("externalTrainingId") externalTrainingId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Same URL as callLearningPathScheduleSectionClassesExamStart, but it adds a passcode query
     * and parses PassScoreStatus instead of ExamStart.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathClassExam(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("learning_path_section_id") learning_path_section_id: Int,
        @Path("event_id") event_id: Int,
        @Path("slot_id") slot_id: Int,
        @Path("exam_id") examId: Int,
        @Query("passcode") passcode: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<PassScoreStatus>>>

    /**
     * Flash-card stamp for a course slot, sending action, device and current_page as fixed
     * queries. The result is parsed into BaseProgress.
     */
    @GET("learning-path/{learningpath_id}/section/{section_id}/course/{course_id}/slot/{slot_id}/stamp/")
    fun callLearningPathCourseFlashCardStamp(
        @Path("learningpath_id") learningpathId: Int,
        @Path("section_id") sectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("action") action: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Passcode form of the course-section exam start. It shares the URL of
     * callLearningPathScheduleSectionCourseSectionExamStart.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathCourseSectionExam(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("learning_path_section_id") learning_path_section_id: Int,
        @Path("course_id") course_id: Int,
        @Path("course_section_id") course_section_id: Int,
        @Path("slot_id") slot_id: Int,
        @Path("exam_id") examId: Int,
        @Query("passcode") passcode: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<PassScoreStatus>>>

    /**
     * Article progress stamp. It is the only section stamp here that also sends percent, and it
     * returns parsed BaseProgress.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/article/{article_id}/stamp/")
    fun callLearningPathScheduleArticleSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("article_id") article_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("percent") percent: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Audio progress stamp, sending the same duration query set as the video stamp.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/audio/{audio_id}/stamp/")
    fun callLearningPathScheduleAudioSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("audio_id") audio_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Event program detail, parsed into the same Classes model as the event detail calls.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/")
    fun callLearningPathScheduleClassesProgramDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Dependencies of the whole learning path. No section appears in the path.
     */
    @GET("learning-path/{learning_path_id}/dependency/")
    fun callLearningPathScheduleDependency(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Document stamp: {document_id} is filled from the parameter named video_id. current_page is
     * sent alongside the duration values.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/document/{document_id}/stamp/")
    fun callLearningPathScheduleDocumentStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("document_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Fetches a certificate image by name as raw bytes. The name is percent-encoded into the final
     * path segment.
     */
    @GET("learning-path/{learning_path_id}/certificate/image/{image_name}")
    fun callLearningPathScheduleEcertificateImage(
        @Path("learning_path_id") learningPathId: Int,
        @Path("image_name") imageName: String,
    ): Single<Response<ResponseBody>>

    /**
     * External-video progress stamp. It returns parsed BaseProgress.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/external-video/{video_id}/stamp/")
    fun callLearningPathScheduleExternalVideoSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("video_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Flash-card stamp for a flash card placed directly in a section, so unlike the course
     * flash-card stamp no course or slot id is needed.
     */
    @GET("learning-path/{learningpath_id}/section/{section_id}/flash-card/{flashcard_id}/stamp/")
    fun callLearningPathScheduleFlashCardStamp(
        @Path("learningpath_id") learningpathId: Int,
        @Path("section_id") sectionId: Int,
        @Path("flashcard_id") flashcardId: Int,
        @Query("action") action: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Messenger data of a learning path, parsed into Messenger.
     */
    @GET("learning-path/{learning_path_id}/messenger/")
    fun callLearningPathScheduleMessenger(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<Messenger>>>

    /**
     * Top-level list of a learning path's sections, as Material items.
     */
    @GET("learning-path/{learning_path_id}/section/")
    fun callLearningPathScheduleSection(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<ArrayList<Material>>>>

    /**
     * Checklist detail for an activity placed directly in a section slot. It has no course segment
     * in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callLearningPathScheduleSectionActivityChecklistDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<CheckList>>>

    /**
     * Raw download of a section-level checklist upload. The caller must close the body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callLearningPathScheduleSectionActivityChecklistInspector(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Section-level checklist list, fetched through the mobile/ route.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callLearningPathScheduleSectionActivityChecklistList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
    ): Single<Response<BaseResponse<BaseCheckList>>>

    /**
     * QR code for a section-level checklist, parsed into BaseQrCode.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callLearningPathScheduleSectionActivityChecklistQrCode(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<BaseQrCode>>>

    @FormUrlEncoded
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    fun callLearningPathScheduleSectionActivityChecklistUpload(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("activity_id") activityId: Int,
        @Path("slot_id") slotId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("name") fileName: String,
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Removes every upload of a section-level checklist through DELETE.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callLearningPathScheduleSectionActivityChecklistUploadClearAll(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Deletes one section-level upload by {upload_id}.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callLearningPathScheduleSectionActivityChecklistUploadDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Multipart resumable upload for a section-level checklist. It follows the same file and
     * PartMap layout as the course-section variant.
     */
    @Multipart
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Part file: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, @JvmSuppressWildcards RequestBody>
    ): Single<Response<ResponseBody>>

    /**
     * GET counterpart of the resumable POST on the same section-level path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Submits section-level checklist uploads with a single form-encoded note field.
     */
    @FormUrlEncoded
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    fun callLearningPathScheduleSectionActivityChecklistUploadSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("note") note: String,
    ): Single<Response<ResponseBody>>

    /**
     * Dependencies of an activity in a section slot. It returns the shared Dependency list.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/dependency/")
    fun callLearningPathScheduleSectionActivityDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Activity detail in a section slot, parsed into Activity.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callLearningPathScheduleSectionActivityDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
    ): Single<Response<BaseResponse<Activity>>>

    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callLearningPathScheduleSectionActivityInformation(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("activity_id") activityId: Int
    ): Single<Response<BaseResponse<Information>>>

    /**
     * Enrols in an event placed directly in a section with a GET and parses Transaction, like the
     * learning-path enrol call.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/enroll/")
    fun callLearningPathScheduleSectionEventEnroll(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Event survey addressed without a slot id in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/{survey_id}/")
    fun callLearningPathScheduleSectionEventSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Event survey list through the v2 route. It sends no format query.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/v2/")
    fun callLearningPathScheduleSectionEventSurveyList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Sections of an event survey addressed without a slot. The result is a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/{survey_id}/section/")
    fun callLearningPathScheduleSectionEventSurveySectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Same URL as callLearningPathScheduleSectionClassesSlotSurveyStatus, but this one sends no
     * format query.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathScheduleSectionEventSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Posts to the same URL as callLearningPathScheduleSectionClassesSlotSurveySubmit, with the
     * answer map as JSON.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathScheduleSectionEventSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Exam check for an exam placed in a section slot, with no course or event in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callLearningPathScheduleSectionExamCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<BaseResponse<Check>>>

    /**
     * Exam dependency: {exam_id} is filled from the parameter named surveyId.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/dependency/")
    fun callLearningPathScheduleSectionExamDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") surveyId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Exam metadata for a section slot exam, parsed into Exam.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callLearningPathScheduleSectionExamDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Finishes a section slot exam through a GET. The reply is raw.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callLearningPathScheduleSectionExamFinish(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Reads one stored answer of a section slot exam, parsed into Section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callLearningPathScheduleSectionExamSectionAnswerDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int,
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Loads one exam section in a section slot, parsed into Section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callLearningPathScheduleSectionExamSectionDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Submits one section slot exam section as a JSON ExamSubmitRequest, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callLearningPathScheduleSectionExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Inner exam slot addressed by {id}, separate from the outer {slot_id} that places the exam in
     * the section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callLearningPathScheduleSectionExamSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("id") id: Int
    ): Single<Response<BaseResponse<ExamSlot>>>

    /**
     * Starts a section slot exam. callPasscodeLearningPathExam shares this URL and adds a passcode
     * query.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathScheduleSectionExamStart(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Section slot exam status, returned as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callLearningPathScheduleSectionExamStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Dependencies of a survey in a section slot. It returns the shared Dependency list.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/dependency/")
    fun callLearningPathScheduleSectionSurveyDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Survey detail for a section slot, parsed into Survey.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathScheduleSectionSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Survey sections for a section slot, parsed as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathScheduleSectionSurveySectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Survey status for a section slot, returned unparsed.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathScheduleSectionSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Submits section slot survey answers as a JSON map, together with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathScheduleSectionSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Learning-path-level survey: the slot sits directly under the learning path, with no section
     * segment.
     */
    @GET("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathScheduleSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Lists the surveys of the learning path itself, parsed into SurveyList.
     */
    @GET("learning-path/{learning_path_id}/survey/")
    fun callLearningPathScheduleSurveyList(
        @Path("learning_path_id") learningPathId: Int,
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Sections of a learning-path-level survey, parsed as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathScheduleSurveySectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Status of a learning-path-level survey, returned raw.
     */
    @GET("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathScheduleSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Submits learning-path-level survey answers as a JSON map, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathScheduleSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Video progress stamp. For example, action 2, duration 120, durationUse 90, durationDiff 30,
     * durationMax 300 and device "android" are appended in that order before format=json.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/video/{video_id}/stamp/")
    fun callLearningPathScheduleVideoSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("video_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Passcode form of callLearningPathScheduleSectionExamStart. It sends passcode=<value> and
     * parses PassScoreStatus.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callPasscodeLearningPathExam(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("learning_path_section_id") learning_path_section_id: Int,
        @Path("slot_id") slot_id: Int,
        @Path("exam_id") examId: Int,
        @Query("passcode") passcode: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<PassScoreStatus>>>

}
