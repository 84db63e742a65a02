/*
 * Fills the injectable fields of an EcertificateActivity from four providers that are passed in
 * once through create(). Each injectMembers call takes one value from every provider. It hands the
 * capture and data-manager utilities to the base-class injector first, then writes the presenter
 * and adapter straight into the activity through the two static helpers.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate;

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
public final class EcertificateActivity_MembersInjector implements MembersInjector<EcertificateActivity> {
  /**
   * The providers are kept for the injector's whole lifetime, and nothing is fetched from them
   * until injectMembers runs.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<EcertificatePresenter> presenterProvider;

  private final Provider<EcertificateAdapter> adapterProvider;

  private EcertificateActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<EcertificatePresenter> presenterProvider,
      Provider<EcertificateAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. Arguments must come
   * in the same order as the constructor's. A null provider would fail only later, when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<EcertificateActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<EcertificatePresenter> presenterProvider,
      Provider<EcertificateAdapter> adapterProvider) {
    return new EcertificateActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(EcertificateActivity instance) {
    // Inherited fields are set before the subclass fields, so the capture and data-manager
    // utilities are already in place when the presenter and adapter arrive.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity.presenter")
  public static void injectPresenter(EcertificateActivity instance,
      EcertificatePresenter presenter) {
    // This is a direct field write, so the activity's presenter field must stay non-private and
    // keep this name and type, or this line no longer compiles.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity.adapter")
  public static void injectAdapter(EcertificateActivity instance, EcertificateAdapter adapter) {
    instance.adapter = adapter;
  }
}
