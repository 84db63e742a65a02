package com.talsazo.hrd.data.model.response.error

import com.talsazo.hrd.data.model.response.success.classes.Session

/** The 406 body of a session reservation: the sessions that were already full. */
data class EnrollSessionErrorResponse(
    var session_fully_reserved_list: ArrayList<Session> = arrayListOf()
)
