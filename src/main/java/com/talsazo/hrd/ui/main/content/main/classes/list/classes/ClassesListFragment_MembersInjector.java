/*
 * Fills the injectable fields of a ClassesListFragment from three providers: a DataManagerUtils, a
 * presenter and an adapter. create only wraps the providers. injectMembers draws one value from
 * each provider and assigns it. The helper field goes through the base fragment's injector, and
 * presenter and adapter go through the static setters, which can also be used alone.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClassesListFragment_MembersInjector implements MembersInjector<ClassesListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesListPresenter> presenterProvider;

  private final Provider<ClassesListAdapter> adapterProvider;

  private ClassesListFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesListPresenter> presenterProvider,
      Provider<ClassesListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ClassesListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesListPresenter> presenterProvider,
      Provider<ClassesListAdapter> adapterProvider) {
    return new ClassesListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ClassesListFragment instance) {
    // The order is fixed: base field, presenter, adapter; if one get throws, the fields after it
    // are left unset.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment.presenter")
  public static void injectPresenter(ClassesListFragment instance, ClassesListPresenter presenter) {
    // Sets the field directly and does not reject null, so the field cannot be private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment.adapter")
  public static void injectAdapter(ClassesListFragment instance, ClassesListAdapter adapter) {
    instance.adapter = adapter;
  }
}
