/*
 * Declares the contract for the public-request list: an observable stream of paged content cards,
 * filled by requesting one content type's items with an optional search key.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail

abstract class MyLibraryPublicRequestViewModel : BaseViewModel2() {
    abstract val items: MutableLiveData<PagingData<BaseContentCardDetail>>
    abstract fun callTransactionContentTypeDetailPagination(contentTypeId: Int, searchKey: String?)
}
