/*
 * Renders a list of MoreMenuAdapterModel rows as menu entries and reports taps through
 * ClickListener. Call setAdapter before the list is shown, because getItemCount reports 0 until
 * the list is stored. onBindViewHolder sends each row to one of two binders based on
 * isInformative. Plain rows report their int type when tapped. Informative rows translate their
 * title through the injected Dictionary and report an Informative built by
 * convertToInformativeModel.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu

import dictionary.Dictionary

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.moremenu.MoreMenuAdapterModel
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.databinding.VhMoreMenuBinding
import com.talsazo.hrd.extension.setImageCenterCropMenu

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("ResourceType")
class MoreMenuAdapter(
) : RecyclerView.Adapter<MoreMenuAdapter.MoreMenuItemViewHolder>(), KoinComponent {

    private var clickListener: ClickListener? = null

    /**
     * This stays uninitialised until setAdapter runs, and getItemCount checks that first, so
     * onBindViewHolder is never reached with no list.
     */
    private lateinit var moreMenuAdapterModels: List<MoreMenuAdapterModel>

    /**
     * Koin resolves this lazily on first access, and only bindConfigMenu reads it.
     */
    private val dict: Dictionary by inject()

    /**
     * SIZE sits in the companion, so it holds the count from whichever setAdapter call
     * ran last.
     */
    companion object{
        var SIZE = 0

        // These ids are compared against a model's type; in this file only ID_CHAT_BOT changes how
        // a row looks.
        const val ID_LANGUAGE = 1001
        const val ID_LOGOUT = 1002
        const val ID_SCAN_QRCODE = 1003
        const val ID_MY_PROFILE = 1004
        val ID_TEAM_DASHBOARD = 1005
        const val ID_CHAT_BOT = 1006
        const val ID_DIRECTORY = 1007
    }

    @SuppressLint("ResourceAsColor")
    fun setAdapter(moreMenuAdapterModels: List<MoreMenuAdapterModel>){
        this.moreMenuAdapterModels = moreMenuAdapterModels
        SIZE = moreMenuAdapterModels.size
    }

    /* Usage in ViewHolder MoreMenuViewHolder class */
    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuItemViewHolder {
        val binding: VhMoreMenuBinding =
            VhMoreMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreMenuItemViewHolder(binding)
    }

    override fun getItemCount(): Int =
        if (::moreMenuAdapterModels.isInitialized) moreMenuAdapterModels.size else 0

    /**
     * Informative rows take the shorter bindConfigMenu path and return early, so none of bind's
     * styling runs for them.
     */
    override fun onBindViewHolder(holder: MoreMenuItemViewHolder, position: Int) {
        val model: MoreMenuAdapterModel = moreMenuAdapterModels[position]

        if(model.isInformative){
            holder.bindConfigMenu(model)
            return
        }

        holder.bind(model)
    }

    inner class MoreMenuItemViewHolder(private val binding: VhMoreMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both values are captured from the freshly inflated layout, so a recycled holder can
         * restore them after a chat-bot row or a collapsed row changed them.
         */
        private val defaultTypeface = binding.tvName.typeface
        private val defaultHeight = binding.root.layoutParams.height

        fun bind(moreMenuAdapterModel: MoreMenuAdapterModel) {
            with(binding) {

                // Set icon and its display options
                if (moreMenuAdapterModel.icon != null) {
                    // icon is converted with toInt and used as a drawable resource id.
                    imgIcon.setImageResource(moreMenuAdapterModel.icon!!.toInt())

                }

                // Set icon and its display options
                if (moreMenuAdapterModel.filterColor != null) {
                    // Color.parseColor accepts strings such as "#RRGGBB" and throws
                    // IllegalArgumentException on a malformed value.
                    imgIcon.setColorFilter(Color.parseColor(moreMenuAdapterModel.filterColor))
                } else {
                    imgIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.light_text))
                }

                // Set text color
                if (moreMenuAdapterModel.textColor != null) {
                    tvName.setTextColorExt(moreMenuAdapterModel.textColor)

                } else {
                    tvName.setTextColorExt(R.color.light_text)
                }

                // Set all title
                tvName.text = moreMenuAdapterModel.title
                tvLanguage.text = moreMenuAdapterModel.secondTitle

                // The else branch resets the typeface because holders are reused, and a bold font
                // left by a chat-bot row would otherwise carry over.
                if(moreMenuAdapterModel.type == ID_CHAT_BOT) {
                    tvName.typeface = ResourcesCompat.getFont(itemView.context, R.font.montserrat_bold)
                } else {
                    tvName.typeface = defaultTypeface
                }

                // Set Right arrow options
                if (moreMenuAdapterModel.isDisplayRightArrow) {
                    imgArrowRight.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the arrow's space, so the text keeps the same layout whether
                    // or not the arrow shows.
                    imgArrowRight.visibility = View.INVISIBLE
                }

                // On menu click listener
                layoutMenuItem.setOnClickListener {
                    // The listener is read when the tap happens, not when the row is bound, so
                    // setting it after binding still works.
                    clickListener?.onMoreMenuItemClicked(moreMenuAdapterModel.type)
                }

                // Enabled rows get back the height recorded at creation. Disabled rows get height
                // 0, which collapses them instead of removing them from the list.
                if(moreMenuAdapterModel.isEnable) {
                    tvLanguage.visibility = View.VISIBLE
                    itemView.layoutParams.height = defaultHeight
                }
                else itemView.rootView.layoutParams.height = 0
            }
        }

        fun bindConfigMenu(moreMenuAdapterModel: MoreMenuAdapterModel){

            with(binding){
                imgIcon.setImageCenterCropMenu(null)

                // The model's title is used as a dictionary key rather than shown directly.
                tvName.text = dict.getDict(moreMenuAdapterModel.title)

                if (moreMenuAdapterModel.filterColor != null) {
                    imgIcon.setColorFilter(Color.parseColor(moreMenuAdapterModel.filterColor))
                } else {
                    imgIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.light_text))
                }

                // The row root and layoutMenuItem both report the same Informative, so a tap on
                // either area reaches the listener.
                itemView.setOnClickListener {
                    clickListener?.onMoreMenuItemClicked(moreMenuAdapterModel.convertToInformativeModel())
                }
                layoutMenuItem.setOnClickListener {
                    clickListener?.onMoreMenuItemClicked(moreMenuAdapterModel.convertToInformativeModel())
                }
            }

        }
    }

    /**
     * The two overloads separate plain rows, reported by type id, from informative rows, reported
     * as an Informative object.
     */
    interface ClickListener {
        fun onMoreMenuItemClicked(menuId: Int)

        fun onMoreMenuItemClicked(mInformative: Informative)
    }

}
