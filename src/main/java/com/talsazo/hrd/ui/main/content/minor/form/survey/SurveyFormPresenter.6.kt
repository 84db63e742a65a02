package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

// Loads and submits survey data for classes, courses, external trainings and learning paths.
@ConfigPersistent
class SurveyFormPresenter @Inject constructor(private val mDataManager: DataManager) : BaseContract<SurveyFormView>() {

    /**
     * Parameters arrive as classesId, surveyId, slotId but are passed on as classesId, slotId,
     * surveyId. Keep this mapping if either signature changes.
     */
    fun callClassesSurveySection(classesId: Int, surveyId: Int, slotId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callClassesSlotSurveySection(classesId, slotId, surveyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Success needs both isSuccessful and a code of exactly 200. Any other 2xx
                // response, such as 201 or 204, is shown as an error.
                if(it.isSuccessful && it.code() == 200){
                    // "survey_section" must be a JSON array. If it is not, asJsonArray throws
                    // inside the success lambda, and RxJava passes that to the error handler
                    // below.
                    getMvpView()!!.renderCallClassesSurveySection(it.body()!!.asJsonObject["survey_section"].asJsonArray)
                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()

            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Here too surveyId comes before slotId in the parameters, but slotId comes first in both data
     * manager calls.
     */
    fun callClassesSurveyStatus(classesId: Int, surveyId: Int, slotId: Int,
                                isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){

        checkViewAttached()

        // The learning path schedule endpoint is used only when isFromSchedule is true and both
        // learningPathId and learningPathSectionId are non-zero. If either id is 0, the request
        // goes to the plain class slot endpoint even when isFromSchedule is true.
        addDisposable(
            (
            (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                mDataManager.callLearningPathScheduleSectionClassesSlotSurveyStatus(
                    learningPathId, learningPathSectionId, classesId, slotId, surveyId
                )
            } else {
                mDataManager.callClassesSlotSurveyStatus(classesId, slotId, surveyId)
            })
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if(it.isSuccessful && it.code() == 200){
                    getMvpView()?.renderCallClassesSurveyStatus(
                        it.body()!!.asJsonObject["status"].asInt
                    )
                } else {
                    getMvpView()!!.showError()
                }

            },{
                it.printStackTrace()
                getMvpView()!!.showError()
            })
        )
    }

    fun callClassesSurveySubmit(classesId: Int, surveyId: Int, slotId: Int,
                                surveyAnswer: HashMap<String, Any>, isFromSchedule: Boolean,
                                learningPathId: Int, learningPathSectionId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        // Submits use the same routing rule as the status lookup. A schedule submit with a zero
        // learning path id or section id is posted to the class slot endpoint.
        addDisposable(
            (
                (
                    if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0){
                        // getCSRFToken() is read on the calling thread while the request is built,
                        // before subscribeOn moves the work to the io scheduler.
                        mDataManager.callLearningPathScheduleSectionClassesSlotSurveySubmit(
                            mDataManager.getCSRFToken(), learningPathId, learningPathSectionId,
                            classesId, slotId, surveyId, surveyAnswer
                        )
                    } else {
                        mDataManager.callClassesSlotSurveySubmit(
                            mDataManager.getCSRFToken(), classesId, slotId, surveyId, surveyAnswer
                        )
                    }
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){
                    // The response body is raw, so it is read once and parsed as JSON
                    val body = JsonParser().parse(it.body()!!.string()).asJsonObject

                    // A 200 response can still reject the answers. Any message other than
                    // "success" is shown to the user word for word in a dialog. If "message" is
                    // missing, get returns null and reading it throws, and the error handler then
                    // shows the generic error.
                    if(body["message"].asString == "success"){
                        getMvpView()!!.renderCallClassesSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(body["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                // hideLoading runs after both branches, so the indicator shown at the start is
                // cleared on every response.
                getMvpView()!!.hideLoading()
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    fun callClassesSessionSurveySubmit(classesId: Int, sessionId: Int, surveyId: Int,
                                       surveyAnswer: HashMap<String, Any>){
        // The loading indicator is shown only when a view is present, and this happens before
        // checkViewAttached runs.
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callClassesSessionSurveySubmit(
                mDataManager.getCSRFToken(), classesId, sessionId, surveyId, surveyAnswer
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){

                    if(it.body()!!.asJsonObject["message"].asString == "success"){
                        // Session submits report success through the same callback as class slot
                        // submits, so the view handles both the same way.
                        getMvpView()!!.renderCallClassesSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    fun callCourseSurveySection(courseId: Int, slotId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSurveySection(courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){
                        getMvpView()!!.renderCallCourseSurveySection(
                            it.body()!!.asJsonObject["survey_section"].asJsonArray
                        )
                    } else {
                        getMvpView()!!.showError()
                    }
                    getMvpView()!!.hideLoading()
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                    getMvpView()!!.hideLoading()
                })
        )
    }

    /**
     * Status lookups neither show nor hide the loading indicator. Only the section and submit
     * calls do that.
     */
    fun callCourseSurveyStatus(courseId: Int, slotId: Int, surveyId: Int){
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSurveyStatus(courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){
                        getMvpView()!!.renderCallCourseSurveyStatus(it.body()!!.asJsonObject["status"].asInt)
                    } else {
                        getMvpView()!!.showError()
                    }
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                })
        )
    }

    fun callCourseSurveySubmit(courseId: Int, slotId: Int, surveyId: Int,
                               surveyAnswer: HashMap<String, Any>){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSurveySubmit(
                mDataManager.getCSRFToken(), courseId, slotId, surveyId, surveyAnswer
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){

                    if(it.body()!!.asJsonObject["message"].asString == "success"){
                        getMvpView()!!.renderCallCourseSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    fun callCourseSectionSurveySection(courseId: Int, courseSectionId: Int,
                                       slotId: Int, surveyId: Int){

        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSectionSurveyDetailSection(
                courseId, courseSectionId, slotId, surveyId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){

                        getMvpView()!!.renderCallCourseSectionSurveySection(
                            it.body()!!.asJsonObject["survey_section"].asJsonArray
                        )

                    } else {
                        getMvpView()!!.showError()
                    }
                    getMvpView()!!.hideLoading()
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                    getMvpView()!!.hideLoading()
                })
        )
    }

    /**
     * This method takes surveyId before slotId, while the data manager call takes slotId first.
     */
    fun callCourseSectionSurveyStatus(courseId: Int, courseSectionId: Int,
                                      surveyId: Int, slotId: Int){
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSectionSurveyDetailStatus(
                courseId, courseSectionId, slotId, surveyId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){

                        getMvpView()!!.renderCallCourseSectionSurveyStatus(
                            it.body()!!.asJsonObject["status"].asInt
                        )

                    } else {
                        getMvpView()!!.showError()
                    }
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                })
        )
    }

    fun callCourseSectionSurveySubmit(courseId: Int, courseSectionId: Int, slotId: Int,
                                      surveyId: Int, surveyAnswer: HashMap<String, Any>){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSectionSurveyDetailSubmit(
                mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, surveyId, surveyAnswer
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    if(it.isSuccessful && it.code() == 200){
                        if(it.body()!!.asJsonObject["message"].asString == "success"){
                            // Course section submits report success through the course submit
                            // callback, so the view cannot tell them apart from plain course
                            // submits.
                            getMvpView()!!.renderCallCourseSurveySubmit()
                        } else {
                            getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                        }

                    } else {
                        getMvpView()!!.showError()
                    }
                    getMvpView()!!.hideLoading()

                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                    getMvpView()!!.hideLoading()
                })
        )
    }

    fun callExternalTrainingStatus(contentId: Int, externalTrainingId: Int, surveyId: Int){

        checkViewAttached()

        addDisposable(
            mDataManager.callExternalTrainingSurveyStatus(contentId, externalTrainingId, surveyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){
                    getMvpView()!!.renderCallExternalTrainingStatus(
                        it.body()!!.asJsonObject["status"].asInt
                    )
                } else {
                    getMvpView()!!.showError()
                }
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
            })
        )
    }

    fun callExternalTrainingSurveySection(contentId: Int, externalTrainingId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callExternalTrainingSurveySectionList(
                contentId, externalTrainingId, surveyId
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if(it.isSuccessful && it.code() == 200){
                    getMvpView()!!.renderCallExternalTrainingSurveySection(
                        it.body()!!.asJsonObject["survey_section"].asJsonArray
                    )
                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()

            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    fun callExternalTrainingSurveySubmit(answer: HashMap<String, Any>, contentId: Int,
                                         externalTrainingId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        // This call's argument order differs from the other submits: answer comes first and the
        // CSRF token third.
        addDisposable(
            mDataManager.callExternalTrainingSurveySubmit(
                answer, contentId, mDataManager.getCSRFToken(), externalTrainingId, surveyId
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if(it.isSuccessful && it.code() == 200){
                    if(it.body()!!.asJsonObject["message"].asString == "success"){
                        getMvpView()!!.renderCallExternalTrainingSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()

            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    fun callLearningPathCourseSectionSurveySection(learningPathId: Int, learningPathSectionId: Int,
                                                   learningPathType: Int, courseId: Int,
                                                   courseSectionId: Int, slotId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        // A learningPathType of 0 selects the learning path section endpoint. Any other value, not
        // only 1, selects the schedule section endpoint.
        addDisposable(
            (
                if(learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionSurveySection(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId
                    )
                } else {
                    mDataManager.callLearningPathScheduleSectionCourseSectionSurveySection(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId
                    )
                }
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Here success depends on the "code" field inside the body, not on the HTTP
                // status. A null body or a missing "code" field makes the comparison null == 200,
                // which is false, so the view gets showError. The survey array sits under "data",
                // not at the top level.
                if(it.body()?.asJsonObject?.get("code")?.asInt == 200){
                    getMvpView()?.renderCallLearningPathCourseSectionSurveySection(
                        it.body()!!.asJsonObject["data"].asJsonObject["survey_section"].asJsonArray
                    )
                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                getMvpView()!!.hideLoading()
            })
        )
    }

    fun callLearningPathCourseSectionSurveyStatus(learningPathId: Int, learningPathSectionId: Int,
                                                  learningPathType: Int, courseId: Int,
                                                  courseSectionId: Int, slotId: Int, surveyId: Int){
        checkViewAttached()

        // This uses the same type rule as the section call: 0 means learning path section, and
        // anything else means schedule section.
        addDisposable(
            (
                if(learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionSurveyStatus(
                        learningPathId, learningPathSectionId, courseId,
                        courseSectionId, slotId, surveyId
                    )
                } else {
                    mDataManager.callLearningPathScheduleSectionCourseSectionSurveyStatus(
                        learningPathId, learningPathSectionId, courseId,
                        courseSectionId, slotId, surveyId
                    )
                }
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){
                    getMvpView()!!.renderCallLearningPathCourseSectionSurveyStatus(
                        it.body()!!.asJsonObject["status"].asInt
                    )
                } else {
                    getMvpView()!!.showError()
                }
            },{

            })
        )
    }
}
