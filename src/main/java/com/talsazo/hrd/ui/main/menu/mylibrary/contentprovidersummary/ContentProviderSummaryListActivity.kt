/*
 * Hosts the content-provider summary list inside a toolbar screen. On creation, it sets the
 * toolbar title from the dictionary and then adds a single ContentProviderSummaryListFragment into
 * the navHost container. That fragment is built for the stored user id. The activity loads no data
 * and has no view models of its own, so all list work is left to the fragment.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject

import kotlin.LazyThreadSafetyMode

class ContentProviderSummaryListActivity : BaseActivity<ActivityMyLibararyBinding>(){

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    private val dataManager: DataManager by inject()

    override fun getViewBinding(): ActivityMyLibararyBinding {
        return ActivityMyLibararyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindUI runs after super.onCreate, so the binding and the fragment manager are ready.
        bindUI()
    }

    override fun bindUI() {
        binding.toolBar.visibility = View.VISIBLE
        val tvTitle: TextViewCustom = binding.tvTitle
        setToolBarHome(
            binding.toolBar,
            tvTitle,
            dict.getDict("content_provider_summary"),
            dataManager
        )

        // After recreation, the fragment manager restores the existing fragment. Returning here
        // stops a second copy from being stacked in navHost.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) != null) {
            return
        }

        val txn = supportFragmentManager.beginTransaction()
        // The fragment is tagged with its simple class name so it can be looked up later.
        txn.add(
            binding.navHost.id,
            ContentProviderSummaryListFragment.newInstance(
                true,
                pref.userId,
                false
            ), ContentProviderSummaryListFragment::class.simpleName
        )
        txn.commit()
    }

    override fun loadData() {

    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    companion object {
        /**
         * Launches with a plain explicit intent that carries no extras. The fragment's user id
         * comes from ConfigStore instead.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    ContentProviderSummaryListActivity::class.java
                )
            )
        }
    }
}
