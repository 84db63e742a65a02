/*
 * Fills the injectable fields of a CategoryListFragment from three providers passed to create().
 * Each call to injectMembers takes one value from each provider. It writes the DataManagerUtils
 * field through the base fragment's injector, then sets the presenter field, then the adapter
 * field. The static inject methods each set one field and can also be called on their own.
 */
package com.talsazo.hrd.ui.main.category.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CategoryListPresenter> presenterProvider;

  private final Provider<CategoryListAdapter> adapterProvider;

  private CategoryListFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<CategoryListPresenter> presenterProvider, Provider<CategoryListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // The base-class field is set first. Each get() asks its provider again, so whether fragments
    // share a value depends on that provider's scope.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<CategoryListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CategoryListPresenter> presenterProvider,
      Provider<CategoryListAdapter> adapterProvider) {
    return new CategoryListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.category.list.CategoryListFragment.adapter")
  public static void injectAdapter(CategoryListFragment instance, CategoryListAdapter adapter) {
    // Assigns the field directly, so the field must be visible from this package. A null adapter
    // would be stored as given.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.category.list.CategoryListFragment.presenter")
  public static void injectPresenter(CategoryListFragment instance,
      CategoryListPresenter presenter) {
    instance.presenter = presenter;
  }
}
