/*
 * Fills the injectable fields of a ChooseMaterialTypeFragment from three providers. The
 * DataManagerUtils goes through InjectDaggerFragment_MembersInjector, then a
 * ChooseMaterialTypePresenter and a CreateMaterialAdapter are written into the fragment's
 * presenter and adapter fields. Unlike the activity injector for the same screen, no CaptureUtils
 * is set here. Each injectMembers call asks every provider for one value.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChooseMaterialTypeFragment_MembersInjector
    implements MembersInjector<ChooseMaterialTypeFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ChooseMaterialTypePresenter> presenterProvider;

  private final Provider<CreateMaterialAdapter> adapterProvider;

  private ChooseMaterialTypeFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ChooseMaterialTypePresenter> presenterProvider,
      Provider<CreateMaterialAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The base-class field is set first, then the presenter, then the adapter. A provider returning
   * null is passed through unchecked into the field.
   */
  @Override
  public void injectMembers(ChooseMaterialTypeFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Only stores the three providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ChooseMaterialTypeFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ChooseMaterialTypePresenter> presenterProvider,
      Provider<CreateMaterialAdapter> adapterProvider) {
    return new ChooseMaterialTypeFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Direct field assignment, so ChooseMaterialTypeFragment.presenter must be visible within this
   * package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment.presenter")
  public static void injectPresenter(
      ChooseMaterialTypeFragment instance, ChooseMaterialTypePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same pattern as injectPresenter, for the adapter field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeFragment.adapter")
  public static void injectAdapter(
      ChooseMaterialTypeFragment instance, CreateMaterialAdapter adapter) {
    instance.adapter = adapter;
  }
}
