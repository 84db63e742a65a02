package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.remote.service.AccountService
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import network.NetworkConfig
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * These are qualifier names. Each value must match the name under which the String is bound.
 */
const val KOIN_PARAMETER_API_ECO_SYSTEM: String = "url_eco_system"

const val KOIN_PARAMETER_CLUSTER_CODE: String = "CLUSTER_CODE"

const val KOIN_PARAMETER_URL: String = "url"

const val KOIN_PARAMETER_URL_CHAT: String = "url_chat"

// Module bodies other than the account module are declared as Module extensions elsewhere in this file.
val appModule = module { appModuleDefinitions() }

var newChatModule = module { newChatModuleDefinitions() }

var engagementModule = module { engagementModuleDefinitions() }

var growModule = module { growModuleDefinitions() }

var homeModule = module { homeModuleDefinitions() }

var calendarModule = module { calendarModuleDefinitions() }

var accountModule = module {
    // single { ... } creates one instance per graph
    single<AccountService> {
        val networkConfig: NetworkConfig = get()
        // The base URL must be bound as a String under named(KOIN_PARAMETER_URL). Retrofit rejects
        // a base URL whose path does not end in a slash.
        val url: String = get(named(KOIN_PARAMETER_URL))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        // A null list adds nothing. Retrofit tries converter factories in the order added, and the
        // first that accepts a type wins.
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        // Call adapter factories are also tried in insertion order.
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(AccountService::class.java)
    }
    single<AccountRepository> {
        // SharedPrefsHelper is not bound here, so a module that provides it must be loaded
        // alongside this one.
        AccountRepositoryImpl(get<AccountService>(), get<SharedPrefsHelper>())
    }
}

var continueModule = module { continueModuleDefinitions() }

var profileModule = module { profileModuleDefinitions() }

val settingModule = module { settingModuleDefinitions() }

var learningContentModule = module { learningContentModuleDefinitions() }

var createMaterialModule = module { createMaterialModuleDefinitions() }

var teamDashboardModule = module { teamDashboardModuleDefinitions() }

var dashboardModule = module { dashboardModuleDefinitions() }

var notificationModule = module { notificationModuleDefinitions() }

val clusterModule = module { clusterModuleDefinitions() }

val loginModule = module { loginModuleDefinitions() }

var publicLearningModule = module { publicLearningModuleDefinitions() }

val surveyModule = module { surveyModuleDefinitions() }

val courseModule = module { courseModuleDefinitions() }

var learningResultModule = module { learningResultModuleDefinitions() }

val forceEmail = module { forceEmailDefinitions() }
