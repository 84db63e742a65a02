/*
 * Hosts the explore screen. The companion launches this activity, initView places the explore
 * fragment in the nav host container, and back presses pop the fragment back stack before the
 * activity itself is finished.
 */
package com.talsazo.hrd.ui.main.menu.explore

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityExploreBinding

class ExploreActivity : BaseActivity<ActivityExploreBinding>() {

    companion object {
        fun startActivity(activity: Activity){
            val intent = Intent(activity, ExploreActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityExploreBinding = ActivityExploreBinding.inflate(layoutInflater)
    /**
     * No view models are handed to the base activity.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf()

    override fun initView() {
        super.initView()
        // When the activity is recreated, the restored fragment is already in the container, so a
        // second copy is not added on top of it.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) != null){
            return
        } else {
            supportFragmentManager.beginTransaction()
                .add(binding.navHost.id, ExploreFragment.newInstance(),
                    ExploreFragment::class.simpleName).commit()

        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

}
