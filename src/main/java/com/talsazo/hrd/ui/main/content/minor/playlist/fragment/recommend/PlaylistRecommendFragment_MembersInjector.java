/*
 * Populates a PlaylistRecommendFragment from three Dagger providers captured by create. On
 * injectMembers the inherited data-manager utility field is written through the base fragment's
 * injector, then the presenter and the RecommendAdapter are assigned through the static helpers.
 * Each helper sets exactly one field.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for the {@link PlaylistRecommendFragment}.
 *
 */
@DaggerGenerated
@QualifierMetadata
public final class PlaylistRecommendFragment_MembersInjector implements MembersInjector<PlaylistRecommendFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PlaylistRecommendPresenter> presenterProvider;

  /**
   * Provides the RecommendAdapter for the fragment's adapter field; the RecommendAdapter factory
   * builds a new adapter on every get.
   */
  private final Provider<RecommendAdapter> adapterProvider;

  private PlaylistRecommendFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistRecommendPresenter> presenterProvider, Provider<RecommendAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PlaylistRecommendFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PlaylistRecommendPresenter> presenterProvider, Provider<RecommendAdapter> adapterProvider) {
    return new PlaylistRecommendFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * All three providers are queried on every call, so injecting again replaces every field rather
   * than filling only empty ones.
   */
  @Override
  public void injectMembers(PlaylistRecommendFragment instance) {
    // The base class's field goes first and through its own injector, keeping the assignment of
    // inherited members in the base type.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment.adapter")
  public static void injectAdapter(PlaylistRecommendFragment instance, RecommendAdapter adapter) {
    // A plain field assignment with no null check; the value stays as passed.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment.presenter")
  public static void injectPresenter(PlaylistRecommendFragment instance,
      PlaylistRecommendPresenter presenter) {
    instance.presenter = presenter;
  }
}
