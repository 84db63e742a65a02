/*
 * Launches and hosts the continue navigation flow. Callers go through startActivity with an
 * optional flag. onCreate copies that flag from the intent into the Koin-provided
 * ContinueViewModel, then attaches nav_graph_continue to the NavHostFragment in the inflated
 * layout.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityContinue5Binding
import org.koin.androidx.viewmodel.ext.android.viewModel

class Continue5Activity : BaseActivity2() {

    private val continueViewModel by viewModel<ContinueViewModel>()

    companion object {
        const val IS_FROM_HOME = "IS_FROM_HOME"

        // isFromHome defaults to false, so callers that omit it launch the flow as not coming from
        // home.
        fun startActivity(activity: Activity, isFromHome: Boolean = false) {
            val intent = Intent(activity, Continue5Activity::class.java)
            intent.putExtra(IS_FROM_HOME, isFromHome)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityContinue5Binding {
        return ActivityContinue5Binding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle, or a missing key, both give false.
        continueViewModel.isFromHome = intent.extras?.getBoolean(IS_FROM_HOME) ?: false

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_graph_continue) as NavHostFragment
        val navController = navHostFragment.navController
        // Setting the graph navigates to the graph's start destination.
        navController.setGraph(R.navigation.nav_graph_continue)
    }
}
