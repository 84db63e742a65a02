/*
 * Maps a goal's numeric purpose code to a text key, or "-" for null or unknown codes.
 */
@file:JvmName("IDPGoalInformationKt")

package com.talsazo.hrd.ui.main.idp.model

fun IDPGoalInformation.getPurposeDict(): String {
    return when (purpose) {
        1 -> "current_position"
        2 -> "future_position"
        3 -> "personal_interest"
        else -> "-"
    }
}
