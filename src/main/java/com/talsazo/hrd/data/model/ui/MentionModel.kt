/*
 * Models a mention target: one of three fixed group targets, or a single profile.
 */
package com.talsazo.hrd.data.model.ui

sealed class MentionModel {

    /**
     * The group objects use the fixed negative ids -1, -2 and -3.
     */
    abstract val id: Int
    abstract val name: String

    object All : MentionModel() {
        override val id: Int = -1
        override val name: String = "all"
    }

    object Instructor : MentionModel() {
        override val id = -2
        override val name = "instructors"
    }

    object ContentProvider : MentionModel() {
        override val id: Int = -3
        override val name: String = "content_providers"
    }

    /**
     * Profile takes its id and name from the caller; as a data class, two profiles with equal
     * fields compare equal.
     */
    data class Profile(
        override val id: Int,
        override val name: String,
        val image: String?,
        val imageUrl: String?
    ) : MentionModel()
}
