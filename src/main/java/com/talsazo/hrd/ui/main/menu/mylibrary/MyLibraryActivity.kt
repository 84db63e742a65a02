/*
 * Hosts the my-library screen by placing a MyLibraryFragment, built from the Profile extra, in the
 * navHost container. If the extra is missing, the activity finishes instead.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding

class MyLibraryActivity : BaseActivity<ActivityMyLibararyBinding>() {

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun getViewBinding(): ActivityMyLibararyBinding =
        ActivityMyLibararyBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        val fragmentManager = supportFragmentManager.beginTransaction()
        // The result is the let block's value, so it is null only when no Profile extra was
        // passed, and the check after it relies on that.
        val profile = intent.getParcelableExtra<Profile>(ARGS_PROFILE)?.let { profile: Profile ->
            fragmentManager.add(
                (binding as ActivityMyLibararyBinding).navHost.id, MyLibraryFragment.newInstance(profile),
                MyLibraryFragment::class.simpleName
            ) ?: finish()
        }
        if (profile == null) finish()
        fragmentManager.commit()
    }

    companion object {
        const val ARGS_PROFILE = "profile"
        /**
         * A null profile adds no extra, so the started activity finishes immediately.
         */
        fun startActivity(activity: Activity, profile: Profile?) {
            val intent = Intent(activity, MyLibraryActivity::class.java)
            profile?.let {
                intent.putExtra(ARGS_PROFILE, it)
            }
            activity.startActivity(intent)
        }
    }
}
