/*
 * Screen that inflates ActivityPeopleMemberBinding as its view and gives BaseActivity2 no view
 * models; other activities open it through startActivity with an id string.
 */
package com.talsazo.commo.ui.create.members

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivityPeopleMemberBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2

class TeamMemberActivity : BaseActivity2() {

    companion object {

        fun startActivity(activity: Activity, id: String) {
            activity.startActivity(
                Intent(activity, TeamMemberActivity::class.java).apply {
                    // The id is stored under the ID key declared below.
                    putExtra(ID, id)
                }
            )
        }

        const val ID = "ID"
    }


    override fun getViewBinding(): ActivityPeopleMemberBinding {
        return ActivityPeopleMemberBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        // The list is empty, so no view model is handed to the base activity.
        return listOf()
    }
}
