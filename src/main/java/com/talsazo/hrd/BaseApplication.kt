/*
 * Sets up process-wide services when the app starts and supplies the image loader for Coil
 * requests. onCreate runs in a fixed order: Firebase and messaging, emoji support, a global RxJava
 * error handler, and a security-provider and TLS step whose failure is only logged. It then starts
 * Koin with the feature modules, after which initKoin adds data and URL bindings, and last removes
 * the Temp folder. Dagger is wired twice: applicationInjector feeds DaggerApplication, while
 * getComponent lazily builds a separate ApplicationComponent kept in a field that setComponent can
 * replace.
 */
package com.talsazo.hrd

import android.content.Context
import android.os.Build
import androidx.emoji2.text.EmojiCompat
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.talsazo.core.utils.extension.removePrivateDir
import com.talsazo.hrd.core.id.DaggerAppComponent
import com.talsazo.hrd.dependency.accountModule
import com.talsazo.hrd.dependency.appModule
import com.talsazo.hrd.dependency.calendarModule
import com.talsazo.hrd.dependency.clusterModule
import com.talsazo.hrd.dependency.continueModule
import com.talsazo.hrd.dependency.courseModule
import com.talsazo.hrd.dependency.createMaterialModule
import com.talsazo.hrd.dependency.dashboardModule
import com.talsazo.hrd.dependency.dataModule
import com.talsazo.hrd.dependency.engagementModule
import com.talsazo.hrd.dependency.forceEmail
import com.talsazo.hrd.dependency.growModule
import com.talsazo.hrd.dependency.homeModule
import com.talsazo.hrd.dependency.learningContentModule
import com.talsazo.hrd.dependency.learningResultModule
import com.talsazo.hrd.dependency.loginModule
import com.talsazo.hrd.dependency.newChatModule
import com.talsazo.hrd.dependency.notificationModule
import com.talsazo.hrd.dependency.pathwayModule
import com.talsazo.hrd.dependency.profileModule
import com.talsazo.hrd.dependency.publicLearningModule
import com.talsazo.hrd.dependency.settingModule
import com.talsazo.hrd.dependency.surveyModule
import com.talsazo.hrd.dependency.teamDashboardModule
import com.talsazo.hrd.di.component.ApplicationComponent
import com.talsazo.hrd.di.component.DaggerApplicationComponent
import com.talsazo.hrd.di.module.ApplicationModule
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import app.config.ConfigStore
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import emoji.EmojiConfig
import injection.AppInjector
import io.reactivex.plugins.RxJavaPlugins
import javax.net.ssl.SSLContext
import logging2.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Implements ImageLoaderFactory so Coil asks this class, through newImageLoader, for its app-wide
 * loader.
 */
class BaseApplication : DaggerApplication(), ImageLoaderFactory {

    /**
     * Builds the component on the first call from an ApplicationModule bound to this application
     * and stores it in applicationComponent, so later calls return that same instance.
     */
    fun getComponent(): ApplicationComponent {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
        }
        return applicationComponent as ApplicationComponent
    }

    /**
     * Replaces the stored component, so getComponent returns this one from then on instead of
     * building its own.
     */
    fun setComponent(applicationComponent: ApplicationComponent) {
        this.applicationComponent = applicationComponent
    }

    /**
     * Stays null until getComponent builds it or setComponent assigns it; because it is internal,
     * other code in this module can read or reset it directly.
     */
    internal var applicationComponent: ApplicationComponent? = null

    companion object {

        /**
         * Casts the context's applicationContext, so it throws ClassCastException if the running
         * Application is not a BaseApplication.
         */
        operator fun get(context: Context): BaseApplication {
            return context.applicationContext as BaseApplication
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Builds the default FirebaseApp from the google_* string resources, where no provider has.
        FirebaseApp.initializeApp(this)
        // Lets Firebase Messaging create its token automatically; this follows initializeApp
        // because the messaging instance needs the default FirebaseApp.
        Firebase.messaging.isAutoInitEnabled = true
        EmojiCompat.init(
            EmojiConfig(applicationContext)
        )

        // Installed before the rest of startup so that RxJava errors reaching no subscriber are
        // logged instead of going to the thread's uncaught-exception handler.
        initRxErrorHandle()
        // Any failure here, such as Play services being absent or outdated, is caught and logged,
        // so startup still goes on to Koin.
        try {
            // Asks Google Play services to update the platform security provider that later TLS
            // connections use.
            ProviderInstaller.installIfNeeded(applicationContext)

            val sslContext = SSLContext.getInstance("TLSv1.2")
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()
        } catch (e: Throwable) {
            Logger.e(e)
        }
        // Starts the global Koin container; a second startKoin in the same process throws, so this
        // call belongs only in onCreate.
        startKoin {
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    appModule,
                    engagementModule,
                    homeModule,
                    calendarModule,
                    growModule,
                    accountModule,
                    continueModule,
                    profileModule,
                    settingModule,
                    learningContentModule,
                    createMaterialModule,
                    pathwayModule,
                    teamDashboardModule,
                    dashboardModule,
                    notificationModule,
                    publicLearningModule,
                    surveyModule,
                    courseModule,
                    learningResultModule,
                    clusterModule,
                    loginModule,
                    forceEmail,
                    newChatModule
                )
            )
            // Runs after modules() inside the same block, so the feature modules are already
            // declared when initKoin loads its extra ones.
            initKoin()
        }

        /**
         * Cleans up the "Temp" private folder
         */
        removePrivateDir(this, "Temp")
    }

    private fun initKoin() {
        // injectPreference runs before dataModule and the URL bindings load, and injectApp runs
        // only after all of them.
        AppInjector.injectPreference()
        loadKoinModules(dataModule)
        loadKoinModules(module {
            // Each named single is created once, on its first lookup, so getClusterUrl is read at
            // that moment and a cluster URL stored later leaves the resolved value unchanged; a
            // blank result, for example only spaces, falls back to the url string resource.
            single(named("url")) {
                val clusterUrl = get<ConfigStore>().getClusterUrl()
                if (clusterUrl.isNotBlank()) clusterUrl else androidContext().getString(R.string.url)
            }

            // Resolves the same way as "url" but is a separate single, so if the two are first
            // looked up at different times they can hold different values.
            single(named("storage")) {
                val clusterUrl = get<ConfigStore>().getClusterUrl()
                if (clusterUrl.isNotBlank()) clusterUrl else androidContext().getString(R.string.url)
            }

            // Also prefers the cluster URL and falls back to the chat-specific resource only when
            // the cluster URL is blank.
            single(named("url_chat")) {
                val clusterUrl = get<ConfigStore>().getClusterUrl()
                if (clusterUrl.isNotBlank()) clusterUrl else androidContext().getString(R.string.url_chat)
            }

            // Always the resource value, with no cluster override.
            single(named("url_eco_system")) {
                androidContext().getString(R.string.url_eco_system)
            }
            single(named("flavor")) {
                BuildConfig.FLAVOR
            }
        })
        AppInjector.injectApp()
    }

    private fun initRxErrorHandle() {
        RxJavaPlugins.setErrorHandler { throwable ->
            Logger.e(throwable)
        }

    }

    /**
     * Gives DaggerApplication the injector for its Android injection, built by
     * DaggerAppComponent's factory from this application; this graph is separate from the one
     * getComponent returns.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)

    }

    /**
     * Coil calls this when it first needs its singleton loader; hardware bitmaps are off so that
     * decoded images can be read pixel by pixel and drawn on software canvases.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // The memory cache may use up to half of the memory Coil computes as available to
                // the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.5)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // Stores cached files under cacheDir/image_cache, sized at 2 percent of the volume
                // Coil measures for that directory.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .crossfade(false)
            .components {
                // GIF support
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // ImageDecoder exists from API 28 and decodes animated GIFs natively.
                    add(ImageDecoderDecoder.Factory()) // Android 9.0+
                } else {
                    // Older versions decode GIFs through Coil's own GifDecoder.
                    add(GifDecoder.Factory()) // Below Android 9.0
                }
                // SVG and video-frame decoding are added on every API level; a video source yields
                // a still frame, not playback.
                add(SvgDecoder.Factory())
                add(VideoFrameDecoder.Factory())
            }
            .build()
    }
}
