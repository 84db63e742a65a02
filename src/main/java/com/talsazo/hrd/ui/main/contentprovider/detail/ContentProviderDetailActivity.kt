/*
 * Shows one content provider's detail screen: a header with its image and name, and a tabbed pager
 * of home, learning center, instructor and about pages. onCreate injects and attaches the
 * presenter, reads the provider id, then bindUI asks the presenter to call back setViewColor,
 * setDict and setToolBar before loadData starts the network request. The presenter later calls
 * setContentProviderDetail and setContentProviderContentTypeList, and the second of these builds
 * the pager and tabs. mDataManager is assigned only inside setViewColor, so that callback must run
 * before any code that reads it.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityContentProviderDetailBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import logging2.Logger

class ContentProviderDetailActivity : BaseActivity<ActivityContentProviderDetailBinding>(), ContentProviderDetailView, HomeFragment.SeeMoreClickListener {

    @Inject
    lateinit var presenter: ContentProviderDetailPresenter

    /**
     * Stays 0 when the launching intent carries no EXTRAS_PROVIDER_ID.
     */
    private var providerId: Int = 0

    /**
     * Assigned only by the setViewColor callback, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Holds only the content types whose count is above zero and is filled before setAdapter reads
     * it.
     */
    private lateinit var mBaseContentTypeList: ArrayList<BaseContentType>
    private lateinit var adapter: BaseFragmentPagerAdapter


    /**
     * Null until setAdapter runs, so the see-more callbacks do nothing before the type list
     * arrives.
     */
    private var learningCenterFragment: LearningCenterFragment? = null
    private var instructorListFragment: InstructorListFragment? = null

    companion object {
        val EXTRAS_PROVIDER_ID = "EXTRAS_PROVIDER_ID"

        /**
         * Started for a result with request code 999, and leaving by back press or the home arrow
         * returns RESULT_OK.
         */
        fun startActivity(activity: Activity, providerId: Int) {
            val intent = Intent(activity, ContentProviderDetailActivity::class.java)
            intent.putExtra(EXTRAS_PROVIDER_ID, providerId)
            activity.startActivityForResult(
                intent,
                999
            )
        }
    }

    override fun getViewBinding(): ActivityContentProviderDetailBinding {
        return ActivityContentProviderDetailBinding.inflate(layoutInflater)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            providerId = bundle.getInt(EXTRAS_PROVIDER_ID)
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // No request is made when NetWorkUtils reports no network.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callContentProviderContentTypeList(providerId)
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because presenter is a lateinit field filled by the component.
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        // Must precede loadData, since setViewColor within it assigns mDataManager, which loadData
        // passes on.
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routing the toolbar home arrow through onBackPressed makes it set the same RESULT_OK
            // result.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSeeAllInstructorClicked() {
        instructorListFragment?.let {
            // Index 2 is the instructor list page in the order setAdapter adds pages.
            binding.vpItem.setCurrentItem(2, true)
        }
    }

    override fun onSeeMoreClicked(contentCode: String) {
        learningCenterFragment?.let {
            // Index 1 is the learning center page, which is then told to switch to the tab for
            // contentCode.
            binding.vpItem.setCurrentItem(1, true)
            learningCenterFragment?.clickedTabLearningCenter(contentCode)
        }
    }

    /**
     * Pages are added in a fixed order (home 0, learning center 1, instructors 2, about 3), and
     * the see-more callbacks rely on those indices; each call builds a new adapter and new
     * fragments.
     */
    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(supportFragmentManager)

        learningCenterFragment = LearningCenterFragment.newInstance(providerId, mBaseContentTypeList)
        instructorListFragment = InstructorListFragment.newInstance(
            providerId,
            "provider.provider"
        )

        val homeFragment = HomeFragment.newInstance(providerId, mBaseContentTypeList)
        adapter.addFrag(homeFragment, mDataManager.getDict("home"))
        adapter.addFrag(learningCenterFragment!!, mDataManager.getDict("learning_center"))
        adapter.addFrag(instructorListFragment!!, mDataManager.getDict("all_instructors"))
        adapter.addFrag(
            AboutFragment.newInstance(providerId, "contentprovider"),
            mDataManager.getDict("about")
        )

        binding.vpItem.adapter = adapter
    }

    /**
     * Keeps only types with a positive count, for example counts 3, 0 and 5 keep two entries; a
     * null count throws at the !! operator; the adapter is then built before the tabs so the tabs
     * can take their titles from it.
     */
    override fun setContentProviderContentTypeList(mBaseContentTypeList: MutableList<BaseContentType>) {
        val newData = ArrayList<BaseContentType>()
        mBaseContentTypeList.forEach {
            if (it.count!! > 0) {
                newData.add(it)
            }
        }
        this.mBaseContentTypeList = newData
        setAdapter()
        setTabLayout()
    }

    override fun setContentProviderDetail(mContentProvider: ContentProvider) {
        with(binding) {
            imgContentProvider.setImageCircle(mContentProvider.image)
            // The profile background is always a fixed drawable, whatever the provider returned.
            imgProfile.setImageCenterCrop(R.drawable.bg_detail_img)
            tvContentProviderName.text = mContentProvider.name
            tvContentProviderName.setTextColorExt(mDataManager.getPrimaryColor())
        }
    }

    override fun setDict() {
        binding.tvContentProvider.text = mDataManager.getDict("content_provider")
    }

    fun setTabLayout() {
        // Links the tabs to the pager so tab titles come from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.vpItem)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.vpItem.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun setToolBar() {
        val mToolBar = binding.includeToolBar.toolBar
        val mTitle = binding.includeToolBar.tvTitle
        val titleText = mDataManager.getDict("content_provider")
        setToolBarHome(mToolBar, mTitle, titleText, mDataManager)
    }

    /**
     * Color.parseColor throws IllegalArgumentException if a stored color string cannot be parsed;
     * tab text is black when unselected and the primary color when selected.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val mToolBar = binding.includeToolBar.toolBar
        mToolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        binding.tabLayout.setSelectedTabIndicatorColor(
            Color.parseColor(
                mDataManager.getPrimaryColor()
            )
        )
        binding.tabLayout.setTabTextColors(
            Color.parseColor(mDataManager.getBlackColor()),
            Color.parseColor(mDataManager.getPrimaryColor())
        )
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

}
