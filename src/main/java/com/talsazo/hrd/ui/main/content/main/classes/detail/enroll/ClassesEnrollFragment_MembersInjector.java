/*
 * Fills the injectable fields of a ClassesEnrollFragment. The inherited data-manager helper is set
 * through the base-fragment injector, and the fragment's own presenter and adapter fields are set
 * by this class. Unlike the activity injectors, it takes no capture provider, since the
 * base-fragment injector is only given the data-manager helper.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll;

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
public final class ClassesEnrollFragment_MembersInjector implements MembersInjector<ClassesEnrollFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesEnrollPresenter> presenterProvider;

  private final Provider<ClassesEnrollAdapter> adapterProvider;

  private ClassesEnrollFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesEnrollPresenter> presenterProvider,
      Provider<ClassesEnrollAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ClassesEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesEnrollPresenter> presenterProvider,
      Provider<ClassesEnrollAdapter> adapterProvider) {
    return new ClassesEnrollFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  // Assigns in a fixed order: the inherited helper, then the presenter, then the adapter. Each
  // value is fetched from its provider just before it is assigned, so a failing get leaves the
  // later fields unset.
  @Override
  public void injectMembers(ClassesEnrollFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Static, so the field can be set without a full injection pass. It writes the field directly,
  // which requires adapter to be visible to this package rather than private.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment.adapter")
  public static void injectAdapter(ClassesEnrollFragment instance, ClassesEnrollAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment.presenter")
  public static void injectPresenter(ClassesEnrollFragment instance,
      ClassesEnrollPresenter presenter) {
    instance.presenter = presenter;
  }
}
