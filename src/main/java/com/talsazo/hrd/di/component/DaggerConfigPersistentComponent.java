/*
 * Builds the object graph that supplies presenters, list adapters and helper objects to the app's
 * activities and fragments, using Dagger's runtime classes. A Builder takes the
 * ApplicationComponent, and build() creates a ConfigPersistentComponentImpl whose six initialize
 * steps give each shared presenter a caching provider, all backed by one provider that asks the
 * ApplicationComponent for DataManager. Activity and fragment components are then made from that
 * object through activityComponent and fragmentComponent, and each inject call fills one screen:
 * base-class helpers first, then a presenter, then adapters, file listeners or players. Presenters
 * taken from the cached providers are shared by every screen injected through the same
 * config-persistent component, while helpers, adapters, players and the remaining presenters are
 * built new on each call.
 */
package com.talsazo.hrd.di.component;
import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.MatchingAdapter;
import com.talsazo.hrd.data.DataManager;
import com.talsazo.hrd.di.module.ActivityModule;
import com.talsazo.hrd.di.module.FragmentModule;
import com.talsazo.hrd.ui.login.old.LoginActivity;
import com.talsazo.hrd.ui.login.old.LoginActivity_MembersInjector;
import com.talsazo.hrd.ui.login.old.LoginPresenter;
import com.talsazo.hrd.ui.login.old.LoginPresenter_Factory;
import com.talsazo.hrd.ui.login.old.LoginSCGAuthPresenter;
import com.talsazo.hrd.ui.login.old.LoginSCGAuthPresenter_Factory;
import com.talsazo.hrd.ui.login.old.NewLoginActivity;
import com.talsazo.hrd.ui.login.old.NewLoginActivity_MembersInjector;
import com.talsazo.hrd.ui.login.old.NewLoginPresenter;
import com.talsazo.hrd.ui.login.old.NewLoginPresenter_Factory;
import com.talsazo.hrd.ui.login.old.register.RegisterActivity;
import com.talsazo.hrd.ui.login.old.register.RegisterActivity_MembersInjector;
import com.talsazo.hrd.ui.login.old.register.RegisterAdapter;
import com.talsazo.hrd.ui.login.old.register.RegisterPresenter;
import com.talsazo.hrd.ui.login.old.register.RegisterPresenter_Factory;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity_MembersInjector;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenPresenter;
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenPresenter_Factory;
import com.talsazo.hrd.ui.main.MainActivity;
import com.talsazo.hrd.ui.main.MainActivity_MembersInjector;
import com.talsazo.hrd.ui.main.MainPresenter;
import com.talsazo.hrd.ui.main.MainPresenter_Factory;
import com.talsazo.hrd.ui.main.calendar.CalendarActivity;
import com.talsazo.hrd.ui.main.calendar.CalendarActivity_MembersInjector;
import com.talsazo.hrd.ui.main.calendar.CalendarAdapter;
import com.talsazo.hrd.ui.main.calendar.CalendarPresenter;
import com.talsazo.hrd.ui.main.calendar.CalendarPresenter_Factory;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailAdapter;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailPresenter;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.category.list.CategoryListAdapter;
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment;
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.category.list.CategoryListPresenter;
import com.talsazo.hrd.ui.main.category.list.CategoryListPresenter_Factory;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity_MembersInjector;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyPresenter;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificatePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificatePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.SchedulePresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.SchedulePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.ScheduleAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListAdapter;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListAdapter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabPresenter;
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXPresenter;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment;
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListAdapter;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListPresenter;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPrePresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPrePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingSectionAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingPresenter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardQuizAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.PreviewQuizAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreatePresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypePresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.CreateMaterialAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollPresenter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListAdapter;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListPresenter;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatAdapter;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatPresenter;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardAdapter;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardPresenter;
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningAdapter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListAdapter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceAdapter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourcePresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourcePresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.PublicRequestFormQuestionAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryPresenter_Factory;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListPresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowAdapter;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowPresenter;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListPresenter;
import com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoPresenter;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxAdapter;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxPresenter;
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity;
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.information.InformationAdapter;
import com.talsazo.hrd.ui.main.content.minor.information.InformationPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.InformationPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter;
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportPresenter;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.live.LiveActivity;
import com.talsazo.hrd.ui.main.content.minor.live.LiveActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.live.LivePresenter;
import com.talsazo.hrd.ui.main.content.minor.live.LivePresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailAdapter;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter;
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistSelectAccountToShareAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistTemplateAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementContentAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.RecommendAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistPresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistSharePresenter;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.SelectedAccountToShareAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnPresenter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteAdapter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisitePresenter;
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisitePresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewPresenter;
import com.talsazo.hrd.ui.main.content.minor.review.ReviewPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictContentAdapter;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictPresenter;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionAdapter;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionPresenter;
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailAdapter;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListAdapter;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListPresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListPresenter_Factory;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneAdapter;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandalonePresenter;
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandalonePresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailPresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.detail.LearningCenterFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment_MembersInjector;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutPresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutPresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeAdapter;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment_MembersInjector;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomePresenter;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomePresenter_Factory;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListAdapter;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListPresenter;
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListPresenter_Factory;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailAdapter;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailPresenter;
import com.talsazo.hrd.ui.main.filter.FilterActivity;
import com.talsazo.hrd.ui.main.filter.FilterActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.FilterAdapter;
import com.talsazo.hrd.ui.main.filter.FilterPresenter;
import com.talsazo.hrd.ui.main.filter.FilterPresenter_Factory;
import com.talsazo.hrd.ui.main.filter.NewFilterActivity;
import com.talsazo.hrd.ui.main.filter.NewFilterActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.NewFilterAdapter;
import com.talsazo.hrd.ui.main.filter.NewFilterPresenter;
import com.talsazo.hrd.ui.main.filter.NewFilterPresenter_Factory;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryAdapter;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryPresenter;
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryPresenter_Factory;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailPresenter;
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListAdapter;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfilePresenter;
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfilePresenter_Factory;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailPresenter;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListAdapter;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListPresenter;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.explore.ExploreAdapter;
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment;
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.explore.ExplorePresenter;
import com.talsazo.hrd.ui.main.menu.explore.ExplorePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminPresenter;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListPresenter;
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.more.MoreAdapter;
import com.talsazo.hrd.ui.main.menu.more.MoreFragment;
import com.talsazo.hrd.ui.main.menu.more.MoreFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.MorePresenter;
import com.talsazo.hrd.ui.main.menu.more.MorePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardViewpagerFragment;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListAdapter;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListPresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageAdapter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguagePresetner;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguagePresetner_Factory;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PagePresenter;
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PagePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFilterAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.PointHistoryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfilePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfilePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notification.NotificationAdapter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationFragment;
import com.talsazo.hrd.ui.main.menu.notification.NotificationFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessagePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessagePresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorPresenter_Factory;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListPresenter_Factory;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity_MembersInjector;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayPresenter;
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayPresenter_Factory;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailAdapter;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailPresenter;
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity;
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity_MembersInjector;
import com.talsazo.hrd.ui.main.qrcode.QRCodePresenter;
import com.talsazo.hrd.ui.main.qrcode.QRCodePresenter_Factory;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity_MembersInjector;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialAdapter;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialPresenter;
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialPresenter_Factory;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity_MembersInjector;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionPresenter;
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionPresenter_Factory;
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment;
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment_MembersInjector;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemAdapter;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemPresenter;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemPresenter_Factory;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity_MembersInjector;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialPresenter;
import com.talsazo.hrd.ui.main.webview.WebViewCustomFragment;
import com.talsazo.hrd.ui.main.webview.WebviewActivity;
import com.talsazo.hrd.ui.main.webview.WebviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.webview.WebviewPresenter;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building a ConfigPersistentComponent that depends on an ApplicationComponent.
 * The class only hands out builders; every component instance comes from builder().build().
 */
// Wires up the presenters of the config-persistent component; every presenter is a
// double-checked singleton built from the shared DataManager provider.
/*
 * Generated Dagger component. The config-persistent component implementation
 * holds one provider per presenter; the initializers wire each presenter
 * provider to the shared data manager provider.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * Private so no caller can create the outer class; all state lives in the nested implementation
   * objects that Builder produces.
   */
  private DaggerConfigPersistentComponent() {
  }

  /**
   * Each call returns a new, empty Builder; two builders share nothing, so two build() calls on
   * two builders give two components with separate presenter caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required dependency; build() refuses to run until applicationComponent(...)
   * has supplied it.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called, and build() checks it before
     * constructing anything.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Only builder() creates Builder instances.
     */
    private Builder() {
    }

    /**
     * A null argument fails at once in checkNotNull with a NullPointerException, so null never
     * reaches build(); a second call replaces the earlier value, and returning this lets calls
     * chain as builder().applicationComponent(app).build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call constructs a new ConfigPersistentComponentImpl, which runs all six initialize
     * steps; calling build() twice on the same Builder yields two components over the same
     * ApplicationComponent but with separate presenter caches.
     */
    public ConfigPersistentComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called, so a
      // component is never built without its DataManager source.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ConfigPersistentComponentImpl(applicationComponent);
    }
  }



  /**
   * Owns the cached presenter providers for one component instance and creates the activity and
   * fragment components that read them; because those child components reach back into these
   * fields, a presenter cached here is shared by every screen injected through any child made from
   * this object.
   */
  private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * Caching provider for AboutPresenter, assigned in initialize5 and read when the fragment
     * component injects an AboutFragment, so every AboutFragment injected from this component gets
     * the same presenter.
     */
    Provider<AboutPresenter> aboutPresenterProvider;

    /**
     * Assigned in initialize3; the activity component reads it when injecting
     * ActivityDetailActivity, handing each such activity the one cached ActivityDetailPresenter.
     */
    Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

    /**
     * Assigned in initialize5; feeds ActivityEnrollFragment injections, which pair this shared
     * presenter with a newly built ActivityEnrollAdapter each time.
     */
    Provider<ActivityEnrollPresenter> activityEnrollPresenterProvider;

    /**
     * Assigned in initialize5; ActivityListFragment injections read it, so all of them share one
     * ActivityListPresenter per component.
     */
    Provider<ActivityListPresenter> activityListPresenterProvider;

    /**
     * Assigned in initialize5; ActivityUnEnrollFragment injections read it together with a fresh
     * ActivityUnEnrollAdapter.
     */
    Provider<ActivityUnEnrollPresenter> activityUnEnrollPresenterProvider;

    /**
     * Assigned in initialize2; ApprovalResultActivity injections take their presenter from here.
     */
    Provider<ApprovalResultPresenter> approvalResultPresenterProvider;

    /**
     * Assigned in initialize; ApproveFlowActivity injections take their presenter from here.
     */
    Provider<ApproveFlowPresenter> approveFlowPresenterProvider;

    /**
     * Assigned in initialize2; CalendarActivity injections take their presenter from here,
     * alongside a new CalendarAdapter.
     */
    Provider<CalendarPresenter> calendarPresenterProvider;

    /**
     * Assigned in initialize4; CategoryListFragment injections read it.
     */
    Provider<CategoryListPresenter> categoryListPresenterProvider;

    /**
     * Assigned in initialize2; CheckInActivity injections read it.
     */
    Provider<CheckInPresenter> checkInPresenterProvider;

    /**
     * Assigned in initialize3; CheckListDetailActivity injections read it.
     */
    Provider<CheckListDetailPresenter> checkListDetailPresenterProvider;

    /**
     * Assigned in initialize4; ClassesEnrollFragment injections read it.
     */
    Provider<ClassesEnrollPresenter> classesEnrollPresenterProvider;

    /**
     * Assigned in initialize4; ClassesListFragment injections read it.
     */
    Provider<ClassesListPresenter> classesListPresenterProvider;

    /**
     * Assigned in initialize; ClassesProgramDetailActivity injections read it.
     */
    Provider<ClassesProgramDetailPresenter> classesProgramDetailPresenterProvider;

    /**
     * Assigned in initialize4; ClassesProgramListFragment injections read it.
     */
    Provider<ClassesProgramListPresenter> classesProgramListPresenterProvider;

    /**
     * Assigned in initialize4; ClassesProgramTypeListFragment injections read it.
     */
    Provider<ClassesProgramTypeListPresenter> classesProgramTypeListPresenterProvider;

    /**
     * Assigned in initialize4; ClassesTabFragment injections read it and receive no adapter.
     */
    Provider<ClassesTabPresenter> classesTabPresenterProvider;

    /**
     * Assigned in initialize4; ClassesUnEnrollFragment injections read it.
     */
    Provider<ClassesUnEnrollPresenter> classesUnEnrollPresenterProvider;

    /**
     * Assigned in initialize3; CloudemyActivity injections read it.
     */
    Provider<CloudemyPresenter> cloudemyPresenterProvider;

    /**
     * Assigned in initialize6; TalsazoXTabFragment injections read it, so the fragment's presenter
     * type is TalsazoXPresenter.
     */
    Provider<TalsazoXPresenter> talsazoXPresenterProvider;

    /**
     * Assigned in initialize; ContentProviderDetailActivity injections read it.
     */
    Provider<ContentProviderDetailPresenter> contentProviderDetailPresenterProvider;

    /**
     * Assigned in initialize4; ContentProviderListFragment injections read it.
     */
    Provider<ContentProviderListPresenter> contentProviderListPresenterProvider;

    /**
     * Assigned in initialize6; ContentProviderSummaryListFragment injections read it.
     */
    Provider<ContentProviderSummaryListPresenter> contentProviderSummaryListPresenterProvider;

    /**
     * Assigned in initialize; CourseDetailActivity injections read it.
     */
    Provider<CourseDetailPresenter> courseDetailPresenterProvider;

    /**
     * Assigned in initialize4; CourseEnrollFragment injections read it.
     */
    Provider<CourseEnrollPresenter> courseEnrollPresenterProvider;

    /**
     * Assigned in initialize4; CourseListFragment injections read it.
     */
    Provider<CourseListPresenter> courseListPresenterProvider;

    /**
     * Assigned in initialize4; CourseUnEnrollFragment injections read it.
     */
    Provider<CourseUnEnrollPresenter> courseUnEnrollPresenterProvider;


    /**
     * The single DataManager source that every presenter factory in this class is created with;
     * assigned first in initialize, it is a DataManagerProvider that asks the ApplicationComponent
     * again on each get() rather than holding a value.
     */
    Provider<DataManager> dataManagerProvider;

    /**
     * Assigned in initialize3 and read by two screens: DiscussionFragment in the fragment
     * component and DiscussionActivity in the activity component, so both get the same
     * DiscussionPresenter when their components come from this object.
     */
    Provider<DiscussionPresenter> discussionPresenterProvider;

    /**
     * Assigned in initialize2; EcertificateActivity injections read it.
     */
    Provider<EcertificatePresenter> ecertificatePresenterProvider;

    /**
     * Assigned in initialize4; EnrollFormListFragment injections read it.
     */
    Provider<EnrollFormListPresenter> enrollFormListPresenterProvider;

    /**
     * Assigned in initialize2; EnrollFormActivity injections read it.
     */
    Provider<EnrollFormPresenter> enrollFormPresenterProvider;

    /**
     * Assigned in initialize2; EnrollSessionActivity injections read it.
     */
    Provider<EnrollSessionPresenter> enrollSessionPresenterProvider;

    /**
     * Assigned in initialize3; ExamDetailActivity injections read it.
     */
    Provider<ExamDetailPresenter> examDetailPresenterProvider;

    /**
     * Assigned in initialize5; ExamListFragment injections read it.
     */
    Provider<ExamListPresenter> examListPresenterProvider;

    /**
     * Assigned in initialize5; ExamPostFragment injections read it.
     */
    Provider<ExamPostPresenter> examPostPresenterProvider;

    /**
     * Assigned in initialize5; ExamPreFragment injections read it.
     */
    Provider<ExamPrePresenter> examPrePresenterProvider;

    /**
     * Assigned in initialize5; ExamUnEnrollFragment injections read it.
     */
    Provider<ExamUnEnrollPresenter> examUnEnrollPresenterProvider;

    /**
     * Assigned in initialize3; ExploreFragment injections read it.
     */
    Provider<ExplorePresenter> explorePresenterProvider;

    /**
     * Assigned in initialize2; FilterActivity injections read it.
     */
    Provider<FilterPresenter> filterPresenterProvider;

    /**
     * Assigned in initialize3; FilterSubcategoryActivity injections read it.
     */
    Provider<FilterSubcategoryPresenter> filterSubcategoryPresenterProvider;

    /**
     * Assigned in initialize2; FormSummaryActivity injections read it.
     */
    Provider<FormSummaryPresenter> formSummaryPresenterProvider;

    /**
     * Assigned in initialize5; HomeFragment injections read it.
     */
    Provider<HomePresenter> homePresenterProvider;

    /**
     * Assigned in initialize2; InboxActivity injections read it.
     */
    Provider<InboxPresenter> inboxPresenterProvider;

    /**
     * Assigned in initialize; InformationActivity injections read it.
     */
    Provider<InformationPresenter> informationPresenterProvider;

    /**
     * Assigned in initialize5; InquiryListFragment injections read it.
     */
    Provider<InquiryListPresenter> inquiryListPresenterProvider;

    /**
     * Assigned in initialize3; InspectorListActivity injections read it.
     */
    Provider<InspectorListPresenter> inspectorListPresenterProvider;

    /**
     * Assigned in initialize; InstructorDetailActivity injections read it.
     */
    Provider<InstructorDetailPresenter> instructorDetailPresenterProvider;

    /**
     * Holds the InstructorListPresenter from the information.viewholder.instructor.list package,
     * assigned in initialize and read for InstructorListActivity; the fragment of a similar name
     * uses the second field below instead.
     */
    Provider<InstructorListPresenter> instructorListPresenterProvider;


    /**
     * Holds the InstructorListPresenter from the instructor.list package, a different type from
     * the field above despite the shared simple name; assigned in initialize4 and read for
     * InstructorListFragment.
     */
    Provider<com.talsazo.hrd.ui.main.instructor.list.InstructorListPresenter> instructorListPresenterProvider2;

    /**
     * Assigned in initialize; InstructorProfileActivity injections read it.
     */
    Provider<InstructorProfilePresenter> instructorProfilePresenterProvider;

    /**
     * Assigned in initialize; LanguageActivity injections read it, and the presenter type name
     * LanguagePresetner is kept as spelled in the class it refers to.
     */
    Provider<LanguagePresetner> languagePresetnerProvider;

    /**
     * Assigned in initialize2; LearnerActivity injections read it.
     */
    Provider<LearnerPresenter> learnerPresenterProvider;

    /**
     * Assigned in initialize3; LearningHistoryExportActivity injections read it.
     */
    Provider<LearningHistoryExportPresenter> learningHistoryExportPresenterProvider;

    /**
     * Assigned in initialize3; LearningMaterialArticleDetailActivity injections read it.
     */
    Provider<LearningMaterialArticleDetailPresenter> learningMaterialArticleDetailPresenterProvider;

    /**
     * Assigned in initialize3; LearningMaterialDetailActivity injections read it.
     */
    Provider<LearningMaterialDetailPresenter> learningMaterialDetailPresenterProvider;

    /**
     * Assigned in initialize3; LearningMaterialFlashCardDetailActivity injections read it.
     */
    Provider<LearningMaterialFlashCardPresenter> learningMaterialFlashCardPresenterProvider;

    /**
     * Assigned in initialize5; LearningMaterialListFragment injections read it.
     */
    Provider<LearningMaterialListPresenter> learningMaterialListPresenterProvider;

    /**
     * Assigned in initialize5; LearningPathListFragment injections read it.
     */
    Provider<LearningPathListPresenter> learningPathListPresenterProvider;

    /**
     * Assigned in initialize5; LearningPathScheduleContentFragment injections read it.
     */
    Provider<LearningPathScheduleContentPresenter> learningPathScheduleContentPresenterProvider;

    /**
     * Assigned in initialize3; LearningPathScheduleDetailActivity injections read it.
     */
    Provider<LearningPathScheduleDetailPresenter> learningPathScheduleDetailPresenterProvider;

    /**
     * Assigned in initialize5; LearningPathScheduleEnrollFragment injections read it.
     */
    Provider<LearningPathScheduleEnrollPresenter> learningPathScheduleEnrollPresenterProvider;

    /**
     * Assigned in initialize5; LearningPathScheduleUnEnrollFragment injections read it.
     */
    Provider<LearningPathScheduleUnEnrollPresenter> learningPathScheduleUnEnrollPresenterProvider;

    /**
     * Assigned in initialize5; LearningPathTabFragment injections read it.
     */
    Provider<LearningPathTabPresenter> learningPathTabPresenterProvider;

    /**
     * Assigned in initialize6; LearningPlaylistListFragment injections read it.
     */
    Provider<LearningPlaylistListPresenter> learningPlaylistListPresenterProvider;

    /**
     * Assigned in initialize; LearningProgramDetailActivity injections read it.
     */
    Provider<LearningProgramDetailPresenter> learningProgramDetailPresenterProvider;

    /**
     * Assigned in initialize4; LearningProgramListFragment injections read it.
     */
    Provider<LearningProgramListPresenter> learningProgramListPresenterProvider;

    /**
     * Assigned in initialize3; LiveChatActivity injections read it.
     */
    Provider<LiveChatPresenter> liveChatPresenterProvider;

    /**
     * Holds the LiveDetailPresenter from the content.main.live.detail package, assigned in
     * initialize3 and read for LiveDetailActivity.
     */
    Provider<LiveDetailPresenter> liveDetailPresenterProvider;

    /**
     * Holds the LiveDetailPresenter from the content.minor.live.detail package, a separate type
     * from the field above; assigned in initialize5 and read for LiveDetailFragment.
     */
    Provider<com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter> liveDetailPresenterProvider2;

    /**
     * Assigned in initialize5; LiveListFragment injections read it.
     */
    Provider<LiveListPresenter> liveListPresenterProvider;

    /**
     * Assigned in initialize3; LiveActivity injections read it.
     */
    Provider<LivePresenter> livePresenterProvider;

    /**
     * Assigned in initialize2; LocationListActivity injections read it.
     */
    Provider<LocationListPresenter> locationListPresenterProvider;

    /**
     * Assigned in initialize; LoginActivity injections read it as their main presenter.
     */
    Provider<LoginPresenter> loginPresenterProvider;

    /**
     * Assigned in initialize and read by both LoginActivity and NewLoginActivity injections, so
     * the two login screens share one LoginSCGAuthPresenter per component.
     */
    Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider;

    /**
     * Assigned in initialize; MainActivity injections read it.
     */
    Provider<MainPresenter> mainPresenterProvider;

    /**
     * Assigned in initialize2; MaterialDocActivity injections read it.
     */
    Provider<MaterialDocPresenter> materialDocPresenterProvider;

    /**
     * Assigned in initialize; MaterialActivity injections read it.
     */
    Provider<MaterialPresenter> materialPresenterProvider;

    /**
     * Assigned in initialize2; MaterialScormActivity injections read it.
     */
    Provider<MaterialScormPresenter> materialScormPresenterProvider;

    /**
     * Assigned in initialize2; MaterialVdoAudioActivity injections read it.
     */
    Provider<MaterialVdoAudioPresenter> materialVdoAudioPresenterProvider;

    /**
     * Assigned in initialize2; MaterialWeblinkActivity injections read it.
     */
    Provider<MaterialWeblinkPresenter> materialWeblinkPresenterProvider;

    /**
     * Assigned in initialize3; MessageChatActivity injections read it.
     */
    Provider<MessageChatPresenter> messageChatPresenterProvider;

    /**
     * Assigned in initialize3; MessageInstructorActivity injections read it.
     */
    Provider<MessageInstructorPresenter> messageInstructorPresenterProvider;

    /**
     * Assigned in initialize3; MessageListActivity injections read it.
     */
    Provider<MessageListPresenter> messageListPresenterProvider;

    /**
     * Assigned in initialize4; MessageFragment injections read it.
     */
    Provider<MessagePresenter> messagePresenterProvider;

    /**
     * Assigned in initialize4; MoreFragment injections read it.
     */
    Provider<MorePresenter> morePresenterProvider;

    /**
     * Assigned in initialize4; MyLibraryContentFragment injections read it.
     */
    Provider<MyLibraryContentPresenter> myLibraryContentPresenterProvider;

    /**
     * Assigned in initialize4; MyLibraryDashboardFragment injections read it.
     */
    Provider<MyLibraryDashboardPresenter> myLibraryDashboardPresenterProvider;

    /**
     * Assigned in initialize4; MyLibraryHistoryFragment injections read it.
     */
    Provider<MyLibraryHistoryPresenter> myLibraryHistoryPresenterProvider;

    /**
     * Assigned in initialize4 and read by both MyLibraryFragment and LearningLibraryFragment
     * injections, so those two fragments share one MyLibraryPresenter per component.
     */
    Provider<MyLibraryPresenter> myLibraryPresenterProvider;

    /**
     * Assigned in initialize4; MyLibraryProfileFragment injections read it.
     */
    Provider<MyLibraryProfilePresenter> myLibraryProfilePresenterProvider;

    /**
     * Assigned in initialize; NewCategoryDetailActivity injections read it.
     */
    Provider<NewCategoryDetailPresenter> newCategoryDetailPresenterProvider;


    /**
     * Assigned in initialize3; NewFilterActivity injections read it.
     */
    Provider<NewFilterPresenter> newFilterPresenterProvider;

    /**
     * Assigned in initialize; NewLoginActivity injections read it as their main presenter.
     */
    Provider<NewLoginPresenter> newLoginPresenterProvider;

    /**
     * Assigned in initialize2; NewMaterialDocActivity injections read it.
     */
    Provider<NewMaterialDocPresenter> newMaterialDocPresenterProvider;

    /**
     * Assigned in initialize3; NewReviewActivity injections read it.
     */
    Provider<NewReviewPresenter> newReviewPresenterProvider;

    /**
     * Assigned in initialize5; NewMultiContentItemFragment injections read it, so all of those
     * fragments share one search presenter.
     */
    Provider<NewSearchItemPresenter> newSearchItemPresenterProvider;

    /**
     * Assigned in initialize; NewsUpdateDetailActivity injections read it.
     */
    Provider<NewsUpdateDetailPresenter> newsUpdateDetailPresenterProvider;

    /**
     * Assigned in initialize; NewsUpdateListActivity injections read it.
     */
    Provider<NewsUpdateListPresenter> newsUpdateListPresenterProvider;

    /**
     * Assigned in initialize4; NotificationMessageFragment injections read it.
     */
    Provider<NotificationMessagePresenter> notificationMessagePresenterProvider;

    /**
     * Assigned in initialize4 and read for both NotificationFragment classes, the one in
     * menu.notification and the one in menu.notificationmessage.notification, so both receive the
     * same NotificationPresenter.
     */
    Provider<NotificationPresenter> notificationPresenterProvider;

    /**
     * Assigned in initialize3; OnboardActivity injections read it.
     */
    Provider<OnboardPresenter> onboardPresenterProvider;

    /**
     * Assigned in initialize; PageActivity injections read it.
     */
    Provider<PagePresenter> pagePresenterProvider;

    /**
     * Assigned in initialize3; PhotoDisplayActivity injections read it.
     */
    Provider<PhotoDisplayPresenter> photoDisplayPresenterProvider;

    /**
     * Assigned in initialize2; PrerequisiteActivity injections read it.
     */
    Provider<PrerequisitePresenter> prerequisitePresenterProvider;

    /**
     * Assigned in initialize5; PublicLearningListFragment injections read it.
     */
    Provider<PublicLearningListPresenter> publicLearningListPresenterProvider;

    /**
     * Assigned in initialize2; PublicLearningActivity injections read it.
     */
    Provider<PublicLearningPresenter> publicLearningPresenterProvider;

    /**
     * Assigned in initialize5; PublicLearningSourceFragment injections read it.
     */
    Provider<PublicLearningSourcePresenter> publicLearningSourcePresenterProvider;

    /**
     * Assigned in initialize2; PublicRequestActivity injections read it.
     */
    Provider<PublicRequestPresenter> publicRequestPresenterProvider;

    /**
     * Assigned in initialize; QRCodeActivity injections read it.
     */
    Provider<QRCodePresenter> qRCodePresenterProvider;

    /**
     * Assigned in initialize5; QuestionMatchingFragment injections read it.
     */
    Provider<QuestionMatchingPresenter> questionMatchingPresenterProvider;

    /**
     * Holds the QuestionPresenter from the publicrequest.form.question package, assigned in
     * initialize5 and read for that package's QuestionFragment.
     */
    Provider<QuestionPresenter> questionPresenterProvider;

    /**
     * Holds the QuestionPresenter from the exam.testing.question package, a different type from
     * the field above; assigned in initialize5 and read for the exam QuestionFragment.
     */
    Provider<com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter> questionPresenterProvider2;

    /**
     * Assigned in initialize; RelatedMaterialActivity injections read it.
     */
    Provider<RelatedMaterialPresenter> relatedMaterialPresenterProvider;

    /**
     * Assigned in initialize2; RequestFormActivity injections read it.
     */
    Provider<RequestFormPresenter> requestFormPresenterProvider;

    /**
     * Assigned in initialize; ReviewActivity injections read it, while NewReviewActivity uses its
     * own provider.
     */
    Provider<ReviewPresenter> reviewPresenterProvider;

    /**
     * Assigned in initialize2; ScheduleActivity injections read it.
     */
    Provider<SchedulePresenter> schedulePresenterProvider;

    /**
     * Assigned in initialize2; SearchSuggestionActivity injections read it.
     */
    Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;

    /**
     * Assigned in initialize; SessionDetailActivity injections read it.
     */
    Provider<SessionDetailPresenter> sessionDetailPresenterProvider;

    /**
     * Assigned in initialize; SplashScreenActivity injections read it.
     */
    Provider<SplashScreenPresenter> splashScreenPresenterProvider;

    /**
     * Assigned in initialize3; SuperAdminActivity injections read it.
     */
    Provider<SuperAdminPresenter> superAdminPresenterProvider;

    /**
     * Assigned in initialize2; SurveyDetailActivity injections read it.
     */
    Provider<SurveyDetailPresenter> surveyDetailPresenterProvider;

    /**
     * Assigned in initialize4; SurveyFormListFragment injections read it.
     */
    Provider<SurveyFormListPresenter> surveyFormListPresenterProvider;

    /**
     * Assigned in initialize2; SurveyFormActivity injections read it.
     */
    Provider<SurveyFormPresenter> surveyFormPresenterProvider;

    /**
     * Assigned in initialize4; SurveyListFragment injections read it.
     */
    Provider<SurveyListPresenter> surveyListPresenterProvider;

    /**
     * Assigned in initialize2; SurveyActivity injections read it.
     */
    Provider<SurveyPresenter> surveyPresenterProvider;

    /**
     * Assigned in initialize5; SurveyStandaloneFragment injections read it.
     */
    Provider<SurveyStandalonePresenter> surveyStandalonePresenterProvider;

    /**
     * Assigned in initialize6, the last step; RegisterActivity injections read it.
     */
    Provider<RegisterPresenter> registerPresenterProvider;
    /**
     * Read through getApplicationComponent by the child components' helper methods, which call
     * dataManager() on it each time they build a helper or an uncached presenter; final, so it
     * never changes for this component.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Self-reference passed to every ActivityComponentImpl and FragmentComponentImpl made here,
     * which is how they reach this object's provider fields and ApplicationComponent.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;

    /**
     * Assigned in initialize3; TestingActivity injections read it.
     */
    Provider<TestingPresenter> testingPresenterProvider;

    /**
     * The ApplicationComponent is stored before any initialize step runs, so
     * getApplicationComponent already returns it while the providers are still being wired.
     */
    ConfigPersistentComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      // initialize must run first because it assigns dataManagerProvider, and every later step
      // passes that field to a factory; a step run before it would hand its factories a null
      // provider.
      initialize(applicationComponentParam);
      // The remaining steps each assign a separate set of presenter fields and read nothing but
      // dataManagerProvider, so their order among themselves does not change the result.
      initialize2(applicationComponentParam);
      initialize3(applicationComponentParam);
      initialize4(applicationComponentParam);
      initialize5(applicationComponentParam);
      initialize6(applicationComponentParam);

    }

    /**
     * Static accessor the nested child components use to reach the stored ApplicationComponent;
     * each helper calls it anew, so each helper object is built from the result of a fresh
     * dataManager() call.
     */
    static ApplicationComponent getApplicationComponent(ConfigPersistentComponentImpl impl) {
      return impl.applicationComponent;
    }

    /**
     * Sets up the DataManager source and then the login, splash, main, news, instructor, detail
     * and several other presenter providers.
     */
    private void initialize(final ApplicationComponent applicationComponentParam) {
      // The provider fetches nothing now; DataManager is requested from the ApplicationComponent
      // only when a factory's get() runs, so building this component does not touch the
      // application graph.
      this.dataManagerProvider = new DataManagerProvider(applicationComponentParam);
      // DoubleCheck wraps the factory so the first get() builds the presenter and every later
      // get() returns that same object, with locking so concurrent first calls still build only
      // one; for example, two LoginActivity injections from this component receive the same
      // LoginPresenter.
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(dataManagerProvider));
      // This single cached instance is handed to both LoginActivity and NewLoginActivity.
      this.loginSCGAuthPresenterProvider = DoubleCheck.provider(LoginSCGAuthPresenter_Factory.create(dataManagerProvider));
      this.newLoginPresenterProvider = DoubleCheck.provider(NewLoginPresenter_Factory.create(dataManagerProvider));

      this.approveFlowPresenterProvider = DoubleCheck.provider(ApproveFlowPresenter_Factory.create(dataManagerProvider));
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(dataManagerProvider));
      this.splashScreenPresenterProvider = DoubleCheck.provider(SplashScreenPresenter_Factory.create(dataManagerProvider));
      this.newsUpdateListPresenterProvider = DoubleCheck.provider(NewsUpdateListPresenter_Factory.create(dataManagerProvider));
      this.newsUpdateDetailPresenterProvider = DoubleCheck.provider(NewsUpdateDetailPresenter_Factory.create(dataManagerProvider));
      this.instructorDetailPresenterProvider = DoubleCheck.provider(InstructorDetailPresenter_Factory.create(dataManagerProvider));
      this.instructorProfilePresenterProvider = DoubleCheck.provider(InstructorProfilePresenter_Factory.create(dataManagerProvider));
      // The factory here comes from the information.viewholder.instructor.list import; initialize4
      // wires the instructor.list variant under a fully qualified name.
      this.instructorListPresenterProvider = DoubleCheck.provider(InstructorListPresenter_Factory.create(dataManagerProvider));
      this.newCategoryDetailPresenterProvider = DoubleCheck.provider(NewCategoryDetailPresenter_Factory.create(dataManagerProvider));
      this.contentProviderDetailPresenterProvider = DoubleCheck.provider(ContentProviderDetailPresenter_Factory.create(dataManagerProvider));
      this.learningProgramDetailPresenterProvider = DoubleCheck.provider(LearningProgramDetailPresenter_Factory.create(dataManagerProvider));
      this.relatedMaterialPresenterProvider = DoubleCheck.provider(RelatedMaterialPresenter_Factory.create(dataManagerProvider));
      // Factory and provider names keep the LanguagePresetner spelling of the presenter class.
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
     * Second wiring step; like all steps after the first it relies on dataManagerProvider already
     * being set.
     */
    private void initialize2(final ApplicationComponent applicationComponentParam) {
      // Every factory in this step receives the same dataManagerProvider object, so all these
      // presenters pull DataManager through the one path that calls the ApplicationComponent.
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

      this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenter_Factory.create(dataManagerProvider));
      this.inboxPresenterProvider = DoubleCheck.provider(InboxPresenter_Factory.create(dataManagerProvider));
      this.filterPresenterProvider = DoubleCheck.provider(FilterPresenter_Factory.create(dataManagerProvider));

    }

    /**
     * Third wiring step, covering filters, exams, testing, live screens, messages, activity
     * details and learning-material detail presenters.
     */
    private void initialize3(final ApplicationComponent applicationComponentParam) {
      this.newFilterPresenterProvider = DoubleCheck.provider(NewFilterPresenter_Factory.create(dataManagerProvider));
      this.filterSubcategoryPresenterProvider = DoubleCheck.provider(FilterSubcategoryPresenter_Factory.create(dataManagerProvider));
      this.photoDisplayPresenterProvider = DoubleCheck.provider(PhotoDisplayPresenter_Factory.create(dataManagerProvider));
      this.onboardPresenterProvider = DoubleCheck.provider(OnboardPresenter_Factory.create(dataManagerProvider));
      this.examDetailPresenterProvider = DoubleCheck.provider(ExamDetailPresenter_Factory.create(dataManagerProvider));
      // TestingActivity is the sole reader of this provider and also receives two separate players
      // at injection time.
      this.testingPresenterProvider = DoubleCheck.provider(TestingPresenter_Factory.create(dataManagerProvider));
      this.learningPathScheduleDetailPresenterProvider = DoubleCheck.provider(LearningPathScheduleDetailPresenter_Factory.create(dataManagerProvider));
      this.livePresenterProvider = DoubleCheck.provider(LivePresenter_Factory.create(dataManagerProvider));
      // This is the content.main.live.detail presenter; the minor live detail presenter is wired
      // in initialize5 as liveDetailPresenterProvider2.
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
      // One cached DiscussionPresenter serves both the discussion fragment and the discussion
      // activity.
      this.discussionPresenterProvider = DoubleCheck.provider(DiscussionPresenter_Factory.create(dataManagerProvider));
      this.cloudemyPresenterProvider = DoubleCheck.provider(CloudemyPresenter_Factory.create(dataManagerProvider));
      this.explorePresenterProvider = DoubleCheck.provider(ExplorePresenter_Factory.create(dataManagerProvider));
    }

    /**
     * Fourth wiring step, covering library, notification, list and enroll/unenroll presenters for
     * classes, courses and surveys.
     */
    private void initialize4(final ApplicationComponent applicationComponentParam) {
      // This cached MyLibraryPresenter goes to both MyLibraryFragment and LearningLibraryFragment.
      this.myLibraryPresenterProvider = DoubleCheck.provider(MyLibraryPresenter_Factory.create(dataManagerProvider));
      this.myLibraryProfilePresenterProvider = DoubleCheck.provider(MyLibraryProfilePresenter_Factory.create(dataManagerProvider));
      // One cached NotificationPresenter reaches both NotificationFragment classes.
      this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(dataManagerProvider));
      this.notificationMessagePresenterProvider = DoubleCheck.provider(NotificationMessagePresenter_Factory.create(dataManagerProvider));
      this.morePresenterProvider = DoubleCheck.provider(MorePresenter_Factory.create(dataManagerProvider));
      this.categoryListPresenterProvider = DoubleCheck.provider(CategoryListPresenter_Factory.create(dataManagerProvider));
      // Fully qualified because the simple name InstructorListPresenter_Factory is already bound
      // by import to the information.viewholder package; this provider serves
      // InstructorListFragment.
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

        /**
         * Fifth wiring step, covering search, about/home, exam parts, question screens, learning
         * paths, live lists, activity enroll screens and the learning-material list.
         */
        private void initialize5(ApplicationComponent component) {
            surveyStandalonePresenterProvider = DoubleCheck.provider(SurveyStandalonePresenter_Factory.create(dataManagerProvider));
            publicLearningListPresenterProvider = DoubleCheck.provider(PublicLearningListPresenter_Factory.create(dataManagerProvider));
            publicLearningSourcePresenterProvider = DoubleCheck.provider(PublicLearningSourcePresenter_Factory.create(dataManagerProvider));
            inquiryListPresenterProvider = DoubleCheck.provider(InquiryListPresenter_Factory.create(dataManagerProvider));
            // The publicrequest.form.question presenter, as imported; the exam question presenter
            // follows a few assignments below under a qualified name.
            questionPresenterProvider = DoubleCheck.provider(QuestionPresenter_Factory.create(dataManagerProvider));
            newSearchItemPresenterProvider = DoubleCheck.provider(NewSearchItemPresenter_Factory.create(dataManagerProvider));
            aboutPresenterProvider = DoubleCheck.provider(AboutPresenter_Factory.create(dataManagerProvider));
            homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(dataManagerProvider));
            examPrePresenterProvider = DoubleCheck.provider(ExamPrePresenter_Factory.create(dataManagerProvider));
            examPostPresenterProvider = DoubleCheck.provider(ExamPostPresenter_Factory.create(dataManagerProvider));
            // Fully qualified to pick the exam.testing.question factory, since the imported
            // QuestionPresenter_Factory belongs to the publicrequest package.
            questionPresenterProvider2 = DoubleCheck.provider(com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter_Factory.create(dataManagerProvider));
            questionMatchingPresenterProvider = DoubleCheck.provider(QuestionMatchingPresenter_Factory.create(dataManagerProvider));
            examListPresenterProvider = DoubleCheck.provider(ExamListPresenter_Factory.create(dataManagerProvider));
            examUnEnrollPresenterProvider = DoubleCheck.provider(ExamUnEnrollPresenter_Factory.create(dataManagerProvider));
            learningPathListPresenterProvider = DoubleCheck.provider(LearningPathListPresenter_Factory.create(dataManagerProvider));
            learningPathTabPresenterProvider = DoubleCheck.provider(LearningPathTabPresenter_Factory.create(dataManagerProvider));
            learningPathScheduleUnEnrollPresenterProvider = DoubleCheck.provider(LearningPathScheduleUnEnrollPresenter_Factory.create(dataManagerProvider));
            learningPathScheduleEnrollPresenterProvider = DoubleCheck.provider(LearningPathScheduleEnrollPresenter_Factory.create(dataManagerProvider));
            learningPathScheduleContentPresenterProvider = DoubleCheck.provider(LearningPathScheduleContentPresenter_Factory.create(dataManagerProvider));
            // Fully qualified to pick the content.minor.live.detail factory over the imported
            // content.main.live.detail one.
            liveDetailPresenterProvider2 = DoubleCheck.provider(com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter_Factory.create(dataManagerProvider));
            liveListPresenterProvider = DoubleCheck.provider(LiveListPresenter_Factory.create(dataManagerProvider));
            activityEnrollPresenterProvider = DoubleCheck.provider(ActivityEnrollPresenter_Factory.create(dataManagerProvider));
            activityUnEnrollPresenterProvider = DoubleCheck.provider(ActivityUnEnrollPresenter_Factory.create(dataManagerProvider));
            activityListPresenterProvider = DoubleCheck.provider(ActivityListPresenter_Factory.create(dataManagerProvider));
            learningMaterialListPresenterProvider = DoubleCheck.provider(LearningMaterialListPresenter_Factory.create(dataManagerProvider));
        }

        /**
         * Final wiring step; after it returns every presenter provider field holds a caching
         * provider.
         */
        private void initialize6(ApplicationComponent component) {
            contentProviderSummaryListPresenterProvider = DoubleCheck.provider(ContentProviderSummaryListPresenter_Factory.create(dataManagerProvider));
            talsazoXPresenterProvider = DoubleCheck.provider(TalsazoXPresenter_Factory.create(dataManagerProvider));
            learningPlaylistListPresenterProvider = DoubleCheck.provider(LearningPlaylistListPresenter_Factory.create(dataManagerProvider));
            // RegisterActivity receives this cached presenter.
            registerPresenterProvider = DoubleCheck.provider(RegisterPresenter_Factory.create(dataManagerProvider));
        }

        /**
         * Each call builds a new activity component tied to this object; several may exist at once
         * and all read the same cached presenters.
         */
        @Override
        public ActivityComponent activityComponent(ActivityModule module) {
            // A null module fails here with NullPointerException before any component is created.
            Preconditions.checkNotNull(module);
            // Passing this object, not copies of its providers, is what lets a presenter cached
            // here outlive any single activity component.
            return new ActivityComponentImpl(configPersistentComponentImpl, module);
        }

        /**
         * Each call builds a new fragment component tied to this object, sharing the presenters
         * cached here with the activity components.
         */
        @Override
        public FragmentComponent fragmentComponent(FragmentModule module) {
            // A null module fails here with NullPointerException before any component is created.
            Preconditions.checkNotNull(module);
            return new FragmentComponentImpl(configPersistentComponentImpl, module);
        }

        /**
         * Adapts the ApplicationComponent's dataManager() accessor to a Provider so the presenter
         * factories can depend on it; it caches nothing itself.
         */
        private static final class DataManagerProvider implements Provider<DataManager> {
            private final ApplicationComponent applicationComponent;

            @Override
            public DataManager get() {
                // Each get() asks the ApplicationComponent again and throws NullPointerException
                // if it returns null; whether the same DataManager comes back each time is up to
                // the ApplicationComponent.
                return Preconditions.checkNotNullFromComponent(applicationComponent.dataManager());
            }

            /**
             * Stores the component only; no call to dataManager() happens until get().
             */
            DataManagerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }
        }
  }




    /**
     * Fills fragment fields for one fragment component; it keeps a link to the parent and reads
     * the parent's provider fields on every injection, so fragment presenters come from the
     * parent's cache or are built new by the helpers at the end of this class.
     */
    private static final class FragmentComponentImpl implements FragmentComponent {
        private final FragmentComponentImpl fragmentComponentImpl = this;
        /**
         * Source of the cached presenters and, through getApplicationComponent, of the DataManager
         * used by this class's helper methods.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        @Override
        public void inject(PointHistoryFragment fragment) {}

        /**
         * Like the other overloads below, this one just forwards to a private method that performs
         * the field injection; the chosen overload depends on the argument's declared type.
         */
        @Override
        public void inject(ExploreFragment fragment) {
            injectExploreFragment(fragment);
        }

        @Override
        public void inject(MyLibraryFragment fragment) {
            injectMyLibraryFragment(fragment);
        }

        /**
         * Routes to the method that gives LearningLibraryFragment the same cached presenter
         * MyLibraryFragment uses.
         */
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
         * Overload for the NotificationFragment in the notificationmessage.notification package;
         * Java picks it by the argument's static type, and it reaches injectNotificationFragment2
         * instead of injectNotificationFragment.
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
         * This overload takes the publicrequest.form.question QuestionFragment, as imported; the
         * exam QuestionFragment has its own overload with a qualified parameter type.
         */
        @Override
        public void inject(QuestionFragment fragment) {
            injectQuestionFragment(fragment);
        }

        @Override
        public void inject(NewMultiContentItemFragment fragment) {
            injectNewMultiContentItemFragment(fragment);
        }

        /**
         * LearningCenterFragment receives only the base-class helper; no presenter or adapter.
         */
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
         * Overload for the exam.testing.question QuestionFragment, routed to
         * injectQuestionFragment2 with the exam QuestionPresenter and exam QuestionAdapter.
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

    /**
     * This LiveDetailFragment is from content.minor.live.detail and gets the presenter from
     * liveDetailPresenterProvider2.
     */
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

    /**
     * GamificationFragment receives only the base-class helper; no presenter or adapter.
     */
    @Override
    public void inject(GamificationFragment fragment) {
      injectGamificationFragment(fragment);
    }

    /**
     * Stores the parent component; nothing is created until an inject method runs.
     */
    FragmentComponentImpl(ConfigPersistentComponentImpl configPersistentComponentImpl,
        FragmentModule module) {
      this.configPersistentComponentImpl = configPersistentComponentImpl;
    }

    /**
     * Fills the base InjectDaggerFragment helper first and then the AboutPresenter cached in the
     * parent, so every AboutFragment injected from components of the same parent shares that one
     * presenter; no adapter is set. Like every private inject method here, it returns the same
     * instance it was given, which the public overloads ignore.
     */
    @CanIgnoreReturnValue
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // A new DataManagerUtils is built for this call, so fragments never share one.
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // get() on the caching provider builds the presenter on first use and returns the stored one
      // afterwards.
      AboutFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.aboutPresenterProvider.get());
      return instance;
    }

    /**
     * Gives the fragment the parent's cached ActivityEnrollPresenter and a brand-new
     * ActivityEnrollAdapter, so two such fragments share the presenter but never the adapter.
     */
    @CanIgnoreReturnValue
    private ActivityEnrollFragment injectActivityEnrollFragment(ActivityEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ActivityEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.activityEnrollPresenterProvider.get());
      ActivityEnrollFragment_MembersInjector.injectAdapter(instance, new ActivityEnrollAdapter());
      return instance;
    }

    /**
     * Same shape as the enroll case: shared ActivityUnEnrollPresenter from the parent, new
     * ActivityUnEnrollAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private ActivityUnEnrollFragment injectActivityUnEnrollFragment(
        ActivityUnEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ActivityUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.activityUnEnrollPresenterProvider.get());
      ActivityUnEnrollFragment_MembersInjector.injectAdapter(instance, new ActivityUnEnrollAdapter());
      return instance;
    }

    /**
     * Shared ActivityListPresenter from the parent plus a fresh ActivityListAdapter on each call.
     */
    @CanIgnoreReturnValue
    private ActivityListFragment injectActivityListFragment(ActivityListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ActivityListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.activityListPresenterProvider.get());
      ActivityListFragment_MembersInjector.injectAdapter(instance, new ActivityListAdapter());
      return instance;
    }

    /**
     * Shared CategoryListPresenter plus a fresh CategoryListAdapter each time a
     * CategoryListFragment is injected.
     */
    @CanIgnoreReturnValue
    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      CategoryListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.categoryListPresenterProvider.get());
      CategoryListFragment_MembersInjector.injectAdapter(instance, new CategoryListAdapter());
      return instance;
    }

    /**
     * Unlike most fragments here, the presenter comes from chooseMaterialTypePresenter(), which
     * builds a new one per call, so each fragment has its own; ChooseMaterialTypeActivity is
     * filled by the activity component's helper and also gets its own instance. The adapter is a
     * new CreateMaterialAdapter.
     */
    @CanIgnoreReturnValue
    private ChooseMaterialTypeFragment injectChooseMaterialTypeFragment(
        ChooseMaterialTypeFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ChooseMaterialTypeFragment_MembersInjector.injectPresenter(instance, chooseMaterialTypePresenter());
      ChooseMaterialTypeFragment_MembersInjector.injectAdapter(instance, new CreateMaterialAdapter());
      return instance;
    }

    /**
     * Shared ClassesEnrollPresenter from the parent and a new ClassesEnrollAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private ClassesEnrollFragment injectClassesEnrollFragment(ClassesEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesEnrollPresenterProvider.get());
      ClassesEnrollFragment_MembersInjector.injectAdapter(instance, new ClassesEnrollAdapter());
      return instance;
    }

    /**
     * Shared ClassesUnEnrollPresenter from the parent and a new ClassesUnEnrollAdapter per
     * fragment.
     */
    @CanIgnoreReturnValue
    private ClassesUnEnrollFragment injectClassesUnEnrollFragment(ClassesUnEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesUnEnrollPresenterProvider.get());
      ClassesUnEnrollFragment_MembersInjector.injectAdapter(instance, new ClassesUnEnrollAdapter());
      return instance;
    }

    /**
     * Shared ClassesListPresenter from the parent and a new ClassesListAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private ClassesListFragment injectClassesListFragment(ClassesListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesListPresenterProvider.get());
      ClassesListFragment_MembersInjector.injectAdapter(instance, new ClassesListAdapter());
      return instance;
    }

    /**
     * Shared ClassesProgramListPresenter from the parent and a new ClassesProgramListAdapter per
     * fragment.
     */
    @CanIgnoreReturnValue
    private ClassesProgramListFragment injectClassesProgramListFragment(
        ClassesProgramListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesProgramListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesProgramListPresenterProvider.get());
      ClassesProgramListFragment_MembersInjector.injectAdapter(instance, new ClassesProgramListAdapter());
      return instance;
    }

    /**
     * Shared ClassesProgramTypeListPresenter from the parent and a new
     * ClassesProgramTypeListAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private ClassesProgramTypeListFragment injectClassesProgramTypeListFragment(
        ClassesProgramTypeListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesProgramTypeListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesProgramTypeListPresenterProvider.get());
      ClassesProgramTypeListFragment_MembersInjector.injectAdapter(instance, new ClassesProgramTypeListAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached ClassesTabPresenter goes in and no adapter is created.
     */
    @CanIgnoreReturnValue
    private ClassesTabFragment injectClassesTabFragment(ClassesTabFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ClassesTabFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.classesTabPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only, with no adapter; the presenter is the TalsazoXPresenter cached in the parent
     * and wired in initialize6.
     */
    @CanIgnoreReturnValue
    private TalsazoXTabFragment injectTalsazoXTabFragment(TalsazoXTabFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter provider is named talsazoXPresenterProvider, not
      // talsazoXTabPresenterProvider. Match that name when tracing this dependency in the outer
      // component.
      TalsazoXTabFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.talsazoXPresenterProvider.get());
      return instance;
    }

    /**
     * Shared ContentProviderListPresenter; the new ContentProviderListAdapter goes through
     * injectListAdapter rather than the injectAdapter name the other list fragments use.
     */
    @CanIgnoreReturnValue
    private ContentProviderListFragment injectContentProviderListFragment(
        ContentProviderListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ContentProviderListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.contentProviderListPresenterProvider.get());
      ContentProviderListFragment_MembersInjector.injectListAdapter(instance, new ContentProviderListAdapter());
      return instance;
    }

    /**
     * Shared ContentProviderSummaryListPresenter, wired in initialize6, and a new
     * ContentProviderSummaryAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private ContentProviderSummaryListFragment injectContentProviderSummaryListFragment(
        ContentProviderSummaryListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ContentProviderSummaryListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.contentProviderSummaryListPresenterProvider.get());
      ContentProviderSummaryListFragment_MembersInjector.injectAdapter(instance, new ContentProviderSummaryAdapter());
      return instance;
    }

    /**
     * Three fields beyond the base helper: the cached CourseEnrollPresenter, a new
     * CourseEnrollAdapter, and a new MaterialFileListener that goes into the field the injector
     * calls presenterFile.
     */
    @CanIgnoreReturnValue
    private CourseEnrollFragment injectCourseEnrollFragment(CourseEnrollFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      CourseEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.courseEnrollPresenterProvider.get());
      CourseEnrollFragment_MembersInjector.injectAdapter(instance, new CourseEnrollAdapter());
      // materialFileListener() fetches DataManager at this moment and builds a separate listener
      // for each fragment.
      CourseEnrollFragment_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

        /**
         * Shared CourseListPresenter and a fresh CourseListAdapter each time.
         */
        @CanIgnoreReturnValue
        private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CourseListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.courseListPresenterProvider.get());
            CourseListFragment_MembersInjector.injectAdapter(instance, new CourseListAdapter());
            return instance;
        }

        /**
         * Mirrors the enroll fragment: cached CourseUnEnrollPresenter, new CourseUnEnrollAdapter,
         * and a new MaterialFileListener as presenterFile.
         */
        @CanIgnoreReturnValue
        private CourseUnEnrollFragment injectCourseUnEnrollFragment(
                CourseUnEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CourseUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.courseUnEnrollPresenterProvider.get());
            CourseUnEnrollFragment_MembersInjector.injectAdapter(instance, new CourseUnEnrollAdapter());
            CourseUnEnrollFragment_MembersInjector.injectPresenterFile(instance, materialFileListener());
            return instance;
        }

        /**
         * Presenter only; the DiscussionPresenter is the same cached object DiscussionActivity
         * receives when both are injected through components of this parent.
         */
        @CanIgnoreReturnValue
        private DiscussionFragment injectDiscussionFragment(DiscussionFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            DiscussionFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.discussionPresenterProvider.get());
            return instance;
        }

        /**
         * Shared EnrollFormListPresenter with a new QuestionAdapter from the minor.question
         * package, the same adapter type SurveyFormListFragment gets, though each call makes its
         * own instance.
         */
        @CanIgnoreReturnValue
        private EnrollFormListFragment injectEnrollFormListFragment(
                EnrollFormListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            EnrollFormListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.enrollFormListPresenterProvider.get());
            EnrollFormListFragment_MembersInjector.injectAdapter(instance, new QuestionAdapter());
            return instance;
        }

        /**
         * Shared ExamListPresenter and a fresh ExamListAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private ExamListFragment injectExamListFragment(ExamListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examListPresenterProvider.get());
            ExamListFragment_MembersInjector.injectAdapter(instance, new ExamListAdapter());
            return instance;
        }

        /**
         * Shared ExamPostPresenter and a fresh ExamPostAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private ExamPostFragment injectExamPostFragment(ExamPostFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamPostFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examPostPresenterProvider.get());
            ExamPostFragment_MembersInjector.injectAdapter(instance, new ExamPostAdapter());
            return instance;
        }

        /**
         * Shared ExamPrePresenter and a fresh ExamPreAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private ExamPreFragment injectExamPreFragment(ExamPreFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamPreFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examPrePresenterProvider.get());
            ExamPreFragment_MembersInjector.injectAdapter(instance, new ExamPreAdapter());
            return instance;
        }

        /**
         * Shared ExamUnEnrollPresenter and a fresh ExamUnEnrollAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private ExamUnEnrollFragment injectExamUnEnrollFragment(ExamUnEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examUnEnrollPresenterProvider.get());
            ExamUnEnrollFragment_MembersInjector.injectAdapter(instance, new ExamUnEnrollAdapter());
            return instance;
        }

        /**
         * Shared ExplorePresenter, wired in initialize3, and a fresh ExploreAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private ExploreFragment injectExploreFragment(ExploreFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExploreFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.explorePresenterProvider.get());
            ExploreFragment_MembersInjector.injectAdapter(instance, new ExploreAdapter());
            return instance;
        }

        /**
         * The presenter is built new by this class's learningMaterialFlashCardPreviewPresenter()
         * on every call, so each preview fragment has its own; the adapter is a new
         * PreviewQuizAdapter.
         */
        @CanIgnoreReturnValue
        private FlashCardPreviewFragment injectFlashCardPreviewFragment(
                FlashCardPreviewFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            FlashCardPreviewFragment_MembersInjector.injectPresenter(instance, learningMaterialFlashCardPreviewPresenter());
            FlashCardPreviewFragment_MembersInjector.injectAdapter(instance, new PreviewQuizAdapter());
            return instance;
        }

        /**
         * Only the base-class helper is filled; the fragment gets no presenter or adapter from
         * this component.
         */
        @CanIgnoreReturnValue
        private GamificationFragment injectGamificationFragment(GamificationFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            return instance;
        }

        /**
         * Shared HomePresenter from the parent and a fresh HomeAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            HomeFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.homePresenterProvider.get());
            HomeFragment_MembersInjector.injectAdapter(instance, new HomeAdapter());
            return instance;
        }

        /**
         * Shared InquiryListPresenter and a fresh InquiryListAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private InquiryListFragment injectInquiryListFragment(InquiryListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            InquiryListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.inquiryListPresenterProvider.get());
            InquiryListFragment_MembersInjector.injectAdapter(instance, new InquiryListAdapter());
            return instance;
        }

        /**
         * Reads instructorListPresenterProvider2, the instructor.list presenter, not the provider
         * InstructorListActivity uses; the adapter is a new InstructorListAdapter, the same type
         * the activity receives.
         */
        @CanIgnoreReturnValue
        private InstructorListFragment injectInstructorListFragment(
                InstructorListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            InstructorListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.instructorListPresenterProvider2.get());
            InstructorListFragment_MembersInjector.injectAdapter(instance, new InstructorListAdapter());
            return instance;
        }

        /**
         * Only the base-class helper is filled; no presenter or adapter.
         */
        @CanIgnoreReturnValue
        private LearningCenterFragment injectLearningCenterFragment(
                LearningCenterFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            return instance;
        }

        /**
         * Injects the MyLibraryPresenter from myLibraryPresenterProvider, the same cached object
         * MyLibraryFragment receives, so state kept in that presenter is visible to both
         * fragments.
         */
        @CanIgnoreReturnValue
        private LearningLibraryFragment injectLearningLibraryFragment(
                LearningLibraryFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningLibraryFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.myLibraryPresenterProvider.get());
            return instance;
        }

        /**
         * Adapter only: a new LearningMaterialDetailAdapter and no presenter;
         * LearningMaterialDetailActivity gets its own, separate adapter of this type.
         */
        @CanIgnoreReturnValue
        private LearningMaterialEnrollFragment injectLearningMaterialEnrollFragment(
                LearningMaterialEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningMaterialEnrollFragment_MembersInjector.injectAdapter(instance, new LearningMaterialDetailAdapter());
            return instance;
        }

        /**
         * Shared LearningMaterialListPresenter, wired in initialize5, and a fresh
         * LearningMaterialListAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private LearningMaterialListFragment injectLearningMaterialListFragment(
                LearningMaterialListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningMaterialListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningMaterialListPresenterProvider.get());
            LearningMaterialListFragment_MembersInjector.injectAdapter(instance, new LearningMaterialListAdapter());
            return instance;
        }

        /**
         * Shared LearningPathListPresenter and a fresh LearningPathListAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private LearningPathListFragment injectLearningPathListFragment(
                LearningPathListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathListPresenterProvider.get());
            LearningPathListFragment_MembersInjector.injectAdapter(instance, new LearningPathListAdapter());
            return instance;
        }

        /**
         * Shared LearningPathScheduleContentPresenter and a fresh
         * LearningPathScheduleContentAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private LearningPathScheduleContentFragment injectLearningPathScheduleContentFragment(
                LearningPathScheduleContentFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathScheduleContentFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathScheduleContentPresenterProvider.get());
            LearningPathScheduleContentFragment_MembersInjector.injectAdapter(instance, new LearningPathScheduleContentAdapter());
            return instance;
        }

        /**
         * Presenter only: the cached LearningPathScheduleEnrollPresenter, with no adapter.
         */
        @CanIgnoreReturnValue
        private LearningPathScheduleEnrollFragment injectLearningPathScheduleEnrollFragment(
                LearningPathScheduleEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathScheduleEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathScheduleEnrollPresenterProvider.get());
            return instance;
        }

        /**
         * Shared LearningPathScheduleUnEnrollPresenter and a fresh
         * LearningPathScheduleUnEnrollAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private LearningPathScheduleUnEnrollFragment injectLearningPathScheduleUnEnrollFragment(
                LearningPathScheduleUnEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathScheduleUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathScheduleUnEnrollPresenterProvider.get());
            LearningPathScheduleUnEnrollFragment_MembersInjector.injectAdapter(instance, new LearningPathScheduleUnEnrollAdapter());
            return instance;
        }

        /**
         * Presenter only: the cached LearningPathTabPresenter, with no adapter.
         */
        @CanIgnoreReturnValue
        private LearningPathTabFragment injectLearningPathTabFragment(
                LearningPathTabFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathTabFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathTabPresenterProvider.get());
            return instance;
        }

        /**
         * Shared LearningPlaylistListPresenter, wired in initialize6, and a fresh
         * LearningPlaylistListAdapter.
         */
        @CanIgnoreReturnValue
        private LearningPlaylistListFragment injectLearningPlaylistListFragment(
                LearningPlaylistListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPlaylistListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPlaylistListPresenterProvider.get());
            LearningPlaylistListFragment_MembersInjector.injectAdapter(instance, new LearningPlaylistListAdapter());
            return instance;
        }

        /**
         * Shared LearningProgramListPresenter and a fresh LearningProgramListAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private LearningProgramListFragment injectLearningProgramListFragment(
                LearningProgramListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningProgramListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningProgramListPresenterProvider.get());
            LearningProgramListFragment_MembersInjector.injectAdapter(instance, new LearningProgramListAdapter());
            return instance;
        }

    /**
     * Shared NewSearchItemPresenter; the new NewSearchItemAdapter goes through
     * injectSearchAdapter, so every NewMultiContentItemFragment shares the presenter but owns its
     * adapter.
     */
    @CanIgnoreReturnValue
    private NewMultiContentItemFragment injectNewMultiContentItemFragment(
        NewMultiContentItemFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewMultiContentItemFragment_MembersInjector.injectPresenter(instance, (NewSearchItemPresenter) configPersistentComponentImpl.newSearchItemPresenterProvider.get());
      NewMultiContentItemFragment_MembersInjector.injectSearchAdapter(instance, new NewSearchItemAdapter());
      return instance;
    }

    /**
     * Shared PublicLearningListPresenter and a fresh PublicLearningListAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private PublicLearningListFragment injectPublicLearningListFragment(
        PublicLearningListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicLearningListFragment_MembersInjector.injectPresenter(instance, (PublicLearningListPresenter) configPersistentComponentImpl.publicLearningListPresenterProvider.get());
      PublicLearningListFragment_MembersInjector.injectAdapter(instance, new PublicLearningListAdapter());
      return instance;
    }

    /**
     * Shared PublicLearningSourcePresenter and a fresh PublicLearningSourceAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private PublicLearningSourceFragment injectPublicLearningSourceFragment(
        PublicLearningSourceFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicLearningSourceFragment_MembersInjector.injectPresenter(instance, (PublicLearningSourcePresenter) configPersistentComponentImpl.publicLearningSourcePresenterProvider.get());
      PublicLearningSourceFragment_MembersInjector.injectAdapter(instance, new PublicLearningSourceAdapter());
      return instance;
    }

    /**
     * For the publicrequest QuestionFragment: its presenter comes from questionPresenterProvider
     * (not the exam one), the adapter is a new PublicRequestFormQuestionAdapter, and presenterFile
     * gets a new DownloadFileListener from the attachment package.
     */
    @CanIgnoreReturnValue
    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      QuestionFragment_MembersInjector.injectPresenter(instance, (QuestionPresenter) configPersistentComponentImpl.questionPresenterProvider.get());
      QuestionFragment_MembersInjector.injectAdapter(instance, new PublicRequestFormQuestionAdapter());
      // This is the sole fragment-side use of downloadFileListener(); the attachment.download
      // listener type is used only by activities.
      QuestionFragment_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      return instance;
    }

    /**
     * Shared QuestionMatchingPresenter and a new MatchingAdapter from the custom view package for
     * each fragment.
     */
    @CanIgnoreReturnValue
    private QuestionMatchingFragment injectQuestionMatchingFragment(
        QuestionMatchingFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      QuestionMatchingFragment_MembersInjector.injectPresenter(instance, (QuestionMatchingPresenter) configPersistentComponentImpl.questionMatchingPresenterProvider.get());
      QuestionMatchingFragment_MembersInjector.injectAdapter(instance, new MatchingAdapter());
      return instance;
    }

    /**
     * Presenter only; receives the same cached MyLibraryPresenter as LearningLibraryFragment.
     */
    @CanIgnoreReturnValue
    private MyLibraryFragment injectMyLibraryFragment(MyLibraryFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryFragment_MembersInjector.injectPresenter(instance, (MyLibraryPresenter) configPersistentComponentImpl.myLibraryPresenterProvider.get());
      return instance;
    }

    /**
     * Shared MyLibraryDashboardPresenter and a fresh MyLibraryDashboardAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private MyLibraryDashboardFragment injectMyLibraryDashboardFragment(
        MyLibraryDashboardFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryDashboardFragment_MembersInjector.injectPresenter(instance, (MyLibraryDashboardPresenter) configPersistentComponentImpl.myLibraryDashboardPresenterProvider.get());
      MyLibraryDashboardFragment_MembersInjector.injectAdapter(instance, new MyLibraryDashboardAdapter());
      return instance;
    }

    /**
     * For the minor live detail fragment: presenter from liveDetailPresenterProvider2 and a new
     * LiveDetailAdapter from the same minor package, both distinct types from what
     * LiveDetailActivity gets.
     */
    @CanIgnoreReturnValue
    private LiveDetailFragment injectLiveDetailFragment(LiveDetailFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveDetailFragment_MembersInjector.injectPresenter(instance, (com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter) configPersistentComponentImpl.liveDetailPresenterProvider2.get());
      LiveDetailFragment_MembersInjector.injectAdapter(instance, new LiveDetailAdapter());
      return instance;
    }

    /**
     * Shared LiveListPresenter and a fresh LiveListAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private LiveListFragment injectLiveListFragment(LiveListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveListFragment_MembersInjector.injectPresenter(instance, (LiveListPresenter) configPersistentComponentImpl.liveListPresenterProvider.get());
      LiveListFragment_MembersInjector.injectAdapter(instance, new LiveListAdapter());
      return instance;
    }

    /**
     * Shared MyLibraryHistoryPresenter and a fresh MyLibraryHistoryAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private MyLibraryHistoryFragment injectMyLibraryHistoryFragment(
        MyLibraryHistoryFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryHistoryFragment_MembersInjector.injectPresenter(instance, (MyLibraryHistoryPresenter) configPersistentComponentImpl.myLibraryHistoryPresenterProvider.get());
      MyLibraryHistoryFragment_MembersInjector.injectAdapter(instance, new MyLibraryHistoryAdapter());
      return instance;
    }

    /**
     * Shared MorePresenter and a fresh MoreAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MoreFragment_MembersInjector.injectPresenter(instance, (MorePresenter) configPersistentComponentImpl.morePresenterProvider.get());
      MoreFragment_MembersInjector.injectAdapter(instance, new MoreAdapter());
      return instance;
    }

    /**
     * The presenter is built new per call by myMaterialListPresenter(), and two adapters are set:
     * a MyMaterialListAdapter and a separate CreateMaterialAdapter stored through
     * injectMycreatematerialadapter.
     */
    @CanIgnoreReturnValue
    private MyMaterialListFragment injectMyMaterialListFragment(MyMaterialListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyMaterialListFragment_MembersInjector.injectPresenter(instance, myMaterialListPresenter());
      MyMaterialListFragment_MembersInjector.injectAdapter(instance, new MyMaterialListAdapter());
      MyMaterialListFragment_MembersInjector.injectMycreatematerialadapter(instance, new CreateMaterialAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached MyLibraryProfilePresenter.
     */
    @CanIgnoreReturnValue
    private MyLibraryProfileFragment injectMyLibraryProfileFragment(
        MyLibraryProfileFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryProfileFragment_MembersInjector.injectPresenter(instance, (MyLibraryProfilePresenter) configPersistentComponentImpl.myLibraryProfilePresenterProvider.get());
      return instance;
    }

    /**
     * For menu.notification's NotificationFragment: cached NotificationPresenter plus a new
     * NotificationAdapter.
     */
    @CanIgnoreReturnValue
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NotificationFragment_MembersInjector.injectPresenter(instance, (NotificationPresenter) configPersistentComponentImpl.notificationPresenterProvider.get());
      NotificationFragment_MembersInjector.injectAdapter(instance, new NotificationAdapter());
      return instance;
    }

    /**
     * For the notificationmessage.notification fragment; it gets the very same cached
     * NotificationPresenter as the menu.notification fragment, but its own new
     * NotificationAdapter.
     */
    @CanIgnoreReturnValue
    private com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment injectNotificationFragment2(
        com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment_MembersInjector.injectPresenter(instance, (NotificationPresenter) configPersistentComponentImpl.notificationPresenterProvider.get());
      com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment_MembersInjector.injectAdapter(instance, new NotificationAdapter());
      return instance;
    }

    /**
     * Shared MessagePresenter and a fresh MessageAdapter per fragment.
     */
    @CanIgnoreReturnValue
    private MessageFragment injectMessageFragment(MessageFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageFragment_MembersInjector.injectPresenter(instance, (MessagePresenter) configPersistentComponentImpl.messagePresenterProvider.get());
      MessageFragment_MembersInjector.injectAdapter(instance, new MessageAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached NotificationMessagePresenter.
     */
    @CanIgnoreReturnValue
    private NotificationMessageFragment injectNotificationMessageFragment(
        NotificationMessageFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NotificationMessageFragment_MembersInjector.injectPresenter(instance, (NotificationMessagePresenter) configPersistentComponentImpl.notificationMessagePresenterProvider.get());
      return instance;
    }

    /**
     * A new PlaylistManagementPresenter per call, and two separate
     * PlaylistManagementContentAdapter instances, one per list field, so the two lists never share
     * adapter state.
     */
    @CanIgnoreReturnValue
    private PlaylistManagementFragment injectPlaylistManagementFragment(
        PlaylistManagementFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PlaylistManagementFragment_MembersInjector.injectPresenter(instance, playlistManagementPresenter());
      PlaylistManagementFragment_MembersInjector.injectAdapterContentPlaylistManagement(instance, new PlaylistManagementContentAdapter());
      // A second new instance, distinct from the one given to adapterContentPlaylistManagement
      // just above.
      PlaylistManagementFragment_MembersInjector.injectAdapterSecondListManagement(instance, new PlaylistManagementContentAdapter());
      return instance;
    }

    /**
     * A new PlaylistAskToAddPresenter per call plus a new PlaylistAskToAddAdapter.
     */
    @CanIgnoreReturnValue
    private PlaylistAskToAddFragment injectPlaylistAskToAddFragment(
        PlaylistAskToAddFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PlaylistAskToAddFragment_MembersInjector.injectPresenter(instance, playlistAskToAddPresenter());
      PlaylistAskToAddFragment_MembersInjector.injectAdapter(instance, new PlaylistAskToAddAdapter());
      return instance;
    }

    /**
     * A new PlaylistProgressCurriculumPresenter per call plus a new
     * PlaylistProgressCurriculumAdapter.
     */
    @CanIgnoreReturnValue
    private PlaylistProgressCurriculumFragment injectPlaylistProgressCurriculumFragment(
        PlaylistProgressCurriculumFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PlaylistProgressCurriculumFragment_MembersInjector.injectPresenter(instance, playlistProgressCurriculumPresenter());
      PlaylistProgressCurriculumFragment_MembersInjector.injectAdapter(instance, new PlaylistProgressCurriculumAdapter());
      return instance;
    }

    /**
     * A new PlaylistRecommendPresenter per call plus a new RecommendAdapter.
     */
    @CanIgnoreReturnValue
    private PlaylistRecommendFragment injectPlaylistRecommendFragment(
        PlaylistRecommendFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PlaylistRecommendFragment_MembersInjector.injectPresenter(instance, playlistRecommendPresenter());
      PlaylistRecommendFragment_MembersInjector.injectAdapter(instance, new RecommendAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyLibraryContentFragment injectMyLibraryContentFragment(
        MyLibraryContentFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryContentFragment_MembersInjector.injectPresenter(instance, (MyLibraryContentPresenter) configPersistentComponentImpl.myLibraryContentPresenterProvider.get());
      MyLibraryContentFragment_MembersInjector.injectAdapter(instance, new MyLibraryContentAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterTodo(instance, new MyLibraryContentFilterAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterDoing(instance, new MyLibraryContentFilterAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterDone(instance, new MyLibraryContentFilterAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterSuggestion(instance, new MyLibraryContentFilterAdapter());
      return instance;
    }

    /**
     * For the exam QuestionFragment: presenter from questionPresenterProvider2 and a new
     * exam-package QuestionAdapter, both fully qualified to avoid the publicrequest and
     * minor.question types imported under the same names.
     */
    @CanIgnoreReturnValue
    private com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment injectQuestionFragment2(
        com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment_MembersInjector.injectPresenter(instance, (com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter) configPersistentComponentImpl.questionPresenterProvider2.get());
      com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment_MembersInjector.injectAdapter(instance, new com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionAdapter());
      return instance;
    }

        /**
         * Adapter only: a new ScheduleConflictContentAdapter and no presenter.
         */
        @CanIgnoreReturnValue
        private ScheduleConflictAlertFragment injectScheduleConflictAlertFragment(ScheduleConflictAlertFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            ScheduleConflictAlertFragment_MembersInjector.injectAdapter(fragment, new ScheduleConflictContentAdapter());
            return fragment;
        }

        /**
         * Same content adapter type as the alert fragment, but a separate new instance; no
         * presenter.
         */
        @CanIgnoreReturnValue
        private ScheduleConflictCancelContentFragment injectScheduleConflictCancelContentFragment(ScheduleConflictCancelContentFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            ScheduleConflictCancelContentFragment_MembersInjector.injectAdapter(fragment,
                    new ScheduleConflictContentAdapter());
            return fragment;
        }

        /**
         * Shared SurveyFormListPresenter and a new minor.question QuestionAdapter, the same type
         * EnrollFormListFragment uses.
         */
        @CanIgnoreReturnValue
        private SurveyFormListFragment injectSurveyFormListFragment(SurveyFormListFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            SurveyFormListFragment_MembersInjector.injectPresenter(fragment,
                    (SurveyFormListPresenter) configPersistentComponentImpl.surveyFormListPresenterProvider.get());
            SurveyFormListFragment_MembersInjector.injectAdapter(fragment, new QuestionAdapter());
            return fragment;
        }

        /**
         * Shared SurveyListPresenter and a new SurveyListAdapter, the adapter type SurveyActivity
         * also receives.
         */
        @CanIgnoreReturnValue
        private SurveyListFragment injectSurveyListFragment(SurveyListFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            SurveyListFragment_MembersInjector.injectPresenter(fragment,
                    (SurveyListPresenter) configPersistentComponentImpl.surveyListPresenterProvider.get());
            SurveyListFragment_MembersInjector.injectAdapter(fragment, new SurveyListAdapter());
            return fragment;
        }

        /**
         * Shared SurveyStandalonePresenter and a new SurveyStandaloneAdapter per fragment.
         */
        @CanIgnoreReturnValue
        private SurveyStandaloneFragment injectSurveyStandaloneFragment(SurveyStandaloneFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            SurveyStandaloneFragment_MembersInjector.injectPresenter(fragment,
                    (SurveyStandalonePresenter) configPersistentComponentImpl.surveyStandalonePresenterProvider.get());
            SurveyStandaloneFragment_MembersInjector.injectAdapter(fragment, new SurveyStandaloneAdapter());
            return fragment;
        }

        /**
         * A new TeamDashboardListPresenter per call plus a new TeamDashboardListAdapter.
         */
        @CanIgnoreReturnValue
        private TeamDashboardListFragment injectTeamDashboardListFragment(TeamDashboardListFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            TeamDashboardListFragment_MembersInjector.injectPresenter(fragment, teamDashboardListPresenter());
            TeamDashboardListFragment_MembersInjector.injectAdapter(fragment, new TeamDashboardListAdapter());
            return fragment;
        }

        /**
         * Only the base-class helper is filled.
         */
        @CanIgnoreReturnValue
        private TeamDashboardViewpagerFragment injectTeamDashboardViewpagerFragment(TeamDashboardViewpagerFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            return fragment;
        }

        /**
         * Only the base-class helper is filled; unlike WebviewActivity, this fragment receives no
         * presenter.
         */
        @CanIgnoreReturnValue
        private WebViewCustomFragment injectWebViewCustomFragment(WebViewCustomFragment fragment) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(fragment, dataManagerUtils());
            return fragment;
        }

        /**
         * Builds a new presenter on every call from a DataManager fetched through the
         * ApplicationComponent at that moment; nothing is cached, and a null DataManager throws
         * NullPointerException before the constructor runs.
         */
        ChooseMaterialTypePresenter chooseMaterialTypePresenter() {
            return new ChooseMaterialTypePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Called once per fragment injection, so each fragment owns a separate DataManagerUtils
         * over the DataManager returned at that moment.
         */
        DataManagerUtils dataManagerUtils() {
            return new DataManagerUtils(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Returns a new listener from the attachment package on each call; its only caller in this
         * class is the publicrequest QuestionFragment injection.
         */
        DownloadFileListener downloadFileListener() {
            return new DownloadFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for FlashCardPreviewFragment; the activity component has its
         * own helper of the same name.
         */
        LearningMaterialFlashCardPreviewPresenter learningMaterialFlashCardPreviewPresenter() {
            return new LearningMaterialFlashCardPreviewPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh listener per call, used by the course enroll and unenroll fragment injections.
         */
        MaterialFileListener materialFileListener() {
            return new MaterialFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for MyMaterialListFragment.
         */
        MyMaterialListPresenter myMaterialListPresenter() {
            return new MyMaterialListPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for PlaylistAskToAddFragment.
         */
        PlaylistAskToAddPresenter playlistAskToAddPresenter() {
            return new PlaylistAskToAddPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for PlaylistManagementFragment.
         */
        PlaylistManagementPresenter playlistManagementPresenter() {
            return new PlaylistManagementPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for PlaylistProgressCurriculumFragment.
         */
        PlaylistProgressCurriculumPresenter playlistProgressCurriculumPresenter() {
            return new PlaylistProgressCurriculumPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for PlaylistRecommendFragment.
         */
        PlaylistRecommendPresenter playlistRecommendPresenter() {
            return new PlaylistRecommendPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }

        /**
         * Fresh presenter per call for TeamDashboardListFragment.
         */
        TeamDashboardListPresenter teamDashboardListPresenter() {
            return new TeamDashboardListPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl)
                    .dataManager()));
        }
    }


    // Routes each activity's inject call to a method that fills in its shared helpers, presenter and adapters.


    private static final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityComponentImpl activityComponentImpl = this;
        /**
         * Source of the cached presenters and of the ApplicationComponent that this class's
         * helpers ask for DataManager.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * Overload for the base activity type: only the capture and DataManagerUtils helpers are
         * set, with no presenter.
         */
        @Override
        public void inject(InjectDaggerActivity activity) {
            injectInjectDaggerActivity(activity);
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        @Override
        public void inject(ApproveFlowActivity activity) {
            injectApproveFlowActivity(activity);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Routes NewLoginActivity to a method that gives it two presenters, one of them shared
         * with LoginActivity.
         */
        @Override
        public void inject(NewLoginActivity activity) {
            injectNewLoginActivity(activity);
        }

        /**
         * Routes LoginActivity to a method that sets both its LoginPresenter and the shared
         * LoginSCGAuthPresenter.
         */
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

        /**
         * This InstructorListActivity is from the information.viewholder package and receives the
         * presenter from instructorListPresenterProvider.
         */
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

        /**
         * IdentificationPhotoActivity and IdentificationPhotoCameraActivity each get a separate,
         * newly built presenter of the same type.
         */
        @Override
        public void inject(IdentificationPhotoActivity activity) {
            injectIdentificationPhotoActivity(activity);
        }

        @Override
        public void inject(IdentificationPhotoCameraActivity activity) {
            injectIdentificationPhotoCameraActivity(activity);
        }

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

        @Override
        public void inject(TestingActivity activity) {
            injectTestingActivity(activity);
        }

        @Override
        public void inject(LearningPathScheduleDetailActivity activity) {
            injectLearningPathScheduleDetailActivity(activity);
        }

        @Override
        public void inject(LiveActivity activity) {
            injectLiveActivity(activity);
        }

        /**
         * Routes the content.main LiveDetailActivity to the method that reads
         * liveDetailPresenterProvider.
         */
        @Override
        public void inject(LiveDetailActivity activity) {
            injectLiveDetailActivity(activity);
        }

        @Override
        public void inject(LiveChatActivity activity) {
            injectLiveChatActivity(activity);
        }

        @Override
        public void inject(MessageListActivity activity) {
            injectMessageListActivity(activity);
        }

        @Override
        public void inject(MessageChatActivity activity) {
            injectMessageChatActivity(activity);
        }

        @Override
        public void inject(MessageInstructorActivity activity) {
            injectMessageInstructorActivity(activity);
        }

        @Override
        public void inject(WebviewActivity activity) {
            injectWebviewActivity(activity);
        }

        @Override
        public void inject(ActivityDetailActivity activity) {
            injectActivityDetailActivity(activity);
        }

        @Override
        public void inject(InspectorListActivity activity) {
            injectInspectorListActivity(activity);
        }

        @Override
        public void inject(CheckListDetailActivity activity) {
            injectCheckListDetailActivity(activity);
        }

        @Override
        public void inject(LearningHistoryExportActivity activity) {
            injectLearningHistoryExportActivity(activity);
        }

        @Override
        public void inject(SyncProgressActivity activity) {
            injectSyncProgressActivity(activity);
        }

        @Override
        public void inject(ProgressLogDetailActivity activity) {
            injectProgressLogDetailActivity(activity);
        }

        @Override
        public void inject(SuperAdminActivity activity) {
            injectSuperAdminActivity(activity);
        }

        @Override
        public void inject(LearningMaterialDetailActivity activity) {
            injectLearningMaterialDetailActivity(activity);
        }

        @Override
        public void inject(LearningMaterialArticleDetailActivity activity) {
            injectLearningMaterialArticleDetailActivity(activity);
        }

        @Override
        public void inject(LearningMaterialFlashCardDetailActivity activity) {
            injectLearningMaterialFlashCardDetailActivity(activity);
        }

        @Override
        public void inject(LearningMaterialFlashCardPreviewActivity activity) {
            injectLearningMaterialFlashCardPreviewActivity(activity);
        }

        @Override
        public void inject(FlashCardListActivity activity) {
            injectFlashCardListActivity(activity);
        }

        @Override
        public void inject(NewReviewActivity activity) {
            injectNewReviewActivity(activity);
        }

        @Override
        public void inject(RequestApprovalActivity activity) {
            injectRequestApprovalActivity(activity);
        }

        @Override
        public void inject(ChooseMaterialTypeActivity activity) {
            injectChooseMaterialTypeActivity(activity);
        }

        @Override
        public void inject(DiscussionActivity activity) {
            injectDiscussionActivity(activity);
        }

        @Override
        public void inject(ScheduleConflictActivity activity) {
            injectScheduleConflictActivity(activity);
        }

        @Override
        public void inject(TeamDashboardLibraryActivity activity) {
            injectTeamDashboardLibraryActivity(activity);
        }

        @Override
        public void inject(LearningPlaylistActivity activity) {
            injectLearningPlaylistActivity(activity);
        }

        @Override
        public void inject(SelectPlaylistActivity activity) {
            injectSelectPlaylistActivity(activity);
        }

        @Override
        public void inject(CreatePlaylistActivity activity) {
            injectCreatePlaylistActivity(activity);
        }

        @Override
        public void inject(SelectClassInClassProgramPlaylistActivity activity) {
            injectSelectClassInClassProgramPlaylistActivity(activity);
        }

        @Override
        public void inject(LearningPlaylistShareActivity activity) {
            injectLearningPlaylistShareActivity(activity);
        }

        @Override
        public void inject(CollaboratorActivity activity) {
            injectCollaboratorActivity(activity);
        }

        @Override
        public void inject(ShareToLearnActivity activity) {
            injectShareToLearnActivity(activity);
        }

        @Override
        public void inject(LearnerResultActivity activity) {
            injectLearnerResultActivity(activity);
        }

        @Override
        public void inject(CloudemyActivity activity) {
            injectCloudemyActivity(activity);
        }

        @Override
        public void inject(SelectCategoryActivity activity) {
            injectSelectCategoryActivity(activity);
        }

        @Override
        public void inject(SelectTagActivity activity) {
            injectSelectTagActivity(activity);
        }

        @Override
        public void inject(UGCMaterialCreateActivity activity) {
            injectUGCMaterialCreateActivity(activity);
        }

        @Override
        public void inject(PreviewMaterialActivity activity) {
            injectPreviewMaterialActivity(activity);
        }

        /**
         * Stores the parent component; nothing is created until an inject method runs.
         */
        ActivityComponentImpl(ConfigPersistentComponentImpl configPersistentComponentImpl,
                ActivityModule activityModuleParam) {
            this.configPersistentComponentImpl = configPersistentComponentImpl;
        }

        /**
         * Every activity method here fills the base InjectDaggerActivity fields first, a new
         * CaptureUtils then a new DataManagerUtils, and only then the activity's own fields; for
         * this activity that is just the cached ActivityDetailPresenter, with no adapter.
         */
        @CanIgnoreReturnValue
        private ActivityDetailActivity injectActivityDetailActivity(ActivityDetailActivity instance) {
            // captureUtils() builds a new object per call, so no two activities share a
            // CaptureUtils.
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ActivityDetailActivity_MembersInjector.injectPresenter(instance,
                    (ActivityDetailPresenter) configPersistentComponentImpl.activityDetailPresenterProvider.get());
            return instance;
        }

        /**
         * Cached ApprovalResultPresenter and a new ApprovalResultAdapter.
         */
        @CanIgnoreReturnValue
        private ApprovalResultActivity injectApprovalResultActivity(ApprovalResultActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ApprovalResultActivity_MembersInjector.injectPresenter(instance,
                    (ApprovalResultPresenter) configPersistentComponentImpl.approvalResultPresenterProvider.get());
            ApprovalResultActivity_MembersInjector.injectAdapter(instance, new ApprovalResultAdapter());
            return instance;
        }

        /**
         * Cached ApproveFlowPresenter, wired in initialize, and a new ApproveFlowAdapter.
         */
        @CanIgnoreReturnValue
        private ApproveFlowActivity injectApproveFlowActivity(ApproveFlowActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ApproveFlowActivity_MembersInjector.injectPresenter(instance,
                    (ApproveFlowPresenter) configPersistentComponentImpl.approveFlowPresenterProvider.get());
            ApproveFlowActivity_MembersInjector.injectAdapter(instance, new ApproveFlowAdapter());
            return instance;
        }

        /**
         * Cached CalendarPresenter and a new CalendarAdapter.
         */
        @CanIgnoreReturnValue
        private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CalendarActivity_MembersInjector.injectPresenter(instance,
                    (CalendarPresenter) configPersistentComponentImpl.calendarPresenterProvider.get());
            CalendarActivity_MembersInjector.injectAdapter(instance, new CalendarAdapter());
            return instance;
        }

        /**
         * Cached CheckInPresenter and a new CheckInAdapter.
         */
        @CanIgnoreReturnValue
        private CheckInActivity injectCheckInActivity(CheckInActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CheckInActivity_MembersInjector.injectPresenter(instance,
                    (CheckInPresenter) configPersistentComponentImpl.checkInPresenterProvider.get());
            CheckInActivity_MembersInjector.injectAdapter(instance, new CheckInAdapter());
            return instance;
        }

        /**
         * Cached CheckListDetailPresenter, a new CheckListDetailAdapter, and a presenterFile
         * listener from downloadFileListener2, the attachment.download type rather than the
         * attachment one.
         */
        @CanIgnoreReturnValue
        private CheckListDetailActivity injectCheckListDetailActivity(CheckListDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CheckListDetailActivity_MembersInjector.injectPresenter(instance,
                    (CheckListDetailPresenter) configPersistentComponentImpl.checkListDetailPresenterProvider.get());
            CheckListDetailActivity_MembersInjector.injectAdapter(instance, new CheckListDetailAdapter());
            CheckListDetailActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener2());
            return instance;
        }

        /**
         * The presenter comes from this class's chooseMaterialTypePresenter(), a new instance per
         * activity, together with a new CreateMaterialAdapter.
         */
        @CanIgnoreReturnValue
        private ChooseMaterialTypeActivity injectChooseMaterialTypeActivity(ChooseMaterialTypeActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ChooseMaterialTypeActivity_MembersInjector.injectPresenter(instance, chooseMaterialTypePresenter());
            ChooseMaterialTypeActivity_MembersInjector.injectAdapter(instance, new CreateMaterialAdapter());
            return instance;
        }

        /**
         * No provider field exists for ClassesDetailPresenter, so each ClassesDetailActivity gets
         * a new presenter from classesDetailPresenter(); no adapter is set.
         */
        @CanIgnoreReturnValue
        private ClassesDetailActivity injectClassesDetailActivity(ClassesDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ClassesDetailActivity_MembersInjector.injectPresenter(instance, classesDetailPresenter());
            return instance;
        }

        /**
         * Presenter only: the cached ClassesProgramDetailPresenter.
         */
        @CanIgnoreReturnValue
        private ClassesProgramDetailActivity injectClassesProgramDetailActivity(ClassesProgramDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ClassesProgramDetailActivity_MembersInjector.injectPresenter(instance,
                    (ClassesProgramDetailPresenter) configPersistentComponentImpl.classesProgramDetailPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter only: the cached CloudemyPresenter.
         */
        @CanIgnoreReturnValue
        private CloudemyActivity injectCloudemyActivity(CloudemyActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CloudemyActivity_MembersInjector.injectPresenter(instance,
                    (CloudemyPresenter) configPersistentComponentImpl.cloudemyPresenterProvider.get());
            return instance;
        }

        /**
         * A new CollaboratorPresenter per activity and no adapter.
         */
        @CanIgnoreReturnValue
        private CollaboratorActivity injectCollaboratorActivity(CollaboratorActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CollaboratorActivity_MembersInjector.injectPresenter(instance, collaboratorPresenter());
            return instance;
        }

        /**
         * Presenter only: the cached ContentProviderDetailPresenter.
         */
        @CanIgnoreReturnValue
        private ContentProviderDetailActivity injectContentProviderDetailActivity(ContentProviderDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ContentProviderDetailActivity_MembersInjector.injectPresenter(instance,
                    (ContentProviderDetailPresenter) configPersistentComponentImpl.contentProviderDetailPresenterProvider.get());
            return instance;
        }

        /**
         * Presenter only: the cached CourseDetailPresenter.
         */
        @CanIgnoreReturnValue
        private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CourseDetailActivity_MembersInjector.injectPresenter(instance,
                    (CourseDetailPresenter) configPersistentComponentImpl.courseDetailPresenterProvider.get());
            return instance;
        }

        /**
         * A new CreatePlaylistPresenter per activity and two new adapters, one for templates and
         * one for choosing accounts to share with.
         */
        @CanIgnoreReturnValue
        private CreatePlaylistActivity injectCreatePlaylistActivity(CreatePlaylistActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CreatePlaylistActivity_MembersInjector.injectPresenter(instance, createPlaylistPresenter());
            CreatePlaylistActivity_MembersInjector.injectPlaylistTemplateAdapter(instance, new PlaylistTemplateAdapter());
            CreatePlaylistActivity_MembersInjector.injectPlaylistSelectAccountToShareAdapter(instance, new PlaylistSelectAccountToShareAdapter());
            return instance;
        }

        /**
         * A new CriteriaDetailPresenter per activity and a new CriteriaDetailAdapter.
         */
        @CanIgnoreReturnValue
        private CriteriaDetailActivity injectCriteriaDetailActivity(CriteriaDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CriteriaDetailActivity_MembersInjector.injectPresenter(instance, criteriaDetailPresenter());
            CriteriaDetailActivity_MembersInjector.injectAdapter(instance, new CriteriaDetailAdapter());
            return instance;
        }

    /**
     * Presenter only; the DiscussionPresenter is the cached object also given to
     * DiscussionFragment.
     */
    @CanIgnoreReturnValue
    private DiscussionActivity injectDiscussionActivity(DiscussionActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      DiscussionActivity_MembersInjector.injectPresenter(instance, (DiscussionPresenter) configPersistentComponentImpl.discussionPresenterProvider.get());
      return instance;
    }

    /**
     * Cached EcertificatePresenter and a new EcertificateAdapter.
     */
    @CanIgnoreReturnValue
    private EcertificateActivity injectEcertificateActivity(EcertificateActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      EcertificateActivity_MembersInjector.injectPresenter(instance, (EcertificatePresenter) configPersistentComponentImpl.ecertificatePresenterProvider.get());
      EcertificateActivity_MembersInjector.injectAdapter(instance, new EcertificateAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached EnrollFormPresenter.
     */
    @CanIgnoreReturnValue
    private EnrollFormActivity injectEnrollFormActivity(EnrollFormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      EnrollFormActivity_MembersInjector.injectPresenter(instance, (EnrollFormPresenter) configPersistentComponentImpl.enrollFormPresenterProvider.get());
      return instance;
    }

    /**
     * Cached EnrollSessionPresenter and a new EnrollSessionAdapter.
     */
    @CanIgnoreReturnValue
    private EnrollSessionActivity injectEnrollSessionActivity(EnrollSessionActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      EnrollSessionActivity_MembersInjector.injectPresenter(instance, (EnrollSessionPresenter) configPersistentComponentImpl.enrollSessionPresenterProvider.get());
      EnrollSessionActivity_MembersInjector.injectAdapter(instance, new EnrollSessionAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached ExamDetailPresenter.
     */
    @CanIgnoreReturnValue
    private ExamDetailActivity injectExamDetailActivity(ExamDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ExamDetailActivity_MembersInjector.injectPresenter(instance, (ExamDetailPresenter) configPersistentComponentImpl.examDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Cached FilterPresenter and a new FilterAdapter.
     */
    @CanIgnoreReturnValue
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FilterActivity_MembersInjector.injectPresenter(instance, (FilterPresenter) configPersistentComponentImpl.filterPresenterProvider.get());
      FilterActivity_MembersInjector.injectAdapter(instance, new FilterAdapter());
      return instance;
    }

    /**
     * Cached FilterSubcategoryPresenter and a new FilterSubcategoryAdapter.
     */
    @CanIgnoreReturnValue
    private FilterSubcategoryActivity injectFilterSubcategoryActivity(
        FilterSubcategoryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FilterSubcategoryActivity_MembersInjector.injectPresenter(instance, (FilterSubcategoryPresenter) configPersistentComponentImpl.filterSubcategoryPresenterProvider.get());
      FilterSubcategoryActivity_MembersInjector.injectAdapter(instance, new FilterSubcategoryAdapter());
      return instance;
    }

    /**
     * A new FlashCardListPresenter per activity and a new FlashCardListAdapter.
     */
    @CanIgnoreReturnValue
    private FlashCardListActivity injectFlashCardListActivity(FlashCardListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FlashCardListActivity_MembersInjector.injectPresenter(instance, flashCardListPresenter());
      FlashCardListActivity_MembersInjector.injectAdapter(instance, new FlashCardListAdapter());
      return instance;
    }

    /**
     * Cached FormSummaryPresenter and a new FormSummaryAdapter.
     */
    @CanIgnoreReturnValue
    private FormSummaryActivity injectFormSummaryActivity(FormSummaryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      FormSummaryActivity_MembersInjector.injectPresenter(instance, (FormSummaryPresenter) configPersistentComponentImpl.formSummaryPresenterProvider.get());
      FormSummaryActivity_MembersInjector.injectAdapter(instance, new FormSummaryAdapter());
      return instance;
    }

    /**
     * Presenter only, built new by identificationPhotoPresenter().
     */
    @CanIgnoreReturnValue
    private IdentificationPhotoActivity injectIdentificationPhotoActivity(
        IdentificationPhotoActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      IdentificationPhotoActivity_MembersInjector.injectPresenter(instance, identificationPhotoPresenter());
      return instance;
    }

    /**
     * Same presenter type as IdentificationPhotoActivity, but a separate new instance, so the
     * camera screen and the photo screen share no presenter state.
     */
    @CanIgnoreReturnValue
    private IdentificationPhotoCameraActivity injectIdentificationPhotoCameraActivity(
        IdentificationPhotoCameraActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      IdentificationPhotoCameraActivity_MembersInjector.injectPresenter(instance, identificationPhotoPresenter());
      return instance;
    }

    /**
     * Cached InboxPresenter; the new InboxAdapter goes through injectInboxAdapter.
     */
    @CanIgnoreReturnValue
    private InboxActivity injectInboxActivity(InboxActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InboxActivity_MembersInjector.injectPresenter(instance, (InboxPresenter) configPersistentComponentImpl.inboxPresenterProvider.get());
      InboxActivity_MembersInjector.injectInboxAdapter(instance, new InboxAdapter());
      return instance;
    }

    /**
     * Cached InformationPresenter, a new InformationAdapter through injectInformationAdapter, and
     * a new MaterialFileListener as presenterFile.
     */
    @CanIgnoreReturnValue
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InformationActivity_MembersInjector.injectPresenter(instance, (InformationPresenter) configPersistentComponentImpl.informationPresenterProvider.get());
      InformationActivity_MembersInjector.injectInformationAdapter(instance, new InformationAdapter());
      InformationActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    /**
     * Only the two base helpers; subclasses get these same two calls at the start of their own
     * methods.
     */
    @CanIgnoreReturnValue
    private InjectDaggerActivity injectInjectDaggerActivity(InjectDaggerActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      return instance;
    }

    /**
     * Cached InspectorListPresenter and a new InspectorListAdapter.
     */
    @CanIgnoreReturnValue
    private InspectorListActivity injectInspectorListActivity(InspectorListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InspectorListActivity_MembersInjector.injectPresenter(instance, (InspectorListPresenter) configPersistentComponentImpl.inspectorListPresenterProvider.get());
      InspectorListActivity_MembersInjector.injectAdapter(instance, new InspectorListAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached InstructorDetailPresenter.
     */
    @CanIgnoreReturnValue
    private InstructorDetailActivity injectInstructorDetailActivity(
        InstructorDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InstructorDetailActivity_MembersInjector.injectPresenter(instance, (InstructorDetailPresenter) configPersistentComponentImpl.instructorDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter from instructorListPresenterProvider, the information.viewholder type; the new
     * InstructorListAdapter goes through injectInstructorListAdapter.
     */
    @CanIgnoreReturnValue
    private InstructorListActivity injectInstructorListActivity(InstructorListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InstructorListActivity_MembersInjector.injectPresenter(instance, (InstructorListPresenter) configPersistentComponentImpl.instructorListPresenterProvider.get());
      InstructorListActivity_MembersInjector.injectInstructorListAdapter(instance, new InstructorListAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached InstructorProfilePresenter.
     */
    @CanIgnoreReturnValue
    private InstructorProfileActivity injectInstructorProfileActivity(
        InstructorProfileActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      InstructorProfileActivity_MembersInjector.injectPresenter(instance, (InstructorProfilePresenter) configPersistentComponentImpl.instructorProfilePresenterProvider.get());
      return instance;
    }

    /**
     * Cached LanguagePresetner and a new LanguageAdapter.
     */
    @CanIgnoreReturnValue
    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LanguageActivity_MembersInjector.injectPresenter(instance, (LanguagePresetner) configPersistentComponentImpl.languagePresetnerProvider.get());
      LanguageActivity_MembersInjector.injectAdapter(instance, new LanguageAdapter());
      return instance;
    }

    /**
     * Cached LearnerPresenter and a new LearnerAdapter.
     */
    @CanIgnoreReturnValue
    private LearnerActivity injectLearnerActivity(LearnerActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearnerActivity_MembersInjector.injectPresenter(instance, (LearnerPresenter) configPersistentComponentImpl.learnerPresenterProvider.get());
      LearnerActivity_MembersInjector.injectAdapter(instance, new LearnerAdapter());
      return instance;
    }

    /**
     * A new LearnerResultPresenter per activity and a new LearnerResultAdapter through
     * injectLearnerResultAdapter.
     */
    @CanIgnoreReturnValue
    private LearnerResultActivity injectLearnerResultActivity(LearnerResultActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearnerResultActivity_MembersInjector.injectPresenter(instance, learnerResultPresenter());
      LearnerResultActivity_MembersInjector.injectLearnerResultAdapter(instance, new LearnerResultAdapter());
      return instance;
    }

    /**
     * Cached LearningHistoryExportPresenter and a presenterFile listener from
     * downloadFileListener2.
     */
    @CanIgnoreReturnValue
    private LearningHistoryExportActivity injectLearningHistoryExportActivity(
        LearningHistoryExportActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningHistoryExportActivity_MembersInjector.injectPresenter(instance, (LearningHistoryExportPresenter) configPersistentComponentImpl.learningHistoryExportPresenterProvider.get());
      LearningHistoryExportActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener2());
      return instance;
    }

    /**
     * Cached LearningMaterialArticleDetailPresenter and a new
     * LearningMaterialArticleDetailAdapter.
     */
    @CanIgnoreReturnValue
    private LearningMaterialArticleDetailActivity injectLearningMaterialArticleDetailActivity(
        LearningMaterialArticleDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningMaterialArticleDetailActivity_MembersInjector.injectPresenter(instance, (LearningMaterialArticleDetailPresenter) configPersistentComponentImpl.learningMaterialArticleDetailPresenterProvider.get());
      LearningMaterialArticleDetailActivity_MembersInjector.injectAdapter(instance, new LearningMaterialArticleDetailAdapter());
      return instance;
    }

    /**
     * Cached LearningMaterialDetailPresenter, then a new attachment-package DownloadFileListener,
     * a new LearningMaterialDetailAdapter as adapterUnEnroll, and a new BaseExoPlayer, so each
     * activity owns its player.
     */
    @CanIgnoreReturnValue
    private LearningMaterialDetailActivity injectLearningMaterialDetailActivity(
        LearningMaterialDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningMaterialDetailActivity_MembersInjector.injectPresenter(instance, (LearningMaterialDetailPresenter) configPersistentComponentImpl.learningMaterialDetailPresenterProvider.get());
      LearningMaterialDetailActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      LearningMaterialDetailActivity_MembersInjector.injectAdapterUnEnroll(instance, new LearningMaterialDetailAdapter());
      LearningMaterialDetailActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    /**
     * Cached LearningMaterialFlashCardPresenter and a new LearningMaterialFlashCardQuizAdapter.
     */
    @CanIgnoreReturnValue
    private LearningMaterialFlashCardDetailActivity injectLearningMaterialFlashCardDetailActivity(LearningMaterialFlashCardDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningMaterialFlashCardDetailActivity_MembersInjector.injectPresenter(instance, (LearningMaterialFlashCardPresenter) configPersistentComponentImpl.learningMaterialFlashCardPresenterProvider.get());
      LearningMaterialFlashCardDetailActivity_MembersInjector.injectAdapter(instance, new LearningMaterialFlashCardQuizAdapter());
      return instance;
    }

    /**
     * Presenter only, built new by this class's learningMaterialFlashCardPreviewPresenter().
     */
    @CanIgnoreReturnValue
    private LearningMaterialFlashCardPreviewActivity injectLearningMaterialFlashCardPreviewActivity(LearningMaterialFlashCardPreviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningMaterialFlashCardPreviewActivity_MembersInjector.injectPresenter(instance, learningMaterialFlashCardPreviewPresenter());
      return instance;
    }

    /**
     * Presenter only: the cached LearningPathScheduleDetailPresenter.
     */
    @CanIgnoreReturnValue
    private LearningPathScheduleDetailActivity injectLearningPathScheduleDetailActivity(LearningPathScheduleDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningPathScheduleDetailActivity_MembersInjector.injectPresenter(instance, (LearningPathScheduleDetailPresenter) configPersistentComponentImpl.learningPathScheduleDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only, a new LearningPlaylistPresenter per activity.
     */
    @CanIgnoreReturnValue
    private LearningPlaylistActivity injectLearningPlaylistActivity(LearningPlaylistActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningPlaylistActivity_MembersInjector.injectPresenter(instance, learningPlaylistPresenter());
      return instance;
    }

    /**
     * Presenter only, a new LearningPlaylistSharePresenter per activity.
     */
    @CanIgnoreReturnValue
    private LearningPlaylistShareActivity injectLearningPlaylistShareActivity(LearningPlaylistShareActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningPlaylistShareActivity_MembersInjector.injectPresenter(instance, learningPlaylistSharePresenter());
      return instance;
    }

    /**
     * Presenter only: the cached LearningProgramDetailPresenter.
     */
    @CanIgnoreReturnValue
    private LearningProgramDetailActivity injectLearningProgramDetailActivity(LearningProgramDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningProgramDetailActivity_MembersInjector.injectPresenter(instance, (LearningProgramDetailPresenter) configPersistentComponentImpl.learningProgramDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Cached LivePresenter and a new BaseExoPlayer per activity.
     */
    @CanIgnoreReturnValue
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveActivity_MembersInjector.injectPresenter(instance, (LivePresenter) configPersistentComponentImpl.livePresenterProvider.get());
      LiveActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    /**
     * Cached LiveChatPresenter, a new LiveChatAdapter and a new BaseExoPlayer.
     */
    @CanIgnoreReturnValue
    private LiveChatActivity injectLiveChatActivity(LiveChatActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveChatActivity_MembersInjector.injectPresenter(instance, (LiveChatPresenter) configPersistentComponentImpl.liveChatPresenterProvider.get());
      LiveChatActivity_MembersInjector.injectAdapter(instance, new LiveChatAdapter());
      LiveChatActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    /**
     * Presenter from liveDetailPresenterProvider and an adapter from content.main.live.detail,
     * fully qualified because the imported LiveDetailAdapter belongs to the minor package used by
     * LiveDetailFragment.
     */
    @CanIgnoreReturnValue
    private LiveDetailActivity injectLiveDetailActivity(LiveDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveDetailActivity_MembersInjector.injectPresenter(instance, (LiveDetailPresenter) configPersistentComponentImpl.liveDetailPresenterProvider.get());
      LiveDetailActivity_MembersInjector.injectAdapter(instance, new com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailAdapter());
      return instance;
    }

    /**
     * Cached LocationListPresenter and a new LocationListAdapter.
     */
    @CanIgnoreReturnValue
    private LocationListActivity injectLocationListActivity(LocationListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LocationListActivity_MembersInjector.injectPresenter(instance, (LocationListPresenter) configPersistentComponentImpl.locationListPresenterProvider.get());
      LocationListActivity_MembersInjector.injectAdapter(instance, new LocationListAdapter());
      return instance;
    }

    /**
     * Two cached presenters: the LoginPresenter and the LoginSCGAuthPresenter, the latter being
     * the same object NewLoginActivity receives.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LoginActivity_MembersInjector.injectPresenter(instance, (LoginPresenter) configPersistentComponentImpl.loginPresenterProvider.get());
      LoginActivity_MembersInjector.injectLoginSCGAuthPresenter(instance, (LoginSCGAuthPresenter) configPersistentComponentImpl.loginSCGAuthPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only: the cached MainPresenter.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MainActivity_MembersInjector.injectPresenter(instance, (MainPresenter) configPersistentComponentImpl.mainPresenterProvider.get());
      return instance;
    }

    /**
     * Cached MaterialPresenter, a new MaterialAdapter, a new SlotListAdapter, and a new
     * MaterialFileListener as presenterFile.
     */
    @CanIgnoreReturnValue
    private MaterialActivity injectMaterialActivity(MaterialActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialActivity_MembersInjector.injectPresenter(instance, (MaterialPresenter) configPersistentComponentImpl.materialPresenterProvider.get());
      MaterialActivity_MembersInjector.injectAdapter(instance, new MaterialAdapter());
      MaterialActivity_MembersInjector.injectSlotListAdapter(instance, new SlotListAdapter());
      MaterialActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    /**
     * Cached MaterialDocPresenter and a new attachment-package DownloadFileListener as
     * presenterFile.
     */
    @CanIgnoreReturnValue
    private MaterialDocActivity injectMaterialDocActivity(MaterialDocActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialDocActivity_MembersInjector.injectPresenter(instance, (MaterialDocPresenter) configPersistentComponentImpl.materialDocPresenterProvider.get());
      MaterialDocActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      return instance;
    }

    /**
     * Presenter only: the cached MaterialScormPresenter.
     */
    @CanIgnoreReturnValue
    private MaterialScormActivity injectMaterialScormActivity(MaterialScormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialScormActivity_MembersInjector.injectPresenter(instance, (MaterialScormPresenter) configPersistentComponentImpl.materialScormPresenterProvider.get());
      return instance;
    }

    /**
     * Cached MaterialVdoAudioPresenter, then a new MaterialFileListener, a new SlotListAdapter and
     * a new BaseExoPlayer.
     */
    @CanIgnoreReturnValue
    private MaterialVdoAudioActivity injectMaterialVdoAudioActivity(MaterialVdoAudioActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialVdoAudioActivity_MembersInjector.injectPresenter(instance, (MaterialVdoAudioPresenter) configPersistentComponentImpl.materialVdoAudioPresenterProvider.get());
      MaterialVdoAudioActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      MaterialVdoAudioActivity_MembersInjector.injectSlotListAdapter(instance, new SlotListAdapter());
      MaterialVdoAudioActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    /**
     * Presenter only: the cached MaterialWeblinkPresenter.
     */
    @CanIgnoreReturnValue
    private MaterialWeblinkActivity injectMaterialWeblinkActivity(MaterialWeblinkActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialWeblinkActivity_MembersInjector.injectPresenter(instance, (MaterialWeblinkPresenter) configPersistentComponentImpl.materialWeblinkPresenterProvider.get());
      return instance;
    }

    /**
     * Cached MessageChatPresenter and a new MessageChatAdapter.
     */
    @CanIgnoreReturnValue
    private MessageChatActivity injectMessageChatActivity(MessageChatActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageChatActivity_MembersInjector.injectPresenter(instance, (MessageChatPresenter) configPersistentComponentImpl.messageChatPresenterProvider.get());
      MessageChatActivity_MembersInjector.injectAdapter(instance, new MessageChatAdapter());
      return instance;
    }

    /**
     * Cached MessageInstructorPresenter and a new MessageInstructorAdapter.
     */
    @CanIgnoreReturnValue
    private MessageInstructorActivity injectMessageInstructorActivity(MessageInstructorActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageInstructorActivity_MembersInjector.injectPresenter(instance, (MessageInstructorPresenter) configPersistentComponentImpl.messageInstructorPresenterProvider.get());
      MessageInstructorActivity_MembersInjector.injectAdapter(instance, new MessageInstructorAdapter());
      return instance;
    }

    /**
     * Cached MessageListPresenter and a new MessageListAdapter.
     */
    @CanIgnoreReturnValue
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageListActivity_MembersInjector.injectPresenter(instance, (MessageListPresenter) configPersistentComponentImpl.messageListPresenterProvider.get());
      MessageListActivity_MembersInjector.injectAdapter(instance, new MessageListAdapter());
      return instance;
    }

    /**
     * Cached NewCategoryDetailPresenter and a new NewCategoryDetailAdapter.
     */
    @CanIgnoreReturnValue
    private NewCategoryDetailActivity injectNewCategoryDetailActivity(NewCategoryDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewCategoryDetailActivity_MembersInjector.injectPresenter(instance, (NewCategoryDetailPresenter) configPersistentComponentImpl.newCategoryDetailPresenterProvider.get());
      NewCategoryDetailActivity_MembersInjector.injectAdapter(instance, new NewCategoryDetailAdapter());
      return instance;
    }

    /**
     * Cached NewFilterPresenter and a new NewFilterAdapter.
     */
    @CanIgnoreReturnValue
    private NewFilterActivity injectNewFilterActivity(NewFilterActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewFilterActivity_MembersInjector.injectPresenter(instance, (NewFilterPresenter) configPersistentComponentImpl.newFilterPresenterProvider.get());
      NewFilterActivity_MembersInjector.injectAdapter(instance, new NewFilterAdapter());
      return instance;
    }

    /**
     * Cached NewLoginPresenter plus the LoginSCGAuthPresenter shared with LoginActivity.
     */
    @CanIgnoreReturnValue
    private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewLoginActivity_MembersInjector.injectPresenter(instance, (NewLoginPresenter) configPersistentComponentImpl.newLoginPresenterProvider.get());
      NewLoginActivity_MembersInjector.injectLoginSCGAuthPresenter(instance, (LoginSCGAuthPresenter) configPersistentComponentImpl.loginSCGAuthPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter from the classes.detail.enroll.schedule package and a new ScheduleAdapter from
     * classes.detail.type.schedule.
     */
    @CanIgnoreReturnValue
    private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ScheduleActivity_MembersInjector.injectPresenter(instance, (SchedulePresenter) configPersistentComponentImpl.schedulePresenterProvider.get());
      ScheduleActivity_MembersInjector.injectAdapter(instance, new ScheduleAdapter());
      return instance;
    }

    /**
     * A new SelectPlaylistPresenter per activity and a new SelectPlaylistAdapter through
     * injectSelectPlayListAdapter.
     */
    @CanIgnoreReturnValue
    private SelectPlaylistActivity injectSelectPlaylistActivity(SelectPlaylistActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SelectPlaylistActivity_MembersInjector.injectPresenter(instance, selectPlaylistPresenter());
      SelectPlaylistActivity_MembersInjector.injectSelectPlayListAdapter(instance, new SelectPlaylistAdapter());
      return instance;
    }

    /**
     * A new presenter per activity, stored through injectProgramPlaylistPresenter, and a new
     * adapter through injectSelectInClassAdapter.
     */
    @CanIgnoreReturnValue
    private SelectClassInClassProgramPlaylistActivity injectSelectClassInClassProgramPlaylistActivity(
        SelectClassInClassProgramPlaylistActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SelectClassInClassProgramPlaylistActivity_MembersInjector.injectProgramPlaylistPresenter(instance, selectClassInClassProgramPlaylistPresenter());
      SelectClassInClassProgramPlaylistActivity_MembersInjector.injectSelectInClassAdapter(instance, new SelectClassInClassProgramPlaylistAdapter());
      return instance;
    }

    /**
     * Cached NewMaterialDocPresenter and a new attachment-package DownloadFileListener as
     * presenterFile.
     */
    @CanIgnoreReturnValue
    private NewMaterialDocActivity injectNewMaterialDocActivity(NewMaterialDocActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewMaterialDocActivity_MembersInjector.injectPresenter(instance, (NewMaterialDocPresenter) configPersistentComponentImpl.newMaterialDocPresenterProvider.get());
      NewMaterialDocActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      return instance;
    }

    /**
     * Presenter only, a new RequestApprovalPresenter per activity.
     */
    @CanIgnoreReturnValue
    private RequestApprovalActivity injectRequestApprovalActivity(RequestApprovalActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RequestApprovalActivity_MembersInjector.injectPresenter(instance, requestApprovalPresenter());
      return instance;
    }

    /**
     * Presenter only, a new SelectCategoryPresenter per activity.
     */
    @CanIgnoreReturnValue
    private SelectCategoryActivity injectSelectCategoryActivity(SelectCategoryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SelectCategoryActivity_MembersInjector.injectPresenter(instance, selectCategoryPresenter());
      return instance;
    }

    /**
     * Presenter only, a new SelectTagPresenter per activity.
     */
    @CanIgnoreReturnValue
    private SelectTagActivity injectSelectTagActivity(SelectTagActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SelectTagActivity_MembersInjector.injectPresenter(instance, selectTagPresenter());
      return instance;
    }

    /**
     * Cached OnboardPresenter and a new OnboardAdapter.
     */
    @CanIgnoreReturnValue
    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      OnboardActivity_MembersInjector.injectPresenter(instance, (OnboardPresenter) configPersistentComponentImpl.onboardPresenterProvider.get());
      OnboardActivity_MembersInjector.injectAdapter(instance, new OnboardAdapter());
      return instance;
    }

    /**
     * Cached PublicLearningPresenter and a new PublicLearningAdapter.
     */
    @CanIgnoreReturnValue
    private PublicLearningActivity injectPublicLearningActivity(PublicLearningActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicLearningActivity_MembersInjector.injectPresenter(instance, (PublicLearningPresenter) configPersistentComponentImpl.publicLearningPresenterProvider.get());
      PublicLearningActivity_MembersInjector.injectAdapter(instance, new PublicLearningAdapter());
      return instance;
    }

    /**
     * Cached PublicRequestPresenter, a new PublicRequestAdapter and a presenterFile listener from
     * downloadFileListener2.
     */
    @CanIgnoreReturnValue
    private PublicRequestActivity injectPublicRequestActivity(PublicRequestActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicRequestActivity_MembersInjector.injectPresenter(instance, (PublicRequestPresenter) configPersistentComponentImpl.publicRequestPresenterProvider.get());
      PublicRequestActivity_MembersInjector.injectAdapter(instance, new PublicRequestAdapter());
      PublicRequestActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener2());
      return instance;
    }

    /**
     * Presenter only: the cached RequestFormPresenter.
     */
    @CanIgnoreReturnValue
    private RequestFormActivity injectRequestFormActivity(RequestFormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RequestFormActivity_MembersInjector.injectPresenter(instance, (RequestFormPresenter) configPersistentComponentImpl.requestFormPresenterProvider.get());
      return instance;
    }

    /**
     * Cached NewReviewPresenter and a new ReviewAdapter from learningmaterial.detail.review.
     */
    @CanIgnoreReturnValue
    private NewReviewActivity injectNewReviewActivity(NewReviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewReviewActivity_MembersInjector.injectPresenter(instance, (NewReviewPresenter) configPersistentComponentImpl.newReviewPresenterProvider.get());
      NewReviewActivity_MembersInjector.injectAdapter(instance, new ReviewAdapter());
      return instance;
    }

    /**
     * Cached ReviewPresenter, a new ReviewAdapter from minor.review (fully qualified to tell it
     * from the imported one), and a new MaterialFileListener.
     */
    @CanIgnoreReturnValue
    private ReviewActivity injectReviewActivity(ReviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ReviewActivity_MembersInjector.injectPresenter(instance, (ReviewPresenter) configPersistentComponentImpl.reviewPresenterProvider.get());
      ReviewActivity_MembersInjector.injectAdapter(instance, new com.talsazo.hrd.ui.main.content.minor.review.ReviewAdapter());
      ReviewActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    /**
     * Cached PrerequisitePresenter and a new PrerequisiteAdapter.
     */
    @CanIgnoreReturnValue
    private PrerequisiteActivity injectPrerequisiteActivity(PrerequisiteActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PrerequisiteActivity_MembersInjector.injectPresenter(instance, (PrerequisitePresenter) configPersistentComponentImpl.prerequisitePresenterProvider.get());
      PrerequisiteActivity_MembersInjector.injectAdapter(instance, new PrerequisiteAdapter());
      return instance;
    }

    /**
     * The new BaseExoPlayer is set before the presenter here, and the presenter is a new
     * PreviewMaterialPresenter per activity.
     */
    @CanIgnoreReturnValue
    private PreviewMaterialActivity injectPreviewMaterialActivity(PreviewMaterialActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PreviewMaterialActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      PreviewMaterialActivity_MembersInjector.injectPresenter(instance, previewMaterialPresenter());
      return instance;
    }

    /**
     * Cached RelatedMaterialPresenter and a new RelatedMaterialAdapter.
     */
    @CanIgnoreReturnValue
    private RelatedMaterialActivity injectRelatedMaterialActivity(RelatedMaterialActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RelatedMaterialActivity_MembersInjector.injectPresenter(instance, (RelatedMaterialPresenter) configPersistentComponentImpl.relatedMaterialPresenterProvider.get());
      RelatedMaterialActivity_MembersInjector.injectAdapter(instance, new RelatedMaterialAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached SearchSuggestionPresenter.
     */
    @CanIgnoreReturnValue
    private SearchSuggestionActivity injectSearchSuggestionActivity(SearchSuggestionActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SearchSuggestionActivity_MembersInjector.injectPresenter(instance, (SearchSuggestionPresenter) configPersistentComponentImpl.searchSuggestionPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only, a new ScheduleConflictPresenter per activity; the schedule-conflict
     * fragments receive adapters but no presenter.
     */
    @CanIgnoreReturnValue
    private ScheduleConflictActivity injectScheduleConflictActivity(
        ScheduleConflictActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ScheduleConflictActivity_MembersInjector.injectPresenter(instance, scheduleConflictPresenter());
      return instance;
    }

    /**
     * A new ProgressLogDetailPresenter per activity and a new ProgressLogDetailAdapter.
     */
    @CanIgnoreReturnValue
    private ProgressLogDetailActivity injectProgressLogDetailActivity(
        ProgressLogDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ProgressLogDetailActivity_MembersInjector.injectPresenter(instance, progressLogDetailPresenter());
      ProgressLogDetailActivity_MembersInjector.injectAdapter(instance, new ProgressLogDetailAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached PagePresenter.
     */
    @CanIgnoreReturnValue
    private PageActivity injectPageActivity(PageActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PageActivity_MembersInjector.injectPresenter(instance, (PagePresenter) configPersistentComponentImpl.pagePresenterProvider.get());
      return instance;
    }

    /**
     * Cached NewsUpdateListPresenter and a new NewsUpdateListAdapter.
     */
    @CanIgnoreReturnValue
    private NewsUpdateListActivity injectNewsUpdateListActivity(NewsUpdateListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewsUpdateListActivity_MembersInjector.injectPresenter(instance, (NewsUpdateListPresenter) configPersistentComponentImpl.newsUpdateListPresenterProvider.get());
      NewsUpdateListActivity_MembersInjector.injectAdapter(instance, new NewsUpdateListAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached NewsUpdateDetailPresenter.
     */
    @CanIgnoreReturnValue
    private NewsUpdateDetailActivity injectNewsUpdateDetailActivity(
        NewsUpdateDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewsUpdateDetailActivity_MembersInjector.injectPresenter(instance, (NewsUpdateDetailPresenter) configPersistentComponentImpl.newsUpdateDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only: the cached QRCodePresenter.
     */
    @CanIgnoreReturnValue
    private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      QRCodeActivity_MembersInjector.injectPresenter(instance, (QRCodePresenter) configPersistentComponentImpl.qRCodePresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only: the cached PhotoDisplayPresenter.
     */
    @CanIgnoreReturnValue
    private PhotoDisplayActivity injectPhotoDisplayActivity(PhotoDisplayActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PhotoDisplayActivity_MembersInjector.injectPresenter(instance, (PhotoDisplayPresenter) configPersistentComponentImpl.photoDisplayPresenterProvider.get());
      return instance;
    }

    /**
     * Presenter only: the cached SplashScreenPresenter.
     */
    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SplashScreenActivity_MembersInjector.injectPresenter(instance, (SplashScreenPresenter) configPersistentComponentImpl.splashScreenPresenterProvider.get());
      return instance;
    }

    /**
     * Cached RegisterPresenter, from initialize6, and a new RegisterAdapter.
     */
    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      RegisterActivity_MembersInjector.injectPresenter(instance, (RegisterPresenter) configPersistentComponentImpl.registerPresenterProvider.get());
      RegisterActivity_MembersInjector.injectAdapter(instance, new RegisterAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached SuperAdminPresenter.
     */
    @CanIgnoreReturnValue
    private SuperAdminActivity injectSuperAdminActivity(SuperAdminActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SuperAdminActivity_MembersInjector.injectPresenter(instance, (SuperAdminPresenter) configPersistentComponentImpl.superAdminPresenterProvider.get());
      return instance;
    }

    /**
     * Cached SessionDetailPresenter, a new SessionDetailAdapter and a new MaterialFileListener.
     */
    @CanIgnoreReturnValue
    private SessionDetailActivity injectSessionDetailActivity(SessionDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SessionDetailActivity_MembersInjector.injectPresenter(instance, (SessionDetailPresenter) configPersistentComponentImpl.sessionDetailPresenterProvider.get());
      SessionDetailActivity_MembersInjector.injectAdapter(instance, new SessionDetailAdapter());
      SessionDetailActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    /**
     * Cached SurveyPresenter, a new MaterialFileListener, and a new SurveyListAdapter, the same
     * adapter type SurveyListFragment uses.
     */
    @CanIgnoreReturnValue
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SurveyActivity_MembersInjector.injectPresenter(instance, (SurveyPresenter) configPersistentComponentImpl.surveyPresenterProvider.get());
      SurveyActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      SurveyActivity_MembersInjector.injectAdapter(instance, new SurveyListAdapter());
      return instance;
    }

    /**
     * Presenter only: the cached SurveyFormPresenter.
     */
    @CanIgnoreReturnValue
    private SurveyFormActivity injectSurveyFormActivity(SurveyFormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SurveyFormActivity_MembersInjector.injectPresenter(instance, (SurveyFormPresenter) configPersistentComponentImpl.surveyFormPresenterProvider.get());
      return instance;
    }

    /**
     * Cached SurveyDetailPresenter and a new SurveyDetailAdapter.
     */
    @CanIgnoreReturnValue
    private SurveyDetailActivity injectSurveyDetailActivity(SurveyDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SurveyDetailActivity_MembersInjector.injectPresenter(instance, (SurveyDetailPresenter) configPersistentComponentImpl.surveyDetailPresenterProvider.get());
      SurveyDetailActivity_MembersInjector.injectAdapter(instance, new SurveyDetailAdapter());
      return instance;
    }

    /**
     * Presenter only, a new WebviewPresenter per activity.
     */
    @CanIgnoreReturnValue
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      WebviewActivity_MembersInjector.injectPresenter(instance, webviewPresenter());
      return instance;
    }

    /**
     * A new UGCMaterialCreatePresenter per activity and a new BaseExoPlayer.
     */
    @CanIgnoreReturnValue
    private UGCMaterialCreateActivity injectUGCMaterialCreateActivity(
        UGCMaterialCreateActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      UGCMaterialCreateActivity_MembersInjector.injectPresenter(instance, uGCMaterialCreatePresenter());
      UGCMaterialCreateActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    /**
     * A new ShareToLearnPresenter per activity and two new adapters: one for choosing accounts and
     * one for those already selected.
     */
    @CanIgnoreReturnValue
    private ShareToLearnActivity injectShareToLearnActivity(ShareToLearnActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      ShareToLearnActivity_MembersInjector.injectPresenter(instance, shareToLearnPresenter());
      ShareToLearnActivity_MembersInjector.injectPlaylistSelectAccountToShareAdapter(instance, new PlaylistSelectAccountToShareAdapter());
      ShareToLearnActivity_MembersInjector.injectSelectedAccountToShareAdapter(instance, new SelectedAccountToShareAdapter());
      return instance;
    }

    /**
     * A new SyncProgressPresenter per activity and a new SyncProgressAdapter.
     */
    @CanIgnoreReturnValue
    private SyncProgressActivity injectSyncProgressActivity(SyncProgressActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      SyncProgressActivity_MembersInjector.injectPresenter(instance, syncProgressPresenter());
      SyncProgressActivity_MembersInjector.injectAdapter(instance, new SyncProgressAdapter());
      return instance;
    }

    /**
     * Cached TestingPresenter, a new TestingSectionAdapter, and two separate BaseExoPlayer
     * instances, one as exoPlayer and one as attachmentExoPlayer, so the two players never share
     * state.
     */
    @CanIgnoreReturnValue
    private TestingActivity injectTestingActivity(TestingActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      TestingActivity_MembersInjector.injectPresenter(instance, (TestingPresenter) configPersistentComponentImpl.testingPresenterProvider.get());
      TestingActivity_MembersInjector.injectSectionListAdapter(instance, new TestingSectionAdapter());
      TestingActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      // A second, distinct player from the one given to exoPlayer just above.
      TestingActivity_MembersInjector.injectAttachmentExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    /**
     * Presenter only, a new TeamDashboardLibraryPresenter per activity.
     */
    @CanIgnoreReturnValue
    private TeamDashboardLibraryActivity injectTeamDashboardLibraryActivity(
        TeamDashboardLibraryActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      TeamDashboardLibraryActivity_MembersInjector.injectPresenter(instance, teamDashboardLibraryPresenter());
      return instance;
    }

    /**
     * Built once per activity injection; like every helper below, it asks the ApplicationComponent
     * for dataManager() at call time and throws NullPointerException if that returns null.
     */
    CaptureUtils captureUtils() {
      return new CaptureUtils(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * One per activity injection, so activities never share a DataManagerUtils.
     */
    DataManagerUtils dataManagerUtils() {
      return new DataManagerUtils(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Listener from the attachment package, used by the learning-material detail, material doc and
     * new material doc activities.
     */
    DownloadFileListener downloadFileListener() {
      return new DownloadFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Listener from the attachment.download package, a different type with the same simple name;
     * used by the checklist detail, learning history export and public request activities.
     */
    com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener downloadFileListener2(
        ) {
      return new com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh listener per call, used by the information, material, video/audio, review, session
     * detail and survey activities.
     */
    MaterialFileListener materialFileListener() {
      return new MaterialFileListener(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for CriteriaDetailActivity.
     */
    CriteriaDetailPresenter criteriaDetailPresenter() {
      return new CriteriaDetailPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for ClassesDetailActivity.
     */
    ClassesDetailPresenter classesDetailPresenter() {
      return new ClassesDetailPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for PreviewMaterialActivity.
     */
    PreviewMaterialPresenter previewMaterialPresenter() {
      return new PreviewMaterialPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for WebviewActivity.
     */
    WebviewPresenter webviewPresenter() {
      return new WebviewPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Called by both identification photo activities, each call yielding a separate presenter.
     */
    IdentificationPhotoPresenter identificationPhotoPresenter() {
      return new IdentificationPhotoPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for LearningMaterialFlashCardPreviewActivity; the fragment
     * component's helper of the same name builds another for FlashCardPreviewFragment.
     */
    LearningMaterialFlashCardPreviewPresenter learningMaterialFlashCardPreviewPresenter(
        ) {
      return new LearningMaterialFlashCardPreviewPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for FlashCardListActivity.
     */
    FlashCardListPresenter flashCardListPresenter() {
      return new FlashCardListPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for ScheduleConflictActivity.
     */
    ScheduleConflictPresenter scheduleConflictPresenter() {
      return new ScheduleConflictPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for ChooseMaterialTypeActivity.
     */
    ChooseMaterialTypePresenter chooseMaterialTypePresenter() {
      return new ChooseMaterialTypePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for RequestApprovalActivity.
     */
    RequestApprovalPresenter requestApprovalPresenter() {
      return new RequestApprovalPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for UGCMaterialCreateActivity.
     */
    UGCMaterialCreatePresenter uGCMaterialCreatePresenter() {
      return new UGCMaterialCreatePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for ShareToLearnActivity.
     */
    ShareToLearnPresenter shareToLearnPresenter() {
      return new ShareToLearnPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for SyncProgressActivity.
     */
    SyncProgressPresenter syncProgressPresenter() {
      return new SyncProgressPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for SelectCategoryActivity.
     */
    SelectCategoryPresenter selectCategoryPresenter() {
      return new SelectCategoryPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for TeamDashboardLibraryActivity.
     */
    TeamDashboardLibraryPresenter teamDashboardLibraryPresenter() {
      return new TeamDashboardLibraryPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for SelectPlaylistActivity.
     */
    SelectPlaylistPresenter selectPlaylistPresenter() {
      return new SelectPlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for SelectTagActivity.
     */
    SelectTagPresenter selectTagPresenter() {
      return new SelectTagPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for LearnerResultActivity.
     */
    LearnerResultPresenter learnerResultPresenter() {
      return new LearnerResultPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for ProgressLogDetailActivity.
     */
    ProgressLogDetailPresenter progressLogDetailPresenter() {
      return new ProgressLogDetailPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for CreatePlaylistActivity.
     */
    CreatePlaylistPresenter createPlaylistPresenter() {
      return new CreatePlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for CollaboratorActivity.
     */
    CollaboratorPresenter collaboratorPresenter() {
      return new CollaboratorPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for SelectClassInClassProgramPlaylistActivity.
     */
    SelectClassInClassProgramPlaylistPresenter selectClassInClassProgramPlaylistPresenter(
        ) {
      return new SelectClassInClassProgramPlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for LearningPlaylistShareActivity.
     */
    LearningPlaylistSharePresenter learningPlaylistSharePresenter() {
      return new LearningPlaylistSharePresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }

    /**
     * Fresh presenter per call for LearningPlaylistActivity.
     */
    LearningPlaylistPresenter learningPlaylistPresenter() {
      return new LearningPlaylistPresenter(Preconditions.checkNotNullFromComponent(ConfigPersistentComponentImpl.getApplicationComponent(configPersistentComponentImpl).dataManager()));
    }
    }
}
