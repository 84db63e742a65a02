/*
 * Fills the injectable fields of a QRCodeActivity from three providers that create stores.
 * injectMembers takes one value from each provider in turn. It hands the capture and data-manager
 * utilities to the base-activity injector's static setters, then assigns the presenter itself, so
 * inherited fields are set before the class's own. The static injectPresenter can also be called
 * alone to set just that field.
 */
package com.talsazo.hrd.ui.main.qrcode;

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
public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<QRCodePresenter> presenterProvider;

  private QRCodeActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QRCodePresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QRCodeActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QRCodePresenter> presenterProvider) {
    return new QRCodeActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Each call pulls a value from every provider's get(); whether that is a new object or a shared
   * one depends on how the providers are bound. No null check is made, so a null from any provider
   * lands in the field.
   */
  @Override
  public void injectMembers(QRCodeActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment, which compiles because the presenter field is visible within this package;
   * the annotation records that field's full name.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.qrcode.QRCodeActivity.presenter")
  public static void injectPresenter(QRCodeActivity instance, QRCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
