/*
 * A BaseHomeModel entry whose follower and owner default to fresh instances yet may be null.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomePlaylistItem(
    val desc: String,
    val follower: Follower? = Follower(),
    val owner: BaseHomeModel? = BaseHomeModel(),
    val tag: Tag
) :BaseHomeModel()
