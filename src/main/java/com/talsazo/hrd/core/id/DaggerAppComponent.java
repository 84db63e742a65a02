/*
 * Builds the application's dependency graph by hand. A factory takes the BaseApplication and wires
 * a few app-wide providers (context, shared preferences and the network stack). It also registers
 * eleven per-screen subcomponent factories, keyed by fragment or activity class, in the map behind
 * the dispatching AndroidInjector. When a screen is injected, its class selects a factory, which
 * creates a subcomponent with fresh modules. That subcomponent builds Retrofit, API, mappers, data
 * source, use cases, view model and presenter in one chain and writes them into the screen's
 * fields. Only the context and the shared-preference object are cached; Retrofit, OkHttp and
 * everything per screen are rebuilt on each request.
 */
package com.talsazo.hrd.core.id;

import android.content.Context;

import com.talsazo.core.model.BaseContentType;
import com.talsazo.core.model.filter.Filter;
import com.talsazo.hrd.BaseApplication;
import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.core.interceptor.BaseInterceptor;
import com.talsazo.hrd.core.interceptor.InterceptorModule;
import com.talsazo.hrd.core.interceptor.InterceptorModule_ProvideInterceptorsFactory;
import com.talsazo.hrd.core.network.NetworkModule;
import com.talsazo.hrd.core.network.NetworkModule_ProvideOkHttpFactory;
import com.talsazo.hrd.core.network.NetworkModule_ProvideRetrofitInterfaceFactory;
import com.talsazo.hrd.data.model.response.base.BaseResponseList;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverContributor_ContributorMaterialDocumentCover;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideMaterialDocumentDetailUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideMaterialDocumentUpdateCoverUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideMaterialDocumentUpdateImageSelectedUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideMaterialExternalUpdateCoverUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideMaterialExternalUpdateImageSelectedUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverView;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideDocumentCancelUploadUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideDownloadPdfUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideMaterialDocumentDetailUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideMaterialDocumentPostUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideMaterialDocumentUpdateStatusUploadUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideMaterialDocumentUploadUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideApiFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideMapperDetailFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule_ProvideMapperUploadFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentApi;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentCancelUpload;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDataSourceNetwork;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDetailMapper;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDownloadPdfMapper;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentUpdateStatusUploadMapper;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentUploadMapper;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCancelUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateCoverUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateImageSelectedUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateStatusUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadView;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentModule_ProvideDownloadPdfUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentView;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentViewModel;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoContributor_ContributorMaterialExternalVideo;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule_ProvideActivityFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule_ProvideMaterialExternalVideoUploadUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule_ProvideMaterialExternalVideoUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule_ProvideMaterialExternalVideoValidateUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule_ProvideApiFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalService;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalVideoDataSourceNetwork;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalVideoUploadMapper;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialRequestExternalVideoMapper;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateCoverUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateImageSelectedUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalVideoUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoView;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewContributor_ContributorMaterialExternalPreview;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewModule_ProvideMaterialExternalVideoUseCaseFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewView;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewViewModel;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFilePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateContributor_ContributeECertificate;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule_ProvideECertificateInternalUseCaseFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule_ProvideUploadECertificateUseCaseFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFilePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileView;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlContributor_ContributeAddECertificateUrl;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlView;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule_ProvideApiFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule_ProvideDataSourceFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateApi;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateDataSourceNetwork;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.FilterContentProviderMapper;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.FilterContentTypeMapper;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.ECertificateDetailContributor_ContributorECertificateDetail;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.ECertificateDetailModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.ECertificateDetailModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailViewModel;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.FilterContentListUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.FilterContentProviderUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificatePresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateView;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateViewModel;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalContributor_ContributorECertificateExternal;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule_ProvideECertificateExternalUseCaseFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalView;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalViewModel;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalContributor_ContributorECertificateInternal;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule_ProvideECertificateInternalUseCaseFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule_ProvideFilterContentListFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule_ProvideFilterContentProviderFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule_ProvidePresenterFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule_ProvideViewFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule_ProvideViewModelFactory;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalView;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalViewModel;
import com.talsazo.hrd.util.VideoLinkType;
import com.talsazo.hrd.util.preference.SharePreference;
import com.talsazo.hrd.util.preference.SharePreferenceModule;
import com.talsazo.hrd.util.preference.SharePreferenceModule_ProvideSharedPreferenceFactory;
import com.talsazo.hrd.util.preference.SharePreferenceUtility;
import com.talsazo.hrd.util.preference.SharePreferenceUtility_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves only as a static entry point. It exposes factory() and nests the root implementation plus
 * one factory and one implementation class for each of the eleven screens. The suppressed
 * unchecked, rawtypes and cast warnings cover the raw Provider casts made when the typed factory
 * providers are put into the injector map.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Private, so the holder itself is never instantiated; all access goes through factory().
  private DaggerAppComponent() {
  }

  // Returns a new stateless Factory on every call. Each create() on it builds an independent
  // graph, so two create() calls give two components, each with its own cached context and its own
  // cached preference object.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Sole way to build the root component. It takes only the application; all four modules are made
  // here with no-argument constructors, so callers cannot pass replacement or preconfigured
  // modules.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(BaseApplication instance) {
      // Rejects a null application with a NullPointerException before any provider is wired, since
      // the context, preferences and network stack all derive from it.
      Preconditions.checkNotNull(instance);
      // Argument order must follow the AppComponentImpl constructor: AppModule,
      // SharePreferenceModule, NetworkModule, InterceptorModule, then the application instance.
      return new AppComponentImpl(new AppModule(), new SharePreferenceModule(), new NetworkModule(), new InterceptorModule(), instance);
    }
  }

  // Root graph shared by every screen. It holds providers for app-wide bindings and for each
  // screen's subcomponent factory. It also keeps three modules whose provide methods are invoked
  // again on demand: network, interceptor and app. Subcomponents keep a reference to it and call
  // retrofit(), dispatchingAndroidInjectorOfObject() and read appModule directly. Those
  // package-visible members are the contract between the root and the screen graphs, so renaming
  // or hiding them breaks every subcomponent.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Captured by the anonymous providers in initialize(), because inside those anonymous classes
     * a bare this would mean the provider, not the component. As a field initializer it is
     * assigned before the constructor body runs, so it is already set when initialize() is called.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Becomes a DoubleCheck in initialize(), so the module's context method runs at most once.
     * Every later get() returns that same Context; retrofit() and okHttpClient() read it on every
     * call.
     */
    Provider<Context> provideContextProvider;

    /**
     * First of eleven providers, each yielding the factory for one screen's subcomponent. They
     * become the values of the class-keyed injector map. Adding a screen therefore needs a field
     * here, an assignment in initialize() and a put() in the map builder; missing any of the three
     * leaves the screen uninjectable.
     */
    Provider<ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent.Factory> eCertificateFragmentSubcomponentFactoryProvider;

    Provider<ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent.Factory> eCertificateExternalFragmentSubcomponentFactoryProvider;

    Provider<ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent.Factory> eCertificateInternalFragmentSubcomponentFactoryProvider;

    Provider<AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent.Factory> addECertificateUrlActivitySubcomponentFactoryProvider;

    Provider<AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent.Factory> addECertificateUploadFileActivitySubcomponentFactoryProvider;

    Provider<ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent.Factory> eCertificateDetailFragmentSubcomponentFactoryProvider;

    /**
     * Factory provider for the document upload screen, whose subcomponent builds the largest graph
     * in this class.
     */
    Provider<MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent.Factory> materialDocumentUploadActivitySubcomponentFactoryProvider;

    Provider<MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent.Factory> materialPreviewDocumentActivitySubcomponentFactoryProvider;

    /**
     * Factory provider for the cover screen, the only subcomponent that combines the document and
     * external-video data sources.
     */
    Provider<MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent.Factory> materialCoverActivitySubcomponentFactoryProvider;

    Provider<MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent.Factory> materialExternalVideoActivitySubcomponentFactoryProvider;

    Provider<MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent.Factory> materialExternalPreviewActivitySubcomponentFactoryProvider;

    /**
     * Provider over the already built application; it only feeds the context binding.
     */
    Provider<BaseApplication> instanceProvider;

    /**
     * Unscoped: every get() builds a new SharePreferenceUtility from the cached context. Its only
     * reader in this class is the preference binding below, whose cache means normally one utility
     * is made.
     */
    Provider<SharePreferenceUtility> sharePreferenceUtilityProvider;

    /**
     * Holds the memoized SharePreference. baseInterceptor(), retrofit() and okHttpClient() all
     * call get() on it, so every network object built by this component receives the same
     * preference instance.
     */
    Provider<SharePreference> provideSharedPreferenceProvider;

    /**
     * Kept as a field because Retrofit and OkHttp are not held in cached providers; their provide
     * methods are called on this module each time retrofit() or okHttpClient() runs.
     */
    private final NetworkModule networkModule;

    /**
     * Kept for interceptor(), which is invoked again every time an OkHttpClient is assembled.
     */
    private final InterceptorModule interceptorModule;

    /**
     * Read by every screen subcomponent to obtain the RxPresenter argument given to each presenter
     * constructor.
     */
    private final AppModule appModule;

    /**
     * Stores the three modules needed later by on-demand methods, then wires the providers. The
     * application is not kept as a field; it survives only inside instanceProvider.
     */
    AppComponentImpl(AppModule appModuleParam, SharePreferenceModule sharePreferenceModuleParam,
        NetworkModule networkModuleParam, InterceptorModule interceptorModuleParam,
        BaseApplication instanceParam) {
      this.networkModule = networkModuleParam;
      this.interceptorModule = interceptorModuleParam;
      this.appModule = appModuleParam;
      // Must run after the module fields are set. It is the only place the provider fields are
      // assigned; they are non-final and stay null until this call returns, so nothing may read
      // them earlier.
      initialize(appModuleParam, sharePreferenceModuleParam, networkModuleParam, interceptorModuleParam, instanceParam);

    }

    /**
     * Only the last four assignments depend on order: application, then context, then preference
     * utility, then cached preference, each built from the one before. A provider read before its
     * assignment would be null. The eleven subcomponent factory providers depend only on the
     * component itself, so their order is free.
     */
    private void initialize(final AppModule appModuleParam,
        final SharePreferenceModule sharePreferenceModuleParam,
        final NetworkModule networkModuleParam, final InterceptorModule interceptorModuleParam,
        final BaseApplication instanceParam) {
      // These providers do no caching: every get() returns a new factory bound to this component.
      // That costs little, because each factory only stores the component reference.
      this.eCertificateFragmentSubcomponentFactoryProvider = new Provider<ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent.Factory>() {
        @Override
        public ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent.Factory get(
            ) {
          // Passes the outer component rather than this, so the subcomponent can reach retrofit(),
          // appModule and the dispatching injector.
          return new ECertificateFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.eCertificateExternalFragmentSubcomponentFactoryProvider = new Provider<ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent.Factory>() {
        @Override
        public ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent.Factory get(
            ) {
          return new ECertificateExternalFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.eCertificateInternalFragmentSubcomponentFactoryProvider = new Provider<ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent.Factory>() {
        @Override
        public ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent.Factory get(
            ) {
          return new ECertificateInternalFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addECertificateUrlActivitySubcomponentFactoryProvider = new Provider<AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent.Factory>() {
        @Override
        public AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent.Factory get(
            ) {
          return new AddECertificateUrlActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addECertificateUploadFileActivitySubcomponentFactoryProvider = new Provider<AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent.Factory>() {
        @Override
        public AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent.Factory get(
            ) {
          return new AddECertificateUploadFileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.eCertificateDetailFragmentSubcomponentFactoryProvider = new Provider<ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent.Factory>() {
        @Override
        public ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent.Factory get(
            ) {
          return new ECertificateDetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Document upload screen; its presenter later receives six use cases, each with its own data
      // source.
      this.materialDocumentUploadActivitySubcomponentFactoryProvider = new Provider<MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent.Factory>() {
        @Override
        public MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent.Factory get(
            ) {
          return new MaterialDocumentUploadActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.materialPreviewDocumentActivitySubcomponentFactoryProvider = new Provider<MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent.Factory>() {
        @Override
        public MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent.Factory get(
            ) {
          return new MaterialPreviewDocumentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Cover screen; its subcomponent gets both a document and an external-video data-source
      // module.
      this.materialCoverActivitySubcomponentFactoryProvider = new Provider<MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent.Factory>() {
        @Override
        public MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent.Factory get(
            ) {
          return new MaterialCoverActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.materialExternalVideoActivitySubcomponentFactoryProvider = new Provider<MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent.Factory>() {
        @Override
        public MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent.Factory get(
            ) {
          return new MaterialExternalVideoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Last of the eleven; the external preview screen needs only one network use case.
      this.materialExternalPreviewActivitySubcomponentFactoryProvider = new Provider<MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent.Factory>() {
        @Override
        public MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent.Factory get(
            ) {
          return new MaterialExternalPreviewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory wraps an existing object and rejects null; every get() returns this same
      // application.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // DoubleCheck makes the context a per-component singleton: the module method runs once, on
      // first use, under a lock, and all later callers reuse its result.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, instanceProvider));
      // Left unscoped here; the result is cached one level up, by the SingleCheck on the next
      // line.
      this.sharePreferenceUtilityProvider = SharePreferenceUtility_Factory.create(provideContextProvider);
      // SingleCheck caches without locking. Once a value is stored, every later call from any
      // thread returns it. Concurrent first calls could each run the module method, but only a
      // single stored instance remains for later callers.
      this.provideSharedPreferenceProvider = SingleCheck.provider(SharePreferenceModule_ProvideSharedPreferenceFactory.create(sharePreferenceModuleParam, sharePreferenceUtilityProvider));
    }

    /**
     * Fills the application itself. It writes the dispatching injector that later routes each
     * screen injection to one of the eleven subcomponent factories.
     */
    @Override
    public void inject(BaseApplication baseApplication) {
      injectBaseApplication(baseApplication);
    }

    @CanIgnoreReturnValue
    private BaseApplication injectBaseApplication(BaseApplication instance) {
      // Creates a dispatching injector for the application to hold. Each screen injection later
      // gets its own new injector over an equal map, built the same way.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Rebuilds the class-keyed map on every call. It runs each time a dispatching injector is
     * created: once for the application and once per injected screen.
     */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfObjectAndProviderOfAndroidInjectorFactoryOfObject(
        ) {
      return mapOfClassOfObjectAndProviderOfAndroidInjectorFactoryOfObjectBuilder();
    }

    /**
     * Makes a new interceptor per call, always fed the single cached SharePreference, so every
     * interceptor this component builds reads the same preference object.
     */
    BaseInterceptor baseInterceptor() {
      return new BaseInterceptor(provideSharedPreferenceProvider.get());
    }

    /**
     * The dispatching injector looks up factories by the exact runtime class of the fragment or
     * activity. A subclass, or any class missing from the map, makes its inject call throw instead
     * of being populated. The map for class-name keys is passed empty, so routing rests entirely
     * on the eleven class entries.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfObjectAndProviderOfAndroidInjectorFactoryOfObject(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Hands a newly built BaseInterceptor to the interceptor module. It is called once per
     * okHttpClient() call, so each client assembly starts from a new interceptor object.
     */
    Interceptor interceptor() {
      return InterceptorModule_ProvideInterceptorsFactory.provideInterceptors(interceptorModule, baseInterceptor());
    }

    /**
     * Nothing here caches the result. Each call evaluates okHttpClient(), and through it
     * interceptor() and baseInterceptor(), before asking the module for Retrofit. Screens call
     * this once per data source they build. Injecting the internal certificate fragment, for
     * example, calls it three times and the document upload activity six times.
     */
    Retrofit retrofit() {
      return NetworkModule_ProvideRetrofitInterfaceFactory.provideRetrofitInterface(networkModule, provideContextProvider.get(), okHttpClient(), provideSharedPreferenceProvider.get());
    }

    /**
     * Combines the cached context and preferences with a newly built interceptor. It is not held
     * anywhere; retrofit() calls it again every time.
     */
    OkHttpClient okHttpClient() {
      return NetworkModule_ProvideOkHttpFactory.provideOkHttp(networkModule, provideContextProvider.get(), interceptor(), provideSharedPreferenceProvider.get());
    }

    /**
     * The size hint of 11 matches the eleven put() calls. ImmutableMap.Builder rejects duplicate
     * keys at build() with an exception, so a screen class registered twice fails loudly instead
     * of silently winning.
     */
    ImmutableMap mapOfClassOfObjectAndProviderOfAndroidInjectorFactoryOfObjectBuilder() {
      // Each provider field has its own specific factory type, which the map's shared
      // javax.inject.Provider value type does not accept through generics alone. The raw casts
      // bridge that gap, and the class-level suppressions silence the resulting warnings.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11).put(ECertificateFragment.class, ((Provider) eCertificateFragmentSubcomponentFactoryProvider)).put(ECertificateExternalFragment.class, ((Provider) eCertificateExternalFragmentSubcomponentFactoryProvider)).put(ECertificateInternalFragment.class, ((Provider) eCertificateInternalFragmentSubcomponentFactoryProvider)).put(AddECertificateUrlActivity.class, ((Provider) addECertificateUrlActivitySubcomponentFactoryProvider)).put(AddECertificateUploadFileActivity.class, ((Provider) addECertificateUploadFileActivitySubcomponentFactoryProvider)).put(ECertificateDetailFragment.class, ((Provider) eCertificateDetailFragmentSubcomponentFactoryProvider)).put(MaterialDocumentUploadActivity.class, ((Provider) materialDocumentUploadActivitySubcomponentFactoryProvider)).put(MaterialPreviewDocumentActivity.class, ((Provider) materialPreviewDocumentActivitySubcomponentFactoryProvider)).put(MaterialCoverActivity.class, ((Provider) materialCoverActivitySubcomponentFactoryProvider)).put(MaterialExternalVideoActivity.class, ((Provider) materialExternalVideoActivitySubcomponentFactoryProvider)).put(MaterialExternalPreviewActivity.class, ((Provider) materialExternalPreviewActivitySubcomponentFactoryProvider)).build();
    }
  }

  // Turns a certificate-list fragment into its subcomponent. It stores only the root component, so
  // one factory could serve any number of fragments.
  private static final class ECertificateFragmentSubcomponentFactory implements ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ECertificateFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent create(
        ECertificateFragment instance) {
      // A null fragment fails here with a NullPointerException, before any module or member
      // injector sees it.
      Preconditions.checkNotNull(instance);
      // Each fragment gets its own ECertificateModule and ECertificateDataSourceModule, so no
      // module object is shared between two fragment instances or with other certificate screens.
      return new ECertificateFragmentSubcomponentImpl(appComponentImpl, new ECertificateModule(), new ECertificateDataSourceModule(), instance);
    }
  }

  // Per-fragment graph for the certificate list screen. Nothing in it is cached; each method
  // builds its object anew. One injection therefore constructs Retrofit, API, data source, use
  // case and presenter exactly once, through activeListener().
  private static final class ECertificateFragmentSubcomponentImpl implements ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent {
    private final ECertificateFragmentSubcomponentImpl eCertificateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ECertificateModule eCertificateModule;

    private final ECertificateFragment instance;

    private final ECertificateDataSourceModule eCertificateDataSourceModule;

    /**
     * Only stores references; no dependency is built until inject() is called.
     */
    ECertificateFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ECertificateModule eCertificateModuleParam, ECertificateDataSourceModule eCertificateDataSourceModuleParam,
        ECertificateFragment instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.eCertificateModule = eCertificateModuleParam;
      this.instance = instanceParam;
      this.eCertificateDataSourceModule = eCertificateDataSourceModuleParam;

    }

    /**
     * Asks the root for a newly assembled Retrofit, then lets the data-source module create the
     * API interface from it.
     */
    ECertificateApi eCertificateApi() {
      return ECertificateDataSourceModule_ProvideApiFactory.provideApi(eCertificateDataSourceModule, appComponentImpl.retrofit());
    }

    /**
     * Gives a new FilterContentProviderMapper to the module, which returns the Function the
     * network data source uses to turn provider-option responses into a plain list.
     */
    Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> functionOfResponseOfArrayListOfOptionAndArrayListOfOption(
        ) {
      return ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory.provideMapperFilterContentProvider(eCertificateDataSourceModule, new FilterContentProviderMapper());
    }

    /**
     * Constructor order is API, provider-option mapper, content-type mapper. The two functions
     * have different generic types, one over Filter.Option lists and one over BaseContentType
     * lists, so a swap here would not compile.
     */
    ECertificateDataSourceNetwork eCertificateDataSourceNetwork() {
      return new ECertificateDataSourceNetwork(eCertificateApi(), functionOfResponseOfArrayListOfOptionAndArrayListOfOption(), functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType());
    }

    /**
     * The module returns the network implementation as the ECertificateDataSource type the use
     * cases depend on.
     */
    ECertificateDataSource eCertificateDataSource() {
      return ECertificateDataSourceModule_ProvideDataSourceFactory.provideDataSource(eCertificateDataSourceModule, eCertificateDataSourceNetwork());
    }

    /**
     * Fills the fragment in three steps: its own dispatching injector, so fragments it hosts can
     * be injected, then the presenter as an ActiveListener, then the view model.
     * eCertificateViewModel() runs here and again while the presenter is built. This class does
     * not cache it, so whether both get the same object depends on the module's provideViewModel.
     */
    @CanIgnoreReturnValue
    private ECertificateFragment injectECertificateFragment(ECertificateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ECertificateFragment_MembersInjector.injectPresenter(instance, activeListener());
      ECertificateFragment_MembersInjector.injectViewModel(instance, eCertificateViewModel());
      return instance;
    }

    /**
     * Called by the dispatching injector right after create(); the helper it calls returns the
     * same fragment, and the result is dropped.
     */
    @Override
    public void inject(ECertificateFragment eCertificateFragmentParam) {
      injectECertificateFragment(eCertificateFragmentParam);
    }

    /**
     * Each call yields a use case over a fresh data source, and therefore over a fresh Retrofit.
     */
    ECertificateUseCase eCertificateUseCase() {
      return new ECertificateUseCase(eCertificateDataSource());
    }

    /**
     * The module narrows the concrete presenter to the ActiveListener interface type that the
     * fragment's presenter field has.
     */
    ECertificateView.ActiveListener activeListener() {
      return ECertificateModule_ProvidePresenterFactory.providePresenter(eCertificateModule, eCertificatePresenter());
    }

    /**
     * This screen's presenter takes no filter use case, but the network data source constructor
     * still requires this content-type mapper.
     */
    Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType(
        ) {
      return ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory.provideMapperFilterContentType(eCertificateDataSourceModule, new FilterContentTypeMapper());
    }

    /**
     * Presenter arguments in order: view, view model, certificate use case, then the RxPresenter
     * from the root AppModule. The use case comes from the ECertificateModule method whose name
     * refers to internal certificates.
     */
    ECertificatePresenter eCertificatePresenter() {
      return new ECertificatePresenter(view(), eCertificateViewModel(), eCertificateInternalUseCaseQualifierUseCaseOfRequestAndECertificateResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    /**
     * Asks the module for the view model, giving it the fragment being injected.
     */
    ECertificateViewModel eCertificateViewModel() {
      return ECertificateModule_ProvideViewModelFactory.provideViewModel(eCertificateModule, instance);
    }

    /**
     * Wraps the concrete ECertificateUseCase in the generic UseCase from Request to
     * ECertificateResponse that the presenter constructor takes.
     */
    UseCase<ECertificateUseCase.Request, ECertificateResponse> eCertificateInternalUseCaseQualifierUseCaseOfRequestAndECertificateResponse(
        ) {
      return ECertificateModule_ProvideECertificateInternalUseCaseFactory.provideECertificateInternalUseCase(eCertificateModule, eCertificateUseCase());
    }

    /**
     * Asks the module for the View the presenter talks to, again from the same fragment, so view
     * and view model both come from the injected screen.
     */
    ECertificateView.View view() {
      return ECertificateModule_ProvideViewFactory.provideView(eCertificateModule, instance);
    }
  }

  // Factory for the external-certificate page fragment; like the others it keeps only the root
  // reference.
  private static final class ECertificateExternalFragmentSubcomponentFactory implements ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ECertificateExternalFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam
        ) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent create(
        ECertificateExternalFragment instance) {
      // Null fragments are rejected before a graph is built.
      Preconditions.checkNotNull(instance);
      // The external page gets its own ECertificateDataSourceModule, separate from the ones used
      // by the list and internal pages.
      return new ECertificateExternalFragmentSubcomponentImpl(appComponentImpl, new ECertificateExternalModule(), new ECertificateDataSourceModule(), instance);
    }
  }

  // Per-fragment graph for the external certificate page. It needs a single use case, so one
  // injection assembles exactly one Retrofit through the root.
  private static final class ECertificateExternalFragmentSubcomponentImpl implements ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent {
    private final ECertificateExternalFragmentSubcomponentImpl eCertificateExternalFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ECertificateExternalModule eCertificateExternalModule;

    private final ECertificateExternalFragment instance;

    private final ECertificateDataSourceModule eCertificateDataSourceModule;

    /**
     * Stores references only; construction of dependencies waits for inject().
     */
    ECertificateExternalFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ECertificateExternalModule eCertificateExternalModuleParam,
        ECertificateDataSourceModule eCertificateDataSourceModuleParam,
        ECertificateExternalFragment instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.eCertificateExternalModule = eCertificateExternalModuleParam;
      this.instance = instanceParam;
      this.eCertificateDataSourceModule = eCertificateDataSourceModuleParam;

    }

    /**
     * Resolves the certificate API against a Retrofit freshly built by the root component.
     */
    ECertificateApi eCertificateApi() {
      return ECertificateDataSourceModule_ProvideApiFactory.provideApi(eCertificateDataSourceModule, appComponentImpl.retrofit());
    }

    /**
     * Provider-option mapper, needed here only because the shared network constructor requires it.
     */
    Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> functionOfResponseOfArrayListOfOptionAndArrayListOfOption(
        ) {
      return ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory.provideMapperFilterContentProvider(eCertificateDataSourceModule, new FilterContentProviderMapper());
    }

    /**
     * Same argument order as the other certificate screens: API, option mapper, content-type
     * mapper.
     */
    ECertificateDataSourceNetwork eCertificateDataSourceNetwork() {
      return new ECertificateDataSourceNetwork(eCertificateApi(), functionOfResponseOfArrayListOfOptionAndArrayListOfOption(), functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType());
    }

    /**
     * Exposes the network implementation through the data-source module as the abstract
     * certificate data source.
     */
    ECertificateDataSource eCertificateDataSource() {
      return ECertificateDataSourceModule_ProvideDataSourceFactory.provideDataSource(eCertificateDataSourceModule, eCertificateDataSourceNetwork());
    }

    /**
     * Order is injector, presenter, view model. The view model goes through
     * injectECertificateViewModel, so this fragment's field differs in name from the list screen's
     * viewModel field.
     */
    @CanIgnoreReturnValue
    private ECertificateExternalFragment injectECertificateExternalFragment(
        ECertificateExternalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ECertificateExternalFragment_MembersInjector.injectPresenter(instance, activeListener());
      ECertificateExternalFragment_MembersInjector.injectECertificateViewModel(instance, eCertificateExternalViewModel());
      return instance;
    }

    /**
     * Entry point reached from the dispatching injector after create().
     */
    @Override
    public void inject(ECertificateExternalFragment eCertificateExternalFragmentParam) {
      injectECertificateExternalFragment(eCertificateExternalFragmentParam);
    }

    /**
     * Builds the shared certificate use case over this screen's own data source.
     */
    ECertificateUseCase eCertificateUseCase() {
      return new ECertificateUseCase(eCertificateDataSource());
    }

    /**
     * Converts the concrete presenter to the ActiveListener type of the external page contract.
     */
    ECertificateExternalView.ActiveListener activeListener() {
      return ECertificateExternalModule_ProvidePresenterFactory.providePresenter(eCertificateExternalModule, eCertificateExternalPresenter());
    }

    /**
     * Presenter takes view, view model, the external certificate use case and the RxPresenter;
     * this page gets no filter use cases.
     */
    ECertificateExternalPresenter eCertificateExternalPresenter() {
      return new ECertificateExternalPresenter(view(), eCertificateExternalViewModel(), eCertificateExternalUseCaseQualifierUseCaseOfRequestAndECertificateResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    /**
     * Content-type mapper required by the network constructor even though this page's presenter
     * takes no filter use case.
     */
    Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType(
        ) {
      return ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory.provideMapperFilterContentType(eCertificateDataSourceModule, new FilterContentTypeMapper());
    }

    /**
     * View model comes from the module, built from the fragment being injected; it is not cached
     * between its two calls.
     */
    ECertificateExternalViewModel eCertificateExternalViewModel() {
      return ECertificateExternalModule_ProvideViewModelFactory.provideViewModel(eCertificateExternalModule, instance);
    }

    /**
     * Routes the same ECertificateUseCase class through the external-specific module method rather
     * than the internal one used by the other two certificate pages.
     */
    UseCase<ECertificateUseCase.Request, ECertificateResponse> eCertificateExternalUseCaseQualifierUseCaseOfRequestAndECertificateResponse(
        ) {
      return ECertificateExternalModule_ProvideECertificateExternalUseCaseFactory.provideECertificateExternalUseCase(eCertificateExternalModule, eCertificateUseCase());
    }

    /**
     * View side of the external page, obtained from the same fragment instance.
     */
    ECertificateExternalView.View view() {
      return ECertificateExternalModule_ProvideViewFactory.provideView(eCertificateExternalModule, instance);
    }
  }

  // Factory for the internal-certificate page fragment.
  private static final class ECertificateInternalFragmentSubcomponentFactory implements ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ECertificateInternalFragmentSubcomponentFactory(
        AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent create(
        ECertificateInternalFragment instance) {
      Preconditions.checkNotNull(instance);
      // Fresh internal module and data-source module per fragment.
      return new ECertificateInternalFragmentSubcomponentImpl(appComponentImpl, new ECertificateInternalModule(), new ECertificateDataSourceModule(), instance);
    }
  }

  // Per-fragment graph for the internal certificate page. Its presenter takes three use cases, and
  // each calls eCertificateDataSource() on its own. So one injection builds three data sources,
  // three APIs and three Retrofit instances, each with its own OkHttpClient and interceptor.
  private static final class ECertificateInternalFragmentSubcomponentImpl implements ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent {
    private final ECertificateInternalFragmentSubcomponentImpl eCertificateInternalFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ECertificateInternalModule eCertificateInternalModule;

    private final ECertificateInternalFragment instance;

    private final ECertificateDataSourceModule eCertificateDataSourceModule;

    /**
     * Stores references; no work happens until inject().
     */
    ECertificateInternalFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ECertificateInternalModule eCertificateInternalModuleParam,
        ECertificateDataSourceModule eCertificateDataSourceModuleParam,
        ECertificateInternalFragment instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.eCertificateInternalModule = eCertificateInternalModuleParam;
      this.instance = instanceParam;
      this.eCertificateDataSourceModule = eCertificateDataSourceModuleParam;

    }

    /**
     * Called once per data source, so three times per injection of this fragment.
     */
    ECertificateApi eCertificateApi() {
      return ECertificateDataSourceModule_ProvideApiFactory.provideApi(eCertificateDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> functionOfResponseOfArrayListOfOptionAndArrayListOfOption(
        ) {
      // Provider-option mapper; on this page it backs the provider filter use case below.
      return ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory.provideMapperFilterContentProvider(eCertificateDataSourceModule, new FilterContentProviderMapper());
    }

    ECertificateDataSourceNetwork eCertificateDataSourceNetwork() {
      // Same argument order as the other certificate screens: API, option mapper, content-type
      // mapper.
      return new ECertificateDataSourceNetwork(eCertificateApi(), functionOfResponseOfArrayListOfOptionAndArrayListOfOption(), functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType());
    }

    ECertificateDataSource eCertificateDataSource() {
      // Each call returns a separate data source, since nothing here holds the first one.
      return ECertificateDataSourceModule_ProvideDataSourceFactory.provideDataSource(eCertificateDataSourceModule, eCertificateDataSourceNetwork());
    }

    @CanIgnoreReturnValue
    private ECertificateInternalFragment injectECertificateInternalFragment(
        ECertificateInternalFragment instance) {
      // Order is injector, presenter, view model; building the presenter triggers all three
      // data-source chains.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ECertificateInternalFragment_MembersInjector.injectPresenter(instance, activeListener());
      ECertificateInternalFragment_MembersInjector.injectViewModel(instance, eCertificateInternalViewModel());
      return instance;
    }

    @Override
    public void inject(ECertificateInternalFragment eCertificateInternalFragmentParam) {
      // Delegates to the member-injection helper, which fills the fragment's three fields.
      injectECertificateInternalFragment(eCertificateInternalFragmentParam);
    }

    ECertificateUseCase eCertificateUseCase() {
      // Certificate use case for the listing itself, the first of the presenter's three use cases.
      return new ECertificateUseCase(eCertificateDataSource());
    }

    ECertificateInternalView.ActiveListener activeListener() {
      // Module narrows the presenter to the internal page's ActiveListener type.
      return ECertificateInternalModule_ProvidePresenterFactory.providePresenter(eCertificateInternalModule, eCertificateInternalPresenter());
    }

    ECertificateInternalPresenter eCertificateInternalPresenter() {
      // Argument order: view, view model, certificate use case, content-type filter use case,
      // provider filter use case, RxPresenter. The two filter use cases both take Unit and differ
      // only in their result list type.
      return new ECertificateInternalPresenter(view(), eCertificateInternalViewModel(), eCertificateInternalUseCaseQualifierUseCaseOfRequestAndECertificateResponse(), filterContentListQualifierUseCaseOfUnitAndArrayListOfBaseContentType(), filterContentProviderQualifierUseCaseOfUnitAndArrayListOfOption(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType(
        ) {
      // Content-type mapper; unlike the list and external pages, this page has a presenter use
      // case that reads content types.
      return ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory.provideMapperFilterContentType(eCertificateDataSourceModule, new FilterContentTypeMapper());
    }

    ECertificateInternalViewModel eCertificateInternalViewModel() {
      // View model from the module, built from the injected fragment.
      return ECertificateInternalModule_ProvideViewModelFactory.provideViewModel(eCertificateInternalModule, instance);
    }

    UseCase<ECertificateUseCase.Request, ECertificateResponse> eCertificateInternalUseCaseQualifierUseCaseOfRequestAndECertificateResponse(
        ) {
      // Internal-specific module binding for the certificate use case.
      return ECertificateInternalModule_ProvideECertificateInternalUseCaseFactory.provideECertificateInternalUseCase(eCertificateInternalModule, eCertificateUseCase());
    }

    FilterContentListUseCase filterContentListUseCase() {
      // Filter content list use case over its own data source, producing the content-type choices.
      return new FilterContentListUseCase(eCertificateDataSource());
    }

    UseCase<Unit, ArrayList<BaseContentType>> filterContentListQualifierUseCaseOfUnitAndArrayListOfBaseContentType(
        ) {
      return ECertificateInternalModule_ProvideFilterContentListFactory.provideFilterContentList(eCertificateInternalModule, filterContentListUseCase());
    }

    FilterContentProviderUseCase filterContentProviderUseCase() {
      // Provider filter use case, again over its own data source.
      return new FilterContentProviderUseCase(eCertificateDataSource());
    }

    UseCase<Unit, ArrayList<Filter.Option>> filterContentProviderQualifierUseCaseOfUnitAndArrayListOfOption(
        ) {
      return ECertificateInternalModule_ProvideFilterContentProviderFactory.provideFilterContentProvider(eCertificateInternalModule, filterContentProviderUseCase());
    }

    ECertificateInternalView.View view() {
      // View side of the internal page, from the same fragment instance.
      return ECertificateInternalModule_ProvideViewFactory.provideView(eCertificateInternalModule, instance);
    }
  }

  // Factory for the activity that adds a certificate by link.
  private static final class AddECertificateUrlActivitySubcomponentFactory implements AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddECertificateUrlActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent create(
        AddECertificateUrlActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      // The link screen gets a fresh AddECertificateUrlModule plus its own
      // ECertificateDataSourceModule.
      return new AddECertificateUrlActivitySubcomponentImpl(appComponentImpl, new AddECertificateUrlModule(), new ECertificateDataSourceModule(), instance);
    }
  }

  // Per-activity graph for adding a certificate by link. It reuses the certificate data-source
  // wiring of the fragment screens, but feeds it into an upload use case, so one injection builds
  // a single Retrofit.
  private static final class AddECertificateUrlActivitySubcomponentImpl implements AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent {
    private final AddECertificateUrlActivitySubcomponentImpl addECertificateUrlActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AddECertificateUrlModule addECertificateUrlModule;

    private final AddECertificateUrlActivity instance;

    private final ECertificateDataSourceModule eCertificateDataSourceModule;

    /**
     * Stores references; no dependency is built until inject().
     */
    AddECertificateUrlActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        AddECertificateUrlModule addECertificateUrlModuleParam,
        ECertificateDataSourceModule eCertificateDataSourceModuleParam,
        AddECertificateUrlActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.addECertificateUrlModule = addECertificateUrlModuleParam;
      this.instance = instanceParam;
      this.eCertificateDataSourceModule = eCertificateDataSourceModuleParam;

    }

    ECertificateApi eCertificateApi() {
      // Certificate API for this activity, built on a fresh Retrofit from the root.
      return ECertificateDataSourceModule_ProvideApiFactory.provideApi(eCertificateDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> functionOfResponseOfArrayListOfOptionAndArrayListOfOption(
        ) {
      return ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory.provideMapperFilterContentProvider(eCertificateDataSourceModule, new FilterContentProviderMapper());
    }

    ECertificateDataSourceNetwork eCertificateDataSourceNetwork() {
      // Same three-argument network constructor as the certificate fragments.
      return new ECertificateDataSourceNetwork(eCertificateApi(), functionOfResponseOfArrayListOfOptionAndArrayListOfOption(), functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType());
    }

    ECertificateDataSource eCertificateDataSource() {
      // Module presents the network implementation as the certificate data source the upload use
      // case needs.
      return ECertificateDataSourceModule_ProvideDataSourceFactory.provideDataSource(eCertificateDataSourceModule, eCertificateDataSourceNetwork());
    }

    /**
     * Activities take their dispatching injector through the AppCompat member injector. This
     * screen sets the view model before the presenter, the reverse of the fragment screens.
     */
    @CanIgnoreReturnValue
    private AddECertificateUrlActivity injectAddECertificateUrlActivity(
        AddECertificateUrlActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AddECertificateUrlActivity_MembersInjector.injectViewModel(instance, addECertificateUrlViewModel());
      AddECertificateUrlActivity_MembersInjector.injectPresenter(instance, activeListener());
      return instance;
    }

    @Override
    public void inject(AddECertificateUrlActivity addECertificateUrlActivityParam) {
      // Delegates to the helper that fills the injector, view model and presenter fields.
      injectAddECertificateUrlActivity(addECertificateUrlActivityParam);
    }

    AddECertificateUrlPresenter addECertificateUrlPresenter() {
      // Presenter arguments: view, view model, upload use case, RxPresenter.
      return new AddECertificateUrlPresenter(view(), addECertificateUrlViewModel(), uploadECertificateUseCaseQualifierUseCaseOfRequestAndUploadECertificateResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    AddECertificateUrlView.ActiveListener activeListener() {
      // Module narrows the presenter to the link screen's ActiveListener type.
      return AddECertificateUrlModule_ProvidePresenterFactory.providePresenter(addECertificateUrlModule, addECertificateUrlPresenter());
    }

    UploadECertificateUseCase uploadECertificateUseCase() {
      // Upload use case over this screen's own certificate data source.
      return new UploadECertificateUseCase(eCertificateDataSource());
    }

    AddECertificateUrlView.View view() {
      // View from the module, built from the activity being injected.
      return AddECertificateUrlModule_ProvideViewFactory.provideView(addECertificateUrlModule, instance);
    }

    AddECertificateUrlViewModel addECertificateUrlViewModel() {
      // View model from the module, called once for the field and again while the presenter is
      // built.
      return AddECertificateUrlModule_ProvideViewModelFactory.provideViewModel(addECertificateUrlModule, instance);
    }

    UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> uploadECertificateUseCaseQualifierUseCaseOfRequestAndUploadECertificateResponse(
        ) {
      // Wraps the upload use case in the generic UseCase from its Request to
      // UploadECertificateResponse.
      return AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory.provideUploadECertificateUseCase(addECertificateUrlModule, uploadECertificateUseCase());
    }

    Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType(
        ) {
      // Content-type mapper required only because the shared network constructor demands it.
      return ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory.provideMapperFilterContentType(eCertificateDataSourceModule, new FilterContentTypeMapper());
    }
  }

  // Factory for the activity that adds a certificate by uploading a file.
  private static final class AddECertificateUploadFileActivitySubcomponentFactory implements AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddECertificateUploadFileActivitySubcomponentFactory(
        AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent create(
        AddECertificateUploadFileActivity instance) {
      // A null activity is rejected before any module is created.
      Preconditions.checkNotNull(instance);
      // Fresh file-upload module and certificate data-source module per activity.
      return new AddECertificateUploadFileActivitySubcomponentImpl(appComponentImpl, new AddECertificateUploadFileModule(), new ECertificateDataSourceModule(), instance);
    }
  }

  // Per-activity graph for adding a certificate from a file. Its wiring matches the link screen
  // apart from the module and activity types, so it too builds a single Retrofit per injection.
  private static final class AddECertificateUploadFileActivitySubcomponentImpl implements AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent {
    private final AddECertificateUploadFileActivitySubcomponentImpl addECertificateUploadFileActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AddECertificateUploadFileModule addECertificateUploadFileModule;

    private final AddECertificateUploadFileActivity instance;

    private final ECertificateDataSourceModule eCertificateDataSourceModule;

    /**
     * Stores references only.
     */
    AddECertificateUploadFileActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        AddECertificateUploadFileModule addECertificateUploadFileModuleParam,
        ECertificateDataSourceModule eCertificateDataSourceModuleParam,
        AddECertificateUploadFileActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.addECertificateUploadFileModule = addECertificateUploadFileModuleParam;
      this.instance = instanceParam;
      this.eCertificateDataSourceModule = eCertificateDataSourceModuleParam;

    }

    ECertificateApi eCertificateApi() {
      // Certificate API from a fresh Retrofit.
      return ECertificateDataSourceModule_ProvideApiFactory.provideApi(eCertificateDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> functionOfResponseOfArrayListOfOptionAndArrayListOfOption(
        ) {
      return ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory.provideMapperFilterContentProvider(eCertificateDataSourceModule, new FilterContentProviderMapper());
    }

    ECertificateDataSourceNetwork eCertificateDataSourceNetwork() {
      // API, provider-option mapper, content-type mapper, as on every certificate screen.
      return new ECertificateDataSourceNetwork(eCertificateApi(), functionOfResponseOfArrayListOfOptionAndArrayListOfOption(), functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType());
    }

    ECertificateDataSource eCertificateDataSource() {
      // Abstract certificate data source backing the upload use case.
      return ECertificateDataSourceModule_ProvideDataSourceFactory.provideDataSource(eCertificateDataSourceModule, eCertificateDataSourceNetwork());
    }

    /**
     * Injector first, then view model, then presenter, the same order as the link screen.
     */
    @CanIgnoreReturnValue
    private AddECertificateUploadFileActivity injectAddECertificateUploadFileActivity(
        AddECertificateUploadFileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AddECertificateUploadFileActivity_MembersInjector.injectViewModel(instance, addECertificateUploadFileViewModel());
      AddECertificateUploadFileActivity_MembersInjector.injectPresenter(instance, activeListener());
      return instance;
    }

    @Override
    public void inject(AddECertificateUploadFileActivity addECertificateUploadFileActivityParam) {
      // Delegates to the member-injection helper.
      injectAddECertificateUploadFileActivity(addECertificateUploadFileActivityParam);
    }

    AddECertificateUploadFileViewModel addECertificateUploadFileViewModel() {
      // View model from the module, built from the injected activity; this class does not cache
      // it.
      return AddECertificateUploadFileModule_ProvideViewModelFactory.provideViewModel(addECertificateUploadFileModule, instance);
    }

    AddECertificateUploadFilePresenter addECertificateUploadFilePresenter() {
      // Presenter takes view, view model, upload use case and RxPresenter, in that order.
      return new AddECertificateUploadFilePresenter(view(), addECertificateUploadFileViewModel(), uploadECertificateUseCaseQualifierUseCaseOfRequestAndUploadECertificateResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    AddECertificateUploadFileView.View view() {
      // View side of the file-upload screen, from the same activity.
      return AddECertificateUploadFileModule_ProvideViewFactory.provideView(addECertificateUploadFileModule, instance);
    }

    AddECertificateUploadFileView.ActiveListener activeListener() {
      // Module narrows the presenter to this screen's ActiveListener type.
      return AddECertificateUploadFileModule_ProvidePresenterFactory.providePresenter(addECertificateUploadFileModule, addECertificateUploadFilePresenter());
    }

    UploadECertificateUseCase uploadECertificateUseCase() {
      // Upload use case over its own data source.
      return new UploadECertificateUseCase(eCertificateDataSource());
    }

    UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> uploadECertificateUseCaseQualifierUseCaseOfRequestAndUploadECertificateResponse(
        ) {
      // Routes the upload use case through the file-upload module's binding, not the link
      // module's.
      return AddECertificateUploadFileModule_ProvideUploadECertificateUseCaseFactory.provideUploadECertificateUseCase(addECertificateUploadFileModule, uploadECertificateUseCase());
    }

    Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> functionOfResponseOfArrayListOfBaseContentTypeAndArrayListOfBaseContentType(
        ) {
      // Content-type mapper needed only by the network constructor.
      return ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory.provideMapperFilterContentType(eCertificateDataSourceModule, new FilterContentTypeMapper());
    }
  }

  // Factory for the certificate detail fragment.
  private static final class ECertificateDetailFragmentSubcomponentFactory implements ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ECertificateDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent create(
        ECertificateDetailFragment instance) {
      // A null fragment fails here.
      Preconditions.checkNotNull(instance);
      // Only the detail module is created; no data-source module is needed, because nothing in
      // this graph touches the network.
      return new ECertificateDetailFragmentSubcomponentImpl(appComponentImpl, new ECertificateDetailModule(), instance);
    }
  }

  // Lightest graph in this class. It has no presenter and no network objects, so injecting the
  // detail fragment never calls retrofit().
  private static final class ECertificateDetailFragmentSubcomponentImpl implements ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent {
    private final ECertificateDetailFragmentSubcomponentImpl eCertificateDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ECertificateDetailModule eCertificateDetailModule;

    private final ECertificateDetailFragment instance;

    /**
     * Stores references; the only dependency built later is the view model.
     */
    ECertificateDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ECertificateDetailModule eCertificateDetailModuleParam,
        ECertificateDetailFragment instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.eCertificateDetailModule = eCertificateDetailModuleParam;
      this.instance = instanceParam;

    }

    @CanIgnoreReturnValue
    private ECertificateDetailFragment injectECertificateDetailFragment(
        ECertificateDetailFragment instance) {
      // Dispatching injector first, as on every screen, so fragments it hosts can still be
      // injected.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model is the only screen-specific field this fragment receives.
      ECertificateDetailFragment_MembersInjector.injectViewModel(instance, eCertificateDetailViewModel());
      return instance;
    }

    @Override
    public void inject(ECertificateDetailFragment eCertificateDetailFragmentParam) {
      // Delegates to the member-injection helper.
      injectECertificateDetailFragment(eCertificateDetailFragmentParam);
    }

    ECertificateDetailViewModel eCertificateDetailViewModel() {
      // View model from the detail module, built from the injected fragment.
      return ECertificateDetailModule_ProvideViewModelFactory.provideViewModel(eCertificateDetailModule, instance);
    }
  }

  // Factory for the document upload activity.
  private static final class MaterialDocumentUploadActivitySubcomponentFactory implements MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MaterialDocumentUploadActivitySubcomponentFactory(
        AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent create(
        MaterialDocumentUploadActivity instance) {
      // A null activity fails before the graph is built.
      Preconditions.checkNotNull(instance);
      // Fresh upload module and document data-source module for each activity.
      return new MaterialDocumentUploadActivitySubcomponentImpl(appComponentImpl, new MaterialDocumentUploadModule(), new MaterialDocumentDataSourceModule(), instance);
    }
  }

  // Per-activity graph for document uploads. Its presenter takes six use cases, and each builds
  // its own data source. So one injection asks the root for six Retrofit instances and makes six
  // copies of every mapper.
  private static final class MaterialDocumentUploadActivitySubcomponentImpl implements MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent {
    private final MaterialDocumentUploadActivitySubcomponentImpl materialDocumentUploadActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MaterialDocumentUploadModule materialDocumentUploadModule;

    private final MaterialDocumentUploadActivity instance;

    private final MaterialDocumentDataSourceModule materialDocumentDataSourceModule;

    /**
     * Stores references; all construction happens during inject().
     */
    MaterialDocumentUploadActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MaterialDocumentUploadModule materialDocumentUploadModuleParam,
        MaterialDocumentDataSourceModule materialDocumentDataSourceModuleParam,
        MaterialDocumentUploadActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.materialDocumentUploadModule = materialDocumentUploadModuleParam;
      this.instance = instanceParam;
      this.materialDocumentDataSourceModule = materialDocumentDataSourceModuleParam;

    }

    MaterialDocumentApi materialDocumentApi() {
      // Document API built on a Retrofit that the root assembles anew on each call.
      return MaterialDocumentDataSourceModule_ProvideApiFactory.provideApi(materialDocumentDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<BaseResponseList>, List<UgcMainResponse>> functionOfResponseOfBaseResponseListAndListOfUgcMainResponse(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperDetailFactory.provideMapperDetail(materialDocumentDataSourceModule, new MaterialDocumentDetailMapper());
    }

    /**
     * Upload mapper: reduces a string response to the bare string.
     */
    Function<Response<String>, String> functionOfResponseOfStringAndString() {
      return MaterialDocumentDataSourceModule_ProvideMapperUploadFactory.provideMapperUpload(materialDocumentDataSourceModule, new MaterialDocumentUploadMapper());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> functionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory.provideMapperUpdateStatusUpload(materialDocumentDataSourceModule, new MaterialDocumentUpdateStatusUploadMapper());
    }

    Function<Response<ResponseBody>, Response<ResponseBody>> functionOfResponseOfResponseBodyAndResponseOfResponseBody(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory.provideMapperDownloadPdf(materialDocumentDataSourceModule, new MaterialDocumentDownloadPdfMapper());
    }

    /**
     * Cancel mapper reduces the response to Unit, so callers learn only that the call completed.
     */
    Function<Response<Unit>, Unit> functionOfResponseOfUnitAndUnit() {
      return MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory.provideMapperCancelUpload(materialDocumentDataSourceModule, new MaterialDocumentCancelUpload());
    }

    MaterialDocumentDataSourceNetwork materialDocumentDataSourceNetwork() {
      // Argument order: API, then the detail, upload, status, download and cancel mappers.
      return new MaterialDocumentDataSourceNetwork(materialDocumentApi(), functionOfResponseOfBaseResponseListAndListOfUgcMainResponse(), functionOfResponseOfStringAndString(), functionOfResponseOfUgcMainResponseAndUgcMainResponse(), functionOfResponseOfResponseBodyAndResponseOfResponseBody(), functionOfResponseOfUnitAndUnit());
    }

    MaterialDocumentDataSource materialDocumentDataSource() {
      // The module exposes the network implementation as the MaterialDocumentDataSource every
      // document use case takes.
      return MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory.provideDataSourceNetwork(materialDocumentDataSourceModule, materialDocumentDataSourceNetwork());
    }

    @CanIgnoreReturnValue
    private MaterialDocumentUploadActivity injectMaterialDocumentUploadActivity(
        MaterialDocumentUploadActivity instance) {
      // Order is injector, presenter, view model; building the presenter triggers all six
      // data-source chains.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MaterialDocumentUploadActivity_MembersInjector.injectPresenter(instance, userActiveListener());
      MaterialDocumentUploadActivity_MembersInjector.injectViewModel(instance, materialDocumentUploadViewModel());
      return instance;
    }

    @Override
    public void inject(MaterialDocumentUploadActivity materialDocumentUploadActivityParam) {
      // Delegates to the member-injection helper.
      injectMaterialDocumentUploadActivity(materialDocumentUploadActivityParam);
    }

    MaterialDocumentUploadPresenter materialDocumentUploadPresenter() {
      // Presenter arguments follow the presenter's parameter order, not the order of the helper
      // methods below: detail, update status, post, download PDF, upload, cancel, then
      // RxPresenter.
      return new MaterialDocumentUploadPresenter(view(), materialDocumentUploadViewModel(), materialDocumentDetailUseCaseQualifierUseCaseOfRequestAndListOfUgcMainResponse(), materialDocumentUpdateStatusUploadUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), materialDocumentPostUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), materialDocumentDownloadPdfUseCaseQualifierUseCaseOfRequestAndResponseOfResponseBody(), useCaseOfRequestAndString(), materialDocumentCancelUploadUseCaseQualifierUseCaseOfRequestAndUnit(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    MaterialDocumentUploadViewModel materialDocumentUploadViewModel() {
      // View model from the module; called for the field and again inside presenter construction,
      // without caching here.
      return MaterialDocumentUploadModule_ProvideViewModelFactory.provideViewModel(materialDocumentUploadModule, instance);
    }

    MaterialDocumentDetailUseCase materialDocumentDetailUseCase() {
      // Detail use case over its own data source.
      return new MaterialDocumentDetailUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> materialDocumentDetailUseCaseQualifierUseCaseOfRequestAndListOfUgcMainResponse(
        ) {
      return MaterialDocumentUploadModule_ProvideMaterialDocumentDetailUseCaseFactory.provideMaterialDocumentDetailUseCase(materialDocumentUploadModule, materialDocumentDetailUseCase());
    }

    MaterialDocumentUploadUseCase materialDocumentUploadUseCase() {
      // Upload use case over its own data source.
      return new MaterialDocumentUploadUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentUploadUseCase.Request, String> useCaseOfRequestAndString() {
      // Wraps the upload use case, whose result is a String.
      return MaterialDocumentUploadModule_ProvideMaterialDocumentUploadUseCaseFactory.provideMaterialDocumentUploadUseCase(materialDocumentUploadModule, materialDocumentUploadUseCase());
    }

    MaterialDocumentUploadView.UserActiveListener userActiveListener() {
      // Module narrows the presenter to the upload screen's UserActiveListener type.
      return MaterialDocumentUploadModule_ProvidePresenterFactory.providePresenter(materialDocumentUploadModule, materialDocumentUploadPresenter());
    }

    MaterialDocumentUploadView.View view() {
      // View from the module, built from the injected activity.
      return MaterialDocumentUploadModule_ProvideViewFactory.provideView(materialDocumentUploadModule, instance);
    }

    MaterialDocumentDownloadPdfUseCase materialDocumentDownloadPdfUseCase() {
      // Download use case over its own data source.
      return new MaterialDocumentDownloadPdfUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> materialDocumentDownloadPdfUseCaseQualifierUseCaseOfRequestAndResponseOfResponseBody(
        ) {
      return MaterialDocumentUploadModule_ProvideDownloadPdfUseCaseFactory.provideDownloadPdfUseCase(materialDocumentUploadModule, materialDocumentDownloadPdfUseCase());
    }

    MaterialDocumentUpdateStatusUploadUseCase materialDocumentUpdateStatusUploadUseCase() {
      // Update-status use case over its own data source.
      return new MaterialDocumentUpdateStatusUploadUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse> materialDocumentUpdateStatusUploadUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialDocumentUploadModule_ProvideMaterialDocumentUpdateStatusUploadUseCaseFactory.provideMaterialDocumentUpdateStatusUploadUseCase(materialDocumentUploadModule, materialDocumentUpdateStatusUploadUseCase());
    }

    MaterialDocumentPostUseCase materialDocumentPostUseCase() {
      // Post use case over its own data source.
      return new MaterialDocumentPostUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse> materialDocumentPostUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialDocumentUploadModule_ProvideMaterialDocumentPostUseCaseFactory.provideMaterialDocumentPostUseCase(materialDocumentUploadModule, materialDocumentPostUseCase());
    }

    MaterialDocumentCancelUploadUseCase materialDocumentCancelUploadUseCase() {
      // Cancel use case over its own data source.
      return new MaterialDocumentCancelUploadUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit> materialDocumentCancelUploadUseCaseQualifierUseCaseOfRequestAndUnit(
        ) {
      return MaterialDocumentUploadModule_ProvideDocumentCancelUploadUseCaseFactory.provideDocumentCancelUploadUseCase(materialDocumentUploadModule, materialDocumentCancelUploadUseCase());
    }
  }

  // Factory for the document preview activity.
  private static final class MaterialPreviewDocumentActivitySubcomponentFactory implements MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MaterialPreviewDocumentActivitySubcomponentFactory(
        AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent create(
        MaterialPreviewDocumentActivity instance) {
      // A null activity fails here.
      Preconditions.checkNotNull(instance);
      // Reuses MaterialDocumentDataSourceModule. So the preview builds the full document data
      // source, all five mappers included, although its presenter only downloads.
      return new MaterialPreviewDocumentActivitySubcomponentImpl(appComponentImpl, new MaterialPreviewDocumentModule(), new MaterialDocumentDataSourceModule(), instance);
    }
  }

  // Per-activity graph for previewing a document: a single download use case, so one Retrofit per
  // injection.
  private static final class MaterialPreviewDocumentActivitySubcomponentImpl implements MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent {
    private final MaterialPreviewDocumentActivitySubcomponentImpl materialPreviewDocumentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MaterialPreviewDocumentModule materialPreviewDocumentModule;

    private final MaterialPreviewDocumentActivity instance;

    private final MaterialDocumentDataSourceModule materialDocumentDataSourceModule;

    /**
     * Stores references only.
     */
    MaterialPreviewDocumentActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MaterialPreviewDocumentModule materialPreviewDocumentModuleParam,
        MaterialDocumentDataSourceModule materialDocumentDataSourceModuleParam,
        MaterialPreviewDocumentActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.materialPreviewDocumentModule = materialPreviewDocumentModuleParam;
      this.instance = instanceParam;
      this.materialDocumentDataSourceModule = materialDocumentDataSourceModuleParam;

    }

    MaterialDocumentApi materialDocumentApi() {
      // Document API from a fresh Retrofit.
      return MaterialDocumentDataSourceModule_ProvideApiFactory.provideApi(materialDocumentDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<BaseResponseList>, List<UgcMainResponse>> functionOfResponseOfBaseResponseListAndListOfUgcMainResponse(
        ) {
      // Detail mapper, built because the shared network constructor requires all five mappers.
      return MaterialDocumentDataSourceModule_ProvideMapperDetailFactory.provideMapperDetail(materialDocumentDataSourceModule, new MaterialDocumentDetailMapper());
    }

    Function<Response<String>, String> functionOfResponseOfStringAndString() {
      // Upload mapper, required by the same constructor.
      return MaterialDocumentDataSourceModule_ProvideMapperUploadFactory.provideMapperUpload(materialDocumentDataSourceModule, new MaterialDocumentUploadMapper());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> functionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory.provideMapperUpdateStatusUpload(materialDocumentDataSourceModule, new MaterialDocumentUpdateStatusUploadMapper());
    }

    Function<Response<ResponseBody>, Response<ResponseBody>> functionOfResponseOfResponseBodyAndResponseOfResponseBody(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory.provideMapperDownloadPdf(materialDocumentDataSourceModule, new MaterialDocumentDownloadPdfMapper());
    }

    Function<Response<Unit>, Unit> functionOfResponseOfUnitAndUnit() {
      // Cancel mapper, required by the same constructor.
      return MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory.provideMapperCancelUpload(materialDocumentDataSourceModule, new MaterialDocumentCancelUpload());
    }

    MaterialDocumentDataSourceNetwork materialDocumentDataSourceNetwork() {
      // Same argument order as the upload screen: API, detail, upload, status, download, cancel.
      return new MaterialDocumentDataSourceNetwork(materialDocumentApi(), functionOfResponseOfBaseResponseListAndListOfUgcMainResponse(), functionOfResponseOfStringAndString(), functionOfResponseOfUgcMainResponseAndUgcMainResponse(), functionOfResponseOfResponseBodyAndResponseOfResponseBody(), functionOfResponseOfUnitAndUnit());
    }

    MaterialDocumentDataSource materialDocumentDataSource() {
      // Abstract document data source for the download use case.
      return MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory.provideDataSourceNetwork(materialDocumentDataSourceModule, materialDocumentDataSourceNetwork());
    }

    @CanIgnoreReturnValue
    private MaterialPreviewDocumentActivity injectMaterialPreviewDocumentActivity(
        MaterialPreviewDocumentActivity instance) {
      // Injector, then presenter, then view model.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MaterialPreviewDocumentActivity_MembersInjector.injectPresenter(instance, activeListener());
      MaterialPreviewDocumentActivity_MembersInjector.injectViewModel(instance, materialPreviewDocumentViewModel());
      return instance;
    }

    @Override
    public void inject(MaterialPreviewDocumentActivity materialPreviewDocumentActivityParam) {
      // Delegates to the member-injection helper.
      injectMaterialPreviewDocumentActivity(materialPreviewDocumentActivityParam);
    }

    MaterialDocumentDownloadPdfUseCase materialDocumentDownloadPdfUseCase() {
      // Download use case over this screen's own data source.
      return new MaterialDocumentDownloadPdfUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> useCaseOfRequestAndResponseOfResponseBody(
        ) {
      return MaterialPreviewDocumentModule_ProvideDownloadPdfUseCaseFactory.provideDownloadPdfUseCase(materialPreviewDocumentModule, materialDocumentDownloadPdfUseCase());
    }

    MaterialPreviewDocumentPresenter materialPreviewDocumentPresenter() {
      // A DownloadFilePresenter is constructed directly with no arguments, not taken from a
      // module, so each preview presenter gets its own. Arguments: view, view model, download use
      // case, file presenter, RxPresenter.
      return new MaterialPreviewDocumentPresenter(view(), materialPreviewDocumentViewModel(), useCaseOfRequestAndResponseOfResponseBody(), new DownloadFilePresenter(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    MaterialPreviewDocumentView.ActiveListener activeListener() {
      // Module narrows the presenter to the preview's ActiveListener type.
      return MaterialPreviewDocumentModule_ProvidePresenterFactory.providePresenter(materialPreviewDocumentModule, materialPreviewDocumentPresenter());
    }

    MaterialPreviewDocumentViewModel materialPreviewDocumentViewModel() {
      // View model from the preview module, built from the injected activity.
      return MaterialPreviewDocumentModule_ProvideViewModelFactory.provideViewModel(materialPreviewDocumentModule, instance);
    }

    MaterialPreviewDocumentView.View view() {
      // View side of the preview, from the same activity.
      return MaterialPreviewDocumentModule_ProvideViewFactory.provideView(materialPreviewDocumentModule, instance);
    }
  }

  // Factory for the material cover activity.
  private static final class MaterialCoverActivitySubcomponentFactory implements MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MaterialCoverActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent create(
        MaterialCoverActivity instance) {
      // A null activity fails before any module is made.
      Preconditions.checkNotNull(instance);
      // The only subcomponent created with two data-source modules, document and external video,
      // because its presenter works with both material kinds.
      return new MaterialCoverActivitySubcomponentImpl(appComponentImpl, new MaterialCoverModule(), new MaterialDocumentDataSourceModule(), new MaterialExternalVideoDataSourceModule(), instance);
    }
  }

  // Per-activity graph for cover editing. It has six use cases: three over the document data
  // source and three over the external-video data source. Each builds its own data source, so one
  // injection asks the root for six Retrofit instances.
  private static final class MaterialCoverActivitySubcomponentImpl implements MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent {
    private final MaterialCoverActivitySubcomponentImpl materialCoverActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MaterialCoverModule materialCoverModule;

    private final MaterialCoverActivity instance;

    private final MaterialDocumentDataSourceModule materialDocumentDataSourceModule;

    private final MaterialExternalVideoDataSourceModule materialExternalVideoDataSourceModule;

    /**
     * Stores both data-source modules alongside the cover module; nothing is built yet.
     */
    MaterialCoverActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MaterialCoverModule materialCoverModuleParam,
        MaterialDocumentDataSourceModule materialDocumentDataSourceModuleParam,
        MaterialExternalVideoDataSourceModule materialExternalVideoDataSourceModuleParam,
        MaterialCoverActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.materialCoverModule = materialCoverModuleParam;
      this.instance = instanceParam;
      this.materialDocumentDataSourceModule = materialDocumentDataSourceModuleParam;
      this.materialExternalVideoDataSourceModule = materialExternalVideoDataSourceModuleParam;

    }

    MaterialDocumentApi materialDocumentApi() {
      // Document API from a fresh Retrofit.
      return MaterialDocumentDataSourceModule_ProvideApiFactory.provideApi(materialDocumentDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<BaseResponseList>, List<UgcMainResponse>> functionOfResponseOfBaseResponseListAndListOfUgcMainResponse(
        ) {
      // Detail mapper, used by the cover screen's document detail use case.
      return MaterialDocumentDataSourceModule_ProvideMapperDetailFactory.provideMapperDetail(materialDocumentDataSourceModule, new MaterialDocumentDetailMapper());
    }

    Function<Response<String>, String> functionOfResponseOfStringAndString() {
      // Upload mapper, required by the document network constructor.
      return MaterialDocumentDataSourceModule_ProvideMapperUploadFactory.provideMapperUpload(materialDocumentDataSourceModule, new MaterialDocumentUploadMapper());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> functionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory.provideMapperUpdateStatusUpload(materialDocumentDataSourceModule, new MaterialDocumentUpdateStatusUploadMapper());
    }

    Function<Response<ResponseBody>, Response<ResponseBody>> functionOfResponseOfResponseBodyAndResponseOfResponseBody(
        ) {
      return MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory.provideMapperDownloadPdf(materialDocumentDataSourceModule, new MaterialDocumentDownloadPdfMapper());
    }

    Function<Response<Unit>, Unit> functionOfResponseOfUnitAndUnit() {
      // Cancel mapper, required by the same constructor.
      return MaterialDocumentDataSourceModule_ProvideMapperCancelUploadFactory.provideMapperCancelUpload(materialDocumentDataSourceModule, new MaterialDocumentCancelUpload());
    }

    MaterialDocumentDataSourceNetwork materialDocumentDataSourceNetwork() {
      // Same five-mapper order as the other document screens.
      return new MaterialDocumentDataSourceNetwork(materialDocumentApi(), functionOfResponseOfBaseResponseListAndListOfUgcMainResponse(), functionOfResponseOfStringAndString(), functionOfResponseOfUgcMainResponseAndUgcMainResponse(), functionOfResponseOfResponseBodyAndResponseOfResponseBody(), functionOfResponseOfUnitAndUnit());
    }

    MaterialDocumentDataSource materialDocumentDataSource() {
      // Each call returns a separate document data source.
      return MaterialDocumentDataSourceModule_ProvideDataSourceNetworkFactory.provideDataSourceNetwork(materialDocumentDataSourceModule, materialDocumentDataSourceNetwork());
    }

    @CanIgnoreReturnValue
    private MaterialCoverActivity injectMaterialCoverActivity(MaterialCoverActivity instance) {
      // Injector, then presenter, then view model.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MaterialCoverActivity_MembersInjector.injectPresenter(instance, userActiveListener());
      MaterialCoverActivity_MembersInjector.injectViewModel(instance, materialCoverViewModel());
      return instance;
    }

    @Override
    public void inject(MaterialCoverActivity materialCoverActivityParam) {
      // Delegates to the member-injection helper.
      injectMaterialCoverActivity(materialCoverActivityParam);
    }

    MaterialDocumentUpdateCoverUseCase materialDocumentUpdateCoverUseCase() {
      // Cover update for document materials, over its own document data source.
      return new MaterialDocumentUpdateCoverUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse> materialDocumentUpdateCoverUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialCoverModule_ProvideMaterialDocumentUpdateCoverUseCaseFactory.provideMaterialDocumentUpdateCoverUseCase(materialCoverModule, materialDocumentUpdateCoverUseCase());
    }

    MaterialDocumentUpdateImageSelectedUseCase materialDocumentUpdateImageSelectedUseCase() {
      // Image selection update for document materials, over its own document data source.
      return new MaterialDocumentUpdateImageSelectedUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse> materialDocumentUpdateImageSelectedUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialCoverModule_ProvideMaterialDocumentUpdateImageSelectedUseCaseFactory.provideMaterialDocumentUpdateImageSelectedUseCase(materialCoverModule, materialDocumentUpdateImageSelectedUseCase());
    }

    MaterialDocumentDetailUseCase materialDocumentDetailUseCase() {
      // Detail use case over its own document data source.
      return new MaterialDocumentDetailUseCase(materialDocumentDataSource());
    }

    UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> docCoverMaterialDocumentDetailUseCaseQualifierUseCaseOfRequestAndListOfUgcMainResponse(
        ) {
      return MaterialCoverModule_ProvideMaterialDocumentDetailUseCaseFactory.provideMaterialDocumentDetailUseCase(materialCoverModule, materialDocumentDetailUseCase());
    }

    MaterialCoverView.UserActiveListener userActiveListener() {
      // Module narrows the presenter to the cover screen's UserActiveListener type.
      return MaterialCoverModule_ProvidePresenterFactory.providePresenter(materialCoverModule, materialCoverPresenter());
    }

    MaterialCoverPresenter materialCoverPresenter() {
      // Presenter argument order: document detail, document cover update, document image update,
      // external cover update, external image update, external video request, then RxPresenter,
      // after view and view model. Five of these return UgcMainResponse, and only the request
      // types tell them apart.
      return new MaterialCoverPresenter(view(), materialCoverViewModel(), docCoverMaterialDocumentDetailUseCaseQualifierUseCaseOfRequestAndListOfUgcMainResponse(), materialDocumentUpdateCoverUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), materialDocumentUpdateImageSelectedUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), materialExternalUpdateCoverUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), materialExternalUpdateImageSelectedUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), useCaseOfRequestAndUgcMainResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    MaterialCoverViewModel materialCoverViewModel() {
      // View model from the cover module, built from the injected activity.
      return MaterialCoverModule_ProvideViewModelFactory.provideViewModel(materialCoverModule, instance);
    }

    MaterialCoverView.View view() {
      // View from the cover module, from the same activity.
      return MaterialCoverModule_ProvideViewFactory.provideView(materialCoverModule, instance);
    }

    MaterialExternalService materialExternalService() {
      // External-video API from its own data-source module, built on another fresh Retrofit.
      return MaterialExternalVideoDataSourceModule_ProvideApiFactory.provideApi(materialExternalVideoDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> materialRequestUploadMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      // The two external mappers share one type, a Function from Response of UgcMainResponse to
      // UgcMainResponse. Only their positions in the network constructor tell them apart: upload
      // mapper first, request mapper second. A swap would still compile.
      return MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory.provideMapperExternalUpload(materialExternalVideoDataSourceModule, new MaterialExternalVideoUploadMapper());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> materialRequestExternalVideoMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      // Request mapper, the second function passed to the external network constructor.
      return MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory.provideMapperMaterialRequestExternalVideo(materialExternalVideoDataSourceModule, new MaterialRequestExternalVideoMapper());
    }

    MaterialExternalVideoDataSourceNetwork materialExternalVideoDataSourceNetwork() {
      // Argument order: service, upload mapper, request mapper.
      return new MaterialExternalVideoDataSourceNetwork(materialExternalService(), materialRequestUploadMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(), materialRequestExternalVideoMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse());
    }

    MaterialExternalVideoDataSource materialExternalVideoDataSource() {
      // Module exposes the network implementation as the external-video data source.
      return MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory.provideDataSourceNetwork(materialExternalVideoDataSourceModule, materialExternalVideoDataSourceNetwork());
    }

    MaterialExternalUpdateCoverUseCase materialExternalUpdateCoverUseCase() {
      // Cover update for external materials, over its own external-video data source.
      return new MaterialExternalUpdateCoverUseCase(materialExternalVideoDataSource());
    }

    UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse> materialExternalUpdateCoverUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialCoverModule_ProvideMaterialExternalUpdateCoverUseCaseFactory.provideMaterialExternalUpdateCoverUseCase(materialCoverModule, materialExternalUpdateCoverUseCase());
    }

    MaterialExternalUpdateImageSelectedUseCase materialExternalUpdateImageSelectedUseCase() {
      // Image selection update for external materials, over its own external-video data source.
      return new MaterialExternalUpdateImageSelectedUseCase(materialExternalVideoDataSource());
    }

    UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse> materialExternalUpdateImageSelectedUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialCoverModule_ProvideMaterialExternalUpdateImageSelectedUseCaseFactory.provideMaterialExternalUpdateImageSelectedUseCase(materialCoverModule, materialExternalUpdateImageSelectedUseCase());
    }

    RequestMaterialExternalVideoUseCase requestMaterialExternalVideoUseCase() {
      // Request use case for external video data, over its own data source.
      return new RequestMaterialExternalVideoUseCase(materialExternalVideoDataSource());
    }

    UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> useCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory.provideMaterialExternalVideoUseCase(materialCoverModule, requestMaterialExternalVideoUseCase());
    }
  }

  // Factory for the activity that adds an external video.
  private static final class MaterialExternalVideoActivitySubcomponentFactory implements MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MaterialExternalVideoActivitySubcomponentFactory(AppComponentImpl appComponentImplParam
        ) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent create(
        MaterialExternalVideoActivity instance) {
      // A null activity fails here.
      Preconditions.checkNotNull(instance);
      // Fresh external-video module and data-source module per activity.
      return new MaterialExternalVideoActivitySubcomponentImpl(appComponentImpl, new MaterialExternalVideoModule(), new MaterialExternalVideoDataSourceModule(), instance);
    }
  }

  // Per-activity graph for adding an external video. Two of its use cases use the network and one,
  // link parsing, does not, so each injection builds two Retrofit instances.
  private static final class MaterialExternalVideoActivitySubcomponentImpl implements MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent {
    private final MaterialExternalVideoActivitySubcomponentImpl materialExternalVideoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MaterialExternalVideoModule materialExternalVideoModule;

    private final MaterialExternalVideoActivity instance;

    private final MaterialExternalVideoDataSourceModule materialExternalVideoDataSourceModule;

    /**
     * Stores references only.
     */
    MaterialExternalVideoActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MaterialExternalVideoModule materialExternalVideoModuleParam,
        MaterialExternalVideoDataSourceModule materialExternalVideoDataSourceModuleParam,
        MaterialExternalVideoActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.materialExternalVideoModule = materialExternalVideoModuleParam;
      this.instance = instanceParam;
      this.materialExternalVideoDataSourceModule = materialExternalVideoDataSourceModuleParam;

    }

    MaterialExternalService materialExternalService() {
      // External-video service from a fresh Retrofit.
      return MaterialExternalVideoDataSourceModule_ProvideApiFactory.provideApi(materialExternalVideoDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> materialRequestUploadMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      // Upload mapper; same type as the request mapper, so position alone separates them.
      return MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory.provideMapperExternalUpload(materialExternalVideoDataSourceModule, new MaterialExternalVideoUploadMapper());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> materialRequestExternalVideoMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      // Request mapper, passed second.
      return MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory.provideMapperMaterialRequestExternalVideo(materialExternalVideoDataSourceModule, new MaterialRequestExternalVideoMapper());
    }

    MaterialExternalVideoDataSourceNetwork materialExternalVideoDataSourceNetwork() {
      // Service, upload mapper, request mapper, in that order.
      return new MaterialExternalVideoDataSourceNetwork(materialExternalService(), materialRequestUploadMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(), materialRequestExternalVideoMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse());
    }

    MaterialExternalVideoDataSource materialExternalVideoDataSource() {
      // Each call returns a separate external-video data source.
      return MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory.provideDataSourceNetwork(materialExternalVideoDataSourceModule, materialExternalVideoDataSourceNetwork());
    }

    @CanIgnoreReturnValue
    private MaterialExternalVideoActivity injectMaterialExternalVideoActivity(
        MaterialExternalVideoActivity instance) {
      // Injector, then presenter, then view model.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MaterialExternalVideoActivity_MembersInjector.injectPresenter(instance, userActiveListener());
      MaterialExternalVideoActivity_MembersInjector.injectViewModel(instance, materialExternalVideoViewModel());
      return instance;
    }

    @Override
    public void inject(MaterialExternalVideoActivity materialExternalVideoActivityParam) {
      // Delegates to the member-injection helper.
      injectMaterialExternalVideoActivity(materialExternalVideoActivityParam);
    }

    MaterialExternalVideoUploadUseCase materialExternalVideoUploadUseCase() {
      // Upload use case over its own data source.
      return new MaterialExternalVideoUploadUseCase(materialExternalVideoDataSource());
    }

    UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse> materialRequestUploadUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialExternalVideoModule_ProvideMaterialExternalVideoUploadUseCaseFactory.provideMaterialExternalVideoUploadUseCase(materialExternalVideoModule, materialExternalVideoUploadUseCase());
    }

    RequestMaterialExternalVideoUseCase requestMaterialExternalVideoUseCase() {
      // Request use case over its own data source.
      return new RequestMaterialExternalVideoUseCase(materialExternalVideoDataSource());
    }

    UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> materialRequestExternalVideoUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialExternalVideoModule_ProvideMaterialExternalVideoUseCaseFactory.provideMaterialExternalVideoUseCase(materialExternalVideoModule, requestMaterialExternalVideoUseCase());
    }

    UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>> useCaseOfRequestAndPairOfStringAndVideoLinkType(
        ) {
      return MaterialExternalVideoModule_ProvideMaterialExternalVideoValidateUseCaseFactory.provideMaterialExternalVideoValidateUseCase(materialExternalVideoModule, new GetYoutubeIdFromURLUseCase());
    }

    MaterialExternalVideoView.View view() {
      // The View comes from the module's provideActivity method, built from the injected activity.
      return MaterialExternalVideoModule_ProvideActivityFactory.provideActivity(materialExternalVideoModule, instance);
    }

    MaterialExternalVideoView.UserActiveListener userActiveListener() {
      // Module narrows the presenter to this screen's UserActiveListener type.
      return MaterialExternalVideoModule_ProvidePresenterFactory.providePresenter(materialExternalVideoModule, materialExternalVideoPresenter());
    }

    MaterialExternalVideoPresenter materialExternalVideoPresenter() {
      // Argument order: view, view model, link check use case, upload use case, request use case,
      // RxPresenter.
      return new MaterialExternalVideoPresenter(view(), materialExternalVideoViewModel(), useCaseOfRequestAndPairOfStringAndVideoLinkType(), materialRequestUploadUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), materialRequestExternalVideoUseCaseQualifierUseCaseOfRequestAndUgcMainResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    MaterialExternalVideoViewModel materialExternalVideoViewModel() {
      // View model from the module, called for the field and again while the presenter is built.
      return MaterialExternalVideoModule_ProvideViewModelFactory.provideViewModel(materialExternalVideoModule, instance);
    }
  }

  // Factory for the external video preview activity.
  private static final class MaterialExternalPreviewActivitySubcomponentFactory implements MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MaterialExternalPreviewActivitySubcomponentFactory(
        AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent create(
        MaterialExternalPreviewActivity instance) {
      // A null activity is rejected before the graph is built.
      Preconditions.checkNotNull(instance);
      // Fresh preview module and external-video data-source module per activity.
      return new MaterialExternalPreviewActivitySubcomponentImpl(appComponentImpl, new MaterialExternalPreviewModule(), new MaterialExternalVideoDataSourceModule(), instance);
    }
  }

  // Per-activity graph for previewing an external video. It needs only the request use case, so
  // each injection builds one Retrofit, though both mappers are still made.
  private static final class MaterialExternalPreviewActivitySubcomponentImpl implements MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent {
    private final MaterialExternalPreviewActivitySubcomponentImpl materialExternalPreviewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MaterialExternalPreviewModule materialExternalPreviewModule;

    private final MaterialExternalPreviewActivity instance;

    private final MaterialExternalVideoDataSourceModule materialExternalVideoDataSourceModule;

    /**
     * Stores references only.
     */
    MaterialExternalPreviewActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MaterialExternalPreviewModule materialExternalPreviewModuleParam,
        MaterialExternalVideoDataSourceModule materialExternalVideoDataSourceModuleParam,
        MaterialExternalPreviewActivity instanceParam) {
      this.appComponentImpl = appComponentImplParam;
      this.materialExternalPreviewModule = materialExternalPreviewModuleParam;
      this.instance = instanceParam;
      this.materialExternalVideoDataSourceModule = materialExternalVideoDataSourceModuleParam;

    }

    MaterialExternalService materialExternalService() {
      // External-video service from a fresh Retrofit.
      return MaterialExternalVideoDataSourceModule_ProvideApiFactory.provideApi(materialExternalVideoDataSourceModule, appComponentImpl.retrofit());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> materialRequestUploadMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      // Upload mapper, built because the network constructor requires it.
      return MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory.provideMapperExternalUpload(materialExternalVideoDataSourceModule, new MaterialExternalVideoUploadMapper());
    }

    Function<Response<UgcMainResponse>, UgcMainResponse> materialRequestExternalVideoMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(
        ) {
      // Request mapper, the one this screen's use case relies on.
      return MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory.provideMapperMaterialRequestExternalVideo(materialExternalVideoDataSourceModule, new MaterialRequestExternalVideoMapper());
    }

    MaterialExternalVideoDataSourceNetwork materialExternalVideoDataSourceNetwork() {
      // Service, upload mapper, request mapper, as on the other external screens.
      return new MaterialExternalVideoDataSourceNetwork(materialExternalService(), materialRequestUploadMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse(), materialRequestExternalVideoMapperQualifierFunctionOfResponseOfUgcMainResponseAndUgcMainResponse());
    }

    MaterialExternalVideoDataSource materialExternalVideoDataSource() {
      // Abstract external-video data source for the request use case.
      return MaterialExternalVideoDataSourceModule_ProvideDataSourceNetworkFactory.provideDataSourceNetwork(materialExternalVideoDataSourceModule, materialExternalVideoDataSourceNetwork());
    }

    @CanIgnoreReturnValue
    private MaterialExternalPreviewActivity injectMaterialExternalPreviewActivity(
        MaterialExternalPreviewActivity instance) {
      // Here the view model is injected before the presenter, unlike the add-video screen.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MaterialExternalPreviewActivity_MembersInjector.injectViewModel(instance, materialExternalPreviewViewModel());
      MaterialExternalPreviewActivity_MembersInjector.injectPresenter(instance, userActiveListener());
      return instance;
    }

    @Override
    public void inject(MaterialExternalPreviewActivity materialExternalPreviewActivityParam) {
      // Delegates to the member-injection helper.
      injectMaterialExternalPreviewActivity(materialExternalPreviewActivityParam);
    }

    RequestMaterialExternalVideoUseCase requestMaterialExternalVideoUseCase() {
      // Request use case over this screen's own data source.
      return new RequestMaterialExternalVideoUseCase(materialExternalVideoDataSource());
    }

    UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> useCaseOfRequestAndUgcMainResponse(
        ) {
      return MaterialExternalPreviewModule_ProvideMaterialExternalVideoUseCaseFactory.provideMaterialExternalVideoUseCase(materialExternalPreviewModule, requestMaterialExternalVideoUseCase());
    }

    MaterialExternalPreviewPresenter materialExternalPreviewPresenter() {
      // Presenter takes view, view model, request use case and RxPresenter.
      return new MaterialExternalPreviewPresenter(view(), materialExternalPreviewViewModel(), useCaseOfRequestAndUgcMainResponse(), AppModule_ProvideRxPresenterFactory.provideRxPresenter(appComponentImpl.appModule));
    }

    MaterialExternalPreviewView.View view() {
      // View from the preview module, built from the injected activity.
      return MaterialExternalPreviewModule_ProvideViewFactory.provideView(materialExternalPreviewModule, instance);
    }

    MaterialExternalPreviewViewModel materialExternalPreviewViewModel() {
      // View model from the same module; its two calls are not cached here.
      return MaterialExternalPreviewModule_ProvideViewModelFactory.provideViewModel(materialExternalPreviewModule, instance);
    }

    MaterialExternalPreviewView.UserActiveListener userActiveListener() {
      // Module narrows the presenter to the preview's UserActiveListener type.
      return MaterialExternalPreviewModule_ProvidePresenterFactory.providePresenter(materialExternalPreviewModule, materialExternalPreviewPresenter());
    }
  }
}
