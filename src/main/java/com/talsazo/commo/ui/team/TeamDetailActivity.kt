/*
 * Hosts the team detail screen. Other screens open it through startActivity, which passes the team
 * id as an Intent extra. It creates no view models of its own.
 */
package com.talsazo.commo.ui.team

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivityTeamDetailBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2

class TeamDetailActivity : BaseActivity2() {

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun getViewBinding() = ActivityTeamDetailBinding.inflate(layoutInflater)

    companion object {
        const val ADD_CONTACT_PERSON = 1
        const val REMOVE_CONTACT_PERSON = 2
        const val REMOVE_TEAM_MEMBER = 3
        const val LEAVE_TEAM_MEMBER = 4
        // Extra key under which startActivity stores the id.
        const val ID = "ID"
        // Builds an explicit Intent for this activity, adds the id, and starts it from the given
        // activity.
        fun startActivity(activity: Activity, id: String) {
            activity.startActivity(
                Intent(
                    activity,
                    TeamDetailActivity::class.java
                ).apply {
                    putExtra(ID, id)
                }
            )
        }
    }
}
