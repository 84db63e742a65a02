/*
 * Fills the injectable fields of a ClassesUnEnrollFragment from three providers: a
 * DataManagerUtils, a presenter and an adapter. create just keeps the providers. Each
 * injectMembers call asks every provider for one value. The helper goes to the base fragment's
 * injector, and presenter and adapter are set by the static setters below, which can also be
 * called alone.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClassesUnEnrollFragment_MembersInjector implements MembersInjector<ClassesUnEnrollFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesUnEnrollPresenter> presenterProvider;

  private final Provider<ClassesUnEnrollAdapter> adapterProvider;

  private ClassesUnEnrollFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesUnEnrollPresenter> presenterProvider,
      Provider<ClassesUnEnrollAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ClassesUnEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesUnEnrollPresenter> presenterProvider,
      Provider<ClassesUnEnrollAdapter> adapterProvider) {
    return new ClassesUnEnrollFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ClassesUnEnrollFragment instance) {
    // The inherited field is set first, then presenter, then adapter; a provider that throws
    // leaves every later field unset.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment.presenter")
  public static void injectPresenter(ClassesUnEnrollFragment instance,
      ClassesUnEnrollPresenter presenter) {
    // Direct field assignment with no null check, which needs the field to be non-private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment.adapter")
  public static void injectAdapter(ClassesUnEnrollFragment instance,
      ClassesUnEnrollAdapter adapter) {
    instance.adapter = adapter;
  }
}
