package com.talsazo.hrd.ui.main.content.main.live.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory

/**
 * The presenter's setLiveList, hideLoading and error callbacks arrive on the main thread because
 * of observeOn. setToolBar and setViewColor run on whichever thread calls the presenter.
 */
interface LiveListView: BaseMvpView{
    /**
     * setLiveList()
     *  Servis isteği neticesinde dönen canlı yayın listesi dataları View üzerine aktarılır.
     */
    fun setLiveList(mBaseResponseList: BaseResponseList)

    /**
     * setToolBar()
     *  View üzerinde bulunan Toolbar ayarlanır.
     */
    fun setToolBar()

    /**
     * setViewColor()
     *  View üzerinde bulunan komponentlere renk atamaları yapılır.
     */
    fun setViewColor(mDataManager: DataManager)

    /**
     * @param mFilterList: ArrayList<Filter>
     *  Filtre listesi.
     *
     * @param mFilterCategoryList: ArrayList<SubCategory>
     *  Filtrelemede kullanılan alt kategori listesi.
     */
    fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>)
}
