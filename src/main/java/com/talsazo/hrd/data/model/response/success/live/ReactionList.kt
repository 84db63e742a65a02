package com.talsazo.hrd.data.model.response.success.live

/** The reactions of a live stream. */
data class ReactionList(
    var results: ArrayList<Reaction>? = null
)
