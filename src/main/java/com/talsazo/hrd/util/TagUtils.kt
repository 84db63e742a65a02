/*
 * Builds rows of tag chips inside a FlexboxLayout from lists of strings, tag contents, exam tags,
 * subcategories and category breadcrumbs. Each create method inflates one view per item, either
 * from a view binding or from the view_tag layout. It styles the view with colors from its
 * arguments, a ConfigStore or a DataManager, may wire a click that passes the item to a caller's
 * listener or lambda, and appends it with addView. No create method clears the layout first, so a
 * row is rebuilt by calling a delete method, or by a click handler that calls removeAllViews,
 * before creating again.
 */
package com.talsazo.hrd.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhTagBinding
import com.talsazo.hrd.databinding.VhTagTextBinding
import com.talsazo.hrd.databinding.ViewTagBinding
import com.talsazo.hrd.databinding.ViewTagNewBinding
import com.talsazo.hrd.databinding.ViewTagTypeBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.google.android.flexbox.FlexboxLayout
import logging2.Logger

class TagUtils(val context: Context) {
    /**
     * Holds the DataManager passed to the most recent create call that takes one.
     */
    private var mDataManager: DataManager? = null
    private var wordcount = 0

    interface SeeMoreListener {
        fun onClickedSeeMore()
    }

    /**
     * Receives clicks from the trailing chip that createExamTag builds. Its isExpand argument
     * decides which of the two methods that chip calls.
     */
    interface SeeMoreExamTagListener {
        fun onClickedExamTagSeeMore()
        fun onClickedExamTagSeeLess()
    }

    /**
     * createCategoryTag calls only onCategoryItemClicked, after it has already emptied the layout.
     */
    interface CategorySeeMoreListener {
        fun onClickedCategoryTagSeeMore()
        fun onCategoryItemClicked(catName: String, catId: Int)
        fun onClickedCategoryTagSeeLess()
    }

    /**
     * Called from the close button on the last breadcrumb that createCategoryTagHeader builds, and
     * given the whole category list.
     */
    interface CategoryHeaderSeeMoreListener {
        fun onCategoryClickedSeeMore(catList: ArrayList<Category>)
    }

    interface TagContentClick {
        fun onTagContentClicked(tagItem: BaseTagType.TagContent)
    }

    interface TagClickListener {
        fun onTagClicked(tagItem: LearningMaterial.TagContent)
    }

    /**
     * Shows up to [maxIndex] tags, then a "+ n" tag for the remaining ones.
     */
    fun createTag5(flexboxLayout: FlexboxLayout, tagList: ArrayList<String>?, maxIndex: Int = 3, textColor: String, backgroundColor: String) {
        // The return inside this inline lambda leaves createTag5 itself, so iteration stops at the
        // first overflow index. For 5 tags and maxIndex 3 you get three chips and then "+ 2". With
        // 3 or fewer tags no "+ n" chip is added, and a null list adds nothing.
        tagList?.forEachIndexed { index, tagItem ->
            val binding = VhTagBinding.inflate(LayoutInflater.from(context))
            val bindingSeeMore = VhTagTextBinding.inflate(LayoutInflater.from(context))
            if (index >= maxIndex) {
                bindingSeeMore.tvTagName.text = "+ ${tagList.size - maxIndex}"
                flexboxLayout.addView(bindingSeeMore.root)
                return
            }
            binding.tvTagName.setTextColorExt(textColor)
            binding.tvTagName.setBackgroundTintListExt(backgroundColor)
            binding.tvTagName.text = tagItem
            flexboxLayout.addView(binding.root)
        }
    }

    /**
     * Shows up to [maxIndex] tags, then a "+ n" tag for the remaining ones.
     */
    fun createTagContent(flexboxLayout: FlexboxLayout, tagList: ArrayList<String>?, maxIndex: Int = 3, textColor: String, backgroundColor: String) {
        // Same flow as createTag5: the non-local return ends the whole method after the "+ n"
        // chip, so 4 tags with maxIndex 3 give three chips plus "+ 1".
        tagList?.forEachIndexed { index, tagItem ->
            val binding = VhTagBinding.inflate(LayoutInflater.from(context))
            val bindingSeeMore = VhTagTextBinding.inflate(LayoutInflater.from(context))
            if (index >= maxIndex) {
                bindingSeeMore.tvTagName.text = "+ ${tagList.size - maxIndex}"
                flexboxLayout.addView(bindingSeeMore.root)
                return
            }
            binding.tvTagName.setTextColorExt(textColor)
            binding.tvTagName.setBackgroundTintListExt(backgroundColor)
            binding.tvTagName.text = tagItem
            flexboxLayout.addView(binding.root)
        }
    }

    /**
     * Appends one chip per learning-material tag, each forwarding its own item to tagClickListener
     * on click. A null list adds nothing but still stores the DataManager.
     */
    fun createLearningMaterialTag(
            flexboxLayout: FlexboxLayout,
            tagList: ArrayList<LearningMaterial.TagContent>?,
            mDataManager: DataManager,
            tagClickListener: TagClickListener
    ) {
        this.mDataManager = mDataManager
        tagList?.forEach { tagItem ->
            val bindingTagItem = ViewTagNewBinding.inflate(LayoutInflater.from(context))
            bindingTagItem.tvTagName.text = tagItem.name
            bindingTagItem.root.setOnClickListener {
                tagClickListener.onTagClicked(tagItem)
            }
            flexboxLayout.addView(bindingTagItem.root)
        }
    }

    fun createTag(
        pref: ConfigStore,
        flexboxLayout: FlexboxLayout,
        tagList: ArrayList<BaseTagType.TagContent>,
        onItemSelected: (BaseTagType.TagContent) -> Unit,
    ) {

        // Text uses the secondary brand color from the ConfigStore, and the background tint is a
        // faded form of that same color from ColorsUtils.getFadeColor. Each tag is given to
        // onItemSelected when its chip is clicked.
        tagList.forEach { tagItem ->
            val bindingTagItem = ViewTagNewBinding.inflate(LayoutInflater.from(context))
            bindingTagItem.tvTagName.text = tagItem.name
            bindingTagItem.tvTagName.setTextColorExt(pref.globalColorSecondary)
            bindingTagItem.root.setOnClickListener {
                onItemSelected.invoke(tagItem)
            }

            bindingTagItem.tvTagName.setBackgroundTintListExt(ColorsUtils.getFadeColor(pref.globalColorSecondary, 30))
            flexboxLayout.addView(bindingTagItem.root)
        }
    }

    fun createContentTag(
        flexboxLayout: FlexboxLayout,
        tagList: List<BaseTagType.TagContent>?,
        TagClickListener2: TagContentClick,
    ) {
        tagList?.forEach { tagItem ->
            val bindingTagItem = ViewTagNewBinding.inflate(LayoutInflater.from(context))
            bindingTagItem.tvTagName.text = tagItem.name
            bindingTagItem.tvTagName.setTextColorExt("#2196F3")
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled a second time as sp.
            bindingTagItem.tvTagName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.defaultTextSize))
            bindingTagItem.tvTagName.setBackgroundTintListExt(ColorsUtils.getFadeColor("#BBDEFB", 30))

            // Fresh wrap-content params are built here, and MarginUtils fills in their margins for
            // the chip's root view.
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            MarginUtils.setViewMargins(
                context,
                params,
                0,
                0,
                0,
                4,
                bindingTagItem.root
            )
            bindingTagItem.root.setOnClickListener {
                Logger.d("--------------------------/api/tagclick$tagItem")
                TagClickListener2.onTagContentClicked(tagItem)
            }

            flexboxLayout.addView(bindingTagItem.root)

        }
    }

    fun createContentTypeTag(
        flexboxLayout: FlexboxLayout,
        tagList: List<BaseTagType.TagContent>,
        startPosition: Int,
        lastPosition: Int,
        mDataManager: DataManager,
    ) {
        this.mDataManager = mDataManager
        // Renders tagList[startPosition] up to but excluding tagList[lastPosition]; for example, 2
        // and 5 render items 2, 3 and 4. These chips get no click handler.
        for (i in startPosition until lastPosition) {
            val bindingAllTagType = ViewTagTypeBinding.inflate(LayoutInflater.from(context))
            bindingAllTagType.tvTagType.text = tagList[i].name
            val blackBorder = ContextCompat.getDrawable(
                bindingAllTagType.tvTagType.context, R.drawable.bg_black_border_4dp
            )
            // The stroke is set only when the resource inflates to a GradientDrawable. Any other
            // drawable is used as the background unchanged.
            if (blackBorder is GradientDrawable)
                blackBorder.setStroke(1, Color.BLACK)
            bindingAllTagType.tvTagType.background = blackBorder
            flexboxLayout.addView(bindingAllTagType.root)
        }
    }

    fun createExamTag(
        flexboxLayout: FlexboxLayout,
        tagList: List<Exam.Tag>,
        startPosition: Int,
        lastPosition: Int,
        mDataManager: DataManager,
        isSeeMore: Boolean,
        isExpand: Boolean,
        seeMoreListener: SeeMoreExamTagListener,
    ) {
        this.mDataManager = mDataManager
        // Same exclusive index range as createContentTypeTag. Each chip gets the DataManager
        // primary color as fill and white text.
        for (i in startPosition until lastPosition) {
            // Inflated with no parent, so tvTagName keeps the layout params of its parent inside
            // view_tag. The cast below needs that parent to be a LinearLayout.
            val bindingVhTab = LayoutInflater.from(context).inflate(R.layout.view_tag, null)
            val tabText = bindingVhTab.findViewById<View>(R.id.tvTagName) as TextView
            tabText.visibility = View.VISIBLE
            (tabText.background as GradientDrawable).setColor(Color.parseColor(mDataManager.getPrimaryColor()))
            val params = tabText.layoutParams as LinearLayout.LayoutParams
            MarginUtils.setViewMargins(context, params, 0, 0, 8, 8, tabText)
            tabText.text = tagList[i].name
            tabText.setTextColor(Color.WHITE)
            flexboxLayout.addView(bindingVhTab)
        }

        // A second view_tag instance serves as the see-more/see-less control. It is always
        // appended after the tags, but only becomes visible when isSeeMore is true.
        val bindingSeeMore = LayoutInflater.from(context).inflate(R.layout.view_tag, null)
        val textSeeMore = bindingSeeMore.findViewById<View>(R.id.tvTagNameSeeMore) as TextView
        if (isSeeMore) {
            textSeeMore.visibility = View.VISIBLE
        }
        textSeeMore.setTextColorExt(mDataManager.getPrimaryColor())
        // A collapsed row offers "+" with the see_more dictionary text and calls
        // onClickedExamTagSeeMore. An expanded row offers "-" with see_less and calls
        // onClickedExamTagSeeLess.
        if (!isExpand) {
            val text = "+ %s".format(mDataManager.getDict("see_more"))
            textSeeMore.text = text
            textSeeMore.setOnClickListener { seeMoreListener.onClickedExamTagSeeMore() }
        } else {
            val text = "- %s".format(mDataManager.getDict("see_less"))
            textSeeMore.text = text
            textSeeMore.setOnClickListener { seeMoreListener.onClickedExamTagSeeLess() }
        }
        flexboxLayout.addView(bindingSeeMore)
    }

    /**
     * Empties the row. The create methods only append, so this must run before rebuilding to avoid
     * duplicate chips.
     */
    fun deleteCategoryTag(
        flexboxLayout: FlexboxLayout,
    ) {
        flexboxLayout.removeAllViews()
    }

    fun deleteExamTag(flexboxLayout: FlexboxLayout) {
        flexboxLayout.removeAllViews()
    }

    /**
     * Optionally adds a leading "all" chip, then one outlined chip for each subcategory in the
     * exclusive startPosition to lastPosition range. The chip colors and labels depend on the
     * subcategory flag from the DataManager.
     */
    fun createCategoryTag(
        flexboxLayout: FlexboxLayout,
        tagList: ArrayList<SubCategory>,
        startPosition: Int,
        lastPosition: Int,
        allSubcategoryCount: Int,
        mDataManager: DataManager,
        clickListener: CategorySeeMoreListener,
    ) {
        this.mDataManager = mDataManager
        val isEnable = mDataManager.getSubCategoryIsEnable()
        val whiteColor: Int? = R.color.white
        // The "all" chip exists only when the subcategory flag is on. It has no click handler, and
        // with a count of 12 its label is the "all" dictionary text followed by " (12)".
        if (isEnable) {
            val bindingAllTag = ViewTagBinding.inflate(LayoutInflater.from(context))
            val tvTag = bindingAllTag.tvTagName
            tvTag.visibility = View.VISIBLE
            tvTag.setBackgroundTintListExt(mDataManager.getPrimaryColor())
            tvTag.setTextColorExt(R.color.white)
            tvTag.text = if (mDataManager.getSubCategoryIsEnable()) mDataManager.getDict("all") + " ($allSubcategoryCount)" else mDataManager.getDict("all")
            flexboxLayout.addView(bindingAllTag.root)
        }
        for (i in startPosition until lastPosition) {
            val bindingVhTab = LayoutInflater.from(context).inflate(R.layout.view_tag, null)
            val tabText = bindingVhTab.findViewById<View>(R.id.tvTagName) as TextView
            tabText.visibility = View.VISIBLE
            // With the flag on, outline and text use the DataManager primary color. Otherwise they
            // use the colorPrimary resource.
            if (mDataManager.getSubCategoryIsEnable()) {
                tabText.setColorStrokeGradientDrawableExt(
                    2,
                    mDataManager.getPrimaryColor(),
                    whiteColor
                )
                tabText.setTextColorExt(mDataManager.getPrimaryColor())
            } else {
                tabText.setColorStrokeGradientDrawableExt(
                    2,
                    R.color.colorPrimary,
                    whiteColor
                )
                tabText.setTextColorExt(R.color.colorPrimary)
            }

            val subCatEnable = mDataManager.getSubCategoryIsEnable()
            // With the flag on, the count is appended, so a subcategory named Math with count 4
            // shows "Math (4)".
            tabText.text = if (subCatEnable) tagList[i].name + " (" + tagList[i].count + ")" else tagList[i].name
            // Each handler captures its own i. It clears every chip, including the "all" chip,
            // before reporting the item's name (empty when null) and id.
            tabText.setOnClickListener {
                flexboxLayout.removeAllViews()
                clickListener.onCategoryItemClicked(tagList[i].name.orEmpty(), tagList[i].id)
            }
            flexboxLayout.addView(bindingVhTab)
        }
    }

    /**
     * Builds a breadcrumb trail from categoryList. Index 0 is never rendered, and lastPosition is
     * exclusive.
     */
    fun createCategoryTagHeader(
        flexboxLayout: FlexboxLayout,
        categoryList: ArrayList<Category>,
        lastPosition: Int,
        mDataManager: DataManager,
        clickListener: CategoryHeaderSeeMoreListener,
    ) {
        this.mDataManager = mDataManager
        // For lastPosition 4, categories 1, 2 and 3 are shown. Slashes appear before 2 and 3, and
        // only 3 gets the close button. A lastPosition of 1 or less renders nothing.
        for (i in 1 until lastPosition) {
            val bindingCategoryTagHeader = ViewTagBinding.inflate(LayoutInflater.from(context))
            val llTag = bindingCategoryTagHeader.layoutTagNameClose
            llTag.visibility = View.VISIBLE
            llTag.setBackgroundTintListExt(mDataManager.getPrimaryColor())
            val tvTagNameClose = bindingCategoryTagHeader.tvTagNameClose
            tvTagNameClose.visibility = View.VISIBLE
            tvTagNameClose.text = categoryList[i].name
            val tvSlash = bindingCategoryTagHeader.tvSlash
            // The separator is hidden on the first rendered crumb, i == 1, so it appears only
            // between crumbs.
            tvSlash.visibility = if (i > 1) View.VISIBLE else View.GONE
            val imgClose = bindingCategoryTagHeader.btnClose
            // Only the last header tag gets a close button
            if (i != lastPosition - 1)
                imgClose.visibility = View.GONE
            else {
                imgClose.visibility = View.VISIBLE
                // Closing clears the whole trail and hands the full category list back, not just
                // the remaining entries.
                imgClose.setOnClickListener {
                    flexboxLayout.removeAllViews()
                    clickListener.onCategoryClickedSeeMore(categoryList)
                }
            }
            flexboxLayout.addView(bindingCategoryTagHeader.root)
        }
    }
}
