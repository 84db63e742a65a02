/*
 * Adapter for a list of content providers that puts a header row with the total count first, then
 * one row per provider, and shows a progress row for each null entry in the list. setAdapter must
 * run before the RecyclerView asks for items, because the list, DataManager and context are
 * lateinit fields. The header type depends on isNewSearch, and the item layout depends on a
 * DataManager flag read at creation time. Item clicks go to the registered ClickListener.
 */
package com.talsazo.hrd.ui.main.contentprovider.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.databinding.VhContentProviderItemBinding
import com.talsazo.hrd.databinding.ViewCardNewContentProviderHalfBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary
import java.util.ArrayList

/**
 * KoinComponent lets pref and dict be lazily injected through by inject().
 */
class ContentProviderListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    private lateinit var mDataManager: DataManager
    /**
     * A null entry stands for a progress row rather than a provider.
     */
    private lateinit var mContentProviderList: ArrayList<ContentProvider?>
    private var clickListener: ClickListener? = null
    /**
     * Must be set through setClickListener before a header is created while isNewSearch is true,
     * otherwise the lateinit read throws.
     */
    private lateinit var filterClickListener: SearchTotalViewHolder.ClickListener
    private var total: Int = 0
    /**
     * Chooses between the filterable search header and the plain total header.
     */
    private var isNewSearch: Boolean = false
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    lateinit var context: Context
    lateinit var activity: Activity

    interface ClickListener {
        fun onContentProviderItemClicked(mContentProvider: ContentProvider)
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mContentProviderList: ArrayList<ContentProvider?>,
        total: Int,
        isNewSearch: Boolean
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mContentProviderList = mContentProviderList
        this.total = total
        this.isNewSearch = isNewSearch
    }

    fun setClickListener(
        clickListener: ClickListener,
        filterClickListener: SearchTotalViewHolder.ClickListener
    ) {
        this.clickListener = clickListener
        this.filterClickListener = filterClickListener
    }

    /**
     * Keeps the caller's list reference instead of copying it, then rebinds every row.
     */
    fun addAll(mContentProviderList: ArrayList<ContentProvider?>) {
        this.mContentProviderList = mContentProviderList
        notifyDataSetChanged()
    }

    /**
     * One extra row for the header, so an empty list still shows the header, and 3 providers give
     * 4 rows.
     */
    override fun getItemCount(): Int = mContentProviderList.size + 1

    // Position 0 is the total header; a null entry is shown as a progress row.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_TOTAL
            else -> {
                // Item rows are shifted by the header, so position 1 reads index 0.
                if (mContentProviderList[position - 1] != null) VH_ITEM
                else VH_PROG
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders get the total and the localized label, while item holders read the entry
        // at position minus one. Progress holders match no branch and are left unbound, so the !!
        // is only reached for non-null entries.
        when (holder) {
            is BaseTotalViewHolder -> holder.bindChoice(
                total,
                dict.getDict("content_providers")
            )
            is SearchTotalViewHolder -> holder.bind(
                total,
                dict.getDict("content_providers")
            )
            is ContentProviderItemViewHolder -> holder.bind(mContentProviderList[position.minus(1)]!!)
            is NewContentProviderItemViewHolder -> holder.bind(mContentProviderList[position.minus(1)]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VH_TOTAL -> {
                when {
                    isNewSearch -> SearchTotalViewHolder.from(parent, filterClickListener)
                    else -> BaseTotalViewHolder.from(parent)
                }
            }

            VH_ITEM -> {
                when {
                    // The flag is read each time a holder is created, so holders that already
                    // exist keep their layout until they are recreated.
                    mDataManager.getDynamicCardIsEnable() -> {
                        val binding = ViewCardNewContentProviderHalfBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                        NewContentProviderItemViewHolder(binding)
                    }
                    else -> {
                        val binding = VhContentProviderItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                        ContentProviderItemViewHolder(binding)
                    }
                }
            }

            else -> BaseProgressViewHolder.from(parent)
        }


    /**
     * Inner class so bind can reach the adapter's pref and clickListener.
     */
    inner class ContentProviderItemViewHolder(
        val binding: VhContentProviderItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mContentProvider: ContentProvider) {

            binding.run {
                // The classic row shows a circular image, whereas the dynamic card uses
                // fit-center.
                imgContentProvider.setImageCircle(mContentProvider.image)
                tvName.text = mContentProvider.name
                // The name colour is the configured grey semantic colour at shade 900, converted
                // by ColorsUtils.
                tvName.setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_900
                    )
                )

                // The listener captures the provider from this bind, and a later bind replaces it,
                // so recycled rows report the current item.
                root.setOnClickListener {
                    clickListener?.onContentProviderItemClicked(mContentProvider)
                }

            }
        }
    }

    /**
     * Dynamic-card variant used when getDynamicCardIsEnable is true, and bound the same way as the
     * classic row.
     */
    inner class NewContentProviderItemViewHolder(
        val binding: ViewCardNewContentProviderHalfBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mContentProvider: ContentProvider) {

            binding.apply {
                imgProfile.setImageFitCenter(mContentProvider.image)
                tvName.text = mContentProvider.name
                tvName.setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_900
                    )
                )

                root.setOnClickListener {
                    clickListener?.onContentProviderItemClicked(mContentProvider)
                }
            }
        }
    }
}
