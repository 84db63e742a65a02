package com.talsazo.hrd.data.model.response.success.inbox

/** A message in the learner's inbox. */
data class Inbox(
    var id: Int? = null,
    var body: String? = null,
    var image: String? = null,
    var role: Role? = null,
    var datetime_create: String? = null
) {
    /** Who sent the message. */
    data class Role(
        var image: String? = null,
        var name: String? = null
    )
}
