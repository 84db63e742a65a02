package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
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
import com.talsazo.hrd.data.remote.service.PlayListService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

/**
 * Repository over PlayListService. Each method makes exactly one service call. Calls whose result
 * has a model type are piped through mapSingleResponse with a Gson Type built for that result.
 * Calls typed Void or ResponseBody are returned from the service as they are. No method here
 * retries, caches or changes its arguments, and an error from the service Single skips the flatMap
 * lambda and reaches the subscriber unchanged.
 */
class PlayListRepositoryImpl(
    private val mServices: PlayListService) : PlayListRepository {
    /**
     * page_index and keyword go to the service unchanged. A null keyword is forwarded as null and
     * is not replaced with an empty string here.
     */
    override fun callAccountSuggestionList(playlistId: Int, page_index: Int, keyword: String?): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callAccountSuggestionList(playlistId, page_index, keyword).flatMap {
                // The Type was created when callAccountSuggestionList was invoked, before
                // subscription. This lambda captures it, so every emission maps against the same
                // BaseResponseList type.
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * Same request type as callAddSingleContentToSinglePlaylist. Here no playlist id is passed on
     * the path, so the target playlists must be described inside addContentToPlaylistRequest.
     */
    override fun callAddSingleContentToMultiplePlaylist(csrftoken: String, addContentToPlaylistRequest: AddContentToPlaylistRequest): Single<Response<PlaylistContentSetting>> {
        return object : TypeToken<PlaylistContentSetting>() {}.type.let { responseType ->
            mServices.callAddSingleContentToMultiplePlaylist(csrftoken, addContentToPlaylistRequest)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    /**
     * playlistId selects the one target playlist. The response type matches the multiple-playlist
     * variant, so both feed the same PlaylistContentSetting handling.
     */
    override fun callAddSingleContentToSinglePlaylist(csrftoken: String, playlistId: Int, addContentToPlaylistRequest: AddContentToPlaylistRequest): Single<Response<PlaylistContentSetting>> {
        return object : TypeToken<PlaylistContentSetting>() {}.type.let { responseType ->
            mServices.callAddSingleContentToSinglePlaylist(
                csrftoken,
                playlistId,
                addContentToPlaylistRequest)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    /**
     * Change and select (callSelectPlaylistClassProgram) take identical arguments and map to the
     * same type. Only the service endpoint differs, so keep the two in step when either signature
     * changes.
     */
    override fun callChangePlaylistClassProgram(csrftoken: String, playlistId: Int, classProgramId: Int, contentIdRequest: ContentIdRequest): Single<Response<PlaylistContentSetting>> {
        return object : TypeToken<PlaylistContentSetting>() {}.type.let { responseType ->
            mServices.callChangePlaylistClassProgram(csrftoken, playlistId, classProgramId, contentIdRequest)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    /**
     * Response<Void> carries no body to convert, so the service Single is returned directly with
     * no mapSingleResponse step. Callers should judge success from the Response status alone.
     */
    override fun callChangePlaylistPublicType(csrftoken: String, playlist_id: Int, postPlaylistType: PostPlaylistType): Single<Response<Void>> =
        mServices.callChangePlaylistPublicType(csrftoken, playlist_id, postPlaylistType)

    /**
     * The anonymous TypeToken subclass keeps the element type CollaborateAccountGroup at runtime.
     * A bare ArrayList class token would lose it to erasure, and Gson would then fill the list
     * with generic maps instead of CollaborateAccountGroup objects. Any new list-typed call needs
     * the same anonymous subclass form.
     */
    override fun callCollaborateGroupList(playlistId: Int): Single<Response<ArrayList<CollaborateAccountGroup>>> =
        object : TypeToken<ArrayList<CollaborateAccountGroup>>() {}.type.let { responseListType ->
            mServices.callCollaborateGroupList(playlistId).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callCollaborateList(playlistId: Int): Single<Response<Playlist>> =
        object : TypeToken<Playlist>() {}.type.let { responseListType ->
            mServices.callCollaborateList(playlistId).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callCreateLearningPlaylist(csrftoken: String, createPlaylistRequest: CreatePlaylistRequest): Single<Response<Playlist>> =
        object : TypeToken<Playlist>() {}.type.let { responseListType ->
            mServices.callCreateLearningPlaylist(csrftoken, createPlaylistRequest).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callCreateLearningPlaylistByDuplicate(csrftoken: String, duplicatePlaylistRequest: DuplicatePlaylistRequest): Single<Response<Playlist>> =
        object : TypeToken<Playlist>() {}.type.let { responseListType ->
            mServices.callCreateLearningPlaylistByDuplicate(csrftoken, duplicatePlaylistRequest)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseListType
                    )
                }
        }

    override fun callDeleteAccount(csrfToken: String, playlistId: Int, deleteCollaborateAccount: DeleteCollaborateAccount): Single<Response<Void>> =
        mServices.callDeleteAccount(csrfToken, playlistId, deleteCollaborateAccount)

    /**
     * The raw ResponseBody is handed back unparsed. Whoever consumes it owns reading and closing
     * the body.
     */
    override fun callDeleteLearningPlayList(csrftoken: String, playlist_id: Int): Single<Response<ResponseBody>> {
        return mServices.callDeleteLearningPlayList(csrftoken, playlist_id)
    }

    override fun callFollowPlaylist(csrftoken: String, playlist_id: Int): Single<Response<Void>> {
        return mServices.callFollowPlaylist(csrftoken, playlist_id)
    }

    override fun callLearningPlayListContentDelete(csrftoken: String, playlistId: Int, playlistContentId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPlayListContentDelete(csrftoken, playlistId, playlistContentId)
    }

    /**
     * isRemoveable is sent as the whole request body. The result is remapped to
     * PlaylistContentSetting, unlike callLearningPlayListContentDelete, which returns the raw
     * body.
     */
    override fun callLearningPlayListContentUpdate(csrftoken: String, playlistId: Int, playlistContentId: Int, isRemoveable: RemoveableRequest): Single<Response<PlaylistContentSetting>> {
        return object : TypeToken<PlaylistContentSetting>() {}.type.let { responseType ->
            mServices.callLearningPlayListContentUpdate(
                csrftoken,
                playlistId,
                playlistContentId,
                isRemoveable)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    override fun callLearningPlaylistContentList(playlist_id: Int, page_index: Int): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistContentList(playlist_id, page_index).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * Sorting returns a BaseResponseList rather than an empty body. The caller gets the list back
     * in its new order from the same call.
     */
    override fun callLearningPlaylistContentSort(csrftoken: String, playlist_id: Int, sortDataRequest: SortDataRequest): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistContentSort(csrftoken, playlist_id, sortDataRequest)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseListType
                    )
                }
        }

    override fun callLearningPlaylistDetail(playlist_id: Int): Single<Response<Playlist>> =
        object : TypeToken<Playlist>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistDetail(playlist_id).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * The filter map is passed by reference without a copy. Changing it after this call but before
     * the request is built by the service would affect what is sent.
     */
    override fun callLearningPlaylistExploreList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistExploreList(page_index, filter).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }


    /**
     * Playlist groups come back as a bare JSON array, hence ArrayList<PlaylistGroup> instead of
     * the paged BaseResponseList wrapper.
     */
    override fun callLearningPlaylistGroupList(playlist_id: Int): Single<Response<ArrayList<PlaylistGroup>>> =
        object : TypeToken<ArrayList<PlaylistGroup>>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistGroupList(playlist_id).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callLearningPlaylistList(page_index: Int, keyword: String?, filter: HashMap<String, Any?>): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistList(page_index, keyword, filter).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * user_id may be null and is forwarded as is. Whether a null means the current user is decided
     * by the service, not here.
     */
    override fun callLearningPlaylistProgress(playlist_id: Int, user_id: Int?, page_index: Int): Single<Response<BasePlaylistProgressContent>> =
        object : TypeToken<BasePlaylistProgressContent>() {}.type.let { responseListType ->
            mServices.callLearningPlaylistProgress(playlist_id, user_id, page_index).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * Unlike callAccountSuggestionList, no playlist id is involved, so the account list is not
     * scoped to one playlist.
     */
    override fun callPlaylistAccountList(page_index: Int, keyword: String?): Single<Response<BaseResponseList>> {
        return object : TypeToken<BaseResponseList>() {}.type.let { responseType ->
            mServices.callPlaylistAccountList(page_index, keyword)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    /**
     * Approve-all is scoped only by requestTypeRequest. Individual requests are handled by
     * callPlaylistApproveRejectRequestContent, where StatusRequest chooses the outcome.
     */
    override fun callPlaylistApproveAllRequest(csrftoken: String, playlist_id: Int, requestTypeRequest: RequestTypeRequest): Single<Response<ResponseBody>> =
        mServices.callPlaylistApproveAllRequest(csrftoken, playlist_id, requestTypeRequest)

    override fun callPlaylistApproveRejectRequestContent(csrftoken: String, playlist_id: Int, playlist_request_content_id: Int, baseStatus: StatusRequest): Single<Response<ResponseBody>> =
        mServices.callPlaylistApproveRejectRequestContent(csrftoken,
            playlist_id,
            playlist_request_content_id,
            baseStatus)

    override fun callPlaylistBreadcrumbs(playlist_id: Int, content_id: Int): Single<Response<PlaylistBreadcrumbs>> =
        object : TypeToken<PlaylistBreadcrumbs>() {}.type.let { responseListType ->
            mServices.callPlaylistBreadcrumbs(playlist_id, content_id).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * The third argument is named page_next, not page_index, and is forwarded under that name
     * without adjustment.
     */
    override fun callPlaylistClassProgramClassList(playlistId: Int, classProgramId: Int, page_next: Int): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callPlaylistClassProgramClassList(playlistId, classProgramId, page_next)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseListType
                    )
                }
        }

    override fun callPlaylistDeleteRequestContent(csrftoken: String, playlist_id: Int, playlist_request_content_id: Int): Single<Response<ResponseBody>> =
        mServices.callPlaylistDeleteRequestContent(csrftoken, playlist_id, playlist_request_content_id)

    override fun callPlaylistLearnerProgress(playlistId: Int, page_index: Int): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callPlaylistLearnerProgress(playlistId, page_index).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * responseOjbect is the same kind of BaseResponseList Type used by the other paged calls. Only
     * the lambda parameter name differs.
     */
    override fun callPlaylistListToAddContent(playlistType: Int, contentTypeId: Int, contentId: Int, page_index: Int): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseOjbect ->
            mServices.callPlaylistListToAddContent(playlistType, contentTypeId, contentId, page_index)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseOjbect
                    )
                }
        }

    /**
     * keyword, excludeAccountIdList and is_team may each be null and are passed through unchanged.
     * An empty excludeAccountIdList is sent as empty, not turned into null.
     */
    override fun callPlaylistPublishAccountList(
        playlist_id: Int,
        page_index: Int,
        keyword: String?,
        excludeAccountIdList: ArrayList<Int>?,
        is_team: Boolean?
    ): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callPlaylistPublishAccountList(playlist_id, page_index, keyword, excludeAccountIdList, is_team).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * Returns a bare array of PlaylistAccount, the same shape as callPlaylistTeamAccountList. Both
     * rely on the TypeToken to keep the element type.
     */
    override fun callPlaylistPublishAccountListResult(playlist_id: Int): Single<Response<ArrayList<PlaylistAccount>>> =
        object : TypeToken<ArrayList<PlaylistAccount>>() {}.type.let { responseListType ->
            mServices.callPlaylistPublishAccountListResult(playlist_id).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callPlaylistPublishStatus(playlistId: Int): Single<Response<PlaylistPublishStatus>> =
        object : TypeToken<PlaylistPublishStatus>() {}.type.let { responseListType ->
            mServices.callPlaylistPublishStatus(playlistId).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callPlaylistRequestContent(csrftoken: String, playlist_id: Int, requestContentRequest: RequestContentRequest): Single<Response<PlaylistContentSetting>> =
        object : TypeToken<PlaylistContentSetting>() {}.type.let { responseListType ->
            mServices.callPlaylistRequestContent(csrftoken, playlist_id, requestContentRequest).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * request_type is required, while status may be null and is forwarded as null.
     */
    override fun callPlaylistRequestList(playlist_id: Int, page_index: Int, request_type: Int, status: Int?): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callPlaylistRequestList(playlist_id, page_index, request_type, status)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseListType
                    )
                }
        }

    /**
     * keyword is non-null here, unlike the list calls. An empty string is still sent as a keyword.
     */
    override fun callPlaylistSearchContent(playlist_id: Int, page_index: Int, keyword: String, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callPlaylistSearchContent(playlist_id, page_index, keyword, filter)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseListType
                    )
                }
        }

    /**
     * Suggestions map to BaseSearch, not BaseResponseList, so the paged-list handling cannot be
     * reused for this result.
     */
    override fun callPlaylistSearchSuggestions(playlist_id: Int, keyword: String): Single<Response<BaseSearch>> =
        object : TypeToken<BaseSearch>() {}.type.let { responseListType ->
            mServices.callPlaylistSearchSuggestions(playlist_id, keyword)
                .flatMap {
                    mapSingleResponse(
                        it,
                        responseListType
                    )
                }
        }

    override fun callPlaylistTeamAccountList(playlist_id: Int): Single<Response<ArrayList<PlaylistAccount>>> =
        object : TypeToken<ArrayList<PlaylistAccount>>() {}.type.let { responseListType ->
            mServices.callPlaylistTeamAccountList(playlist_id).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    override fun callPlaylistTemplateList(page_index: Int, keyword: String?): Single<Response<BaseResponseList>> =
        object : TypeToken<BaseResponseList>() {}.type.let { responseListType ->
            mServices.callPlaylistTemplateList(page_index, keyword).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * Posting accounts returns the raw body without mapping, in the same way as callDeleteAccount
     * returns Void.
     */
    override fun callPostAccount(csrfToken: String, playlistId: Int, request: PostAccount): Single<Response<ResponseBody>> =
        mServices.callPostAccount(csrfToken, playlistId, request)

    override fun callSelectPlaylistClassProgram(csrftoken: String, playlistId: Int, classProgramId: Int, contentIdRequest: ContentIdRequest): Single<Response<PlaylistContentSetting>> {
        return object : TypeToken<PlaylistContentSetting>() {}.type.let { responseType ->
            mServices.callSelectPlaylistClassProgram(csrftoken, playlistId, classProgramId, contentIdRequest)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    /**
     * Mirrors callFollowPlaylist. Both pass only the token and id and return Response<Void>
     * unmapped.
     */
    override fun callUnFollowPlaylist(csrftoken: String, playlist_id: Int): Single<Response<Void>> {
        return mServices.callUnFollowPlaylist(csrftoken, playlist_id)
    }

    /**
     * Image and field updates go through separate endpoints but both map the reply to Playlist.
     * Refresh local state from the returned object, not from the request.
     */
    override fun callUpdateImageLearningPlayList(csrftoken: String, playlist_id: Int, updatePlaylistRequestImage: UpdatePlaylistRequestImage): Single<Response<Playlist>> {
        return object : TypeToken<Playlist>() {}.type.let { responseType ->
            mServices.callUpdateImageLearningPlayList(csrftoken, playlist_id, updatePlaylistRequestImage)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    override fun callUpdateLearningPlayList(csrftoken: String, playlist_id: Int, updatePlaylistRequest: UpdatePlaylistRequest): Single<Response<Playlist>> {
        return object : TypeToken<Playlist>() {}.type.let { responseType ->
            mServices.callUpdateLearningPlayList(csrftoken, playlist_id, updatePlaylistRequest)
                .flatMap {
                    mapSingleResponse(it, responseType)
                }
        }
    }

    override fun callUpdatePlaylistSetting(csrftoken: String, playlist_id: Int, postPlaylistSetting: PostPlaylistSetting): Single<Response<Playlist>> =
        object : TypeToken<Playlist>() {}.type.let { responseListType ->
            mServices.callUpdatePlaylistSetting(csrftoken, playlist_id, postPlaylistSetting).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

    /**
     * This method lacks the call prefix but follows the same pattern. The reply is mapped to
     * PlaylistPublishStatus, the same type callPlaylistPublishStatus reads.
     */
    override fun updatePlaylistPublishStatus(csrfToken: String, playlistId: Int, postPlaylistPublishStatus: PostPlaylistPublishStatus): Single<Response<PlaylistPublishStatus>> =
        object : TypeToken<PlaylistPublishStatus>() {}.type.let { responseListType ->
            mServices.updatePlaylistPublishStatus(csrfToken, playlistId, postPlaylistPublishStatus).flatMap {
                mapSingleResponse(
                    it,
                    responseListType
                )
            }
        }

}
