/*
 * Methods the course list presenter calls to show results and set up the screen.
 */
package com.talsazo.hrd.ui.main.content.main.course.list

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import java.util.ArrayList

interface CourseListView : BaseMvpView {

    fun setFilterList(mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>)

    /**
     * Receives the unwrapped body of a response whose code is in ServiceResult.success.
     */
    fun setCourseList(mBaseResponseList: BaseResponseList)

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

}
