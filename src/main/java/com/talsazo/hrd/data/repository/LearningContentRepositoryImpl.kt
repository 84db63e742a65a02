/*
 * Implements the learning-content calls over LearningContentService, mapping each Single response
 * through mapSingleResponse with a Gson Type for its result. fetchCreate works differently: it
 * uses an ApiCallTask and a small cache kept in SharedPrefsHelper under two keys, one for the
 * serialized group list and one for the time it was last stored. callService chooses between
 * network and cache, and mapResponse writes network results back. The two are linked by a flag set
 * on the task object.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import com.talsazo.hrd.data.remote.service.LearningContentService
import com.talsazo.hrd.util.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * mSharedPrefsHelper is used only by fetchCreate, as the store for its cached groups and their
 * timestamp.
 */
class LearningContentRepositoryImpl(
        private val mServices: LearningContentService,
        private val mSharedPrefsHelper: SharedPrefsHelper
) : LearningContentRepository {
    override fun callLearningContentCover() : Single<Response<ArrayList<UgcMainResponse.LearningContentCover>>>
        = mServices.callLearningContentCover().flatMap {
            mapSingleResponse<ArrayList<UgcMainResponse.LearningContentCover>>(it, object : TypeToken<ArrayList<UgcMainResponse.LearningContentCover>>(){}.type)
        }

    override fun callLearningMaterialList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>>
            = mServices.callLearningMaterialList(page_index, filter).flatMap {
            mapSingleResponse<BaseResponseList>(it, object : TypeToken<BaseResponseList>(){}.type)
        }

    override fun callLearningMaterialTagList(page_index : Int, filter:HashMap<String,Any>, title:String): Single<Response<LearningContent>>
            = mServices.callLearningMaterialTagList(page_index, filter, title).flatMap {
        mapSingleResponse<LearningContent>(it, object : TypeToken<LearningContent>(){}.type)
    }

    override fun callRelateMaterialTagList(page_index : Int, filter:HashMap<String,Any>, tagId: Int, filterid : String, type: String): Single<Response<BaseResponseList>>
            = mServices.callRelateMaterialTagList(page_index, filter, tagId, filterid, type).flatMap {
                mapSingleResponse<BaseResponseList>(it, object : TypeToken<BaseResponseList>(){}.type)
            }

    override fun callContentRelatedMaterial(contentTypeId : Int, contentId : Int): Single<Response<BaseResponseList>>
            = mServices.callContentRelatedMaterial(contentTypeId, contentId).flatMap {
                mapSingleResponse<BaseResponseList>(it, object : TypeToken<BaseResponseList>(){}.type)
            }

    override suspend fun fetchCreate(): Flow<List<CreateGroup>> {
        return object : ApiCallTask<BaseResponse<List<CreateGroup>>, List<CreateGroup>>() {
            /**
             * Set by callService and read by mapResponse on the same task, so the write-back in
             * mapResponse depends on callService having run first; it stays false on a cache hit.
             */
            private var fetchedFromNetwork = false
            /**
             * Goes to the network when DateTimeUtils.isTenMinutesUpdate accepts the stored
             * timestamp. With nothing stored, the default "0" is passed in; otherwise the value is
             * epoch milliseconds as written by mapResponse.
             */
            override suspend fun callService(): BaseResponse<List<CreateGroup>> {

                // Check last updated time on cache
                if (DateTimeUtils.isTenMinutesUpdate(mSharedPrefsHelper.get("latest-update-create", "0"))) {
                    fetchedFromNetwork = true
                    return mServices.fetchCreate()
                } else {
                    val cacheData : List<CreateGroup> = Gson().fromJson(mSharedPrefsHelper.get("latest-create-data", ""), object : TypeToken<List<CreateGroup>>(){}.type)
                    // The cached list is wrapped in a BaseResponse built with 200 and "from
                    // cache", so mapResponse handles it the same way as a network reply.
                    return BaseResponse<List<CreateGroup>>("", 200, "", cacheData, null, null, "from cache")
                }
            }

            override fun mapResponse(from: BaseResponse<List<CreateGroup>>): List<CreateGroup> {
                // A null body becomes an empty list, and on the network path that empty list is
                // stored as "[]" with a fresh timestamp.
                val cacheData : List<CreateGroup> = getBody(object : TypeToken<List<CreateGroup>>(){}.type, from) ?: listOf()
                // Only network results are written back. Cache hits leave the stored data and
                // timestamp untouched.
                if(fetchedFromNetwork){
                    mSharedPrefsHelper.put("latest-create-data", Gson().toJson(cacheData))
                    val currentTime = System.currentTimeMillis()
                    // The timestamp is written after the data, as a decimal string of
                    // System.currentTimeMillis(), which is the form callService later passes back
                    // to isTenMinutesUpdate.
                    mSharedPrefsHelper.put("latest-update-create", currentTime.toString())
                }
                return cacheData
            }
        }.execute()
    }


}
