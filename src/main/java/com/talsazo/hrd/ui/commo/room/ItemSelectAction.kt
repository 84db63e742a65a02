/*
 * Turns a picked SelectorModel into a new chat by starting CreateChatActivity with the model's
 * value.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.ui.commo.create.chat.CreateChatActivity

internal class ItemSelectAction(
    private val fragment: RoomFragment
) : (SelectorModel) -> Unit {
    override fun invoke(it: SelectorModel) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        CreateChatActivity.startChat(
            fragment.requireActivity(),
            it.value
        )
    }
}
