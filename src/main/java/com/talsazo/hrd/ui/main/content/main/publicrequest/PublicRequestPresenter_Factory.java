/*
 * Builds a PublicRequestPresenter from a DataManager taken from the stored provider. The scope
 * named in the annotation is only recorded; this class itself caches nothing.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class PublicRequestPresenter_Factory implements Factory<PublicRequestPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PublicRequestPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PublicRequestPresenter get() {
    // The DataManager is requested anew on every get, and every get builds a new presenter around
    // it.
    return newInstance(mDataManagerProvider.get());
  }

  public static PublicRequestPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PublicRequestPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static so a presenter can be built from a DataManager at hand, without any provider.
   */
  public static PublicRequestPresenter newInstance(DataManager mDataManager) {
    return new PublicRequestPresenter(mDataManager);
  }
}
