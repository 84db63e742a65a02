/*
 * Produces MaterialDocPresenter objects from a DataManager provider. Each get call fetches one
 * DataManager and constructs a new presenter with it through newInstance; nothing is cached here,
 * and the scope annotation just carries a scope name.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc;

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
public final class MaterialDocPresenter_Factory implements Factory<MaterialDocPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MaterialDocPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaterialDocPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MaterialDocPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MaterialDocPresenter_Factory(mDataManagerProvider);
  }

  public static MaterialDocPresenter newInstance(DataManager mDataManager) {
    // Usable without a provider; the DataManager is passed to the constructor as given, with no
    // null check.
    return new MaterialDocPresenter(mDataManager);
  }
}
