/*
 * Shows one learning program as a tabbed screen. It has a colored toolbar and a header with the
 * program's name, code and image. Below that is one list tab per content type, followed by an
 * About tab. onCreate injects and attaches the presenter, reads the program id from the intent,
 * asks the presenter to apply colors and set up the toolbar, and then requests the content type
 * list if the network is available. Results arrive through the LearningProgramDetailView
 * callbacks: setViewColor stores the DataManager, and setLearningProgramContentTypeList builds the
 * pager adapter, attaches it and links the tabs, in that order.
 */
package com.talsazo.hrd.ui.main.learningprogram.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityContentProgramDetailBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import analytics.AnalyticEvent
import logging2.Logger

class LearningProgramDetailActivity : BaseActivity<ActivityContentProgramDetailBinding>(), LearningProgramDetailView {
    override fun getViewBinding(): ActivityContentProgramDetailBinding {
        return ActivityContentProgramDetailBinding.inflate(layoutInflater)
    }

    /**
     * EXTRAS_LEARNING_PROGRAM_ID is the intent key shared by startActivity and getIntentExtras.
     * CONTENT_PROGRAM is passed to the newInstance call of every tab fragment, About included.
     */
    companion object {
        val EXTRAS_LEARNING_PROGRAM_ID = "EXTRAS_LEARNING_PROGRAM_ID"
        val CONTENT_PROGRAM = "contentprogram"
        /**
         * Callers open the screen through this helper so the id is stored under the same key that
         * getIntentExtras reads.
         */
        fun startActivity(activity: Activity, learningProgramId: Int) {
            val intent = Intent(activity, LearningProgramDetailActivity::class.java)
            intent.putExtra(EXTRAS_LEARNING_PROGRAM_ID, learningProgramId)
            activity.startActivity(intent)
        }
    }

    private lateinit var adapter: BaseFragmentPagerAdapter
    /**
     * Stays 0 when the intent carries no id, and that 0 is then sent to the presenter and to every
     * fragment.
     */
    var learningProgramId: Int = 0
    /**
     * Set only by setLearningProgramContentTypeList. setAdapter reads it, so calling setAdapter
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBaseContentTypeList: MutableList<BaseContentType>


    /**
     * Assigned only in setViewColor. loadData, the options menu, setAdapter, the detail header,
     * setToolBar and showRequestNotSuccess all read it, and any of them running first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    @Inject
    lateinit var presenter: LearningProgramDetailPresenter


    /**
     * Runs before loadData in onCreate, because loadData's network check reads mDataManager, which
     * only setViewColor assigns.
     */
    override fun bindUI() {

        presenter.setViewColor()


        presenter.setToolBar()

    }

    fun getIntentExtras() {
        val bundle = intent.extras
        bundle?.apply {
            // Bundle.getInt returns 0 when the key is missing, and with no extras at all the block
            // is skipped, so in either case the id stays 0.
            learningProgramId = getInt(EXTRAS_LEARNING_PROGRAM_ID)
        }
    }

    override fun hideLoading() {
        // Switches the loading view back to its content state; showLoading is the inverse.
        binding.loadingView.showContent()

    }

    override fun loadData() {
        // When this check fails, no request is made, so the pager never receives an adapter and no
        // tabs appear.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callLearningProgramContentTypeList(learningProgramId)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // Attached before anything calls the presenter; onDestroy detaches it after
        // super.onDestroy.
        presenter.attachView(this)

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("learningprogram_detail"))
        getIntentExtras()

        bindUI()
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val countMenu = menu.size()
        for (i in 0 until countMenu) {
            val drawable: Drawable? = menu.getItem(i).icon
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the color filter does not tint
                // other uses of the same icon resource. Color.parseColor throws
                // IllegalArgumentException if the header text color is not a valid color string.
                drawable.mutate()
                drawable.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()), PorterDuff.Mode.SRC_ATOP)

            }
        }
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        // The home branch also falls through to super, so the value returned is always super's
        // result.
        return super.onOptionsItemSelected(item)
    }

    fun setAdapter() {

        adapter = BaseFragmentPagerAdapter(supportFragmentManager)

        // Content types with an explicit count of zero get no tab
        val mBaseContentTypeListAdapter: List<BaseContentType> = mBaseContentTypeList.filter {
            // Example: counts null, 4 and 0 keep the first two types and drop the third, so a
            // missing count is treated as having items.
            it.count == null || it.count != 0
        }


        // Tabs appear in the order of the received list, before the About tab.
        mBaseContentTypeListAdapter.let { mList ->

            for (mContentType in mList) {

                // Assigned in each branch below. A code that matches none of them adds no tab, and
                // the variable is left unassigned but never read.
                val fragment: Fragment?

                when (mContentType.code) {

                    //course
                    "course.course" -> {
                        fragment = CourseListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )
                        // The tab title is looked up in the dictionary by the content type code,
                        // and a null code looks up the empty string.
                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }
                    //pathway
                    "learning_path.learningpath" -> {
                        // Unlike the other branches, this one passes external_code as a non-null
                        // string plus two extra flags, and its title uses the fixed key "pathway"
                        // instead of the code.
                        fragment = LearningPathListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code.orEmpty(),
                            CONTENT_PROGRAM,
                            true,
                            true
                        )

                        adapter.addFrag(fragment, mDataManager.getDict("pathway"))
                    }
                    //classes
                    "event.event" -> {
                        fragment = ClassesListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )

                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }
                    //live
                    "live.live" -> {
                        fragment = LiveListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )

                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }
                    //learning material
                    "learning_content.learningcontent" -> {
                        fragment = LearningMaterialListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )

                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }
                    //exam
                    "exam.exam" -> {
                        fragment = ExamListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )

                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }
                    //survey
                    "survey.survey" -> {
                        fragment = SurveyStandaloneFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )

                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }

                    //activity
                    "activity.activity" -> {
                        fragment = ActivityListFragment.newInstance(
                            learningProgramId,
                            mContentType.id,
                            mContentType.external_code,
                            CONTENT_PROGRAM
                        )

                        adapter.addFrag(fragment, mDataManager.getDict(mContentType.code ?: ""))
                    }


                }


            }


        }

        //about

        val fragmentAbout = AboutFragment.newInstance(
            learningProgramId,
            CONTENT_PROGRAM
        )

        // Added after the loop, so About is always the last tab and is present even when every
        // content type was filtered out.
        adapter.addFrag(fragmentAbout, mDataManager.getDict("about"))


    }

    override fun setLearningProgramContentTypeList(mBaseContentTypeList: List<BaseContentType>) {
        // Copied into a mutable list. Each call replaces the previous list and builds a fresh
        // adapter.
        this.mBaseContentTypeList = mBaseContentTypeList.toMutableList()
        // Order matters: the adapter must exist before setViewPager assigns it, and
        // setupWithViewPager in setTabLayout takes its tabs and titles from the pager's adapter.
        setAdapter()
        setViewPager()
        setTabLayout()


    }

    override fun setLearningProgramDetail(mLearningProgram: LearningProgram) {

        binding.tvContentProgram.text = mLearningProgram.name
        // Example: label "ID" and code "A7" give "ID : A7", while a null code leaves the text
        // ending in "ID : ".
        binding.tvId.text = String.format(
            "%s : %s",
            mDataManager.getDict("learning_program_id"),
            mLearningProgram.code ?: ""
        )
        binding.imgProfile.setImageCenterCrop(mLearningProgram.image)
    }

    fun setTabLayout() {
        binding.tabLayout.setupWithViewPager(binding.vpItem)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }


        })
    }


    override fun setToolBar() {

        val mToolbar = binding.includeToolBar.toolBar


        val tvTitle = binding.includeToolBar.tvTitle


        // The title is an empty string. The stored DataManager is passed along, so setViewColor
        // must have run first.
        setToolBarHome(mToolbar, tvTitle, "", mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        val mToolbar = binding.includeToolBar.toolBar
        mToolbar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())

        // The indicator and the selected tab text use the primary color, and unselected tab text
        // uses the black color. Each parseColor throws on an invalid color string.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.getPrimaryColor()))
        binding.tabLayout.setTabTextColors(
            Color.parseColor(mDataManager.getBlackColor()),
            Color.parseColor(mDataManager.getPrimaryColor())
        )


        binding.tvId.setTextColorExt(mDataManager.getContentProgramColor())

        // Outlines the id label with a stroke of width 2, in the same content program color as its
        // text.
        binding.tvId.setColorStrokeGradientDrawableExt(2, mDataManager.getContentProgramColor())

    }

    fun setViewPager() {
        binding.vpItem.adapter = adapter

    }

    override fun showError(error: Throwable) {

        // A null message is logged as the text "null", and the throwable is then handed to
        // ServiceResult.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)


    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {

        // Reads mDataManager, so this throws if it is reached before setViewColor has run.
        ServiceResult.onAlertError(this, responseCode, mDataManager)


    }


}
