// The part of Home5Fragment from another version of the app: listeners of adapters this program does not
// have (HighlightItem, NewsItemData, ...) and navigation-graph routes. Kept out of the build; the rest of this
// file's members stand in Home5Fragment.kt.
package com.talsazo.hrd.ui.main.menu.home5

import analytics.AnalyticEvent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe as coreObserve
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogBannerCustom
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.home5.HighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.observeEvent
import com.talsazo.hrd.extension.shouldLoadMoreAtLast
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.menu.home5.adapter.ContentFilterAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HorizontalAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TopBoarderAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import app.config.ConfigStore
import java.util.Calendar
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the one click listener for the home screen's adapters and turns each click into a
 * navigation-graph route with a bundle of arguments, a view-model call, or an analytics event.
 * Adapters are injected lazily through Koin, and each HorizontalAdapter receives the adapter it
 * wraps as a Koin parameter. Before opening contentListFragment, the section is written into
 * contentListViewModel, which is scoped to the host activity, and the title and section class name
 * go in the bundle. Back presses first return the motion layout to its start state and pop the
 * back stack only after that.
 */
class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(),
    HighlightItemAdapter.ClickListener,
    CategoryAdapter.ClickListener,
    ListenerUtils.Home5SeeAll,
    InstructorAdapter.ClickListener,
    HomeContentProviderAdapter.ClickListener,
    NewsItemAdapter.ClickListener,
    LearningProgramAdapter.ClickListener,
    PlaylistAdapter.ClickListener, TitleAdapter.ClickListener,
    AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener,
    HighlightMenuAdapter.ClickListener, PublicLearningTalsazoAdapter.ClickListener {

    /**
     * sharedViewModel scopes this to the host activity, so a section set here before navigating
     * can be read by any destination that takes the same activity-scoped instance.
     */
    private val contentListViewModel: ContentListViewModel by sharedViewModel()

    /**
     * The delegate is lazy, so Koin resolves this wrapper, and reads highlightAdapter to pass as
     * its parameter, only on first access of this field.
     */
    private val highlightHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(highlightAdapter) }

    //region Recommend News
    private val newsUpdateAdapter by inject<NewsUpdateAdapter>()
    /**
     * Uses the same wrapping pattern as the highlight row; first access also resolves
     * newsUpdateAdapter, because it is read to build the parameter.
     */
    private val newsUpdateHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(newsUpdateAdapter) }
    //endregion

    //region Category

    private val categoryHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(categoryAdapter) }

    //endregion

    //region News
    private val newsAdapter by inject<NewsAdapter>()
    //endregion

    //region Banner
    private val bannerTitleAdapter by inject<TitleAdapter>()
    /**
     * Wraps bannerAdapter the same way; bannerAdapter is read only when this field is first used.
     */
    private val bannerHorizontalAdapter by inject<HorizontalAdapter> { parametersOf(bannerAdapter) }
    //endregion

    //region Continuing Learning

    private val continuingLearningAdapter = inject<ContinuingLearningAdapter>()

    //endregion

    private val instructorAdapter by inject<InstructorAdapter>()

    private val contentProviderAdapter by inject<HomeContentProviderAdapter>()

    private val learningProgramAdapter by inject<LearningProgramAdapter>()

    private val playlistAdapter by inject<PlaylistAdapter>()

    // region - Survey -
    // endregion

    private val onboardingAdapter: OnboardingAdapter by inject()

    /**
     * Picks a route from the slug. Both webview slugs pass item.data straight on, CONTENT opens
     * the item by id, and any other slug is only logged.
     */
    override fun onHighlightItemClickListener(item: HighlightItem) {
        Log.d(
            javaClass.simpleName,
            "item: highlight slug = ${item.slug}, code = ${item.content_type.code} "
        )

        when (item.slug) {
            WEBVIEW -> {
                navigateToWebViewWithCommand(item.data)
            }

            WEBVIEW_URL -> {
                navigateWebViewWithUrl(item.data)
            }

            CONTENT -> {
                // If data or its id is null, nothing happens. A null content type still navigates,
                // with "" as the code.
                item.data?.id?.let { navigateToContent(item.data.content_type?.code ?: "", it) }
            }
        }
    }

    override fun onCategoryClickListener(categoryCode: String, categoryName: String) {
        navigateToCategoryDetail(categoryCode, categoryName)
    }

    /**
     * A null code is ignored. Unlike onCategoryClickListener, this passes no category name.
     */
    override fun onAlMaterialLinkClicked(categoryCode: String?) {
        categoryCode?.let { navigateToCategoryDetail(categoryCode) }
    }

    override fun onContentClickListener(item: NewsItemData) {
        navigateToContent(item.content_type.code, item.id)
    }

    /**
     * The section is stored before navigate is called, so it is already in the shared view model
     * when the list destination starts; the bundle carries only the title and the section's class
     * name.
     */
    override fun onSeeAllContentPaymentListener(section: Section) {
        contentListViewModel.inputContent.setSection(section)
        findNavController().navigate(
            R.id.contentListFragment, bundleOf(
                getString(R.string.key_title) to section.getTitle(),
                getString(R.string.key_section) to section::class.java.name
            )
        )
    }

    /**
     * Playlist clicks below use the same call: slug, an empty second argument, and the item's
     * content_type.
     */
    override fun onClickLearningClickListener(item: LearningProgramItem) {
        navigateToTabContent(item.slug, "", item.content_type)
    }

    override fun onClickPlaylistClickListener(item: Data, viewHolder: RecyclerView.ViewHolder) {
        navigateToTabContent(item.slug, "", item.content_type)
    }

    override fun onPlaylistFollowClickListener(item: Data, viewHolder: RecyclerView.ViewHolder) {
        home5ViewModel.input.onFollowPlaylist(item, viewHolder)
        // The follow request is sent right away. The adapter selection updates 1500 ms later,
        // only if the view is still there and the view holder still has the followed item's position.
        val position = viewHolder.adapterPosition
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // `view != null` guards against the fragment's view having been destroyed during
                // the 1500 ms wait.
                if (view != null && position != RecyclerView.NO_POSITION &&
                    viewHolder.adapterPosition == position
                ) {
                    playlistAdapter.setSelectedItem(
                        position,
                        viewHolder
                    )
                }
            }, 1500
        )

    }

    /**
     * Three sections open publicLearningMasterFeedFragment and differ only in selected_type and
     * the analytics label, which is logged after navigating. Any section not listed falls back to
     * the generic content list, built the same way as in onSeeAllContentPaymentListener.
     */
    override fun onTitleClickListener(section: Section) {
        when (section) {
            Section.HIGHLIGHTS -> {
                // Passes an empty highlight code here, whereas
                // onContinueLearningItemNextClickListener passes the item's code under the same
                // key.
                findNavController().navigate(R.id.highlightContentFragment, bundleOf("selectedHighlightContentCode" to ""))
            }
            Section.MATERIAL_PINED -> {
                findNavController().navigate(R.id.hightlightRecommendedFragment)
            }
            Section.PUBLIC_LEARNING_SOURCE -> {
                findNavController().navigate(R.id.publicLearningMasterFeedFragment, bundleOf("selected_type" to TYPE_PARTNER))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_public_learning_source"))
            }
            Section.PUBLIC_LEARNING -> {
                findNavController().navigate(R.id.publicLearningMasterFeedFragment, bundleOf("selected_type" to TYPE_PUBLIC))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_public_learning_item"))
            }
            Section.SURVEY -> {
                findNavController().navigate(R.id.publicLearningMasterFeedFragment, bundleOf("selected_type" to TYPE_SURVEY))
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("all_survey_item"))
            }
            else -> {
                contentListViewModel.inputContent.setSection(section)
                findNavController().navigate(
                    R.id.contentListFragment, bundleOf(
                        getString(R.string.key_title) to section.getTitle(),
                        getString(R.string.key_section) to section::class.java.name
                    )
                )
            }
        }

    }

    /**
     * Sends the username, the display name and the department; a null org is stored as "-".
     */
    override fun onClickInstructorClickListener(item: InstructorDashboardData) {
        val actionBundle = Bundle().apply {
            putString("username", item.username)
            putString("instructor_name", item.name)
            putString("instructor_dept", item.org ?: "-")
        }
        findNavController().navigate(R.id.instructorDashboardFragment, actionBundle)
    }

    override fun onClickContentProviderClickListener(item: ContentProviderData) {

        val actionBundle = Bundle().apply {
            // The id is sent as a string under provider_id, not as a number.
            putString("provider_id", item.id.toString())
            putString("provider_name", item.name)

        }

        findNavController().navigate(R.id.contentProviderFragment, actionBundle)
    }

    override fun onContinueLearningItemClickListener(
        item: ContinuingLearningData,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Opens the content by content_id and its content type code.
        navigateToContent(item.content_type.code, item.content_id)
    }

    /**
     * Opens the highlight content screen with the item's content type code as the selected
     * highlight code.
     */
    override fun onContinueLearningItemNextClickListener(item: ContinuingLearningData) {
        val bundle = Bundle().apply {
            putString("selectedHighlightContentCode", item.content_type.code)
        }
        findNavController().navigate(R.id.highlightContentFragment, bundle)
    }

    /**
     * Categories opens a cancelable dialog and logs menu_home_category; TalsazoX has its own
     * route; every other menu value goes to navigateToHighlightContent.
     */
    override fun onHighLightMenuClickListener(item: HomeHighlightMenu) {
        when (item.menu) {
            HighlightMenu.Categories -> {
                // The dialog is built on the next line's first `.value` read. Later reads in this
                // branch return that same instance, so show acts on the dialog that was made
                // cancelable.
                val categories = lazy { CategoryDialogFragment() }
                categories.value.isCancelable = true
                // The dialog is shown on parentFragmentManager with the class name as its tag.
                categories.value.show(parentFragmentManager, CategoryDialogFragment::class.java.name)
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("menu_home_category"))
            }

            HighlightMenu.TalsazoX -> {
                navigateToTalsazoX()
            }

            else -> {
                navigateToHighlightContent(item.menu)
            }
        }
    }

    /**
     * Back press works in two steps. If the motion layout is in any state other than start, for
     * example a collapsed header, the first press animates it back to start, and only a press made
     * in the start state pops the back stack.
     */
    override fun onBackPressed() {
        when {
            binding.motionLayout.currentState != R.id.start -> {
                binding.motionLayout.transitionToStart()
            }
            else -> {
                findNavController().popBackStack()

            }
        }
    }

    /**
     * Always uses Section.PUBLIC_LEARNING. Unlike the other content-list routes, it also adds the
     * clicked partner item under key_selected_partner.
     */
    override fun onPublicLearningTalsazoItemClicked(item: PublicTalsazoExternal) {

        contentListViewModel.inputContent.setSection(Section.PUBLIC_LEARNING)
        findNavController().navigate(
            R.id.contentListFragment, bundleOf(
                getString(R.string.key_title) to Section.PUBLIC_LEARNING.getTitle(),
                getString(R.string.key_section) to Section.PUBLIC_LEARNING::class.java.name,
                getString(R.string.key_selected_partner) to item
            )
        )
        // The public_learning_item event is logged after navigate is called.
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("public_learning_item"))

    }

}
