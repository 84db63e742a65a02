package com.talsazo.hrd.di.component;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity;
import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.login.old.LoginActivity;
import com.talsazo.hrd.ui.login.old.NewLoginActivity;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity;
import com.talsazo.hrd.ui.main.MainActivity;
import com.talsazo.hrd.ui.main.calendar.CalendarActivity;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypePresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListPresenter;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity;
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendPresenter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity;
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictContentAdapter;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListAdapter;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneAdapter;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandalonePresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity;
import com.talsazo.hrd.ui.main.filter.FilterActivity;
import com.talsazo.hrd.ui.main.filter.NewFilterActivity;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardViewpagerFragment;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListAdapter;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListPresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity;
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity;
import com.talsazo.hrd.ui.main.webview.WebViewCustomFragment;
import com.talsazo.hrd.util.DataManagerUtils;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerConfigPersistentComponent {

    /**
     * Builds members for fragments. Each inject method sets the base-class DataManagerUtils first
     * and then the fragment's own fields, and returns the same fragment it was given.
     */
    private static final class FragmentComponentImpl implements FragmentComponent {
        /**
         * Parent component. All DataManager lookups and the survey presenter providers go through
         * it, so this component cannot work without it.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * The returned fragment is the argument itself, so callers may drop the result.
         */
        @CanIgnoreReturnValue
        private ScheduleConflictAlertFragment injectScheduleConflictAlertFragment(ScheduleConflictAlertFragment fragment) {
            // Every injection builds its own DataManagerUtils. Two fragments never share one, even
            // though both wrap the same application DataManager.
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            // Each fragment gets a fresh adapter. Reusing one across fragments would attach the
            // same adapter to more than one list.
            ScheduleConflictAlertFragment_MembersInjector.injectAdapter(fragment, new ScheduleConflictContentAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private ScheduleConflictCancelContentFragment injectScheduleConflictCancelContentFragment(ScheduleConflictCancelContentFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            // This is a separate ScheduleConflictContentAdapter from the one the alert fragment
            // gets, even when both screens are open at once.
            ScheduleConflictCancelContentFragment_MembersInjector.injectAdapter(fragment,
                    new ScheduleConflictContentAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private SurveyFormListFragment injectSurveyFormListFragment(SurveyFormListFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            // The presenter comes from the parent's provider rather than a new instance. How long
            // it lives, and whether it is shared, follows that provider. The cast is checked at
            // run time: a provider that yields another type fails here with ClassCastException.
            SurveyFormListFragment_MembersInjector.injectPresenter(fragment,
                    (SurveyFormListPresenter) configPersistentComponentImpl.surveyFormListPresenterProvider.get());
            // The adapter is set after the presenter, but neither setter reads the other, so this
            // order is not load-bearing.
            SurveyFormListFragment_MembersInjector.injectAdapter(fragment, new QuestionAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private SurveyListFragment injectSurveyListFragment(SurveyListFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            // Same provider pattern as the survey form list. If the provider returns a different
            // type, this cast throws ClassCastException during injection.
            SurveyListFragment_MembersInjector.injectPresenter(fragment,
                    (SurveyListPresenter) configPersistentComponentImpl.surveyListPresenterProvider.get());
            SurveyListFragment_MembersInjector.injectAdapter(fragment, new SurveyListAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private SurveyStandaloneFragment injectSurveyStandaloneFragment(SurveyStandaloneFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            // Also taken from a parent provider and cast. An instance the provider keeps can
            // outlive this fragment.
            SurveyStandaloneFragment_MembersInjector.injectPresenter(fragment,
                    (SurveyStandalonePresenter) configPersistentComponentImpl.surveyStandalonePresenterProvider.get());
            SurveyStandaloneFragment_MembersInjector.injectAdapter(fragment, new SurveyStandaloneAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private TeamDashboardListFragment injectTeamDashboardListFragment(TeamDashboardListFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            // Unlike the survey fragments, this presenter is built fresh on every injection. State
            // from an earlier fragment instance is not carried over.
            TeamDashboardListFragment_MembersInjector.injectPresenter(fragment, teamDashboardListPresenter());
            TeamDashboardListFragment_MembersInjector.injectAdapter(fragment, new TeamDashboardListAdapter());
            return fragment;
        }

        /**
         * Only the base DataManagerUtils is set here. This fragment receives no presenter or
         * adapter from this component.
         */
        @CanIgnoreReturnValue
        private TeamDashboardViewpagerFragment injectTeamDashboardViewpagerFragment(TeamDashboardViewpagerFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            return fragment;
        }

        /**
         * Same as the viewpager fragment: only the base member is injected.
         */
        @CanIgnoreReturnValue
        private WebViewCustomFragment injectWebViewCustomFragment(WebViewCustomFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            return fragment;
        }

        /**
         * Returns a new presenter on each call. The DataManager is fetched from the application
         * component every time and is not cached here.
         */
        ChooseMaterialTypePresenter chooseMaterialTypePresenter() {
            // checkNotNullFromComponent throws NullPointerException if the application component
            // returns null. Failure then happens while building the object, not on its first use.
            return new ChooseMaterialTypePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * New instance per call. This is the value every fragment inject method above passes to
         * InjectDaggerFragment_MembersInjector.
         */
        DataManagerUtils dataManagerUtils() {
            return new DataManagerUtils(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Built on demand with the same non-null DataManager rule. Each call yields a separate
         * listener.
         */
        DownloadFileListener downloadFileListener() {
            return new DownloadFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Stateless factory: each call allocates a new presenter over the shared application
         * DataManager.
         */
        LearningMaterialFlashCardPreviewPresenter learningMaterialFlashCardPreviewPresenter() {
            return new LearningMaterialFlashCardPreviewPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Separate listener per call. Holding one across screens is up to the caller.
         */
        MaterialFileListener materialFileListener() {
            return new MaterialFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * New presenter per call, like the other material presenters in this component.
         */
        MyMaterialListPresenter myMaterialListPresenter() {
            return new MyMaterialListPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * The four playlist presenters below follow one pattern. Each is a fresh object built on
         * the application DataManager and null-checked at creation.
         */
        PlaylistAskToAddPresenter playlistAskToAddPresenter() {
            return new PlaylistAskToAddPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        PlaylistManagementPresenter playlistManagementPresenter() {
            return new PlaylistManagementPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        PlaylistProgressCurriculumPresenter playlistProgressCurriculumPresenter() {
            return new PlaylistProgressCurriculumPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        PlaylistRecommendPresenter playlistRecommendPresenter() {
            return new PlaylistRecommendPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Also the source for the presenter injected into TeamDashboardListFragment. Each call
         * returns a distinct presenter.
         */
        TeamDashboardListPresenter teamDashboardListPresenter() {
            return new TeamDashboardListPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }
    }

    /**
     * Maps each activity type to its member injection. Every inject overload only forwards to the
     * matching private inject method. Supporting a new activity needs both an overload here and
     * one in ActivityComponent.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Always refers to this same instance. It is never reassigned because the field is final.
         */
        private final ActivityComponentImpl activityComponentImpl = this;
        /**
         * Parent component that supplies the application-wide dependencies used by the activity
         * injectors.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * Java picks overloads by the compile-time type of the argument. An activity listed below
         * that is passed through a reference typed as InjectDaggerActivity lands here, so only the
         * base members are set.
         */
        @Override
        public void inject(InjectDaggerActivity activity) {
            // Base-class injection only. Subclass-specific fields stay unset on this path.
            injectInjectDaggerActivity(activity);
        }

        /**
         * From here on, each overload must receive its exact activity type to get that activity's
         * full injection.
         */
        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        @Override
        public void inject(ApproveFlowActivity activity) {
            injectApproveFlowActivity(activity);
        }

        /**
         * MainActivity goes through its own injector. Calling the base overload instead would skip
         * its subclass fields.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The old and new login activities have separate overloads. Each must be routed by its own
         * type.
         */
        @Override
        public void inject(NewLoginActivity activity) {
            injectNewLoginActivity(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(NewsUpdateListActivity activity) {
            injectNewsUpdateListActivity(activity);
        }

        @Override
        public void inject(NewsUpdateDetailActivity activity) {
            injectNewsUpdateDetailActivity(activity);
        }

        @Override
        public void inject(InstructorDetailActivity activity) {
            injectInstructorDetailActivity(activity);
        }

        @Override
        public void inject(InstructorProfileActivity activity) {
            injectInstructorProfileActivity(activity);
        }

        @Override
        public void inject(InstructorListActivity activity) {
            injectInstructorListActivity(activity);
        }

        @Override
        public void inject(NewCategoryDetailActivity activity) {
            injectNewCategoryDetailActivity(activity);
        }

        @Override
        public void inject(ContentProviderDetailActivity activity) {
            injectContentProviderDetailActivity(activity);
        }

        @Override
        public void inject(LearningProgramDetailActivity activity) {
            injectLearningProgramDetailActivity(activity);
        }

        @Override
        public void inject(RelatedMaterialActivity activity) {
            injectRelatedMaterialActivity(activity);
        }

        @Override
        public void inject(LanguageActivity activity) {
            injectLanguageActivity(activity);
        }

        @Override
        public void inject(PageActivity activity) {
            injectPageActivity(activity);
        }

        @Override
        public void inject(CourseDetailActivity activity) {
            injectCourseDetailActivity(activity);
        }

        @Override
        public void inject(ReviewActivity activity) {
            injectReviewActivity(activity);
        }

        @Override
        public void inject(ClassesProgramDetailActivity activity) {
            injectClassesProgramDetailActivity(activity);
        }

        @Override
        public void inject(ClassesDetailActivity activity) {
            injectClassesDetailActivity(activity);
        }

        @Override
        public void inject(SessionDetailActivity activity) {
            injectSessionDetailActivity(activity);
        }

        @Override
        public void inject(InformationActivity activity) {
            injectInformationActivity(activity);
        }

        @Override
        public void inject(MaterialActivity activity) {
            injectMaterialActivity(activity);
        }

        @Override
        public void inject(QRCodeActivity activity) {
            injectQRCodeActivity(activity);
        }

        @Override
        public void inject(CheckInActivity activity) {
            injectCheckInActivity(activity);
        }

        @Override
        public void inject(EcertificateActivity activity) {
            injectEcertificateActivity(activity);
        }

        @Override
        public void inject(EnrollFormActivity activity) {
            injectEnrollFormActivity(activity);
        }

        @Override
        public void inject(ScheduleActivity activity) {
            injectScheduleActivity(activity);
        }

        @Override
        public void inject(LocationListActivity activity) {
            injectLocationListActivity(activity);
        }

        @Override
        public void inject(PrerequisiteActivity activity) {
            injectPrerequisiteActivity(activity);
        }

        @Override
        public void inject(EnrollSessionActivity activity) {
            injectEnrollSessionActivity(activity);
        }

        @Override
        public void inject(CriteriaDetailActivity activity) {
            injectCriteriaDetailActivity(activity);
        }

        @Override
        public void inject(MaterialVdoAudioActivity activity) {
            injectMaterialVdoAudioActivity(activity);
        }

        /**
         * MaterialDocActivity and NewMaterialDocActivity are distinct overloads. One does not
         * cover the other.
         */
        @Override
        public void inject(MaterialDocActivity activity) {
            injectMaterialDocActivity(activity);
        }

        @Override
        public void inject(MaterialWeblinkActivity activity) {
            injectMaterialWeblinkActivity(activity);
        }

        @Override
        public void inject(MaterialScormActivity activity) {
            injectMaterialScormActivity(activity);
        }

        @Override
        public void inject(NewMaterialDocActivity activity) {
            injectNewMaterialDocActivity(activity);
        }

        @Override
        public void inject(SurveyActivity activity) {
            injectSurveyActivity(activity);
        }

        @Override
        public void inject(SurveyDetailActivity activity) {
            injectSurveyDetailActivity(activity);
        }

        @Override
        public void inject(SurveyFormActivity activity) {
            injectSurveyFormActivity(activity);
        }

        @Override
        public void inject(PublicLearningActivity activity) {
            injectPublicLearningActivity(activity);
        }

        @Override
        public void inject(PublicRequestActivity activity) {
            injectPublicRequestActivity(activity);
        }

        @Override
        public void inject(ApprovalResultActivity activity) {
            injectApprovalResultActivity(activity);
        }

        @Override
        public void inject(RequestFormActivity activity) {
            injectRequestFormActivity(activity);
        }

        @Override
        public void inject(LearnerActivity activity) {
            injectLearnerActivity(activity);
        }

        @Override
        public void inject(FormSummaryActivity activity) {
            injectFormSummaryActivity(activity);
        }

        @Override
        public void inject(SearchSuggestionActivity activity) {
            injectSearchSuggestionActivity(activity);
        }

        @Override
        public void inject(CalendarActivity activity) {
            injectCalendarActivity(activity);
        }

        @Override
        public void inject(InboxActivity activity) {
            injectInboxActivity(activity);
        }

        @Override
        public void inject(IdentificationPhotoActivity activity) {
            injectIdentificationPhotoActivity(activity);
        }

        @Override
        public void inject(IdentificationPhotoCameraActivity activity) {
            injectIdentificationPhotoCameraActivity(activity);
        }

        /**
         * FilterActivity and NewFilterActivity each need their own call. Passing either through a
         * shared supertype reference would pick a different overload.
         */
        @Override
        public void inject(FilterActivity activity) {
            injectFilterActivity(activity);
        }

        @Override
        public void inject(NewFilterActivity activity) {
            injectNewFilterActivity(activity);
        }

        @Override
        public void inject(FilterSubcategoryActivity activity) {
            injectFilterSubcategoryActivity(activity);
        }

        @Override
        public void inject(PhotoDisplayActivity activity) {
            injectPhotoDisplayActivity(activity);
        }

        @Override
        public void inject(OnboardActivity activity) {
            injectOnboardActivity(activity);
        }

        @Override
        public void inject(ExamDetailActivity activity) {
            injectExamDetailActivity(activity);
        }

        /**
         * TestingActivity is the last overload. Any activity type not listed here has no injection
         * path in this component.
         */
        @Override
        public void inject(TestingActivity activity) {
            injectTestingActivity(activity);
        }
    }
}
