/*
 * Fills the list fragment's three injected fields from providers: injectMembers first sets the
 * data manager utility through the shared base fragment injector, then sets the presenter and the
 * adapter through this class's static setters. Each injectMembers call asks every provider again,
 * so whether a fragment gets a shared or a new presenter depends on how that provider was bound.
 * The static setters write the fields directly, so those fields cannot be private.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningPathListFragment_MembersInjector implements MembersInjector<LearningPathListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPathListPresenter> presenterProvider;

  private final Provider<LearningPathListAdapter> adapterProvider;

  private LearningPathListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathListPresenter> presenterProvider,
      Provider<LearningPathListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningPathListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathListPresenter> presenterProvider,
      Provider<LearningPathListAdapter> adapterProvider) {
    return new LearningPathListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  // The base-class field goes first, so it is already set when the fragment's own fields are
  // assigned; if a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(LearningPathListFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // The annotation names the exact field this setter writes, and the setter assigns it with no
  // check, so a null adapter would be stored as is.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment.adapter")
  public static void injectAdapter(LearningPathListFragment instance,
      LearningPathListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment.presenter")
  public static void injectPresenter(LearningPathListFragment instance,
      LearningPathListPresenter presenter) {
    instance.presenter = presenter;
  }
}
