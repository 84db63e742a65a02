/*
 * Fills the injectable fields of an OnboardActivity from four Dagger providers. create() keeps the
 * providers. injectMembers() resolves them in a fixed order and assigns the results: the capture
 * and DataManagerUtils fields through the base-activity injector, then the presenter and the
 * adapter through the static methods here. Because only providers are stored, each injection asks
 * them again for values.
 */
package com.talsazo.hrd.ui.main.content.main.onboard;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardActivity_MembersInjector implements MembersInjector<OnboardActivity> {
  // Order of fields matches both constructor and create() parameters; a mismatch would put a
  // provider into the wrong slot only if the types agreed.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<OnboardPresenter> presenterProvider;

  private final Provider<OnboardAdapter> adapterProvider;

  private OnboardActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<OnboardPresenter> presenterProvider, Provider<OnboardAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OnboardActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<OnboardPresenter> presenterProvider, Provider<OnboardAdapter> adapterProvider) {
    return new OnboardActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OnboardActivity instance) {
    // Base-class fields are handled by the shared activity injector so their assignment logic
    // stays in one place for every activity.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity.presenter")
  public static void injectPresenter(OnboardActivity instance, OnboardPresenter presenter) {
    // Direct assignment, so the presenter field must not be private; no null check is made.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity.adapter")
  public static void injectAdapter(OnboardActivity instance, OnboardAdapter adapter) {
    // The adapter is stored as received; injecting twice replaces the earlier adapter.
    instance.adapter = adapter;
  }
}
