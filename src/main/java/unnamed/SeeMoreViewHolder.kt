/*
 * Shows one home-screen row: a title, an optional "see all" button and a horizontal list of
 * categories. A caller calls bind with the row's title and categories; bind stores them and runs
 * checkViewVisible, which either collapses the row when the list is empty or restores its margins
 * and sets up text, colour, click handling, a fresh adapter and the list. Tapping a category opens
 * its detail screen, and tapping the button passes typeName and filter to the supplied listener.
 * Text and the primary colour come from objects injected through Koin.
 */
package unnamed

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.category.CategoryHalfViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.category.HomeCategoryAdapter
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeeMoreViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), CategoryHalfViewHolder.ClickListener, KoinComponent {

    private lateinit var categoryList: List<Category>
    /**
     * Copy of the root's starting margins, taken at construction so a row that was collapsed for
     * an empty list can be restored when the holder is reused.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private lateinit var adapter: HomeCategoryAdapter
    var isEditorPick = false
    private val dict: Dictionary by inject()
    val pref: ConfigStore by inject()
    var typeName = ""
    var filter = ""

    /**
     * bind must run before any setup method, because categoryList and adapter are lateinit and
     * reading them first throws.
     */
    fun bind(typeName: String, categoryList: List<Category>, isEditorPick: Boolean = false): Unit {
        this.typeName = typeName
        this.categoryList = categoryList
        this.isEditorPick = isEditorPick
        checkViewVisible()
    }

    fun checkViewVisible() {
        // An empty list hides the row by zeroing its margins and height rather than removing the
        // item from the list.
        if (categoryList.isEmpty()){
            // Collapse the row when there are no categories to show
            MarginUtils.setViewMargins(
                itemView.context,
                itemView.layoutParams as RecyclerView.LayoutParams,
                0,
                0, 0, 0, itemView)
            itemView.rootView.layoutParams.height = 0
        }else{
            // Undoes any earlier collapse, since a holder may be reused after showing an empty
            // row.
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // setAdapter has to come before setRecyclerView, which attaches the adapter field it
            // creates.
            setAdapter()
            setRecyclerView()
        }
    }

    fun setViewColor(){
        binding.tvSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
    }

    fun setView(){
        // Editor-pick rows hide the button, so its "see_all" label is set only for other rows.
        if (isEditorPick) {
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }
        binding.tvTitle.text = typeName
    }

    fun setRecyclerView(){
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@SeeMoreViewHolder.adapter
        }
    }

    fun setListener(){
        binding.btnSeeMore.apply {
            setOnClickListener {
                onSeeMoreClicked(it)
            }
        }
    }

    fun setAdapter(){
        // A new adapter is built on every bind, so no category data carries over from a previous
        // row.
        adapter = HomeCategoryAdapter()

        adapter.apply {
            setAdapter(categoryList)
            setClickListener(this@SeeMoreViewHolder)
        }
    }

    private fun onSeeMoreClicked(view: View){
        // filter is passed exactly as it stands; this class never assigns it, so it stays empty
        // unless a caller sets it.
        clickListener.onCourseSeeMoreClicked(typeName, filter)
    }

    override fun onCategoryItemClicked(category: Category){
        // The cast requires the row's context to be an Activity.
        NewCategoryDetailActivity.startActivity(itemView.context as Activity, category.id)
    }

    companion object Factory {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): SeeMoreViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding = ViewRecyclerviewSeemoreNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return SeeMoreViewHolder(binding,clickListener)
        }
    }
}
