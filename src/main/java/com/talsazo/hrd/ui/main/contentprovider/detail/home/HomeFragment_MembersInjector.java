/*
 * Populates a HomeFragment's injected fields from three providers: first the inherited
 * DataManagerUtils through InjectDaggerFragment_MembersInjector, then the fragment's own presenter
 * and adapter. The providers are stored by create() and queried on every injectMembers call, so
 * injecting the same fragment twice replaces its fields with whatever the providers return at that
 * time.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<HomeAdapter> adapterProvider;

  private HomeFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<HomePresenter> presenterProvider, Provider<HomeAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<HomePresenter> presenterProvider,
      Provider<HomeAdapter> adapterProvider) {
    return new HomeFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set in this order: base-class field, presenter, adapter. If a provider throws,
    // the fields set before it keep their new values.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Assigns straight into the fragment's field, which therefore cannot be private. A null argument
  // is stored unchanged.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment.presenter")
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  // Uses the same direct assignment for the adapter field, so it can be called without going
  // through injectMembers.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment.adapter")
  public static void injectAdapter(HomeFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
