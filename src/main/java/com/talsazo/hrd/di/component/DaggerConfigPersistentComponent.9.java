package com.talsazo.hrd.di.component;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.di.module.ActivityModule;
import com.talsazo.hrd.ui.main.calendar.CalendarActivity;
import com.talsazo.hrd.ui.main.calendar.CalendarActivity_MembersInjector;
import com.talsazo.hrd.ui.main.calendar.CalendarAdapter;
import com.talsazo.hrd.ui.main.calendar.CalendarPresenter;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity_MembersInjector;
import com.talsazo.hrd.ui.main.cloudemy.CloudemyPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.CreateMaterialAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultPresenter;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowAdapter;
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowPresenter;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity;
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity;
import com.talsazo.hrd.ui.main.content.minor.live.LiveActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistSelectAccountToShareAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistTemplateAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity;
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailPresenter;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailAdapter;
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity;
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity;
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity;
import com.talsazo.hrd.ui.main.webview.WebviewActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

/**
 * Marked as Dagger-generated. The bindings it wires come from the component and module
 * declarations, so adding or changing an injection target belongs there rather than in this file.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {

    // Routes each activity's inject call to a method that fills in its shared helpers, presenter and adapters.
    private static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * The outer component owns the presenter providers, and this activity-level component only
         * reads from them. Whether a presenter is fresh per activity or kept across activity
         * instances is therefore decided by the provider binding in the outer component, not here.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * Java picks an inject overload by the argument's static type when compiling. An activity
         * passed under a supertype reaches the overload for that type, not the one for its runtime
         * class.
         */
        @Override
        public void inject(LearningPathScheduleDetailActivity activity) {
            injectLearningPathScheduleDetailActivity(activity);
        }

        @Override
        public void inject(LiveActivity activity) {
            injectLiveActivity(activity);
        }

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

        ActivityComponentImpl(ConfigPersistentComponentImpl configPersistentComponentImpl,
                ActivityModule activityModuleParam) {
            // Every presenter provider used below is reached through this reference. It is final
            // and assigned once, so all inject methods of one ActivityComponentImpl draw from the
            // same outer component.
            this.configPersistentComponentImpl = configPersistentComponentImpl;
        }

        /**
         * Activities are created by the Android framework, so dependencies are set as fields after
         * construction instead of through a constructor. The instance is returned only for
         * chaining, and the inject overrides drop it, which is why the return value may be
         * ignored.
         */
        @CanIgnoreReturnValue
        private ActivityDetailActivity injectActivityDetailActivity(ActivityDetailActivity instance) {
            // Fields declared on the shared base activity are always filled before the subclass's
            // own fields. Every setter that follows therefore runs with the capture and
            // data-manager helpers already in place.
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The cast narrows the provider's result to the presenter type. A binding that yields
            // some other type fails here with a ClassCastException at the moment the activity is
            // injected, not when the component is built.
            ActivityDetailActivity_MembersInjector.injectPresenter(instance,
                    (ActivityDetailPresenter) configPersistentComponentImpl.activityDetailPresenterProvider.get());
            return instance;
        }

        /**
         * Same order as the other inject methods: base helpers first, then the presenter, then the
         * adapter.
         */
        @CanIgnoreReturnValue
        private ApprovalResultActivity injectApprovalResultActivity(ApprovalResultActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ApprovalResultActivity_MembersInjector.injectPresenter(instance,
                    (ApprovalResultPresenter) configPersistentComponentImpl.approvalResultPresenterProvider.get());
            // A new adapter is built on every call, so each injected activity instance gets its
            // own adapter and no adapter is shared between activities. The presenter, by contrast,
            // comes from the outer component's provider.
            ApprovalResultActivity_MembersInjector.injectAdapter(instance, new ApprovalResultAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ApproveFlowActivity injectApproveFlowActivity(ApproveFlowActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ApproveFlowActivity_MembersInjector.injectPresenter(instance,
                    (ApproveFlowPresenter) configPersistentComponentImpl.approveFlowPresenterProvider.get());
            ApproveFlowActivity_MembersInjector.injectAdapter(instance, new ApproveFlowAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CalendarActivity_MembersInjector.injectPresenter(instance,
                    (CalendarPresenter) configPersistentComponentImpl.calendarPresenterProvider.get());
            // A new calendar adapter per injected activity, set after the presenter.
            CalendarActivity_MembersInjector.injectAdapter(instance, new CalendarAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CheckInActivity injectCheckInActivity(CheckInActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CheckInActivity_MembersInjector.injectPresenter(instance,
                    (CheckInPresenter) configPersistentComponentImpl.checkInPresenterProvider.get());
            // A new check-in adapter per injected activity, set after the presenter.
            CheckInActivity_MembersInjector.injectAdapter(instance, new CheckInAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CheckListDetailActivity injectCheckListDetailActivity(CheckListDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CheckListDetailActivity_MembersInjector.injectPresenter(instance,
                    (CheckListDetailPresenter) configPersistentComponentImpl.checkListDetailPresenterProvider.get());
            CheckListDetailActivity_MembersInjector.injectAdapter(instance, new CheckListDetailAdapter());
            // Besides its presenter and adapter, this activity also receives a separate
            // file-download listener into presenterFile. It is set last, after the main presenter
            // and the adapter.
            CheckListDetailActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener2());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChooseMaterialTypeActivity injectChooseMaterialTypeActivity(ChooseMaterialTypeActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // Unlike the screens above, the presenter comes from a method of this class rather
            // than from a provider on the outer component. Its lifetime is set by that method, not
            // by the outer component's binding.
            ChooseMaterialTypeActivity_MembersInjector.injectPresenter(instance, chooseMaterialTypePresenter());
            ChooseMaterialTypeActivity_MembersInjector.injectAdapter(instance, new CreateMaterialAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ClassesDetailActivity injectClassesDetailActivity(ClassesDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is built by a method of this class, not taken from the outer
            // component's provider. No adapter is injected for this screen.
            ClassesDetailActivity_MembersInjector.injectPresenter(instance, classesDetailPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ClassesProgramDetailActivity injectClassesProgramDetailActivity(ClassesProgramDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // Only the presenter is injected here; this screen takes no adapter.
            ClassesProgramDetailActivity_MembersInjector.injectPresenter(instance,
                    (ClassesProgramDetailPresenter) configPersistentComponentImpl.classesProgramDetailPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CloudemyActivity injectCloudemyActivity(CloudemyActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CloudemyActivity_MembersInjector.injectPresenter(instance,
                    (CloudemyPresenter) configPersistentComponentImpl.cloudemyPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CollaboratorActivity injectCollaboratorActivity(CollaboratorActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is built by a method of this class rather than read from an outer
            // provider.
            CollaboratorActivity_MembersInjector.injectPresenter(instance, collaboratorPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ContentProviderDetailActivity injectContentProviderDetailActivity(ContentProviderDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is read from the outer component's provider and cast as above; no
            // adapter is injected.
            ContentProviderDetailActivity_MembersInjector.injectPresenter(instance,
                    (ContentProviderDetailPresenter) configPersistentComponentImpl.contentProviderDetailPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            CourseDetailActivity_MembersInjector.injectPresenter(instance,
                    (CourseDetailPresenter) configPersistentComponentImpl.courseDetailPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CreatePlaylistActivity injectCreatePlaylistActivity(CreatePlaylistActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is built by a method of this class rather than read from an outer
            // provider.
            CreatePlaylistActivity_MembersInjector.injectPresenter(instance, createPlaylistPresenter());
            // Two separate adapters are created, one for playlist templates and one for accounts
            // to share with. Each is a new instance, so the two lists never share an adapter
            // object.
            CreatePlaylistActivity_MembersInjector.injectPlaylistTemplateAdapter(instance, new PlaylistTemplateAdapter());
            CreatePlaylistActivity_MembersInjector.injectPlaylistSelectAccountToShareAdapter(instance, new PlaylistSelectAccountToShareAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CriteriaDetailActivity injectCriteriaDetailActivity(CriteriaDetailActivity instance) {
            InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
            InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is built by a method of this class, while the adapter is a new
            // instance for each injected activity.
            CriteriaDetailActivity_MembersInjector.injectPresenter(instance, criteriaDetailPresenter());
            CriteriaDetailActivity_MembersInjector.injectAdapter(instance, new CriteriaDetailAdapter());
            return instance;
        }
    }
}
