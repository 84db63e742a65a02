/*
 * Maps each search tab to a fixed, ordered list of filter sections. The section type Instructor is
 * imported as InstructorSection because this enum has its own Instructor entry, and inside the
 * body the bare name would mean that entry. Every list starts with SortBy. Each list except
 * Provider and Instructor then continues with Category, Competency, ContentProvider and
 * InstructorSection, in that order. MaterialType appears only for All and Materials.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.model

import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.AvailableToEnroll
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.Category
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.Competency
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.ContentDuration
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.ContentProvider
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.ContentSourcing
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.ExamDuration
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.Gamification
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.Instructor as InstructorSection
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.LearningHours
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.LiveStatus
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.MaterialType
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.Others
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.Participant
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.PathwayPeriod
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.SortBy
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType.SurveyType

/**
 * The filter sections each search tab offers, in screen order. Sections for which the server
 * returns no choices are left out when the screen is built.
 */
enum class Search5SetionListFilterType(val setionList: List<Search5SectionFilterType>) {
    /**
     * Has six sections, with no enrolment, duration, gamification, sourcing or others section.
     */
    All(listOf(SortBy, MaterialType, Category, Competency, ContentProvider, InstructorSection)),
    /**
     * Sorting is the only section for this tab.
     */
    Provider(listOf(SortBy)),
    /**
     * Like Provider, this tab can only sort.
     */
    Instructor(listOf(SortBy)),
    /**
     * Has no AvailableToEnroll, but adds ContentDuration: ten sections.
     */
    Materials(listOf(SortBy, MaterialType, Category, Competency, ContentProvider, InstructorSection, ContentDuration, Gamification, ContentSourcing, Others)),
    /**
     * LearningHours is the section that sets courses apart.
     */
    Courses(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, LearningHours, Gamification, ContentSourcing, Others)),
    /**
     * ExamDuration takes the place that LearningHours has for courses.
     */
    Tests(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, ExamDuration, Gamification, ContentSourcing, Others)),
    /**
     * Has nine sections and none particular to activities.
     */
    Activities(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, Gamification, ContentSourcing, Others)),
    /**
     * Has LearningHours but no Gamification: nine sections.
     */
    PublicLearning(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, LearningHours, ContentSourcing, Others)),
    /**
     * Is All without MaterialType: five sections.
     */
    LearningProgram(listOf(SortBy, Category, Competency, ContentProvider, InstructorSection)),
    /**
     * Has Participant but no Gamification: nine sections.
     */
    ClassProgram(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, Participant, ContentSourcing, Others)),
    /**
     * Has both LearningHours and Participant, which makes it the longest list at eleven sections.
     */
    Class(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, LearningHours, Participant, Gamification, ContentSourcing, Others)),
    /**
     * LiveStatus is the section particular to this tab.
     */
    Live(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, LiveStatus, Gamification, ContentSourcing, Others)),
    /**
     * Has neither AvailableToEnroll nor Gamification: eight sections.
     */
    ExternalTraining(listOf(SortBy, Category, Competency, ContentProvider, InstructorSection, LearningHours, ContentSourcing, Others)),
    /**
     * SurveyType is the section particular to this tab.
     */
    Survey(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, SurveyType, Gamification, ContentSourcing, Others)),
    /**
     * PathwayPeriod is the section particular to this tab.
     */
    Pathway(listOf(SortBy, AvailableToEnroll, Category, Competency, ContentProvider, InstructorSection, PathwayPeriod, Gamification, ContentSourcing, Others))
}
