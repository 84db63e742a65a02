package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// Repository that forwards learning path schedule calls to the remote service and maps
// each typed result through a type token and a flatMap.
class LearningPathScheduleRepositoryImpl(
    private val mServices: LearningPathSchedule
) :
    LearningPathScheduleRepository {

    override fun callLearningPathScheduleSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        // Every typed call builds its own token and mapper, so each method can change its result
        // type without touching the others.
        val type: Type = object : TypeToken<BaseQrCode>() {}.type

        // The lambda may produce a null Response, but RxJava 2's Single.just rejects null with a
        // NullPointerException. So a null from getApiResponse reaches subscribers as onError,
        // never as an empty success.
        val mapper: (Response<*>) -> Single<Response<BaseQrCode>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        // flatMap runs the mapper only when the service Single succeeds. Transport failures and
        // exceptions thrown inside the mapper both reach the subscriber as onError.
        return mServices.callLearningPathScheduleSectionActivityChecklistQrCode(
            learningPathId, learningPathSectionId, slotId, activityId, checklistId
        ).flatMap(mapper)
    }

    /**
     * Calls that change server state take the csrftoken as their first argument. Read-only calls
     * in this class take none.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        val type: Type = object : TypeToken<BaseAttachment>() {}.type

        val mapper: (Response<*>) -> Single<Response<BaseAttachment>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        // The service receives these arguments in exactly this order. Changing their order here
        // alters the request without any compile error, because every id is an Int.
        return mServices.callLearningPathScheduleSectionActivityChecklistUpload(
            csrftoken, learningPathId, learningPathSectionId, activityId, slotId, checklistId, fileName
        ).flatMap(mapper)
    }

    /**
     * Returns the raw ResponseBody without mapping. The caller decides success from the status
     * code and must read or close the body.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadClearAll(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId
        )
    }

    /**
     * uploadId picks the single upload to delete, while clear-all above acts on the whole
     * checklist.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadDelete(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId,
            uploadId
        )
    }

    /**
     * The multipart part and the map of named request bodies go through unchanged. Building the
     * parts and their names is the caller's job.
     */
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
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId,
            uploadId, body, fileUpload
        )
    }

    /**
     * The resumable check is read-only, so it takes no csrftoken, unlike the resumable upload
     * above.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId
        )
    }

    /**
     * The note goes through as given. An empty string is sent as is, not dropped.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadSubmit(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId, note
        )
    }

    /**
     * Activity calls need slotId between the section and activity ids. Article, audio and
     * information calls below do not take one.
     */
    override fun callLearningPathScheduleSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        // Generics are erased at runtime, so ArrayList<Dependency> has no class literal. The
        // anonymous TypeToken subclass keeps the element type, so items parse as Dependency rather
        // than as generic maps.
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type

        val mapper: (Response<*>) -> Single<Response<ArrayList<Dependency>>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityDependency(
            learningPathId, learningPathSectionId, slotId, activityId
        ).flatMap(mapper)
    }

    override fun callLearningPathScheduleSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        val type: Type = object : TypeToken<Activity>() {}.type

        val mapper: (Response<*>) -> Single<Response<Activity>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityDetail(
            learningPathId, learningPathSectionId, slotId, activityId
        ).flatMap(mapper)
    }

    /**
     * Unlike the other activity calls, this one has no slotId parameter.
     */
    override fun callLearningPathScheduleSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        val type: Type = object : TypeToken<Information>() {}.type

        val mapper: (Response<*>) -> Single<Response<Information>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityInformation(
            learningPathId, learningPathSectionId, activityId
        ).flatMap(mapper)
    }

    /**
     * articelId is forwarded unchanged as the third service argument.
     */
    override fun callLearningPathScheduleSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type

        val mapper: (Response<*>) -> Single<Response<ArrayList<Dependency>>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionArticleDependency(
            learningPathId, learningPathSectionId, articelId
        ).flatMap(mapper)
    }

    /**
     * Article and audio details share the LearningMaterial result type, so one parser serves both.
     */
    override fun callLearningPathScheduleSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type: Type = object : TypeToken<LearningMaterial>() {}.type

        val mapper: (Response<*>) -> Single<Response<LearningMaterial>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionArticleDetail(
            learningPathId, learningPathSectionId, contentId
        ).flatMap(mapper)
    }

    override fun callLearningPathScheduleSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type

        val mapper: (Response<*>) -> Single<Response<ArrayList<Dependency>>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionAudioDependency(
            learningPathId, learningPathSectionId, audioId
        ).flatMap(mapper)
    }

    override fun callLearningPathScheduleSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type: Type = object : TypeToken<LearningMaterial>() {}.type

        val mapper: (Response<*>) -> Single<Response<LearningMaterial>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionAudioDetail(
            learningPathId, learningPathSectionId, contentId
        ).flatMap(mapper)
    }

    /**
     * The check-in code is a free-form String sent as given. The result is the nested
     * CheckInPath.Progress.Detail, not a whole CheckInPath.
     */
    override fun callLearningPathScheduleSectionClassesCheckIn(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        code: String
    ): Single<Response<CheckInPath.Progress.Detail>> {
        // A nested class needs the token like any other type, because the mapper parses by Type
        // rather than by class literal.
        val type: Type = object : TypeToken<CheckInPath.Progress.Detail>() {}.type

        val mapper: (Response<*>) -> Single<Response<CheckInPath.Progress.Detail>?> =
            { it: Response<*> ->
                Single.just(
                    RetrofitErrorHandler.Companion.getApiResponse(
                        it,
                        type
                    )
                )
            }
        return mServices.callLearningPathScheduleSectionClassesCheckIn(
            learningPathId, learningPathSectionId, classesId, code
        ).flatMap(mapper)
    }

    /**
     * This returns the whole CheckInPath, while the check-in call above returns only one progress
     * detail.
     */
    override fun callLearningPathScheduleSectionClassesCheckInProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<CheckInPath>> {
        val type: Type = object : TypeToken<CheckInPath>() {}.type

        val mapper: (Response<*>) -> Single<Response<CheckInPath>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesCheckInProgress(
            learningPathId, learningPathSectionId, classesId
        ).flatMap(mapper)
    }

    override fun callLearningPathScheduleSectionClassesCurriculumList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Curriculum>> {
        val type: Type = object : TypeToken<Curriculum>() {}.type

        val mapper: (Response<*>) -> Single<Response<Curriculum>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesCurriculumList(
            learningPathId, learningPathSectionId, classesId
        ).flatMap(mapper)
    }

    /**
     * Exam calls identify the exam by classesId, slotId and examId together. All three must belong
     * to the same class.
     */
    override fun callLearningPathScheduleSectionClassesExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        val type: Type = object : TypeToken<Check>() {}.type

        val mapper: (Response<*>) -> Single<Response<Check>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamCheck(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        ).flatMap(mapper)
    }

    override fun callLearningPathScheduleSectionClassesExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        val type: Type = object : TypeToken<Exam>() {}.type

        val mapper: (Response<*>) -> Single<Response<Exam>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamDetail(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        ).flatMap(mapper)
    }

    /**
     * Finishing an exam returns the raw body, and no mapper runs. Errors reach the caller only
     * through the Response status.
     */
    override fun callLearningPathScheduleSectionClassesExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionClassesExamFinish(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    override fun callLearningPathScheduleSectionClassesExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        val type: Type = object : TypeToken<Section>() {}.type

        val mapper: (Response<*>) -> Single<Response<Section>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamSectionDetail(
            learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId
        ).flatMap(mapper)
    }

    /**
     * srftoken fills the same first position that csrftoken fills in the other write calls.
     */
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
        // The submit request object is passed through by reference, and nothing here checks it
        // before sending.
        return mServices.callLearningPathScheduleSectionClassesExamSectionSubmit(
            srftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            examId,
            sectionId,
            examSubmit
        )
    }

    /**
     * Starting an exam is parsed into ExamStart, while finish and status return raw bodies.
     */
    override fun callLearningPathScheduleSectionClassesExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val type: Type = object : TypeToken<ExamStart>() {}.type

        val mapper: (Response<*>) -> Single<Response<ExamStart>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamStart(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        ).flatMap(mapper)
    }

    /**
     * Status returns the raw body, so callers parse it themselves.
     */
    override fun callLearningPathScheduleSectionClassesExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionClassesExamStatus(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    /**
     * This uses the same BaseQrCode type as the checklist QR call at the top, but is keyed by
     * classesId instead of slot, activity and checklist.
     */
    override fun callLearningPathScheduleSectionClassesQrcode(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<BaseQrCode>> {
        val type: Type = object : TypeToken<BaseQrCode>() {}.type

        val mapper: (Response<*>) -> Single<Response<BaseQrCode>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesQrcode(
            learningPathId, learningPathSectionId, classesId
        ).flatMap(mapper)
    }

}
