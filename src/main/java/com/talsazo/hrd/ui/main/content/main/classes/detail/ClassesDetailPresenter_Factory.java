/*
 * Builds ClassesDetailPresenter instances, each from a DataManager fetched from the held provider
 * at the moment of construction.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassesDetailPresenter_Factory implements Factory<ClassesDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ClassesDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Each call asks the provider for a DataManager and builds a fresh presenter; this class keeps
  // no cached instance.
  @Override
  public ClassesDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ClassesDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ClassesDetailPresenter_Factory(mDataManagerProvider);
  }

  // Static entry point that bypasses the provider, so a caller that already holds a DataManager
  // can build the presenter directly.
  public static ClassesDetailPresenter newInstance(DataManager mDataManager) {
    return new ClassesDetailPresenter(mDataManager);
  }
}
