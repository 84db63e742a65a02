/*
 * Shows a NotificationFragment on a screen that has no view models of its own. Callers open it
 * through the companion's startActivity, and initView puts the fragment into the navHost
 * container.
 */
package com.talsazo.hrd.ui.main.menu.notification

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.commit
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityNotificationBinding

class NotificationActivity : BaseActivity<ActivityNotificationBinding>() {

    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, NotificationActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityNotificationBinding = ActivityNotificationBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()
        // The check stops a second copy being added when the activity is recreated, because the
        // fragment manager has already put the old fragment back.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) == null) {
            supportFragmentManager.commit {
                add(binding.navHost.id, NotificationFragment(), NotificationFragment::class.simpleName)
            }
        }
    }

}
