/*
 * Shows one competency's details in a dialog and lets the user page through its proficiency gaps
 * one at a time. initView resets the page state, then setText fills the competency header fields,
 * and setListener wires the close and arrow buttons and draws the first gap through
 * setProficiencyDetail. currentGapIndex is the shared state: arrow clicks move it within the list
 * bounds, and setProficiencyDetail reads it to draw the "n/total" counter and to choose which
 * arrows look enabled. Both fill methods show the progress indicator, hide the scroll content,
 * post the real work 10 ms later on the main looper, and then swap the two back.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogCompetencyBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.Proficiency

/**
 * pref supplies the primary color for enabled arrows, dict supplies every label and message text,
 * and competency is the single item this dialog displays.
 */
class DialogCompetency(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val competency: NewCompetency
): BaseBindingDialogFragment<DialogCompetencyBinding>() {

    override fun getViewBinding(): DialogCompetencyBinding {
        return DialogCompetencyBinding.inflate(layoutInflater)
    }

    /**
     * Zero-based position in the proficiency list. initView resets it to 0, and the click guards
     * in setListener keep it within 0..lastIndex.
     */
    private var currentGapIndex = 0

    /**
     * Only recolors the arrow. The click listeners stay attached either way, so the index checks
     * inside the listeners are what actually block moving out of range.
     */
    private fun ImageView.setArrowEnable(isEnable: Boolean) {
        // Enable = Primary color and resources drawable white
        // Disable = GrayD9 color and resources drawable Gray84
        if (isEnable) {
            setBackgroundTintListExt(pref.globalColorPrimary)
            setImageTintListExt(R.color.Neutral0)
        } else {
            setBackgroundTintListExt(R.color.GrayD9)
            setImageTintListExt(R.color.Gray84)
        }
    }

    /**
     * The title feature is requested on the window before setContentView runs, which Android
     * requires. The transparent window background lets only the layout's own drawing show.
     */
    private fun setDialog() {
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)

            // Dialog Navbar
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )

            // Dialog Status Bar
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }

        dialog?.setContentView(binding.root)

    }

    /**
     * With a null or empty list, getOrNull finds nothing, so no gap is drawn, and the size falls
     * back to 0, which hides the navigation.
     */
    private fun setListener(proficiencies: ArrayList<Proficiency>?) {
        binding.run {

            closeButton.setOnClickWithDebounce {
                dismissDialog()
            }

            // Draws the gap at the current index, which is 0 after initView, so the first gap
            // appears as soon as the dialog opens.
            proficiencies?.getOrNull(currentGapIndex)?.apply {
                setProficiencyDetail(this, proficiencies.size)
            }

            iconPreviousGap.apply {
                // These two calls run after setProficiencyDetail and match its index-0 state:
                // previous is disabled and next is enabled.
                setArrowEnable(false)

                setOnClickListener {
                    // Keeps the index at 0 or above. At index 0 a tap does nothing, even though
                    // the arrow still receives clicks.
                    if(currentGapIndex != 0) {
                        currentGapIndex--

                        proficiencies?.getOrNull(currentGapIndex)?.apply {
                            setProficiencyDetail(this, proficiencies.size)
                        }
                    }
                }
            }

            iconNextGap.apply {
                setArrowEnable(true)

                setOnClickListener {
                    // For a null list, lastIndex falls back to 0, so the index never moves. With 3
                    // items, lastIndex is 2, so a tap at index 2 does nothing.
                    if(currentGapIndex < (proficiencies?.lastIndex ?: 0)) {
                        currentGapIndex++

                        proficiencies?.getOrNull(currentGapIndex)?.apply {
                            setProficiencyDetail(this, proficiencies.size)
                        }
                    }
                }
            }

            // Gone Navigation Between Gap Prof if Gap is One
            if((proficiencies?.size ?: 0) > 1) {
                iconPreviousGap.visibility = View.VISIBLE
                tvIndex.visibility = View.VISIBLE
                // For a 3-item list at the start, this shows "1/3".
                tvIndex.text = "${currentGapIndex+1}/${proficiencies?.size ?: 0}"
                iconNextGap.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
            }
            else {
                // This branch leaves viewLine alone, so it keeps whatever visibility setText or
                // the gap fill gave it.
                iconPreviousGap.visibility = View.GONE
                tvIndex.visibility = View.GONE
                iconNextGap.visibility = View.GONE
            }

        }
    }

    /**
     * Redraws the counter and arrow states at once, then fills the two level sections in a posted
     * callback. Each call re-fills the same views, so a later tap overwrites an earlier gap's
     * content.
     */
    private fun setProficiencyDetail(gap: Proficiency, proficiencySize: Int) {
        binding.run {
            progressLoading.visibility = View.VISIBLE
            layoutScrollView.visibility = View.GONE

            tvIndex.text = ("${currentGapIndex+1}/$proficiencySize")

            // If gap == 0 , only active iconNextGap
            if (currentGapIndex == 0) {
                iconPreviousGap.setArrowEnable(false)
                iconNextGap.setArrowEnable(true)
            }
            // if gap == the last index of gap from proficiency Current, only active iconPrevious
            else if (currentGapIndex == proficiencySize-1) {
                iconPreviousGap.setArrowEnable(true)
                iconNextGap.setArrowEnable(false)
            } else {
                iconPreviousGap.setArrowEnable(true)
                iconNextGap.setArrowEnable(true)
            }

            progressLoading.visibility = View.VISIBLE
            layoutScrollView.visibility = View.GONE

            // This runs on a later pass of the main thread, after the loading state set above. It
            // captures gap, so the callback always fills the views from the gap passed to this
            // call.
            Handler(Looper.getMainLooper()).postDelayed({

                if(gap.proficiencyLevel?.name.isNullOrBlank()) {
                    layoutProficiencyLevel.visibility = View.GONE
                }
                else {
                    layoutProficiencyLevel.visibility = View.VISIBLE

                    // Shows the level name only when haveLevel is exactly true. Both null and
                    // false use the "no_proficiency_level" dictionary text instead.
                    val proficiencyLevelName = if(gap.proficiencyLevel?.haveLevel != null
                        && gap.proficiencyLevel.haveLevel) gap.proficiencyLevel.name
                        else dict.getDict("no_proficiency_level")

                    // Renders the dictionary label in bold, followed by the chosen value. Legacy
                    // HTML mode turns the tags into styled text.
                    tvHeaderProficiencyLevel.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                "<b>%s :</b> %s",
                                dict.getDict("proficiency_level"),
                                proficiencyLevelName
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                    // Jika tanpa level
                    if (gap.proficiencyLevel?.haveLevel == false) {
                        // Only an explicit false shows the no-level note. A null haveLevel keeps
                        // the note hidden, even though the header above then shows the no-level
                        // text.
                        tvDescProficiencyNoLevel.text = dict.getDict("no_proficiency_level_desc")
                        descProficiencyNoLevelCv.visibility = View.VISIBLE
                    } else {
                        descProficiencyNoLevelCv.visibility = View.GONE
                    }

                    if (gap.proficiencyLevel?.desc.isNullOrBlank()) {
                        tvDescProficiencyLevel.visibility = View.GONE
                    } else {
                        tvDescProficiencyLevel.run {
                            visibility = View.VISIBLE
                            text = gap.proficiencyLevel?.desc ?: ""
                        }
                    }

                    // The divider appears whenever either level section is shown.
                    binding.viewLine.visibility = View.VISIBLE
                }

                if(gap.targetProficiencyLevel?.name.isNullOrBlank()) {
                    layoutTargetProficiencyLevel.visibility = View.GONE
                }
                else {
                    layoutTargetProficiencyLevel.visibility = View.VISIBLE

                    // This reaches here only with a non-blank name, so targetProficiencyLevel is
                    // non-null. A null haveLevel is treated like false and shows the "no level" text.
                    val targetProficiencyLevelName = if(gap.targetProficiencyLevel?.haveLevel != true) dict.getDict("no_proficiency_level")
                        else gap.targetProficiencyLevel?.name

                    tvHeaderTargetProficiencyLevel.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                "<b>%s :</b> %s",
                                dict.getDict("target_proficiency_level"),
                                targetProficiencyLevelName
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                    // Jika tanpa level
                    if (gap.targetProficiencyLevel?.haveLevel == false) {
                        // Same rule as the current level: only an explicit false shows the note.
                        tvDescTargetProficiencyNoLevel.text = dict.getDict("no_proficiency_level_desc")
                        descTargetProficiencyNoLevelCv.visibility = View.VISIBLE
                    } else {
                        descTargetProficiencyNoLevelCv.visibility = View.GONE
                    }

                    if (gap.targetProficiencyLevel?.desc.isNullOrBlank()) {
                        tvDescTargetProficiencyLevel.visibility = View.GONE
                    } else {
                        tvDescTargetProficiencyLevel.run {
                            visibility = View.VISIBLE
                            text = gap.targetProficiencyLevel?.desc
                        }
                    }

                    binding.viewLine.visibility = View.VISIBLE
                }

                // The content is revealed only after both level sections have been filled, so a
                // partly filled gap is never visible.
                progressLoading.visibility = View.GONE
                layoutScrollView.visibility = View.VISIBLE

            }, 10)
        }
    }

    /**
     * Hides the divider first and shows it again only if at least one of the description, group or
     * type rows is filled.
     */
    private fun setText(competency: NewCompetency) {
        binding.run {

            viewLine.visibility = View.GONE
            progressLoading.visibility = View.VISIBLE
            layoutScrollView.visibility = View.GONE

            Handler(Looper.getMainLooper()).postDelayed({
                tvCompetencyName.text = competency.detail.name
                // A null code shows "-", so the ID badge is never empty.
                tvId.text = competency.detail.code ?: "-"

                tvId.setColorStrokeGradientDrawableExt(2,
                    R.color.Neutral2, R.color.Neutral1)

                if (competency.detail.desc.isNullOrBlank()) {
                    tvCompetencyDescription.visibility = View.GONE
                } else {
                    tvCompetencyDescription.visibility = View.VISIBLE
                    tvCompetencyDescription.text = competency.detail.desc
                    viewLine.visibility = View.VISIBLE
                }

                // Competency Detail Group
                if (competency.detail.competencyGroup.isNullOrBlank()) {
                    tvCompetencyGroup.visibility = View.GONE
                } else {
                    tvCompetencyGroup.visibility = View.VISIBLE
                    tvCompetencyGroup.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                "<b>%s :</b> %s",
                                dict.getDict("competency_group"),
                                competency.detail.competencyGroup
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    viewLine.visibility = View.VISIBLE
                }

                // Competency Detail Type
                if (competency.detail.competencyType.isNullOrEmpty()) {
                    tvCompetencyType.visibility = View.GONE
                } else {
                    tvCompetencyType.visibility = View.VISIBLE
                    tvCompetencyType.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                "<b>%s :</b> %s",
                                dict.getDict("competency_type"),
                                competency.detail.competencyType.joinToString {
                                    dict.getDict(it)
                                }
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    viewLine.visibility = View.VISIBLE
                }

                // Content is swapped in only after every header row has been decided.
                progressLoading.visibility = View.GONE
                layoutScrollView.visibility = View.VISIBLE

            }, 10)
        }
    }

    fun dismissDialog() {
        // Dismisses only a dialog that is currently showing. A null or hidden dialog is left
        // alone.
        if(dialog?.isShowing == true) dialog?.dismiss()
    }

    fun showDialog() {
        // Does nothing while the fragment has no dialog yet, because of the safe call.
        dialog?.show()
    }

    override fun initView() {
        super.initView()

        // Resetting the index and scrolling to the top makes every reopening start at the first
        // gap.
        currentGapIndex = 0
        binding.layoutScrollView.smoothScrollTo(0, 0)

        // setText posts its callback before setListener posts the first gap's callback, so on the
        // main looper the header fill runs first.
        setText(competency)
        setListener(competency.proficiencyList)
    }
}
