/*
 * A RecyclerView adapter that builds the explore screen as five fixed rows: calendar, content,
 * classification, category and custom menu. Callers must run setAdapter and all five
 * click-listener setters before the RecyclerView asks for holders, because onCreateViewHolder
 * reads those lateinit fields. Each position maps to one view type, and each type maps to one
 * holder class. On bind, each holder gets the first Explore entry in mExploreList whose app
 * matches its section, or an empty list or null when no entry matches.
 */
package com.talsazo.hrd.ui.main.menu.explore

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.ui.main.menu.explore.viewholder.calendar.CalendarViewHolder
import com.talsazo.hrd.ui.main.menu.explore.viewholder.category.CategoryItemAdapter
import com.talsazo.hrd.ui.main.menu.explore.viewholder.category.CategoryViewHolder
import com.talsazo.hrd.ui.main.menu.explore.viewholder.content.ContentItemAdapter
import com.talsazo.hrd.ui.main.menu.explore.viewholder.content.ContentViewHolder
import com.talsazo.hrd.ui.main.menu.explore.viewholder.explore.CustomMenuViewHolder
import com.talsazo.hrd.ui.main.menu.explore.viewholder.explore.ExploreItemAdapter
import com.talsazo.hrd.ui.main.menu.explore.viewholder.explore.ExploreViewHolder
import com.talsazo.hrd.util.MarginUtils

class ExploreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Each constant equals its row position, so getItemViewType returns the position itself for 0
     * to 4.
     */
    companion object{
        val VH_PUBLIC_REQUEST_AND_CALENDAR_COUNT = 0
        val VH_CONTENT_COUNT = 1
        val VH_EXPLORE = 2
        val VH_CATEGORY = 3
        val VH_CUSTOM_MENU = 4
    }

    /**
     * getItemCount returns SIZE unchanged, so all five rows show even when mExploreList has no
     * matching sections. Lowering it drops rows from the end: a value of 3 keeps only calendar,
     * content and classification.
     */
    var SIZE = 5

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mExploreList: ArrayList<Explore>

    /**
     * This value is passed to CalendarViewHolder.from only when the calendar holder is created, so
     * changing it later does not reach a holder that already exists.
     */
    var countStatus              = 0

    private lateinit var clickListenerCalendarViewHolder         : CalendarViewHolder.ClickListener
    private lateinit var clickListenerCategoryItem               : CategoryItemAdapter.ClickListener
    private lateinit var clickListenerContentItem                : ContentItemAdapter.ClickListener
    private lateinit var clickListenerExploreItem                : ExploreItemAdapter.ClickListener
    private lateinit var clickListenerCustomMenuViewHolder       : CustomMenuViewHolder.ClickListener

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The list is kept by
     * reference, not copied, so changes made to it later show on the next bind.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mExploreList: ArrayList<Explore>, countStatus: Int){
        this.context      = context
        this.activity     = context as Activity
        this.mDataManager = mDataManager
        this.mExploreList = mExploreList
        this.countStatus  = countStatus
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Any position outside 0 to 4 falls back to type 0, the calendar row, but with SIZE at 5 this
     * case is never reached.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_PUBLIC_REQUEST_AND_CALENDAR_COUNT
            1 -> VH_CONTENT_COUNT
            2 -> VH_EXPLORE
            3 -> VH_CATEGORY
            4 -> VH_CUSTOM_MENU
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, so the row each holder draws depends only on which
        // class onCreateViewHolder built for its view type.
        when(holder){
            is ContentViewHolder -> {
                // Every matching entry is collected, but only the first is bound, so when an app
                // value repeats, the order of mExploreList decides which entry shows.
                var contentList: ArrayList<Explore> = ArrayList()
                for(content in mExploreList){
                    if(content.app == "content")
                        contentList.add(content)
                }
                if(contentList.size == 0){
                    holder.bind(ArrayList())
                }else{
                    holder.bind(contentList.first().result)
                }
            }
            is ExploreViewHolder -> {
                var contentList: ArrayList<Explore> = ArrayList()
                for(content in mExploreList){
                    if(content.app == "classification")
                        contentList.add(content)
                }
                if(contentList.size == 0){
                    holder.bind(ArrayList())
                }else{
                    // contentList is not empty here, so content is not null. A null result still
                    // falls back to an empty list.
                    val content: Explore? = contentList.firstOrNull()
                    val contentResult = content?.result ?: ArrayList()
                    holder.bind(contentResult)
                }
            }
            is CategoryViewHolder -> {
                var contentList: ArrayList<Explore> = ArrayList()
                for(content in mExploreList){
                    if(content.app == "category")
                        contentList.add(content)
                }
                if(contentList.size == 0){
                    holder.bind(ArrayList())
                }else{
                    holder.bind(contentList.first().result ?: ArrayList())
                }
            }
            is CalendarViewHolder -> {
                var contentList: ArrayList<Explore> = ArrayList()
                for(content in mExploreList){
                    if(content.app == "calendar")
                        contentList.add(content)
                }
                if(contentList.size == 0){
                    // The calendar row binds the whole Explore entry rather than its result list,
                    // and binds null when no calendar entry exists.
                    holder.bind(null)
                }else{
                    holder.bind(contentList.first())
                }
            }
            is CustomMenuViewHolder -> {
                var customMenuList: ArrayList<Explore> = ArrayList()
                for(content in mExploreList){
                    if(content.app == "custom_menu")
                        customMenuList.add(content)
                }
                // firstOrNull returns null when there is no custom_menu entry, so this branch does
                // not need the size check the others use.
                holder.bind(customMenuList.firstOrNull())
                var params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Only the fourth margin argument is 16 and the rest are 0, which spaces the
                // custom menu, the last of the five rows.
                MarginUtils.setViewMargins(context, params, 0, 0, 0, 16, holder.itemView)
            }
        }
    }

    /**
     * Any other view type, including VH_CATEGORY, builds a CategoryViewHolder. Each branch reads a
     * lateinit listener, so a setter that was never called throws
     * UninitializedPropertyAccessException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_PUBLIC_REQUEST_AND_CALENDAR_COUNT -> CalendarViewHolder.from(parent, countStatus, mDataManager, clickListenerCalendarViewHolder)
            VH_CONTENT_COUNT -> ContentViewHolder.from(parent, clickListenerContentItem)
            VH_EXPLORE -> ExploreViewHolder.from(parent, clickListenerExploreItem)
            VH_CUSTOM_MENU -> CustomMenuViewHolder.from(parent, clickListenerCustomMenuViewHolder)
            else -> CategoryViewHolder.from(parent, clickListenerCategoryItem)
        }
    }

    /**
     * Each of the five setters only stores its listener. A listener set after a holder is built
     * does not reach that holder, because the holder received the value when it was created.
     */
    fun setClickListenerCalendarViewHolder(clickListenerCalendarViewHolder: CalendarViewHolder.ClickListener) {
        this.clickListenerCalendarViewHolder = clickListenerCalendarViewHolder
    }

    fun setClickListenerCategoryItem(clickListenerCategoryItem: CategoryItemAdapter.ClickListener) {
        this.clickListenerCategoryItem = clickListenerCategoryItem
    }

    fun setClickListenerContentItem(clickListenerContentItem: ContentItemAdapter.ClickListener) {
        this.clickListenerContentItem = clickListenerContentItem
    }

    fun setClickListenerExploreItem(clickListenerExploreItem: ExploreItemAdapter.ClickListener) {
        this.clickListenerExploreItem = clickListenerExploreItem
    }

    fun setClickListenerCustomMenuViewHolder(clickListenerCustomMenuViewHolder: CustomMenuViewHolder.ClickListener) {
        this.clickListenerCustomMenuViewHolder = clickListenerCustomMenuViewHolder
    }

}
