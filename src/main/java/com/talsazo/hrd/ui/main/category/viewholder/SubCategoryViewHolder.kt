/*
 * Renders a RecyclerView row with a collapsible block of sub-category tags, taken from the
 * child_list of the first entry passed to bind. bind resets the per-row state and must run first,
 * because it fills the lateinit list and listener. checkViewVisible then hides the row or picks
 * how many tags fit a character budget, and setView draws the header texts and that slice of tags
 * through TagUtils. The see-more button and TagUtils' own see-more/see-less callbacks change
 * tagStartPosition, tagLastPosition and expand, then rebuild the tag layout. Tag clicks are passed
 * on to the owner's ClickListener.
 */
package com.talsazo.hrd.ui.main.category.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.databinding.ViewSubCategoryTagBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils

class SubCategoryViewHolder( val context: Context,  val binding : ViewSubCategoryTagBinding, val mDataManager: DataManager)
    : RecyclerView.ViewHolder(binding.root), TagUtils.CategorySeeMoreListener {

    /**
     * Whether the full tag list is showing; it is reset in bind because a recycled holder may
     * still be expanded from an earlier row.
     */
    private var expand : Boolean = false
    /**
     * Tag count shown when collapsed and the name budget is not exceeded; it is also the first
     * index appended by inline see-more.
     */
    private val TAG_MAX_SIZE = 5
    /**
     * Start and end tag indexes handed to createCategoryTag; every rebuild reads them.
     */
    private var tagStartPosition = 0
    private var tagLastPosition = 0
    /**
     * Despite the name, this is a budget in characters of tag names: 40 when subCategoryIsEnable
     * is set, otherwise 80.
     */
    private var maxWordCount = 0
    private var wordCount = 0
    private var isSeeMore: Boolean = false
    private lateinit var mSubcategoryList: ArrayList<SubCategory>
    private lateinit var clickListener: ClickListener
    /**
     * Number of leading tags whose running name length stays below maxWordCount.
     */
    private var checkTagRow = 0
    private var categoryId = 0
    private var categoryName = ""
    private var isExpand = false
    /**
     * The count field of the first entry, passed to TagUtils; it can differ from the list size
     * shown in the header.
     */
    private var allSubcategoryCount = 0
    private var subCategorySize = 0
    private  var catList:ArrayList<Category>?=null
    fun bind(
        mMainSubcategoryList: ArrayList<SubCategory>,
        catList:ArrayList<Category>,
        isExpand: Boolean,
        clickListener: ClickListener) {

        // Only the first outer entry is used. An empty outer list or a null child_list gives an
        // empty list, which hides the row.
        this.mSubcategoryList = mMainSubcategoryList.firstOrNull()?.child_list ?: arrayListOf()
        allSubcategoryCount = mMainSubcategoryList.firstOrNull()?.count ?: 0
        subCategorySize = mSubcategoryList.size

        maxWordCount = if(mDataManager.subCategoryIsEnable)40 else 80
        this.clickListener = clickListener

        this.isExpand = isExpand
        this.catList = catList
        expand = false
        tagStartPosition = 0
        checkViewVisible()
    }

    fun checkViewVisible(){

        // With no tags, the row gets zero margins and zero height instead of being removed from
        // the adapter.
        if (mSubcategoryList.isEmpty()){

            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(context, layoutParams,0,0,0,0,binding.root)
            binding.root.rootView.layoutParams.height = 0

        } else {
            // Count the tags whose accumulated name length stays under the word budget
            wordCount = 0
            checkTagRow = 0
            // wordCount never drops, so once it reaches the budget no later tag is counted. With a
            // budget of 40 and name lengths 15, 20 and 10, the running sums are 15, 35 and 45, so
            // checkTagRow is 2 and wordCount is 45.
            mSubcategoryList.forEach {
                wordCount += it.name.orEmpty().length
                if (wordCount < maxWordCount){
                    checkTagRow += 1
                }
            }
            // A total exactly equal to the budget falls to the else branch. With lengths 50, 10
            // and 10 against 40, no tag fits, so checkTagRow becomes 1 (enabled) or 3.
            if (wordCount > maxWordCount && subCategorySize > 2) {
                if (checkTagRow < 2){
                    if(mDataManager.subCategoryIsEnable){
                        checkTagRow = 1
                    }else{
                        checkTagRow = 3
                    }
                }
                tagLastPosition = checkTagRow

                // This repeats the enclosing condition, so it is always true here.
                isSeeMore = (wordCount > maxWordCount && subCategorySize > 2)
            } else {

                // Short names: up to five tags are shown, and the button appears only past five.
                // Seven tags give tagLastPosition 5.
                isSeeMore = subCategorySize > TAG_MAX_SIZE
                tagLastPosition = if (subCategorySize > TAG_MAX_SIZE) TAG_MAX_SIZE else subCategorySize
            }
            setView()
        }
    }

    override fun onCategoryItemClicked(catName: String, catId: Int) {
        categoryName = catName
        categoryId = catId
        clickListener.onCategoryItemClicked(catName, catId)
    }

    /**
     * Inline see-less rebuilds from scratch with the five-tag cap, not with the budget-based count
     * from checkViewVisible.
     */
    override fun onClickedCategoryTagSeeLess() {

        val binding = binding
        expand = false

        tagStartPosition = 0
        tagLastPosition = if (subCategorySize > TAG_MAX_SIZE) TAG_MAX_SIZE else subCategorySize

        TagUtils(context).deleteCategoryTag(binding.layoutItemTag)

        TagUtils(context).createCategoryTag(
            binding.layoutItemTag,
            mSubcategoryList,
            tagStartPosition,
            tagLastPosition,
            allSubcategoryCount,
            mDataManager,
            this
        )

    }

    override fun onClickedCategoryTagSeeMore() {
        val binding = binding
        expand = true

        tagStartPosition = TAG_MAX_SIZE
        tagLastPosition = subCategorySize
        // Removes the child at index 5, just after the first five tags, then appends tags 5 to the
        // end without redrawing the first five.
        binding.layoutItemTag.removeViewAt(tagStartPosition)
        TagUtils(context).createCategoryTag(
            binding.layoutItemTag,
            mSubcategoryList,
            tagStartPosition,
            tagLastPosition,
            allSubcategoryCount,
            mDataManager,
            this
        )


    }

    /**
     * Registered from setView only when isSeeMore is true; each tap flips expand and rebuilds the
     * whole tag layout.
     */
    fun setButtonSeeMoreClickListener() {
        val binding = binding
        binding.btnSeemore.setOnClickListener {
            if (!expand){
                expand = true

                tagStartPosition = 0
                tagLastPosition = subCategorySize


                clickListener.onSeeLessClicked(expand)

                binding.tvSeemore.text = mDataManager.getDict("see_less")
                binding.icExpandTag.setImageDrawableExt(R.drawable.ic_arrow_down)
                binding.icExpandTag.setImageTintListResExt(R.color.gray)

                TagUtils(context).deleteCategoryTag(binding.layoutItemTag)
                TagUtils(context).createCategoryTag(binding.layoutItemTag, mSubcategoryList, tagStartPosition, tagLastPosition, allSubcategoryCount, mDataManager, this)
            }else{
                expand = false

                tagStartPosition = 0


                // Recomputes the collapsed end with the same rule as checkViewVisible, using the
                // wordCount and checkTagRow it stored.
                tagLastPosition = if (wordCount > maxWordCount && subCategorySize > 2) {
                    if (checkTagRow < 2){
                        if(mDataManager.subCategoryIsEnable){
                            1
                        }else{
                            3
                        }

                    }else{
                        checkTagRow
                    }
                } else {
                    if (subCategorySize > TAG_MAX_SIZE) TAG_MAX_SIZE else subCategorySize
                }

                clickListener.onSeeLessClicked(expand)

                binding.tvSeemore.text = mDataManager.getDict("see_more")
                binding.icExpandTag.setImageDrawableExt(R.drawable.ic_arrow_right)
                binding.icExpandTag.setImageTintListResExt(R.color.gray)

                TagUtils(context).deleteCategoryTag(binding.layoutItemTag)
                TagUtils(context).createCategoryTag(binding.layoutItemTag, mSubcategoryList, tagStartPosition, tagLastPosition, allSubcategoryCount, mDataManager,this)

            }
        }
    }

    fun setView(){
        val binding = binding
        // With subCategoryIsEnable, the header formats the last category's name into the
        // dictionary text; a null or empty catList passes null.
        binding.tvContentCount.text = if(mDataManager.subCategoryIsEnable){
            String.format(mDataManager.getDict("subcategory_in_xx"), catList.orEmpty().lastOrNull()?.name)
        }else{
            mDataManager.getDict("subcategory")
        }
        val subCatUnit =  mDataManager.getDict("subcategory_unit")

        // The number shown is the list size, not allSubcategoryCount; the helper picks the unit
        // word for that number.
        binding.tvSubCatCount.text =  "${mSubcategoryList.size} ${MessageFormatHelper.messageChoiceNoShowNumber(subCatUnit,mSubcategoryList.size)}"
        binding.layoutTag.visibility =  View.VISIBLE
        // Old tags are deleted first because a recycled holder still holds the previous row's
        // tags.
        TagUtils(context).deleteCategoryTag(binding.layoutItemTag)
        TagUtils(context).createCategoryTag(binding.layoutItemTag, mSubcategoryList, tagStartPosition, tagLastPosition, allSubcategoryCount, mDataManager,this)

        if (isSeeMore) {
            binding.btnSeemore.visibility = View.VISIBLE
            binding.tvSeemore.text = mDataManager.getDict("see_more")
            setButtonSeeMoreClickListener()
        } else {
            binding.btnSeemore.visibility = View.GONE
        }
    }










    companion object {
        /**
         * Inflated with attachToParent false, since RecyclerView attaches the view itself.
         */
        fun from(parent: ViewGroup, dataManager: DataManager): SubCategoryViewHolder {
            val context = parent.context
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewSubCategoryTagBinding.inflate(layoutInflater, parent, false)
            return SubCategoryViewHolder(context, binding, dataManager)
        }
    }

    /**
     * Owner callbacks: the expand state after a button tap, and the name and id of a clicked tag.
     */
    interface ClickListener{
        fun onSeeLessClicked(expand: Boolean)
        fun onCategoryItemClicked(catName: String, catId: Int)
    }
}
