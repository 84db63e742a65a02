/*
 * Fills the injectable fields of a ClassesProgramTypeListFragment. injectMembers takes one value
 * from each of three providers. It hands the DataManagerUtils to the injector of the
 * InjectDaggerFragment base type, then sets presenter and adapter directly. The static inject
 * methods let other code set a single field without building this object.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type;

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
public final class ClassesProgramTypeListFragment_MembersInjector implements MembersInjector<ClassesProgramTypeListFragment> {
  // Providers are only stored here and nothing is fetched until injectMembers runs, so each
  // injection call asks every provider again.
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesProgramTypeListPresenter> presenterProvider;

  private final Provider<ClassesProgramTypeListAdapter> adapterProvider;

  private ClassesProgramTypeListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesProgramTypeListPresenter> presenterProvider,
      Provider<ClassesProgramTypeListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ClassesProgramTypeListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesProgramTypeListPresenter> presenterProvider,
      Provider<ClassesProgramTypeListAdapter> adapterProvider) {
    return new ClassesProgramTypeListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ClassesProgramTypeListFragment instance) {
    // The base-type field goes first, then the fragment's own fields. Each provider's get runs in
    // this order, so a provider that throws leaves every later field unset.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment.adapter")
  public static void injectAdapter(ClassesProgramTypeListFragment instance,
      ClassesProgramTypeListAdapter adapter) {
    // Writes the field directly, which needs the adapter field to be reachable from this package
    // rather than private.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment.presenter")
  public static void injectPresenter(ClassesProgramTypeListFragment instance,
      ClassesProgramTypeListPresenter presenter) {
    instance.presenter = presenter;
  }
}
