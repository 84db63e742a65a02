/*
 * Holds one chat message: a required author Account, the text, an optional Group, creation time,
 * an owner flag, and two Boolean flags that default to false.
 */
package com.talsazo.hrd.data.model.response.success.messenger

/** A message of a content chat. */
data class Message(
    var id: Int? = null,
    var account: Account,
    var message: String? = null,
    var group: Group? = null,
    var datetime_create: String? = null,
    var isDateHeader: Boolean = false,
    var isShowDisplay: Boolean = false,
    var is_owner: Boolean? = null
) {

    /**
     * Unlike NewMessage.Account, this carries an email and has no single name field.
     */
    data class Account(
        var id: Int? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var image: String? = null,
        var email: String? = null
    )

    data class Group(
        var id: Int? = null,
        var name: String? = null
    )
}
