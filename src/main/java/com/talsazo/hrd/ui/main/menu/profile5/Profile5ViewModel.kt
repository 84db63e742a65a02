/*
 * Defines the contract for the profile screen's view model. Callers start loads through the Input
 * methods. Results are read back from the read-only LiveData properties that a concrete subclass
 * supplies. baseContentType and profile are plain mutable fields that start as an empty list and
 * null.
 */
package com.talsazo.hrd.ui.main.menu.profile5

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.data.model.response.success.pointGamification.MyRank
import com.talsazo.hrd.data.model.response.success.pointGamification.QuestStatus
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile

abstract class Profile5ViewModel : BaseViewModel2() {
    abstract val input: Input

    var baseContentType: List<BaseContentType> = listOf()
    var profile: Profile? = null

    abstract val myRank: LiveData<MyRank.Data>
    abstract val myTeam: LiveData<List<MyTeamWithGamification>>
    abstract val questStatus: LiveData<QuestStatus>
    abstract val point: LiveData<Int>
    abstract val learningSummary: LiveData<LearningSummary>
    abstract val memberAmount: LiveData<Int>
    abstract val accountDetail: LiveData<OmProfile>


    /**
     * Fetch triggers only; none returns data, and results arrive through the LiveData properties
     * above.
     */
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
