/*
 * A RecyclerView row that shows a titled, horizontal list of NewsUpdate items with a "see more"
 * button. bind stores the list, then either sets the row height to 0 for an empty list or restores
 * the height captured at construction and rebuilds the labels, colors, listener and adapter.
 * DataManager.dynamicCardIsEnable switches both the button text and how the color is applied.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.util.ListenerUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class HomeNewsUpdateViewHolder(private val binding: ViewRecyclerviewSeemoreBinding, private val clickListener: ListenerUtils.HomeSeeMore):
        RecyclerView.ViewHolder(binding.root), KoinComponent {

    lateinit var adapter: HomeNewsUpdateAdapter
    lateinit var mNewsUpdateList: List<NewsUpdate>
    private  val dataManager: DataManager by inject()
    private  val dict: Dictionary by inject()
    var typeName: String = ""
    /**
     * Read in the constructor, before any bind can set it to 0, so a recycled empty row can expand
     * again.
     */
    private val expandedHeight = binding.root.layoutParams.height

    fun bind(typeName: String, mNewsUpdateList: List<NewsUpdate>) {
        this.typeName = typeName
        this.mNewsUpdateList = mNewsUpdateList
        checkViewVisible()
    }

    /**
     * Only the height is collapsed here. The margins stay as inflated.
     */
    fun checkViewVisible() {
        if (mNewsUpdateList.isEmpty()) {
            itemView.rootView.layoutParams.height = 0
        } else {
            itemView.rootView.layoutParams.height = expandedHeight
            setView()
            setViewColor()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    /**
     * No item click listener is registered on this adapter.
     */
    fun setAdapter() {
        this.adapter = HomeNewsUpdateAdapter()
        this.adapter.setAdapter(itemView.context, mNewsUpdateList)
    }


    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            clickListener.onNewsUpdateSeeMoreClicked()

        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Dynamic card mode uses the "see_all" text, and other modes use "see_more".
        if(dataManager.dynamicCardIsEnable) binding.tvSeeMore.text = dict.getDict("see_all") else binding.tvSeeMore.text = dict.getDict("see_more")
        // Locale.ROOT keeps the result independent of the device language. For example, a Turkish
        // locale would turn "i" into a dotted capital.
        binding.tvTitle.text = typeName.uppercase(Locale.ROOT)
    }

    fun setViewColor() {
        // In dynamic card mode, only the text color changes and the icon keeps its current tint.
        if(dataManager.dynamicCardIsEnable) {
            binding.tvSeeMore.setTextColorExt(2131099903)
        } else {
            binding.tvSeeMore.setTextColorExt(dataManager.notificationColor)
            // Color.parseColor throws IllegalArgumentException on a string that is not a valid
            // color.
            binding.iconSeeMore.setColorFilter(Color.parseColor(dataManager.notificationColor))
        }
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeNewsUpdateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches rows itself. Passing parent
            // supplies the layout params that expandedHeight reads.
            val binding = ViewRecyclerviewSeemoreBinding.inflate(inflater, parent, false)
            return HomeNewsUpdateViewHolder(binding, clickListener)
        }
    }

}
