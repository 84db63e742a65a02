/*
 * Declares the Retrofit endpoints for learning content: tag-based listings, related material, the
 * general list, creation groups and content covers. Most calls return an RxJava Single of the full
 * Response. fetchCreate is a suspend call that returns the parsed body and throws on HTTP failure.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LearningContentService {

    @GET("learning-content/tag/")
    fun callLearningMaterialTagList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("search") search: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningContent>>>

    /**
     * Same learning-content/tag/ path as callLearningMaterialTagList, but this adds tag_id, type
     * and content_type (filled from filterid) and parses the reply as BaseResponseList instead of
     * LearningContent.
     */
    @GET("learning-content/tag/")
    fun callRelateMaterialTagList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("tag_id") tagId: Int,
        @Query("content_type") filterid: String,
        @Query("type") type: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Both ids go into the path, so content type 2 and content 40 request
     * .../content-type/2/content/40/related-content/.
     */
    @GET("learning-content/content-type/{content_type_id}/content/{content_id}/related-content/")
    fun callContentRelatedMaterial(
        @Path("content_type_id") contentTypeId: Int,
        @Path("content_id") contentId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>


    @GET("learning-content/")
    fun callLearningMaterialList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("learning-content/create/")
    suspend fun fetchCreate(): BaseResponse<List<CreateGroup>>


    /**
     * format is nullable here, so passing null leaves the parameter out; the path also has no
     * trailing slash.
     */
    @GET("learning-content/content-cover")
    fun callLearningContentCover(
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<ArrayList<UgcMainResponse.LearningContentCover>>>>

}
