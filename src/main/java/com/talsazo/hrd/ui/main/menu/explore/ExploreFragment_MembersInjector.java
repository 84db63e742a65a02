/*
 * Sets the injectable fields of an ExploreFragment from three providers stored by create(). On
 * each injectMembers call every provider is queried once. The fragment-base field is filled
 * through InjectDaggerFragment_MembersInjector first, and then the presenter and adapter are
 * assigned.
 */
package com.talsazo.hrd.ui.main.menu.explore;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ExplorePresenter> presenterProvider;

  private final Provider<ExploreAdapter> adapterProvider;

  private ExploreFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExplorePresenter> presenterProvider, Provider<ExploreAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExplorePresenter> presenterProvider, Provider<ExploreAdapter> adapterProvider) {
    return new ExploreFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Inherited field before the fragment's own fields. Calling injectMembers twice fetches and
    // assigns new values both times.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes only the adapter field, leaving the others untouched. The direct assignment from this
   * package requires the field to be non-private, and a null adapter is stored without complaint.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.explore.ExploreFragment.adapter")
  public static void injectAdapter(ExploreFragment instance, ExploreAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.explore.ExploreFragment.presenter")
  public static void injectPresenter(ExploreFragment instance, ExplorePresenter presenter) {
    // Like injectAdapter, this writes a single field and can be used on its own.
    instance.presenter = presenter;
  }
}
