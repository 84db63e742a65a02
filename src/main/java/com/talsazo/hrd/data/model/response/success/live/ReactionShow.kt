package com.talsazo.hrd.data.model.response.success.live

/** Reactions to show during a live stream. */
data class ReactionShow(
    var results: ArrayList<Reaction> = arrayListOf()
) {
    @JvmName("resultsValue") fun getResults() = results
}
