/*
 * Maps integer identification status codes to named states. getValue returns the entry whose
 * status matches, and falls back to None for null or any unknown code; for example, 21 gives
 * InProgress and 7 gives None.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

enum class IdentifyStatusType(val status: Int) {
    Failed(-5),
    InActive(-1),
    NotStart(0),
    InProgress(21),
    Complete(30),
    AutoLogOut(-9),
    ValidateTimeOut(-11),
    Verify(22),
    None(-99),
    ;

    companion object {
        fun getValue(value: Int?): IdentifyStatusType {
            return values().find { type -> value != null && type.status == value } ?: None
        }
    }
}
