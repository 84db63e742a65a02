package com.talsazo.hrd.domain.search.universalsearch

import com.talsazo.hrd.core.BaseUseCase
import com.talsazo.hrd.data.model.response.success.search.ContentTypeResults
import com.talsazo.hrd.data.model.response.success.search.FilterAllResults
import com.talsazo.hrd.data.model.response.success.search.FilterResults
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel.FilterCheckBox
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel.FilterChipGroup
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel.FilterSortBy
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel.FilterSwitch
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SetionListFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterType

/**
 * Builds the filter sections for the search screen from the server's filter counts. It also
 * returns the query with zero-count choices removed, so the caller can keep its state in step with
 * what is shown.
 */
class GetSearchFilterUseCase(private val repository: Search5Repository) :
    BaseUseCase<GetSearchFilterUseCase.Params, Pair<List<FilterItemModel>, QuerySearchFilter>>() {
    override suspend fun execute(params: Params): Pair<List<FilterItemModel>, QuerySearchFilter> {
        // The counts come from a search run with the unpruned selection. Pruning below is judged
        // against those counts.
        val listFilterAllResults = repository.searchFilter(params.selectedChoice)
        return mapperListFilterAllResultsToListFilterItemModel(
            params.selectedChoice,
            params.sections,
            listFilterAllResults
        )
    }

    private fun getNewCurrentSelectedCode(
        selectedCode: List<String>,
        contentTypeResults: List<ContentTypeResults>?
    ): List<String> {
        // Only codes reported with a count of exactly 0 are dropped. Codes missing from the
        // results are kept, and null results drop nothing. Example: selected [a, b, c] with
        // results a=0, b=3 gives [b, c].
        val emptyResults = contentTypeResults?.filter { it.count == 0 }?.map { it.code }
            ?: emptyList()
        return selectedCode.filter { it !in emptyResults }
    }

    private fun getNewCurrentSelectedId(
        selectedId: List<Int>,
        listFilterResults: List<FilterResults>?
    ): List<Int> {
        // Same rule keyed by id: selected [1, 2, 3] with results 1=0, 2=5 gives [2, 3]. Null
        // results leave the selection as it is.
        val emptyResults = listFilterResults?.filter { it.count == 0 }?.map { it.id }
            ?: emptyList()
        return selectedId.filter { it !in emptyResults }
    }

    private fun removeEmptyResultFromSelected(
        section: Search5SectionFilterType,
        currentSelected: QuerySearchFilter,
        filterAllResults: FilterAllResults
    ): QuerySearchFilter? {
        // SortBy and AvailableToEnroll have no counted choices, so they return null and the caller
        // keeps the selection as it was. The return inside each branch leaves the function
        // directly.
        return when (section) {
            Search5SectionFilterType.SortBy -> {
                return null
            }

            Search5SectionFilterType.AvailableToEnroll -> {
                return null
            }

            Search5SectionFilterType.MaterialType -> {
                currentSelected.copy(
                    contentType = getNewCurrentSelectedCode(
                        currentSelected.contentType,
                        filterAllResults.contentTypeResults
                    )
                )
            }

            Search5SectionFilterType.Category -> {
                currentSelected.copy(
                    category = getNewCurrentSelectedId(
                        currentSelected.category,
                        filterAllResults.categoryFilterResults
                    )
                )
            }


            Search5SectionFilterType.Competency -> {
                currentSelected.copy(
                    competency = getNewCurrentSelectedId(
                        currentSelected.competency,
                        filterAllResults.competencyFilterResults
                    )
                )
            }

            Search5SectionFilterType.ContentProvider -> {
                currentSelected.copy(
                    provider = getNewCurrentSelectedId(
                        currentSelected.provider,
                        filterAllResults.providerFilterResults
                    )
                )
            }

            Search5SectionFilterType.Instructor -> {
                currentSelected.copy(
                    instructor = getNewCurrentSelectedId(
                        currentSelected.instructor,
                        filterAllResults.instructorFilterResults
                    )
                )
            }

            // LearningHours and ContentDuration both prune learningHour against
            // durationFilterResults. If both sections are listed, the second pass removes nothing
            // new.
            Search5SectionFilterType.LearningHours -> {
                currentSelected.copy(
                    learningHour = getNewCurrentSelectedCode(
                        currentSelected.learningHour,
                        filterAllResults.durationFilterResults
                    )
                )
            }

            Search5SectionFilterType.ContentDuration -> {
                currentSelected.copy(
                    learningHour = getNewCurrentSelectedCode(
                        currentSelected.learningHour,
                        filterAllResults.durationFilterResults
                    )
                )
            }

            Search5SectionFilterType.ExamDuration -> {
                currentSelected.copy(
                    examDuration = getNewCurrentSelectedCode(
                        currentSelected.examDuration,
                        filterAllResults.examDurationFilterResults
                    )
                )
            }

            Search5SectionFilterType.Participant -> {
                currentSelected.copy(
                    participant = getNewCurrentSelectedCode(
                        currentSelected.participant,
                        filterAllResults.participantFilterResults
                    )
                )
            }

            Search5SectionFilterType.Gamification -> {
                currentSelected.copy(
                    gamification = getNewCurrentSelectedCode(
                        currentSelected.gamification,
                        filterAllResults.gamificationFilterResults
                    )
                )
            }

            Search5SectionFilterType.ContentSourcing -> {
                currentSelected.copy(
                    contentSourcing = getNewCurrentSelectedCode(
                        currentSelected.contentSourcing,
                        filterAllResults.sourceFilterResults
                    )
                )
            }

            Search5SectionFilterType.Others -> {
                currentSelected.copy(
                    others = getNewCurrentSelectedCode(
                        currentSelected.others,
                        filterAllResults.othersFilterResult
                    )
                )
            }

            Search5SectionFilterType.SurveyType -> {
                currentSelected.copy(
                    surveyType = getNewCurrentSelectedCode(
                        currentSelected.surveyType,
                        filterAllResults.surveyTypeFilterResult
                    )
                )
            }

            Search5SectionFilterType.LiveStatus -> {
                currentSelected.copy(
                    liveType = getNewCurrentSelectedCode(
                        currentSelected.liveType,
                        filterAllResults.liveTypeFilterResults
                    )
                )
            }

            Search5SectionFilterType.PathwayPeriod -> {
                currentSelected.copy(
                    pathwayDuration = getNewCurrentSelectedCode(
                        currentSelected.pathwayDuration,
                        filterAllResults.pathwayDurationFilterResults
                    )
                )
            }
        }
    }

    private fun mapperListFilterAllResultsToListFilterItemModel(
        allSelectedChoice: QuerySearchFilter,
        sections: Search5SetionListFilterType,
        filterAllResults: FilterAllResults
    ): Pair<List<FilterItemModel>, QuerySearchFilter> {
        // A copy, so the caller's Params.selectedChoice is not the instance that gets reassigned
        // through the loop.
        var currentSelected = allSelectedChoice.copy()
        val listResults = mutableListOf<FilterItemModel?>()

        // Sections are handled in list order and each one prunes only its own field, so
        // currentSelected carries earlier pruning into later steps. A field whose section is
        // absent from setionList is returned untouched, zero-count entries included.
        sections.setionList.forEach { section ->
            val removedEmptyResultSelected = removeEmptyResultFromSelected(section, currentSelected, filterAllResults)
            val queryWithEmptyResultRemoved = removedEmptyResultSelected ?: currentSelected


            currentSelected = queryWithEmptyResultRemoved // update current selection list after removing empty result selected

            listResults.add(mapperSearch5SectionFilterTypeToFilterItemModel(queryWithEmptyResultRemoved, section, filterAllResults))
        }

        // Sections whose result list was null or empty map to null and are dropped here. The
        // returned query is the selection after every listed section has been pruned.
        return Pair(listResults.filterNotNull(), currentSelected)
    }

    private fun mapperSearch5SectionFilterTypeToFilterItemModel(
        allSelectedChoice: QuerySearchFilter,
        section: Search5SectionFilterType,
        filterAllResults: FilterAllResults
    ): FilterItemModel? {
        return when (section) {
            Search5SectionFilterType.SortBy -> {
                FilterSortBy(
                    filterType = SearchFilterType.ContentProvider,
                    selected = allSelectedChoice.sortBy
                )
            }

            Search5SectionFilterType.AvailableToEnroll -> {
                FilterSwitch(
                    sectionType = Search5SectionFilterType.AvailableToEnroll,
                    isContainFakeItem = filterAllResults.isFilterOpenEnroll ?: false,
                    selected = allSelectedChoice.isOpenEnroll
                )
            }

            // Material types are code based (ContentTypeResults), so they use the chip group
            // mapper even though they are not a duration.
            Search5SectionFilterType.MaterialType -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.contentTypeResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.Category -> {
                getListFilterResultFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.categoryFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.Competency -> {
                getListFilterResultFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.competencyFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.ContentProvider -> {
                getListFilterResultFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.providerFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.Instructor -> {
                getListFilterResultFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.instructorFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.LearningHours -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.durationFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.ContentDuration -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.durationFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.ExamDuration -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.examDurationFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.Participant -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.participantFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.Gamification -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.gamificationFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.ContentSourcing -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.sourceFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.Others -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.othersFilterResult,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.SurveyType -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.surveyTypeFilterResult,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.LiveStatus -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.liveTypeFilterResults,
                    allSelectedChoice
                )
            }

            Search5SectionFilterType.PathwayPeriod -> {
                getListDurationFilterItemModel(
                    filterAllResults,
                    section,
                    filterAllResults.pathwayDurationFilterResults,
                    allSelectedChoice
                )
            }
        }
    }

    // Check box section for id based results; null when there is nothing to show
    private fun getListFilterResultFilterItemModel(
        filterAllResults: FilterAllResults,
        section: Search5SectionFilterType,
        listFilterResult: List<FilterResults>?,
        allSelectedChoice: QuerySearchFilter
    ): FilterItemModel? {
        // A null or empty result list gives null, and the caller drops the section rather than
        // show an empty check box group.
        return if (!listFilterResult.isNullOrEmpty()) {
            FilterCheckBox(
                sectionType = section,
                listFilter = listFilterResult,
                selected = when (section) {
                    Search5SectionFilterType.Category -> allSelectedChoice.category
                    Search5SectionFilterType.Competency -> allSelectedChoice.competency
                    Search5SectionFilterType.ContentProvider -> allSelectedChoice.provider
                    Search5SectionFilterType.Instructor -> allSelectedChoice.instructor
                    else -> null
                },)
        } else {
            null
        }
    }

    // Chip group section for code based results; null when there is nothing to show
    private fun getListDurationFilterItemModel(
        filterAllResults: FilterAllResults,
        section: Search5SectionFilterType,
        listFilterResult: List<ContentTypeResults>?,
        allSelectedChoice: QuerySearchFilter
    ): FilterItemModel? {
        // A null or empty list gives null, so sections with no choices are left out of the screen.
        return if (!listFilterResult.isNullOrEmpty()) {
            FilterChipGroup(
                sectionType = section,
                listFilter = listFilterResult,
                selected = when (section) {
                    Search5SectionFilterType.MaterialType -> allSelectedChoice.contentType
                    Search5SectionFilterType.LearningHours -> allSelectedChoice.learningHour
                    // ContentDuration shares learningHour with LearningHours, matching the pruning
                    // step.
                    Search5SectionFilterType.ContentDuration -> allSelectedChoice.learningHour
                    Search5SectionFilterType.ExamDuration -> allSelectedChoice.examDuration
                    Search5SectionFilterType.Participant -> allSelectedChoice.participant
                    Search5SectionFilterType.Gamification -> allSelectedChoice.gamification
                    Search5SectionFilterType.ContentSourcing -> allSelectedChoice.contentSourcing
                    Search5SectionFilterType.Others -> allSelectedChoice.others
                    Search5SectionFilterType.SurveyType -> allSelectedChoice.surveyType
                    Search5SectionFilterType.LiveStatus -> allSelectedChoice.liveType
                    Search5SectionFilterType.PathwayPeriod -> allSelectedChoice.pathwayDuration
                    else -> null
                },
            )
        } else {
            null
        }
    }

    /**
     * sections decides both which UI items are built and which query fields get pruned.
     * selectedChoice is sent to the repository as is.
     */
    data class Params(
        val selectedChoice: QuerySearchFilter,
        val sections: Search5SetionListFilterType
    )
}
