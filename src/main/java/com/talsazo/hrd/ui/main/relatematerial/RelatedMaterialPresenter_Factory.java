/*
 * Builds RelatedMaterialPresenter objects for the dependency graph. create keeps the DataManager
 * provider, and get() reads it on each call before constructing a presenter through newInstance.
 */
package com.talsazo.hrd.ui.main.relatematerial;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class RelatedMaterialPresenter_Factory implements Factory<RelatedMaterialPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private RelatedMaterialPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RelatedMaterialPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static RelatedMaterialPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RelatedMaterialPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static, so code already holding a DataManager can build a presenter without a factory; it adds
   * nothing beyond the constructor call.
   */
  public static RelatedMaterialPresenter newInstance(DataManager manager) {
    return new RelatedMaterialPresenter(manager);
  }
}
