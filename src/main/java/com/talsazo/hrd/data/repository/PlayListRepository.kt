package com.talsazo.hrd.data.repository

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

/**
 * Every call returns a Single of Response, so status code and headers stay readable beside the
 * body. Calls that change server state take a CSRF token first; read calls take none.
 */
interface PlayListRepository{
    /**
     * Filter values may be null here. A HashMap<String, Any> cannot be passed, because Kotlin
     * generics are invariant.
     */
    fun callLearningPlaylistList(page_index: Int, keyword: String?, filter: HashMap<String, Any?>): Single<Response<BaseResponseList>>
    /**
     * Unlike callLearningPlaylistList, there is no keyword and the filter values must be non-null.
     */
    fun callLearningPlaylistExploreList(page_index: Int, filter: HashMap<String, Any>):Single<Response<BaseResponseList>>

    fun callLearningPlaylistDetail(playlist_id: Int):Single<Response<Playlist>>
    fun callLearningPlaylistGroupList(playlist_id: Int):Single<Response<ArrayList<PlaylistGroup>>>
    fun callLearningPlaylistContentList(playlist_id: Int, page_index:Int):Single<Response<BaseResponseList>>
    /**
     * Response<ResponseBody> leaves the raw body unparsed for the caller to read.
     */
    fun callPlaylistDeleteRequestContent(csrftoken: String, playlist_id: Int, playlist_request_content_id: Int):Single<Response<ResponseBody>>
    /**
     * status may be null while request_type is always required.
     */
    fun callPlaylistRequestList(playlist_id: Int, page_index: Int, request_type: Int, status: Int?):Single<Response<BaseResponseList>>
    fun callPlaylistTeamAccountList(playlist_id: Int):Single<Response<ArrayList<PlaylistAccount>>>
    fun callLearningPlayListContentDelete(csrftoken: String, playlistId: Int, playlistContentId: Int): Single<Response<ResponseBody>>
    fun callDeleteLearningPlayList(csrftoken: String, playlist_id: Int):Single<Response<ResponseBody>>
    fun callLearningPlaylistProgress(playlist_id: Int, user_id: Int?, page_index: Int): Single<Response<BasePlaylistProgressContent>>
    /**
     * Response<Void> carries no body, so only the status and headers can be used.
     */
    fun callChangePlaylistPublicType(csrftoken: String, playlist_id: Int, postPlaylistType: PostPlaylistType): Single<Response<Void>>
    fun callUpdatePlaylistSetting(csrftoken: String, playlist_id: Int, postPlaylistSetting: PostPlaylistSetting):Single<Response<Playlist>>
    fun callFollowPlaylist(csrftoken: String, playlist_id: Int):Single<Response<Void>>
    fun callUnFollowPlaylist(csrftoken: String, playlist_id: Int):Single<Response<Void>>
    fun callPlaylistSearchSuggestions(playlist_id: Int, keyword: String): Single<Response<BaseSearch>>
    fun callPlaylistSearchContent(playlist_id: Int, page_index: Int, keyword: String, filter: HashMap<String, Any>):Single<Response<BaseResponseList>>
    fun callPlaylistListToAddContent(playlistType: Int, contentTypeId: Int, contentId: Int, page_index: Int):Single<Response<BaseResponseList>>
    fun callPlaylistAccountList(page_index: Int, keyword: String?): Single<Response<BaseResponseList>>
    /**
     * Defaults declared on an interface bind every implementation. Kotlin forbids overrides from
     * restating them, so callers may leave out the last two arguments.
     */
    fun callPlaylistPublishAccountList(playlist_id: Int, page_index: Int, keyword: String?, excludeAccountIdList:ArrayList<Int>?=null, is_team: Boolean?=null): Single<Response<BaseResponseList>>
    fun callPlaylistPublishAccountListResult(playlist_id: Int): Single<Response<ArrayList<PlaylistAccount>>>
    fun callPlaylistRequestContent(csrftoken: String, playlist_id: Int, requestContentRequest: RequestContentRequest): Single<Response<PlaylistContentSetting>>
    fun callPlaylistBreadcrumbs(playlist_id: Int, content_id: Int):Single<Response<PlaylistBreadcrumbs>>
    fun callCollaborateList(playlistId: Int): Single<Response<Playlist>>
    fun callUpdateLearningPlayList(csrftoken: String, playlist_id:Int, updatePlaylistRequest: UpdatePlaylistRequest): Single<Response<Playlist>>
    fun callUpdateImageLearningPlayList(csrftoken: String, playlist_id:Int, updatePlaylistRequestImage: UpdatePlaylistRequestImage): Single<Response<Playlist>>
    fun callCollaborateGroupList(playlistId: Int): Single<Response<ArrayList<CollaborateAccountGroup>>>
    fun callCreateLearningPlaylist(csrftoken: String, createPlaylistRequest: CreatePlaylistRequest): Single<Response<Playlist>>
    /**
     * Despite its name, isRemoveable is a RemoveableRequest object, not a Boolean.
     */
    fun callLearningPlayListContentUpdate(csrftoken: String, playlistId:Int, playlistContentId:Int, isRemoveable: RemoveableRequest): Single<Response<PlaylistContentSetting>>
    fun callPlaylistApproveRejectRequestContent(csrftoken: String, playlist_id:Int, playlist_request_content_id:Int, baseStatus: StatusRequest): Single<Response<ResponseBody>>
    fun callPlaylistApproveAllRequest(csrftoken: String, playlist_id:Int, requestTypeRequest: RequestTypeRequest): Single<Response<ResponseBody>>
    fun callPlaylistLearnerProgress(playlistId: Int, page_index: Int): Single<Response<BaseResponseList>>
    fun callLearningPlaylistContentSort(csrftoken: String, playlist_id: Int, sortDataRequest: SortDataRequest):Single<Response<BaseResponseList>>

    fun callAccountSuggestionList(playlistId: Int, page_index: Int, keyword: String?):Single<Response<BaseResponseList>>

    fun callPostAccount(csrfToken:String, playlistId: Int, request: PostAccount): Single<Response<ResponseBody>>
    fun callDeleteAccount(csrfToken:String, playlistId: Int, deleteCollaborateAccount: DeleteCollaborateAccount): Single<Response<Void>>

    fun callPlaylistTemplateList(page_index: Int, keyword: String?): Single<Response<BaseResponseList>>
    /**
     * No source playlist id is passed as an argument; only the DuplicatePlaylistRequest is sent
     * with the token.
     */
    fun callCreateLearningPlaylistByDuplicate( csrftoken: String, duplicatePlaylistRequest: DuplicatePlaylistRequest): Single<Response<Playlist>>

    fun callAddSingleContentToSinglePlaylist(csrftoken: String, playlistId: Int, addContentToPlaylistRequest: AddContentToPlaylistRequest):Single<Response<PlaylistContentSetting>>
    /**
     * Unlike callAddSingleContentToSinglePlaylist, this takes no playlistId; everything beyond the
     * token is in the request.
     */
    fun callAddSingleContentToMultiplePlaylist(csrftoken: String, addContentToPlaylistRequest: AddContentToPlaylistRequest):Single<Response<PlaylistContentSetting>>

    fun callChangePlaylistClassProgram(csrftoken: String, playlistId: Int, classProgramId: Int, contentIdRequest: ContentIdRequest): Single<Response<PlaylistContentSetting>>
    /**
     * This pages with page_next rather than the page_index used by the other list calls.
     */
    fun callPlaylistClassProgramClassList(playlistId: Int, classProgramId: Int, page_next: Int): Single<Response<BaseResponseList>>
    fun callSelectPlaylistClassProgram(csrftoken: String, playlistId: Int, classProgramId: Int, contentIdRequest: ContentIdRequest):Single<Response<PlaylistContentSetting>>

    fun callPlaylistPublishStatus(playlistId: Int): Single<Response<PlaylistPublishStatus>>
    /**
     * This is the only method here without the call prefix. It returns the same
     * PlaylistPublishStatus type as callPlaylistPublishStatus.
     */
    fun updatePlaylistPublishStatus(csrfToken:String, playlistId: Int, postPlaylistPublishStatus: PostPlaylistPublishStatus): Single<Response<PlaylistPublishStatus>>
}
