/*
 * Abstract contract for a Likert survey screen's view model: subclasses expose the displayed
 * survey items, load questions or results, record answers per section and submit them.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.LikertSurveyItem
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion

abstract class LikertSurveyViewModel: BaseViewModel2() {

    abstract val likertSurvey: LiveData<List<LikertSurveyItem>?>

    abstract fun initData(isTakeSurvey: Boolean, surveyId: Int, contentType: String, slotId: Int, contentId: Int, externalId: Int)

    abstract fun getLikertSurvey()

    abstract fun getLikertSurveyResult()

    abstract fun updateQuestion(question: LikertSurveyQuestion, sectionNumber: Int)

    /**
     * Every id defaults to null, so callers pass only the ids their container needs, and
     * onSuccessAction receives Unit, so it carries no result data.
     */
    abstract fun submitLikertSurvey(
        slotId: Int? = null,
        contentId: Int? = null,
        externalId: Int? = null,
        learningPathId: Int? = null,
        learningPathSectionId: Int? = null,
        onSuccessAction: (Unit) -> Unit
    )

    abstract fun isQuestionNotAnswer(sectionNumber: Int): Boolean


}
