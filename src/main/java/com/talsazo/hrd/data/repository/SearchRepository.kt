/*
 * Declares the search operations of the data layer. Each returns an RxJava Single that emits one
 * Retrofit Response, so callers get the HTTP status along with the parsed body. Five methods share
 * the shape page index, filter map and keyword, and differ only in the kind of result they ask
 * for.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSearch

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

interface SearchRepository {
    fun callSearch(page_index: Int,keyWord: String,contentTypeId: String): Single<Response<BaseResponseList>>
    /**
     * Unlike the other paged searches, this one takes its filters in two parts: a list of integer
     * ids and a string-to-string map, not one map of arbitrary values.
     */
    fun callSearchwithFilter(page_index: Int,keyWord: String, filtercontentId: ArrayList<Int>, filterData: HashMap<String,String>): Single<Response<BaseResponseList>>
    /**
     * This is the only method without a page index, and the only one whose body is BaseSearch
     * rather than BaseResponseList.
     */
    fun callNewSearchSuggestions(keyWord: String): Single<Response<BaseSearch>>
    fun  callNewSearchContent(page_index: Int,filterData:HashMap<String,Any>,keyWord:String): Single<Response<BaseResponseList>>
    fun  callNewSearchInstructor(page_index: Int,filterData:HashMap<String,Any>,keyWord:String): Single<Response<BaseResponseList>>
    fun  callNewSearchCategory(page_index: Int,filterData:HashMap<String,Any>,keyWord:String): Single<Response<BaseResponseList>>
    fun  callNewSearchProvider(page_index: Int,filterData:HashMap<String,Any>,keyWord:String): Single<Response<BaseResponseList>>
    fun  callNewSearchLearningProgram(page_index: Int,filterData:HashMap<String,Any>,keyWord:String): Single<Response<BaseResponseList>>
}
