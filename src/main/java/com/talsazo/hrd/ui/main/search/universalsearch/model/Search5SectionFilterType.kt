package com.talsazo.hrd.ui.main.search.universalsearch.model

/**
 * One section of the search filter screen; title is its dictionary key. The order is the order
 * the sections take on the screen, and ordinal travels between the search and filter screens.
 */
enum class Search5SectionFilterType(val title: String) {
    SortBy("sort_by"),
    AvailableToEnroll("available_to_enroll"),
    MaterialType("content_type"),
    Category("category"),
    Competency("competency"),
    ContentProvider("provider"),
    Instructor("instructor"),
    LearningHours("learning_hours"),
    ContentDuration("content_duration"),
    ExamDuration("exam_duration"),
    Participant("participant"),
    Gamification("gamification"),
    ContentSourcing("content_sourcing"),
    Others("others"),
    SurveyType("survey"),
    LiveStatus("live"),
    PathwayPeriod("pathway_period")
}
