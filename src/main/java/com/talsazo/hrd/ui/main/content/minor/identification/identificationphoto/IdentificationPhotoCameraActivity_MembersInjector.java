/*
 * Fills an identification-photo camera activity's injected fields, using the same presenter type
 * as the non-camera photo activity. Each injectMembers call takes one value from each of the three
 * providers. The capture and data-manager utilities go through the base activity's injector
 * because those fields live on the base type. The presenter is assigned by injectPresenter, which
 * can also be called on its own.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto;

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
public final class IdentificationPhotoCameraActivity_MembersInjector implements MembersInjector<IdentificationPhotoCameraActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<IdentificationPhotoPresenter> presenterProvider;

  /**
   * Stored without null checks, so a null provider fails only when injectMembers calls get on it.
   */
  private IdentificationPhotoCameraActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<IdentificationPhotoPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IdentificationPhotoCameraActivity instance) {
    // Base-class fields come before the presenter, so the order of get calls is capture,
    // data-manager utility, presenter.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IdentificationPhotoCameraActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<IdentificationPhotoPresenter> presenterProvider) {
    return new IdentificationPhotoCameraActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * The presenter field must not be private, since it is written directly from this class; the
   * annotation names it.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity.presenter")
  public static void injectPresenter(IdentificationPhotoCameraActivity instance,
      IdentificationPhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
