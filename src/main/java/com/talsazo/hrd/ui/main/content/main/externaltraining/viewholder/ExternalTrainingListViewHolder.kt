/*
 * Binds one learning material into an external-training list row: labels come from the injected
 * Dictionary, material fields fall back to empty strings when missing, the update time is shown as
 * a relative time, and the image is loaded through Glide. A row tap is debounced and reported to
 * the optional MultiContentListener. The companion from() inflates the row layout and builds the
 * holder.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhExternalTrainingListBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ListenerUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalTrainingListViewHolder(
    private val binding: VhExternalTrainingListBinding,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Casting itemView's context to Activity throws ClassCastException when the row was inflated
     * with a context that is not an Activity.
     */
    var activity: Activity = itemView.context as Activity
    private val dict: Dictionary by inject()

    fun bind(mLearningMaterial: LearningMaterial) {
        /* set data */
        binding.apply {
            // Joins the translated label and the category name with a bullet; with a category
            // named Design this reads the label followed by " • Design", and with no category the
            // text ends in " • ".
            tvType.text = "${dict.getDict("external_training")} • ${mLearningMaterial.category?.name ?: ""}"
            tvName.text = mLearningMaterial.name ?: ""
            tvProvider.text = mLearningMaterial.provider?.name ?: ""
            /* format time ago */
            tvTime.text = DateTimeUtils.getTimeAgo(dict, DateTimeUtils.isoDateTimeFormat(mLearningMaterial.datetime_update))
            // The dictionary value is lowercased, so the provider prefix shows in lower case
            // whatever case the entry has.
            tvProviderBy.text = "${dict.getDict("by")}".lowercase()
            root.setOnClickWithDebounce {
                // The listener is optional, so with none set a tap does nothing; a missing content
                // type falls back to id 0 and code "", and a missing type falls back to 1.
                multiContentListener?.onMultiTypeItemClicked(mLearningMaterial.id,
                    ContentTypeLite(
                        mLearningMaterial.content_type?.id ?: 0,
                        mLearningMaterial.content_type?.code ?: "",
                    ), false, mLearningMaterial.type ?: 1)
            }

        }
        /* set image */
        GlideApp.with(context()).load(mLearningMaterial.image).into(binding.ivImage)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ): ExternalTrainingListViewHolder {
            // attachToParent is false because RecyclerView attaches the holder's view itself.
            val binding = VhExternalTrainingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExternalTrainingListViewHolder(binding, multiContentListener)
        }
    }
}
