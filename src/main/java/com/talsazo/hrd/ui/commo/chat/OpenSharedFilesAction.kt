/*
 * Starts SharedActivity for the chat id held by the fragment's chatDetailViewModel, passing
 * SharedType.File's value as the kind of shared content.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.SharedType
import com.talsazo.hrd.ui.commo.shared.SharedActivity

internal class OpenSharedFilesAction(private val fragment: ChatDetailFragment) : () -> Unit {
    override fun invoke() {
        openSharedFiles()
    }

    private fun openSharedFiles() {
        SharedActivity.Companion.startShared(
            fragment.requireActivity(),
            fragment.chatDetailViewModel.chatId,
            SharedType.File.value
        )
    }
}
