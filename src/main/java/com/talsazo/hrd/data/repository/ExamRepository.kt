/*
 * Declares the exam calls the data layer offers. Each wraps a Retrofit Response in an RxJava
 * Single, so callers get the HTTP status and the body together. Most calls return a typed model.
 * Submit, finish and stamp display return a raw ResponseBody that callers must read themselves.
 * Every call is keyed by examId, and section, slot, answer and progress calls also need their own
 * ids.
 */
package com.talsazo.hrd.data.repository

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

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Path

interface ExamRepository {

    /**
     * page_index selects the page, and filter is handed on as a map of query values with untyped
     * entries.
     */
    fun callExamList(page_index: Int,filter: HashMap<String,Any>): Single<Response<BaseResponseList>>

    fun callExamDetail(examId: Int): Single<Response<Exam>>

    fun callExamDependency(examId: Int): Single<Response<ArrayList<Dependency>>>

    fun callExamCheck(examId: Int): Single<Response<Check>>

    fun callExamEnroll(examId: Int): Single<Response<Transaction>>

    fun callExamStart(examId: Int): Single<Response<ExamStart>>

    fun callExamSectionDetail(examId: Int, sectionId: Int): Single<Response<Section>>

    fun callExamSlotDetail(examId: Int, slotId: Int): Single<Response<ExamSlot>>

    /**
     * Returns the same Section model as callExamSectionDetail, addressed by an answer id as well
     * as the section id.
     */
    fun callExamSectionAnswerDetail(examId: Int, examsSectionId: Int, examAnswerId: Int): Single<Response<Section>>

    /**
     * csrftoken is the first argument, separate from the request body, and the result is an
     * untyped body.
     */
    fun callExamSubmit(csrftoken: String, examId: Int, sectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>>

    fun callExamFinish(examId: Int): Single<Response<ResponseBody>>

    fun callStampDisplay(@Path("progress_exam_group_id") progressExamGroupId: Int): Single<Response<ResponseBody>>

    fun callPassScoreStatus(examId: Int,progressId: Int): Single<Response<PassScoreStatus>>

    /**
     * Answers with the same PassScoreStatus model as callPassScoreStatus, keyed by a passcode
     * string instead of a progress id.
     */
    fun callPasscode(examId: Int,passcode: String): Single<Response<PassScoreStatus>>

}
