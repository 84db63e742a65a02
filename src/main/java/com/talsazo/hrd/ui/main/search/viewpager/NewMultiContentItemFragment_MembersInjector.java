/*
 * Fills the injectable fields of a NewMultiContentItemFragment from three providers. create()
 * stores the providers. injectMembers then pulls one value from each provider and writes it into
 * the fragment. The data-manager helper goes through the base fragment injector, and presenter and
 * searchAdapter are set by this class's own static setters.
 */
package com.talsazo.hrd.ui.main.search.viewpager;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewMultiContentItemFragment_MembersInjector implements MembersInjector<NewMultiContentItemFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewSearchItemPresenter> presenterProvider;

  private final Provider<NewSearchItemAdapter> searchAdapterProvider;

  @Override
  public void injectMembers(NewMultiContentItemFragment instance) {
    // The inherited field is set first, then the fragment's own fields. Each provider's get() is
    // called once per injectMembers call, so whether the fragment receives a fresh or a shared
    // object depends on the providers passed to create().
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSearchAdapter(instance, searchAdapterProvider.get());
  }

  private NewMultiContentItemFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewSearchItemPresenter> presenterProvider,
      Provider<NewSearchItemAdapter> searchAdapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.searchAdapterProvider = searchAdapterProvider;
  }

  public static MembersInjector<NewMultiContentItemFragment> create(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewSearchItemPresenter> presenterProvider,
      Provider<NewSearchItemAdapter> searchAdapterProvider) {
    return new NewMultiContentItemFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, searchAdapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment.presenter")
  public static void injectPresenter(NewMultiContentItemFragment instance, NewSearchItemPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment.searchAdapter")
  public static void injectSearchAdapter(NewMultiContentItemFragment instance, NewSearchItemAdapter searchAdapter) {
    instance.searchAdapter = searchAdapter;
  }
}
