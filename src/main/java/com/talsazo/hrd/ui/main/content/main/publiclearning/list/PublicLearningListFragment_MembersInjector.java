/*
 * Fills the injected fields of a PublicLearningListFragment from three providers that create
 * passes in. Each injectMembers call draws one value from every provider when it runs. The data
 * manager utils value goes through the static helper of the base InjectDaggerFragment injector,
 * and the presenter and adapter are then assigned directly on the fragment. The static
 * injectAdapter and injectPresenter write a single field from a value the caller supplies.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PublicLearningListFragment_MembersInjector implements MembersInjector<PublicLearningListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PublicLearningListPresenter> presenterProvider;

  private final Provider<PublicLearningListAdapter> adapterProvider;

  /**
   * The private constructor forces construction through create and only keeps the providers;
   * nothing is requested from them yet.
   */
  private PublicLearningListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicLearningListPresenter> presenterProvider,
      Provider<PublicLearningListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PublicLearningListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicLearningListPresenter> presenterProvider,
      Provider<PublicLearningListAdapter> adapterProvider) {
    return new PublicLearningListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PublicLearningListFragment instance) {
    // The base fragment field is set first, before the fragment's own presenter and adapter fields
    // are filled in.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // The assignment compiles only because the presenter and adapter fields are visible within
    // this package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * The annotation names the one fragment field, adapter, that this helper assigns.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment.adapter")
  public static void injectAdapter(
      PublicLearningListFragment instance, PublicLearningListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment.presenter")
  public static void injectPresenter(
      PublicLearningListFragment instance, PublicLearningListPresenter presenter) {
    instance.presenter = presenter;
  }
}
