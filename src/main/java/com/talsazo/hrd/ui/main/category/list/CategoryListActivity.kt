/*
 * Hosts a CategoryListFragment in the navHost container. onCreate calls bindUI, which adds the
 * fragment only when the container holds none. After recreation the fragment manager restores the
 * existing fragment, so no second copy is stacked on top. The companion's startActivity launches
 * this screen with a plain intent, and this screen supplies no view models.
 */
package com.talsazo.hrd.ui.main.category.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding

class CategoryListActivity : BaseActivity<ActivityMyLibararyBinding>() {

    override fun getViewBinding(): ActivityMyLibararyBinding = ActivityMyLibararyBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindUI()
    }

    override fun bindUI() {
        // handle activity recreation events
        if (supportFragmentManager.findFragmentById(binding.navHost.id) == null) {

            val fragment = CategoryListFragment.newInstance()
            supportFragmentManager.commit {
                // The fragment is tagged with its class's simple name so it can be found by tag
                // later.
                add(binding.navHost.id,fragment,CategoryListFragment::class.simpleName)
            }

        }

    }

    override fun loadData() {

    }

    companion object {
        const val ARGS_PROFILE = "profile"
        fun startActivity(activity:Activity) {
            activity.startActivity(Intent(activity, CategoryListActivity::class.java))
        }
    }
}
