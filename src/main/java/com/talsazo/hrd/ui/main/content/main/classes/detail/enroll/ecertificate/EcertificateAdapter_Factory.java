/*
 * Supplies EcertificateAdapter objects that need no dependencies: get() and newInstance() each
 * build a fresh adapter, and create() hands out one shared factory.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EcertificateAdapter_Factory implements Factory<EcertificateAdapter> {
  @Override
  public EcertificateAdapter get() {
    return newInstance();
  }

  public static EcertificateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EcertificateAdapter newInstance() {
    return new EcertificateAdapter();
  }

  // The JVM initializes this nested class once, on the first create() call, so every later caller
  // gets the same stateless factory.
  private static final class InstanceHolder {
    static final EcertificateAdapter_Factory INSTANCE = new EcertificateAdapter_Factory();
  }
}
