/*
 * Hosts the gamification screens behind a navigation host and holds Koin-provided view models for
 * point history, leaderboard and overall gamification state. It is opened through startActivity
 * with a tab position, which onCreate copies into gamificationViewModel.viewPagerPosition. Filters
 * chosen in GamificationFilterActivity come back through onActivityResult, where the request code
 * decides whether the point-history or the leaderboard view model receives changeFilter. Back
 * presses pop the navigation stack, except on demoFragment, where the activity's default back
 * handling runs.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.databinding.ActivityGamificationBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel.PointHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity

class GamificationActivity : BaseActivity<ActivityGamificationBinding>() {

    val pointHistoryViewModel: PointHistoryViewModel by viewModel()
    val leaderBoardViewModel: LeaderBoardViewModel by viewModel()
    val gamificationViewModel: GamificationViewModel by viewModel()

    companion object {
        const val POSITION = "POSITION"
        // Stores the tab position under POSITION, the key onCreate reads back.
        fun startActivity(activity: Activity, position: Int) {
            val intent = Intent(activity, GamificationActivity::class.java)
            intent.putExtra(POSITION, position)
            activity.startActivity(intent)
        }
    }

    lateinit var dataManager: DataManager

    override fun getViewBinding(): ActivityGamificationBinding = ActivityGamificationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before bindUI, so reading this lateinit any earlier throws.
        dataManager = dataManagerUtils.dataManager
        // Without extras the position keeps the view model's default; with extras that lack
        // POSITION, getInt yields 0.
        intent.extras?.let {
            gamificationViewModel.viewPagerPosition = it.getInt(POSITION)
        }
        bindUI()
    }

    override fun bindUI() {}

    override fun loadData() {
        TODO("Not yet implemented")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results with a GamificationFilter under EXTRAS_FILTER_DATA change a
        // filter; other request codes and missing data are ignored.
        when (requestCode) {
            GamificationFilterActivity.FROM_POINT_HISTORY -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.extras?.run {
                        // From API 33 the typed getParcelable is used; older versions read an
                        // untyped Parcelable, and the safe cast turns any other type into null,
                        // which skips changeFilter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getParcelable("EXTRAS_FILTER_DATA", GamificationFilter::class.java)
                        } else {
                            getParcelable<Parcelable>("EXTRAS_FILTER_DATA") as? GamificationFilter
                        }
                    }?.let {
                        pointHistoryViewModel.input.changeFilter(it)
                    }
                }
            }

            GamificationFilterActivity.FROM_LEADER_BOARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.extras?.run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getParcelable("EXTRAS_FILTER_DATA", GamificationFilter::class.java)
                        } else {
                            getParcelable<Parcelable>("EXTRAS_FILTER_DATA") as? GamificationFilter
                        }
                    }?.let {
                        leaderBoardViewModel.input.changeFilter(it)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        when (navController.currentDestination?.id) {
            // Only on demoFragment is back passed to the activity's default handling.
            R.id.demoFragment -> {
                super.onBackPressed()
            }
            else -> {
                // Any other destination, or a null one, pops one navigation entry and the activity
                // stays open.
                navController.popBackStack()
            }
        }
    }
}
