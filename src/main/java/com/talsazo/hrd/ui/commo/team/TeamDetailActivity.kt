/*
 * Holds a screen for one team entry, opened through the launcher with the team's id as an intent
 * extra.
 */
package com.talsazo.hrd.ui.commo.team

import android.app.Activity
import android.content.Intent

import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder

import com.talsazo.commo.databinding.ActivityTeamDetailBinding
class TeamDetailActivity : BaseActivity<ActivityTeamDetailBinding>() {

    override fun createBinding(): ActivityTeamDetailBinding = ActivityTeamDetailBinding.inflate(layoutInflater)

    override fun getPages(): List<ViewModelHolder> = emptyList()

    companion object Launcher {
        // Stores the id under the extra key "ID" and starts the activity from the caller's
        // context; any code that reads the id back must use this same key.
        fun launch(activity: Activity, id: String) {
            activity.apply {
                startActivity(Intent(this, TeamDetailActivity::class.java).apply {
                    putExtra("ID", id)
                })
            }
        }
    }
}
