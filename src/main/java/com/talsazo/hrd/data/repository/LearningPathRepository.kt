/*
 * Defines the contract for reading and changing learning paths and the content nested inside them:
 * sections, courses, course sections, slots, exams, surveys, checklists, events and live sessions.
 * Almost every call returns an RxJava Single of a Retrofit Response, so a subscriber gets one
 * result carrying the HTTP status plus either a typed body or an error body. One call returns an
 * Observable and four suspend functions return Flows instead. Deeper content is addressed by
 * passing the ids of every level above it, starting from learningPathId and learningPathSectionId,
 * so a caller must already hold those ids from earlier list and detail results. Every submit,
 * upload, save, delete and clear call takes a token string as its first parameter; enroll, cancel,
 * stamp and accept calls do not.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.response.UpdateLearningPathViewTypeRequest
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.PathwayRequest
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

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Most parameters here are plain Ints placed side by side. Passing ids in the wrong order still
 * compiles and only fails at run time, so every call site must match the declared order exactly,
 * and that order differs between related calls.
 */
interface LearningPathRepository {
    /**
     * The filter values are typed Any, so the compiler does not check what is put into the map.
     * The result type BaseResponseList is the same one the checklist inspector calls return.
     */
    fun callLearningPathList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>>

    //API learning path section
    fun callLearningPathSection(learningPathId: Int): Single<Response<ArrayList<Material>>>

    /**
     * Takes only the path id. The Messenger model is the whole typed result, so a non-success
     * status leaves body() null, and the caller must check isSuccessful before reading it.
     */
    fun callLearningPathMessenger(learningPathId: Int): Single<Response<Messenger>>

    /**
     * Returns the certificate as a typed model. Fetching the certificate picture is a separate
     * call, callLearningPathEcertificateImage, which needs an image name in addition to the path
     * id.
     */
    fun callLearningPathEcertification(learningPathId: Int): Single<Response<Ecertificate>>

    /**
     * The body is a raw OkHttp ResponseBody rather than a parsed model, so the caller reads the
     * bytes itself. An OkHttp ResponseBody is one-shot: reading it through string() or bytes()
     * consumes and closes it, and if it is not read it must be closed explicitly.
     */
    fun callLearningPathEcertificateImage(
        learningPathId: Int,
        imageName: String
    ): Single<Response<ResponseBody>>

    /**
     * Enrolment yields a Transaction model and takes no token, unlike the submit calls. The
     * section-level event enrol call below returns the same Transaction type.
     */
    fun callLearningPathEnroll(learningPathId: Int): Single<Response<Transaction>>

    /**
     * Response<Unit> carries no usable body, so isSuccessful and the status code are the only
     * outcome. For example, a 403 response still arrives through onSuccess, not onError, when the
     * Single comes from Retrofit's RxJava adapter.
     */
    fun callLearningPathCancelContent(
        learningPathId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Unit>>

    /**
     * This is the single-path counterpart of callLearningPathList. It returns one LearningPath
     * model for the given id instead of a page of results.
     */
    fun callLearningPathDetail(learningPathId: Int): Single<Response<LearningPath>>

    //region Learning Path Pre-Test/Post-Test
    fun callLearningPathFormList(learningPathId: Int): Single<Response<FormList>>

    /**
     * Note the order here: formId comes first, then learningPathId. In callPathwayFormSubmit the
     * order is csrftoken, formId, learningPathId, so the two Int ids swap places relative to the
     * token and must not be passed positionally by habit.
     */
    fun callLearningPathFormStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>>

    // FORM>PRE OR POST OR GENERAL TEST
    fun callPathwayFormSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
    //endregion

    //region Learning Path Module
    fun callLearningPathDependency(learningPathId: Int): Single<Response<ArrayList<Dependency>>>

    /**
     * Because the function is suspend, obtaining the flow can itself suspend before collection
     * starts.
     */
    suspend fun fetchLearningPathValidateCox(learningPathId: Int): Flow<Int>
    //endregion

    suspend fun getTotal(): Flow<*>

    /**
     * Flow<*> is a star projection, so collectors can only read emitted items as Any? and must
     * cast them. A wrong cast only shows up as a ClassCastException during collection. The same
     * applies to getTotal above and fetchPathwayList below.
     */
    suspend fun getTotalSearch(): Flow<*>

    /**
     * Shares the Flow<*> return type with the two total calls. The isSearch Boolean selects
     * between two modes with the same PathwayRequest. Because the function is suspend, the call
     * must run inside a coroutine even before the returned flow is collected.
     */
    suspend fun fetchPathwayList(
        request: PathwayRequest,
        isSearch: Boolean
    ): Flow<*>

    //region Learning Path Article, Audio, Document, External Video, Flash Card, Video
    fun callLearningPathSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * The parameter is spelled articelId; named arguments must use that spelling. It takes the
     * same three ids as the article detail call, where the last id is called contentId.
     */
    fun callLearningPathSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * This call and the other media-type detail calls in this region each take the same
     * (learningPathId, learningPathSectionId, contentId) triple and return LearningMaterial. Only
     * the method name tells the content kinds apart, so passing an id of the wrong kind still
     * type-checks.
     */
    fun callLearningPathSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * Dependency results come back as a mutable ArrayList. Survey section lists elsewhere in this
     * interface return a read-only List.
     */
    fun callLearningPathSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * A document is fetched the same way as audio and article content. Its own stamp call,
     * callLearningPathDocumentSlotStamp, is the only media stamp here that also carries
     * currentPage.
     */
    fun callLearningPathSectionDocumentDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    fun callLearningPathSectionDocumentDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        documentId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * External video detail has the same shape as video detail. The two are told apart only by
     * which method is called, so the caller must route each content kind to the matching method.
     */
    fun callLearningPathSectionExternalVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    fun callLearningPathSectionExternalVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        externalvideoId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Flash card detail returns LearningMaterial like the other media kinds. Its stamp calls take
     * currentPage but no duration fields, unlike the audio and video stamps.
     */
    fun callLearningPathSectionFlashCardDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    fun callLearningPathSectionFlashCardDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashCardId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Paired with callLearningPathSectionVideoDependency. Both take the same path and section ids,
     * with the last id named contentId here and videoId there.
     */
    fun callLearningPathSectionVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * The last of the six media dependency calls. Each of them returns ArrayList<Dependency> for
     * one content id inside one path section.
     */
    fun callLearningPathSectionVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        videoId: Int
    ): Single<Response<ArrayList<Dependency>>>
    //endregion

    //region Learning Path Live
    fun callLearningPathSectionLiveDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<Live>>

    /**
     * Takes the same liveId as callLearningPathSectionLiveDetail above, but returns dependencies
     * rather than the Live model. It is the only live-related dependency call in this interface.
     */
    fun callLearningPathSectionLiveRerunDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<ArrayList<Dependency>>>
    //endregion

    //Survey Learning Path content
    fun callLearningPathSurveyList(learningPathId: Int): Single<Response<SurveyList>>

    /**
     * The id order is surveyId, slotId, learningPathId, which is the reverse of the section list,
     * submit and status calls below. Those all start with learningPathId, so the order must be
     * checked at each call site.
     */
    fun callLearningPathSurveyDetail(
        surveyId: Int,
        slotId: Int,
        learningPathId: Int
    ): Single<Response<Survey>>

    /**
     * Returns a read-only List of SurveySection. The caller cannot add to or remove from it
     * through this type without copying it first.
     */
    fun callLearningPathSurveySectionList(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * The answers map is HashMap<String, Any>, so null answer values are rejected at compile time.
     * The queryMap in the slot stamp call is typed Any? and does allow nulls.
     */
    fun callSurveyLearningPathSubmit(
        csrftoken: String,
        learningPathId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Returns a raw body, like the submit call. Any status fields must be parsed by the caller
     * from the ResponseBody, which can be read only once.
     */
    fun callSurveyLearningPathStatus(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    // Survey LearningPath Section
    fun callLearningPathSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * This is the section-level twin of callLearningPathSurveySectionList. It adds
     * learningPathSectionId after learningPathId and keeps slotId before surveyId.
     */
    fun callLearningPathSectionSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * The answers go in as a map, in the same way as the path-level survey submit. The extra
     * learningPathSectionId sits between learningPathId and slotId.
     */
    fun callSurveyLearningPathSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Same ids as the section survey submit, minus the token and the answers. The body is returned
     * raw.
     */
    fun callSurveyLearningPathSectionStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Section surveys have a dependency call. The path-level survey group has none, so only
     * surveys inside a section can be checked this way.
     */
    fun callLearningPathSectionSurveyDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ArrayList<Dependency>>>

    //region Class Program Event
    fun callLearningPathClassesProgramDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int
    ): Single<Response<Classes>>
    //endregion

    //region Course - Class Program Event
    fun callLearningPathSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Classes>>

    /**
     * Uses the same three ids as callLearningPathSectionEventDetail. Only the return type differs,
     * from Classes to ArrayList<Dependency>.
     */
    fun callLearningPathSectionEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * classesProgramId comes before classesId here and in the three program-event calls that
     * follow. Both are Int, so swapping them compiles without warning.
     */
    fun callLearningPathSectionEventProgramEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Classes>>

    fun callLearningPathSectionEventProgramEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Enrolling in a program event returns Response<Unit>. Enrolling directly in a section event,
     * at callLearningPathSectionEventEnroll, returns a Transaction, so the two results cannot be
     * handled by the same code.
     */
    fun callLearningPathSectionEventProgramEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Unit>>

    /**
     * No classesProgramId is passed, which separates this plain event enrolment from the
     * program-event enrolment above. It returns a Transaction, like the path-level enrol call.
     */
    fun callLearningPathSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Transaction>>

    /**
     * This is the event-level certificate call. Sibling calls exist at path level
     * (callLearningPathEcertification) and course level
     * (callLearningPathSectionCourseEcertificate), and all of them return Ecertificate.
     */
    fun callLearningPathSectionEventEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Ecertificate>>

    // Survey Event
    fun callLearningPathSectionEventSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>>

    /**
     * Event survey detail and section list take classesId and surveyId but no slotId. The event
     * survey submit and status calls below do require slotId, so a slot id has to be obtained
     * before submitting.
     */
    fun callLearningPathSectionEventSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Like the other survey section calls, it returns a read-only List rather than an ArrayList.
     */
    fun callLearningPathSectionEventSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * Takes a token, then five Int ids in the order learningPathId, learningPathSectionId,
     * classesId, slotId, surveyId, then the answers map.
     */
    fun callLearningPathSectionEventSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Same five ids as the event survey submit, with no token and no answers. The result is a raw
     * body.
     */
    fun callLearningPathSectionEventSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>
    //endregion

    //region Course - Cover
    fun callLearningPathSectionCourseDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
    ): Single<Response<Course>>

    /**
     * Parameters are declared on one line. The order is still path, section, course, as in the
     * other course calls.
     */
    fun callLearningPathSectionCourseEcertificate(
        learningPathId: Int, learningPathSectionId: Int, courseId: Int
    ): Single<Response<Ecertificate>>

    /**
     * Dependencies for a whole course within a section. Course slots and course-section activities
     * have no dependency call in this interface.
     */
    fun callLearningPathSectionCourseDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
    ): Single<Response<ArrayList<Dependency>>>
    //endregion

    //region Course - Slot
    //fetch detail
    fun callLearningPathSectionCourseSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>>

    /**
     * Takes exactly the same four ids as callLearningPathSectionCourseSlotDetail, but decodes the
     * response as LearningMaterial instead of Content. Callers choose the method by the model they
     * need.
     */
    fun callLearningPathSectionCourseSlotDetail2(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>>

    // Stamping
    fun callLearningPathSectionCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any?>
    ): Single<Response<ResponseBody>>
    //endregion

    //region Course - Section
    fun callLearningPathSectionCourseSectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>>

    /**
     * Seven ids: path, section, course, course section, slot, exam, exam section. This is the
     * deepest exam-section read, and it returns a Section.
     */
    fun callLearningPathSectionCourseExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>>

    /**
     * The first parameter is named srftoken, not csrftoken as elsewhere. Named arguments must use
     * that spelling. Answers travel as a typed ExamSubmitRequest rather than the untyped map the
     * survey submits use.
     */
    fun callLearningPathSectionCourseExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>
    //endregion

    //region Course - Slot Flash Card
    fun callLearningPathOnlineCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - Flash Card
    fun callLearningPathOnlineFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashcardId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - Audio
    fun callLearningPathLMAudioSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - Document
    fun callLearningPathDocumentSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - External Video
    fun callLearningPathLMExternalVideoSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - Live
    fun callLearningPathLiveSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - Video
    fun callLearningPathLMVideoSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>
    //endregion

    //region Section - Article
    fun callLearningPathArticleSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>
    //endregion

    //region Course - Section - Article
    fun callLearningPathCourseSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>
    //endregion

    //region Course - Section - Slot Template
    fun callLearningPathSectionCourseSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>>
    //endregion

    //region Course - Section - Slot Template - Information
    fun callLearningPathSectionCourseSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>>
    //endregion

    //region Course - Section - Slot Template - Checklist
    fun callLearningPathSectionCourseSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>>

    /**
     * Needs an uploadId as well as the checklist id. It returns a DownloadResponse model rather
     * than raw bytes.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>>

    /**
     * Returns BaseResponseList, the same list wrapper that callLearningPathList returns. The same
     * parsing code can therefore read both, but the items will differ.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>>

    /**
     * Lists checklists for an activity, so it takes no checklistId. The per-checklist calls around
     * it all need one.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>>

    /**
     * Returns a BaseQrCode model for one checklist. The path down to that checklist must be given
     * in full.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>

    /**
     * The upload starts from a file name alone and returns a BaseAttachment. No file bytes pass
     * through this signature.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>>

    /**
     * Unlike the Delete call below, it takes no uploadId, so it addresses every upload attached to
     * the checklist, not just one.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Targets one upload by uploadId and returns only a raw body. The caller has to inspect the
     * status to learn whether the upload was removed.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>


    /**
     * The file data arrives as a prebuilt MultipartBody.Part and other fields as RequestBody
     * values keyed by name. The caller therefore does all multipart encoding before calling.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    /**
     * Takes the same ids as the resumable upload, but no token, file part or fields. It returns a
     * raw body for the caller to parse.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>


    /**
     * Besides fileName it takes keyPath and an upload id named idUpload. Sibling calls name that
     * id uploadId, so named arguments must follow this spelling.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>>


    /**
     * Submits the checklist with a free-text note. It returns a raw body rather than a model.
     */
    fun callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>>
    //endregion

    //region Section - Slot Template
    fun callLearningPathSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>>
    //endregion

    //region Section - Slot Template - Information
    fun callLearningPathSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>>
    //endregion

    //region Section - Slot Template - Checklist
    fun callLearningPathSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>>

    /**
     * The section-level checklist calls mirror the course-section set above. They drop courseId
     * and courseSectionId but keep slotId, activityId and checklistId in the same order.
     */
    fun callLearningPathSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>>

    /**
     * Returns the same BaseResponseList as the course-section inspector call. It is reached
     * without course ids.
     */
    fun callLearningPathSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>>

    fun callLearningPathSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>>

    fun callLearningPathSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>

    /**
     * Like its course-section twin, it starts an upload from a file name and returns a
     * BaseAttachment.
     */
    fun callLearningPathSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>>

    /**
     * No uploadId is taken, matching the course-section clear-all call.
     */
    fun callLearningPathSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>>

    fun callLearningPathSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>


    /**
     * The multipart part and field map are built by the caller, as in the course-section resumable
     * upload.
     */
    fun callLearningPathSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    fun callLearningPathSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>


    /**
     * Also uses the idUpload spelling and takes keyPath, like its course-section twin.
     */
    fun callLearningPathSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>>


    fun callLearningPathSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>>

    /**
     * Section activities have a dependency call. Course-section activities do not, so this check
     * is only available when no course is involved.
     */
    fun callLearningPathSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>>
    //endregion

    //region Course - Slot List
    fun callLearningPathSectionCourseSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>>

    /**
     * Returns a SyncProgress model for a whole course. It takes only path, section and course ids.
     */
    fun callLearningPathSectionCourseSyncProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>>
    //endregion

    // Survey Course
    fun callLearningPathSectionCourseSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>>

    /**
     * Course survey detail and section list take slotId before surveyId. The trailing comma in the
     * parameter list is legal Kotlin and changes nothing.
     */
    fun callLearningPathSectionCourseSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
    ): Single<Response<Survey>>

    fun callLearningPathSectionCourseSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
    ): Single<Response<List<SurveySection>>>

    /**
     * Answers go as a map with a token first. The ids follow the same order as the course survey
     * detail call.
     */
    fun callLearningPathSectionCourseSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Same five ids as the course survey submit, with no token and no answers.
     */
    fun callLearningPathSectionCourseSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    // Survey Course Section
    fun callLearningPathSectionCourseSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Adds courseSectionId after courseId. Otherwise it matches the course-level survey section
     * call.
     */
    fun callLearningPathSectionCourseSectionSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * Token first, then six Int ids and the answers map. Misordering any of the adjacent ids
     * compiles silently.
     */
    fun callLearningPathSectionCourseSectionSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Returns a raw status body for a course-section survey. The caller parses it.
     */
    fun callLearningPathSectionCourseSectionSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    // Exam Course Section
    fun callLearningPathSectionCourseSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>

    /**
     * Returns the Exam model. The sibling Check, Start and Finish calls take the same six ids but
     * return Check, ExamStart and a raw body respectively.
     */
    fun callLearningPathSectionCourseSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    /**
     * Finishing returns only a raw body, so the outcome must be read from the status and the
     * parsed text.
     */
    fun callLearningPathSectionCourseSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Needs both examSectionId and examAnswerId. It returns a Section, the same type as the plain
     * exam section detail.
     */
    fun callLearningPathSectionCourseSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>>

    /**
     * The last parameter is just named id. It is passed after examId and selects which ExamSlot is
     * returned.
     */
    fun callLearningPathSectionCourseSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>>

    /**
     * Returns an ExamStart model for the same six ids used by the other course-section exam calls.
     */
    fun callLearningPathSectionCourseSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    /**
     * Raw status body for a course-section exam. It takes the same ids as the start and finish
     * calls.
     */
    fun callLearningPathSectionCourseSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    // Exam Learning Path Section
    fun callLearningPathSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>

    /**
     * Section exams have a dependency call. Course-section exams have none in this interface.
     */
    fun callLearningPathSectionExamDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ArrayList<Dependency>>>

    fun callLearningPathSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    fun callLearningPathSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    fun callLearningPathSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>>

    /**
     * Here the exam section id is named sectionId. The answer-detail and submit calls name it
     * examSectionId.
     */
    fun callLearningPathSectionExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>>

    /**
     * Takes csrftoken, spelled in full, and a typed ExamSubmitRequest. It mirrors the
     * course-section exam submit without the course ids.
     */
    fun callLearningPathSectionExamSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * As in the course-section version, the trailing id parameter selects the ExamSlot returned.
     */
    fun callLearningPathSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>>

    fun callLearningPathSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    /**
     * The last section exam call. Like the other status calls, it hands back a raw body.
     */
    fun callLearningPathSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * This is the only call returning an Observable rather than a Single. It is keyed by accountId
     * instead of a learning path id. Its request type comes from the core model package, not this
     * module's request models.
     */
    fun callUpdateLearningPathViewType(
        csrftoken: String,
        accountId: Int,
        updateLearningPathViewTypeRequest: UpdateLearningPathViewTypeRequest
    ): Observable<Response<Unit>>

    /**
     * The body type is Any, so a caller cannot read fields from it without a cast. Checking
     * isSuccessful is the direct way to judge the outcome.
     */
    fun callLearningPathAcceptComplete(learningPathId: Int): Single<Response<Any>>
}
