/*
 * Fills the injectable fields of an InquiryListFragment from three providers fixed at
 * construction. injectMembers first sets the data-manager utility through the injector for
 * InjectDaggerFragment. It then sets the presenter and the adapter through this class's static
 * setters, which can also be called alone to set a single field. Every injectMembers call asks
 * each provider for a value again, so whether two fragments share an object depends only on how
 * each provider is scoped.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry;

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
public final class InquiryListFragment_MembersInjector implements MembersInjector<InquiryListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InquiryListPresenter> presenterProvider;

  private final Provider<InquiryListAdapter> adapterProvider;

  // Private, so instances come only from create.
  private InquiryListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InquiryListPresenter> presenterProvider,
      Provider<InquiryListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InquiryListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InquiryListPresenter> presenterProvider,
      Provider<InquiryListAdapter> adapterProvider) {
    return new InquiryListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InquiryListFragment instance) {
    // Sets the field declared for the fragment's base type before the fragment's own two fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment.presenter")
  public static void injectPresenter(InquiryListFragment instance,
      InquiryListPresenter presenter) {
    // Writes the field directly, so the field must stay reachable from this package and must not
    // be made private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment.adapter")
  public static void injectAdapter(InquiryListFragment instance, InquiryListAdapter adapter) {
    instance.adapter = adapter;
  }
}
