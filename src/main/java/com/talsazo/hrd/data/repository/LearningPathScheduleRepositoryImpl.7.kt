package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponse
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
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

/**
 * Repository over the LearningPathSchedule service. Methods marked PUBLIC MAPPING parse the
 * response body into a model and turn server-reported errors into Single errors. The other methods
 * return the service's raw Response<ResponseBody> untouched. Every argument is passed to the
 * service by name and unchanged, except where a parameter is renamed.
 */
class LearningPathScheduleRepositoryImpl(private val mServices: LearningPathSchedule): LearningPathScheduleRepository {

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int):
            Single<Response<ArrayList<Material>>> {

        // The anonymous TypeToken subclass keeps the full generic type at runtime, whereas a plain
        // class reference would lose the Material element type to erasure. The same Type is used
        // both for the error check and for parsing the success body, so the two must change
        // together.
        val type = object : TypeToken<BaseResponse<ArrayList<Material>>>() {}.type
        // Every mapped call in this class follows the same shape. A non-null result from
        // Utils.verifyErrors ends the Single with that error; otherwise the body text is parsed
        // into the expected model. Transport failures from the service Single never reach this
        // lambda, because flatMap runs only on an emitted value.
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<ArrayList<Material>>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                // If the body is null, the safe calls yield null and Response.success still wraps
                // it. Subscribers then get a successful Response whose body() is null rather than
                // an error. Response.success also builds a new 200 OK response, so callers cannot
                // see the server's original status code or headers. string() reads the whole body
                // into memory and closes it, so the body cannot be read a second time.
                Single.just(Response.success(response.body()?.string()?.toBaseResponse<ArrayList<Material>>(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        // The service Single and the mapper are only composed here. flatMap places the mapper
        // after the network result, so parsing happens in the subscriber's chain.
        return mServices.callLearningPathScheduleSectionCourseSectionList(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<Activity>> {
        // Same mapping as the section list, with Activity as the payload.
        val type = object : TypeToken<BaseResponse<Activity>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<Activity>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponse<Activity>(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME,type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityInformation(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            activityId: Int
    ): Single<Response<Information>> {
        // Same mapping as the section list, with Information as the payload.
        val type = object : TypeToken<BaseResponse<Information>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<Information>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponse<Information>(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME,type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityInformation(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                activityId = activityId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<BaseResponseList>> {
        // This token describes the whole BaseResponseList payload rather than a BaseResponse
        // wrapper around a model. The same type appears as the body of the returned Response.
        val type = object : TypeToken<BaseResponseList>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<BaseResponseList>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME,type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                activityId = activityId,
                checklistId = checklistId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<BaseCheckList>> {
        // As in the inspector call, BaseCheckList is used directly as the payload type and is not
        // wrapped in BaseResponse.
        val type = object : TypeToken<BaseCheckList>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<BaseCheckList>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME,type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistList(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<BaseQrCode>> {
        // BaseQrCode is the payload type itself, not wrapped in BaseResponse.
        val type = object : TypeToken<BaseQrCode>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<BaseQrCode>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId)
                .flatMap(mapper)
    }

    /**
     * Nothing is mapped here. The caller receives the raw Response, must check isSuccessful
     * itself, and owns the body, which it has to read or close. A csrftoken is sent only on the
     * calls that change data: clear-all, delete, submit, upload and resumable upload.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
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
        // uploadId is passed alongside checklistId, so both must refer to the same checklist entry
        // the caller is working with.
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId
        )
    }

    /**
     * The body is not read here, so the caller can consume the download as a stream instead of a
     * string in memory. The caller owns the body and must close it. No csrftoken is sent on this
     * read.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            note: String): Single<Response<ResponseBody>> {
        // The note is forwarded as given; an empty or blank note is not rejected here.
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                note = note)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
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
        // BaseAttachment is the payload type itself, not wrapped in BaseResponse. Unlike the other
        // upload calls, this one is mapped, so server-reported errors arrive as Single errors
        // rather than as a raw Response.
        val type = object : TypeToken<BaseAttachment>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<BaseAttachment>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                fileName = fileName
        ).flatMap(mapper)
    }

    /**
     * The single multipart part and the map of named RequestBody parts are forwarded unchanged.
     * Nothing here checks their size or content, and no retry is applied, so resuming after a
     * failure is up to the caller.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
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
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId,
                body = body,
                fileUpload = fileUpload
        )
    }

    /**
     * This call returns the raw Response unparsed and sends no csrftoken. Interpreting the body is
     * left to the caller.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId
        )
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<Exam>> {
        // The token wraps Exam in BaseResponse; the same Type drives both the error check and the
        // parse.
        val type = object : TypeToken<BaseResponse<Exam>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<Exam>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamStart(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int): Single<Response<ExamStart>> {
        // Same mapping pattern, with ExamStart wrapped in BaseResponse.
        val type = object : TypeToken<BaseResponse<ExamStart>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<ExamStart>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamStart(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        )
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int,
            examSectionId: Int,
            examAnswerId: Int
    ): Single<Response<Section>> {
        // Same mapping pattern, with Section wrapped in BaseResponse.
        val type = object : TypeToken<BaseResponse<Section>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<Section>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId,
                examSectionId = examSectionId,
                examAnswerId = examAnswerId
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamSlotDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int,
            id: Int
    ):
            Single<Response<ExamSlot>> {
        val type = object : TypeToken<BaseResponse<ExamSlot>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<ExamSlot>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponse<ExamSlot>(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        // The id parameter is sent to the service as subExamSlotId. slotId is a separate value
        // passed alongside it, so the two must not be swapped.
        return mServices.callLearningPathScheduleSectionCourseSectionExamSlotDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId,
                subExamSlotId = id
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamCheck(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<Check>> {
        // Same mapping pattern, with Check wrapped in BaseResponse.
        val type = object : TypeToken<BaseResponse<Check>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<Check>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponse<Check>(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME,type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamCheck(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId)
                .flatMap(mapper)
    }

    /**
     * The raw Response is returned without the verifyErrors check, so server-reported errors
     * surface only through the Response itself. No csrftoken is passed here.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ):
            Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionExamStatus(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        )
    }

    /**
     * Same pass-through as the status call: no error mapping and no csrftoken.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamFinish(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ):
            Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionExamFinish(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        )
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionSurveyDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ):
            Single<Response<Survey>> {
        // Same mapping pattern, with Survey wrapped in BaseResponse.
        val type = object : TypeToken<BaseResponse<Survey>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<Survey>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionSurveyDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                surveyId = surveyId
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionSurveySection(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ):
            Single<Response<List<SurveySection>>> {
        // The token uses List rather than ArrayList, matching the declared return type of this
        // method.
        val type = object : TypeToken<BaseResponse<List<SurveySection>>>() {}.type
        val mapper: (Response<ResponseBody>) -> SingleSource<Response<List<SurveySection>>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(response.body()?.string()?.toBaseResponseList(BaseConstants.BASE_NEWS_SUCCESS_FIELD_NAME, type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionSurveySection(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                surveyId = surveyId
        ).flatMap(mapper)
    }

    /**
     * Pass-through like the exam status call; the caller reads and closes the body.
     */
    override fun callLearningPathScheduleSectionCourseSectionSurveyStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ):
            Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionSurveyStatus(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                surveyId = surveyId
        )
    }
}
