package com.talsazo.hrd.dependency

import network.NetworkConfig
import android.content.SharedPreferences
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.remote.Services
import com.talsazo.hrd.data.remote.service.CalendarService
import com.talsazo.hrd.data.remote.service.ContentService
import com.talsazo.hrd.data.remote.service.EquivalentService
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FilterRepositoryImpl
import com.talsazo.hrd.data.repository.FirebaseRemoteConfigRepository
import com.talsazo.hrd.data.repository.FirebaseRemoteConfigRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.ui.main.MainViewModel
import com.talsazo.hrd.ui.main.MainViewModelImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

private fun provideSharedPreferenceHelper(scope: Scope, params: ParametersHolder): SharedPrefsHelper {
  // The SharedPreferences instance comes from the container, and resolution fails here if no
  // definition is registered.
  return SharedPrefsHelper(scope.get<SharedPreferences>())
}

// Builds the Retrofit services against the base URL registered under the "url" qualifier.
private fun provideRetrofit(scope: Scope, params: ParametersHolder): Services {
  // Each provider builds its own Retrofit instance but shares the OkHttpClient from NetworkConfig,
  // so connection pooling and interceptors are common to all services.
  val networkConfig = scope.get<NetworkConfig>()
  // Every service here shares this base URL. Retrofit rejects a base URL whose path does not end
  // in "/" by throwing an IllegalArgumentException.
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      // Retrofit tries converter factories in the order they were added and uses the first that
      // accepts a type, so the list order matters. A null list adds none, leaving only Retrofit's
      // built-in converters.
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      // Call adapter factories are also tried in the order added. With a null list only the
      // built-in adapters apply, so service methods must use return types those adapters accept.
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(Services::class.java)
}

private fun provideDataManager(scope: Scope, params: ParametersHolder): DataManager {
  // Resolving DataManager also resolves Services and SharedPrefsHelper, so their Retrofit setup
  // and SharedPreferences lookup run at that moment.
  return DataManager(scope.get<Services>(), scope.get<SharedPrefsHelper>())
}

/**
 * Provides the main view model.
 */
private fun provideMainViewModel(scope: Scope, params: ParametersHolder): MainViewModel {
  return MainViewModelImpl()
}

private fun provideFirebaseRemoteConfig(scope: Scope, params: ParametersHolder): FirebaseRemoteConfig {
  // getInstance returns the shared instance for the default Firebase app, so these settings apply
  // to every user of Remote Config in the process.
  val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
  val configSettings = FirebaseRemoteConfigSettings.Builder()
    .setMinimumFetchIntervalInSeconds(1L)
    .build()
  // The returned Task is not awaited, so the instance is handed out before the new settings may
  // have taken effect, and a fetch started right away can still use the previous interval.
  firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
  return firebaseRemoteConfig
}

private fun provideFirebaseRemoteConfigRepository(scope: Scope, params: ParametersHolder): FirebaseRemoteConfigRepository {
  return FirebaseRemoteConfigRepositoryImpl(scope.get<FirebaseRemoteConfig>())
}

private fun provideLearningPathService(scope: Scope, params: ParametersHolder): LearningPathService {
  val networkConfig = scope.get<NetworkConfig>()
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(LearningPathService::class.java)
}

private fun provideContentService(scope: Scope, params: ParametersHolder): ContentService {
  val networkConfig = scope.get<NetworkConfig>()
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(ContentService::class.java)
}

private fun provideEquivalentService(scope: Scope, params: ParametersHolder): EquivalentService {
  val networkConfig = scope.get<NetworkConfig>()
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(EquivalentService::class.java)
}

private fun provideLearningPathRepository(scope: Scope, params: ParametersHolder): LearningPathRepository {
  return LearningPathRepositoryImpl(scope.get<LearningPathService>())
}

private fun provideFilterRepository(scope: Scope, params: ParametersHolder): FilterRepository {
  return FilterRepositoryImpl(scope.get<FilterService>(), scope.get<SharedPrefsHelper>())
}

private fun provideLearningPathScheduleRepository(scope: Scope, params: ParametersHolder): LearningPathScheduleRepository {
  return LearningPathScheduleRepositoryImpl(scope.get<LearningPathSchedule>())
}

/**
 * Module for calendar set of objects.
 */
fun calendarModule() = module {

  // Each single is created on first lookup and then reused, so the service's Retrofit instance is
  // built once per container.
  single { calendarServiceProvider(this, it) }

  /**
   * LearningPathSchedule object
   */
  single { learningPathScheduleProvider(this, it) }

  /**
   * Learning path obj
   */
  single { learningPathServiceProvider(this, it) }

  single { calendarRepositoryProvider(this, it) }

  single { learningPathScheduleRepositoryProvider(this, it) }

  single { learningPathRepositoryProvider(this, it) }

  viewModel { calendarViewModelProvider(this, it) }
}

private fun calendarServiceProvider(scope: Scope, params: ParametersHolder): CalendarService {
  val networkConfig = scope.get<NetworkConfig>()
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(CalendarService::class.java)
}

private fun learningPathScheduleProvider(scope: Scope, params: ParametersHolder): LearningPathSchedule {
  val networkConfig = scope.get<NetworkConfig>()
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(LearningPathSchedule::class.java)
}

private fun learningPathServiceProvider(scope: Scope, params: ParametersHolder): LearningPathService {
  val networkConfig = scope.get<NetworkConfig>()
  val url = scope.get<String>(named("url"))
  return Retrofit.Builder()
    .client(networkConfig.okHttpClient)
    .baseUrl(url)
    .run {
      networkConfig.converterFactory?.forEach {
        addConverterFactory(it)
      }
      networkConfig.adapterFactory?.forEach {
        addCallAdapterFactory(it)
      }
      build()
    }.create(LearningPathService::class.java)
}
