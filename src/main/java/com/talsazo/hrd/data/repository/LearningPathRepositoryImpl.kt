package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.remote.service.LearningPathService
import io.reactivex.SingleSource
import java.lang.reflect.Type
import kotlinx.coroutines.channels.Channel
import retrofit2.Response

/**
 * This repository holds the LearningPathService, two rendezvous channels, and a Map helper and a
 * Flat helper for each learning path call. The helpers carry no state, so concurrent calls on one
 * instance share only the service and the channels.
 */
class LearningPathRepositoryImpl(private val mServices: LearningPathService) :
    LearningPathRepository {

    /**
     * A rendezvous channel has capacity zero and no buffer. A send suspends until a receive takes
     * the value, and trySend fails when no receiver is waiting. The element type is Any, so any
     * non-null value fits.
     */
    private val total: Channel<Any> =
        Channel(Channel.RENDEZVOUS)
    /**
     * This channel has the same zero capacity as total but is a separate channel. Values sent here
     * never reach receivers of total, and the reverse is also true.
     */
    private val totalSearch: Channel<Any> =
        Channel(Channel.RENDEZVOUS)

    /**
     * Every Map helper in this class has this same body and differs only by name. Each passes the
     * Retrofit Response and the target type straight to mapSingleResponse, so changing how
     * responses are mapped means changing that extension, not these helpers.
     */
    private fun callLearningPathEnrollMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        // The type is a java.lang.reflect.Type rather than a Class, so a parameterized type such
        // as a list of a model can be passed. The result is star-projected, so callers must cast
        // to the element type they asked for. Whatever mapSingleResponse does with an unsuccessful
        // response or an empty body applies here unchanged.
        return due.mapSingleResponse(type)
    }

    /**
     * Every Flat helper applies the function to the value and returns its result as it is. The
     * parameter is Any, not Any?, so a null cannot be passed. Anything the function throws reaches
     * the caller at once, as an exception and not as an error signal of a SingleSource.
     */
    private fun callLearningPathEnrollFlat(function: Function1<Any, SingleSource<*>>, any: Any) =
        function(any)

    /**
     * This helper pairs with the Flat helper below it and has the same rules as the Map helper at
     * the top of the class. The Type passed in must match what the caller later casts the
     * star-projected result to.
     */
    private fun callLearningPathOnlineCourseFlashCardStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    /**
     * The function is a Kotlin function type taking Any and returning SingleSource<*>. Its result
     * keeps the star projection, so the element type is still unknown to the compiler at this
     * point.
     */
    private fun callLearningPathOnlineCourseFlashCardStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathLiveSlotStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathLiveSlotStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathLMAudioSlotStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathLMAudioSlotStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathDocumentSlotStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathDocumentSlotStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathClassesProgramDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathClassesProgramDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathEcertificationMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathEcertificationFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathAcceptCompleteMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathAcceptCompleteFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathFormListMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathFormListFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathOnlineFlashCardStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathOnlineFlashCardStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathMessengerMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathMessengerFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathDependencyMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathDependencyFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathListMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathListFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathLMVideoSlotStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathLMVideoSlotStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathLMExternalVideoSlotStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathLMExternalVideoSlotStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathArticleSlotStampMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathArticleSlotStampFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionArticleDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionArticleDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseEcertificateMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseEcertificateFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathCourseSectionArticleDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathCourseSectionArticleDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionAudioDependencyMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionAudioDependencyFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionArticleDependencyMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionArticleDependencyFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseDependencyMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseDependencyFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistInspectorMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistInspectorFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistListMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistListFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistQrCodeMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistQrCodeFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistUploadMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistUploadFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseSectionActivityChecklistUploadSaveFileMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseSectionActivityChecklistUploadSaveFileFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionAudioDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionAudioDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistListMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistListFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistUploadSaveFileMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistUploadSaveFileFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistUploadMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistUploadFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistDownloadUploadDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistDownloadUploadDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistQrCodeMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistQrCodeFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityChecklistInspectorMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityChecklistInspectorFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityInformationMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityInformationFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityDependencyMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityDependencyFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionActivityDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionActivityDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

    private fun callLearningPathSectionCourseExamSectionDetailMap(
        type: Type,
        due: Response<*>
    ): SingleSource<*> {
        return due.mapSingleResponse(type)
    }

    private fun callLearningPathSectionCourseExamSectionDetailFlat(
        function: Function1<Any, SingleSource<*>>,
        any: Any
    ) =
        function(any)

}
