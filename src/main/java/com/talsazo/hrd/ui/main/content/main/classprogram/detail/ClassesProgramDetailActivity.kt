/*
 * Shows the detail screen for one class program: it reads the launch extras, asks the presenter
 * for the program, and then fills a header, a pager of upcoming and past session lists, and an
 * optional previous/next bar for moving through a schedule. In onCreate the order is inject,
 * attach the presenter, read the extras, bindUI, then loadData. mDataManager is assigned only in
 * setViewColor(DataManager), so everything that reads it relies on the presenter calling back
 * during bindUI first. Once the presenter delivers a Classes object through
 * setClassesProgramDetail, it is stored in mClasses, and the header, pager and bottom bar are all
 * built from it.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail

import analytics.AnalyticEvent
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityClassprogramDetailBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger

/**
 * Acts as the presenter's view and as the click target for content tags drawn by TagUtils.
 * Presenter callbacks drive every UI step after onCreate.
 */
class ClassesProgramDetailActivity : BaseActivity<ActivityClassprogramDetailBinding>(), ClassesProgramDetailView,
    TagUtils.TagContentClick {

    /**
     * Rebuilt on every setAdapter call, which happens each time a program is delivered.
     */
    private lateinit var adapter: BaseFragmentPagerAdapter
    /**
     * Taken from the int extra, or parsed from the "content_id" string extra when the int is
     * missing or 0.
     */
    private var classesProgramId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    /**
     * Decoded from the JSON extra. It stays an empty list when that extra is absent or empty,
     * which also makes the bottom bar read "x / 0".
     */
    private var schedulePathList = arrayListOf<SchedulePath>()
    lateinit var presenter: ClassesProgramDetailPresenter
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var learningPathType = 0
    /**
     * Passed unchanged to RelatedMaterialActivity when a tag is clicked.
     */
    private var filterData = hashMapOf<String, Any?>()

    private var isFromSchedule: Boolean = false
    /**
     * Set only in setClassesProgramDetail. setHeader, setAdapter, setBottomLayout and
     * onTagContentClicked all read it, so they must not run before that call.
     */
    private lateinit var mClasses: Classes

    /**
     * True while the description is expanded past three lines. The See more button toggles it.
     */
    private var expand: Boolean = false
    /**
     * Makes the pre-draw listener collapse the description only once, instead of on every frame.
     */
    private var isSetSeemore: Boolean = false
    /**
     * Stays 0 here, so together with tagLastPosition it covers the whole tag-type list.
     */
    private var tagStartPosition = 0
    private var tagLastPosition = 0

    override fun getViewBinding(): ActivityClassprogramDetailBinding {
        return ActivityClassprogramDetailBinding.inflate(layoutInflater)
    }

    /**
     * Adds a tab only for a non-zero count, and a null count counts as 0. For example,
     * count_upcoming 2 and count_past 0 give a single tab labelled with the "upcoming" dictionary
     * text and "(2)". The second argument to newInstance, 0 or 1, picks which list the fragment
     * shows.
     */
    private fun setAdapter() {
        val binding = this.binding

        adapter = BaseFragmentPagerAdapter(supportFragmentManager)
        mClasses.let {
            var countUpcoming = it.count_upcoming ?: 0
            if (countUpcoming > 0) {
                val fragment = ClassesProgramTypeListFragment.newInstance(it.id, 0)
                adapter.addFrag(fragment, String.format("%s (%d)", mDataManager.getDict("upcoming"), countUpcoming))
            }

            var countPast = it.count_past ?: 0
            if (countPast > 0) {
                val fragment = ClassesProgramTypeListFragment.newInstance(it.id, 1)
                // This label is a fixed string, while the upcoming label comes from the
                // dictionary.
                adapter.addFrag(fragment, String.format("%s (%d)", "Past", countPast))
            }
        }
        binding.vpItem.adapter = adapter
    }

    /**
     * Fills the header from mClasses. Optional rows appear only when both their feature flag and
     * their value are present. Most rows are only ever made visible here and are never hidden
     * again, so their hidden state comes from the layout.
     */
    private fun setHeader() {
        val vhClassesProgramHeader = binding.vhClassesProgramHeader
        // A null or empty code hides the id chip. Otherwise the chip is shown with a 2-wide stroke
        // in the sub-header colour.
        if (mClasses.code.isNullOrEmpty()) {
            vhClassesProgramHeader.tvId.visibility = View.GONE
        } else {
            vhClassesProgramHeader.tvId.visibility = View.VISIBLE
            vhClassesProgramHeader.tvId.text = mClasses.code
            vhClassesProgramHeader.tvId.setTextColorExt(R.color.subHeaderTextColor)
            vhClassesProgramHeader.tvId.setColorStrokeGradientDrawableExt(
                width = 2,
                color = R.color.subHeaderTextColor
            )
        }
        vhClassesProgramHeader.imgCover.setImageFitCenter(mClasses.image)
        vhClassesProgramHeader.tvName.text = mClasses.name ?: ""
        val category = mClasses.category
        // When there is no category name, the category views keep whatever visibility they already
        // had.
        category?.name?.let {
            vhClassesProgramHeader.tvCategory.visibility = View.VISIBLE
            vhClassesProgramHeader.layoutCategory.visibility = View.VISIBLE
            vhClassesProgramHeader.tvCategory.text = it
        }

        //provider
        if (mDataManager.providerIsEnabled) {
            if (mClasses.provider == null) {
                vhClassesProgramHeader.tvContentProvider.visibility = View.GONE
            } else {
                vhClassesProgramHeader.tvContentProvider.visibility = View.VISIBLE
                // Html.fromHtml renders the dictionary label in bold, followed by the provider
                // name, or an empty string if the name is null.
                vhClassesProgramHeader.tvContentProvider.text = Html.fromHtml(
                    String.format(
                        "<b>%s:</b> %s",
                        mDataManager.getDict("content_provider"),
                        (mClasses.provider?.name ?: "")
                    )
                )
            }
        } else {
            vhClassesProgramHeader.tvContentProvider.visibility = View.GONE
        }

        //cluster
        if (mDataManager.tagContentCluster) {
            // The cluster row needs both the DataManager flag and a non-empty cluster name.
            if (!mClasses.extra?.tag_content_cluster?.name.isNullOrEmpty()) {
                vhClassesProgramHeader.tvCluster.visibility = View.VISIBLE
                vhClassesProgramHeader.tvCluster.text = Html.fromHtml(
                    String.format(
                        "<b>%s:</b> %s",
                        mDataManager.getDict("cluster"),
                        (mClasses.extra?.tag_content_cluster?.name ?: "")
                    )
                )
            }
        }

        //school
        if (mDataManager.tagContentSchool) {
            if (!mClasses.extra?.tag_content_school?.name.isNullOrEmpty()) {
                vhClassesProgramHeader.tvSchool.visibility = View.VISIBLE
                vhClassesProgramHeader.tvSchool.text = Html.fromHtml(
                    String.format(
                        "<b>%s:</b> %s",
                        mDataManager.getDict("school"),
                        (mClasses.extra?.tag_content_school?.name ?: "")
                    )
                )
            }
        }

        //level
        if (!mClasses.content_level?.name.isNullOrEmpty()) {
            vhClassesProgramHeader.tvLevel.visibility = View.VISIBLE
            vhClassesProgramHeader.tvLevel.text = Html.fromHtml(
                String.format(
                    "<b>%s:</b> %s",
                    mDataManager.getDict("content_level"),
                    mClasses.content_level?.name
                )
            )
        }

        // Runs before every draw of the description. Once the laid-out text has more than 3 lines,
        // it shows See more and collapses the text through setSeemore, at most once because of
        // isSetSeemore. The layout is null until the first measure, so that case is skipped.
        // Returning true lets the draw go ahead.
        vhClassesProgramHeader.tvDesc.viewTreeObserver.addOnPreDrawListener {
            val lineCount = vhClassesProgramHeader.tvDesc.layout
            if (lineCount != null && lineCount.lineCount > 3) {
                if (!isSetSeemore) {
                    vhClassesProgramHeader.btnSeeMore.visibility = View.VISIBLE
                    setSeemore()
                }
            }
            true
        }
        vhClassesProgramHeader.btnSeeMore.setTextColorExt(mDataManager.primaryColor)
        vhClassesProgramHeader.btnSeeMore.text = mDataManager.getDict("see_more")
        if (!mClasses.desc.isNullOrEmpty()) {
            vhClassesProgramHeader.tvDesc.text = mClasses.desc
            vhClassesProgramHeader.tvDescTitle.text = mDataManager.getDict("description")
            vhClassesProgramHeader.layoutDesc.visibility = View.VISIBLE
            vhClassesProgramHeader.viewLineDesc.visibility = View.VISIBLE
            // Each tap animates maxLines over 100 ms, either to 1000 (effectively unlimited) or
            // back to 3, and swaps the button text to match.
            vhClassesProgramHeader.btnSeeMore.setOnClickListener {
                if (!expand) {
                    expand = true
                    ObjectAnimator.ofInt(vhClassesProgramHeader.tvDesc, "maxLines", 1000)
                        .setDuration(100).start()
                    vhClassesProgramHeader.btnSeeMore.text = mDataManager.getDict("see_less")
                } else {
                    expand = false
                    ObjectAnimator.ofInt(vhClassesProgramHeader.tvDesc, "maxLines", 3)
                        .setDuration(100).start()
                    vhClassesProgramHeader.btnSeeMore.text = mDataManager.getDict("see_more")
                }
            }
        } else {
            vhClassesProgramHeader.layoutDesc.visibility = View.GONE
            vhClassesProgramHeader.viewLineDesc.visibility = View.GONE
        }

        //tag type
        if (!mClasses.extra?.tag_event_type_list.isNullOrEmpty()) {
            vhClassesProgramHeader.tvTag.text = String.format("%s%s", mDataManager.getDict("tag_type"), ":")
            vhClassesProgramHeader.layoutTag.visibility = View.VISIBLE
            // The end of the range equals the list size, so with a start of 0 every tag type is
            // passed to createContentTypeTag.
            tagLastPosition = mClasses.extra!!.tag_event_type_list!!.size
            val utils = TagUtils(this@ClassesProgramDetailActivity)
            utils.createContentTypeTag(
                vhClassesProgramHeader.layoutItemTag, mClasses.extra!!.tag_event_type_list!!, tagStartPosition,
                tagLastPosition, mDataManager
            )
        }

        if (!mClasses.tag_list.isNullOrEmpty()) {
            vhClassesProgramHeader.tvTag2.text = String.format("%s:", mDataManager.getDict("tag"))
            vhClassesProgramHeader.layoutTag2.visibility = View.VISIBLE
            // Clears old chips first, so filling the header again does not add duplicate tags.
            // Passing this makes taps arrive in onTagContentClicked.
            vhClassesProgramHeader.layoutItemTag2.removeAllViews()
            val utils = TagUtils(this@ClassesProgramDetailActivity)
            utils.createContentTag(vhClassesProgramHeader.layoutItemTag2, mClasses.tag_list, this)
        }
    }

    /**
     * Collapses the description to 3 lines and resets the toggle to its collapsed state. Setting
     * isSetSeemore here stops the pre-draw listener from calling this again.
     */
    fun setSeemore() {
        val vhClassesProgramHeader = binding.vhClassesProgramHeader
        isSetSeemore = true
        expand = false
        ObjectAnimator.ofInt(vhClassesProgramHeader.tvDesc, "maxLines", 3).setDuration(100).start()
        vhClassesProgramHeader.btnSeeMore.text = mDataManager.getDict("see_more")
    }

    private fun setViewpager() {
        val binding = this.binding
        // Color.parseColor throws IllegalArgumentException if the DataManager colour string cannot
        // be parsed.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
        binding.tabLayout.setTabTextColors(
            Color.parseColor(mDataManager.blackColor),
            Color.parseColor(mDataManager.primaryColor)
        )
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // The pager is linked here, and the tabs are then filled from the adapter that setAdapter
        // attaches at the end of this method.
        binding.tabLayout.setupWithViewPager(binding.vpItem)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // keeps the pager on the selected tab
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.vpItem.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.tabLayout.visibility = View.VISIBLE

        setAdapter()
    }

    /**
     * setViewColor must come first, because it is what supplies mDataManager to the toolbar setup
     * and to later calls.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    /**
     * Missing extras fall back to 0 or false. contentId.toInt() throws NumberFormatException for a
     * non-numeric "content_id".
     */
    fun getIntentExtras() {
        intent.extras?.let {
            classesProgramId = it.getInt(EXTRAS_CLASSES_PROGRAM_ID)

            if (classesProgramId == 0) {
                it.getString("content_id")?.let { contentId ->
                    classesProgramId = contentId.toInt()
                }
            }

            learningPathId = it.getInt(EXTRAS_LEARNING_PATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNING_PATH_SECTION_ID)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // A TypeToken is needed because Gson cannot recover the element type of a generic
            // ArrayList at runtime.
            val type = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            schedulePathList =
                it.getString(EXTRAS_SCHEDULE_PATH_LIST)?.takeIf { string -> string.isNotEmpty() }?.let { string ->
                    Gson().fromJson<ArrayList<SchedulePath>>(string, type)
                } ?: arrayListOf()
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Makes no request when there is no network; the network check is asked to show its dialog
     * instead. A non-zero learningPathId selects the learning-path request, which also carries the
     * section and type.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(
                this@ClassesProgramDetailActivity,
                showDialog = true,
                dataManager = mDataManager
            )
        ) {
            if (learningPathId != 0) {
                presenter.callLearningPathClassesProgramDetail(
                    classesProgramId,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType
                )
            } else {
                presenter.callClassesProgramDetail(classesProgramId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before the presenter and analyticsHelper are used just below.
        activityComponent().inject(this)
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("classprogram_detail"))
        presenter.attachView(this@ClassesProgramDetailActivity)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching keeps presenter callbacks from reaching the destroyed activity.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back button. The call still falls through to
        // the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens related material filtered by the tag name under the "tag" type, scoped to this
     * program's id. A null tag id becomes 0.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        RelatedMaterialActivity.startActivity(
            this@ClassesProgramDetailActivity, tagItem.name, "tag", mClasses.id, false,
            filterData, tagItem.id ?: 0
        )
    }

    /**
     * Shown only when the screen was opened from a schedule. The current entry is found by
     * matching slot content codes, and indexSlot is treated as 1-based. For example, with 3
     * entries and indexSlot 2, the label reads "2 / 3", Next opens list index 2 (the third entry),
     * and Back opens index 0 (the first entry).
     */
    fun setBottomLayout() {
        val viewBottomClickSchedule = binding.viewBottomClickSchedule
        if (isFromSchedule) {
            viewBottomClickSchedule.layoutBottomSchedule.visibility = View.VISIBLE
            ContentUtils.setLearningPathBottomColor(
                mDataManager,
                viewBottomClickSchedule.iconBackSchedule,
                viewBottomClickSchedule.iconNextSchedule
            )

            val schedulePath = schedulePathList.firstOrNull {
                it.slot?.content?.code == mClasses.code
            }
            // When no entry's code matches mClasses.code, indexSlot falls back to 0.
            val indexSlot = schedulePath?.indexSlot ?: 0
            viewBottomClickSchedule.tvNameBottomSchedule.text =
                String.format("%d / %d", indexSlot, schedulePathList.size)

            // The first slot hides Back and the last slot hides Next; a single slot hides both.
            if (indexSlot == 1) {
                viewBottomClickSchedule.iconBackSchedule.visibility = View.INVISIBLE
            }
            if (indexSlot == schedulePathList.size) {
                viewBottomClickSchedule.iconNextSchedule.visibility = View.INVISIBLE
            }
            viewBottomClickSchedule.iconNextSchedule.setOnClickListener {
                MaterialUtils.startLearningPathScheduleMaterial(
                    this, schedulePathList[indexSlot].slot!!, schedulePathList[indexSlot].materialId,
                    learningPathId, learningPathType, schedulePathList, "NEXT_ANIM"
                )
            }
            viewBottomClickSchedule.iconBackSchedule.setOnClickListener {
                MaterialUtils.startLearningPathScheduleMaterial(
                    this, schedulePathList[indexSlot - 2].slot!!, schedulePathList[indexSlot - 2].materialId,
                    learningPathId, learningPathType, schedulePathList, "BACK_ANIM"
                )
            }
        } else {
            viewBottomClickSchedule.layoutBottomSchedule.visibility = View.GONE
        }
    }

    /**
     * mClasses has to be assigned before the three builders run, since each of them reads it.
     */
    override fun setClassesProgramDetail(mClasses: Classes) {
        this.mClasses = mClasses

        setHeader()
        setViewpager()
        setBottomLayout()
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this@ClassesProgramDetailActivity)
    }

    override fun setToolBar() {
        val toolBar = binding.toolBar
        val tvTitle = binding.tvTitle
        setToolBarHome(toolBar, tvTitle, mDataManager.getDict("class_program"), mDataManager)
    }

    /**
     * This is the only place mDataManager is assigned. Every later dictionary lookup, colour and
     * network check depends on it.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val toolBar = binding.toolBar
        toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        // Logs the message, then hands the throwable to ServiceResult so the user is shown an
        // error.
        Logger.instance.e("${error.message}")
        ServiceResult.onThrowableException(this@ClassesProgramDetailActivity, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Passes the HTTP response code and mDataManager to ServiceResult, which shows the error
        // alert.
        ServiceResult.onAlertError(this@ClassesProgramDetailActivity, responseCode, mDataManager)
    }

    /**
     * These keys are shared by startActivity, which writes them, and getIntentExtras, which reads
     * them back.
     */
    companion object {
        const val EXTRAS_CLASSES_PROGRAM_ID = "EXTRAS_CLASSES_PROGRAM_ID"
        const val EXTRAS_LEARNING_PATH_ID = "EXTRAS_LEARNING_PATH_ID"
        const val EXTRAS_LEARNING_PATH_SECTION_ID = "EXTRAS_LEARNING_PATH_SECTION_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"

        /**
         * The schedule list travels as a JSON string. An empty list becomes "[]", which
         * getIntentExtras decodes back into an empty list. Leaving learningPathId at 0 makes
         * loadData use the plain program request.
         */
        fun startActivity(
            activity: Activity,
            classesProgramId: Int,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            isFromSchedule: Boolean = false,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf()
        ) {
            val intent = Intent(activity, ClassesProgramDetailActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_PROGRAM_ID, classesProgramId)
            intent.putExtra(EXTRAS_LEARNING_PATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNING_PATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            activity.startActivity(intent)
        }
    }
}
