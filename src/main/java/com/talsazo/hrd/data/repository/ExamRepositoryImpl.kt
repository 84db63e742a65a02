/*
 * Implements ExamRepository by delegating each call to ExamService. For typed results, it passes
 * the service's Response through mapSingleResponse together with a Gson Type naming the target
 * model. flatMap runs that mapping only after the service Single emits, so a service error skips
 * mapSingleResponse and goes straight to the subscriber. Submit, finish and stamp display return
 * the service Single untouched, with no mapping step.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.ExamService
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * mServices is the only field and is shared by every call; nothing is cached between calls.
 */
class ExamRepositoryImpl(private val mServices: ExamService) : ExamRepository {

    override fun callExamList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {

        // An anonymous TypeToken subclass records the full target type at runtime, which
        // mapSingleResponse receives as a java.lang.reflect.Type.
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callExamList(page_index, filter)
                .flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamDetail(examId: Int): Single<Response<Exam>> {

        val type = object : TypeToken<Exam>() {}.type

        return mServices.callExamDetail(examId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamDependency(examId: Int): Single<Response<ArrayList<Dependency>>> {

        // A plain class literal would lose the element type to erasure. The TypeToken keeps
        // ArrayList<Dependency> intact, so the list items can be typed as Dependency rather than
        // left generic.
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type

        return mServices.callExamDependency(examId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamCheck(examId: Int): Single<Response<Check>> {

        val type = object : TypeToken<Check>() {}.type

        return mServices.callExamCheck(examId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamEnroll(examId: Int): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type

        return mServices.callExamEnroll(examId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamSectionDetail(examId: Int, sectionId: Int): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type

        return mServices.callExamSectionDetail(examId, sectionId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamSectionAnswerDetail(examId: Int, examsSectionId: Int, examAnswerId: Int): Single<Response<Section>> {
        // Uses the same Section type as callExamSectionDetail, so both calls hand callers the same
        // model.
        val type = object : TypeToken<Section>() {}.type

        return mServices.callExamSectionAnswerDetail(examId, examsSectionId, examAnswerId)
                .flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamSlotDetail(examId: Int, slotId: Int): Single<Response<ExamSlot>> {
        val type = object : TypeToken<ExamSlot>() {}.type

        return mServices.callExamSlotDetail(examId, slotId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamStart(examId: Int): Single<Response<ExamStart>> {
        val type = object : TypeToken<ExamStart>() {}.type

        return mServices.callExamStart(examId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callExamSubmit(csrftoken: String, examId: Int, sectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>> {

        // Forwards to the service's section submit method with the arguments in the same order;
        // csrftoken is passed through unchanged.
        return mServices.callExamSectionSubmit(csrftoken, examId, sectionId, examSubmit)
    }

    override fun callExamFinish(examId: Int): Single<Response<ResponseBody>> {

        // No TypeToken or mapSingleResponse here, so the raw ResponseBody reaches the caller as
        // the service returned it.
        return mServices.callExamFinish(examId)
    }

    override fun callStampDisplay(progressExamGroupId: Int): Single<Response<ResponseBody>> {
        // Passes progressExamGroupId straight through and returns the unmapped body.
        return mServices.callStampDisplay(progressExamGroupId)
    }

    override fun callPassScoreStatus(examId: Int, progressId: Int): Single<Response<PassScoreStatus>> {
        val type = object : TypeToken<PassScoreStatus>() {}.type

        return mServices.callPassScoreStatus(examId, progressId)
                .flatMap { mapSingleResponse(it, type) }
    }


    override fun callPasscode(examId: Int, passcode: String): Single<Response<PassScoreStatus>> {
        // Builds the same PassScoreStatus type as callPassScoreStatus, so both calls are mapped to
        // that one model.
        val type = object : TypeToken<PassScoreStatus>() {}.type

        return mServices.callPasscode(examId, passcode)
                .flatMap { mapSingleResponse(it, type) }
    }


}
