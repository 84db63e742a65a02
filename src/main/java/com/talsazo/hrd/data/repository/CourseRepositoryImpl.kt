/*
 * Adapts CourseService's course, exam, survey, checklist, discussion and identification endpoints
 * to the CourseRepository interface. The fetch* methods pull the payload out of the BaseResponse
 * wrapper inside ApiCallTask.mapResponse and fall back to empty lists where the return type is
 * non-null. The call* methods either hand back the service Single untouched, for raw ResponseBody
 * or Void results, or flatMap the service response through mapSingleResponse together with a
 * runtime Type built from a Gson TypeToken. The only state the class holds is the injected
 * mServices, so no request result is cached or shared between calls.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.BaseResults
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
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
import com.talsazo.hrd.data.model.response.success.material.DependencyUnlockResponse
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
import com.talsazo.hrd.data.remote.service.CourseService

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Two call styles live side by side. The suspend fetch* methods wrap the service in an ApiCallTask
 * and expose a Flow of the result. The call* methods return the service's RxJava Single,
 * either unchanged or passed through mapSingleResponse with a Gson TypeToken. Callers must use
 * whichever style the interface declares for each method.
 */
class CourseRepositoryImpl(private val mServices: CourseService) : CourseRepository {
    /**
     * This is the only path that marks the course with isImprove = true. callCourseDetail returns
     * the same Course model without setting that flag, so screens that read isImprove depend on
     * which of the two methods loaded the course.
     */
    override suspend fun fetchCourseDetail(courseId: Int): Flow<Course?> {
        // A fresh anonymous ApiCallTask is built on every call, and execute() is invoked at once
        // so its Flow is what the caller receives. The subclass only supplies the two hooks:
        // callService runs the suspend service request, and mapResponse turns the wrapped response
        // into the emitted value.
        return object : ApiCallTask<BaseResponse<Course>, Course?>() {
            override suspend fun callService(): BaseResponse<Course> {
                // The courseId is forwarded unchanged. This method does no validation, so any id
                // rules are enforced by the service or the server.
                return mServices.fetchCourseDetail(courseId)
            }

            override fun mapResponse(from: BaseResponse<Course>): Course? {
                // apply sets the flag on the same Course instance and returns that instance. When
                // data is null, the safe call skips apply entirely, so the Flow emits null and
                // nothing is flagged.
                return from.data?.apply {
                    isImprove = true
                }
            }
        }.execute()
    }

    /**
     * Unlike fetchCourseDetail, this method's result type is non-null, so a missing payload has to
     * be replaced instead of passed on.
     */
    override suspend fun fetchSectionCourseDetail(courseId: Int): Flow<ArrayList<Material>> {
        return object : ApiCallTask<BaseResponse<ArrayList<Material>>, ArrayList<Material>>() {
            override suspend fun callService(): BaseResponse<ArrayList<Material>> {
                return mServices.fetchSectionCourseDetail(courseId)
            }

            override fun mapResponse(from: BaseResponse<ArrayList<Material>>): ArrayList<Material> {
                // A null data field turns into a new empty list. Collectors therefore cannot tell
                // a response without data from a course that has zero sections.
                return from.data ?: ArrayList()
            }
        }.execute()
    }

    override suspend fun fetchSlotListCourseDetail(
        courseId: Int, sectionId: Int
    ): Flow<ArrayList<Slot>> {
        // The payload is wrapped twice here, with BaseResults inside BaseResponse, so the slot
        // list sits one level deeper than the section list above.
        return object : ApiCallTask<BaseResponse<BaseResults<ArrayList<Slot>>>, ArrayList<Slot>>() {
            override suspend fun callService(): BaseResponse<BaseResults<ArrayList<Slot>>> {
                return mServices.fetchSlotListCourseDetail(courseId, sectionId)
            }

            override fun mapResponse(from: BaseResponse<BaseResults<ArrayList<Slot>>>): ArrayList<Slot> {
                // Both levels are null-checked. If data is null, or data is present but results is
                // null, the result is an empty list, so collectors always receive a list.
                return from.data?.results ?: ArrayList()
            }
        }.execute()
    }

    override suspend fun fetchDependencyUnlock(
        courseId: Int, slotId: Int
    ): Flow<ArrayList<DependencyUnlockResponse>?> {
        // The emitted value is nullable, and unlike the two list methods above, no empty-list
        // fallback is applied.
        return object : ApiCallTask<BaseResponse<BaseResults<ArrayList<DependencyUnlockResponse>>>, ArrayList<DependencyUnlockResponse>?>() {
            override suspend fun callService(): BaseResponse<BaseResults<ArrayList<DependencyUnlockResponse>>> {
                return mServices.fetchDependencyUnlock(courseId, slotId)
            }

            override fun mapResponse(from: BaseResponse<BaseResults<ArrayList<DependencyUnlockResponse>>>): ArrayList<DependencyUnlockResponse>? {
                // This reads the property result from BaseResults, whereas
                // fetchSlotListCourseDetail reads results. A null data or a null result is emitted
                // as null, so collectors must handle null themselves.
                return from.data?.result
            }
        }.execute()
    }

    /**
     * The response is typed Response<Void>, so callers can only inspect the status and headers.
     * The csrftoken and request body are passed through unchanged.
     */
    override fun callCourseCancelContent(
        csrftoken: String, courseId: Int, cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>> {
        return mServices.callCourseCancelContent(csrftoken, courseId, cancelContentRequest)
    }

    override fun callCourseDependency(classesId: Int): Single<Response<ArrayList<Dependency>>> {
        // An anonymous TypeToken subclass keeps the element type Dependency at runtime. A plain
        // class reference would erase it and expose only ArrayList.
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        // flatMap swaps the service Single for the one mapSingleResponse returns. If the service
        // Single fails, the lambda never runs and the error reaches the subscriber as it is.
        return mServices.callCourseDependency(classesId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * This Rx path does not set isImprove on the Course, unlike fetchCourseDetail.
     */
    override fun callCourseDetail(courseId: Int): Single<Response<Course>> {
        // Course has no type arguments, so this Type carries the same information a class
        // reference would. The TypeToken form matches every other mapped call in this class.
        val type = object : TypeToken<Course>() {}.type
        return mServices.callCourseDetail(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * page_index and ordering are forwarded as given. The paged result is mapped to
     * BaseResponseList, the same wrapper used by the review, reply and course list calls.
     */
    override fun callCourseDiscussion(
        courseId: Int, page_index: Int, ordering: String
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCourseDiscussion(courseId, page_index, ordering).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * Deleting a post returns the raw ResponseBody without mapping, so any payload has to be read
     * by the caller.
     */
    override fun callCourseDiscussionDeletePost(
        csrftoken: String, courseId: Int, discussionId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseDiscussionDeletePost(csrftoken, courseId, discussionId)
    }

    /**
     * The edit fields arrive as a plain String-to-String map and are sent as built. Only the
     * response is mapped, into the updated Discussion.
     */
    override fun callCourseDiscussionEditPost(
        csrftoken: String, courseId: Int, discussionId: Int, body: HashMap<String, String>
    ): Single<Response<Discussion>> {
        val type = object : TypeToken<Discussion>() {}.type
        return mServices.callCourseDiscussionEditPost(csrftoken, courseId, discussionId, body)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * A new post is sent as a typed DiscussionRequest, whereas an edit is sent as a map. Both
     * responses map to Discussion.
     */
    override fun callCourseDiscussionPost(
        csrftoken: String, courseId: Int, discussionRequest: DiscussionRequest
    ): Single<Response<Discussion>> {
        val type = object : TypeToken<Discussion>() {}.type
        return mServices.callCourseDiscussionPost(csrftoken, courseId, discussionRequest)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * No request body is sent. The discussion id together with the csrftoken identifies the
     * reaction, and the result maps to Reaction.
     */
    override fun callCourseDiscussionReaction(
        csrftoken: String, courseId: Int, discussionId: Int
    ): Single<Response<Reaction>> {
        val type = object : TypeToken<Reaction>() {}.type
        return mServices.callCourseDiscussionReaction(csrftoken, courseId, discussionId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * Replies are fetched with course and discussion ids only, with no page index, unlike
     * callCourseDiscussion.
     */
    override fun callCourseDiscussionReplyList(
        courseId: Int, discussionId: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCourseDiscussionReplyList(courseId, discussionId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * This mapped call returns the certificate model. The image itself comes from
     * callCourseEcertificateImage below.
     */
    override fun callCourseEcertificate(courseId: Int): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callCourseEcertificate(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The body is left unparsed so callers can read the image bytes themselves. imageName is
     * forwarded exactly as given.
     */
    override fun callCourseEcertificateImage(courseId: Int, imageName: String): Single<Response<ResponseBody>> {
        return mServices.callCourseEcertificateImage(courseId, imageName)
    }

    /**
     * Enrolling maps the response into a Transaction.
     */
    override fun callCourseEnroll(courseId: Int): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callCourseEnroll(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The status comes back as a raw ResponseBody, so callers must parse it themselves.
     */
    override fun callCourseEnrollTalsazoXStatus(courseId: Int): Single<Response<ResponseBody>> {
        return mServices.callCourseEnrollTalsazoXStatus(courseId)
    }

    /**
     * The repository name drops "Section", but the service method it calls is
     * callCourseSectionExamDetail. The four ids keep the same order.
     */
    override fun callCourseExamDetail(
        courseId: Int, courseSectionId: Int, slotId: Int, examId: Int
    ): Single<Response<Exam>> {
        val type = object : TypeToken<Exam>() {}.type
        return mServices.callCourseSectionExamDetail(courseId, courseSectionId, slotId, examId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * action, device and currentPage are forwarded without checks. The progress result maps to
     * BaseProgress, the same type callCourseSlotStamp returns.
     */
    override fun callCourseFlashCardStamp(
        courseId: Int, slotId: Int, action: Int, device: String, currentPage: Int
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callCourseFlashCardStamp(courseId, slotId, action, device, currentPage)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * progressId and checkpointId together with sendMethodRequest select where the OTP goes. The
     * result maps to ButtonOTPStatus.
     */
    override fun callCourseIdentificationSendOTP(
        csrftoken: String, courseId: Int, progressId: Int,
        checkpointId: Int, sendMethodRequest: SendMethodRequest
    ): Single<Response<ButtonOTPStatus>> {
        val type = object : TypeToken<ButtonOTPStatus>() {}.type
        return mServices.callCourseIdentificationSendOTP(csrftoken, courseId, progressId, checkpointId, sendMethodRequest)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * callIdentificationStatusResult takes the same two ids and also maps to IdentifyStatus, but
     * it calls a different service method. The two are not interchangeable.
     */
    override fun callCourseIdentifyStatus(courseId: Int, identificationId: Int): Single<Response<IdentifyStatus>> {
        val type = object : TypeToken<IdentifyStatus>() {}.type
        return mServices.callCourseIdentifyStatus(courseId, identificationId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The filter map is passed through as built by the caller, with Any values, so its keys and
     * value types must match what the service expects.
     */
    override fun callCourseList(
        page_index: Int, filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCourseList(page_index, filter).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    override fun callCourseMessenger(courseId: Int): Single<Response<Messenger>> {
        val type = object : TypeToken<Messenger>() {}.type
        return mServices.callCourseMessenger(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The element type is Any, so the mapped list carries no model type. Callers must inspect or
     * cast each element.
     */
    override fun callCourseRelatedContent(courseId: Int): Single<Response<ArrayList<Any>>> {
        val type = object : TypeToken<ArrayList<Any>>() {}.type
        return mServices.callCourseRelatedContent(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * Reviews are paged by page_index and mapped to BaseResponseList.
     */
    override fun callCourseReviewList(
        courseId: Int, page_index: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCourseReviewList(courseId, page_index).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * A posted review maps back to a single ReviewMessage.
     */
    override fun callCourseReviewPost(
        csrftoken: String, courseId: Int, reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callCourseReviewPost(csrftoken, courseId, reviewMessageRequest)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * Every checklist call is addressed by course, section, activity and checklist ids. Most also
     * take slotId, and write operations add the csrftoken.
     */
    override fun callCourseSectionActivityChecklistDetail(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<CheckList>> {
        val type = object : TypeToken<CheckList>() {}.type
        return mServices.callCourseSectionActivityChecklistDetail(
            courseId, courseSectionId, slotId, activityId, checklistId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * Unlike its checklist siblings, this call takes no slotId. uploadId selects the file whose
     * download details map to DownloadResponse.
     */
    override fun callCourseSectionActivityChecklistDownloadUploadDetail(
        courseId: Int, courseSectionId: Int, activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<DownloadResponse>> {
        val type = object : TypeToken<DownloadResponse>() {}.type
        return mServices.callCourseSectionActivityChecklistDownloadUploadDetail(
            courseId, courseSectionId, activityId, checklistId, uploadId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The inspector list is mapped to the shared BaseResponseList wrapper.
     */
    override fun callCourseSectionActivityChecklistInspector(
        courseId: Int, courseSectionId: Int, slotId: Int,
        activityId: Int, checklistId: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCourseSectionActivityChecklistInspector(
            courseId, courseSectionId, slotId, activityId, checklistId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The checklist list has its own BaseCheckList wrapper rather than BaseResponseList.
     */
    override fun callCourseSectionActivityChecklistList(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int
    ): Single<Response<BaseCheckList>> {
        val type = object : TypeToken<BaseCheckList>() {}.type
        return mServices.callCourseSectionActivityChecklistList(
            courseId, courseSectionId, slotId, activityId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The QR data maps to BaseQrCode. No csrftoken is sent.
     */
    override fun callCourseSectionActivityChecklistQrCode(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val type = object : TypeToken<BaseQrCode>() {}.type
        return mServices.callCourseSectionActivityChecklistQrCode(
            courseId, courseSectionId, slotId, activityId, checklistId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * Only a fileName is sent here, with no file bytes. The attachment record maps to
     * BaseAttachment, which is also the type callCourseSectionActivityChecklistUploadSaveFile
     * returns.
     */
    override fun callCourseSectionActivityChecklistUpload(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int,
        activityId: Int, checklistId: Int, fileName: String
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callCourseSectionActivityChecklistUpload(
            csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, fileName
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * Clearing all uploads needs no uploadId and returns a raw body.
     */
    override fun callCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String, courseId: Int, courseSectionId: Int,
        slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionActivityChecklistUploadClearAll(
            csrftoken, courseId, courseSectionId, slotId, activityId, checklistId
        )
    }

    /**
     * uploadId picks the single upload to delete. The result is left unparsed.
     */
    override fun callCourseSectionActivityChecklistUploadDelete(
        csrftoken: String, courseId: Int, courseSectionId: Int,
        slotId: Int, activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionActivityChecklistUploadDelete(
            csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, uploadId
        )
    }

    /**
     * The file chunk arrives as a MultipartBody.Part, and the other form fields arrive as a map of
     * RequestBody, both forwarded as built. The response stays raw so callers can read the upload
     * state.
     */
    override fun callCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String, courseId: Int, courseSectionId: Int,
        slotId: Int, activityId: Int, checklistId: Int,
        uploadId: Int, body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionActivityChecklistUploadDetailResumable(
            csrftoken, courseId, courseSectionId, slotId,
            activityId, checklistId, uploadId, body, fileUpload
        )
    }

    /**
     * The check takes the same ids as the resumable upload but sends neither a body nor a
     * csrftoken. Its raw response is returned unchanged.
     */
    override fun callCourseSectionActivityChecklistUploadDetailResumableCheck(
        courseId: Int, courseSectionId: Int, slotId: Int,
        activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionActivityChecklistUploadDetailResumableCheck(
            courseId, courseSectionId, slotId, activityId,
            checklistId, uploadId
        )
    }

    /**
     * keyPath and idUpload are forwarded alongside fileName, and the saved file maps to
     * BaseAttachment.
     */
    override fun callCourseSectionActivityChecklistUploadSaveFile(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int,
        checklistId: Int, fileName: String, keyPath: String, idUpload: Int
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callCourseSectionActivityChecklistUploadSaveFile(
            csrftoken, courseId, courseSectionId, slotId,
            activityId, checklistId, fileName, keyPath, idUpload
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The note is sent as a plain String together with the ids. The result is left unparsed.
     */
    override fun callCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String, courseId: Int, courseSectionId: Int,
        slotId: Int, activityId: Int, checklistId: Int, note: String
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionActivityChecklistUploadSubmit(
            csrftoken, courseId, courseSectionId, slotId,
            activityId, checklistId, note
        )
    }

    /**
     * The activity detail maps to Activity.
     */
    override fun callCourseSectionActivityDetail(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int
    ): Single<Response<Activity>> {
        val type = object : TypeToken<Activity>() {}.type
        return mServices.callCourseSectionActivityDetail(courseId, courseSectionId, slotId, activityId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * The same four ids as the activity detail are used, but the result maps to Information
     * instead.
     */
    override fun callCourseSectionActivityInformation(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int
    ): Single<Response<Information>> {
        val type = object : TypeToken<Information>() {}.type
        return mServices.callCourseSectionActivityInformation(courseId, courseSectionId, slotId, activityId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * callOnBoardArticleDetail further down calls this same service method with the same arguments
     * and maps to the same type.
     */
    override fun callCourseSectionArticleDetail(
        courseId: Int, sectionId: Int, contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callCourseSectionArticleDetail(courseId, sectionId, contentId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * The pre-exam check maps to Check.
     */
    override fun callCourseSectionExamCheck(
        courseId: Int, courseSectionId: Int, slotId: Int, examId: Int
    ): Single<Response<Check>> {
        val type = object : TypeToken<Check>() {}.type
        return mServices.callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * Finishing an exam returns a raw body, so any result data must be parsed by the caller.
     */
    override fun callCourseSectionExamFinish(
        courseId: Int, courseSectionId: Int,
        slotId: Int, examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionExamFinish(courseId, courseSectionId, slotId, examId)
    }

    /**
     * This takes the same ids as callCourseSectionExamSectionDetail plus answerId, and both map to
     * Section.
     */
    override fun callCourseSectionExamSectionAnswerDetail(
        courseId: Int, courseSectionId: Int, slotId: Int,
        examId: Int, sectionId: Int, answerId: Int
    ): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type
        return mServices.callCourseSectionExamSectionAnswerDetail(
            courseId, courseSectionId, slotId, examId,
            sectionId, answerId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The section to load is selected by sectionId, and the result maps to Section.
     */
    override fun callCourseSectionExamSectionDetail(
        courseId: Int, courseSectionId: Int,
        slotId: Int, examId: Int, sectionId: Int
    ): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type
        return mServices.callCourseSectionExamSectionDetail(
            courseId, courseSectionId, slotId, examId, sectionId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The answers travel as an ExamSubmitRequest, and the result is left unparsed.
     */
    override fun callCourseSectionExamSectionSubmit(
        csrftoken: String, courseId: Int, courseSectionId: Int,
        slotId: Int, examId: Int, examSectionId: Int, examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionExamSectionSubmit(
            csrftoken, courseId, courseSectionId,
            slotId, examId, examSectionId, examSubmit
        )
    }

    /**
     * This adds an extra id after examId, and the result maps to ExamSlot.
     */
    override fun callCourseSectionExamSlotDetail(
        courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, id: Int
    ): Single<Response<ExamSlot>> {
        val type = object : TypeToken<ExamSlot>() {}.type
        return mServices.callCourseSectionExamSlotDetail(courseId, courseSectionId, slotId, examId, id)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * Starting the exam maps to ExamStart.
     */
    override fun callCourseSectionExamStart(
        courseId: Int, courseSectionId: Int, slotId: Int, examId: Int
    ): Single<Response<ExamStart>> {
        val type = object : TypeToken<ExamStart>() {}.type
        return mServices.callCourseSectionExamStart(courseId, courseSectionId, slotId, examId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * The status comes back as a raw body.
     */
    override fun callCourseSectionExamStatus(
        courseId: Int, courseSectionId: Int,
        slotId: Int, examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
    }

    /**
     * fetchSectionCourseDetail also yields ArrayList<Material> for a courseId, but it calls a
     * different service method. Only the Flow version replaces a null payload with an empty list.
     */
    override fun callCourseSectionList(courseId: Int): Single<Response<ArrayList<Material>>> {
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callCourseSectionList(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The survey detail at section level maps to Survey.
     */
    override fun callCourseSectionSurveyDetail(
        courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callCourseSectionSurveyDetail(courseId, courseSectionId, slotId, surveyId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * The TypeToken keeps List<SurveySection> so that the section elements stay typed.
     */
    override fun callCourseSectionSurveyDetailSection(
        courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callCourseSectionSurveyDetailSection(
            courseId, courseSectionId, slotId, surveyId
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The status is returned as a raw body, unparsed.
     */
    override fun callCourseSectionSurveyDetailStatus(
        courseId: Int, courseSectionId: Int, surveyId: Int, slotId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionSurveyDetailStatus(courseId, courseSectionId, slotId, surveyId)
    }

    /**
     * Answers are a caller-built map with Any values, forwarded as is together with the csrftoken.
     */
    override fun callCourseSectionSurveyDetailSubmit(
        csrftoken: String, courseId: Int, coursesSectionId: Int, slotId: Int,
        surveyId: Int, surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSectionSurveyDetailSubmit(
            csrftoken, courseId, coursesSectionId, slotId, surveyId, surveyAnswer
        )
    }

    /**
     * callCourseSlotDetail, callCourseSlotDetail2 and callCourseSlotDetailIdentify take the same
     * two ids but call different service methods. They return Content, LearningMaterial and
     * SlotLite respectively.
     */
    override fun callCourseSlotDetail(courseId: Int, slotId: Int): Single<Response<Content>> {
        val type = object : TypeToken<Content>() {}.type
        return mServices.callCourseSlotDetail(courseId, slotId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * This maps to LearningMaterial, the same model the article detail calls produce.
     */
    override fun callCourseSlotDetail2(courseId: Int, slotId: Int): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callCourseSlotDetail2(courseId, slotId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * This maps to the lighter SlotLite model.
     */
    override fun callCourseSlotDetailIdentify(courseId: Int, slotId: Int): Single<Response<SlotLite>> {
        val type = object : TypeToken<SlotLite>() {}.type
        return mServices.callCourseSlotDetailIdentify(courseId, slotId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The stamp parameters arrive as a free-form query map with Any values, and the progress
     * result maps to BaseProgress.
     */
    override fun callCourseSlotStamp(
        courseId: Int, slotId: Int, queryMap: HashMap<String, Any>
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callCourseSlotStamp(courseId, slotId, queryMap).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The course-level survey calls from here on mirror the section-level ones but take no section
     * id.
     */
    override fun callCourseSurveyDetail(
        courseId: Int, slotId: Int, surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callCourseSurveyDetail(courseId, slotId, surveyId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The course's survey list maps to SurveyList.
     */
    override fun callCourseSurveyList(courseId: Int): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callCourseSurveyList(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * As with the section-level call, the TypeToken preserves List<SurveySection>.
     */
    override fun callCourseSurveySection(
        courseId: Int, slotId: Int, surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callCourseSurveySection(courseId, slotId, surveyId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * The status is returned as a raw body, unparsed.
     */
    override fun callCourseSurveyStatus(
        courseId: Int, slotId: Int, surveyId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSurveyStatus(courseId, slotId, surveyId)
    }

    /**
     * Answers are forwarded as the caller's map, together with the csrftoken.
     */
    override fun callCourseSurveySubmit(
        csrftoken: String, courseId: Int, slotId: Int,
        surveyId: Int, surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callCourseSurveySubmit(csrftoken, courseId, slotId, surveyId, surveyAnswer)
    }

    /**
     * The sync state maps to SyncProgress.
     */
    override fun callCourseSyncProgress(courseId: Int): Single<Response<SyncProgress>> {
        val type = object : TypeToken<SyncProgress>() {}.type
        return mServices.callCourseSyncProgress(courseId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    /**
     * See callCourseIdentifyStatus. Both return IdentifyStatus from the same two ids but through
     * different service methods.
     */
    override fun callIdentificationStatusResult(
        courseId: Int, identificationId: Int
    ): Single<Response<IdentifyStatus>> {
        val type = object : TypeToken<IdentifyStatus>() {}.type
        return mServices.callIdentificationStatusResult(courseId, identificationId).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }

    override fun callOnBoardArticleDetail(
        courseId: Int, sectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        // This calls callCourseSectionArticleDetail on the service, the same method used above, so
        // the onboarding and section article calls share one request and one mapping.
        return mServices.callCourseSectionArticleDetail(courseId, sectionId, contentId)
            .flatMap { response ->
                mapSingleResponse(response, type)
            }
    }

    /**
     * The passcode string is forwarded unchanged together with the four ids, and the result maps
     * to PassScoreStatus.
     */
    override fun callPasscodeCourseSectionSlot(
        courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String
    ): Single<Response<PassScoreStatus>> {
        val type = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callPasscodeCourseSectionSlot(
            courseId, courseSectionId, slotId, examId, passcode
        ).flatMap { response ->
            mapSingleResponse(response, type)
        }
    }
}
