/*
 * Declares the calls a survey form screen must offer its presenter: screen setup (toolbar, bottom
 * bar, button state, colours), paging, the submit outcome, and result callbacks for the many
 * places a survey can belong to. The result callbacks come in three shapes. The success* calls
 * take a parsed org.json JSONObject, most of them with the ids of the place. The renderCall* calls
 * take a Gson JsonArray of sections or a bare Int status. The response* calls take the whole
 * Retrofit Response with the ids, which leaves reading the status code and the body to the
 * implementer.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.google.gson.JsonArray
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

interface SurveyFormView : BaseMvpView {
    fun setToolBar()
    fun setBottomLayout()
    /**
     * Takes the Button itself rather than a flag, so one pair of calls serves any button on the
     * screen.
     */
    fun setEnableButton(btn: Button)
    fun setDisableButton(btn: Button)
    fun setDict()
    /**
     * Takes the already parsed SurveySection list; the callbacks further down take raw JSON or
     * responses instead.
     */
    fun setSurveyForm(mSurveySection: List<SurveySection>)
    fun setSurveySubmitFailed(mMessage: String)
    fun showDialogSuccess()
    fun showNextPage()
    fun showPreviousPage()
    /**
     * Receives the whole DataManager rather than a colour value, so the view reads whatever it
     * needs from it.
     */
    fun setViewColor(mDataManager: DataManager)

    /* The answers of each place's survey requests, as its presenter hands them on. */
    fun showError(message: String? = null)
    fun dismissLoading()
    fun expiredSession()
    fun expiredSignature()
    /**
     * Carries the status code next to the message, so the view can react to the code and not only
     * show text.
     */
    fun fail(message: String, status: Int)
    fun showMessageDialog(message: String)

    /**
     * Unlike the submit and status callbacks below, the section results carry only the JSON and no
     * ids.
     */
    fun successSurveySection(json: JSONObject)
    fun successSurveySubmit(surveyId: Int, json: JSONObject)
    /**
     * The onboard, slot and survey ids come alongside the parsed body, so the view gets them back
     * with the result.
     */
    fun successOnboardSurveySubmit(onboardId: Int, slotId: Int, surveyId: Int, json: JSONObject)
    fun successOnboardSurveyStatus(onboardId: Int, slotId: Int, surveyId: Int, json: JSONObject)
    fun successPublicRequestSurveySubmit(json: JSONObject)
    fun successLearningPathSurveySubmit(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int, json: JSONObject)
    fun successOnboardSectionCourseSurveySection(json: JSONObject)
    fun successOnboardSectionCourseSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, json: JSONObject)
    fun successOnboardSectionCourseSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, json: JSONObject)
    fun successOnboardSectionCourseSectionSurveySection(json: JSONObject)
    fun successOnboardSectionCourseSectionSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, json: JSONObject)
    fun successOnboardSectionCourseSectionSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, json: JSONObject)

    /**
     * These take Gson types (JsonArray and plain Int status), not the org.json JSONObject used by
     * the success* calls.
     */
    fun renderCallCourseSurveySection(sections: JsonArray)
    fun renderCallCourseSurveySubmit()
    fun renderCallCourseSurveyStatus(status: Int)
    fun renderCallCourseSectionSurveySection(sections: JsonArray)
    /**
     * Course sections have section and status callbacks here but no submit callback.
     */
    fun renderCallCourseSectionSurveyStatus(status: Int)
    fun renderCallClassesSurveySection(sections: JsonArray)
    fun renderCallClassesSurveySubmit()
    fun renderCallClassesSurveyStatus(status: Int)
    fun renderCallExternalTrainingSurveySection(sections: JsonArray)
    fun renderCallExternalTrainingSurveySubmit()
    fun renderCallExternalTrainingStatus(status: Int)
    fun renderCallLearningPathCourseSectionSurveySection(sections: JsonArray)
    fun renderCallLearningPathCourseSectionSurveyStatus(status: Int)

    /**
     * Section fetches arrive as an already typed List<SurveySection> response; submit and status
     * calls arrive as a raw ResponseBody.
     */
    fun responseLearningPathSurveySection(response: Response<List<SurveySection>>)
    fun responseLearningPathSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int)
    fun responseLearningPathSectionSurveySection(response: Response<List<SurveySection>>)
    fun responseLearningPathSectionSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int)
    fun responseLearningPathSectionSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int)
    fun responseLearningPathCourseSurveySection(response: Response<List<SurveySection>>)
    fun responseLearningPathCourseSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int)
    fun responseLearningPathCourseSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int)
    /**
     * The learning path course section path has only a submit callback in this group.
     */
    fun responseLearningPathCourseSectionSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int)
    fun responseLearningPathSectionClassesSurveySection(response: Response<List<SurveySection>>)
    fun responseLearningPathSectionClassesSurveySubmit(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, classesId: Int, slotId: Int, surveyId: Int)
    fun responseLearningPathSectionClassesSurveyStatus(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, classesId: Int, slotId: Int, surveyId: Int)
    /**
     * The schedule section classes path has only a section callback.
     */
    fun responseLearningPathScheduleSectionClassesSurveySection(response: Response<List<SurveySection>>)
}
