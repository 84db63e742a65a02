/*
 * Builds SelectCategoryPresenter objects from a DataManager provider. create wraps the provider,
 * and each get call fetches a DataManager and hands it to newInstance, which calls the presenter
 * constructor. Callers that already hold a DataManager can call newInstance directly and skip the
 * provider.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectCategoryPresenter_Factory implements Factory<SelectCategoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SelectCategoryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SelectCategoryPresenter get() {
    // The provider is asked on every get, not once at construction, so the provider decides
    // whether presenters share one DataManager.
    return newInstance(mDataManagerProvider.get());
  }

  public static SelectCategoryPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SelectCategoryPresenter_Factory(mDataManagerProvider);
  }

  public static SelectCategoryPresenter newInstance(DataManager mDataManager) {
    return new SelectCategoryPresenter(mDataManager);
  }
}
