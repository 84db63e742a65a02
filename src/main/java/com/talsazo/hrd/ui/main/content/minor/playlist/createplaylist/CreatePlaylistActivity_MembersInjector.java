/*
 * Fills the injectable fields of a CreatePlaylistActivity from five Dagger providers, which are
 * held from construction onward. injectMembers takes one value from each provider on every call.
 * It passes the first two values to the shared InjectDaggerActivity_MembersInjector setters, which
 * fill the base-activity fields. It then writes the presenter and both adapters through this
 * class's static inject methods. Instances come only from create, because the constructor is
 * private.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreatePlaylistActivity_MembersInjector
    implements MembersInjector<CreatePlaylistActivity> {
  /**
   * Each provider here is asked for a value once per injectMembers call. Whether the value is a
   * new object or a shared one depends on that provider's own binding, not on this class.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CreatePlaylistPresenter> presenterProvider;

  private final Provider<PlaylistTemplateAdapter> playlistTemplateAdapterProvider;

  private final Provider<PlaylistSelectAccountToShareAdapter>
      playlistSelectAccountToShareAdapterProvider;

  /**
   * The providers are stored as given, with no null checks, so a null provider fails only later,
   * when injectMembers calls get on it.
   */
  private CreatePlaylistActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CreatePlaylistPresenter> presenterProvider,
      Provider<PlaylistTemplateAdapter> playlistTemplateAdapterProvider,
      Provider<PlaylistSelectAccountToShareAdapter> playlistSelectAccountToShareAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.playlistTemplateAdapterProvider = playlistTemplateAdapterProvider;
    this.playlistSelectAccountToShareAdapterProvider = playlistSelectAccountToShareAdapterProvider;
  }

  public static MembersInjector<CreatePlaylistActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CreatePlaylistPresenter> presenterProvider,
      Provider<PlaylistTemplateAdapter> playlistTemplateAdapterProvider,
      Provider<PlaylistSelectAccountToShareAdapter> playlistSelectAccountToShareAdapterProvider) {
    return new CreatePlaylistActivity_MembersInjector(
        captureProvider,
        dataManagerUtilsProvider,
        presenterProvider,
        playlistTemplateAdapterProvider,
        playlistSelectAccountToShareAdapterProvider);
  }

  /**
   * Base-class fields are set first, through the superclass injector, and the activity's own
   * fields follow. Each provider's get runs just before its field is assigned, so a provider that
   * throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(CreatePlaylistActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPlaylistTemplateAdapter(instance, playlistTemplateAdapterProvider.get());
    injectPlaylistSelectAccountToShareAdapter(
        instance, playlistSelectAccountToShareAdapterProvider.get());
  }

  /**
   * This method is public and static so that other code, such as a subclass injector, can set this
   * one field without building an injector. It assigns whatever it is given, including null.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity.presenter")
  public static void injectPresenter(
      CreatePlaylistActivity instance, CreatePlaylistPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The field is assigned directly, so the activity field must be visible from this package and
   * must not be private.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity.playlistTemplateAdapter")
  public static void injectPlaylistTemplateAdapter(
      CreatePlaylistActivity instance, PlaylistTemplateAdapter playlistTemplateAdapter) {
    instance.playlistTemplateAdapter = playlistTemplateAdapter;
  }

  /**
   * This method follows the same direct-assignment rule as the two setters above. It sets the
   * account-sharing adapter independently of the template adapter.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity.playlistSelectAccountToShareAdapter")
  public static void injectPlaylistSelectAccountToShareAdapter(
      CreatePlaylistActivity instance,
      PlaylistSelectAccountToShareAdapter playlistSelectAccountToShareAdapter) {
    instance.playlistSelectAccountToShareAdapter = playlistSelectAccountToShareAdapter;
  }
}
