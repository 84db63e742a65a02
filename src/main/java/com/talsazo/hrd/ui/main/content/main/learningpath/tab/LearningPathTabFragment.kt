/*
 * Hosts a two-page tab screen of learning path lists: a "schedule" page and an "online" page, each
 * a LearningPathListFragment given the same filter map. The creation arguments are read first.
 * Then the presenter is asked to style the view and toolbar, and only after that are the pages
 * built, the pager bound and the tabs linked. The DataManager used for page titles, toolbar text
 * and error alerts is stored only when setViewColor receives it, so that call has to come before
 * anything that reads it.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.tab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewViewpagerToolbarBinding
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import logging2.Logger

class LearningPathTabFragment : BaseFragment<ViewViewpagerToolbarBinding>(), LearningPathTabView {
    /**
     * Assigned only in setViewColor; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    @Inject
    lateinit var presenter: LearningPathTabPresenter
    private lateinit var adapter: BaseFragmentPagerAdapter
    private var title: String = ""
    /**
     * Chooses the starting page in setTabLayout: 0 opens the "online" page and any other value
     * opens the "schedule" page.
     */
    private var learningPathType: Int = 1
    /**
     * Stays an empty map when no filter was passed, so the list pages always receive a non-null
     * filter.
     */
    private var filterData = hashMapOf<String, String>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewViewpagerToolbarBinding = ViewViewpagerToolbarBinding.inflate(inflater, container, false)

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    override fun loadData() {

    }

    override fun hideLoading() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, which uses presenter straight away.
        fragmentComponent().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Arguments are read first because the filter and type feed setAdapter and setTabLayout.
        // bindUI comes before setAdapter because page titles read mDataManager. The adapter is set
        // on the pager before the tabs are linked so that the tabs can be built from it.
        getArgs()
        bindUI()
        setAdapter()
        setViewPager()
        setTabLayout()
    }

    fun getArgs() {
        arguments?.let {
            // A missing title falls back to an empty string, which is then still passed through
            // the dictionary lookup in setToolBar.
            title = it.getString(ARGS_TITLE) ?: ""
            // Bundle.getInt returns 0 when the key is absent, which would select the "online"
            // page.
            learningPathType = it.getInt(ARGS_LEARNING_PATH_TYPE)
            // newInstance stores null when no filter is given, so this check keeps the empty
            // default map in that case.
            if (it.getSerializable(ARGS_FILTER) != null) {
                this.filterData = it.getSerializable(ARGS_FILTER) as HashMap<String, String>
            }
        }
    }

    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(childFragmentManager)
        // Page order matters: index 0 is "schedule" and index 1 is "online", and setTabLayout
        // relies on this when picking the start page.
        adapter.addFrag(
            LearningPathListFragment.newInstance(
                filter = this.filterData,
                type = "schedule",
                isShowTotal = true
            ), mDataManager.getDict("schedule")
        )
            adapter.addFrag(
                LearningPathListFragment.newInstance(
                    filter = this.filterData,
                    type = "online",
                    isShowTotal = true
                ), mDataManager.getDict("online")
            )
    }

    fun setTabLayout() {
        binding.let {
            it.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // Tabs are created from the pager's adapter, so setViewPager must have run first.
            it.tabLayout.setupWithViewPager(it.vpItem)
            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Keeps the pager on the page of the tapped tab.
                    it.vpItem.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
            // Example: learningPathType 0 opens page 1 ("online"), while the default 1 opens page
            // 0 ("schedule").
            if (learningPathType == 0) {
                it.vpItem.currentItem = 1
            } else {
                it.vpItem.currentItem = 0
            }
        }
    }

    override fun setToolBar() {
        binding.let {
            this.setToolBarHome(
                it.toolBar,
                it.tvTitle,
                String.format(mDataManager.getDict("all_xx"), mDataManager.getDict(this.title)),
                mDataManager
            )
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // This is the only place the field is set, so every later use of mDataManager depends on
        // this call having happened.
        this.mDataManager = mDataManager
        binding.let {
            it.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
            // Color.parseColor throws IllegalArgumentException if a stored colour string cannot be
            // parsed.
            it.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.getPrimaryColor()))
            // Unselected tabs use the black colour and the selected tab uses the primary colour.
            it.tabLayout.setTabTextColors(
                Color.parseColor(mDataManager.getBlackColor()),
                Color.parseColor(mDataManager.getPrimaryColor())
            )
        }
    }

    fun setViewPager() {
        binding.let {
            it.vpItem.adapter = adapter
        }
    }

    override fun showError(error: Throwable) {
        // The error is logged and then passed on so a user-facing message can be shown.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this.context, error)
    }

    override fun showLoading() {
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Needs mDataManager to be set already by setViewColor.
        ServiceResult.onAlertError(this.context, responseCode, mDataManager)
    }

    companion object {
        fun newInstance(
            title: String = "learning_path",
            filter: HashMap<String, String>? = null,
            learningPathType: Int = 1
        ): LearningPathTabFragment {
            val fragment = LearningPathTabFragment()
            val args = Bundle()
            args.putString(ARGS_TITLE, title)
            // A null filter is stored as it is, and getArgs then keeps its empty default.
            args.putSerializable(ARGS_FILTER, filter)
            args.putInt(ARGS_LEARNING_PATH_TYPE, learningPathType)
            fragment.arguments = args
            return fragment
        }

        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_LEARNING_PATH_TYPE = "ARGS_LEARNING_PATH_TYPE"

    }
}
