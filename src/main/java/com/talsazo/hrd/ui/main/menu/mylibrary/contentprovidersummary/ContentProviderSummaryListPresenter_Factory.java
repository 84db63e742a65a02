/*
 * Builds a ContentProviderSummaryListPresenter by passing the DataManager from its provider into
 * the presenter's constructor. The ConfigPersistent scope metadata lets the component cache the
 * presenter under that scope, but this factory on its own creates a new presenter on every get().
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentProviderSummaryListPresenter_Factory implements Factory<ContentProviderSummaryListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ContentProviderSummaryListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ContentProviderSummaryListPresenter get() {
    // The DataManager is fetched here rather than in create(), so the provider is resolved only
    // when a presenter is actually requested.
    return newInstance(mDataManagerProvider.get());
  }

  public static ContentProviderSummaryListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ContentProviderSummaryListPresenter_Factory(mDataManagerProvider);
  }

  public static ContentProviderSummaryListPresenter newInstance(DataManager mDataManager) {
    return new ContentProviderSummaryListPresenter(mDataManager);
  }
}
