/*
 * Lists seven filter kinds, from competency group to proficiency level.
 */
package com.talsazo.hrd.util

enum class FilterType{
    COMPETENCY_GROUP,
    COMPETENCY_TYPE,
    COMPETENCY,
    EDIT_TARGET,
    START_DATE_END_DATE,
    CONTENT_TYPE,
    PROFICIENCY_LEVEL,
}
