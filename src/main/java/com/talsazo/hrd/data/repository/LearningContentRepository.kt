/*
 * Declares the learning-content data calls. Five of them return a Single of a Retrofit Response
 * for cover, paged, filtered or related material, and one suspending call returns a Flow of create
 * groups.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import io.reactivex.Single
import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface LearningContentRepository {
    fun callLearningContentCover() : Single<Response<ArrayList<UgcMainResponse.LearningContentCover>>>
    fun callLearningMaterialList(page_index : Int, filter:HashMap<String,Any>): Single<Response<BaseResponseList>>
    fun callLearningMaterialTagList(page_index : Int, filter:HashMap<String,Any>, title:String): Single<Response<LearningContent>>
    fun callRelateMaterialTagList(page_index : Int, filter:HashMap<String,Any>, tagId:Int, filterid: String, type :String): Single<Response<BaseResponseList>>
    fun callContentRelatedMaterial(contentTypeId : Int, contentId : Int): Single<Response<BaseResponseList>>
    /**
     * Unlike the other members, this one is suspend and yields a Flow, so callers collect it from
     * a coroutine rather than subscribe to it.
     */
    suspend fun fetchCreate(): Flow<List<CreateGroup>>

}
