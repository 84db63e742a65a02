/*
 * Fills the injectable fields of a PlaylistManagementFragment from four Dagger providers. create
 * captures the providers once. injectMembers asks each provider for a value and writes it into the
 * fragment: first the data-manager utility field declared on the InjectDaggerFragment base, then
 * the presenter, then the two adapter fields. Each static inject method assigns a single field, so
 * a caller can set one member without building the whole injector.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for the {@link PlaylistManagementFragment}.
 *
 */
@DaggerGenerated
@QualifierMetadata
public final class PlaylistManagementFragment_MembersInjector implements MembersInjector<PlaylistManagementFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PlaylistManagementPresenter> presenterProvider;

  /**
   * Both adapter fields draw from providers of the same adapter type. Whether the fragment gets
   * two distinct adapters depends on what each provider passed to create returns.
   */
  private final Provider<PlaylistManagementContentAdapter> adapterContentPlaylistManagementProvider;

  private final Provider<PlaylistManagementContentAdapter> adapterSecondListManagementProvider;

  /**
   * Private, so instances come only through create, which keeps the order of the four providers
   * fixed.
   */
  private PlaylistManagementFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistManagementPresenter> presenterProvider,
      Provider<PlaylistManagementContentAdapter> adapterContentPlaylistManagementProvider,
      Provider<PlaylistManagementContentAdapter> adapterSecondListManagementProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterContentPlaylistManagementProvider = adapterContentPlaylistManagementProvider;
    this.adapterSecondListManagementProvider = adapterSecondListManagementProvider;
  }

  public static MembersInjector<PlaylistManagementFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistManagementPresenter> presenterProvider,
      Provider<PlaylistManagementContentAdapter> adapterContentPlaylistManagementProvider,
      Provider<PlaylistManagementContentAdapter> adapterSecondListManagementProvider) {
    return new PlaylistManagementFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterContentPlaylistManagementProvider, adapterSecondListManagementProvider);
  }

  /**
   * Each call invokes get on every provider and caches nothing here. Injecting the same fragment
   * twice overwrites all four fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(PlaylistManagementFragment instance) {
    // The base-class field is set through the base type's own injector, so the inherited member is
    // filled before the subclass fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapterContentPlaylistManagement(instance, adapterContentPlaylistManagementProvider.get());
    injectAdapterSecondListManagement(instance, adapterSecondListManagementProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment.adapterContentPlaylistManagement")
  public static void injectAdapterContentPlaylistManagement(PlaylistManagementFragment instance,
      PlaylistManagementContentAdapter adapterContentPlaylistManagement) {
    // This is a direct field write, so the fragment field must be visible to this package. A null
    // argument is stored as given.
    instance.adapterContentPlaylistManagement = adapterContentPlaylistManagement;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment.adapterSecondListManagement")
  public static void injectAdapterSecondListManagement(PlaylistManagementFragment instance,
      PlaylistManagementContentAdapter adapterSecondListManagement) {
    instance.adapterSecondListManagement = adapterSecondListManagement;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment.presenter")
  public static void injectPresenter(PlaylistManagementFragment instance,
      PlaylistManagementPresenter presenter) {
    instance.presenter = presenter;
  }
}
