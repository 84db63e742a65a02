/*
 * Supplies new RecommendAdapter objects to Dagger. The adapter takes no constructor arguments, so
 * a single stateless factory is reused for all requests.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link RecommendAdapter}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendAdapter_Factory implements Factory<RecommendAdapter> {
  @Override
  public RecommendAdapter get() {
    return newInstance();
  }

  public static RecommendAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendAdapter newInstance() {
    return new RecommendAdapter();
  }

  /**
   * Lazily creates the shared factory the first time create reads INSTANCE, with class
   * initialization guaranteeing one instance.
   */
  private static final class InstanceHolder {
    static final RecommendAdapter_Factory INSTANCE = new RecommendAdapter_Factory();
  }
}
