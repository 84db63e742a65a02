/*
 * Binds a titled horizontal row of learning materials with an optional "see all" button, or
 * collapses the row when the list is empty. bind stores the title, list, filter and editor-pick
 * flag, then checkViewVisible. For a non-empty list, that sets the texts, the color and the
 * see-more listener, then builds a fresh HomeHighlightAdapter-style HomeLearningMaterialAdapter,
 * and then attaches it with a new horizontal layout manager. The holder is itself the adapter's
 * click listener and opens a detail screen chosen by the item's content type. The dictionary and
 * config store are resolved through Koin on first use.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.learingmaterial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class HomeLearningMaterialNewViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root),
    HomeLearningMaterialAdapter.ClickListener,
    KoinComponent {

    var isEditorPick: Boolean = false
    private lateinit var mLearningMaterialList: List<LearningMaterial>
    /**
     * Copied at construction so the collapsed branch's zeroed margins never overwrite the values
     * restored for non-empty lists.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private lateinit var adapter: HomeLearningMaterialAdapter
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    var typeName = ""
    var filter = ""

    /**
     * filter defaults to empty and isEditorPick to false, so a plain bind shows the see-more
     * button.
     */
    fun bind(typeName: String, mLearningMaterialList: List<LearningMaterial>, filter: String = "", isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.mLearningMaterialList = mLearningMaterialList
        this.isEditorPick = isEditorPick
        this.filter = filter

        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mLearningMaterialList.isEmpty()) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(itemView.context, params, 0, 0, 0, 0, itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            // For a non-empty list, setAdapter must run before setRecyclerView, because the
            // adapter field is lateinit and is read there.
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    /**
     * Item context is cast to Activity, so this holder's views must be inflated from an Activity
     * context.
     */
    override fun onLearningMaterialItemClicked(mLearningMaterial: LearningMaterial) {
        // Only the "material.article" code opens the article screen; any other code, including a
        // null content type, takes the general branch.
        if (mLearningMaterial.content_type?.code == "material.article") {
            LearningMaterialArticleDetailActivity.startActivity(itemView.context as Activity, mLearningMaterial.id)
        } else {
                // A null type is sent as 1.
                LearningMaterialDetailActivity.startActivity(
                itemView.context as Activity,
                mLearningMaterial.id,
                mLearningMaterial.content_type?.code!!,
                mLearningMaterial.type ?: 1
            )
        }
    }

    fun setAdapter() {
        // A new adapter per bind, so data from a previous bind is never reused.
        adapter = HomeLearningMaterialAdapter()
        adapter.setAdapter(mLearningMaterialList)
        adapter.setClickListener(this)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // typeName and filter are read when the tap happens, so the values from the latest
            // bind are sent.
            clickListener.onLearningMaterialSeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL,false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Editor-pick rows hide the see-more button entirely, so its text is only set when it is
        // shown.
        if (isEditorPick){
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }
        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.globalColorPrimary)
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeLearningMaterialNewViewHolder {
            val binding =
                ViewRecyclerviewSeemoreNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeLearningMaterialNewViewHolder(binding,clickListener)
        }
    }
}
