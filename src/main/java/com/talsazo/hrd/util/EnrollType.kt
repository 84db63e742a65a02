package com.talsazo.hrd.util

/**
 * Where a learner stands with a content: enrolled, not enrolled, or held back by an activity that
 * must be done first.
 */
enum class EnrollType {
    ENROLL, UN_ENROLL, ENROLL_ACTIVITY_REQUIRE
}
