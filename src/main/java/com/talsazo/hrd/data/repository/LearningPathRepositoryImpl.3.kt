package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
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
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Wraps LearningPathService one call per method. Most methods pass the response through
 * mapSingleResponse with a Gson TypeToken naming the expected body type. Cancel content, the
 * e-certificate image and form status return the service's Single unchanged.
 */
class LearningPathRepositoryImpl(private val mServices: LearningPathService) : LearningPathRepository {

    override fun callLearningPathAcceptComplete(
        learningPathId: Int
    ): Single<Response<Any>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which JVM
        // erasure would otherwise drop. The same pattern is repeated in each mapped call, so every
        // body type is described the same way.
        val type = object : TypeToken<Any>() {}.type
        return mServices.callLearningPathAcceptComplete(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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
        // Unlike the other slot stamps, the article stamp always sends scrollMax as 100 rather
        // than taking it from the caller.
        return mServices.callLearningPathArticleSlotStamp(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            contentId = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            scrollMax = 100,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * The response is returned unmapped, so callers must check the Response themselves; a Unit
     * body carries nothing to read.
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

    override fun callLearningPathDependency(
        learningPathId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        // The element type must stay in the token. With a raw ArrayList, Gson would build generic
        // map objects instead of Dependency instances.
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathDependency(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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
     * This is the only duration-based stamp that also forwards currentPage. The service method it
     * calls is named DocumentStamp, without "Slot".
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
        return mServices.callLearningPathDocumentStamp(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            contentId = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device,
            currentPage = currentPage
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * The raw ResponseBody is passed through for the caller to read as image bytes. OkHttp expects
     * each ResponseBody to be closed once consumed.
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

    override fun callLearningPathEcertification(
        learningPathId: Int
    ): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathEcertification(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callLearningPathEnroll(
        learningPathId: Int
    ): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathEnroll(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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
     * The raw ResponseBody is returned rather than a mapped model, so the caller interprets the
     * body. Note that formId comes before learningPathId here, unlike the other methods.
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
     * The repository names carry an "LM" prefix, but the service call omits it. The same mapping
     * applies to the external-video and video stamps below.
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
        return mServices.callLearningPathAudioSlotStamp(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            contentId = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            contentId = contentId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            contentId = contentId,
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
     * The filter map is forwarded as given, so any key the caller puts in it reaches the service
     * unchanged.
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
     * The live stamp sends liveId where the other slot stamps send contentId. The duration fields
     * are otherwise the same.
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
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            liveId = liveId,
            action = action,
            duration = duration,
            durationUse = durationUse,
            durationDiff = durationDiff,
            durationMax = durationMax,
            device = device
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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
     * Flash card stamps carry only action, device and currentPage, with no duration fields. The
     * course variant also needs courseId and slotId.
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
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            courseId = courseId,
            slotId = slotId,
            action = action,
            device = device,
            currentPage = currentPage
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callLearningPathOnlineFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashcardId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        // The service names this parameter slotId, so the flash card id is sent in that position.
        return mServices.callLearningPathOnlineFlashCardStamp(
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            slotId = flashcardId,
            action = action,
            device = device,
            currentPage = currentPage
        )
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callLearningPathSection(
        learningPathId: Int
    ): Single<Response<ArrayList<Material>>> {
        // As with the dependency list, the element type must stay in the token so Gson builds
        // Material instances.
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathSection(
            learningPathId = learningPathId
        )
            .flatMap { mapSingleResponse(it, type) }
    }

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

}
