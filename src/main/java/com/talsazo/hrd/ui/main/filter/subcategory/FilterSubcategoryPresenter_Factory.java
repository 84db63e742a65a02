/*
 * Builds FilterSubcategoryPresenter objects from a DataManager provider. get pulls a DataManager
 * from the provider and passes it to newInstance, which calls the constructor. Nothing is cached
 * here, so each get yields a new presenter even though the scope metadata names ConfigPersistent.
 */
package com.talsazo.hrd.ui.main.filter.subcategory;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class FilterSubcategoryPresenter_Factory implements Factory<FilterSubcategoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private FilterSubcategoryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FilterSubcategoryPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static FilterSubcategoryPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new FilterSubcategoryPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static, so callers already holding a DataManager can build a presenter without going through a
   * provider.
   */
  public static FilterSubcategoryPresenter newInstance(DataManager mDataManager) {
    return new FilterSubcategoryPresenter(mDataManager);
  }
}
