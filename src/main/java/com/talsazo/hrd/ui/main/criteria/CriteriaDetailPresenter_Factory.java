/*
 * Builds CriteriaDetailPresenter objects for Dagger. Each get takes a DataManager from the stored
 * provider and passes it to the presenter constructor through newInstance. The empty ScopeMetadata
 * records no scope for this presenter. The filter and content-provider presenters in this code
 * name ConfigPersistent instead.
 */
package com.talsazo.hrd.ui.main.criteria;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CriteriaDetailPresenter_Factory implements Factory<CriteriaDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CriteriaDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CriteriaDetailPresenter get() {
    // The DataManager is taken on each call rather than cached, so changing the provider changes
    // what later presenters receive.
    return newInstance(mDataManagerProvider.get());
  }

  public static CriteriaDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CriteriaDetailPresenter_Factory(mDataManagerProvider);
  }

  public static CriteriaDetailPresenter newInstance(DataManager mDataManager) {
    return new CriteriaDetailPresenter(mDataManager);
  }
}
