package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import io.reactivex.SingleSource
import java.lang.reflect.Type
import retrofit2.Response

/**
 * Implements the repository over mServices alone. The class keeps no other state, and the helpers
 * read nothing from the instance. Their results depend only on their arguments, so calling them in
 * any order or repeatedly gives the same outcome.
 */
class LearningPathScheduleRepositoryImpl(
    private val mServices: LearningPathSchedule
) : LearningPathScheduleRepository {

    // Each call has two helpers: one maps the raw response to the given type,
    // the other applies a mapping function to a non-null value.

    private fun callLearningPathScheduleDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        // Whatever mapSingleResponse yields for a failed or empty response is returned unchanged,
        // because this helper adds no handling of its own. The result is star-projected, so the
        // caller casts it to the concrete SingleSource it expects. A wrong mappedType is not
        // caught here.
        return mapSingleResponse(response, mappedType)
    }

    /**
     * value is typed Any, not Any?, so a null can never reach function. A caller holding a
     * nullable result must check or unwrap it before this call.
     */
    private fun callLearningPathScheduleDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        // function runs at once on the calling thread, not when the returned source is subscribed.
        // An exception it throws leaves this call directly instead of arriving as an error signal
        // through the SingleSource.
        return function(value)
    }

    /**
     * Each endpoint has its own copy of the pair, and none calls another. Editing one helper
     * changes only that endpoint's path, while a change to mapSingleResponse reaches all of them.
     */
    private fun callLearningPathScheduleListMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    /**
     * Works like the other invoke helpers: no null reaches function, and function runs eagerly on
     * the caller's thread.
     */
    private fun callLearningPathScheduleListInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityInformationMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityInformationInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleEcertificationMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleEcertificationInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleLMVideoSlotStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleLMVideoSlotStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleLMAudioSlotStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleLMAudioSlotStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleArticleSlotStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleArticleSlotStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleDocumentSlotStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleDocumentSlotStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleLMExternalVideoSlotStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleLMExternalVideoSlotStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleFlashCardStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleFlashCardStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathCourseFlashCardStampMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathCourseFlashCardStampInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathCourseSectionExamMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathCourseSectionExamInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathClassExamMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathClassExamInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleEnrollMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleEnrollInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callExternalTrainingDependencyMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callExternalTrainingDependencyInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleConflictValidationMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleConflictValidationInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callClassesSLPScheduleConflictValidationMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callClassesSLPScheduleConflictValidationInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleClassSectionArticleDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleClassSectionArticleDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleClassesProgramDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleClassesProgramDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleCourseSectionArticleDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleCourseSectionArticleDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleDependencyMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleDependencyInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleFormListMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleFormListInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleMessengerMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleMessengerInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityChecklistDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityChecklistDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityChecklistInspectorMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityChecklistInspectorInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityChecklistListMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityChecklistListInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityChecklistQrCodeMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityChecklistQrCodeInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityChecklistUploadMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityChecklistUploadInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityDependencyMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityDependencyInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionActivityDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionActivityDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionArticleDependencyMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionArticleDependencyInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionArticleDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionArticleDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionAudioDependencyMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionAudioDependencyInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionAudioDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionAudioDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesCheckInMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesCheckInInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesCheckInProgressMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesCheckInProgressInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesCurriculumListMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesCurriculumListInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesExamCheckMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesExamCheckInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesExamDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesExamDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesExamSectionDetailMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesExamSectionDetailInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesExamStartMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

    private fun callLearningPathScheduleSectionClassesExamStartInvoke(function: (Any) -> SingleSource<*>, value: Any): SingleSource<*> {
        return function(value)
    }

    private fun callLearningPathScheduleSectionClassesQrcodeMapResponse(mappedType: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, mappedType)
    }

}
