/*
 * Builds NewCategoryDetailPresenter objects from a DataManager provider. get asks the provider for
 * a DataManager each time and passes it to newInstance, which calls the presenter constructor. The
 * scope annotation names ConfigPersistent, yet get on its own returns a new presenter per call.
 */
package com.talsazo.hrd.ui.main.category.detail;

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
public final class NewCategoryDetailPresenter_Factory implements Factory<NewCategoryDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private NewCategoryDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  // Each call makes one provider lookup and one constructor call. No presenter is kept between
  // calls.
  @Override
  public NewCategoryDetailPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  // The only way to create this factory, since the constructor is private. The provider passed in
  // stays fixed for as long as the factory lives.
  public static NewCategoryDetailPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new NewCategoryDetailPresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link NewCategoryDetailPresenter#NewCategoryDetailPresenter(DataManager)}. */
  public static NewCategoryDetailPresenter newInstance(DataManager dataManager) {
    return new NewCategoryDetailPresenter(dataManager);
  }
}
