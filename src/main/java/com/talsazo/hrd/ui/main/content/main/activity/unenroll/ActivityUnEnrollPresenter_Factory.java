/*
 * Turns a DataManager provider into ActivityUnEnrollPresenter objects: get fetches a DataManager
 * from the provider and hands it to a new presenter on each call.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ConfigPersistent annotation only records the scope. Nothing here caches the presenter, so a
 * shared one needs a scoping wrapper around this factory.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ActivityUnEnrollPresenter_Factory implements Factory<ActivityUnEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ActivityUnEnrollPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ActivityUnEnrollPresenter get() {
    return new ActivityUnEnrollPresenter(mDataManagerProvider.get());
  }

  public static ActivityUnEnrollPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ActivityUnEnrollPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already holds, bypassing
   * mDataManagerProvider.
   */
  public static ActivityUnEnrollPresenter newInstance(DataManager mDataManager) {
    return new ActivityUnEnrollPresenter(mDataManager);
  }
}
