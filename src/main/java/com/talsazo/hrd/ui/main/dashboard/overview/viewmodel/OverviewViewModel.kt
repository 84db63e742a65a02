/*
 * Defines the abstract contract for the dashboard overview screen, built on BaseViewModel2.
 * Callers start loading through the Input methods, and the results reach observers through the
 * read-only LiveData properties.
 */
package com.talsazo.hrd.ui.main.dashboard.overview.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel

abstract class OverviewViewModel : BaseViewModel2() {

    abstract val input: Input

    abstract val currentPlan: LiveData<AccountCurrentPlan?>
    abstract val continueData: LiveData<OverviewModel.Continue>
    abstract val learningProgressData: LiveData<OverviewModel.LearningProgress>

    /**
     * The value is nullable, so observers must handle a null emission.
     */
    abstract val playlistAndMaterial: LiveData<OverviewModel.MaterialPlaylist?>

    /**
     * Also nullable, so observers must handle null here as well.
     */
    abstract val contentProviderCount: LiveData<Int?>

    abstract val playData: LiveData<PointGamificationDashboardData>

    /**
     * This is a plain var, not LiveData, so assigning it does not notify any observer.
     */
    var profile: Profile? = null

    /**
     * It stays an empty list until it is assigned from outside.
     */
    var baseContentType: List<BaseContentType> = emptyList()

    interface Input {
        fun fetchSummary()
        fun fetchLearningProgress()
        // The caller supplies the enable flag each time it calls this.
        fun fetchCurrentPlan(isCurrentPlanEnable: Boolean)
        fun fetchMyPoint(isGamificationEnable: Boolean)
    }

}
