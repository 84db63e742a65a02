package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter

/**
 * A row of the Likert survey list: a section title, a question or the result. Each row says
 * which view type shows it and how the list tells rows and their changes apart.
 */
abstract class LikertSurveyItem {
    abstract fun isSameItem(other: Any?): Boolean
    abstract fun isSameContent(other: Any?): Boolean
    abstract fun itemType(): LikertSurveyItemType
}
