package com.talsazo.hrd.di.component;

import com.talsazo.hrd.data.DataManager;
import com.talsazo.hrd.di.module.ActivityModule;
import com.talsazo.hrd.di.module.FragmentModule;
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXPresenter;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPrePresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPrePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListPresenter;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourcePresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourcePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandalonePresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandalonePresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.detail.LearningCenterFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutPresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutPresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomePresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomePresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment;
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment;
import com.talsazo.hrd.ui.main.menu.more.MoreFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.PointHistoryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment;
import com.talsazo.hrd.ui.main.menu.notification.NotificationFragment;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment;
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemPresenter;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger component for the config-persistent scope. Every presenter binding below is wrapped in
 * DoubleCheck, so each presenter is built once per ConfigPersistentComponentImpl and then shared
 * by every activity or fragment component created from it.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {

    /**
     * Holds the scoped presenter providers. The child components get a reference to this instance
     * so they read these fields instead of building presenters themselves.
     */
    private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
        Provider<AboutPresenter> aboutPresenterProvider;
        Provider<ActivityEnrollPresenter> activityEnrollPresenterProvider;
        Provider<ActivityListPresenter> activityListPresenterProvider;
        Provider<ActivityUnEnrollPresenter> activityUnEnrollPresenterProvider;
        Provider<TalsazoXPresenter> talsazoXPresenterProvider;
        Provider<ContentProviderSummaryListPresenter> contentProviderSummaryListPresenterProvider;
        /**
         * Every presenter factory in initialize5 and initialize6 takes this provider. It must be
         * assigned before either method runs, or the factories are created around a null provider.
         */
        Provider<DataManager> dataManagerProvider;
        Provider<ExamListPresenter> examListPresenterProvider;
        Provider<ExamPostPresenter> examPostPresenterProvider;
        Provider<ExamPrePresenter> examPrePresenterProvider;
        Provider<ExamUnEnrollPresenter> examUnEnrollPresenterProvider;
        Provider<HomePresenter> homePresenterProvider;
        Provider<InquiryListPresenter> inquiryListPresenterProvider;
        Provider<LearningMaterialListPresenter> learningMaterialListPresenterProvider;
        Provider<LearningPathListPresenter> learningPathListPresenterProvider;
        Provider<LearningPathScheduleContentPresenter> learningPathScheduleContentPresenterProvider;
        Provider<LearningPathScheduleEnrollPresenter> learningPathScheduleEnrollPresenterProvider;
        Provider<LearningPathScheduleUnEnrollPresenter> learningPathScheduleUnEnrollPresenterProvider;
        Provider<LearningPathTabPresenter> learningPathTabPresenterProvider;
        Provider<LearningPlaylistListPresenter> learningPlaylistListPresenterProvider;
        /**
         * The suffix 2 separates this LiveDetailPresenter, from the content.minor.live.detail
         * package, from any other presenter of the same simple name. Keep the fully qualified type
         * when editing.
         */
        Provider<com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter> liveDetailPresenterProvider2;
        Provider<LiveListPresenter> liveListPresenterProvider;
        Provider<NewSearchItemPresenter> newSearchItemPresenterProvider;
        Provider<PublicLearningListPresenter> publicLearningListPresenterProvider;
        Provider<PublicLearningSourcePresenter> publicLearningSourcePresenterProvider;
        Provider<QuestionMatchingPresenter> questionMatchingPresenterProvider;
        Provider<QuestionPresenter> questionPresenterProvider;
        /**
         * Two classes are named QuestionPresenter. The field without a suffix is the
         * publicrequest.form.question one, and this one is the exam.testing.question one. Swapping
         * the types would hand the wrong presenter to the wrong QuestionFragment.
         */
        Provider<com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter> questionPresenterProvider2;
        Provider<SurveyStandalonePresenter> surveyStandalonePresenterProvider;
        /**
         * Passed to child components as their parent handle. Each child keeps this reference, so
         * all children of one instance share the same cached presenters.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;
        /**
         * Source of the DataManager that every presenter here depends on.
         */
        private final ApplicationComponent applicationComponent;

        /**
         * Precondition: dataManagerProvider is already set. The lines inside may run in any order,
         * because each depends only on dataManagerProvider and not on another presenter provider.
         */
        private void initialize5(ApplicationComponent component) {
            // DoubleCheck caches the first instance it gets from the factory and returns that same
            // instance on every later get(), with locking so concurrent callers also get one
            // instance. Removing the wrapper would create a fresh presenter on every injection.
            surveyStandalonePresenterProvider = DoubleCheck.provider(SurveyStandalonePresenter_Factory.create(dataManagerProvider));
            publicLearningListPresenterProvider = DoubleCheck.provider(PublicLearningListPresenter_Factory.create(dataManagerProvider));
            publicLearningSourcePresenterProvider = DoubleCheck.provider(PublicLearningSourcePresenter_Factory.create(dataManagerProvider));
            inquiryListPresenterProvider = DoubleCheck.provider(InquiryListPresenter_Factory.create(dataManagerProvider));
            questionPresenterProvider = DoubleCheck.provider(QuestionPresenter_Factory.create(dataManagerProvider));
            newSearchItemPresenterProvider = DoubleCheck.provider(NewSearchItemPresenter_Factory.create(dataManagerProvider));
            aboutPresenterProvider = DoubleCheck.provider(AboutPresenter_Factory.create(dataManagerProvider));
            homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(dataManagerProvider));
            examPrePresenterProvider = DoubleCheck.provider(ExamPrePresenter_Factory.create(dataManagerProvider));
            examPostPresenterProvider = DoubleCheck.provider(ExamPostPresenter_Factory.create(dataManagerProvider));
            // Fully qualified because the exam-testing QuestionPresenter_Factory shares its simple
            // name with the imported publicrequest one.
            questionPresenterProvider2 = DoubleCheck.provider(com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter_Factory.create(dataManagerProvider));
            questionMatchingPresenterProvider = DoubleCheck.provider(QuestionMatchingPresenter_Factory.create(dataManagerProvider));
            examListPresenterProvider = DoubleCheck.provider(ExamListPresenter_Factory.create(dataManagerProvider));
            examUnEnrollPresenterProvider = DoubleCheck.provider(ExamUnEnrollPresenter_Factory.create(dataManagerProvider));
            learningPathListPresenterProvider = DoubleCheck.provider(LearningPathListPresenter_Factory.create(dataManagerProvider));
            learningPathTabPresenterProvider = DoubleCheck.provider(LearningPathTabPresenter_Factory.create(dataManagerProvider));
            learningPathScheduleUnEnrollPresenterProvider = DoubleCheck.provider(LearningPathScheduleUnEnrollPresenter_Factory.create(dataManagerProvider));
            learningPathScheduleEnrollPresenterProvider = DoubleCheck.provider(LearningPathScheduleEnrollPresenter_Factory.create(dataManagerProvider));
            learningPathScheduleContentPresenterProvider = DoubleCheck.provider(LearningPathScheduleContentPresenter_Factory.create(dataManagerProvider));
            // Fully qualified for the same reason as its field: the simple name
            // LiveDetailPresenter is not imported.
            liveDetailPresenterProvider2 = DoubleCheck.provider(com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter_Factory.create(dataManagerProvider));
            liveListPresenterProvider = DoubleCheck.provider(LiveListPresenter_Factory.create(dataManagerProvider));
            activityEnrollPresenterProvider = DoubleCheck.provider(ActivityEnrollPresenter_Factory.create(dataManagerProvider));
            activityUnEnrollPresenterProvider = DoubleCheck.provider(ActivityUnEnrollPresenter_Factory.create(dataManagerProvider));
            activityListPresenterProvider = DoubleCheck.provider(ActivityListPresenter_Factory.create(dataManagerProvider));
            learningMaterialListPresenterProvider = DoubleCheck.provider(LearningMaterialListPresenter_Factory.create(dataManagerProvider));
        }

        /**
         * Same precondition as initialize5: dataManagerProvider must be assigned first. These
         * three bindings are independent of each other and of those in initialize5.
         */
        private void initialize6(ApplicationComponent component) {
            contentProviderSummaryListPresenterProvider = DoubleCheck.provider(ContentProviderSummaryListPresenter_Factory.create(dataManagerProvider));
            talsazoXPresenterProvider = DoubleCheck.provider(TalsazoXPresenter_Factory.create(dataManagerProvider));
            learningPlaylistListPresenterProvider = DoubleCheck.provider(LearningPlaylistListPresenter_Factory.create(dataManagerProvider));
        }

        @Override
        public ActivityComponent activityComponent(ActivityModule module) {
            // A null module fails here with a NullPointerException before any child component is
            // built.
            Preconditions.checkNotNull(module);
            // Returns a new child on every call. Only the presenters cached in the parent are
            // shared between the children.
            return new ActivityComponentImpl(configPersistentComponentImpl, module);
        }

        @Override
        public FragmentComponent fragmentComponent(FragmentModule module) {
            Preconditions.checkNotNull(module);
            // Same as activityComponent: each call yields a new FragmentComponentImpl tied to this
            // parent, so fragments injected through different children still receive the same
            // scoped presenter instances.
            return new FragmentComponentImpl(configPersistentComponentImpl, module);
        }

        /**
         * Bridges the application component's DataManager into this component. It does no caching
         * of its own. Every get() calls applicationComponent.dataManager() again, so whether one
         * DataManager is shared depends on how the application component binds it.
         */
        private static final class DataManagerProvider implements Provider<DataManager> {
            private final ApplicationComponent applicationComponent;

            @Override
            public DataManager get() {
                // Throws a NullPointerException if the application component returns null, so a
                // presenter is never constructed with a null DataManager.
                return Preconditions.checkNotNullFromComponent(applicationComponent.dataManager());
            }

            DataManagerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }
        }
    }

    /**
     * Injects fragments using the presenter providers of its parent. It holds no scoped state
     * itself, so dropping an instance loses nothing that the parent does not still hold.
     */
    private static final class FragmentComponentImpl implements FragmentComponent {
        private final FragmentComponentImpl fragmentComponentImpl = this;
        /**
         * The only route to the cached presenters. It must refer to the same parent for the life
         * of this child.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        @Override
        public void inject(PointHistoryFragment fragment) {}

        /**
         * Each inject overload forwards to a matching injectXxx helper that writes the fragment's
         * members. Java picks the overload from the static type at the call site, so a fragment
         * held under a supertype does not reach these methods.
         */
        @Override
        public void inject(ExploreFragment fragment) {
            injectExploreFragment(fragment);
        }

        @Override
        public void inject(MyLibraryFragment fragment) {
            injectMyLibraryFragment(fragment);
        }

        @Override
        public void inject(LearningLibraryFragment fragment) {
            injectLearningLibraryFragment(fragment);
        }

        @Override
        public void inject(MyLibraryProfileFragment fragment) {
            injectMyLibraryProfileFragment(fragment);
        }

        @Override
        public void inject(NotificationFragment fragment) {
            injectNotificationFragment(fragment);
        }

        @Override
        public void inject(NotificationMessageFragment fragment) {
            injectNotificationMessageFragment(fragment);
        }

        @Override
        public void inject(MoreFragment fragment) {
            injectMoreFragment(fragment);
        }

        @Override
        public void inject(CategoryListFragment fragment) {
            injectCategoryListFragment(fragment);
        }

        @Override
        public void inject(InstructorListFragment fragment) {
            injectInstructorListFragment(fragment);
        }

        @Override
        public void inject(ContentProviderListFragment fragment) {
            injectContentProviderListFragment(fragment);
        }

        @Override
        public void inject(LearningProgramListFragment fragment) {
            injectLearningProgramListFragment(fragment);
        }

        /**
         * This NotificationFragment comes from menu.notificationmessage.notification and is a
         * different class from the imported menu.notification.NotificationFragment. It routes to
         * injectNotificationFragment2, not injectNotificationFragment, so the two must not be
         * merged.
         */
        @Override
        public void inject(
            com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment fragment) {
            injectNotificationFragment2(fragment);
        }

        @Override
        public void inject(MessageFragment fragment) {
            injectMessageFragment(fragment);
        }

        @Override
        public void inject(MyLibraryContentFragment fragment) {
            injectMyLibraryContentFragment(fragment);
        }

        @Override
        public void inject(MyLibraryDashboardFragment fragment) {
            injectMyLibraryDashboardFragment(fragment);
        }

        @Override
        public void inject(MyLibraryHistoryFragment fragment) {
            injectMyLibraryHistoryFragment(fragment);
        }

        @Override
        public void inject(EnrollFormListFragment fragment) {
            injectEnrollFormListFragment(fragment);
        }

        @Override
        public void inject(ClassesProgramListFragment fragment) {
            injectClassesProgramListFragment(fragment);
        }

        @Override
        public void inject(ClassesTabFragment fragment) {
            injectClassesTabFragment(fragment);
        }

        @Override
        public void inject(ClassesProgramTypeListFragment fragment) {
            injectClassesProgramTypeListFragment(fragment);
        }

        @Override
        public void inject(ClassesListFragment fragment) {
            injectClassesListFragment(fragment);
        }

        @Override
        public void inject(ClassesEnrollFragment fragment) {
            injectClassesEnrollFragment(fragment);
        }

        @Override
        public void inject(ClassesUnEnrollFragment fragment) {
            injectClassesUnEnrollFragment(fragment);
        }

        @Override
        public void inject(CourseListFragment fragment) {
            injectCourseListFragment(fragment);
        }

        @Override
        public void inject(CourseUnEnrollFragment fragment) {
            injectCourseUnEnrollFragment(fragment);
        }

        @Override
        public void inject(CourseEnrollFragment fragment) {
            injectCourseEnrollFragment(fragment);
        }

        @Override
        public void inject(SurveyListFragment fragment) {
            injectSurveyListFragment(fragment);
        }

        @Override
        public void inject(SurveyFormListFragment fragment) {
            injectSurveyFormListFragment(fragment);
        }

        @Override
        public void inject(SurveyStandaloneFragment fragment) {
            injectSurveyStandaloneFragment(fragment);
        }

        @Override
        public void inject(PublicLearningListFragment fragment) {
            injectPublicLearningListFragment(fragment);
        }

        @Override
        public void inject(PublicLearningSourceFragment fragment) {
            injectPublicLearningSourceFragment(fragment);
        }

        @Override
        public void inject(InquiryListFragment fragment) {
            injectInquiryListFragment(fragment);
        }

        /**
         * This is the publicrequest.form.question QuestionFragment. It pairs with the unsuffixed
         * questionPresenterProvider.
         */
        @Override
        public void inject(QuestionFragment fragment) {
            injectQuestionFragment(fragment);
        }

        @Override
        public void inject(NewMultiContentItemFragment fragment) {
            injectNewMultiContentItemFragment(fragment);
        }

        @Override
        public void inject(LearningCenterFragment fragment) {
            injectLearningCenterFragment(fragment);
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(ExamPreFragment fragment) {
            injectExamPreFragment(fragment);
        }

        @Override
        public void inject(ExamPostFragment fragment) {
            injectExamPostFragment(fragment);
        }

        /**
         * The exam.testing.question QuestionFragment shares its simple name with the publicrequest
         * one. It goes to injectQuestionFragment2, which pairs with questionPresenterProvider2.
         */
        @Override
        public void inject(
            com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment fragment) {
            injectQuestionFragment2(fragment);
        }

        @Override
        public void inject(QuestionMatchingFragment fragment) {
            injectQuestionMatchingFragment(fragment);
        }

        @Override
        public void inject(ExamListFragment fragment) {
            injectExamListFragment(fragment);
        }
    }
}
