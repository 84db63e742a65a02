/*
 * Lists the callbacks the presenter uses to give the content provider detail screen its colors,
 * labels, toolbar and loaded data.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider

interface ContentProviderDetailView : BaseMvpView {
    fun setContentProviderDetail(mContentProvider: ContentProvider)
    fun setContentProviderContentTypeList(mBaseContentTypeList: MutableList<BaseContentType>)
    fun setDict()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
