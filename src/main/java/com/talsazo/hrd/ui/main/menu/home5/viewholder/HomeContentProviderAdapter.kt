/*
 * Shows content providers as cards, each with an image, a name and optional instructor and content
 * counts, and passes taps to the caller. Items arrive through ListAdapter's submitList and are
 * diffed by ContentProviderDiffCallback. onCreateViewHolder inflates a card, and onBindViewHolder
 * fills it through ViewHolder.bind, which takes its label patterns from the injected Dictionary.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.databinding.VhHome5ContentProviderBinding
import com.talsazo.hrd.extension.setImageWithErrorImage
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.java.KoinJavaComponent.inject

class HomeContentProviderAdapter(
    val clickListener: ClickListener
) : ListAdapter<HomeContentProvider, HomeContentProviderAdapter.ViewHolder>(
    ContentProviderDiffCallback()
) {

    private val dict by inject<Dictionary>(Dictionary::class.java)
    private val pref by inject<ConfigStore>(ConfigStore::class.java)

    /**
     * Implemented by the hosting screen, which receives the whole item of the tapped card.
     */
    interface ClickListener {
        fun onContentProviderItemClicked(contentProvider: HomeContentProvider)
    }

    inner class ViewHolder(val binding: VhHome5ContentProviderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(homeContentProvider: HomeContentProvider) {
            // The listener is set again on every bind, so a recycled card reports the item it
            // shows now, not one it showed before.
            binding.root.setOnClickListener {
                clickListener.onContentProviderItemClicked(homeContentProvider)
            }
            // If the image can't be loaded, the placeholder drawable is shown instead.
            binding.imgContentProvider.setImageWithErrorImage(
                homeContentProvider.image,
                R.drawable.img_content_provider_place_holder
            )
            binding.tvContentTitle.text = homeContentProvider.name

            // A zero count hides the label with INVISIBLE rather than GONE, so the label keeps its
            // space and cards with and without counts keep the same layout. The else branch must
            // set VISIBLE again, because a recycled card may have been hidden.
            if (homeContentProvider.instructor_count == 0) {
                binding.tvInstructor.visibility = View.INVISIBLE
            } else {
                binding.tvInstructor.visibility = View.VISIBLE
                // The "instructors" pattern from the dictionary and the count are passed to
                // MessageFormatHelper, which builds the label text from both.
                binding.tvInstructor.text = MessageFormatHelper.messageChoice(
                    dict.getDict("instructors"),
                    homeContentProvider.instructor_count
                )
            }
            // Same rule as the instructor count, using the "contents" pattern.
            if (homeContentProvider.content_count == 0) {
                binding.tvContentNumber.visibility = View.INVISIBLE
            } else {
                binding.tvContentNumber.visibility = View.VISIBLE
                binding.tvContentNumber.text = MessageFormatHelper.messageChoice(
                    dict.getDict("contents"),
                    homeContentProvider.content_count
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5ContentProviderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
