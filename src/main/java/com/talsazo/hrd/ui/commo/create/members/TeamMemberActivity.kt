/*
 * Opens the team member screen with a string "ID" extra; its contents come from the binding layout
 * and base class, and it registers no view models.
 */
package com.talsazo.hrd.ui.commo.create.members

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import databinding.TeamMemberBinding

class TeamMemberActivity : BaseActivity<TeamMemberBinding>() {

    companion object TeamMemberLauncher {
        fun startTeamMember(activity: Activity, id: String) {
            val intent = Intent(activity, TeamMemberActivity::class.java)
            // The receiving side must read this value as a string under the key "ID".
            intent.putExtra("ID", id)
            activity.startActivity(intent)
        }
    }

    override val viewModelHolder: List<ViewModelHolder>
        get() = emptyList()

    override fun createBinding(): TeamMemberBinding {
        return TeamMemberBinding.inflate(layoutInflater)
    }
}
