/*
 * Injects a PlaylistProgressCurriculumFragment with three values from Dagger providers. The
 * providers are fixed when create builds the injector, and each injectMembers call pulls one value
 * from each provider in turn. It writes the inherited data-manager utility field first through the
 * base fragment's injector, then the presenter, then the adapter. The static per-field methods can
 * also be used on their own.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for the {@link PlaylistProgressCurriculumFragment}.
 *
 */
@DaggerGenerated
@QualifierMetadata
public final class PlaylistProgressCurriculumFragment_MembersInjector implements MembersInjector<PlaylistProgressCurriculumFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PlaylistProgressCurriculumPresenter> presenterProvider;

  /**
   * Supplies the single adapter the fragment receives; the providers are injected in the order
   * they were passed to create.
   */
  private final Provider<PlaylistProgressCurriculumAdapter> adapterProvider;

  private PlaylistProgressCurriculumFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistProgressCurriculumPresenter> presenterProvider,
      Provider<PlaylistProgressCurriculumAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PlaylistProgressCurriculumFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistProgressCurriculumPresenter> presenterProvider,
      Provider<PlaylistProgressCurriculumAdapter> adapterProvider) {
    return new PlaylistProgressCurriculumFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * No value is cached, so every call reads all three providers again and replaces the fragment's
   * current field values.
   */
  @Override
  public void injectMembers(PlaylistProgressCurriculumFragment instance) {
    // Delegates to the base type's injector so the inherited field is assigned by the code that
    // owns it, before the subclass fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment.adapter")
  public static void injectAdapter(PlaylistProgressCurriculumFragment instance,
      PlaylistProgressCurriculumAdapter adapter) {
    // Assigns the field directly with no checks, so passing null leaves the fragment without an
    // adapter.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment.presenter")
  public static void injectPresenter(PlaylistProgressCurriculumFragment instance,
      PlaylistProgressCurriculumPresenter presenter) {
    instance.presenter = presenter;
  }
}
