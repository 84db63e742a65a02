/*
 * Models a discussion post whose reply_list holds further Discussion items, so replies carry the
 * same fields as posts. count_replies is a separate number from the list's size, and isEditClicked
 * and isSeeReply start false.
 */
package com.talsazo.hrd.data.model.response.success.discussion

/** A post or reply in a content's discussion. */
data class Discussion(
    var id: Int = 0,
    var body: String? = null,
    val author: Author? = null,
    var author_role: String? = null,
    var parent: Int? = null,
    var datetime_create: String? = null,
    var count_likes: Int? = null,
    var count_replies: Int = 0,
    var reply_list: ArrayList<Discussion> = arrayListOf(),
    var is_liked: Boolean = false,
    var is_deletable: Boolean = false,
    var is_editable: Boolean = false,
    var is_pinned: Boolean = false,
    var isEditClicked: Boolean = false,
    var isSeeReply: Boolean = false
) {

    data class Author(
        var id: Int? = null,
        var name: String? = null,
        var image: String? = null
    )
}
