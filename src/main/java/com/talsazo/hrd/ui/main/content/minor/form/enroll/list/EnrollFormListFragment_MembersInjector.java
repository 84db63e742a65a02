/*
 * Fills an enroll-form list fragment's injected fields from three Dagger providers. A caller gets
 * the injector through create and then calls injectMembers on a fragment. Each call asks every
 * provider for a value once and stores it: the data-manager utility goes through the base
 * fragment's injector, and the presenter and adapter go through this class's own static setters.
 * Those setters can also be called directly to set one field without any provider.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EnrollFormListFragment_MembersInjector implements MembersInjector<EnrollFormListFragment> {
  /**
   * Supplies the field declared on the base fragment type, not on the list fragment itself.
   */
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<EnrollFormListPresenter> presenterProvider;

  private final Provider<QuestionAdapter> adapterProvider;

  /**
   * Stores the providers as given with no null check, so a null provider fails only with a
   * NullPointerException when injectMembers calls its get.
   */
  private EnrollFormListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<EnrollFormListPresenter> presenterProvider,
      Provider<QuestionAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(EnrollFormListFragment instance) {
    // The base-class field is set first, then the presenter, then the adapter, and each get call
    // happens right before its assignment.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<EnrollFormListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<EnrollFormListPresenter> presenterProvider,
      Provider<QuestionAdapter> adapterProvider) {
    return new EnrollFormListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Assigns the field directly from another class, so adapter must stay non-private in the
   * fragment; the annotation names that exact field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment.adapter")
  public static void injectAdapter(EnrollFormListFragment instance, QuestionAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment.presenter")
  public static void injectPresenter(EnrollFormListFragment instance,
      EnrollFormListPresenter presenter) {
    instance.presenter = presenter;
  }
}
