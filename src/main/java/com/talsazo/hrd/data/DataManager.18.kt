package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.onboard.Information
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
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.OnBoardRepositoryImpl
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
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Single entry point to the app's repositories; the onboard section, activity, checklist,
 * course section and exam calls are handed to the onboard repository.
 */
class DataManager @Inject constructor(
    private val onBoardRepository: OnBoardRepositoryImpl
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
   EcoSystemRepository
{

    //region Onboard

    override fun callOnboardSectionActivityChecklistDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> = onBoardRepository.callOnboardSectionActivityChecklistDetail(
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId
    )

    // Every override in this region passes its arguments to the onboard repository unchanged and
    // in the same order, and returns that repository's Single as is, with no scheduling, retry or
    // error mapping added here. All the ids are Int, so moving a parameter in the signature or in
    // the forwarded call still compiles but sends a different id to each position. Keep the
    // parameter list and the forwarded list in the same order.
    override fun callOnboardSectionActivityChecklistDownloadUploadDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> = onBoardRepository.callOnboardSectionActivityChecklistDownloadUploadDetail(
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId
    )

    // Each call yields a Retrofit Response. For a non-success status, body() is null and the
    // outcome is only in code() and errorBody(), so callers must check isSuccessful before reading
    // the typed body.
    override fun callOnboardSectionActivityChecklistInspector(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> = onBoardRepository.callOnboardSectionActivityChecklistInspector(
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId
    )

    // The list call stops at activityId because it lists that activity's checklists. The
    // per-checklist calls add checklistId after it.
    override fun callOnboardSectionActivityChecklistList(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> = onBoardRepository.callOnboardSectionActivityChecklistList(
        onboardId,
        onboardSectionId,
        slotId,
        activityId
    )

    // The QR code call takes the same five ids as the checklist detail and returns a BaseQrCode.
    override fun callOnboardSectionActivityChecklistQrcode(
        onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<BaseQrCode>> = onBoardRepository.callOnboardSectionActivityChecklistQrcode(
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId
    )

    // Calls that change server state (upload, clear all, delete, resumable upload, save file,
    // submit) take csrftoken as their first argument. The detail, list, inspector, QR code,
    // download and resumable-check calls take none.
    override fun callOnboardSectionActivityChecklistUpload(
        csrftoken: String, onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, fileName: String
    ): Single<Response<BaseAttachment>> = onBoardRepository.callOnboardSectionActivityChecklistUpload(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        fileName
    )

    // Clear all takes the checklist ids without an uploadId, so it addresses every upload of the
    // checklist. Delete below adds uploadId to address one.
    override fun callOnboardSectionActivityChecklistUploadClearAll(
        csrftoken: String, onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionActivityChecklistUploadClearAll(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId
    )

    // uploadId comes after checklistId, so the upload is addressed inside the checklist given by
    // the preceding ids.
    override fun callOnboardSectionActivityChecklistUploadDelete(
        csrftoken: String, onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionActivityChecklistUploadDelete(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId
    )

    // The multipart part and the fileUpload map go to the repository as the same objects.
    // DataManager neither copies nor checks them, so an empty map is forwarded as empty.
    override fun callOnboardSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionActivityChecklistUploadDetailResumable(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId,
        body, fileUpload
    )

    // Unlike the resumable upload with the same ids, this check takes no csrftoken. It returns a
    // raw ResponseBody, so reading the result is left to the caller.
    override fun callOnboardSectionActivityChecklistUploadDetailResumableCheck(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionActivityChecklistUploadDetailResumableCheck(
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId
    )

    // idUpload comes last, after keyPath. fileName and keyPath are both String, so swapping them
    // would still compile and would send each value in the other's place.
    override fun callOnboardSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> = onBoardRepository.callOnboardSectionActivityChecklistUploadSaveFile(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        fileName,
        keyPath,
        idUpload
    )

    // note is the only free-text value in the submit. It follows checklistId, and an empty string
    // is forwarded as is.
    override fun callOnboardSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionActivityChecklistUploadSubmit(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        activityId,
        checklistId,
        note
    )

    // Activity detail and activity information take the same four ids but return different types,
    // Activity and Information.
    override fun callOnboardSectionActivityDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> = onBoardRepository.callOnboardSectionActivityDetail(
        onboardId,
        onboardSectionId,
        slotId,
        activityId
    )

    override fun callOnboardSectionActivityInformation(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> = onBoardRepository.callOnboardSectionActivityInformation(
        onboardId,
        onboardSectionId,
        slotId,
        activityId
    )

    override fun callOnboardSectionCourseDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<Course>> = onBoardRepository.callOnboardSectionCourseDetail(
        onboardId,
        onboardSectionId,
        courseId)

    // Here sectionId fills the second position, the place onboardSectionId takes in the other
    // onboard calls.
    override fun callOnboardSectionCourseEcertificate(
        onboardId: Int, sectionId: Int, courseId: Int
    ): Single<Response<Ecertificate>> = onBoardRepository.callOnboardSectionCourseEcertificate(
        onboardId,
        sectionId,
        courseId)

    // The course-section calls repeat the onboard-section calls with courseId and courseSectionId
    // inserted between onboardSectionId and slotId. The other ids keep their relative order, so
    // onboardId is always first and checklistId or examId comes after slotId and activityId.
    override fun callOnboardSectionCourseSectionActivityChecklistDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId)

    // Returns a DownloadResponse, like the onboard-section download detail. uploadId is the last
    // argument.
    override fun callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId)

    // The inspector call returns a BaseResponseList, as the onboard-section inspector does, for
    // the checklist given by the trailing checklistId.
    override fun callOnboardSectionCourseSectionActivityChecklistInspector(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistInspector(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId)

    // Like the onboard-section list, this takes no checklistId and returns a BaseCheckList.
    override fun callOnboardSectionCourseSectionActivityChecklistList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistList(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId)

    override fun callOnboardSectionCourseSectionActivityChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistQrcode(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId)

    override fun callOnboardSectionCourseSectionActivityChecklistUpload(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUpload(
        csrftoken,
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId,
        fileName)

    // Same rule as the onboard-section clear all: no uploadId, so the whole checklist's uploads
    // are addressed.
    override fun callOnboardSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken,
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId)

    // uploadId follows checklistId, as in the onboard-section delete.
    override fun callOnboardSectionCourseSectionActivityChecklistUploadDelete(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUploadDelete(
        csrftoken,
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId)

    // As in the onboard-section resumable upload, body and fileUpload are handed over as the same
    // objects, after the course and slot ids and uploadId.
    override fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        onboardId: Int, onboardSectionId: Int,
        courseId: Int, courseSectionId: Int,
        slotId: Int, activityId: Int, checklistId: Int,
        uploadId: Int, body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken,
        onboardId, onboardSectionId,
        courseId, courseSectionId,
        slotId, activityId, checklistId,
        uploadId, body,
        fileUpload)

    // As with the onboard-section check, no csrftoken is taken and the body comes back unparsed as
    // a ResponseBody.
    override fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId,
        uploadId)

    // Same argument tail as the onboard-section save: fileName, then keyPath, then idUpload, with
    // the two String values open to a silent swap.
    override fun callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int, fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(
        csrftoken,
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId, fileName,
        keyPath,
        idUpload)

    // As in the onboard-section submit, note comes last and is forwarded unchanged.
    override fun callOnboardSectionCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionActivityChecklistUploadSubmit(
        csrftoken,
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId,
        checklistId,
        note)

    override fun callOnboardSectionCourseSectionActivityDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> = onBoardRepository.callOnboardSectionCourseSectionActivityDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId)

    override fun callOnboardSectionCourseSectionActivityInformation(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> = onBoardRepository.callOnboardSectionCourseSectionActivityInformation(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        activityId)

    // The exam calls put examId where the activity calls put activityId, right after slotId, and
    // take no checklistId.
    override fun callOnboardSectionCourseSectionExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> = onBoardRepository.callOnboardSectionCourseSectionExamCheck(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId)

    override fun callOnboardSectionCourseSectionExamDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> = onBoardRepository.callOnboardSectionCourseSectionExamDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId)

    // Finishing an exam returns a raw ResponseBody, so nothing typed is parsed here. The caller
    // decides what the body means.
    override fun callOnboardSectionCourseSectionExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionExamFinish(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId)

    // The answer detail and the section detail both return Section. The answer variant adds
    // examAnswerId after examSectionId.
    override fun callOnboardSectionCourseSectionExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> = onBoardRepository.callOnboardSectionCourseSectionExamSectionAnswerDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId,
        examSectionId,
        examAnswerId)

    override fun callOnboardSectionCourseSectionExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>> = onBoardRepository.callOnboardSectionCourseSectionExamSectionDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId,
        examSectionId)

    //endregion

}
