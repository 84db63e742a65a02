/*
 * Binds in-progress learning items: each HomeContinueItem becomes a card with the content's image,
 * name, category, type label, type icon and progress. ListAdapter with
 * ContinueLearningDiffCallback decides which cards rebind, and a card tap passes only the item's
 * Content to the ClickListener. Label texts go through the injected Dictionary, and the progress
 * color comes from the injected ConfigStore.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.hrd.data.model.response.home5.Content
import com.talsazo.hrd.data.model.response.home5.HomeContinueItem
import com.talsazo.hrd.databinding.VhHome5ContinueLearningBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import dictionary.Dictionary
import org.koin.java.KoinJavaComponent

class ContinueLearningAdapter(
    val clickListener: ClickListener,
) : ListAdapter<HomeContinueItem, ContinueLearningAdapter.ViewHolder>(
    ContinueLearningDiffCallback()
) {
    private val dict: Dictionary by KoinJavaComponent.inject(Dictionary::class.java)
    private val pref: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5ContinueLearningBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: VhHome5ContinueLearningBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(homeContinueItem: HomeContinueItem) = with(binding) {
            // The listener is set on each bind, so a recycled card always reports the item it
            // currently shows.
            root.setOnClickListener { clickListener.onHomeContinueLearningItemClicked(homeContinueItem.content) }
            imgPicture.setImageCenterCrop(homeContinueItem.content.image)
            tvTitle.text = homeContinueItem.content.name
            tvContentType.text = dict.getDict(
                ContentTypeHelper.instance.getContentNameFormContentTypeExternalCode(
                    homeContinueItem.content.content_type.external_code,
                    true
                )
            )
            tvDesc.text = homeContinueItem.content.category
          // Survey content is labelled by its type, or by its code when type is null; any other
          // content uses its external_code as the dictionary key. This assignment runs after the
          // one above, so it decides the final label.
          if(homeContinueItem.content.content_type.code =="survey.survey"){
              tvContentType.text = dict.getDict(
                  homeContinueItem.content.content_type.type?: homeContinueItem.content.content_type.code)
          }
            else{
                tvContentType.text = dict.getDict(
                    homeContinueItem.content.content_type.external_code)
          }
            // A null type gives icon variant 1; otherwise type is read as an integer.
            imgIcon.setImageDrawableExt(
                ContentTypeHelper.instance.getContentIcon(
                    homeContinueItem.content.content_type.code,
                    homeContinueItem.content.content_type.type?.toInt() ?: 1
                )
            )

            // The dot is shown only when tvDesc has a non-empty category.
            if(homeContinueItem.content.category.isNullOrEmpty()){
                tvDot.visibility = View.GONE
            }else{
                tvDot.visibility = View.VISIBLE
            }

            tvProgressTitle.text = dict.getDict("in_progress")
            // With a percent of 45, the text reads " 45%", leading space included, and the bar
            // below gets the same value of 45.
            tvContinuePercent.text = " ${homeContinueItem.progress.percent}%"
            // Color.parseColor throws IllegalArgumentException if the configured yellow is not a
            // parseable color string.
            tvContinuePercent.setTextColor(Color.parseColor(pref.getSemanticColor(SemanticColor.YELLOW)))
            progressBar.progress = homeContinueItem.progress.percent
            progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(pref.getSemanticColor(SemanticColor.YELLOW)))
        }
    }

    interface ClickListener {
        fun onHomeContinueLearningItemClicked(item: Content)

    }
}
