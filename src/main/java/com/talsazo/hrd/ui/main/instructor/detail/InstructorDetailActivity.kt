/*
 * Shows one instructor's profile header above a tabbed pager of that instructor's content lists.
 * onCreate injects and attaches the presenter, reads the instructor id from the intent, asks the
 * presenter to color and title the screen, then requests the profile if the network check passes.
 * mDataManager is assigned only in setViewColor, so that callback must have run before setToolBar,
 * loadData or setAdapter read it. When the profile arrives, setInstructorDetail fills the header
 * and then builds the adapter, the pager and the tabs, in that order.
 */
package com.talsazo.hrd.ui.main.instructor.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityInstructorDetailBinding
import com.talsazo.hrd.extension.setImageCircleTransition
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import logging2.Logger

class InstructorDetailActivity(): BaseActivity<ActivityInstructorDetailBinding>(), InstructorDetailView {

    /**
     * Built fresh by setAdapter on every profile result, and must exist before setViewPager hands
     * it to the pager.
     */
    lateinit var adapter: BaseFragmentPagerAdapter
    @Inject
    lateinit var presenter: InstructorDetailPresenter
    /**
     * Stays 0 when the intent carries no extras; passed to the profile request and to every list
     * fragment.
     */
    private var instructorId: Int = 0
    /**
     * Nullable so that showLoading and hideLoading do nothing if they are called before onCreate
     * creates the dialog.
     */
    private var mDialogProgressCustom: DialogProgressCustom? = null
    /**
     * Reading this before setViewColor has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Set by setInstructorDetail just before setAdapter reads it.
     */
    private lateinit var mBaseContentTypeList: List<BaseContentType>

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        setListener()
    }

    fun getIntentExtras() {
        intent.extras?.let {
            // getInt returns 0 when the key is absent, so a missing id still leaves instructorId
            // at 0.
            instructorId = it.getInt(EXTRAS_INSTRUCTOR)
        }
    }

    override fun hideLoading() {
        mDialogProgressCustom?.dismissDialog()
    }

    override fun loadData() {
        // When the check fails, no request is made, so the loading dialog never appears and no
        // tabs are built.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callInstructorProfile(instructorId)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the next line uses the injected presenter.
        activityComponent().inject(this)
        presenter.attachView(this)
        mDialogProgressCustom = DialogProgressCustom(this)
        // Holds back the enter transition from this point until a start call for it is made.
        supportPostponeEnterTransition()
        // The id must be read before loadData sends it, and bindUI must run before loadData so
        // that mDataManager is set.
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view attached in onCreate.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button finishes with the exit transition; the superclass result is
        // still returned.
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setInstructorDetail(
        mInstructorProfile: InstructorProfile,
        mBaseContentTypeList: List<BaseContentType>
    ) {
        this.mBaseContentTypeList = mBaseContentTypeList
        binding.apply {
            this.imgInstructor.setImageCircleTransition(mInstructorProfile.image, this@InstructorDetailActivity)
            this.tvName.text = mInstructorProfile.name
            this.tvPosition.text = mInstructorProfile.position
            // The check reads the TextView after assignment, so a null position and an empty
            // position both collapse the view.
            if (this.tvPosition.text.isNullOrEmpty()) {
                this.tvPosition.visibility = View.GONE
            }

            // Order matters: the tabs read their titles from the pager's adapter, so the adapter
            // and pager are set before the tabs.
            setAdapter()
            setViewPager()
            setTabLayout()
        }
    }

    fun setListener() {
        binding.btnSeeProfile.setOnClickListener {
            InstructorProfileActivity.startActivity(this, instructorId)
        }
    }

    override fun getViewBinding(): ActivityInstructorDetailBinding {
        return ActivityInstructorDetailBinding.inflate(this.layoutInflater)
    }

    fun setTabLayout() {
        // setupWithViewPager creates one tab per adapter page, titled by that page's title; the
        // listener below also moves the pager to the selected tab.
        binding.tabLayout.setupWithViewPager(binding.vpInstructor)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.vpInstructor.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun setToolBar() {
        // The dictionary key "Intructor" is used as written.
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mDataManager.getDict("Intructor"), mDataManager)
        binding.withOutResult.tvNoContent.text = mDataManager.getDict("no_results_suggest")
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding.apply {
            binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            binding.tvName.setTextColorExt(mDataManager.blackColor)
            binding.tvPosition.setTextColorExt(mDataManager.blackColor)
            binding.tvSeeProfile.setTextColorExt(mDataManager.primaryColor)
            // Color.parseColor throws IllegalArgumentException if the stored color string cannot
            // be parsed.
            binding.iconSeeProfile.setColorFilter(Color.parseColor(mDataManager.primaryColor))
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
            // The first color is for unselected tabs and the second for the selected tab.
            tabLayout.setTabTextColors(
                Color.parseColor(mDataManager.blackColor),
                Color.parseColor(mDataManager.primaryColor))
        }
    }

    fun setAdapter() {
        // Stays true only when no content type survives the filter below.
        var hasZeroData: Boolean = true
        adapter = BaseFragmentPagerAdapter(supportFragmentManager)

        val listTypeFilter: ArrayList<BaseContentType> = ArrayList()
        // A type is kept when its count is null or nonzero; for example, counts 3, 0 and null keep
        // the first and third types.
        mBaseContentTypeList.forEach {
            // Hide category if content of that category is 0.
            if (it.count != null) {
                if (it.count != 0) {
                    listTypeFilter.add(it)
                }
            } else {
                listTypeFilter.add(it)
            }
        }
        listTypeFilter.forEach {
            // This is cleared for every kept type, whether or not its code matches a branch below.
            hasZeroData = false
            // Codes that match no branch add no page; each page is titled by the dictionary entry
            // for its code, except learning paths.
            when (it.code) {
                "learning_content.learningcontent" -> {
                    adapter.addFrag(LearningMaterialListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "activity.activity" -> {
                    adapter.addFrag(ActivityListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "course.course" -> {
                    adapter.addFrag(CourseListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "event.event" -> {
                    adapter.addFrag(ClassesListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "live.live" -> {
                    adapter.addFrag(LiveListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "exam.exam" -> {
                    adapter.addFrag(ExamListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "survey.survey" -> {
                    adapter.addFrag(SurveyStandaloneFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "external_training.externaltraining" -> {
                    // External training reuses the learning material list fragment.
                    adapter.addFrag(LearningMaterialListFragment.newInstance(instructorId, it.id, it.external_code, "instructor"), mDataManager.getDict(it.code ?: ""))
                }
                "learning_path.learningpath" -> {
                    // Learning paths pass an empty string for a null external code, add two false
                    // flags, and take their title from the "pathway" entry.
                    adapter.addFrag(LearningPathListFragment.newInstance(instructorId, it.id, it.external_code.orEmpty(), "instructor", false, false), mDataManager.getDict("pathway"))
                }
            }
        }
        if (hasZeroData) {
            // The layout is only ever made visible here, never hidden again.
            binding.layoutNoResults.visibility = View.VISIBLE
        }
    }

    fun setViewPager() {
        // setAdapter must have run first, or reading the lateinit adapter throws.
        binding.vpInstructor.adapter = adapter
    }

    override fun showError(error: Throwable) {
        // A throwable without a message is logged as the text "null".
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        mDialogProgressCustom?.showDialog()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Uses the presenter's DataManager, not this activity's field.
        ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
    }

    companion object {
        const val EXTRAS_INSTRUCTOR = "EXTRAS_INSTRUCTOR"

        /**
         * Puts the id under EXTRAS_INSTRUCTOR, the key that getIntentExtras reads back.
         */
        fun startActivity(activity: Activity, instructorId: Int) {
            val intent = Intent(activity, InstructorDetailActivity::class.java)
            intent.putExtra(EXTRAS_INSTRUCTOR, instructorId)
            activity.startActivity(intent)
        }
    }
}
