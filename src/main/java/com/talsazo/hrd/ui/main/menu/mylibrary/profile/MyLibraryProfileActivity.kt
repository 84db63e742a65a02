/*
 * Hosts one MyLibraryProfileFragment. Callers launch the screen through startActivity with an
 * optional Profile and a team-dashboard flag, and initView reads both extras back to build the
 * fragment, closing the screen when no profile arrived.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.profile

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding

class MyLibraryProfileActivity : BaseActivity<ActivityMyLibararyBinding>() {

    companion object {
        const val ARGS_PROFILE = "profile"
        const val ARGS_IS_TEAM_DASHBOARD = "team"

        /**
         * The profile extra is written only when it is non-null, so initView reads it back as null
         * and finishes. The flag is always written and defaults to false.
         */
        fun startActivity(activity: Activity, profile: Profile?, isTeamDashboard : Boolean = false) {
            val intent = Intent(activity, MyLibraryProfileActivity::class.java)
            if (profile != null) intent.putExtra(ARGS_PROFILE, profile)
            intent.putExtra(ARGS_IS_TEAM_DASHBOARD,isTeamDashboard)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMyLibararyBinding = ActivityMyLibararyBinding.inflate(layoutInflater)
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()
        // If the nav host already holds a fragment, for example one restored after a configuration
        // change, adding another would stack a duplicate, so setup stops here.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) != null) return

        val transaction = supportFragmentManager.beginTransaction()

        // A null profile short-circuits the condition below, so no fragment is added and the
        // activity finishes.
        val profile = intent.getParcelableExtra<Profile>(ARGS_PROFILE) as Profile?

        if(profile==null
            || transaction.add(binding.navHost.id, MyLibraryProfileFragment.newInstance(profile,intent.getBooleanExtra(ARGS_IS_TEAM_DASHBOARD,false)),MyLibraryProfileFragment::class.simpleName) == null){
            finish()
        }
        transaction.commit()
    }
}
