/*
 * Implements TeamDashboardRepository by forwarding each team-dashboard request to the injected
 * TeamDashboardService. Each method builds a Gson Type for the expected body, calls the service
 * method of the same name with the same arguments, and sends the emitted Retrofit Response through
 * mapSingleResponse inside a flatMap. Each call builds its own Type and Single, and nothing is
 * stored between calls.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.remote.service.TeamDashboardService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response
import java.lang.reflect.Type

/**
 * The constructor-injected service is the only field, so nothing is cached or shared between
 * requests.
 */
class TeamDashboardRepositoryImpl(
        private val mServices: TeamDashboardService
) : TeamDashboardRepository {

    override fun callTeamDashBoardAccountCompetency(accountId: Int): Single<Response<BaseResponseList>> {

        // An anonymous TypeToken subclass keeps the generic type argument at runtime, which
        // erasure would otherwise lose, so mapSingleResponse gets the full body type.
        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        // Because of flatMap, mapping runs only after the service Single emits a Response, and an
        // error from the service passes downstream without reaching mapSingleResponse.
        return mServices.callTeamDashBoardAccountCompetency(accountId)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountContentDuration(accountId: Int): Single<Response<ContentDuration>> {

        // The Type here is ContentDuration, so the mapped Response carries that body type and not
        // the BaseResponseList wrapper.
        val listType: Type = object : TypeToken<ContentDuration?>() {}.type
        return mServices.callTeamDashBoardAccountContentDuration(accountId)

                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountGamification(accountId: Int): Single<Response<BaseResponseList>> {

        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callTeamDashBoardAccountGamification(accountId)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountGamificationChallenge(accountId: Int): Single<Response<BaseResponseList>> {

        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callTeamDashBoardAccountGamificationChallenge(accountId)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountLearningSummary(accountId: Int): Single<Response<ContentDuration>> {

        // The learning summary maps to ContentDuration, the same body type as the content-duration
        // call.
        val listType: Type = object : TypeToken<ContentDuration?>() {}.type
        return mServices.callTeamDashBoardAccountLearningSummary(accountId)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    /**
     * All three arguments reach the service unchanged, and keyword and filter are passed by name,
     * so they bind to the service parameters of those names whatever their position.
     */
    override fun callTeamDashBoardAccountList(page_index: Int ,keyword: String,filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {

        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callTeamDashBoardAccountList(page_index, keyword = keyword, filter = filter)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountProgress(accountId: Int): Single<Response<BaseResponseList>> {

        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callTeamDashBoardAccountProgress(accountId)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountSession(accountId: Int, dateStart: String, dateEnd: String): Single<Response<ArrayList<Any>>> {

        // The body type is an untyped ArrayList<Any>, so its elements are not bound to a model
        // class and callers must inspect each one.
        val listType: Type = object : TypeToken<ArrayList<Any>?>() {}.type
        // dateStart and dateEnd are forwarded as plain strings with no parsing or checks here, so
        // their format is whatever the service expects.
        return mServices.callTeamDashBoardAccountSession(accountId,dateStart,dateEnd)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashBoardAccountTransaction(accountId: Int): Single<Response<BaseResponseList>> {

        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callTeamDashBoardAccountTransaction(accountId)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

    override fun callTeamDashboardLearningPlaylistList(accountId: Int,  page_index : Int): Single<Response<BaseResponseList>> {

        val listType: Type = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callTeamDashboardLearningPlaylistList(accountId,page_index)
                .flatMap { response -> mapSingleResponse(response, listType) }
    }

}
