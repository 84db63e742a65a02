package com.talsazo.hrd.di.component;

import com.talsazo.hrd.data.DataManager;
import com.talsazo.hrd.ui.login.old.LoginPresenter;
import com.talsazo.hrd.ui.login.old.LoginPresenter_Factory;
import com.talsazo.hrd.ui.login.old.LoginSCGAuthPresenter;
import com.talsazo.hrd.ui.login.old.LoginSCGAuthPresenter_Factory;
import com.talsazo.hrd.ui.login.old.NewLoginPresenter;
import com.talsazo.hrd.ui.login.old.NewLoginPresenter_Factory;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenPresenter;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenPresenter_Factory;
import com.talsazo.hrd.ui.main.MainPresenter;
import com.talsazo.hrd.ui.main.MainPresenter_Factory;
import com.talsazo.hrd.ui.main.calendar.CalendarPresenter;
import com.talsazo.hrd.ui.main.calendar.CalendarPresenter_Factory;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailPresenter;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificatePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificatePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.SchedulePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.SchedulePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowPresenter;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxPresenter;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.information.InformationPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.InformationPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisitePresenter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisitePresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionPresenter;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailPresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.filter.FilterPresenter;
import com.talsazo.hrd.ui.main.filter.FilterPresenter_Factory;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailPresenter;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfilePresenter;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfilePresenter_Factory;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailPresenter;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguagePresetner;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguagePresetner_Factory;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PagePresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PagePresenter_Factory;
import com.talsazo.hrd.ui.main.qrcode.QRCodePresenter;
import com.talsazo.hrd.ui.main.qrcode.QRCodePresenter_Factory;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialPresenter;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialPresenter_Factory;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionPresenter;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// Wires up the presenters of the config-persistent component; every presenter is a
// double-checked singleton built from the shared DataManager provider.
@DaggerGenerated
public final class DaggerConfigPersistentComponent {

  /**
   * Holds one lazily built presenter per provider field. A presenter lives as long as this
   * component instance, so two instances built from the same ApplicationComponent hand out two
   * separate sets of presenters.
   */
  private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    private final ApplicationComponent applicationComponent;

    private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;

    /**
     * The provider fields are not final because they are assigned in the initialize helpers rather
     * than directly in the constructor. Each is written exactly once during construction and must
     * not be reassigned afterwards.
     */
    Provider<DataManager> dataManagerProvider;

    Provider<LoginPresenter> loginPresenterProvider;

    Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider;

    Provider<NewLoginPresenter> newLoginPresenterProvider;

    Provider<NewCategoryDetailPresenter> newCategoryDetailPresenterProvider;

    Provider<FilterPresenter> filterPresenterProvider;

    Provider<MainPresenter> mainPresenterProvider;

    Provider<ApproveFlowPresenter> approveFlowPresenterProvider;

    Provider<SplashScreenPresenter> splashScreenPresenterProvider;

    Provider<CalendarPresenter> calendarPresenterProvider;

    Provider<InboxPresenter> inboxPresenterProvider;

    Provider<NewsUpdateListPresenter> newsUpdateListPresenterProvider;

    Provider<NewsUpdateDetailPresenter> newsUpdateDetailPresenterProvider;

    Provider<InstructorDetailPresenter> instructorDetailPresenterProvider;

    Provider<InstructorProfilePresenter> instructorProfilePresenterProvider;

    Provider<InstructorListPresenter> instructorListPresenterProvider;

    Provider<ContentProviderDetailPresenter> contentProviderDetailPresenterProvider;

    Provider<LearningProgramDetailPresenter> learningProgramDetailPresenterProvider;

    Provider<RelatedMaterialPresenter> relatedMaterialPresenterProvider;

    Provider<LanguagePresetner> languagePresetnerProvider;

    Provider<PagePresenter> pagePresenterProvider;

    Provider<CourseDetailPresenter> courseDetailPresenterProvider;

    Provider<SessionDetailPresenter> sessionDetailPresenterProvider;

    Provider<ClassesProgramDetailPresenter> classesProgramDetailPresenterProvider;

    Provider<ReviewPresenter> reviewPresenterProvider;

    Provider<InformationPresenter> informationPresenterProvider;

    Provider<MaterialPresenter> materialPresenterProvider;

    Provider<QRCodePresenter> qRCodePresenterProvider;

    Provider<CheckInPresenter> checkInPresenterProvider;

    Provider<EcertificatePresenter> ecertificatePresenterProvider;

    Provider<EnrollFormPresenter> enrollFormPresenterProvider;

    Provider<SchedulePresenter> schedulePresenterProvider;

    Provider<LocationListPresenter> locationListPresenterProvider;

    Provider<PrerequisitePresenter> prerequisitePresenterProvider;

    Provider<EnrollSessionPresenter> enrollSessionPresenterProvider;

    Provider<MaterialVdoAudioPresenter> materialVdoAudioPresenterProvider;

    Provider<MaterialDocPresenter> materialDocPresenterProvider;

    Provider<MaterialWeblinkPresenter> materialWeblinkPresenterProvider;

    Provider<MaterialScormPresenter> materialScormPresenterProvider;

    Provider<NewMaterialDocPresenter> newMaterialDocPresenterProvider;

    Provider<SurveyPresenter> surveyPresenterProvider;

    Provider<SurveyDetailPresenter> surveyDetailPresenterProvider;

    Provider<SurveyFormPresenter> surveyFormPresenterProvider;

    Provider<PublicLearningPresenter> publicLearningPresenterProvider;

    Provider<PublicRequestPresenter> publicRequestPresenterProvider;

    Provider<ApprovalResultPresenter> approvalResultPresenterProvider;

    Provider<RequestFormPresenter> requestFormPresenterProvider;

    Provider<LearnerPresenter> learnerPresenterProvider;

    Provider<FormSummaryPresenter> formSummaryPresenterProvider;

    Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;

    Provider<TestingPresenter> testingPresenterProvider;

    /**
     * The ApplicationComponent is stored before any initialize step runs, so
     * applicationComponentOf already returns it while the providers are still being wired.
     */
    ConfigPersistentComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      // The initialize steps must run in this order. initialize creates dataManagerProvider, and
      // initialize2 reads that field when creating its factories. Swapping them would hand null to
      // every factory in initialize2.
      initialize(applicationComponentParam);
      initialize2(applicationComponentParam);
      initialize3(applicationComponentParam);
      initialize4(applicationComponentParam);
      initialize5(applicationComponentParam);
      initialize6(applicationComponentParam);

    }

    /**
     * Static accessor for the ApplicationComponent captured at construction. It returns whatever
     * was passed in, with no null check here.
     */
    static ApplicationComponent applicationComponentOf(ConfigPersistentComponentImpl impl) {
      return impl.applicationComponent;
    }

    /**
     * Creates the shared dataManagerProvider first, then the presenter providers that depend on
     * it. No presenter or DataManager is built here. Building happens on the first get() of each
     * wrapped provider.
     */
    private void initialize(final ApplicationComponent applicationComponentParam) {
      // This must stay the first assignment. Every factory below receives the current value of
      // this field when it is created, and a factory created before this line would receive null.
      this.dataManagerProvider = new DataManagerProvider(applicationComponentParam);
      // DoubleCheck.provider makes the factory run at most once for this component. The first
      // get() builds the presenter, and later calls, including concurrent ones, return that same
      // instance. A presenter keeps any state it holds between uses of this component.
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(dataManagerProvider));
      this.loginSCGAuthPresenterProvider = DoubleCheck.provider(LoginSCGAuthPresenter_Factory.create(dataManagerProvider));
      this.newLoginPresenterProvider = DoubleCheck.provider(NewLoginPresenter_Factory.create(dataManagerProvider));

      // Each factory is handed the provider itself, not a DataManager instance. The DataManager is
      // asked for only when a presenter is first built.
      this.approveFlowPresenterProvider = DoubleCheck.provider(ApproveFlowPresenter_Factory.create(dataManagerProvider));
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(dataManagerProvider));
      this.splashScreenPresenterProvider = DoubleCheck.provider(SplashScreenPresenter_Factory.create(dataManagerProvider));
      this.newsUpdateListPresenterProvider = DoubleCheck.provider(NewsUpdateListPresenter_Factory.create(dataManagerProvider));
      this.newsUpdateDetailPresenterProvider = DoubleCheck.provider(NewsUpdateDetailPresenter_Factory.create(dataManagerProvider));
      this.instructorDetailPresenterProvider = DoubleCheck.provider(InstructorDetailPresenter_Factory.create(dataManagerProvider));
      this.instructorProfilePresenterProvider = DoubleCheck.provider(InstructorProfilePresenter_Factory.create(dataManagerProvider));
      this.instructorListPresenterProvider = DoubleCheck.provider(InstructorListPresenter_Factory.create(dataManagerProvider));
      this.newCategoryDetailPresenterProvider = DoubleCheck.provider(NewCategoryDetailPresenter_Factory.create(dataManagerProvider));
      this.contentProviderDetailPresenterProvider = DoubleCheck.provider(ContentProviderDetailPresenter_Factory.create(dataManagerProvider));
      this.learningProgramDetailPresenterProvider = DoubleCheck.provider(LearningProgramDetailPresenter_Factory.create(dataManagerProvider));
      this.relatedMaterialPresenterProvider = DoubleCheck.provider(RelatedMaterialPresenter_Factory.create(dataManagerProvider));
      this.languagePresetnerProvider = DoubleCheck.provider(LanguagePresetner_Factory.create(dataManagerProvider));
      this.pagePresenterProvider = DoubleCheck.provider(PagePresenter_Factory.create(dataManagerProvider));
      this.courseDetailPresenterProvider = DoubleCheck.provider(CourseDetailPresenter_Factory.create(dataManagerProvider));
      this.reviewPresenterProvider = DoubleCheck.provider(ReviewPresenter_Factory.create(dataManagerProvider));
      this.classesProgramDetailPresenterProvider = DoubleCheck.provider(ClassesProgramDetailPresenter_Factory.create(dataManagerProvider));
      this.sessionDetailPresenterProvider = DoubleCheck.provider(SessionDetailPresenter_Factory.create(dataManagerProvider));
      this.informationPresenterProvider = DoubleCheck.provider(InformationPresenter_Factory.create(dataManagerProvider));
      this.materialPresenterProvider = DoubleCheck.provider(MaterialPresenter_Factory.create(dataManagerProvider));
      this.qRCodePresenterProvider = DoubleCheck.provider(QRCodePresenter_Factory.create(dataManagerProvider));
    }

    /**
     * Relies on initialize having already set dataManagerProvider. Every provider here wraps its
     * factory the same way as in initialize, so each presenter is again built at most once per
     * component.
     */
    private void initialize2(final ApplicationComponent applicationComponentParam) {
      // Reassigning dataManagerProvider at any later point would not reach the factories created
      // here or in initialize. Each factory keeps the reference it received when it was created.
      this.checkInPresenterProvider = DoubleCheck.provider(CheckInPresenter_Factory.create(dataManagerProvider));
      this.ecertificatePresenterProvider = DoubleCheck.provider(EcertificatePresenter_Factory.create(dataManagerProvider));
      this.enrollFormPresenterProvider = DoubleCheck.provider(EnrollFormPresenter_Factory.create(dataManagerProvider));
      this.schedulePresenterProvider = DoubleCheck.provider(SchedulePresenter_Factory.create(dataManagerProvider));
      this.locationListPresenterProvider = DoubleCheck.provider(LocationListPresenter_Factory.create(dataManagerProvider));
      this.prerequisitePresenterProvider = DoubleCheck.provider(PrerequisitePresenter_Factory.create(dataManagerProvider));
      this.enrollSessionPresenterProvider = DoubleCheck.provider(EnrollSessionPresenter_Factory.create(dataManagerProvider));
      this.materialVdoAudioPresenterProvider = DoubleCheck.provider(MaterialVdoAudioPresenter_Factory.create(dataManagerProvider));
      this.materialDocPresenterProvider = DoubleCheck.provider(MaterialDocPresenter_Factory.create(dataManagerProvider));
      this.materialWeblinkPresenterProvider = DoubleCheck.provider(MaterialWeblinkPresenter_Factory.create(dataManagerProvider));
      this.materialScormPresenterProvider = DoubleCheck.provider(MaterialScormPresenter_Factory.create(dataManagerProvider));
      this.newMaterialDocPresenterProvider = DoubleCheck.provider(NewMaterialDocPresenter_Factory.create(dataManagerProvider));
      this.surveyPresenterProvider = DoubleCheck.provider(SurveyPresenter_Factory.create(dataManagerProvider));
      this.surveyDetailPresenterProvider = DoubleCheck.provider(SurveyDetailPresenter_Factory.create(dataManagerProvider));
      this.surveyFormPresenterProvider = DoubleCheck.provider(SurveyFormPresenter_Factory.create(dataManagerProvider));
      this.publicLearningPresenterProvider = DoubleCheck.provider(PublicLearningPresenter_Factory.create(dataManagerProvider));
      this.publicRequestPresenterProvider = DoubleCheck.provider(PublicRequestPresenter_Factory.create(dataManagerProvider));
      this.approvalResultPresenterProvider = DoubleCheck.provider(ApprovalResultPresenter_Factory.create(dataManagerProvider));
      this.requestFormPresenterProvider = DoubleCheck.provider(RequestFormPresenter_Factory.create(dataManagerProvider));
      this.learnerPresenterProvider = DoubleCheck.provider(LearnerPresenter_Factory.create(dataManagerProvider));
      this.formSummaryPresenterProvider = DoubleCheck.provider(FormSummaryPresenter_Factory.create(dataManagerProvider));
      this.searchSuggestionPresenterProvider = DoubleCheck.provider(SearchSuggestionPresenter_Factory.create(dataManagerProvider));

      // These three are assigned after the rest of this step, but their factories depend only on
      // dataManagerProvider. Their position among the assignments therefore does not affect what
      // they build.
      this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenter_Factory.create(dataManagerProvider));
      this.inboxPresenterProvider = DoubleCheck.provider(InboxPresenter_Factory.create(dataManagerProvider));
      this.filterPresenterProvider = DoubleCheck.provider(FilterPresenter_Factory.create(dataManagerProvider));

    }
  }
}
