/*
 * Supplies the MaterialDocumentApi binding by handing a Retrofit instance from retrofitProvider to
 * MaterialDocumentDataSourceModule.provideApi. The factory is built only through create, because
 * the constructor is private. get then resolves Retrofit on every call and hands it to the static
 * provideApi.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceModule_ProvideApiFactory implements Factory<MaterialDocumentApi> {
  private final MaterialDocumentDataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MaterialDocumentDataSourceModule_ProvideApiFactory(
      MaterialDocumentDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Retrofit is fetched here rather than in create, so the Retrofit provider is not touched until
  // an API instance is requested.
  @Override
  public MaterialDocumentApi get() {
    return provideApi(module, retrofitProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideApiFactory create(
      MaterialDocumentDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    return new MaterialDocumentDataSourceModule_ProvideApiFactory(module, retrofitProvider);
  }

  // A null return from the module's provideApi makes checkNotNullFromProvides throw
  // NullPointerException instead of injecting null.
  public static MaterialDocumentApi provideApi(MaterialDocumentDataSourceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
