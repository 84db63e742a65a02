/*
 * Wraps the fragment in a one-argument function so it can be handed to any caller that expects a
 * (RoomInfoModel) -> Unit callback.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.RoomInfoModel

/**
 * Forwards room info updates to [ChatDetailFragment.handleInfo].
 */
internal class ChatDetailInfoHandler(
    private val receiver: ChatDetailFragment
) : Function1<RoomInfoModel, Unit> {

    override fun invoke(model: RoomInfoModel) {
        receiver.handleInfo(model)
    }

}
