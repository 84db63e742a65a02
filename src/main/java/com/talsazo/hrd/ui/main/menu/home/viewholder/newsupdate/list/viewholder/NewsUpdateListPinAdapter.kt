/*
 * Adapter for the pinned news updates. It keeps the list passed to setAdapter and creates
 * NewsUpdatePinItemViewHolder rows through from(), then binds each position's item. The listener
 * is read when each holder is created, so it has to be set before rows are made.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter
import java.util.ArrayList

class NewsUpdateListPinAdapter :
    RecyclerView.Adapter<NewsUpdatePinItemViewHolder>() {

    private var mPinList = arrayListOf<NewsUpdate>()


    private var clickListener: NewsUpdateListAdapter.ClickListener? = null
    override fun onBindViewHolder(holder: NewsUpdatePinItemViewHolder, position: Int) {
        val mPin = mPinList[position]
        holder.bind(mPin)
    }
    override  fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsUpdatePinItemViewHolder {
        // Holders created earlier keep the listener they were given, even if setClickListener is
        // called later.
        return NewsUpdatePinItemViewHolder.from(parent, clickListener)
    }

    override  fun getItemCount(): Int = mPinList.size

    fun setAdapter(mPinList  :ArrayList<NewsUpdate>){
        // The caller's list is kept by reference, not copied, and no notify call is made here.
        this.mPinList = mPinList
    }
    fun setClickListener(clickListener: NewsUpdateListAdapter.ClickListener?) {
        this.clickListener = clickListener
    }

}
