/*
 * Result of a check-in: the checked-in entries, a popup text, update and check-in times, and late
 * and absent flags.
 */
package com.talsazo.hrd.data.model.response.success.classes

/** Sessions checked in by a QR code scan. */
data class CheckIn(
    var check_in_list: ArrayList<CheckInList>? = null,
    var popup_text: String? = null,
    var datetime_update: String? = null,
    var datetime_checkin: String? = null,
    var is_late: Boolean? = null,
    var is_absent: Boolean? = null
) {

    /**
     * One entry; id is non-null with default 0, and the rest stay null unless set.
     */
    data class CheckInList(
        var id: Int = 0,
        var name: String? = null,
        var session_name: String? = null,
        var status: Int? = null,
        var datetime_start: String? = null,
        var datetime_end: String? = null
    )
}
