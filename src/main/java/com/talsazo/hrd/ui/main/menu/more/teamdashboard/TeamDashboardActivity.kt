/*
 * Opens the team dashboard screen and passes a filter chosen on the gamification filter screen to
 * the leaderboard view model. When a result comes back with the team leaderboard request code and
 * RESULT_OK, onActivityResult reads the parceled filter from the result extras and hands it to
 * changeFilter.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.databinding.ActivityTeamDashboardBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity

class TeamDashboardActivity : BaseActivity2() {

    /**
     * Koin creates this view model lazily on first access, and it is not in the list that
     * getViewModels returns.
     */
    private val leaderBoardViewModel: LeaderBoardViewModel by viewModel()


    override fun getViewBinding() = ActivityTeamDashboardBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf(
    )

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TeamDashboardActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with any other request code, and cancelled results, are ignored.
        if (requestCode == GamificationFilterActivity.FROM_TEAM_LEADER_BOARD && resultCode == RESULT_OK) {
            // A missing intent, missing extras or missing key leaves the filter null, and then the
            // view model is not called.
            val filter: GamificationFilter? = data?.extras?.getParcelable("EXTRAS_FILTER_DATA")
            filter?.let { leaderBoardViewModel.input.changeFilter(it) }
        }
    }

}
