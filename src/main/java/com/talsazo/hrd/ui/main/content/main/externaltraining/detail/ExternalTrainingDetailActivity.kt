/*
 * Shows one external training as a ViewPager2 of tabs whose set is driven by the view model. The
 * view model gets the training id from the launching intent and emits a nested pair of five
 * optional tab values. observer flattens each emission, and updateTab adds or removes fragments in
 * tabFragment. Both the pager adapter and the tab-title mediator read that list. Adapter item ids
 * come from fragment class names, so a tab keeps its identity across updates even when a new
 * instance is built.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityExternalTrainingDetailBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.ui.main.content.main.externaltraining.approvalresult.ExternalTrainingApprovalResultFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.ExternalTrainingRequestFormMainFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.information.ExternalTrainingInformationFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.survey.ExternalTrainingSurveyFragment
import com.talsazo.hrd.util.LogUtil
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExternalTrainingDetailActivity : BaseActivity<ActivityExternalTrainingDetailBinding>() {

    companion object {
        /**
         * Intent extra key for the fully qualified class name of the tab to open on;
         * validCurrentTab compares against it.
         */
        const val DEFAULT_TAB = "default-tab-extra"
        /**
         * Puts the id under this class's simple name and the tab under DEFAULT_TAB, then starts
         * for a result with request code 999.
         */
        fun startActivity(activity: Activity, externalTrainingId: Int, defaultTab: String = "") {
            activity.startActivityForResult(Intent(activity, ExternalTrainingDetailActivity::class.java)
                .putExtra(ExternalTrainingDetailActivity::class.simpleName, externalTrainingId)
                .putExtra(DEFAULT_TAB, defaultTab), 999)
        }
    }

    private val adapter: ViewPagerAdapter by lazy { ViewPagerAdapter() }

    private val dict: Dictionary by inject()

    /**
     * Falls back to -1 when the intent or the extra is missing; the value is the parameter given
     * to the view model.
     */
    private val externalTrainingId: Int by lazy {
        intent?.getIntExtra(ExternalTrainingDetailActivity::class.simpleName, -1) ?: -1
    }

    private val defaultTab: String by lazy {
        intent?.getStringExtra(DEFAULT_TAB) ?: ""
    }

    private val pref by inject<ConfigStore>()

    /**
     * Shown fragments in tab order; the adapter and the title callback both index into it, so each
     * change must be followed by the matching notify call.
     */
    private val tabFragment = arrayListOf<BaseBindingFragment<out androidx.viewbinding.ViewBinding>>()

    init {
        // Set at construction, so a caller that used startActivity receives RESULT_OK when this
        // screen finishes.
        setResult(Activity.RESULT_OK)
    }

    private val tabLayoutMediator: TabLayoutMediator by lazy {
        // Picks each title by the type of the fragment at that position; any other type, and a
        // missing position, gets the survey title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tabFragment.getOrNull(position).apply {
                tab.text = when (this) {
                    is ExternalTrainingRequestFormMainFragment -> {
                        dict.getDict("request_form")
                    }
                    is ExternalTrainingApprovalResultFragment -> {
                        dict.getDict("approval_result")
                    }

                    is ExternalTrainingLearningResultFragment -> {
                        dict.getDict("learning_result")
                    }

                    is ExternalTrainingInformationFragment -> {
                        dict.getDict("information")
                    }
                    else -> {
                        dict.getDict("survey")
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ActivityExternalTrainingDetailBinding =
        ActivityExternalTrainingDetailBinding.inflate(layoutInflater)

    /**
     * The view model receives the training id as its parameter, which reads the intent extra on
     * first use.
     */
    private val viewModel: ExternalTrainingDetailViewModel by viewModel {
        parametersOf(externalTrainingId)
    }


    override fun getViewModels(): List<ExternalTrainingDetailViewModel> = listOf(viewModel)

    override fun initView() {
        super.initView()
        with(LogUtil) { this@ExternalTrainingDetailActivity.logCurrentDisplayingFragment() }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("externaltraining_detail"))
        binding.viewPager.adapter = adapter
        // Ripple, indicator and selected text use the configured primary color; unselected text
        // uses the fixed default tab color.
        binding.tabLayout.setTabRippleColor(colorStateList(pref.globalColorPrimary))
        binding.tabLayout.setSelectedTabIndicatorColor(color(pref.globalColorPrimary))
        binding.tabLayout.setTabTextColors(
            color(R.color.default_tab_color),
            color(pref.globalColorPrimary)
        )
        // attach needs the pager to have an adapter already, so it follows the assignment; the
        // mediator then rebuilds tabs whenever the adapter reports inserts or removals.
        tabLayoutMediator.attach()
        binding.actionBarView.bind(
            this,
            title = dict.getDict("external_training"),
            pref = pref
        )
    }

    override fun observer() {
        lifecycleScope.launch {
            // Null values are dropped; each error clears loading and shows its message in a toast.
            viewModel.errorIndicator.filterNotNull().collectLatest { showError(it) }
        }
        lifecycleScope.launch {
            viewModel.loadingIndicator.collectLatest { handleLoading(it) }
        }
        lifecycleScope.launch {
            // Each emission is flattened to five entries, one per tab, before the tab list is
            // reconciled.
            viewModel.tab.collectLatest { updateTab(flattenTab(it)) }
        }
    }

    private fun showError(error: Throwable) {
        handleLoading(false)
        Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
    }

    /**
     * Serves fragments straight from tabFragment rather than creating them.
     */
    private inner class ViewPagerAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return tabFragment.size
        }

        override fun createFragment(position: Int): BaseBindingFragment<out androidx.viewbinding.ViewBinding> {
            return tabFragment[position]
        }

        override fun getItemId(position: Int): Long {
            // The same tab type always maps to the same id, so a rebuilt instance of an already
            // shown tab is not treated as a new item.
            return tabFragment[position].javaClass.name.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Must agree with getItemId; FragmentStateAdapter uses it to decide which kept
            // fragments still belong after an insert or removal.
            return tabFragment.any { it.javaClass.name.hashCode().toLong() == itemId }
        }

    }

    /**
     * The view model nests the five tabs as ((((information, form), approval), result), survey);
     * this lays them out as one list in that order.
     */
    private fun flattenTab(tab: Any?): List<Any?> =
        if (tab is Pair<*, *>) flattenTab(tab.first) + listOf(tab.second) else listOf(tab)

    /**
     * Reconciles tabFragment with items: a non-null entry shows that tab, a null entry hides it,
     * and tabs already in the right state are left untouched with their existing instances.
     */
    private fun updateTab(items: List<Any?>) {
        val informationFragment = ExternalTrainingInformationFragment.newInstance()
        val requestFormFragment = ExternalTrainingRequestFormMainFragment.newInstance()
        val approvalResultFragment = ExternalTrainingApprovalResultFragment.newInstance()
        val learningResultFragment = ExternalTrainingLearningResultFragment.newInstance()
        val surveyFragment = ExternalTrainingSurveyFragment.newInstance()
        val listFragment = listOf(
            informationFragment,
            requestFormFragment,
            approvalResultFragment,
            learningResultFragment,
            surveyFragment
        )

        listFragment.forEachIndexed { i, fragment ->
            val indexOfFragment = tabFragment.indexOfFirst { it.javaClass == fragment.javaClass }
            // A tab is inserted after the shown tabs that come before it, which keeps tabs
            // in listFragment order.
            if (items.getOrNull(i) != null && indexOfFragment == -1) {
                // Example: with [information, survey] shown and approval arriving at i = 2, only
                // information has a lower index, so position is 1 and the list becomes
                // [information, approval, survey].
                val position = tabFragment.count { shown ->
                    listFragment.indexOfFirst { it.javaClass == shown.javaClass } < i
                }
                tabFragment.add(position, fragment)
                adapter.notifyItemInserted(position)
            } else if (items.getOrNull(i) == null && indexOfFragment != -1) {
                // Removal uses the current index, which was looked up in this same pass, so the
                // notify matches the list.
                tabFragment.removeAt(indexOfFragment)
                adapter.notifyItemRemoved(indexOfFragment)
            }
        }
        // Runs after every emission, so the preselected tab is applied again whenever the tab list
        // updates.
        tabFragment.forEachIndexed { index, it ->
            validCurrentTab(it, index)
        }
    }

    // Only the learning result tab is preselected from the default tab extra
    private fun validCurrentTab(fragment: BaseBindingFragment<out androidx.viewbinding.ViewBinding>, index: Int) {
        // Matches only when the extra equals this fragment's class name, and then moves without
        // animation.
        when (defaultTab) {
            fragment.javaClass.name -> {
                if (defaultTab == ExternalTrainingLearningResultFragment::class.java.name) {
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }

}
