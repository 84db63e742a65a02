package com.talsazo.hrd.di.component;

import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificatePresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryPresenter;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxAdapter;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity;
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.information.InformationAdapter;
import com.talsazo.hrd.ui.main.content.minor.information.InformationPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultAdapter;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionAdapter;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionPresenter;
import com.talsazo.hrd.ui.main.filter.FilterActivity;
import com.talsazo.hrd.ui.main.filter.FilterActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.FilterAdapter;
import com.talsazo.hrd.ui.main.filter.FilterPresenter;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryAdapter;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryPresenter;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailPresenter;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListAdapter;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfilePresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageAdapter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguagePresetner;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

/**
 * Holds the component implementations. The nested ActivityComponentImpl takes most presenters from
 * a ConfigPersistentComponentImpl.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {

  /**
   * The activity-level component, with one injector per activity type. Each injector writes the
   * activity's fields through that type's _MembersInjector.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * The parent component. Every presenter provider read below is reached through this reference.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * Every injector sets the two InjectDaggerActivity fields first, then the activity's own
     * fields. It returns the same instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private DiscussionActivity injectDiscussionActivity(DiscussionActivity instance) {
      // These two lines repeat injectInjectDaggerActivity. A field added to the base class has to
      // be set in every injector here, or the activities that skip it are left without it.
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from the enclosing component's provider, not from this component, so
      // its lifetime follows that provider's scope rather than this activity component. The cast
      // assumes the provider yields a DiscussionPresenter. Any other type fails with
      // ClassCastException when the activity is injected, and the same holds for every cast
      // presenter below.
      DiscussionActivity_MembersInjector.injectPresenter(instance, (DiscussionPresenter) configPersistentComponentImpl.discussionPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EcertificateActivity injectEcertificateActivity(EcertificateActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      EcertificateActivity_MembersInjector.injectPresenter(instance, (EcertificatePresenter) configPersistentComponentImpl.ecertificatePresenterProvider.get());
      // A new adapter is built on every call, so two instances of this activity never share one.
      // Injecting the same activity again hands it a fresh adapter.
      EcertificateActivity_MembersInjector.injectAdapter(instance, new EcertificateAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnrollFormActivity injectEnrollFormActivity(EnrollFormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      EnrollFormActivity_MembersInjector.injectPresenter(instance, (EnrollFormPresenter) configPersistentComponentImpl.enrollFormPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnrollSessionActivity injectEnrollSessionActivity(EnrollSessionActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      EnrollSessionActivity_MembersInjector.injectPresenter(instance, (EnrollSessionPresenter) configPersistentComponentImpl.enrollSessionPresenterProvider.get());
      EnrollSessionActivity_MembersInjector.injectAdapter(instance, new EnrollSessionAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExamDetailActivity injectExamDetailActivity(ExamDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // No adapter is injected for this activity. Only the presenter is set after the base fields.
      ExamDetailActivity_MembersInjector.injectPresenter(instance, (ExamDetailPresenter) configPersistentComponentImpl.examDetailPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FilterActivity_MembersInjector.injectPresenter(instance, (FilterPresenter) configPersistentComponentImpl.filterPresenterProvider.get());
      FilterActivity_MembersInjector.injectAdapter(instance, new FilterAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FilterSubcategoryActivity injectFilterSubcategoryActivity(
        FilterSubcategoryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FilterSubcategoryActivity_MembersInjector.injectPresenter(instance, (FilterSubcategoryPresenter) configPersistentComponentImpl.filterSubcategoryPresenterProvider.get());
      FilterSubcategoryActivity_MembersInjector.injectAdapter(instance, new FilterSubcategoryAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FlashCardListActivity injectFlashCardListActivity(FlashCardListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // This presenter comes from a method of this component rather than a provider of the
      // enclosing one, so no cast is needed.
      FlashCardListActivity_MembersInjector.injectPresenter(instance, flashCardListPresenter());
      FlashCardListActivity_MembersInjector.injectAdapter(instance, new FlashCardListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FormSummaryActivity injectFormSummaryActivity(FormSummaryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FormSummaryActivity_MembersInjector.injectPresenter(instance, (FormSummaryPresenter) configPersistentComponentImpl.formSummaryPresenterProvider.get());
      FormSummaryActivity_MembersInjector.injectAdapter(instance, new FormSummaryAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IdentificationPhotoActivity injectIdentificationPhotoActivity(
        IdentificationPhotoActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Both identification photo activities take their presenter from
      // identificationPhotoPresenter(). Whether they get one shared instance or two depends on
      // that method.
      IdentificationPhotoActivity_MembersInjector.injectPresenter(instance, identificationPhotoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IdentificationPhotoCameraActivity injectIdentificationPhotoCameraActivity(
        IdentificationPhotoCameraActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      IdentificationPhotoCameraActivity_MembersInjector.injectPresenter(instance, identificationPhotoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InboxActivity injectInboxActivity(InboxActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InboxActivity_MembersInjector.injectPresenter(instance, (InboxPresenter) configPersistentComponentImpl.inboxPresenterProvider.get());
      // The setter name follows the activity's own field, injectInboxAdapter here rather than
      // injectAdapter. Match the target injector when copying lines between methods.
      InboxActivity_MembersInjector.injectInboxAdapter(instance, new InboxAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InformationActivity_MembersInjector.injectPresenter(instance, (InformationPresenter) configPersistentComponentImpl.informationPresenterProvider.get());
      InformationActivity_MembersInjector.injectInformationAdapter(instance, new InformationAdapter());
      // The presenterFile field here is filled from materialFileListener(), not from either
      // download listener.
      InformationActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    /**
     * For activities that need only the base fields. It sets capture and dataManagerUtils and
     * nothing else.
     */
    @CanIgnoreReturnValue
    private InjectDaggerActivity injectInjectDaggerActivity(InjectDaggerActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private InspectorListActivity injectInspectorListActivity(InspectorListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InspectorListActivity_MembersInjector.injectPresenter(instance, (InspectorListPresenter) configPersistentComponentImpl.inspectorListPresenterProvider.get());
      InspectorListActivity_MembersInjector.injectAdapter(instance, new InspectorListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InstructorDetailActivity injectInstructorDetailActivity(
        InstructorDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InstructorDetailActivity_MembersInjector.injectPresenter(instance, (InstructorDetailPresenter) configPersistentComponentImpl.instructorDetailPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InstructorListActivity injectInstructorListActivity(InstructorListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InstructorListActivity_MembersInjector.injectPresenter(instance, (InstructorListPresenter) configPersistentComponentImpl.instructorListPresenterProvider.get());
      // This adapter is imported from the instructor.list package, while the activity and
      // presenter come from information.viewholder.instructor.list. Check the import before
      // swapping either class.
      InstructorListActivity_MembersInjector.injectInstructorListAdapter(instance, new InstructorListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InstructorProfileActivity injectInstructorProfileActivity(
        InstructorProfileActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InstructorProfileActivity_MembersInjector.injectPresenter(instance, (InstructorProfilePresenter) configPersistentComponentImpl.instructorProfilePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Both the type and the provider field use the spelling LanguagePresetner. Renaming one
      // without the other breaks this line.
      LanguageActivity_MembersInjector.injectPresenter(instance, (LanguagePresetner) configPersistentComponentImpl.languagePresetnerProvider.get());
      LanguageActivity_MembersInjector.injectAdapter(instance, new LanguageAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearnerActivity injectLearnerActivity(LearnerActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearnerActivity_MembersInjector.injectPresenter(instance, (LearnerPresenter) configPersistentComponentImpl.learnerPresenterProvider.get());
      LearnerActivity_MembersInjector.injectAdapter(instance, new LearnerAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearnerResultActivity injectLearnerResultActivity(LearnerResultActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from a method of this component, as in the flash card injector. The
      // adapter is still new per call.
      LearnerResultActivity_MembersInjector.injectPresenter(instance, learnerResultPresenter());
      LearnerResultActivity_MembersInjector.injectLearnerResultAdapter(instance, new LearnerResultAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningHistoryExportActivity injectLearningHistoryExportActivity(
        LearningHistoryExportActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningHistoryExportActivity_MembersInjector.injectPresenter(instance, (LearningHistoryExportPresenter) configPersistentComponentImpl.learningHistoryExportPresenterProvider.get());
      // This activity gets downloadFileListener2(), while LearningMaterialDetailActivity gets
      // downloadFileListener(). Keep them apart when moving code between the two injectors.
      LearningHistoryExportActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener2());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningMaterialArticleDetailActivity injectLearningMaterialArticleDetailActivity(
        LearningMaterialArticleDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningMaterialArticleDetailActivity_MembersInjector.injectPresenter(instance, (LearningMaterialArticleDetailPresenter) configPersistentComponentImpl.learningMaterialArticleDetailPresenterProvider.get());
      LearningMaterialArticleDetailActivity_MembersInjector.injectAdapter(instance, new LearningMaterialArticleDetailAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningMaterialDetailActivity injectLearningMaterialDetailActivity(
        LearningMaterialDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningMaterialDetailActivity_MembersInjector.injectPresenter(instance, (LearningMaterialDetailPresenter) configPersistentComponentImpl.learningMaterialDetailPresenterProvider.get());
      LearningMaterialDetailActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      // This is the only adapter this method sets for the activity, and it is built new on each
      // call.
      LearningMaterialDetailActivity_MembersInjector.injectAdapterUnEnroll(instance, new LearningMaterialDetailAdapter());
      // A new BaseExoPlayer is built on every call, so each activity instance gets its own player
      // and none is shared through this component.
      LearningMaterialDetailActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }
  }
}
