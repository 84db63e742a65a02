package com.talsazo.hrd.data.model.response.error

/** Error body of a session reservation refused because some of the chosen sessions are full. */
data class EnrollSessionErrorResponse(
    var session_fully_reserved_list: ArrayList<FullyReservedSession> = arrayListOf()
) {
    /** A chosen session that has no seat left. */
    data class FullyReservedSession(
        var name: String? = null
    )
}
