/*
 * Sets the injected fields of a ContentProviderDetailActivity from three providers. The capture
 * and data-manager helpers that live on the activity's base are set through
 * InjectDaggerActivity_MembersInjector, and the presenter field is assigned here. The providers
 * are fixed at construction via create() and read again on each injectMembers call.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentProviderDetailActivity_MembersInjector implements MembersInjector<ContentProviderDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ContentProviderDetailPresenter> presenterProvider;

  private ContentProviderDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ContentProviderDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  // Only stores the three providers without calling them, so nothing is obtained until
  // injectMembers runs.
  public static MembersInjector<ContentProviderDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ContentProviderDetailPresenter> presenterProvider) {
    return new ContentProviderDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContentProviderDetailActivity instance) {
    // The base-class fields are filled before the activity's own presenter field. Each provider is
    // asked exactly once per call, and no value is checked for null before it is stored.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the presenter field directly, so that field has to be reachable from this package
  // rather than private.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity.presenter")
  public static void injectPresenter(ContentProviderDetailActivity instance,
      ContentProviderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
