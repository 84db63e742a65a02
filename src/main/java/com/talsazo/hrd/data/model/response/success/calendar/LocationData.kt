package com.talsazo.hrd.data.model.response.success.calendar

/** A place of a calendar event. */
data class LocationData(
    var id: Int? = null,
    var name: String? = null
)
