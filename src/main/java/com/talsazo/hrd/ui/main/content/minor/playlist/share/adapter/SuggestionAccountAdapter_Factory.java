/*
 * Supplies SuggestionAccountAdapter objects to Dagger through a stateless factory; the adapter has
 * a no-argument constructor, so one shared factory can serve all requests.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionAccountAdapter_Factory implements Factory<SuggestionAccountAdapter> {
  @Override
  public SuggestionAccountAdapter get() {
    // No caching: every get() call returns a fresh adapter.
    return newInstance();
  }

  public static SuggestionAccountAdapter_Factory create() {
    // Hands back the holder's single instance, created by the JVM the first time InstanceHolder is
    // touched.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link SuggestionAccountAdapter#SuggestionAccountAdapter()}. */
  public static SuggestionAccountAdapter newInstance() {
    return new SuggestionAccountAdapter();
  }

  private static final class InstanceHolder {
    static final SuggestionAccountAdapter_Factory INSTANCE = new SuggestionAccountAdapter_Factory();
  }
}
