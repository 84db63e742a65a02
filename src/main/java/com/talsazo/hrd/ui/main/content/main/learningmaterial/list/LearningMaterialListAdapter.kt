/*
 * Feeds a RecyclerView in one of two modes, chosen by isShowTotal and type. In list mode, rows
 * come from mLearningMaterialList, with an optional total header at position 0. In tag mode, a
 * TagMaterialViewHolder header comes first, followed by rows from mLearningMaterialTagList.
 * getItemCount, getItemViewType and onBindViewHolder must apply the same one-row header offset.
 * Both setClickListener and one setAdapter overload must run before the first onCreateViewHolder,
 * because it reads the lateinit mDataManager and listener fields.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalNewViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils

class LearningMaterialListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    private var mLearningMaterialList = ArrayList<LearningMaterial>()
    private var mLearningMaterialTagList = ArrayList<LearningMaterial>()
    private var mLearningContent : LearningContent? = null
    private var total = 0
    private var isTalsazoX = false
    /**
     * Row count used in tag mode: tag list size plus one header row. The tag setAdapter sets it
     * once, so with 3 tags it is 4, and later changes to the tag list do not update it.
     */
    private var Size = 0
    private var isShowTotal = false
    /**
     * "tag" selects tag mode only when isShowTotal is false.
     */
    private var type: String = ""
    private lateinit var multiContentListener : ListenerUtils.MultiContentListener
    private lateinit var tagclickListener : TagUtils.TagClickListener
    private lateinit var filterClickListener : TagMaterialViewHolder.ClickListener

    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
        const val VH_TAG = 3
        const val VH_ITEM2 = 4
    }

    /**
     * Tag-mode setup. isTalsazoX is not touched here and keeps any earlier value.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningMaterialList: ArrayList<LearningMaterial>,
        total: Int,
        isShowTotal: Boolean,
        type: String,
        mLearningMaterialTagList: ArrayList<LearningMaterial>,
        mLearningContent: LearningContent
    ) {
        this.context = context
        // Throws ClassCastException when the context passed in is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningMaterialList = mLearningMaterialList
        this.total = total
        this.type = type
        this.isShowTotal = isShowTotal
        this.mLearningMaterialTagList = mLearningMaterialTagList
        this.mLearningContent = mLearningContent
        Size = mLearningMaterialTagList.size + 1
    }

    /**
     * List-mode setup. It leaves the tag list, mLearningContent and Size at their earlier values.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningMaterialList: ArrayList<LearningMaterial>,
        total: Int,
        isShowTotal: Boolean,
        type: String,
        isTalsazoX : Boolean
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningMaterialList = mLearningMaterialList
        this.total = total
        this.type = type
        this.isShowTotal = isShowTotal
        this.isTalsazoX = isTalsazoX
    }

    /**
     * Swaps in the given list instead of appending to the current one, then redraws every row.
     */
    fun addAll(mLearningMaterialList: ArrayList<LearningMaterial>) {
        this.mLearningMaterialList = mLearningMaterialList
        notifyDataSetChanged()
    }

    /**
     * Clears the held list in place, and that is the same object the caller passed to setAdapter
     * or addAll.
     */
    fun clearList() {
        mLearningMaterialList.clear()
        notifyDataSetChanged()
    }

    /**
     * With isShowTotal and 5 materials there are 6 rows, the extra one being the total header. In
     * tag mode the count is Size. Otherwise it is the plain list size.
     */
    override fun getItemCount(): Int {
        return if (isShowTotal) {
            mLearningMaterialList.size + 1
        } else {
            if (!isShowTotal && type == "tag") {
                Size
            } else {
                mLearningMaterialList.size
            }
        }
    }

    /**
     * The first branch is list mode with a header, the second is tag mode with a tag header, and
     * the last branch has no header. In the two header branches, position 1 maps to list index 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowTotal && type != "tag") {
            if (position == 0) {
                VH_TOTAL
            } else {
                if (mLearningMaterialList[position - 1] != null) VH_ITEM
                else VH_PROG
            }
        } else if (!isShowTotal && type == "tag") {
            if (position == 0) VH_TAG else {
                if (mLearningMaterialTagList[position - 1] != null) VH_ITEM2
                else VH_PROG
            }
        } else {
            if (mLearningMaterialList[position] != null) VH_ITEM else VH_PROG
        }
    }

    /**
     * The holder's class decides what to bind, so the branches must match the types that
     * onCreateViewHolder makes. Both total holders use bindCoxLM when isTalsazoX is set, and
     * otherwise bind with "learning_content".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseTotalViewHolder) {
            if (isTalsazoX){
                holder.bindCoxLM(total)
            }else{
                holder.bind(total,"learning_content")
            }
        } else if (holder is BaseTotalNewViewHolder) {
            if (isTalsazoX){
                holder.bindCoxLM(total)
            }else{
                holder.bind(total,"learning_content")
            }
        } else if (holder is TagMaterialViewHolder) {
            // mLearningContent is set only by the tag-mode setAdapter, so a tag header needs that
            // overload to have run first.
            holder.bind(mLearningContent!!)
        } else if (holder is LearningMaterialListViewHolder) {
            // These index offsets mirror getItemViewType. A header shifts rows by one, while the
            // last case uses the position directly.
            if (isShowTotal) {
                holder.bind(mLearningMaterialList[position - 1]!!)
            } else {
                if (!isShowTotal && type == "tag") {
                    holder.bind(mLearningMaterialTagList[position - 1]!!)
                } else {
                    holder.bind(mLearningMaterialList[position]!!)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The value is read each time a holder is made, which decides between the new and the old
        // total card.
        val dynamicCardIsEnable = mDataManager.dynamicCardIsEnable
        return when (viewType) {
            VH_TOTAL -> {
                if (dynamicCardIsEnable){
                    BaseTotalNewViewHolder.from(parent)
                }else{
                    BaseTotalViewHolder.from(parent)
                }
            }
            VH_ITEM -> {
                LearningMaterialListViewHolder.from(parent, 0, null,multiContentListener, true)
            }
            VH_TAG -> {
                TagMaterialViewHolder.from(parent,tagclickListener,filterClickListener)
            }
            VH_ITEM2-> {
                // This creates the same holder class as VH_ITEM. The two differ only in which list
                // onBindViewHolder reads.
                LearningMaterialListViewHolder.from(parent, 0, null,multiContentListener, true)
            }
            else -> {
                // VH_PROG and any unknown type fall through to a progress row.
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    /**
     * All three listeners are required, even though tagclickListener and filterClickListener are
     * used only when a VH_TAG row is created.
     */
    fun setClickListener(multiContentListener : ListenerUtils.MultiContentListener, tagclickListener : TagUtils.TagClickListener, filterClickListener: TagMaterialViewHolder.ClickListener) {
        this.multiContentListener = multiContentListener
        this.tagclickListener = tagclickListener
        this.filterClickListener = filterClickListener
    }

}
