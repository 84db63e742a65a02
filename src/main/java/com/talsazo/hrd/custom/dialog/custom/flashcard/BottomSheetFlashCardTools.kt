/*
 * Shows a bottom sheet of flashcard editing tools (background color, media, text, graphic, quiz)
 * and passes each choice to a FlashCardToolsListener. newInstance fills the data manager, shape
 * and sticker lists, quiz flag and listener before the sheet is shown. onViewCreated then wires
 * the main tool buttons, and each button routes through setViewCurrentState. That method switches
 * which panel is visible, sets the title from DataManager dictionary lookups, and for media, text
 * and quiz calls the listener at once. The color grid and the graphic tab listener are built on
 * first visit, guarded by the two public boolean flags.
 */
package com.talsazo.hrd.custom.dialog.custom.flashcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.ShapeList
import com.talsazo.hrd.databinding.ViewBottomSheetFlashCardEditToolsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import app.config.ConfigStore
import org.koin.android.ext.android.inject

class BottomSheetFlashCardTools : BottomSheetDialogFragment() {
    /**
     * Set by newInstance and cleared in onDetach; every callback goes through a safe call, so
     * events after detach are dropped.
     */
    var mFlashCardToolsListener: FlashCardToolsListener? = null
    private var mShapeList = ArrayList<ShapeList>()
    private var mStickerList = ArrayList<ShapeList>()
    /**
     * Assigned only in newInstance, and setViewMainTools reads it from onViewCreated, so the
     * fragment must be built through newInstance.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Set true by setGridViewColorPicker; VIEW_BACKGROUND_COLOR checks it so the adapter and click
     * listener are installed once.
     */
    var isSetGridViewColorPicker: Boolean = false
    /**
     * Set true by setGridViewGraphicPicker after a tab builds a grid; VIEW_GRAPHIC checks it
     * before adding another tab listener.
     */
    var isSetGridViewGraphicPicker: Boolean = false
    /**
     * Starts from the value given to newInstance and flips on every visit to VIEW_QUIZ.
     */
    private var isShowQuiz: Boolean = false

    /**
     * Resolved lazily through Koin; only the global primary color is read from it.
     */
    private val pref: ConfigStore by inject()

    private lateinit var binding: ViewBottomSheetFlashCardEditToolsBinding

    override fun getTheme(): Int {
        return 2132017435
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewBottomSheetFlashCardEditToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        mFlashCardToolsListener = null
    }

    /**
     * The dialog and its window are expected to exist by onStart, so both are force-unwrapped.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog!!
        val window = bottomSheet.window
        val params = window!!.attributes
        // Leaving FLAG_DIM_BEHIND set with a dim amount of 0 makes the dim fully transparent, so
        // the screen behind the sheet is not darkened.
        params.dimAmount = 0F
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewMainTools()
    }

    /**
     * The header is set first because it writes a default "add / edit" title, which each branch
     * below then replaces with its own title.
     */
    private fun setViewCurrentState(currentState: Int) {
        setViewHeaderBottomSheet(currentState == VIEW_MAIN_TOOLS)
        binding.apply {
            when (currentState) {
                VIEW_MAIN_TOOLS -> {
                    tvNameBottomSheet.text =
                        "%s / %s".format(
                            mDataManager.getDict("add"),
                            mDataManager.getDict("edit")
                        )
                    layoutMainTools.isVisible = true
                    gridViewBackgroundColorPicker.isVisible = false
                    layoutAddText.isVisible = false
                    layoutAddGraphic.isVisible = false
                }
                VIEW_BACKGROUND_COLOR -> {
                    tvNameBottomSheet.text = mDataManager.getDict("background")
                    gridViewBackgroundColorPicker.isVisible = true
                    layoutMainTools.isVisible = false
                    layoutAddText.isVisible = false
                    layoutAddGraphic.isVisible = false
                    if (!isSetGridViewColorPicker) {
                        setGridViewColorPicker()
                    }
                }
                // Media and text open no panel of their own: the main tools stay visible and the
                // listener is notified right away.
                VIEW_MEDIA -> {
                    tvNameBottomSheet.text = mDataManager.getDict("media")
                    layoutMainTools.isVisible = true
                    gridViewBackgroundColorPicker.isVisible = false
                    layoutAddText.isVisible = false
                    layoutAddGraphic.isVisible = false
                    setAddMediaListener()
                }
                VIEW_TEXT -> {
                    tvNameBottomSheet.text = mDataManager.getDict("text")
                    layoutMainTools.isVisible = true
                    gridViewBackgroundColorPicker.isVisible = false
                    layoutAddText.isVisible = false
                    layoutAddGraphic.isVisible = false
                    setAddTextListener()
                }
                VIEW_GRAPHIC -> {
                    tvNameBottomSheet.text = mDataManager.getDict("graphic")

                    layoutAddGraphic.isVisible = true
                    layoutMainTools.isVisible = false
                    gridViewBackgroundColorPicker.isVisible = false
                    layoutAddText.isVisible = false
                    if (!isSetGridViewGraphicPicker) {
                        setTabLayout()
                    }
                    // If tab 0 is not yet selected, this fires onTabSelected; if it already is, it
                    // fires onTabReselected. Either path loads the shape grid.
                    tabLayoutLayoutAddGraphic.getTabAt(0)?.select()

                }
                VIEW_QUIZ -> {
                    tvNameBottomSheet.text = "QUIZ"
                    // Toggles the quiz button's background and the quiz state
                    if (isShowQuiz) {
                        btnToolsQuiz.setBackgroundResource(2131230897)
                        isShowQuiz = false
                    } else {
                        btnToolsQuiz.setBackgroundResource(2131230966)
                        isShowQuiz = true
                    }
                    // The new state is passed on. For example, with isShowQuiz false the first tap
                    // sends true and the next tap sends false.
                    setAddQuizListener(isShowQuiz)
                }
            }
        }
    }

    private fun setViewHeaderBottomSheet(isOnMainMenu: Boolean) {
        binding.apply {
            // Clears the old handler before one of the two handlers below replaces it.
            icArrow.setOnClickListener(null)

            // On the main panel the arrow closes the sheet; on any sub-panel it returns to the
            // main tools.
            if (isOnMainMenu) {
                icArrow.setImageResource(2131231223)
                icArrow.setOnClickListener { dismiss() }
            } else {
                icArrow.setImageResource(2131231228)
                icArrow.setOnClickListener { setViewCurrentState(VIEW_MAIN_TOOLS) }
            }

            tvNameBottomSheet.text = "%s / %s".format(
                mDataManager.getDict("add"),
                mDataManager.getDict("edit")
            )
        }
    }

    private fun setViewMainTools() {
        val list = listOf(
            binding.cvBackgroundButton, binding.cvMediaButton,
            binding.cvTextButton, binding.cvGraphic, binding.cvQuizButton
        )

        // Each of the five tool cards is tinted with the configured primary color. A non-empty
        // value must be a string that Color.parseColor accepts, such as "#RRGGBB", or toColorInt
        // throws.
        for (item in list) {
            // With no primary color configured, the cards keep their layout color.
            if (pref.getGlobalColorPrimary().isEmpty()) {
                continue
            }
            item.setCardBackgroundColor(pref.getGlobalColorPrimary().toColorInt())
        }

        binding.apply {
            tvToolsBackground.text = mDataManager.getDict("background")

            btnToolsBackground.setOnClickListener { setViewCurrentState(VIEW_BACKGROUND_COLOR) }
            tvToolsMedia.text = mDataManager.getDict("media")
            btnToolsMedia.setOnClickListener { setViewCurrentState(VIEW_MEDIA) }

            tvToolsText.text = mDataManager.getDict("text")
            btnToolsText.setOnClickListener { setViewCurrentState(VIEW_TEXT) }
            tvToolsGraphic.text = mDataManager.getDict("graphic")
            btnToolsGraphic.setOnClickListener { setViewCurrentState(VIEW_GRAPHIC) }
            tvToolsQuiz.text = mDataManager.getDict("quiz")
            btnToolsQuiz.setOnClickListener { setViewCurrentState(VIEW_QUIZ) }
        }

        // Opens on the main panel, which also sets the arrow to dismiss.
        setViewCurrentState(currentState = VIEW_MAIN_TOOLS)
    }

    fun setGridViewColorPicker() {
        binding.apply {
            gridViewBackgroundColorPicker.adapter = GridViewColorPickerAdapter(requireContext())
            gridViewBackgroundColorPicker.setOnItemClickListener { parent, _, position, _ ->
                val selectedString = parent.getItemAtPosition(position).toString()
                mFlashCardToolsListener?.onBackgroundColorSelected(selectedString)
                // Shows the check indicator only on the selected color
                for (i in 0 until parent.count) {
                    val imageView = parent.getChildAt(i)
                        ?.findViewById<ImageView>(R.id.check_indicator) ?: continue
                    if (i == position - parent.firstVisiblePosition) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                }
            }
        }
        isSetGridViewColorPicker = true
    }

    /**
     * TAG_STICKER selects the sticker list; any other tag falls back to the shape list.
     */
    fun setGridViewGraphicPicker(tag: Int) {
        binding.apply {
            if (tag == TAG_STICKER) {
                gridViewGraphic.adapter = GridViewGraphicAdapter(requireContext(), tag,
                    mStickerList
                )
            } else {
                gridViewGraphic.adapter = GridViewGraphicAdapter(requireContext(), tag,
                    mShapeList
                )
            }

            // The click listener is replaced each time the grid is rebuilt, so only the tag of the
            // current grid is sent.
            gridViewGraphic.setOnItemClickListener { parent, _, position, _ ->
                val url = parent.getItemAtPosition(position) as String
                mFlashCardToolsListener?.onGraphicSelected(url, tag)
            }
        }

        isSetGridViewGraphicPicker = true
    }

    /**
     * Each call adds one more listener to the tab layout.
     */
    fun setTabLayout() {
        binding.apply {
            tabLayoutLayoutAddGraphic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tab 0 loads shapes and tab 1 loads stickers; other positions do nothing.
                        when (tab.position) {
                            0 -> {
                                setGridViewGraphicPicker(tag = TAG_SHAPE)
                            }
                            1 -> {
                                setGridViewGraphicPicker(tag = TAG_STICKER)
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // Reselecting a tab reloads the shape grid.
                        setGridViewGraphicPicker(tag = TAG_SHAPE)
                    }
                })
        }
    }

    private fun setAddMediaListener() {
        mFlashCardToolsListener?.onMediaSelected()
    }

    private fun setAddTextListener() {
        mFlashCardToolsListener?.onAddTextSelected()
    }

    private fun setAddQuizListener(isShowQuiz: Boolean) {
        mFlashCardToolsListener?.onQuizSelected(isShowQuiz)
    }

    /**
     * Callbacks the host implements. In onGraphicSelected, tag is TAG_SHAPE or TAG_STICKER,
     * matching the grid the item came from.
     */
    interface FlashCardToolsListener {
        fun onBackgroundColorSelected(color: String)
        fun onAddTextSelected()
        fun onMediaSelected()
        fun onGraphicSelected(graphic: String, tag: Int)
        fun onQuizSelected(isShowQuiz: Boolean)
    }

    companion object {
        /**
         * Graphic tags are passed to GridViewGraphicAdapter and echoed back in onGraphicSelected.
         */
        const val TAG_SHAPE = 98
        const val TAG_STICKER = 99

        // view
        const val VIEW_MAIN_TOOLS = 0
        /**
         * Panel ids accepted by setViewCurrentState; values outside 0 to 5 match no branch and
         * only reset the header.
         */
        const val VIEW_BACKGROUND_COLOR = 1
        const val VIEW_MEDIA = 2
        const val VIEW_TEXT = 3
        const val VIEW_GRAPHIC = 4
        const val VIEW_QUIZ = 5

        /**
         * All inputs are stored in fields of the new instance, not in its arguments Bundle.
         */
        fun newInstance(
            mDataManager: DataManager,
            mShapeList: ArrayList<ShapeList>,
            mStickerList: ArrayList<ShapeList>,
            isShowQuiz: Boolean,
            flashCardToolsListener: FlashCardToolsListener
        ): BottomSheetFlashCardTools = BottomSheetFlashCardTools().apply {
            mFlashCardToolsListener = flashCardToolsListener
            // this@apply is needed because each parameter has the same name as the property it
            // sets.
            this@apply.mShapeList = mShapeList
            this@apply.mStickerList = mStickerList
            this@apply.mDataManager = mDataManager
            this@apply.isShowQuiz = isShowQuiz
        }
    }
}
