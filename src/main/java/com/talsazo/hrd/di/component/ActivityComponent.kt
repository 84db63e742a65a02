/*
 * Lists, one overload per screen class, the types Dagger can member-inject through this
 * subcomponent; Dagger generates each body at compile time and sets that class's @Inject fields
 * and methods. The subcomponent is made from a ConfigPersistentComponent given an ActivityModule,
 * so its bindings come from that module, from @Inject constructors, from the parent's
 * ConfigPersistent-scoped bindings, and from ApplicationComponent only through its one exposed
 * DataManager. A screen has to call its overload before reading any injected field, since those
 * stay unset until the call.
 */
package com.talsazo.hrd.di.component

import com.talsazo.hrd.base.mvp.InjectDaggerActivity
import com.talsazo.hrd.di.module.ActivityModule
import com.talsazo.hrd.ui.login.old.LoginActivity
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.login.old.register.RegisterActivity
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.calendar.CalendarActivity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity
import com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity
import com.talsazo.hrd.ui.main.content.minor.live.LiveActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity
import com.talsazo.hrd.ui.main.filter.FilterActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import dagger.Subcomponent

/**
 * Injects the MVP activities (BaseActivity subclasses) with presenters of the ConfigPersistentComponent it
 * belongs to.
 */
@Subcomponent(modules = [ActivityModule::class])
interface ActivityComponent {
    fun inject(activity: InjectDaggerActivity)
    /**
     * Kotlin picks the most specific overload for the argument's static type, so the order of
     * these declarations has no effect on which one runs.
     */
    fun inject(activity: SplashScreenActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: ApproveFlowActivity)
    /**
     * Dagger does not create the activity here; it only fills members of an instance that already
     * exists, which is why these are members-injection methods and not provision methods.
     */
    fun inject(activity: MainActivity)
    /**
     * NewLoginActivity and LoginActivity are distinct types with separate overloads; injecting one
     * never fills the other's fields.
     */
    fun inject(activity: NewLoginActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: NewsUpdateListActivity)
    fun inject(activity: NewsUpdateDetailActivity)
    fun inject(activity: InstructorDetailActivity)
    fun inject(activity: InstructorProfileActivity)
    /**
     * A ConfigPersistent-scoped binding gives one instance per ConfigPersistentComponent, so every
     * inject call made through components built from the same parent receives that same object,
     * while an unscoped binding gives a new object on each call.
     */
    fun inject(activity: InstructorListActivity)
    fun inject(activity: NewCategoryDetailActivity)
    fun inject(activity: ContentProviderDetailActivity)
    fun inject(activity: LearningProgramDetailActivity)
    fun inject(activity: RelatedMaterialActivity)
    fun inject(activity: LanguageActivity)
    fun inject(activity: PageActivity)
    fun inject(activity: CourseDetailActivity)
    fun inject(activity: ReviewActivity)
    fun inject(activity: ClassesProgramDetailActivity)
    fun inject(activity: ClassesDetailActivity)
    fun inject(activity: SessionDetailActivity)
    fun inject(activity: InformationActivity)
    fun inject(activity: MaterialActivity)
    fun inject(activity: QRCodeActivity)
    fun inject(activity: CheckInActivity)
    fun inject(activity: EcertificateActivity)
    fun inject(activity: EnrollFormActivity)
    fun inject(activity: ScheduleActivity)
    fun inject(activity: LocationListActivity)
    fun inject(activity: PrerequisiteActivity)
    fun inject(activity: EnrollSessionActivity)
    fun inject(activity: CriteriaDetailActivity)
    fun inject(activity: MaterialVdoAudioActivity)
    fun inject(activity: MaterialDocActivity)
    fun inject(activity: MaterialWeblinkActivity)
    fun inject(activity: MaterialScormActivity)
    fun inject(activity: NewMaterialDocActivity)
    fun inject(activity: SurveyActivity)
    fun inject(activity: SurveyDetailActivity)
    fun inject(activity: SurveyFormActivity)
    fun inject(activity: PublicLearningActivity)
    fun inject(activity: PublicRequestActivity)
    fun inject(activity: ApprovalResultActivity)
    fun inject(activity: RequestFormActivity)
    fun inject(activity: LearnerActivity)
    fun inject(activity: FormSummaryActivity)
    fun inject(activity: SearchSuggestionActivity)
    fun inject(activity: CalendarActivity)
    fun inject(activity: InboxActivity)
    fun inject(activity: IdentificationPhotoActivity)
    fun inject(activity: IdentificationPhotoCameraActivity)
    fun inject(activity: FilterActivity)
    fun inject(activity: NewFilterActivity)
    fun inject(activity: FilterSubcategoryActivity)
    fun inject(activity: PhotoDisplayActivity)
    fun inject(activity: OnboardActivity)
    fun inject(activity: ExamDetailActivity)
    /**
     * Calling inject twice on the same instance runs the injection again and overwrites the
     * fields; scoped bindings return the same objects, unscoped ones return new ones.
     */
    fun inject(activity: TestingActivity)
    fun inject(activity: LearningPathScheduleDetailActivity)
    fun inject(activity: LiveActivity)
    fun inject(activity: LiveDetailActivity)
    fun inject(activity: LiveChatActivity)
    fun inject(activity: MessageListActivity)
    fun inject(activity: MessageChatActivity)
    fun inject(activity: MessageInstructorActivity)
    fun inject(activity: WebviewActivity)
    fun inject(activity: ActivityDetailActivity)
    fun inject(activity: InspectorListActivity)
    fun inject(activity: CheckListDetailActivity)
    fun inject(activity: LearningHistoryExportActivity)
    fun inject(activity: SyncProgressActivity)
    fun inject(activity: ProgressLogDetailActivity)
    fun inject(activity: SuperAdminActivity)
    fun inject(activity: LearningMaterialDetailActivity)
    fun inject(activity: LearningMaterialArticleDetailActivity)
    fun inject(activity: LearningMaterialFlashCardDetailActivity)
    fun inject(activity: LearningMaterialFlashCardPreviewActivity)
    fun inject(activity: FlashCardListActivity)
    fun inject(activity: NewReviewActivity)
    /**
     * ActivityModule is the only module installed, so any binding it declares is visible to every
     * type listed here, not just one screen.
     */
    fun inject(activity: RequestApprovalActivity)
    fun inject(activity: ChooseMaterialTypeActivity)
    fun inject(activity: DiscussionActivity)
    fun inject(activity: ScheduleConflictActivity)
    fun inject(activity: TeamDashboardLibraryActivity)
    fun inject(activity: LearningPlaylistActivity)
    fun inject(activity: SelectPlaylistActivity)
    fun inject(activity: CreatePlaylistActivity)
    fun inject(activity: SelectClassInClassProgramPlaylistActivity)
    fun inject(activity: LearningPlaylistShareActivity)
    fun inject(activity: CollaboratorActivity)
    fun inject(activity: ShareToLearnActivity)
    fun inject(activity: LearnerResultActivity)
    fun inject(activity: CloudemyActivity)
    fun inject(activity: SelectCategoryActivity)
    fun inject(activity: SelectTagActivity)
    fun inject(activity: UGCMaterialCreateActivity)
    /**
     * A newly added screen class needs its own line here; until then Dagger generates no injector
     * for it, and a call from it either resolves to a listed supertype, skipping the class's own
     * fields, or fails to compile.
     */
    fun inject(activity: PreviewMaterialActivity)
}
