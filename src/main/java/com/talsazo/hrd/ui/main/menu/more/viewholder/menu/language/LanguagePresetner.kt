/*
 * Sits between the language screen and the DataManager. setViewColor, setDict and setToolBar
 * forward to the view, and the first also hands over the DataManager. updateProfileLanguage shows
 * loading, runs the request on the io scheduler, handles the result on the main thread and hides
 * loading on both the response and the error path. A success-range code stores the new dictionary,
 * current language and language list as JSON and then tells the view to apply. An error-range code
 * shows an alert, and the subscription is kept in the disposable set.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

@ConfigPersistent
class LanguagePresetner @Inject constructor(val mDataManager: DataManager) :
    BaseContract<LanguageView>() {

    override fun attachView(mvpView: LanguageView) {
        super.attachView(mvpView)
    }

    fun setDict() {
        getMvpView()?.setDict()
    }

    fun setToolBar() {
        getMvpView()?.setToolBar()
    }

    fun setViewColor() {
        getMvpView()?.setViewColor(mDataManager)
    }

    fun updateProfileLanguage(languageRequest: UpdateProfileLanguageRequest) {
        checkViewAttached()

        getMvpView()?.showLoading()

        val disposable = mDataManager.updateLanguageDict(languageRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<*> ->
                getMvpView()?.hideLoading()

                // A code outside both ranges only hides loading, so the screen stays open with
                // nothing shown.
                when(response.code()) {
                    in ServiceResult.success.first..ServiceResult.success.last -> {
                        val gson = Gson()
                        // A null body makes dictModel null, which Gson writes out as the string
                        // null.
                        val dictModel = (response.body() as NewDictResponse?)?.dict
                        val dictJson: String = gson.toJson(dictModel)
                        mDataManager.saveDict(dictJson)

                        // Falls back to "en" when the body or its currentLanguage is null.
                        val language = (response.body() as NewDictResponse?)?.currentLanguage ?: "en"
                        mDataManager.saveCurrentProfileLanguage(language)

                        val gson2 = Gson()
                        val languageList = (response.body() as NewDictResponse?)?.languageList
                        val languageListJson: String = gson2.toJson(languageList)
                        mDataManager.saveLanguageList(languageListJson)

                        // Runs only after all three values are saved, so the view reads the new
                        // data.
                        getMvpView()?.onApplyLanguage()
                    }

                    in ServiceResult.error.first..ServiceResult.error.last -> {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }

                }
            },{ error: Throwable ->
                getMvpView()?.hideLoading()
                getMvpView()?.showError(error)
            })
        // Kept in the presenter's disposable set with its other subscriptions.
        addDisposable(disposable)
    }

}
