package com.talsazo.hrd.data.model.response.success.messenger

/** A message of a content chat. */
data class Message(
    var id: Int? = null,
    var account: Account,
    var message: String? = null,
    var group: String? = null,
    var datetime_create: String? = null,
    var isDateHeader: Boolean = false,
    var isShowDisplay: Boolean = false
) {

    data class Account(
        var id: Int? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var image: String? = null
    )
}
