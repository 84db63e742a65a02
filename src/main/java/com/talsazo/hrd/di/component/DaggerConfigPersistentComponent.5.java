package com.talsazo.hrd.di.component;
import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.di.module.FragmentModule;
import com.talsazo.hrd.ui.main.category.list.CategoryListAdapter;
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment;
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListAdapter;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListAdapter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.CreateMaterialAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment_MembersInjector;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListAdapter;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardViewpagerFragment;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationFragment;
import com.talsazo.hrd.ui.main.webview.WebViewCustomFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerConfigPersistentComponent {

  /**
   * Child component for a single fragment. It holds no presenters of its own and reads them from
   * the enclosing ConfigPersistentComponentImpl, so a presenter's lifetime follows that outer
   * component, not this object.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Set once in the constructor and never reassigned. Every presenter lookup below goes through
     * this reference.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * Each inject(...) override only forwards to its private helper. The helper's return value is
     * dropped, because the fields are set on the passed fragment in place.
     */
    @Override
    public void inject(ExamUnEnrollFragment fragment) {
      injectExamUnEnrollFragment(fragment);
    }

    @Override
    public void inject(LearningPathListFragment fragment) {
      injectLearningPathListFragment(fragment);
    }

    @Override
    public void inject(LearningPathTabFragment fragment) {
      injectLearningPathTabFragment(fragment);
    }

    @Override
    public void inject(LearningPathScheduleUnEnrollFragment fragment) {
      injectLearningPathScheduleUnEnrollFragment(fragment);
    }

    @Override
    public void inject(LearningPathScheduleEnrollFragment fragment) {
      injectLearningPathScheduleEnrollFragment(fragment);
    }

    @Override
    public void inject(LearningPathScheduleContentFragment fragment) {
      injectLearningPathScheduleContentFragment(fragment);
    }

    @Override
    public void inject(LiveDetailFragment fragment) {
      injectLiveDetailFragment(fragment);
    }

    @Override
    public void inject(LiveListFragment fragment) {
      injectLiveListFragment(fragment);
    }

    @Override
    public void inject(ActivityEnrollFragment fragment) {
      injectActivityEnrollFragment(fragment);
    }

    @Override
    public void inject(ActivityUnEnrollFragment fragment) {
      injectActivityUnEnrollFragment(fragment);
    }

    @Override
    public void inject(ActivityListFragment fragment) {
      injectActivityListFragment(fragment);
    }

    @Override
    public void inject(LearningMaterialListFragment fragment) {
      injectLearningMaterialListFragment(fragment);
    }

    @Override
    public void inject(LearningMaterialEnrollFragment fragment) {
      injectLearningMaterialEnrollFragment(fragment);
    }

    @Override
    public void inject(DiscussionFragment fragment) {
      injectDiscussionFragment(fragment);
    }

    @Override
    public void inject(FlashCardPreviewFragment fragment) {
      injectFlashCardPreviewFragment(fragment);
    }

    @Override
    public void inject(MyMaterialListFragment fragment) {
      injectMyMaterialListFragment(fragment);
    }

    @Override
    public void inject(ScheduleConflictAlertFragment fragment) {
      injectScheduleConflictAlertFragment(fragment);
    }

    @Override
    public void inject(ScheduleConflictCancelContentFragment fragment) {
      injectScheduleConflictCancelContentFragment(fragment);
    }

    @Override
    public void inject(ContentProviderSummaryListFragment fragment) {
      injectContentProviderSummaryListFragment(fragment);
    }

    @Override
    public void inject(TalsazoXTabFragment fragment) {
      injectTalsazoXTabFragment(fragment);
    }

    @Override
    public void inject(LearningPlaylistListFragment fragment) {
      injectLearningPlaylistListFragment(fragment);
    }

    @Override
    public void inject(PlaylistManagementFragment fragment) {
      injectPlaylistManagementFragment(fragment);
    }

    @Override
    public void inject(PlaylistAskToAddFragment fragment) {
      injectPlaylistAskToAddFragment(fragment);
    }

    @Override
    public void inject(PlaylistRecommendFragment fragment) {
      injectPlaylistRecommendFragment(fragment);
    }

    @Override
    public void inject(PlaylistProgressCurriculumFragment fragment) {
      injectPlaylistProgressCurriculumFragment(fragment);
    }

    @Override
    public void inject(TeamDashboardListFragment fragment) {
      injectTeamDashboardListFragment(fragment);
    }

    @Override
    public void inject(TeamDashboardViewpagerFragment fragment) {
      injectTeamDashboardViewpagerFragment(fragment);
    }

    @Override
    public void inject(WebViewCustomFragment fragment) {
      injectWebViewCustomFragment(fragment);
    }

    @Override
    public void inject(ChooseMaterialTypeFragment fragment) {
      injectChooseMaterialTypeFragment(fragment);
    }

    @Override
    public void inject(GamificationFragment fragment) {
      injectGamificationFragment(fragment);
    }

    /**
     * The parent reference is the only state kept. Every dependency below is either looked up
     * through it or built fresh per call.
     */
    FragmentComponentImpl(ConfigPersistentComponentImpl configPersistentComponentImpl,
        FragmentModule module) {
      this.configPersistentComponentImpl = configPersistentComponentImpl;
    }

    /**
     * Returns the same instance it was given, so callers may chain or ignore the result. The
     * inject(...) overrides ignore it.
     */
    @CanIgnoreReturnValue
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // Fields declared on the shared InjectDaggerFragment base are set before the subclass's own
      // fields. Every helper in this class keeps that order, so a subclass member never sees the
      // base field still unset during injection.
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from the outer component's provider. Whether repeated calls hand back
      // one shared presenter or a new one depends on how that provider is scoped there, not on
      // anything in this class.
      AboutFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.aboutPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityEnrollFragment injectActivityEnrollFragment(ActivityEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ActivityEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.activityEnrollPresenterProvider.get());
      // Adapters are created with new on every injection, so no two fragments ever share an
      // adapter. Injecting the same fragment again replaces its adapter with a fresh empty one.
      ActivityEnrollFragment_MembersInjector.injectAdapter(instance, new ActivityEnrollAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityUnEnrollFragment injectActivityUnEnrollFragment(
        ActivityUnEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ActivityUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.activityUnEnrollPresenterProvider.get());
      ActivityUnEnrollFragment_MembersInjector.injectAdapter(instance, new ActivityUnEnrollAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityListFragment injectActivityListFragment(ActivityListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ActivityListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.activityListPresenterProvider.get());
      ActivityListFragment_MembersInjector.injectAdapter(instance, new ActivityListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      CategoryListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.categoryListPresenterProvider.get());
      CategoryListFragment_MembersInjector.injectAdapter(instance, new CategoryListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChooseMaterialTypeFragment injectChooseMaterialTypeFragment(
        ChooseMaterialTypeFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Unlike the other fragments, this presenter is obtained from a method of this fragment
      // component rather than from a provider on configPersistentComponentImpl. Its lifetime
      // therefore follows this component, not the outer one.
      ChooseMaterialTypeFragment_MembersInjector.injectPresenter(instance, chooseMaterialTypePresenter());
      // The adapter type, CreateMaterialAdapter, does not follow the fragment's name. Keep this
      // pairing if either class is renamed.
      ChooseMaterialTypeFragment_MembersInjector.injectAdapter(instance, new CreateMaterialAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ClassesEnrollFragment injectClassesEnrollFragment(ClassesEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesEnrollPresenterProvider.get());
      ClassesEnrollFragment_MembersInjector.injectAdapter(instance, new ClassesEnrollAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ClassesUnEnrollFragment injectClassesUnEnrollFragment(ClassesUnEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesUnEnrollPresenterProvider.get());
      ClassesUnEnrollFragment_MembersInjector.injectAdapter(instance, new ClassesUnEnrollAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ClassesListFragment injectClassesListFragment(ClassesListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesListPresenterProvider.get());
      ClassesListFragment_MembersInjector.injectAdapter(instance, new ClassesListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ClassesProgramListFragment injectClassesProgramListFragment(
        ClassesProgramListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesProgramListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesProgramListPresenterProvider.get());
      ClassesProgramListFragment_MembersInjector.injectAdapter(instance, new ClassesProgramListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ClassesProgramTypeListFragment injectClassesProgramTypeListFragment(
        ClassesProgramTypeListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesProgramTypeListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesProgramTypeListPresenterProvider.get());
      ClassesProgramTypeListFragment_MembersInjector.injectAdapter(instance, new ClassesProgramTypeListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ClassesTabFragment injectClassesTabFragment(ClassesTabFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Tab fragments receive only the base field and a presenter. No adapter is set for them
      // here.
      ClassesTabFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesTabPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TalsazoXTabFragment injectTalsazoXTabFragment(TalsazoXTabFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter provider is named talsazoXPresenterProvider, not
      // talsazoXTabPresenterProvider. Match that name when tracing this dependency in the outer
      // component.
      TalsazoXTabFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.talsazoXPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContentProviderListFragment injectContentProviderListFragment(
        ContentProviderListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ContentProviderListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.contentProviderListPresenterProvider.get());
      // This fragment's adapter setter is injectListAdapter, not injectAdapter. The name must
      // match the member injector for ContentProviderListFragment.
      ContentProviderListFragment_MembersInjector.injectListAdapter(instance, new ContentProviderListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContentProviderSummaryListFragment injectContentProviderSummaryListFragment(
        ContentProviderSummaryListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ContentProviderSummaryListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.contentProviderSummaryListPresenterProvider.get());
      ContentProviderSummaryListFragment_MembersInjector.injectAdapter(instance, new ContentProviderSummaryAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CourseEnrollFragment injectCourseEnrollFragment(CourseEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter is set before the adapter and the file listener, matching the order used by
      // the other helpers.
      CourseEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.courseEnrollPresenterProvider.get());
      CourseEnrollFragment_MembersInjector.injectAdapter(instance, new CourseEnrollAdapter());
      // CourseEnrollFragment is the only fragment here that receives a third collaborator.
      // materialFileListener() is called on this component on every injection, so the listener is
      // resolved per fragment rather than read from the outer component.
      CourseEnrollFragment_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }
  }
}
