/*
 * Makes ExplorePresenter objects backed by a DataManager from the stored provider. get() fetches a
 * DataManager and passes it to newInstance, which invokes the constructor, so each get() returns a
 * new presenter. The ConfigPersistent scope in the annotation is not applied anywhere in this
 * class.
 */
package com.talsazo.hrd.ui.main.menu.explore;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ExplorePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExplorePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ExplorePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExplorePresenter_Factory(mDataManagerProvider);
  }

  public static ExplorePresenter newInstance(DataManager mDataManager) {
    return new ExplorePresenter(mDataManager);
  }
}
