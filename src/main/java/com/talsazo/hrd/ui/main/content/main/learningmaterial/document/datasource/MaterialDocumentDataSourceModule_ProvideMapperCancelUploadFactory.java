/*
 * Provides the cancel-upload mapper as a Function<Response<Unit>, Unit>, made by passing a
 * MaterialDocumentCancelUpload into MaterialDocumentDataSourceModule.provideMapperCancelUpload.
 * The factory keeps the module and the mapper provider it receives in create. Each get call
 * resolves the mapper and returns the module's result after a null check.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentCancelUpload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import kotlin.Unit;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory implements Factory<Function<Response<Unit>, Unit>> {
  private final MaterialDocumentDataSourceModule module;

  private final Provider<MaterialDocumentCancelUpload> mapperProvider;

  private MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentCancelUpload> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  // The mapper is resolved at call time, so each call may yield a different function unless the
  // mapper provider or the module reuses one.
  @Override
  public Function<Response<Unit>, Unit> get() {
    return provideMapperCancelUpload(module, mapperProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory create(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentCancelUpload> mapperProvider) {
    return new MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory(module, mapperProvider);
  }

  // Function here is the RxJava type from io.reactivex.functions, so the result can be handed to
  // RxJava operators such as map. A null from the module triggers NullPointerException.
  public static Function<Response<Unit>, Unit> provideMapperCancelUpload(
      MaterialDocumentDataSourceModule instance, MaterialDocumentCancelUpload mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperCancelUpload(mapper));
  }
}
