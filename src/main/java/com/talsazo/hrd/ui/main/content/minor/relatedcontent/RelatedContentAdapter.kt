/*
 * Shows a mixed list of related items in a RecyclerView, picking one of three card layouts for
 * each item from the code inside its "content_type" JSON object. Items are kept untyped: each one
 * is serialized with Gson to read its type code, and again at bind time to turn it into the model
 * class its view holder expects. setAdapter must run before the list is measured, and
 * setClickListener before any holder is created, because both fill lateinit fields that throw if
 * read unset.
 */
package com.talsazo.hrd.ui.main.content.minor.relatedcontent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveListViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder.PlaylistContentViewHolder
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class RelatedContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager : DataManager
    /**
     * Items of any model class; each must serialize to JSON with a "content_type" object that has
     * a non-null code, or the type lookup throws.
     */
    private lateinit var mRelatedItemList : ArrayList<Any>
    /**
     * Set by setClickListener and handed to every holder built in onCreateViewHolder.
     */
    private lateinit var multiContentListener : ListenerUtils.MultiContentListener


    /**
     * Works on an item whose class is unknown by going through JSON: getJSONObject throws
     * JSONException when "content_type" is absent, and the !! throws when the parsed code is null.
     * For example, an item whose content type code is "live.live" returns "live.live".
     */
    fun getContentType(mSearch: Any): String {
        return JSONObject(Gson().toJson(mSearch)).getJSONObject("content_type").run {
            val contentType = Gson().fromJson<BaseContentType>(this.toString(), object : TypeToken<BaseContentType>() {}.type)
            contentType.code!!
        }
    }

    override fun getItemCount(): Int {
        return mRelatedItemList.size
    }

    /**
     * The code is rebuilt, with a full serialization, on every call. The learning material group
     * is tested first, so a code in that group never reaches the live check, and every other code
     * falls to the generic content card.
     */
    override fun getItemViewType(position: Int): Int {
        val mRelatedItem = mRelatedItemList[position]
        val contentType: String = getContentType(mRelatedItem)
        return when {
            ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(contentType) -> {
                // LearningMaterial View Holder
                VH_LEARNING_MATERIAL_DETAIL
            }
            contentType.equals("live.live") -> {
                // Live View Holder
                VH_ITEM_LIVE_DETAIL
            }
            else -> {
                // Normal Content View Holder
                VH_ITEM_CONTENT_DETAIL
            }
        }
    }

    /**
     * The holder's class, not the view type, chooses the conversion, and each branch rebuilds the
     * typed model from the item's JSON. PlaylistContentViewHolder receives null as its first
     * argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LearningMaterialListViewHolder) {
            val mRelatedItem = mRelatedItemList[position]
            holder.bind(Gson().fromJson<LearningMaterial>(Gson().toJson(mRelatedItem), object : TypeToken<LearningMaterial>() {}.type))
        } else if (holder is LiveListViewHolder) {
            val mRelatedItem = mRelatedItemList[position]
            holder.bind(Gson().fromJson<Live>(Gson().toJson(mRelatedItem), object : TypeToken<Live>() {}.type))
        } else if (holder is PlaylistContentViewHolder) {
            val mRelatedItem = mRelatedItemList[position]
            holder.bind(null, Gson().fromJson<BaseContentCardDetail>(Gson().toJson(mRelatedItem), object : TypeToken<BaseContentCardDetail>() {}.type))
        } else if (holder is NoViewViewHolder) {
            holder.bind()
        }
    }

    /**
     * Only these three holder classes are ever created here, all sharing the listener from
     * setClickListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_LEARNING_MATERIAL_DETAIL -> LearningMaterialListViewHolder.from(parent, multiContentListener = multiContentListener)
            VH_ITEM_LIVE_DETAIL -> LiveListViewHolder.from(parent, multiContentListener = multiContentListener)
            else -> {
                // VH_ITEM_CONTENT_DETAIL
                PlaylistContentViewHolder.from(parent, multiContentListener)
            }
        }
    }

    /**
     * Keeps the caller's list instance rather than a copy, and calls no notify method, so the
     * caller must refresh the adapter after setting or changing the list.
     */
    fun setAdapter(mDataManager: DataManager, mRelatedItemList: java.util.ArrayList<Any>) {
        this.mDataManager = mDataManager
        this.mRelatedItemList = mRelatedItemList
    }

    fun setClickListener(multiContentListener: ListenerUtils.MultiContentListener) {
        this.multiContentListener = multiContentListener
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val VH_LEARNING_MATERIAL_DETAIL = 0
        const val VH_ITEM_LIVE_DETAIL = 1
        const val VH_ITEM_CONTENT_DETAIL = 2
    }
}
