/*
 * Opens a screen whose only content is a TalsazoXTabFragment in the navHost container. Callers use
 * startActivity, which puts the ARGS_TAB extra only when a tab is given. initView then passes that
 * extra, or null, to the fragment's newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.coniclex

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityTalsazoXactivityBinding

/**
 * Hosts a single TalsazoXTabFragment and forwards the optional ARGS_TAB extra to it.
 */
class TalsazoXTabActivity : BaseActivity<ActivityTalsazoXactivityBinding>() {
    companion object {
        const val ARGS_TAB = "ARGS_TAB"

        fun startActivity(activity: Activity, tab: String? = null) {
            val intent = Intent(activity, TalsazoXTabActivity::class.java)
            if (tab != null) intent.putExtra(ARGS_TAB, tab)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityTalsazoXactivityBinding {
        return ActivityTalsazoXactivityBinding.inflate(layoutInflater)
    }
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }

    override fun initView() {
        super.initView()

        // Skips adding when navHost already holds a fragment, as after recreation restores it.
        // Without this check a second fragment would be stacked over the first.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) != null) return
        supportFragmentManager.beginTransaction().apply {
            add(
                binding.navHost.id,
                TalsazoXTabFragment.newInstance(intent.getStringExtra(ARGS_TAB)),
                TalsazoXTabFragment::class.simpleName
            )
        }.commit()

    }
}
