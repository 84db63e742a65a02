/*
 * Builds CheckInPresenter instances, each wrapping a DataManager taken from the held provider when
 * the presenter is created.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Although the scope metadata names ConfigPersistent, get constructs a new presenter every time;
 * this factory does not reuse instances.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInPresenter_Factory implements Factory<CheckInPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  // Private, so instances come only from create, which wraps the given provider without calling
  // it.
  private CheckInPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CheckInPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static CheckInPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CheckInPresenter_Factory(mDataManagerProvider);
  }

  public static CheckInPresenter newInstance(DataManager mDataManager) {
    return new CheckInPresenter(mDataManager);
  }
}
