/*
 * Lists, one overload per fragment class, the types Dagger can member-inject through this
 * subcomponent, generating each body at compile time. It is built from the same
 * ConfigPersistentComponent that can build an ActivityComponent, so a fragment and an activity
 * created from one parent share its ConfigPersistent-scoped instances. Bindings come from
 * FragmentModule, @Inject constructors, the parent's scoped bindings and DataManager, the one
 * provision method ApplicationComponent exposes. Injected fields stay unset until the fragment
 * calls its overload.
 */
package com.talsazo.hrd.di.component

import com.talsazo.hrd.di.module.FragmentModule
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.LearningCenterFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment
import com.talsazo.hrd.ui.main.menu.more.MoreFragment
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardViewpagerFragment
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.PointHistoryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment
import com.talsazo.hrd.ui.main.menu.notification.NotificationFragment
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment
import com.talsazo.hrd.ui.main.webview.WebViewCustomFragment
import dagger.Subcomponent

/**
 * Injects the MVP fragments (BaseFragment subclasses) with presenters of the ConfigPersistentComponent it
 * belongs to.
 */
@Subcomponent(modules = [FragmentModule::class])
interface FragmentComponent {
    fun inject(fragment: PointHistoryFragment)
    fun inject(fragment: ExploreFragment)
    fun inject(fragment: MyLibraryFragment)
    fun inject(fragment: LearningLibraryFragment)
    fun inject(fragment: MyLibraryProfileFragment)
    /**
     * Overloads are told apart only by parameter type; the order they are declared in has no
     * effect on which one a call picks.
     */
    fun inject(fragment: NotificationFragment)
    fun inject(fragment: NotificationMessageFragment)
    fun inject(fragment: MoreFragment)
    fun inject(fragment: CategoryListFragment)
    fun inject(fragment: InstructorListFragment)
    fun inject(fragment: ContentProviderListFragment)
    fun inject(fragment: LearningProgramListFragment)
    /**
     * Two classes are named NotificationFragment: the menu.notification one is imported, so this
     * menu.notificationmessage.notification one is written in full. They are separate types with
     * separate injectors, and injecting one never fills the other's fields.
     */
    fun inject(fragment: com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment)
    fun inject(fragment: MessageFragment)
    fun inject(fragment: MyLibraryContentFragment)
    fun inject(fragment: MyLibraryDashboardFragment)
    fun inject(fragment: MyLibraryHistoryFragment)
    fun inject(fragment: EnrollFormListFragment)
    fun inject(fragment: ClassesProgramListFragment)
    fun inject(fragment: ClassesTabFragment)
    fun inject(fragment: ClassesProgramTypeListFragment)
    fun inject(fragment: ClassesListFragment)
    fun inject(fragment: ClassesEnrollFragment)
    fun inject(fragment: ClassesUnEnrollFragment)
    fun inject(fragment: CourseListFragment)
    fun inject(fragment: CourseUnEnrollFragment)
    fun inject(fragment: CourseEnrollFragment)
    fun inject(fragment: SurveyListFragment)
    fun inject(fragment: SurveyFormListFragment)
    fun inject(fragment: SurveyStandaloneFragment)
    fun inject(fragment: PublicLearningListFragment)
    fun inject(fragment: PublicLearningSourceFragment)
    fun inject(fragment: InquiryListFragment)
    fun inject(fragment: QuestionFragment)
    /**
     * FragmentModule is the only module installed, so a binding it declares reaches every fragment
     * listed here.
     */
    fun inject(fragment: NewMultiContentItemFragment)
    fun inject(fragment: LearningCenterFragment)
    fun inject(fragment: AboutFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: ExamPreFragment)
    fun inject(fragment: ExamPostFragment)
    /**
     * The imported QuestionFragment is the public-request form one; this exam-testing
     * QuestionFragment is written in full so it gets its own overload and injector.
     */
    fun inject(fragment: com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment)
    fun inject(fragment: QuestionMatchingFragment)
    fun inject(fragment: ExamListFragment)
    fun inject(fragment: ExamUnEnrollFragment)
    fun inject(fragment: LearningPathListFragment)
    fun inject(fragment: LearningPathTabFragment)
    fun inject(fragment: LearningPathScheduleUnEnrollFragment)
    fun inject(fragment: LearningPathScheduleEnrollFragment)
    fun inject(fragment: LearningPathScheduleContentFragment)
    /**
     * Unscoped bindings give each injected fragment a new object, while ConfigPersistent ones hand
     * back the instance held by the parent component, so fragments rebuilt after a configuration
     * change get the same scoped objects.
     */
    fun inject(fragment: LiveDetailFragment)
    fun inject(fragment: LiveListFragment)
    fun inject(fragment: ActivityEnrollFragment)
    fun inject(fragment: ActivityUnEnrollFragment)
    fun inject(fragment: ActivityListFragment)
    fun inject(fragment: LearningMaterialListFragment)
    fun inject(fragment: LearningMaterialEnrollFragment)
    fun inject(fragment: DiscussionFragment)
    fun inject(fragment: FlashCardPreviewFragment)
    fun inject(fragment: MyMaterialListFragment)
    fun inject(fragment: ScheduleConflictAlertFragment)
    /**
     * Calling inject again on the same fragment instance repeats the injection and overwrites its
     * fields.
     */
    fun inject(fragment: ScheduleConflictCancelContentFragment)
    fun inject(fragment: ContentProviderSummaryListFragment)
    fun inject(fragment: TalsazoXTabFragment)
    fun inject(fragment: LearningPlaylistListFragment)
    fun inject(fragment: PlaylistManagementFragment)
    fun inject(fragment: PlaylistAskToAddFragment)
    fun inject(fragment: PlaylistRecommendFragment)
    fun inject(fragment: PlaylistProgressCurriculumFragment)
    fun inject(fragment: TeamDashboardListFragment)
    fun inject(fragment: TeamDashboardViewpagerFragment)
    fun inject(fragment: WebViewCustomFragment)
    fun inject(fragment: ChooseMaterialTypeFragment)
    /**
     * A fragment class left off this list has no generated injector; a call from it resolves to a
     * listed supertype, skipping its own fields, or fails to compile.
     */
    fun inject(fragment: GamificationFragment)
}
