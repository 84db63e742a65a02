/*
 * Supplies ECertificateMapper objects through Dagger's Factory interface; the factory needs no
 * inputs, so a single shared factory is kept, while get still builds a new mapper each time.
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
public final class ECertificateMapper_Factory implements Factory<ECertificateMapper> {
  @Override
  public ECertificateMapper get() {
    return newInstance();
  }

  public static ECertificateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ECertificateMapper newInstance() {
    return new ECertificateMapper();
  }

  // Java loads this holder, and so creates INSTANCE, only when create first reads it.
  private static final class InstanceHolder {
    static final ECertificateMapper_Factory INSTANCE = new ECertificateMapper_Factory();
  }
}
