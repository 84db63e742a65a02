/*
 * Wraps the fragment in a one-argument function so it can be handed to any caller that expects an
 * (AccountModel) -> Unit callback.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.core.model.ui.AccountModel

/**
 * Forwards account updates to [ChatDetailFragment.handleAccount].
 */
internal class ChatDetailAccountHandler(
    private val receiver: ChatDetailFragment
) : Function1<AccountModel, Unit> {

    override fun invoke(model: AccountModel) {
        receiver.handleAccount(model)
    }

}
