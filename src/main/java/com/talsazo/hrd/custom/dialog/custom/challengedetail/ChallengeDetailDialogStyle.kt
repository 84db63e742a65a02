package com.talsazo.hrd.custom.dialog.custom.challengedetail

import com.talsazo.hrd.R
import app.content.ColorShade

/**
 * [ChallengeDetailDialogStyle] represents the styling specifications for the challenge detail dialog
 * based on the user's challenge status. This sealed class centralizes the appearance logic
 * for the challenge detail dialog.
 *
 * Properties:
 * • [logo] – Drawable resource ID for the logo image.
 * • [ribbonBalloon] – Drawable resource ID for the ribbon/balloon decoration.
 * • [background] – Drawable resource ID for the dialog background.
 * • [titleShadeColor] – Shade variant for the dialog title (e.g., SHADE_500).
 * • [btnConfirmShadeColor] – Shade variant for the primary confirmation button.
 * • [btnSeeDetailShadeColor] – Shade variant for the secondary button (e.g., "See Details").
 */
sealed class ChallengeDetailDialogStyle {
    /**
     * Drawable IDs; the challenge dialog puts background on the root view, logo on imgBackground
     * and ribbonBalloon on imgRibbonBackground.
     */
    abstract val logo: Int
    abstract val ribbonBalloon: Int
    abstract val background: Int
    abstract val titleShadeColor: ColorShade
    abstract val btnConfirmShadeColor: ColorShade
    abstract val btnSeeDetailShadeColor: ColorShade

    /**
     * Styling specifications for the challenge detail dialog when the challenge was successfully achieved.
     */
    object Achieve : ChallengeDetailDialogStyle() {
        override val logo: Int
            get() = R.drawable.bg_icon_h_background
        override val ribbonBalloon: Int
            get() = R.drawable.ic_ribbon_balloon_achive
        override val background: Int
            get() = R.drawable.ic_bg_challenge_achive
        override val titleShadeColor: ColorShade
            get() = ColorShade.SHADE_500
        /**
         * The confirm button uses the darker 500 shade and "see detail" the lighter 50 shade of
         * one base color.
         */
        override val btnConfirmShadeColor: ColorShade
            get() = ColorShade.SHADE_500
        override val btnSeeDetailShadeColor: ColorShade
            get() = ColorShade.SHADE_50
    }
}
