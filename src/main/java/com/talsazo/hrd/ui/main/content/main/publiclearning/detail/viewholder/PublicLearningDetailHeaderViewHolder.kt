/*
 * Fills the header row of a public learning detail list from the one PublicLearning object passed
 * in at construction: title, cover image, source, content provider and an instructor summary.
 * Binding runs once from init and reads only constructor fields, so the holder shows only the item
 * it was built with. The companion factory inflates the layout and builds the holder. Text colours
 * and icon tints follow the cover image's dominant colour, delivered through a callback, and
 * labels come from the injected dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.VhPublicLearningHeaderBinding
import com.talsazo.hrd.extension.getContrastColor
import com.talsazo.hrd.extension.setBackgroundDominantColor
import com.talsazo.hrd.extension.setImageUrlCenterCroRadius
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningAdapter
import com.talsazo.hrd.util.LearningPlaylistUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PublicLearningDetailHeaderViewHolder(val context: Context, val binding: VhPublicLearningHeaderBinding, val mDataManager: DataManager,
                                           val mPublicLearning: PublicLearning, val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
                                           val clickListener: PublicLearningAdapter.ClickListener): RecyclerView.ViewHolder(binding.root), KoinComponent {


    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * The cast requires the supplied context to be an Activity; any other Context throws
     * ClassCastException when the holder is built.
     */
    val activity = context as Activity

    init {
        setView()
    }

    fun setView() {

        binding.tvName.text= mPublicLearning.name
        binding.imageContent.setImageUrlCenterCroRadius(mPublicLearning.image, 40)
        // The callback gets the dominant colour as an Int, and its RGB parts are formatted as an
        // rgb string for getContrastColor; for example 255, 0, 0 becomes "rgb(255, 0, 0)". The
        // returned colour then recolours the texts and the source and instructor icons drawn over
        // the background.
        binding.bg.setBackgroundDominantColor((mPublicLearning.image)){color:Int->
            val contrastColor = getContrastColor("rgb(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)})")

            binding.apply {
                tvName.setTextColorExt(contrastColor)
                tvContentSource.setTextColorExt(contrastColor)
                tvContentSourceName.setTextColorExt(contrastColor)
                tvContentProvider.setTextColorExt(contrastColor)
                tvContentProviderName.setTextColorExt(contrastColor)
                tvInstructors.setTextColorExt(contrastColor)
                tvInstructorsName.setTextColorExt(contrastColor)

                iconContentSource. setImageTintListExt(contrastColor)
                iconInstructors. setImageTintListExt(contrastColor)
                tvInstructorsNameMore.setTextColorExt(contrastColor)
            }
        }



        val provider = mPublicLearning.provider

        // The source row is made visible only when both the provider and its name are non-null;
        // otherwise its visibility stays as the layout defines it.
        if(provider!=null && provider.name!=null) {
            binding.tvContentSourceName.text = mPublicLearning.provider?.name
            binding.tvContentSource.text =dict.getDict("content_source")
            binding.layoutContentSource.visibility =  View.VISIBLE
        }

        val contentProvider = mPublicLearning.content_provider

        // A non-null content provider fills the label, name and logo, but the row is still hidden
        // when the provider's name is null or empty.
        if(contentProvider!=null) {
            binding.tvContentProvider.text =dict.getDict("content_provider")
            binding.tvContentProviderName.text = mPublicLearning.content_provider?.name
            binding.iconContentProvider.visibility =  View.VISIBLE
            binding.iconContentProvider.setImageUrlCenterCroRadius(mPublicLearning.content_provider?.image, 20)
            binding.layoutContentProvider.visibility =  if(mPublicLearning.content_provider?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        val instructors =  mPublicLearning.instructors

        if(instructors!=null) {
            // With several instructors, only the first name is shown, and names longer than 22
            // characters are cut to 21 plus "...". An underlined "+n more" link forwards taps to
            // the click listener; for example, four instructors give "+3" followed by the
            // dictionary's "more" text.
            if(instructors.size>1) {
                var instructorFullName = instructors[0]

                binding.tvInstructorsName.text = if (instructorFullName.length > 22)
                    instructorFullName.substring(0, 21) + "..."
                else {
                    instructorFullName
                }

                binding.tvInstructorsNameMore.text = Html.fromHtml("<u>+${instructors.size - 1} ${dict.getDict("more")}</u>",Html.FROM_HTML_MODE_LEGACY)

                binding.tvInstructorsNameMore.setOnClickWithDebounce {
                    clickListener.onInstructorsClicked()
                }

            }

            else if(instructors.size==1) {
                // A single instructor is shown in full, with no truncation and no more link.
                binding.tvInstructorsName.text =  instructors[0]
            }

            binding.tvInstructors.text = dict.getDict("submenu_instructor")
        }

        // isNullOrEmpty treats a null list and an empty list the same way, so an empty list, which
        // sets no names, still hides the whole instructors row.
        binding.layoutInstructors.visibility =  if(instructors.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

    companion object { fun from(parent: ViewGroup, mDataManager: DataManager,
                                mPublicLearning: PublicLearning, addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
                                clickListener: PublicLearningAdapter.ClickListener): PublicLearningDetailHeaderViewHolder {
        val context = parent.context
        // Inflates without attaching to the parent, because RecyclerView attaches the holder's
        // view itself.
        val binding = VhPublicLearningHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return PublicLearningDetailHeaderViewHolder(context,binding, mDataManager, mPublicLearning, addToPlaylistListener, clickListener)
    }}

}
