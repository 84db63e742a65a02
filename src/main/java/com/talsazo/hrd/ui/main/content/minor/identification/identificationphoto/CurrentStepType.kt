package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

/**
 * The step of the identity check the learner is on: a suggestion page before each photo kind,
 * the photo itself (ID card, selfie, or selfie holding the ID card), and the end.
 */
enum class CurrentStepType {
    StepSuggestionIdCard,
    StepIdCard,
    StepSuggestionSelfies,
    StepSelfies,
    StepSuggestionSelfiesWithIdCard,
    StepSelfiesAndIdCard,
    StepSuccess,
}
