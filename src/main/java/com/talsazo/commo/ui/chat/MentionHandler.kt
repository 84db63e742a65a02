package com.talsazo.commo.ui.chat

import androidx.paging.PagingData

/**
 * Function object that passes each mention page to handleMention.
 */
class MentionHandler(private val fragment: ChatFragment) : (PagingData<Any>) -> Unit {
    override fun invoke(p1: PagingData<Any>) = fragment.handleMention(p1)
}
