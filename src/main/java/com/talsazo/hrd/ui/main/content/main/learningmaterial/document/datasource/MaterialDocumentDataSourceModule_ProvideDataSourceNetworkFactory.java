/*
 * Exposes a MaterialDocumentDataSourceNetwork as the MaterialDocumentDataSource binding by passing
 * it through MaterialDocumentDataSourceModule.provideDataSourceNetwork. The network object flows
 * from dataSourceNetworkProvider into the module method and comes out through a non-null check.
 * The result has the type that MaterialDocumentRepository_Factory asks for through its
 * Provider<MaterialDocumentDataSource>.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDataSourceNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory implements Factory<MaterialDocumentDataSource> {
  private final MaterialDocumentDataSourceModule module;

  // Source of the network object, queried on each get call, so its own scoping decides whether one
  // instance is reused.
  private final Provider<MaterialDocumentDataSourceNetwork> dataSourceNetworkProvider;

  private MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentDataSourceNetwork> dataSourceNetworkProvider) {
    this.module = module;
    this.dataSourceNetworkProvider = dataSourceNetworkProvider;
  }

  // The value is returned typed as MaterialDocumentDataSource, so consumers depend on that type
  // rather than on the network class.
  @Override
  public MaterialDocumentDataSource get() {
    return provideDataSourceNetwork(module, dataSourceNetworkProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory create(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentDataSourceNetwork> dataSourceNetworkProvider) {
    return new MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory(module, dataSourceNetworkProvider);
  }

  // Fails with NullPointerException when the module returns null.
  public static MaterialDocumentDataSource provideDataSourceNetwork(
      MaterialDocumentDataSourceModule instance,
      MaterialDocumentDataSourceNetwork dataSourceNetwork) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceNetwork(dataSourceNetwork));
  }
}
