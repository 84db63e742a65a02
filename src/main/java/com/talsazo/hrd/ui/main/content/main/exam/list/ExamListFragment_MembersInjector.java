/*
 * Injects an ExamListFragment's fields from three providers captured when the injector is created.
 * The inherited DataManagerUtils field is set through the base fragment's injector, and then the
 * list presenter and adapter are assigned directly. Each injectMembers call pulls one value from
 * every provider. Whether those values are shared or fresh depends on the providers, not on this
 * class.
 */
package com.talsazo.hrd.ui.main.content.main.exam.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExamListFragment_MembersInjector implements MembersInjector<ExamListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ExamListPresenter> presenterProvider;

  private final Provider<ExamListAdapter> adapterProvider;

  /**
   * Private, so instances come only from create, which performs no null checks on the providers it
   * is given.
   */
  private ExamListFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamListPresenter> presenterProvider, Provider<ExamListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExamListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamListPresenter> presenterProvider, Provider<ExamListAdapter> adapterProvider) {
    return new ExamListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExamListFragment instance) {
    // Inherited state is injected first so that the base fragment's field is in place before the
    // subclass-specific fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment.adapter")
  public static void injectAdapter(ExamListFragment instance, ExamListAdapter adapter) {
    // A direct field write, so the fragment's adapter field has to stay non-private for this
    // package to reach it.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment.presenter")
  public static void injectPresenter(ExamListFragment instance, ExamListPresenter presenter) {
    instance.presenter = presenter;
  }
}
