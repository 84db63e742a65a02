package com.talsazo.hrd.di.component;
import com.talsazo.hrd.data.DataManager;
import com.talsazo.hrd.ui.login.old.LoginPresenter;
import com.talsazo.hrd.ui.login.old.LoginSCGAuthPresenter;
import com.talsazo.hrd.ui.login.old.NewLoginPresenter;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenPresenter;
import com.talsazo.hrd.ui.main.MainPresenter;
import com.talsazo.hrd.ui.main.calendar.CalendarPresenter;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailPresenter;
import com.talsazo.hrd.ui.main.category.list.CategoryListPresenter;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificatePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.SchedulePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabPresenter;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPrePresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListPresenter;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatPresenter;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourcePresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListPresenter;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowPresenter;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.InformationPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportPresenter;
import com.talsazo.hrd.ui.main.content.minor.live.LivePresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListPresenter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisitePresenter;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandalonePresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailPresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutPresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomePresenter;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListPresenter;
import com.talsazo.hrd.ui.main.filter.FilterPresenter;
import com.talsazo.hrd.ui.main.filter.NewFilterPresenter;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryPresenter;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailPresenter;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfilePresenter;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailPresenter;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListPresenter;
import com.talsazo.hrd.ui.main.menu.explore.ExplorePresenter;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListPresenter;
import com.talsazo.hrd.ui.main.menu.more.MorePresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguagePresetner;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PagePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfilePresenter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListPresenter;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayPresenter;
import com.talsazo.hrd.ui.main.qrcode.QRCodePresenter;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialPresenter;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionPresenter;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building a ConfigPersistentComponent that depends on an ApplicationComponent.
 * The class only hands out builders; every component instance comes from builder().build().
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * Private so the class cannot be instantiated; all construction goes through builder().
   */
  private DaggerConfigPersistentComponent() {
  }

  /**
   * Returns a fresh Builder on every call, so two callers never share builder state. Each builder
   * still needs its own applicationComponent before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency. Holds no other configuration, so the only way build()
   * can fail is a missing applicationComponent.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called. build() checks this field, not the
     * setter, to enforce that the dependency was supplied.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a null cannot slip through and pass
     * as "set". Calling this more than once is allowed; the last non-null value wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call creates a new ConfigPersistentComponentImpl. Calling build() twice on the same
     * builder gives two independent components wrapping the same ApplicationComponent, and no
     * provider state is shared between them.
     */
    public ConfigPersistentComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called. This check is
      // needed because the setter's null check only runs when the setter is actually invoked.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The ApplicationComponent passed here is the only outside input. Whatever the impl's
      // providers supply must come from it or be built on top of it.
      return new ConfigPersistentComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds one Provider per type this component can supply. Fields are named after the type in
   * lower camel case with a "Provider" suffix and are kept in alphabetical order by name. Adding
   * an injectable presenter means adding a matching field here.
   */
  private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * Providers use dagger.internal.Provider, not javax.inject.Provider, so these fields cannot be
     * handed to code that expects the javax.inject type without conversion.
     */
    Provider<AboutPresenter> aboutPresenterProvider;

    Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

    Provider<ActivityEnrollPresenter> activityEnrollPresenterProvider;

    Provider<ActivityListPresenter> activityListPresenterProvider;

    Provider<ActivityUnEnrollPresenter> activityUnEnrollPresenterProvider;

    Provider<ApprovalResultPresenter> approvalResultPresenterProvider;

    Provider<ApproveFlowPresenter> approveFlowPresenterProvider;

    Provider<CalendarPresenter> calendarPresenterProvider;

    Provider<CategoryListPresenter> categoryListPresenterProvider;

    Provider<CheckInPresenter> checkInPresenterProvider;

    Provider<CheckListDetailPresenter> checkListDetailPresenterProvider;

    Provider<ClassesEnrollPresenter> classesEnrollPresenterProvider;

    Provider<ClassesListPresenter> classesListPresenterProvider;

    Provider<ClassesProgramDetailPresenter> classesProgramDetailPresenterProvider;

    Provider<ClassesProgramListPresenter> classesProgramListPresenterProvider;

    Provider<ClassesProgramTypeListPresenter> classesProgramTypeListPresenterProvider;

    Provider<ClassesTabPresenter> classesTabPresenterProvider;

    Provider<ClassesUnEnrollPresenter> classesUnEnrollPresenterProvider;

    Provider<CloudemyPresenter> cloudemyPresenterProvider;

    Provider<TalsazoXPresenter> talsazoXPresenterProvider;

    Provider<ContentProviderDetailPresenter> contentProviderDetailPresenterProvider;

    Provider<ContentProviderListPresenter> contentProviderListPresenterProvider;

    Provider<ContentProviderSummaryListPresenter> contentProviderSummaryListPresenterProvider;

    Provider<CourseDetailPresenter> courseDetailPresenterProvider;

    Provider<CourseEnrollPresenter> courseEnrollPresenterProvider;

    Provider<CourseListPresenter> courseListPresenterProvider;

    Provider<CourseUnEnrollPresenter> courseUnEnrollPresenterProvider;

    /**
     * DataManager is the only non-presenter type held here. Presenters that need data access can
     * be given it through this provider instead of reaching the ApplicationComponent directly.
     */
    Provider<DataManager> dataManagerProvider;

    Provider<DiscussionPresenter> discussionPresenterProvider;

    Provider<EcertificatePresenter> ecertificatePresenterProvider;

    Provider<EnrollFormListPresenter> enrollFormListPresenterProvider;

    Provider<EnrollFormPresenter> enrollFormPresenterProvider;

    Provider<EnrollSessionPresenter> enrollSessionPresenterProvider;

    Provider<ExamDetailPresenter> examDetailPresenterProvider;

    Provider<ExamListPresenter> examListPresenterProvider;

    Provider<ExamPostPresenter> examPostPresenterProvider;

    Provider<ExamPrePresenter> examPrePresenterProvider;

    Provider<ExamUnEnrollPresenter> examUnEnrollPresenterProvider;

    Provider<ExplorePresenter> explorePresenterProvider;

    Provider<FilterPresenter> filterPresenterProvider;

    Provider<FilterSubcategoryPresenter> filterSubcategoryPresenterProvider;

    Provider<FormSummaryPresenter> formSummaryPresenterProvider;

    Provider<HomePresenter> homePresenterProvider;

    Provider<InboxPresenter> inboxPresenterProvider;

    Provider<InformationPresenter> informationPresenterProvider;

    Provider<InquiryListPresenter> inquiryListPresenterProvider;

    Provider<InspectorListPresenter> inspectorListPresenterProvider;

    Provider<InstructorDetailPresenter> instructorDetailPresenterProvider;

    Provider<InstructorListPresenter> instructorListPresenterProvider;

    /**
     * The "2" suffix is needed because this InstructorListPresenter has the same simple name as
     * the one imported from the information viewholder package. This one is written fully
     * qualified, and the two fields must not be swapped.
     */
    Provider<com.talsazo.hrd.ui.main.instructor.list.InstructorListPresenter> instructorListPresenterProvider2;

    Provider<InstructorProfilePresenter> instructorProfilePresenterProvider;

    /**
     * The field name copies the type name LanguagePresetner exactly. Renaming one without the
     * other breaks the name-to-type pairing that every other field in this class follows.
     */
    Provider<LanguagePresetner> languagePresetnerProvider;

    Provider<LearnerPresenter> learnerPresenterProvider;

    Provider<LearningHistoryExportPresenter> learningHistoryExportPresenterProvider;

    Provider<LearningMaterialArticleDetailPresenter> learningMaterialArticleDetailPresenterProvider;

    Provider<LearningMaterialDetailPresenter> learningMaterialDetailPresenterProvider;

    Provider<LearningMaterialFlashCardPresenter> learningMaterialFlashCardPresenterProvider;

    Provider<LearningMaterialListPresenter> learningMaterialListPresenterProvider;

    Provider<LearningPathListPresenter> learningPathListPresenterProvider;

    Provider<LearningPathScheduleContentPresenter> learningPathScheduleContentPresenterProvider;

    Provider<LearningPathScheduleDetailPresenter> learningPathScheduleDetailPresenterProvider;

    Provider<LearningPathScheduleEnrollPresenter> learningPathScheduleEnrollPresenterProvider;

    Provider<LearningPathScheduleUnEnrollPresenter> learningPathScheduleUnEnrollPresenterProvider;

    Provider<LearningPathTabPresenter> learningPathTabPresenterProvider;

    Provider<LearningPlaylistListPresenter> learningPlaylistListPresenterProvider;

    Provider<LearningProgramDetailPresenter> learningProgramDetailPresenterProvider;

    Provider<LearningProgramListPresenter> learningProgramListPresenterProvider;

    Provider<LiveChatPresenter> liveChatPresenterProvider;

    Provider<LiveDetailPresenter> liveDetailPresenterProvider;

    /**
     * Same situation as instructorListPresenterProvider2. This LiveDetailPresenter comes from the
     * content.minor.live.detail package, while liveDetailPresenterProvider holds the one imported
     * from content.main.live.detail.
     */
    Provider<com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter> liveDetailPresenterProvider2;

    Provider<LiveListPresenter> liveListPresenterProvider;

    Provider<LivePresenter> livePresenterProvider;

    Provider<LocationListPresenter> locationListPresenterProvider;

    Provider<LoginPresenter> loginPresenterProvider;

    Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider;

    Provider<MainPresenter> mainPresenterProvider;

    Provider<MaterialDocPresenter> materialDocPresenterProvider;

    Provider<MaterialPresenter> materialPresenterProvider;

    Provider<MaterialScormPresenter> materialScormPresenterProvider;

    Provider<MaterialVdoAudioPresenter> materialVdoAudioPresenterProvider;

    Provider<MaterialWeblinkPresenter> materialWeblinkPresenterProvider;

    Provider<MessageChatPresenter> messageChatPresenterProvider;

    Provider<MessageInstructorPresenter> messageInstructorPresenterProvider;

    Provider<MessageListPresenter> messageListPresenterProvider;

    Provider<MessagePresenter> messagePresenterProvider;

    Provider<MorePresenter> morePresenterProvider;

    Provider<MyLibraryContentPresenter> myLibraryContentPresenterProvider;

    Provider<MyLibraryDashboardPresenter> myLibraryDashboardPresenterProvider;

    Provider<MyLibraryHistoryPresenter> myLibraryHistoryPresenterProvider;

    Provider<MyLibraryPresenter> myLibraryPresenterProvider;

    Provider<MyLibraryProfilePresenter> myLibraryProfilePresenterProvider;

    Provider<NewCategoryDetailPresenter> newCategoryDetailPresenterProvider;

    Provider<NewFilterPresenter> newFilterPresenterProvider;

    Provider<NewLoginPresenter> newLoginPresenterProvider;

    Provider<NewMaterialDocPresenter> newMaterialDocPresenterProvider;

    Provider<NewReviewPresenter> newReviewPresenterProvider;

    Provider<NewSearchItemPresenter> newSearchItemPresenterProvider;

    Provider<NewsUpdateDetailPresenter> newsUpdateDetailPresenterProvider;

    Provider<NewsUpdateListPresenter> newsUpdateListPresenterProvider;

    Provider<NotificationMessagePresenter> notificationMessagePresenterProvider;

    Provider<NotificationPresenter> notificationPresenterProvider;

    Provider<OnboardPresenter> onboardPresenterProvider;

    Provider<PagePresenter> pagePresenterProvider;

    Provider<PhotoDisplayPresenter> photoDisplayPresenterProvider;

    Provider<PrerequisitePresenter> prerequisitePresenterProvider;

    Provider<PublicLearningListPresenter> publicLearningListPresenterProvider;

    Provider<PublicLearningPresenter> publicLearningPresenterProvider;

    Provider<PublicLearningSourcePresenter> publicLearningSourcePresenterProvider;

    Provider<PublicRequestPresenter> publicRequestPresenterProvider;

    Provider<QRCodePresenter> qRCodePresenterProvider;

    Provider<QuestionMatchingPresenter> questionMatchingPresenterProvider;

    Provider<QuestionPresenter> questionPresenterProvider;

    /**
     * The exam testing QuestionPresenter shares its simple name with the imported public-request
     * form QuestionPresenter, so it takes the "2" suffix and a fully qualified type. Code wanting
     * the exam version must use this field, not questionPresenterProvider.
     */
    Provider<com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter> questionPresenterProvider2;

    Provider<RelatedMaterialPresenter> relatedMaterialPresenterProvider;

    Provider<RequestFormPresenter> requestFormPresenterProvider;

    Provider<ReviewPresenter> reviewPresenterProvider;

    Provider<SchedulePresenter> schedulePresenterProvider;

    Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;

    Provider<SessionDetailPresenter> sessionDetailPresenterProvider;

    Provider<SplashScreenPresenter> splashScreenPresenterProvider;

    Provider<SuperAdminPresenter> superAdminPresenterProvider;

    Provider<SurveyDetailPresenter> surveyDetailPresenterProvider;

    Provider<SurveyFormListPresenter> surveyFormListPresenterProvider;

    Provider<SurveyFormPresenter> surveyFormPresenterProvider;

    Provider<SurveyListPresenter> surveyListPresenterProvider;

    Provider<SurveyPresenter> surveyPresenterProvider;

    Provider<SurveyStandalonePresenter> surveyStandalonePresenterProvider;
  }
}
