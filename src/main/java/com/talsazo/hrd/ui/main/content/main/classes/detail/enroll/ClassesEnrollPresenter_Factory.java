/*
 * Builds ClassesEnrollPresenter instances from a DataManager supplied by the held provider.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records that the presenter is bound in the ConfigPersistent scope. The
 * factory itself still constructs a new presenter on every get, with no caching.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassesEnrollPresenter_Factory implements Factory<ClassesEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ClassesEnrollPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ClassesEnrollPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ClassesEnrollPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ClassesEnrollPresenter_Factory(mDataManagerProvider);
  }

  // Shared by get and by any caller that already holds a DataManager and wants to skip the
  // provider.
  public static ClassesEnrollPresenter newInstance(DataManager mDataManager) {
    return new ClassesEnrollPresenter(mDataManager);
  }
}
