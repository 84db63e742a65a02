/*
 * Fills the injectable fields of a LearnerResultActivity from four providers held since
 * construction. create() captures the providers. Later, injectMembers pulls one value from each:
 * it hands the capture and data-manager utilities to the shared activity base injector, then
 * assigns the presenter and adapter fields directly. The static inject methods can also be called
 * alone to set a single field.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult;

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
public final class LearnerResultActivity_MembersInjector implements MembersInjector<LearnerResultActivity> {
  /**
   * The providers are captured once and read again on every injectMembers call, so injecting two
   * activities asks each provider twice.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearnerResultPresenter> presenterProvider;

  private final Provider<LearnerResultAdapter> learnerResultAdapterProvider;

  /**
   * Private, so instances come only from create().
   */
  private LearnerResultActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearnerResultPresenter> presenterProvider,
      Provider<LearnerResultAdapter> learnerResultAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.learnerResultAdapterProvider = learnerResultAdapterProvider;
  }

  public static MembersInjector<LearnerResultActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearnerResultPresenter> presenterProvider,
      Provider<LearnerResultAdapter> learnerResultAdapterProvider) {
    return new LearnerResultActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, learnerResultAdapterProvider);
  }

  @Override
  public void injectMembers(LearnerResultActivity instance) {
    // Base-class fields are set first, then this activity's own fields. The four get() calls run
    // in field order, so any side effect of a provider runs in that order too.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLearnerResultAdapter(instance, learnerResultAdapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity.presenter")
  public static void injectPresenter(LearnerResultActivity instance,
      LearnerResultPresenter presenter) {
    // This is a direct field write, so the presenter field must be visible within this package. A
    // null instance throws NullPointerException here.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult.LearnerResultActivity.learnerResultAdapter")
  public static void injectLearnerResultAdapter(LearnerResultActivity instance,
      LearnerResultAdapter learnerResultAdapter) {
    instance.learnerResultAdapter = learnerResultAdapter;
  }
}
