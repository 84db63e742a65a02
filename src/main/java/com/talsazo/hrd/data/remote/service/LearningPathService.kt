/*
 * Declares the learning-path HTTP API as a Retrofit interface. A Retrofit proxy turns each method
 * into a request; nothing here runs on its own. Each relative URL is resolved against the base URL
 * the Retrofit instance was built with. Each @Path value fills the brace placeholder whose name
 * matches its annotation, and @Query, @QueryMap, @Field, @Part and @Body parameters supply the
 * rest of the request. URLs nest from a learning path down through sections, content items,
 * courses, course sections, slots, activities, checklists, exams and surveys, so a deeper call
 * needs every id above it. Nearly every method returns an RxJava Single of a Retrofit Response,
 * which emits for any HTTP status and errors only on transport or conversion failure.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.UpdateLearningPathViewTypeRequest
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.ConiclexEnrollPathwayResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Observable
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
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Where a method has a format parameter it defaults to "json", so a Kotlin caller that leaves it
 * out still sends format=json as the last query parameter; methods without that parameter send no
 * format at all. Most write calls (POST, DELETE, PATCH) take the X-CSRFToken header value as their
 * first argument, and no GET sends it. callLearningPathCancelContent is a POST with no such
 * header. Because every Single wraps a Response, a 4xx or 5xx reply arrives as a normal emission
 * whose body() is null, and callers must check isSuccessful themselves.
 */
interface LearningPathService {

    /**
     * The payload is typed Any, so Retrofit's converter decodes it into whatever untyped structure
     * it produces for that type. The caller gets no model class and must inspect the result
     * itself; in practice only the wrapper and the HTTP status carry usable information.
     */
    @GET("learning-path/{learning_path_id}/accept-complete/")
    fun callLearningPathAcceptComplete(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Stamps progress on an article in a learning-path section. This is a GET, so every
     * measurement travels as a query parameter, in declaration order. Example: ids 5, 12, 40 and
     * action 1 build
     * learning-path/5/section/12/article/40/stamp/?action=1&duration=…&duration_use=…&duration_diff=…&duration_max=…&percent=…&device=…&format=json.
     * Of the per-content stamps in this interface, only this one also sends percent.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/article/{article_id}/stamp/")
    fun callLearningPathArticleSlotStamp(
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
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Sends the same query set as the article stamp, minus percent. Like the other per-content
     * stamps, except the course slot stamp, it decodes into BaseResponse<BaseProgress>, so one
     * response handler can serve all of them.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/audio/{audio_id}/stamp/")
    fun callLearningPathAudioSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("audio_id") audio_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    @POST("learning-path/{learningpath_id}/web/add-cancel-reason/")
    fun callLearningPathCancelContent(
        @Path("learningpath_id") learningPathId: Int,
        @Body cancelContentRequest: CancelContentRequest
    ): Single<Response<Unit>>


    /**
     * Decodes an event program that sits directly under a section into Classes. Section event
     * detail and event-program event detail decode into the same type, so one parser covers all
     * three. No format parameter is sent.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/")
    fun callLearningPathClassesProgramDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Reaches an article inside a course section of a course placed in a learning-path section, so
     * all five ids are required. Like the section-level article, audio, document, external-video,
     * flash-card and video details, it decodes into LearningMaterial.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/article/{content_id}")
    fun callLearningPathCourseSectionArticleDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") sectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Returns the Dependency list for the whole learning path. The per-content dependency calls
     * further down return the same list type for a single item inside a section.
     */
    @GET("learning-path/{learning_path_id}/dependency/")
    fun callLearningPathDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Reads the learning path from its mobile/ sub-route and decodes it into LearningPath, the
     * same model that fetchPathwayList returns in pages.
     */
    @GET("learning-path/{learning_path_id}/mobile/")
    fun callLearningPathDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningPath>>>

    /**
     * The Kotlin parameter named video_id fills the {document_id} placeholder, because Retrofit
     * binds by the annotation value, not by the parameter name. In place of percent, this stamp
     * sends current_page after device, so a page position is reported along with the durations.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/document/{document_id}/stamp/")
    fun callLearningPathDocumentStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("document_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("current_page") current_page: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Returns the raw ResponseBody, so no converter runs. The caller owns the body stream and must
     * read or close it, or the connection is held. imageName, the only String path value in the
     * interface, is URL-encoded into its segment, and format=json is still appended by default.
     */
    @GET("learning-path/{learning_path_id}/certificate/image/{image_name}")
    fun callLearningPathEcertificateImage(
        @Path("learning_path_id") learningPathId: Int,
        @Path("image_name") imageName: String,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Decodes the learning path's certificate into Ecertificate. The image call above fetches a
     * named file under the same certificate/ prefix.
     */
    @GET("learning-path/{learning_path_id}/certificate/")
    fun callLearningPathEcertification(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * Enrolment here is a plain GET that decodes into Transaction, as the section-level event
     * enroll does. The event-program enroll decodes into Unit instead. The trailing comma after
     * format is ordinary Kotlin syntax.
     */
    @GET("learning-path/{learning_path_id}/enroll/")
    fun callLearningPathEnroll(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Uses the same parameter list and query order as the audio and video stamps. Only the
     * external-video segment in the URL differs, so a shared caller can switch among the three by
     * method alone.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/external-video/{video_id}/stamp/")
    fun callLearningPathExternalVideoSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("video_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Decodes the learning path's forms into FormList. callLearningPathFormStatus and
     * callLearningPathFormSubmit address single forms from this list by form_id.
     */
    @GET("learning-path/{learning_path_id}/form/")
    fun callLearningPathFormList(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * formId comes first in the argument list, although it is the second placeholder in the URL.
     * Both are Int, so swapping the two arguments at a call site compiles and builds a URL for the
     * wrong form with no error. The status comes back as a raw body for the caller to parse.
     */
    @GET("learning-path/{learning_path_id}/form/{form_id}/status/")
    fun callLearningPathFormStatus(
        @Path("form_id") formId: Int,
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * The map is serialized as the JSON-style body by Retrofit's converter, so its keys and value
     * types must be what the server expects; nothing here checks them. The argument-order trap
     * described for the status call applies here as well.
     */
    @POST("learning-path/{learning_path_id}/form/{form_id}/submit/")
    fun callLearningPathFormSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("form_id") formId: Int,
        @Path("learning_path_id") learningPathId: Int,
        @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * page is sent first, then each filter entry as its own query parameter, then format. A filter
     * key named page or format adds a second value instead of replacing the first. The result is
     * the untyped BaseResponseList wrapper, not the typed pagination that fetchPathwayList returns
     * from the same URL.
     */
    @GET("learning-path/")
    fun callLearningPathList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The parameter named video_id fills the {live_id} placeholder. Apart from that segment, the
     * query parameters match the video stamp one for one.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/live/{live_id}/stamp/")
    fun callLearningPathLiveSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("live_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Decodes the learning path's messenger data into Messenger, with format=json added by
     * default.
     */
    @GET("learning-path/{learning_path_id}/messenger/")
    fun callLearningPathMessenger(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Messenger>>>

    @GET("learning-path/{learningpath_id}/section/{section_id}/course/{course_id}/slot/{slot_id}/stamp/")
    fun callLearningPathOnlineCourseFlashCardStamp(
        @Path("learningpath_id") learningpathId: Int,
        @Path("section_id") sectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("action") action: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Stamps a flash card that sits directly in a section. Only action, device and current_page
     * are sent, so progress is reported as a page position, not as time.
     */
    @GET("learning-path/{learningpath_id}/section/{section_id}/flash-card/{flashcard_id}/stamp/")
    fun callLearningPathOnlineFlashCardStamp(
        @Path("learningpath_id") learningpathId: Int,
        @Path("section_id") sectionId: Int,
        @Path("flashcard_id") flashcardId: Int,
        @Query("action") action: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Lists the sections of a learning path as Material items, with no format parameter. The
     * parentheses around the return type only group it and change nothing.
     */
    @GET("learning-path/{learning_path_id}/section/")
    fun callLearningPathSection(
        @Path("learning_path_id") learningPathId: Int
    ): Single<(Response<BaseResponse<ArrayList<Material>>>)>

    /**
     * Reads one checklist of an activity in a section-level slot and decodes it into CheckList.
     * Its download, inspector, QR code and upload routes below all extend this same path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callLearningPathSectionActivityChecklistDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckList>>>

    /**
     * Adds download/upload/{upload_id}/ to the checklist path and decodes one uploaded item into
     * DownloadResponse. The ids in the path locate the upload; nothing is streamed by this call.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callLearningPathSectionActivityChecklistDownloadUploadDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<DownloadResponse>>>

    /**
     * Lists a checklist's inspector data in the untyped BaseResponseList wrapper, the same wrapper
     * callLearningPathList uses.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callLearningPathSectionActivityChecklistInspector(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Has no checklist id: the fixed segment mobile/ follows checklist/, and the call returns
     * every checklist of the activity as BaseCheckList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callLearningPathSectionActivityChecklistList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseCheckList>>>

    /**
     * Decodes the checklist's QR code data into BaseQrCode. The course-section variant reaches the
     * same data one level deeper.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callLearningPathSectionActivityChecklistQrCode(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    @FormUrlEncoded
    fun callLearningPathSectionActivityChecklistUpload(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("name") name: String
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * DELETE with no body. The fixed segment clear_all takes the position that an upload id takes
     * in the single-item delete below, so the whole path must be kept exactly as written.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callLearningPathSectionActivityChecklistUploadClearAll(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Deletes the one upload named by upload_id. The raw ResponseBody must be closed by the caller
     * even if only the status is checked.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callLearningPathSectionActivityChecklistUploadDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    @Multipart
    fun callLearningPathSectionActivityChecklistUploadDetailResumable(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Part file: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    /**
     * Unlike the POST at this URL, it sends no X-CSRFToken header and no body. The raw body and
     * status are left for the caller to interpret.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callLearningPathSectionActivityChecklistUploadDetailResumableCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/")
    @FormUrlEncoded
    fun callLearningPathSectionActivityChecklistUploadSaveFile(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("input_filename") name: String,
        @Field("input_file") inputFile: String,
        @Path("idUpload") idUpload: Int
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * note is non-null here, so the form always carries a note field, possibly an empty string.
     * The course-section variant accepts null and then omits the field.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    @FormUrlEncoded
    fun callLearningPathSectionActivityChecklistUploadSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("note") note: String
    ): Single<Response<ResponseBody>>

    /**
     * Returns the Dependency list for one activity in a section slot. No format parameter is sent.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/dependency/")
    fun callLearningPathSectionActivityDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Decodes a section-level activity into Activity. The course-section variant, which sends no
     * format, decodes into the same type.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callLearningPathSectionActivityDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Activity>>>

    /**
     * Decodes an activity's information page into Information. It is the same model the
     * course-section information call returns.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callLearningPathSectionActivityInformation(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Information>>>

    /**
     * Returns the dependencies of one article in a section, in the same list type as the
     * learning-path-wide dependency call.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/article/{article_id}/dependency/")
    fun callLearningPathSectionArticleDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("article_id") articleId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * The placeholder is content_id, so the id of the article item goes here. The reply decodes
     * into LearningMaterial.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/article/{content_id}")
    fun callLearningPathSectionArticleDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Returns the dependencies of one audio item in a section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/audio/{audio_id}/dependency/")
    fun callLearningPathSectionAudioDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("audio_id") audioId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Fetches an audio item as LearningMaterial. Its progress is reported through
     * callLearningPathAudioSlotStamp, which uses section_id and audio_id placeholders for the same
     * levels.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/audio/{content_id}")
    fun callLearningPathSectionAudioDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Returns the dependencies of a course placed in a section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/dependency/")
    fun callLearningPathSectionCourseDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Decodes a course inside a section into Course. Its sections, slots and certificate each have
     * their own calls below.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/")
    fun callLearningPathSectionCourseDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Course>>>

    /**
     * Same Ecertificate model as the learning-path certificate, read one level down for a single
     * course.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/certificate/")
    fun callLearningPathSectionCourseEcertificate(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * Two section ids appear in this URL. course_section_id locates the course section that holds
     * the slot, and section_id, passed as examSectionId, is a section of the exam itself. Swapping
     * them builds a valid-looking URL for the wrong resource.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callLearningPathSectionCourseExamSectionDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") examSectionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * POSTs the ExamSubmitRequest body with the CSRF header for one exam section. The exam-section
     * detail call above reads the same path without /submit/.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callLearningPathSectionCourseExamSectionSubmit(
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
     * Course-level twin of the section-level checklist detail, adding course_id and
     * course_section_id. None of the course-section checklist calls send a format parameter.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callLearningPathSectionCourseSectionActivityChecklistDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<CheckList>>>

    /**
     * Decodes one uploaded checklist item into DownloadResponse, using the full eight-id course
     * path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<BaseResponse<DownloadResponse>>>

    /**
     * Returns the untyped inspector list for a checklist reached through a course section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callLearningPathSectionCourseSectionActivityChecklistInspector(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Lists every checklist of a course-section activity. The fixed mobile/ segment stands where a
     * checklist id would otherwise go.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callLearningPathSectionCourseSectionActivityChecklistList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int
    ): Single<Response<BaseResponse<BaseCheckList>>>

    /**
     * Decodes the QR code data of a course-section checklist into BaseQrCode.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callLearningPathSectionCourseSectionActivityChecklistQrCode(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * The Kotlin parameter is fileName, but the form field sent is name, the same field the
     * section-level upload uses.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    @FormUrlEncoded
    fun callLearningPathSectionCourseSectionActivityChecklistUpload(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("name") fileName: String
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Clears every upload of a course-section checklist. Like the section-level version, it relies
     * on the fixed clear_all segment.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Deletes one upload of a course-section checklist. The caller must close the raw body.
     */
    @DELETE("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
        @Header("X-CSRFToken") csrftoken: String,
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
     * Same multipart layout as the section-level resumable POST. file is one part and each map
     * entry is a part keyed by its name, with eight ids in the path.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    @Multipart
    fun callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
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
        @PartMap fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    /**
     * GET at the resumable POST's URL, sent without the CSRF header. The caller interprets the raw
     * body and status.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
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
     * As in the section-level save, the upload id goes into {idUpload}, and input_filename and
     * input_file are sent as form fields.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/")
    @FormUrlEncoded
    fun callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("input_filename") name: String,
        @Field("input_file") inputFile: String,
        @Path("idUpload") idUpload: Int
    ): Single<Response<BaseResponse<BaseAttachment>>>

    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    @FormUrlEncoded
    fun callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("note") note: String?
    ): Single<Response<ResponseBody>>

    /**
     * Decodes a course-section activity into Activity. No format parameter is sent.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callLearningPathSectionCourseSectionActivityDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int
    ): Single<Response<BaseResponse<Activity>>>

    /**
     * Decodes a course-section activity's information into Information. No format parameter is
     * sent.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callLearningPathSectionCourseSectionActivityInformation(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int
    ): Single<Response<BaseResponse<Information>>>

    /**
     * Decodes an exam check for a course-section slot into Check. The section-level exam check
     * returns the same type.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callLearningPathSectionCourseSectionExamCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>

    /**
     * Decodes the exam in a course-section slot into Exam.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callLearningPathSectionCourseSectionExamDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Returns a raw body instead of a typed model, so the caller parses whatever the finish reply
     * contains and must close the stream.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callLearningPathSectionCourseSectionExamFinish(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Uses answer_id in the path but still decodes into Section, the same type as the exam-section
     * detail.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callLearningPathSectionCourseSectionExamSectionAnswerDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Has two slot levels: {slot_id} is the course-section slot holding the exam, and {id} is a
     * slot within the exam, decoded into ExamSlot.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callLearningPathSectionCourseSectionExamSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("id") id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    /**
     * Decodes into ExamStart. The finish and status calls for the same exam return raw bodies
     * instead.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathSectionCourseSectionExamStart(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Returns the exam status as a raw body for the caller to parse.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callLearningPathSectionCourseSectionExamStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Lists a course's sections as Material, the same item type that callLearningPathSection
     * returns for the learning path itself.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/")
    fun callLearningPathSectionCourseSectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Material>>>>

    /**
     * Decodes a survey in a course-section slot into Survey. Its sections, status and submit calls
     * follow under the same path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathSectionCourseSectionSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Returns the survey's sections as a read-only List of SurveySection, not the ArrayList used
     * by the list calls elsewhere.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathSectionCourseSectionSurveySection(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Returns the survey status as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathSectionCourseSectionSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * POSTs the answer map as the body with the CSRF header. Its keys and values go to the
     * converter unchecked.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathSectionCourseSectionSurveySubmit(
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
     * Hits the same URL as callLearningPathSectionCourseSlotDetail2 but decodes into Content. The
     * two methods differ only in the model the converter fills.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/")
    fun callLearningPathSectionCourseSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Content>>>

    /**
     * Same request as the method above, decoded into LearningMaterial, so callers choose a method
     * by the model they need.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/")
    fun callLearningPathSectionCourseSlotDetail2(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Lists a course's slots as Material items.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/")
    fun callLearningPathSectionCourseSlotList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Material>>>>

    /**
     * The value named courseSectionId fills the {slot_id} placeholder. All stamp values come from
     * queryMap, one query parameter per entry in the map's iteration order, followed by format.
     * The reply is a raw body, unlike the BaseProgress stamps.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/stamp/")
    fun callLearningPathSectionCourseSlotStamp(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") courseSectionId: Int,
        @QueryMap queryMap: HashMap<String, Any?>,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Reaches a survey through a course slot with no course section, and decodes it into Survey.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathSectionCourseSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Reads the course's survey list from the v2/ route and decodes it into SurveyList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/survey/v2/")
    fun callLearningPathSectionCourseSurveyList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Returns the sections of a course-slot survey as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathSectionCourseSurveySection(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Returns the status of a course-slot survey as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathSectionCourseSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * POSTs the answer map for a course-slot survey, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathSectionCourseSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Decodes course progress into SyncProgress. No format parameter is sent.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/course/{course_id}/sync-progress/")
    fun callLearningPathSectionCourseSyncProgress(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("course_id") courseId: Int
    ): Single<Response<BaseResponse<SyncProgress>>>

    /**
     * Returns the dependencies of a document in a section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/document/{document_id}/dependency/")
    fun callLearningPathSectionDocumentDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("document_id") documentId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Fetches a document as LearningMaterial. Its progress is stamped through
     * callLearningPathDocumentStamp.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/document/{content_id}")
    fun callLearningPathSectionDocumentDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<(Response<BaseResponse<LearningMaterial>>)>

    /**
     * The parameter named classesId fills the {event_id} placeholder, as it does in every event
     * call below.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/dependency/")
    fun callLearningPathSectionEventDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Decodes a section event into Classes.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/")
    fun callLearningPathSectionEventDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Decodes an event's certificate into Ecertificate, the same model the course and
     * learning-path certificate calls use.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/certificate/")
    fun callLearningPathSectionEventEcertificate(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * Enrols in a section event by GET and decodes the result into Transaction.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/enroll/")
    fun callLearningPathSectionEventEnroll(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Returns the dependencies of an event that belongs to an event program. Both ids are needed
     * because the event sits under the program in the path.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/event/{event_id}/dependency/")
    fun callLearningPathSectionEventProgramEventDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Decodes an event inside an event program into Classes.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/event/{event_id}/")
    fun callLearningPathSectionEventProgramEventDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Unlike the other enroll calls, the payload is typed Unit, so only the wrapper and the status
     * carry information.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event-program/{event_program_id}/event/{event_id}/enroll/")
    fun callLearningPathSectionEventProgramEventEnroll(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_program_id") classesProgramId: Int,
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<Unit>>>

    /**
     * The detail and section list of an event survey need no slot id, while its status and submit
     * URLs include {slot_id}.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/{survey_id}/")
    fun callLearningPathSectionEventSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
    ): (Single<Response<BaseResponse<Survey>>>)

    /**
     * Reads an event's survey list from its v2/ route and decodes it into SurveyList.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/v2/")
    fun callLearningPathSectionEventSurveyList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
    ): (Single<Response<BaseResponse<SurveyList>>>)

    /**
     * Returns the sections of an event survey as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/survey/{survey_id}/section/")
    fun callLearningPathSectionEventSurveySectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Needs slotId in addition to the event and survey ids, and returns a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathSectionEventSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * POSTs the answer map to the slot-qualified event survey route, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/event/{event_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathSectionEventSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Decodes an exam check for a section-level slot into Check.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callLearningPathSectionExamCheck(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>

    /**
     * The parameter named surveyId fills the {exam_id} placeholder, so an exam id goes in that
     * argument.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/dependency/")
    fun callLearningPathSectionExamDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") surveyId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Decodes a section-level exam into Exam.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callLearningPathSectionExamDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Returns the exam finish reply as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callLearningPathSectionExamFinish(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>


    /**
     * Decodes one answer into Section. Unlike the course-section twin, it sends no format
     * parameter.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callLearningPathSectionExamSectionAnswerDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Decodes one section of a section-level exam into Section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callLearningPathSectionExamSectionDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * POSTs the ExamSubmitRequest for one exam section, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callLearningPathSectionExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * {id} is a slot inside the exam, separate from the section slot in {slot_id}. The reply
     * decodes into ExamSlot.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callLearningPathSectionExamSlotDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("id") id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    /**
     * Decodes the exam start reply into ExamStart.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callLearningPathSectionExamStart(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Returns the exam status as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callLearningPathSectionExamStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Returns the dependencies of an external video. The placeholder name is external_video_id.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/external-video/{external_video_id}/dependency/")
    fun callLearningPathSectionExternalVideoDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("external_video_id") externalvideoId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Fetches an external video as LearningMaterial.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/external-video/{content_id}")
    fun callLearningPathSectionExternalVideoDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Returns the dependencies of a flash card. The placeholder name is flash_card_id.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/flash-card/{flash_card_id}/dependency/")
    fun callLearningPathSectionFlashCardDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("flash_card_id") flashCardId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Fetches a flash card as LearningMaterial. Its stamp uses the flashcard_id placeholder under
     * a different route.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/flash-card/{content_id}")
    fun callLearningPathSectionFlashCardDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/live/{liveId}")
    fun callLearningPathSectionLiveDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("liveId") liveId: Int,
        @Query("format") format: String = "json"
    ): Single<(Response<BaseResponse<Live>>)>

    /**
     * Despite the rerun in its name, the URL is the plain live/{live_id}/dependency/ route.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/live/{live_id}/dependency/")
    fun callLearningPathSectionLiveRerunDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("live_id") liveId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Returns the dependencies of a survey in a section slot.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/dependency/")
    fun callLearningPathSectionSurveyDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Decodes a section-slot survey into Survey. No format parameter is sent.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathSectionSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): (Single<Response<BaseResponse<Survey>>>)


    /**
     * Returns the sections of a section-slot survey as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathSectionSurveySectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Returns the status of a section-slot survey as a raw body.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathSectionSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int
    ): Single<Response<ResponseBody>>


    /**
     * POSTs the answer map for a section-slot survey, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/section/{learning_path_section_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathSectionSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>


    /**
     * Returns the dependencies of a video in a section.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/video/{video_id}/dependency/")
    fun callLearningPathSectionVideoDependency(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("video_id") videoId: Int
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Fetches a video as LearningMaterial. Its progress goes through
     * callLearningPathVideoSlotStamp.
     */
    @GET("learning-path/{learning_path_id}/section/{learning_path_section_id}/video/{content_id}")
    fun callLearningPathSectionVideoDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("learning_path_section_id") learningPathSectionId: Int,
        @Path("content_id") contentId: Int
    ): Single<(Response<BaseResponse<LearningMaterial>>)>

    /**
     * Reaches a survey through a slot that hangs directly off the learning path, with no section
     * level.
     */
    @GET("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callLearningPathSurveyDetail(
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Lists the learning path's surveys from survey/, not the v2/ route the course and event lists
     * use. The reply still decodes into SurveyList.
     */
    @GET("learning-path/{learning_path_id}/survey/")
    fun callLearningPathSurveyList(
        @Path("learning_path_id") learningPathId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Returns the sections of a learning-path-level survey as a List of SurveySection.
     */
    @GET("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callLearningPathSurveySectionList(
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Returns the status of a learning-path-level survey as a raw body.
     */
    @GET("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callLearningPathSurveyStatus(
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * POSTs the answer map for a learning-path-level survey, with the CSRF header.
     */
    @POST("learning-path/{learning_path_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callLearningPathSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("learning_path_id") learningPathId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>


    /**
     * Example: ids 5, 12, 40 give
     * learning-path/5/section/12/video/40/stamp/?action=…&duration=…&duration_use=…&duration_diff=…&duration_max=…&device=…&format=json,
     * in that order.
     */
    @GET("learning-path/{learning_path_id}/section/{section_id}/video/{video_id}/stamp/")
    fun callLearningPathVideoSlotStamp(
        @Path("learning_path_id") learning_path_id: Int,
        @Path("section_id") section_id: Int,
        @Path("video_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Keyed by account id, not learning path id. It sends the request object as a PATCH body and
     * returns an Observable that emits one Response and then completes, unlike the Single used
     * elsewhere.
     */
    @PATCH("learning-path/view-type/{account_id}/")
    fun callUpdateLearningPathViewType(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("account_id") account_id: Int,
        @Body updateLearningPathViewTypeRequest: UpdateLearningPathViewTypeRequest
    ): Observable<Response<BaseResponse<Unit>>>

    /**
     * As a suspend function returning the body type directly, a non-2xx status throws
     * HttpException instead of yielding a Response, so callers need try/catch and cannot read the
     * headers.
     */
    @GET("learning-path/{learning_path_id}/enroll/validate/coniclex/")
    suspend fun fetchLearningPathValidateCox(
        @Path("learning_path_id") learning_path_id: Int,
    ): BaseResponse<ConiclexEnrollPathwayResponse>

    /**
     * Same URL as callLearningPathList, but typed as BasePagination<LearningPath>. Non-2xx replies
     * throw. Query order is page, page_size, the filter entries, is_coniclex, then format.
     * Example: page 2, pageSize 20, an empty filter and isConiclex true give
     * learning-path/?page=2&page_size=20&is_coniclex=true&format=json.
     */
    @GET("learning-path/")
    suspend fun fetchPathwayList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("is_coniclex") isConiclex: Boolean,
        @Query("format") format: String = "json"
    ): BaseResponse<BasePagination<LearningPath>>

}
