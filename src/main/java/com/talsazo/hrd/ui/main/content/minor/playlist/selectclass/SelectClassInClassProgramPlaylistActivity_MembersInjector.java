/*
 * Fills the injectable fields of a SelectClassInClassProgramPlaylistActivity from four providers
 * captured by create(). injectMembers hands the capture and data-manager utilities to the shared
 * activity base injector, then writes the playlist presenter and the class-selection adapter into
 * the activity's own fields. The static inject methods each set one field and can be called on
 * their own.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectClassInClassProgramPlaylistActivity_MembersInjector implements MembersInjector<SelectClassInClassProgramPlaylistActivity> {
  /**
   * All four providers are final and are read again on every injectMembers call rather than once
   * at construction.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SelectClassInClassProgramPlaylistPresenter> programPlaylistPresenterProvider;

  private final Provider<SelectClassInClassProgramPlaylistAdapter> selectInClassAdapterProvider;

  /**
   * Private; instances are made only through create(), which passes the providers straight through
   * in the same order.
   */
  private SelectClassInClassProgramPlaylistActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectClassInClassProgramPlaylistPresenter> programPlaylistPresenterProvider,
      Provider<SelectClassInClassProgramPlaylistAdapter> selectInClassAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.programPlaylistPresenterProvider = programPlaylistPresenterProvider;
    this.selectInClassAdapterProvider = selectInClassAdapterProvider;
  }

  public static MembersInjector<SelectClassInClassProgramPlaylistActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectClassInClassProgramPlaylistPresenter> programPlaylistPresenterProvider,
      Provider<SelectClassInClassProgramPlaylistAdapter> selectInClassAdapterProvider) {
    return new SelectClassInClassProgramPlaylistActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, programPlaylistPresenterProvider, selectInClassAdapterProvider);
  }

  @Override
  public void injectMembers(SelectClassInClassProgramPlaylistActivity instance) {
    // Base activity fields are filled before this class's own. The providers are read in
    // declaration order: capture, data manager, presenter, adapter.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Provider values are passed without checks, so a null from a provider is stored as null in
    // the field.
    injectProgramPlaylistPresenter(instance, programPlaylistPresenterProvider.get());
    injectSelectInClassAdapter(instance, selectInClassAdapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity.programPlaylistPresenter")
  public static void injectProgramPlaylistPresenter(
      SelectClassInClassProgramPlaylistActivity instance,
      SelectClassInClassProgramPlaylistPresenter programPlaylistPresenter) {
    // This is a plain field write from the same package, so the field must not be private. A null
    // instance raises NullPointerException.
    instance.programPlaylistPresenter = programPlaylistPresenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity.selectInClassAdapter")
  public static void injectSelectInClassAdapter(
      SelectClassInClassProgramPlaylistActivity instance,
      SelectClassInClassProgramPlaylistAdapter selectInClassAdapter) {
    // Replaces any adapter the activity already holds; calling injectMembers twice leaves the
    // second provider result in place.
    instance.selectInClassAdapter = selectInClassAdapter;
  }
}
