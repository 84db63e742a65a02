/*
 * Builds MaterialPresenter objects around a DataManager. get pulls one DataManager from the
 * provider and passes it to newInstance, so each get call constructs a new presenter; the factory
 * itself caches nothing, and the scope annotation only records a scope name.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialPresenter_Factory implements Factory<MaterialPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MaterialPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaterialPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MaterialPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MaterialPresenter_Factory(mDataManagerProvider);
  }

  // Callable directly when a DataManager is already at hand; the argument is forwarded unchecked.
  public static MaterialPresenter newInstance(DataManager mDataManager) {
    return new MaterialPresenter(mDataManager);
  }
}
