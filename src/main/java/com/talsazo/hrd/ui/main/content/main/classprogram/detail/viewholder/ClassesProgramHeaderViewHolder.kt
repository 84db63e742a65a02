/*
 * Fills the header row of a class-program detail list from one Classes record: code badge, cover,
 * title, category, provider, cluster, school, level, description and two tag rows. All binding
 * runs once from the constructor, so each holder stays tied to the record it was built with and is
 * not rebound by position. Optional rows become visible only when their nullable fields are
 * present and, for provider, cluster and school, when the matching DataManager flag is on. The
 * description collapses to three lines through a pre-draw listener that calls setSeemore, and the
 * see-more button then toggles maxLines using the shared expand flag.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.viewholder

import android.animation.ObjectAnimator
import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.VhClassesProgramHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassesProgramHeaderViewHolder(
    private val binding: VhClassesProgramHeaderBinding,
    val mClasses: Classes,
    val tagContentClickListener: TagUtils.TagContentClick
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    /**
     * The item view's context must be an Activity, or this cast throws while the holder is being
     * constructed.
     */
    val activity = itemView.context as Activity

    /**
     * expand tells the button whether the next tap should expand or collapse. isSetSeemore makes
     * the automatic collapse happen only once.
     */
    private var expand = false
    private var isSetSeemore = false
    /**
     * tagStartPosition stays 0, so the event-type tags get the range from 0 to the list size, for
     * example 0 and 4 for four tags.
     */
    private var tagLastPosition = 0
    private var tagStartPosition = 0

    init {
        // setView runs here, so every field above must already be initialized. The Koin delegates
        // resolve lazily when they are first read.
        setView()
    }

    /**
     * This collapses the description to three lines in a 100 ms animation and resets expand, so
     * the next tap expands it again.
     */
    fun setSeemore(){
        isSetSeemore = true
        expand = false
        val objectAnimator = ObjectAnimator.ofInt(binding.tvDesc, "maxLines", 3)
        objectAnimator.duration = 100
        objectAnimator.start()
        binding.btnSeeMore.text = dict.getDict("see_more")
    }

    fun setView(){
        // NO.
        if(mClasses.code.isNullOrEmpty()){
            binding.tvId.visibility = View.GONE
        }else{
            binding.tvId.visibility = View.VISIBLE
            binding.tvId.text = mClasses.code
            binding.tvId.setTextColorExt(R.color.orangeOpacity)
            binding.tvId.setColorStrokeGradientDrawableExt(2, R.color.orangeOpacity)
        }

        // Cover Image
        binding.imgCover.setImageFitCenter(mClasses.image)

        // Title
        binding.tvName.text = mClasses.name ?: ""

        // Category
        mClasses.category?.let { category ->
            category.name?.let { categoryName ->
                binding.layoutCategory.visibility = View.VISIBLE
                binding.tvCategoryTitle.text = "%s: ".format(dict.getDict("category"))
                binding.tvCategory.text = categoryName
            }
        }

        // Provider Name
        if(dataManager.getProviderIsEnabled() && mClasses.provider != null){
            binding.tvContentProvider.visibility = View.VISIBLE
            binding.tvContentProvider.text = "%s".format(mClasses.provider!!.name)
        }else{
            binding.tvContentProvider.visibility = View.GONE
        }

        // The cluster row appears only when the cluster flag is on and the record carries a
        // non-empty cluster name. The school row below follows the same rule.
        if(dataManager.tagContentCluster && !mClasses.extra?.tag_content_cluster?.name.isNullOrEmpty()){
            binding.tvCluster.visibility = View.VISIBLE
            binding.tvCluster.text = "%s : %s".format(dict.getDict("cluster"), mClasses.extra?.tag_content_cluster?.name ?: "")
        }

        if(dataManager.tagContentSchool && !mClasses.extra?.tag_content_school?.name.isNullOrEmpty()){
            binding.tvSchool.visibility = View.VISIBLE
            binding.tvSchool.text = "%s : %s".format(dict.getDict("school"), mClasses.extra?.tag_content_school?.name?.let {
                it
            } ?: "")
        }

        if(!mClasses.content_level?.name.isNullOrEmpty()){
            binding.tvLevel.visibility = View.VISIBLE
            // The label is wrapped in bold HTML, so the level reads as a bold caption followed by
            // the plain name.
            val html = "<b>%s:</b> %s".format(dict.getDict("content_level"), mClasses.content_level?.name)
            binding.tvLevel.text = Html.fromHtml(html)
        }

        // DESCRIPTION: show "see more" once the text runs past three lines
        binding.tvDesc.viewTreeObserver.addOnPreDrawListener {
            // The layout stays null until the TextView has been laid out, so the check waits for a
            // later frame.
            val layout = binding.tvDesc.layout
            if(layout != null){
                val lineCount = layout.lineCount
                // Without the isSetSeemore guard, expanding a five-line text would show more than
                // three lines again and be collapsed on the very next draw.
                if (lineCount > 0 && lineCount > 3 && !isSetSeemore) {
                    binding.btnSeeMore.visibility = View.VISIBLE
                    setSeemore()
                }
            }
            // Returning true lets each frame draw. The listener is never removed, so it runs
            // before every draw.
            return@addOnPreDrawListener true
        }

        // Link See More.
        binding.btnSeeMore.setTextColorExt(pref.globalColorPrimary)
        binding.btnSeeMore.text = dict.getDict("see_more")
        mClasses.desc?.let { desc ->
            if(desc.isNotEmpty()){
                binding.tvDesc.text = desc
                binding.tvDescTitle.text = dict.getDict("description")
                binding.layoutDesc.visibility = View.VISIBLE

                // The click toggle is wired only when the description is non-empty. It switches
                // maxLines between 1000, which shows the full text, and 3, and swaps the button
                // label.
                binding.btnSeeMore.setOnClickListener {
                    if(!expand){
                        expand = true
                        val objectAnimator = ObjectAnimator.ofInt(binding.tvDesc, "maxLines", 1000)
                        objectAnimator.duration = 100
                        objectAnimator.start()
                        binding.btnSeeMore.text = dict.getDict("see_less")
                    }else{
                        expand = false
                        val objectAnimator = ObjectAnimator.ofInt(binding.tvDesc, "maxLines", 3)
                        objectAnimator.duration = 100
                        objectAnimator.start()
                        binding.btnSeeMore.text = dict.getDict("see_more")
                    }
                }
            }
        }

        // tag_event_type_list
        if (mClasses.extra?.tag_event_type_list?.isNotEmpty() == true) {
            binding.tvTag.text = "%s%s".format(dict.getDict("tag_type"), ":")
            binding.layoutTag.visibility = View.VISIBLE
            tagLastPosition = mClasses.extra!!.tag_event_type_list!!.size
            TagUtils(itemView.context).createContentTypeTag(binding.layoutItemTag, mClasses.extra!!.tag_event_type_list!!, tagStartPosition, tagLastPosition, dataManager)
        }

        // tag_list
        if (mClasses.tag_list?.isNotEmpty() == true) {
            binding.tvTag2.text = "%s:".format(dict.getDict("tag"))
            binding.layoutTag2.visibility = View.VISIBLE
            // Old tag views are cleared before new ones are added, so running this again does not
            // duplicate them.
            binding.layoutItemTag2.removeAllViews()
            TagUtils(itemView.context).createContentTag(binding.layoutItemTag2, mClasses.tag_list, tagContentClickListener)
        }
    }

    companion object{
        /**
         * The parent supplies only its context. The binding is inflated without being attached,
         * and RecyclerView adds the view itself.
         */
        fun from(parent: ViewGroup, mClasses: Classes, tagContentClickListener: TagUtils.TagContentClick): ClassesProgramHeaderViewHolder {
            return ClassesProgramHeaderViewHolder(
                VhClassesProgramHeaderBinding.inflate(LayoutInflater.from(parent.context)),
                mClasses,
                tagContentClickListener
            )
        }
    }

}
