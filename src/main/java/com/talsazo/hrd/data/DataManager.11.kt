package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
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
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// Learning path schedule calls are forwarded to the schedule repository.
class DataManager(
    private val mLearningPathScheduleRepositoryImpl: LearningPathScheduleRepositoryImpl,

    ) : AccountRepository,
    AuthRepository,
    CategoryRepository,
    CalendarRepository,
    ContentRepository,
    CourseRepository,
    ActivityRepository,
    BaseServiceRepository,
    EventRepository,
    LearningPathRepository,
    LearningHistoryRepository,
    LearningPathScheduleRepository,
    AnalyticRepository,
    CheckInRepository,
    ExamRepository,
    OnBoardRepository,
    ExploreRepository,
    FilterRepository,
    FormRepository,
    HomeRepository,
    IdentificationRepository,
    InstructorRepository,
    MessengerRepository,
    NewsUpdateRepository,
    NotificationRepository,
    PageRepository,
    ProviderRepository,
    ProgressLogRepository,
    PublicLearningRepository,
    RequestFormRepository,
    SearchRepository,
    Search5Repository,
    SubCategoryRepository,
    SuggestionRepository,
    SurveyRepository,
    TransactionRepository,
    VersionRepository,
    EnrollWithApiUrlRepository,
    LiveRepository,
    LearningContentRepository,
    VideoRepository,
    ArticleRepository,
    ExternalVideoRepository,
    AudioRepository,
    DocumentRepository,
    FlashCardRepository,
    TermRepository,
    TeamDashboardRepository,
    PlayListRepository,
    UGCRepository,
    TagRepository,
    OMRepository,
    EngagementRepository,
    GrowRepository,
    CsrfRepository,
    EquivalentRepository,
    ChallengeContentRepository,
    NodeRepository,
    NewChatRepository,
    EcoSystemRepository {

    // The body comes back as a raw ResponseBody and is not parsed, so the caller reads and closes
    // the image stream. The Response wrapper carries the HTTP status, so callers check it rather
    // than relying only on the Single's error path.
    override fun callLearningPathScheduleEcertificateImage(
        learningPathId: Int, imageName: String
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleEcertificateImage(
            learningPathId, imageName
        )
    }

    // This forwards the learning path id alone. The certificate content comes from the callee, and
    // no result is cached here.
    override fun callLearningPathScheduleEcertification(learningPathId: Int): Single<Response<Ecertificate>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleEcertification(
            learningPathId
        )
    }

    // Enrolment is a single-id call with no token parameter, unlike the form submit and upload
    // calls.
    override fun callLearningPathScheduleEnroll(learningPathId: Int): Single<Response<Transaction>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleEnroll(learningPathId)
    }

    override fun callLearningPathScheduleFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashcardId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleFlashCardStamp(
            learningPathId,
            learningPathSectionId,
            flashcardId,
            action,
            device,
            currentPage
        )
    }

    override fun callLearningPathScheduleFormList(learningPathId: Int): Single<Response<FormList>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleFormList(learningPathId)
    }

    // Both parameters are Int, with formId before learningPathId, which is the reverse of most
    // calls here. Swapping them still compiles and sends each id in the other's place, so keep
    // this order exactly as the callee declares it.
    override fun callLearningPathScheduleFormStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleFormStatus(
            formId, learningPathId
        )
    }

    // formAnswer is passed as the same HashMap instance. Changing it after this call and before
    // the request is built could change what gets sent.
    override fun callLearningPathScheduleFormSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleFormSubmit(
            csrftoken, formId, learningPathId, formAnswer
        )
    }

    // The audio, external video and video slot stamps have identical signatures of eight Int
    // values and a String. When editing one body, check that it calls the matching callee method,
    // because calling a sibling compiles without complaint. The four duration values pass through
    // in this fixed order and are never checked or combined here, so their consistency rests with
    // the caller.
    override fun callLearningPathScheduleLMAudioSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleLMAudioSlotStamp(
            learningPathId,
            learningPathSectionId,
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        )
    }

    // Same shape as the audio stamp. Only the callee method differs, so the forwarded call is the
    // one thing that separates this from the audio and video versions.
    override fun callLearningPathScheduleLMExternalVideoSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleLMExternalVideoSlotStamp(
            learningPathId,
            learningPathSectionId,
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        )
    }

    // Same shape as the audio and external video stamps. The seven Int arguments are positional,
    // so reordering any of them silently moves one duration or id into another's slot.
    override fun callLearningPathScheduleLMVideoSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleLMVideoSlotStamp(
            learningPathId,
            learningPathSectionId,
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        )
    }

    // page_index and filter go on untouched. Paging and an empty filter map mean whatever the
    // callee makes of them, since nothing is defaulted here.
    override fun callLearningPathScheduleList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleList(page_index, filter)
    }

    override fun callLearningPathScheduleMessenger(learningPathId: Int): Single<Response<Messenger>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleMessenger(learningPathId)
    }

    override fun callLearningPathScheduleSection(learningPathId: Int): Single<Response<ArrayList<Material>>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSection(learningPathId)
    }

    // The five Int ids run from path down to checklist. Reordering them still compiles, so keep
    // path, section, slot, activity and checklist in this order.
    override fun callLearningPathScheduleSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistDetail(
                learningPathId, learningPathSectionId, slotId, activityId, checklistId
            )
    }

    // This takes a slotId and an uploadId, unlike the inspector call. The result is a raw
    // ResponseBody that the caller consumes.
    override fun callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId,
                checklistId,
                uploadId
            )
    }

    // Unlike the other checklist calls, this one takes no slotId. Its argument list is one Int
    // shorter, so copying arguments from a sibling call would shift activityId and checklistId one
    // place.
    override fun callLearningPathScheduleSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistInspector(
                learningPathId, learningPathSectionId, activityId, checklistId
            )
    }

    // Listing stops at activityId and has no checklistId, because the list covers every checklist
    // under the activity.
    override fun callLearningPathScheduleSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistList(
                learningPathId, learningPathSectionId, slotId, activityId
            )
    }

    // This uses the same five ids and the same order as the checklist detail call, and returns a
    // BaseQrCode.
    override fun callLearningPathScheduleSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionActivityChecklistQrCode(
            learningPathId, learningPathSectionId, slotId, activityId, checklistId
        )
    }

    // The upload is described by fileName alone. No file body is built here, so whatever the
    // callee does with the name decides what gets uploaded.
    override fun callLearningPathScheduleSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistUpload(

                csrftoken,
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId,
                checklistId,
                fileName
            )
    }

    // Clear-all names no uploadId and covers every upload under the checklist. It differs from the
    // single delete below only by that last argument.
    override fun callLearningPathScheduleSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistUploadClearAll(
                csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId
            )
    }

    // The delete targets one upload by uploadId. It takes the same token and ids as clear-all plus
    // that id, so a dropped argument would turn into a type-mismatched call, not a silent one.
    override fun callLearningPathScheduleSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistUploadDelete(
                csrftoken,
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId,
                checklistId,
                uploadId
            )
    }

    // This is the only call that takes both a multipart part and a map of named request bodies.
    // Both are passed on unchanged after the six ids. The map's keys and values are whatever the
    // caller built, and nothing is added or checked here.
    override fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
                csrftoken,
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId,
                checklistId,
                uploadId, body, fileUpload
            )
    }

    // This check takes the same six ids as the resumable upload but no token or body. Callers pair
    // it with the upload above by passing the same uploadId.
    override fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId,
                checklistId,
                uploadId
            )
    }

    // The note string is forwarded as given. Empty or blank notes are not filtered here.
    override fun callLearningPathScheduleSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityChecklistUploadSubmit(
                csrftoken,
                learningPathId,
                learningPathSectionId,
                slotId,
                activityId,
                checklistId,
                note
            )
    }

    // The activity dependency list includes slotId, while the article and audio dependency calls
    // below take no slot at all.
    override fun callLearningPathScheduleSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityDependency(
                learningPathId, learningPathSectionId, slotId, activityId
            )
    }

    override fun callLearningPathScheduleSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionActivityDetail(
            learningPathId, learningPathSectionId, slotId, activityId
        )
    }

    // Like the inspector call, this takes no slotId: only the path, section and activity ids go
    // on. The trailing comma in the forwarded call is allowed by Kotlin and changes nothing.
    override fun callLearningPathScheduleSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionActivityInformation(
                learningPathId, learningPathSectionId, activityId,
            )
    }

    // The parameter name articelId is used as it stands and is forwarded in third position.
    override fun callLearningPathScheduleSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionArticleDependency(
                learningPathId, learningPathSectionId, articelId
            )
    }

    override fun callLearningPathScheduleSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionArticleDetail(
            learningPathId, learningPathSectionId, contentId
        )
    }

    override fun callLearningPathScheduleSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionAudioDependency(
            learningPathId, learningPathSectionId, audioId
        )
    }

    override fun callLearningPathScheduleSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionAudioDetail(
            learningPathId, learningPathSectionId, contentId
        )
    }

    // The check-in code string is the only non-Int argument. It is passed unchanged, and an empty
    // code is not rejected here.
    override fun callLearningPathScheduleSectionClassesCheckIn(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        code: String
    ): Single<Response<CheckInPath.Progress.Detail>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionClassesCheckIn(
                learningPathId, learningPathSectionId, classesId, code
            )
    }

    override fun callLearningPathScheduleSectionClassesCheckInProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<CheckInPath>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionClassesCheckInProgress(
                learningPathId, learningPathSectionId, classesId
            )
    }

    override fun callLearningPathScheduleSectionClassesCurriculumList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Curriculum>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionClassesCurriculumList(
                learningPathId, learningPathSectionId, classesId
            )
    }

    // The exam check, detail, finish, start and status calls share five identical Int parameters.
    // Only the callee method name tells them apart, so check that name when copying one body into
    // another.
    override fun callLearningPathScheduleSectionClassesExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionClassesExamCheck(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    override fun callLearningPathScheduleSectionClassesExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionClassesExamDetail(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    override fun callLearningPathScheduleSectionClassesExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionClassesExamFinish(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    // sectionId comes after examId, one deeper than the other exam calls. The submit below adds a
    // token in front and the request body at the end.
    override fun callLearningPathScheduleSectionClassesExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionClassesExamSectionDetail(
                learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId
            )
    }

    override fun callLearningPathScheduleSectionClassesExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionClassesExamSectionSubmit(
                srftoken,
                learningPathId,
                learningPathSectionId,
                classesId,
                slotId,
                examId, sectionId, examSubmit
            )
    }

    override fun callLearningPathScheduleSectionClassesExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionClassesExamStart(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    override fun callLearningPathScheduleSectionClassesExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mLearningPathScheduleRepositoryImpl.callLearningPathScheduleSectionClassesExamStatus(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    // The classes QR code takes no slot, unlike the activity checklist QR code. Only three ids are
    // forwarded.
    override fun callLearningPathScheduleSectionClassesQrcode(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<BaseQrCode>> {
        return mLearningPathScheduleRepositoryImpl
            .callLearningPathScheduleSectionClassesQrcode(
                learningPathId, learningPathSectionId, classesId
            )
    }

}
