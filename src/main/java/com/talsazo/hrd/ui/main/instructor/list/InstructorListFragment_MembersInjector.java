/*
 * Fills an InstructorListFragment's injectable fields. The data-manager utility goes to the shared
 * base fragment through its injector, and then the presenter and adapter are set through static
 * helpers here. Unlike the activity injectors, this one passes only DataManagerUtils to the base
 * injector, with no capture utility. Each provider is asked for one value per injectMembers call.
 */
package com.talsazo.hrd.ui.main.instructor.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InstructorListFragment_MembersInjector implements MembersInjector<InstructorListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InstructorListPresenter> presenterProvider;

  private final Provider<InstructorListAdapter> adapterProvider;

  /**
   * The three providers stay unused until injectMembers, and then each is asked once per
   * injection.
   */
  private InstructorListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorListPresenter> presenterProvider,
      Provider<InstructorListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InstructorListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorListPresenter> presenterProvider,
      Provider<InstructorListAdapter> adapterProvider) {
    return new InstructorListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InstructorListFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so the field can be set without a full injector. The field must remain reachable from
   * this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment.presenter")
  public static void injectPresenter(InstructorListFragment instance,
      InstructorListPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment.adapter")
  public static void injectAdapter(InstructorListFragment instance,
      InstructorListAdapter adapter) {
    instance.adapter = adapter;
  }
}
