/*
 * Follower count and flag; both default, so construction needs no arguments.
 */
package com.talsazo.hrd.data.model.response.home5

data class Follower(
    val count: Int = 0,
    var is_follower: Boolean = false
)
