/*
 * Renders each language as a row with a checkbox, and checks the row whose short name equals the
 * current selection. setAdapter must run before the list binds: it fills the list, the selection
 * and the lateinit DataManager. A tap on a row or on its checkbox moves the selection, rebinds
 * every row so that only one stays checked, and reports the short name to the listener.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.dictionary.model.LanguageModel
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhLanguageItemBinding
import java.util.ArrayList

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageItemViewHolder>() {

    lateinit var context: Context

    lateinit var activity: Activity

    private var clickListener: ClickListener? = null

    private var mLanguageList: ArrayList<LanguageModel> = arrayListOf()

    /**
     * Starts as the stored profile language and is compared with each item's shortLanguageName.
     */
    private var mSelectedItem = ""

    private lateinit var mDataManager: DataManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemViewHolder {
        return LanguageItemViewHolder(VhLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun onBindViewHolder(holder: LanguageItemViewHolder, position: Int) {
        val item = mLanguageList[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mLanguageList.size
    }

    fun setAdapter(context: Context, mDataManager: DataManager) {
        this.context = context
        // A Context that is not an Activity makes this cast throw ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLanguageList = mDataManager.getLanguageList()
        this.mSelectedItem = mDataManager.getCurrentProfileLanguage()
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onLanguageSelected(localeName:String)
    }

    inner class LanguageItemViewHolder(val binding: VhLanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LanguageModel) {
            binding.apply {
                checkBox.apply {
                    setButtonTintListExt(mDataManager.getPrimaryColor())
                    // For example, with the selection "en" and rows en and th, only the first row
                    // binds as checked.
                    isChecked = mSelectedItem == data.shortLanguageName
                }
                tvName.text = data.fullLanguageName

                val listener = View.OnClickListener {
                    mSelectedItem = data.shortLanguageName
                    // Rebinds every row instead of just the old and new ones, so the previously
                    // checked box clears.
                    notifyItemRangeChanged(0,itemCount)
                    clickListener?.onLanguageSelected(data.shortLanguageName)
                }
                // The same listener is set on both views, so a tap on either one selects the row.
                root.setOnClickListener(listener)
                checkBox.setOnClickListener(listener)
            }
        }

    }

}
