package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// Learning path section and course section calls are forwarded to the learning path
// implementation, one override per endpoint.
class DataManager(
    private val learningPathRepositoryImpl: LearningPathRepositoryImpl): AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository, CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository, LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository, CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository, HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository, NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository, PublicLearningRepository, RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository, SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository, LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository, AudioRepository, DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository, PlayListRepository, UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository, CsrfRepository, EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository, EcoSystemRepository {

    /**
     * Each result stays wrapped in retrofit2.Response, so the HTTP status and error body remain
     * available next to the parsed body. This class does not inspect, map or retry anything; it
     * returns the Single from the implementation unchanged.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        // Every id here is a plain Int, so swapping two of them still compiles and only reaches
        // another record. Each forwarder below passes its arguments in exactly the declared order.
        // Any reordering has to be made in the interface, in this class and in the implementation
        // together.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        // Inspector data for one checklist is returned as a BaseResponseList.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistInspector(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        // The checklist list stops at activityId. The per-checklist calls that follow each add
        // checklistId after it.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistList(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        // QR code for one checklist. It takes the same seven ids as the inspector call.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistQrCode(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        // In this class csrftoken is taken only by the upload, clear-all, delete, resumable
        // upload, save-file and the two submit calls. It is always the first argument, ahead of
        // the ids. Exam start and finish take none.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUpload(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            fileName
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        // Clear-all stops at checklistId and takes no uploadId. The delete call below removes one
        // upload and needs uploadId as its last argument.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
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
    ): Single<Response<ResponseBody>> {
        // body and fileUpload come after uploadId and are handed on exactly as received. Any part
        // names or extra fields must already be set in them by the caller.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId,
            body,
            fileUpload
        )
    }

    /**
     * Unlike the resumable upload above, this check takes no csrftoken. Apart from that, its ids
     * match the download and delete calls for one upload, with uploadId last.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        // A raw ResponseBody comes back, so reading the check result is left to the caller.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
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
    ): Single<Response<BaseAttachment>> {
        // fileName, keyPath and idUpload follow checklistId, in that order, and are all passed
        // through unchanged. idUpload is its own parameter here, apart from the uploadId that the
        // delete, detail and resumable calls take.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            fileName,
            keyPath,
            idUpload
        )
    }

    override fun callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        // note is the only value sent besides the token and the ids. It is passed on unchanged, so
        // an empty note reaches the implementation as an empty string.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            note
        )
    }

    override fun callLearningPathSectionCourseSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        // Takes the same six ids as the information call below but yields an Activity rather than
        // an Information.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId
        )
    }

    override fun callLearningPathSectionCourseSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        // Information for the activity. The arguments are identical to the detail call above.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionActivityInformation(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId
        )
    }

    override fun callLearningPathSectionCourseSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        // Check returns a Check model for the same six ids used by start, finish and status.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamCheck(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathSectionCourseSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathSectionCourseSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        // Finish takes no token and no body, only the same six ids as start.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamFinish(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathSectionCourseSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        // examSectionId comes before examAnswerId. Both follow examId, giving eight Int ids in
        // total.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamSectionAnswerDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId,
            examAnswerId
        )
    }

    override fun callLearningPathSectionCourseSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        // id is last, after examId and slotId. All three are Int, so keep them apart when calling.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamSlotDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            id
        )
    }

    override fun callLearningPathSectionCourseSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        // Exam calls all end with slotId then examId. Start returns ExamStart, while finish and
        // status return a raw ResponseBody that the caller has to read itself.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamStart(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathSectionCourseSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionExamStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathSectionCourseSectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        // Needs only the path, path section and course ids, with no courseSectionId or slotId.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionList(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    override fun callLearningPathSectionCourseSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionSurveyDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathSectionCourseSectionSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<MutableList<SurveySection>>> {
        // Returns a MutableList of sections for one survey. The list type is kept as the
        // implementation returns it.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionSurveySection(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathSectionCourseSectionSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // Status comes back as a raw ResponseBody, the same way the exam status call does.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionSurveyStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathSectionCourseSectionSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        // surveyAnswer is handed on as the same HashMap instance; this class does not copy it. Its
        // key set is whatever the caller built.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSectionSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    override fun callLearningPathSectionCourseSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSlotDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId
        )
    }

    /**
     * Takes the same four ids as callLearningPathSectionCourseSlotDetail but yields a
     * LearningMaterial instead of a Content. Choose between the two by the model the caller needs,
     * not by the ids.
     */
    override fun callLearningPathSectionCourseSlotDetail2(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSlotDetail2(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId
        )
    }

    override fun callLearningPathSectionCourseSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        // Same parameters and result type as callLearningPathSectionCourseSectionList. The two
        // differ only in which implementation method they reach, so a change made to one must not
        // be copied onto the other by pattern.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSlotList(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    override fun callLearningPathSectionCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        // queryMap is forwarded as given, after slotId. Slot stamping takes no csrftoken here.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSlotStamp(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            queryMap
        )
    }

    /**
     * Survey calls without "Section" in the name take slotId but no courseSectionId. The
     * CourseSection survey calls above take both. For the same surveyId, the two families
     * therefore need different argument lists and reach different implementation methods.
     */
    override fun callLearningPathSectionCourseSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSurveyDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathSectionCourseSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>> {
        // The survey list takes only three ids and returns a SurveyList rather than a plain list.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSurveyList(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    override fun callLearningPathSectionCourseSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<MutableList<SurveySection>>> {
        // Same survey section lookup without courseSectionId. It still needs slotId before
        // surveyId.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSurveySection(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathSectionCourseSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathRepositoryImpl.callLearningPathSectionCourseSurveyStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathSectionCourseSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        // Same answer map rule as the CourseSection submit above. The argument list differs only
        // by the missing courseSectionId.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    override fun callLearningPathSectionCourseSyncProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>> {
        // Sync progress uses the same three ids as the section and slot lists.
        return learningPathRepositoryImpl.callLearningPathSectionCourseSyncProgress(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }
}
