/*
 * Injects a CloudemyActivity's fields from three providers passed to create(). Each injectMembers
 * call reads every provider once. It writes the capture and DataManagerUtils fields through the
 * base activity's injector, then sets the presenter field itself. Because the provider fields are
 * final and never change, one injector object can be reused for many activity instances.
 */
package com.talsazo.hrd.ui.main.cloudemy;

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
public final class CloudemyActivity_MembersInjector implements MembersInjector<CloudemyActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CloudemyPresenter> presenterProvider;

  private CloudemyActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CloudemyPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CloudemyActivity instance) {
    // Fields declared in the base activity are filled first, capture before DataManagerUtils, by
    // the base injector's static methods.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CloudemyActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CloudemyPresenter> presenterProvider) {
    return new CloudemyActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity.presenter")
  public static void injectPresenter(CloudemyActivity instance, CloudemyPresenter presenter) {
    // Plain field assignment: any presenter passed in is stored, including one that did not come
    // from the provider.
    instance.presenter = presenter;
  }
}
