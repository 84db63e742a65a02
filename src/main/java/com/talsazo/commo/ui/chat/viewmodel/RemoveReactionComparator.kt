/*
 * Passing b's count first to compareValues gives the descending order; any element that is not a
 * MessageFeeling makes the cast throw.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.socket.model.message.MessageFeelingCount

/**
 * Sorts feelings by their count, highest first.
 */
class RemoveReactionComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (b as MessageFeelingCount.MessageFeeling).count,
        (a as MessageFeelingCount.MessageFeeling).count
    )
}
