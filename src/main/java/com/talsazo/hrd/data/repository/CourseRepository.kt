/*
 * Declares the course operations the learner screens call: course lists and details, sections and
 * slots, activities and checklists, exams, surveys, reviews, discussions, identification,
 * certificates, enrolment and file uploads. Most return an RxJava Single wrapping a Retrofit
 * Response, so status and body are read by the caller, while a few suspend functions return Flows
 * of unwrapped models instead. Deeper resources are addressed by a chain of ids, course then
 * section then slot then the exam, survey or activity, passed in the order each signature lists
 * it. Most write calls also take a csrftoken as their first argument.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendMethodRequest
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.material.SlotLite
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import com.talsazo.hrd.data.model.response.success.material.DependencyUnlockResponse

interface CourseRepository {
    /**
     * page_index selects the page; filter is a String-to-Any map of query values.
     */
    fun callCourseList(page_index:Int,filter:HashMap<String,Any>): Single<Response<BaseResponseList>>
    fun callCourseDetail(courseId:Int): Single<Response<Course>>
    /**
     * Flow counterpart of callCourseDetail: it emits a nullable Course rather than a Response, so
     * collectors handle null instead of reading a status code.
     */
    suspend fun fetchCourseDetail(courseId: Int): Flow<Course?>
    /**
     * Sections and slots come as separate fetches, and the slot list below is fetched per
     * sectionId.
     */
    suspend fun fetchSectionCourseDetail(courseId: Int): Flow<ArrayList<Material>>
    suspend fun fetchSlotListCourseDetail(courseId: Int, sectionId: Int): Flow<ArrayList<Slot>>
    fun callCourseSectionList(courseId:Int): Single<Response<ArrayList<Material>>>
    fun callCourseSectionActivityDetail(courseId:Int,courseSectionId:Int, slotId:Int, activityId:Int): Single<Response<Activity>>
    fun callCourseSectionActivityInformation(courseId:Int,courseSectionId:Int,slotId:Int,activityId:Int): Single<Response<Information>>
    fun callCourseSectionArticleDetail(courseId:Int,sectionId:Int,contentId:Int): Single<Response<LearningMaterial>>
    /**
     * queryMap carries the stamp's query values as a String-to-Any map, and the reply is a
     * BaseProgress.
     */
    fun callCourseSlotStamp(courseId:Int,slotId:Int,queryMap: HashMap<String, Any>): Single<Response<BaseProgress>>
    fun callCourseExamDetail(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int): Single<Response<Exam>>
    fun callCourseSectionExamSlotDetail(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int,id:Int): Single<Response<ExamSlot>>
    /**
     * Start, section detail, answer detail, submit, check, status and finish all take the same
     * course, section, slot and exam ids. The section calls add a section id, and the answer call
     * adds an answerId as well.
     */
    fun callCourseSectionExamStart(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int):Single<Response<ExamStart>>
    fun callCourseSectionExamSectionDetail(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int,sectionId:Int):Single<Response<Section>>
    fun callCourseSectionExamSectionAnswerDetail(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int,sectionId:Int,answerId:Int):Single<Response<Section>>
    /**
     * passcode goes with the same four ids, and the reply is a PassScoreStatus.
     */
    fun callPasscodeCourseSectionSlot(courseId:Int, courseSectionId:Int, slotId:Int, examId:Int, passcode:String):Single<Response<PassScoreStatus>>
    /**
     * examSectionId names the exam section being answered and examSubmit carries the answers, with
     * csrftoken passed first.
     */
    fun callCourseSectionExamSectionSubmit(csrftoken:String,courseId:Int,courseSectionId:Int,slotId:Int,examId:Int,examSectionId:Int,examSubmit: ExamSubmitRequest):Single<Response<ResponseBody>>
    fun callCourseSectionExamCheck(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int):Single<Response<Check>>
    fun callCourseSectionExamStatus(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int):Single<Response<ResponseBody>>
    fun callCourseSectionExamFinish(courseId:Int,courseSectionId:Int,slotId:Int,examId:Int):Single<Response<ResponseBody>>
    /**
     * These survey calls sit inside a course section and need a courseSectionId; the
     * callCourseSurvey group further down works at course level with no section id.
     */
    fun callCourseSectionSurveyDetail(courseId:Int,courseSectionId:Int,slotId:Int,surveyId:Int):Single<Response<Survey>>
    fun callCourseSectionSurveyDetailSection(courseId:Int,courseSectionId:Int,slotId:Int,surveyId:Int):Single<Response<List<SurveySection>>>
    /**
     * Parameter order here is surveyId before slotId, the reverse of the neighbouring survey
     * calls, so positional arguments must follow it.
     */
    fun callCourseSectionSurveyDetailStatus(courseId:Int,courseSectionId:Int,surveyId:Int,slotId:Int):Single<Response<ResponseBody>>
    fun callCourseSectionSurveyDetailSubmit(csrftoken:String,courseId:Int, coursesSectionId:Int, slotId:Int, surveyId:Int, surveyAnswer: HashMap<String, Any>):Single<Response<ResponseBody>>

    fun callCourseSurveyList(courseId:Int):Single<Response<SurveyList>>
    fun callCourseSurveyDetail(courseId:Int,slotId:Int,surveyId: Int):Single<Response<Survey>>
    fun callCourseSurveySection(courseId:Int,slotId:Int,surveyId: Int):Single<Response<List<SurveySection>>>
    fun callCourseSurveySubmit(csrftoken:String,courseId:Int,slotId:Int,surveyId:Int,surveyAnswer:HashMap<String,Any>):Single<Response<ResponseBody>>
    fun callCourseSurveyStatus(courseId:Int,slotId:Int,surveyId: Int):Single<Response<ResponseBody>>
    /**
     * Posting a review returns the created ReviewMessage, while the list call below pages reviews
     * by page_index.
     */
    fun callCourseReviewPost(csrftoken:String,courseId:Int,reviewMessageRequest:ReviewMessageRequest):Single<Response<ReviewMessage>>
    fun callCourseReviewList(courseId:Int,page_index:Int): Single<Response<BaseResponseList>>
    fun callOnBoardArticleDetail(courseId:Int,sectionId:Int,contentId:Int): Single<Response<LearningMaterial>>
    fun callCourseSlotDetailIdentify(courseId:Int, slotId:Int): Single<Response<SlotLite>>
    /**
     * Besides the course, this call needs a progressId and a checkpointId, plus a
     * SendMethodRequest and a csrftoken; the reply is a ButtonOTPStatus.
     */
    fun callCourseIdentificationSendOTP(csrftoken:String,courseId:Int, progressId:Int, checkpointId:Int, sendMethodRequest: SendMethodRequest): Single<Response<ButtonOTPStatus>>
    fun callCourseIdentifyStatus(courseId:Int, identificationId:Int): Single<Response<IdentifyStatus>>
    /**
     * Two slot-detail calls share the same ids but decode different models: this one a
     * LearningMaterial, the next a Content.
     */
    fun callCourseSlotDetail2(courseId:Int,slotId: Int): Single<Response<LearningMaterial>>
    fun callCourseSlotDetail(courseId: Int,slotId: Int):Single<Response<Content>>
    fun callCourseRelatedContent(courseId: Int): Single<Response<ArrayList<Any>>>
    /**
     * ordering is passed as a plain string alongside page_index.
     */
    fun callCourseDiscussion(courseId: Int,page_index:Int,ordering:String):Single<Response<BaseResponseList>>
    fun callCourseDiscussionPost(csrftoken:String,courseId: Int, discussionRequest: DiscussionRequest): Single<Response<Discussion>>
    /**
     * Edits send a String-to-String body map rather than a DiscussionRequest.
     */
    fun callCourseDiscussionEditPost(csrftoken: String,courseId: Int,discussionId: Int, body: HashMap<String, String>): Single<Response<Discussion>>
    fun callCourseDiscussionReaction(csrftoken: String,courseId: Int, discussionId: Int): Single<Response<Reaction>>
    fun callCourseDiscussionReplyList(courseId: Int, discussionId: Int): Single<Response<BaseResponseList>>
    fun callCourseDiscussionDeletePost(csrftoken: String,courseId: Int, discussionId: Int): Single<Response<ResponseBody>>
    fun callCourseEcertificate(courseId:Int):Single<Response<Ecertificate>>
    fun callCourseEcertificateImage(courseId: Int,imageName:String): Single<Response<ResponseBody>>
    fun callIdentificationStatusResult(courseId: Int,identificationId: Int):Single<Response<IdentifyStatus>>
    fun callCourseMessenger(courseId:Int):Single<Response<Messenger>>
    fun callCourseDependency(classesId: Int): Single<Response<ArrayList<Dependency>>>
    /**
     * Emits a nullable list, so collectors must treat null apart from an empty list.
     */
    suspend fun fetchDependencyUnlock(courseId: Int, slotId:Int):Flow<ArrayList<DependencyUnlockResponse>?>
    /**
     * Typed as Response<Void>, so only the status matters and there is no body to read.
     */
    fun callCourseCancelContent(csrftoken:String,courseId: Int,cancelContentRequest: CancelContentRequest):Single<Response<Void>>
    fun callCourseEnroll(courseId:Int):Single<Response<Transaction>>
    fun callCourseEnrollTalsazoXStatus(courseId:Int):Single<Response<ResponseBody>>
    /**
     * Checklist calls chain course, section, slot, activity and checklist ids; upload calls add an
     * uploadId, and write calls add a csrftoken.
     */
    fun callCourseSectionActivityChecklistInspector(courseId:Int,courseSectionId: Int,slotId: Int,activityId: Int,checklistId: Int): Single<Response<BaseResponseList>>
    fun callCourseSectionActivityChecklistList(courseId:Int,courseSectionId: Int,slotId: Int,activityId: Int): Single<Response<BaseCheckList>>
    fun callCourseSectionActivityChecklistDetail(courseId:Int,courseSectionId: Int,slotId: Int,activityId: Int,checklistId: Int): Single<Response<CheckList>>
    fun callCourseSectionActivityChecklistUpload(csrftoken: String,courseId:Int, courseSectionId: Int,slotId: Int,activityId: Int,checklistId: Int,fileName: String): Single<Response<BaseAttachment>>
    /**
     * This download call takes no slotId, unlike the other checklist calls around it.
     */
    fun callCourseSectionActivityChecklistDownloadUploadDetail(courseId: Int,courseSectionId: Int,activityId: Int,checklistId: Int,uploadId: Int): Single<Response<DownloadResponse>>
    fun callCourseSectionActivityChecklistUploadClearAll(csrftoken: String,courseId: Int,courseSectionId: Int,slotId: Int,activityId: Int,checklistId: Int): Single<Response<ResponseBody>>
    fun callCourseSectionActivityChecklistUploadDelete(csrftoken: String,courseId: Int,courseSectionId: Int,slotId: Int,activityId: Int,checklistId: Int,uploadId: Int): Single<Response<ResponseBody>>
    fun callCourseSectionActivityChecklistQrCode(courseId: Int,courseSectionId: Int,slotId: Int,activityId: Int,checklistId: Int): Single<Response<BaseQrCode>>
    fun callCourseSyncProgress(courseId: Int): Single<Response<SyncProgress>>
    /**
     * action and currentPage are Ints and device is a string; the reply is a BaseProgress, as with
     * the slot stamp.
     */
    fun callCourseFlashCardStamp(courseId:Int,slotId:Int,action:Int,device:String,currentPage: Int): Single<Response<BaseProgress>>
    /**
     * Resumable upload sends the file as a MultipartBody.Part and the other form fields as a map
     * of RequestBody parts, for an upload already identified by uploadId.
     */
    fun callCourseSectionActivityChecklistUploadDetailResumable(csrftoken: String,courseId: Int,courseSectionId: Int,slotId: Int, activityId: Int,checklistId: Int,uploadId: Int,body: MultipartBody.Part,fileUpload: HashMap<String,RequestBody>): Single<Response<ResponseBody>>
    /**
     * Addresses the same upload id with no body or csrftoken, replying with a raw ResponseBody.
     */
    fun callCourseSectionActivityChecklistUploadDetailResumableCheck(courseId: Int,courseSectionId: Int,slotId: Int, activityId: Int,checklistId: Int,uploadId: Int): Single<Response<ResponseBody>>
    /**
     * Saving a file takes fileName and keyPath plus idUpload, and returns the stored
     * BaseAttachment.
     */
    fun callCourseSectionActivityChecklistUploadSaveFile(csrftoken: String,courseId: Int,courseSectionId: Int,slotId: Int, activityId: Int,checklistId: Int,fileName: String,keyPath: String,idUpload: Int): Single<Response<BaseAttachment>>
    /**
     * Submits the checklist with a free-text note.
     */
    fun callCourseSectionActivityChecklistUploadSubmit(csrftoken: String,courseId: Int,courseSectionId: Int,slotId: Int, activityId: Int,checklistId: Int,note: String): Single<Response<ResponseBody>>
}
