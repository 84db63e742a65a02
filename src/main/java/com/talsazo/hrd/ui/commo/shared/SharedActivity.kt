/*
 * Activity for the shared screen that inflates ActivitySharedBinding and registers no view models.
 */
package com.talsazo.hrd.ui.commo.shared

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.commo.databinding.ActivitySharedBinding
class SharedActivity : BaseActivity<ActivitySharedBinding>() {
    companion object {
        /**
         * Starts SharedActivity from the given activity and passes sharedType and the nullable
         * messageGroupId as extras; the receiving code must read the SHARED_TYPE and
         * MESSAGE_GROUP_ID keys.
         */
        fun startShared(
            activity: Activity,
            messageGroupId: Int?,
            sharedType: String
        ) = Intent(activity, SharedActivity::class.java).apply {
            putExtra("SHARED_TYPE", sharedType)
            putExtra("MESSAGE_GROUP_ID", messageGroupId)
        }.run(activity::startActivity)
    }
    
    override fun getViewModels(): List<ViewModelHolder> = listOf()
    
    override fun createBinding() = ActivitySharedBinding.inflate(
        layoutInflater
    )
}
