package com.talsazo.hrd.data.model.response.success.classes

/** Schedule of a class grouped by date. */
data class ScheduleList(
    var date_list: ArrayList<Any> = arrayListOf()
) {

    data class Date(
        var date: String? = null,
        var session_list: ArrayList<Session>? = null
    )
}
