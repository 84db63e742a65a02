package com.talsazo.hrd.di.component;

import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.login.old.LoginActivity;
import com.talsazo.hrd.ui.login.old.LoginActivity_MembersInjector;
import com.talsazo.hrd.ui.login.old.LoginPresenter;
import com.talsazo.hrd.ui.login.old.LoginSCGAuthPresenter;
import com.talsazo.hrd.ui.login.old.NewLoginActivity;
import com.talsazo.hrd.ui.login.old.NewLoginActivity_MembersInjector;
import com.talsazo.hrd.ui.login.old.NewLoginPresenter;
import com.talsazo.hrd.ui.main.MainActivity;
import com.talsazo.hrd.ui.main.MainActivity_MembersInjector;
import com.talsazo.hrd.ui.main.MainPresenter;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailAdapter;
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListAdapter;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardQuizAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailPresenter;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatAdapter;
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatPresenter;
import com.talsazo.hrd.ui.main.content.minor.live.LiveActivity;
import com.talsazo.hrd.ui.main.content.minor.live.LiveActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.live.LivePresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkPresenter;
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter;
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.NewFilterActivity;
import com.talsazo.hrd.ui.main.filter.NewFilterActivity_MembersInjector;
import com.talsazo.hrd.ui.main.filter.NewFilterAdapter;
import com.talsazo.hrd.ui.main.filter.NewFilterPresenter;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity_MembersInjector;
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerConfigPersistentComponent {

  /**
   * Injects the members of each activity this component serves. Presenters come from providers
   * held by the outer component, while adapters and players are built with new on every call. A
   * presenter can therefore live as long as its provider keeps it, but an adapter or player
   * belongs to one activity instance only.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Every presenter provider used below is read through this reference, so all activity
     * components built on the same outer component draw from the same providers.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * The instance passed in is filled in place and also returned, so callers may ignore the
     * return value.
     */
    @CanIgnoreReturnValue
    private LearningMaterialFlashCardDetailActivity injectLearningMaterialFlashCardDetailActivity(LearningMaterialFlashCardDetailActivity instance) {
      // The members declared on the base activity, capture and dataManagerUtils, are set before
      // the subclass's own members. Every inject method here keeps that order.
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The cast narrows the provider's result to the type injectPresenter takes. If the provider
      // returns some other type, the failure is a ClassCastException here, during injection, not
      // later when the presenter is used.
      LearningMaterialFlashCardDetailActivity_MembersInjector.injectPresenter(instance, (LearningMaterialFlashCardPresenter) configPersistentComponentImpl.learningMaterialFlashCardPresenterProvider.get());
      // A new adapter per call, so two instances of this activity never share list state through
      // it.
      LearningMaterialFlashCardDetailActivity_MembersInjector.injectAdapter(instance, new LearningMaterialFlashCardQuizAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningMaterialFlashCardPreviewActivity injectLearningMaterialFlashCardPreviewActivity(LearningMaterialFlashCardPreviewActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // This presenter is obtained through a method of this component, not through one of the
      // outer component's providers. Its lifetime therefore follows that method, not the outer
      // component.
      LearningMaterialFlashCardPreviewActivity_MembersInjector.injectPresenter(instance, learningMaterialFlashCardPreviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningPathScheduleDetailActivity injectLearningPathScheduleDetailActivity(LearningPathScheduleDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningPathScheduleDetailActivity_MembersInjector.injectPresenter(instance, (LearningPathScheduleDetailPresenter) configPersistentComponentImpl.learningPathScheduleDetailPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningPlaylistActivity injectLearningPlaylistActivity(LearningPlaylistActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from a method of this component, as with the playlist share and
      // flash-card preview screens, not from the outer component.
      LearningPlaylistActivity_MembersInjector.injectPresenter(instance, learningPlaylistPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningPlaylistShareActivity injectLearningPlaylistShareActivity(LearningPlaylistShareActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningPlaylistShareActivity_MembersInjector.injectPresenter(instance, learningPlaylistSharePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LearningProgramDetailActivity injectLearningProgramDetailActivity(LearningProgramDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LearningProgramDetailActivity_MembersInjector.injectPresenter(instance, (LearningProgramDetailPresenter) configPersistentComponentImpl.learningProgramDetailPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveActivity_MembersInjector.injectPresenter(instance, (LivePresenter) configPersistentComponentImpl.livePresenterProvider.get());
      // Each call creates its own BaseExoPlayer. Nothing in this component keeps a reference to
      // it, so the activity holding it is the only owner.
      LiveActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveChatActivity injectLiveChatActivity(LiveChatActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveChatActivity_MembersInjector.injectPresenter(instance, (LiveChatPresenter) configPersistentComponentImpl.liveChatPresenterProvider.get());
      LiveChatActivity_MembersInjector.injectAdapter(instance, new LiveChatAdapter());
      // This activity gets both a fresh adapter and a fresh player. Neither is shared with
      // LiveActivity or MaterialVdoAudioActivity.
      LiveChatActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveDetailActivity injectLiveDetailActivity(LiveDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveDetailActivity_MembersInjector.injectPresenter(instance, (LiveDetailPresenter) configPersistentComponentImpl.liveDetailPresenterProvider.get());
      // The adapter type is written with its full package name, unlike the other adapters, which
      // are imported.
      LiveDetailActivity_MembersInjector.injectAdapter(instance, new com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LocationListActivity injectLocationListActivity(LocationListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LocationListActivity_MembersInjector.injectPresenter(instance, (LocationListPresenter) configPersistentComponentImpl.locationListPresenterProvider.get());
      LocationListActivity_MembersInjector.injectAdapter(instance, new LocationListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LoginActivity_MembersInjector.injectPresenter(instance, (LoginPresenter) configPersistentComponentImpl.loginPresenterProvider.get());
      // Both LoginActivity and NewLoginActivity take this presenter from the same
      // loginSCGAuthPresenterProvider. Whether the two receive one instance or two depends only on
      // that provider.
      LoginActivity_MembersInjector.injectLoginSCGAuthPresenter(instance, (LoginSCGAuthPresenter) configPersistentComponentImpl.loginSCGAuthPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MainActivity_MembersInjector.injectPresenter(instance, (MainPresenter) configPersistentComponentImpl.mainPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MaterialActivity injectMaterialActivity(MaterialActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialActivity_MembersInjector.injectPresenter(instance, (MaterialPresenter) configPersistentComponentImpl.materialPresenterProvider.get());
      // This screen receives four members after the base ones: presenter, adapter, slot adapter
      // and file listener. The calls store them on the instance one after another.
      MaterialActivity_MembersInjector.injectAdapter(instance, new MaterialAdapter());
      // MaterialActivity and MaterialVdoAudioActivity each get their own SlotListAdapter, never a
      // shared one.
      MaterialActivity_MembersInjector.injectSlotListAdapter(instance, new SlotListAdapter());
      // MaterialActivity and MaterialVdoAudioActivity both receive materialFileListener() as their
      // presenterFile. MaterialDocActivity receives downloadFileListener() in that same role.
      MaterialActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      return instance;
    }

    @CanIgnoreReturnValue
    private MaterialDocActivity injectMaterialDocActivity(MaterialDocActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialDocActivity_MembersInjector.injectPresenter(instance, (MaterialDocPresenter) configPersistentComponentImpl.materialDocPresenterProvider.get());
      // Unlike the other material screens, this presenterFile comes from downloadFileListener(),
      // not materialFileListener().
      MaterialDocActivity_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      return instance;
    }

    @CanIgnoreReturnValue
    private MaterialScormActivity injectMaterialScormActivity(MaterialScormActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialScormActivity_MembersInjector.injectPresenter(instance, (MaterialScormPresenter) configPersistentComponentImpl.materialScormPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MaterialVdoAudioActivity injectMaterialVdoAudioActivity(MaterialVdoAudioActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialVdoAudioActivity_MembersInjector.injectPresenter(instance, (MaterialVdoAudioPresenter) configPersistentComponentImpl.materialVdoAudioPresenterProvider.get());
      MaterialVdoAudioActivity_MembersInjector.injectPresenterFile(instance, materialFileListener());
      MaterialVdoAudioActivity_MembersInjector.injectSlotListAdapter(instance, new SlotListAdapter());
      // This screen is the only one that receives a presenter, a file listener, a slot adapter and
      // a player together. The last three are all new or per-call objects.
      MaterialVdoAudioActivity_MembersInjector.injectExoPlayer(instance, new BaseExoPlayer());
      return instance;
    }

    @CanIgnoreReturnValue
    private MaterialWeblinkActivity injectMaterialWeblinkActivity(MaterialWeblinkActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MaterialWeblinkActivity_MembersInjector.injectPresenter(instance, (MaterialWeblinkPresenter) configPersistentComponentImpl.materialWeblinkPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageChatActivity injectMessageChatActivity(MessageChatActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageChatActivity_MembersInjector.injectPresenter(instance, (MessageChatPresenter) configPersistentComponentImpl.messageChatPresenterProvider.get());
      MessageChatActivity_MembersInjector.injectAdapter(instance, new MessageChatAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageInstructorActivity injectMessageInstructorActivity(MessageInstructorActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageInstructorActivity_MembersInjector.injectPresenter(instance, (MessageInstructorPresenter) configPersistentComponentImpl.messageInstructorPresenterProvider.get());
      MessageInstructorActivity_MembersInjector.injectAdapter(instance, new MessageInstructorAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageListActivity_MembersInjector.injectPresenter(instance, (MessageListPresenter) configPersistentComponentImpl.messageListPresenterProvider.get());
      MessageListActivity_MembersInjector.injectAdapter(instance, new MessageListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewCategoryDetailActivity injectNewCategoryDetailActivity(NewCategoryDetailActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewCategoryDetailActivity_MembersInjector.injectPresenter(instance, (NewCategoryDetailPresenter) configPersistentComponentImpl.newCategoryDetailPresenterProvider.get());
      NewCategoryDetailActivity_MembersInjector.injectAdapter(instance, new NewCategoryDetailAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewFilterActivity injectNewFilterActivity(NewFilterActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewFilterActivity_MembersInjector.injectPresenter(instance, (NewFilterPresenter) configPersistentComponentImpl.newFilterPresenterProvider.get());
      NewFilterActivity_MembersInjector.injectAdapter(instance, new NewFilterAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
      InjectDaggerActivity_MembersInjector.injectCapture(instance, captureUtils());
      InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NewLoginActivity_MembersInjector.injectPresenter(instance, (NewLoginPresenter) configPersistentComponentImpl.newLoginPresenterProvider.get());
      // Same provider as in injectLoginActivity, so a change to that binding affects both login
      // screens.
      NewLoginActivity_MembersInjector.injectLoginSCGAuthPresenter(instance, (LoginSCGAuthPresenter) configPersistentComponentImpl.loginSCGAuthPresenterProvider.get());
      return instance;
    }
  }
}
