package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter

import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion

/**
 * Told when the learner picks or clears a question's value; it gets a copy with the new answer.
 */
interface LikertSurveyListener {
    fun onQuestionUpdated(question: LikertSurveyQuestion)
}
