/*
 * Shows a "related material" section that lists `mRelatedMaterial` in a nested vertical
 * RecyclerView. Setup runs once from `init`, so the section reflects the list as it stands when
 * the holder is created. An empty or null list collapses the row to zero margins and zero height.
 * Otherwise a `LearningMaterialListAdapter` is built and given the three click listeners, then
 * attached with a title taken from the injected dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailRelatedItemBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListAdapter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RelatedMaterialViewHolder (private val binding: VhDetailRelatedItemBinding,
                                 val multiContentListener: ListenerUtils.MultiContentListener,
                                 val tagClickListener: TagUtils.TagClickListener,
                                 val mRelatedMaterial: ArrayList<LearningMaterial>,
                                 val filterClickListener: TagMaterialViewHolder.ClickListener
                     ) :RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * `dict` and `dataManager` are resolved lazily through Koin on first use. `dataManager` is
     * first used in `setAdapter` and `dict` in `setRecyclerView`.
     */
    private val dict: Dictionary by inject()
    private val dataManager : DataManager by inject()
    /**
     * The cast assumes the inflating context is an Activity, and it throws at construction if it
     * is not.
     */
    var activity : Activity = itemView.context as Activity
    private lateinit var adapter: LearningMaterialListAdapter
    init {
        checkViewVisible()
    }
    companion object {
        fun from(parent: ViewGroup,
                 multiContentListener: ListenerUtils.MultiContentListener,
                 tagClickListener: TagUtils.TagClickListener,
                 mRelatedMaterial: ArrayList<LearningMaterial>,
                 filterClickListener: TagMaterialViewHolder.ClickListener
        ): RelatedMaterialViewHolder{
            val binding = VhDetailRelatedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RelatedMaterialViewHolder(binding, multiContentListener, tagClickListener, mRelatedMaterial, filterClickListener)
        }
    }



    /**
     * Called from `init`, so it runs after the property initializers above it.
     */
    fun checkViewVisible(){

        if(mRelatedMaterial.isNullOrEmpty()){
            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                MarginUtils.setViewMargins(itemView.context, this, 0, 0, 0, 0, itemView)
            }
            // A zero height hides the row while it stays in the parent list.
            itemView.rootView.layoutParams.height = 0
        }else {
            // Order matters here: `setRecyclerView` reads the lateinit `adapter` that `setAdapter`
            // assigns.
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter(){
        adapter = LearningMaterialListAdapter()
        // The full list size is passed along with the list itself.
        adapter.setAdapter(itemView.context, dataManager, mRelatedMaterial, mRelatedMaterial.size, false, "", false)
        adapter.setClickListener(multiContentListener, tagClickListener, filterClickListener)
    }

    fun setRecyclerView(){
        binding.tvTitle.text = dict.getDict("relate_material")
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
    }
}
