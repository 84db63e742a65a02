package com.talsazo.hrd.ui.main.menu.profile5

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile

abstract class Profile5ViewModel : BaseViewModel2() {
    abstract val input: Input

    /**
     * This stays an empty list and profile stays null until a caller assigns them.
     */
    var baseContentType: List<BaseContentType> = listOf()
    var profile: Profile? = null

    /**
     * The outputs are typed LiveData<*>, so observers have to cast each value to its concrete
     * type.
     */
    abstract val myRank: LiveData<*>
    abstract val myTeam: LiveData<*>
    abstract val questStatus: LiveData<*>
    abstract val point: LiveData<*>
    abstract val learningSummary: LiveData<*>
    abstract val memberAmount: LiveData<*>
    abstract val accountDetail: LiveData<*>


    interface Input {
        fun fetchProfile()
        fun fetchMyRank()
        fun fetchMyPointAndLearningSummary(isGamificationEnable: Boolean)
        fun fetchMyTeam(
            isTeamDashboard: Boolean,
            profileIsTeamDashBoard: Boolean
        )
        fun fetchQuestStatus()
    }
}
