/*
 * Fills the injectable fields of a ContentProviderListFragment from three providers. injectMembers
 * first passes the DataManagerUtils to the injector of the InjectDaggerFragment base type, then
 * sets the presenter and list adapter fields on the fragment. The constructor and create only
 * store the providers, so nothing is produced until injectMembers runs. The static inject methods
 * let a caller set a single field on its own.
 */
package com.talsazo.hrd.ui.main.contentprovider.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentProviderListFragment_MembersInjector implements MembersInjector<ContentProviderListFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again and
   * gets whatever object it hands out.
   */
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ContentProviderListPresenter> presenterProvider;

  private final Provider<ContentProviderListAdapter> listAdapterProvider;

  private ContentProviderListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ContentProviderListPresenter> presenterProvider,
      Provider<ContentProviderListAdapter> listAdapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  public static MembersInjector<ContentProviderListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ContentProviderListPresenter> presenterProvider,
      Provider<ContentProviderListAdapter> listAdapterProvider) {
    return new ContentProviderListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, listAdapterProvider);
  }

  @Override
  public void injectMembers(ContentProviderListFragment instance) {
    // The field inherited from the base fragment is filled first through that type's own injector,
    // before the fields declared on this fragment.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectListAdapter(instance, listAdapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment.presenter")
  public static void injectPresenter(
      ContentProviderListFragment instance, ContentProviderListPresenter presenter) {
    // The field is assigned directly, so presenter must not be private in
    // ContentProviderListFragment; no null check is made, and a null presenter is stored as is.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment.listAdapter")
  public static void injectListAdapter(
      ContentProviderListFragment instance, ContentProviderListAdapter listAdapter) {
    // This works the same way as injectPresenter: the listAdapter field must be reachable from
    // this package and is overwritten on each call.
    instance.listAdapter = listAdapter;
  }
}
