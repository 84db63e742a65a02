/*
 * Creates SearchSuggestionPresenter objects from the DataManager provider given to create, one new
 * presenter per get() call.
 */
package com.talsazo.hrd.ui.main.search.newsearch;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation only records a scope name; get() itself never caches, so two calls on this
 * factory give two distinct presenters.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class SearchSuggestionPresenter_Factory implements Factory<SearchSuggestionPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SearchSuggestionPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SearchSuggestionPresenter get() {
    // The DataManager is read from the provider at each call, not when create runs.
    return newInstance(mDataManagerProvider.get());
  }

  public static SearchSuggestionPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SearchSuggestionPresenter_Factory(mDataManagerProvider);
  }

  public static SearchSuggestionPresenter newInstance(DataManager manager) {
    return new SearchSuggestionPresenter(manager);
  }
}
