/*
 * Turns numeric IDP status codes into colored, labelled status chips: a title text and a status
 * text found inside a given LinearLayout. getStatusColor is the shared color table, returning text
 * and background hex strings from the ConfigStore semantic palette at fixed shades. The plan and
 * progress display methods set label and colors in their own branches and then reapply colors from
 * getStatusColor. The review-result method keeps its branch colors. The integer constants overlap
 * across three status families, so only the statusType string or the method called decides what a
 * number means.
 */
package com.talsazo.hrd.ui.main.idp

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.widget.LinearLayout
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

object IDPProgressColorUtils {

    /**
     * Returns a pair of (text color, background tint) hex strings, which callers apply in that
     * order. "idp_plan_status" reads value as a plan status and "idp_plan_status_progress" as a
     * progress status; any other statusType string reads it as a review result. A value outside
     * the chosen family's constants gives grey 500 on grey 50. Example:
     * ("idp_plan_status_progress", 2) matches PROGRESS_STATUS_INPROGRESS and yields blue 500 on
     * blue 50.
     */
    fun getStatusColor(pref: ConfigStore, statusType: String,value:Int):Pair<String,String>{
        when(statusType){
            "idp_plan_status"->{
                // Plan family: 1 (planning) gives orange 500 text on a yellow 100 tint, and 2
                // (approve) gives green 700 on green 100.
                return when(value){
                    PLAN_STATUS_PLANNING->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE),
                                ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.YELLOW),
                                ColorShade.SHADE_100))
                    }
                    PLAN_STATUS_APPROVE->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_700),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_100)
                        )
                    }
                    else->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_50)
                        )
                    }
                }
            }
            "idp_plan_status_progress"->{
                return when (value) {
                     PROGRESS_STATUS_TODO->{
                         Pair(
                             ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE),
                                 ColorShade.SHADE_500),
                             ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.YELLOW),
                                 ColorShade.SHADE_100)
                         )
                    }
                    PROGRESS_STATUS_COMPELETE->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_700),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_100)
                        )
                    }
                    PROGRESS_STATUS_INPROGRESS->{
                        Pair(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.BLUE),
                            ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.BLUE),
                                ColorShade.SHADE_50)
                        )
                    }
                    PROGRESS_STATUS_INCOMPELETE -> {
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_50)
                        )
                    }
                    else->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_50)
                        )
                    }
                }
            }
            else->{
                return when(value){
                    PLAN_STATUS_PASS->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_700),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN),
                                ColorShade.SHADE_100)
                        )
                    }
                    PLAN_STATUS_NOT_PASS->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_50)
                        )
                    }
                    else->{
                        Pair(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_500),
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_50)
                        )
                    }
                }
            }
        }

    }
    /**
     * Fills the plan-status chip. It sets a label and colors per status, then overwrites only the
     * colors with getStatusColor's plan result.
     */
    fun setStatusPlanDisplayLayout(
        dict: Dictionary,
        pref: ConfigStore,
        view: LinearLayout,
        progressStatus: Int?,
        titleStatus: IDPStatus,
    ) {
        // The layout must contain TextViewCustom views with ids text_left and tv_bar. Otherwise
        // findViewById yields null, and the first property access throws.
        val viewTitle =  view.findViewById<TextViewCustom>(R.id.text_left)
        val tvProgress = view.findViewById<TextViewCustom>(R.id.tv_bar)
        when(titleStatus){
            IDPStatus.PLAN->{viewTitle.text = dict.getDict("idp_plan_status_progress")}
            IDPStatus.GOAL->{viewTitle.text = dict.getDict("idp_goal_status_progress")}
            IDPStatus.ACTION->{viewTitle.text = dict.getDict("idp_action_status_progress")}
        }
        // This runs after the titleStatus when, so the title left on screen is always the
        // idp_plan_status entry, whatever titleStatus was passed.
        viewTitle.text = dict.getDict("idp_plan_status")
        // A null progressStatus matches no constant and takes the else branch, showing "-".
        when (progressStatus) {
            PLAN_STATUS_PLANNING->{
                tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                    SemanticColor.ORANGE),
                    ColorShade.SHADE_500))
                tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                    SemanticColor.YELLOW),
                    ColorShade.SHADE_100))
                tvProgress.text = dict.getDict("idp_planning_status")

            }
            PLAN_STATUS_APPROVE->{
                tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                    SemanticColor.GREEN),
                    ColorShade.SHADE_700))
                tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                    SemanticColor.GREEN),
                    ColorShade.SHADE_100))
                tvProgress.text = dict.getDict("idp_approved_status")

            }
            else->{
               // These resource colors are replaced by the getStatusColor call below; only the "-"
               // text survives from this branch.
               tvProgress.setTextColorExt(R.color.strong)
                tvProgress.setBackgroundTintListExt(R.color.invert)
                tvProgress.text = "-"
            }

        }
        // Null becomes 0, which matches no plan constant, so the chip ends up grey 500 on grey 50.
        // For 1 or 2 it reapplies the same colors as the branch above. Because this runs last, the
        // final colors on screen come from here.
        val statusColor = getStatusColor(pref,"idp_plan_status",progressStatus?:0)
        tvProgress.setTextColorExt(statusColor.first)

        tvProgress.setBackgroundTintListExt(statusColor.second)


    }

    /**
     * Fills the progress-status chip. The title depends on titleStatus, and the status is shown
     * only when isStartWorkflow is true.
     */
    fun setStatusProgressDisplayLayout(
        dict: Dictionary,
        pref: ConfigStore,
        view: LinearLayout,
        progressStatus: Int?,
        isStartWorkflow:Boolean,
        titleStatus: IDPStatus,
    ) {
        val viewTitle =  view.findViewById<TextViewCustom>(R.id.text_left)
        val tvProgress = view.findViewById<TextViewCustom>(R.id.tv_bar)
        when(titleStatus){
            IDPStatus.PLAN->{viewTitle.text = dict.getDict("idp_plan_status_progress")}
            IDPStatus.GOAL->{viewTitle.text = dict.getDict("idp_goal_status_progress")}
            IDPStatus.ACTION->{viewTitle.text = dict.getDict("idp_action_status_progress")}
        }
        // When the workflow has not started, the status code is ignored entirely and the chip
        // shows "-". The strong/invert resource colors then stay, because getStatusColor is not
        // called on that path.
        if(isStartWorkflow){
            when (progressStatus) {
                PROGRESS_STATUS_TODO->{
                    tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.ORANGE),
                        ColorShade.SHADE_500))
                    tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.YELLOW),
                        ColorShade.SHADE_100))
                    tvProgress.text = dict.getDict("idp_not_start_status")

                }
                PROGRESS_STATUS_COMPELETE->{
                    tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.GREEN),
                        ColorShade.SHADE_700))
                    tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.GREEN),
                        ColorShade.SHADE_100))
                    tvProgress.text = dict.getDict("idp_completed_status")

                }
                PROGRESS_STATUS_INPROGRESS->{
                    tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.BLUE),
                        ColorShade.SHADE_500))
                    tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.BLUE),
                        ColorShade.SHADE_50))
                    tvProgress.text = dict.getDict("idp_inprogress_status")

                }
                PROGRESS_STATUS_INCOMPELETE->{
                    tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.RED),
                        ColorShade.SHADE_500))
                    tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.RED),
                        ColorShade.SHADE_50))
                    // Incomplete (4) is labelled with the failed dictionary entry.
                    tvProgress.text = dict.getDict("idp_failed_status")

                }
                else->{
                    // Reached for null or any value other than 1 to 4; these colors are then
                    // replaced by the call below.
                    tvProgress.setTextColorExt(R.color.strong)
                    tvProgress.setBackgroundTintListExt(R.color.invert)
                    tvProgress.text = "-"
                }

            }
            // Example: progressStatus 3 gives green 700 on green 100, matching the branch above,
            // while null becomes 0 and turns the chip grey. Its colors override those set by the
            // when block.
            val statusColor = getStatusColor(pref,"idp_plan_status_progress",progressStatus?:0)
            tvProgress.setTextColorExt(statusColor.first)

            tvProgress.setBackgroundTintListExt(statusColor.second)
        }else{
            tvProgress.setTextColorExt(R.color.strong)
            tvProgress.setBackgroundTintListExt(R.color.invert)
            tvProgress.text = "-"
        }

    }
    /**
     * Fills the review-result chip. Unlike the other two display methods, it never calls
     * getStatusColor, so the colors chosen in its branches are final.
     */
    fun setStatusReviewResultDisplayLayout(
        dict: Dictionary,
        pref: ConfigStore,
        view: LinearLayout,
        progressStatus: Int?,
        isStartWorkflow:Boolean,
        titleStatus: IDPStatus,
    ) {
        val viewTitle =  view.findViewById<TextViewCustom>(R.id.text_left)
        val tvProgress = view.findViewById<TextViewCustom>(R.id.tv_bar)
        // ACTION has no result title, so the title view keeps whatever text it already had.
        when(titleStatus){
            IDPStatus.PLAN->{viewTitle.text = dict.getDict("idp_plan_result")}
            IDPStatus.GOAL->{viewTitle.text = dict.getDict("idp_goal_result")}
            else ->{}
        }
        if(isStartWorkflow){
            when (progressStatus) {
                // Pass (1) is green 700 text on a green 100 tint, the same pair getStatusColor
                // gives for a review value of 1.
                PLAN_STATUS_PASS->{
                    tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.GREEN),
                        ColorShade.SHADE_700))
                    tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.GREEN),
                        ColorShade.SHADE_100))
                    tvProgress.text = dict.getDict("idp_pass_review_result")

                }
                // Not pass (2) is red 500 on red 50.
                PLAN_STATUS_NOT_PASS->{
                    tvProgress.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.RED),
                        ColorShade.SHADE_500))
                    tvProgress.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.RED),
                        ColorShade.SHADE_50))
                    tvProgress.text = dict.getDict("idp_not_pass_review_result")

                }
                else->{
                    // Null or any other code shows "-" with the strong text and invert tint
                    // resources, the same as the not-started path below.
                    tvProgress.setTextColorExt(R.color.strong)
                    tvProgress.setBackgroundTintListExt(R.color.invert)
                    tvProgress.text = "-"
                }

            }
        }else{
            tvProgress.setTextColorExt(R.color.strong)
            tvProgress.setBackgroundTintListExt(R.color.invert)
            tvProgress.text = "-"
        }

    }
    /**
     * Plan-status codes, read by setStatusPlanDisplayLayout and the "idp_plan_status" branch.
     */
    val PLAN_STATUS_PLANNING = 1
    val PLAN_STATUS_APPROVE = 2
    /**
     * Progress-status codes 1 to 4. These share values with the plan and review codes, so a raw
     * Int alone does not say which family it belongs to.
     */
    val PROGRESS_STATUS_TODO = 1
    val PROGRESS_STATUS_INPROGRESS = 2
    val PROGRESS_STATUS_COMPELETE = 3
    val PROGRESS_STATUS_INCOMPELETE = 4
    /**
     * Review-result codes, read by setStatusReviewResultDisplayLayout and the fallback branch of
     * getStatusColor.
     */
    val PLAN_STATUS_PASS = 1
    val PLAN_STATUS_NOT_PASS = 2


    /**
     * Chooses only which dictionary key the title view shows; it has no effect on colors or on how
     * the status number is read.
     */
    enum class IDPStatus{
        PLAN,
        GOAL,
        ACTION
    }
}
