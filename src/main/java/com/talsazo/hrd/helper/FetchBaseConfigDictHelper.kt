/*
 * Implements ConfigDictFetcher by loading the remote config and the dictionary, each with one
 * network call, and saving them as JSON strings in ConfigStore. Each call runs on the io scheduler
 * and delivers its result on the Android main thread, so the preference writes happen there. The
 * two fetches keep separate disposable containers, which lets each one clear its own subscription
 * on success or error without disposing the other's request.
 */
package com.talsazo.hrd.helper

import app.config.ConfigStore
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.socket.ConfigDictFetcher
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FetchBaseConfigDictHelper(
    private val baseServiceRepo: BaseServiceRepository,
    private val appPreference: ConfigStore
) : ConfigDictFetcher {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only dictionary fetches. A fetchBaseConfig finishing never disposes these.
     */
    private val dictDisposable: CompositeDisposable = CompositeDisposable()

    override fun fetchBaseConfig() {
        compositeDisposable.add(
            baseServiceRepo.callConfig("HRD_ANDROID", "5.1.139")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {

                        // If the response body is null, Gson serializes null to the text "null",
                        // and that text is what gets stored.
                        val configJson = Gson().toJson(
                            it.body()?.config_dict
                        )
                        appPreference.saveConfigJson(configJson)

                        // clear() disposes every subscription in this container, which holds only
                        // config fetches.
                        compositeDisposable.clear()
                    },
                    {
                        // On error nothing is saved, so earlier stored config stays as it was.
                        compositeDisposable.clear()
                    }
                )
        )
    }

    override fun fetchDict() {
        dictDisposable.add(
            baseServiceRepo.callDict()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {

                        // One response yields two stored values, dict first and then languageList.
                        // Either one is saved as "null" if the body is null.
                        val dictJson = Gson().toJson(
                            it.body()?.dict
                        )
                        appPreference.saveDict(dictJson)

                        val languageJson = Gson().toJson(
                            it.body()?.languageList
                        )

                        appPreference.setLanguageList(languageJson)

                        dictDisposable.clear()
                    },
                    {
                        // A failed dictionary fetch clears only dictDisposable and leaves the
                        // stored dict and language list untouched.
                        dictDisposable.clear()
                    }
                )
        )
    }
}
