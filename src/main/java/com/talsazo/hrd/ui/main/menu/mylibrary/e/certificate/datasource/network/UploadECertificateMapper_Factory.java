/*
 * Supplies UploadECertificateMapper objects through Dagger's Factory interface; with no
 * dependencies to hold, create returns one shared factory, and each get builds a separate mapper
 * rather than reusing one.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadECertificateMapper_Factory implements Factory<UploadECertificateMapper> {
  @Override
  public UploadECertificateMapper get() {
    return newInstance();
  }

  public static UploadECertificateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadECertificateMapper newInstance() {
    return new UploadECertificateMapper();
  }

  // Static holder whose INSTANCE is created when create first touches it, so no factory exists
  // before then.
  private static final class InstanceHolder {
    static final UploadECertificateMapper_Factory INSTANCE = new UploadECertificateMapper_Factory();
  }
}
