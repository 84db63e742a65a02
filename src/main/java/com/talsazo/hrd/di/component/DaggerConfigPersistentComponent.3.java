package com.talsazo.hrd.di.component;

import com.talsazo.hrd.data.DataManager;
import com.talsazo.hrd.ui.main.category.list.CategoryListPresenter;
import com.talsazo.hrd.ui.main.category.list.CategoryListPresenter_Factory;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyPresenter;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListPresenter;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatPresenter;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardPresenter;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportPresenter;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.live.LivePresenter;
import com.talsazo.hrd.ui.main.content.minor.live.LivePresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListPresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListPresenter;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListPresenter_Factory;
import com.talsazo.hrd.ui.main.filter.NewFilterPresenter;
import com.talsazo.hrd.ui.main.filter.NewFilterPresenter_Factory;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryPresenter;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryPresenter_Factory;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListPresenter;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.explore.ExplorePresenter;
import com.talsazo.hrd.ui.main.menu.explore.ExplorePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminPresenter;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.more.MorePresenter;
import com.talsazo.hrd.ui.main.menu.more.MorePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfilePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfilePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessagePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessagePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListPresenter_Factory;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayPresenter;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/*
 * Generated Dagger component. The config-persistent component implementation
 * holds one provider per presenter; the initializers wire each presenter
 * provider to the shared data manager provider.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * Holds one memoized provider per presenter for this component instance. A presenter is built on
   * its first get() and then reused for as long as this instance lives. A second component
   * instance builds its own set, so presenters are never shared across component instances.
   */
  private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * Every presenter provider below is built from this one. It must be assigned before
     * initialize3 or initialize4 runs. Each factory's create call reads the field's value at that
     * moment, so a null here would be captured and only fail later, on the first get().
     */
    Provider<DataManager> dataManagerProvider;

    /**
     * These fields are non-final because they are assigned in the initialize methods rather than
     * in a constructor. Reading one before its initializer has run gives null.
     */
    Provider<NewFilterPresenter> newFilterPresenterProvider;

    Provider<FilterSubcategoryPresenter> filterSubcategoryPresenterProvider;

    Provider<PhotoDisplayPresenter> photoDisplayPresenterProvider;

    Provider<OnboardPresenter> onboardPresenterProvider;

    Provider<ExamDetailPresenter> examDetailPresenterProvider;

    Provider<TestingPresenter> testingPresenterProvider;

    Provider<LearningPathScheduleDetailPresenter> learningPathScheduleDetailPresenterProvider;

    Provider<LivePresenter> livePresenterProvider;

    Provider<LiveDetailPresenter> liveDetailPresenterProvider;

    Provider<LiveChatPresenter> liveChatPresenterProvider;

    Provider<MessageListPresenter> messageListPresenterProvider;

    Provider<MessageChatPresenter> messageChatPresenterProvider;

    Provider<MessageInstructorPresenter> messageInstructorPresenterProvider;

    Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

    Provider<InspectorListPresenter> inspectorListPresenterProvider;

    Provider<CheckListDetailPresenter> checkListDetailPresenterProvider;

    Provider<LearningHistoryExportPresenter> learningHistoryExportPresenterProvider;

    Provider<SuperAdminPresenter> superAdminPresenterProvider;

    Provider<LearningMaterialDetailPresenter> learningMaterialDetailPresenterProvider;

    Provider<LearningMaterialArticleDetailPresenter> learningMaterialArticleDetailPresenterProvider;

    Provider<LearningMaterialFlashCardPresenter> learningMaterialFlashCardPresenterProvider;

    Provider<NewReviewPresenter> newReviewPresenterProvider;

    Provider<DiscussionPresenter> discussionPresenterProvider;

    Provider<CloudemyPresenter> cloudemyPresenterProvider;

    Provider<ExplorePresenter> explorePresenterProvider;

    Provider<MyLibraryPresenter> myLibraryPresenterProvider;

    Provider<MyLibraryProfilePresenter> myLibraryProfilePresenterProvider;

    Provider<NotificationPresenter> notificationPresenterProvider;

    Provider<NotificationMessagePresenter> notificationMessagePresenterProvider;

    Provider<MorePresenter> morePresenterProvider;

    Provider<CategoryListPresenter> categoryListPresenterProvider;

    /**
     * This field is fully qualified and carries a "2" suffix because the imported
     * InstructorListPresenter is a different class from the content.minor.information package.
     * Resolving that name here would wire the wrong type.
     */
    Provider<com.talsazo.hrd.ui.main.instructor.list.InstructorListPresenter> instructorListPresenterProvider2;

    Provider<ContentProviderListPresenter> contentProviderListPresenterProvider;

    Provider<LearningProgramListPresenter> learningProgramListPresenterProvider;

    Provider<MessagePresenter> messagePresenterProvider;

    Provider<MyLibraryContentPresenter> myLibraryContentPresenterProvider;

    Provider<MyLibraryDashboardPresenter> myLibraryDashboardPresenterProvider;

    Provider<MyLibraryHistoryPresenter> myLibraryHistoryPresenterProvider;

    Provider<EnrollFormListPresenter> enrollFormListPresenterProvider;

    Provider<ClassesProgramListPresenter> classesProgramListPresenterProvider;

    Provider<ClassesTabPresenter> classesTabPresenterProvider;

    Provider<ClassesProgramTypeListPresenter> classesProgramTypeListPresenterProvider;

    Provider<ClassesListPresenter> classesListPresenterProvider;

    Provider<ClassesEnrollPresenter> classesEnrollPresenterProvider;

    Provider<ClassesUnEnrollPresenter> classesUnEnrollPresenterProvider;

    Provider<CourseListPresenter> courseListPresenterProvider;

    Provider<CourseUnEnrollPresenter> courseUnEnrollPresenterProvider;

    Provider<CourseEnrollPresenter> courseEnrollPresenterProvider;

    Provider<SurveyListPresenter> surveyListPresenterProvider;

    Provider<SurveyFormListPresenter> surveyFormListPresenterProvider;

    /**
     * Assigns the first group of presenter providers. Each depends only on dataManagerProvider and
     * not on any other presenter provider, so the order of these lines, and the split between
     * initialize3 and initialize4, has no effect on the result. The parameter is not read in this
     * method.
     */
    private void initialize3(final ApplicationComponent applicationComponentParam) {
      // DoubleCheck.provider turns the per-call factory into a lazily created single instance.
      // Concurrent first calls to get() still produce one presenter. Removing the wrapper would
      // make every get() construct a fresh presenter, losing any state a view expects to find
      // again.
      this.newFilterPresenterProvider = DoubleCheck.provider(NewFilterPresenter_Factory.create(dataManagerProvider));
      this.filterSubcategoryPresenterProvider = DoubleCheck.provider(FilterSubcategoryPresenter_Factory.create(dataManagerProvider));
      this.photoDisplayPresenterProvider = DoubleCheck.provider(PhotoDisplayPresenter_Factory.create(dataManagerProvider));
      this.onboardPresenterProvider = DoubleCheck.provider(OnboardPresenter_Factory.create(dataManagerProvider));
      this.examDetailPresenterProvider = DoubleCheck.provider(ExamDetailPresenter_Factory.create(dataManagerProvider));
      this.testingPresenterProvider = DoubleCheck.provider(TestingPresenter_Factory.create(dataManagerProvider));
      this.learningPathScheduleDetailPresenterProvider = DoubleCheck.provider(LearningPathScheduleDetailPresenter_Factory.create(dataManagerProvider));
      this.livePresenterProvider = DoubleCheck.provider(LivePresenter_Factory.create(dataManagerProvider));
      this.liveDetailPresenterProvider = DoubleCheck.provider(LiveDetailPresenter_Factory.create(dataManagerProvider));
      this.liveChatPresenterProvider = DoubleCheck.provider(LiveChatPresenter_Factory.create(dataManagerProvider));
      this.messageListPresenterProvider = DoubleCheck.provider(MessageListPresenter_Factory.create(dataManagerProvider));
      this.messageChatPresenterProvider = DoubleCheck.provider(MessageChatPresenter_Factory.create(dataManagerProvider));
      this.messageInstructorPresenterProvider = DoubleCheck.provider(MessageInstructorPresenter_Factory.create(dataManagerProvider));
      this.activityDetailPresenterProvider = DoubleCheck.provider(ActivityDetailPresenter_Factory.create(dataManagerProvider));
      this.inspectorListPresenterProvider = DoubleCheck.provider(InspectorListPresenter_Factory.create(dataManagerProvider));
      this.checkListDetailPresenterProvider = DoubleCheck.provider(CheckListDetailPresenter_Factory.create(dataManagerProvider));
      this.learningHistoryExportPresenterProvider = DoubleCheck.provider(LearningHistoryExportPresenter_Factory.create(dataManagerProvider));
      this.superAdminPresenterProvider = DoubleCheck.provider(SuperAdminPresenter_Factory.create(dataManagerProvider));
      this.learningMaterialDetailPresenterProvider = DoubleCheck.provider(LearningMaterialDetailPresenter_Factory.create(dataManagerProvider));
      this.learningMaterialArticleDetailPresenterProvider = DoubleCheck.provider(LearningMaterialArticleDetailPresenter_Factory.create(dataManagerProvider));
      this.learningMaterialFlashCardPresenterProvider = DoubleCheck.provider(LearningMaterialFlashCardPresenter_Factory.create(dataManagerProvider));
      this.newReviewPresenterProvider = DoubleCheck.provider(NewReviewPresenter_Factory.create(dataManagerProvider));
      this.discussionPresenterProvider = DoubleCheck.provider(DiscussionPresenter_Factory.create(dataManagerProvider));
      this.cloudemyPresenterProvider = DoubleCheck.provider(CloudemyPresenter_Factory.create(dataManagerProvider));
      this.explorePresenterProvider = DoubleCheck.provider(ExplorePresenter_Factory.create(dataManagerProvider));
    }

    /**
     * Assigns the second group of presenter providers under the same rules as initialize3. Only
     * dataManagerProvider is needed, so these lines can run before or after initialize3. The
     * parameter is not read in this method.
     */
    private void initialize4(final ApplicationComponent applicationComponentParam) {
      this.myLibraryPresenterProvider = DoubleCheck.provider(MyLibraryPresenter_Factory.create(dataManagerProvider));
      this.myLibraryProfilePresenterProvider = DoubleCheck.provider(MyLibraryProfilePresenter_Factory.create(dataManagerProvider));
      this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(dataManagerProvider));
      this.notificationMessagePresenterProvider = DoubleCheck.provider(NotificationMessagePresenter_Factory.create(dataManagerProvider));
      this.morePresenterProvider = DoubleCheck.provider(MorePresenter_Factory.create(dataManagerProvider));
      this.categoryListPresenterProvider = DoubleCheck.provider(CategoryListPresenter_Factory.create(dataManagerProvider));
      // This uses the factory from the instructor.list package, which matches the field's fully
      // qualified type. The imported InstructorListPresenter_Factory belongs to the other,
      // same-named class.
      this.instructorListPresenterProvider2 = DoubleCheck.provider(com.talsazo.hrd.ui.main.instructor.list.InstructorListPresenter_Factory.create(dataManagerProvider));
      this.contentProviderListPresenterProvider = DoubleCheck.provider(ContentProviderListPresenter_Factory.create(dataManagerProvider));
      this.learningProgramListPresenterProvider = DoubleCheck.provider(LearningProgramListPresenter_Factory.create(dataManagerProvider));
      this.messagePresenterProvider = DoubleCheck.provider(MessagePresenter_Factory.create(dataManagerProvider));
      this.myLibraryContentPresenterProvider = DoubleCheck.provider(MyLibraryContentPresenter_Factory.create(dataManagerProvider));
      this.myLibraryDashboardPresenterProvider = DoubleCheck.provider(MyLibraryDashboardPresenter_Factory.create(dataManagerProvider));
      this.myLibraryHistoryPresenterProvider = DoubleCheck.provider(MyLibraryHistoryPresenter_Factory.create(dataManagerProvider));
      this.enrollFormListPresenterProvider = DoubleCheck.provider(EnrollFormListPresenter_Factory.create(dataManagerProvider));
      this.classesProgramListPresenterProvider = DoubleCheck.provider(ClassesProgramListPresenter_Factory.create(dataManagerProvider));
      this.classesTabPresenterProvider = DoubleCheck.provider(ClassesTabPresenter_Factory.create(dataManagerProvider));
      this.classesProgramTypeListPresenterProvider = DoubleCheck.provider(ClassesProgramTypeListPresenter_Factory.create(dataManagerProvider));
      this.classesListPresenterProvider = DoubleCheck.provider(ClassesListPresenter_Factory.create(dataManagerProvider));
      this.classesEnrollPresenterProvider = DoubleCheck.provider(ClassesEnrollPresenter_Factory.create(dataManagerProvider));
      this.classesUnEnrollPresenterProvider = DoubleCheck.provider(ClassesUnEnrollPresenter_Factory.create(dataManagerProvider));
      this.courseListPresenterProvider = DoubleCheck.provider(CourseListPresenter_Factory.create(dataManagerProvider));
      this.courseUnEnrollPresenterProvider = DoubleCheck.provider(CourseUnEnrollPresenter_Factory.create(dataManagerProvider));
      this.courseEnrollPresenterProvider = DoubleCheck.provider(CourseEnrollPresenter_Factory.create(dataManagerProvider));
      this.surveyListPresenterProvider = DoubleCheck.provider(SurveyListPresenter_Factory.create(dataManagerProvider));
      this.surveyFormListPresenterProvider = DoubleCheck.provider(SurveyFormListPresenter_Factory.create(dataManagerProvider));
    }

  }
}
