package com.talsazo.hrd.dependency

import android.content.Context
import com.talsazo.hrd.R
import com.talsazo.hrd.data.remote.service.CalendarService
import com.talsazo.hrd.data.remote.service.ClusterService
import com.talsazo.hrd.data.remote.service.CourseService
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CalendarRepositoryImpl
import com.talsazo.hrd.data.repository.ClusterRepository
import com.talsazo.hrd.data.repository.ClusterRepositoryImpl
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.ui.login.cluster.ClusterViewModel
import com.talsazo.hrd.ui.login.cluster.ClusterViewModelImpl
import com.talsazo.hrd.ui.main.calendar5.viewmodel.CalendarViewModel
import com.talsazo.hrd.ui.main.calendar5.viewmodel.CalendarViewModelImpl
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModel
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel.MaterialViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel.MaterialViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModelImpl
import com.talsazo.hrd.ui.main.menu.continue5.ContinueViewModel
import com.talsazo.hrd.ui.main.menu.continue5.ContinueViewModelImpl
import app.config.ConfigStore
import network.NetworkConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// Koin module bindings for the calendar, cluster, course and continue features:
// the repositories, services and view models each one registers.
const val CLUSTER_CODE = "CLUSTER_CODE"

val calendarModule = module {

    // region service

    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            // Retrofit rejects a base URL whose path does not end in "/", so the "url" binding
            // must keep the trailing slash.
            baseUrl(url)
            // A null list adds no factories; Retrofit tries converters in the order added, so the
            // list order decides which one handles a type.
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        // Each service gets its own Retrofit instance but shares the OkHttpClient held by
        // NetworkConfig.
        builder.build().create(CalendarService::class.java)
    }

    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(LearningPathSchedule::class.java)
    }

    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(LearningPathService::class.java)
    }

    // endregion service

    // region repo

    single {
        val service = get<CalendarService>()
        // The cast registers the binding under the interface type; without it only the Impl type
        // is bound and get<CalendarRepository>() would fail.
        CalendarRepositoryImpl(service) as CalendarRepository
    }

    single {
        val service = get<LearningPathSchedule>()
        LearningPathScheduleRepositoryImpl(service) as LearningPathScheduleRepository
    }

    single {
        val service = get<LearningPathService>()
        LearningPathRepositoryImpl(service) as LearningPathRepository
    }

    // endregion repo

    // region vm

    viewModel { CalendarViewModelImpl(get(), get(), get()) as CalendarViewModel }

    // endregion vm
}

val clusterModule = module {

    single {
        // Koin resolves definitions when first requested, not in declaration order, so this can
        // sit above the String binding it depends on.
        val code: String = get(named("CLUSTER_CODE"))
        val system = get<ConfigStore>()
        val service = get<ClusterService>()
        ClusterRepositoryImpl(code, system, service) as ClusterRepository
    }

    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(ClusterService::class.java)
    }

    // Registered under the CLUSTER_CODE qualifier; the lookup in the repository binding above uses
    // the same literal text, so both must change together or resolution fails.
    single(named(CLUSTER_CODE)) {
        // Read once from string resources on first use and then cached as a singleton; this needs
        // a Context bound in the container.
        get<Context>().getString(R.string.system_name)
    }

    // the first view model parameter is the cluster code passed by the caller
    viewModel { ClusterViewModelImpl(it.get(0), get()) as ClusterViewModel }
}

val continueModule = module {

    // AccountRepository must be bound by another loaded module, or creating this view model fails.
    viewModel { ContinueViewModelImpl(get<AccountRepository>()) as ContinueViewModel }
}

val courseModule = module {

    single {
        val service = get<CourseService>()
        CourseRepositoryImpl(service) as CourseRepository
    }

    viewModel { CourseDetailViewModelImpl(get()) as CourseDetailViewModel }

    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(CourseService::class.java)
    }

    viewModel { MaterialViewModelImpl(get()) as MaterialViewModel }

    viewModel { MaterialVdoAudioViewModelImpl(get()) as MaterialVdoAudioViewModel }
}
