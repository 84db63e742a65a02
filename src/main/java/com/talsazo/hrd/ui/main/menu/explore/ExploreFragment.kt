/*
 * Shows the explore screen: a toolbar coloured from DataManager settings above a RecyclerView of
 * sections that ExplorePresenter loads. After injection in onCreate, onViewCreated attaches the
 * presenter and runs bindUI, which has the presenter hand back the DataManager and build the
 * toolbar. It then loads data unless an earlier call succeeded. The presenter answers through
 * setExplore, which refills resultsList and rebinds ExploreAdapter. Clicks from the adapter's view
 * holders come back through the ClickListener interfaces and either push list fragments onto
 * flContentExplore or start activities. The isUpdate flag makes a return from the learning request
 * screen reload the sections once.
 */
package com.talsazo.hrd.ui.main.menu.explore

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewNestedscrollviewToolbarBinding
import com.talsazo.hrd.ui.main.calendar.CalendarActivity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.main.pathway.PathwayActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment
import com.talsazo.hrd.ui.main.menu.explore.viewholder.calendar.CalendarViewHolder
import com.talsazo.hrd.ui.main.menu.explore.viewholder.category.CategoryItemAdapter
import com.talsazo.hrd.ui.main.menu.explore.viewholder.content.ContentItemAdapter
import com.talsazo.hrd.ui.main.menu.explore.viewholder.explore.CustomMenuViewHolder
import com.talsazo.hrd.ui.main.menu.explore.viewholder.explore.ExploreItemAdapter
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity
import com.talsazo.hrd.util.openExternalLinkInBrowser
import com.talsazo.hrd.util.NetWorkUtils

import javax.inject.Inject

import logging2.Logger

class ExploreFragment : BaseFragment<ViewRecyclerviewNestedscrollviewToolbarBinding>(),
    ExploreView, ContentItemAdapter.ClickListener, ExploreItemAdapter.ClickListener,
    CategoryItemAdapter.ClickListener, CalendarViewHolder.ClickListener,
    CustomMenuViewHolder.ClickListener {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so it only reaches this view
     * between those two calls.
     */
    @Inject
    lateinit var presenter: ExplorePresenter

    /**
     * The same injected adapter is rebound by setAdapter each time a result arrives.
     */
    @Inject
    lateinit var adapter: ExploreAdapter

    /**
     * Assigned only in setViewColor, which bindUI triggers through the presenter; loadData,
     * setToolBar, the options menu and the error alerts all read it, so they must run after
     * bindUI.
     */
    private lateinit var dataManager: DataManager

    /**
     * Holds the last list received from setExplore, kept beside resultsList.
     */
    private var exploreList: List<Explore>? = null

    /**
     * Refilled in place by setResultsList; setAdapter passes this same instance to the adapter.
     */
    private val resultsList = ArrayList<Explore>()

    /**
     * Inquiry count from the presenter, 0 when the status body has none; passed to the adapter
     * with the sections.
     */
    private var countStatus = 0

    /**
     * Set when leaving for the learning request screen so that onStart reloads once on return.
     */
    private var isUpdate = false

    companion object{
        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance() = ExploreFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewNestedscrollviewToolbarBinding {
        // attachToParent is false because the fragment system adds the returned root view itself.
        val fragmentBinding =
            ViewRecyclerviewNestedscrollviewToolbarBinding.inflate(inflater, container, false)
        return fragmentBinding
    }

    override fun bindUI() {
        // Must run before setToolBar, since setViewColor is what stores dataManager for the
        // toolbar to read.
        presenter.setViewColor()
        presenter.setToolBar()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // When no network is reported, nothing is requested and the current list stays as it is.
        if (NetWorkUtils.isNetworkAvailable(mContext, true, dataManager)) {
            presenter.callExplore()
        }
    }

    override fun onCalendarClicked() {
        CalendarActivity.startActivity(mContext)
    }

    override fun onCategoryItemClicked(exploreContent: Explore.Content) {
        // A null id falls back to 0.
        NewCategoryDetailActivity.startActivity(mContext, exploreContent.id ?: 0)
    }

    override fun onContentItemClicked(exploreContent: Explore.Content) {
        // Dispatches on the section code; a null or unlisted code does nothing. For example,
        // "course" pushes CourseListFragment with the item title, or "" when the title is null.
        when (exploreContent.code) {
            "learning_path" -> {
                val learningPathTabFragment = LearningPathTabFragment.newInstance()
                startExplorePushFragment(learningPathTabFragment)
            }
            "activity" -> {
                val activityList = ActivityListFragment
                    .newInstance(exploreContent.code, null, true)
                startExplorePushFragment(activityList)
            }
            "course" -> {
                val courseListFragment = CourseListFragment
                    .newInstance(exploreContent.title ?: "", null, true, false)
                startExplorePushFragment(courseListFragment)
            }
            "survey" -> {
                val surveyStandaloneFragment = SurveyStandaloneFragment
                    .newInstance(exploreContent.code, null, true)
                startExplorePushFragment(surveyStandaloneFragment)
            }
            "pathway" -> {
                // Unlike the other codes, this opens an activity instead of pushing a fragment.
                PathwayActivity().startActivity(requireActivity())
            }
            "coniclex" -> {
                val talsazoXTabFragment = TalsazoXTabFragment
                    .newInstance()
                startExplorePushFragment(talsazoXTabFragment)
            }
            "exam", "test" -> {
                val examFragment = ExamListFragment.newInstance(exploreContent.code, null, true)
                startExplorePushFragment(examFragment)
            }
            "live" -> {
                val liveFragment = LiveListFragment.newInstance(exploreContent.code)
                startExplorePushFragment(liveFragment)
            }
            "public_learning" -> {
                val publicLearningListFragment = PublicLearningListFragment.newInstance(
                    exploreContent.code, 0, null, true
                )
                startExplorePushFragment(publicLearningListFragment)
            }
            "event" -> {
                val classesFragment = ClassesTabFragment
                    .newInstance(exploreContent.code, null, false)
                startExplorePushFragment(classesFragment)
            }
            "content_program" -> {
                val learningProgramListFragment = LearningProgramListFragment
                    .newInstance()
                startExplorePushFragment(learningProgramListFragment)
            }
            "learning_content" -> {
                val learningMaterialListFragment = LearningMaterialListFragment
                    .newInstance(exploreContent.code, null, true)
                startExplorePushFragment(learningMaterialListFragment)
            }
            "playlist" -> {
                val learningPlaylistListFragment = LearningPlaylistListFragment.newInstancePlaylistExplore()
                startExplorePushFragment(learningPlaylistListFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses presenter and adapter.
        fragmentComponent().inject(this)
    }

    /**
     * Tints every menu icon with the header text colour so the icons match the toolbar.
     */
    @Override
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_explore, menu)
        //change icon menu color
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            // mutate keeps the tint from spreading to other users of the same drawable.
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(dataManager.getHeaderTextColor()),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onCustomMenuClicked(url: String) {
        mContext.openExternalLinkInBrowser(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter reaches the view through null-safe calls, so callbacks after this point
        // are dropped instead of touching a destroyed binding.
        presenter.detachView()
    }

    override fun onExploreItemClicked(exploreContentList: Explore.Content) {
        // "content_program" opens the same list here as it does in onContentItemClicked.
        when (exploreContentList.code) {
            "provider" -> {
                val contentProviderListFragment = ContentProviderListFragment
                    .newInstance()
                startExplorePushFragment(contentProviderListFragment)
            }
            "category" -> {
                val categoryListFragment = CategoryListFragment.newInstance()
                startExplorePushFragment(categoryListFragment)
            }
            "content_program" -> {
                val learningProgramListFragment = LearningProgramListFragment
                    .newInstance()
                startExplorePushFragment(learningProgramListFragment)
            }
            "instructor" -> {
                // Opens the instructor list with 0, the "explore.explore" key and true.
                val instructorListFragment = InstructorListFragment
                    .newInstance(0, "explore.explore", true)
                startExplorePushFragment(instructorListFragment)
            }
        }
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search)
            // Opens search with mode 1. The result of super is still returned, so the search item
            // is not reported as consumed here.
            SearchSuggestionActivity.startActivity(mContext, 1)
        return super.onOptionsItemSelected(item)
    }

    override fun onPublicRequestClicked() {
        // Set before leaving so that onStart, on return, knows the request count may have changed.
        isUpdate = true
        LearningRequestTabListActivity.startActivity(requireActivity())
    }

    @Override
    override fun onStart() {
        super.onStart()
        // loadData runs before the flag is reset, and the reset makes the reload happen only once
        // per visit to the request screen.
        if (isUpdate) {
            loadData()
            isUpdate = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        bindUI()

        // Skips the request when an earlier call already succeeded, so a recreated view does not
        // fetch again.
        if (!isCallApiSuccess())
            loadData()
    }

    override fun setExplore(exploreList: List<Explore>, countStatus: Int) {
        // Marks success first so a later view recreation skips loading. After that, the data is
        // stored before the adapter is rebound and attached.
        setCallApiSuccess(true)
        this.countStatus = countStatus
        setResultsList(exploreList)
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        // All five listener roles point to this fragment, which handles each kind of view holder
        // click.
        adapter.setAdapter(mContext, dataManager, resultsList, countStatus)
        adapter.setClickListenerContentItem(this)
        adapter.setClickListenerExploreItem(this)
        adapter.setClickListenerCategoryItem(this)
        adapter.setClickListenerCalendarViewHolder(this)
        adapter.setClickListenerCustomMenuViewHolder(this)
    }

    fun setRecyclerView() {
        // A fresh LinearLayoutManager is attached each time results arrive.
        binding.rvItem.layoutManager = LinearLayoutManager(mContext)
        binding.rvItem.adapter = adapter
    }

    fun setResultsList(exploreList: List<Explore>) {
        // Stores the reference as given; resultsList receives a copy of its elements.
        this.exploreList = exploreList
        // The previous sections in resultsList are replaced by the new ones.
        resultsList.clear()
        resultsList.addAll(exploreList)
    }

    override fun setToolBar() {
        val toolBar = binding.includeToolBar.toolBar
        val title = binding.includeToolBar.tvTitle
        // The toolbar title comes from the "explore" dictionary entry.
        val dict = dataManager.getDict("explore")
        setToolBar(toolBar, title, dict, dataManager)
    }

    override fun setViewColor(dataManager: DataManager) {
        // Stores the manager before using it for the toolbar background, which the rest of the
        // fragment relies on.
        this.dataManager = dataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
    }

    override fun showError(error: Throwable) {
        // Logs the message, which may be "null", and then lets ServiceResult show the failure to
        // the user.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(mContext, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // The alert is built from the HTTP code and DataManager settings.
        ServiceResult.onAlertError(mContext, responseCode, dataManager)
    }

    private fun startExplorePushFragment(fragment: Fragment) {
        // add keeps this fragment beneath the new one. The class name is the back stack entry
        // name, so Back pops the pushed fragment and shows the explore list again.
        parentFragmentManager.beginTransaction().apply {
            add(R.id.flContentExplore, fragment)
            addToBackStack(fragment.javaClass.name)
            commit()
        }
    }
}
