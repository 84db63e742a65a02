/*
 * Implements SearchRepository by passing each call, with its arguments in the same order, to
 * SearchService and reshaping the reply. Every method takes the same path. It builds a Gson
 * TypeToken for the expected body, calls the matching service method, then flatMaps the emitted
 * Response into mapSingleResponse together with that type. The class holds no state of its own
 * beyond the injected service, so its methods can be called in any order.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.remote.service.SearchService

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

/**
 * mServices is the only dependency, and each override calls exactly one of its methods, the one
 * with the same name.
 */
class SearchRepositoryImpl(private val mServices: SearchService): SearchRepository {

    override fun callNewSearchProvider(
        page_index: Int,
        filterData: HashMap<String, Any>,
        keyWord: String
    ): Single<Response<BaseResponseList>> {
        // The token is rebuilt on each call. It tells mapSingleResponse which body type to
        // produce, here BaseResponseList.
        val type = object: TypeToken<BaseResponseList>(){}.type

        // flatMap is used rather than map because mapSingleResponse itself returns a Single. An
        // error from the service Single skips the lambda and reaches the subscriber unchanged.
        return mServices.callNewSearchProvider(page_index,filterData,keyWord).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callSearch(page_index: Int, keyWord: String,contentTypeId: String): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        // Here the content type id travels as a String, not as part of a filter map.
        return mServices.callSearch(page_index,keyWord,contentTypeId).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callSearchwithFilter(
        page_index: Int,
        keyWord: String,
        filtercontentId: ArrayList<Int>,
        filterData: HashMap<String, String>
    ): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type
        return mServices.callSearchwithFilter(page_index,keyWord, filtercontentId,filterData).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callNewSearchSuggestions(keyWord: String): Single<Response<BaseSearch>> {
        // The token is BaseSearch, which matches this method's return type rather than the
        // BaseResponseList used elsewhere.
        val type = object: TypeToken<BaseSearch>(){}.type

        return mServices.callNewSearchSuggestions(keyWord).flatMap {
            mapSingleResponse(it, type)
        }    }

    override fun callNewSearchContent(
        page_index: Int,
        filterData: HashMap<String, Any>,
        keyWord: String
    ): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        return mServices.callNewSearchContent(page_index,filterData,keyWord).flatMap {
            mapSingleResponse(it, type)
        }    }

    override fun callNewSearchInstructor(
        page_index: Int,filterData: HashMap<String, Any>,keyWord: String
    ): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        return mServices.callNewSearchInstructor(page_index,filterData,keyWord).flatMap {
            mapSingleResponse(it, type)
        }    }

    override fun callNewSearchCategory(
        page_index: Int,
        filterData: HashMap<String, Any>,
        keyWord: String
    ): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        return mServices.callNewSearchCategory(page_index,filterData,keyWord).flatMap {
            mapSingleResponse(it, type)
        }    }



    /**
     * This method follows the same token, service call and flatMap steps as the four other paged
     * searches above.
     */
    override fun callNewSearchLearningProgram(
        page_index: Int,
        filterData: HashMap<String, Any>,
        keyWord: String
    ): Single<Response<BaseResponseList>> {
        val type = object: TypeToken<BaseResponseList>(){}.type

        return mServices.callNewSearchLearningProgram(page_index,filterData,keyWord).flatMap {
            mapSingleResponse(it, type)
        }    }
}
