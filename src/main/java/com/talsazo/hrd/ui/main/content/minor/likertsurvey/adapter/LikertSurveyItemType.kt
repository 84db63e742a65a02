/*
 * Maps the adapter's view-type ids to three row kinds: 0 question, 1 result and 2 section. getById
 * treats null or any other id as Section.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter

sealed class LikertSurveyItemType(val id: Int) {
    companion object {
        fun getById(id: Int?): LikertSurveyItemType {
            return when(id) {
                Question.id -> Question
                Result.id -> Result
                else -> Section
            }
        }
    }

    object Question : LikertSurveyItemType(0)
    object Result : LikertSurveyItemType(1)
    object Section : LikertSurveyItemType(2)
}
