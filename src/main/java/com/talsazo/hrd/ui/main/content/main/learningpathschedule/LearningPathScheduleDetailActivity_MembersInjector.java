/*
 * Fills the three injected fields of the schedule detail activity: injectMembers passes the
 * capture utility and the data manager utility to the shared base activity injector, then stores
 * the presenter with injectPresenter. Providers are queried in field order on each call, so a
 * provider that fails stops injection with the later fields still unset.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningPathScheduleDetailActivity_MembersInjector implements MembersInjector<LearningPathScheduleDetailActivity> {
  // The capture utility provider's value is handed to the base activity injector rather than set
  // by this class.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPathScheduleDetailPresenter> presenterProvider;

  private LearningPathScheduleDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningPathScheduleDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleDetailPresenter> presenterProvider) {
    return new LearningPathScheduleDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Both base-class fields are set before the presenter, so they are ready when the activity's own
  // field is assigned.
  @Override
  public void injectMembers(LearningPathScheduleDetailActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Static and separate from injectMembers so the presenter can be set on its own; it writes the
  // field directly.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity.presenter")
  public static void injectPresenter(LearningPathScheduleDetailActivity instance,
      LearningPathScheduleDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
