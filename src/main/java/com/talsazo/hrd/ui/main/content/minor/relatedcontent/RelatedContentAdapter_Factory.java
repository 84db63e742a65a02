/*
 * Supplies RelatedContentAdapter objects, creating a new one with the no-argument constructor on
 * every get or newInstance call.
 */
package com.talsazo.hrd.ui.main.content.minor.relatedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelatedContentAdapter_Factory implements Factory<RelatedContentAdapter> {
  @Override
  public RelatedContentAdapter get() {
    return newInstance();
  }

  public static RelatedContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedContentAdapter newInstance() {
    return new RelatedContentAdapter();
  }

  /**
   * The factory needs no state, so one instance is shared, built lazily when create first loads
   * this holder.
   */
  private static final class InstanceHolder {
    private static final RelatedContentAdapter_Factory INSTANCE = new RelatedContentAdapter_Factory();
  }
}
