/*
 * Orders messages by parsed creation time, oldest first; a message with no payload, creation
 * datetime or parsed date sorts before all others.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.toDate

class PinMessageDateComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues(
        (a as MessageModel).payload?.datetimeCreate?.toDate()?.time,
        (b as MessageModel).payload?.datetimeCreate?.toDate()?.time
    )
}
