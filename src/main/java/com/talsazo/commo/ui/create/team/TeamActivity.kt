/*
 * Hosts the team screen with its own view binding and no view models registered with the base
 * class. startActivity opens it as a plain activity, not for a result, and passes an id, name,
 * description and update flag as extras.
 */
package com.talsazo.commo.ui.create.team

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivityTeamBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2

class TeamActivity : BaseActivity2() {

    companion object {

        const val ID = "ID"
        const val NAME = "NAME"
        const val DESC = "DESC"
        const val IS_UPDATE = "IS_UPDATE"

        fun startActivity(
            activity: Activity,
            id: String?,
            name: String?,
            desc: String?,
            isUpdate: Boolean? = false
        ) {
            val i = Intent(activity, TeamActivity::class.java).apply {
                // A null id, name or desc is stored as a null String extra, not left out.
                putExtra(ID, id)
                putExtra(NAME, name)
                putExtra(DESC, desc)
                // isUpdate is Boolean?, so it is stored as a Serializable Boolean; omitting it
                // gives false, while passing null stores null.
                putExtra(IS_UPDATE, isUpdate)
            }
            activity.startActivity(i)
        }

    }

    override fun getViewBinding(): ActivityTeamBinding {
        return ActivityTeamBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2>? {
        return listOf()
    }

}
