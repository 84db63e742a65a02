/*
 * Collects tags from a paged endpoint into one list for the view, and separately loads a
 * competency detail through a coroutine use case. Tag pages are requested one after another. Each
 * successful page is appended to tagList, and the last page hides the loading indicator and
 * delivers the whole list. The competency detail is sent to the view and then kept in
 * competencyDetail.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag

import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.domain.competency.FetchCompetencyHistoryDetailUseCase
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.koin.core.component.inject

class SelectTagPresenter(val mDataManager: DataManager) : BaseContract<SelectTagView>() {

    /**
     * Tags build up across every page fetched and are never cleared, so calling again from the
     * first page adds to the earlier results.
     */
    private var tagList = ArrayList<BaseTagType.TagContent>()
    private val fetchCompetencyHistoryDetailUseCase by inject<FetchCompetencyHistoryDetailUseCase>()
    /**
     * Holds the last competency fetched successfully and stays unchanged when a fetch throws.
     */
    private var competencyDetail: NewCompetency? = null
    fun callCompetencyDetail(request: CompetencyDetailRequest) {
        checkViewAttached()
        viewModelScope.launch {
            try {
                val competency = fetchCompetencyHistoryDetailUseCase(request)
                mvpView?.setCompetencyDetail(competency)
                competencyDetail = competency
            } catch (err: Throwable) {
                mvpView?.showError(err)
            }
        }
    }

    fun callFilterSubcategory(page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callMaterialTypeTagList(page_index)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The results are turned back into JSON text and parsed by Gson into
                        // TagContent objects, so a page of 10 results adds 10 entries to tagList.
                        val BaseResponseList = it.body()!!
                        val tags =
                            Gson().fromJson<ArrayList<BaseTagType.TagContent>>(
                                JSONArray(
                                    BaseResponseList.results
                                ).toString(),
                                object : TypeToken<ArrayList<BaseTagType.TagContent>>() {}.type
                            )
                        tagList.addAll(tags)
                        if (BaseResponseList.next != null) {
                            // Each page with a next link requests the following index. For
                            // example, with pages 1 to 3, page 3's null next delivers all three
                            // pages' tags at once, and loading stays visible throughout.
                            callFilterSubcategory(page_index + 1)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.setTagList(tagList)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).addDisposable()
    }

}
