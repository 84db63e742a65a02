/*
 * Loads a category's detail, then its sub-category list, then a page of its content, and hands
 * each result to the attached view on the main thread. callSubCategory chains the detail request
 * into the sub-category list request with flatMap. When the list succeeds, it starts
 * callSubCategoryContent. Each network call runs on the io scheduler, and each subscription is
 * registered with addDisposable. callSubCategoryContent can also be called on its own with a
 * filter map, which it rewrites for the request and restores after a success.
 */
package com.talsazo.hrd.ui.main.category.detail

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class NewCategoryDetailPresenter(private val dataManager: DataManager) :
    BaseContract<NewCategoryDetailView>() {
    private lateinit var mCategory: Category
    private  var mMainSubCategoryList = ArrayList<SubCategory>()
    private var mContentTypeList =  ArrayList<BaseContentType>()


    override fun attachView(mvpView: NewCategoryDetailView) {
        super.attachView(mvpView)
    }

    fun callSubCategory(
        page_index: Int,
        categoryMainId: Int?,
        categoryId: Int,
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        val Category = dataManager.callCategoryDetail(categoryMainId?:categoryId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The sub-category list request is returned below whatever this code is, so the
                // chain goes on after an error code as well as after success.
                when (it.code()) {
                    in ServiceResult.success -> {
                        mCategory = it.body()!!
                        mvpView?.setCategoryDetail(mCategory)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
                dataManager.callSubCategoryChildList(categoryMainId?:categoryId).subscribeOn(Schedulers.io())
            }
        val disposable = Category.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The same ArrayList instance is cleared and refilled, so the view always
                        // receives one shared list object that changes with each load.
                        mMainSubCategoryList.clear()
                        it.body()?.let { list -> mMainSubCategoryList.addAll(list) }
                        mvpView?.setMainSubcategoryList(mMainSubCategoryList)
                        // Content loading starts only after a successful list and uses the page
                        // index the caller passed in.
                        callSubCategoryContent(page_index, categoryId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callSubCategoryContent(page_index: Int, categoryId: Int,filter: HashMap<String, Any> = HashMap()) {
        //เก็บ list ของ content-type
        var ContentType:ArrayList<Any> = ArrayList()
        // When the filter carries content types, the list is deduplicated and joined for the
        // request. For example, [3, 1, 3] is sent as "3,1". The caller's map is changed in place,
        // and the original list is kept in ContentType.
        if (filter["category-content-type"] != null) {

            val currentValues = filter["category-content-type"] as? ArrayList<Any> ?: ArrayList()
            ContentType = currentValues
            val uniqueValues = currentValues.distinct()
            filter["category-content-type"] = uniqueValues.joinToString(",") { it.toString() }
        }

        mvpView?.showLoading()
        checkViewAttached()
        val subCategory = dataManager.callSubCategoryDetailContent(page_index,categoryId,filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = subCategory.subscribe({
            mvpView?.hideLoading()

            when (it.code()) {
                in ServiceResult.success -> {
                    //คืนค่า list เดิมของ category-content-type กลับเข้า filter
                    if(filter["category-content-type"]!=null){
                      // After a success the original list, duplicates included, is put back into
                      // the caller's map. On an error code or failure the joined string stays in
                      // the map.
                      filter["category-content-type"]=ContentType
                    }

                    mvpView?.setCategoryContent(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }

            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)

        })
        addDisposable(disposable)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(dataManager)
    }

    fun getDataManager(): DataManager {
        return dataManager
    }
}
