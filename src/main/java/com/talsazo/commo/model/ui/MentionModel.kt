/*
 * Models a mention target as either a profile carrying its name and optional image fields, or one
 * of three fixed group objects with the ids -1, -2 and -3 and the names "all", "instructors" and
 * "content_providers".
 */
package com.talsazo.commo.model.ui

sealed class MentionModel {
    abstract val id: Int
    abstract val name: String

    data class Profile(
        override val id: Int,
        override val name: String,
        val image: String?,
        val imageUrl: String?,
    ) : MentionModel()

    object All : MentionModel() {
        override val id = -1
        override val name = "all"
    }

    object Instructor : MentionModel() {
        override val id = -2
        override val name = "instructors"
    }

    object ContentProvider : MentionModel() {
        override val id = -3
        override val name = "content_providers"
    }
}
