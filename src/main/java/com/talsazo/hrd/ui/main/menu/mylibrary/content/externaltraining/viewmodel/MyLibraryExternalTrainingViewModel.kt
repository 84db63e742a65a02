/*
 * Declares the contract for a view model that serves the external training list in My Library. It
 * exposes progress group, progress filter and a paged list of content cards as LiveData, each
 * paired with an abstract method that an implementation fills in.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.additional.BaseProgressFilter
import com.talsazo.core.model.additional.BaseProgressGroup

abstract class MyLibraryExternalTrainingViewModel : BaseViewModel2() {
    abstract val progressGroup : MutableLiveData<BaseProgressGroup?>
    abstract fun getProgressGroup()

    abstract val progressFilter : MutableLiveData<BaseProgressFilter?>
    abstract fun getProgressFilter()

    abstract val itemList : MutableLiveData<PagingData<BaseContentCardDetail>>
    /**
     * Takes the content type, an optional group, filter key-value pairs and an optional search
     * text.
     */
    abstract fun getMyExternalTrainingList(contentTypeId:Int, group:String?, filter: HashMap<String,Any?>, searchKey: String?)

}
