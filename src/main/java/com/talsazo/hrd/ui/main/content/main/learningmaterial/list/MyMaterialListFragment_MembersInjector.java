/*
 * Fills the injectable fields of a MyMaterialListFragment from four providers. The
 * DataManagerUtils goes through InjectDaggerFragment_MembersInjector, then a
 * MyMaterialListPresenter, a MyMaterialListAdapter and a CreateMaterialAdapter are written into
 * the presenter, adapter and mycreatematerialadapter fields. The fragment therefore holds two
 * adapters of different types. The providers are fixed once by create, and each injectMembers call
 * asks each of them for one value.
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
public final class MyMaterialListFragment_MembersInjector
    implements MembersInjector<MyMaterialListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyMaterialListPresenter> presenterProvider;

  private final Provider<MyMaterialListAdapter> adapterProvider;

  /**
   * This fragment's second adapter, kept separate from adapterProvider because the two supply
   * different adapter types.
   */
  private final Provider<CreateMaterialAdapter> mycreatematerialadapterProvider;

  private MyMaterialListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyMaterialListPresenter> presenterProvider,
      Provider<MyMaterialListAdapter> adapterProvider,
      Provider<CreateMaterialAdapter> mycreatematerialadapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.mycreatematerialadapterProvider = mycreatematerialadapterProvider;
  }

  /**
   * Fields are set in a fixed order: base field, presenter, adapter, then mycreatematerialadapter.
   * Each provider is called once per injection.
   */
  @Override
  public void injectMembers(MyMaterialListFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMycreatematerialadapter(instance, mycreatematerialadapterProvider.get());
  }

  /**
   * Argument order must match the constructor, since mixing up the two adapter providers would not
   * compile only when their types differ, which they do here.
   */
  public static MembersInjector<MyMaterialListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyMaterialListPresenter> presenterProvider,
      Provider<MyMaterialListAdapter> adapterProvider,
      Provider<CreateMaterialAdapter> mycreatematerialadapterProvider) {
    return new MyMaterialListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider, mycreatematerialadapterProvider);
  }

  /**
   * Writes the field directly, so MyMaterialListFragment.presenter must not be private.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment.presenter")
  public static void injectPresenter(
      MyMaterialListFragment instance, MyMaterialListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same as injectPresenter, for the MyMaterialListAdapter field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment.adapter")
  public static void injectAdapter(
      MyMaterialListFragment instance, MyMaterialListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Sets the CreateMaterialAdapter field. It can be called alone to replace only this adapter.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment.mycreatematerialadapter")
  public static void injectMycreatematerialadapter(
      MyMaterialListFragment instance, CreateMaterialAdapter mycreatematerialadapter) {
    instance.mycreatematerialadapter = mycreatematerialadapter;
  }
}
