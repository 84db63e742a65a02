/*
 * Declares what the exam-taking screen must offer its presenter. It covers setup calls for the
 * toolbar, dictionary text, section, timer and bottom sheets, and show and hide pairs for buttons,
 * hint, material and progress dialogs. It also has one callback per request outcome. The callbacks
 * come in families that report results in two shapes: the plain exam and most learning path course
 * calls pass a parsed body, or an HTTP code with the error body. The learning path and onboard
 * course calls, and learning path course submit, pass the whole Retrofit Response or the
 * Throwable, without splitting outcomes by status.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Countdown
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.exam.Slot
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

interface TestingView : BaseMvpView {

    fun setToolBar()
    fun setDict()

    fun setSection(mSection: Section?)
    fun setTimeLeft()

    fun setBottomNavigate()
    fun setBottomQuestionCount()
    fun setBottomSectionList()
    /**
     * mExamSlot is nullable here but not in setAttachmentMaterial, so a null slot must be handled
     * before calling the latter.
     */
    fun setBottomMaterial(mExamSlot: ExamSlot?, materialType: String)
    fun setAttachmentMaterial(mExamSlot: ExamSlot, materialType: String)
    fun setBottomHint()
    fun setBottomHintVisible()

    fun setQuestionPage()
    fun setSectionName()
    fun setSectionSkip(type: Int, nextSectionId: Int, sectionSkip: HashMap<String, ArrayList<String>>)

    fun hideBottomHint()
    fun hideDialogProgress()
    fun hideLayoutButtonBack()
    fun hideLayoutButtonNext()
    fun hideButtonSubmit()
    fun hideButtonSkipNext()
    fun hideButtonSkipBack()

    fun setDialog()
    fun setProgressDialog()

    fun showBottomHint()
    fun showBottomSectionList()
    fun showBottomMaterial()
    fun showDialogProgress()
    fun showDialogSuccess()
    fun showLayoutButtonBack()
    fun showLayoutButtonNext()
    fun showButtonSubmit()
    fun showButtonSkipNext()
    fun showButtonSkipBack()

    fun setViewColor(mDataManager: DataManager)

    fun setCallSubmit(nextSectionId: Int, type: Int = 0)

    /* The answers of each exam family's requests, as its presenter hands them on. */
    fun dismissDialogProgress()
    fun setAnswerDetail(mSection: Section)
    fun setDismiss(type: Int)

    /**
     * Plain exam family: successes carry a Section that may be null, and failures carry an HTTP
     * code and an error body that may be null.
     */
    fun onCallExamSectionDetailSuccess(mSection: Section?)
    fun onCallExamSectionDetailFailed(code: Int, errorBody: ResponseBody?)
    fun onCallExamSectionAnswerDetailSuccess(mSection: Section?)
    fun onCallExamSectionAnswerDetailFailed(code: Int, errorBody: ResponseBody?)
    fun onCallExamSlotDetailSuccess(materialType: String, mExamSlot: ExamSlot?)
    fun onCallExamSubmitSuccess(nextSectionId: Int)
    fun onCallExamAnswerSuccess()
    fun onCallExamSubmitMsg(message: String)
    fun onCallExamSubmitFailed(code: Int, errorBody: ResponseBody?)
    fun onCallExamAnswerFailed(code: Int, errorBody: ResponseBody?)
    /**
     * Answer and submit checks each split into four outcomes: passed with the next section id, a
     * required answer missing, not completed, or failed.
     */
    fun onCallExamCheckAnswerSuccess(nextSectionId: Int)
    fun onCallExamCheckSubmitSuccess(nextSectionId: Int)
    fun onCallExamCheckAnswerRequiredAnswer()
    fun onCallExamCheckSubmitRequiredAnswer()
    fun onCallExamCheckAnswerNoCompleted()
    fun onCallExamCheckSubmitNoCompleted()
    fun onCallExamCheckAnswerFailed(code: Int, errorBody: ResponseBody?)
    fun onCallExamCheckSubmitFailed(code: Int, errorBody: ResponseBody?)
    /**
     * Finish has the same four-way split, but its success carries no section or id.
     */
    fun onCallExamFinishSuccess()
    fun onCallExamFinishRequiredAnswer()
    fun onCallExamFinishNoCompleted()
    fun onCallExamFinishFailed(code: Int, errorBody: ResponseBody?)

    /**
     * Only a success callback exists for the course section slot detail; a failure has no matching
     * method here.
     */
    fun onCallCourseSectionExamSlotDetailSuccess(materialType: String, mExamSlot: ExamSlot?)

    /**
     * Learning path family: every request gets a success method taking the Retrofit Response and
     * an error method taking the Throwable.
     */
    fun onCallLearningPathExamStartSuccess(response: Response<ResponseBody>)
    fun onCallLearningPathExamStartError(error: Throwable)
    fun onCallLearningPathExamSectionDetailSuccess(response: Response<Section>)
    fun onCallLearningPathExamSectionDetailError(error: Throwable)
    fun onCallLearningPathExamSectionAnswerDetailSuccess(response: Response<Section>)
    fun onCallLearningPathExamSectionAnswerDetailError(error: Throwable)
    /**
     * materialType is nullable here, unlike the other slot detail callbacks.
     */
    fun onCallLearningPathExamSlotDetailSuccess(materialType: String?, response: Response<ExamSlot>)
    fun onCallLearningPathExamSlotDetailError(error: Throwable)
    /**
     * Alongside the Response, submit also receives the learning path, section, slot and exam ids,
     * plus nextSectionId and type.
     */
    fun onCallLearningPathExamSubmitSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int)
    fun onCallLearningPathExamSubmitError(error: Throwable)
    /**
     * Check results come as one Check response with type and nextSectionId, rather than the split
     * outcomes of the plain family.
     */
    fun onCallLearningPathExamCheckSuccess(response: Response<Check>, type: Int, nextSectionId: Int)
    fun onCallLearningPathExamCheckError(error: Throwable)
    fun onCallLearningPathExamFinishSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int)
    fun onCallLearningPathExamFinishError(error: Throwable)
    fun onCallLearningPathExamStatusSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int)
    fun onCallLearningPathExamStatusError(error: Throwable)

    /**
     * Learning path course family mostly uses the body and error code shape, with the same check
     * and finish outcomes as the plain family.
     */
    fun onCallLearningPathCourseExamStartSuccess(body: ResponseBody?)
    fun onCallLearningPathCourseExamStartFailed(code: Int, errorBody: ResponseBody?)
    fun onCallLearningPathCourseExamSectionDetailSuccess(mSection: Section?)
    fun onCallLearningPathCourseExamSectionDetailFailed(code: Int, errorBody: ResponseBody?)
    fun onCallLearningPathCourseExamSectionAnswerDetailSuccess(mSection: Section?)
    fun onCallLearningPathCourseExamSectionAnswerDetailFailed(code: Int, errorBody: ResponseBody?)
    fun onCallLearningPathCourseExamSlotDetailSuccess(materialType: String, mExamSlot: ExamSlot?)
    /**
     * Submit alone in this family takes the Response and Throwable shape, and it also receives
     * course and course section ids.
     */
    fun onCallLearningPathCourseExamSubmitSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int)
    fun onCallLearningPathCourseExamSubmitError(error: Throwable)
    fun onCallLearningPathCourseExamCheckAnswerSuccess(nextSectionId: Int)
    fun onCallLearningPathCourseExamCheckSubmitSuccess(nextSectionId: Int)
    fun onCallLearningPathCourseExamCheckAnswerRequiredAnswer()
    fun onCallLearningPathCourseExamCheckSubmitRequiredAnswer()
    fun onCallLearningPathCourseExamCheckAnswerNoCompleted()
    fun onCallLearningPathCourseExamCheckSubmitNoCompleted()
    fun onCallLearningPathCourseExamCheckAnswerFailed(code: Int, errorBody: ResponseBody?)
    fun onCallLearningPathCourseExamCheckSubmitFailed(code: Int, errorBody: ResponseBody?)
    /**
     * Unlike plain finish, this success carries a Section that may be null.
     */
    fun onCallLearningPathCourseExamFinishSuccess(mSection: Section?)
    fun onCallLearningPathCourseExamFinishRequiredAnswer()
    fun onCallLearningPathCourseExamFinishNoCompleted()
    fun onCallLearningPathCourseExamFinishFailed(code: Int, errorBody: ResponseBody?)
    fun onCallLearningPathCourseExamStatusSuccess(body: ResponseBody?)
    fun onCallLearningPathCourseExamStatusFailed(code: Int, errorBody: ResponseBody?)

    /**
     * Onboard course family has only check and finish, both in the Response and Throwable shape;
     * finish also receives the onboard, course, slot and exam ids.
     */
    fun onCallOnboardCourseExamCheckSuccess(response: Response<Check>, type: Int, nextSectionId: Int)
    fun onCallOnboardCourseExamCheckError(error: Throwable)
    fun onCallOnboardCourseExamFinishSuccess(response: Response<ResponseBody>, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int)
    fun onCallOnboardCourseExamFinishError(error: Throwable)

    fun errorBadRequest()
    fun errorForbidden()
    fun errorNotFound()
    fun errorServer()
    fun setConnection()
    fun setLoading()
    fun setCountdown(mCountdown: Countdown?, isStart: Boolean)
    fun setSectionSlot(mSlot: Slot?)
    fun setSlot(mSlot: Slot?)
    fun setSlotSectionList()
    fun setLottieSuccess()
    fun setLottieFailed()
    fun setLayoutButtonBack()
    fun setLayoutButtonNext()
    fun setAnswerPage()
    fun setNextSection(nextSectionId: Int)

}
