/*
 * Fills the capture and dataManagerUtils fields of an existing InjectDaggerActivity from two
 * providers. create stores the providers; injectMembers fetches one value from each and hands it
 * to the static injectors. Those injectors write straight into the fields, so the fields must be
 * visible to this package.
 */
package com.talsazo.hrd.base.mvp;

import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InjectDaggerActivity_MembersInjector implements MembersInjector<InjectDaggerActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private InjectDaggerActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
  }

  public static MembersInjector<InjectDaggerActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider) {
    return new InjectDaggerActivity_MembersInjector(captureProvider, dataManagerUtilsProvider);
  }

  @Override
  public void injectMembers(InjectDaggerActivity instance) {
    // capture is set before dataManagerUtils, and each value is fetched from its provider at
    // injection time rather than when the injector is created.
    injectCapture(instance, captureProvider.get());
    injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.base.mvp.InjectDaggerActivity.capture")
  public static void injectCapture(InjectDaggerActivity instance, CaptureUtils capture) {
    instance.capture = capture;
  }

  /**
   * The assignment overwrites any value already in the field, and a null argument is stored as
   * given because nothing here checks it.
   */
  @InjectedFieldSignature("com.talsazo.hrd.base.mvp.InjectDaggerActivity.dataManagerUtils")
  public static void injectDataManagerUtils(InjectDaggerActivity instance,
      DataManagerUtils dataManagerUtils) {
    instance.dataManagerUtils = dataManagerUtils;
  }
}
