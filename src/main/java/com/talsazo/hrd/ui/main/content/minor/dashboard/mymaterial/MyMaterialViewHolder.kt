/*
 * Draws a section row titled "my material" that holds a vertical list of the user's materials, or
 * collapses the row when DataManager reports the feature disabled. bind calls checkViewVisible,
 * which on the first enabled bind sets margins, texts and the see-more click, builds a
 * MyMaterialAdapter over mFlashCardList and attaches it. isCreated makes that setup run once per
 * holder. DataManager and Dictionary are injected through Koin, and the card-level listeners are
 * passed through to the adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreVerticalBinding
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyMaterialViewHolder(
    private val binding: ViewRecyclerviewSeemoreVerticalBinding,
    private val mFlashCardList: ArrayList<UgcMainResponse> = arrayListOf(),
    private val myMaterialViewHolder: ClickListener,
    private val myMaterialAddCardViewHolderClickListener: MyMaterialAddCardViewHolder.ClickListener,
    private val myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener
):
    RecyclerView.ViewHolder(binding.root),KoinComponent {

    /**
     * Assigned only in setAdapter, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyMaterialAdapter

    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    fun setAdapter(

    ) {
        adapter = MyMaterialAdapter()
        adapter.setAdapter(
            context = itemView.context,
            mFlashCardList = mFlashCardList,
            mDataManager = dataManager,
            myMaterialAddCardViewHolderClicklistener = myMaterialAddCardViewHolderClickListener,
            myMaterialSetCardViewHolderClickListener = myMaterialSetCardViewHolderClickListener
        )
    }


    private fun setView() {

        // The list is checked only once, because setView runs only on the first build.
        if (mFlashCardList.isEmpty()) {
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
        }

        binding.apply {
            tvTitle.text = dict.getDict("my_material")
            tvSeeMore.text = dict.getDict("see_all")

            tvSeeMore.setOnClickListener {
                myMaterialViewHolder.onSeeMoreClick()
            }
        }
    }

    /**
     * Set after the first build and never reset, so later binds leave the texts, adapter and list
     * untouched.
     */
    private var isCreated: Boolean = false

    fun bind() {
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Height 0 plus GONE makes the row take no space in the parent list.
        if (!dataManager.getKMSIsEnable()) {
            itemView.apply {
                layoutParams.height = 0
                visibility = View.GONE
            }
        } else if (isCreated.not()) {
            itemView.apply {
                visibility = View.VISIBLE
            }

            // Asks MarginUtils for a bottom margin of 16 that separates this row from the next.
            MarginUtils.setViewMargins(
                context = itemView.context,
                layoutParams = itemView.layoutParams as RecyclerView.LayoutParams,
                left = 0,
                top = 0,
                right = 0,
                bottom = 16,
                view = itemView
            )

            // The order matters: setAdapter must create the adapter before setRecyclerView
            // attaches it.
            setView()
            setAdapter()
            setRecyclerView()

            isCreated = true
        }
    }


    fun setRecyclerView() {
        binding.apply {
            rvItem.adapter = adapter
            // The default LinearLayoutManager stacks the cards vertically.
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
        }
    }

    interface ClickListener {
        fun onSeeMoreClick()
    }

    companion object {
        /**
         * mFlashCardList defaults to an empty list, which hides the see-more button.
         */
        fun from (
            parent: ViewGroup,
            mFlashCardList: ArrayList<UgcMainResponse> = arrayListOf(),
            myMaterialViewHolder: ClickListener,
            myMaterialAddCardViewHolderClickListener: MyMaterialAddCardViewHolder.ClickListener,
            myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener
        ): MyMaterialViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated against the parent without attaching, so the root's XML layout params are applied.
            val binding = ViewRecyclerviewSeemoreVerticalBinding.inflate(layoutInflater, parent, false)

            return MyMaterialViewHolder(
                binding = binding,
                mFlashCardList = mFlashCardList,
                myMaterialViewHolder = myMaterialViewHolder,
                myMaterialAddCardViewHolderClickListener = myMaterialAddCardViewHolderClickListener,
                myMaterialSetCardViewHolderClickListener = myMaterialSetCardViewHolderClickListener
            )
        }
    }
}
