/*
 * Fills the injectable fields of a LearningMaterialListFragment from three providers. The
 * DataManagerUtils goes through InjectDaggerFragment_MembersInjector, then a
 * LearningMaterialListPresenter and a LearningMaterialListAdapter go directly into the fragment's
 * presenter and adapter fields. The providers are fixed once by create. Each injectMembers call
 * queries every provider once.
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
public final class LearningMaterialListFragment_MembersInjector
    implements MembersInjector<LearningMaterialListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialListPresenter> presenterProvider;

  private final Provider<LearningMaterialListAdapter> adapterProvider;

  private LearningMaterialListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialListPresenter> presenterProvider,
      Provider<LearningMaterialListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The order is base field, then presenter, then adapter. Each value is taken from its provider
   * at this moment, not cached by the injector.
   */
  @Override
  public void injectMembers(LearningMaterialListFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The constructor is private, so instances come only from here; the providers are stored without
   * being called.
   */
  public static MembersInjector<LearningMaterialListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialListPresenter> presenterProvider,
      Provider<LearningMaterialListAdapter> adapterProvider) {
    return new LearningMaterialListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Writes the field directly, so LearningMaterialListFragment.presenter must not be private.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment.presenter")
  public static void injectPresenter(
      LearningMaterialListFragment instance, LearningMaterialListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same as injectPresenter, for the adapter field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment.adapter")
  public static void injectAdapter(
      LearningMaterialListFragment instance, LearningMaterialListAdapter adapter) {
    instance.adapter = adapter;
  }
}
