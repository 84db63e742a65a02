package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.data.model.response.success.survey.SurveySection

/*
 * The survey sections each place (a class, a learning path, an onboard section or a course in one)
 * answers with, under the names its requests read them by: all are the survey's sections.
 */
typealias SurveyForm = SurveySection
typealias RateItemLearningPath = SurveySection
typealias RateItemOnboard = SurveySection
typealias RateItemOnboardCourse = SurveySection
typealias RateItemOnboardCourseSection = SurveySection
