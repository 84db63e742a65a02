/*
 * Hosts a screen inflated from ActivitySharedBinding with no view models, plus a companion helper
 * that launches it.
 */
package com.talsazo.commo.ui.shared

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivitySharedBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2

class SharedActivity : BaseActivity2() {
    override fun getViewBinding(): ActivitySharedBinding = ActivitySharedBinding.inflate(layoutInflater)

    /**
     * Returns an empty list, so no view model is handed to the base class.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf()


    companion object{
        const val SHARED_TYPE = "SHARED_TYPE"
        const val MESSAGE_GROUP_ID = "MESSAGE_GROUP_ID"
        // Both extras are keyed by the companion constants, so a receiver reads them back with
        // SHARED_TYPE and MESSAGE_GROUP_ID.
        fun startActivity(activity: Activity, messageGroupId: Int?, sharedType: String){
            val tent = Intent(activity, SharedActivity::class.java)
            tent.putExtra(SHARED_TYPE, sharedType)
            tent.putExtra(MESSAGE_GROUP_ID, messageGroupId)
            activity.startActivity(tent)
        }
    }
}
