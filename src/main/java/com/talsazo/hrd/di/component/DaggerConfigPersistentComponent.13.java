package com.talsazo.hrd.di.component;

import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity_MembersInjector;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingSectionAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreatePresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypePresenter;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistSelectAccountToShareAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistSharePresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.SelectedAccountToShareAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnPresenter;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailAdapter;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListAdapter;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailPresenter;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryPresenter;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailPresenter;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialPresenter;
import com.talsazo.hrd.ui.main.webview.WebviewActivity;
import com.talsazo.hrd.ui.main.webview.WebviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.webview.WebviewPresenter;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Holds the activity-level injection code for the config-persistent component. Every object it
 * builds gets the same data manager, obtained from the application component through
 * configPersistentComponentImpl.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * Injects activities. Presenters come from one of two sources. Some are taken from providers on
   * the enclosing config-persistent component. The rest are built fresh by the factory methods
   * below on every call.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * This is the only route to the application component's dataManager() and to the presenter
     * providers, so every factory method here depends on it.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * Returns the same instance it was given, so callers may ignore the result. Base-class members
     * (capture and data manager utilities) are set before the activity's own members. Keep that
     * order if more members are added.
     */
    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from the provider on the config-persistent component, not from a new
      // construction. Whether repeated injections share one presenter depends on how that provider
      // was bound. The cast narrows the provider's result to the field type.
      SplashScreenActivity_MembersInjector.injectPresenter(instance, (SplashScreenPresenter) configPersistentComponentImpl.splashScreenPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SuperAdminActivity injectSuperAdminActivity(SuperAdminActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SuperAdminActivity_MembersInjector.injectPresenter(instance, (SuperAdminPresenter) configPersistentComponentImpl.superAdminPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SessionDetailActivity injectSessionDetailActivity(SessionDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SessionDetailActivity_MembersInjector.injectPresenter(instance, (SessionDetailPresenter) configPersistentComponentImpl.sessionDetailPresenterProvider.get());
      // A new adapter is created for each injection, so two SessionDetailActivity instances never
      // share adapter state.
      SessionDetailActivity_MembersInjector.injectAdapter(instance, new SessionDetailAdapter());
      // materialFileListener() builds a new listener on each call. The listener injected here is a
      // different object from the one any other activity receives.
      SessionDetailActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SurveyActivity_MembersInjector.injectPresenter(instance, (SurveyPresenter) configPersistentComponentImpl.surveyPresenterProvider.get());
      // Presenter, file listener and adapter are independent setters, so their order here does not
      // matter. Only the base-class pair above has to come first.
      SurveyActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      SurveyActivity_MembersInjector.injectAdapter(instance, new SurveyListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyFormActivity injectSurveyFormActivity(SurveyFormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SurveyFormActivity_MembersInjector.injectPresenter(instance, (SurveyFormPresenter) configPersistentComponentImpl.surveyFormPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyDetailActivity injectSurveyDetailActivity(SurveyDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SurveyDetailActivity_MembersInjector.injectPresenter(instance, (SurveyDetailPresenter) configPersistentComponentImpl.surveyDetailPresenterProvider.get());
      SurveyDetailActivity_MembersInjector.injectAdapter(instance, new SurveyDetailAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Unlike the provider-backed activities, this presenter is built new each time
      // injectWebviewActivity runs. An activity injected twice therefore gets two different
      // presenters.
      WebviewActivity_MembersInjector.injectPresenter(instance, webviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UGCMaterialCreateActivity injectUGCMaterialCreateActivity(
        UGCMaterialCreateActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      UGCMaterialCreateActivity_MembersInjector.injectPresenter(instance, uGCMaterialCreatePresenter());
      // Each injection gets its own player instance. Releasing it is up to the activity, since
      // nothing here keeps a reference.
      UGCMaterialCreateActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareToLearnActivity injectShareToLearnActivity(ShareToLearnActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Built new on every injection through shareToLearnPresenter(), not taken from a provider.
      ShareToLearnActivity_MembersInjector.injectPresenter(instance, shareToLearnPresenter());
      // The two adapters are separate instances of different types. One lists selectable accounts
      // and one lists the chosen ones, and neither is shared with the presenter.
      ShareToLearnActivity_MembersInjector.injectPlaylistSelectAccountToShareAdapter(instance, new PlaylistSelectAccountToShareAdapter());
      ShareToLearnActivity_MembersInjector.injectSelectedAccountToShareAdapter(instance, new SelectedAccountToShareAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncProgressActivity injectSyncProgressActivity(SyncProgressActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SyncProgressActivity_MembersInjector.injectPresenter(instance, syncProgressPresenter());
      SyncProgressActivity_MembersInjector.injectAdapter(instance, new SyncProgressAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TestingActivity injectTestingActivity(TestingActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Provider-backed like the splash, super-admin, session-detail and survey activities.
      TestingActivity_MembersInjector.injectPresenter(instance, (TestingPresenter) configPersistentComponentImpl.testingPresenterProvider.get());
      TestingActivity_MembersInjector.injectSectionListAdapter(instance, new TestingSectionAdapter());
      // Two distinct BaseExoPlayer objects are injected. The main player and the attachment player
      // never share playback state.
      TestingActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      TestingActivity_MembersInjector.injectAttachmentExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamDashboardLibraryActivity injectTeamDashboardLibraryActivity(
        TeamDashboardLibraryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      TeamDashboardLibraryActivity_MembersInjector.injectPresenter(instance, teamDashboardLibraryPresenter());
      return instance;
    }

    /**
     * Returns a new CaptureUtils on every call; there is no caching. checkNotNullFromComponent
     * throws NullPointerException if dataManager() returns null, so a missing data manager fails
     * at injection time, not later inside the utility.
     */
    CaptureUtils captureUtils() {
      return new CaptureUtils(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Same rules as captureUtils(): one new instance per call, and a null data manager fails
     * immediately.
     */
    DataManagerUtils dataManagerUtils() {
      return new DataManagerUtils(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * This is the DownloadFileListener from the attachment package named in the imports.
     */
    DownloadFileListener downloadFileListener() {
      return new DownloadFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * This type has the same simple name as the one above but comes from the attachment.download
     * package. Hence the fully qualified name and the "2" suffix, which keeps the two methods from
     * clashing.
     */
    com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener downloadFileListener2(
        ) {
      return new com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Both SessionDetailActivity and SurveyActivity call this. Each call returns a separate
     * listener around the shared data manager.
     */
    MaterialFileListener materialFileListener() {
      return new MaterialFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Every presenter factory from here down follows one pattern. Each call builds a new presenter
     * around the single data manager and does a non-null check on it first. Nothing is cached, so
     * callers that need one shared presenter must keep the instance themselves.
     */
    CriteriaDetailPresenter criteriaDetailPresenter() {
      return new CriteriaDetailPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    ClassesDetailPresenter classesDetailPresenter() {
      return new ClassesDetailPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    PreviewMaterialPresenter previewMaterialPresenter() {
      return new PreviewMaterialPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    WebviewPresenter webviewPresenter() {
      return new WebviewPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    IdentificationPhotoPresenter identificationPhotoPresenter() {
      return new IdentificationPhotoPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * This factory follows the same one-new-presenter-per-call rule as the others.
     */
    LearningMaterialFlashCardPreviewPresenter learningMaterialFlashCardPreviewPresenter(
        ) {
      return new LearningMaterialFlashCardPreviewPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    FlashCardListPresenter flashCardListPresenter() {
      return new FlashCardListPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    ScheduleConflictPresenter scheduleConflictPresenter() {
      return new ScheduleConflictPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    ChooseMaterialTypePresenter chooseMaterialTypePresenter() {
      return new ChooseMaterialTypePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    RequestApprovalPresenter requestApprovalPresenter() {
      return new RequestApprovalPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Used by injectUGCMaterialCreateActivity, so each creation screen gets its own presenter.
     */
    UGCMaterialCreatePresenter uGCMaterialCreatePresenter() {
      return new UGCMaterialCreatePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    ShareToLearnPresenter shareToLearnPresenter() {
      return new ShareToLearnPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Used by injectSyncProgressActivity alongside a new SyncProgressAdapter, so presenter and
     * adapter are both per-injection.
     */
    SyncProgressPresenter syncProgressPresenter() {
      return new SyncProgressPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    SelectCategoryPresenter selectCategoryPresenter() {
      return new SelectCategoryPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Used by injectTeamDashboardLibraryActivity. Like the webview presenter, it is created per
     * injection.
     */
    TeamDashboardLibraryPresenter teamDashboardLibraryPresenter() {
      return new TeamDashboardLibraryPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    SelectPlaylistPresenter selectPlaylistPresenter() {
      return new SelectPlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    SelectTagPresenter selectTagPresenter() {
      return new SelectTagPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    LearnerResultPresenter learnerResultPresenter() {
      return new LearnerResultPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    ProgressLogDetailPresenter progressLogDetailPresenter() {
      return new ProgressLogDetailPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    CreatePlaylistPresenter createPlaylistPresenter() {
      return new CreatePlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    CollaboratorPresenter collaboratorPresenter() {
      return new CollaboratorPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    SelectClassInClassProgramPlaylistPresenter selectClassInClassProgramPlaylistPresenter(
        ) {
      return new SelectClassInClassProgramPlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    LearningPlaylistSharePresenter learningPlaylistSharePresenter() {
      return new LearningPlaylistSharePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    LearningPlaylistPresenter learningPlaylistPresenter() {
      return new LearningPlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }
  }
}
