/*
 * Function object that forwards mention profile paging data to the fragment's handleMention.
 */
package com.talsazo.commo.ui.chat

import androidx.paging.PagingData
import com.talsazo.commo.model.ui.MentionModel

class MentionHandler(private val fragment: ChatFragment) : (PagingData<MentionModel.Profile>) -> Unit {
    override fun invoke(p1: PagingData<MentionModel.Profile>) = fragment.handleMention(p1)
}
