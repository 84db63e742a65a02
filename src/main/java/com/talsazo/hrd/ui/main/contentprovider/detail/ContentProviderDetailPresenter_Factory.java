/*
 * Supplies ContentProviderDetailPresenter objects, each built around the DataManager that the held
 * provider returns when get() is called. create() pairs the factory with a provider, while
 * newInstance() skips the provider for callers that already have a DataManager.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentProviderDetailPresenter_Factory implements Factory<ContentProviderDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ContentProviderDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Calls the provider on every request and constructs a fresh presenter, so two get() calls give
  // two presenters even if the provider returns the same DataManager.
  @Override
  public ContentProviderDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ContentProviderDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ContentProviderDetailPresenter_Factory(mDataManagerProvider);
  }

  public static ContentProviderDetailPresenter newInstance(DataManager mDataManager) {
    return new ContentProviderDetailPresenter(mDataManager);
  }
}
