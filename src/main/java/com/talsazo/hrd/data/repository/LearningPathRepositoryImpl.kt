/*
 * Adapts LearningPathService to the LearningPathRepository interface. Each method forwards its ids
 * to the matching service call, and most then turn the reply into one typed model. A reply reaches
 * its model by one of three routes. The first hands it and a Gson TypeToken type to
 * mapSingleResponse, sometimes inside runOnSingle. The second parses it with
 * Utils.parseInputResponse and rewraps the result around the original raw response. The third is a
 * local branch that fails on an error body or on status 500 and otherwise round-trips the body
 * through Gson. Every ResponseBody endpoint returns the service Single untouched. Pathway paging,
 * a validation Flow and two rendezvous channels of totals, read as Flows, complete the class.
 */
package com.talsazo.hrd.data.repository

import android.content.Context
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapObservableResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.remote.service.LearningPathService
import io.reactivex.SingleSource
import java.lang.reflect.Type
import kotlinx.coroutines.channels.Channel
import retrofit2.Response
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.onboard.Information
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.google.gson.GsonBuilder
import java.util.ArrayList
import java.util.HashMap
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import kotlin.Unit
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.UpdateLearningPathViewTypeRequest
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.PathwayRequest
import com.talsazo.hrd.data.model.response.success.learningpath.ConiclexEnrollPathwayResponse
import com.talsazo.hrd.data.model.response.success.live.Live
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.context.GlobalContext

/**
 * This repository holds the LearningPathService and two rendezvous channels, so concurrent calls
 * on one instance share only the service and the channels.
 */
class LearningPathRepositoryImpl(internal val mServices: LearningPathService) :
    LearningPathRepository {

    // The application's context, for the text of an unknown error; Koin holds it once the
    // application has started.
    private val context: Context?
        get() = GlobalContext.getOrNull()?.getOrNull()

    /**
     * A rendezvous channel has capacity zero and no buffer. A send suspends until a receive takes
     * the value, and trySend fails when no receiver is waiting.
     */
    internal val total: Channel<Int> =
        Channel(Channel.RENDEZVOUS)
    /**
     * A second rendezvous channel with the same hand-off rules as total. Only getTotalSearch reads
     * it, so a value sent here never reaches a collector of getTotal, and a value sent to total
     * never reaches this one.
     */
    internal val totalSearch: Channel<Int> =
        Channel(Channel.RENDEZVOUS)

    /**
     * Calls the accept-complete endpoint for one learning path and hands the reply, with an Object
     * type, to mapSingleResponse, whose Single becomes the result. Nothing is parsed locally.
     */
    override fun callLearningPathAcceptComplete(
        learningPathId: Int
    ): Single<Response<Any>> {
        // TypeToken<Any> resolves to java.lang.Object, the loosest Type there is, so
        // mapSingleResponse is told nothing about the expected fields of the body.
        val type = object : TypeToken<Any>() {}.type
        return mServices.callLearningPathAcceptComplete(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Sends one progress stamp for an article inside a learning-path section and maps the reply to
     * BaseProgress through mapSingleResponse. contentId goes out under the service's article_id
     * parameter, and the learning-path and section ids become learning_path_id and section_id.
     */
    override fun callLearningPathArticleSlotStamp(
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
        val type = object : TypeToken<BaseProgress>() {}.type
        // Unlike the audio, video, external video, live and document stamps in this class, this
        // call also sends percent. It is fixed at 100, so every article stamp reports full
        // progress whatever the duration values are.
        return mServices.callLearningPathArticleSlotStamp(
            learning_path_id = learningPathId,
            section_id = learningPathSectionId,
            article_id = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            percent = 100,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Forwards the cancel request object as given and returns the service Single as is. A non-2xx
     * status therefore stays on the Response for the caller to check, and the Unit body is never
     * mapped.
     */
    override fun callLearningPathCancelContent(
        learningPathId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Unit>> {
        return mServices.callLearningPathCancelContent(
            learningPathId = learningPathId,
            cancelContentRequest = cancelContentRequest
        )
    }

    /**
     * Fetches one classes program inside a learning-path section. The three ids are passed by
     * name, and mapSingleResponse shapes the reply into Classes.
     */
    override fun callLearningPathClassesProgramDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int
    ): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathClassesProgramDetail(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            classesProgramId = classesProgramId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches an article nested in a course section of a learning-path section. The five ids are
     * passed by name, and the body is mapped to LearningMaterial, the same model the article,
     * audio, video, external video, flash card and document detail calls return.
     */
    override fun callLearningPathCourseSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathCourseSectionArticleDetail(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            courseId = courseId,
            sectionId = sectionId,
            contentId = contentId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches the dependencies of a whole learning path, unlike the per-content dependency calls
     * further down, and maps the reply to ArrayList<Dependency> through mapSingleResponse.
     */
    override fun callLearningPathDependency(
        learningPathId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<Dependency> at
        // run time. A plain class literal would lose the element type to erasure, and Gson would
        // then fill the list with LinkedTreeMap objects instead of Dependency.
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathDependency(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches a single learning path by its id and maps the reply to LearningPath through
     * mapSingleResponse.
     */
    override fun callLearningPathDetail(
        learningPathId: Int
    ): Single<Response<LearningPath>> {
        val type = object : TypeToken<LearningPath>() {}.type
        return mServices.callLearningPathDetail(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Reports progress on a document. The reply is mapped to BaseProgress like the other stamps,
     * but this call carries the reader's current page as well as the four duration values.
     */
    override fun callLearningPathDocumentSlotStamp(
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
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        // The service method is callLearningPathDocumentStamp, without Slot in its name, and
        // contentId is placed in its video_id parameter. current_page is the one argument the
        // other duration-based stamps do not send.
        return mServices.callLearningPathDocumentStamp(
            learning_path_id = learningPathId,
            section_id = learningPathSectionId,
            video_id = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device,
            current_page = currentPage
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Returns the e-certificate image reply unmapped, as a raw ResponseBody. The caller reads the
     * bytes and must close the body, as OkHttp requires. imageName is forwarded exactly as given.
     */
    override fun callLearningPathEcertificateImage(
        learningPathId: Int,
        imageName: String
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathEcertificateImage(
            learningPathId = learningPathId,
            imageName = imageName
        )
    }

    /**
     * Fetches the learning-path e-certificate record and maps it to Ecertificate. Compare
     * callLearningPathEcertificateImage, which hands back the raw body instead.
     */
    override fun callLearningPathEcertification(
        learningPathId: Int
    ): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathEcertification(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Calls the enrol endpoint for one learning path and maps the reply to Transaction through
     * mapSingleResponse.
     */
    override fun callLearningPathEnroll(
        learningPathId: Int
    ): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathEnroll(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches the form list for a learning path and maps the reply to FormList through
     * mapSingleResponse.
     */
    override fun callLearningPathFormList(
        learningPathId: Int
    ): Single<Response<FormList>> {
        val type = object : TypeToken<FormList>() {}.type
        return mServices.callLearningPathFormList(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Returns the form-status reply unmapped. Both parameters are Int and are passed by name, so
     * the service receives formId and learningPathId correctly even if a caller lists them in
     * another order with named arguments. Positional callers must keep formId first.
     */
    override fun callLearningPathFormStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathFormStatus(
            formId = formId,
            learningPathId = learningPathId
        )
    }

    /**
     * Sends an audio progress stamp. contentId is placed in the service's audio_id parameter, and
     * no percent or page is sent. The BaseProgress reply comes from mapSingleResponse.
     */
    override fun callLearningPathLMAudioSlotStamp(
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
        val type = object : TypeToken<BaseProgress>() {}.type
        // Only this stamp uses audio_id. The video, external video, live and document stamps all
        // place their content id in video_id.
        return mServices.callLearningPathAudioSlotStamp(
            learning_path_id = learningPathId,
            section_id = learningPathSectionId,
            audio_id = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Sends a progress stamp for an external video through callLearningPathExternalVideoSlotStamp.
     * contentId is placed in video_id, and the same nine values as the audio stamp are forwarded.
     */
    override fun callLearningPathLMExternalVideoSlotStamp(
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
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathExternalVideoSlotStamp(
            learning_path_id = learningPathId,
            section_id = learningPathSectionId,
            video_id = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Sends a progress stamp for a regular video through callLearningPathVideoSlotStamp. The
     * argument mapping matches the external video stamp, and only the service method differs.
     */
    override fun callLearningPathLMVideoSlotStamp(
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
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathVideoSlotStamp(
            learning_path_id = learningPathId,
            section_id = learningPathSectionId,
            video_id = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches one page of learning paths. page_index and the filter map are forwarded unchanged,
     * so an empty map sends no filter entries, and the reply is mapped to BaseResponseList.
     */
    override fun callLearningPathList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callLearningPathList(
            page_index = page_index,
            filter = filter
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Sends a progress stamp for a live session. liveId is placed in the service's video_id
     * parameter, so the service cannot tell from the argument name alone whether the id is a live
     * session or a video.
     */
    override fun callLearningPathLiveSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathLiveSlotStamp(
            learning_path_id = learningPathId,
            section_id = learningPathSectionId,
            video_id = liveId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches the messenger data of a learning path and maps it to Messenger through
     * mapSingleResponse.
     */
    override fun callLearningPathMessenger(
        learningPathId: Int
    ): Single<Response<Messenger>> {
        val type = object : TypeToken<Messenger>() {}.type
        return mServices.callLearningPathMessenger(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Stamps a flash-card slot inside a course. No durations are sent, only action, device and
     * currentPage, and the service names differ in case: learningpathId, sectionId and
     * currentpage.
     */
    override fun callLearningPathOnlineCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathOnlineCourseFlashCardStamp(
            learningpathId = learningPathId,
            sectionId = learningPathSectionId,
            courseId = courseId,
            slotId = slotId,
            action = action,
            device = device,
            currentpage = currentPage
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Stamps a flash card placed directly in a learning-path section, with no course or slot id.
     * The reply is mapped to BaseProgress.
     */
    override fun callLearningPathOnlineFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashcardId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathOnlineFlashCardStamp(
            learningpathId = learningPathId,
            sectionId = learningPathSectionId,
            flashcardId = flashcardId,
            action = action,
            device = device,
            currentpage = currentPage
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches the sections of a learning path as ArrayList<Material> through mapSingleResponse.
     */
    override fun callLearningPathSection(
        learningPathId: Int
    ): Single<Response<ArrayList<Material>>> {
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathSection(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches one checklist of a section activity and maps it to CheckList through
     * mapSingleResponse. The neighbouring section-activity calls parse their bodies locally
     * instead.
     */
    override fun callLearningPathSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        val type = object : TypeToken<CheckList>() {}.type
        return mServices.callLearningPathSectionActivityChecklistDetail(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            slotId = slotId,
            activityId = activityId,
            checklistId = checklistId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Fetches the download detail of one checklist upload. The body the service already received
     * is parsed with Utils.parseInputResponse, and a successful Response is rebuilt around the
     * original raw OkHttp response, so the status line and headers survive.
     */
    override fun callLearningPathSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        // The token describes Retrofit's Response<DownloadResponse>, not DownloadResponse alone.
        // Kotlin's ? marks do not exist in a java.lang.reflect.Type, so this equals the token for
        // Response<DownloadResponse>.
        val mPrivateData =
            object : TypeToken<Response<DownloadResponse?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistDownloadUploadDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        ).flatMap { response ->
            try {
                // The service has parsed the envelope; `let` is inline, which is what lets the
                // labelled return leave the flatMap lambda from inside it.
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<DownloadResponse>(
                            Utils.parseInputResponse<DownloadResponse>(
                                responseBody,
                                mPrivateData
                            ),
                            response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                // Only an IOException from the parse is caught and turned into the Single's error
                // here. Any other exception thrown in the lambda still fails the Single, because
                // RxJava's flatMap reports a throwing mapper as onError.
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the inspector list of a section-activity checklist. It uses the same
     * parse-and-rewrap route as the download detail call above, with the target BaseResponseList.
     */
    override fun callLearningPathSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        val mPrivateData =
            object : TypeToken<Response<BaseResponseList?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistInspector(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId
        ).flatMap { response ->
            try {
                // For a non-2xx reply body() is null. If parseInputResponse returns anyway,
                // Response.success throws IllegalArgumentException, because Retrofit accepts only
                // a successful raw response there. The IOException catch does not take that
                // exception, so flatMap delivers it as the error.
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseResponseList>(
                            Utils.parseInputResponse<BaseResponseList>(responseBody, mPrivateData),
                            response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the checklists of a section activity as BaseCheckList, parsed locally with the
     * Response-wrapped token and rewrapped around response.raw().
     */
    override fun callLearningPathSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        val mPrivateData =
            object : TypeToken<Response<BaseCheckList?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistList(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseCheckList>(
                            Utils.parseInputResponse<BaseCheckList>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the QR code of a checklist as BaseQrCode. The original raw response is reused, so
     * the caller sees the server's real status code and headers rather than synthetic ones.
     */
    override fun callLearningPathSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val mPrivateData =
            object : TypeToken<Response<BaseQrCode?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistQrCode(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseQrCode>(
                            Utils.parseInputResponse<BaseQrCode>(
                                responseBody,
                                mPrivateData
                            ),
                            response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Starts a checklist upload. csrftoken comes first and fileName last, and the BaseAttachment
     * reply is parsed with Utils.parseInputResponse against the Response-wrapped token.
     */
    override fun callLearningPathSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        val mPrivateData =
            object : TypeToken<Response<BaseAttachment?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistUpload(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            fileName
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseAttachment>(
                            Utils.parseInputResponse<BaseAttachment>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Clears every upload of a checklist and returns the service Single untouched. The caller
     * inspects the raw status and ResponseBody and must close the body.
     */
    override fun callLearningPathSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadClearAll(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId
        )
    }

    /**
     * Deletes one checklist upload by uploadId and returns the unmapped service Single. csrftoken
     * is forwarded first, as in the other write calls of this class.
     */
    override fun callLearningPathSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadDelete(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    /**
     * Sends one part of a resumable upload. The MultipartBody.Part carries the file data and the
     * fileUpload map carries the named RequestBody fields. Both go to the service unchanged, and
     * the reply is returned raw.
     */
    override fun callLearningPathSectionActivityChecklistUploadDetailResumable(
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
        return mServices.callLearningPathSectionActivityChecklistUploadDetailResumable(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId,
            body,
            fileUpload
        )
    }

    /**
     * Asks the service about the state of a resumable upload without a csrftoken, since this is a
     * read. The ResponseBody reply is returned as received.
     */
    override fun callLearningPathSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    /**
     * Saves an uploaded checklist file under fileName and keyPath for the upload idUpload. The
     * BaseAttachment reply is parsed locally and rewrapped around the raw response.
     */
    override fun callLearningPathSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> {
        val mPrivateData =
            object : TypeToken<Response<BaseAttachment?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistUploadSaveFile(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            fileName,
            keyPath,
            idUpload
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseAttachment>(
                            Utils.parseInputResponse<BaseAttachment>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Submits a checklist together with a free-text note and returns the raw service reply.
     * Nothing is parsed, so an error status reaches the caller only through Response.code().
     */
    override fun callLearningPathSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            note
        )
    }

    /**
     * Fetches the dependencies of a section activity. It uses the parse-and-rewrap route, unlike
     * callLearningPathDependency, which goes through mapSingleResponse.
     */
    override fun callLearningPathSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        // The nullable marks on the list and its elements vanish from the Java Type, so Gson sees
        // Response<ArrayList<Dependency>>. A null element in the JSON array still becomes a null
        // entry in the list.
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionActivityDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the detail of one activity in a learning-path section as Activity, parsed locally
     * with the wrapped token and rebuilt around response.raw().
     */
    override fun callLearningPathSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        val mPrivateData =
            object : TypeToken<Response<Activity?>?>() {}.type
        return mServices.callLearningPathSectionActivityDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Activity>(
                            Utils.parseInputResponse<Activity>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the information record of a section activity as Information. It follows the same
     * parse-and-rewrap steps, so an IOException from parsing becomes the Single's error.
     */
    override fun callLearningPathSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        val mPrivateData =
            object : TypeToken<Response<Information?>?>() {}.type
        return mServices.callLearningPathSectionActivityInformation(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Information>(
                            Utils.parseInputResponse<Information>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the dependencies of a section article. The parameter is spelled articelId and is
     * forwarded positionally as the third argument.
     */
    override fun callLearningPathSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionArticleDependency(
            learningPathId,
            learningPathSectionId,
            articelId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches a section article as LearningMaterial by the parse-and-rewrap route. The
     * course-section article call higher up reaches the same model through mapSingleResponse.
     */
    override fun callLearningPathSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val mPrivateData =
            object : TypeToken<Response<LearningMaterial?>?>() {}.type
        return mServices.callLearningPathSectionArticleDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<LearningMaterial>(
                            Utils.parseInputResponse<LearningMaterial>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the dependencies of a section audio item as ArrayList<Dependency>, parsed locally
     * around the raw response.
     */
    override fun callLearningPathSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionAudioDependency(
            learningPathId,
            learningPathSectionId,
            audioId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches a section audio item as LearningMaterial. contentId is the third positional argument
     * to the service.
     */
    override fun callLearningPathSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val mPrivateData =
            object : TypeToken<Response<LearningMaterial?>?>() {}.type
        return mServices.callLearningPathSectionAudioDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<LearningMaterial>(
                            Utils.parseInputResponse<LearningMaterial>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the dependencies of a course inside a learning-path section, with the same local
     * parse and raw-response rewrap as the other dependency calls in this group.
     */
    override fun callLearningPathSectionCourseDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionCourseDependency(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches a course inside a learning-path section as Course, by the parse-and-rewrap route.
     */
    override fun callLearningPathSectionCourseDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Course>> {
        val mPrivateData =
            object : TypeToken<Response<Course?>?>() {}.type
        return mServices.callLearningPathSectionCourseDetail(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Course>(
                            Utils.parseInputResponse<Course>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the e-certificate of a course inside a section as Ecertificate, parsed locally. The
     * learning-path level e-certificate call uses mapSingleResponse instead.
     */
    override fun callLearningPathSectionCourseEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Ecertificate>> {
        val mPrivateData =
            object : TypeToken<Response<Ecertificate?>?>() {}.type
        return mServices.callLearningPathSectionCourseEcertificate(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Ecertificate>(
                            Utils.parseInputResponse<Ecertificate>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches one exam section of a course. Seven ids are forwarded positionally in this order:
     * learning path, learning-path section, course, course section, slot, exam and exam section.
     * The Section reply is parsed locally.
     */
    override fun callLearningPathSectionCourseExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>> {
        val mPrivateData =
            object : TypeToken<Response<Section?>?>() {}.type
        return mServices.callLearningPathSectionCourseExamSectionDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Section>(
                            Utils.parseInputResponse<Section>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Submits answers for one exam section of a course. The token parameter is named srftoken, but
     * it is forwarded first like csrftoken elsewhere, and the ExamSubmitRequest body goes last.
     * The raw reply is returned.
     */
    override fun callLearningPathSectionCourseExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionCourseExamSectionSubmit(
            srftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )
    }

    /**
     * Fetches a checklist of a course-section activity as CheckList. Single.just carries an
     * explicit type argument here, which changes nothing at run time.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        val mPrivateData =
            object : TypeToken<Response<CheckList?>?>() {}.type
        return mServices.callLearningPathSectionCourseSectionActivityChecklistDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just<Response<CheckList>>(
                        Response.success<CheckList>(
                            Utils.parseInputResponse<CheckList>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the download detail of a course-section checklist upload. It matches the
     * section-level download call, with courseId and courseSectionId inserted after the section
     * id.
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
        val mPrivateData =
            object : TypeToken<Response<DownloadResponse?>?>() {}.type
        return mServices.callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        ).flatMap { response ->
            try {
                response.body().let { responseBody ->
                    return@flatMap Single.just<Response<DownloadResponse>>(
                        Response.success<DownloadResponse>(
                            Utils.parseInputResponse<DownloadResponse>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Fetches the sections of a course and builds the result locally instead of delegating. An
     * error body or status 500 fails the Single with a MockException, and otherwise the body is
     * re-read into ArrayList<Material> through a Gson round trip.
     */
    override fun callLearningPathSectionCourseSectionList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionList(
                        learningPathId, learningPathSectionId, courseId
                )
                .flatMap {
                    // Any reply with an error body fails here with a MockException carrying the
                    // body text read as UTF-8. Reading drains the body's source, so nothing
                    // downstream can read that text again.
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        // The errorBody test runs first, so a 500 that carries an error body takes
                        // the branch above with the server's text. This branch only sees a 500
                        // whose errorBody is null, and context!! throws NullPointerException if
                        // Koin has not started; flatMap turns that into the Single's error.
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        // A new Gson is built for each emission. serializeNulls makes toJson write
                        // null fields as explicit JSON nulls instead of dropping them, before
                        // fromJson reads the text back.
                        val gson = GsonBuilder().serializeNulls().create()
                        // Whatever getBody yields is written to JSON and read back as
                        // ArrayList<Material>, so the result is a new typed object. If getBody
                        // yields null, toJson gives the text null and fromJson returns null.
                        val convertedValue: ArrayList<Material>? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            // Response.success without a raw response makes Retrofit build a
                            // synthetic 200 OK, so the service's real status and headers are
                            // dropped. A 201 from the server, for example, reaches the caller as
                            // 200.
                            Single.just(Response.success(convertedValue as ArrayList<Material>))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches an activity in a course section by the local route. An error body or status 500
     * becomes a MockException, and otherwise the body is converted to Activity through a
     * serializeNulls Gson round trip.
     */
    override fun callLearningPathSectionCourseSectionActivityDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<Activity>> {
        val type = object : TypeToken<Activity>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionActivityDetail(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        // If the round trip yields null, for example because getBody returned
                        // null, the else branch emits a successful Response with a null body
                        // rather than an error.
                        val convertedValue: Activity? = gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Activity))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches a survey in a course section and converts the body to Survey the same way. Note that
     * six ids are needed, including slotId and surveyId.
     */
    override fun callLearningPathSectionCourseSectionSurveyDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionSurveyDetail(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        surveyId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: Survey? = gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Survey))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches the sections of a course-section survey as List<SurveySection>, with the same
     * error-body, 500 and Gson round-trip branches as the other course-section reads.
     */
    override fun callLearningPathSectionCourseSectionSurveySection(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        // The token keeps the element type SurveySection through erasure, so fromJson builds
        // SurveySection objects inside the list instead of generic maps.
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionSurveySection(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        surveyId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: List<SurveySection>? = gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as List<SurveySection>))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the status reply of a course-section survey untouched. Callers read the ResponseBody
     * themselves and must close it.
     */
    override fun callLearningPathSectionCourseSectionSurveyStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionCourseSectionSurveyStatus(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                surveyId
        )
    }

    /**
     * Submits survey answers as a map of String to Any, forwarded unchanged after the six ids. The
     * raw reply is returned.
     */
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
        return mServices.callLearningPathSectionCourseSectionSurveySubmit(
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

    /**
     * Fetches the information record of a course-section activity and converts it to Information
     * by the local branch.
     */
    override fun callLearningPathSectionCourseSectionActivityInformation(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<Information>> {
        val type = object : TypeToken<Information>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionActivityInformation(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: Information? = gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Information))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Starts a course-section checklist upload. The BaseAttachment reply goes through the local
     * branch, and the non-null value is wrapped without a cast because its declared type already
     * matches.
     */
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
        val type: Type = object : TypeToken<BaseAttachment>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionActivityChecklistUpload(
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
                .flatMap {
                    // Here the fallback text uses context!! instead of context?. plus a cast, so
                    // when the fallback is reached and Koin has not started, a
                    // NullPointerException is thrown rather than a failed cast. Either way the
                    // Single fails.
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(it.errorBody()?.source()?.readUtf8() ?: context!!.getString(R.string.error_unknown))
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: BaseAttachment? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Sends a part of a resumable course-section upload, the multipart file part and the named
     * RequestBody map, and returns the reply raw.
     */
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
        return mServices.callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumable(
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
     * Deletes one course-section checklist upload and returns the unmapped service reply.
     */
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
        return mServices.callLearningPathSectionCourseSectionActivityChecklistUploadDelete(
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

    /**
     * Checks a resumable course-section upload and returns the raw reply. This is a read, so no
     * csrftoken is sent.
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
        return mServices.callLearningPathSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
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

    /**
     * Clears all uploads of a course-section checklist. The raw reply is returned for the caller
     * to inspect.
     */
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
        return mServices.callLearningPathSectionCourseSectionActivityChecklistUploadClearAll(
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

    /**
     * Saves a course-section checklist file by the local branch, written here as a when expression
     * with the same order of tests: error body first, then status 500, then the Gson round trip.
     */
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
        val type: Type = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callLearningPathSectionCourseSectionActivityChecklistUploadSaveFile(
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
        ).flatMap {
            // The when takes the first matching branch, so a reply that has both an error body and
            // status 500 uses the server's error text, not the string resource.
            when {
                it.errorBody() != null -> Single.error(
                        MockException(it.errorBody()?.source()?.readUtf8() ?: context!!.getString(R.string.error_unknown))
                )
                it.code() == 500 -> Single.error(MockException(context!!.getString(R.string.error_unknown)))
                else -> {
                    val gson = GsonBuilder().serializeNulls().create()
                    val convertedValue: BaseAttachment? =
                            gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                    if (convertedValue != null) Single.just(Response.success(convertedValue))
                    else Single.just(Response.success(null))
                }
            }
        }
    }

    /**
     * Submits a course-section checklist with a note and returns the service reply unmapped.
     */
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
        return mServices.callLearningPathSectionCourseSectionActivityChecklistUploadSubmit(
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

    /**
     * Fetches the answer detail of a course exam section as Section. examAnswerId is the eighth
     * argument, and the body is converted by the local branch.
     */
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
        val type = object : TypeToken<Section>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionExamSectionAnswerDetail(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        examId,
                        examSectionId,
                        examAnswerId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: Section? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Section))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches the check result of a course exam as Check through the error-body, 500 and Gson
     * round-trip branches.
     */
    override fun callLearningPathSectionCourseSectionExamCheck(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<Check>> {
        val type = object : TypeToken<Check>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionExamCheck(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        examId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: Check? = gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Check))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches the inspectors of a course-section checklist as BaseResponseList by the local route.
     * The section-level inspector call parses through Utils instead.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistInspector(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<BaseResponseList>> {
        val type: Type = object : TypeToken<BaseResponseList>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionActivityChecklistInspector(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId,
                        checklistId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: BaseResponseList? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as BaseResponseList))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches the checklists of a course-section activity as BaseCheckList by the local route.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<BaseCheckList>> {
        val type: Type = object : TypeToken<BaseCheckList>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionActivityChecklistList(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: BaseCheckList? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as BaseCheckList))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches the QR code of a course-section checklist as BaseQrCode. Unlike the section-level QR
     * call, the real status and headers are replaced by a synthetic 200.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistQrCode(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val type: Type = object : TypeToken<BaseQrCode>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionActivityChecklistQrCode(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        activityId,
                        checklistId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: BaseQrCode? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as BaseQrCode))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches one slot of a course exam as ExamSlot. The last id is named id and is forwarded as
     * the seventh argument.
     */
    override fun callLearningPathSectionCourseSectionExamSlotDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int,
            id: Int
    ): Single<Response<ExamSlot>> {
        val type = object : TypeToken<ExamSlot>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionExamSlotDetail(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        examId,
                        id
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: ExamSlot? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as ExamSlot))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Fetches a course exam as Exam by the local route. A null round-trip result becomes a
     * successful Response with a null body.
     */
    override fun callLearningPathSectionCourseSectionExamDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<Exam>> {
        val type = object : TypeToken<Exam>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionExamDetail(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        examId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: Exam? = gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Exam))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Starts a course exam and converts the reply to ExamStart through the local branch.
     */
    override fun callLearningPathSectionCourseSectionExamStart(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<ExamStart>> {
        val type = object : TypeToken<ExamStart>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionExamStart(
                        learningPathId,
                        learningPathSectionId,
                        courseId,
                        courseSectionId,
                        slotId,
                        examId
                )
                .flatMap {
                    if (it.errorBody() != null)
                        Single.error(
                                MockException(
                                        (it.errorBody()?.source()?.readUtf8()
                                                ?: context?.getString(R.string.error_unknown)) as String
                                )
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: ExamStart? =
                                gson.fromJson(gson.toJson(getBody(type, it.body())), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as ExamStart))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the status reply of a course exam unmapped.
     */
    override fun callLearningPathSectionCourseSectionExamStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionCourseSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId
        )
    }

    /**
     * Finishes a course exam and returns the raw service reply. No body is parsed, so success must
     * be judged from the status code.
     */
    override fun callLearningPathSectionCourseSectionExamFinish(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionCourseSectionExamFinish(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId
        )
    }

    override fun callLearningPathSectionCourseSlotDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int): Single<Response<Content>>{
        val type: Type = object : TypeToken<Content>() {}.type
        // If the service Single fails, RxJava skips the flatMap lambda and the error reaches the
        // subscriber unchanged. Only a successful emission is passed to mapSingleResponse.
        return mServices.callLearningPathSectionCourseSlotDetail(learningPathId, learningPathSectionId, courseId, slotId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the same slot as callLearningPathSectionCourseSlotDetail, with the same four ids,
     * but through a separate service method, and maps the reply to LearningMaterial instead of
     * Content.
     */
    override fun callLearningPathSectionCourseSlotDetail2(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int): Single<Response<LearningMaterial>>{
        val type: Type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionCourseSlotDetail2(learningPathId, learningPathSectionId, courseId, slotId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the slots of a course as ArrayList<Material> through the extension form of
     * mapSingleResponse.
     */
    override fun callLearningPathSectionCourseSlotList(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<ArrayList<Material>>>{
        val type: Type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathSectionCourseSlotList(learningPathId, learningPathSectionId, courseId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Forwards a query map whose values may be null, together with the four ids, and returns the
     * raw reply.
     */
    override fun callLearningPathSectionCourseSlotStamp(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, queryMap: HashMap<String, Any?>): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionCourseSlotStamp(learningPathId, learningPathSectionId, courseId, slotId, queryMap)
    }

    /**
     * Fetches a course survey by slot and survey id and maps it to Survey through
     * mapSingleResponse.
     */
    override fun callLearningPathSectionCourseSurveyDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>>{
        val type: Type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSectionCourseSurveyDetail(learningPathId, learningPathSectionId, courseId, slotId, surveyId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the survey list of a course as SurveyList.
     */
    override fun callLearningPathSectionCourseSurveyList(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<SurveyList>>{
        val type: Type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathSectionCourseSurveyList(learningPathId, learningPathSectionId, courseId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the sections of a course survey as List<SurveySection> through mapSingleResponse.
     */
    override fun callLearningPathSectionCourseSurveySection(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>>{
        val type: Type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSectionCourseSurveySection(learningPathId, learningPathSectionId, courseId, slotId, surveyId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Returns the status of a course survey unmapped.
     */
    override fun callLearningPathSectionCourseSurveyStatus(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionCourseSurveyStatus(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
    }

    /**
     * Submits course survey answers, with csrftoken first and the answer map last, and returns the
     * raw reply.
     */
    override fun callLearningPathSectionCourseSurveySubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionCourseSurveySubmit(csrftoken, learningPathId, learningPathSectionId, courseId, slotId, surveyId, surveyAnswer)
    }

    /**
     * Fetches the synchronised progress of a course as SyncProgress through mapSingleResponse.
     */
    override fun callLearningPathSectionCourseSyncProgress(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<SyncProgress>>{
        val type: Type = object : TypeToken<SyncProgress>() {}.type
        return mServices.callLearningPathSectionCourseSyncProgress(learningPathId, learningPathSectionId, courseId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the dependencies of a section document as ArrayList<Dependency> through
     * mapSingleResponse.
     */
    override fun callLearningPathSectionDocumentDependency(learningPathId: Int, learningPathSectionId: Int, documentId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionDocumentDependency(learningPathId, learningPathSectionId, documentId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches a section document as LearningMaterial through mapSingleResponse.
     */
    override fun callLearningPathSectionDocumentDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>>{
        val type: Type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionDocumentDetail(learningPathId, learningPathSectionId, contentId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the dependencies of a section event. The event is identified by classesId.
     */
    override fun callLearningPathSectionEventDependency(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionEventDependency(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches a section event by classesId and maps it to Classes.
     */
    override fun callLearningPathSectionEventDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Classes>>{
        val type: Type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathSectionEventDetail(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the e-certificate of a section event as Ecertificate.
     */
    override fun callLearningPathSectionEventEcertificate(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Ecertificate>>{
        val type: Type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathSectionEventEcertificate(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Calls the event enrol endpoint and maps the reply to Transaction, like the learning-path
     * enrol call.
     */
    override fun callLearningPathSectionEventEnroll(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Transaction>>{
        val type: Type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathSectionEventEnroll(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the dependencies of an event within a classes program, addressed by both
     * classesProgramId and classesId.
     */
    override fun callLearningPathSectionEventProgramEventDependency(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int, classesId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionEventProgramEventDependency(learningPathId, learningPathSectionId, classesProgramId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches an event within a classes program as Classes through mapSingleResponse.
     */
    override fun callLearningPathSectionEventProgramEventDetail(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int, classesId: Int): Single<Response<Classes>>{
        val type: Type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathSectionEventProgramEventDetail(learningPathId, learningPathSectionId, classesProgramId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Enrols in an event of a classes program. The reply is run through mapSingleResponse with the
     * kotlin.Unit type, unlike callLearningPathCancelContent, which returns its Unit reply
     * untouched.
     */
    override fun callLearningPathSectionEventProgramEventEnroll(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int, classesId: Int): Single<Response<Unit>>{
        val type: Type = object : TypeToken<Unit>() {}.type
        return mServices.callLearningPathSectionEventProgramEventEnroll(learningPathId, learningPathSectionId, classesProgramId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches a survey attached to a section event and maps it to Survey.
     */
    override fun callLearningPathSectionEventSurveyDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, surveyId: Int): Single<Response<Survey>>{
        val type: Type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSectionEventSurveyDetail(learningPathId, learningPathSectionId, classesId, surveyId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the surveys of a section event as SurveyList.
     */
    override fun callLearningPathSectionEventSurveyList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<SurveyList>>{
        val type: Type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathSectionEventSurveyList(learningPathId, learningPathSectionId, classesId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the sections of an event survey as List<SurveySection>.
     */
    override fun callLearningPathSectionEventSurveySectionList(learningPathId: Int, learningPathSectionId: Int, classesId: Int, surveyId: Int): Single<Response<List<SurveySection>>>{
        val type: Type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSectionEventSurveySectionList(learningPathId, learningPathSectionId, classesId, surveyId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Returns the status of an event survey unmapped. This call takes a slotId, which the event
     * survey reads above do not.
     */
    override fun callLearningPathSectionEventSurveyStatus(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionEventSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
    }

    /**
     * Submits event survey answers and returns the raw reply.
     */
    override fun callLearningPathSectionEventSurveySubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionEventSurveySubmit(csrftoken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)
    }

    /**
     * Fetches the check result of a section exam as Check through mapSingleResponse.
     */
    override fun callLearningPathSectionExamCheck(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<Check>>{
        val type: Type = object : TypeToken<Check>() {}.type
        return mServices.callLearningPathSectionExamCheck(learningPathId, learningPathSectionId, slotId, examId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches the dependencies of a section exam, addressed by slot and exam id.
     */
    override fun callLearningPathSectionExamDependency(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ArrayList<Dependency>>>{
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionExamDependency(learningPathId, learningPathSectionId, slotId, examId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Fetches a section exam as Exam through mapSingleResponse.
     */
    override fun callLearningPathSectionExamDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<Exam>>{
        val type: Type = object : TypeToken<Exam>() {}.type
        return mServices.callLearningPathSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId).flatMap{ response -> response.mapSingleResponse(type) }
    }

    /**
     * Finishes a section exam and returns the raw reply.
     */
    override fun callLearningPathSectionExamFinish(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>>{
        return mServices.callLearningPathSectionExamFinish(learningPathId, learningPathSectionId, slotId, examId)
    }

    /**
     * Fetches the answer detail of a section exam as Section. Six ids are forwarded positionally,
     * ending with examAnswerId.
     */
    override fun callLearningPathSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type
        return mServices.callLearningPathSectionExamSectionAnswerDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examAnswerId
        ).flatMap { it ->
            runOnSingle {
                // mapSingleResponse runs inside the block given to runOnSingle, and the Single
                // that runOnSingle returns becomes the inner Single of flatMap.
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches one exam section as Section. sectionId here is the exam section, not the
     * learning-path section.
     */
    override fun callLearningPathSectionExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type
        return mServices.callLearningPathSectionExamSectionDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            sectionId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Submits an exam section with csrftoken first and the ExamSubmitRequest last, and returns the
     * raw reply.
     */
    override fun callLearningPathSectionExamSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionExamSectionSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )
    }

    /**
     * Fetches an exam slot as ExamSlot. The final parameter, id, is the fifth positional argument.
     */
    override fun callLearningPathSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        val type = object : TypeToken<ExamSlot>() {}.type
        return mServices.callLearningPathSectionExamSlotDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            id
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Starts a section exam and maps the reply to ExamStart inside runOnSingle.
     */
    override fun callLearningPathSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val type = object : TypeToken<ExamStart>() {}.type
        return mServices.callLearningPathSectionExamStart(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Returns the status of a section exam unmapped.
     */
    override fun callLearningPathSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionExamStatus(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )
    }

    /**
     * Fetches the dependencies of a section external video as ArrayList<Dependency> inside
     * runOnSingle.
     */
    override fun callLearningPathSectionExternalVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        externalvideoId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionExternalVideoDependency(
            learningPathId,
            learningPathSectionId,
            externalvideoId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches a section external video as LearningMaterial.
     */
    override fun callLearningPathSectionExternalVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionExternalVideoDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches the dependencies of a section flash card.
     */
    override fun callLearningPathSectionFlashCardDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashCardId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionFlashCardDependency(
            learningPathId,
            learningPathSectionId,
            flashCardId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches a section flash card as LearningMaterial, the same model the article, audio and
     * video details use.
     */
    override fun callLearningPathSectionFlashCardDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionFlashCardDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches a section live session as Live through mapSingleResponse inside runOnSingle.
     */
    override fun callLearningPathSectionLiveDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<Live>> {
        val type = object : TypeToken<Live>() {}.type
        return mServices.callLearningPathSectionLiveDetail(
            learningPathId,
            learningPathSectionId,
            liveId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches the dependencies of a live rerun, addressed by liveId.
     */
    override fun callLearningPathSectionLiveRerunDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionLiveRerunDependency(
            learningPathId,
            learningPathSectionId,
            liveId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches the dependencies of a section survey, addressed by slot and survey id.
     */
    override fun callLearningPathSectionSurveyDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionSurveyDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches a section survey as Survey.
     */
    override fun callLearningPathSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSectionSurveyDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches the sections of a section survey as List<SurveySection>.
     */
    override fun callLearningPathSectionSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSectionSurveySectionList(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        ).flatMap { it ->
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }

    }

    /**
     * Fetches the dependencies of a section video. Only the ids differ from the other runOnSingle
     * dependency calls.
     */
    override fun callLearningPathSectionVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        videoId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathSectionVideoDependency(learningPathId, learningPathSectionId, videoId)
                .flatMap {
                    runOnSingle {
                        it.mapSingleResponse(type)
                    }
                }
    }

    /**
     * Fetches a section video as LearningMaterial through runOnSingle.
     */
    override fun callLearningPathSectionVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathSectionVideoDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap {
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches a learning-path survey. The parameters arrive as surveyId, slotId, learningPathId
     * and are forwarded in that same order, unlike most calls here, which lead with
     * learningPathId.
     */
    override fun callLearningPathSurveyDetail(
        surveyId: Int,
        slotId: Int,
        learningPathId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathSurveyDetail(surveyId, slotId, learningPathId).flatMap {
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * Fetches the surveys of a learning path as SurveyList.
     */
    override fun callLearningPathSurveyList(learningPathId: Int): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathSurveyList(learningPathId).flatMap {
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }

    }

    /**
     * Fetches the sections of a learning-path survey. Here the order is learningPathId, slotId,
     * surveyId.
     */
    override fun callLearningPathSurveySectionList(
        learningPathId: Int, slotId: Int, surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathSurveySectionList(
            learningPathId,
            slotId,
            surveyId
        ).flatMap {
            runOnSingle {
                it.mapSingleResponse(type)
            }
        }
    }

    /**
     * The repository name says pathway, but it forwards to the service's
     * callLearningPathFormSubmit. The answer map and the raw reply pass through unchanged.
     */
    override fun callPathwayFormSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathFormSubmit(
            csrftoken,
            formId,
            learningPathId,
            formAnswer
        )
    }

    /**
     * Forwards to callLearningPathSurveyStatus. The repository and service names differ, and the
     * arguments keep their order.
     */
    override fun callSurveyLearningPathStatus(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSurveyStatus(learningPathId, slotId, surveyId)
    }

    /**
     * Forwards to the section-level survey status call and returns the raw reply.
     */
    override fun callSurveyLearningPathSectionStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionSurveyStatus(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        )
    }

    /**
     * Forwards to callLearningPathSurveySubmit with the answer map last.
     */
    override fun callSurveyLearningPathSubmit(
        csrftoken: String,
        learningPathId: Int, slotId: Int,
        surveyId: Int, surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSurveySubmit(
            csrftoken,
            learningPathId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * Forwards to the section-level survey submit call and returns the raw reply.
     */
    override fun callSurveyLearningPathSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * The one Observable-based method. Each Response the service Observable emits is mapped
     * through mapObservableResponse with the kotlin.Unit type inside runOnObservable, and flatMap
     * merges the inner results.
     */
    override fun callUpdateLearningPathViewType(
        csrftoken: String,
        accountId: Int,
        updateLearningPathViewTypeRequest: UpdateLearningPathViewTypeRequest
    ): Observable<Response<Unit>> {
        val type = object : TypeToken<Unit>() {}.type
        return mServices.callUpdateLearningPathViewType(
            csrftoken,
            accountId,
            updateLearningPathViewTypeRequest
        ).flatMap {
            runOnObservable {
                it.mapObservableResponse(type)
            }
        }
    }

    /**
     * Builds a one-off ApiCallTask whose callService suspends on the service call for this pathway
     * and whose mapResponse reduces the reply to an Int. execute() produces the Flow returned to
     * the caller.
     */
    override suspend fun fetchLearningPathValidateCox(pathway: Int): Flow<Int> {
        return object : ApiCallTask<BaseResponse<ConiclexEnrollPathwayResponse>, Int>() {
            // The validation case of the enrolment, 0 when the response has no data
            override fun mapResponse(from: BaseResponse<ConiclexEnrollPathwayResponse>): Int {
                val data = from.data
                // For a reply whose data has case 2 this returns 2. When data is null, the ?.
                // operator gives null and the elvis gives 0.
                return data?.case ?: 0
            }

            /**
             * The anonymous object captures pathway, so each call to fetchLearningPathValidateCox
             * gets its own task bound to its own id.
             */
            override suspend fun callService(): BaseResponse<ConiclexEnrollPathwayResponse> {
                return mServices.fetchLearningPathValidateCox(pathway)
            }
        }.execute()
    }

    /**
     * Builds a Pager over PathwayPagingSource, giving it this repository, the request and
     * isSearch. Paging calls the factory again on each invalidation, so every refresh gets a new
     * source. pageSize comes from the request, so with 20 the first load asks for 60 items,
     * PagingConfig's default of three pages. The next page is fetched once the reader is within 8
     * items of the loaded end.
     */
    override suspend fun fetchPathwayList(request: PathwayRequest, isSearch: Boolean): Flow<*> {
        return Pager(
            PagingConfig(pageSize = request.pageSize, prefetchDistance = 8),
            pagingSourceFactory = { PathwayPagingSource(this, request, isSearch) }
        ).flow
    }

    /**
     * receiveAsFlow lets several collectors share total, but each value goes to only one of them.
     * Because the channel is rendezvous, a sender waits until some collector is ready to receive.
     */
    override suspend fun getTotal(): Flow<Int> {
        return total.receiveAsFlow()
    }

    /**
     * Uses the same fan-out rules as getTotal, applied to totalSearch. Collecting one of the two
     * flows never consumes values from the other.
     */
    override suspend fun getTotalSearch(): Flow<Int> {
        return totalSearch.receiveAsFlow()
    }
}
