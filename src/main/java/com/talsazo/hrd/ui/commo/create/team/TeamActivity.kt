/*
 * Opens the team screen for creating or updating a team, passing id, name, description and an
 * update flag as extras.
 */
package com.talsazo.hrd.ui.commo.create.team

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import databinding.TeamBinding

class TeamActivity : BaseActivity<TeamBinding>() {
    companion object TeamLauncher {
        /**
         * Every argument but the activity may be null; isUpdate defaults to false, so callers must
         * pass true to open the screen for editing.
         */
        fun startTeam(activity: Activity, id: String?, name: String?, desc: String?, isUpdate: Boolean? = false) {
            val intent = Intent(activity, TeamActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("NAME", name)
            intent.putExtra("DESC", desc)
            intent.putExtra("IS_UPDATE", isUpdate)
            activity.startActivity(intent)
        }
    }

    override val viewModelHolder: List<ViewModelHolder>
        get() = emptyList()

    override fun createBinding(): TeamBinding {
        return TeamBinding.inflate(layoutInflater)
    }
}
