/*
 * Turns onboarding requests into calls on the injected OnBoardService, one repository method per
 * remote operation, and returns the resulting RxJava Single to the caller. Methods whose result is
 * a typed model build a TypeToken for that model and flatMap the service's Single through
 * mapSingleResponse, so the caller gets a Single<Response<T>>. Methods whose result is a raw
 * ResponseBody hand the service's Single back untouched. The class keeps no state besides the
 * service, so nothing here checks or orders multi-step flows such as exam start, answer and
 * finish, or the steps of a checklist upload; that order is left to the caller and the server. The
 * keys nest in levels: onboard, then onboard section and slot, then course and course section,
 * with each deeper level adding its ids to the list of arguments.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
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
import com.talsazo.hrd.data.remote.service.OnBoardService
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * mServices is the only field and every override delegates to it. Almost every call uses named
 * arguments, so reordering parameters in the service signatures would not change which value goes
 * where. callOnboardEcertificateImage is the one exception, because it passes its arguments by
 * position.
 */
class OnBoardRepositoryImpl (private val mServices: OnBoardService) : OnBoardRepository {
    /**
     * Stamps progress for an article inside a course section. contentId is sent under the service
     * name articleId. percent is always sent as 100, whatever the durations say: duration 30 with
     * durationMax 120 is still stamped at 100 percent. duration, durationUse, durationDiff and
     * durationMax are forwarded exactly as given; they are not checked, combined or clamped here.
     */
    override fun callOnboardArticleSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        // An anonymous TypeToken subclass records the target type at runtime. This method uses the
        // same pattern as the rest of the class, so every typed method hands mapSingleResponse a
        // java.lang.reflect.Type built the same way.
        val typeToken = object : TypeToken<BaseProgress>() {}.type
        // This only assembles the chain. The flatMap step below runs when the caller subscribes
        // and the service Single emits.
        val response = mServices.callOnboardArticleStamp(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            articleId = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            percent = 100,
            device = device
        )
        // flatMap calls mapSingleResponse only on a successful emission. An error from the service
        // Single skips the mapping and reaches the subscriber unchanged. If mapSingleResponse
        // returns a failing Single, that failure becomes this method's result.
        return response.flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches the onboard record itself. Every other method in this class also takes onboardId as
     * one of its keys, so this is the top of every key path used here.
     */
    override fun callOnboardDetail(onboardId: Int): Single<Response<Onboard>> {
        // The target is the plain Onboard model, so the TypeToken carries no type arguments.
        val typeToken = object : TypeToken<Onboard>() {}.type
        return mServices.callOnboardDetail(onboardId = onboardId)
            .flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Returns the image as a raw ResponseBody with no model mapping, so the caller reads the bytes
     * and must close the body. onboardId and imageName are passed by position here, unlike
     * elsewhere, so their order has to match the service method's parameter order.
     */
    override fun callOnboardEcertificateImage(
        onboardId: Int,
        imageName: String
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardEcertificateImage(onboardId, imageName)

    /**
     * Onboard-level certificate, mapped to Ecertificate. callOnboardSectionCourseEcertificate asks
     * for the same model one level down, for a single course.
     */
    override fun callOnboardEcertification(onboardId: Int): Single<Response<Ecertificate>> {
        val typeToken = object : TypeToken<Ecertificate>() {}.type
        return mServices.callOnboardEcertification(onboardId = onboardId)
            .flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Loads the onboard's messenger data as a Messenger model, keyed only by onboardId.
     */
    override fun callOnboardMessenger(onboardId: Int): Single<Response<Messenger>> {
        val typeToken = object : TypeToken<Messenger>() {}.type
        return mServices.callOnboardMessenger(onboardId = onboardId)
            .flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Slot-level checklist detail. The repository parameter checklistId is sent under the service
     * name checkListId. Every checklist method in this class makes the same rename, so a change to
     * one spelling must be made in both layers.
     */
    override fun callOnboardSectionActivityChecklistDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        // CheckList is also the result model of the course-section counterpart, so both levels
        // return the same type to the caller.
        val typeToken = object : TypeToken<CheckList>() {}.type
        return mServices.callOnboardSectionActivityChecklistDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches download information for one uploaded file of a checklist and maps it to
     * DownloadResponse. uploadId selects the file within the checklist given by the other four
     * keys.
     */
    override fun callOnboardSectionActivityChecklistDownloadUploadDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        val typeToken = object : TypeToken<DownloadResponse>() {}.type
        return mServices.callOnboardSectionActivityChecklistDownloadUploadDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches the checklist's inspector data, mapped to the generic BaseResponseList rather than a
     * dedicated model.
     */
    override fun callOnboardSectionActivityChecklistInspector(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        val typeToken = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callOnboardSectionActivityChecklistInspector(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Lists the checklists of one activity. It needs no checklistId, since it returns the set from
     * which a checklistId would be chosen for the other checklist calls.
     */
    override fun callOnboardSectionActivityChecklistList(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        val typeToken = object : TypeToken<BaseCheckList>() {}.type
        return mServices.callOnboardSectionActivityChecklistList(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches QR code data for one checklist as BaseQrCode. The result is mapped like any other
     * model; no image bytes are handled in this class.
     */
    override fun callOnboardSectionActivityChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val typeToken = object : TypeToken<BaseQrCode>() {}.type
        return mServices.callOnboardSectionActivityChecklistQrcode(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Registers an upload named fileName and maps the reply to BaseAttachment. Methods that take
     * csrftoken forward it unchanged; this class never reads, stores or refreshes it, so the
     * caller must supply a current token on each call.
     */
    override fun callOnboardSectionActivityChecklistUpload(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        // SaveFile uses the same BaseAttachment model, so both upload steps give the caller the
        // same result type.
        val typeToken = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callOnboardSectionActivityChecklistUpload(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            fileName = fileName
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Clears all uploads of one checklist. The reply is a raw ResponseBody with no mapping, so any
     * success flag or message in it must be read by the caller.
     */
    override fun callOnboardSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionActivityChecklistUploadClearAll(
        csrftoken = csrftoken,
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        slotId = slotId,
        activityId = activityId,
        checkListId = checklistId
    )

    /**
     * Deletes a single upload, chosen by uploadId, from a checklist. Like ClearAll, it needs
     * csrftoken and returns the raw ResponseBody.
     */
    override fun callOnboardSectionActivityChecklistUploadDelete(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionActivityChecklistUploadDelete(
        csrftoken = csrftoken,
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        slotId = slotId,
        activityId = activityId,
        checkListId = checklistId,
        uploadId = uploadId
    )

    /**
     * Sends a file part as MultipartBody.Part together with the extra parts in fileUpload. Both
     * are passed on as they are, without being read or changed here. The reply stays a raw
     * ResponseBody, so whatever progress data the server returns is left for the caller to parse.
     */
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
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionActivityChecklistUploadDetailResumable(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId,
            body = body,
            fileUpload = fileUpload
        )

    /**
     * Queries the state of a resumable upload. This is the only upload call in this group that
     * takes no csrftoken, and its reply is returned unmapped.
     */
    override fun callOnboardSectionActivityChecklistUploadDetailResumableCheck(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionActivityChecklistUploadDetailResumableCheck(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId
        )

    /**
     * Saves an uploaded file under fileName and keyPath and maps the reply to BaseAttachment. The
     * upload id is named idUpload here instead of uploadId, in both the repository and the
     * service, and that name has to match the service parameter.
     */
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
    ): Single<Response<BaseAttachment>> {
        // The same BaseAttachment target as callOnboardSectionActivityChecklistUpload, built
        // afresh on each call.
        val typeToken = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callOnboardSectionActivityChecklistUploadSaveFile(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            fileName = fileName,
            keyPath = keyPath,
            idUpload = idUpload
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Submits the checklist with a free-text note. Nothing here checks note for empty or oversized
     * text, and the raw reply goes back unchanged.
     */
    override fun callOnboardSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionActivityChecklistUploadSubmit(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            note = note
        )

    /**
     * Slot-level activity detail, mapped to Activity. The course-section counterpart adds courseId
     * and courseSectionId but returns the same model.
     */
    override fun callOnboardSectionActivityDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        val typeToken = object : TypeToken<Activity>() {}.type
        return mServices.callOnboardSectionActivityDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches information for an activity as an Information model, the same model the
     * course-section counterpart returns.
     */
    override fun callOnboardSectionActivityInformation(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        val typeToken = object : TypeToken<Information>() {}.type
        return mServices.callOnboardSectionActivityInformation(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            activityId = activityId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches one course inside an onboard section as a Course model. Its three keys are the
     * prefix that every course-level and course-section-level method below repeats.
     */
    override fun callOnboardSectionCourseDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<Course>> {
        val typeToken = object : TypeToken<Course>() {}.type
        return mServices.callOnboardSectionCourseDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * The parameter named sectionId is sent as onboardSectionId, so it is the onboard section key,
     * not a course section key. For example, sectionId = 4 reaches the service as onboardSectionId
     * = 4.
     */
    override fun callOnboardSectionCourseEcertificate(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<Ecertificate>> {
        val typeToken = object : TypeToken<Ecertificate>() {}.type
        return mServices.callOnboardSectionCourseEcertificate(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Course-section counterpart of the slot-level checklist detail. The keys run onboardId,
     * onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId, and
     * checklistId is again renamed to checkListId.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        val typeToken = object : TypeToken<CheckList>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Download information for one upload of a course-section checklist, mapped to
     * DownloadResponse like its slot-level counterpart.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        val typeToken = object : TypeToken<DownloadResponse>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistDownloadUploadDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Inspector data for a course-section checklist, mapped to BaseResponseList.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistInspector(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        val typeToken = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistInspector(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Lists the checklists of a course-section activity as BaseCheckList. It takes no checklistId.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        val typeToken = object : TypeToken<BaseCheckList>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistList(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * QR code data for a course-section checklist, mapped to BaseQrCode.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val typeToken = object : TypeToken<BaseQrCode>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistQrcode(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Course-section upload registration. It forwards csrftoken and fileName unchanged and maps
     * the reply to BaseAttachment.
     */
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
    ): Single<Response<BaseAttachment>> {
        val typeToken = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistUpload(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            fileName = fileName
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Clears all uploads of a course-section checklist and returns the raw ResponseBody.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionCourseSectionActivityChecklistUploadClearAll(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId
        )

    /**
     * Deletes one upload, chosen by uploadId, from a course-section checklist. The reply is
     * returned unmapped.
     */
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
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionCourseSectionActivityChecklistUploadDelete(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId
        )

    /**
     * Course-section resumable file part. body and fileUpload are handed to the service as given,
     * and the raw reply is returned.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumable(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId,
            body = body,
            fileUpload = fileUpload
        )

    /**
     * Checks the state of a course-section resumable upload. Like its slot-level counterpart, it
     * takes no csrftoken.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            uploadId = uploadId
        )

    /**
     * Saves an uploaded course-section file under fileName and keyPath, with the id named
     * idUpload, and maps the reply to BaseAttachment.
     */
    override fun callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> {
        val typeToken = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityChecklistUploadSaveFile(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            fileName = fileName,
            keyPath = keyPath,
            idUpload = idUpload
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Submits a course-section checklist with its note and returns the raw reply.
     */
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
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionCourseSectionActivityChecklistUploadSubmit(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId,
            checkListId = checklistId,
            note = note
        )

    /**
     * Course-section activity detail, mapped to Activity.
     */
    override fun callOnboardSectionCourseSectionActivityDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        val typeToken = object : TypeToken<Activity>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Course-section activity information, mapped to Information.
     */
    override fun callOnboardSectionCourseSectionActivityInformation(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        val typeToken = object : TypeToken<Information>() {}.type
        return mServices.callOnboardSectionCourseSectionActivityInformation(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            activityId = activityId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Exam check for a course-section exam, mapped to Check. The slot-level version returns the
     * same model with courseId and courseSectionId left out.
     */
    override fun callOnboardSectionCourseSectionExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        val typeToken = object : TypeToken<Check>() {}.type
        return mServices.callOnboardSectionCourseSectionExamCheck(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches course-section exam detail as an Exam model.
     */
    override fun callOnboardSectionCourseSectionExamDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        val typeToken = object : TypeToken<Exam>() {}.type
        return mServices.callOnboardSectionCourseSectionExamDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Finishes a course-section exam. It takes no csrftoken, unlike the section submit, and
     * returns the raw ResponseBody.
     */
    override fun callOnboardSectionCourseSectionExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSectionExamFinish(
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        courseId = courseId,
        courseSectionId = courseSectionId,
        slotId = slotId,
        examId = examId
    )

    /**
     * Fetches one answer of an exam section. It returns the same Section model as the section
     * detail and differs only by the extra examAnswerId key.
     */
    override fun callOnboardSectionCourseSectionExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        val typeToken = object : TypeToken<Section>() {}.type
        return mServices.callOnboardSectionCourseSectionExamSectionAnswerDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId,
            examSectionId = examSectionId,
            examAnswerId = examAnswerId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches one section of a course-section exam, chosen by examSectionId, as a Section model.
     */
    override fun callOnboardSectionCourseSectionExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>> {
        val typeToken = object : TypeToken<Section>() {}.type
        return mServices.callOnboardSectionCourseSectionExamSectionDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId,
            examSectionId = examSectionId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Submits answers for one exam section. The ExamSubmitRequest object is forwarded as is, and
     * the reply is returned unmapped.
     */
    override fun callOnboardSectionCourseSectionExamSectionSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> =
        mServices.callOnboardSectionCourseSectionExamSectionSubmit(
            csrftoken = csrftoken,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId,
            examSectionId = examSectionId,
            examSubmit = examSubmit
        )

    /**
     * examSlotId is sent under the service name slotExamId; slotId is a separate key that keeps
     * its own name. For example, slotId = 2 and examSlotId = 9 reach the service as slotId = 2 and
     * slotExamId = 9.
     */
    override fun callOnboardSectionCourseSectionExamSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSlotId: Int
    ): Single<Response<ExamSlot>> {
        val typeToken = object : TypeToken<ExamSlot>() {}.type
        return mServices.callOnboardSectionCourseSectionExamSlotDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId,
            slotExamId = examSlotId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Starts a course-section exam and maps the reply to ExamStart. Like finish, it takes no
     * csrftoken.
     */
    override fun callOnboardSectionCourseSectionExamStart(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val typeToken = object : TypeToken<ExamStart>() {}.type
        return mServices.callOnboardSectionCourseSectionExamStart(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches a course-section exam's status as a raw ResponseBody, with no mapping.
     */
    override fun callOnboardSectionCourseSectionExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSectionExamStatus(
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        courseId = courseId,
        courseSectionId = courseSectionId,
        slotId = slotId,
        examId = examId
    )

    /**
     * Loads a course's sections as a list of Material. sectionId is sent as onboardSectionId.
     * callOnboardSectionCourseSlotList takes the same three keys and returns the same type, but
     * calls a different service method.
     */
    override fun callOnboardSectionCourseSectionList(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        // The anonymous TypeToken subclass is what keeps the Material element type;
        // ArrayList::class alone would lose it to erasure.
        val typeToken = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callOnboardSectionCourseSectionList(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Survey detail inside a course section. sectionId becomes onboardSectionId, and the reply is
     * mapped to Survey.
     */
    override fun callOnboardSectionCourseSectionSurveyDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val typeToken = object : TypeToken<Survey>() {}.type
        return mServices.callOnboardSectionCourseSectionSurveyDetail(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            surveyId = surveyId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Loads a survey's sections inside a course section. The TypeToken declares
     * List<SurveySection>, matching the declared return type.
     */
    override fun callOnboardSectionCourseSectionSurveySection(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        // A parameterized target, so the anonymous subclass is needed to keep SurveySection as the
        // element type.
        val typeToken = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callOnboardSectionCourseSectionSurveySection(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            surveyId = surveyId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches a course-section survey's status as a raw ResponseBody.
     */
    override fun callOnboardSectionCourseSectionSurveyStatus(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSectionSurveyStatus(
        onboardId = onboardId,
        onboardSectionId = sectionId,
        courseId = courseId,
        courseSectionId = courseSectionId,
        slotId = slotId,
        surveyId = surveyId
    )

    /**
     * Submits survey answers as a HashMap<String, Any>. The map is handed on without being read,
     * so its keys and value types are whatever the caller built.
     */
    override fun callOnboardSectionCourseSectionSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSectionSurveySubmit(
        csrftoken = csrftoken,
        onboardId = onboardId,
        onboardSectionId = sectionId,
        courseId = courseId,
        courseSectionId = courseSectionId,
        slotId = slotId,
        surveyId = surveyId,
        surveyAnswer = surveyAnswer
    )

    /**
     * Fetches an article inside a course section by contentId and maps it to LearningMaterial.
     * Here contentId keeps its own name, while the article stamp sends it as articleId.
     */
    override fun callOnboardSectionCourseSlotArticleDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        // LearningMaterial is also the target of callOnboardSectionCourseSlotDetail2.
        val typeToken = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callOnboardSectionCourseSlotArticleDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            contentId = contentId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Slot detail mapped to Content. callOnboardSectionCourseSlotDetail2 takes the same four keys
     * but calls a different service method and maps to LearningMaterial, so a caller picks one by
     * the model it needs.
     */
    override fun callOnboardSectionCourseSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        val typeToken = object : TypeToken<Content>() {}.type
        return mServices.callOnboardSectionCourseSlotDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            slotId = slotId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * The LearningMaterial variant of course slot detail. It has the same keys as the Content
     * variant, and neither variant calls the other.
     */
    override fun callOnboardSectionCourseSlotDetail2(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>> {
        val typeToken = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callOnboardSectionCourseSlotDetail2(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            slotId = slotId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Lists a course's slots as ArrayList<Material>.
     */
    override fun callOnboardSectionCourseSlotList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        // Same parameterized target as the section list, built the same way.
        val typeToken = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callOnboardSectionCourseSlotList(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Unlike callOnboardArticleSlotStamp, which fixes percent at 100, this stamp takes its values
     * in queryMap. Whatever keys the caller puts there are forwarded unchanged, nothing is added
     * here, and the reply stays a raw ResponseBody.
     */
    override fun callOnboardSectionCourseSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSlotStamp(
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        courseId = courseId,
        slotId = slotId,
        queryMap = queryMap
    )

    /**
     * Course-level survey detail. It has no courseSectionId, so it addresses a survey attached to
     * the course itself. sectionId is sent as onboardSectionId.
     */
    override fun callOnboardSectionCourseSurveyDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val typeToken = object : TypeToken<Survey>() {}.type
        return mServices.callOnboardSectionCourseSurveyDetail(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId,
            slotId = slotId,
            surveyId = surveyId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Lists a course's surveys and maps them to SurveyList, the same model as the onboard-level
     * list.
     */
    override fun callOnboardSectionCourseSurveyList(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>> {
        val typeToken = object : TypeToken<SurveyList>() {}.type
        return mServices.callOnboardSectionCourseSurveyList(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches the sections of a course-level survey as List<SurveySection>.
     */
    override fun callOnboardSectionCourseSurveySection(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val typeToken = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callOnboardSectionCourseSurveySection(
            onboardId = onboardId,
            onboardSectionId = sectionId,
            courseId = courseId,
            slotId = slotId,
            surveyId = surveyId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches a course-level survey's status as a raw ResponseBody.
     */
    override fun callOnboardSectionCourseSurveyStatus(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSurveyStatus(
        onboardId = onboardId,
        onboardSectionId = sectionId,
        courseId = courseId,
        slotId = slotId,
        surveyId = surveyId
    )

    /**
     * Submits answers to a course-level survey. csrftoken and the answer map are forwarded
     * unchanged.
     */
    override fun callOnboardSectionCourseSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionCourseSurveySubmit(
        csrftoken = csrftoken,
        onboardId = onboardId,
        onboardSectionId = sectionId,
        courseId = courseId,
        slotId = slotId,
        surveyId = surveyId,
        surveyAnswer = surveyAnswer
    )

    /**
     * Fetches a course's progress summary, mapped to SyncProgress. No slot or section beyond the
     * onboard section is involved.
     */
    override fun callOnboardSectionCourseSyncProgress(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>> {
        val typeToken = object : TypeToken<SyncProgress>() {}.type
        return mServices.callOnboardSectionCourseSyncProgress(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Slot-level exam check directly under an onboard section, with no course keys, mapped to
     * Check.
     */
    override fun callOnboardSectionExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        val typeToken = object : TypeToken<Check>() {}.type
        return mServices.callOnboardSectionExamCheck(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches slot-level exam detail as an Exam model.
     */
    override fun callOnboardSectionExamDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        val typeToken = object : TypeToken<Exam>() {}.type
        return mServices.callOnboardSectionExamDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Finishes a slot-level exam without csrftoken and returns the raw reply.
     */
    override fun callOnboardSectionExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionExamFinish(
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        slotId = slotId,
        examId = examId
    )

    /**
     * Fetches one answer of a slot-level exam section, chosen by examSectionId and examAnswerId,
     * as a Section model.
     */
    override fun callOnboardSectionExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        val typeToken = object : TypeToken<Section>() {}.type
        return mServices.callOnboardSectionExamSectionAnswerDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId,
            examSectionId = examSectionId,
            examAnswerId = examAnswerId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Here the parameter named sectionId is sent as examSectionId, not onboardSectionId as in the
     * survey and course methods. For example, onboardSectionId = 3 and sectionId = 7 reach the
     * service as onboardSectionId = 3 and examSectionId = 7.
     */
    override fun callOnboardSectionExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        val typeToken = object : TypeToken<Section>() {}.type
        return mServices.callOnboardSectionExamSectionDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId,
            examSectionId = sectionId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Submits one slot-level exam section. The ExamSubmitRequest and csrftoken are passed through
     * unchanged.
     */
    override fun callOnboardSectionExamSectionSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionExamSectionSubmit(
        csrftoken = csrftoken,
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        slotId = slotId,
        examId = examId,
        examSectionId = examSectionId,
        examSubmit = examSubmit
    )

    /**
     * The parameter id is sent under the service name slotExamId, so it is the exam slot key,
     * distinct from slotId.
     */
    override fun callOnboardSectionExamSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        val typeToken = object : TypeToken<ExamSlot>() {}.type
        return mServices.callOnboardSectionExamSlotDetail(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId,
            slotExamId = id
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Starts a slot-level exam and maps the reply to ExamStart.
     */
    override fun callOnboardSectionExamStart(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val typeToken = object : TypeToken<ExamStart>() {}.type
        return mServices.callOnboardSectionExamStart(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches a slot-level exam's status as a raw ResponseBody.
     */
    override fun callOnboardSectionExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSectionExamStatus(
        onboardId = onboardId,
        onboardSectionId = onboardSectionId,
        slotId = slotId,
        examId = examId
    )

    /**
     * Lists the surveys attached directly to the onboard, mapped to SurveyList.
     */
    override fun callOnboardSurveyList(onboardId: Int): Single<Response<SurveyList>> {
        val typeToken = object : TypeToken<SurveyList>() {}.type
        return mServices.callOnboardSurveyList(onboardId = onboardId).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Onboard-level survey sections. This call has no onboard section key, only onboardId, slotId
     * and surveyId.
     */
    override fun callOnboardSurveySectionList(
        onboardId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val typeToken = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callOnboardSurveySectionList(
            onboardId = onboardId,
            slotId = slotId,
            surveyId = surveyId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Fetches an onboard-level survey's status as a raw ResponseBody.
     */
    override fun callOnboardSurveyStatus(
        onboardId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> = mServices.callOnboardSurveyStatus(
        onboardId = onboardId,
        slotId = slotId,
        surveyId = surveyId
    )

    /**
     * Submits onboard-level survey answers. The answer map and csrftoken are forwarded as given.
     */
    override fun callOnboardSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> = mServices.callOnboardSurveySubmit(
        csrftoken = csrftoken,
        onboardId = onboardId,
        slotId = slotId,
        surveyId = surveyId,
        surveyAnswer = surveyAnswer
    )

    /**
     * Sends a passcode for a course-section exam and maps the reply to PassScoreStatus. passcode
     * is forwarded as given, with no trimming or empty check here.
     */
    override fun callPasscodeLearningPathOnboardExam(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        val typeToken = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callPasscodeLearningPathOnboardExam(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            courseId = courseId,
            courseSectionId = courseSectionId,
            slotId = slotId,
            examId = examId,
            passcode = passcode
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Slot-level version of the passcode call, without course keys, returning the same
     * PassScoreStatus model.
     */
    override fun callPasscodeOnboardExam(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        val typeToken = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callPasscodeOnboardExam(
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            slotId = slotId,
            examId = examId,
            passcode = passcode
        ).flatMap { it.mapSingleResponse(typeToken) }
    }

    /**
     * Delegates to the service method callOnboardSurveyDetail, whose name differs from this one.
     * Its parameters are declared surveyId, slotId, onboardId, in reverse of the usual order, but
     * named arguments still route each value to the right service parameter.
     */
    override fun callSurveyOnboardDetail(
        surveyId: Int,
        slotId: Int,
        onboardId: Int
    ): Single<Response<Survey>> {
        val typeToken = object : TypeToken<Survey>() {}.type
        return mServices.callOnboardSurveyDetail(
            surveyId = surveyId,
            slotId = slotId,
            onboardId = onboardId
        ).flatMap { it.mapSingleResponse(typeToken) }
    }
}
