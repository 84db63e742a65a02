package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.category.SubCategory

/**
 * View contract for picking a material's category.
 */
interface SelectCategoryView : BaseMvpView {
    fun setCategoryList(categoryList: ArrayList<SubCategory>?)
}
