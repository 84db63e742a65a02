/*
 * Fills a ClassesProgramListFragment's injectable fields from three Dagger providers. create keeps
 * the providers, and injectMembers takes one value from each. It first sets the inherited
 * DataManagerUtils field through the base fragment injector, then the fragment's own presenter and
 * adapter. The static inject methods each write one field and are also usable alone.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClassesProgramListFragment_MembersInjector implements MembersInjector<ClassesProgramListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesProgramListPresenter> presenterProvider;

  private final Provider<ClassesProgramListAdapter> adapterProvider;

  /**
   * Private, so instances come only from create; the providers are kept for reuse on each
   * injection.
   */
  private ClassesProgramListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesProgramListPresenter> presenterProvider,
      Provider<ClassesProgramListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ClassesProgramListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesProgramListPresenter> presenterProvider,
      Provider<ClassesProgramListAdapter> adapterProvider) {
    return new ClassesProgramListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ClassesProgramListFragment instance) {
    // The inherited field is set before the fragment's own ones. Each get() call hands over
    // whatever the provider returns, fresh or shared.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes straight into the field, so ClassesProgramListFragment.presenter must stay reachable
   * from this package. The annotation names the field this method targets.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment.presenter")
  public static void injectPresenter(ClassesProgramListFragment instance,
      ClassesProgramListPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment.adapter")
  public static void injectAdapter(ClassesProgramListFragment instance,
      ClassesProgramListAdapter adapter) {
    instance.adapter = adapter;
  }
}
