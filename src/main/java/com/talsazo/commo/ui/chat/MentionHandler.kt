package com.talsazo.commo.ui.chat

import androidx.paging.PagingData
import com.talsazo.commo.model.ui.MentionPeopleModel

/**
 * Function object that passes each mention page to handleMention.
 */
class MentionHandler(private val fragment: ChatFragment) : (PagingData<MentionPeopleModel>) -> Unit {
    override fun invoke(p1: PagingData<MentionPeopleModel>) = fragment.handleMention(p1)
}
