/*
 * Shows a list of BaseContentType entries, each as a ContentListViewHolder row. setAdapter must
 * run before the RecyclerView creates holders, because onCreateViewHolder reads the lateinit click
 * listener and would throw if it were unset. Every row receives the same filterData, type and
 * activityType.
 */
package com.talsazo.hrd.ui.main.filter.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.DataManager

class ContentTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mFilterContentTypeList: ArrayList<BaseContentType> = arrayListOf()
    private lateinit var contentClickListener: ContentListViewHolder.ClickListener
    private lateinit var mDataManager: DataManager
    private var filterData: HashMap<String, Any?> = hashMapOf()
    private var type = 0
    private var activityType = 0

    companion object{
        const val TYPE_CONTENT_TYPE = 0
        const val TYPE_MATERIAL = 1
        const val TYPE_LEARNING_PATH =2
        const val TYPE_CATEGORY_CONTENT_TYPE = 3
        const val TYPE_CONTENT_MATERIAL_TYPE = 4
    }

    override fun getItemCount(): Int {
        return mFilterContentTypeList.size
    }

    /**
     * viewType is ignored, so every row is a ContentListViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentListViewHolder.from(parent, contentClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ContentListViewHolder is handled; any other holder would be left unbound.
        when (holder) {
            is ContentListViewHolder -> holder.bind(
                mFilterContentType = mFilterContentTypeList[position],
                filterData,
                type,
                activityType
            )
        }
    }

    /**
     * Keeps the given list and map themselves, so later caller changes show on the next bind. It
     * does not notify the adapter, so call it before attaching or refresh afterwards.
     */
    fun setAdapter(mDataManager: DataManager, mFilterContentTypeList: ArrayList<BaseContentType>, contentClickListener: ContentListViewHolder.ClickListener,filterData:HashMap<String, Any?>, type:Int,activityType :Int) {
        this.mFilterContentTypeList = mFilterContentTypeList
        this.mDataManager = mDataManager
        this.contentClickListener = contentClickListener
        this.filterData = filterData
        this.type = type
        this.activityType = activityType
    }
}
