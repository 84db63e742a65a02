package com.talsazo.hrd.data.repository

import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/*
 * Repository over the learning path service. Typed responses are re-read through Gson
 * into the expected model type before being emitted.
 */
class LearningPathRepositoryImpl(private val mServices: LearningPathService) : LearningPathRepository {

    /**
     * Returns the course's section list as Material items. Non-2xx replies arrive through onError
     * as MockException. 2xx bodies are re-read through Gson and re-wrapped as a fresh 200
     * response.
     */
    override fun callLearningPathSectionCourseSectionList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        // The anonymous TypeToken subclass keeps the element type Material at runtime. With a
        // plain ArrayList, Gson would fill the list with its own map objects instead of Material
        // instances.
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices
                .callLearningPathSectionCourseSectionList(
                        learningPathId, learningPathSectionId, courseId
                )
                .flatMap {
                    // Retrofit sets errorBody() for every non-2xx status, so this branch catches
                    // all of them. It turns the response into onError, with the body text as the
                    // MockException message. readUtf8() drains the body, which can be read only
                    // once. An empty body gives an empty message, not the fallback string.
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
                        // The body is written to JSON and read back as the declared type, which
                        // gives a fresh object graph. serializeNulls() keeps null fields as
                        // explicit JSON nulls, so they come back as null. A null body becomes the
                        // JSON text "null", which reads back as null.
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: ArrayList<Material>? =
                                value.fromJson(value.toJson(it.body()), type)
                        // Both branches emit success. A null conversion, such as from a null body,
                        // gives Response.success(null) and never an error, so subscribers must
                        // handle a null body.
                        if (convertedValue != null)
                            // Response.success(T) builds a new 200 "OK" response. The server's
                            // actual 2xx code and its headers never reach the caller; only the
                            // converted body survives.
                            Single.just(Response.success(convertedValue as ArrayList<Material>))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns one activity's detail as Activity. Non-2xx replies become MockException errors, and
     * 2xx bodies are re-read through Gson and re-wrapped as 200.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: Activity? = value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Activity))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the survey detail as Survey. Error mapping and null handling are the same as for the
     * activity detail.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: Survey? = value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Survey))
                        else Single.just(Response.success(null))
                    }
                }
    }


    /**
     * The TypeToken keeps SurveySection as the list's element type at runtime. Without it, the
     * Gson re-read would yield map objects. A null body emits success with a null list.
     */
    override fun callLearningPathSectionCourseSectionSurveySection(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ): Single<Response<List<SurveySection>>> {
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: List<SurveySection>? = value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as List<SurveySection>))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Raw pass-through. Callers read the status code and body themselves, and a non-2xx status is
     * not turned into an error.
     */
    override fun callLearningPathSectionCourseSectionSurveyStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ): Single<Response<ResponseBody>> {
        // Passed straight through with no error mapping. A non-2xx reply is still emitted as a
        // Response, so callers must check isSuccessful() or errorBody() themselves. Only network
        // and I/O failures reach onError.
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
     * Passed through raw, so callers inspect the status themselves. The Single is cold: each
     * subscription sends the request again, so re-subscribing resubmits the answers. Retrofit
     * builds the request when the Single is subscribed, so edits made to surveyAnswer before then
     * are what gets sent.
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
     * Returns activity information as Information. Non-2xx replies become MockException errors,
     * and a null body emits success with a null value.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: Information? = value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Information))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Only the file name is sent here; no file bytes pass through this call. The BaseAttachment
     * reply goes through the same error mapping and Gson re-read as the typed calls. A null body
     * emits Response.success(null).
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
                    if (it.errorBody() != null)
                        // The error body text becomes the message, as in the other typed calls.
                        // Reading it consumes the body.
                        Single.error(
                                MockException(it.errorBody()?.source()?.readUtf8() ?: context!!.getString(R.string.error_unknown))
                        )
                    else if (it.code() == 500)
                        Single.error(MockException(context!!.getString(R.string.error_unknown)))
                    else {
                        // The Gson re-read produces a fresh BaseAttachment. A null body
                        // round-trips to null and is emitted as success.
                        val gson = GsonBuilder().serializeNulls().create()
                        val convertedValue: BaseAttachment? =
                                gson.fromJson(gson.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Sends one resumable part for an existing uploadId. body and fileUpload go out exactly as
     * given. The reply is raw, so a non-2xx status must be checked by the caller. Each
     * subscription sends the part again.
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
     * Raw pass-through. Callers check the status themselves, and re-subscribing sends the delete
     * again.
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
     * Raw pass-through with no csrftoken. Status and body are left for the caller to interpret.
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
     * Raw pass-through. Re-subscribing sends the clear request again, and a non-2xx status still
     * arrives as a Response rather than an error.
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
     * fileName, keyPath and idUpload are forwarded after the ids in that order. The reply gets the
     * same error mapping and Gson re-read as the upload call, and a null body emits success with a
     * null attachment.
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
            // Uses the same order as the if/else versions: error body first, then status 500, then
            // Gson conversion. A non-2xx reply never reaches the conversion step.
            when {
                it.errorBody() != null -> Single.error(
                        MockException(it.errorBody()?.source()?.readUtf8() ?: context!!.getString(R.string.error_unknown))
                )
                it.code() == 500 -> Single.error(MockException(context!!.getString(R.string.error_unknown)))
                else -> {
                    val gson = GsonBuilder().serializeNulls().create()
                    val convertedValue: BaseAttachment? =
                            gson.fromJson(gson.toJson(it.body()), type)
                    if (convertedValue != null) Single.just(Response.success(convertedValue))
                    else Single.just(Response.success(null))
                }
            }
        }
    }

    /**
     * Raw pass-through of the note with the csrftoken. Re-subscribing submits again, and the
     * caller must check the status.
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
     * Returns one exam section's answer detail as Section. Error mapping and the Gson re-read are
     * the same as in the other typed calls.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: Section? =
                                value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Section))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the exam check result as Check. Non-2xx replies become MockException errors, and a
     * null body emits Response.success(null).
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: Check? = value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Check))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the checklist inspector reply as BaseResponseList. Error mapping is the same as in
     * the typed calls, and the original 2xx code is replaced by 200.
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
                                gson.fromJson(gson.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as BaseResponseList))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the activity's checklists as BaseCheckList. Non-2xx replies become MockException
     * errors, and a null body emits success with null.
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
                                gson.fromJson(gson.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as BaseCheckList))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the checklist's QR code data as BaseQrCode. Error mapping and null handling are the
     * same as in the other typed calls.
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
                                gson.fromJson(gson.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as BaseQrCode))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns one exam slot as ExamSlot, selected by id within the exam. Non-2xx replies become
     * MockException errors.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: ExamSlot? =
                                value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as ExamSlot))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the exam detail as Exam. Error mapping and the Gson re-read are the same as in the
     * other typed calls.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: Exam? = value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as Exam))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Returns the start reply as ExamStart. The Single is cold, so each subscription sends the
     * start request again.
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
                        val value = GsonBuilder().serializeNulls().create()
                        val convertedValue: ExamStart? =
                                value.fromJson(value.toJson(it.body()), type)
                        if (convertedValue != null)
                            Single.just(Response.success(convertedValue as ExamStart))
                        else Single.just(Response.success(null))
                    }
                }
    }

    /**
     * Raw pass-through. Callers read the status and body themselves, and a non-2xx reply still
     * arrives as a Response.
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
     * Raw pass-through. Re-subscribing sends the finish request again, and callers must check the
     * status themselves.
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
}
