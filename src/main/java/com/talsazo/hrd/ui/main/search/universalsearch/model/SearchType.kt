package com.talsazo.hrd.ui.main.search.universalsearch.model

/**
 * A top tab of the search screen and the sub-tabs it can show; which of them appear, and in what
 * order, comes from the config.
 */
enum class SearchType(val subType: List<SearchSubType>) {
    LearningKnowledges(
        listOf(
            SearchSubType.All,
            SearchSubType.ContentProvider,
            SearchSubType.Instructors,
            SearchSubType.Materials,
            SearchSubType.Courses,
            SearchSubType.Tests,
            SearchSubType.Activities,
            SearchSubType.PublicLearning,
            SearchSubType.LearningProgram,
            SearchSubType.ClassPrograms,
            SearchSubType.Classes,
            SearchSubType.Live,
            SearchSubType.ExternalTraining,
            SearchSubType.Survey,
            SearchSubType.Pathway
        )
    ),
    ClassEvents(
        listOf(
            SearchSubType.ClassPrograms,
            SearchSubType.Classes,
            SearchSubType.Live,
            SearchSubType.ExternalTraining
        )
    ),
    Accounts(
        listOf(
            SearchSubType.ContentProvider,
            SearchSubType.Instructors
        )
    )
}
