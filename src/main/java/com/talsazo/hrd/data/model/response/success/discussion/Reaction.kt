package com.talsazo.hrd.data.model.response.success.discussion

/** Answer to liking or unliking a discussion post: the post's like state and its new like count. */
data class Reaction(
    var is_liked: Boolean? = null,
    var count_likes: Int = 0
)
