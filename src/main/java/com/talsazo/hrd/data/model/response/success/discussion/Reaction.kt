package com.talsazo.hrd.data.model.response.success.discussion

/** Body that likes or unlikes a discussion post. */
data class Reaction(
    var is_liked: Boolean? = null
)
