/*
 * Declares the Retrofit endpoints for playlists: creating, duplicating, editing, publishing and
 * deleting them, listing and searching them, and managing their content, collaborators, followers,
 * content requests and class programs. Retrofit builds an implementation of the interface below,
 * and each method maps to one HTTP request whose relative path is resolved against the client's
 * base URL. Every call returns a cold Single, so no request is sent until it is subscribed, and
 * each subscription sends a new request. Each POST, PATCH and DELETE method takes the X-CSRFToken
 * header value from the caller, while the GET methods send no header, and most reads add
 * format=json unless the caller overrides it.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.model.response.success.learningplaylist.AddContentToPlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.BasePlaylistProgressContent
import com.talsazo.hrd.data.model.response.success.learningplaylist.CollaborateAccountGroup
import com.talsazo.hrd.data.model.response.success.learningplaylist.ContentIdRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.CreatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.DeleteCollaborateAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.DuplicatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistBreadcrumbs
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistPublishStatus
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistPublishStatus
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistType
import com.talsazo.hrd.data.model.response.success.learningplaylist.RemoveableRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.RequestContentRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.RequestTypeRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.SortDataRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.StatusRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequestImage

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Results are wrapped in Response, so the Single succeeds with any HTTP status, 4xx and 5xx
 * included. It fails only when no response arrives or the body can't be converted, which means
 * callers have to check isSuccessful themselves.
 */
interface PlayListService {

    /**
     * The caller passes the current CSRF token, which is sent unchanged as the X-CSRFToken header.
     * The created playlist comes back wrapped in BaseResponse.
     */
    @POST("playlist/")
    fun callCreateLearningPlaylist(
        @Header("X-CSRFToken") csrftoken: String,
        @Body createPlaylistRequest: CreatePlaylistRequest
    ): Single<Response<BaseResponse<Playlist>>>

    /**
     * Builds the new playlist from a DuplicatePlaylistRequest instead of a CreatePlaylistRequest,
     * and returns it in the same BaseResponse<Playlist> shape as the plain create call.
     */
    @POST("playlist/playlist-duplicate/")
    fun callCreateLearningPlaylistByDuplicate(
        @Header("X-CSRFToken") csrftoken: String,
        @Body duplicatePlaylistRequest: DuplicatePlaylistRequest
    ): Single<Response<BaseResponse<Playlist>>>

    /**
     * This is one of four methods that PATCH the same playlist/{playlist_id}/ URL. They differ
     * only in body type, so each sends just the fields its model serialises; for example,
     * playlist_id 42 becomes playlist/42/.
     */
    @PATCH("playlist/{playlist_id}/")
    fun callUpdateLearningPlayList(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body updatePlaylistRequest: UpdatePlaylistRequest
    ): Single<Response<BaseResponse<Playlist>>>

    /**
     * Uses the same URL as the update above but with the settings body. The reply is parsed as a
     * full Playlist, so the caller gets the updated playlist back without a second fetch.
     */
    @PATCH("playlist/{playlist_id}/")
    fun callUpdatePlaylistSetting(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body postPlaylistSetting: PostPlaylistSetting
    ): Single<Response<BaseResponse<Playlist>>>

    /**
     * Publishing has its own publish/ sub-path and returns PlaylistPublishStatus rather than a
     * Playlist. callPlaylistPublishStatus reads the same resource with GET.
     */
    @PATCH("playlist/{playlist_id}/publish/")
    fun updatePlaylistPublishStatus(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body postPlaylistPublishStatus: PostPlaylistPublishStatus
    ): Single<Response<BaseResponse<PlaylistPublishStatus>>>

    /**
     * A change of image goes through the same PATCH URL, sending only the image body.
     */
    @PATCH("playlist/{playlist_id}/")
    fun callUpdateImageLearningPlayList(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body updatePlaylistRequestImage: UpdatePlaylistRequestImage
    ): Single<Response<BaseResponse<Playlist>>>

    /**
     * Response<Void> discards the reply body, so success is known only from the status code.
     */
    @PATCH("playlist/{playlist_id}/")
    fun callChangePlaylistPublicType(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body postPlaylistType: PostPlaylistType
    ): Single<Response<Void>>

    /**
     * The ResponseBody is returned unparsed, so a delete that replies with an empty body does not
     * fail JSON conversion.
     */
    @DELETE("playlist/{playlist_id}/")
    fun callDeleteLearningPlayList(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
    ): Single<Response<ResponseBody>>

    /**
     * When a Kotlin caller omits format, it defaults to json, so the request reads
     * playlist/{id}/?format=json.
     */
    @GET("playlist/{playlist_id}/")
    fun callLearningPlaylistDetail(
        @Path("playlist_id") playlist_id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Playlist>>>

    /**
     * user_id is nullable, and Retrofit drops a query parameter whose value is null. For example,
     * playlist 7, page 1 and a null user gives playlist/7/progress/?page=1&format=json.
     */
    @GET("playlist/{playlist_id}/progress/")
    fun callLearningPlaylistProgress(
        @Path("playlist_id") playlist_id: Int,
        @Query("user_id") user_id: Int?,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BasePlaylistProgressContent>>>

    /**
     * A null keyword leaves search out of the query. Each entry in filter becomes one more query
     * parameter, with its key as the name.
     */
    @GET("playlist/")
    fun callLearningPlaylistList(
        @Query("page") page_index: Int,
        @Query("search") keyword: String?,
        @QueryMap filter: HashMap<String, Any?>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Returns a plain list of groups rather than a paged BaseResponseList, so it takes no page
     * argument.
     */
    @GET("playlist/{playlist_id}/group/")
    fun callLearningPlaylistGroupList(
        @Path("playlist_id") playlist_id: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<ArrayList<PlaylistGroup>>>>

    /**
     * Uses the same paging and filter map as callLearningPlaylistList, but has no search keyword
     * and calls the explore/ path.
     */
    @GET("playlist/explore/")
    fun callLearningPlaylistExploreList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any?>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The page index goes straight into the page parameter, so the caller decides which index the
     * first page has.
     */
    @GET("playlist/{playlist_id}/content/")
    fun callLearningPlaylistContentList(
        @Path("playlist_id") playlist_id: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The new order travels in the body, and the reply is parsed as a list page of the reordered
     * content.
     */
    @POST("playlist/{playlist_id}/content/sort/")
    fun callLearningPlaylistContentSort(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body sortDataRequest: SortDataRequest
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Both ids go into the path: playlist 3 with content entry 9 gives playlist/3/content/9/.
     */
    @DELETE("playlist/{playlist_id}/content/{playlist_content_id}/")
    fun callLearningPlayListContentDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Path("playlist_content_id") playlistContentId: Int
    ): Single<Response<ResponseBody>>

    /**
     * PATCHes the same content-entry URL that the delete above uses, sending a RemoveableRequest,
     * and returns that entry's PlaylistContentSetting.
     */
    @PATCH("playlist/{playlist_id}/content/{playlist_content_id}/")
    fun callLearningPlayListContentUpdate(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Path("playlist_content_id") playlistContentId: Int,
        @Body is_removable: RemoveableRequest
    ): Single<Response<BaseResponse<PlaylistContentSetting>>>

    /**
     * Lists the playlists a given content can be added to. All four ids are non-null Ints, so each
     * is always sent.
     */
    @GET("playlist/add-playlist-list/")
    fun callPlaylistListToAddContent(
        @Query("playlist_type") playlistType: Int,
        @Query("content_type") contentTypeId: Int,
        @Query("content_id") contentId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Resolves the breadcrumb trail for one content item inside a playlist, both ids going into
     * the path.
     */
    @GET("playlist/{playlist_id}/content/{content_id}/breadcrumbs/")
    fun callPlaylistBreadcrumbs(
        @Path("playlist_id") playlist_id: Int,
        @Path("content_id") content_id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<PlaylistBreadcrumbs>>>

    /**
     * excludeAccountIdList is a list, so Retrofit repeats the parameter once per element: [4, 5]
     * gives exclude_account_id=4&exclude_account_id=5. Leaving it null, the default, omits it, and
     * the same holds for is_team and a null keyword.
     */
    @GET("playlist/{playlist_id}/publish/account/")
    fun callPlaylistPublishAccountList(
        @Path("playlist_id") playlist_id: Int,
        @Query("page") page_index: Int,
        @Query("search") keyword: String?,
        @Query("exclude_account_id") excludeAccountIdList: ArrayList<Int>? = null,
        @Query("is_team") is_team: Boolean? = null,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Reads the publish state that updatePlaylistPublishStatus writes, using the same publish/
     * path.
     */
    @GET("playlist/{playlist_id}/publish/")
    fun callPlaylistPublishStatus(
        @Path("playlist_id") playlistId: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<PlaylistPublishStatus>>>

    /**
     * Returns learner progress for the template path of one playlist, paged like the other list
     * calls.
     */
    @GET("playlist/{playlist_id}/template/progress/")
    fun callPlaylistLearnerProgress(
        @Path("playlist_id") playlistId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The keyword is nullable, and a null value leaves search out of the query.
     */
    @GET("playlist/template-list/")
    fun callPlaylistTemplateList(
        @Query("page") page_index: Int,
        @Query("search") keyword: String?,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Calls the same publish/account/ path as callPlaylistPublishAccountList, but with no page or
     * search and with is_team defaulting to true. The reply is parsed as a bare list of
     * PlaylistAccount instead of a paged list, even if the caller passes false.
     */
    @GET("playlist/{playlist_id}/publish/account/")
    fun callPlaylistTeamAccountList(
        @Path("playlist_id") playlist_id: Int,
        @Query("is_team") is_team: Boolean = true,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<PlaylistAccount>>>>

    /**
     * Searches accounts without a playlist id in the path, unlike callAccountSuggestionList, which
     * is scoped to one playlist.
     */
    @GET("playlist/account/")
    fun callPlaylistAccountList(
        @Query("page") page_index: Int,
        @Query("search") keyword: String?,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Returns the accounts a playlist is published to as a plain list, without paging.
     */
    @GET("playlist/{playlist_id}/publish/result/")
    fun callPlaylistPublishAccountListResult(
        @Path("playlist_id") playlist_id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<PlaylistAccount>>>>

    /**
     * Lists candidate accounts for the playlist's collaborate/ path, paged and filtered by
     * keyword.
     */
    @GET("playlist/{playlist_id}/collaborate/account/")
    fun callAccountSuggestionList(
        @Path("playlist_id") playlistId: Int,
        @Query("page") page_index: Int,
        @Query("search") keyword: String?,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Adds collaborators by POSTing the PostAccount body to collaborate/. callDeleteAccount
     * removes them from the same path.
     */
    @POST("playlist/{playlist_id}/collaborate/")
    fun callPostAccount(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlistId: Int,
        @Body request: PostAccount
    ): Single<Response<ResponseBody>>

    /**
     * Unlike most reads here, this call sends no format parameter.
     */
    @GET("playlist/{playlist_id}/collaborate/group/")
    fun callCollaborateGroupList(
        @Path("playlist_id") playlistId: Int
    ): Single<Response<BaseResponse<ArrayList<CollaborateAccountGroup>>>>

    /**
     * Collaborators come back in the Playlist model rather than as an account list, and no format
     * parameter is sent.
     */
    @GET("playlist/{playlist_id}/collaborate/")
    fun callCollaborateList(
        @Path("playlist_id") playlistId: Int
    ): Single<Response<BaseResponse<Playlist>>>

    @HTTP(method = "DELETE", path = "playlist/{playlist_id}/collaborate/", hasBody = true)
    fun callDeleteAccount(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlistId: Int,
        @Body accountDeleteIdList: DeleteCollaborateAccount
    ): Single<Response<Void>>

    /**
     * Follow and unfollow share one path and differ only in verb: POST follows and DELETE
     * unfollows. Neither returns a body.
     */
    @POST("playlist/{playlist_id}/follow/")
    fun callFollowPlaylist(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
    ): Single<Response<Void>>

    @DELETE("playlist/{playlist_id}/follow/")
    fun callUnFollowPlaylist(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
    ): Single<Response<Void>>

    /**
     * keyword is non-null here, so search is always sent, unlike the nullable search parameter in
     * the list calls.
     */
    @GET("playlist/{playlist_id}/full-text-search/suggestions/")
    fun callPlaylistSearchSuggestions(
        @Path("playlist_id") playlist_id: Int,
        @Query("search") keyword: String,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseSearch>>>

    /**
     * Here the filter map has non-null values, and each entry becomes its own query parameter
     * alongside page and search.
     */
    @GET("playlist/{playlist_id}/full-text-search/content/")
    fun callPlaylistSearchContent(
        @Path("playlist_id") playlist_id: Int,
        @Query("page") page_index: Int,
        @Query("search") keyword: String,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * request_type is always sent, while a null status is dropped from the query.
     */
    @GET("playlist/{playlist_id}/request/")
    fun callPlaylistRequestList(
        @Path("playlist_id") playlist_id: Int,
        @Query("page") page_index: Int,
        @Query("request_type") request_type: Int,
        @Query("status") status: Int?,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Approves or rejects one request by PATCHing a StatusRequest to that request's id under
     * request/. The reply is returned unparsed.
     */
    @PATCH("playlist/{playlist_id}/request/{playlist_request_content_id}/")
    fun callPlaylistApproveRejectRequestContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Path("playlist_request_content_id") playlist_request_content_id: Int,
        @Body baseStatus: StatusRequest
    ): Single<Response<ResponseBody>>

    /**
     * A POST to the collection path request/ acts on every request of the given type at once,
     * whereas the PATCH above targets a single request.
     */
    @POST("playlist/{playlist_id}/request/")
    fun callPlaylistApproveAllRequest(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body requestTypeRequest: RequestTypeRequest
    ): Single<Response<ResponseBody>>

    /**
     * Deletes one request by its id, on the same path the PATCH above uses.
     */
    @DELETE("playlist/{playlist_id}/request/{playlist_request_content_id}/")
    fun callPlaylistDeleteRequestContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Path("playlist_request_content_id") playlist_request_content_id: Int
    ): Single<Response<ResponseBody>>

    /**
     * Adds content to the one playlist named in the path. callAddSingleContentToMultiplePlaylist
     * posts the same body type to add-content/ with no playlist id in the path.
     */
    @POST("playlist/{playlist_id}/content/")
    fun callAddSingleContentToSinglePlaylist(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body addContentToPlaylistRequest: AddContentToPlaylistRequest,
    ): Single<Response<BaseResponse<PlaylistContentSetting>>>

    /**
     * With no playlist id in the path, any target playlists can only come from the
     * AddContentToPlaylistRequest body.
     */
    @POST("playlist/add-content/")
    fun callAddSingleContentToMultiplePlaylist(
        @Header("X-CSRFToken") csrftoken: String,
        @Body addContentToPlaylistRequest: AddContentToPlaylistRequest,
    ): Single<Response<BaseResponse<PlaylistContentSetting>>>

    /**
     * Posts to the request-content/ path, which is separate from the content/ path used for direct
     * adds.
     */
    @POST("playlist/{playlist_id}/request-content/")
    fun callPlaylistRequestContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Body requestContentRequest: RequestContentRequest
    ): Single<Response<BaseResponse<PlaylistContentSetting>>>

    /**
     * PATCH here and POST below hit the same class/ path for a class program. Both send a
     * ContentIdRequest and return the content setting, so only the verb separates changing from
     * selecting.
     */
    @PATCH("playlist/{playlist_id}/content/{class_program_id}/class/")
    fun callChangePlaylistClassProgram(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Path("class_program_id") class_program_id: Int,
        @Body contentIdRequest: ContentIdRequest
    ): Single<Response<BaseResponse<PlaylistContentSetting>>>

    /**
     * POST on the same class/ path as the PATCH above, with the same body and reply types.
     */
    @POST("playlist/{playlist_id}/content/{class_program_id}/class/")
    fun callSelectPlaylistClassProgram(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("playlist_id") playlist_id: Int,
        @Path("class_program_id") class_program_id: Int,
        @Body contentIdRequest: ContentIdRequest
    ): Single<Response<BaseResponse<PlaylistContentSetting>>>

    /**
     * Lists the classes of one class program page by page, and, like the collaborate reads, sends
     * no format parameter.
     */
    @GET("playlist/{playlist_id}/content/{class_program_id}/class/")
    fun callPlaylistClassProgramClassList(
        @Path("playlist_id") playlist_id: Int,
        @Path("class_program_id") class_program_id: Int,
        @Query("page") page_index: Int,
    ): Single<Response<BaseResponse<BaseResponseList>>>
}
