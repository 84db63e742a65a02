/*
 * Sets the presenter field of a ScanQrCodeFragment from a single provider of
 * ClassesEnrollPresenter, a type imported from the classes enrollment package rather than one
 * beside the fragment.
 */
package com.talsazo.hrd.ui.main.qrcode5;

import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScanQrCodeFragment_MembersInjector implements MembersInjector<ScanQrCodeFragment> {
  private final Provider<ClassesEnrollPresenter> presenterProvider;

  private ScanQrCodeFragment_MembersInjector(
      Provider<ClassesEnrollPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanQrCodeFragment> create(
      Provider<ClassesEnrollPresenter> presenterProvider) {
      return new ScanQrCodeFragment_MembersInjector(presenterProvider);
  }

  /**
   * There is no base-class step here, so the presenter is the only field filled; whatever the
   * provider returns, null included, is stored unchecked.
   */
  @Override
  public void injectMembers(ScanQrCodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.qrcode5.ScanQrCodeFragment.presenter")
  public static void injectPresenter(
      ScanQrCodeFragment instance, ClassesEnrollPresenter presenter) {
    instance.presenter = presenter;
  }
}
