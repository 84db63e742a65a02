/*
 * Search filter rows are modelled as four sealed variants, each passing a fixed view type to the
 * superclass so a renderer can branch on type, while sectionType says which filter section the row
 * belongs to. Chip groups and check boxes carry option lists plus selections, and the switch and
 * sort-by variants default their section.
 */
package com.talsazo.hrd.ui.main.content.main.search

import com.talsazo.hrd.data.model.response.success.search.ContentTypeResults
import com.talsazo.hrd.data.model.response.success.search.FilterResults
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5FilterViewType
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterType

/**
 * sectionType is open and nullable here, but every variant overrides it with a non-null value and
 * passes that value to this constructor.
 */
sealed class FilterItemModel(
    val type: Search5FilterViewType,
    open val sectionType: Search5SectionFilterType?
) {
    /**
     * Options are ContentTypeResults and the selection is held as String codes, both null by
     * default.
     */
    data class FilterChipGroup(
        override val sectionType: Search5SectionFilterType,
        val list: List<ContentTypeResults>? = null,
        val selectedCode:List<String>? = null
    ) : FilterItemModel(
        Search5FilterViewType.CHIP_GROUP,
        sectionType
    )

    /**
     * isSwitchOn is nullable, so an unset state stays distinct from an explicit false.
     */
    data class FilterSwitch(
        override val sectionType: Search5SectionFilterType = Search5SectionFilterType.AvailableToEnroll,
        val isSwitch: Boolean = false,
        val isSwitchOn: Boolean? = null,
    ) : FilterItemModel(Search5FilterViewType.SWITCH, sectionType)

    /**
     * sortByList defaults to ContentProvider and selectedName to null.
     */
    data class FilterSortBy(
        override val sectionType: Search5SectionFilterType = Search5SectionFilterType.SortBy,
        val sortByList: SearchFilterType = SearchFilterType.ContentProvider,
        val selectedName: String? = null
    ): FilterItemModel(Search5FilterViewType.SORT_BY, sectionType)

    /**
     * The selection is tracked by Int ids, unlike the chip group's String codes.
     */
    data class FilterCheckBox(
        override val sectionType: Search5SectionFilterType,
        val list: List<FilterResults>? = null,
        val selectedId:List<Int>? = null
    ) : FilterItemModel(
        Search5FilterViewType.CHECK_BOX,
        sectionType
    )
}
