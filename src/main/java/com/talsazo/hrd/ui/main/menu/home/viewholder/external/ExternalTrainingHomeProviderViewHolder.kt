/*
 * Shows one home-screen section of external-training feed items as a horizontal row with a
 * see-more button, or hides it when the list is empty. bind stores the title and items and calls
 * checkViewVisible. On an empty list it saves the current layout params once and collapses the
 * item to zero margins and height. Otherwise it puts any saved values back and then sets text,
 * colors, the see-more listener, a new ContentFilterAdapter and the RecyclerView. Tapping an item
 * opens its detail screen, and see-more goes to the listener passed in.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.external

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.menu.home5.adapter.ContentFilterAdapter
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalTrainingHomeProviderViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private lateinit var externalTraining: List<AllFeedItem>
    private lateinit var adapter: ContentFilterAdapter
    /**
     * Null until the first empty bind; from then on it holds the margins and height from before
     * the first collapse and is never replaced.
     */
    private var originalParams: RecyclerView.LayoutParams? = null

    var typeName: String = ""

    fun bind(typeName: String, externalTraining: List<AllFeedItem>) {
        this.typeName = typeName
        this.externalTraining = externalTraining
        checkViewVisible()
    }

    fun checkViewVisible(){
        if (externalTraining.isEmpty()) {
            val params: RecyclerView.LayoutParams =
                itemView.layoutParams as RecyclerView.LayoutParams
            // Captured only once, so a later empty bind does not overwrite the saved values with
            // ones that were already zeroed.
            if (originalParams == null) originalParams = RecyclerView.LayoutParams(params)

            MarginUtils.setViewMargins(
                itemView.context,
                params,
                0,
                0,
                0,
                0,
                itemView
            )
            itemView.rootView.layoutParams.height = 0
        } else {
            // If the holder was never collapsed, nothing was saved and its layout is left as
            // inflated.
            originalParams?.let { original ->
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.setMargins(original.leftMargin, original.topMargin, original.rightMargin, original.bottomMargin)
                params.height = original.height
                // Reassigning the params makes the view pick up the restored margins and height.
                itemView.layoutParams = params
            }
            setView()
            setViewColor()
            setListener()
            setAdapter()
            // setAdapter must run before this, as setRecyclerView reads the lateinit adapter.
            setRecyclerView()
        }
    }

    fun setAdapter() {
        // Each item click casts the holder's context to Activity and opens the detail screen with
        // that item's id.
        adapter = ContentFilterAdapter { item ->
            ExternalTrainingDetailActivity.startActivity(
                itemView.context as Activity,
                item.id
            )
        }
        adapter.submitList(externalTraining)
    }

    fun setListener(){
        binding.btnSeeMore.setOnClickListener {
            // This section passes no filter, so the second argument is always empty.
            clickListener.onExternalTrainingSeeMoreClicked(typeName, "")
        }
    }

    fun setRecyclerView(){
        binding.rvItem.layoutManager = LinearLayoutManager(this.itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView(){
        binding.tvSeeMore.text = dict.getDict("see_more")
        // The title is shown upper-cased, for example a type name of "Workshop" becomes
        // "WORKSHOP".
        val formattedTypeName = typeName.uppercase()
        binding.tvTitle.text = formattedTypeName
        }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.notificationColor)
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        binding.iconSeeMore.setColorFilter(Color.parseColor(pref.notificationColor))
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): ExternalTrainingHomeProviderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewRecyclerviewSeemoreNewBinding.inflate(layoutInflater, parent, false)
            return ExternalTrainingHomeProviderViewHolder(binding, clickListener)
        }
    }
}
