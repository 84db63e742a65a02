/*
 * Supplies MaterialWeblinkPresenter objects for Dagger: create captures a DataManager provider,
 * and get builds a presenter from the DataManager it returns by way of newInstance, which can also
 * be called directly.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is stored only as metadata; get keeps no instance, so every call constructs a fresh
 * presenter around whatever DataManager the provider hands back.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialWeblinkPresenter_Factory implements Factory<MaterialWeblinkPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MaterialWeblinkPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaterialWeblinkPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MaterialWeblinkPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MaterialWeblinkPresenter_Factory(mDataManagerProvider);
  }

  public static MaterialWeblinkPresenter newInstance(DataManager mDataManager) {
    return new MaterialWeblinkPresenter(mDataManager);
  }
}
