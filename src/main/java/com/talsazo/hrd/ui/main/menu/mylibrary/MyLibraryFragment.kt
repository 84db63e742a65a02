/*
 * Shows the user's library as a toolbar above a tabbed pager, with one tab per enabled section and
 * per content type the presenter returns. After onCreate reads the profile, onViewCreated attaches
 * the presenter, applies colours and the toolbar, then requests the content-type list unless an
 * earlier request succeeded. The presenter answers through the MyLibraryView callbacks, and
 * setTransactionContentTypeList builds the adapter, pager and tabs once. mDataManager is only
 * assigned in setViewColor, so that callback must arrive before loadData, the options menu or the
 * error handlers touch it.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewViewpagerToolbarBinding
import com.talsazo.hrd.ui.main.calendar.CalendarActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.tabs.TabLayout
import logging2.Logger

class MyLibraryFragment : BaseFragment<ViewViewpagerToolbarBinding>(),
    MyLibraryView {

    /**
     * Read from the arguments in onCreate and handed to the dashboard tab.
     */
    private lateinit var mProfile: Profile
    /**
     * Never assigned in this class, so it must be set before onViewCreated calls attachView.
     */
    lateinit var presenter: MyLibraryPresenter

    /**
     * Holds the latest content-type list, assigned only in setTransactionContentTypeList.
     * setAdapter reads it, so it must run after that.
     */
    private lateinit var mBaseContentType: List<BaseContentType>
    private lateinit var mDataManager: DataManager
    private lateinit var adapter: BaseFragmentPagerAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewViewpagerToolbarBinding {
        return ViewViewpagerToolbarBinding.inflate(inflater, container, false)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    fun getArgs() {
        arguments?.let {
            // When arguments exist but lack the profile, the !! throws.
            mProfile = it.getParcelable<Profile>(ARGS_PROFILE)!!
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // With no network nothing is requested, and the screen stays without tabs until a later
        // load.
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager))
            presenter.callTransactionContentTypeList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code 999 refetches with the update flag, which replaces
        // the stored list but keeps the existing tabs.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK)
                if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager))
                    presenter.callTransactionContentTypeList(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        getArgs()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_header, menu)
        val size = menu.size()
        for (i in 0 until size) {
            // Calling mutate lets the tint below change only this icon, not a drawable shared with
            // other users of the same resource.
            var drawable = menu.getItem(i).icon
            drawable?.let {
                it.mutate()
            }
            // Color.parseColor throws IllegalArgumentException if headerTextColor is not a valid
            // colour string.
            drawable?.setColorFilter(
                (Color.parseColor(mDataManager.headerTextColor)),
                PorterDuff.Mode.SRC_ATOP
            )
            // Visibility is chosen by position in menu_header. Item 0 is shown only when KMS is
            // enabled and the user is a creator, and item 3 is always hidden.
            when (i) {
                0 -> {
                    if (!mDataManager.getKMSIsEnable() || !mDataManager.isCreator)
                        menu.getItem(i).isVisible = false
                }

                3 -> {
                    menu.getItem(i).isVisible = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.iv_add -> {
                ChooseMaterialTypeActivity.startActivity(
                    context2,
                    false
                )
            }
            R.id.iv_calendar -> {
                CalendarActivity.startActivity(context2)
            }
            R.id.iv_search -> {
                SearchSuggestionActivity.startActivity(context2, 1)
            }
        }
        // Returning the superclass result leaves these items unconsumed, so other handlers may
        // still see them.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
        // isCallApiSuccess stays true after a successful load, so a recreated view does not
        // request the list again.
        if (!isCallApiSuccess) loadData()
    }

    /**
     * Tab order is dashboard (if enabled), e-certificate (always), learning playlist (if enabled),
     * then one tab per content type in list order. For example, with the dashboard on, the
     * playlist off and two content types, there are four tabs: dashboard, e-certificate, type 1,
     * type 2.
     */
    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(childFragmentManager)

        if (mDataManager.enableUserDashboard) {
            adapter.addFrag(
                MyLibraryDashboardFragment.newInstance(mProfile),
                mDataManager.getDict("dashboard")
            )
        }

        adapter.addFrag(
            ECertificateFragment.newInstance(),
            mDataManager.getDict("e_certification")
        )

        if (mDataManager.learningPlaylistIsEnable) {
            adapter.addFrag(
                LearningPlaylistListFragment.newInstance(mDataManager.userId, false, null),
                mDataManager.getDict("learning_playlist")
            )
        }

        mBaseContentType.forEach { baseContentType ->
            if (baseContentType.code == "learning_history.learninghistory")
                adapter.addFrag(
                    MyLibraryHistoryFragment.newInstance(),
                    mDataManager.getDict(baseContentType.code ?: "")
                )
            else
                adapter.addFrag(
                    MyLibraryContentFragment.newInstance(
                        baseContentType.id,
                        baseContentType.code!!
                    ),
                    mDataManager.getDict(if (baseContentType.code == "learning_path.learningpath") "pathway" else baseContentType.code ?: "")
                )
        }

        // A limit equal to the page count keeps every tab's fragment alive, so in the four-tab
        // example, switching tabs never recreates a page.
        binding.vpItem.offscreenPageLimit = adapter.count

    }

    fun setTabLayout() {
        with(binding) {
            // This must follow setViewPager, because the tabs are built from the adapter already
            // attached to vpItem.
            tabLayout.setupWithViewPager(vpItem)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    vpItem.setCurrentItem(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
        }

    }

    override fun setToolBar() {
        val toolbar = binding.toolBar
        val tvHeaderTitle = binding.tvTitle
        setToolBar(toolbar, tvHeaderTitle, mDataManager.getDict("my_library"), mDataManager)
    }

    override fun setTransactionContentTypeList(
        mBaseContentTypeList: List<BaseContentType>,
        isFromUpdate: Boolean
    ) {
        // The fragment is marked loaded before the update check, so updates and first loads both
        // stop reloads in onViewCreated.
        isCallApiSuccess = true

        mBaseContentType = mBaseContentTypeList
        // The pager is built only on the first load. Later updates replace only the stored list,
        // so the existing tabs keep the old content types.
        if (!isFromUpdate) {
            setAdapter()
            setViewPager()
            setTabLayout()
        }
    }

    /**
     * This is the only place mDataManager is assigned, so methods that read it depend on this
     * callback having run.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val tabLayout = binding.tabLayout
        val toolbar = binding.toolBar

        toolbar.setBackgroundColorExt(mDataManager.headerBackgroundColor)

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
        // Unselected tab text uses blackColor and the selected tab uses primaryColor, matching the
        // indicator.
        tabLayout.setTabTextColors(
            Color.parseColor(mDataManager.blackColor),
            Color.parseColor(mDataManager.primaryColor)
        )
        // Scrollable mode keeps tab titles readable when content types add many tabs.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    fun setViewPager() {
        binding.vpItem!!.setAdapter(adapter)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    companion object {

        const val ARGS_PROFILE = "ARGS_PROFILE"

        /**
         * The profile is stored under this fragment's own key, which getArgs reads back in
         * onCreate.
         */
        fun newInstance(mProfile: Profile): MyLibraryFragment {
            val fragment = MyLibraryFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_PROFILE, mProfile)
            fragment.arguments = bundle
            return fragment
        }
    }

}
