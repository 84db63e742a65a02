/*
 * Fills the three injectable fields of a LearningProgramListFragment. create() stores one provider
 * per field. Each injectMembers call then draws a fresh value from every provider and assigns the
 * values in a fixed order: the field inherited from the fragment base, through
 * InjectDaggerFragment_MembersInjector, then the presenter, then the adapter.
 */
package com.talsazo.hrd.ui.main.learningprogram.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningProgramListFragment_MembersInjector implements MembersInjector<LearningProgramListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningProgramListPresenter> presenterProvider;

  private final Provider<LearningProgramListAdapter> adapterProvider;

  private LearningProgramListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningProgramListPresenter> presenterProvider,
      Provider<LearningProgramListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningProgramListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningProgramListPresenter> presenterProvider,
      Provider<LearningProgramListAdapter> adapterProvider) {
    return new LearningProgramListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningProgramListFragment instance) {
    // The base-class field goes first, so fields declared higher in the hierarchy are set before
    // the fragment's own.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // No null check is made, so whatever the providers return is stored as is.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each static injector writes exactly one field and can be called alone without touching the
   * others. Because the assignment comes from this package, the adapter and presenter fields must
   * not be private.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment.adapter")
  public static void injectAdapter(LearningProgramListFragment instance,
      LearningProgramListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment.presenter")
  public static void injectPresenter(LearningProgramListFragment instance,
      LearningProgramListPresenter presenter) {
    instance.presenter = presenter;
  }
}
