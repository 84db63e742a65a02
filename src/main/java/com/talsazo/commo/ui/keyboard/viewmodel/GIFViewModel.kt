/*
 * Declares the GIF keyboard contract: callers drive loading through input, and results surface as
 * paged GIFs, a recent list and categories, each nullable.
 */
package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.core.base.BaseViewModel2

abstract class GIFViewModel : BaseViewModel2() {

    abstract val input: Input

    /**
     * Paged through androidx.paging, unlike the recent and category lists, which arrive whole.
     */
    abstract val gif: LiveData<PagingData<GIFModel>?>
    abstract val gifRecent: LiveData<List<GIFModel>?>
    abstract val gifCategory: LiveData<List<GIFCategoryModel>?>


    interface Input {
        fun fetchGIFSetting()
        fun fetchGIF(keyword: String? = null)
        fun fetchGIFCategory()
        fun fetchGIFRecent()
        fun updateGIFSetting()
        fun checkGIFRecent()
    }
}
