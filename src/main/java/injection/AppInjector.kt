package injection

import android.content.SharedPreferences
import app.config.AppSettings
import app.config.ConfigStore
import app.config.PrefStore
import app.config.SharedPrefStore
import app.di.coreModule
import com.talsazo.commo.contact.CommoFacadeImpl
import com.talsazo.hrd.di.module.ApplicationModule
import com.talsazo.socket.CacheableSocketHelper
import com.talsazo.socket.MessageGroupSocketHelper
import com.talsazo.socket.SessionSocketHelper
import dictionary.Dictionary
import facade.CommoFacade
import org.koin.android.ext.koin.androidApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import storage.storageModule

/**
 * The app-wide definitions that the feature modules take as given, loaded by BaseApplication in two
 * steps around dataModule and the named URLs.
 */
object AppInjector {

    /**
     * The stored preferences and the settings read from them. dataModule's interceptors and the
     * "url" strings need these, so they are loaded first.
     */
    fun injectPreference() {
        loadKoinModules(module {
            // The same preferences file as the Dagger graph's DataManager.
            single<SharedPreferences> { ApplicationModule(androidApplication()).provideSharedPrefs() }
            single<PrefStore> { SharedPrefStore(get()) }
            single { AppSettings(get()) } bind ConfigStore::class
        })
    }

    /**
     * The dictionary, the chat facade, the socket helpers, coreModule and the storage module. The
     * sockets, coreModule and storageModule read the named URLs and the flavor, so these come after them.
     */
    fun injectApp() {
        loadKoinModules(listOf(module {
            single { Dictionary(get()) }
            single<CommoFacade> { CommoFacadeImpl() }
            single { SessionSocketHelper(socketUrl(), SOCKET_PATH, get()) }
            single { MessageGroupSocketHelper(socketUrl(), SOCKET_PATH, get()) }
            single { CacheableSocketHelper(socketUrl(), SOCKET_PATH, get(), get()) }
        }, coreModule, storageModule))
    }

    /**
     * The chat host: the "url_chat" API root without its "api/" path.
     */
    private fun Scope.socketUrl(): String = get<String>(named("url_chat")).removeSuffix("api/")

    private const val SOCKET_PATH = "/socket.io/"
}
