package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import io.reactivex.SingleSource
import java.lang.reflect.Type
import retrofit2.Response

// For each learning path schedule section call: one helper maps the response to a single
// source of the given type, and one applies the wrapped mapping function to a value.
class LearningPathScheduleRepositoryImpl : LearningPathScheduleRepository {
    /**
     * Invokes the function directly rather than inside an Rx operator. If the function throws, the
     * exception propagates to the caller synchronously instead of reaching subscribers as an error
     * from the returned source. The function runs on whatever thread calls this helper. Nothing
     * defers it until subscription. The value is a non-null Any, so Kotlin callers cannot pass
     * null. The result is SingleSource<*>, so callers must cast to the element type they expect,
     * and nothing here guarantees the cast holds.
     */
    private fun callLearningPathScheduleSectionClassesQrcodeInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * Parameters come in as (type, response), but mapSingleResponse takes them as (response,
     * type). Keep that swap when editing, because both arguments are passed by position. Response
     * is star-projected, so nothing here ties the body's declared type to the Type argument. The
     * compiler cannot check that they agree, and a mismatch only surfaces inside mapSingleResponse
     * or later.
     */
    private fun callLearningPathScheduleSectionClassesQrcodeScheduleMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    /**
     * Every *Invoke helper in this class has this same one-line body. None caches results,
     * retries, switches schedulers or catches errors. Whatever the passed function does, including
     * its threading and error handling, is all that happens.
     */
    private fun callLearningPathScheduleSectionClassesQrcodeScheduleInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * Every *MapResponse helper shares this body, so the only thing that varies between endpoints
     * is the Type supplied. Passing the wrong Type for a response does not fail here. It fails
     * wherever mapSingleResponse or a later consumer first relies on the body's shape.
     */
    private fun callLearningPathScheduleSectionClassesQrcodeSessionMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesQrcodeSessionInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesReserveListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesReserveListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSessionDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSessionDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSessionLiveDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSessionLiveDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSessionSurveyMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSessionSurveyInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSlotDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSlotDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * SlotDetail2 and SlotDetail have identical bodies. The suffix only distinguishes the names,
     * so either pair gives the same result for the same type and response.
     */
    private fun callLearningPathScheduleSectionClassesSlotDetail2MapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSlotDetail2Invoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSlotListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSlotListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * The Survey helpers in this class (SlotSurveyDetail, SlotSurveySection, SurveyList,
     * SessionSurvey and the course-level survey pairs) do nothing survey-specific. Any difference
     * in their results comes only from the arguments passed in.
     */
    private fun callLearningPathScheduleSectionClassesSlotSurveyDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSlotSurveyDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSlotSurveySectionMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSlotSurveySectionInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionClassesSurveyListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionClassesSurveyListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * The Dependency pairs for course, document and event behave exactly like the Detail and List
     * pairs. Nothing here separates a dependency lookup from any other call, so ordering between
     * dependent requests must be arranged by the caller.
     */
    private fun callLearningPathScheduleSectionCourseDependencyMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseDependencyInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseEcertificateMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseEcertificateInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseExamSectionDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseExamSectionDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspectorMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspectorInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCodeMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCodeInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * The checklist Upload pair takes an already-received Response like every other pair. No
     * request body, file or progress handling happens in this class.
     */
    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityInformationMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionActivityInformationInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamCheckMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamCheckInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamSlotDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamSlotDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * ExamStart maps its response the same way a read-only detail call does. Repeating this helper
     * with the same response has no side effect of its own, since it only delegates to
     * mapSingleResponse.
     */
    private fun callLearningPathScheduleSectionCourseSectionExamStartMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionExamStartInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionSurveyDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionSurveyDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSectionSurveySectionMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSectionSurveySectionInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSlotDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSlotDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSlotListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSlotListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSurveyDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSurveyDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSurveyListMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSurveyListInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionCourseSurveySectionMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSurveySectionInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    /**
     * SyncProgress follows the same pattern. Any retry or ordering of progress syncs must be
     * handled outside this helper, because it makes one pass-through call and returns its source
     * as-is.
     */
    private fun callLearningPathScheduleSectionCourseSyncProgressMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionCourseSyncProgressInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionDocumentDependencyMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionDocumentDependencyInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionDocumentDetailMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionDocumentDetailInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

    private fun callLearningPathScheduleSectionEventDependencyMapResponse(type: Type, response: Response<*>): SingleSource<*> {
        return mapSingleResponse(response, type)
    }

    private fun callLearningPathScheduleSectionEventDependencyInvoke(function: Function1<Any, SingleSource<*>>, value: Any): SingleSource<*> {
        return function.invoke(value)
    }

}
