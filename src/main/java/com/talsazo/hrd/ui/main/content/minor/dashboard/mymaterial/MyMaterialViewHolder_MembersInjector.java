/*
 * Fills the adapter field of a MyMaterialViewHolder that already exists: create keeps a
 * MyMaterialAdapter provider, and injectMembers takes one adapter from it and writes it to the
 * field through injectAdapter.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyMaterialViewHolder_MembersInjector implements MembersInjector<MyMaterialViewHolder> {
  /**
   * Asked again on every injectMembers call, so each holder gets whatever this provider returns,
   * new or shared.
   */
  private final Provider<MyMaterialAdapter> adapterProvider;

  @Override
  public void injectMembers(MyMaterialViewHolder instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  private MyMaterialViewHolder_MembersInjector(Provider<MyMaterialAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyMaterialViewHolder> create(
      Provider<MyMaterialAdapter> adapterProvider) {
    return new MyMaterialViewHolder_MembersInjector(adapterProvider);
  }

  /**
   * Static so a component can set the field without an injector instance; the direct assignment
   * means the adapter field must be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialViewHolder.adapter")
  public static void injectAdapter(MyMaterialViewHolder instance, MyMaterialAdapter adapter) {
    instance.adapter = adapter;
  }
}
