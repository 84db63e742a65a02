package com.talsazo.hrd.di.component;
import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.MatchingAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.CreateMaterialAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListAdapter;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListAdapter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListPresenter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceAdapter;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourcePresenter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.PublicRequestFormQuestionAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionPresenter;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailAdapter;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment;
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementContentAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.RecommendAdapter;
import com.talsazo.hrd.ui.main.menu.more.MoreAdapter;
import com.talsazo.hrd.ui.main.menu.more.MoreFragment;
import com.talsazo.hrd.ui.main.menu.more.MoreFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.more.MorePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFilterAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryAdapter;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfilePresenter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationAdapter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationFragment;
import com.talsazo.hrd.ui.main.menu.notification.NotificationFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessagePresenter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageAdapter;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessagePresenter;
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment;
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment_MembersInjector;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemAdapter;
import com.talsazo.hrd.ui.main.search.viewpager.NewSearchItemPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

/**
 * Holds the fragment-level injection wiring for the config-persistent scope. Each inject method
 * fills the fields of an already constructed fragment and returns that same object. Nothing here
 * constructs a fragment.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {
  /**
   * Presenters come mostly from providers owned by the parent component. Adapters are created
   * fresh on every call. So a fragment's adapters never outlive it, while its presenter's lifetime
   * is whatever the parent's provider gives.
   */
  private static final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Every provider-backed presenter is read through this reference, so this instance must not
     * outlive the parent it was built from.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl;

    /**
     * Returns the argument itself, so callers may drop the result without losing anything.
     */
    @CanIgnoreReturnValue
    private NewMultiContentItemFragment injectNewMultiContentItemFragment(
        NewMultiContentItemFragment instance) {
      // The base-class field is set before the subclass fields, so no step below can observe it
      // unset.
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The provider result is cast to the concrete presenter. If the provider is rebound to
      // another type, this fails at runtime with a ClassCastException, not at compile time.
      NewMultiContentItemFragment_MembersInjector.injectPresenter(instance, (NewSearchItemPresenter) configPersistentComponentImpl.newSearchItemPresenterProvider.get());
      // A new adapter per injection means two instances of this fragment never share list state.
      NewMultiContentItemFragment_MembersInjector.injectSearchAdapter(instance, new NewSearchItemAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PublicLearningListFragment injectPublicLearningListFragment(
        PublicLearningListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicLearningListFragment_MembersInjector.injectPresenter(instance, (PublicLearningListPresenter) configPersistentComponentImpl.publicLearningListPresenterProvider.get());
      PublicLearningListFragment_MembersInjector.injectAdapter(instance, new PublicLearningListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PublicLearningSourceFragment injectPublicLearningSourceFragment(
        PublicLearningSourceFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      PublicLearningSourceFragment_MembersInjector.injectPresenter(instance, (PublicLearningSourcePresenter) configPersistentComponentImpl.publicLearningSourcePresenterProvider.get());
      PublicLearningSourceFragment_MembersInjector.injectAdapter(instance, new PublicLearningSourceAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      QuestionFragment_MembersInjector.injectPresenter(instance, (QuestionPresenter) configPersistentComponentImpl.questionPresenterProvider.get());
      QuestionFragment_MembersInjector.injectAdapter(instance, new PublicRequestFormQuestionAdapter());
      // This fragment alone also receives a download-file listener. Dropping this line leaves that
      // field unset with no compile error.
      QuestionFragment_MembersInjector.injectPresenterFile(instance, downloadFileListener());
      return instance;
    }

    @CanIgnoreReturnValue
    private QuestionMatchingFragment injectQuestionMatchingFragment(
        QuestionMatchingFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      QuestionMatchingFragment_MembersInjector.injectPresenter(instance, (QuestionMatchingPresenter) configPersistentComponentImpl.questionMatchingPresenterProvider.get());
      QuestionMatchingFragment_MembersInjector.injectAdapter(instance, new MatchingAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyLibraryFragment injectMyLibraryFragment(MyLibraryFragment instance) {
      // No adapter is injected here. Anything this fragment lists must be set up inside the
      // fragment itself.
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryFragment_MembersInjector.injectPresenter(instance, (MyLibraryPresenter) configPersistentComponentImpl.myLibraryPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyLibraryDashboardFragment injectMyLibraryDashboardFragment(
        MyLibraryDashboardFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryDashboardFragment_MembersInjector.injectPresenter(instance, (MyLibraryDashboardPresenter) configPersistentComponentImpl.myLibraryDashboardPresenterProvider.get());
      MyLibraryDashboardFragment_MembersInjector.injectAdapter(instance, new MyLibraryDashboardAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveDetailFragment injectLiveDetailFragment(LiveDetailFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter type is written fully qualified and read from the second live-detail
      // provider. Binding it to a different provider would pass the compiler and fail at the cast.
      LiveDetailFragment_MembersInjector.injectPresenter(instance, (com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailPresenter) configPersistentComponentImpl.liveDetailPresenterProvider2.get());
      LiveDetailFragment_MembersInjector.injectAdapter(instance, new LiveDetailAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LiveListFragment injectLiveListFragment(LiveListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      LiveListFragment_MembersInjector.injectPresenter(instance, (LiveListPresenter) configPersistentComponentImpl.liveListPresenterProvider.get());
      LiveListFragment_MembersInjector.injectAdapter(instance, new LiveListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyLibraryHistoryFragment injectMyLibraryHistoryFragment(
        MyLibraryHistoryFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryHistoryFragment_MembersInjector.injectPresenter(instance, (MyLibraryHistoryPresenter) configPersistentComponentImpl.myLibraryHistoryPresenterProvider.get());
      MyLibraryHistoryFragment_MembersInjector.injectAdapter(instance, new MyLibraryHistoryAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MoreFragment_MembersInjector.injectPresenter(instance, (MorePresenter) configPersistentComponentImpl.morePresenterProvider.get());
      MoreFragment_MembersInjector.injectAdapter(instance, new MoreAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyMaterialListFragment injectMyMaterialListFragment(MyMaterialListFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Unlike most fragments here, the presenter comes from this component's own method rather
      // than a parent provider. Its lifetime is set by that method, not by the parent scope.
      MyMaterialListFragment_MembersInjector.injectPresenter(instance, myMaterialListPresenter());
      MyMaterialListFragment_MembersInjector.injectAdapter(instance, new MyMaterialListAdapter());
      // Two different adapter types fill two separate fields. Swapping the arguments is a compile
      // error, so the order cannot be mixed up silently.
      MyMaterialListFragment_MembersInjector.injectMycreatematerialadapter(instance, new CreateMaterialAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyLibraryProfileFragment injectMyLibraryProfileFragment(
        MyLibraryProfileFragment instance) {
      // Like the top-level library fragment, this one gets a presenter but no adapter.
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MyLibraryProfileFragment_MembersInjector.injectPresenter(instance, (MyLibraryProfilePresenter) configPersistentComponentImpl.myLibraryProfilePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NotificationFragment_MembersInjector.injectPresenter(instance, (NotificationPresenter) configPersistentComponentImpl.notificationPresenterProvider.get());
      NotificationFragment_MembersInjector.injectAdapter(instance, new NotificationAdapter());
      return instance;
    }

    /**
     * A second class named NotificationFragment lives in another package, so it is spelled out in
     * full to avoid a clash with the imported one.
     */
    @CanIgnoreReturnValue
    private com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment injectNotificationFragment2(
        com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // Both notification fragments draw from the same notificationPresenterProvider. Whether they
      // end up holding one shared presenter depends on how that provider is scoped in the parent.
      com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment_MembersInjector.injectPresenter(instance, (NotificationPresenter) configPersistentComponentImpl.notificationPresenterProvider.get());
      // The adapter type is the one from the menu.notification package, the same as for the other
      // notification fragment. Each still gets its own instance.
      com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment_MembersInjector.injectAdapter(instance, new NotificationAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageFragment injectMessageFragment(MessageFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      MessageFragment_MembersInjector.injectPresenter(instance, (MessagePresenter) configPersistentComponentImpl.messagePresenterProvider.get());
      MessageFragment_MembersInjector.injectAdapter(instance, new MessageAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationMessageFragment injectNotificationMessageFragment(
        NotificationMessageFragment instance) {
      // No adapter is injected for this container fragment, only the base field and the presenter.
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      NotificationMessageFragment_MembersInjector.injectPresenter(instance, (NotificationMessagePresenter) configPersistentComponentImpl.notificationMessagePresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlaylistManagementFragment injectPlaylistManagementFragment(
        PlaylistManagementFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // As with the other playlist fragments, the presenter comes from a local method of this
      // component rather than the parent.
      PlaylistManagementFragment_MembersInjector.injectPresenter(instance, playlistManagementPresenter());
      // The two lists each get a separate instance of the same adapter type, so each keeps its own
      // items. Passing one instance to both fields would tie the two lists together.
      PlaylistManagementFragment_MembersInjector.injectAdapterContentPlaylistManagement(instance, new PlaylistManagementContentAdapter());
      // Separate from the adapter above; see that note.
      PlaylistManagementFragment_MembersInjector.injectAdapterSecondListManagement(instance, new PlaylistManagementContentAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlaylistAskToAddFragment injectPlaylistAskToAddFragment(
        PlaylistAskToAddFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from this component's own method, like the other playlist fragments.
      PlaylistAskToAddFragment_MembersInjector.injectPresenter(instance, playlistAskToAddPresenter());
      PlaylistAskToAddFragment_MembersInjector.injectAdapter(instance, new PlaylistAskToAddAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlaylistProgressCurriculumFragment injectPlaylistProgressCurriculumFragment(
        PlaylistProgressCurriculumFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from this component's own method rather than a parent provider.
      PlaylistProgressCurriculumFragment_MembersInjector.injectPresenter(instance, playlistProgressCurriculumPresenter());
      PlaylistProgressCurriculumFragment_MembersInjector.injectAdapter(instance, new PlaylistProgressCurriculumAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlaylistRecommendFragment injectPlaylistRecommendFragment(
        PlaylistRecommendFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from this component's own method rather than a parent provider.
      PlaylistRecommendFragment_MembersInjector.injectPresenter(instance, playlistRecommendPresenter());
      PlaylistRecommendFragment_MembersInjector.injectAdapter(instance, new RecommendAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyLibraryContentFragment injectMyLibraryContentFragment(
        MyLibraryContentFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // The presenter comes from the parent provider and is cast. A binding of the wrong type
      // fails here at runtime.
      MyLibraryContentFragment_MembersInjector.injectPresenter(instance, (MyLibraryContentPresenter) configPersistentComponentImpl.myLibraryContentPresenterProvider.get());
      MyLibraryContentFragment_MembersInjector.injectAdapter(instance, new MyLibraryContentAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterTodo(instance, new MyLibraryContentFilterAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterDoing(instance, new MyLibraryContentFilterAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterDone(instance, new MyLibraryContentFilterAdapter());
      MyLibraryContentFragment_MembersInjector.injectAdapterFilterSuggestion(instance, new MyLibraryContentFilterAdapter());
      return instance;
    }

    /**
     * This QuestionFragment belongs to the exam-testing package and differs from the
     * public-request QuestionFragment above. It is spelled out in full because that other class
     * takes the simple name.
     */
    @CanIgnoreReturnValue
    private com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment injectQuestionFragment2(
        com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment instance) {
      InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
      // This reads questionPresenterProvider2, not questionPresenterProvider. The two providers
      // serve different presenter types, so using the wrong one compiles but throws
      // ClassCastException at the cast.
      com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment_MembersInjector.injectPresenter(instance, (com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionPresenter) configPersistentComponentImpl.questionPresenterProvider2.get());
      // The adapter is the exam-testing QuestionAdapter, not PublicRequestFormQuestionAdapter. A
      // new instance is made per fragment.
      com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment_MembersInjector.injectAdapter(instance, new com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionAdapter());
      return instance;
    }
  }
}
