/*
 * Fills the injected fields of a PublicLearningActivity from four providers captured once by
 * create. Each injectMembers call asks every provider for a value at that moment and assigns it.
 * The capture and data manager utils values go through the static helpers of the base
 * InjectDaggerActivity injector, while the presenter and adapter are written straight onto the
 * activity's own fields. The static injectAdapter and injectPresenter set one field each from a
 * value the caller already holds, without touching any provider.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail;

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
public final class PublicLearningActivity_MembersInjector implements MembersInjector<PublicLearningActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PublicLearningPresenter> presenterProvider;

  private final Provider<PublicLearningAdapter> adapterProvider;

  /**
   * The constructor is private, so create is the only way to build an injector; it only stores the
   * providers and calls none of them.
   */
  private PublicLearningActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicLearningPresenter> presenterProvider,
      Provider<PublicLearningAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PublicLearningActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicLearningPresenter> presenterProvider,
      Provider<PublicLearningAdapter> adapterProvider) {
    return new PublicLearningActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PublicLearningActivity instance) {
    // The base class fields are filled before the activity's own fields, so the capture and data
    // manager utils values are already set when the presenter and adapter are assigned.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Direct field writes compile only because presenter and adapter are not private and this
    // class shares the activity's package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * The annotation records the fully qualified name of the single field this helper writes, which
   * here is the activity's adapter.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity.adapter")
  public static void injectAdapter(
      PublicLearningActivity instance, PublicLearningAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * This writes only the presenter field; the adapter and the base class fields keep whatever
   * values they had before.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity.presenter")
  public static void injectPresenter(
      PublicLearningActivity instance, PublicLearningPresenter presenter) {
    instance.presenter = presenter;
  }
}
