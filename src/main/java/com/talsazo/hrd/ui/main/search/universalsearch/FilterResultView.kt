/*
 * Describes a filter section's result view as either a switch, whose size is always 0 and whose
 * section defaults to AvailableToEnroll, or a multiple-choice view carrying its own section and
 * size.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType

sealed class FilterResultView(open val sectionType: Search5SectionFilterType, open val size: Int) {
    data class FilterResultSwitchView
        constructor(override val sectionType: Search5SectionFilterType = Search5SectionFilterType.AvailableToEnroll) : FilterResultView(sectionType, 0)
    data class FilterResultMultipleChoiceView(override val sectionType: Search5SectionFilterType, override val size: Int): FilterResultView(sectionType, size)
}
