/*
 * Pairs an id with an optional chat Room, and @Parcelize generates the Parcelable implementation.
 */
package com.talsazo.hrd.data.model.response.success.messenger

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A chat room opened for a content. */
@Parcelize
data class Messenger(
    var id: Int? = null,
    var room: Room? = null
) : Parcelable {

    /**
     * Room is Parcelable too, so the generated code can write the room field.
     */
    @Parcelize
    data class Room(
        var id: Int? = null,
        var name: String? = null
    ) : Parcelable
}
