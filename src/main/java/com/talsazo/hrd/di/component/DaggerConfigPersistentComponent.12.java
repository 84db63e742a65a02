package com.talsazo.hrd.di.component;

import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.SchedulePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.ScheduleAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardAdapter;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningAdapter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistAdapter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteAdapter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisitePresenter;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListPresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PagePresenter;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity_MembersInjector;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayPresenter;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailAdapter;
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity;
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity_MembersInjector;
import com.talsazo.hrd.ui.main.qrcode.QRCodePresenter;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity_MembersInjector;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialAdapter;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialPresenter;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity_MembersInjector;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionPresenter;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

/**
 * Holds the activity-level injector for screens whose presenters come from the config-persistent
 * component. The class is final and exposes nothing beyond its nested implementation.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * Fills the fields of each supported activity. Every inject method follows the same order: the
   * two InjectDaggerActivity fields first, then the activity's own members. Keep that order when
   * adding a screen.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * The parent component that supplies the presenter providers used below. This object reads
     * from it on every injection, so it must not outlive that parent.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * Returns the same instance it was given, so callers may chain the call or ignore the result.
     */
    @CanIgnoreReturnValue
    private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
      // The base-class fields (capture and data manager) are set before any subclass field,
      // matching superclass-before-subclass member injection. Subclass setup that reads them
      // during injection depends on this.
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The cast narrows whatever the parent's provider returns. If the bound type ever differs,
      // this throws ClassCastException at injection time, not at build time.
      ScheduleActivity_MembersInjector.injectPresenter(instance, (SchedulePresenter) configPersistentComponentImpl.schedulePresenterProvider.get());
      // A new adapter is made on every injection, so no two activity instances ever share one.
      ScheduleActivity_MembersInjector.injectAdapter(instance, new ScheduleAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectPlaylistActivity injectSelectPlaylistActivity(SelectPlaylistActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // This presenter comes from a method on this class, not from a provider held by the parent
      // component like SchedulePresenter. Moving it between the two changes where it is obtained.
      SelectPlaylistActivity_MembersInjector.injectPresenter(instance, selectPlaylistPresenter());
      SelectPlaylistActivity_MembersInjector.injectSelectPlayListAdapter(instance, new SelectPlaylistAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectClassInClassProgramPlaylistActivity injectSelectClassInClassProgramPlaylistActivity(
        SelectClassInClassProgramPlaylistActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The member names ProgramPlaylistPresenter and SelectInClassAdapter are the ones the
      // injector exposes. They must match the activity's fields exactly.
      SelectClassInClassProgramPlaylistActivity_MembersInjector.injectProgramPlaylistPresenter(instance, selectClassInClassProgramPlaylistPresenter());
      SelectClassInClassProgramPlaylistActivity_MembersInjector.injectSelectInClassAdapter(instance, new SelectClassInClassProgramPlaylistAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewMaterialDocActivity injectNewMaterialDocActivity(NewMaterialDocActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from the parent's provider, but the file presenter below is obtained
      // separately through downloadFileListener().
      NewMaterialDocActivity_MembersInjector.injectPresenter(instance, (NewMaterialDocPresenter) configPersistentComponentImpl.newMaterialDocPresenterProvider.get());
      // This screen uses downloadFileListener(), while PublicRequestActivity uses
      // downloadFileListener2(). The two are separate methods and must not be swapped.
      NewMaterialDocActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      return instance;
    }

    /**
     * Sets only the base fields and a presenter from a local method. No adapter is injected for
     * this screen.
     */
    @CanIgnoreReturnValue
    private RequestApprovalActivity injectRequestApprovalActivity(RequestApprovalActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RequestApprovalActivity_MembersInjector.injectPresenter(instance, requestApprovalPresenter());
      return instance;
    }

    /**
     * Same shape as RequestApprovalActivity: base fields plus a locally built presenter, with no
     * adapter.
     */
    @CanIgnoreReturnValue
    private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SelectCategoryActivity_MembersInjector.injectPresenter(instance, selectCategoryPresenter());
      return instance;
    }

    /**
     * Same shape as SelectCategoryActivity, with the presenter coming from selectTagPresenter().
     */
    @CanIgnoreReturnValue
    private SelectTagActivity injectSelectTagActivity(SelectTagActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SelectTagActivity_MembersInjector.injectPresenter(instance, selectTagPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      OnboardActivity_MembersInjector.injectPresenter(instance, (OnboardPresenter) configPersistentComponentImpl.onboardPresenterProvider.get());
      OnboardActivity_MembersInjector.injectAdapter(instance, new OnboardAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PublicLearningActivity injectPublicLearningActivity(PublicLearningActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicLearningActivity_MembersInjector.injectPresenter(instance, (PublicLearningPresenter) configPersistentComponentImpl.publicLearningPresenterProvider.get());
      PublicLearningActivity_MembersInjector.injectAdapter(instance, new PublicLearningAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PublicRequestActivity injectPublicRequestActivity(PublicRequestActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter is set before the adapter and the file presenter, so all three fields are
      // populated by the time this method returns.
      PublicRequestActivity_MembersInjector.injectPresenter(instance, (PublicRequestPresenter) configPersistentComponentImpl.publicRequestPresenterProvider.get());
      PublicRequestActivity_MembersInjector.injectAdapter(instance, new PublicRequestAdapter());
      // This screen gets downloadFileListener2(), not the downloadFileListener() used by
      // NewMaterialDocActivity.
      PublicRequestActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener2());
      return instance;
    }

    @CanIgnoreReturnValue
    private RequestFormActivity injectRequestFormActivity(RequestFormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RequestFormActivity_MembersInjector.injectPresenter(instance, (RequestFormPresenter) configPersistentComponentImpl.requestFormPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewReviewActivity injectNewReviewActivity(NewReviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewReviewActivity_MembersInjector.injectPresenter(instance, (NewReviewPresenter) configPersistentComponentImpl.newReviewPresenterProvider.get());
      // The imported ReviewAdapter here is the one from learningmaterial.detail.review, not the
      // one in content.minor.review used by ReviewActivity.
      NewReviewActivity_MembersInjector.injectAdapter(instance, new ReviewAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewActivity injectReviewActivity(ReviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ReviewActivity_MembersInjector.injectPresenter(instance, (ReviewPresenter) configPersistentComponentImpl.reviewPresenterProvider.get());
      // The fully qualified name is required because the simple name ReviewAdapter is already
      // imported from the learningmaterial package. Dropping the qualifier would silently inject
      // the other adapter type, or fail to compile.
      ReviewActivity_MembersInjector.injectAdapter(instance, new com.talsazo.hrd.ui.main.content.minor.review.ReviewAdapter());
      // ReviewActivity's file presenter comes from materialFileListener(), unlike the download
      // listeners used by the document and request screens.
      ReviewActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    @CanIgnoreReturnValue
    private PrerequisiteActivity injectPrerequisiteActivity(PrerequisiteActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PrerequisiteActivity_MembersInjector.injectPresenter(instance, (PrerequisitePresenter) configPersistentComponentImpl.prerequisitePresenterProvider.get());
      PrerequisiteActivity_MembersInjector.injectAdapter(instance, new PrerequisiteAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PreviewMaterialActivity injectPreviewMaterialActivity(PreviewMaterialActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Each activity gets its own new BaseExoPlayer, and it is set before the presenter. This is
      // the only method here that injects a player.
      PreviewMaterialActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      // The presenter is built by a method on this class rather than by a parent provider.
      PreviewMaterialActivity_MembersInjector.injectPresenter(instance, previewMaterialPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RelatedMaterialActivity injectRelatedMaterialActivity(RelatedMaterialActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RelatedMaterialActivity_MembersInjector.injectPresenter(instance, (RelatedMaterialPresenter) configPersistentComponentImpl.relatedMaterialPresenterProvider.get());
      RelatedMaterialActivity_MembersInjector.injectAdapter(instance, new RelatedMaterialAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchSuggestionActivity injectSearchSuggestionActivity(SearchSuggestionActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Only the presenter is injected for search suggestions. No adapter is set here.
      SearchSuggestionActivity_MembersInjector.injectPresenter(instance, (SearchSuggestionPresenter) configPersistentComponentImpl.searchSuggestionPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScheduleConflictActivity injectScheduleConflictActivity(
        ScheduleConflictActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // A locally built presenter, like ScheduleActivity's sibling screens that do not use the
      // parent's providers.
      ScheduleConflictActivity_MembersInjector.injectPresenter(instance, scheduleConflictPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProgressLogDetailActivity injectProgressLogDetailActivity(
        ProgressLogDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // A locally built presenter paired with a fresh ProgressLogDetailAdapter per activity
      // instance.
      ProgressLogDetailActivity_MembersInjector.injectPresenter(instance, progressLogDetailPresenter());
      ProgressLogDetailActivity_MembersInjector.injectAdapter(instance, new ProgressLogDetailAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PageActivity injectPageActivity(PageActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // A parent-provided presenter with no adapter. The cast has the same ClassCastException risk
      // as the other provider lookups.
      PageActivity_MembersInjector.injectPresenter(instance, (PagePresenter) configPersistentComponentImpl.pagePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewsUpdateListActivity injectNewsUpdateListActivity(NewsUpdateListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // A parent-provided presenter plus a new adapter, so list state in the adapter is never
      // carried between activity instances.
      NewsUpdateListActivity_MembersInjector.injectPresenter(instance, (NewsUpdateListPresenter) configPersistentComponentImpl.newsUpdateListPresenterProvider.get());
      NewsUpdateListActivity_MembersInjector.injectAdapter(instance, new NewsUpdateListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewsUpdateDetailActivity injectNewsUpdateDetailActivity(
        NewsUpdateDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The detail screen gets its own presenter provider, separate from the list screen's, even
      // though both share the newsupdate package root.
      NewsUpdateDetailActivity_MembersInjector.injectPresenter(instance, (NewsUpdateDetailPresenter) configPersistentComponentImpl.newsUpdateDetailPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The provider field is named qRCodePresenterProvider, with a lowercase q. References must
      // use that exact spelling.
      QRCodeActivity_MembersInjector.injectPresenter(instance, (QRCodePresenter) configPersistentComponentImpl.qRCodePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoDisplayActivity injectPhotoDisplayActivity(PhotoDisplayActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Only base fields and the presenter are set here. No adapter or listener is injected for
      // photo display.
      PhotoDisplayActivity_MembersInjector.injectPresenter(instance, (PhotoDisplayPresenter) configPersistentComponentImpl.photoDisplayPresenterProvider.get());
      return instance;
    }
  }
}
