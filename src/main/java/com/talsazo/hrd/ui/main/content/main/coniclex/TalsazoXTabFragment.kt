/*
 * Shows a toolbar over a scrollable tab strip tied to a two-page view pager of course and
 * learning-material lists filtered for coniclex content. onViewCreated attaches the presenter,
 * calls bindUI so the presenter can call back setViewColor and setToolBar, and only then builds
 * the adapter, pager and tabs. setViewColor stores the DataManager that setAdapter, setToolBar and
 * showRequestNotSuccess read, so those rely on it having run first. Any non-null tab argument
 * selects the second page, whatever its text.
 */
package com.talsazo.hrd.ui.main.content.main.coniclex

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
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import logging2.Logger

/**
 * Two-page pager of TalsazoX content: page 0 lists courses and page 1 lists learning materials.
 */
class TalsazoXTabFragment : BaseFragment<ViewViewpagerToolbarBinding>(), TalsazoXTabView {
    companion object {
        const val ARGS_TAB = "ARGS_TAB"

        /**
         * A null tab is still stored under ARGS_TAB, so onCreate reads it back as null.
         */
        fun newInstance(tab: String? = null): TalsazoXTabFragment {
            val fragment = TalsazoXTabFragment()
            val bundle = Bundle().apply {
                putString(ARGS_TAB, tab)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var presenter: TalsazoXPresenter
    /**
     * Assigned only in setViewColor; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var adapter: BaseFragmentPagerAdapter

    private var title = ""
    private var learningPathType = 1

    /**
     * Only its null-ness matters, checked in setTabLayout.
     */
    private var tab: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewViewpagerToolbarBinding {
        return ViewViewpagerToolbarBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede onViewCreated, which uses presenter.
        fragmentComponent().inject(this)
        arguments?.let {
            tab = it.getString(ARGS_TAB)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onViewCreated, so the presenter stops calling back after the
        // fragment is destroyed.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // bindUI comes first because setAdapter reads mDataManager, which is set only when the
        // presenter calls setViewColor. The adapter must exist before setViewPager and
        // setTabLayout use it.
        bindUI()
        setAdapter()
        setViewPager()
        setTabLayout()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    override fun loadData() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())

        ServiceResult.onThrowableException(context, error)
    }

    override fun showLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    // viewpager
    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(childFragmentManager)

        val data = HashMap<String, String>()
        // The value is the string "true", not a Boolean, since the filter map holds only strings.
        data["is_coniclex"] = "true"

        val courseListFragment = CourseListFragment.newInstance(
            title = "course_coniclex",
            filter = data,
            isShowTotal = true,
            isTalsazoX = true,
            isFromExplore = true
        )
        // Pages keep the order they are added: courses at index 0 and learning materials at index
        // 1. setTabLayout depends on that order.
        adapter.addFrag(courseListFragment, mDataManager.getDict("course.coniclex"))

        val learningMaterialListFragment = LearningMaterialListFragment.newInstance(
            title = mDataManager.getDict("learning_content_coniclex"),
            isShowTotal = true,
            type = "coniclex"
        )
        adapter.addFrag(learningMaterialListFragment, mDataManager.getDict("learning_content_coniclex"))
    }

    fun setViewPager() {
        binding.vpItem.adapter = adapter
    }

    fun setTabLayout(): Unit? {
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.setupWithViewPager(binding.vpItem)

        // Any non-null tab, even an empty string, selects index 1; its value is never compared.
        // Returns null when tab is null or there is no tab at index 1, otherwise Unit.
        return tab?.let { binding.tabLayout.getTabAt(1)?.select() }
    }

    // viewcolor
    override fun setViewColor(mDataManager: DataManager) {
        binding.also {
            this.mDataManager = mDataManager
            val window = it.toolBar

            window.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())

            // Color.parseColor throws IllegalArgumentException if the stored string is not a color
            // it recognizes.
            it.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.getPrimaryColor()))
            // First argument is the unselected text color and second the selected one, so the
            // selected tab matches the indicator.
            it.tabLayout.setTabTextColors(
                Color.parseColor(mDataManager.getBlackColor()),
                Color.parseColor(mDataManager.getPrimaryColor())
            )
        }
    }

    override fun setToolBar() {
        val toolbar = binding.toolBar
        val textViewCustom = binding.tvTitle

        setToolBarHome(toolbar, textViewCustom, mDataManager.getDict("coniclex"), mDataManager)
    }
}
