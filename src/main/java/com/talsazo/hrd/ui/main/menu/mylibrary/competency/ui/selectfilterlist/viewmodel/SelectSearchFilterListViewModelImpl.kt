/*
 * Filters allFilterList by keyword and publishes the result on filterList, and serves as its own
 * Input, so input.searchInFilterList runs here. An item matches when its mapped content name or
 * any subgroup name contains the trimmed keyword, ignoring case.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.utils.content.ContentTypeHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectSearchFilterListViewModelImpl : SelectSearchFilterListViewModel(), SelectSearchFilterListViewModel.Input {

    private val _filterList = MutableLiveData<ArrayList<ItemListDetail>>()
    override val filterList: LiveData<ArrayList<ItemListDetail>>
        get() = _filterList

    override val input: Input
        get() = this

    override fun searchInFilterList(keyword: String?) {
        // Only null posts the unfiltered list; an empty or blank keyword trims to "" and matches
        // every item, since every string contains "".
        if (keyword == null) {
            _filterList.postValue(allFilterList)
            return
        }

        val matches = allFilterList.filter {
            // A null subgroup list, or a subgroup or name that is null, counts as no match.
            ContentTypeHelper.getContentNameFormContentTypeExternalCode(it.name.orEmpty()).contains(keyword.trim(), true) ||
                    it.subgroupList?.any { subgroup -> subgroup?.name?.contains(keyword.trim(), true) == true } == true
        }

        // Round-trip through Gson to post deep copies of the matching items
        _filterList.postValue(Gson().fromJson<ArrayList<ItemListDetail>>(Gson().toJson(matches), object : TypeToken<ArrayList<ItemListDetail>>() {}.type))
    }
}
