/*
 * Opens the organization screen with an id passed in the launch intent under ID, where
 * OrganizationFragment reads it back; the activity only inflates its layout and registers no view
 * models.
 */
package com.talsazo.commo.ui.organization

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivityOrgChatBinding
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel

class OrganizationActivity : BaseActivity<ActivityOrgChatBinding>() {

    companion object {
        const val ID = "ID"

        fun startActivity(activity: Activity, id: String?) {
            val intent = Intent(activity, OrganizationActivity::class.java)
            intent.putExtra(ID, id)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityOrgChatBinding {
        return ActivityOrgChatBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf()
    }
}
