/*
 * Models the rows of a search result list as one sealed type with three variants: a title row, a
 * header with a result total and keyword, and a result entry. Because the class is sealed, a
 * `when` over SearchItemModel can cover every variant without an else branch. As data classes, the
 * variants get equality and copy over all their constructor fields.
 */
package com.talsazo.hrd.ui.main.content.main.search

import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningrequest.Provider
import com.talsazo.hrd.data.model.response.success.search.ProgramPeriod
import com.talsazo.hrd.data.model.response.success.search.Review
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType

sealed class SearchItemModel {
    data class Title(
        val title: String?,
    ) : SearchItemModel()

    /**
     * total may be null even though it defaults to 0, so readers must handle both, while keyword
     * falls back to an empty string when omitted.
     */
    data class TopHeader(
        val total: Int? = 0,
        val keyword: String = "",
        val searchSubType: SearchSubType,
    ) : SearchItemModel()

    /**
     * searchSubType is the only parameter without a default, so every item must be given one.
     * competencyList and tag default to new empty lists but still accept null.
     */
    data class SearchItem(
        val id: Int? = null,
        val name: String? = null,
        val code: String? = null,
        val imageKey: String? = null,
        val datetimeCreate: String? = null,
        val datetimeUpdate: String? = null,
        val desc: String? = null,
        val image: String? = null,
        val isConiclex: Boolean? = false,
        val isCertificate: Boolean? = false,
        val price: Int? = null,
        val duration: Number? = null,
        val countView: Int? = null,
        val status: Int? = null,
        val typeLearningPath: Int? = null,
        val contentCount: Int? = null,
        val contentType: ContentTypeLite? = null,
        val provider: Provider? = null,
        val programPeriod: ProgramPeriod? = null,
        val livePeriod: ProgramPeriod? = null,
        val isYouMayAlsoLike: Boolean = false,
        val review: Review? = null,
        val category: Provider? = null,
        val competencyList: ArrayList<String>? = arrayListOf(),
        val tag: ArrayList<String>? = arrayListOf(),
        val searchSubType: SearchSubType
    ) : SearchItemModel()
}
