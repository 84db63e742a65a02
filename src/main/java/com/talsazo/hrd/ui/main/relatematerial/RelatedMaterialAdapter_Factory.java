/*
 * Supplies RelatedMaterialAdapter objects, which need no dependencies, through one shared factory.
 */
package com.talsazo.hrd.ui.main.relatematerial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RelatedMaterialAdapter_Factory implements Factory<RelatedMaterialAdapter> {
  @Override
  public RelatedMaterialAdapter get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder, which the JVM creates on first use of that
   * holder class; get() on it still builds a new adapter every time.
   */
  public static RelatedMaterialAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedMaterialAdapter newInstance() {
    return new RelatedMaterialAdapter();
  }

  private static final class InstanceHolder {
    static final RelatedMaterialAdapter_Factory INSTANCE = new RelatedMaterialAdapter_Factory();
  }
}
