/*
 * Fills a LearningPlaylistListFragment's injectable fields from three providers stored at
 * creation. injectMembers first gives the data-manager utility to the fragment base injector, then
 * writes the presenter and adapter fields itself. Unlike the activity injectors beside it, it
 * injects no capture utility. The static inject methods set one field each and can be used
 * separately.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningPlaylistListFragment_MembersInjector implements MembersInjector<LearningPlaylistListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPlaylistListPresenter> presenterProvider;

  private final Provider<LearningPlaylistListAdapter> adapterProvider;

  /**
   * Private constructor; create() is the only way to obtain an injector.
   */
  private LearningPlaylistListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPlaylistListPresenter> presenterProvider,
      Provider<LearningPlaylistListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningPlaylistListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPlaylistListPresenter> presenterProvider,
      Provider<LearningPlaylistListAdapter> adapterProvider) {
    return new LearningPlaylistListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningPlaylistListFragment instance) {
    // Each provider is asked once per call, so a provider that returns new objects gives every
    // fragment its own presenter and adapter.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment.presenter")
  public static void injectPresenter(LearningPlaylistListFragment instance,
      LearningPlaylistListPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment.adapter")
  public static void injectAdapter(LearningPlaylistListFragment instance,
      LearningPlaylistListAdapter adapter) {
    // Assigns directly, overwriting any adapter already set. The field cannot be private, since
    // this class writes it from the same package.
    instance.adapter = adapter;
  }
}
