/*
 * Supplies MaterialIdentificationPresenter objects for Dagger: create captures a DataManager
 * provider, and each get call draws a DataManager from it and builds the presenter through
 * newInstance.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.identification;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the scope name is recorded here; the factory caches nothing, so repeated get calls yield
 * separate presenters, which still share one DataManager if the provider returns the same one.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialIdentificationPresenter_Factory implements Factory<MaterialIdentificationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MaterialIdentificationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaterialIdentificationPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MaterialIdentificationPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MaterialIdentificationPresenter_Factory(mDataManagerProvider);
  }

  public static MaterialIdentificationPresenter newInstance(DataManager mDataManager) {
    return new MaterialIdentificationPresenter(mDataManager);
  }
}
