/*
 * Fills the injectable fields of a PlaylistAskToAddFragment from three Dagger providers.
 * injectMembers first sets the DataManagerUtils field through the shared
 * InjectDaggerFragment_MembersInjector, then sets the fragment's own presenter and adapter. One
 * value is taken from each provider per call, so injecting twice may give the fragment new
 * objects, depending on each provider's binding.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PlaylistAskToAddFragment_MembersInjector
    implements MembersInjector<PlaylistAskToAddFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PlaylistAskToAddPresenter> presenterProvider;

  private final Provider<PlaylistAskToAddAdapter> adapterProvider;

  /**
   * The constructor is private, so instances come only from create. The providers are kept without
   * validation, and a null one surfaces as a failure inside injectMembers.
   */
  private PlaylistAskToAddFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistAskToAddPresenter> presenterProvider,
      Provider<PlaylistAskToAddAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PlaylistAskToAddFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistAskToAddPresenter> presenterProvider,
      Provider<PlaylistAskToAddAdapter> adapterProvider) {
    return new PlaylistAskToAddFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * The order is base-fragment field, then presenter, then adapter. If a provider throws, the
   * fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(PlaylistAskToAddFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * This setter is public and static so a subclass injector can reuse it. It performs a plain
   * field write with no checks.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment.presenter")
  public static void injectPresenter(
      PlaylistAskToAddFragment instance, PlaylistAskToAddPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The adapter field is written directly, so it must be visible to this package.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment.adapter")
  public static void injectAdapter(
      PlaylistAskToAddFragment instance, PlaylistAskToAddAdapter adapter) {
    instance.adapter = adapter;
  }
}
