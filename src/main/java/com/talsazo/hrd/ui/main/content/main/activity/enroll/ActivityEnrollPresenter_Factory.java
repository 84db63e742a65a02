/*
 * Builds ActivityEnrollPresenter objects for Dagger, taking a DataManager from the stored provider
 * and handing it to the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityEnrollPresenter_Factory implements Factory<ActivityEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ActivityEnrollPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Returns a new presenter on every call, with a DataManager fetched each time. The
  // ConfigPersistent scope is only recorded in the annotation, so reuse depends on whoever holds
  // this factory.
  @Override
  public ActivityEnrollPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ActivityEnrollPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ActivityEnrollPresenter_Factory(mDataManagerProvider);
  }

  public static ActivityEnrollPresenter newInstance(DataManager mDataManager) {
    return new ActivityEnrollPresenter(mDataManager);
  }
}
