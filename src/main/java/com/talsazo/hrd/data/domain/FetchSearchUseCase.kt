/*
 * Use case that sends only the request keyword to callNewSearchSuggestions, maps the result to
 * BaseSearch through mapResponse, and converts it to an Observable. The playlist_id field is
 * ignored.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.request.SearchRequest
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.repository.SearchRepository

import io.reactivex.Observable

class FetchSearchUseCase(private val repository: SearchRepository) : UseCase<SearchRequest, BaseSearch>(){
    override fun createObservable(request: SearchRequest): Observable<BaseSearch> {
        return repository.callNewSearchSuggestions(request.keyword).map { it.mapResponse() }
            .toObservable()
    }

}
