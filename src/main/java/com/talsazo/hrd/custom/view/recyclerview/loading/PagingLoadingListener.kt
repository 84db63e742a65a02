/*
 * Gets the retry taps from the error state of PagingLoadingView.
 */
package com.talsazo.hrd.custom.view.recyclerview.loading

interface PagingLoadingListener {

    fun onPagingAdapterRefreshClicked()
}
