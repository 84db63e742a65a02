/*
 * Wraps the fragment in a one-argument function so it can be handed to any caller that expects a
 * (SharedModel) -> Unit callback.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.SharedModel

/**
 * Forwards shared-content updates to [ChatDetailFragment.handleShared].
 */
internal class ChatDetailSharedHandler(
    private val receiver: ChatDetailFragment
) : Function1<SharedModel, Unit> {

    override fun invoke(model: SharedModel) {
        receiver.handleShared(model)
    }

}
