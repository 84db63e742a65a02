/*
 * Orders feelings by count, highest first, because b's count is compared against a's instead of
 * the reverse.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.socket.model.message.MessageFeelingCount

class AddReactionComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as MessageFeelingCount.MessageFeeling)?.count,
        (a as MessageFeelingCount.MessageFeeling)?.count)

}
