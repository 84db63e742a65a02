/*
 * Builds FilterPresenter objects for Dagger. create stores a DataManager provider; each get draws
 * a DataManager from it and hands it to newInstance, which calls the presenter constructor. The
 * ScopeMetadata names ConfigPersistent as the presenter's scope.
 */
package com.talsazo.hrd.ui.main.filter;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private FilterPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    // A DataManager is requested on each call, so the provider decides whether presenters share
    // it.
    return newInstance(mDataManagerProvider.get());
  }

  public static FilterPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FilterPresenter_Factory(mDataManagerProvider);
  }

  public static FilterPresenter newInstance(DataManager mDataManager) {
    return new FilterPresenter(mDataManager);
  }
}
