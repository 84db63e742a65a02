/*
 * Binds MaterialExternalVideoDataSource by handing a MaterialExternalVideoDataSourceNetwork to the
 * module's provideDataSourceNetwork. The result has the type that
 * MaterialExternalVideoRepository_Factory takes as input, and the network object has the type that
 * MaterialExternalVideoDataSourceNetwork_Factory builds. Each get call repeats the provider lookup
 * and the module call without keeping the result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalVideoDataSourceNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory implements Factory<MaterialExternalVideoDataSource> {
  private final MaterialExternalVideoDataSourceModule module;

  private final Provider<MaterialExternalVideoDataSourceNetwork> dataSourceNetworkProvider;

  private MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory(
      MaterialExternalVideoDataSourceModule module,
      Provider<MaterialExternalVideoDataSourceNetwork> dataSourceNetworkProvider) {
    this.module = module;
    this.dataSourceNetworkProvider = dataSourceNetworkProvider;
  }

  @Override
  public MaterialExternalVideoDataSource get() {
    // The network dependency is fetched when get runs, not when the factory is created, so
    // building this factory does not yet build the network layer or its service.
    return provideDataSourceNetwork(module, dataSourceNetworkProvider.get());
  }

  public static MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory create(
      MaterialExternalVideoDataSourceModule module,
      Provider<MaterialExternalVideoDataSourceNetwork> dataSourceNetworkProvider) {
    return new MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory(module, dataSourceNetworkProvider);
  }

  public static MaterialExternalVideoDataSource provideDataSourceNetwork(
      MaterialExternalVideoDataSourceModule instance,
      MaterialExternalVideoDataSourceNetwork dataSourceNetwork) {
    // A null from the module method becomes a NullPointerException here instead of a null data
    // source further along.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceNetwork(dataSourceNetwork));
  }
}
