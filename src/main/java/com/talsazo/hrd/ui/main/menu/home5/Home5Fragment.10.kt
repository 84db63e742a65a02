package com.talsazo.hrd.ui.main.menu.home5

import android.os.Bundle
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.custom.dialog.custom.DialogAlert5
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.main.pathway.PathwayFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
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
import com.talsazo.hrd.util.Section

/**
 * The fragment itself is the click target for every home adapter. New adapter callbacks are
 * handled here.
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

    private var isNewLogin = false

    private lateinit var activity: List<HomeAllFeed>

    override fun onNewsSeeAllCLicked() {
        NewsUpdateListActivity.startActivity(requireActivity())
    }

    override fun onNewsUpdateListItemClicked(news: HomeNews.News) {
        NewsUpdateDetailActivity.startActivity(requireActivity(), news.id)
    }

    /**
     * A confirmation dialog appears only when the playlist is already followed. A null follower,
     * or one that is not yet followed, toggles straight away, so following never asks.
     */
    override fun onPlaylistFollowAndUpFollowClicked(learningProgram: HomePlaylistItem) {
        learningProgram.follower?.let {
            if (it.is_follower) {
                val alertTitle = dict.getDict("unfollow_playlist")
                // The playlist name is wrapped in bold HTML tags for the dialog. A null name gives
                // an empty bold pair rather than the text "null".
                val alertDesc = String.format(
                    dict.getDict("confirm_unfollow_playlist_xx"),
                    "<b>${learningProgram.name ?: ""}</b>"
                )
                val alertDesc2 = dict.getDict("no_longe_be_playlist_learner")
                // The confirmation and the follow-up notice are joined by a single space into one
                // message.
                val alertDescFormat = String.format("%s %s", alertDesc, alertDesc2)
                val colorPrimary = pref.getGlobalColorPrimary()
                val actionPositive = dict.getDict("unfollow")
                val actionNegative = dict.getDict("cancel")
                // Ask for confirmation before unfollowing the playlist
                DialogAlert5(alertTitle, alertDescFormat, colorPrimary, actionPositive, actionNegative, {
                    // The toggle runs only from the positive action. Cancelling or dismissing the
                    // dialog leaves the follow state unchanged.
                    home5ViewModel.input.toggleFollowPlaylist(learningProgram)
                }).show(parentFragmentManager, DialogAlert5::class.java.name)
            } else {
                home5ViewModel.input.toggleFollowPlaylist(learningProgram)
            }
        } ?: run {
            home5ViewModel.input.toggleFollowPlaylist(learningProgram)
        }
    }

    override fun onPlaylistItemClicked(playlist: HomePlaylistItem) {
        LearningPlaylistActivity.startPlaylistActivity(requireActivity(), playlist.id, false)
    }

    override fun onPlaylistSeeAllCLicked() {
        (requireActivity() as MainActivity).pushFragment(
            LearningPlaylistListFragment.newInstancePlaylistExplore()
        )
    }

    override fun onResume() {
        super.onResume()
        // The motion layout is forced to its end state on every resume, so it does not reopen
        // mid-transition after returning to this screen.
        binding.motionLayout.transitionToEnd()
        // The logo is re-read from preferences on each resume, so a change made on another screen
        // shows here.
        home5ViewModel.input.updateLogo(pref.logo)
    }

    /**
     * Both horizontal adapters write their scroll state into the same Bundle. This fragment keeps
     * no key of its own for them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        newsHorizontalAdapter.onSaveState(outState)
        contentProviderHorizontalAdapter.onSaveState(outState)
    }

    /**
     * Every branch casts the host to MainActivity. Hosting this fragment in any other activity
     * throws a ClassCastException on the first "see all" tap.
     */
    override fun onSeeAllCLicked(type: Section, isTalsazoX: Boolean) {
        when (type) {
            // The plain and TalsazoX sections share one branch. Only isTalsazoX chooses the title
            // key and the flag passed on.
            Section.LEARNING_CONTENT, Section.LEARNING_CONTENT_CONICLEX -> {
                (requireActivity() as MainActivity).pushFragment(
                    LearningMaterialListFragment.newInstance(
                        dict.getDict(
                            if (isTalsazoX) "learning_content_coniclex" else "all_learning_material"
                        ),
                        null,
                        true,
                        isTalsazoX
                    )
                )
            }
            // Unlike learning content, the title stays "all_courses" for both variants. Only the
            // flag differs.
            Section.COURSE, Section.COURSE_CONICLEX -> {
                (requireActivity() as MainActivity).pushFragment(
                    CourseListFragment.newInstance(
                        dict.getDict("all_courses"),
                        null,
                        true,
                        isTalsazoX
                    )
                )
            }
            Section.LIVE -> {
                (requireActivity() as MainActivity).pushFragment(
                    LiveListFragment.newInstance(
                        String.format(
                            dict.getDict("all_xx"),
                            dict.getDict("menu_live")
                        ),
                        null,
                        true
                    )
                )
            }
            Section.EVENT -> {
                (requireActivity() as MainActivity).pushFragment(
                    ClassesListFragment.newInstance(
                        dict.getDict("all_classes"),
                        null,
                        "",
                        true
                    )
                )
            }
            Section.EVENT_PROGRAM -> {
                (requireActivity() as MainActivity).pushFragment(
                    ClassesProgramListFragment.newInstance(
                        true
                    )
                )
            }
            Section.PATHWAY, Section.PATHWAY_CONICLEX -> {
                (requireActivity() as MainActivity).pushFragment(
                    PathwayFragment.newInstance(isTalsazoX)
                )
            }
            Section.ACTIVITY -> {
                (requireActivity() as MainActivity).pushFragment(
                    ActivityListFragment.newInstance(
                        dict.getDict("all_activitys"),
                        null,
                        true,
                    )
                )
            }
            Section.SURVEY -> {
                (requireActivity() as MainActivity).pushFragment(
                    SurveyStandaloneFragment.newInstance(
                        dict.getDict("all_surveys"),
                        null,
                        true,
                    )
                )
            }
            Section.EXAM -> {
                (requireActivity() as MainActivity).pushFragment(
                    ExamListFragment.newInstance(
                        dict.getDict("all_tests"),
                        null,
                        true,
                    )
                )
            }
            Section.EXTERNAL_TRAINING -> {
                (requireActivity() as MainActivity).pushFragment(
                    ExternalTrainingListFragment.newInstance()
                )
            }
            Section.PUBLIC_LEARNING -> {
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningListFragment.newInstance(
                        dict.getDict("public_learning"),
                        0,
                        null,
                        true
                    )
                )
            }
            Section.PUBLIC_LEARNING_SOURCE -> {
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningSourceFragment.newInstance(dict.getDict("all_public_learnings"))
                )
            }
            // This opens the same list as PUBLIC_LEARNING. It adds a type_input filter and one
            // extra trailing flag.
            Section.CONTENT_FROM_TALSAZO -> {
                val filter = HashMap<String, String>()
                filter["type_input"] = "3"
                (requireActivity() as MainActivity).pushFragment(
                    PublicLearningListFragment.newInstance(
                        dict.getDict("public_learning"),
                        0,
                        filter,
                        true,
                        true
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The highlight timer runs only between onStart and onStop, so it never ticks while the
     * fragment is off screen. A null timer is skipped.
     */
    override fun onStart() {
        super.onStart()
        highlightAdapter.timer?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here pairs with the start in onStart. Without it, the timer would keep firing
        // after the view stops being visible.
        highlightAdapter.timer?.cancel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // State is restored only on recreation. A fresh fragment gets a null Bundle, and the
        // adapters keep their defaults.
        savedInstanceState?.let {
            newsHorizontalAdapter.onRestoreState(it)
            contentProviderHorizontalAdapter.onRestoreState(it)
        }
    }

    companion object {
        /**
         * The flag is stored in the arguments Bundle, so it survives the fragment being recreated
         * by the system.
         */
        fun newInstance(isNewLogin: Boolean): Home5Fragment {
            val fragment = Home5Fragment()
            val args = Bundle()
            args.putBoolean("isNewLogin", isNewLogin)
            fragment.arguments = args
            return fragment
        }
    }
}
