package com.talsazo.hrd.data.model.response.success.classes

/** The schedule of a class by date. */
data class Curriculum(
    var date_list: ArrayList<DateList>? = null,
    var is_display_qr_code: Boolean? = null,
    var minimum_session_enrollment: Int = 0
) {

    data class DateList(
        var date: String? = null,
        var session_list: ArrayList<Session>? = null
    )
}
