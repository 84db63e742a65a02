/*
 * Fills the injectable fields of a ClassesTabFragment. injectMembers takes a DataManagerUtils and
 * a ClassesTabPresenter from the two stored providers. It passes the first to the
 * InjectDaggerFragment base injector and writes the second into the presenter field.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.tab;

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
public final class ClassesTabFragment_MembersInjector implements MembersInjector<ClassesTabFragment> {
  // Held unresolved until injectMembers runs, so building this injector creates no dependencies.
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesTabPresenter> presenterProvider;

  private ClassesTabFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesTabPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassesTabFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesTabPresenter> presenterProvider) {
    return new ClassesTabFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ClassesTabFragment instance) {
    // The base-type field is set before the presenter. If the first provider throws, the presenter
    // stays unset.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment.presenter")
  public static void injectPresenter(ClassesTabFragment instance, ClassesTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
