/*
 * Builds the ECertificateDataSource binding from an ECertificateDataSourceNetwork by calling the
 * module's provideDataSource. The network object comes from a provider that is resolved on every
 * get call. The module method therefore runs once per get, and the factory stores nothing but the
 * module and the provider.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateDataSourceNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateDataSourceModule_ProvideDataSourceFactory implements Factory<ECertificateDataSource> {
  private final ECertificateDataSourceModule module;

  private final Provider<ECertificateDataSourceNetwork> dataSourceNetworkProvider;

  private ECertificateDataSourceModule_ProvideDataSourceFactory(ECertificateDataSourceModule module,
      Provider<ECertificateDataSourceNetwork> dataSourceNetworkProvider) {
    this.module = module;
    this.dataSourceNetworkProvider = dataSourceNetworkProvider;
  }

  @Override
  public ECertificateDataSource get() {
    // The provider is read here rather than in the constructor, so no network object is created
    // until an instance is actually requested.
    return provideDataSource(module, dataSourceNetworkProvider.get());
  }

  public static ECertificateDataSourceModule_ProvideDataSourceFactory create(
      ECertificateDataSourceModule module,
      Provider<ECertificateDataSourceNetwork> dataSourceNetworkProvider) {
    return new ECertificateDataSourceModule_ProvideDataSourceFactory(module, dataSourceNetworkProvider);
  }

  public static ECertificateDataSource provideDataSource(ECertificateDataSourceModule instance,
      ECertificateDataSourceNetwork dataSourceNetwork) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(dataSourceNetwork));
  }
}
