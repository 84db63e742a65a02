/*
 * Opens a screen that shows a learning library for one profile. The companion starter puts the
 * profile into the intent, and initView reads it back to add a LearningLibraryFragment into the
 * navHost container.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.learning

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding

class LearningLibraryActivity : BaseActivity<ActivityMyLibararyBinding>() {
    companion object {
        const val ARGS_PROFILE = "profile"

        /**
         * With a null profile no extra is stored, so the opened activity finishes itself in
         * initView.
         */
        fun startActivity(activity: Activity, profile: Profile?) {
            val intent = Intent(activity, LearningLibraryActivity::class.java)
            if (profile != null) {
                intent.putExtra(ARGS_PROFILE, profile)
            }
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMyLibararyBinding = ActivityMyLibararyBinding.inflate(layoutInflater)
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()

        // A fragment already in navHost, such as one restored after the activity is recreated,
        // ends setup here so a second copy is not added.
        val currentFragment = supportFragmentManager.findFragmentById((binding as ActivityMyLibararyBinding).navHost.id)
        if (currentFragment != null) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Without a profile there is nothing to show, so the activity finishes.
        val profile = intent.getParcelableExtra<Profile>(ARGS_PROFILE)
        if (profile != null) {
            if (fragmentTransaction.add(
                    (binding as ActivityMyLibararyBinding).navHost.id,
                    LearningLibraryFragment.newInstance(profile),
                    LearningLibraryFragment::class.simpleName
                ) == null
            ) {
                finish()
            }
        } else {
            finish()
        }
        // The transaction is committed in both branches; after finish() it adds nothing.
        fragmentTransaction.commit()

    }
}
