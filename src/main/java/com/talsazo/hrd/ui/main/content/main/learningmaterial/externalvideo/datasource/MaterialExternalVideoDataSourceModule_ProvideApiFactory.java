/*
 * Supplies the MaterialExternalService for injection by asking
 * MaterialExternalVideoDataSourceModule.provideApi to build it from a Retrofit instance. The
 * container calls create once with the module and a Retrofit provider, then calls get whenever the
 * service is needed, and nothing is cached here.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalService;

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
public final class MaterialExternalVideoDataSourceModule_ProvideApiFactory implements Factory<MaterialExternalService> {
  private final MaterialExternalVideoDataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MaterialExternalVideoDataSourceModule_ProvideApiFactory(
      MaterialExternalVideoDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MaterialExternalService get() {
    // Retrofit is resolved from its provider on every call, so each get returns whatever the
    // module builds from that instance.
    return provideApi(module, retrofitProvider.get());
  }

  public static MaterialExternalVideoDataSourceModule_ProvideApiFactory create(
      MaterialExternalVideoDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    return new MaterialExternalVideoDataSourceModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static MaterialExternalService provideApi(
      MaterialExternalVideoDataSourceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
