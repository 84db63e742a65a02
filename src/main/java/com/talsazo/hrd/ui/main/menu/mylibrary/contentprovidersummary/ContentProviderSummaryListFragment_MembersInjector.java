/*
 * Fills the injectable fields of a ContentProviderSummaryListFragment: first the DataManagerUtils
 * field that belongs to the InjectDaggerFragment base, then the fragment's own presenter and
 * adapter. create() stores three providers. Each injectMembers call asks every provider for a
 * value and writes it straight into the fragment. The static inject methods let other code set a
 * single field without building an injector.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary;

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
    "rawtypes"
})
public final class ContentProviderSummaryListFragment_MembersInjector implements MembersInjector<ContentProviderSummaryListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ContentProviderSummaryListPresenter> presenterProvider;

  private final Provider<ContentProviderSummaryAdapter> adapterProvider;

  private ContentProviderSummaryListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ContentProviderSummaryListPresenter> presenterProvider,
      Provider<ContentProviderSummaryAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ContentProviderSummaryListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ContentProviderSummaryListPresenter> presenterProvider,
      Provider<ContentProviderSummaryAdapter> adapterProvider) {
    return new ContentProviderSummaryListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContentProviderSummaryListFragment instance) {
    // The base-class field is set through the base injector's static method, so the base class's
    // own injection rule is reused rather than repeated here.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment.presenter")
  public static void injectPresenter(ContentProviderSummaryListFragment instance,
      ContentProviderSummaryListPresenter presenter) {
    // This is a plain field write, so the presenter field must not be private; a null argument is
    // stored unchecked.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment.adapter")
  public static void injectAdapter(ContentProviderSummaryListFragment instance,
      ContentProviderSummaryAdapter adapter) {
    // This is a direct assignment with no null check, like the presenter write above.
    instance.adapter = adapter;
  }
}
