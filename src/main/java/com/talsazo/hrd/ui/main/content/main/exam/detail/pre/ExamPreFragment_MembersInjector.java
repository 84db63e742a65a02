/*
 * Fills an ExamPreFragment's injectable fields from three providers stored at construction. On
 * each injectMembers call, every provider is asked for one value. The data-manager utilities go
 * through the base fragment's injector, and then the presenter and adapter are assigned straight
 * to the fragment's fields. Each static inject method can also set its single field without the
 * others.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre;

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
public final class ExamPreFragment_MembersInjector implements MembersInjector<ExamPreFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ExamPrePresenter> presenterProvider;

  private final Provider<ExamPreAdapter> adapterProvider;

  // Holds the providers unchanged; values are fetched only when injectMembers runs, one per
  // provider per call.
  private ExamPreFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamPrePresenter> presenterProvider, Provider<ExamPreAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExamPreFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamPrePresenter> presenterProvider, Provider<ExamPreAdapter> adapterProvider) {
    return new ExamPreFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExamPreFragment instance) {
    // The base fragment injector writes the inherited field, so access to it stays in the base
    // class package.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment.presenter")
  public static void injectPresenter(ExamPreFragment instance, ExamPrePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment.adapter")
  public static void injectAdapter(ExamPreFragment instance, ExamPreAdapter adapter) {
    instance.adapter = adapter;
  }
}
