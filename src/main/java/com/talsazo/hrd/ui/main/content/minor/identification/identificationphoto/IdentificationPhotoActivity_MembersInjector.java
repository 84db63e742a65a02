/*
 * Fills an identification-photo activity's injected fields from three providers. create stores the
 * providers, and injectMembers then pulls one value from each per call. The capture and
 * data-manager utilities are set through the base activity's injector and the presenter through
 * injectPresenter. The camera activity's injector takes the same presenter type, but each injector
 * draws only from the provider it was given.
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
public final class IdentificationPhotoActivity_MembersInjector implements MembersInjector<IdentificationPhotoActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<IdentificationPhotoPresenter> presenterProvider;

  /**
   * Providers are not checked for null, so a null one breaks only when injectMembers calls it.
   */
  private IdentificationPhotoActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<IdentificationPhotoPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IdentificationPhotoActivity instance) {
    // Capture utility first, then data-manager utility, then presenter, with each get made just
    // before its assignment.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IdentificationPhotoActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<IdentificationPhotoPresenter> presenterProvider) {
    return new IdentificationPhotoActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Requires presenter to be reachable from this package, as it is assigned directly.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity.presenter")
  public static void injectPresenter(IdentificationPhotoActivity instance,
      IdentificationPhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
