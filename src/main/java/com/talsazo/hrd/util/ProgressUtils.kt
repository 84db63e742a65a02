/*
 * Turns learning-progress states into display colours and applies them to progress bars, percent
 * labels and status labels. Four getColor overloads map either a numeric status or a string code
 * to a hex colour string. They read palette shades from a DataManager or a ConfigStore through
 * getColorConfigHexString. The setProgressBar family then parses that string with
 * Color.parseColor, tints layer 1 of the bar's LayerDrawable and writes "NN%" text. Several
 * setters compare the status text with the dictionary's "not_start" and "learning_progress"
 * entries to decide whether a label is recoloured; the object keeps no state of its own.
 */
package com.talsazo.hrd.util

import app.content.ColorShade
import app.config.ConfigStore
import app.config.SemanticColor
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.extension.getColorResourceAsHexColor
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ColorsUtils.getColorConfigHexString
import com.talsazo.hrd.util.ColorsUtils.getFadeColor

object ProgressUtils {
    /**
     * Returns percentItem capped at 100, but only when both counts are non-null; a null count or a
     * zero total gives 0. The counts are only checked for null and zero, and the percentage is
     * never computed from them. Values below 0 are not raised. Example: countItem 5,
     * countItemComplete 2 and percentItem 140 give 100; countItem 0 with percentItem 60 gives 0.
     */
    fun getProgressPercent(countItem: Int?, countItemComplete: Int?, percentItem: Int = 0, contentType: String): Int {
        var percent = 0

        if(countItemComplete != null && countItem != null){
            percent = percentItem
            if(countItem == 0){
                percent = 0
            }else if(contentType == "event.event"){
                // For "event.event" the value stays percentItem, the same as for every other
                // content type, so this branch does not change the result.
                percent = percentItem
            }
            // Only the upper bound is enforced; a negative percentItem is returned unchanged.
            if(percent > 100){
                percent = 100
            }
        }

        return percent
    }

    // Maps a numeric learning status to its progress colour.
    fun getColor(mDataManager: DataManager, status: Int, isFromUserSummary: Boolean = false, isForMaterial: Boolean = false): String {
        // Each status picks a semantic palette colour and shade, with a few exceptions. Statuses
        // 2, 3 and -11 return colours configured on DataManager. Statuses 0 and 21 in user-summary
        // mode return fixed hex literals. isFromUserSummary is tested before isForMaterial, so for
        // status 0 the material colour is used only when the summary flag is false. Unlisted
        // statuses get GREY 900, the same as -1 and -4. Example: status 21 gives "#FDC970" from a
        // user summary and YELLOW 500 otherwise.
        return when (status){
            0 -> {
                if(isFromUserSummary){
                    "#F2F2F2"
                }else if(isForMaterial){
                    mDataManager.getProgressWaitingApproveColor()
                }else{
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                }
            }
            -1 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
            -3 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            -2 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
            }
            2 -> {
                mDataManager.getProgressWaitingListColor()
            }
            3 -> {
                mDataManager.getProgressWaitingFormColor()
            }
            21 -> {
                if(isFromUserSummary){
                    "#FDC970"
                }else{
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
                }
            }
            30 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            // Statuses 1, 5, 22 and 23 all resolve to ORANGE 500, so they look the same on screen.
            1 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            5 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            22 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            // Status 6 is the only numeric status mapped to VIOLET.
            6 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500)
            }
            23 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            -4 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
            -5 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            -6 -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
            }
            -11 -> {
                mDataManager.getProgressCanceledColor()
            }
            else -> getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
        }
    }

    fun getColor(mDataManager: DataManager, code: String, isFromUserSummary: Boolean = false): String {
        // String-code counterpart of the numeric mapping, read from DataManager. In user-summary
        // mode "not_start", "cancel" and "in_progress" switch to fixed hex literals. Several codes
        // share a colour: for example "pass", "completed" and "approve" are all GREEN 500. Codes
        // not listed fall to GREY 900, like "content_canceled".
        return when (code){
            "not_start" -> {
                if(isFromUserSummary){
                    "#F2F2F2"
                }else{
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                }
            }
            "cancel" -> {
                // Outside the summary "cancel" is GREY 900, but in summary mode it becomes the
                // fixed "#F0908E", so the same code can differ sharply between screens.
                if(isFromUserSummary){
                    "#F0908E"
                }else{
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
                }
            }
            "failed" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            "expired" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
            }
            "waiting_list" -> {
                // "waiting_list" and "waiting_form" return DataManager's own configured colours
                // rather than a palette shade, so their look follows that configuration.
                mDataManager.getProgressWaitingListColor()
            }
            "waiting_form" -> {
                 mDataManager.getProgressWaitingFormColor()
            }
            "in_progress" -> {
                if(isFromUserSummary){
                    "#FDC970"
                }else{
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
                }
            }
            "waiting" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
            }
            "pass" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            "waiting_for_approve" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "waiting_approve" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "waiting_content_request" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "completed" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            "verifying" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "approve" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            "rejected" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            "re_submit" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500)
            }
            "content_canceled" -> {
                getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
            else -> getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
        }
    }

    /**
     * Same code-to-colour table as the DataManager overload, but resolved through ConfigStore,
     * whose waiting colours are read as properties. fromMyCourse plays the role of
     * isFromUserSummary and switches the same three codes to the same literals.
     */
    fun getColor(pref: ConfigStore, code: String, fromMyCourse: Boolean = false): String {
        return when (code){
            "not_start" -> {
                if(fromMyCourse){
                    "#F2F2F2"
                }else{
                    getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                }
            }
            "cancel" -> {
                if(fromMyCourse){
                    "#F0908E"
                }else{
                    getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
                }
            }
            "failed" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            "expired" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
            }
            "waiting_list" -> {
                pref.getProgressWaitingListColor
            }
            "waiting_form" -> {
                pref.getProgressWaitingFormColor
            }
            "in_progress" -> {
                if(fromMyCourse){
                    "#FDC970"
                }else{
                    getColorConfigHexString(pref.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
                }
            }
            "waiting" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
            }
            "pass" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            "waiting_for_approve" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "waiting_approve" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "waiting_content_request" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "completed" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            "verifying" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            "approve" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            "rejected" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            "re_submit" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500)
            }
            "content_canceled" -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
            else -> getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
        }
    }

    // Maps a numeric learning status to its progress colour.
    fun getColor(pref: ConfigStore, status: Int, fromMyCourse: Boolean = false): String {
        // Mirrors the numeric DataManager mapping through ConfigStore, with fromMyCourse in place
        // of isFromUserSummary. There is no material flag, so status 0 is either "#F2F2F2" or GREY
        // 500. Statuses 2, 3 and -11 read configured colours as ConfigStore properties.
        return when (status){
            0 -> {
                if(fromMyCourse){
                    "#F2F2F2"
                }else{
                    getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                }
            }
            -1 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
            -3 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            -2 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
            }
            2 -> {
                pref.getProgressWaitingListColor
            }
            3 -> {
                pref.getProgressWaitingFormColor
            }
            21 -> {
                if(fromMyCourse){
                    "#FDC970"
                }else{
                    getColorConfigHexString(pref.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
                }
            }
            30 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
            }
            1 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            5 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            22 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            6 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500)
            }
            23 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500)
            }
            -4 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
            }
            -5 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
            }
            -6 -> {
                getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
            }
            -11 -> {
                pref.getProgressCanceledColor
            }
            else -> getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
        }
    }

    fun setProgressBar(progressBar: ProgressBar?, mDataManager: DataManager, tvProgress: TextView?, tvPercent: TextView?, statusId: Int, percent: Int, status: String, isFromUserSummary: Boolean = false) {
        // The progress drawable is cast to LayerDrawable and layer 1 is tinted, so the bar's
        // drawable must have at least two layers with the fill at index 1; layer 0 keeps its own
        // colour.
        val drawable = (progressBar?.progressDrawable as LayerDrawable).getDrawable(1)
        // Resolved once and reused for the bar tint and the percent text, so the two always match.
        val getColor = getColor(mDataManager, statusId, isFromUserSummary)
        // Color.parseColor throws IllegalArgumentException if the resolved string is not a colour
        // it can parse, so every configured colour must be a valid colour string.
        drawable.setColorFilter(Color.parseColor(getColor), PorterDuff.Mode.SRC_IN)
        // ProgressBar keeps the value within its own range, so a value above the bar's max shows
        // as full.
        progressBar.progress = percent

        if(tvProgress != null){
            tvProgress.text = status
        }

        if(tvPercent != null){
            // Formats the integer with a literal percent sign; for example 45 becomes "45%".
            tvPercent.text = String.format("%d%%", percent)
            // status is display text, so it is matched against the dictionary's "not_start" and
            // "learning_progress" entries rather than raw codes. "not_start" forces the fixed dark
            // text colour. "learning_progress" at 0 leaves the label's current colour untouched,
            // so a reused view keeps whatever colour it had before. Any other status uses the
            // status colour.
            if(mDataManager.getDict(status) == mDataManager.getDict("not_start")){
                tvPercent.setTextColorExt("#202428")
            }else if(mDataManager.getDict(status) == mDataManager.getDict("learning_progress")){
                if(percent != 0){
                    tvPercent.setTextColorExt(getColor)
                }
            }else{
                tvPercent.setTextColorExt(getColor)
            }

        }
    }

    fun setProgressBarPublicLearning(layoutProgress: ViewGroup, progressBar: ProgressBar?, mDataManager: DataManager, tvProgress: TextView?, tvPercent: TextView?, statusId: Int, percent: Int, status: String, isFromUserSummary: Boolean = false) {
        val drawable = (progressBar?.progressDrawable as LayerDrawable).getDrawable(1)
        val getColor = getColor(mDataManager, statusId, isFromUserSummary)
        // The container is tinted with the SHADE_50 value that getColorConfigHexString derives
        // from the resolved hex, and the unfilled track below with SHADE_200, so background, track
        // and fill all derive from the same status colour.
        layoutProgress.setBackgroundTintListExt(getColorConfigHexString(getColor, ColorShade.SHADE_50))
        drawable.setColorFilter(Color.parseColor(getColor), PorterDuff.Mode.SRC_IN)
        progressBar.progress = percent
        progressBar.progressBackgroundTintList = ColorStateList.valueOf(Color.parseColor(getColorConfigHexString(getColor, ColorShade.SHADE_200)))
        if(tvProgress != null){
            tvProgress.text = status
            // The status label's background is tinted only when the status is neither "not_start"
            // nor "learning_progress" at 0; otherwise its existing tint stays. Example:
            // "learning_progress" at 30 is tinted, at 0 it is not.
            if(mDataManager.getDict(status) != mDataManager.getDict("not_start")){
                if(mDataManager.getDict(status) != mDataManager.getDict("learning_progress")){
                    tvProgress.setBackgroundTintListExt(getColor)
                }else if(percent != 0){
                    tvProgress.setBackgroundTintListExt(getColor)
                }
            }
        }

        // Unlike setProgressBar, this method leaves the percent text colour unchanged.
        if(tvPercent != null){
            tvPercent.text = String.format("%d%%", percent)
        }
    }

    /**
     * The caller passes the colour string directly instead of a status id, so no status lookup
     * happens here.
     */
    fun setProgressBarList(progressBar: ProgressBar?, tvProgress: TextView?, tvPercent: TextView?, color: String, percent: Int, status: String) {
        (progressBar?.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        progressBar.progress = percent

        if(tvProgress != null){
            tvProgress.text = status
        }

        if(tvPercent != null){
            tvPercent.text = String.format("%d%%", percent)
            // At exactly 0 the percent text keeps its current colour; any other value takes the
            // supplied colour.
            if(percent != 0){
                tvPercent.setTextColorExt(color)
            }
        }
    }

    /**
     * Behaves like setProgressBarList, except that the percent text is recoloured for every value,
     * including 0.
     */
    fun setPublicRequestBarProgressBar(progressBar: ProgressBar?, tvProgress: TextView?, tvPercent: TextView?, color: String, percent: Int, status: String) {
        (progressBar?.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        progressBar.progress = percent

        if(tvProgress != null){
            tvProgress.text = status
        }

        if(tvPercent != null){
            tvPercent.text = String.format("%d%%", percent)
            tvPercent.setTextColorExt(color)
        }
    }

    /**
     * Returns a pair of start and end colours read from two colour resources and converted to hex
     * strings. Either may be null, as the extension's return type allows, so callers must handle a
     * missing end.
     */
    fun getDefaultFallbackGradientProgressColorHex(context: Context): Pair<String?, String?> {
        // colour resources of the default gradient
        val colorStart = 2131099893
        val colorEnd = 2131099896
        return Pair(context.getColorResourceAsHexColor(colorStart), context.getColorResourceAsHexColor(colorEnd))
    }

    /**
     * Returns a gradient as a (start, end) pair of hex strings. Statuses 30, 21, -3/-5 and -2 run
     * from SHADE_300 to SHADE_500 of their colour. Status 0 gives a flat GREY 500 pair, and
     * anything else runs from GREY 300 to GREY 900. Example: 30 gives GREEN 300 to GREEN 500.
     */
    fun getGradientProgressColorHex(mDataManager: DataManager, status: Int): Pair<String?, String?> {
        when(status){
            30 -> {
                return Pair(
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_300),
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500)
                )
            }
            21 -> {
                return Pair(
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_300),
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500)
                )
            }
            // Both ends are the same shade, so status 0 draws a single flat colour rather than a
            // gradient.
            0 -> {
                return Pair(
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500),
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                )
            }
            -5, -3 -> {
                return Pair(
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_300),
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)
                )
            }
            -2 -> {
                return Pair(
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_300),
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500)
                )
            }
            else -> {
                return Pair(
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_300),
                    getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
                )
            }
        }
    }

    /**
     * Returns a pair of a hex colour and a label key. Known labels map to fixed keys such as
     * "approved", "waiting" or "reject", and "not_start" maps to "-". Unknown labels pass through
     * unchanged with GREY 200. Example: "in_progress" gives YELLOW 500 and "waiting".
     */
    fun getLearningRequestProgressColorByStatusLabel(pref: ConfigStore, statusLabel: String): Pair<String, String> {
        // Every branch assigns all three vals, which lets Kotlin accept them as definitely
        // assigned before the return.
        val darColorKey: SemanticColor
        val lblColorKey: ColorShade
        val lblTextKey: String
        when(statusLabel){
            "approved", "approve", "completed" -> {
                darColorKey = SemanticColor.GREEN
                lblColorKey = ColorShade.SHADE_500
                lblTextKey = "approved"
            }
            "waiting_for_approve", "waiting_approve", "in_progress" -> {
                darColorKey = SemanticColor.YELLOW
                lblColorKey = ColorShade.SHADE_500
                lblTextKey = "waiting"
            }
            "not_start" -> {
                darColorKey = SemanticColor.GREY
                lblColorKey = ColorShade.SHADE_200
                lblTextKey = "-"
            }
            "rejected" -> {
                darColorKey = SemanticColor.RED
                lblColorKey = ColorShade.SHADE_500
                lblTextKey = "reject"
            }
            "content_request_expired", "request_expired" -> {
                darColorKey = SemanticColor.GREY
                lblColorKey = ColorShade.SHADE_200
                lblTextKey = "request_expired"
            }
            else -> {
                darColorKey = SemanticColor.GREY
                lblColorKey = ColorShade.SHADE_200
                // Unknown labels come back exactly as passed, so callers receive their own input
                // as the text key.
                lblTextKey = statusLabel
            }
        }
        return Pair(getColorConfigHexString(pref.getSemanticColor(darColorKey), lblColorKey), lblTextKey)
    }

    /**
     * Groups labels the same way as the colour lookup above. Any other label, including
     * "not_start" and the expired ones, gives 0, which is not a drawable id, so callers must check
     * for 0 before setting an image.
     */
    fun getLearningRequestStatusIconByLabel(statusLabel: String): Int {
        return when(statusLabel){
            "approved", "approve", "completed" -> R.drawable.ic_cr_requestlearning_approve
            "waiting_for_approve", "waiting_approve", "in_progress" -> R.drawable.ic_wr_white_bg_document_refresh_loading_t0
            "rejected" -> R.drawable.ic_cr_requestlearning_reject
            else -> 0
        }
    }

    fun setCompletedItem(mDataManager: DataManager, countItemComplete: Int?, countItem: Int?, tvCompleted: TextView) {
        // Fills the slots with the "you_completed" text, the completed count, the "out_of" text
        // and a final phrase; null counts count as 0. countItem is not formatted directly: it goes
        // only to MessageFormatHelper.messageChoice with the "items" text, and that result fills
        // the last slot.
        val text = String.format("%s %d %s %s",
            mDataManager.getDict("you_completed"),
            countItemComplete?: 0,
            mDataManager.getDict("out_of"),
            MessageFormatHelper.messageChoice(mDataManager.getDict("items"), countItem?: 0)
        )
        tvCompleted.text = text
    }

    fun setFlagColor(imgFlag: ImageView, color: String) {
        // ImageView.setColorFilter(int) applies the colour with SRC_ATOP. A string
        // Color.parseColor cannot read throws IllegalArgumentException.
        imgFlag.setColorFilter(Color.parseColor(color))
    }

    /**
     * Tints layer 1 with BlendModeColorFilterCompat instead of a PorterDuff mode, using the same
     * SRC_IN blend as the other setters.
     */
    fun setImproveProgressBar(progressBar: ProgressBar?, mDataManager: DataManager, tvProgress: TextView?, tvPercent: TextView?, color: String, percent: Int, status: String) {
        (progressBar?.progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(color), BlendModeCompat.SRC_IN))
        progressBar.progress = percent

        if(tvPercent != null){
            // An empty status hides the percent label; the later text and colour updates still run
            // on the hidden view.
            tvPercent.visibility = if(status.isEmpty()) View.GONE else View.VISIBLE
        }

        if(tvProgress != null){
            tvProgress.text = status
        }

        if(tvProgress != null){
            // The status label gets its text colour from a colour resource and its background
            // tinted with the supplied colour, independent of the status value.
            tvProgress.setTextColorExt(R.color.color_common_white_t100)
        }

        if(tvProgress != null){
            tvProgress.setBackgroundTintListExt(color)
        }

        if(tvPercent != null){
            tvPercent.text = String.format("%d%%", percent)
            // Same rule as setProgressBarPublicLearning: the percent text keeps its colour for
            // "not_start" and for "learning_progress" at 0, and takes the supplied colour
            // otherwise.
            if(mDataManager.getDict(status) != mDataManager.getDict("not_start")){
                if(mDataManager.getDict(status) != mDataManager.getDict("learning_progress")){
                    tvPercent.setTextColorExt(color)
                }else if(percent != 0){
                    tvPercent.setTextColorExt(color)
                }
            }
        }
    }

    /**
     * Unlike the other setters, it takes a non-null ProgressBar and never changes the percent text
     * colour.
     */
    fun setLiveProgressBar(progressBar: ProgressBar, mDataManager: DataManager, tvPercent: TextView?, percent: Int) {
        val layerDrawable = (progressBar.progressDrawable as LayerDrawable)
        val drawable = layerDrawable.getDrawable(1)

        // The colour does not depend on any status; it comes from DataManager's primary colour
        // through getFadeColor with argument 25, so every live bar gets the same tint whatever its
        // progress.
        val color = getFadeColor(mDataManager.getPrimaryColor(), 25)
        drawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        progressBar.setProgress(percent)
        if(tvPercent != null){
            tvPercent.text = String.format("%d%%", percent)
        }
    }
}
