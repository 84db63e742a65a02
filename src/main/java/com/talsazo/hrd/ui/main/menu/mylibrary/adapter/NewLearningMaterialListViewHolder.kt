/*
 * Binds one learning-material transaction into a card row with a title, content type, image and
 * progress. The content is turned into a LearningPath through a Gson JSON round trip, and that
 * path is what the click callback receives. Labels come from the injected dictionary, and the
 * progress colour comes from ProgressUtils using the injected config store. Suggestion mode hides
 * the progress widgets.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhContinue5Binding
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathProgressListViewHolder
import com.talsazo.hrd.util.ProgressUtils
import com.talsazo.hrd.util.ShimmerUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore
import dictionary.Dictionary
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewLearningMaterialListViewHolder(
    private val binding: VhContinue5Binding,
    private val isSuggestion: Boolean = false
): RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Both are resolved lazily through Koin on first access.
     */
    private val dict : Dictionary by inject()
    private val pref : ConfigStore by inject()

    @Throws(JSONException::class)
    fun bind(
        data: Transaction,
        clickListener: LearningPathProgressListViewHolder.ClickListener
    ){
        binding.apply {
            // Content is serialized and parsed back as a LearningPath; with null content, only the
            // visibility rules below apply.
            data.content?.let { content ->
                val path: LearningPath = Gson().fromJson(
                    JSONObject(Gson().toJson(content)).toString(),
                    object : TypeToken<LearningPath>() {}.type
                )

                // The transaction status picks the colour only when it is -2 and the progress
                // status is neither -5 nor 30. For example, status -2 with progress status 10 uses
                // -2, and with progress status -5 it uses -5.
                val color = if (data.status == -2 && data.progress?.status != -5 && data.progress?.status != 30){
                    ProgressUtils.getColor(pref, data.status)
                } else {
                    ProgressUtils.getColor(pref, data.progress?.status ?: 0)
                }

                itemView.setOnDelayClickable {
                    clickListener.onLearningPathItemClicked(path)
                }
                tvTitle.text = path.name

                // The learning path code maps to the pathway key; any other code is looked up as
                // it is, or as an empty key if it is absent.
                tvContentType.text = dict.getDict(if(path.content_type?.code == "learning_path.learningpath") "pathway" else path.content_type?.code?: "")

                Glide.with(itemView.context).load(path.image).placeholder(ShimmerUtil.shimmerDrawable).into(imgPicture)

                // Percent is truncated, so 42.9 shows as " 42%"; a missing value shows 0%.
                tvPercent.text = " ${data.progress?.percent?.toInt() ?: 0}%"

                data.progress?.percent?.toInt()?.let {
                    tvPercent.setTextColorExt(color)
                }

                tvInprogressTitle.text = dict.getDict(data.progress?.status_label ?: path.transaction?.status_label ?: "")
                progressBar.progress = data.progress?.percent?.toInt()?: 0

                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
            }

            progressBar.visibility = if(!isSuggestion) View.VISIBLE else View.GONE
            tvInprogressTitle.visibility = if(!isSuggestion) View.VISIBLE else View.GONE
            tvPercent.visibility = if(isSuggestion) View.GONE else View.VISIBLE
        }
    }

    companion object{
        fun from(parent: ViewGroup, isSuggestion: Boolean = false): NewLearningMaterialListViewHolder {
            // Inflated without attaching, because RecyclerView attaches the item view itself.
            val binding = VhContinue5Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewLearningMaterialListViewHolder(binding, isSuggestion)
        }
    }
}
