/*
 * Builds CategoryListPresenter objects for Dagger, giving each one a DataManager drawn from the
 * stored provider. The scope metadata names ConfigPersistent, but this factory keeps no instance,
 * so any reuse comes from the component that wraps it.
 */
package com.talsazo.hrd.ui.main.category.list;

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
public final class CategoryListPresenter_Factory implements Factory<CategoryListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CategoryListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CategoryListPresenter get() {
    // The DataManager is fetched at call time, and each call returns a new presenter. newInstance
    // lets a caller skip the provider entirely.
    return newInstance(mDataManagerProvider.get());
  }

  public static CategoryListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CategoryListPresenter_Factory(mDataManagerProvider);
  }

  public static CategoryListPresenter newInstance(DataManager mDataManager) {
    return new CategoryListPresenter(mDataManager);
  }
}
