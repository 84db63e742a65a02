/*
 * Declares the data a goal detail screen can observe for a goal within a plan: its information,
 * its actions and its competencies. The two loaders take plan and goal IDs, and the three LiveData
 * fields carry their results.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.idp.model.IDPActionDetail
import com.talsazo.hrd.ui.main.idp.model.IDPGoalInformation
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail

abstract class IDPGoalDetailViewModel : BaseViewModel2() {

    abstract val goalDetail: LiveData<IDPGoalInformation?>

    abstract val actionList: LiveData<List<IDPActionDetail>>

    /**
     * In the implementation, this one call fills both goalDetail and actionList.
     */
    abstract fun getGoalDetail(planId:Int,goalId:Int)

    //goal competency

    abstract val goalCompetencyList: LiveData<List<UserCompetencyDetail>>

    abstract fun getGoalCompetencyList(planId:Int,goalId:Int)
}
