/*
 * Provides the detail mapper that turns a Response<BaseResponseList> into a List<UgcMainResponse>.
 * It gets the mapper by handing a MaterialDocumentDetailMapper to
 * MaterialDocumentDataSourceModule.provideMapperDetail. create stores the module and the mapper
 * provider. Each get call resolves the mapper, calls the static provideMapperDetail and returns
 * its non-null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.data.model.response.base.BaseResponseList;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDetailMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceModule_ProvideMapperDetailFactory implements Factory<Function<Response<BaseResponseList>, List<UgcMainResponse>>> {
  private final MaterialDocumentDataSourceModule module;

  // Supplies the mapper each time get runs; the factory never keeps a mapper instance itself.
  private final Provider<MaterialDocumentDetailMapper> mapperProvider;

  private MaterialDocumentDataSourceModule_ProvideMapperDetailFactory(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentDetailMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  // The declared type is the full generic Function, so injection sites must ask for exactly
  // Function<Response<BaseResponseList>, List<UgcMainResponse>> to receive this binding.
  @Override
  public Function<Response<BaseResponseList>, List<UgcMainResponse>> get() {
    return provideMapperDetail(module, mapperProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideMapperDetailFactory create(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentDetailMapper> mapperProvider) {
    return new MaterialDocumentDataSourceModule_ProvideMapperDetailFactory(module, mapperProvider);
  }

  // Throws NullPointerException from checkNotNullFromProvides if the module yields null.
  public static Function<Response<BaseResponseList>, List<UgcMainResponse>> provideMapperDetail(
      MaterialDocumentDataSourceModule instance, MaterialDocumentDetailMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperDetail(mapper));
  }
}
