/*
 * Builds a TransactionViewModel that carries the transaction id given to the factory, and throws
 * IllegalArgumentException for any other ViewModel class.
 */
package com.chuckerteam.chucker.internal.ui.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class TransactionViewModelFactory(
    private val transactionId: Long = 0L
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            // The class match is exact equality, so a subclass of TransactionViewModel also
            // throws.
            TransactionViewModel::class.java -> TransactionViewModel(transactionId)
            else -> throw IllegalArgumentException("Cannot create $modelClass")
        } as T
    }
}
