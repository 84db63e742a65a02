/*
 * Shows the learning library screen: a toolbar, a scrollable tab strip and a view pager whose
 * pages come from the content-type list the presenter fetches. onCreate runs injection and reads
 * the profile argument. onViewCreated attaches the presenter, has it colour the tabs and set the
 * toolbar, then loads the type list unless one has already arrived. The presenter calls back into
 * setViewColor, which stores the DataManager that later steps read, and into
 * setTransactionContentTypeList, which on a first delivery builds the adapter, attaches it to the
 * pager and wires the tabs. An empty page list replaces the pager with a no-item layout whose
 * button opens the category list.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.learning

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewViewpagerToolbarBinding
import com.talsazo.hrd.ui.main.category.list.CategoryListActivity
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryView
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.MyLibraryPublicRequestFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.tabs.TabLayout
import logging2.Logger

class LearningLibraryFragment : BaseFragment<ViewViewpagerToolbarBinding>(), MyLibraryView {

    /**
     * Used from onViewCreated onward, after the inject call in onCreate has run.
     */
    lateinit var presenter: MyLibraryPresenter

    /**
     * Only setViewColor assigns this, so it must run before loadData, the options menu or any
     * presenter callback reads it; an earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Set in setTransactionContentTypeList and read by setAdapter and setTabLayout, so both must
     * run after that assignment.
     */
    private lateinit var mBaseContentType: List<BaseContentType>

    /**
     * Replaced on every setAdapter call; its title list is searched later to preselect the course
     * tab.
     */
    private lateinit var adapter: BaseFragmentPagerAdapter

    private var mProfile: Profile? = null

    companion object {
        const val ARGS_PROFILE = "ARGS_PROFILE"

        /**
         * The profile travels in the arguments bundle under ARGS_PROFILE, so getArgs can read it
         * back, including when the system recreates the fragment.
         */
        fun newInstance(mProfile: Profile) : LearningLibraryFragment {
            val fragment = LearningLibraryFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_PROFILE, mProfile)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 999 with RESULT_OK reloads the type list, and only when the network check
        // passes; it passes true, unlike the plain call in loadData.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
                presenter.callTransactionContentTypeList(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before getArgs and before any view callback touches the presenter.
        fragmentComponent().inject(this)

        getArgs()
    }

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?)
            : ViewViewpagerToolbarBinding =
        ViewViewpagerToolbarBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before bindUI, because bindUI's presenter calls lead back into this view.
        presenter.attachView(this)

        bindUI()

        // Once a list has arrived, isCallApiSuccess = true is set, so a recreated view reuses it
        // instead of calling the API again.
        if (!isCallApiSuccess) {
            loadData()
        }

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_learning"))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.event_my_library_menu, menu)

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)

            val itemIcon: Drawable? = item.icon

            if (itemIcon != null) {
                // Mutating first gives this item its own drawable state, so the colour filter does
                // not tint other users of the same icon resource.
                itemIcon.mutate()
            }

            // toColorInt throws IllegalArgumentException if the header colour string cannot be
            // parsed.
            itemIcon?.setColorFilter(mDataManager.getHeaderTextColor().toColorInt(),
                PorterDuff.Mode.SRC_ATOP)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_download -> {
                // Opens the export screen but still returns whatever the superclass reports.
                LearningHistoryExportActivity.startActivity(requireActivity())

                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun getArgs() {
        arguments?.let {
            // With no arguments mProfile stays null; with arguments but no stored profile, the !!
            // throws.
            mProfile = it.getParcelable(ARGS_PROFILE)!!
        }
    }

    override fun bindUI() {
        presenter.setViewColor()

        presenter.setToolBar()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            presenter.callTransactionContentTypeList()
        }
    }

    override fun setToolBar() {
        setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("learning"), mDataManager)
    }

    override fun setTransactionContentTypeList(mBaseContentTypeList: List<BaseContentType>, isFromUpdate: Boolean) {
        // Set before the isFromUpdate check, so refreshes and first loads both stop onViewCreated
        // from refetching later.
        isCallApiSuccess = true

        mBaseContentType = mBaseContentTypeList

        // A refresh only swaps the stored list; the pager, adapter and tabs built earlier stay as
        // they are.
        if (!isFromUpdate) {
            setAdapter()

            setViewPager()

            setTabLayout()
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        val tabLayout = binding.tabLayout

        tabLayout.setSelectedTabIndicatorColor(mDataManager.getPrimaryColor().toColorInt())
        tabLayout.setTabTextColors(mDataManager.getBlackColor().toColorInt(), mDataManager.getPrimaryColor().toColorInt())
        // Scrollable mode lets any number of type tabs fit without squeezing their titles.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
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

    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(childFragmentManager)
        mBaseContentType.forEach {
            // Each type code picks a page and a title key: the two content-style codes use
            // dictionary keys "external_training" and "pathway", learning content is skipped, and
            // any other code, including "course.course", gets a MyLibraryContentFragment titled by
            // its own code.
            when(it.code) {
                "learning_history.learninghistory" -> adapter.addFrag(MyLibraryHistoryFragment.newInstance(), mDataManager.getDict(it.code ?: ""))
                // Learning content gets no tab of its own
                "learning_content.learningcontent" -> Unit
                "external_training.externaltraining" -> adapter.addFrag(MyLibraryContentFragment.newInstance(it.id, it.code ?: ""), mDataManager.getDict("external_training"))
                "learning_path.learningpath" -> adapter.addFrag(MyLibraryContentFragment.newInstance(it.id, it.code ?: ""), mDataManager.getDict("pathway"))
                "public_learning.publicrequest" -> adapter.addFrag(MyLibraryPublicRequestFragment(it.id), mDataManager.getDict(it.code ?: ""))
                else -> adapter.addFrag(MyLibraryContentFragment.newInstance(it.id, it.code ?: ""), mDataManager.getDict(it.code ?: ""))
            }
        }
        // A limit equal to the page count keeps every page alive; with 4 pages, swiping never
        // destroys one.
        binding.vpItem.offscreenPageLimit = adapter.count

        with(binding) {
            // No pages, for example when the list held only learning content, shows the
            // empty-state layout instead.
            if (adapter.count == 0) {
                loadingView.visibility = View.GONE
                layoutNoItem.visibility = View.VISIBLE

                imgNoItem.setImageResource(R.drawable.ic_item_empty_continue_learning)
                tvNoItemTitle.text = mDataManager.getDict("your_continue_is_empty")
                tvNoItemTitle2.text = mDataManager.getDict("no_continue_learning")
                btnHandleNoItem.text = mDataManager.getDict("see_recommended")

                btnHandleNoItem.setTextColor(mDataManager.getPrimaryColor().toColorInt())

                btnHandleNoItem.setBackgroundResource(R.drawable.background_button_exc_stroke)
                // The cast assumes the stroke background resource inflates to a GradientDrawable;
                // any other drawable type throws ClassCastException.
                val btnDrawable = btnHandleNoItem.background as GradientDrawable
                // One density-independent pixel in pixels: a density of 3.0 gives a 3 px stroke
                // after toInt.
                val stroke = 1 * btnHandleNoItem.resources.displayMetrics.density
                btnDrawable.setStroke(stroke.toInt(), ColorStateList.valueOf(mDataManager.getPrimaryColor().toColorInt()))

                btnHandleNoItem.setOnClickListener {
                    CategoryListActivity.startActivity(requireActivity())
                }

            } else {
                // The loading view stays visible here; hideLoading later switches it to its
                // content.
                loadingView.visibility = View.VISIBLE
                layoutNoItem.visibility = View.GONE
            }
        }
    }

    fun setViewPager() {
        binding.vpItem.adapter = adapter
    }

    fun setTabLayout() {
        // Creates one tab per adapter page, titled by that page's title.
        binding.tabLayout.setupWithViewPager(binding.vpItem)

        with(binding) {
            tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                override fun onTabSelected(tab: TabLayout.Tab) {
                    vpItem.setCurrentItem(tab.position)
                    // The event name is the page title lowercased with spaces removed, so a page
                    // titled "Learning Path" logs "mylearning_learningpath".
                    analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("mylearning_${vpItem.adapter?.getPageTitle(vpItem.currentItem).toString().lowercase().replace(" ", "")}"))
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            })

            if (mBaseContentType.isNotEmpty()) {
                for (type in mBaseContentType) {
                    if (type.code == "course.course") {
                        // The course tab is found by its dictionary title, matching how setAdapter
                        // titled it; if the title is absent, indexOf gives -1, getTabAt returns
                        // null and no tab changes.
                        tabLayout.getTabAt(adapter.mFragmentTitleList.indexOf(mDataManager.getDict("course.course")))?.select()
                        break
                    }
                }
            }
        }
    }
}
