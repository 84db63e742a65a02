/*
 * Creates HomeHighlightAdapter objects from two providers, one for the list of Highlight items and
 * one for the adapter's ClickListener. get() pulls one value from each provider and passes both,
 * list first, to the adapter constructor through newInstance.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.highlight;

import com.talsazo.hrd.data.model.response.success.highlight.Highlight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * The scope annotation names no scope, and get() builds a new adapter on every call, each from
 * whatever list and listener the providers return at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeHighlightAdapter_Factory implements Factory<HomeHighlightAdapter> {
  private final Provider<List<Highlight>> highlightListProvider;

  private final Provider<HomeHighlightAdapter.ClickListener> clickListenerProvider;

  private HomeHighlightAdapter_Factory(Provider<List<Highlight>> highlightListProvider,
      Provider<HomeHighlightAdapter.ClickListener> clickListenerProvider) {
    this.highlightListProvider = highlightListProvider;
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public HomeHighlightAdapter get() {
    return newInstance(highlightListProvider.get(), clickListenerProvider.get());
  }

  public static HomeHighlightAdapter_Factory create(
      Provider<List<Highlight>> highlightListProvider,
      Provider<HomeHighlightAdapter.ClickListener> clickListenerProvider) {
    return new HomeHighlightAdapter_Factory(highlightListProvider, clickListenerProvider);
  }

  /**
   * Static entry point that skips the providers; its argument order matches the adapter
   * constructor, list first and listener second.
   */
  public static HomeHighlightAdapter newInstance(List<Highlight> highlightList,
      HomeHighlightAdapter.ClickListener clickListener) {
    return new HomeHighlightAdapter(highlightList, clickListener);
  }
}
