/*
 * Holds one live-stream comment with its author's id, names and image, the text, creation time and
 * a deletion flag.
 */
package com.talsazo.hrd.data.model.response.success.live

/** A comment in a live stream. */
data class Messenger(
    var id: Int? = null,
    var account: Account? = null,
    var message: String? = null,
    var datetime_create: String? = null,
    var is_delete: Boolean? = null
) {

    data class Account(
        var id: Int? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var image: String? = null
    )
}
