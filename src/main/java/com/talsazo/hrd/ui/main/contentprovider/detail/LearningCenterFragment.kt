/*
 * Shows a content provider's learning content as one swipeable page per content type, each with a
 * matching custom tab. The provider id and the list of content types arrive as fragment arguments
 * and are read when the view is created. setAdapter builds one list page for each recognized type
 * code and records those types in dataTap, so a dataTap index is also a page index. setTabLayout
 * then links the tab strip to the pager and gives each tab an icon, a label and an item count at
 * that same index. All text and the highlight color come from the DataManager, which must be set
 * in onCreate before the view is bound.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.content.DisplayHelper
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.TablayoutCustomBinding
import com.talsazo.hrd.databinding.ViewViewpagerLearningCenterBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.google.android.material.tabs.TabLayout

class LearningCenterFragment : BaseFragment<ViewViewpagerLearningCenterBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewViewpagerLearningCenterBinding =
        ViewViewpagerLearningCenterBinding.inflate(inflater, container, false)

    companion object {
        const val ARGS_PROVIDER_ID = "ARGS_PROVIDER_ID"
        const val ARGS_CONTENT_LIST = "ARGS_CONTENT_LIST"

        // Packs the provider id and the content type list into the arguments bundle, which getArgs
        // reads back under the same two keys. Creating the fragment this way makes sure the
        // arguments exist when the view is created.
        fun newInstance(
            providerId: Int,
            mBaseContentTypeList: ArrayList<BaseContentType>
        ):
                LearningCenterFragment {
            val f = LearningCenterFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_PROVIDER_ID, providerId)
            bundle.putParcelableArrayList(ARGS_CONTENT_LIST, mBaseContentTypeList)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Stays 0 if the bundle holds no provider id, because Bundle.getInt falls back to 0 for a
     * missing key.
     */
    private var providerId = 0
    /**
     * getArgs is the only place that sets this, so arguments must be present before bindUI reads
     * it.
     */
    private lateinit var mBaseContentTypeList: ArrayList<BaseContentType>
    lateinit var mDataManager: DataManager
    /**
     * Content types that actually got a page, kept in the same order as the pager pages and the
     * tabs. Types with an unrecognized code are left out, so this can be shorter than
     * mBaseContentTypeList.
     */
    private val dataTap = ArrayList<BaseContentType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish first because dataManagerUtils is filled in by it, and
        // mDataManager is needed later for every dictionary lookup and color.
        fragmentComponent().inject(this)
        mDataManager = dataManagerUtils.dataManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before bindUI, which builds the pages from
        // mBaseContentTypeList.
        getArgs()
        bindUI()
    }

    override fun loadData() {

    }

    override fun bindUI() {
        setContentProviderContentTypeList()
    }

    /**
     * Selects the tab whose content type has this code, by reusing the dataTap index as the tab
     * position. For example, with the input list [course.course, some unknown code, exam.exam],
     * dataTap is [course, exam], so "exam.exam" selects tab 1. A code with no page, or a call made
     * before the tabs are built, selects nothing.
     */
    fun clickedTabLearningCenter(contentCode: String) {
        dataTap.forEachIndexed { i, it ->
            if (it.code == contentCode) {
                binding.tabLayout.getTabAt(i)?.select()
            }
        }
    }

    fun getArgs() {
        arguments?.apply {
            providerId = getInt(ARGS_PROVIDER_ID)
            // A missing list becomes an empty list, which makes setContentProviderContentTypeList
            // show the no-content message instead of tabs.
            mBaseContentTypeList = getParcelableArrayList<BaseContentType>(ARGS_CONTENT_LIST) ?: arrayListOf()
        }
    }

    fun setAdapter() {
        // The pager adapter uses childFragmentManager, so the list pages are nested children of
        // this fragment.
        val adapter = BaseFragmentPagerAdapter(childFragmentManager)
        // dataTap keeps the content types that got a page, in tab order
        dataTap.clear()
        // Each recognized code adds its type to dataTap and a page to the adapter in the same
        // step. An unrecognized code adds neither, so the two stay the same length.
        mBaseContentTypeList.forEach {
            when (it.code) {
                "exam.exam" -> {
                    dataTap.add(it)
                    // Each page is titled with the dictionary text for its type code. Every list
                    // page also receives the provider id, the type's id and external code, and the
                    // "contentprovider" marker.
                    adapter.addFrag(
                        ExamListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider",
                        ), mDataManager.getDict(it.code ?: "")
                    )
                }
                "learning_content.learningcontent" -> {
                    dataTap.add(it)
                    // Both this branch and the external training branch below open
                    // LearningMaterialListFragment with the same kind of arguments. The pages
                    // differ only in the content type passed in.
                    adapter.addFrag(
                        LearningMaterialListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider",
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }

                "external_training.externaltraining" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        LearningMaterialListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider",
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }

                "course.course" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        CourseListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider",
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }
                "learning_path.learningpath" -> {
                    dataTap.add(it)
                    // Unlike the other pages, this one gets a non-null external code through
                    // orEmpty, plus two extra false flags.
                    adapter.addFrag(
                        LearningPathListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code.orEmpty(),
                            "contentprovider",
                            false,
                            false,

                            ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }
                "event.event" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        ClassesListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider"
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }
                "live.live" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        LiveListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider"
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }
                "public_learning.publiclearning" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        PublicLearningListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider"
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }
                "activity.activity" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        ActivityListFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider"
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }
                "survey.survey" -> {
                    dataTap.add(it)
                    adapter.addFrag(
                        SurveyStandaloneFragment.newInstance(
                            providerId,
                            it.id,
                            it.external_code,
                            "contentprovider"
                        ),
                        mDataManager.getDict(it.code ?: "")
                    )
                }

            }
        }
        // The adapter is attached only after every page has been added. setTabLayout then builds
        // its tabs from these pages.
        binding.vpItem.adapter = adapter

    }

    fun setContentProviderContentTypeList() {
        with(binding) {
            with(mBaseContentTypeList) {
                // An empty list hides both the tabs and the pager and shows only the no-content
                // text. A list that is not empty but has no recognized codes still takes the else
                // branch and produces zero pages.
                if (isEmpty()) {
                    tvNoContent.text = mDataManager.getDict("no_contents")
                    tabLayout.visibility = View.GONE
                    vpItem.visibility = View.GONE
                } else {
                    // Order matters here, because setTabLayout needs the adapter already set and
                    // dataTap already filled.
                    setAdapter()
                    setTabLayout()
                }
            }
        }

    }

    fun setTabLayout() {
        with(binding) {
            with(tabLayout) {
                // Hiding the indicator line leaves the tab colors as the only sign of which tab is
                // selected.
                setSelectedTabIndicatorHeight(0)
                // This creates one tab for each adapter page, in page order, so the getTabAt(i)
                // calls below find a tab for every dataTap entry.
                setupWithViewPager(vpItem)
                // Sets the tab strip to full width and a fixed height of 100 dp, converted to
                // pixels for this screen.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayHelper(context2).dpToPx(100)
                )
            }
            // Each tab gets its own inflated custom view, which replaces the default tab content.
            dataTap.forEachIndexed { i, it ->
                val customTapView = TablayoutCustomBinding.inflate(layoutInflater)
                with(customTapView) {
                    // The count text comes from a choice format using the dictionary pattern
                    // "items" and this type's count, so the wording can change with the number.
                    tvCount.text =
                        MessageFormatHelper.messageChoice(
                            mDataManager.getDict("items"),
                            it.count
                        )
                    // The learning path label uses the "pathway" dictionary entry. Every other
                    // type is labeled by its own code. Every dataTap entry matched a non-null code
                    // in setAdapter, so the non-null assertion holds here.
                    tabTv.text =
                        if (it.code == "learning_path.learningpath") mDataManager.getDict("pathway")
                        else mDataManager.getDict(it.code!!)
                    // All branches start in the unselected light tint with a white icon. They
                    // differ only in the icon and, for some types, 4 px of icon padding.
                    when (it.code) {
                        "exam.exam" -> {
                            tabIcon.setImageResource(R.drawable.ic_exam)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "learning_content.learningcontent" -> {
                            tabIcon.setImageResource(R.drawable.ic_library_book)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "external_training.externaltraining" -> {
                            tabIcon.setImageResource(R.drawable.ic_network_check)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "course.course" -> {
                            tabIcon.setImageResource(R.drawable.ic_library_books)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "learning_path.learningpath" -> {
                            tabIcon.setImageResource(R.drawable.ic_timeline)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabIcon.setPadding(4, 4, 4, 4)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "event.event" -> {
                            tabIcon.setImageResource(R.drawable.ic_event)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "live.live" -> {
                            tabIcon.setImageResource(R.drawable.ic_live_tv)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "public_learning.publiclearning" -> {
                            tabIcon.setImageResource(R.drawable.ic_volunteer_activism)
                            tabIcon.setPadding(4, 4, 4, 4)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "activity.activity" -> {
                            tabIcon.setImageResource(R.drawable.ic_meeting)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                        "survey.survey" -> {
                            tabIcon.setImageResource(R.drawable.ic_unknown_source)
                            tabIcon.setColorFilter(Color.WHITE)
                            tabIcon.setPadding(4, 4, 4, 4)
                            tabBg.setBackgroundTintListExt(R.color.text_color_light)
                            tabLayout.getTabAt(i)?.customView = this.root
                        }
                    }
                    // the first tab starts out highlighted as selected
                    if (i == 0) {
                        // This is done by hand because the first tab is already selected before
                        // the listener below is added, so onTabSelected is never called for it.
                        tabTv.setTextColorExt(mDataManager.getPrimaryColor())
                        tvCount.setTextColorExt(mDataManager.getPrimaryColor())
                        tabBg.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                    }
                }
            }

            // The listener switches the highlight between tabs. The selected tab takes the primary
            // color and the one being left goes back to the light color.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // This moves the pager to the tapped tab, using the tab position as the page
                    // index.
                    vpItem.currentItem = tab.position
                    // Binding the existing custom view lets its child views be recolored without
                    // inflating a new one. A tab with no custom view is skipped.
                    val customTapView = tab.customView?.let { TablayoutCustomBinding.bind(it) }
                    customTapView?.apply {
                        tabTv?.setTextColorExt(mDataManager.getPrimaryColor())
                        tvCount?.setTextColorExt(mDataManager.getPrimaryColor())
                        tabBg?.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                    }
                }

                // Gives the previous tab's label, count and background the same light tint that
                // every tab starts with.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val customTapView = tab?.customView?.let { TablayoutCustomBinding.bind(it) }
                    customTapView?.apply {
                        tabTv?.setTextColorExt(R.color.text_color_light)
                        tvCount?.setTextColorExt(R.color.text_color_light)
                        tabBg?.setBackgroundTintListExt(R.color.text_color_light)
                    }
                }

                // Tapping the tab that is already selected changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }

    }

}
