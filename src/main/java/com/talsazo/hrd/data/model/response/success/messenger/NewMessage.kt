/*
 * Holds one live chat message with its author, text, optional group, a Float duration and creation
 * time. account defaults to an empty Account, so it is never null.
 */
package com.talsazo.hrd.data.model.response.success.messenger

/** A live chat message. */
data class NewMessage(
    var id: Int? = null,
    var account: Account = Account(),
    var message: String? = null,
    var group: Group? = null,
    var duration: Float? = null,
    var datetime_create: String? = null,
    var isShowDisplay: Boolean = false
) {
    @JvmName("accountValue") fun getAccount() = account
    @JvmName("messageValue") fun getMessage() = message

    data class Account(
        var id: Int? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var name: String? = null,
        var image: String? = null
    ) {
        @JvmName("idValue") fun getId() = id
    }

    data class Group(
        var id: Int? = null,
        var name: String? = null
    )
}
