/*
 * Forwards each paged batch of mention profiles to the fragment's handleMention, so the method can
 * be passed as a plain function.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.paging.PagingData
import com.talsazo.hrd.data.model.ui.MentionModel

private class MentionRef(private val receiver: ChatFragment)
    : Function1<PagingData<MentionModel.Profile>, Unit> {
    override fun invoke(p1: PagingData<MentionModel.Profile>) = receiver.handleMention(p1)
}
