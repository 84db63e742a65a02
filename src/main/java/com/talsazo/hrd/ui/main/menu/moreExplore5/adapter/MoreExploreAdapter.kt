/*
 * Shows explore rows built from pairs, which ExploreDiffUtilCallback diffs. The first value is an
 * optional group header key; the value "learn" also marks the single "learn" entry. The second
 * value is the SubSection the row describes. bind sets the header, the texts and an icon drawn in
 * two shades of the configured primary color. A tap passes the whole pair to the ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.databinding.VhHome5ExploreBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import app.config.ConfigStore
import org.koin.java.KoinJavaComponent.inject

class MoreExploreAdapter(var clickListener: ClickListener) : ListAdapter<Pair<String?,SubSectionX?>, MoreExploreAdapter.ViewHolder>(ExploreDiffUtilCallback()) {

    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5ExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface ClickListener {
        fun onItemClicked(item: Pair<String?, SubSectionX?>)

    }

    inner class ViewHolder(val binding: VhHome5ExploreBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<String?, SubSectionX?>) {
            binding.root.context.resources
            binding.apply {
                // A non-null first value shows the group header. "learn" reads the key
                // "all_learn", and any other value is used as the key itself. A null first value
                // hides the header, which a recycled row needs.
                item.first?.let {
                    tvGroupTitle.visibility = View.VISIBLE
                    when(it) {
                        "learn"-> tvGroupTitle.text = dict.getDict("all_learn")
                        "library"-> tvGroupTitle.text = dict.getDict("library")
                        "learn"-> tvGroupTitle.text = dict.getDict("coniclex")
                        else-> tvGroupTitle.text = dict.getDict(it)
                    }
                } ?:run {
                    tvGroupTitle.visibility = View.GONE
                }
                // The "learn" row ignores the second value and always uses the layers icon and the
                // key "submenu_learn_desc".
                if (item.first == "learn") {
                    tvTitle.text =  dict.getDict("learn")
                    tvDesc.text = dict.getDict("submenu_${item.first}_desc")

                    // The 200 and 500 shades of globalColorPrimary go to set2ColorDrawable, so the
                    // icon follows the app's configured color.
                    imgLogo.setImageDrawable(ColorsUtils.set2ColorDrawable(itemView.context, R.drawable.ic_layers_filled, ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_200), ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500)))
                }else{

                    // The keys come from the subsection code, for example "submenu_<code>". If
                    // second or its code is null, the template inserts the text "null" into the
                    // key.
                    tvTitle.text =  dict.getDict("submenu_${item.second?.code}")
                    tvDesc.text = dict.getDict("submenu_${item.second?.code}_desc")
                    // The icon follows the content type code. Courses and group members share the
                    // book icon, and any unknown or null code also falls back to it.
                    val icItem = when(item.second?.content_type?.code) {
                        "course.course"-> R.drawable.ic_sql_book_emo
                        "course.groupmember"-> R.drawable.ic_sql_book_emo
                        "learning_path.learningpath"-> R.drawable.ic_sql_graduation_emo
                        "playlist.playlist"-> R.drawable.ic_sql_play_list_emo
                        "learning_content.learningcontent"-> R.drawable.ic_sql_link_emo
                        else-> R.drawable.ic_sql_book_emo
                    }

                    imgLogo.setImageDrawable(ColorsUtils.set2ColorDrawable(itemView.context, icItem, ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_200), ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500)))
                }

                // This is a plain click listener, unlike the delayed click used in
                // MoreExplore5Adapter. It is set again on each bind, so recycled rows report their
                // current pair.
                root.setOnClickListener {
                    clickListener.onItemClicked(item)
                }
            }
        }

    }

}
