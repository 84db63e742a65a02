/*
 * Creates ActivityListPresenter objects, each taking a DataManager pulled from the stored provider
 * at the moment get is called.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ConfigPersistent is recorded here as metadata, but get still constructs a new presenter every
 * time; keeping one across calls is left to whatever wraps this factory.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ActivityListPresenter_Factory implements Factory<ActivityListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ActivityListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ActivityListPresenter get() {
    return new ActivityListPresenter(mDataManagerProvider.get());
  }

  public static ActivityListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ActivityListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs directly from a DataManager the caller supplies, without touching the provider.
   */
  public static ActivityListPresenter newInstance(DataManager mDataManager) {
    return new ActivityListPresenter(mDataManager);
  }
}
