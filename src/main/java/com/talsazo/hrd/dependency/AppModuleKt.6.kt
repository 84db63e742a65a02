package com.talsazo.hrd.dependency

import app.config.ConfigStore

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.service.ChatService
import com.talsazo.hrd.data.remote.service.CheckInService
import com.talsazo.hrd.data.remote.service.EventService
import com.talsazo.hrd.data.remote.service.NewChatService
import com.talsazo.hrd.data.remote.service.NotificationService
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LoginRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewChatRepositoryImpl
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.NotificationRepositoryImpl
import com.talsazo.hrd.ui.login.login.MultiTenantLoginViewModel
import com.talsazo.hrd.ui.login.login.MultiTenantLoginViewModelImpl
import com.talsazo.hrd.ui.login.login.WebViewLoginViewModel
import com.talsazo.hrd.ui.main.menu.profile5.Profile5ViewModel
import com.talsazo.hrd.ui.main.newchat.NewChatViewModel
import com.talsazo.hrd.ui.main.newchat.NewChatViewModelImpl
import com.talsazo.hrd.ui.main.qrcode5.QrCodeViewModel

import network.NetworkConfig

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Builds a new view model around the LoginRepository bound without a qualifier. Parameters passed
 * at injection are ignored.
 */
private fun loginModuleLambda02(scope: Scope, params: ParametersHolder): MultiTenantLoginViewModel {
   return MultiTenantLoginViewModelImpl(scope.get(LoginRepository::class, null, null))
}

private fun loginModuleLambda03(scope: Scope, params: ParametersHolder): WebViewLoginViewModel {
   // All three dependencies are looked up without a qualifier, so each needs an unqualified
   // definition in a loaded module or get throws.
   return WebViewLoginViewModel(scope.get(LoginRepository::class, null, null), scope.get(ConfigStore::class, null, null), scope.get(DataManager::class, null, null))
}

// Registers the chat services and repository as singletons in the root scope and the chat view model as a factory.
private fun newChatModuleLambda0(module: Module): Unit {
   val newChatServiceDefinition: Scope.(ParametersHolder) -> NewChatService = { params -> newChatModuleLambda00(this, params) }
   val singleton = Kind.Singleton
   val scopeRegistry = ScopeRegistry
   val newChatServiceScopeQualifier = scopeRegistry.rootScopeQualifier
   val newChatServiceSecondaryTypes = emptyList<KClass<*>>()
   // Kind.Singleton runs newChatModuleLambda00 once per root scope. The NetworkConfig and URL it
   // reads are fixed at that first resolution, so later changes to the "url_chat" value are not
   // seen by this instance.
   val newChatServiceBean = BeanDefinition(newChatServiceScopeQualifier, NewChatService::class, null, newChatServiceDefinition, singleton, newChatServiceSecondaryTypes)
   // The key carries no qualifier, so it is the single unqualified NewChatService binding in the
   // root scope. Any other unqualified NewChatService definition in a loaded module maps to this
   // same key.
   val newChatServiceKey = indexKey(newChatServiceBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val newChatServiceFactory = SingleInstanceFactory(newChatServiceBean)
   module.saveMapping(newChatServiceKey, newChatServiceFactory)
   // With createdAtStart, this singleton is built while Koin starts. A bad base URL or missing
   // NetworkConfig then fails startup instead of the first screen that needs the service.
   if (module.createdAtStart) {
      module.eagerInstances.add(newChatServiceFactory)
   }

   Pair(module, newChatServiceFactory)
   val chatServiceDefinition: Scope.(ParametersHolder) -> ChatService = { params -> newChatModuleLambda01(this, params) }
   val chatServiceScopeQualifier = scopeRegistry.rootScopeQualifier
   val chatServiceSecondaryTypes = emptyList<KClass<*>>()
   val chatServiceBean = BeanDefinition(chatServiceScopeQualifier, ChatService::class, null, chatServiceDefinition, singleton, chatServiceSecondaryTypes)
   val chatServiceKey = indexKey(chatServiceBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val chatServiceFactory = SingleInstanceFactory(chatServiceBean)
   module.saveMapping(chatServiceKey, chatServiceFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(chatServiceFactory)
   }

   Pair(module, chatServiceFactory)
   val newChatRepositoryDefinition: Scope.(ParametersHolder) -> NewChatRepository = { params -> newChatModuleLambda02(this, params) }
   val newChatRepositoryScopeQualifier = scopeRegistry.rootScopeQualifier
   val newChatRepositorySecondaryTypes = emptyList<KClass<*>>()
   val newChatRepositoryBean = BeanDefinition(newChatRepositoryScopeQualifier, NewChatRepository::class, null, newChatRepositoryDefinition, singleton, newChatRepositorySecondaryTypes)
   val newChatRepositoryKey = indexKey(newChatRepositoryBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val newChatRepositoryFactory = SingleInstanceFactory(newChatRepositoryBean)
   module.saveMapping(newChatRepositoryKey, newChatRepositoryFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(newChatRepositoryFactory)
   }

   Pair(module, newChatRepositoryFactory)
   val newChatViewModelDefinition: Scope.(ParametersHolder) -> NewChatViewModel = { params -> newChatModuleLambda03(this, params) }
   val newChatViewModelScopeQualifier = scopeRegistry.rootScopeQualifier
   // Kind.Factory builds a new NewChatViewModelImpl on every get, while the repository inside it
   // is still the shared singleton. Factory definitions are never added to eagerInstances.
   val factoryKind = Kind.Factory
   val newChatViewModelSecondaryTypes = emptyList<KClass<*>>()
   val newChatViewModelBean = BeanDefinition(newChatViewModelScopeQualifier, NewChatViewModel::class, null, newChatViewModelDefinition, factoryKind, newChatViewModelSecondaryTypes)
   val viewModelKey = indexKey(newChatViewModelBean.primaryType, null, newChatViewModelScopeQualifier)
   val newChatViewModelFactory = FactoryInstanceFactory(newChatViewModelBean)
   module.saveMapping(viewModelKey, newChatViewModelFactory)
   Pair(module, newChatViewModelFactory)
}

/**
 * Builds NewChatService from its own Retrofit instance over NetworkConfig's client and the
 * "url_chat" base URL. Parameters are ignored.
 */
private fun newChatModuleLambda00(scope: Scope, params: ParametersHolder): NewChatService {
   val OKHttpClient: NetworkConfig = scope.get(NetworkConfig::class, null, null)
   val urlQualifier = named("url_chat")
   // This service takes its base URL from the "url_chat" qualifier, while ChatService and
   // NotificationService read "url". The two values can name different hosts.
   val retrofitUrl: String = scope.get(String::class, urlQualifier, null)
   // Retrofit's baseUrl throws IllegalArgumentException unless the URL path ends in "/". For
   // example, ".../api" is rejected and ".../api/" is accepted. As a singleton, this surfaces the
   // first time NewChatService is resolved, or during startup when createdAtStart is set.
   val retrofit = Retrofit.Builder().client(OKHttpClient.okHttpClient).baseUrl(retrofitUrl)
   val converterFactories = OKHttpClient.converterFactory
   if (converterFactories != null) {
      // Converter factories are added in list order, and Retrofit uses the first one that accepts
      // a type. Reordering NetworkConfig.converterFactory therefore changes which converter parses
      // a body. A null list adds none, leaving only Retrofit's built-in converters.
      for (factory in converterFactories) {
         retrofit.addConverterFactory(factory)
      }
   }

   val adapterFactories = OKHttpClient.adapterFactory
   if (adapterFactories != null) {
      // Call adapters are also consulted in the order added, so the first factory that handles a
      // return type wins. A null list leaves only Retrofit's default adapters.
      for (factory in adapterFactories) {
         retrofit.addCallAdapterFactory(factory)
      }
   }

   return retrofit.build().create(NewChatService::class.java)
}

/**
 * Uses the same "url" qualifier as NotificationService, but builds a separate Retrofit instance
 * for it.
 */
private fun newChatModuleLambda01(scope: Scope, params: ParametersHolder): ChatService {
   val OKHttpClient: NetworkConfig = scope.get(NetworkConfig::class, null, null)
   val urlQualifier = named("url")
   val retrofitUrl: String = scope.get(String::class, urlQualifier, null)
   val retrofit = Retrofit.Builder().client(OKHttpClient.okHttpClient).baseUrl(retrofitUrl)
   val converterFactories = OKHttpClient.converterFactory
   if (converterFactories != null) {
      for (factory in converterFactories) {
         retrofit.addConverterFactory(factory)
      }
   }

   val adapterFactories = OKHttpClient.adapterFactory
   if (adapterFactories != null) {
      for (factory in adapterFactories) {
         retrofit.addCallAdapterFactory(factory)
      }
   }

   return retrofit.build().create(ChatService::class.java)
}

private fun newChatModuleLambda02(scope: Scope, params: ParametersHolder): NewChatRepository {
   // Both services are resolved when the repository is first created, not when it is registered,
   // so definition order inside this module does not matter. If either is undefined, get throws at
   // that moment.
   return NewChatRepositoryImpl(scope.get(NewChatService::class, null, null), scope.get(ChatService::class, null, null))
}

private fun newChatModuleLambda03(scope: Scope, params: ParametersHolder): NewChatViewModel {
   // A new view model is made per call, but it always receives the one NewChatRepository
   // singleton.
   return NewChatViewModelImpl(scope.get(NewChatRepository::class, null, null))
}

// Registers the notification service and repository as singletons in the root scope.
private fun notificationModuleLambda0(module: Module): Unit {
   val notificationServiceDefinition: Scope.(ParametersHolder) -> NotificationService = { params -> notificationModuleLambda00(this, params) }
   val singleton = Kind.Singleton
   val scopeRegistry = ScopeRegistry
   val notificationServiceScopeQualifier = scopeRegistry.rootScopeQualifier
   val notificationServiceSecondaryTypes = emptyList<KClass<*>>()
   val notificationServiceBean = BeanDefinition(notificationServiceScopeQualifier, NotificationService::class, null, notificationServiceDefinition, singleton, notificationServiceSecondaryTypes)
   val notificationServiceKey = indexKey(notificationServiceBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val notificationServiceFactory = SingleInstanceFactory(notificationServiceBean)
   module.saveMapping(notificationServiceKey, notificationServiceFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(notificationServiceFactory)
   }

   Pair(module, notificationServiceFactory)
   val notificationRepositoryDefinition: Scope.(ParametersHolder) -> NotificationRepository = { params -> notificationModuleLambda01(this, params) }
   val notificationRepositoryScopeQualifier = scopeRegistry.rootScopeQualifier
   val notificationRepositorySecondaryTypes = emptyList<KClass<*>>()
   val notificationRepositoryBean = BeanDefinition(notificationRepositoryScopeQualifier, NotificationRepository::class, null, notificationRepositoryDefinition, singleton, notificationRepositorySecondaryTypes)
   val notificationRepositoryKey = indexKey(notificationRepositoryBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val notificationRepositoryFactory = SingleInstanceFactory(notificationRepositoryBean)
   module.saveMapping(notificationRepositoryKey, notificationRepositoryFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(notificationRepositoryFactory)
   }

   Pair(module, notificationRepositoryFactory)
}

/**
 * Builds NotificationService on the "url" base URL with its own Retrofit instance. The converter
 * and adapter order follows NetworkConfig's lists.
 */
private fun notificationModuleLambda00(scope: Scope, params: ParametersHolder): NotificationService {
   val OKHttpClient: NetworkConfig = scope.get(NetworkConfig::class, null, null)
   val urlQualifier = named("url")
   val retrofitUrl: String = scope.get(String::class, urlQualifier, null)
   val retrofit = Retrofit.Builder().client(OKHttpClient.okHttpClient).baseUrl(retrofitUrl)
   val converterFactories = OKHttpClient.converterFactory
   if (converterFactories != null) {
      for (factory in converterFactories) {
         retrofit.addConverterFactory(factory)
      }
   }

   val adapterFactories = OKHttpClient.adapterFactory
   if (adapterFactories != null) {
      for (factory in adapterFactories) {
         retrofit.addCallAdapterFactory(factory)
      }
   }

   return retrofit.build().create(NotificationService::class.java)
}

private fun notificationModuleLambda01(scope: Scope, params: ParametersHolder): NotificationRepository {
   // The repository keeps the singleton NotificationService, so every resolution of the repository
   // shares one service instance.
   return NotificationRepositoryImpl(scope.get(NotificationService::class, null, null))
}

// Registers the check-in, event and schedule dependencies as singletons and the profile and QR code view models as factories.
private fun profileModuleLambda0(module: Module): Unit {
   val checkInServiceDefinition: Scope.(ParametersHolder) -> CheckInService = { params -> profileModuleLambda00(this, params) }
   val singleton = Kind.Singleton
   val scopeRegistry = ScopeRegistry
   val checkInServiceScopeQualifier = scopeRegistry.rootScopeQualifier
   val checkInServiceSecondaryTypes = emptyList<KClass<*>>()
   val checkInServiceBean = BeanDefinition(checkInServiceScopeQualifier, CheckInService::class, null, checkInServiceDefinition, singleton, checkInServiceSecondaryTypes)
   val checkInServiceKey = indexKey(checkInServiceBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val checkInServiceFactory = SingleInstanceFactory(checkInServiceBean)
   module.saveMapping(checkInServiceKey, checkInServiceFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(checkInServiceFactory)
   }

   Pair(module, checkInServiceFactory)
   val eventServiceDefinition: Scope.(ParametersHolder) -> EventService = { params -> profileModuleLambda01(this, params) }
   val eventServiceScopeQualifier = scopeRegistry.rootScopeQualifier
   val eventServiceSecondaryTypes = emptyList<KClass<*>>()
   val eventServiceBean = BeanDefinition(eventServiceScopeQualifier, EventService::class, null, eventServiceDefinition, singleton, eventServiceSecondaryTypes)
   val eventServiceKey = indexKey(eventServiceBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val eventServiceFactory = SingleInstanceFactory(eventServiceBean)
   module.saveMapping(eventServiceKey, eventServiceFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(eventServiceFactory)
   }

   Pair(module, eventServiceFactory)
   val checkInRepositoryDefinition: Scope.(ParametersHolder) -> CheckInRepository = { params -> profileModuleLambda02(this, params) }
   val checkInRepositoryScopeQualifier = scopeRegistry.rootScopeQualifier
   val checkInRepositorySecondaryTypes = emptyList<KClass<*>>()
   val checkInRepositoryBean = BeanDefinition(checkInRepositoryScopeQualifier, CheckInRepository::class, null, checkInRepositoryDefinition, singleton, checkInRepositorySecondaryTypes)
   val checkInRepositoryKey = indexKey(checkInRepositoryBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val checkInRepositoryFactory = SingleInstanceFactory(checkInRepositoryBean)
   module.saveMapping(checkInRepositoryKey, checkInRepositoryFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(checkInRepositoryFactory)
   }

   Pair(module, checkInRepositoryFactory)
   // The event repository singleton is created lazily unless createdAtStart is set on the module.
   val eventRepositoryDefinition: Scope.(ParametersHolder) -> EventRepository = { params -> profileModuleLambda03(this, params) }
   val eventRepositoryScopeQualifier = scopeRegistry.rootScopeQualifier
   val eventRepositorySecondaryTypes = emptyList<KClass<*>>()
   val eventRepositoryBean = BeanDefinition(eventRepositoryScopeQualifier, EventRepository::class, null, eventRepositoryDefinition, singleton, eventRepositorySecondaryTypes)
   val eventRepositoryKey = indexKey(eventRepositoryBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val eventRepositoryFactory = SingleInstanceFactory(eventRepositoryBean)
   module.saveMapping(eventRepositoryKey, eventRepositoryFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(eventRepositoryFactory)
   }

   Pair(module, eventRepositoryFactory)
   // LearningPathScheduleRepository is registered as a singleton like the other repositories, so
   // all callers share one instance.
   val scheduleRepositoryDefinition: Scope.(ParametersHolder) -> LearningPathScheduleRepository = { params -> profileModuleLambda04(this, params) }
   val scheduleRepositoryScopeQualifier = scopeRegistry.rootScopeQualifier
   val scheduleRepositorySecondaryTypes = emptyList<KClass<*>>()
   val scheduleRepositoryBean = BeanDefinition(scheduleRepositoryScopeQualifier,
         LearningPathScheduleRepository::class, null, scheduleRepositoryDefinition, singleton, scheduleRepositorySecondaryTypes)
   val scheduleRepositoryKey = indexKey(scheduleRepositoryBean.primaryType, null, scopeRegistry.rootScopeQualifier)
   val scheduleRepositoryFactory = SingleInstanceFactory(scheduleRepositoryBean)
   module.saveMapping(scheduleRepositoryKey, scheduleRepositoryFactory)
   if (module.createdAtStart) {
      module.eagerInstances.add(scheduleRepositoryFactory)
   }

   Pair(module, scheduleRepositoryFactory)
   val profileViewModelDefinition: Scope.(ParametersHolder) -> Profile5ViewModel = { params -> profileModuleLambda05(this, params) }
   val profileViewModelScopeQualifier = scopeRegistry.rootScopeQualifier
   val factoryKind = Kind.Factory
   val profileViewModelSecondaryTypes = emptyList<KClass<*>>()
   // Profile5ViewModel is a factory, so every injection gets a fresh instance, and it is never
   // created eagerly.
   val profileViewModelBean = BeanDefinition(profileViewModelScopeQualifier, Profile5ViewModel::class, null, profileViewModelDefinition, factoryKind, profileViewModelSecondaryTypes)
   val viewModelKey = indexKey(profileViewModelBean.primaryType, null, profileViewModelScopeQualifier)
   val profileViewModelFactory = FactoryInstanceFactory(profileViewModelBean)
   module.saveMapping(viewModelKey, profileViewModelFactory)
   Pair(module, profileViewModelFactory)
   val qrCodeViewModelDefinition: Scope.(ParametersHolder) -> QrCodeViewModel = { params -> profileModuleLambda06(this, params) }
   val qrCodeViewModelScopeQualifier = scopeRegistry.rootScopeQualifier
   val qrCodeViewModelSecondaryTypes = emptyList<KClass<*>>()
   // Reuses factoryKind, so QrCodeViewModel is also rebuilt on each get rather than cached.
   val qrCodeViewModelBean = BeanDefinition(qrCodeViewModelScopeQualifier, QrCodeViewModel::class, null, qrCodeViewModelDefinition, factoryKind, qrCodeViewModelSecondaryTypes)
   val qrCodeQr = indexKey(qrCodeViewModelBean.primaryType, null, qrCodeViewModelScopeQualifier)
   val qrCodeViewModelFactory = FactoryInstanceFactory(qrCodeViewModelBean)
   module.saveMapping(qrCodeQr, qrCodeViewModelFactory)
   Pair(module, qrCodeViewModelFactory)
}
