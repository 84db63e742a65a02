/*
 * Declares the data-layer contract for learning-path schedules as one stateless interface, and
 * every method returns an RxJava Single wrapping a Retrofit Response. Methods are grouped by the
 * id path they take, from learningPathId alone down through learningPathSectionId, then course and
 * course section, class, event or program, slot, and finally exam, survey, activity or checklist
 * ids. The same operations (detail, dependency, survey, exam, checklist, stamp) therefore repeat
 * at several depths with longer parameter lists. Methods that take a csrftoken, srftoken or token
 * string put it first. The interface itself fixes no call order; any sequence is left to callers
 * and implementations.
 */
package com.talsazo.hrd.data.repository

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

/**
 * Each call hands its subscriber one success value or one error, as any Single does. Status and
 * headers ride on the Response, and Response.body() is nullable, so callers check isSuccessful and
 * null before using a model. Nearly every parameter is an Int and they sit side by side, so
 * passing two ids in the wrong order still compiles; named arguments are the only guard, most of
 * all where a method departs from the usual learningPathId-first order.
 */
interface LearningPathScheduleRepository {
    /**
     * Sends an article stamp: an action code, four duration counters and a device string, and gets
     * BaseProgress back. The video, audio and external video stamps below take exactly these nine
     * parameters in this order, so values built for one fit the others. The interface gives no
     * unit or range for the durations; whatever the implementation expects applies to all four
     * stamps alike.
     */
    fun callLearningPathScheduleArticleSlotStamp(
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

    /**
     * Same nine parameters as the article stamp plus a trailing currentPage. It is the only
     * duration-based stamp here that also carries currentPage; the flashcard stamps carry
     * currentPage but no durations.
     */
    fun callLearningPathScheduleDocumentSlotStamp(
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

    /**
     * Needs only learningPathId and returns the FormList model.
     */
    fun callLearningPathScheduleFormList(learningPathId: Int): Single<Response<FormList>>
    /**
     * Here formId comes before learningPathId, as it does in the submit call below, which reverses
     * the usual order; both are Int, so a swap is not caught at compile time. The result is a raw
     * OkHttp ResponseBody, which the caller reads and then closes.
     */
    fun callLearningPathScheduleFormStatus(formId: Int, learningPathId: Int): Single<Response<ResponseBody>>
    /**
     * Answers travel as HashMap<String, Any>, so any key and any value type is accepted at compile
     * time; nothing in this signature checks that the answer shape matches the form.
     */
    fun callLearningPathScheduleFormSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Returns the same Classes model as the section event detail and the program event detail, so
     * one screen model can take the result of any of the three.
     */
    fun callLearningPathScheduleClassesProgramDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int
    ): Single<Response<Classes>>

    /**
     * The result is typed Response<Void>, so Retrofit gives a null body even on success; the
     * outcome can only be read from the status code and headers.
     */
    fun callLearningPathScheduleCancelContent(
        csrftoken: String,
        learningPathId: Int,
        cancelContentRequest: CancelContentRequest): Single<Response<Void>>

    /**
     * Pairs with the log call below: this one reads a ContentConflictResponse for the whole
     * learning path, and the log one posts a ContentConflictLogRequest. The classes-level pair
     * further down repeats the two calls one level deeper.
     */
    fun callLearningPathScheduleConflictValidation(learningPathId: Int): Single<Response<ContentConflictResponse>>
    /**
     * Returns an untyped ResponseBody, so any reply content must be parsed by the caller.
     */
    fun callLearningPathScheduleConflictValidationLog(
        csrftoken: String,
        learningPathId: Int,
        contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody>>

    /**
     * The only list call that pages, using page_index plus a free-form filter map; the interface
     * does not restrict the filter keys or value types, and results come back in the generic
     * BaseResponseList container.
     */
    fun callLearningPathScheduleList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>>

    /**
     * Fetches the full LearningPath model from the id alone.
     */
    fun callLearningPathScheduleDetail(
        learningPathId: Int
    ): Single<Response<LearningPath>>

    /**
     * Takes only the id, with no token, and returns a Transaction. Compare the section event
     * enroll, which also returns Transaction, and the program event enroll, which returns Unit.
     */
    fun callLearningPathScheduleEnroll(
        learningPathId: Int
    ): Single<Response<Transaction>>

    /**
     * Every dependency call in this interface returns ArrayList<Dependency>, whatever id path it
     * takes, so a single consumer of Dependency lists can serve all of them.
     */
    fun callLearningPathScheduleDependency(
        learningPathId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Returns the Ecertificate model; the image is fetched separately by the next call.
     */
    fun callLearningPathScheduleEcertification(
        learningPathId: Int
    ): Single<Response<Ecertificate>>

    /**
     * Takes the imageName as a string and returns the image as a raw ResponseBody. The bytes must
     * be read before the body is closed, and OkHttp bodies can be read once only.
     */
    fun callLearningPathScheduleEcertificateImage(
        learningPathId: Int,
        imageName: String
    ): Single<Response<ResponseBody>>

    /**
     * Returns the Messenger model for one learning path.
     */
    fun callLearningPathScheduleMessenger(
        learningPathId: Int
    ): Single<Response<Messenger>>

    /**
     * A course flashcard stamp, addressed through courseId and slotId. It carries action, device
     * and currentPage but no duration counters, and returns BaseProgress like the media stamps.
     */
    fun callLearningPathCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>>

    /**
     * The section-level counterpart of the course flashcard stamp. It addresses the card by
     * flashcardId, with no course or slot id, and keeps the same action, device and currentPage
     * fields.
     */
    fun callLearningPathScheduleFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashcardId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>>

    /**
     * One of the three course-section exam lifecycle calls (finish, start, status). All three take
     * the same six ids in the same order; only start returns a typed ExamStart, while finish and
     * status return raw bodies.
     */
    fun callLearningPathScheduleSectionCourseSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Takes the same six ids as finish and status but is the only one of the three with a typed
     * result, ExamStart.
     */
    fun callLearningPathScheduleSectionCourseSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    /**
     * Any exam status payload comes back untyped in the ResponseBody and must be parsed by the
     * caller.
     */
    fun callLearningPathScheduleSectionCourseSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * First of three passcode calls that return PassScoreStatus. This one addresses the exam
     * through eventId and slotId; the course-section variant adds courseId and courseSectionId,
     * and the plain variant uses only the section and slot. In all three the passcode string comes
     * last.
     */
    fun callLearningPathClassExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>>

    /**
     * Same result and trailing passcode as the class variant, but addressed through courseId and
     * courseSectionId before slotId and examId.
     */
    fun callLearningPathCourseSectionExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>>

    /**
     * Shortest of the three passcode paths: learningPathId, learningPathSectionId, slotId and
     * examId.
     */
    fun callPasscodeLearningPathExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>>


    /**
     * Returns the learning path's sections as ArrayList<Material>, the same list type used for
     * course slots and course sections.
     */
    fun callLearningPathScheduleSection(
        learningPathId: Int
    ): Single<Response<ArrayList<Material>>>

    //====================Course
    fun callLearningPathScheduleSectionCourseDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Course>>
    /**
     * Course-level dependency list, addressed by learningPathId, section and courseId.
     */
    fun callLearningPathScheduleSectionCourseDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Course-level certificate, the counterpart of the learning-path certificate call.
     */
    fun callLearningPathScheduleSectionCourseEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Ecertificate>>

    //====================Course Slot
    fun callLearningPathScheduleSectionCourseSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>>

    /**
     * Returns the Content model; the classes slot detail returns the same type for a classes slot.
     */
    fun callLearningPathScheduleSectionCourseSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>>

    //====================Course Slot Article
    fun callLearningPathScheduleCourseSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * Class counterpart of the course-section article detail: classId and slotId take the place of
     * courseId and sectionId. Both return LearningMaterial.
     */
    fun callLearningPathScheduleClassSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classId: Int,
        slotId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    //====================Course Slot Stamp
    fun callLearningPathScheduleSectionCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
    //====================Course Slot Survey
    fun callLearningPathScheduleSectionCourseSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>>

    /**
     * Opens a survey family made of detail, section list, status and submit. The same set appears
     * for the plain schedule, the section, course sections, events and classes slots, each with
     * its own id path. Unlike the course slot stamp, which takes an open queryMap, every call in
     * this family takes only ids, apart from the answer map in submit.
     */
    fun callLearningPathScheduleSectionCourseSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Returns a read-only Kotlin List of SurveySection rather than the ArrayList used by list
     * calls elsewhere, so callers that need to mutate it must copy it first.
     */
    fun callLearningPathScheduleSectionCourseSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * The survey status is untyped, so its meaning depends on how the caller parses the raw body.
     */
    fun callLearningPathScheduleSectionCourseSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Takes the same five ids as the detail call, plus csrftoken first and the answer map last;
     * the answer values are not typed beyond Any.
     */
    fun callLearningPathScheduleSectionCourseSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Video stamp with the same nine parameters as the article stamp and a BaseProgress result.
     */
    fun callLearningPathScheduleLMVideoSlotStamp(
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

    /**
     * Audio stamp; its parameters and result are the same as the article and video stamps.
     */
    fun callLearningPathScheduleLMAudioSlotStamp(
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

    /**
     * External video stamp; its parameters and result are the same as the other media stamps.
     */
    fun callLearningPathScheduleLMExternalVideoSlotStamp(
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

    //====================Class Detail
    fun callLearningPathScheduleSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Classes>>

    /**
     * Event-level dependency list, addressed by classesId under the section.
     */
    fun callLearningPathScheduleSectionEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Event-level certificate; it has the same shape as the course certificate, with classesId in
     * place of courseId.
     */
    fun callLearningPathScheduleSectionEventEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Ecertificate>>

    /**
     * Event enroll returns Transaction, like the learning-path enroll.
     */
    fun callLearningPathScheduleSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Transaction>>

    //====================Article Detail
    fun callLearningPathScheduleSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    //====================Document Detail
    fun callLearningPathScheduleSectionDocumentDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    //====================Survey
    fun callLearningPathScheduleSurveyList(
        learningPathId: Int
    ): Single<Response<SurveyList>>

    /**
     * The parameters here run surveyId, slotId, learningPathId, the reverse of the
     * learningPathId-first order used by the other survey calls. All three are Int, so positional
     * arguments copied from a neighbouring call would compile and send the ids in the wrong roles.
     */
    fun callLearningPathScheduleSurveyDetail(
        surveyId: Int,
        slotId: Int,
        learningPathId: Int
    ): Single<Response<Survey>>
    //====================Video Detail
    fun callLearningPathScheduleSectionVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * Audio detail returns LearningMaterial. So do the article, document, video, external video
     * and flashcard details and the second classes slot detail, which lets all of them feed one
     * material model.
     */
    fun callLearningPathScheduleSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * External video detail; it has the same shape and LearningMaterial result as the video and
     * audio details.
     */
    fun callLearningPathScheduleSectionExternalVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * Course progress comes back as a SyncProgress model, addressed by the course path.
     */
    fun callLearningPathScheduleSectionCourseSyncProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>>

    /**
     * Along with the paged schedule list, this is one of only two methods without a
     * learningPathId; it is keyed by externalTrainingId alone.
     */
    fun callExternalTrainingDependency(
        externalTrainingId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Takes exactly the same parameters and returns exactly the same type as
     * callLearningPathScheduleSurveyStatus. The two can only be told apart by name, and which
     * request each one sends is up to the implementation.
     */
    fun callSurveyLearningPathScheduleStatus(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Its parameter list and return type match callLearningPathScheduleSurveySubmit exactly;
     * callers choose between the two by name alone.
     */
    fun callSurveyLearningPathScheduleSubmit(
        csrftoken: String,
        learningPathId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
        ): Single<Response<ResponseBody>>


    /**
     * The single-content dependency calls take learningPathId, the section id and one content id;
     * the exam, activity and survey variants add a slotId before their own id.
     */
    fun callLearningPathScheduleSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * External video dependency; it takes the same three ids as the audio variant.
     */
    fun callLearningPathScheduleSectionExternalVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        externalvideoId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Flashcard dependency, keyed by flachCardId.
     */
    fun callLearningPathScheduleSectionFlashCardDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        flachCardId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Article dependency, keyed by articelId.
     */
    fun callLearningPathScheduleSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Video dependency, keyed by videoId.
     */
    fun callLearningPathScheduleSectionVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        videoId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Exam dependency needs slotId before examId, unlike the media content dependencies.
     */
    fun callLearningPathScheduleSectionExamDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Activity dependency, which like the exam variant takes slotId before the activity id.
     */
    fun callLearningPathScheduleSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Program event dependency takes classesProgramId and then classesId, the same two-level order
     * used by the program event detail and enroll.
     */
    fun callLearningPathScheduleSectionEventProgramEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Document dependency, keyed by documentId.
     */
    fun callLearningPathScheduleSectionDocumentDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        documentId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * session_id defaults to a new empty HashMap, and Kotlin evaluates that default on each call,
     * so two calls that omit it never share one map. Because the default is declared on the
     * interface, an implementing class may not redeclare one; calls made through the interface
     * type receive it.
     */
    fun callClassesSLPScheduleConflictValidation(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        session_id: HashMap<String, Any> = HashMap()
    ): Single<Response<ContentConflictResponse>>

    /**
     * Classes-level conflict log. It posts a ContentConflictLogRequest under the classes path,
     * with csrftoken first.
     */
    fun callClassesSLPScheduleConflictValidationLog(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>>

    /**
     * Program event detail returns Classes; classesProgramId comes before classesId.
     */
    fun callLearningPathScheduleSectionEventProgramEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Classes>>

    /**
     * Unlike the other enroll calls, the result here is Response<Unit>. No model comes back, so
     * success can only be judged from the Response status.
     */
    fun callLearningPathScheduleSectionEventProgramEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Unit>>

    /**
     * Its signature matches callSurveyLearningPathScheduleStatus; the next method adds
     * learningPathSectionId for the section-level form.
     */
    fun callLearningPathScheduleSurveyStatus(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>
    /**
     * Section-level survey status; the section id sits between learningPathId and slotId.
     */
    fun callSurveyLearningPathScheduleSectionStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>


    /**
     * The learning-path-level survey submit, with csrftoken first and the untyped answer map last.
     */
    fun callLearningPathScheduleSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Section-level submit; it takes the same ids as the section status call, plus csrftoken first
     * and answers last.
     */
    fun callSurveyLearningPathScheduleSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    //====================exam component get Course Section
    fun callLearningPathScheduleSectionCourseSectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>>

    /**
     * Takes eight ids in total, with examSectionId and examAnswerId at the end, and returns
     * Section, the same model as the plain section detail. An answer review and a question page
     * can therefore share one rendering path.
     */
    fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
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
     * Flashcard detail returns LearningMaterial, the same model as the other content detail calls.
     */
    fun callLearningPathScheduleSectionFlashCardDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * Returns a typed Check for the course-section exam, using the same six ids as start, status
     * and finish.
     */
    fun callLearningPathScheduleSectionCourseSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>
    //====================exam component get Course Section Detail
    fun callLearningPathScheduleSectionCourseSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    /**
     * Adds a trailing parameter named id after examId; it is an Int like all the others, so its
     * place in the list is the only guard against a swap.
     */
    fun callLearningPathScheduleSectionCourseSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>>

    /**
     *   Scheduler Component Begin
     */
    //====================exam component get Section Detail
    fun callLearningPathScheduleSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    /**
     * This parameter is named sectionId, while the answer detail and the submit name the matching
     * value examSectionId; the value sits in the same place after examId in all three.
     */
    fun callLearningPathScheduleSectionExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>>

    //====================exam component get Section Answer Section Detail
    fun callLearningPathScheduleSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>>

    /**
     * Section-level exam check; it takes the same four ids as start, status and finish.
     */
    fun callLearningPathScheduleSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>

    /**
     * Posts an ExamSubmitRequest for a single exam section, with csrftoken first and the result as
     * a raw body. The course and classes variants take their token in a parameter named srftoken.
     */
    fun callLearningPathScheduleSectionExamSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Section-level exam status, returned as a raw body.
     */
    fun callLearningPathScheduleSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Section-level exam finish; it takes the same four ids and, like status, returns a raw
     * ResponseBody.
     */
    fun callLearningPathScheduleSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Section-level exam start, the only call in its lifecycle group with a typed result,
     * ExamStart.
     */
    fun callLearningPathScheduleSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    /**
     * Takes slotId2 third and slotId last, with examId between them. A positional call written as
     * (lp, section, slot, exam, slot) must follow exactly this order, and named arguments keep the
     * two slot values from being mixed up.
     */
    fun callLearningPathScheduleSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId2: Int,
        examId: Int,
        slotId: Int
    ): Single<Response<ExamSlot>>
    /**
     *  Scheduler Component End
     */

    /**
     *  Scheduler Component SURVEY Begin
     */

    fun callLearningPathScheduleSectionSurveyDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ArrayList<Dependency>>>

    /**
     * Section-level survey sections, returned as a read-only List of SurveySection.
     */
    fun callLearningPathScheduleSectionSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * Learning-path-level survey sections; it takes the same ids as the section-level call minus
     * learningPathSectionId.
     */
    fun callLearningPathScheduleSurveySectionList(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * Section-level survey detail, returning the Survey model.
     */
    fun callLearningPathScheduleSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     *  Scheduler Component SURVEY CLASS Begin
     */
    fun callLearningPathScheduleSectionEventSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>>

    /**
     * The event survey detail and section list take classesId and surveyId with no slotId, while
     * the event status and submit below insert slotId before surveyId.
     */
    fun callLearningPathScheduleSectionEventSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Event survey sections take the same four ids as the event survey detail.
     */
    fun callLearningPathScheduleSectionEventSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * The first call in the event survey family to need slotId.
     */
    fun callLearningPathScheduleSectionEventSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Event survey submit: csrftoken first, then the five ids from the status call, then the
     * answer map.
     */
    fun callLearningPathScheduleSectionEventSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
    /**
     *  Scheduler Component SURVEY Class End
     */
    /**
     *  Scheduler Component Course FAE Begin
     */
    fun callLearningPathScheduleSectionCourseExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>>

    /**
     * The token parameter here is named srftoken; it still comes first, just as csrftoken does in
     * the section-level exam submit.
     */
    fun callLearningPathScheduleSectionCourseExamSectionSubmit(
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

    /**
     *  Scheduler Component Course FAE End
     */
    /**
     *  Scheduler Component Course Section Begin
     */
    fun callLearningPathScheduleSectionCourseSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>>

    /**
     * Activity information is addressed without slotId, unlike the activity detail and checklist
     * calls around it.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        activityId: Int
    ): Single<Response<Information>>

    /**
     * Returns a BaseQrCode for one checklist item, addressed down to checklistId.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>

    /**
     * Starts a checklist upload from a fileName string alone and returns a BaseAttachment. The
     * file bytes are sent by the resumable call below, which takes a multipart part.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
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
     * Submits the checklist with a free-text note, and csrftoken first.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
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

    /**
     * Clears all uploads for one checklist item, using the same ids as the submit call but with no
     * note.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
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
     * Deletes a single upload by uploadId, which is the trailing parameter.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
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
     * Resumable check, keyed by uploadId; it takes no token and returns a raw body that the caller
     * must interpret.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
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
     * Sends file content as one MultipartBody.Part plus a map of named RequestBody form fields;
     * the map keys become the form field names of the multipart request.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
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
     * Returns inspectors in the generic BaseResponseList container, addressed without slotId.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        activityId: Int,
        checklistId: Int): Single<Response<BaseResponseList>>
    /**
     * Download returns a raw ResponseBody; the caller streams it and then closes it.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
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
     * Returns the CheckList model for a single checklist item.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>>

    /**
     * Returns all checklist items for the activity as a BaseCheckList.
     */
    fun callLearningPathScheduleSectionCourseSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>>

    /**
     * Course-section survey detail; it takes the course-level survey ids plus courseSectionId.
     */
    fun callLearningPathScheduleSectionCourseSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Course-section survey sections, which take the same six ids as the detail call.
     */
    fun callLearningPathScheduleSectionCourseSectionSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * Course-section survey status, returned untyped.
     */
    fun callLearningPathScheduleSectionCourseSectionSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Course-section survey submit: csrftoken, the six ids, then the answer map.
     */
    fun callLearningPathScheduleSectionCourseSectionSurveySubmit(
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
     * From here to the inspector call, each section-level activity method mirrors the
     * course-section activity method of the same name, minus courseId and courseSectionId.
     */
    fun callLearningPathScheduleSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>>

    /**
     * As with the course-section variant, activity information needs no slotId.
     */
    fun callLearningPathScheduleSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        activityId: Int
    ): Single<Response<Information>>


    /**
     * Section-level checklist QR code.
     */
    fun callLearningPathScheduleSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>


    /**
     * Section-level upload start from fileName, returning BaseAttachment.
     */
    fun callLearningPathScheduleSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>>

    /**
     * Section-level checklist submit with a note.
     */
    fun callLearningPathScheduleSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>>

    /**
     * Section-level clear-all, with no uploadId.
     */
    fun callLearningPathScheduleSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Section-level delete of one upload by uploadId.
     */
    fun callLearningPathScheduleSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>
    /**
     * Section-level resumable check, with no token.
     */
    fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>
    /**
     * Section-level resumable upload, with the same multipart part and form-field map as the
     * course-section variant.
     */
    fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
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

    /**
     * Section-level download, returned as a raw body.
     */
    fun callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * slotId and activityId share one line here, but the order is unchanged: slotId, activityId,
     * checklistId.
     */
    fun callLearningPathScheduleSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int, activityId: Int,
        checklistId: Int): Single<Response<CheckList>>

    /**
     * Section-level checklist list, returned as BaseCheckList.
     */
    fun callLearningPathScheduleSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>>
    /**
     * Section-level inspector list, which again takes no slotId.
     */
    fun callLearningPathScheduleSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        activityId: Int,
        checklistId: Int): Single<Response<BaseResponseList>>

    /**
     *  Scheduler Component
     *       CLASSES
     *             { CHECK IN / QR CODE }
     */
    fun callLearningPathScheduleSectionClassesQrcode(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<BaseQrCode>>
    /**
     * The classes QR code narrowed by scheduleId; it has the same return type as the plain and
     * session-level variants.
     */
    fun callLearningPathScheduleSectionClassesQrcodeSchedule(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        scheduleId: Int
    ): Single<Response<BaseQrCode>>
    /**
     * The session-level QR code variant, keyed by sessionId.
     */
    fun callLearningPathScheduleSectionClassesQrcodeSession(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        sessionId: Int
    ): Single<Response<BaseQrCode>>
    /**
     * Sends a code string and returns CheckInPath.Progress.Detail, a type nested inside
     * CheckInPath, which is the model the check-in progress call returns whole.
     */
    fun callLearningPathScheduleSectionClassesCheckIn(
        learningPathId: Int, learningPathSectionId: Int, classesId: Int, code: String
    ): Single<Response<CheckInPath.Progress.Detail>>

    /**
     * Returns the whole CheckInPath model for the class.
     */
    fun callLearningPathScheduleSectionClassesCheckInProgress(
        learningPathId: Int, learningPathSectionId: Int, classesId: Int
    ): Single<Response<CheckInPath>>

    /**
     * Takes the same four ids as the next method but returns Content rather than LearningMaterial,
     * so the caller's choice of method decides which model it gets.
     */
    fun callLearningPathScheduleSectionClassesSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int
    ): Single<Response<Content>>

    /**
     * Same ids as the slot detail above, returning LearningMaterial instead.
     */
    fun callLearningPathScheduleSectionClassesSlotDetail2(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>>

    /**
     * The classes slot list returns a SlotList model, unlike the ArrayList<Material> of the course
     * slot list.
     */
    fun callLearningPathScheduleSectionClassesSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SlotList>>

    /**
     * The curriculum list returns Curriculum, the same type as the reserve list.
     */
    fun callLearningPathScheduleSectionClassesCurriculumList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Curriculum>>

    /**
     * The token parameter here is named token rather than csrftoken; the reservation itself
     * travels in an EnrollSessionRequest.
     */
    fun callLearningPathScheduleSectionClassesReserve(
        token: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        enrollSessionRequest: EnrollSessionRequest
    ): Single<Response<ResponseBody>>

    /**
     * Returns Curriculum, the same model as the curriculum list, so the two lists can share
     * rendering code.
     */
    fun callLearningPathScheduleSectionClassesReserveList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Curriculum>>

    /**
     * Returns the Session model for a single sessionId.
     */
    fun callLearningPathScheduleSectionClassesSessionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        sessionId: Int
    ): Single<Response<Session>>

    /**
     * The live calls address the class as eventId rather than classesId; sessionId and liveId
     * follow, and csrftoken comes first.
     */
    fun callLearningPathScheduleSectionClassesSessionJoinLive(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        sessionId: Int,
        liveId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Returns the Live model, using the same ids as the join call but without a token.
     */
    fun callLearningPathScheduleSectionClassesSessionLiveDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        sessionId: Int,
        liveId: Int
    ): Single<Response<Live>>

    /**
     * Same action, four duration counters and device as the media stamps, but the result is a raw
     * ResponseBody rather than BaseProgress.
     */
    fun callLearningPathScheduleSectionClassesSessionLiveSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        sessionId: Int,
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<ResponseBody>>

    /**
     * Session surveys come back as a SurveyList, the same type as the class-wide survey list
     * below.
     */
    fun callLearningPathScheduleSectionClassesSessionSurvey(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        sessionId: Int
    ): Single<Response<SurveyList>>

    /**
     * Class-wide survey list, returned as a SurveyList.
     */
    fun callLearningPathScheduleSectionClassesSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>>

    /**
     * Classes slot survey detail: classesId and slotId sit before surveyId.
     */
    fun callLearningPathScheduleSectionClassesSlotSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>>

    /**
     * Classes slot survey sections, which take the same five ids as the detail call.
     */
    fun callLearningPathScheduleSectionClassesSlotSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>>

    /**
     * Classes slot survey status, returned untyped.
     */
    fun callLearningPathScheduleSectionClassesSlotSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Classes slot survey submit: csrftoken, five ids, then the answer map.
     */
    fun callLearningPathScheduleSectionClassesSlotSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The classes exam group (check, detail, finish, section detail, section submit, start,
     * status) all take classesId, slotId and examId in that order.
     */
    fun callLearningPathScheduleSectionClassesExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>>

    /**
     * Classes exam detail, returning the Exam model.
     */
    fun callLearningPathScheduleSectionClassesExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>>

    /**
     * Classes exam finish, returned as a raw body.
     */
    fun callLearningPathScheduleSectionClassesExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Adds a trailing sectionId to reach a single exam section, returned as Section.
     */
    fun callLearningPathScheduleSectionClassesExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>>

    /**
     * The token is named srftoken and comes first; the ExamSubmitRequest comes last, after
     * sectionId.
     */
    fun callLearningPathScheduleSectionClassesExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Classes exam start, returning ExamStart.
     */
    fun callLearningPathScheduleSectionClassesExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>>

    /**
     * Classes exam status, returned as a raw body like the section-level and course-section status
     * calls.
     */
    fun callLearningPathScheduleSectionClassesExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>>

}
