/*
 * Callbacks that the tag selection presenter uses to deliver the full tag list and a loaded
 * competency detail to the screen.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface SelectTagView : BaseMvpView {
    fun setTagList(tagList: ArrayList<BaseTagType.TagContent>)
    fun setCompetencyDetail(competencyDetail: NewCompetency?)
}
