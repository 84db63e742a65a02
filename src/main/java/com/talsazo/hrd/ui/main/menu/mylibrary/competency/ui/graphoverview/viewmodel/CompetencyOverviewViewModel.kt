/*
 * Declares what a competency overview screen can use: requests go in through the Input interface,
 * and results come back as read-only LiveData for three filter lists and the graph plot data. A
 * screen calls the input methods, then observes the matching LiveData to receive results.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList

abstract class CompetencyOverviewViewModel : BaseViewModel2() {

    interface Input {
        /**
         * The shown implementation passes userId and isReview only to the proficiency-type
         * request, not to the group or type lists.
         */
        fun callDataFilter(userId: Int, isReview: Boolean)
        fun callCompetencyGraphPlotListResponseList(request: CompetencyGraphPlotListRequest)
    }

    abstract val input: Input

    abstract val proficiencyTypeFilterList: LiveData<ProficiencyTypeFilterList>
    abstract val competencyGroupFilterList: LiveData<ArrayList<ItemListDetail>>
    abstract val competencyTypeFilterList: LiveData<ArrayList<ItemListDetail>>

    abstract val competencyGraphPlotListResponse: LiveData<CompetencyGraphPlotListResponse>

}
