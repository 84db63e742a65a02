/*
 * A request body holding a list of integer ids, which has no default value.
 */
package com.talsazo.hrd.data.model.request

data class NotificationReadRequest(
    val id: ArrayList<Int>
)
