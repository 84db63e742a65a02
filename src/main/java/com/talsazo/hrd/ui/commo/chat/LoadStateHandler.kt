/*
 * Handles paging load-state updates. It acts only when loadState.a().a() is true, and then
 * compares both adapters' k() values against 1.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.paging.CombinedLoadStates
import com.talsazo.hrd.ui.commo.mention.adapter.MentionAdapter

internal class LoadStateHandler(
    private val adapter: MentionAdapter,
    private val fragment: ChatFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        // When the check is false, nothing is updated, not even isKeyboardShown.
        loadState.takeIf { it.a().a() }?.run {
            adapter
                .takeIf { it.k() < 1 && fragment.mentionAdapterOf.k() < 1 }
                ?.run { fragment.forwardRefreshUpdate(false) }
            // This is the same condition as the refresh check above, so isKeyboardShown is true
            // exactly when forwardRefreshUpdate(false) was just called.
            fragment.isKeyboardShown = adapter.k() < 1 && fragment.mentionAdapterOf.k() < 1
        }
    }
}
