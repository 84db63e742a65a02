/*
 * Shows a dashboard screen. A launcher puts a Profile into the intent, and initView copies it into
 * the overview view model before building a tinted header and a tab strip. setupTab sets the pager
 * adapter, gives it a single OverviewFragment, and then links tab titles to pages through
 * TabLayoutMediator. The adapter and titles must be in place before attach runs.
 */
package com.talsazo.hrd.ui.main.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.setTabTextColorExt
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.hrd.databinding.ActivityDashboardBinding
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewFragment
import com.talsazo.hrd.ui.main.dashboard.overview.viewmodel.OverviewViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardActivity : BaseActivity<ActivityDashboardBinding>() {

    public companion object {
        public const val PROFILE: String = "PROFILE"
        /**
         * A null profile is still stored under PROFILE, so getParcelableExtra in initView returns
         * null in that case.
         */
        public fun startActivity(activity: Activity, profile: Profile?) {
            val intent: Intent = Intent(activity, DashboardActivity::class.java)

            intent.putExtra(PROFILE, profile)
            activity.startActivity(intent)
        }
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val overviewModel: OverviewViewModel by viewModel()

    /**
     * Built lazily on first use in setupTab, which runs from initView, so supportFragmentManager
     * and lifecycle come from the created activity.
     */
    private val adapter: DashBoardViewPagerAdapter by lazy {
        DashBoardViewPagerAdapter(supportFragmentManager, lifecycle)
    }

    override fun getViewBinding(): ActivityDashboardBinding = ActivityDashboardBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    override fun initView() {
        super.initView()
        // Assigned before setupTab, so the view model already holds the profile when the
        // OverviewFragment instance is created and handed to the pager.
        overviewModel.profile = intent.getParcelableExtra(PROFILE)
        setHeader()
        setupTab()
    }

    /**
     * Thiết lập header
     */
    private fun setHeader() {
        val binding: ActivityDashboardBinding = this.binding
        val views: ConstraintLayout = binding.layoutHeader
        val title: TextView = binding.tvTitle
        val listButtons: List<View> = listOf(binding.btnBack)
        val pref: ConfigStore = this.pref
        // The title text comes from the dictionary key my_dashboard, and the color part uses
        // CustomColorToolbarConfigs with no arguments.
        val configs: ToolbarConfigs = ToolbarConfigs(
            NameToolbarConfigs(dict.getDict("my_dashboard")),
            CustomColorToolbarConfigs()
        )

        // Colors the header, the title and the back button using the stored ConfigStore together
        // with the configs above.
        setupToolBarColorView(views, title, viewToTint = listButtons, configStore = pref, toolbarConfigs = configs)

        binding.btnBack.setOnClickListener { finish() }
    }

    /**
     * Thiết lập tablayout
     */
    private fun setupTab() {
        val binding: ActivityDashboardBinding = this.binding

        binding.tlDashboard.apply {
            // Both text colors come from the same integer through ColorsUtils: SHADE_700 for
            // unselected tabs and SHADE_900 for the selected one.
            val unselected: String = ColorsUtils.run { 2131099896.getColorConfigHexString(this@DashboardActivity, ColorShade.SHADE_700) }
            val selected: String = ColorsUtils.run { 2131099896.getColorConfigHexString(this@DashboardActivity, ColorShade.SHADE_900) }
            setTabTextColorExt(unselected, selected)
        }
        binding.tlDashboard.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.vpDashboard.adapter = adapter
        // Swiping is disabled, so pages change only when a tab is tapped.
        binding.vpDashboard.isUserInputEnabled =false
        val fragments: MutableList<Fragment> = mutableListOf()

        fragments.add(OverviewFragment())
        // Replaces the adapter's whole list, so getItemCount becomes 1 here.
        adapter.setFragments(fragments)

        // Titles are matched to pages by index, so this list needs one entry per fragment, or
        // names[posistion] throws for the extra page.
        val names: List<String> = listOf(
            dict.getDict("overview")
        )
        // Runs after the adapter is assigned, since attach needs it. Page 0 gets names[0], the
        // overview label.
        TabLayoutMediator(binding.tlDashboard, binding.vpDashboard) { tab: TabLayout.Tab, posistion: Int ->
            tab.text = names[posistion]
        }.attach()
    }
}
