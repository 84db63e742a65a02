/*
 * Contract for a searchable filter list: callers fill allFilterList as the unfiltered source,
 * search through input and observe the matches on filterList.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.app.ItemListDetail

abstract class SelectSearchFilterListViewModel : BaseViewModel2(){

    interface Input {
        fun searchInFilterList(keyword : String?)
    }

    abstract val filterList: LiveData<ArrayList<ItemListDetail>>

    abstract val input: Input

    val allFilterList = arrayListOf<ItemListDetail>()
}
