/*
 * Lists the search sub-categories, each with a key, a path segment, an icon, a mutable index and a
 * mutable visibility flag. Its two converters turn a path string back into a sub-type or into a
 * Search5SetionListFilterType. Both accept the same fourteen paths and send null or anything else
 * to All.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.model

import com.talsazo.hrd.R

/**
 * index, isShow and icon are var on enum singletons, so a write to one entry is seen by every user
 * of that entry for the life of the process. index starts at 1 and isShow starts at true for every
 * entry.
 */
enum class SearchSubType(val raw: String, val path: String, var index: Int = 1, var isShow: Boolean =  true, var icon: Int = R.drawable.sub_menu_course){
    /**
     * All's path "all" has no branch in either converter, so it reaches All only through the else
     * case.
     */
    All("all", "all",  icon = R.drawable.sub_menu_all),
    ContentProvider("submenu_provider", "provider",icon = R.drawable.sub_menu_provider),
    Instructors("submenu_instructor", "instructor",icon = R.drawable.sub_menu_instructor),
    Materials("submenu_learning_content", "material",icon = R.drawable.sub_menu_learning_content),
    Courses("submenu_course", "course",icon = R.drawable.sub_menu_course),
    Tests("submenu_exam", "exam",icon = R.drawable.sub_menu_exam),
    Activities("submenu_activity", "activity",icon = R.drawable.sub_menu_activity),
    PublicLearning("submenu_public_learning", "public-learning",icon = R.drawable.sub_menu_public_learning),
    LearningProgram("submenu_content_program", "learning-program" ,icon = R.drawable.sub_menu_learning_program),
    ClassPrograms("submenu_event_program", "class-program",icon = R.drawable.submenu_event_program),
    Classes("submenu_event", "class", icon = R.drawable.submenu_event),
    Live("submenu_live", "live",icon = R.drawable.sub_menu_live),
    ExternalTraining("submenu_external_training", "external-training",icon = R.drawable.sub_menu_external_training),
    Survey("submenu_surveys", "survey", icon = R.drawable.sub_menu_survey),
    Pathway("submenu_pathway", "pathway",icon = R.drawable.sub_menu_pathway)

    ;
    companion object {
        /**
         * Matching is exact and case-sensitive on path, not raw: "class-program" gives
         * ClassPrograms, while "submenu_event_program" or "Class" gives All.
         */
        fun mapperPathStringToSearchSubType(path: String?): SearchSubType {
            return when(path) {
                "provider" -> SearchSubType.ContentProvider
                "instructor" -> SearchSubType.Instructors
                "material" -> SearchSubType.Materials
                "course" -> SearchSubType.Courses
                "exam" -> SearchSubType.Tests
                "activity" -> SearchSubType.Activities
                "public-learning" -> SearchSubType.PublicLearning
                "learning-program" -> SearchSubType.LearningProgram
                "class-program" -> SearchSubType.ClassPrograms
                "class" -> SearchSubType.Classes
                "live" -> SearchSubType.Live
                "external-training" -> SearchSubType.ExternalTraining
                "survey" -> SearchSubType.Survey
                "pathway" -> SearchSubType.Pathway
                else -> {
                    SearchSubType.All
                }
            }
        }

        /**
         * Takes a path string, not a SearchSubType, and uses the same path keys as
         * mapperPathStringToSearchSubType. The two results agree for a given path only while both
         * lists are edited together.
         */
        fun mapperSearchSubTypeToSearch5SetionListFilterType(path: String?): Search5SetionListFilterType {
            return when(path) {
                "provider" -> Search5SetionListFilterType.Provider
                "instructor" -> Search5SetionListFilterType.Instructor
                "material" -> Search5SetionListFilterType.Materials
                "course" -> Search5SetionListFilterType.Courses
                "exam" -> Search5SetionListFilterType.Tests
                "activity" -> Search5SetionListFilterType.Activities
                "public-learning" -> Search5SetionListFilterType.PublicLearning
                "learning-program" -> Search5SetionListFilterType.LearningProgram
                "class-program" -> Search5SetionListFilterType.ClassProgram
                "class" -> Search5SetionListFilterType.Class
                "live" -> Search5SetionListFilterType.Live
                "external-training" -> Search5SetionListFilterType.ExternalTraining
                "survey" -> Search5SetionListFilterType.Survey
                "pathway" -> Search5SetionListFilterType.Pathway
                else -> {
                    Search5SetionListFilterType.All
                }
            }
        }
        }


}
