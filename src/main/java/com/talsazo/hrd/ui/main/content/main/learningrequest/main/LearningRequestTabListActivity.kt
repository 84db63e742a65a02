/*
 * Shows a swipeable tab pager of request lists, where the set of tabs depends on counts fetched by
 * the view model. On each resume it shows a progress dialog and asks the view model for three
 * counts. The observed learningRequestLiveData then drives setTabAdapter, which dismisses the
 * dialog, adds extra fragments to fragmentList and selects the tab named in the launch intent. It
 * adds those fragments only on the first delivery, before the TabLayoutMediator is attached.
 * fragmentList is shared by the pager adapter, the tab labels and the badge update, so its order
 * defines tab positions. The waiting-approval tab's badge shows contentRequestStatusCount and is
 * refreshed on every non-null delivery.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.main

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.utils.extension.setTabTextColorExt
import com.talsazo.core.view.ActionBarView
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityLearningRequestBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.reduceDragSensitivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest.LearningRequestListFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.WaitingForApprovalFragment
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.RequestMaterialFragment
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.tabs.TabLayoutMediator
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LearningRequestTabListActivity : BaseActivity<ActivityLearningRequestBinding>() {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Read once from the launch extras, and missing extras count as false; if both flags are true,
     * setTabAdapter's when picks the waiting tab first.
     */
    private val isSelectedWaitingList by lazy { intent.extras?.getBoolean(EXTRAS_IS_SELECT_WAITING_LIST_TAB) ?: false }
    private val isSelectedRequestMaterialList by lazy { intent.extras?.getBoolean(EXTRAS_IS_SELECT_REQUEST_MATERIAL_LIST_TAB) ?: false }
    /**
     * Starts with only the request list, so position 0 is always LearningRequestListFragment;
     * setTabAdapter appends the rest.
     */
    private val fragmentList by lazy {
        arrayListOf<Fragment>(
                LearningRequestListFragment()
        )
    }

    /**
     * Reads fragmentList live, so fragments appended before the mediator attaches become pages.
     */
    private val adapter = ViewPagerAdapter()

    /**
     * Lazy so it is built after binding exists; its isAttached state is what keeps setTabAdapter
     * from building tabs twice.
     */
    private val tabLayoutMediator by lazy {
        TabLayoutMediator(
                binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.view_tab_notification)
            // Labels by position and type: for example, with [list, material, waiting], tab 1
            // becomes request material and tab 2 waiting for approval.
            if (position == 0) {
                tab.customView?.findViewById<TextView>(R.id.textView)!!.text = dict.getDict("request_list")
            } else {
                if (fragmentList[position] is RequestMaterialFragment) {
                    tab.customView?.findViewById<TextView>(R.id.textView)!!.text = dict.getDict("request_material")
                    return@TabLayoutMediator
                }

                tab.customView?.findViewById<TextView>(R.id.textView)!!.text = dict.getDict("waiting_for_approval")

                // At creation the badge is only ever shown; hiding it when the count drops to zero
                // is left to updateTabNotification.
                if (viewModel.contentRequestStatusCount > 0) {
                    with(tab.customView?.findViewById<TextView>(R.id.tvNotification)!!) {
                        text = "${viewModel.contentRequestStatusCount}"
                        visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    companion object {
        private const val EXTRAS_IS_SELECT_WAITING_LIST_TAB = "EXTRAS_IS_SELECT_WAITING_LIST_TAB"
        private const val EXTRAS_IS_SELECT_REQUEST_MATERIAL_LIST_TAB = "EXTRAS_IS_SELECT_REQUEST_MATERIAL_LIST_TAB"


        /**
         * Both flags default to false, which opens the first tab.
         */
        fun startActivity(activity: Activity, isSelectedWaitingList: Boolean = false, isSelectedRequestMaterialList: Boolean = false) {
            val intent = Intent(activity, LearningRequestTabListActivity::class.java)
            intent.putExtra(EXTRAS_IS_SELECT_WAITING_LIST_TAB, isSelectedWaitingList)
            intent.putExtra(EXTRAS_IS_SELECT_REQUEST_MATERIAL_LIST_TAB, isSelectedRequestMaterialList)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModel<LearningRequestTabListViewModel>()

    override fun getViewBinding(): ActivityLearningRequestBinding = ActivityLearningRequestBinding.inflate(
            layoutInflater
    )

    /**
     * Null data returns early and leaves the progress dialog showing. Later deliveries neither add
     * nor remove tabs, even if a count drops to zero. Material is added before waiting approval,
     * so with both present they sit at positions 1 and 2.
     */
    fun setTabAdapter(learningRequestData: LearningRequestContentCount?) {
        if (learningRequestData == null) {
            return
        }
        dialogProgress.dismissDialog()

        if (!tabLayoutMediator.isAttached) {

            // The material tab needs both the config flag and a positive KMS count.
            if (pref.isEnableKms && learningRequestData.kmsCount > 0) {
                fragmentList.add(RequestMaterialFragment.newInstance())
            }

            if (learningRequestData.inquiryCount > 0) {
                fragmentList.add(WaitingForApprovalFragment())
            }
            // Attached only after fragmentList is final, because the mediator creates one tab per
            // adapter item.
            tabLayoutMediator.attach()

            // For example, isSelectedWaitingList with an inquiryCount of 0 gives -1, and the pager
            // keeps its current page.
            val index = when {
                isSelectedWaitingList -> {
                    fragmentList.indexOfFirst {
                        it is WaitingForApprovalFragment
                    }
                }
                isSelectedRequestMaterialList -> {
                    fragmentList.indexOfFirst {
                        it is RequestMaterialFragment
                    }
                }
                else -> {
                    0
                }
            }

            if (index != -1) {
                // Passing false jumps straight to the page with no scroll animation.
                binding.viewPager.setCurrentItem(index, false)
            }
        }

        updateTabNotification()
    }

    /**
     * With no waiting tab the position is -1, getTabAt returns null, and the method returns.
     */
    private fun updateTabNotification() {
        val fragmentPosition = fragmentList.indexOfFirst {
            it is WaitingForApprovalFragment
        }

        val tab = binding.tabLayout.getTabAt(fragmentPosition) ?: return

        // Hidden when the count is zero or less, though the text is still written.
        with(tab.customView?.findViewById<TextView>(R.id.tvNotification) ?: return) {
            visibility = if (viewModel.contentRequestStatusCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = "${viewModel.contentRequestStatusCount}"
        }
    }

    /**
     * Only forwards a status-count refresh to the view model.
     */
    fun getContentRequestStatus() {
        viewModel.callContentRequestStatus()
    }

    override fun getViewModels(): List<LearningRequestTabListViewModel> = listOf(viewModel)

    override fun initView() {
        super.initView()
        // Logged on every initView call.
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_request"))
        with(binding) {
            actionBarView.bind(this@LearningRequestTabListActivity, title = dict.getDict("learning_request"), type = ActionBarView.MenuType.SUBMENU.ordinal, pref = pref)
            viewPager.adapter = adapter
            viewPager.reduceDragSensitivity()
            // Ripple, indicator and text colours come from the config store's primary and grey
            // colours.
            tabLayout.setTabRippleColor(colorStateList(pref.globalColorPrimary))
            tabLayout.setSelectedTabIndicatorColor(color(pref.globalColorPrimary))
            //Style tab  text color
            binding.tabLayout.setTabTextColorExt(pref.globalColorPrimary,
                    ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900))
        }

    }

    override fun observer() {
        super.observer()
        // After the first delivery this only refreshes the badge.
        observe(viewModel.learningRequestLiveData) {
            setTabAdapter(it)
        }
    }

    /**
     * Runs on every return to the screen so counts stay current; the dialog shown here is
     * dismissed by setTabAdapter.
     */
    override fun onResume() {
        super.onResume()
        Timber.tag("call api again").d("called")
        dialogProgress.showDialog()
        viewModel.callContentRequestStatus()
        viewModel.callInquiryContentCount()
        viewModel.callKmsContentRequestCount()
    }


    /**
     * Hands back the instances held in fragmentList instead of creating new ones, and the page
     * count follows the list size.
     */
    private inner class ViewPagerAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }
}
