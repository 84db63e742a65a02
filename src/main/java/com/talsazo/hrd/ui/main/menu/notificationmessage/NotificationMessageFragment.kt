/*
 * Hosts a toolbar above a two-tab pager, with notifications on tab 0 and messages on tab 1, styled
 * from DataManager colors. Once the view exists, the presenter is attached and bindUI sets colors,
 * the toolbar, the pager adapter and the custom tab views. setViewColor stores the DataManager
 * that the toolbar, the adapter and the tab listeners all read. Each tab title turns the primary
 * color when selected and grey when unselected. A result with request code 999 and RESULT_OK
 * refreshes the message page.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ViewViewpagerToolbarBinding
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment
import com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class NotificationMessageFragment : BaseFragment<ViewViewpagerToolbarBinding>(),
    NotificationMessageView {

    /**
     * Injected in onCreate through fragmentComponent, so it can be used from onViewCreated onward.
     */
    @Inject
    lateinit var presenter: NotificationMessagePresenter

    private lateinit var adapter: BaseFragmentPagerAdapter

    /**
     * This field and the three below are filled in setTabLayout from the custom view inflated into
     * each tab.
     */
    private lateinit var tabDotNoti: TextView

    private lateinit var tabDotMessage: TextView

    private lateinit var tabTitleNoti: TextView

    private lateinit var tabTitleMessage: TextView

    /**
     * Set only by setViewColor; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Kept as a field so onActivityResult can reach the message page without looking it up in the
     * pager.
     */
    private lateinit var mMessageFragment: MessageFragment

    companion object {
        fun newInstance(): NotificationMessageFragment {
            return NotificationMessageFragment().apply {
                this.arguments = Bundle()
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {

    }

    override fun showError(error: Throwable) {

    }

    override fun loadData() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated attaches the presenter.
        fragmentComponent().inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewViewpagerToolbarBinding = ViewViewpagerToolbarBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here matches the attach in onViewCreated, so the presenter holds the view only
        // while its layout exists.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
    }

    override fun bindUI() {
        // The DataManager must be stored first, because setToolBar, setAdapter and the tab
        // listeners all read mDataManager.
        presenter.setViewColor()
        presenter.setToolBar()
        setAdapter()
        setViewPager()
        setTabLayout()
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.apply {
            toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a color
            // string it can parse.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
        }
    }
    override fun setToolBar() {
        binding.apply {
            setToolBar(toolBar, tvTitle, mDataManager.getDict("notification"),mDataManager)
        }
    }
    fun setViewPager() {
        binding.apply {
            vpItem.adapter = adapter
        }
    }
    fun setAdapter() {
        // childFragmentManager is used because the pages are fragments nested inside this one.
        adapter = BaseFragmentPagerAdapter(childFragmentManager)
        mMessageFragment = MessageFragment.newInstance()
        // The order of addFrag fixes the tab indices, 0 for notifications and 1 for messages,
        // which setTabLayout and the listener rely on.
        adapter.addFrag(NotificationFragment.newInstance(), mDataManager.getDict("notification"))
        adapter.addFrag(mMessageFragment, mDataManager.getDict("message"))
    }
    fun setTabLayout() {
        binding.apply {
            // This builds the tabs from the adapter, so the custom views have to be set afterwards
            // or they would be replaced.
            tabLayout.setupWithViewPager(vpItem)
            val tabNoti = tabLayout.getTabAt(0)
            tabNoti?.setCustomView(R.layout.tab_noti_message)
            tabTitleNoti =
                tabNoti?.customView!!.findViewById<View>(R.id.tv_title_tab) as TextView
            tabDotNoti =
                tabNoti.customView!!.findViewById<View>(R.id.tab_dot) as TextView
            tabTitleNoti.text = adapter.getPageTitle(0)
            val tabMessage = tabLayout.getTabAt(1)
            tabMessage?.setCustomView(R.layout.tab_noti_message)
            tabTitleMessage =
                tabMessage?.customView!!.findViewById<View>(R.id.tv_title_tab) as TextView
            tabDotMessage =
                tabMessage.customView!!.findViewById<View>(R.id.tab_dot) as TextView
            tabTitleMessage.text = adapter.getPageTitle(1)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    vpItem.currentItem = tab.position
                    when (tab.position) {
                        // The else branch covers tab 1 and any other index.
                        0 ->  tabTitleNoti.setTextColorExt(mDataManager.primaryColor)
                        else ->  tabTitleMessage.setTextColorExt(mDataManager.primaryColor)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        when (tab.position) {
                            0 -> tabTitleNoti.setTextColorExt(R.color.grey_light)
                            else -> tabTitleMessage.setTextColorExt(R.color.grey_light)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        when (tab.position) {
                            0 ->  tabTitleNoti.setTextColorExt(mDataManager.primaryColor)
                            else ->  tabTitleMessage.setTextColorExt(mDataManager.primaryColor)
                        }
                    }
                }
            })
            // Tab 0 is already selected after setupWithViewPager, so this call fires
            // onTabReselected, which colors the notification title when the screen opens.
            tabNoti.select()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 999 && resultCode == Activity.RESULT_OK){
            // The guard avoids a crash if a result arrives before setAdapter has created the
            // message fragment.
            if(this::mMessageFragment.isInitialized){
                mMessageFragment.refreshFragment()
            }
        }
    }
}
