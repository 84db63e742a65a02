package com.talsazo.hrd.ui.main.menu.home5

import analytics.AnalyticEvent
import android.net.Uri
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.Content
import com.talsazo.hrd.data.model.response.home5.HighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment
import com.talsazo.hrd.ui.main.menu.continue5.Continue5Activity
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.util.Section
import com.talsazo.hrd.util.openExternalLinkInBrowser
import com.talsazo.hrd.util.openInternalContent

/**
 * Receives clicks from every Home5 section adapter; its List fields hold the data behind each
 * section's filter tabs.
 */
class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(), 
    HighlightItemAdapter.ClickListener, 
    CategoryAdapter.ClickListener, 
    ListenerUtils.Home5SeeAll, 
    InstructorAdapter.ClickListener, 
    HomeContentProviderAdapter.ClickListener, 
    NewsItemAdapter.ClickListener, 
    LearningProgramAdapter.ClickListener, 
    PlaylistAdapter.ClickListener,
    TitleAdapter.ClickListener,
    AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener,
    HighlightMenuAdapter.ClickListener,
    PublicLearningTalsazoAdapter.ClickListener {

    /**
     * In the lists below, entry i holds the items for filter tab i of one section. onFilterClick
     * indexes them by tab position, so while a list is still empty any tab index throws
     * IndexOutOfBoundsException.
     */
    private var allFeedList: List<HomeAllFeed> = emptyList()
    private var challengeList: List<HomeAllFeed> = emptyList()
    private var playlistList: List<HomePlaylist> = emptyList()
    private var learningContent: List<HomeAllFeed> = emptyList()
    private var learningContentCox: List<HomeAllFeed> = emptyList()
    private var course: List<HomeAllFeed> = emptyList()
    private var courseCox: List<HomeAllFeed> = emptyList()
    private var live: List<HomeAllFeed> = emptyList()
    private var event: List<HomeAllFeed> = emptyList()
    private var classProgram: List<HomeAllFeed> = emptyList()
    private var pathway: List<HomeAllFeed> = emptyList()
    private var exam: List<HomeAllFeed> = emptyList()
    private var activity: List<HomeAllFeed> = emptyList()
    private var survey: List<HomeAllFeed> = emptyList()
    private var externalTraining: List<HomeAllFeed> = emptyList()
    private var publicLearning: List<HomeAllFeed> = emptyList()
    private var publicLearningTalsazo: List<HomeAllFeed> = emptyList()
    private var pathwayCox: List<HomeAllFeed> = emptyList()

    override fun onHighlightItemClicked(highlight: HomeHighlight) {
        getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("section_card_highlight_btn"))

        // Links outside the app's own host open in the browser; links to it are handled as deep links
        if(highlight.external_link != null && highlight.external_link!!.isNotEmpty() && !highlight.external_link!!.contains(getString(R.string.base_base_url).replace("api/", ""))) { openExternalLinkInBrowser(requireActivity(), highlight.external_link) }
        else if (highlight.content_type?.code != null) {
            // A missing content_id is passed as 0.
            openInternalContent(requireActivity(), highlight.content_type?.code!!, highlight.content_id ?: 0 )
        } else if (highlight.external_link != null && highlight.external_link!!.contains(getString(R.string.base_base_url).replace("api/", ""))) {
            // Only links on the app's own host reach here; they are parsed and handed to
            // DeepLinkHelper rather than the browser.
            val uri: Uri? = if(highlight.external_link != null) Uri.parse(highlight.external_link) else null
            uri?.let {
                DeepLinkHelper(requireContext()).execute(requireActivity(), it)
            }
        }
    }

    override fun onCategoryClicked(category: HomeCategory) {
        getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("section_card_category_btn"))
        NewCategoryDetailActivity.startActivity(requireActivity(), category.id)
    }

    /**
     * The cast means this fragment must be hosted by MainActivity, or pushFragment throws
     * ClassCastException; the other see-all handlers depend on the same cast.
     */
    override fun onCategorySeeAllCLicked() {
        getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("section_seeall_category_btn"))
        (requireActivity() as MainActivity).pushFragment(CategoryListFragment.newInstance())
    }

    override fun onLearningProgramItemClicked(learningProgram: HomeLearningProgram) {
        LearningProgramDetailActivity.startActivity(requireActivity(), learningProgram.id)
    }

    override fun onLearningSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(LearningProgramListFragment.newInstance())
    }

    override fun onInstructorItemClicked(instructor: HomeInstructor) {
        InstructorDetailActivity.startActivity(requireActivity(), instructor.id)
    }

    override fun onInstructorSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(InstructorListFragment.newInstance(0, "explore.explore", true))
    }

    override fun onContentProviderItemClicked(contentProvider: HomeContentProvider) {
        ContentProviderDetailActivity.startActivity(requireActivity(), contentProvider.id)
    }

    override fun onContentProviderSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(ContentProviderListFragment.newInstance())
    }

    /**
     * Explore see-all is deliberately a no-op; no analytics event is logged.
     */
    override fun onExploreSeeAllCLicked() {
    }

    override fun onContinueSeeAllCLicked() {
        getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("section_seeall_continue_btn"))
        Continue5Activity.startActivity(requireActivity(), true)
    }

    /**
     * Routing uses only the item's content type code and id.
     */
    override fun onHomeContinueLearningItemClicked(item: Content) {
        getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("section_card_continue_btn"))
        navigateToContent(item.content_type.code, item.id)
    }

    /**
     * -1 means no tab is selected, so the lists stay as they are. Any other position must be
     * within the section's stored list, or indexing throws.
     */
    override fun onFilterClick(filterPosition: Int, section: Section) {
        if(filterPosition != -1){
            when (section) {
                // Each branch clears the adapter and then submits the chosen tab's items, so the
                // previous tab's items are dropped first.
                Section.EXPLORE_COURSE_COX -> {
                    getCourseCoxAdapter().submitList(null)
                    getCourseCoxAdapter().submitList(courseCox[filterPosition].data)
                }
                Section.EXPLORE_PATHWAY_COX -> {
                    getPathwayCoxAdapter().submitList(null)
                    getPathwayCoxAdapter().submitList(pathwayCox[filterPosition].data)
                }
                // This section's adapter is filled through setContentList, not submitList, and is
                // cleared with an empty list in the same way.
                Section.EXPLORE_PUBLIC_LEARNING_TALSAZO_ONE -> {
                    getPublicLearningTalsazoTitleAdapter().setContentList(emptyList())
                    getPublicLearningTalsazoTitleAdapter().setContentList(publicLearningTalsazo[filterPosition].data)
                }

                Section.EXPLORE_ALL_FEED -> {
                    getAllFeedItemAdapter().submitList(null)
                    getAllFeedItemAdapter().submitList(allFeedList[filterPosition].data)
                }
                Section.EXPLORE_PLAYLIST -> {
                    getPlaylistItemAdapter().submitList(null)
                    getPlaylistItemAdapter().submitList(playlistList[filterPosition].data)
                }
                Section.EXPLORE_CHALLENGES -> {
                    getChallengeItemAdapter().submitList(null)
                    getChallengeItemAdapter().submitList(challengeList[filterPosition].data)
                }
                Section.EXPLORE_LEARNING_CONTENT -> {
                    getLearningContentAdapter().submitList(null)
                    getLearningContentAdapter().submitList(learningContent[filterPosition].data)
                }
                Section.EXPLORE_LEARNING_CONTENT_COX -> {
                    getLearningContentCoxAdapter().submitList(null)
                    getLearningContentCoxAdapter().submitList(learningContentCox[filterPosition].data)
                }
                Section.EXPLORE_COURSE -> {
                    getCourseAdapter().submitList(null)
                    getCourseAdapter().submitList(course[filterPosition].data)
                }
                Section.EXPLORE_LIVE -> {
                    getLiveAdapter().submitList(null)
                    getLiveAdapter().submitList(live[filterPosition].data)
                }
                Section.EXPLORE_EVENT -> {
                    getEventAdapter().submitList(null)
                    getEventAdapter().submitList(event[filterPosition].data)
                }
                Section.EXPLORE_CLASS -> {
                    getClassProgramAdapter().submitList(null)
                    getClassProgramAdapter().submitList(classProgram[filterPosition].data)
                }
                Section.EXPLORE_PATHWAY -> {
                    getPathwayAdapter().submitList(null)
                    getPathwayAdapter().submitList(pathway[filterPosition].data)
                }
                Section.EXPLORE_ACTIVITY -> {
                    getActivityAdapter().submitList(null)
                    getActivityAdapter().submitList(activity[filterPosition].data)
                }
                Section.EXPLORE_SURVEY -> {
                    getSurveyAdapter().submitList(null)
                    getSurveyAdapter().submitList(survey[filterPosition].data)
                }
                Section.EXPLORE_EXAM -> {
                    getExamAdapter().submitList(null)
                    getExamAdapter().submitList(exam[filterPosition].data)
                }
                Section.EXPLORE_EXTERNAL_CERTIFICATION -> {
                    getExternalTrainingAdapter().submitList(null)
                    getExternalTrainingAdapter().submitList(externalTraining[filterPosition].data)
                }
                Section.EXPLORE_PUBLIC_LEARNING -> {
                    getPublicLearningAdapter().submitList(null)
                    getPublicLearningAdapter().submitList(publicLearning[filterPosition].data)
                }


                else -> {

                }
            }


        }
    }

    /**
     * Most menu types open AllContentActivity with a fixed section key. LearningRequest,
     * BorrowBook and TalsazoOne log no analytics event.
     */
    override fun onMenuItemClicked(homeHighlightMenu: HomeHighlightMenu) {
        when (homeHighlightMenu.type) {
            HighlightMenu.PublicLearning -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_publiclearning_btn"))
                AllContentActivity.startActivity(requireActivity(), "public-learning")
            }
            HighlightMenu.LearningRequest -> { LearningRequestTabListActivity.startActivity(requireActivity()) }
            HighlightMenu.Categories -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_category_btn"))
                AllContentActivity.startActivity(requireActivity(), "category")
            }
            HighlightMenu.Materials -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_material_btn"))
                AllContentActivity.startActivity(requireActivity(), "learning-material")
            }
            HighlightMenu.Courses -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_course_btn"))
                AllContentActivity.startActivity(requireActivity(), "course")
            }
            HighlightMenu.Playlists -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_playlist_btn"))
                LearningPlaylistListActivity.startActivity(requireActivity())
            }

            HighlightMenu.Classes -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_classprogram_btn"))
                AllContentActivity.startActivity(requireActivity(), "class-program")
            }
            HighlightMenu.Pathways -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_pathway_btn"))
                AllContentActivity.startActivity(requireActivity(), "learning-path")
            }
            HighlightMenu.Live -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_live_btn"))
                AllContentActivity.startActivity(requireActivity(), "live")
            }

            HighlightMenu.ContentProviders -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_contentprovider_btn"))
                AllContentActivity.startActivity(requireActivity(), "provider")
            }
            HighlightMenu.TalsazoX -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_cox_btn"))
                TalsazoXTabActivity.startActivity(requireActivity())
            }
            HighlightMenu.BorrowBook -> {
                // Opens a web view at a fixed path instead of a native screen.
                ExtensionBaseUtils.navigateToWebView("/ntl-application-web/borrow-books/", requireActivity())
            }

            HighlightMenu.TalsazoOne -> {
                val params = HashMap<String, String>()
                // The list fragment receives type_input as the string "3", not a number.
                params["type_input"] = "3"
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningListFragment.newInstance(
                        getDict().getDict("public_learning"),
                        0, params, true, true))
            }
            HighlightMenu.More -> {
                getAnalyticsHelper().logEvent(AnalyticEvent.SelectItemEvent("quickmenu_more_btn"))
                // More opens no screen; it switches the main navigation to the MORE tab.
                getMainViewModel().input.changeNavigation(NavigationMenu.MORE)
            }
        }
    }

}
