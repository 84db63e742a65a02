/*
 * Shows paged continue-learning entries as clickable cards. onCreateViewHolder inflates a
 * VhContinue5Binding row, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind. bind fills the title, content-type label, progress text and bar, and image.
 * Labels are looked up in the injected Dictionary, and the progress is tinted with ConfigStore's
 * YELLOW semantic colour. A tap hands the item to the constructor's ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor.YELLOW
import dictionary.Dictionary
import com.talsazo.hrd.data.model.response.home5.ContinueResult
import com.talsazo.hrd.databinding.VhContinue5Binding
import com.talsazo.hrd.extension.setImageCenterCrop
import org.koin.java.KoinJavaComponent.inject

class ContinuePagedAdapter(
    val clickListener: ClickListener
) : PagingDataAdapter<ContinueResult, ContinuePagedAdapter.ViewHolder>(ContinueDiffCallback()) {

    /**
     * Both are resolved lazily through Koin on first use, so they must be registered before the
     * first bind.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    interface ClickListener{
        fun onClickListener(item: ContinueResult)
    }

    inner class ViewHolder(val binding: VhContinue5Binding)
        : RecyclerView.ViewHolder(binding.root){

        fun bind(item: ContinueResult?){
            // getItem can return null for a placeholder; then nothing is set and a recycled row
            // keeps its earlier content.
            item?.let {
                binding.apply {
                    tvTitle.text = it.name

                    when(it.content_type.code) {
                        "video.video" -> {
                            // Only the text after the last dot is compared, so an external_code of
                            // "video.external_video" picks the external_video label; other videos
                            // use their own code's label.
                            if(it.content_type.external_code.substringAfterLast(".")=="external_video") tvContentType.text = dict.getDict("external_video")
                            else tvContentType.text = dict.getDict(it.content_type.code)
                        }

                        "learning_path.learningpath" -> { tvContentType.text = dict.getDict("pathway") }

                        else -> { tvContentType.text = dict.getDict(it.content_type.code)}
                    }

                    tvInprogressTitle.text = dict.getDict(it.progress.status_label)

                    // A percent of 40 reads " 40%", with a leading space.
                    tvPercent.text = " ${it.progress.percent}%"
                    tvPercent.setTextColor(Color.parseColor(pref.getSemanticColor(YELLOW)))

                    progressBar.progress = it.progress.percent
                    progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(pref.getSemanticColor(YELLOW)))

                    imgPicture.setImageCenterCrop(it.image)

                    root.setOnClickListener {
                        clickListener.onClickListener(item)
                    }
                }
            }
        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(VhContinue5Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
