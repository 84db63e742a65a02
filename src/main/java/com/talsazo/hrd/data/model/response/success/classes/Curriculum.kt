package com.talsazo.hrd.data.model.response.success.classes

/** The schedule of a class by date, each date split into time slots holding its sessions. */
data class Curriculum(
    var date_list: ArrayList<DateList>? = null,
    var is_display_qr_code: Boolean? = null,
    var minimum_session_enrollment: Int = 0
) {

    data class DateList(
        var id: Int = 0,
        var date: String? = null,
        var time_list: ArrayList<TimeList>? = null
    )

    data class TimeList(
        var session_list: ArrayList<Session>? = null
    )
}
