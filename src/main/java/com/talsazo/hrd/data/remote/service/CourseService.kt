package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.BaseResults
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

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Interface function untuk call API - API yang terkait dengan kursus
 * */
interface CourseService {

    /**
     * Menenpilkan detail kursus dengan id : course_id
     *
     *
     * path     :   course/{course_id}/
     * method   :   GET
     * */
    @GET("course/{course_id}/")
    fun callCourseDetail(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Course>>>

    /**
     * Menampilkan daftar kursus di aplikasi
     * - dapat menggunakan parameter query yang ditulis dalam QueryMap untuk
     *      filter kursus dan menampilkan page dari daftar kursus
     *
     * path     :   course/
     * method   :   GET
     * */
    @GET("course/")
    fun callCourseList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Menampilkan item lain yang berkaitan dengan kursus
     *
     * path     :   course/{course_id}/related-content/
     * method   :   GET
     * */
    @GET("course/{course_id}/related-content/")
    fun callCourseRelatedContent(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Any>>>>

    /**
     * Mengirim alasan pembatalan kursus
     *
     * path : course/{course_id}/add-cancel-reason/
     * method : POST
     * */
    @POST("course/{course_id}/add-cancel-reason/")
    fun callCourseCancelContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Body cancelContentRequest: CancelContentRequest,
        @Query("format") format: String = "json"
    ): Single<Response<Void>>

    /**
     * Menampilkan data messenger pada kursus
     *
     * path : course/{course_id}/messenger/
     * method : GET
     * */
    @GET("course/{course_id}/messenger/")
    fun callCourseMessenger(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Messenger>>>

    /**
     * Menampilkan diskusi yang terdapat di dalam kursus
     *
     * path     :   course/{course_id}/discussion/
     * method   :   GET
     * */
    @GET("course/{course_id}/discussion/")
    fun callCourseDiscussion(
        @Path("course_id") courseId: Int,
        @Query("page") page_index: Int,
        @Query("ordering") ordering: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Memberikan reaksi pada komentar di dalam diskusi
     *
     * path : course/{course_id}/discussion/{discussion_id}/reaction/
     * method : POST
     * */
    @POST("course/{course_id}/discussion/{discussion_id}/reaction/")
    fun callCourseDiscussionReaction(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("discussion_id") discussionId: Int
    ): Single<Response<BaseResponse<Reaction>>>

    /**
     * Mengirim komentar baru pada diskusi di dalam kursus
     *
     * path : course/{course_id}/discussion/
     * method : POST
     * */
    @POST("course/{course_id}/discussion/")
    fun callCourseDiscussionPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Body discussionRequest: DiscussionRequest
    ): Single<Response<BaseResponse<Discussion>>>

    /**
     * Mengubah komentar yang sudah ada pada diskusi di dalam kursus
     *
     * path : course/{course_id}/discussion/{discussion_id}/
     * method : PATCH
     * */
    @PATCH("course/{course_id}/discussion/{discussion_id}/")
    fun callCourseDiscussionEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("discussion_id") discussionId: Int,
        @Body body: HashMap<String, String>
    ): Single<Response<BaseResponse<Discussion>>>

    /**
     * Mengapus komentar pada diskusi di dalam kursus
     *
     * path : course/{course_id}/discussion/{discussion_id}/
     * method : DELETE
     * */
    @DELETE("course/{course_id}/discussion/{discussion_id}/")
    fun callCourseDiscussionDeletePost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("discussion_id") discussionId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Mendapatkan reply komentar diskusi pada komentar utama diskusi di dalam kursus
     *
     * path : course/{course_id}/discussion/{discussion_id}/reply/
     * method : GET
     * */
    @GET("course/{course_id}/discussion/{discussion_id}/reply/")
    fun callCourseDiscussionReplyList(
        @Path("course_id") courseId: Int,
        @Path("discussion_id") discussionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Menampilkan e-Certificate pada kursus
     *
     * path : course/{course_id}/certificate/
     * method : GET
     * */
    @GET("course/{course_id}/certificate/")
    fun callCourseEcertificate(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Ecertificate>>>

    /**
     * Menampilkan nilai ulasan pada kursus
     *
     * path : course/{course_id}/review/
     * method : GET
     * */
    @GET("course/{course_id}/review/")
    fun callCourseReviewList(
        @Path("course_id") courseId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Mengirim komentar ulasan pada kursus
     *
     * path : course/{course_id}/review/
     * method : POST
     * */
    @POST("course/{course_id}/review/")
    fun callCourseReviewPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * Slot learning material pada kursus
     *
     * - mengirim stamp progres slot learning material ke backend
     * - parameter stamp dikirim melalui queryMap
     *
     * path : course/{course_id}/slot/{slot_id}/stamp/
     * method : GET
     * */
    @GET("course/{course_id}/slot/{slot_id}/stamp/")
    fun callCourseSlotStamp(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @QueryMap queryMap: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Flashcard API
     * - Untuk mengirim stamp progres materi Flashcard
     *
     * path : course/{course_id}/slot/{slot_id}/stamp/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/stamp/")
    fun callCourseFlashCardStamp(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("action") action: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Survey API
     * - Untuk mendapatkan detail survei pada kursus
     *
     * path : course/{course_id}/slot/{slot_id}/survey/{survey_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callCourseSurveyDetail(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>


    /**
     * Survey API
     * - Untuk mendapatkan daftar survei pada kursus
     *
     * path : course/{course_id}/survey/v2/
     * method : GET
     *
     * */
    @GET("course/{course_id}/survey/v2/")
    fun callCourseSurveyList(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Survey API
     * - Untuk mendapatkan section di dalam survei pada kursus
     *
     * path : course/{course_id}/slot/{slot_id}/survey/{survey_id}/section/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callCourseSurveySection(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Survey API
     * - Untuk mengirim jawaban survei pada kursus
     *
     * path : course/{course_id}/slot/{slot_id}/survey/{survey_id}/submit/
     * method : POST
     *
     * */
    @POST("course/{course_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callCourseSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Survey API
     * - Untuk mengecek status pengerjaan survei
     *
     * path : course/{course_id}/slot/{slot_id}/survey/{survey_id}/status/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callCourseSurveyStatus(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Survey API (section kursus)
     * - Untuk mendapatkan detail survei pada section kursus
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callCourseSectionSurveyDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Survey API (section kursus)
     * - Untuk mendapatkan section di dalam survei pada section kursus
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/section/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callCourseSectionSurveyDetailSection(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Survey API (section kursus)
     * - Untuk mengecek status pengerjaan survei pada section kursus
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/status/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callCourseSectionSurveyDetailStatus(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Survey API (section kursus)
     * - Untuk mengirim jawaban survei pada section kursus
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/submit/
     * method : POST
     *
     * */
    @POST("course/{course_id}/section/{course_section_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callCourseSectionSurveyDetailSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * E-Certificate Course
     * - Untuk mendapatkan sertifikat khusus kursus
     * - Menggunakan endpoint course
     *
     * path : course/{course_id}/certificate/image/{image_name}
     * method : GET
     *
     * */
    @GET("course/{course_id}/certificate/image/{image_name}")
    fun callCourseEcertificateImage(
        @Path("course_id") courseId: Int,
        @Path("image_name") imageName: String,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>


    /**
     * Course Enroll Course
     * - Untuk mendapatkan data informasi enroll
     * - Menggunakan endpoint course
     *
     * path : course/{course_id}/enroll/
     * method : GET
     *
     * */
    @GET("course/{course_id}/enroll/")
    fun callCourseEnroll(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Course Enroll Course
     * - Untuk mendapatkan status enroll TalsazoX dalam course.
     * - Menggunakan endpoint course
     *
     * path : course/{course_id}/enroll/coniclex/status/
     * method : GET
     *
     * */
    @GET("course/{course_id}/enroll/coniclex/status/")
    fun callCourseEnrollTalsazoXStatus(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Dependencies
     * - Untuk mendapatkan material dependency pada kursus
     * - Menggunakan endpoint course
     *
     * path : course/{course_id}/dependency/
     * method : GET
     *
     * */
    @GET("course/{course_id}/dependency/")
    fun callCourseDependency(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>


    /**
     * Slot Detail
     * - Untuk mendapatkan detail slot kursus
     * - Response body dibaca sebagai 'Content'
     *
     * path : course/{course_id}/slot/{slot_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/")
    fun callCourseSlotDetail(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Content>>>

    /**
     * Slot Detail 2
     * - Untuk mendapatkan detail slot kursus
     * - Response body dibaca sebagai 'LearningMaterial'
     *
     * path : course/{course_id}/slot/{slot_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/")
    fun callCourseSlotDetail2(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Slot Detail
     * - Untuk mendapatkan detail slot kursus
     * - Response body dibaca sebagai 'SlotLite'
     *
     * path : course/{course_id}/slot/{slot_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/slot/{slot_id}/")
    fun callCourseSlotDetailIdentify(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SlotLite>>>

    /**
     * Slot Article
     * - Untuk mendapatkan detail info slot artikel kursus
     *
     * path : course/{course_id}/section/{sectionId}/article/{content_id}
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{sectionId}/article/{content_id}")
    fun callCourseSectionArticleDetail(
        @Path("course_id") courseId: Int,
        @Path("sectionId") slotId: Int,
        @Path("content_id") contentId: Int
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Slot Exam Detail
     * - Untuk mendapatkan detail slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callCourseSectionExamDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Slot Exam Passcode
     * - Untuk menguji passcode selama Exam
     *
     * path : course/{course_id}/section/{section_id}/slot/{slot_id}/exam/{exam_id}/start/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callPasscodeCourseSectionSlot(
        @Path("course_id") courseId: Int,
        @Path("section_id") sectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("passcode") passcode: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<PassScoreStatus>>>


    /**
     * Slot Exam Detail Submit
     * - Untuk mengirim jawaban section slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/
     * method : POST
     *
     * */
    @POST("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callCourseSectionExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Slot Exam Detail Section
     * - Untuk mendapatkan beberapa detail pertanyaan slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callCourseSectionExamSectionDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Slot Exam Detail Section Answer ID
     * - Untuk mendapatkan detail jawaban section slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}/")
    fun callCourseSectionExamSectionAnswerDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>


    /**
     * Slot Exam Detail Section
     * - Untuk mengecek detail jumlah pertanyaan slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/check/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callCourseSectionExamCheck(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>

    /**
     * Slot Exam Detail Section Finish
     * - Untuk mengecek detail slot kursus Exam apabila finish / selesai pengerjaan kuis
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/finish/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callCourseSectionExamFinish(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Slot Exam Detail Section
     * - Untuk mengecek status pengerjaan slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/status/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callCourseSectionExamStatus(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Slot Exam Detail Section
     * - Untuk mengecek mulai pengerjaan slot kursus Exam
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callCourseSectionExamStart(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Slot Details Exam
     * - Untuk mendapatkan detail slot kursus
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callCourseSectionExamSlotDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("id") id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    /**
     * Slot Activity Detail
     * - Untuk mendapatkan detail slot kursus Activity
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/")
    fun callCourseSectionActivityDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Activity>>>

    /**
     * Slot Activity Information
     * - Untuk mendapatkan information kursus Activity
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/information/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/information/")
    fun callCourseSectionActivityInformation(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Information>>>


    /**
     * Slot Detail Activity Identify
     * - Untuk mendapatkan detail form identification activity
     *
     * path : course/{course_id}/identification/{identification_progress_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/identification/{identification_progress_id}/")
    fun callCourseIdentifyStatus(
        @Path("course_id") courseId: Int,
        @Path("identification_progress_id") identificationId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<IdentifyStatus>>>

    /**
     * Slot Detail Activity Identify Send Method
     * - Untuk mengirimkan OTP pada checkpoint identification
     *
     * path : course/{course_id}/identification/{identification_progress_id}/checkpoint/{checkpoint_id}/send-otp/
     * method : POST
     *
     * */
    @POST("course/{course_id}/identification/{identification_progress_id}/checkpoint/{checkpoint_id}/send-otp/")
    fun callCourseIdentificationSendOTP(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("identification_progress_id") progressId: Int,
        @Path("checkpoint_id") checkpointId: Int,
        @Body sendMethodRequest: SendMethodRequest
    ): Single<Response<BaseResponse<ButtonOTPStatus>>>

    /**
     * Slot Detail Activity Result Identification
     * - Untuk mendaptkan result activity identification
     *
     * path : course/{course_id}/identification/{identification_progress_id}/result/
     * method : GET
     *
     * */
    @GET("course/{course_id}/identification/{identification_progress_id}/result/")
    fun callIdentificationStatusResult(
        @Path("course_id") courseId: Int,
        @Path("identification_progress_id") identificationId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<IdentifyStatus>>>

    /**
     * Slot Detail Material
     * - Untuk mendapatkan daftar section Material kursus
     *
     * path : course/{course_id}/section/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/")
    fun callCourseSectionList(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Material>>>>

    /**
     * Slot Detail Material
     * - Untuk mendapatkan dependency materi kursus
     *
     * path : course/{course_id}/slot/{slot_id}/dependency-unlock/
     * method : GET
     * */
    @GET("course/{course_id}/slot/{slot_id}/dependency-unlock/")
    suspend fun fetchDependencyUnlock(
        @Path("course_id") courseId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<BaseResults<ArrayList<DependencyUnlockResponse>>>

    /**
     * Slot Detail Section
     * - Untuk mendapatkan daftar slot pada section kursus
     *
     * path : course/v2/{course_id}/section/{section_id}/slot/
     * method : GET
     *
     * */
    @GET("course/v2/{course_id}/section/{section_id}/slot/")
    suspend fun fetchSlotListCourseDetail(
        @Path("course_id") courseId: Int,
        @Path("section_id") sectionId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<BaseResults<ArrayList<Slot>>>

    /**
     * Slot Detail Material
     * - Untuk mendapatkan daftar section kursus
     *
     * path : course/v2/{course_id}/section
     * method : GET
     *
     * */
    @GET("course/v2/{course_id}/section")
    suspend fun fetchSectionCourseDetail(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<ArrayList<Material>>

    /**
     * Course Detail
     * - Untuk mendapatkan detail kursus
     *
     * path : course/v2/{course_id}/
     * method : GET
     *
     * */
    @GET("course/v2/{course_id}/")
    suspend fun fetchCourseDetail(
        @Path("course_id") courseId: Int,
        @Query("format") format: String = "json"
    ): BaseResponse<Course>

    /**
     * Slot Detail Material
     * - Untuk mendaptkan sync progress materi
     *
     * path : course/{course_id}/sync-progress/
     * method : GET
     *
     * */
    @GET("course/{course_id}/sync-progress/")
    fun callCourseSyncProgress(
        @Path("course_id") courseId: Int
    ): Single<Response<BaseResponse<SyncProgress>>>

    /**
     * Slot Course Section Activity Checklist Detail
     * - Untuk mendaptkan detail checklist
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/")
    fun callCourseSectionActivityChecklistDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckList>>>

    /**
     * Slot Course Section Activity Checklist Inspector
     * - Untuk mendaptkan data checklis inspector
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callCourseSectionActivityChecklistInspector(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Slot Course Section Activity Checklist QrCode
     * - Untuk mendaptkan data checklis QrCode
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callCourseSectionActivityChecklistQrCode(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * Slot Course Section Activity Checklist Upload
     * - Untuk membuat data upload checklis dengan nama file
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/
     * method : POST
     *
     * */
    @FormUrlEncoded
    @POST("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/")
    fun callCourseSectionActivityChecklistUpload(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("name") fileName: String,
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Slot Course Section Activity Checklist Upload List
     * - Untuk mendaptkan data checklis upload list
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/mobile/")
    fun callCourseSectionActivityChecklistList(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseCheckList>>>

    /**
     * Slot Course Section Activity Checklist Upload Delete
     * - Untuk menghapus data upload checklis
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/
     * method : DELETE
     *
     * */
    @DELETE("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callCourseSectionActivityChecklistUploadDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Slot Course Section Activity Checklist Upload Clear All
     * - Untuk menghapus semua data upload checklis
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/
     * method : DELETE
     *
     * */
    @DELETE("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callCourseSectionActivityChecklistUploadClearAll(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Slot Course Section Activity Checklist Upload Detail
     * - Untuk mendaptkan data checklis upload download
     *
     * path : course/{course_id}/section/{course_section_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callCourseSectionActivityChecklistDownloadUploadDetail(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<DownloadResponse>>>


    /**
     * Slot Course Section Activity Checklist Upload Save File
     * - Untuk menyimpan file upload checklis
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/
     * method : POST
     *
     * */
    @FormUrlEncoded
    @POST("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/")
    fun callCourseSectionActivityChecklistUploadSaveFile(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("input_filename") name: String,
        @Field("input_file") inputFile: String,
        @Path("idUpload") idUpload: Int,
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Slot Course Section Activity Checklist Detail Upload Resumable
     * - Untuk mengunggah bagian file checklis secara resumeable
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/
     * method : POST
     *
     * */
    @Multipart
    @POST("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callCourseSectionActivityChecklistUploadDetailResumable(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Part file: MultipartBody.Part?,
        @PartMap fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    /**
     * Slot Course Section Activity Checklist Detail Upload Resumable Check
     * - Untuk mendaptkan data checklis detail upload resumeable check
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/
     * method : GET
     *
     * */
    @GET("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callCourseSectionActivityChecklistUploadDetailResumableCheck(
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slot_id: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Slot Course Section Activity Checklist Detail Upload Submit
     * - Untuk mengirim upload checklis beserta note
     *
     * path : course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/
     * method : POST
     *
     * */
    @FormUrlEncoded
    @POST("course/{course_id}/section/{course_section_id}/slot/{slot_id}/activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    fun callCourseSectionActivityChecklistUploadSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("course_id") courseId: Int,
        @Path("course_section_id") courseSectionId: Int,
        @Path("slot_id") slotId: Int,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("note") note: String
    ): Single<Response<ResponseBody>>

}
