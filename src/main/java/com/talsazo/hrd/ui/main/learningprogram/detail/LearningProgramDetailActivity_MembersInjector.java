/*
 * Populates a LearningProgramDetailActivity's injectable fields from three providers kept since
 * construction. The constructor is private, so callers obtain an injector through create(). On
 * each injectMembers call, every provider is asked for a value once. The two fields the activity
 * inherits are filled through InjectDaggerActivity_MembersInjector, and the activity's own
 * presenter field is filled last.
 */
package com.talsazo.hrd.ui.main.learningprogram.detail;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningProgramDetailActivity_MembersInjector implements MembersInjector<LearningProgramDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningProgramDetailPresenter> presenterProvider;

  private LearningProgramDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningProgramDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningProgramDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningProgramDetailPresenter> presenterProvider) {
    return new LearningProgramDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearningProgramDetailActivity instance) {
    // Fields declared on the base activity come first and the subclass field follows. Because
    // get() is called anew on every injection, nothing is cached in this injector.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity.presenter")
  public static void injectPresenter(LearningProgramDetailActivity instance,
      LearningProgramDetailPresenter presenter) {
    // A plain field write from the same package, so the presenter field must stay non-private.
    // Whatever the provider returned, null included, is stored unchanged.
    instance.presenter = presenter;
  }
}
