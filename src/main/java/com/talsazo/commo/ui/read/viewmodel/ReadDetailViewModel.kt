/*
 * Declares the screen's contract: callers ask for the accounts that have seen, or have not seen, a
 * message through input and observe the resulting page stream on account.
 */
package com.talsazo.commo.ui.read.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import androidx.paging.PagingData
import com.talsazo.socket.model.message.MessageAccountsRead

abstract class ReadDetailViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val account: LiveData<PagingData<MessageAccountsRead.MessageAccount>>

    interface Input {
        fun fetchSeenByMessage(messageId: String?)
        fun fetchNotSeenByMessage(messageId: String?)
    }
}
