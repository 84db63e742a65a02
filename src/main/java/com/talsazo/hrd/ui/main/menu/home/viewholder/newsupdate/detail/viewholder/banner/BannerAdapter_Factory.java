/*
 * Builds BannerAdapter objects from a provider of NewsUpdate.Image lists and a provider of a click
 * callback. get() takes one value from each and passes them, image list first, to the adapter
 * constructor via newInstance.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.banner;

import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerAdapter_Factory implements Factory<BannerAdapter> {
  private final Provider<List<NewsUpdate.Image>> mNewsUpdateImageListProvider;

  /**
   * A Kotlin function type taking one String and returning Unit; the wildcard also admits a
   * Function1 over Object, and a Java lambda for it must return Unit.INSTANCE.
   */
  private final Provider<Function1<? super String, Unit>> bannerOnClickProvider;

  private BannerAdapter_Factory(Provider<List<NewsUpdate.Image>> mNewsUpdateImageListProvider,
      Provider<Function1<? super String, Unit>> bannerOnClickProvider) {
    this.mNewsUpdateImageListProvider = mNewsUpdateImageListProvider;
    this.bannerOnClickProvider = bannerOnClickProvider;
  }

  @Override
  public BannerAdapter get() {
    // No scope is recorded, so each get() makes a new adapter.
    return newInstance(mNewsUpdateImageListProvider.get(), bannerOnClickProvider.get());
  }

  public static BannerAdapter_Factory create(
      Provider<List<NewsUpdate.Image>> mNewsUpdateImageListProvider,
      Provider<Function1<? super String, Unit>> bannerOnClickProvider) {
    return new BannerAdapter_Factory(mNewsUpdateImageListProvider, bannerOnClickProvider);
  }

  public static BannerAdapter newInstance(List<NewsUpdate.Image> mNewsUpdateImageList,
      Function1<? super String, Unit> bannerOnClick) {
    return new BannerAdapter(mNewsUpdateImageList, bannerOnClick);
  }
}
