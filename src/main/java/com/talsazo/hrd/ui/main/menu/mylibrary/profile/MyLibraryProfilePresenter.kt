/*
 * The presenter passes setup calls straight to the attached MyLibraryProfileView and runs two
 * network flows through DataManager. Both flows work on an io thread and deliver their results on
 * the main thread. callTransactionContentTypeList combines the content type list with an optional
 * gamification point, and callProfile stores the refreshed profile image URL. Each subscription is
 * registered with addDisposable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.profile

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@ConfigPersistent
class MyLibraryProfilePresenter(val mDataManager: DataManager) : BaseContract<MyLibraryProfileView>() {

    override fun attachView(mvpView: MyLibraryProfileView) {
        super.attachView(mvpView)
    }

    fun openCamera() {
        mvpView?.openCamera()
    }

    /**
     * Set the dict
     * */
    fun setDict() {
        mvpView?.setDict()
    }

    /**
     * attach our data to our view
     */
    fun setProfile() {
        mvpView?.setProfile()
    }

    /**
     * Set toolbar properties
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Request the transaction content type list and, if enabled, the gamification point
     */
    fun callTransactionContentTypeList() {
        mvpView?.showLoading()
        checkViewAttached()
        // The zip function fills these locals and both subscribe callbacks read them. If nothing
        // fills them, the view receives an empty list and 0.
        var contentTypeList: List<BaseContentType> = ArrayList()
        var gamificationPoint = 0
        val mainData = mDataManager.callTransactionContentTypeList()

        // When gamification is disabled, a Single of an empty string takes its place so zip still
        // has two sources. That value is not a Response, so the point stays 0.
        val gamificationPointData = if(mDataManager.gamificationIsEnable) {
            mDataManager.callGamificationPoint()
        }else{
            Single.just("")
        }

        // zip emits only after both sources succeed. If either one fails, the error callback runs
        // with whatever the locals hold.
        val responseData = Single.zip(
            mainData, gamificationPointData
        ) { response, gamificationPointData ->
            contentTypeList = response.body() as ArrayList<BaseContentType>
            // Only a Response can carry a point, and a null total_point becomes 0.
            if(gamificationPointData is Response<*>){
                gamificationPoint = (gamificationPointData.body() as BaseResponseList).total_point ?: 0
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            responseData.subscribe({
                mvpView?.hideLoading()
                mvpView?.setTransactionContentTypeList(contentTypeList,gamificationPoint)
            },
                {
                    mvpView?.hideLoading()
                    // error, still deliver the data collected so far
                    mvpView?.setTransactionContentTypeList(contentTypeList,gamificationPoint)
                }
            )
        )
    }

    /**
     * Set all view color
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Get OM profile to set new image profile
     */
    fun callProfile() {
        val call = mDataManager.callOmProfileDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = call.subscribe({ response ->
            if(response.code() in ServiceResult.success){
                val data = response.body()?.data
                // A missing body, missing data or null imageUrl all save an empty string.
                val imageUrl = if (data != null) {
                    data.imageUrl ?: ""
                } else {
                    ""
                }
                mDataManager.saveImageProfile(imageUrl)
            }else if(response.code() in ServiceResult.error){
                mvpView?.showRequestNotSuccess(response.code())
            }
        }, { error ->
            mvpView?.hideLoading()
            mvpView?.showError(error)
        })
        addDisposable(disposable)
    }

}
