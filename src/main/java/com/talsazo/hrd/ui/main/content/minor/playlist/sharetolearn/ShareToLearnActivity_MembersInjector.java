/*
 * Fills the injectable fields of a ShareToLearnActivity for Dagger from five providers held by the
 * injector. injectMembers first sets the capture and data-manager fields through
 * InjectDaggerActivity_MembersInjector, then the presenter, then the two adapters, each through
 * its own static helper. PlaylistSelectAccountToShareAdapter comes from the createplaylist
 * package, while SelectedAccountToShareAdapter is built by the factory in this package. The static
 * helpers can also be called on their own, to set one field without touching the rest.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.PlaylistSelectAccountToShareAdapter;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShareToLearnActivity_MembersInjector implements MembersInjector<ShareToLearnActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ShareToLearnPresenter> presenterProvider;

  /**
   * Holds the provider for the adapter type that lives in the createplaylist package; this
   * injector only passes on whatever that provider returns.
   */
  private final Provider<PlaylistSelectAccountToShareAdapter> playlistSelectAccountToShareAdapterProvider;

  private final Provider<SelectedAccountToShareAdapter> selectedAccountToShareAdapterProvider;

  /**
   * Private, so the only entry point is create, which takes the five providers in the same order
   * as the fields.
   */
  private ShareToLearnActivity_MembersInjector(Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<ShareToLearnPresenter> presenterProvider, Provider<PlaylistSelectAccountToShareAdapter> playlistSelectAccountToShareAdapterProvider, Provider<SelectedAccountToShareAdapter> selectedAccountToShareAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.playlistSelectAccountToShareAdapterProvider = playlistSelectAccountToShareAdapterProvider;
    this.selectedAccountToShareAdapterProvider = selectedAccountToShareAdapterProvider;
  }

  public static MembersInjector<ShareToLearnActivity> create(Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<ShareToLearnPresenter> presenterProvider, Provider<PlaylistSelectAccountToShareAdapter> playlistSelectAccountToShareAdapterProvider, Provider<SelectedAccountToShareAdapter> selectedAccountToShareAdapterProvider) {
    return new ShareToLearnActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, playlistSelectAccountToShareAdapterProvider, selectedAccountToShareAdapterProvider);
  }

  @Override
  public void injectMembers(ShareToLearnActivity instance) {
    // Base-class fields go first, then this class's own three. Each get() runs anew on every call,
    // so injecting the same activity twice may swap in new objects.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The two adapters come from separate providers, so the activity receives one object of each
    // type on every injection.
    injectPlaylistSelectAccountToShareAdapter(instance, playlistSelectAccountToShareAdapterProvider.get());
    injectSelectedAccountToShareAdapter(instance, selectedAccountToShareAdapterProvider.get());
  }

  /**
   * These helpers are plain field writes: presenter, playlistSelectAccountToShareAdapter and
   * selectedAccountToShareAdapter must be reachable from this package, and a null value is stored
   * without any check.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity.presenter")
  public static void injectPresenter(ShareToLearnActivity instance, ShareToLearnPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity.playlistSelectAccountToShareAdapter")
  public static void injectPlaylistSelectAccountToShareAdapter(ShareToLearnActivity instance, PlaylistSelectAccountToShareAdapter playlistSelectAccountToShareAdapter) {
    instance.playlistSelectAccountToShareAdapter = playlistSelectAccountToShareAdapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity.selectedAccountToShareAdapter")
  public static void injectSelectedAccountToShareAdapter(ShareToLearnActivity instance, SelectedAccountToShareAdapter selectedAccountToShareAdapter) {
    instance.selectedAccountToShareAdapter = selectedAccountToShareAdapter;
  }
}
