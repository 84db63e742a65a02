/*
 * Use case that asks the playlist repository for search suggestions within one playlist, maps the
 * result to BaseSearch through mapResponse, and converts it to an Observable.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.request.SearchRequest
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.repository.PlayListRepository

import io.reactivex.Observable

class FetchPlaylistSearchUseCase(private val repository: PlayListRepository) :
    UseCase<SearchRequest, BaseSearch>() {
    override fun createObservable(request: SearchRequest): Observable<BaseSearch> {
        // A null playlist_id is sent as 0.
        return repository.callPlaylistSearchSuggestions(request.playlist_id ?: 0, request.keyword).map { it.mapResponse() }
            .toObservable()
    }

}
