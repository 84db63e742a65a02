package com.talsazo.hrd.custom.dialog

import app.config.SemanticColor
import com.talsazo.hrd.R
import app.content.ColorShade

/**
 * Represents different styles for custom alert dialogs.
 */
sealed class CustomAlertDialogStyle {
    /**
     * Semantic color key; the dialog resolves it through ConfigStore into the theme string that
     * the shades below are applied to.
     */
    abstract val theme: SemanticColor
    abstract val icon: Int
    /**
     * Resource id that may point at a drawable or a color depending on the style, so readers of
     * this value must not assume a drawable.
     */
    abstract val background: Int
    /**
     * Shade within the resolved theme used to tint the confirm button.
     */
    abstract val btnColor: ColorShade
    /**
     * Shade within the resolved theme used for the title text.
     */
    abstract val titleColor: ColorShade

    /**
     * Info style: displays information using a blue theme.
     * Uses SHADE_500 for both button and title colors.
     */
    object Info : CustomAlertDialogStyle() {
        override val theme = SemanticColor.BLUE
        override val icon = R.drawable.ic_info_config
        override val background = R.drawable.bg_alert_info_theme
        override val btnColor = ColorShade.SHADE_500
        override val titleColor = ColorShade.SHADE_500
    }

    /**
     * Warning style: displays warnings using a yellow theme.
     * Uses SHADE_500 for button and SHADE_600 for title.
     */
    object Warning : CustomAlertDialogStyle() {
        override val theme = SemanticColor.YELLOW
        override val icon = R.drawable.ic_warning_config
        override val background = R.drawable.bg_alert_warning
        override val btnColor = ColorShade.SHADE_500
        override val titleColor = ColorShade.SHADE_600
    }

     /**
      * Same icon, background and shades as WarningWithRedTheme; only the semantic theme differs.
      */
     object WarningWithPrimaryTheme : CustomAlertDialogStyle() {
        override val theme = SemanticColor.PRIMARY
        override val icon = R.drawable.ic_warning_red_logo
        override val background = R.color.white
        override val btnColor = ColorShade.SHADE_500
        override val titleColor = ColorShade.SHADE_600
    }

    /**
     * Red theme paired with the app logo icon instead of a warning icon.
     */
    object WarningWithRedLogo : CustomAlertDialogStyle() {
        override val theme = SemanticColor.RED
        override val icon = R.drawable.ic_red_colors_app
        override val background = 2131099697
        override val btnColor = ColorShade.SHADE_500
        override val titleColor = ColorShade.SHADE_600
    }

    /**
     * WarningWithRedTheme style: displays warnings using a red theme.
     * Uses SHADE_500 for button and SHADE_600 for title.
     */
    object WarningWithRedTheme : CustomAlertDialogStyle() {
        override val theme = SemanticColor.RED
        override val icon = R.drawable.ic_warning_red_logo
        override val background = R.color.white
        override val btnColor = ColorShade.SHADE_500
        override val titleColor = ColorShade.SHADE_600
    }

    /**
     * Success style: displays success messages using a green theme.
     * Uses SHADE_700 for button and SHADE_800 for title.
     */
    object Success : CustomAlertDialogStyle() {
        override val theme = SemanticColor.GREEN
        override val icon = R.drawable.ic_success_config
        override val background = R.drawable.bg_alert_success
        override val btnColor = ColorShade.SHADE_700
        override val titleColor = ColorShade.SHADE_800
    }

    /**
     * Alert style: displays alerts using a red theme.
     * Uses SHADE_500 for both button and title colors.
     */
    object Alert : CustomAlertDialogStyle() {
        override val theme = SemanticColor.RED
        override val icon = R.drawable.ic_alert_config
        override val background = R.drawable.bg_alert_danger
        override val btnColor = ColorShade.SHADE_500
        override val titleColor = ColorShade.SHADE_500
    }
}
